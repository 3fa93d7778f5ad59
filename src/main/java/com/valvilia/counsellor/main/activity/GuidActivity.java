/*
 * Hosts a single fragment container. On first creation it binds the container view, places a new
 * GuidMainFragment in it with the launching intent's extras as arguments, and then tints the
 * status bar. On recreation the existing fragment is left in place.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.guid.GuidMainFragment;

public class GuidActivity extends FragmentActivity {

    private static final String TAG = "GuidActivity";

    String token;
    @BindView(R.id.main_fragment_layout)
    FrameLayout fragemntLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guid);
        ButterKnife.bind(this);
        // When savedInstanceState is present the fragment manager restores the earlier fragment
        // itself, so adding another here would stack a second copy in the same container.
        if (fragemntLayout != null && savedInstanceState == null) {
            showMainFragment();
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showMainFragment() {
        Fragment fragment = new GuidMainFragment();
        fragment.setArguments(getIntent().getExtras());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any fragment already in the container is removed and the back stack popped, so the new
        // fragment is the only one shown.
        Fragment lastPage = getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
        if (lastPage != null)
            ft.remove(lastPage);
        getSupportFragmentManager().popBackStack();
        ft.add(R.id.main_fragment_layout, fragment);
        ft.commit();
    }

    private void initView() {
    }

}

/*
 * Shows a fixed reference page titled with the elements a policy proposal should include. The save
 * button is hidden, and the back button only closes the screen.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;

public class FactorDetailActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FactorDetailActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factor_detail_layout);
        ButterKnife.bind(this, this);
        // The title text is set in code, and the shared title bar's finish button is hidden
        // because there is nothing to save.
        tv_title_name.setText("政策建议应具备的要素");
        tv_title_finish.setVisibility(View.GONE);
    }

    /**
     * ButterKnife routes the back button here, and iv_back is the only id handled.
     */
    @OnClick(R.id.iv_back)
    public void click(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }
}

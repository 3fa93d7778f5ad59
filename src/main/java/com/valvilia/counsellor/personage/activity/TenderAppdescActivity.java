/*
 * Shows a description passed in the launching intent under a fixed title, with a back arrow that
 * closes the screen. onCreate sets the layout before binding because the binding looks views up in
 * that layout. The text comes from the "appdesc" string extra, and a missing extra leaves the view
 * blank.
 */
package com.valvilia.counsellor.personage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;

public class TenderAppdescActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_appdesc)
    TextView tv_appdesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_appdesc_layout);
        ButterKnife.bind(this,this);
        tv_title_name.setText("申请说明");
        String appdesc = getIntent().getStringExtra("appdesc");
        tv_appdesc.setText(appdesc);
    }
    @OnClick({R.id.iv_back})
    public void click(View view){
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }
}

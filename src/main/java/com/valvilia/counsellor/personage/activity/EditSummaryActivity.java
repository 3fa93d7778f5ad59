/*
 * Edits one text value on a full screen and hands the result back through EventBus, not as an
 * activity result. Callers start it with launch, passing a showType code and the current text.
 * initView reads both extras, picks the title and hint from showType, fills and focuses the field,
 * and keeps a live character count. Tapping save posts an android.os.Message whose what code comes
 * from the same showType and whose obj is the trimmed text, then hides the keyboard and finishes.
 */
package com.valvilia.counsellor.personage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import org.greenrobot.eventbus.EventBus;

public class EditSummaryActivity extends MainBaseActivity {
    private static final String TAG = "EditSummaryActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Code from the launching intent: 1 to 5 each select a save event in click, and 4 and 5 also
     * get their own title and hint; it is 0 when the extra is absent.
     */
    int showType;
    String name;//修改前的内容


    /**
     * The extra keys "name" and "showType" must match the ones initView reads back.
     */
    public static void launch(Context context, int showType,String name) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("showType", showType);
        intent.setClass(context, EditSummaryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_personal_fragment_layout);
        ButterKnife.bind(this, this);
        initView();
    }

    private void initView() {
        tv_title_finish.setText("保存");
        // A missing extra leaves name null, so the field stays empty and the count below is not
        // set.
        name = getIntent().getStringExtra("name");
        if (name!=null ){
            et_desc.setText(name);
        }
        showType = getIntent().getIntExtra("showType", 0);
        // Only 4 and 5 have their own labels; 1, 2, 3 and any other value, including the default
        // 0, share the personal-profile labels.
        switch (showType) {
            case 4:
                tv_title_name.setText("专业技术职称");
                tv_hint.setText("请填写专业技术职称");
              break;
            case 5:
                tv_title_name.setText("所在单位");
                tv_hint.setText("请填写所在单位名称");
                break;
            default:
                tv_title_name.setText("个人简介");
                tv_hint.setText("请填写个人简介");
                break;
        }
        et_desc.setFocusable(true);
        et_desc.setFocusableInTouchMode(true);
        et_desc.requestFocus();

        // The field is filled before the watcher below is attached, so that fill does not update
        // the count and it is set here once; for a 12-character name it shows e_size2 formatted
        // with 12.
        if (!TextUtils.isEmpty(name)){
            tv_size.setText(String.format(getString(R.string.e_size2),name.length()));
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling the soft keyboard here opens it along with the focused field when it starts
        // hidden.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts from the whole current text on every change, so pasting and deleting
                // are counted as well as typing.
                tv_size.setText(String.format(getString(R.string.e_size2), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                L.v(TAG, "afterTextChanged执行了");
            }
        });
    }

    @OnClick({R.id.tv_title_finish, R.id.iv_back,R.id.ll_layout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_title_finish:
                L.v(TAG, "点击了保存按钮返回");
                // Leading and trailing blanks are dropped, so a value of only spaces is sent as an
                // empty string.
                String msg = et_desc.getText().toString().trim();
                Message message = new Message();
                // The what code follows showType; for a value outside 1 to 5 it keeps the Message
                // default of 0.
                switch (showType){
                    case 1:
                        message.what = EventMessaege.MSG_WHAT_EDIT_SUMMARY;
                        break;
                    case 2:
                        message.what = EventMessaege.MSG_WHAT_EDIT_RESUME;
                        break;
                    case 3:
                        message.what = EventMessaege.MSG_WHAT_EDIT_ACHIEVEMENT;
                        break;
                    case 4:
                        message.what = EventMessaege.MSG_WHAT_EDIT_TECHNICALTITLE;
                        break;
                    case 5:
                      message.what = EventMessaege.MSG_WHAT_EDIT_COMPANYNAME;
                        break;
                }
                message.obj = msg;
                // The post happens before finish, so a subscriber still registered in the calling
                // screen receives the text as this screen closes.
                EventBus.getDefault().post(message);
                CustomizedUtil.hintKey(et_desc);//隐藏键盘
                finish();
                break;
            case R.id.iv_back:
                L.v(TAG, "点击了返回");
                CustomizedUtil.hintKey(et_desc);//隐藏键盘
                finish();
                break;
            // A tap on the background layout only hides the keyboard and leaves the screen open.
            case R.id.ll_layout:
                CustomizedUtil.hintKey(et_desc);//隐藏键盘
                break;
        }
    }
}

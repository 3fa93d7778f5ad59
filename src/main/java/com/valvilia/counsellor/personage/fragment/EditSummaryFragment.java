/*
 * Edits one block of free text, chosen by the showType argument, and shows a live character count.
 * On save it returns the trimmed text through EventBus. onCreateView inflates the layout once and
 * caches it, and initView then sets the title, hint and prefill from showType and the constructor
 * text. Saving first calls onBack and then posts a Message: its what code depends on showType and
 * its obj holds the content.
 */
package com.valvilia.counsellor.personage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import org.greenrobot.eventbus.EventBus;

public class EditSummaryFragment extends BaseFragment {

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
    private static final String TAG = "EditSummaryFragment";
    /**
     * Prefill text from the one-argument constructor. With the no-argument constructor it stays
     * null and the field opens empty.
     */
    String name;
    /**
     * Read from the arguments in initView and used again at save time. Values 1, 2 and 3 are
     * recognised; any other value leaves the title and hint at their layout text and leaves
     * message.what at 0.
     */
    int showType;
    public EditSummaryFragment(){}

    public EditSummaryFragment(String content) {
        this.name = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cached across onCreateView calls, so the fragment reuses one view hierarchy.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On reuse, the cached view is detached from its old parent because a view can have only
        // one parent. initView does not run again, so the TextWatcher is not added a second time.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.edit_personal_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }

        return view;
    }

    private void initView() {
        tv_title_finish.setText("保存");
        if (name != null) {
            et_desc.setText(name);
        }
        // getArguments() must be non-null here. If the key is missing, getInt returns 0, which
        // matches no case.
        showType = getArguments().getInt("showType");
        switch (showType){
            case 1:
                tv_title_name.setText("个人简介");
                tv_hint.setText("请填写个人简介");
                break;
            case 2:
                tv_title_name.setText("主要简历");
                tv_hint.setText("请填写主要教育经历、工作经历等");
                break;
            case 3:
                tv_title_name.setText("主要成果");
                tv_hint.setText("请填写主要成果，包括建议、著述、作品等");
                break;
        }
        et_desc.setFocusable(true);
        et_desc.setFocusableInTouchMode(true);
        et_desc.requestFocus();
        // The count is filled in only when there is prefill text; for example, "abc" is formatted
        // with 3. With no prefill, tv_size keeps its layout text until the first edit.
        if (!TextUtils.isEmpty(name)) {
            tv_size.setText(String.format(getString(R.string.e_size2), name.length()));
        }
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it is shown along with the focused edit field.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_desc.addTextChangedListener(new TextWatcher() {
            /**
             * 在文本改变之前执行
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                L.v(TAG, "beforeTextChanged执行了");
            }

            /**
             * 在文本改变之中执行
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                L.v(TAG, "onTextChanged执行了");
                // Shows the full current length s.length(), not the size of the change; typing a
                // fourth character shows 4. The count includes surrounding spaces, which are
                // trimmed from the saved text.
                tv_size.setText(String.format(getString(R.string.e_size2), s.length()));
            }

            /**
             * 在文本改变之后执行
             */
            @Override
            public void afterTextChanged(Editable s) {
                L.v(TAG, "afterTextChanged执行了");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_layout, R.id.tv_title_finish})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                L.v(TAG, "点击了返回");
                onBack();
                break;
            case R.id.ll_layout:
                CustomizedUtil.hintKey(et_desc);
                break;
            case R.id.tv_title_finish:
                L.v(TAG, "点击了保存按钮返回");
                // The text is read before onBack so it is captured while the view still exists.
                String content = et_desc.getText().toString().trim();
                onBack();
                // what keeps its default of 0 when showType is not 1, 2 or 3.
                Message message = new Message();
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
                }
                message.obj = content;
                EventBus.getDefault().post(message);
                break;
        }
    }

}

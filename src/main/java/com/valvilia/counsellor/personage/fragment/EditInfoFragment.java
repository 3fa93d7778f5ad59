/*
 * Edits one text value and reports it back through EventBus: showType from the arguments picks the
 * title, and saving posts a Message whose what is 4000 plus showType and whose obj is the trimmed
 * text, then leaves the screen.
 */
package com.valvilia.counsellor.personage.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.util.CustomizedUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one line of the adviser's profile, given its current value; argument showType picks which
 * (4 post, 5 technical title, 6 unit). "保存" posts Message 4000 + showType with the text and goes back.
 */
public class EditInfoFragment extends BaseFragment {

    /**
     * Indexed by showType; indices 0 and 2 give an empty title.
     */
    private static final String[] TITLES = {"", "任职", "", "党派", "职务", "职称", "单位"};
    private final String value;

    /**
     * With no value the field starts empty.
     */
    public EditInfoFragment() {
        this(null);
    }

    public EditInfoFragment(String value) {
        this.value = value;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_info_fragment_layout, container, false);
        int showType = getArguments() == null ? 0 : getArguments().getInt("showType");
        EditText et_info = view.findViewById(R.id.et_info);
        et_info.setText(value);
        ((TextView) view.findViewById(R.id.tv_title_name)).setText(showType < TITLES.length ? TITLES[showType] : "");
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onBack());
        view.findViewById(R.id.tv_title_finish).setOnClickListener(v -> {
            String text = et_info.getText().toString().trim();
            // Blank or all-space input is refused and nothing is posted.
            if (text.isEmpty()) {
                CustomizedUtil.showToast("内容不能为空");
                return;
            }
            Message message = new Message();
            // For example, showType 5 posts what 4005 with the entered text.
            message.what = 4000 + showType;
            message.obj = text;
            EventBus.getDefault().post(message);
            onBack();
        });
        return view;
    }
}

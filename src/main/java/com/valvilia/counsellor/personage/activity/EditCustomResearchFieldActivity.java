/*
 * Lets the user remove research-field labels passed in by the launching screen, add one more typed
 * entry, and hand the result back. launch packs the list into the Intent and starts this screen
 * for a result. onCreate reads that list back and shows it as tappable tags, and the tag adapter
 * and the save handler share labelList. On save, non-empty typed text is appended, the list is
 * joined with '、' and returned under "customFiled" with RESULT_OK; back finishes without calling
 * setResult.
 */
package com.valvilia.counsellor.personage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class EditCustomResearchFieldActivity extends MainBaseActivity {
    EditText et_content;
    TagFlowLayout flowLayout;
    TagAdapter tagAdapter;
    private ImageView ivBack;
    private TextView tv_title_finish;
    /**
     * Replaced in onCreate by the list from the launching Intent, so tag taps and the save handler
     * work on that same list object.
     */
    private ArrayList<String> labelList=new ArrayList<>();

    /**
     * The list goes under the "list" key that onCreate reads back; requestCode lets the caller
     * match the result delivered when this screen finishes.
     */
    public static void launch(Activity act, ArrayList<String> list,int requestCode) {

        Intent intent = new Intent();
        intent.putExtra("list", list);
        intent.setClass(act, EditCustomResearchFieldActivity.class);
        act.startActivityForResult(intent,requestCode);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_custom_research_layout);
        et_content=(EditText)findViewById(R.id.et_content);
        tv_title_finish=(TextView)findViewById(R.id.tv_title_finish);
        tv_title_finish.setText("保存");
        tv_title_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomizedUtil.hintKey(et_content);

                Intent intent=new Intent();
                // Typed text becomes one extra label only at save time, so it never shows as a tag
                // on screen.
                if(!TextUtils.isEmpty(et_content.getText().toString())){
                    labelList.add(et_content.getText().toString());
                }
                // The extra is set only when at least one label remains, which also keeps
                // listToString away from an empty list; with none, the result Intent has no
                // "customFiled" extra.
                if(labelList!=null&&!labelList.isEmpty()) {
                    intent.putExtra("customFiled",listToString(labelList, '、'));
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        ivBack=(ImageView)findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flowLayout=(TagFlowLayout) findViewById(R.id.fl_layout);
        // Must run before initAllLeblLayout so the adapter wraps the passed-in list rather than
        // the empty one created at field init.
        labelList=getIntent().getStringArrayListExtra("list");
        initAllLeblLayout(flowLayout,labelList);
    }
    /**
     * Appends every item followed by the separator, then cuts the last character: ["A","B"] builds
     * "A、B、" and returns "A、B". Needs at least one item, since with none substring(0, -1) throws.
     */
    public String listToString(ArrayList<String> list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i)).append(separator);
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }
    private void initAllLeblLayout(final TagFlowLayout label_layout, final ArrayList<String> label_list) {
        tagAdapter=new TagAdapter<String>(label_list) {

            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                TextView viewL=(TextView) getLayoutInflater().inflate(R.layout.custom_flag_adapter,
                        label_layout,false);
                // Empty labels are hidden instead of drawn and get no delete handler.
                if(!TextUtils.isEmpty(s)) {
                    viewL.setVisibility(View.VISIBLE);
                    viewL.setText(s + " ×");
                    //点那个删除哪个标签
                    viewL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the tag view is built; notifyDataChanged
                            // then rebuilds every tag, so later tags pick up their shifted
                            // positions.
                            label_list.remove(position);
                            tagAdapter.notifyDataChanged();
                        }
                    });
                }else {
                    viewL.setVisibility(View.GONE);
                }
                return viewL;
            }
        };
        label_layout.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
    }
}

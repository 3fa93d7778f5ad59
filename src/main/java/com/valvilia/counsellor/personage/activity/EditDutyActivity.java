/*
 * Edits a list of up to five duty names, seeded from names the launcher passes, and broadcasts the
 * joined result on EventBus when saved. initView turns each passed name into a VoteBean in vList,
 * which AddDutyAdapter displays. The add button appends blank beans, and the adapter's text-change
 * and child-click callbacks update or remove entries in that same list. Saving joins the adapter's
 * data with '、' into a Message of type MSG_WHAT_EDIT_DUTY and posts it before finishing, so the
 * result reaches subscribers instead of returning through onActivityResult. The separate
 * description field only drives a live character count.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.VoteBean;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.task.adapter.AddDutyAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditDutyActivity extends MainBaseActivity {
    private static final String TAG="EditNameFragment";
    @BindView(R.id.tv_title_name) TextView tv_title_name;
    @BindView(R.id.tv_add) TextView tv_add;
    @BindView(R.id.tv_title_finish) TextView tv_title_finish;
    @BindView(R.id.tv_size) TextView tv_size;
    @BindView(R.id.et_desc) EditText et_desc;
    @BindView(R.id.brl_view) MyRecyclerView brl_view;
    /**
     * Names from the launching Intent, read once in initView to seed vList.
     */
    List<String> name;
    /**
     * Backing list for addDutyAdapter; the add, edit and delete handlers all change it in place
     * and then refresh the adapter.
     */
    List<VoteBean>  vList;
    AddDutyAdapter addDutyAdapter;
    Map<Integer,String> reviewTreeMap;

    /**
     * Started with startActivity, not for a result, so the edited names come back only through the
     * EventBus message posted on save.
     */
    public static void launch(Context context, ArrayList<String> list) {

        Intent intent = new Intent();
        intent.setClass(context, EditDutyActivity.class);
        intent.putStringArrayListExtra("name",list);
        context.startActivity(intent);

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_duty_fragment_layout);
        // Fills the @BindView fields and wires the @OnClick handler; initView depends on those
        // fields already being set.
        ButterKnife.bind(this,this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        name=getIntent().getStringArrayListExtra("name");
        vList=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        // The adapter gets vList before it is filled; the loop then adds one bean per passed name,
        // and the adapter is attached to brl_view only after its listeners are set.
        addDutyAdapter=new AddDutyAdapter(vList);
        for(int i=0;i<name.size();i++){
            VoteBean bean=new VoteBean();
            bean.setName(name.get(i));
            vList.add(bean);
        }

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at five entries, counting seeded and added ones alike; with three
                // passed names, only two more can be added.
                if(vList.size()>=5){
                    CustomizedUtil.showToast("最多只能添加5个职务");
                    return;
                }
                VoteBean bean=new VoteBean();
                // A new bean has only a hint and no name until the user types into it.
                bean.setHint("请输入职务");
                vList.add(bean);
                L.v(TAG,"集合长度为"+vList.size());
                addDutyAdapter.notifyDataSetChanged();
            }
        });
        //实现编辑内容的改变
        addDutyAdapter.setDescChangeListener(new AddDutyAdapter.DescChangeListener() {
            @Override
            public void editDescChange(Editable s,int position) {
                // Only non-empty text is stored, so clearing a field leaves that bean's previous
                // name in place.
                if(s.toString().length()>0){
                    vList.get(position).setName(s.toString());
                }
            }
        });
        addDutyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child click the adapter reports is treated as deleting the row at that
                // position.
                vList.remove(position);
                addDutyAdapter.notifyDataSetChanged();
            }
        });
        brl_view.setAdapter(addDutyAdapter);


        tv_title_name.setText("单位及职务");
        tv_title_finish.setText("保存");
        InputMethodManager systemService=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                L.v(TAG,"beforeTextChanged执行了");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.v(TAG,"onTextChanged执行了");
                // Shows the current description length through the e_size format string on every
                // change.
                tv_size.setText(String.format(getString(R.string.e_size),s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                L.v(TAG,"afterTextChanged执行了");
            }
        });
    }
    /**
     * Returns "" for a null or empty list, and also as soon as any bean has an empty name, so one
     * untouched added row empties the whole result. Otherwise names ["A","B"] build "A、B、" and the
     * last separator is dropped to give "A、B".
     */
    public String listToString(List<VoteBean> list, char separator) {
        if(list==null||list.isEmpty())return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if(TextUtils.isEmpty(list.get(i).getName()))return "";
            builder.append(list.get(i).getName()).append(separator);
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }
    /**
     * Handles both title-bar buttons; the binding forwards clicks on iv_back and tv_title_finish
     * here.
     */
    @OnClick({R.id.tv_title_finish,R.id.iv_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_back:
                L.v(TAG,"点击了返回");
                CustomizedUtil.hintKey(et_desc);
                finish();
                break;
            case R.id.tv_title_finish:
                L.v(TAG,"点击了保存按钮返回");
                // what marks the message as the duty edit and obj carries the joined string, which
                // may be empty; subscribers of the default EventBus receive it.
                Message m=new Message();
                m.what=EventMessaege.MSG_WHAT_EDIT_DUTY;
                m.obj=listToString(addDutyAdapter.getData(),'、');
                EventBus.getDefault().post(m);
                CustomizedUtil.hintKey(et_desc);
                finish();
                break;
        }
    }


}

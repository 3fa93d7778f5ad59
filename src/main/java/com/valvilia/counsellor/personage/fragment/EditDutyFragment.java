/*
 * Lets the user edit a list of text rows shown in a RecyclerView and a free-text description with
 * a live length count, and posts the joined row names on save. Rows start from the name list given
 * to the constructor and are wrapped as VoteBean objects in vList. An add button, a per-row text
 * callback and a per-row child click keep vList and the adapter in step. The layout is inflated,
 * bound and initialised only once; later onCreateView calls return the same view. On save,
 * non-empty names are joined with '、' and sent through EventBus before the fragment goes back.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.VoteBean;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.task.adapter.AddDutyAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Class describe:
 * 编辑单位及职务
 */
public class EditDutyFragment extends BaseFragment {
    /**
     * Cached across onCreateView calls, so the bound fields and the rows typed so far survive when
     * the fragment's view is requested again.
     */
    private View view;
    private static final String TAG = "EditNameFragment";

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.brl_view)
    MyRecyclerView brl_view;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;


    AddDutyAdapter addDutyAdapter;

    Map<Integer, String> reviewTreeMap;
    /**
     * Starting row names, read only once in initView. The reference given to the constructor is
     * stored as is, and must be non-null because initView reads its size.
     */
    List<String> name;
    /**
     * Row data created in initView. The add, edit and delete handlers all use adapter positions
     * directly as indexes into this list, so its order must match the rows on screen.
     */
    List<VoteBean> vList;

    /**
     * With this constructor name starts as an empty list, so no starting rows are shown.
     */
    public EditDutyFragment() {
        this.name = new ArrayList<>();
    }

    public EditDutyFragment(List<String> name) {
        this.name = name;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to its old parent. Detaching it first lets the
        // caller add it again without an error that the child already has a parent.
        if(view != null){
            ViewGroup parent = (ViewGroup)view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        }else{
            // With a null root, the layout's own root LayoutParams are not applied. Binding and
            // initView run only on this first inflation.
            view = inflater.inflate(R.layout.edit_duty_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        vList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(linearLayoutManager);
        addDutyAdapter = new AddDutyAdapter(vList);
        // Each starting name becomes one row with only its name set; for example, names "A" and
        // "B" give two rows.
        for (int i = 0;i < name.size();i ++){
            VoteBean voteBean = new VoteBean();
            voteBean.setName(name.get(i));
            vList.add(voteBean);
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding is capped at five rows: with four rows a click makes five, and the next
                // click only shows a toast. Rows from the constructor are not counted against a
                // cap, so six starting names leave every add refused.
                if(vList.size() >=5 ){
                    CustomizedUtil.showToast("最多只能添加5个职务");
                    return;
                }
                VoteBean voteBean = new VoteBean();
                // A new row has a hint but no name, so listToString skips it until text is typed
                // in.
                voteBean.setHint("请输入职务");
                vList.add(voteBean);
                L.v(TAG,"集合长度为" + vList.size());
                addDutyAdapter.notifyDataSetChanged();
            }
        });
        addDutyAdapter.setDescChangeListener(new AddDutyAdapter.DescChangeListener() {
            // The adapter passes the row's position, which is used unchanged as the vList index.
            @Override
            public void editDescChange(Editable descText, int position) {
                // Every change writes back, so clearing a row leaves its name empty.
                if(descText != null){
                    vList.get(position).setName(descText.toString());
                }
            }
        });
        addDutyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the clicked row shifts every later row down one index.
                // notifyDataSetChanged rebinds all rows so their positions match vList again.
                vList.remove(position);
                addDutyAdapter.notifyDataSetChanged();
            }
        });
        brl_view.setAdapter(addDutyAdapter);

        tv_title_name.setText("单位及职务");
        tv_title_finish.setText("保存");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                L.v(TAG,"beforeTextChanged执行了");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                L.v(TAG,"onTextChanged执行了");
                // Runs on every edit and shows the description's whole current length, passed to
                // the e_size format string.
                tv_size.setText(String.format(getString(R.string.e_size), charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                L.v(TAG,"afterTextChanged执行了");
            }
        });
    }

    /**
     * Joins the row names with separator, skipping blank rows. If the list is null or empty, or
     * every name is empty, the result is "".
     */
    public String listToString(List<VoteBean> list, char separator) {
        if(list == null || list.isEmpty()){
            return "";
        }else{
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if(TextUtils.isEmpty(list.get(i).getName())){
                    continue;
                }
                sb.append(list.get(i).getName()).append(separator);
            }
            // Each kept name is followed by one separator char, so cutting the last char removes
            // only the trailing separator: names "A", "", "B" with '、' give "A、B".
            return sb.length() == 0 ? "" : sb.toString().substring(0,sb.toString().length()-1);
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_title_finish})
    public void click(View v) {

        // @OnClick routes both iv_back and tv_title_finish here.
        switch (v.getId()){
            case R.id.iv_back:
                L.v(TAG,"点击了返回");
                onBack();
                break;
            case R.id.tv_title_finish:
                L.v(TAG,"点击了保存按钮返回");
                // The joined names travel in obj under MSG_WHAT_EDIT_DUTY. The message is posted
                // before onBack, so it is sent even though the fragment leaves right after.
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_EDIT_DUTY;
                message.obj = listToString(addDutyAdapter.getData(),'、');
                EventBus.getDefault().post(message);
                onBack();
                break;
        }
    }
}

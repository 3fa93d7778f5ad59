/*
 * Lets the user build a list of research-field labels from seven collapsible groups of preset tags
 * plus typed text, then sends the joined list out through EventBus. onCreateView inflates the
 * layout once and runs initData, which copies the seven arrays into lists, then initView, which
 * builds the input EditText and binds one TagAdapter and tag-click listener per group. Tapping a
 * preset tag, or clicking a group layout while text is typed, goes through addLabel, which appends
 * a TextView to fl_selected. labels and labelStates are parallel lists that share indexes. A first
 * tap on a chosen label marks it with " ×", a second tap removes it, and the finish button joins
 * the labels with "、" and posts them.
 */
package com.valvilia.counsellor.personage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * <des>修改专业领域</des>
 */
public class EditResearchFieldFragment extends BaseFragment {

    private static final String TAG = "EditResearchFieldFragment";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.fl_layout)
    TagFlowLayout fl_layout;
    @BindView(R.id.fl_layout2)
    TagFlowLayout fl_layout2;
    @BindView(R.id.fl_layout3)
    TagFlowLayout fl_layout3;
    @BindView(R.id.fl_layout4)
    TagFlowLayout fl_layout4;
    @BindView(R.id.fl_layout5)
    TagFlowLayout fl_layout5;
    @BindView(R.id.fl_layout6)
    TagFlowLayout fl_layout6;
    @BindView(R.id.fl_layout7)
    TagFlowLayout fl_layout7;
    @BindView(R.id.iv_arr1)
    ImageView iv_arr1;
    @BindView(R.id.iv_arr2)
    ImageView iv_arr2;
    @BindView(R.id.iv_arr3)
    ImageView iv_arr3;
    @BindView(R.id.iv_arr4)
    ImageView iv_arr4;
    @BindView(R.id.iv_arr5)
    ImageView iv_arr5;
    @BindView(R.id.iv_arr6)
    ImageView iv_arr6;
    @BindView(R.id.iv_arr7)
    ImageView iv_arr7;

    /**
     * Cached root view; later onCreateView calls return this same instance instead of inflating
     * again.
     */
    private View view;
    /**
     * One LayoutParams instance with 20 px margins on every side, shared by editText and every
     * label TextView built in getTag; initView must create it before initEdittext reads it.
     */
    private LinearLayout.LayoutParams params;
    private EditText editText;
    // The chosen labels are shown here, followed by editText.
    private FlowLayout fl_selected;
    ArrayList<MultiItemEntity> res;
    private TagAdapter<String> tagAdapter;
    private List<String> all_label_List;
    private List<String> all_label_List2;
    private List<String> all_label_List3;
    private List<String> all_label_List4;
    private List<String> all_label_List5;
    private List<String> all_label_List6;
    private List<String> all_label_List7;

    String[] fArray = {"经济类", "社会类", "生态文明类", "外交类", "文化类", "政治类", "其他"};
    String[] sArray1 = {"宏观经济", "监督审计", "金融管理", "经济贸易", "科技创新", "企业经营", "区域规划城市规划", "区域经济", "人文地理区域经济", "三农与扶贫", "土地资源管理利用", "行业研究", "财税金融"};
    String[] sArray2 = {"公路交通建设", "教育", "人口", "社会保障", "社会管理", "社会科学", "食品科学与工程", "医学", "应急管理和公共安全"};
    String[] sArray3 = {"国土资源", "海洋", "节能环保", "矿产资源", "水利工程"};
    String[] sArray4 = {"翻译", "国际法", "国际形势", "国家地区研究", "外交政策"};
    String[] sArray5 = {"雕塑", "佛教", "古汉语", "考古", "历史", "民族文化", "摄影", "诗词", "书画", "文化艺术", "文学", "文艺", "新闻", "新闻出版和广播影视", "哲学", "中医"};
    String[] sArray6 = {"法律", "民族", "侨务", "行政", "宗教"};
    String[] sArray7 = {"农业", "其他", "物流管理与工程", "信息管理", "烟草"};
    String[][] sArray = {
            {"宏观经济", "监督审计", "金融管理", "经济贸易", "科技创新", "企业经营", "区域规划城市规划", "区域经济", "人文地理区域经济", "三农与扶贫", "土地资源管理利用", "行业研究", "行业研究", "财税金融"},
            {"公路交通建设", "教育", "人口", "社会保障", "社会管理", "社会科学", "食品科学与工程", "医学", "应急管理和公共安全"},
            {"国土资源", "海洋", "节能环保", "矿产资源", "水利工程"},
            {"翻译", "国际法", "国际形势", "国家地区研究", "外交政策"},
            {"雕塑", "佛教", "古汉语", "考古", "历史", "民族文化", "摄影", "诗词", "书画", "文化艺术", "文学", "文艺", "新闻", "新闻出版和广播影视", "哲学", "中医"},
            {"法律", "民族", "侨务", "行政", "宗教"},
            {"农业", "其他", "物流管理与工程", "信息管理", "烟草"}};
    /**
     * Parallel to labels: entry i is true while label i is marked for deletion (shows " ×"), false
     * otherwise.
     */
    List<Boolean> labelStates = new ArrayList<>();
    /**
     * Chosen label views in the order they were added to fl_selected; addLabel rejects text
     * already present here.
     */
    List<TextView> labels = new ArrayList<>();

    /**
     * Filled by every group's select listener, so it holds the positions last reported by
     * whichever group changed most recently.
     */
    final Set<Integer> set = new HashSet<>();

    /**
     * Each flag is true when the next tap on its group header will show that group; isShowView
     * returns the flipped value that is stored back here.
     */
    boolean isShow1 = true;
    boolean isShow2 = true;
    boolean isShow3 = true;
    boolean isShow4 = true;
    boolean isShow5 = true;
    boolean isShow6 = true;
    boolean isShow7 = true;

    String researchField ;

    /**
     * The framework recreates fragments through this empty constructor, so researchField stays
     * null on that path.
     */
    public EditResearchFieldFragment() {
    }

    public EditResearchFieldFragment(String researchField) {
        this.researchField = researchField;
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
        // Reusing the cached view means detaching it from its previous parent first, since a view
        // can have only one parent; initData and initView are then skipped, which keeps existing
        // labels.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflated with no parent, and ButterKnife binds the fields before initData and
            // initView, because initView writes to the bound views.
            view = inflater.inflate(R.layout.edit_research_field_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initData();
            initView();
        }
        return view;
    }

    private void initData() {

        res = new ArrayList<>();

        all_label_List = new ArrayList<>();
        all_label_List2 = new ArrayList<>();
        all_label_List3 = new ArrayList<>();
        all_label_List4 = new ArrayList<>();
        all_label_List5 = new ArrayList<>();
        all_label_List6 = new ArrayList<>();
        all_label_List7 = new ArrayList<>();

        addData(sArray1, all_label_List);
        addData(sArray2, all_label_List2);
        addData(sArray3, all_label_List3);
        addData(sArray4, all_label_List4);
        addData(sArray5, all_label_List5);
        addData(sArray6, all_label_List6);
        addData(sArray7, all_label_List7);

    }

    /**
     * Appends every array element in order, so a list holds exactly what its array holds,
     * duplicates included.
     */
    public void addData(String[] sArray, List<String> all_label_List) {
        for (int i = 0; i < sArray.length; i++) {
            all_label_List.add(sArray[i]);
        }
    }


    private void initView() {

        tv_title_name.setText("专业领域");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // params must exist before initEdittext, which calls setLayoutParams with it.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 20);

        initEdittext();
        fl_selected = (FlowLayout) view.findViewById(R.id.fl_selected);
        // editText becomes the first child of fl_selected; addLabel later moves it behind each new
        // label so it stays last.
        fl_selected.addView(editText);

        initAllLeblLayout(fl_layout, all_label_List);
        initAllLeblLayout(fl_layout2, all_label_List2);
        initAllLeblLayout(fl_layout3, all_label_List3);
        initAllLeblLayout(fl_layout4, all_label_List4);
        initAllLeblLayout(fl_layout5, all_label_List5);
        initAllLeblLayout(fl_layout6, all_label_List6);
        initAllLeblLayout(fl_layout7, all_label_List7);

        setClick(fl_layout);
        setClick(fl_layout2);
        setClick(fl_layout3);
        setClick(fl_layout4);
        setClick(fl_layout5);
        setClick(fl_layout6);
        setClick(fl_layout7);
    }

    /**
     * Handles a click on the group layout itself: with no typed text it only clears pending delete
     * marks, otherwise it commits the typed text as a label.
     */
    public void setClick(TagFlowLayout linearLayout) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    tagNormal();
                } else {
                    addLabel(editText);
                }
            }
        });
    }

    //添加标签按钮
    private void initEdittext() {
        editText = new EditText(getContext());
        editText.setHint("添加标签");
        editText.setMinEms(4);
        editText.setTextSize(12);
        editText.setBackgroundResource(R.drawable.label_add);
        editText.setHintTextColor(Color.parseColor("#b4b4b4"));
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setLayoutParams(params);
        // Any text change, including the setText calls in addLabel and the tag-click handler, runs
        // tagNormal, so typing or choosing a tag cancels every " ×" mark.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tagNormal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initAllLeblLayout(TagFlowLayout tag_layout, final List<String> label_list) {
        // Reassigned on each call, so once initView has run this field holds the adapter of
        // fl_layout7. The label click handler acts on that adapter.
        tagAdapter = new TagAdapter<String>(label_list) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                // Each tag view is inflated from flag_adapter with the group's own layout as
                // parent for its layout params, but not attached; the TagFlowLayout adds it.
                final TextView label = (TextView) getActivity().getLayoutInflater().inflate(R.layout.flag_adapter, tag_layout, false);
                label.setText(s);
                return label;
            }
        };

        tag_layout.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();
        // Toggles the tapped preset label in fl_selected: an existing label with the same text is
        // removed, any other text is added through editText and addLabel.
        tag_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                // With nothing chosen yet, no duplicate check is needed, so the tag text goes
                // straight into a new label.
                if (labels.size() == 0) {
                    editText.setText(label_list.get(position));
                    addLabel(editText);
                    return false;
                }

                //首先判断已经选中的标签有无重复
                List<String> list = new ArrayList<>();
                for (int i = 0; i < labels.size(); i++) {
                    list.add(labels.get(i).getText().toString());
                }
                // A chosen label that is currently marked reads "海洋 ×" and does not match "海洋", so
                // the else branch runs: setText fires the watcher, which strips the mark, and
                // addLabel then finds the duplicate and only clears the input.
                if (list.contains(label_list.get(position))) {
                    // Indexes in list and labels agree until a removal; because addLabel refuses
                    // repeated text, only one entry matches and the shift afterwards does not
                    // matter.
                    for (int i = 0; i < list.size(); i++) {
                        if (label_list.get(position).equals(list.get(i))) {
                            fl_selected.removeView(labels.get(i));
                            labels.remove(i);
                            labelStates.remove(i);
                        }
                    }
                } else {
                    editText.setText(label_list.get(position));
                    addLabel(editText);
                }
                return false;
            }
        });


        tag_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // 用set收集选中的位置
                set.clear();
                set.addAll(selectPosSet);

            }
        });
    }

    /**
     * Turns the editText content into a new chosen label and always returns true. Empty text adds
     * nothing. Repeated text only clears and refocuses the input. Otherwise it adds one TextView
     * to labels and fl_selected and a false entry to labelStates, keeping both lists the same
     * length.
     */
    private boolean addLabel(EditText editText) {
        String content = editText.getText().toString();
        if (content.equals("")) {
            return true;
        }
        // Exact match against current label texts; a marked label carries " ×" but the preceding
        // setText has already reverted marks through the watcher.
        for (TextView label : labels) {
            if (label.getText().toString().equals(content)) {
                editText.setText("");
                editText.requestFocus();
                return true;
            }
        }
        final TextView tmp = getTag(editText.getText().toString());
        labels.add(tmp);
        fl_selected.addView(tmp);
        labelStates.add(false);
        tmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up on every click because earlier removals shift positions
                // in labels and labelStates.
                int pos = labels.indexOf(tmp);
                // First tap: appends " ×", switches to the delete look and sets the state to true.
                // Second tap: removes the label from the view and both lists at the same index.
                if (!labelStates.get(pos)) {
                    tmp.setText(tmp.getText() + " " + "\u00D7");
                    tmp.setBackgroundResource(R.drawable.label_del);
                    tmp.setTextColor(Color.parseColor("#ffffff"));
                    labelStates.set(pos, true);
                } else {

                    // The text passed here still ends in " ×", which delFromLayout expects when it
                    // matches group entries.
                    delByTest(tmp.getText().toString());

                    fl_selected.removeView(tmp);
                    labels.remove(pos);
                    labelStates.remove(pos);
                    tagAdapter.notifyDataChanged();
                }
            }
        });
        // bringToFront moves editText to the end of fl_selected's children, so the input stays
        // after the label just added.
        editText.bringToFront();
        editText.setText("");
        editText.requestFocus();
        return true;
    }

    /**
     * The tag text includes the " ×" suffix, for example "海洋 ×".
     */
    private void delByTest(String delTag) {

        // Every group is searched, and a match is cleared from its own layout's selection.
        delFromLayout(fl_layout, all_label_List, delTag);
        delFromLayout(fl_layout2, all_label_List2, delTag);
        delFromLayout(fl_layout3, all_label_List3, delTag);
        delFromLayout(fl_layout4, all_label_List4, delTag);
        delFromLayout(fl_layout5, all_label_List5, delTag);
        delFromLayout(fl_layout6, all_label_List6, delTag);
        delFromLayout(fl_layout7, all_label_List7, delTag);
    }

    /**
     * Removes from the group's selected positions every index whose entry plus " ×" equals delTag,
     * and pushes the reduced set back to the adapter only when something was removed.
     */
    private void delFromLayout(TagFlowLayout layout, List<String> label_list, String delTag) {
        Set<Integer> selected = layout.getSelectedList();
        boolean changed = false;
        for (int i = 0; i < label_list.size(); i++) {
            if ((label_list.get(i) + " " + "\u00D7").equals(delTag)) {
                // i is boxed to Integer, so this removes the position value itself from the set,
                // and the result shows whether it was present.
                changed |= selected.remove(i);
            }
        }
        if (changed) {
            layout.getAdapter().setSelectedList(selected);
        }
    }

    /**
     * Reverts every marked label: strips " ×", restores the normal background and text colour, and
     * resets its state to false.
     */
    private void tagNormal() {
        for (int i = 0; i < labelStates.size(); i++) {
            if (labelStates.get(i)) {
                TextView tv = labels.get(i);
                String content = tv.getText().toString();
                content = content.replace(" " + "\u00D7", "");
                tv.setText(content);
                labelStates.set(i, false);
                tv.setBackgroundResource(R.drawable.label_normal);
                tv.setTextColor(Color.parseColor("#015293"));
            }
        }
    }


    /**
     * Builds an unmarked label view in the normal style, using the shared params for margins.
     */
    private TextView getTag(String text) {
        TextView t = new TextView(getContext());
        t.setTextSize(12);
        t.setBackgroundResource(R.drawable.label_normal);
        t.setTextColor(Color.parseColor("#015293"));
        t.setText(text);
        t.setLayoutParams(params);
        return t;
    }

    @OnClick({R.id.iv_back, R.id.ll_click1, R.id.ll_click2, R.id.ll_click3, R.id.ll_click4, R.id.ll_click5, R.id.ll_click6, R.id.ll_click7
            , R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;

            case R.id.tv_title_finish:


                String find = "";

                // Submitting with no labels shows a toast and leaves the fragment open.
                if (labels.size() == 0) {
                    CustomizedUtil.showToast("请至少选择一项再提交");
                    return;
                }
                for (TextView textView : labels) {
                    // Any " ×" mark is stripped, so a marked label is submitted under its plain
                    // text.
                    find = find + textView.getText().toString().replace(" " + "\u00D7", "") + "、";
                    L.v(TAG,"\n选中了"+textView.getText().toString());
                }

                // Trims the trailing separator: labels "教育" and "海洋 ×" give "教育、海洋、" from the loop
                // and "教育、海洋" here.
                if (find.length() > 0) {
                    find = find.substring(0, find.length() - 1);
                }
                // The fragment is closed before the result is posted; the joined string travels as
                // msg.obj with what set to MSG_WHAT_EDIT_RESEARCHFIELD.
                onBack();

                Message msg = new Message();
                msg.what = EventMessaege.MSG_WHAT_EDIT_RESEARCHFIELD;
                msg.obj = find;
                EventBus.getDefault().post(msg);



                break;
            case R.id.ll_click1:
                isShow1 = isShowView(isShow1, fl_layout, iv_arr1);
                break;
            case R.id.ll_click2:
                isShow2 = isShowView(isShow2, fl_layout2, iv_arr2);
                break;
            case R.id.ll_click3:
                isShow3 = isShowView(isShow3, fl_layout3, iv_arr3);
                break;
            case R.id.ll_click4:
                isShow4 = isShowView(isShow4, fl_layout4, iv_arr4);
                break;
            case R.id.ll_click5:
                isShow5 = isShowView(isShow5, fl_layout5, iv_arr5);
                break;
            case R.id.ll_click6:
                isShow6 = isShowView(isShow6, fl_layout6, iv_arr6);
                break;
            case R.id.ll_click7:
                isShow7 = isShowView(isShow7, fl_layout7, iv_arr7);
                break;

        }
    }


    /**
     * Shows need_layout when isFlag is true and hides it otherwise, switching the arrow icon to
     * match, and returns the opposite flag for the next call. Starting from true, the first tap
     * shows the group and returns false, and the second hides it and returns true.
     */
    public boolean isShowView(boolean isFlag, TagFlowLayout need_layout, ImageView need_iv) {

        boolean flag = isFlag;
        if (flag) {
            need_layout.setVisibility(View.VISIBLE);
            need_iv.setImageResource(R.drawable.icon_spread);
            flag = !flag;
        } else {
            need_layout.setVisibility(View.GONE);
            need_iv.setImageResource(R.drawable.icon_retract);
            flag = !flag;
        }
        return flag;
    }
}

/*
 * Lets the user pick research-field labels from 21 collapsible sections and submit them as one
 * string joined by "、". The launch extras are split into selectedList before any view is built.
 * initAllLeblLayout then pre-checks matching tags and creates a chip for each of them in
 * fl_selected through addLabel. Tapping a tag, or typing text and tapping a section, adds or
 * removes chips. Each chip lives in labels, with its deletion mark at the same index in
 * labelStates. The finish button joins the chip texts and posts them on EventBus together with
 * customField, which the custom-field screen can replace.
 */
package com.valvilia.counsellor.personage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valvilia.counsellor.main.activity.MainBaseActivity;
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
 * Describe: 编辑研究领域
 */
public class EditResearchFieldActivity extends MainBaseActivity {
    /**
     * The 21 sections are fl_layout0 to fl_layout20, except section 1, whose layout is plain
     * fl_layout; its arrow is iv_arr1 and its header is ll_click1.
     */
    @BindView(R.id.fl_layout0)
    TagFlowLayout fl_layout0;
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
    @BindView(R.id.fl_layout8)
    TagFlowLayout fl_layout8;
    @BindView(R.id.fl_layout9)
    TagFlowLayout fl_layout9;
    @BindView(R.id.fl_layout10)
    TagFlowLayout fl_layout10;
    @BindView(R.id.fl_layout11)
    TagFlowLayout fl_layout11;
    @BindView(R.id.fl_layout12)
    TagFlowLayout fl_layout12;
    @BindView(R.id.fl_layout13)
    TagFlowLayout fl_layout13;
    @BindView(R.id.fl_layout14)
    TagFlowLayout fl_layout14;
    @BindView(R.id.fl_layout15)
    TagFlowLayout fl_layout15;
    @BindView(R.id.fl_layout16)
    TagFlowLayout fl_layout16;
    @BindView(R.id.fl_layout17)
    TagFlowLayout fl_layout17;
    @BindView(R.id.fl_layout18)
    TagFlowLayout fl_layout18;
    @BindView(R.id.fl_layout19)
    TagFlowLayout fl_layout19;
    @BindView(R.id.fl_layout20)
    TagFlowLayout fl_layout20;
    /**
     * These lists are filled by initData from the labelArray fields. all_label_List takes
     * labelArray1 and feeds fl_layout, and every other suffix matches its array and layout.
     */
    private List<String> all_label_List;
    private List<String> all_label_List10;
    private List<String> all_label_List0;
    private List<String> all_label_List2;
    private List<String> all_label_List3;
    private List<String> all_label_List4;
    private List<String> all_label_List5;
    private List<String> all_label_List6;
    private List<String> all_label_List7;
    private List<String> all_label_List8;
    private List<String> all_label_List9;
    private List<String> all_label_List11;
    private List<String> all_label_List12;
    private List<String> all_label_List13;
    private List<String> all_label_List14;
    private List<String> all_label_List15;
    private List<String> all_label_List16;
    private List<String> all_label_List17;
    private List<String> all_label_List18;
    private List<String> all_label_List19;
    private List<String> all_label_List20;


    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    ArrayList<MultiItemEntity> res;
    private static final String TAG = "EditResearchFieldFragment";
    /**
     * Holds the labels passed in through the "field" extra, later minus any chip the user deletes.
     * It must be filled before initView, because both getView and the pre-check loop in
     * initAllLeblLayout compare against it.
     */
    ArrayList<String> selectedList = new ArrayList<>();

    /**
     * Wrap-content size with a 20-pixel margin on every side, shared by the edit box and every
     * chip.
     */
    private LinearLayout.LayoutParams params;
    private EditText editText;
    // The chosen labels are shown here, followed by editText.
    private FlowLayout fl_selected;
    private TagAdapter<String> tagAdapter;

    /**
     * The label texts of section N are shown as tags and compared exactly against the split
     * "field" extra, so an incoming label matches only if its text is identical.
     */
    String[] labelArray0 = {"政务公开", "政务督查", "应急管理", "电子政务", "文秘工作", "保密工作", "信访", "参事", "文史"};
    String[] labelArray1 = {"宏观经济", "经济体制改革", "统计", "物价", "国有资产监管", "重大建设项目"};
    String[] labelArray2 = {"财政", "税务", "银行", "货币（含外汇）", "证券", "保险", "社会信用体系建设", "审计"};
    String[] labelArray3 = {"土地", "矿产", "水资源", "海洋", "煤炭", "石油与天然气", "电力"};
    String[] labelArray4 = {"农业", "畜牧业", "渔业", "林业", "水利"};
    String[] labelArray5 = {"机械制造与重工业", "轻工纺织", "化工", "国防工业", "航天", "航空", "信息产业（含电信）", "公路", "水运", "铁路", "民航", "邮政"};
    String[] labelArray6 = {"对外经贸合作", "国内贸易（含供销）", "海关", "检验", "检疫", "旅游"};
    String[] labelArray7 = {"工商", "质量监督", "标准", "食品药品监管", "安全生产监管"};
    String[] labelArray8 = {"城市规划", "城乡建设（含住房）", "环境监测", "保护与治理", "节能与资源综合利用", "气象", "水文", "测绘", "地震"};
    String[] labelArray9 = {"科技", "教育", "知识产权"};
    String[] labelArray10 = {"文化", "文物", "新闻出版", "广播", "电影", "电视"};
    String[] labelArray11 = {"卫生", "医药管理", "体育"};
    String[] labelArray12 = {"人口与计划生育", "妇女儿童"};
    String[] labelArray13 = {"劳动就业", "社会保障", "人事工作", "军转安置", "监察", "纠正行业不正之风"};
    String[] labelArray14 = {"公安", "国家安全", "司法"};
    String[] labelArray15 = {"减灾救灾", "优抚安置", "社会福利", "行政区划与地名", "社团管理", "扶贫"};
    String[] labelArray16 = {"民族事务", "宗教事务"};
    String[] labelArray17 = {"外交", "外事", "国际条约", "国际组织"};
    String[] labelArray18 = {"港澳工作", "对台工作", "侨务工作"};
    String[] labelArray19 = {"国防建设", "国防动员"};
    String[] labelArray20 = {"其他"};

    /**
     * labelStates.get(i) belongs to labels.get(i): true means that chip was tapped once, shows "
     * ×" and will be deleted by a second tap. Both lists are always added to and removed from
     * together.
     */
    List<Boolean> labelStates = new ArrayList<>(); //标签状态显示
    /**
     * Holds the chip TextViews in the order they were added, and is the only source the finish
     * button reads.
     */
    List<TextView> labels = new ArrayList<>(); //填充所有标签


    /**
     * A scratch set of checked positions, reused for each section in initAllLeblLayout and cleared
     * at the end of every call.
     */
    final Set<Integer> set = new HashSet<>();

    //列表View下次点击时是否展开
    boolean isShow0 = true;
    boolean isShow1 = true;
    boolean isShow2 = true;
    boolean isShow3 = true;
    boolean isShow4 = true;
    boolean isShow5 = true;
    boolean isShow6 = true;
    boolean isShow7 = true;
    boolean isShow8 = true;
    boolean isShow9 = true;
    boolean isShow10 = true;
    boolean isShow11 = true;
    boolean isShow12 = true;
    boolean isShow13 = true;
    boolean isShow14 = true;
    boolean isShow15 = true;
    boolean isShow16 = true;
    boolean isShow17 = true;
    boolean isShow18 = true;
    boolean isShow19 = true;
    boolean isShow20 = true;

    //箭头
    @BindView(R.id.iv_arr0)
    ImageView iv_arr0;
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
    @BindView(R.id.iv_arr8)
    ImageView iv_arr8;
    @BindView(R.id.iv_arr9)
    ImageView iv_arr9;
    @BindView(R.id.iv_arr10)
    ImageView iv_arr10;
    @BindView(R.id.iv_arr11)
    ImageView iv_arr11;
    @BindView(R.id.iv_arr12)
    ImageView iv_arr12;
    @BindView(R.id.iv_arr13)
    ImageView iv_arr13;
    @BindView(R.id.iv_arr14)
    ImageView iv_arr14;
    @BindView(R.id.iv_arr15)
    ImageView iv_arr15;
    @BindView(R.id.iv_arr16)
    ImageView iv_arr16;
    @BindView(R.id.iv_arr17)
    ImageView iv_arr17;
    @BindView(R.id.iv_arr18)
    ImageView iv_arr18;
    @BindView(R.id.iv_arr19)
    ImageView iv_arr19;
    @BindView(R.id.iv_arr20)
    ImageView iv_arr20;

    @BindView(R.id.tv_custom)
    TextView tv_custom;

    /**
     * Starts as the "customField" extra, is replaced by the result of the custom-field screen, and
     * is sent back unchanged with the submitted labels.
     */
    private String customField;

    /**
     * Opens the editor with the current labels and custom labels, each as a single string that
     * onCreate and the tv_custom case split on "、".
     */
    public static void launch(Context context, String field, String customField) {
        Intent intent = new Intent();
        intent.putExtra("field", field);
        intent.putExtra("customField", customField);
        intent.setClass(context, EditResearchFieldActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_research_field_fragment_layout);
        ButterKnife.bind(this, this);
        // For example, "财政、税务" becomes ["财政", "税务"] in selectedList, while "统计", which has no
        // separator, is added whole.
        researchField = getIntent().getStringExtra("field");
        customField = getIntent().getStringExtra("customField");
        if (!TextUtils.isEmpty(researchField)) {
            if (!TextUtils.isEmpty(researchField) && researchField.contains("、")) {
                String[] split = researchField.split("、");
                for (int i = 0; i < split.length; i++) {
                    selectedList.add(split[i]);
                }
            } else {
                selectedList.add(researchField);
            }
        }
        // initData must run before initView, because initView hands the filled label lists to the
        // tag adapters.
        initData();
        initView();
    }

    String researchField;

    /**
     * Builds fresh lists on each call and copies every labelArray into its paired list.
     */
    private void initData() {
        res = new ArrayList<>();
        all_label_List0 = new ArrayList<>();
        all_label_List = new ArrayList<>();
        all_label_List2 = new ArrayList<>();
        all_label_List3 = new ArrayList<>();
        all_label_List4 = new ArrayList<>();
        all_label_List5 = new ArrayList<>();
        all_label_List6 = new ArrayList<>();
        all_label_List7 = new ArrayList<>();
        all_label_List8 = new ArrayList<>();
        all_label_List9 = new ArrayList<>();
        all_label_List10 = new ArrayList<>();
        all_label_List11 = new ArrayList<>();
        all_label_List12 = new ArrayList<>();
        all_label_List13 = new ArrayList<>();
        all_label_List14 = new ArrayList<>();
        all_label_List15 = new ArrayList<>();
        all_label_List16 = new ArrayList<>();
        all_label_List17 = new ArrayList<>();
        all_label_List18 = new ArrayList<>();
        all_label_List19 = new ArrayList<>();
        all_label_List20 = new ArrayList<>();
        addData(labelArray0, all_label_List0);
        addData(labelArray1, all_label_List);
        addData(labelArray2, all_label_List2);
        addData(labelArray3, all_label_List3);
        addData(labelArray4, all_label_List4);
        addData(labelArray5, all_label_List5);
        addData(labelArray6, all_label_List6);
        addData(labelArray7, all_label_List7);
        addData(labelArray8, all_label_List8);
        addData(labelArray9, all_label_List9);
        addData(labelArray10, all_label_List10);
        addData(labelArray11, all_label_List11);
        addData(labelArray12, all_label_List12);
        addData(labelArray13, all_label_List13);
        addData(labelArray14, all_label_List14);
        addData(labelArray15, all_label_List15);
        addData(labelArray16, all_label_List16);
        addData(labelArray17, all_label_List17);
        addData(labelArray18, all_label_List18);
        addData(labelArray19, all_label_List19);
        addData(labelArray20, all_label_List20);
    }

    /**
     * Appends in array order, so a label's index in the list is also its tag position in the
     * section.
     */
    public void addData(String[] labelArray, List<String> list) {
        for (int i = 0; i < labelArray.length; i++) {
            list.add(labelArray[i]);
        }
    }


    /**
     * Builds the chip area and all 21 sections, then expands section 0.
     */
    private void initView() {
        tv_title_name.setText("专业领域");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // params must exist before initEdittext, because the edit box is given these layout params
        // when it is created.
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 20);
        initEdittext();
        fl_selected = (FlowLayout) findViewById(R.id.fl_selected);
        // The edit box is the first child of fl_selected; addLabel later moves it behind each new
        // chip.
        fl_selected.addView(editText);
        // Building each adapter can already create chips for preselected labels, through getView.
        initAllLeblLayout(fl_layout0, all_label_List0);
        initAllLeblLayout(fl_layout, all_label_List);
        initAllLeblLayout(fl_layout2, all_label_List2);
        initAllLeblLayout(fl_layout3, all_label_List3);
        initAllLeblLayout(fl_layout4, all_label_List4);
        initAllLeblLayout(fl_layout5, all_label_List5);
        initAllLeblLayout(fl_layout6, all_label_List6);
        initAllLeblLayout(fl_layout7, all_label_List7);
        initAllLeblLayout(fl_layout8, all_label_List8);
        initAllLeblLayout(fl_layout9, all_label_List9);
        initAllLeblLayout(fl_layout10, all_label_List10);
        initAllLeblLayout(fl_layout11, all_label_List11);
        initAllLeblLayout(fl_layout12, all_label_List12);
        initAllLeblLayout(fl_layout13, all_label_List13);
        initAllLeblLayout(fl_layout14, all_label_List14);
        initAllLeblLayout(fl_layout15, all_label_List15);
        initAllLeblLayout(fl_layout16, all_label_List16);
        initAllLeblLayout(fl_layout17, all_label_List17);
        initAllLeblLayout(fl_layout18, all_label_List18);
        initAllLeblLayout(fl_layout19, all_label_List19);
        initAllLeblLayout(fl_layout20, all_label_List20);

        // Every section layout gets the same handler: a tap on its area either adds the typed text
        // as a chip or unmarks chips.
        setClick(fl_layout0);
        setClick(fl_layout);
        setClick(fl_layout2);
        setClick(fl_layout3);
        setClick(fl_layout4);
        setClick(fl_layout5);
        setClick(fl_layout6);
        setClick(fl_layout7);
        setClick(fl_layout8);
        setClick(fl_layout9);
        setClick(fl_layout10);
        setClick(fl_layout11);
        setClick(fl_layout12);
        setClick(fl_layout13);
        setClick(fl_layout14);
        setClick(fl_layout15);
        setClick(fl_layout16);
        setClick(fl_layout17);
        setClick(fl_layout18);
        setClick(fl_layout19);
        setClick(fl_layout20);

        //设置默认展开第一项
        fl_layout0.setVisibility(View.VISIBLE);
        iv_arr0.setImageResource(R.drawable.icon_spread);
        // Section 0 is now open, so its flag is false and the first tap on ll_click0 collapses it.
        isShow0 = false;
    }

    public void setClick(TagFlowLayout layout) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing typed, the tap only clears the deletion marks. Otherwise the typed
                // text becomes a chip, even if it matches no tag.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    tagNormal();
                } else {
                    addLabel(editText);
                }
            }
        });
    }

    /**
     * Creates the free-text box used both for typed labels and as the carrier through which tag
     * taps pass text to addLabel.
     */
    private void initEdittext() {
        editText = new EditText(this);
        editText.setHint("添加标签");
        editText.setMinEms(4);
        editText.setTextSize(12);
        editText.setBackgroundResource(R.drawable.label_add);
        editText.setHintTextColor(Color.parseColor("#b4b4b4"));
        editText.setTextColor(Color.parseColor("#000000"));
        editText.setLayoutParams(params);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the text resets marked chips, including the setText calls made by
                // addLabel and by tag taps. So typing or tapping a tag cancels a pending deletion.
                tagNormal();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }


    private void initAllLeblLayout(TagFlowLayout tagLayout, List<String> label_list) {
        // Each call replaces the tagAdapter field, so once initView has run it refers to the
        // adapter built for fl_layout20. The delete branch in addLabel notifies through that
        // adapter.
        tagAdapter = new TagAdapter<String>(label_list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from flag_adapter against the section's own layout.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flag_adapter, tagLayout, false);
                // When a tag view is built for a label in selectedList, a chip is created for it.
                // addLabel's duplicate check keeps a rebuilt view from adding the same chip twice.
                for (int i = 0; i < selectedList.size(); i++) {
                    if (s.equals(selectedList.get(i))) {
                        editText.setText(label_list.get(position));
                        addLabel(editText);
                    }
                }
                tv.setText(s);
                return tv;
            }
        };

        tagLayout.setAdapter(tagAdapter);
        tagAdapter.notifyDataChanged();


        // Collects the tag positions whose label is in selectedList. For example, with
        // selectedList ["统计"], section 1 ("宏观经济", "经济体制改革", "统计", …) yields {2}.
        for (int i = 0; i < label_list.size(); i++) {
            for (int j = 0; j < selectedList.size(); j++) {
                if (label_list.get(i).equals(selectedList.get(j))) {
                    set.add(i);
                }
            }
        }
        // Marks those positions as checked, so the section opens with the preselected tags
        // highlighted.
        tagAdapter.setSelectedList(set);


        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // With no chips yet, there is nothing to remove, so the tapped label is added
                // directly.
                if (labels.size() == 0) {
                    editText.setText(label_list.get(position));
                    addLabel(editText);
                    return false;
                }
                // Compares against the chip texts as shown. A marked chip reads "统计 ×", so tapping
                // the "统计" tag then takes the else branch. That setText unmarks the chip, and
                // addLabel finds "统计" already present and adds nothing.
                List<String> texts = new ArrayList<>();
                for (int i = 0; i < labels.size(); i++) {
                    String name = labels.get(i).getText().toString();
                    texts.add(name);
                }
                // A tap on a tag whose chip exists removes that chip from the view, labels and
                // labelStates, and removes the label from selectedList.
                if (texts.contains(label_list.get(position))) {
                    selectedList.remove(label_list.get(position));
                    for (int i = 0; i < texts.size(); i++) {
                        if (label_list.get(position).equals(texts.get(i))) {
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
        // Copies the section's latest checked positions into the shared set whenever a tag's
        // checked state changes.
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                set.clear();
                set.addAll(selectPosSet);
            }
        });
        // Clears the shared set so the next section's pre-check starts empty.
        set.clear();

    }


    /**
     * 向list中加label
     * 添加成功后：
     * 1、标签设为普通底色、字体
     * 2、标签添加点击删除处理
     * 3、记录标签状态
     */
    private boolean addLabel(EditText et) {
        // Reads the text that the caller placed in the edit box; typed input and tag taps both
        // arrive here this way.
        final String LabelContent = et.getText().toString(); //内容
        //没要标签内容，则退出
        if (LabelContent.equals("")) {
            return true;
        }
        //之前加的标签存不存在
        for (int i = 0; i < labels.size(); i++) {
            // If a chip with this exact text exists, the box is cleared and nothing is added. This
            // also keeps getView and repeated tag taps from making duplicates.
            if (labels.get(i).getText().toString().equals(LabelContent)) {
                et.setText("");
                et.requestFocus(); //获取焦点
                return true;
            }
        }
        // New chips start unmarked, matching the false added to labelStates right after.
        final TextView temp = getTag(et.getText().toString());
        labels.add(temp);
        fl_selected.addView(temp);
        labelStates.add(false);
        temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up on each tap, because earlier removals shift the chip
                // positions.
                int index = labels.indexOf(temp);
                // Deletion takes two taps: the first marks the chip with " ×", a deletion
                // background and white text; the second removes it.
                if (!labelStates.get(index)) {
                    temp.setText(temp.getText() + " ×");
                    temp.setBackgroundResource(R.drawable.label_del);
                    temp.setTextColor(Color.parseColor("#ffffff"));
                    labelStates.set(index, true);
                } else {
                    // Removes the unmarked text from selectedList, but passes the marked text such
                    // as "统计 ×" to delByTest, which appends " ×" to each tag label before
                    // comparing.
                    selectedList.remove(LabelContent);
                    delByTest(temp.getText().toString());
                    fl_selected.removeView(temp);
                    labels.remove(index);
                    labelStates.remove(index);
                    // Only the adapter last stored in tagAdapter is refreshed here; the unchecking
                    // in other sections is done by delByTest.
                    tagAdapter.notifyDataChanged();
                }
            }
        });
        // Moving the edit box to the front also makes it the last child of fl_selected, so it
        // stays after the new chip.
        et.bringToFront();
        // Clearing the box fires onTextChanged, which runs tagNormal, so no chip stays marked
        // after an add.
        et.setText("");
        et.requestFocus(); //获取焦点
        return true;
    }

    /**
     * 移除选中状态
     */
    private void delByTest(String lableName) {
        // Every section is searched, and the match is on the marked text, e.g. "统计 ×" unchecks
        // position 2 in the layout that holds it.
        TagFlowLayout[] layouts = {fl_layout0, fl_layout, fl_layout2, fl_layout3, fl_layout4, fl_layout5,
                fl_layout6, fl_layout7, fl_layout8, fl_layout9, fl_layout10, fl_layout11, fl_layout12,
                fl_layout13, fl_layout14, fl_layout15, fl_layout16, fl_layout17, fl_layout18, fl_layout19,
                fl_layout20};
        for (TagFlowLayout layout : layouts) {
            TagAdapter adapter = layout.getAdapter();
            Set<Integer> checked = layout.getSelectedList();
            for (int i = 0; i < adapter.getCount(); i++) {
                // remove returns true only if position i was checked, so the adapter is updated
                // only when that tag's state actually changes.
                if ((adapter.getItem(i) + " ×").equals(lableName) && checked.remove(i)) {
                    adapter.setSelectedList(checked);
                }
            }
        }
    }

    /**
     * 标签恢复普通状态：去掉删除标记、恢复底色和文字颜色
     */
    private void tagNormal() {

        // Walks every marked chip, strips " ×", and restores the normal background and blue text,
        // so "统计 ×" becomes "统计" again.
        for (int i = 0; i < labelStates.size(); i++) {
            if (labelStates.get(i)) {
                TextView tv = labels.get(i);
                String name = tv.getText().toString();
                name = name.replace(" ×", "");
                tv.setText(name);
                labelStates.set(i, false);
                tv.setBackgroundResource(R.drawable.label_normal);
                tv.setTextColor(Color.parseColor("#015293"));
            }
        }
    }

    //得到一个创建好的TextView
    private TextView getTag(String msg) {
        // Builds a chip with the same size, colours and margins that tagNormal restores.
        TextView txt = new TextView(this);
        txt.setTextSize(12);
        txt.setBackgroundResource(R.drawable.label_normal);
        txt.setTextColor(Color.parseColor("#015293"));
        txt.setText(msg);
        txt.setLayoutParams(params);
        return txt;
    }

    @OnClick({R.id.tv_title_finish, R.id.iv_back, R.id.ll_click1, R.id.ll_click2, R.id.ll_click3, R.id.ll_click4, R.id.ll_click5,
            R.id.ll_click6, R.id.ll_click7, R.id.ll_click8, R.id.ll_click9, R.id.ll_click0, R.id.ll_click10, R.id.ll_click11,
            R.id.ll_click12, R.id.ll_click13, R.id.ll_click14, R.id.ll_click15, R.id.ll_click16, R.id.ll_click17, R.id.ll_click18,
            R.id.ll_click19, R.id.ll_click20, R.id.tv_custom})
    public void click(View view) {
        // Handles the back button, the custom-field link, the finish button and the 21 section
        // headers.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_custom:
                // Splits customField on "、" in the same way onCreate splits the field, so "甲、乙" is
                // sent as two items and an empty value as an empty list.
                ArrayList<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(customField)) {
                    if (customField.contains("、")) {
                        String[] split = customField.split("、");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                    } else {
                        list.add(customField);
                    }
                }
                // onActivityResult does not check the request code; any RESULT_OK result replaces
                // customField.
                EditCustomResearchFieldActivity.launch(EditResearchFieldActivity.this, list, 3000);
                break;

            case R.id.tv_title_finish:
                //标签
                int size = labels.size();

                String text = "";
                // Submitting requires at least one chip; otherwise a toast is shown and the screen
                // stays open.
                if (size == 0) {
                    CustomizedUtil.showToast("请至少选择一项再提交");
                    return;
                }
                // Joins chip texts without their marks, then drops the trailing separator. For
                // example, chips "统计" and "物价 ×" give "统计、物价、", then "统计、物价".
                for (int i = 0; i < size; i++) {
                    text += labels.get(i).getText().toString().replace(" ×", "") + "、";
                    L.v(TAG, "\n选中了" + labels.get(i).getText().toString());
                }
                String str = text;
                if (str.length() > 0)
                    str = str.substring(0, str.length() - 1);
                // The result is not returned through setResult; it is posted as a Message whose
                // what is MSG_WHAT_EDIT_RESEARCHFIELD and whose obj carries both strings.
                finish();
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_EDIT_RESEARCHFIELD;
                message.obj = new ResearchField(str, customField);
                EventBus.getDefault().post(message);
                break;
            case R.id.ll_click0:
                // Each header toggles its section and stores the returned flag back, so the next
                // tap does the opposite.
                isShow0 = isShowView(isShow0, fl_layout0, iv_arr0);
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
            case R.id.ll_click8:
                isShow8 = isShowView(isShow8, fl_layout8, iv_arr8);
                break;
            case R.id.ll_click9:
                isShow9 = isShowView(isShow9, fl_layout9, iv_arr9);
                break;
            case R.id.ll_click10:
                isShow10 = isShowView(isShow10, fl_layout10, iv_arr10);
                break;
            case R.id.ll_click11:
                isShow11 = isShowView(isShow11, fl_layout11, iv_arr11);
                break;
            case R.id.ll_click12:
                isShow12 = isShowView(isShow12, fl_layout12, iv_arr12);
                break;
            case R.id.ll_click13:
                isShow13 = isShowView(isShow13, fl_layout13, iv_arr13);
                break;
            case R.id.ll_click14:
                isShow14 = isShowView(isShow14, fl_layout14, iv_arr14);
                break;
            case R.id.ll_click15:
                isShow15 = isShowView(isShow15, fl_layout15, iv_arr15);
                break;
            case R.id.ll_click16:
                isShow16 = isShowView(isShow16, fl_layout16, iv_arr16);
                break;
            case R.id.ll_click17:
                isShow17 = isShowView(isShow17, fl_layout17, iv_arr17);
                break;
            case R.id.ll_click18:
                isShow18 = isShowView(isShow18, fl_layout18, iv_arr18);
                break;
            case R.id.ll_click19:
                isShow19 = isShowView(isShow19, fl_layout19, iv_arr19);
                break;
            case R.id.ll_click20:
                isShow20 = isShowView(isShow20, fl_layout20, iv_arr20);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The new value is read from the "customFiled" extra, and it is sent with the next
            // submit.
            customField = data.getStringExtra("customFiled");
        }
    }

    /**
     * 控制Item后面箭头的样式及item是否可见
     */
    public boolean isShowView(boolean isShow, TagFlowLayout tagFlowLayout, ImageView imageView) {
        // A true flag shows the section with the spread arrow and a false flag hides it with the
        // retract arrow. The negated flag is returned for the caller to store.
        if (isShow) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_spread);
            return !isShow;
        } else {
            tagFlowLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.icon_retract);
            return !isShow;
        }
    }
}

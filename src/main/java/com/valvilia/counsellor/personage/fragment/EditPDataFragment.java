/*
 * Provides a screen for editing an adviser profile. initView reads the token and expertId from
 * shared preferences, and reqInfo loads the profile into string fields and the bound views. Values
 * then change in four ways: pickers built in this fragment, child editor fragments and the
 * research-field activity that report back through EventBus Messages, the two EditTexts, and a
 * cropped portrait. Most changes call requestData, which checks the required fields and sends the
 * whole profile (and the portrait, once one was cropped), then reloads through reqInfo on success.
 * The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.valvilia.counsellor.personage.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.personage.activity.EditResearchFieldActivity;
import com.valvilia.counsellor.personage.activity.ResearchField;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps every profile value in a field so that requestData can resend the complete profile after
 * any single change. Nation is the exception: it is sent as the index mzPosition.
 */
public class EditPDataFragment extends BaseFragment {
    private static final String TAG = "EditPDataFragment";
    private View view;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.et_name6)
    EditText et_name6;
    @BindView(R.id.et_name8)
    EditText et_name8;
    /**
     * Set only by a cropped portrait and never cleared, so every later requestData call also
     * uploads the portrait again through updateIcon.
     */
    String base64Image;
    /**
     * token and expertId are filled in initView before reqInfo, and every request passes them.
     */
    String token;
    int expertId;

    /**
     * Empty defaults let requestData's emptiness checks reject a save that happens before reqInfo
     * has returned.
     */
    String adviserName = "";
    String employedPost = "";
    String researchField = "";
    /**
     * Holds yyyy-MM-dd text from getTime, or whatever text the server returned.
     */
    String birthDate = "";
    /**
     * Display text only. The value sent to the server is mzPosition.
     */
    String nation = "";
    String nativePlace = "";
    String party = "";
    String email = "";
    String position = "";
    String technicalTitle = "";
    String companyName = "";
    String nowDuty = "";
    String summary = "";
    String resume = "";
    String achievement = "";
    /**
     * Custom research field text. It is shown after "、" and sent as null when it is empty.
     */
    String customFiled = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its old parent
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflated with no parent. The container attaches the returned view itself.
            view = inflater.inflate(R.layout.edit_pdata_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            // Binding must come first, because initView and reqInfo write to the bound views.
            initData();
            initView();
        }
        return view;
    }


    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_name4)
    TextView tv_name4;
    @BindView(R.id.tv_name5)
    TextView tv_name5;
    @BindView(R.id.tv_name7)
    TextView tv_name7;
    @BindView(R.id.tv_name9)
    TextView tv_name9;
    @BindView(R.id.tv_name10)
    TextView tv_name10;
    @BindView(R.id.tv_name11)
    TextView tv_name11;
    @BindView(R.id.tv_name12)
    TextView tv_name12;
    @BindView(R.id.tv_name13)
    TextView tv_name13;
    @BindView(R.id.tv_name14)
    TextView tv_name14;
    @BindView(R.id.tv_name15)
    TextView tv_name15;

    private void initView() {
        tv_title_finish.setText("保存");
        tv_title_name.setText("编辑个人资料");
        // Both values must be read before reqInfo, which sends them with its request.
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");
        reqInfo();
    }

    @OnClick({R.id.iv_back, R.id.iv_icon, R.id.ll_click2, R.id.ll_click3, R.id.ll_click4, R.id.ll_click5, R.id.ll_click6, R.id.ll_click7, R.id.ll_click8, R.id.ll_click9, R.id.ll_click10, R.id.ll_click11, R.id.ll_click12, R.id.tv_title_finish})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_title_finish:
                requestData();
                break;
            case R.id.iv_icon:
                // This fragment has no case for MSG_WHAT_EDIT_ICON in onMessageEvent. The cropped
                // result is handled when MSG_WHAT_EDIT_ICON_CROP arrives.
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_EDIT_ICON;
                EventBus.getDefault().post(message);
                break;
            case R.id.ll_click2:
                // Passes the current normal and custom values. The edited pair comes back as a
                // ResearchField message.
                EditResearchFieldActivity.launch(getActivity(), researchField, customFiled);
                break;
            case R.id.ll_click3:
                // The picker is rebuilt on every tap and starts on today's date, not on the saved
                // birth date.
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                CustomizedUtil.hintKey(et_name8);
                break;
            case R.id.ll_click4:
                initCustomOptionPicker();
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                CustomizedUtil.hintKey(et_name8);
                break;
            case R.id.ll_click5:
                initCustomOptionPicker2();
                if (pvCustomOptions2 != null) {
                    pvCustomOptions2.show();
                }
                CustomizedUtil.hintKey(et_name8);
                break;
            case R.id.ll_click6:
                // EditInfoFragment gets the current value through its constructor and the field
                // through showType: 4 for position, 5 for technical title, 6 for company name. The
                // result returns as a Message.
                infoFragment = new EditInfoFragment(position);
                bundle = new Bundle();
                bundle.putInt("showType", 4);
                infoFragment.setArguments(bundle);
                MainActivity.switchFragment(infoFragment);
                break;
            case R.id.ll_click7:
                infoFragment = new EditInfoFragment(technicalTitle);
                bundle = new Bundle();
                bundle.putInt("showType", 5);
                infoFragment.setArguments(bundle);
                MainActivity.switchFragment(infoFragment);
                break;
            case R.id.ll_click8:
                infoFragment = new EditInfoFragment(companyName);
                bundle = new Bundle();
                bundle.putInt("showType", 6);
                infoFragment.setArguments(bundle);
                MainActivity.switchFragment(infoFragment);
                break;
            case R.id.ll_click9:
                // Splits on "、": "a、b" becomes ["a","b"]. A single duty, an empty string or null
                // becomes a one-element list holding that value. Arrays.asList returns a
                // fixed-size list.
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(nowDuty) && nowDuty.contains("、")) {
                    list = Arrays.asList(nowDuty.split("、"));
                } else {
                    list.add(nowDuty);
                }
                EditDutyFragment dftFragment = new EditDutyFragment(list);
                MainActivity.switchFragment(dftFragment);
                break;
            case R.id.ll_click10:
                // Summary, resume and achievement share EditSummaryFragment, with showType 1, 2
                // and 3.
                eFragment = new EditSummaryFragment(summary);
                bundle = new Bundle();
                bundle.putInt("showType", 1);
                eFragment.setArguments(bundle);
                MainActivity.switchFragment(eFragment);
                break;
            case R.id.ll_click11:
                eFragment = new EditSummaryFragment(resume);
                bundle = new Bundle();
                bundle.putInt("showType", 2);
                eFragment.setArguments(bundle);
                MainActivity.switchFragment(eFragment);
                break;
            case R.id.ll_click12:
                eFragment = new EditSummaryFragment(achievement);
                bundle = new Bundle();
                bundle.putInt("showType", 3);
                eFragment.setArguments(bundle);
                MainActivity.switchFragment(eFragment);
                break;
        }

    }

    LoadingDialog loadingDialog;

    /**
     * Sends the full profile from the fields held in this fragment. The name is read from
     * tv_name1, and native place and email from the two EditTexts, only at this point. Edits typed
     * into those EditTexts are therefore sent by 保存 or when some other change calls this method.
     */
    private void requestData() {
        adviserName = tv_name1.getText().toString().trim();
        nativePlace = et_name6.getText().toString().trim();
        email = et_name8.getText().toString().trim();
        // Checks name, post and research field in that order. The first empty one shows a toast,
        // and nothing is sent and no dialog appears.
        if (adviserName == null || adviserName.length() == 0) {
            CustomizedUtil.showToast("真实姓名不能为空");
            return;
        }
        if (employedPost == null || employedPost.length() == 0) {
            CustomizedUtil.showToast("受聘岗位不能为空");
            return;
        }
        if (researchField == null || researchField.length() == 0) {
            CustomizedUtil.showToast("专业领域不能为空");
            return;
        }
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        L.v(TAG, "姓名：" + adviserName + "\n岗位：" + employedPost + "\n专业领域：" + researchField + "\n职务：" + nowDuty + "\n日期：" + birthDate + "\n民族：" + mzPosition + "\n个人简介：" + summary + "\n籍贯：" + nativePlace + "\n党派：" + party + "\n简历：" + resume + "\n成果：" + achievement + "\n邮箱：" + email + "\n行政：" + position + "\n专业职称：" + technicalTitle + "\n人事单位：" + companyName);
        // The portrait goes in its own request. The profile update does not wait for it and does
        // not depend on its result.
        if (base64Image != null && base64Image.length() > 0) {
            updateIcon(base64Image);
        }
        // The argument order must match the service method. Nation is sent as the index
        // mzPosition, and an empty custom field is sent as null.
        HttpClient.getInstance().service.updateAdviserInfo(token, adviserName, employedPost, researchField, nowDuty, birthDate, mzPosition, summary, nativePlace, party, resume, achievement, email, position, technicalTitle, companyName, TextUtils.isEmpty(customFiled) ? null : customFiled)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        // Only result 1 reloads the profile so the views show the stored values.
                        // Any other result is only logged, and the dialog is dismissed on success
                        // and on error.
                        if (release.getResult() == 1) {
                            reqInfo();
                        }
                        L.v(TAG, "更新资料" + release.getMessage() + "===" + release.getResult());
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged. The user sees the dialog close with no
                        // message.
                        L.v(TAG, "更新资料失败" + throwable);
                        loadingDialog.dismiss();
                    }
                });
    }

    CounselorBean.ResponseBean.AdviserInfoBean infoBean;

    private void reqInfo() {
        // The request runs on a new thread and delivers its result on the main thread, so the
        // consumer can write to the views.
        HttpClient.getInstance().service.getAdviserInfo(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean>() {
                    @Override
                    public void accept(@NonNull CounselorBean release) throws Exception {
                        // The adviser info is read before the result check, so it is read even
                        // when the result is not 1.
                        infoBean = release.getResponse().getAdviserInfo();
                        if (release.getResult() == 1) {
                            adviserName = infoBean.getAdviserName();
                            employedPost = infoBean.getEmployedPost();
                            researchField = infoBean.getResearchField();
                            birthDate = infoBean.getBirthDate();
                            // mzPosition keeps the index that requestData sends, and nation holds
                            // the matching text: index 3 gives zArray[3].
                            mzPosition = infoBean.getNation();
                            nation = CustomizedUtil.zArray[infoBean.getNation()];
                            nativePlace = infoBean.getNativePlace();
                            party = infoBean.getParty();
                            email = infoBean.getEmail();
                            position = infoBean.getPosition();
                            technicalTitle = infoBean.getTechnicalTitle();
                            companyName = infoBean.getCompanyName();
                            nowDuty = infoBean.getNowDuty();
                            summary = infoBean.getSummary();
                            resume = infoBean.getResume();
                            achievement = infoBean.getAchievement();
                            customFiled = infoBean.getResearchFieldCustom();


                            tv_name1.setText(adviserName);
                            tv_name2.setText(employedPost);
                            // With normal "A" and custom "B" this shows "A、B". An empty custom
                            // part adds nothing.
                            tv_name3.setText(researchField + (TextUtils.isEmpty(customFiled) ? "" : ("、" + customFiled)));
                            tv_name4.setText(birthDate);
                            tv_name5.setText(nation);
                            et_name6.setText(nativePlace);
                            tv_name7.setText(party);
                            et_name8.setText(email);
                            tv_name9.setText(position);
                            tv_name10.setText(technicalTitle);
                            tv_name11.setText(companyName);
                            tv_name12.setText(nowDuty);
                            tv_name13.setText(summary);
                            tv_name14.setText(resume);
                            tv_name15.setText(achievement);
                            RequestOptions glideRequestOptions = new RequestOptions()
                                    .circleCrop();
                            // Glide loads the portrait and crops it to a circle.
                            Glide.with(getActivity()).load(infoBean.getPortrait()).apply(glideRequestOptions).into(iv_icon);

                        }
                        L.v(TAG, "获取信息" + release.getMessage() + "===" + release.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取信息失败" + throwable);
                    }
                });
    }


    String cropImagePath;
    EditSummaryFragment eFragment;
    Bundle bundle;
    EditInfoFragment infoFragment;

    /**
     * Runs on the main thread, so each case can set views directly. The subscription is registered
     * in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Each code identifies which field a child editor returned. Code 4003 only updates the
        // field and view locally. Its value is sent with the next save that another change
        // triggers.
        switch (message.what) {
            case EventMessaege.MSG_WHAT_EDIT_EMPLOYEDPOST:
                // requestData reads only tv_name1 and the two EditTexts, so setting tv_name2 after
                // the save does not change what is sent.
                employedPost = (String) message.obj;
                L.v(TAG, "收到消息了" + employedPost);
                requestData();
                tv_name2.setText(employedPost);
                break;

            case EventMessaege.MSG_WHAT_EDIT_RESEARCHFIELD:
                // The activity returns both parts together, and both replace the current values
                // before saving.
                ResearchField rField = (ResearchField) message.obj;
                researchField = rField.getNormal();
                customFiled = rField.getCustom();
                tv_name3.setText(researchField + (TextUtils.isEmpty(customFiled) ? "" : ("、" + customFiled)));
                requestData();
                break;

            case EventMessaege.MSG_WHAT_EDIT_PARTY:
                party = (String) message.obj;
                L.v(TAG, "收到消息了" + party);
                tv_name7.setText(party);
                break;

            case EventMessaege.MSG_WHAT_EDIT_POSITION:
                position = (String) message.obj;
                L.v(TAG, "收到消息了" + position);
                requestData();
                tv_name9.setText(position);
                break;

            case EventMessaege.MSG_WHAT_EDIT_TECHNICALTITLE:
                technicalTitle = (String) message.obj;
                L.v(TAG, "收到消息了" + technicalTitle);
                requestData();
                tv_name10.setText(technicalTitle);
                break;

            case EventMessaege.MSG_WHAT_EDIT_COMPANYNAME:
                companyName = (String) message.obj;
                L.v(TAG, "收到消息了" + companyName);
                requestData();
                tv_name11.setText(companyName);
                break;

            case EventMessaege.MSG_WHAT_EDIT_DUTY:
                nowDuty = (String) message.obj;
                L.v(TAG, "收到消息了" + nowDuty);
                tv_name12.setText(nowDuty);
                requestData();
                break;

            case EventMessaege.MSG_WHAT_EDIT_SUMMARY:
                summary = (String) message.obj;
                L.v(TAG, "收到消息了" + summary);
                requestData();
                tv_name13.setText(summary);
                break;


            case EventMessaege.MSG_WHAT_EDIT_RESUME:
                resume = (String) message.obj;
                L.v(TAG, "收到消息了" + resume);
                requestData();
                tv_name14.setText(resume);
                break;

            case EventMessaege.MSG_WHAT_EDIT_ACHIEVEMENT:
                achievement = (String) message.obj;
                L.v(TAG, "收到消息了" + achievement);
                requestData();
                tv_name15.setText(achievement);
                break;

            case EventMessaege.MSG_WHAT_EDIT_ICON_CROP:
                cropImagePath = (String) message.obj;
                // The cropped file is decoded and kept as Base64 for updateIcon. Glide shows the
                // file itself in a circle, and requestData then sends the portrait and the
                // profile.
                Bitmap bitmap = BitmapFactory.decodeFile(cropImagePath);
                base64Image = CustomizedUtil.Bitmap2StrByBase64(bitmap);
                RequestOptions glideRequestOptions = new RequestOptions()
                        .circleCrop();
                Glide.with(this).load(cropImagePath).apply(glideRequestOptions).into(iv_icon);

                requestData();
                break;
        }
    }

    /**
     * Shows the server's message whatever the result. A failed request is only logged.
     */
    private void updateIcon(String img) {
        HttpClient.getInstance().service.updatePortrait(token, img)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        CustomizedUtil.showToast(release.getMessage());
                        L.v(TAG, "更新头像执行了");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "更新头像失败" + throwable);
                    }
                });
    }

    /**
     * Empty, and called before initView.
     */
    private void initData() {

    }

    /**
     * Options for the party picker. The chosen text itself is stored in party and sent; it is not
     * an index.
     */
    public static String[] jArray = {
            "中国共产党",
            "中国国民党革命委员会",
            "中国民主同盟",
            "中国民主建国会",
            "中国民主促进会",
            "中国农工民主党",
            "中国致公党",
            "九三学社",
            "台湾民主自治同盟",
            "无党派"
    };
    /**
     * Index into CustomizedUtil.zArray, set by reqInfo and by the nation picker. It is 0 until one
     * of them runs.
     */
    int mzPosition;

    private TimePickerView pvCustomTime;

    /**
     * Builds a year-month-day picker. A picked birth date updates the field and view and is saved
     * at once, as the nation and party pickers do.
     */
    private void initCustomTimePicker() {
        // Calendar.getInstance() gives the current moment, so the picker opens on today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the second argument is one less than the month shown
        // in the picker.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        // The listener runs when returnData is called from the custom finish button. It then
        // formats, shows and saves the date.
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthDate = getTime(date);
                pvCustomTime.dismiss();

                tv_name4.setText(birthDate);
                requestData();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
    }

    private String getTime(Date date) {
        // A new formatter is made on each call, since SimpleDateFormat instances are not
        // thread-safe. The output has a four-digit year and a zero-padded month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private OptionsPickerView pvCustomOptions;

    private void initCustomOptionPicker() {

        // Replaces the shared list field. Because the listener reads that field when an option is
        // picked, each picker must be rebuilt just before it is shown, and click does this.
        list = new ArrayList<>();
        for (int i = 0; i < CustomizedUtil.zArray.length; i++) {
            list.add(CustomizedUtil.zArray[i]);
        }

        //条件选择器
        pvCustomOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the selected row, so it is also the index into zArray
                // that mzPosition keeps.
                tv_name5.setText(list.get(options1));
                mzPosition = options1;
                pvCustomOptions.dismiss();
                requestData();

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // A single-level list, so option2 and options3 are not used.
        pvCustomOptions.setPicker(list);
    }

    private OptionsPickerView pvCustomOptions2;

    /**
     * Shared by both option pickers and replaced each time either one is built.
     */
    List<String> list;

    private void initCustomOptionPicker2() {

        list = new ArrayList<>();
        for (int i = 0; i < jArray.length; i++) {
            list.add(jArray[i]);
        }

        //条件选择器
        pvCustomOptions2 = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The party is stored as text taken from the same row index.
                tv_name7.setText(list.get(options1));
                party = list.get(options1);
                pvCustomOptions2.dismiss();
                requestData();
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.returnData();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvCustomOptions2.setPicker(list);
    }
}

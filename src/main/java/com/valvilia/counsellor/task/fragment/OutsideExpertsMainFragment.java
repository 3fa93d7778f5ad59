/*
 * Shows one expert's profile: name, duty, research field, rating, portrait, introduction, a list
 * of part-time work and a list of detail entries, with a button to invite the expert. onCreateView
 * inflates and binds the view only on its first call and returns the same view afterwards, so
 * initData, initView and the detail request run once per fragment. reqInfo fetches the detail with
 * the stored token and expertId off the main thread, then fills the views on the main thread;
 * onDestroy disposes that request. Tapping a detail entry or the invite button hands a new
 * fragment to OutsideExpertsActivity.switchFragment.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.OutSideExpertsBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.OutsideExpertsActivity;
import com.valvilia.counsellor.task.adapter.OEAdapter;
import com.valvilia.counsellor.task.adapter.SplDescVAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OutsideExpertsMainFragment extends BaseFragment {
    private static final String TAG = "OutsideExpertsActivity";
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.mrl_view1)
    MyRecyclerView mrl_view1;
    @BindView(R.id.mrl_view2)
    MyRecyclerView mrl_view2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.rl_work)
    RelativeLayout rl_work;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_orientation)
    TextView tv_orientation;

    SplDescVAdapter splDescVAdapter;
    /**
     * Filled from the detail reply and handed to splDescVAdapter for mrl_view1. When it is empty,
     * the work section is hidden.
     */
    List<OutSideExpertsBean.ResponseBean.WorkInfoJsonsBean> workInfoList;
    /**
     * Rows for mrl_view2. Each row's type picks which fragment a tap opens, and its expertId goes
     * into that fragment's arguments.
     */
    List<OutSideExpertsBean.ResponseBean.ExpertDetailJsonsBean> expertDetailList;
    String token;
    /**
     * Taken from the detail reply's type, so it stays 0 until that reply arrives. It is passed on
     * to InviteSplFragment.
     */
    int expertType;
    /**
     * Read from shared preferences in initView. It is sent in the detail request and becomes
     * InviteSplFragment's dataId.
     */
    int expertId;
    int joinSize;
    OutSideExpertsBean.ResponseBean.ExpertInfoBean infoBean;
    OEAdapter oeAdapter;
    /**
     * Read from the showType preference, which defaults to 0. A value of 2 hides the invite
     * button, and any other value shows it.
     */
    int showType;
    /**
     * Kept across onCreateView calls, so returning to this fragment shows the same, already filled
     * view without a new request.
     */
    private View view;
    /**
     * Held so that onDestroy can cancel the detail request and its callback no longer fills the
     * views.
     */
    private Disposable reqDisposable;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent. The kept view is removed from its old container before
        // being returned, or adding it to the new container throws IllegalStateException.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_outside_layout, null, false);
            ButterKnife.bind(this, view);
            // initData must come before initView, because initView starts reqInfo, whose reply
            // adds to both lists.
            initData();
            initView();
        }
        return view;
    }

    private void initData() {
        workInfoList=new ArrayList<>();
        expertDetailList=new ArrayList<>();
    }
    private void initView() {
        token=SharedPreferenceModule.getInstance().getString("token");
        expertId= SharedPreferenceModule.getInstance().getInt("expertId");

        L.v(TAG,"专家id为："+expertId);
        LinearLayoutManager manager1 = new LinearLayoutManager(this.getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mrl_view1.setLayoutManager(manager1);
        mrl_view1.setNestedScrollingEnabled(false);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        mrl_view2.setLayoutManager(manager2);
        mrl_view2.setNestedScrollingEnabled(false);
        // Indicator mode makes the bar display the rating only; the user can't drag it.
        srb_bar.setIndicator(true);

        showType=SharedPreferenceModule.getInstance().getInt("showType",0);
        //2是隐藏
        if (showType==2){
            bt_invite.setVisibility(View.GONE);
        }else {
            bt_invite.setVisibility(View.VISIBLE);
        }
        reqInfo();

    }

    private void reqInfo() {
        // subscribeOn runs the call on a new thread and observeOn delivers the result on the main
        // thread, so accept can set views directly. The returned Disposable is kept for onDestroy.
        reqDisposable = HttpClient.getInstance().service.expertDetail(token,expertId )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutSideExpertsBean>() {
                               @Override
                               public void accept(@NonNull OutSideExpertsBean bean) throws Exception {
                                   // Only result 1 fills the screen. Any other result leaves the
                                   // views as laid out.
                                   if (bean.getResult() == 1) {
                                       infoBean = bean.getResponse().getExpertInfo();
                                       tv_name.setText(infoBean.getExpertName());
                                       // A null duty is shown as empty text.
                                       String duty="";
                                       if (infoBean.getDuty()!=null){
                                           duty=infoBean.getDuty();
                                       }
                                       tv_duty.setText(duty);
                                       tv_orientation.setText(infoBean.getResearchField());
                                       // The expert's taskNum is saved under the joinSize key in
                                       // shared preferences.
                                       SharedPreferenceModule.getInstance().setInt("joinSize", infoBean.getTaskNum());

                                       tv_info.setText(infoBean.getIntro());
                                       expertType=infoBean.getType();
                                       // The score is divided by 20 to fit the bar: a score of 100
                                       // gives 5, and 60 gives 3.
                                       srb_bar.setRating(infoBean.getExpScore()/20);
                                       RequestOptions options = new RequestOptions().circleCrop();
                                       // circleCrop makes Glide draw the portrait as a circle.
                                       Glide.with(getActivity()).load(infoBean.getPortrait()).apply(options).into(iv_icon);

                                       // A null or empty introduction hides both its heading and
                                       // its text.
                                       if (infoBean.getIntro()==null||infoBean.getIntro().length()<=0){
                                           tv_person.setVisibility(View.GONE);
                                           tv_info.setVisibility(View.GONE);
                                       }else {
                                           tv_person.setVisibility(View.VISIBLE);
                                           tv_info.setVisibility(View.VISIBLE);
                                       }

                                       // addAll appends, so repeated replies would grow these
                                       // lists. Only one reply comes, because reqInfo starts from
                                       // initView, which runs for the first view only.
                                       workInfoList.addAll(bean.getResponse().getWorkInfoJsons());
                                       expertDetailList.addAll(bean.getResponse().getExpertDetailJsons());
                                       // With no work entries, both the work section and its
                                       // heading are hidden.
                                       if (workInfoList==null||workInfoList.size()<=0){
                                           rl_work.setVisibility(View.GONE);
                                           tv_work.setVisibility(View.GONE);
                                       }else {
                                           rl_work.setVisibility(View.VISIBLE);
                                           tv_work.setVisibility(View.VISIBLE);
                                       }
                                       L.v(TAG,"兼职数量为："+workInfoList.size());
                                       splDescVAdapter = new SplDescVAdapter(getActivity());
                                       splDescVAdapter.setList(workInfoList);
                                       mrl_view1.setAdapter(splDescVAdapter);

                                       // OEAdapter gets expertDetailList, the same list the click
                                       // handler reads by position.
                                       oeAdapter=new OEAdapter(expertDetailList);
                                       oeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                           @Override
                                           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                               Bundle bundle=new Bundle();
                                               // All three fragments are built on every tap. Only
                                               // the one the row's type picks receives the bundle
                                               // and is shown.
                                               SplDescInfoFragment2 sdif = new SplDescInfoFragment2();
                                               SplDescEvaluateFragment2 seef = new SplDescEvaluateFragment2();
                                               SplDescTaskFragment2 sdtf = new SplDescTaskFragment2();
                                               // This local expertId belongs to the tapped row and
                                               // hides the field of the same name.
                                               int expertId=expertDetailList.get(position).getExpertId();
                                               // descType always equals the row's type. Type 1
                                               // opens SplDescTaskFragment2, type 2 opens
                                               // SplDescEvaluateFragment2, and types 3 to 7 share
                                               // SplDescInfoFragment2, each with its own title. For
                                               // example, a row of type 5 opens
                                               // SplDescInfoFragment2 with descType 5. A type
                                               // outside 1 to 7 opens nothing.
                                               switch (expertDetailList.get(position).getType()){
                                                   case 1:
                                                       bundle.putString("titleName", "机构课题");
                                                       bundle.putInt("descType", 1);
                                                       bundle.putInt("expertId", expertId);
                                                       sdtf.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(sdtf);
                                                       break;
                                                   case 2:
                                                       bundle.putString("titleName", "评价");
                                                       bundle.putInt("descType", 2);
                                                       bundle.putInt("expertId", expertId);
                                                       seef.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(seef);
                                                       break;
                                                   case 3:
                                                       bundle.putString("titleName", "学术成果");
                                                       bundle.putInt("descType", 3);
                                                       bundle.putInt("expertId", expertId);
                                                       sdif.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(sdif);
                                                       break;
                                                   case 4:
                                                       bundle.putString("titleName", "文稿");
                                                       bundle.putInt("descType", 4);
                                                       bundle.putInt("expertId", expertId);
                                                       sdif.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(sdif);
                                                       break;
                                                   case 5:
                                                       bundle.putString("titleName", "会议");
                                                       bundle.putInt("descType", 5);
                                                       bundle.putInt("expertId", expertId);
                                                       sdif.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(sdif);
                                                       break;
                                                   case 6:
                                                       bundle.putString("titleName", "媒体");
                                                       bundle.putInt("descType", 6);
                                                       bundle.putInt("expertId", expertId);
                                                       sdif.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(sdif);
                                                       break;
                                                   case 7:
                                                       bundle.putString("titleName", "影响力");
                                                       bundle.putInt("descType", 7);
                                                       bundle.putInt("expertId", expertId);
                                                       sdif.setArguments(bundle);
                                                       OutsideExpertsActivity.switchFragment(sdif);
                                                       break;
                                               }
                                           }
                                       });
                                       mrl_view2.setAdapter(oeAdapter);
                                   }
                                  L.v(TAG,"获取专家详情"+bean.getResult()+"==="+bean.getMessage());
                               }
                           },
                        new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   L.v(TAG,"获取专家详情失败"+throwable);
                               }
                           });

    }


    @Override
    public void onDestroy() {
        // reqDisposable is still null if no view was ever made, because reqInfo starts only from
        // initView.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.bt_invite})
    public void click (View v){
        switch (v.getId()) {
            case R.id.iv_back:
                // Back closes the whole activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.bt_invite:
                CustomizedUtil.showToast("邀请专家");
                // expertId becomes InviteSplFragment's dataId. expertType is still 0 if the detail
                // reply has not arrived or was not result 1.
                OutsideExpertsActivity.switchFragment(new InviteSplFragment(expertId,expertType));
                break;
        }
    }
}

/*
 * Shows the signed-in user's name and portrait and opens the screens behind eight entry rows. The
 * name is shown at once from shared preferences and then replaced, along with the portrait, when
 * reqUser's answer arrives on the main thread; that answer also stores pwdState. Each row in
 * ENTRIES shares the single onClick, which starts an activity or swaps a fragment in through
 * MainActivity.switchFragment. The own-profile row writes expertId and showType to shared
 * preferences before choosing the activity by userType.
 */
package com.valvilia.counsellor.personage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.User2;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.personage.activity.LabActivity;
import com.valvilia.counsellor.personage.activity.PlatformStatsActivity;
import com.valvilia.counsellor.personage.activity.TaskStatisticsActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CalendarActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.CounselorActivity6;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The personal-centre tab: who is logged in, and the entries to the own profile, statistics,
 * calendar, collection, e-certificates, lab, platform statistics and settings.
 */
public class PersonageFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PersonageFragment";
    /**
     * Every id here gets this fragment as its click listener; a new row needs its id here, in the
     * layout, and a case in onClick.
     */
    private static final int[] ENTRIES = {R.id.ll_profile, R.id.ll_statistics, R.id.ll_calendar, R.id.ll_collection,
            R.id.ll_certificate, R.id.ll_lab, R.id.ll_platform, R.id.ll_setting};
    private TextView tv_name;
    private ImageView iv_portrait;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personage_fragment_layout, container, false);
        tv_name = view.findViewById(R.id.tv_name);
        iv_portrait = view.findViewById(R.id.iv_portrait);
        tv_name.setText(SharedPreferenceModule.getInstance().getString("userName"));
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Runs each time the view is created, so the name and portrait are fetched again then.
        reqUser();
        return view;
    }

    /** The own account: name and portrait, and whether a password is set (read by ChangePwdFragment). */
    private void reqUser() {
        HttpClient.getInstance().service.reqTokenUser(SharedPreferenceModule.getInstance().getString("token"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((User2 user) -> {
                    // The answer can arrive after the fragment has left its activity; isAdded
                    // skips updating views then, and a result other than 1 changes nothing.
                    if (user.getResult() == 1 && isAdded()) {
                        User2.ResponseBean.ManagerJsonBean me = user.getResponse().getManagerJson();
                        tv_name.setText(me.getName());
                        // Stored for later reading; a failed request leaves the previous value in
                        // place.
                        SharedPreferenceModule.getInstance().setInt("pwdState", me.getPwdState());
                        // The portrait is cropped to a circle.
                        Glide.with(this).load(me.getPortrait()).apply(new RequestOptions().circleCrop()).into(iv_portrait);
                    }
                }, throwable -> L.v(TAG, "获取个人信息失败" + throwable));
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so a change of userType takes effect without recreating the view.
        int userType = SharedPreferenceModule.getInstance().getInt("userType");
        switch (v.getId()) {
            case R.id.ll_profile:
                openOwnProfile(userType);
                break;
            case R.id.ll_statistics:
                TaskStatisticsActivity.launch(getActivity(), null, userType);
                break;
            case R.id.ll_calendar:
                startActivity(new Intent(getActivity(), CalendarActivity.class));
                break;
            case R.id.ll_collection:
                // Collection, certificates and settings replace the content inside MainActivity;
                // the other entries start their own activities.
                MainActivity.switchFragment(new CollectionFragment());
                break;
            case R.id.ll_certificate:
                MainActivity.switchFragment(new PageFragment());
                break;
            case R.id.ll_lab:
                startActivity(new Intent(getActivity(), LabActivity.class));
                break;
            case R.id.ll_platform:
                startActivity(new Intent(getActivity(), PlatformStatsActivity.class));
                break;
            case R.id.ll_setting:
                MainActivity.switchFragment(new SettingFragment());
                break;
            default:
                break;
        }
    }

    /** The profile screen of the own type, as the other callers open a person: expertId, showType 2 (me). */
    private void openOwnProfile(int userType) {
        // Both values are written before startActivity so they are in place when the profile
        // screen starts, overwriting any earlier values; showType 2 marks the own profile.
        SharedPreferenceModule.getInstance().setInt("expertId", SharedPreferenceModule.getInstance().getInt("userId"));
        SharedPreferenceModule.getInstance().setInt("showType", 2);
        Intent intent;
        // Types 0, 3, 4, 5 and 6 have their own screens, mapped unevenly (4 opens
        // CounselorActivity2, 5 opens CounselorActivity4); every other type opens
        // CounselorActivity with the type as expertType, so userType 1 opens it with expertType 1.
        switch (userType) {
            case 0:
                intent = new Intent(getActivity(), SpecialistActivity.class);
                break;
            case 3:
                intent = new Intent(getActivity(), CounselorActivity3.class);
                break;
            case 4:
                intent = new Intent(getActivity(), CounselorActivity2.class);
                break;
            case 5:
                intent = new Intent(getActivity(), CounselorActivity4.class);
                break;
            case 6:
                intent = new Intent(getActivity(), CounselorActivity6.class);
                break;
            default:
                intent = new Intent(getActivity(), CounselorActivity.class);
                intent.putExtra("expertType", userType);
                break;
        }
        startActivity(intent);
    }
}

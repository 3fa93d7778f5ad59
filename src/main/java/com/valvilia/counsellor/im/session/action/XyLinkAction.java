/*
 * Adds a video-conference entry to the chat input panel. A click shows a confirm dialog, and
 * confirming logs into the NemoSDK with the stored user name and user id. A successful login asks
 * the backend for a meeting for this chat room. A result of 1 then calls the returned number and
 * opens XyCallActivity once the call succeeds. Backend and call failures are shown as toasts, and
 * other failures are only logged.
 */
package com.valvilia.counsellor.im.session.action;

import android.content.Intent;
import android.log.L;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valvirex.sdk.otf.ConnectNemoCallback;
import com.valvirex.sdk.otf.LoginResponseData;
import com.valvirex.sdk.otf.MakeCallResponse;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.view.XDialog;
import com.valvilia.counsellor.xylink.XyCallActivity;
import com.netease.nim.avchatkit.http.HttpClient;
import com.netease.nim.avchatkit.http.XyLinkBean;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 鱼视频
 */

public class XyLinkAction extends BaseAction {

    private NemoSDK nemoSDK;

    private String TAG = "XyLinkAction";

    private String mImRoomId;

    public XyLinkAction(String mImRoomId) {
        super(R.drawable.fish_room, R.string.input_panel_fish_call);
        // Fetched once at construction, so the login, call and recording steps all go through this
        // same instance.
        nemoSDK = NemoSDK.getInstance();
        this.mImRoomId = mImRoomId;
    }

    @Override
    public void onClick() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The layout is inflated without a parent and passed to XDialog, so the title and buttons
        // are looked up in this inflated view rather than in the activity.
        View modelCustorm = inflater.inflate(R.layout.join_avchat_dialog, null);
        XDialog mMyDialog = new XDialog(getActivity(), 0, 0, modelCustorm, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tvDialogTitle = (TextView)modelCustorm.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("是否发起在线视频会议?");
        TextView cancel = (TextView)modelCustorm.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView confirm = (TextView)modelCustorm.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mMyDialog.dismiss();
                loginExternalAccount();
            }
        });
    }

    private void loginExternalAccount(){
        try {
            // The stored int user id is turned into a string for the SDK. Only onSuccess continues
            // to addMultiVideo, while onFailed just logs the error code.
            nemoSDK.loginExternalAccount(SharedPreferenceModule.getInstance().getString("userName"),
                    String.valueOf(SharedPreferenceModule.getInstance().getInt("userId")),
                    new ConnectNemoCallback() {
                        @Override
                        public void onFailed(int i) {
                            Log.e(TAG, "匿名登录失败，错误码：" + i);
                        }

                        @Override
                        public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {
                            Log.i(TAG, "net detect onNetworkTopologyDetectionFinished 1");
                        }

                        @Override
                        public void onSuccess(LoginResponseData loginResponseData, boolean noDevice) {
                            Log.i(TAG, "匿名登录成功，号码为：" + loginResponseData);
                            addMultiVideo();
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown synchronously by the login call are printed here, and the flow
            // stops without any message to the user.
            e.printStackTrace();
        }
    }

    /**
     * 向NEMO云台发起视频会议
     */
    private void addMultiVideo() {
        // The request sends the stored token, this room id, the stored tName and the constant 2.
        // It runs on a new thread and delivers its result on the main thread, so the toast and
        // activity start below run directly.
        HttpClient.getInstance().service.addMultiVideo(SharedPreferenceModule.getInstance().getString("token"),
                mImRoomId, SharedPreferenceModule.getInstance().getString("tName"),
                2).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<XyLinkBean>() {
                    @Override
                    public void accept(@NonNull XyLinkBean release) throws Exception {

                        // A result of 1 means the response holds the meeting number, which is cast
                        // to String and used for both the call and the recording request.
                        if (release.getResult() == 1){
                            nemoSDK.makeCall((String)release.getResponse(),"",new MakeCallResponse() {
                                @Override
                                public void onCallSuccess() {
                                    L.i(TAG, "success go XyCallActivity");
                                    Intent videoIntent = new Intent(getActivity(), XyCallActivity.class);
                                    videoIntent.putExtra("number", (String)release.getResponse());
                                    // The call screen receives the same number and starts with
                                    // audio and video muted.
                                    videoIntent.putExtra("muteAudio", true);
                                    videoIntent.putExtra("muteVideo", true);
                                    getActivity().startActivity(videoIntent);
                                }

                                @Override
                                public void onCallFail(int code, String message) {
                                    // The failure is re-posted through a single-item Observable
                                    // onto the main thread, so the log and toast run there
                                    // whichever thread the SDK calls back on.
                                    Observable.just(0)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer integer) throws Exception {
                                                    Log.e(TAG, "makeCall failed, code: " + code + ", message: " + message);
                                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }
                            });

                            // 获取录制Url
                            nemoSDK.getRecordingUri((String)release.getResponse());
                        } else {
                            Toast.makeText(getActivity(), release.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network or parsing errors end here with a log entry only, and no toast
                        // is shown.
                        Log.e(TAG, "addMultiVideo failed", throwable);
                    }
                });
    }
}

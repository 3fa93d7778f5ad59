/*
 * Lists the entries of one task and opens an entry's IM team chat when the entry is tapped.
 * onCreate binds the views and calls initView, which reads the token and the extras set by launch
 * and then requests the list; each successful reply rebuilds the adapter and its item listeners.
 * Tapping an entry fetches its IM ids, stores them in fields and shared preferences, logs in
 * through NimUIKit and, on success, starts TeamMessageActivity. The new-game row opens
 * NewZTaskActivity, and any RESULT_OK coming back reloads the list.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.TaskDescRWAdapter;
import com.valvilia.counsellor.task.view.FinishRWDialog2;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends AppCompatActivity implements View.OnClickListener {

	private static final String TAG = "GameActivity";

	/**
	 * Static, so it is shared by every instance; it is passed unchanged to each
	 * TeamMessageActivity start and is not configured in this class.
	 */
	private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
	@BindView(R.id.tv_title_name)
	TextView tv_title_name;
	@BindView(R.id.ll_hint)
	LinearLayout ll_hint;
	@BindView(R.id.ll_new_game)
	LinearLayout ll_new_game;
	@BindView(R.id.rl_view)
	RecyclerView rl_view;
	/**
	 * Backing list of the adapter; reqRWList clears it and refills it from each reply, so item
	 * positions index into the latest reply.
	 */
	List<TaskRWList.ResponseBean> list;
	TaskDescRWAdapter taskDescRWAdapter;
	String token;
	int taskId;
	FinishRWDialog2 finishRWDialog;
	/**
	 * Holds the dataId of the last entry touched, set either by a child-view click or by a getTid
	 * reply, and is the id the close dialog sends.
	 */
	int rwId;
	/**
	 * Filled by the getTid reply and read by login; they stay null until an entry has been tapped
	 * and a reply with result 1 has arrived.
	 */
	String roomId, accId, imToken;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	/**
	 * Non-null only while a login is pending; onLoginDone resets it, which is how the cancel
	 * handler tells whether there is anything to abort.
	 */
	private AbortableFuture<LoginInfo> loginRequest;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		ButterKnife.bind(this, this);
		initView();
	}

	/**
	 * canNewRWid travels as the "canAdd" extra and decides whether the new-game row is shown;
	 * taskName is put in the intent but not read by this class.
	 */
	public static void launch(Context context, int taskId, String taskName, boolean canNewRWid) {
		Intent intent = new Intent();
		intent.putExtra("taskId", taskId);
		intent.putExtra("taskName", taskName);
		intent.putExtra("canAdd", canNewRWid);
		intent.setClass(context, GameActivity.class);
		context.startActivity(intent);
	}

	private void initView() {
		list = new ArrayList<>();
		// The token is read once here and reused for every request; a missing taskId extra becomes
		// 0.
		token = SharedPreferenceModule.getInstance().getString("token");
		taskId = getIntent().getIntExtra("taskId", 0);
		ll_new_game.setVisibility(getIntent().getBooleanExtra("canAdd", false) ? View.VISIBLE : View.GONE);
		LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
		layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
		rl_view.setLayoutManager(layoutManager2);
		iv_back.setOnClickListener(this);
		ll_new_game.setOnClickListener(this);
		reqRWList();
	}

	/**
	 * 获取任务列表
	 */
	private void reqRWList() {
		// The current adapter holds this same list, so clearing it and notifying first stops stale
		// rows from showing while the request runs.
		list.clear();
		if (taskDescRWAdapter != null) {
			taskDescRWAdapter.notifyDataSetChanged();
		}
		// The request runs on a new thread and its reply is handled on the main thread, which is
		// why the consumers can touch views directly.
		HttpClient.getInstance().service.missionList(token, taskId, 1)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<TaskRWList>() {
					@Override
					public void accept(@NonNull TaskRWList taskList) throws Exception {
						// Only a result of 1 fills the list and builds the adapter; any other
						// result just logs the message.
						if (taskList.getResult() == 1) {
							list.addAll(taskList.getResponse());
							// For example, an empty response leaves size 0, so ll_hint becomes
							// visible over the empty list.
							if (list != null && list.size() > 0) {
								ll_hint.setVisibility(View.GONE);
							} else {
								ll_hint.setVisibility(View.VISIBLE);
							}
							// A new adapter with new listeners is built on every successful reply
							// and replaces the previous one on the RecyclerView.
							taskDescRWAdapter = new TaskDescRWAdapter(list);
							taskDescRWAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
								@Override
								public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
									// A child-view click only records the entry's dataId in rwId
									// and in preferences; it does not open the chat.
									rwId = list.get(position).getDataId();
									SharedPreferenceModule.getInstance().setInt("rwId", rwId);
								}
							});
							taskDescRWAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
									// Requests the IM team of the tapped entry; the final position
									// is captured, so the reply reads the entry at that index of
									// list.
									HttpClient.getInstance().service.getTid(token, list.get(position).getDataId(), 2)
											.subscribeOn(Schedulers.newThread())
											.observeOn(AndroidSchedulers.mainThread())
											.subscribe(new Consumer<IMBean>() {
												@Override
												public void accept(@NonNull IMBean imBean) throws Exception {
													if (imBean.getResult() == 1) {
														roomId = imBean.getResponse().getTid();
														accId = imBean.getResponse().getAccId();
														// roomId, tName and groupType 2 are written to
														// preferences before login starts.
														SharedPreferenceModule.getInstance().setString("roomId", roomId);
														imToken = imBean.getResponse().getImToken();
														rwId = imBean.getResponse().getDataId();
														SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
														SharedPreferenceModule.getInstance().setInt("groupType", 2);
														L.v(TAG, "获取id==" + roomId + "===" + accId);
														// The entry's dataId becomes the task id handed to
														// TeamMessageActivity, and true marks it as a child
														// task.
														login(list.get(position).getDataId(), true);
													}
													L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
												}
											}, new Consumer<Throwable>() {
												@Override
												public void accept(@NonNull Throwable throwable) throws Exception {
													L.v(TAG, "获取讨论组对应im群组id失败");
													CustomizedUtil.showToast("获取讨论组对应im群组id失败");
												}
											});

								}
							});
							rl_view.setAdapter(taskDescRWAdapter);
						}
						L.v(TAG, "请求任务列表" + taskList.getMessage() + "===" + taskList.getResult());
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(@NonNull Throwable throwable) throws Exception {
						L.v(TAG, "请求任务列表失败" + throwable);
						CustomizedUtil.showToast("请求任务列表失败");
					}
				});
	}

	/**
	 * 关闭任务的弹窗
	 */
	private void showFinishDialog() {
		// A new dialog is built on each call; confirming closes the entry in rwId, reloads the
		// list when the result is 1, and dismisses the dialog after either a reply or an error.
		finishRWDialog = new FinishRWDialog2(this);
		finishRWDialog.setOnFinishRWListener(new FinishRWDialog2.OnFinishRWListener() {
			@Override
			public void finishRW() {
				HttpClient.getInstance().service.closeRW(token, rwId)
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<Release>() {
							@Override
							public void accept(@NonNull Release release) throws Exception {
								if (release.getResult() == 1) {
									reqRWList();
								}
								// The server's message is shown whether or not the close
								// succeeded.
								CustomizedUtil.showToast(release.getMessage());
								finishRWDialog.dismiss();
								L.v(TAG, "关闭" + release.getMessage() + "===" + release.getResult());
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(@NonNull Throwable throwable) throws Exception {
								L.v(TAG, "关闭失败" + throwable);
								CustomizedUtil.showToast("关闭失败" + throwable);
								finishRWDialog.dismiss();
							}
						});
			}
		});
		finishRWDialog.show();
	}

	/**
	 * The arguments are copied into finals for the anonymous callback; this local taskId hides the
	 * field of the same name.
	 */
	private void login(int tId, boolean joinActivity) {
		final int taskId = tId;
		final boolean isChildTask = joinActivity;
		// The progress dialog can be cancelled but not by touching outside it; cancelling aborts
		// the pending login and runs the same cleanup as a finished one.
		DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (loginRequest != null) {
					loginRequest.abort();
					onLoginDone();
				}
			}
		}).setCanceledOnTouchOutside(false);
		// Logs in with the accId and imToken taken from the last getTid reply.
		loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo param) {
				// On success the account is recorded, the team chat for roomId is opened, and
				// showType 2 is stored.
				onLoginDone();
				DemoCache.setAccount(accId);
				TeamMessageActivity.start(GameActivity.this, taskId, roomId, isChildTask, true, commonTeamSessionCustomization, null, null);
				SharedPreferenceModule.getInstance().setInt("showType", 2);
			}

			@Override
			public void onFailed(int code) {
				onLoginDone();

				// Codes 302 and 404 show the fixed login_failed text; any other code is shown with
				// its number and the accId is logged.
				if (code == 302 || code == 404) {
					CustomizedUtil.showToast(R.string.login_failed);
				} else {
					CustomizedUtil.showToast("登录失败: " + code);
					L.v(TAG, "讨论组accid为" + accId);
				}
			}

			@Override
			public void onException(Throwable exception) {
				CustomizedUtil.showToast(R.string.login_exception);
				onLoginDone();
			}
		});
	}

	/**
	 * Every login outcome, and a cancel during a pending login, ends here: the request reference
	 * is dropped and the progress dialog is closed.
	 */
	private void onLoginDone() {
		loginRequest = null;
		DialogMaker.dismissProgressDialog();
		NIMClient.getService(MsgService.class).getTotalUnreadCount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_new_game:
				// Reads taskId from the intent again and uses request code 2000; the answer
				// arrives in onActivityResult.
				NewZTaskActivity.launch(GameActivity.this, getIntent().getIntExtra("taskId", 0), true, 2000);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so a RESULT_OK from any activity started here reloads
		// the list.
		if (resultCode == RESULT_OK) {
			reqRWList();
		}

	}
}

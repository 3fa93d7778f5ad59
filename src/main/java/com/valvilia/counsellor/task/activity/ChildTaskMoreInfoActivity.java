/*
 * Shows the detail page of one sub-task, identified by the "taskId" intent extra, and routes to
 * related screens. onCreate binds the views and wires the click handlers, then reqTaskInfo fetches
 * the sub-task detail on a background thread and fills in the names, notice, section states,
 * status bar and member strip on the main thread. That response also sets fields such as
 * fatherTaskId, dataId, collectId, isEdit and missionStatus, which onClick reads later, so a tap
 * made before the response arrives sees their defaults (0 or null). onClick opens sub-task or
 * parent-task screens, toggles the collection star, and for statistics fetches a team id, logs in
 * to the NIM SDK and then opens the team chat. Any screen that returns RESULT_OK causes the detail
 * to be reloaded.
 */
package com.valvilia.counsellor.task.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.entity.TaskRWDesc;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ChildTaskMemberAdapter;
import com.valvilia.counsellor.task.view.FinishRWDialog;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.view.MyRecyclerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen handles its own clicks. Fields filled by the detail response are shared with onClick,
 * and fields filled by the team lookup are shared with login.
 */
public class ChildTaskMoreInfoActivity extends AppCompatActivity implements View.OnClickListener {
	private ImageView ivBack;
	private TextView tvBasicInfo;
	private TextView tvDatabaseCount;
	private TextView tvChatRecord;
	private TextView tvAchievementCount;
	private TextView tvVote;
	/**
	 * Set from the detail response and replaced after a successful add; delCollect sends it when
	 * the star is cleared.
	 */
	String collectId;
	/**
	 * Holds the parent task id from the detail response, the same value as fatherTaskId; it is
	 * used for the team lookup and the chat login.
	 */
	int dataId;
	private LinearLayout llDatabase;
	private LinearLayout llAchievement;
	private TextView tv_upload_view_count;
	private LinearLayout ll_upload_view;
	@BindView(R.id.btn_add_member)
	TextView btn_add_member;
	String managerName;
	@BindView(R.id.tv_add_member)
	TextView tv_add_member;
	@BindView(R.id.tv_delete)
	TextView tv_delete;
	@BindView(R.id.ib_update_name)
	ImageButton ib_update_name;
	@BindView(R.id.ll_update_notice)
	LinearLayout ll_update_notice;
	@BindView(R.id.iv_collection)
	ImageView iv_collection;
	@BindView(R.id.ll_statistics)
	LinearLayout ll_statistics;
	@BindView(R.id.tv_notice)
	TextView tv_notice;
	@BindView(R.id.tv_manager_name)
	TextView tv_manager_name;
	@BindView(R.id.tv_task_name)
	TextView tv_task_name;
	@BindView(R.id.tv_super_task)
	TextView tv_super_task;
	@BindView(R.id.tv_status0)
	TextView tv_status0;
	@BindView(R.id.tv_status12)
	TextView tv_status12;
	@BindView(R.id.tv_status3)
	TextView tv_status3;
	@BindView(R.id.brl_member)
	MyRecyclerView brl_member;
	@BindView(R.id.edit_task)
	LinearLayout edit_task;
	@BindView(R.id.tv_info)
	TextView tv_info;
	/**
	 * Set only in the detail response, as the string form of the "taskId" extra; addCollectTask
	 * sends it, and the edit entry parses it back to an int.
	 */
	String subTaskId;
	String subTaskName;
	private boolean isGame;

	private String mTaskName;
	private String mNotice;
	/**
	 * Parent task id from the detail response. Until that response arrives it is 0, so
	 * parent-level screens opened early receive 0.
	 */
	private int fatherTaskId;
	private String fatherTaskName;

	/**
	 * One instance is created once for the class and is shared by every instance of this screen;
	 * it is passed to TeamMessageActivity.start.
	 */
	private static SessionCustomization commonTeamSessionCustomization = null;
	static {
		commonTeamSessionCustomization = new SessionCustomization();
	}


	/**
	 * roomId, imToken and accId are filled by the team lookup in onClick and read by login and its
	 * success callback.
	 */
	String roomId;
	String imToken;
	FinishRWDialog finishTaskDialog;
	String accId;

	/**
	 * Holds the pending login. It is non-null only while a login is in flight, and onLoginDone
	 * clears it.
	 */
	private AbortableFuture<LoginInfo> loginRequest;

	/**
	 * Rebuilt on each successful detail response; row 0 is always the manager.
	 */
	List<TaskRWDesc.ResponseBean.ExpertInfoListBean> memberList;
	/**
	 * memberCheckList and mHelperList are sent as Serializable extras to the member picker, delete
	 * and helper screens.
	 */
	private List<SplList.ResponseBean> memberCheckList = new ArrayList<>();
	private List<TaskInfo.ResponseBean.AcadListBean> mHelperList = new ArrayList<>();
	/**
	 * A value of 1 shows the edit entry. Together with missionStatus below 2, it also gates the
	 * add, delete and rename controls and the viewpoint add entry.
	 */
	int isEdit;
	/**
	 * Drives the three-step status bar; values 0, 1 and 2 light one, two or three steps.
	 */
	int missionStatus;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_child_more_info);
		// Binding must follow setContentView so the @BindView fields are resolved before the
		// listeners below are attached to them.
		ButterKnife.bind(this,this);
		ivBack = findViewById(R.id.iv_back);
		ivBack.setOnClickListener(this);
		// Read once here and forwarded to the basic-info and helper screens.
		isGame = getIntent().getBooleanExtra("isGame", false);
		tvBasicInfo = findViewById(R.id.tv_basic_info);
		tvBasicInfo.setOnClickListener(this);
		tvDatabaseCount = findViewById(R.id.tv_database_count);
		llDatabase = findViewById(R.id.ll_database);
		llDatabase.setOnClickListener(this);
		tvChatRecord = findViewById(R.id.tv_chat_record);
		tvChatRecord.setOnClickListener(this);
		tvAchievementCount = findViewById(R.id.tv_achievement_count);
		llAchievement = findViewById(R.id.ll_achievement);
		llAchievement.setOnClickListener(this);
		tvVote = findViewById(R.id.tv_vote);
		tvVote.setOnClickListener(this);
		tv_upload_view_count = findViewById(R.id.tv_upload_view_count);
		ll_upload_view = findViewById(R.id.ll_upload_view);
		ll_upload_view.setOnClickListener(this);
		findViewById(R.id.tv_child_task).setOnClickListener(this);
		// this sub-topic's own viewpoints (its add entry opens NewChildViewsActivity)
		findViewById(R.id.tv_child_views).setOnClickListener(v -> ChildViewPointActivity.launch(this, getIntent().getIntExtra("taskId", 0), "观点", isEdit == 1 && missionStatus < 2));
		btn_add_member.setOnClickListener(this);
		tv_add_member.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		ib_update_name.setOnClickListener(this);
		ll_update_notice.setOnClickListener(this);
		// The member strip scrolls horizontally, with nested scrolling turned off so it does not
		// take part in the parent's nested scroll.
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		brl_member.setLayoutManager(manager);
		brl_member.setNestedScrollingEnabled(false);
		iv_collection.setOnClickListener(this);
		ll_statistics.setOnClickListener(this);
		edit_task.setOnClickListener(this);
		tv_info.setOnClickListener(this);

		// First load; onActivityResult calls it again on RESULT_OK.
		reqTaskInfo();
	}

	/**
	 * Requests missionDetail with the stored token and the "taskId" extra. The work runs on a new
	 * thread and the result is handled on the main thread. Only result 1 changes the screen; other
	 * results and errors leave it as it was.
	 */
	private void reqTaskInfo() {
		HttpClient.getInstance().service
				.missionDetail(SharedPreferenceModule.getInstance().getString("token"), getIntent().getIntExtra("taskId", 0))
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<TaskRWDesc>() {
					@Override
					public void accept(TaskRWDesc taskRWDesc) throws Exception {
						if (taskRWDesc.getResult() == 1) {
							isEdit = taskRWDesc.getResponse().getSubTaskMangerInfo().getIsEdit();
							fatherTaskId = taskRWDesc.getResponse().getSubTaskMangerInfo().getTaskId();

							// Taken from the intent extra rather than the response, so it matches
							// the id used for the request.
							subTaskId = String.valueOf(getIntent().getIntExtra("taskId", 0));
							subTaskName = taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionName();
							fatherTaskName = taskRWDesc.getResponse().getSubTaskMangerInfo().getTaskName();
							iv_collection.setSelected(taskRWDesc.getResponse().getSubTaskMangerInfo().getIsCollect() == 1);
							mTaskName = taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionName();
							mNotice = taskRWDesc.getResponse().getSubTaskMangerInfo().getSubNotice();
							dataId = taskRWDesc.getResponse().getSubTaskMangerInfo().getTaskId();
							collectId = String.valueOf(taskRWDesc.getResponse().getSubTaskMangerInfo().getCollectId());
							tv_task_name.setText(mTaskName);
							if (isEdit == 1) {
								edit_task.setVisibility(View.VISIBLE);
							}

							// When a count is zero, the section shows the placeholder text and is
							// disabled, so taps on it never reach onClick. A non-zero count
							// re-enables it after a reload.
							if (taskRWDesc.getResponse().getSubTaskMangerInfo().getReferenceCount() == 0) {
								tvDatabaseCount.setText("空");
								llDatabase.setEnabled(false);
							} else {
								llDatabase.setEnabled(true);
							}
							if (taskRWDesc.getResponse().getSubTaskMangerInfo().getResultCount() == 0) {
								tvAchievementCount.setText("空");
								llAchievement.setEnabled(false);
							} else {
								llAchievement.setEnabled(true);
							}
							if (taskRWDesc.getResponse().getSubTaskMangerInfo().getPointCount() == 0) {
								tv_upload_view_count.setText("空");
								ll_upload_view.setEnabled(false);
							} else {
								ll_upload_view.setEnabled(true);
							}
							// TextUtils.isEmpty treats both null and "" as no notice, which shows
							// the placeholder in the lighter grey.
							if (!TextUtils.isEmpty(mNotice)) {
								tv_notice.setText(mNotice);
								tv_notice.setTextColor(getResources().getColor(R.color.color_black_333333));
							} else {
								tv_notice.setText("暂无公告");
								tv_notice.setTextColor(getResources().getColor(R.color.color_666666));
							}
							tv_super_task.setText(taskRWDesc.getResponse().getSubTaskMangerInfo().getTaskName());

							// The count comes from getMembersNum, not from the size of the member
							// strip built below.
							tv_add_member.setText("共" + taskRWDesc.getResponse().getMembersNum() + "人");
							if (taskRWDesc.getResponse().getSubTaskMangerInfo().getIsCollect() == 0) {
								iv_collection.setSelected(false);
							}
							else {
								iv_collection.setSelected(true);
							}
							missionStatus = taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionStatus();
							// Example: with missionStatus 1, the first two steps get task_status
							// and the third stays grey. A value outside 0..2 leaves the
							// backgrounds untouched.
							switch (missionStatus) {
								case 0:
									tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
									tv_status12.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
									tv_status3.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
									break;
								case 1:
									tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
									tv_status12.setBackground(getResources().getDrawable(R.drawable.task_status));
									tv_status3.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
									break;
								case 2:
									tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
									tv_status12.setBackground(getResources().getDrawable(R.drawable.task_status));
									tv_status3.setBackground(getResources().getDrawable(R.drawable.task_status));
									break;
								default:
									break;
							}
							// Both conditions are needed. For example, missionStatus 2 with isEdit
							// 1 hides add, delete and rename.
							if (missionStatus < 2 && isEdit == 1) {
								btn_add_member.setVisibility(View.VISIBLE);
								tv_delete.setVisibility(View.VISIBLE);
								ib_update_name.setVisibility(View.VISIBLE);
							} else {
								btn_add_member.setVisibility(View.GONE);
								tv_delete.setVisibility(View.GONE);
								ib_update_name.setVisibility(View.GONE);
							}
							// The strip is built in order: a manager row, then the task creator,
							// then the acad list, then the expert list.
							if (memberList != null && !memberList.isEmpty())
								memberList.clear();
							memberList = new ArrayList<>();
							// The manager row is built from the user's portrait and name only.
							TaskRWDesc.ResponseBean.ExpertInfoListBean managerBean = new TaskRWDesc.ResponseBean.ExpertInfoListBean();
							managerBean.setPortrait(taskRWDesc.getResponse().getUser().getPortrait());
							managerBean.setExpertName(taskRWDesc.getResponse().getUser().getName());
							memberList.add(0, managerBean);

							managerName = taskRWDesc.getResponse().getUser().getName();
							tv_manager_name.setText(managerName);
							// The creator is added only when it is present and has a non-zero
							// dataId.
							if (taskRWDesc.getResponse().getTaskCreateUser() != null && taskRWDesc.getResponse().getTaskCreateUser().getDataId() != 0)
							memberList.add(taskRWDesc.getResponse().getTaskCreateUser());
							memberList.addAll(taskRWDesc.getResponse().getAcadList());
							memberList.addAll(taskRWDesc.getResponse().getExpertInfoList());

							// A new adapter replaces the old one on every reload.
							ChildTaskMemberAdapter memberAdapter = new ChildTaskMemberAdapter(memberList);
							brl_member.setAdapter(memberAdapter);
							memberAdapter.notifyDataSetChanged();
						}

					}
				}, new Consumer<Throwable>() {
					// A failed request leaves the current view unchanged.
					@Override
					public void accept(Throwable throwable) throws Exception {

					}
				});
	}

	@Override
	public void onClick(View view) {
		// Sub-task screens receive the "taskId" extra, and parent-level screens receive
		// fatherTaskId.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_child_task:
				ZTaskActivity.launch(this, fatherTaskId, fatherTaskName, false);
				break;
			case R.id.tv_basic_info:
				ChildTaskBasicnfoActivity.launch(this,getIntent().getIntExtra("taskId", 0),false,isGame);
				break;
			case R.id.ll_database:
				// The database and viewpoint sections open at the parent-task level with
				// fatherTaskId and an empty or fixed label.
				DatabaseActivity.launch(this, fatherTaskId, "", false);
				break;
			case R.id.ll_achievement:
				AchievementActivity.launch(this, getIntent().getIntExtra("taskId", 0), fatherTaskId,false, true);
				break;
			case R.id.tv_chat_record:
				ChatRecordActivity.launch(this,getIntent().getIntExtra("taskId", 0),true);

				break;
			case R.id.tv_vote:
				VoteActivity.launch(this,getIntent().getIntExtra("taskId", 0),fatherTaskName,false,"");
				break;
			case R.id.ll_upload_view:
				ViewPointActivity.launch(this, fatherTaskId, "观点", false);
				break;
			// Started for a result with code 2000, so a RESULT_OK return reloads the detail.
			case R.id.btn_add_member:
				Intent intent = new Intent(this, CheckZTaskMemberActivity.class);
				intent.putExtra("memberList", (Serializable) memberCheckList);
				intent.putExtra("fromChildMore", true);
				intent.putExtra("type", 2);
				intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
				startActivityForResult(intent, 2000);
				break;
			// Started without a result, so returning from the helper screen does not reload.
			case R.id.tv_add_member:
				Intent intent1 = new Intent(this, CheckChildHelperActivity.class);
				intent1.putExtra("helperList", (Serializable) mHelperList);
				intent1.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
				intent1.putExtra("type", 1);
				intent1.putExtra("isGame", isGame);
				startActivity(intent1);
				break;
			case R.id.tv_delete:
				// The delete screen gets the parent id as "taskId" and the sub-task id as
				// "missionId".
				Intent intent2 = new Intent(this, DeleteChildMemberActivity.class);
				intent2.putExtra("memberList", (Serializable) memberCheckList);
				intent2.putExtra("type", 2);
				intent2.putExtra("taskId", fatherTaskId);
				intent2.putExtra("missionId", getIntent().getIntExtra("taskId", 0));
				startActivityForResult(intent2, 2000);
				break;
			case R.id.edit_task:
				// Parses subTaskId back to an int; it holds the same value as the "taskId" extra
				// once the detail has loaded.
				ManagerChildTaskInfoActivity.launch(this, Integer.parseInt(subTaskId), fatherTaskId);
				break;
			case R.id.tv_info:
				TaskBasicnfoActivity.launch(this,fatherTaskId,false);
				break;
			case R.id.ib_update_name:
				// The name and notice edits open the same screen. The name edit passes mTaskName
				// with 0 and the notice edit passes mNotice with 1, both with request code 2000.
				UpdateChildTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName, 0, false, 2000);
				break;
			case R.id.ll_update_notice:
				UpdateChildTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0), mNotice, 1, false, 2000);
				break;
			case R.id.iv_collection:
				// The star is flipped before the request and is restored if the call fails. A
				// removal uses the collectId from the detail response or from the last successful
				// add.
				if (iv_collection.isSelected()) {
					iv_collection.setSelected(false);
					HttpClient.getInstance().service
							.delCollect(SharedPreferenceModule.getInstance().getString("token"), collectId)
							.subscribeOn(Schedulers.newThread())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<Release>() {
								// The success response is not inspected, so the star stays cleared
								// whatever result it carries.
								@Override
								public void accept(Release release) throws Exception {

								}
							}, new Consumer<Throwable>() {
								@Override
								public void accept(Throwable throwable) throws Exception {
									iv_collection.setSelected(true);
									CustomizedUtil.showToast("操作失败");
								}
							});
				} else {
					iv_collection.setSelected(true);

					HttpClient.getInstance().service
							.addCollectTask(SharedPreferenceModule.getInstance().getString("token"), 5, null, null, subTaskId, subTaskName, 0, 0)
							.subscribeOn(Schedulers.newThread())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<SendPrivateBean>() {
								@Override
								public void accept(SendPrivateBean sendPrivateBean) throws Exception {
									if (sendPrivateBean.getResult() == 1) {
										// collectId is replaced only on result 1; otherwise the
										// star goes back to not-collected.
										collectId = String.valueOf(sendPrivateBean.getResponse());
									} else {
										iv_collection.setSelected(false);
										CustomizedUtil.showToast(sendPrivateBean.getMessage());
									}
								}
							}, new Consumer<Throwable>() {
								@Override
								public void accept(Throwable throwable) throws Exception {
									iv_collection.setSelected(false);
									CustomizedUtil.showToast("操作失败");
								}
							});
				}
				break;

			case R.id.ll_statistics:
				// Looks up the team for dataId. Only result 1 stores roomId and tName in shared
				// preferences, keeps accId and imToken, and then calls login.
				HttpClient.getInstance().service
						.getTid(SharedPreferenceModule.getInstance().getString("token"), dataId, 1)
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<IMBean>() {
							@Override
							public void accept(@io.reactivex.annotations.NonNull IMBean imBean) throws Exception {
								if (imBean.getResult() == 1) {
									roomId = imBean.getResponse().getTid();
									accId = imBean.getResponse().getAccId();
									SharedPreferenceModule.getInstance().setString("roomId", roomId);
									imToken = imBean.getResponse().getImToken();
									SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
									login(dataId);
								}
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
								CustomizedUtil.showToast("获取群聊失败");
							}
						});
				break;
			default:
				break;
		}
	}
	/**
	 * Runs on every login outcome and on cancel. It drops the pending request and closes the
	 * progress dialog.
	 */
	private void onLoginDone() {
		loginRequest = null;
		DialogMaker.dismissProgressDialog();
	}
	/**
	 * Shows a cancellable progress dialog that cannot be closed by touching outside. Cancelling
	 * aborts the pending login if there is one. The future from NimUIKit.login is kept in
	 * loginRequest for that purpose.
	 */
	private void login(final int taskId) {
		DialogMaker.showProgressDialog(this, null, null, true,
				new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// The null check skips the abort when a callback has already finished and
						// cleared the request.
						if (loginRequest != null) {
							loginRequest.abort();
							onLoginDone();
						}
					}
				}).setCanceledOnTouchOutside(false);

		// 使用服务器返回的云信帐号和token登录，成功后进入群聊。
		loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo param) {
				onLoginDone();
				DemoCache.setAccount(accId);
				// The chat opens with the parent task id and the stored roomId, and both display
				// types are saved as 2 after it starts.
				TeamMessageActivity.start(ChildTaskMoreInfoActivity.this, taskId, roomId, commonTeamSessionCustomization, null,null);
				SharedPreferenceModule.getInstance().setInt("groupType", 2);
				SharedPreferenceModule.getInstance().setInt("showType", 2);
			}

			@Override
			public void onFailed(int code) {
				onLoginDone();
				// Codes 302 and 404 show the resource message; any other code is appended to the
				// text, so a 500 code ends the toast with "500".
				if (code == 302 || code == 404) {
					CustomizedUtil.showToast(R.string.login_failed);
				} else {
					CustomizedUtil.showToast("登录失败: " + code);
				}
			}

			@Override
			public void onException(Throwable exception) {
				CustomizedUtil.showToast(R.string.login_exception);
				onLoginDone();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			reqTaskInfo();
		}
	}
}

/*
 * Declares the Retrofit service that maps each server endpoint of the counsellor client to a Java
 * method. The path in each @POST is resolved against the base URL of whatever Retrofit instance
 * builds the proxy, and the annotated arguments become the request body. Almost every method is a
 * form post whose first field is the session token. The two file uploads instead pass a prebuilt
 * RequestBody, and the login and auth-code calls send credentials or a mobile number. Methods
 * returning Flowable send their request once per subscription and need an RxJava call adapter on
 * that Retrofit instance. Methods returning Call stay idle until execute or enqueue. Several
 * endpoints are reached through overloads or sibling methods that differ only in the fields they
 * send or in the bean the same JSON is read into.
 */
package com.valvilia.counsellor.http;

import com.valvilia.counsellor.entity.AchiBean2;
import com.valvilia.counsellor.entity.AchievementBean;
import com.valvilia.counsellor.entity.ApplyMsgList;
import com.valvilia.counsellor.entity.CGProBean;
import com.valvilia.counsellor.entity.CertificateBean;
import com.valvilia.counsellor.entity.ChatMembers;
import com.valvilia.counsellor.entity.ChatRecordByMember;
import com.valvilia.counsellor.entity.CollectionBean;
import com.valvilia.counsellor.entity.CollectionNumber;
import com.valvilia.counsellor.entity.Counselor6;
import com.valvilia.counsellor.entity.CounselorBean;
import com.valvilia.counsellor.entity.CounselorBean2;
import com.valvilia.counsellor.entity.CounselorBean3;
import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.entity.CreateRw;
import com.valvilia.counsellor.entity.DiscoverSplBean;
import com.valvilia.counsellor.entity.EvaluateBean;
import com.valvilia.counsellor.entity.GroupCollection;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.IMFileBean;
import com.valvilia.counsellor.entity.IMGroup;
import com.valvilia.counsellor.entity.IMUser;
import com.valvilia.counsellor.entity.ImGroupBean;
import com.valvilia.counsellor.entity.InviteBean;
import com.valvilia.counsellor.entity.JoinTaskBean;
import com.valvilia.counsellor.entity.MaterialBean;
import com.valvilia.counsellor.entity.MaterialPieBean;
import com.valvilia.counsellor.entity.MeetingViewAuth;
import com.valvilia.counsellor.entity.MessageBean;
import com.valvilia.counsellor.entity.MsgStatus;
import com.valvilia.counsellor.entity.MultiVideoList;
import com.valvilia.counsellor.entity.NewTaskBean;
import com.valvilia.counsellor.entity.OutSideExpertsBean;
import com.valvilia.counsellor.entity.PageBean;
import com.valvilia.counsellor.entity.PersonMsgBean;
import com.valvilia.counsellor.entity.PolicyElements;
import com.valvilia.counsellor.entity.PrivateMessage;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.ResLib;
import com.valvilia.counsellor.entity.ResLib2;
import com.valvilia.counsellor.entity.Review;
import com.valvilia.counsellor.entity.ScoreBean;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.entity.SplBean;
import com.valvilia.counsellor.entity.SplDescTaskBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.SplList2;
import com.valvilia.counsellor.entity.StringRelease;
import com.valvilia.counsellor.entity.SystemMessageBean;
import com.valvilia.counsellor.entity.TBean;
import com.valvilia.counsellor.entity.Task;
import com.valvilia.counsellor.entity.TaskDay;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.entity.TaskJudgements;
import com.valvilia.counsellor.entity.TaskMessageBean;
import com.valvilia.counsellor.entity.TaskMonth;
import com.valvilia.counsellor.entity.TaskRWDesc;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.entity.TaskResource;
import com.valvilia.counsellor.entity.TaskSimplelist;
import com.valvilia.counsellor.entity.TaskStatistics;
import com.valvilia.counsellor.entity.TeamMsgByTid;
import com.valvilia.counsellor.entity.TeamPicVideo;
import com.valvilia.counsellor.entity.TenderHistory;
import com.valvilia.counsellor.entity.TendersApplierListBean;
import com.valvilia.counsellor.entity.TendersListBean;
import com.valvilia.counsellor.entity.UBean;
import com.valvilia.counsellor.entity.UpBean;
import com.valvilia.counsellor.entity.User;
import com.valvilia.counsellor.entity.User2;
import com.valvilia.counsellor.entity.ViewPointBean;
import com.valvilia.counsellor.entity.ViewsMemberBean;
import com.valvilia.counsellor.entity.VoteDeBean;
import com.valvilia.counsellor.entity.VoteListBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestAPI {

    /**
     * Sends the body exactly as the caller built it, with the body's own content type. This method
     * adds no token field, so anything the server needs, the token included, has to be inside that
     * body already.
     */
    @POST("taskResult/addResultFile")
    Flowable<UpBean> addResultFile(
            @Body RequestBody requestBody
    );

    /**
     * The Java name and the path differ, and the path string is what decides the endpoint. Like
     * addResultFile, it takes a fully built body, but it reads the reply as a Release status
     * instead of an UpBean.
     */
    @POST("taskReference/addRefFile")
    Flowable<Release> uploadRefFile(
            @Body RequestBody requestBody
    );

    /**
     * Has no token field, because this is where a session starts. The username and password travel
     * form-encoded in the POST body, not in the URL. The reply is read into the same User bean as
     * loginByMobileCode.
     */
    @FormUrlEncoded
    @POST("users/login")
    Flowable<User> userLogin(
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * The second way to obtain a User without a token. It sends a mobile number and an authCode,
     * and sendAuthCode is the call in this interface that asks for such a code.
     */
    @FormUrlEncoded
    @POST("users/loginByMobileCode")
    Flowable<User> loginByMobileCode(
            @Field("mobile") String mobile,
            @Field("authCode") String authCode
    );

    /**
     * Sends only the mobile number and an int type, with no token, so it can run before any login.
     * The int is posted as its decimal text, and the reply is just a Release status.
     */
    @FormUrlEncoded
    @POST("users/sendAuthCode")
    Flowable<Release> sendAuthCode(
            @Field("mobile") String mobile,
            @Field("type") int type
    );

    /**
     * Posts nothing but the token and reads back a User2. A stored token can therefore be turned
     * back into user data without sending the username and password again.
     */
    @FormUrlEncoded
    @POST("users/tokentouser")
    Flowable<User2> reqTokenUser(
            @Field("token") String token
    );

    /**
     * Also yields a User2, but for the user chosen by userId together with type. Here userId is a
     * String, while most ids in this interface are int; both kinds reach the server as plain text.
     */
    @FormUrlEncoded
    @POST("users/userIdAndType")
    Flowable<User2> userIdAndType(
            @Field("token") String token,
            @Field("userId") String userId,
            @Field("type") int type
    );

    /**
     * Has exactly the same three fields and TeamPicVideo result as getTeamPicVideoByGroup; only
     * the path differs. A change to TeamPicVideo therefore changes how both replies are parsed.
     */
    @FormUrlEncoded
    @POST("tasks/getTeamFileByGroup")
    Flowable<TeamPicVideo> getTeamFileByGroup(
            @Field("token") String token,
            @Field("taskId") int taskId,
            @Field("flag") int flag
    );

    /**
     * Same parameter list and bean as getTeamFileByGroup. Each endpoint reads the int flag on its
     * own, and the flag is sent unchanged.
     */
    @FormUrlEncoded
    @POST("tasks/getTeamPicVideoByGroup")
    Flowable<TeamPicVideo> getTeamPicVideoByGroup(
            @Field("token") String token,
            @Field("taskId") int taskId,
            @Field("flag") int flag
    );

    /**
     * If keyword is null, Retrofit leaves that key out of the form instead of sending an empty
     * value. The int fields taskId and flag cannot be null, so they are always present.
     */
    @FormUrlEncoded
    @POST("tasks/queryMsgByTid")
    Flowable<TeamMsgByTid> queryMsgByTid(
            @Field("token") String token,
            @Field("taskId") int taskId,
            @Field("keyword") String keyword,
            @Field("flag") int flag
    );

    /**
     * A token-only call read into TBean. With the usual RxJava2 adapter, the Flowable emits one
     * item and completes, or signals an error when the response is not successful.
     */
    @FormUrlEncoded
    @POST("users/statistical")
    Flowable<TBean> statistical(
            @Field("token") String token
    );

    /**
     * Sibling of statistical on a different path, decoded into UBean instead of TBean, so the two
     * results cannot be swapped.
     */
    @FormUrlEncoded
    @POST("users/statisticalUser")
    Flowable<UBean> statisticalUser(
            @Field("token") String token
    );

    /**
     * Casts a vote on the vote named by voteId. voteType and voteContent travel together, the
     * content as free text, and the reply carries only a Release status.
     */
    @FormUrlEncoded
    @POST("taskVoteInfo/toVote")
    Flowable<Release> toVote(
            @Field("token") String token,
            @Field("voteId") int voteId,
            @Field("voteType") int voteType,
            @Field("voteContent") String voteContent
    );

    /**
     * Creates a vote. voteContents is a single String, so a set of options has to be joined into
     * one value before the call. endDate and voteState are sent as text with no formatting applied
     * here.
     */
    @FormUrlEncoded
    @POST("taskVoteInfo/voteInfoAdd")
    Flowable<Release> voteInfoAdd(
            @Field("token") String token,
            @Field("voteContents") String voteContents,
            @Field("endDate") String endDate,
            @Field("type") int type,
            @Field("category") String category,
            @Field("voteName") String voteName,
            @Field("taskId") int taskId,
            @Field("voteState") String voteState
    );

    /**
     * Fetches one vote by its int id into VoteDeBean, the bean for a single vote's detail rather
     * than a page of votes.
     */
    @FormUrlEncoded
    @POST("taskVoteInfo/voteInfoDetail")
    Flowable<VoteDeBean> voteInfoDetail(
            @Field("token") String token,
            @Field("voteId") int voteId
    );

    /**
     * The first of three methods on the voteInfoList path. This one filters only by an int taskId
     * and a page index.
     */
    @FormUrlEncoded
    @POST("taskVoteInfo/voteInfoList")
    Flowable<VoteListBean> voteInfoList(
            @Field("token") String token,
            @Field("taskId") int taskId,
            @Field("pageindex") int pageindex
    );

    /**
     * Same endpoint as voteInfoList, but taskId is a String and two filters, owner and myVoteType,
     * are added. Passing null for taskId or myVoteType removes those keys from the form, which is
     * the only way to send this request without a taskId key.
     */
    @FormUrlEncoded
    @POST("taskVoteInfo/voteInfoList")
    Flowable<VoteListBean> voteInfoList2(
            @Field("token") String token,
            @Field("taskId") String taskId,
            @Field("pageindex") int pageindex,
            @Field("owner") int owner,
            @Field("myVoteType") String myVoteType
    );

    /**
     * Searches by voteName and sends no taskId key at all. owner is an int, so it is always
     * included, even when the caller means "no filter".
     */
    @FormUrlEncoded
    @POST("taskVoteInfo/voteInfoList")
    Flowable<VoteListBean> voteInfoListSearch(
            @Field("token") String token,
            @Field("voteName") String voteName,
            @Field("pageindex") int pageindex,
            @Field("owner") int owner
    );

    /**
     * Pages the chat records of one member inside a task. imUserId is a String account id, unlike
     * the int task id, and pageindex is forwarded unchanged.
     */
    @FormUrlEncoded
    @POST("tasks/getTeamRecordsByMembers")
    Flowable<ChatRecordByMember> getTeamRecordsByMembers(
            @Field("token") String token,
            @Field("taskId") int taskId,
            @Field("imUserId") String imUserId,
            @Field("flag") int flag,
            @Field("pageindex") int pageindex
    );

    /**
     * Two overloads share this path, and Java chooses between them by signature. This
     * three-argument (String, int, int) form changes only subRtype.
     */
    @FormUrlEncoded
    @POST("missions/updateSubTaskInfo")
    Flowable<Release> updateSubTaskInfo(
            @Field("token") String token,
            @Field("subTaskId") int subTaskId,
            @Field("subRtype") int subRtype
    );

    /**
     * This six-argument overload edits the descriptive fields of a sub task and sends no subRtype
     * key. On the wire, the two overloads differ only in which keys appear, and null strings are
     * omitted.
     */
    @FormUrlEncoded
    @POST("missions/updateSubTaskInfo")
    Flowable<Release> updateSubTaskInfo(
            @Field("token") String token,
            @Field("subTaskId") int subTaskId,
            @Field("subTaskName") String subTaskName,
            @Field("subNotice") String subNotice,
            @Field("endDate") String endDate,
            @Field("subTaskDesc") String subTaskDesc
    );

    /**
     * Names the person by the pair expertId and expertType, the same pairing used by
     * setTaskConvener and the assistant calls. The type is always sent together with the id.
     */
    @FormUrlEncoded
    @POST("missions/setSubTaskConvener")
    Flowable<Release> setSubTaskConvener(
            @Field("token") String token,
            @Field("taskId") int taskId,
            @Field("subTaskId") int subTaskId,
            @Field("expertId") int expertId,
            @Field("expertType") int expertType
    );

    /**
     * Paired with joinSubTask: both send only the token and subTaskId and differ only in the path.
     * Calling the wrong method changes the action even though the request body looks identical.
     */
    @FormUrlEncoded
    @POST("missions/applyJoinSubTask")
    Flowable<Release> applyJoinSubTask(
            @Field("token") String token,
            @Field("subTaskId") int subTaskId
    );

    /**
     * Same two fields as applyJoinSubTask, posted to joinSubTask instead.
     */
    @FormUrlEncoded
    @POST("missions/joinSubTask")
    Flowable<Release> joinSubTask(
            @Field("token") String token,
            @Field("subTaskId") int subTaskId
    );

    /**
     * The method name and the endpoint differ: the request goes to closeSubProject and carries
     * only the sub task id.
     */
    @FormUrlEncoded
    @POST("missions/closeSubProject")
    Flowable<Release> closeRW(
            @Field("token") String token,
            @Field("subTaskId") int subTaskId
    );

    /**
     * Two overloads on this path differ only in the Java type of taskId. Both turn it into text,
     * so the server sees the same form either way. subTaskId is a String and may be null, which
     * leaves it out.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/standpointAdd")
    Flowable<Release> standpointAdd(
            @Field("token") String token,
            @Field("standpoint") String standpoint,
            @Field("expertId") int expertId,
            @Field("expertType") int expertType,
            @Field("subTaskId") String subTaskId,
            @Field("taskId") int taskId
    );

    /**
     * The String taskId variant. Unlike the int overload, it can drop taskId from the form by
     * passing null, and it serves callers that hold the id only as text.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/standpointAdd")
    Flowable<Release> standpointAdd(
            @Field("token") String token,
            @Field("standpoint") String standpoint,
            @Field("expertId") int expertId,
            @Field("expertType") int expertType,
            @Field("subTaskId") String subTaskId,
            @Field("taskId") String taskId
    );

    /**
     * Deletes one standpoint by its own record id, dataId, not by task or sub task id.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/standpointDel")
    Flowable<Release> standpointDel(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Replaces the text of one standpoint record. Only the standpoint field can change through
     * this call; expert and task links are not sent.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/standpointEdit")
    Flowable<Release> standpointEdit(
            @Field("token") String token,
            @Field("dataId") int dataId,
            @Field("standpoint") String standpoint
    );

    /**
     * Lists the experts tied to a sub task's standpoints, keyed by the int subTaskId, and reads
     * them into ViewsMemberBean.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/standpointExpertList")
    Flowable<ViewsMemberBean> standpointExpertList(
            @Field("token") String token,
            @Field("subTaskId") int subTaskId
    );

    /**
     * A token-only listing read into TendersListBean. The applicants of one entry come from
     * getTendersApplierList.
     */
    @FormUrlEncoded
    @POST("tasks/getTendersList")
    Flowable<TendersListBean> getTendersList(
            @Field("token") String token
    );

    /**
     * A token-only history listing read into TenderHistory, on a path separate from
     * getTendersList.
     */
    @FormUrlEncoded
    @POST("tasks/getBidsRecordList")
    Flowable<TenderHistory> getBidsRecordList(
            @Field("token") String token
    );

    /**
     * dataId names the tender whose applicants are returned.
     */
    @FormUrlEncoded
    @POST("tasks/getTendersApplierList")
    Flowable<TendersApplierListBean> getTendersApplierList(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Shares its exact fields and SendPrivateBean reply with assignTaskTenders. state is an int
     * sent as given, and its values are defined by the server.
     */
    @FormUrlEncoded
    @POST("tasks/checkTaskTenders")
    Flowable<SendPrivateBean> checkTaskTenders(
            @Field("token") String token,
            @Field("dataId") int dataId,
            @Field("expertId") int expertId,
            @Field("state") int state
    );
    /**
     * Same four fields as checkTaskTenders, so only the path decides which tender action is taken.
     */
    @FormUrlEncoded
    @POST("tasks/assignTaskTenders")
    Flowable<SendPrivateBean> assignTaskTenders(
            @Field("token") String token,
            @Field("dataId") int dataId,
            @Field("expertId") int expertId,
            @Field("state") int state
    );

    /**
     * The profile fetchers that follow all send a token plus dataId, but each decodes into its own
     * bean: CounselorBean here, CounselorBean2 for ministry, CounselorBean3 for manager,
     * CounselorBean4 for expert and special member, and Counselor6 for other staff.
     */
    @FormUrlEncoded
    @POST("individual/getAdviserInfo")
    Flowable<CounselorBean> getAdviserInfo(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Reads an expert profile into CounselorBean4, the same bean getSpecialMember uses, so a
     * change to that class affects both calls.
     */
    @FormUrlEncoded
    @POST("individual/getExpertInfo")
    Flowable<CounselorBean4> getExpertInfo(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Manager profile, decoded into CounselorBean3.
     */
    @FormUrlEncoded
    @POST("individual/getManagerInfo")
    Flowable<CounselorBean3> getManagerInfo(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Ministry profile, decoded into CounselorBean2.
     */
    @FormUrlEncoded
    @POST("individual/getMinistryInfo")
    Flowable<CounselorBean2> getMinistryInfo(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Other-staff profile, decoded into Counselor6.
     */
    @FormUrlEncoded
    @POST("individual/getOtherStaff")
    Flowable<Counselor6> getOtherStaff(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Reuses CounselorBean4 from getExpertInfo, so the two responses are parsed by the same class.
     */
    @FormUrlEncoded
    @POST("individual/getSpecialMember")
    Flowable<CounselorBean4> getSpecialMember(
            @Field("token") String token,
            @Field("dataId") int dataId
    );

    /**
     * Sends no record id, so the token alone decides whose profile changes; the same holds for the
     * other update calls below. researchFieldCustom travels beside researchField as a separate
     * key.
     */
    @FormUrlEncoded
    @POST("individual/updateSpecialMember")
    Flowable<Release> updateSpecialMember(
            @Field("token") String token,
            @Field("specialMemberName") String specialMemberName,
            @Field("companyName") String companyName,
            @Field("nowDuty") String nowDuty,
            @Field("researchField") String researchField,
            @Field("summary") String summary,
            @Field("researchFieldCustom") String researchFieldCustom
    );

    /**
     * All parameters after the token are Strings. Swapping two arguments in a call still compiles,
     * but posts each value under the wrong key.
     */
    @FormUrlEncoded
    @POST("individual/updateExpertInfo")
    Flowable<Release> updateExpertInfo(
            @Field("token") String token,
            @Field("expertName") String expertName,
            @Field("companyName") String companyName,
            @Field("nowDuty") String nowDuty,
            @Field("technicalTitle") String technicalTitle,
            @Field("summary") String summary,
            @Field("researchField") String researchField,
            @Field("researchFieldCustom") String researchFieldCustom
    );

    /**
     * Same token-only targeting as updateExpertInfo. It uses ministryName and departmentName in
     * place of a name and company.
     */
    @FormUrlEncoded
    @POST("individual/updateMinistryInfo")
    Flowable<Release> updateMinistryInfo(
            @Field("token") String token,
            @Field("ministryName") String ministryName,
            @Field("departmentName") String departmentName,
            @Field("nowDuty") String nowDuty,
            @Field("summary") String summary,
            @Field("researchField") String researchField,
            @Field("researchFieldCustom") String researchFieldCustom
    );

    /**
     * Same shape as updateOtherStaff, except that the person's name goes under managerName.
     */
    @FormUrlEncoded
    @POST("individual/updateManagerInfo")
    Flowable<Release> updateManagerInfo(
            @Field("token") String token,
            @Field("managerName") String managerName,
            @Field("companyName") String companyName,
            @Field("nowDuty") String nowDuty,
            @Field("summary") String summary,
            @Field("researchField") String researchField,
            @Field("researchFieldCustom") String researchFieldCustom
    );

    /**
     * The longest profile update. nation is the only int, so it is always sent, while any of the
     * fifteen String fields that is null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("individual/updateAdviserInfo")
    Flowable<Release> updateAdviserInfo(
            @Field("token") String token,
            @Field("adviserName") String adviserName,
            @Field("employedPost") String employedPost,
            @Field("researchField") String researchField,
            @Field("nowDuty") String nowDuty,
            @Field("birthDate") String birthDate,
            @Field("nation") int nation,
            @Field("summary") String summary,
            @Field("nativePlace") String nativePlace,
            @Field("party") String party,
            @Field("resume") String resume,
            @Field("achievement") String achievement,
            @Field("email") String email,
            @Field("position") String position,
            @Field("technicalTitle") String technicalTitle,
            @Field("companyName") String companyName,
            @Field("researchFieldCustom") String researchFieldCustom
    );

    /**
     * Mirrors updateManagerInfo with otherStaffName as the name key. Null strings are left out
     * rather than cleared.
     */
    @FormUrlEncoded
    @POST("individual/updateOtherStaff")
    Flowable<Release> updateOtherStaff(
            @Field("token") String token,
            @Field("otherStaffName") String otherStaffName,
            @Field("companyName") String companyName,
            @Field("nowDuty") String nowDuty,
            @Field("summary") String summary,
            @Field("researchField") String researchField,
            @Field("researchFieldCustom") String researchFieldCustom
    );

    @FormUrlEncoded
    @POST("experts/expertlist")
    Flowable<SplList2> expertlist(
            @Field("token") String token,
            @Field("type") int type,
            @Field("expertname") String expertname,
            @Field("researchfield") String researchfield,
            @Field("pageindex") int pageindex
    );

    /**
     * Three methods post the same fields to expertScienceResultList and differ only in the bean
     * the JSON is read into: SplBean here, EvaluateBean in getElseExtendInfo2 and SplDescTaskBean
     * in getElseExtendInfo3. The parameter is named dataId but is sent under the key expertId.
     */
    @FormUrlEncoded
    @POST("experts/expertScienceResultList")
    Flowable<SplBean> getElseExtendInfo(@Field("token") String token,
                                        @Field("expertId") int dataId,
                                        @Field("type") int type);

    /**
     * The parameter dataId goes out under the key taskId. The reply is read into PolicyElements,
     * the same set of fields addTaskPolicyElements writes.
     */
    @FormUrlEncoded
    @POST("tasks/getTaskPolicyElements")
    Flowable<PolicyElements> getTaskPolicyElements(@Field("token") String token,
                                        @Field("taskId") int dataId);

    /**
     * Ten free-text fields follow the int taskId. A field left null is dropped from the form,
     * whereas an empty string is still sent as an empty value.
     */
    @FormUrlEncoded
    @POST("tasks/addTaskPolicyElements")
    Flowable<Release> addTaskPolicyElements(@Field("token") String token,
                                            @Field("taskId") int taskId,
                                            @Field("policyName") String policyName,
                                            @Field("policyGoal") String policyGoal,
                                            @Field("policyBody") String policyBody,
                                            @Field("policyTools") String policyTools,
                                            @Field("policyObject") String policyObject,
                                            @Field("implementPath") String implementPath,
                                            @Field("costAnalysis") String costAnalysis,
                                            @Field("effectsAnalysis") String effectsAnalysis,
                                            @Field("resistanceAnalysis") String resistanceAnalysis,
                                            @Field("others") String others);

    /**
     * Same request as getElseExtendInfo, read into SplDescTaskBean instead.
     */
    @FormUrlEncoded
    @POST("experts/expertScienceResultList")
    Flowable<SplDescTaskBean> getElseExtendInfo3(@Field("token") String token,
                                  @Field("expertId") int dataId,
                                  @Field("type") int type);

    /**
     * Same request as getElseExtendInfo, read into EvaluateBean instead.
     */
    @FormUrlEncoded
    @POST("experts/expertScienceResultList")
    Flowable<EvaluateBean> getElseExtendInfo2(@Field("token") String token,
                                           @Field("expertId") int dataId,
                                           @Field("type") int type);
    /**
     * Fetches one expert by expertId into OutSideExpertsBean. Unlike the profile calls above, it
     * sends no type.
     */
    @FormUrlEncoded
    @POST("experts/expertDetail")
    Flowable<OutSideExpertsBean> expertDetail(@Field("token") String token,
                                              @Field("expertId") int expertId);

    /**
     * Reads a task's track entries into CGProBean. New entries are added through the trackAdd
     * overload that takes trackDate and trackMsg.
     */
    @FormUrlEncoded
    @POST("taskTrack/getTrackList")
    Flowable<CGProBean> getTrackList(@Field("token") String token,
                                     @Field("taskId") int taskId);

    /**
     * Two overloads share this path. This one sends only subTaskId.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/getTaskStandpointList")
    Flowable<ViewPointBean> getTaskStandpointList(@Field("token") String token,
                                                  @Field("subTaskId") int subTaskId);

    /**
     * Adds taskId beside subTaskId. Both are ints, so both keys are always sent.
     */
    @FormUrlEncoded
    @POST("taskStandpointInfo/getTaskStandpointList")
    Flowable<ViewPointBean> getTaskStandpointList(@Field("token") String token,
                                                  @Field("subTaskId") int subTaskId,
                                                  @Field("taskId") int taskId);

    /**
     * Lists the members of a sub task into SplList, the same bean reqRwMembers and taskSpl return.
     */
    @FormUrlEncoded
    @POST("missions/getSubTaskMembersList")
    Flowable<SplList> getSubTaskMembersList(@Field("token") String token,
                                            @Field("subTaskId") int subTaskId);

    /**
     * missionId and pIds are Strings, so a null missionId removes that key, while the int taskId
     * is always present.
     */
    @FormUrlEncoded
    @POST("tasks/deleteTaskExpert")
    Flowable<Release>  deleteTaskExpert(@Field("token") String token,
                                         @Field("taskId") int taskId,
                                         @Field("missionId") String missionId,
                                         @Field("pIds") String pIds);

    /**
     * The Java name and the endpoint differ: this posts to endProject with only the task id.
     */
    @FormUrlEncoded
    @POST("tasks/endProject")
    Flowable<Release> closeTask(@Field("token") String token,
                                        @Field("taskId") int taskId);

    /**
     * Sets the convener of a whole task using the expertId and expertType pair, matching
     * setSubTaskConvener one level up.
     */
    @FormUrlEncoded
    @POST("tasks/setTaskConvener")
    Flowable<Release> setTaskConvener(@Field("token") String token,
                                    @Field("taskId") int taskId,
                                    @Field("expertId") int expertId,
                                    @Field("expertType") int expertType);

    /**
     * Same four fields as setTaskAssistant. Only the path decides whether the assistant role is
     * removed or granted.
     */
    @FormUrlEncoded
    @POST("tasks/cancelTaskAssistant")
    Flowable<Release> cancelTaskAssistant(@Field("token") String token,
                                      @Field("taskId") int taskId,
                                      @Field("expertId") int expertId,
                                      @Field("expertType") int expertType);

    /**
     * Grants the assistant role with the same fields as cancelTaskAssistant.
     */
    @FormUrlEncoded
    @POST("tasks/setTaskAssistant")
    Flowable<Release> setTaskAssistant(@Field("token") String token,
                                      @Field("taskId") int taskId,
                                      @Field("expertId") int expertId,
                                      @Field("expertType") int expertType);


    /**
     * The key is missionid with a lower-case i, unlike missionId in deleteTaskExpert. memberIds is
     * one String holding the member selection.
     */
    @FormUrlEncoded
    @POST("missions/updatemembertomission")
    Flowable<Release> updateRWMembers(@Field("token") String token,
                                      @Field("missionid") String missionid,
                                      @Field("memberIds") String memberIds);

    /**
     * Both ids are Strings here, while most task calls use int. A null subTaskId omits that key,
     * so the same method works without a sub task.
     */
    @FormUrlEncoded
    @POST("experts/selectSubExpert")
    Flowable<SplList> reqRwMembers(@Field("token") String token,
                                       @Field("keyword") String keyword,
                                       @Field("taskId") String taskId,
                                       @Field("subTaskId") String subTaskId);

    /**
     * Reads the tag distribution of a task's reference files into MaterialPieBean. Tags are set
     * per file through updateRefFileTags.
     */
    @FormUrlEncoded
    @POST("taskReference/tagsDistribution")
    Flowable<MaterialPieBean> tagsDistribution(@Field("token") String token,
                                               @Field("taskId") int taskId);

    /**
     * Creates a mission and returns CreateRw rather than a bare Release. The begin and end times
     * are text passed through as given, and memberIds is a single String.
     */
    @FormUrlEncoded
    @POST("missions/addmission")
    Flowable<CreateRw> addMission(@Field("token") String token,
                                  @Field("taskId") int taskId,
                                  @Field("subRtype") int subRtype,
                                  @Field("missionName") String missionName,
                                  @Field("missionDescribe") String missionDescribe,
                                  @Field("taskType") int taskType,
                                  @Field("missionBeginTime") String missionBeginTime,
                                  @Field("missionEndTime") String missionEndTime,
                                  @Field("memberIds") String memberIds);

    /**
     * Fetches one mission by its id into TaskRWDesc.
     */
    @FormUrlEncoded
    @POST("missions/missionDetail")
    Flowable<TaskRWDesc> missionDetail(@Field("token") String token,
                                 @Field("dataId") int dataId);

    /**
     * Sends the same relationInfoIds field as agreeApply but on the missions path, and reads a
     * Release rather than a StringRelease.
     */
    @FormUrlEncoded
    @POST("missions/agreeApply")
    Flowable<Release> missionsAgreeApply(@Field("token") String token,
                                         @Field("relationInfoIds") String relationInfoIds);

    /**
     * Same fields and TaskRWList result as getManagerTaskResultInfo; only the path differs.
     */
    @FormUrlEncoded
    @POST("missions/missionList")
    Flowable<TaskRWList> missionList(@Field("token") String token,
                                             @Field("taskId") int taskId,
                                             @Field("taskType") int taskType);

    /**
     * Shares missionList's request shape and result bean, so both listings are parsed by the same
     * class.
     */
    @FormUrlEncoded
    @POST("missions/getManagerTaskResultInfo")
    Flowable<TaskRWList> getManagerTaskResultInfo(@Field("token") String token,
                                                  @Field("taskId") int taskId,
                                                  @Field("taskType") int taskType);

    /**
     * Lists applicants to one sub task into JoinTaskBean, the same bean applyTaskExpertList uses
     * at task level.
     */
    @FormUrlEncoded
    @POST("missions/applySubTaskExpertList")
    Flowable<JoinTaskBean> applySubTaskExpertList(@Field("token") String token,
                                                  @Field("subTaskId") int subTaskId);

    /**
     * Searches experts for a task by keyword and an int type. A null keyword omits the key, while
     * type and taskId are always sent.
     */
    @FormUrlEncoded
    @POST("experts/selectexpert")
    Flowable<SplList> taskSpl(@Field("token") String token,
                              @Field("keyword") String keyword,
                              @Field("type") int type,
                              @Field("taskId") int taskId);

    /**
     * Three overloads share this path, and Java chooses by signature. (String, int, int) changes
     * only taskRtype.
     */
    @FormUrlEncoded
    @POST("tasks/updateTaskInfo")
    Flowable<Release> updateTaskInfo(@Field("token") String token,
                                     @Field("taskId") int taskId,
                                     @Field("taskRtype") int taskRtype);

    /**
     * Here taskRtype is a String, which is what separates this overload from the first for the
     * compiler. taskName and notice are added, and a null taskRtype leaves that key out.
     */
    @FormUrlEncoded
    @POST("tasks/updateTaskInfo")
    Flowable<Release> updateTaskInfo(@Field("token") String token,
                                     @Field("taskId") int taskId,
                                     @Field("taskRtype") String taskRtype,
                                                @Field("taskName") String taskName,
                                                @Field("notice") String notice);

    /**
     * The third overload edits dates, source, description, demand and contact fields and sends no
     * taskRtype. Its seven trailing parameters are all Strings, so the compiler cannot catch
     * arguments given in the wrong order.
     */
    @FormUrlEncoded
    @POST("tasks/updateTaskInfo")
    Flowable<Release> updateTaskInfo(@Field("token") String token,
                                                @Field("taskId") int taskId,
                                                @Field("beginDate") String beginDate,
                                                @Field("endDate") String endDate,
                                                @Field("source") String source,
                                                @Field("taskDescribe") String taskDescribe,
                                                @Field("demand") String demand,
                                                @Field("linkman") String linkman,
                                                @Field("linkphone") String linkphone);

    /**
     * Each role's selection travels under its own String key. A null selection drops the key,
     * whereas an empty string still sends the key with an empty value.
     */
    @FormUrlEncoded
    @POST("tasks/updateTaskExpertList")
    Flowable<Release> updateTaskExpertList(@Field("token") String token,
                                           @Field("taskId") int taskId,
                                           @Field("expertIds") String expertIds,
                                           @Field("advSelIds") String advSelIds,
                                           @Field("specialAdviserSelId") String specialAdviserSelId,
                                           @Field("manSelIds") String manSelIds,
                                           @Field("ministrySelIds") String ministrySelIds,
                                           @Field("specialMemberSelIds") String specialMemberSelIds,
                                           @Field("academicIds") String academicIds);

    /**
     * Sends the message being answered through messageId together with a free-text applyValue.
     * Both ints are always included.
     */
    @FormUrlEncoded
    @POST("tasks/expertApply")
    Flowable<Release> expertApply(@Field("token") String token,
                                  @Field("taskId") int taskId,
                                  @Field("messageId") int messageId,
                                  @Field("applyValue") String applyValue);

    /**
     * Lists applicants to a task into JoinTaskBean, one level above applySubTaskExpertList.
     */
    @FormUrlEncoded
    @POST("tasks/applyTaskExpertList")
    Flowable<JoinTaskBean> applyTaskExpertList(@Field("token") String token,
                                               @Field("taskId") int taskId);

    /**
     * Paired with applyJoinTask: identical fields, different path, so the method name alone
     * selects the action.
     */
    @FormUrlEncoded
    @POST("tasks/joinTask")
    Flowable<Release> joinTask(@Field("token") String token,
                               @Field("taskId") int taskId);

    /**
     * Same token and taskId as joinTask, posted to applyJoinTask.
     */
    @FormUrlEncoded
    @POST("tasks/applyJoinTask")
    Flowable<Release> applyJoinTask(@Field("token") String token,
                                    @Field("taskId") int taskId);

    /**
     * Sends the same single field as missionsAgreeApply, but the reply is read as StringRelease.
     */
    @FormUrlEncoded
    @POST("tasks/agreeApply")
    Flowable<StringRelease> agreeApply(@Field("token") String token,
                                        @Field("relationInfoIds") String relationInfoIds);

    /**
     * Returns a Call, not a Flowable, so nothing is sent until execute or enqueue. A Call runs
     * only once, and retrying needs clone(). It shares ImGroupBean with getTeamList.
     */
    @FormUrlEncoded
    @POST("tasks/getUploadTaskList")
    Call<ImGroupBean> getUploadTaskList(@Field("token") String token,
                                        @Field("uptype") int uptype);


    /**
     * Creates a bidding task. All ten fields after the token are Strings, dates included, and the
     * reply is a plain Release rather than the NewTaskBean addtask returns.
     */
    @FormUrlEncoded
    @POST("tasks/addBidsTask")
    Flowable<Release> addBidsTask(@Field("token") String token,
                                       @Field("name") String name,
                                       @Field("desc") String desc,
                                       @Field("category") String category,
                                       @Field("demand") String demand,
                                       @Field("source") String source,
                                       @Field("begintime") String begintime,
                                       @Field("endtime") String endtime,
                                       @Field("linkman") String linkman,
                                       @Field("linkphone") String linkphone,
                                       @Field("bidsResultDemand") String bidsResultDemand);

    /**
     * Applies for the convener role of a bidding task, with appdesc as free text.
     */
    @FormUrlEncoded
    @POST("tasks/applyBidsTaskConvener")
    Flowable<Release> applyBidsTaskConvener(@Field("token") String token,
                                 @Field("taskId") int taskId,
                                 @Field("appdesc") String appdesc);

    /**
     * A Call-based team listing filtered by keyword. A null keyword is omitted, so the same method
     * can fetch the unfiltered list.
     */
    @FormUrlEncoded
    @POST("im/getTeamList")
    Call<ImGroupBean> getTeamList(@Field("token") String token,
                                  @Field("keyword") String keyword);

    /**
     * A token-only Call read into GroupCollection.
     */
    @FormUrlEncoded
    @POST("im/getColleagueList")
    Call<GroupCollection> getColleagueList(@Field("token") String token);

    /**
     * Reads the tasks an expert can be invited to, as InviteBean. inviteExpert then sends the
     * chosen ones.
     */
    @FormUrlEncoded
    @POST("experts/inviteSelectTask")
    Call<InviteBean> inviteSelectTask(@Field("token") String token,
                                      @Field("expertId") int expertId,
                                      @Field("type") int type);

    /**
     * taskIdStr carries the task selection as one String, with the same expertId and type as
     * inviteSelectTask.
     */
    @FormUrlEncoded
    @POST("experts/inviteExpert")
    Call<Release> inviteExpert(@Field("token") String token,
                               @Field("expertId") int expertId,
                               @Field("taskIdStr") String taskIdStr,
                               @Field("type") int type);

    /**
     * A Call read into Release. tcontent is the only filter and is dropped when null.
     */
    @FormUrlEncoded
    @POST("im/getUnReadNum")
    Call<Release> getUnReadNum(@Field("token") String token,
                                       @Field("tcontent") String tcontent);

    /**
     * dataId is a String here, while getImMembersAsUserId sends it as an int. The form text is the
     * same either way, but the replies decode into different beans.
     */
    @FormUrlEncoded
    @POST("im/getImMembers")
    Call<IMGroup> getImMembers(@Field("token") String token,
                                       @Field("dataId") String dataId,
                                       @Field("type") int type);

    /**
     * Exchanges the app token for IM credentials in IMUser. Because it returns a Call, the caller
     * picks synchronous execute or asynchronous enqueue.
     */
    @FormUrlEncoded
    @POST("im/getImTokenAndAccid")
    Call<IMUser> getImTokenAndAccid(@Field("token") String token);

    /**
     * Looks up the IM group id for a dataId and type pair and reads it into IMBean.
     */
    @FormUrlEncoded
    @POST("im/getTid")
    Flowable<IMBean> getTid(@Field("token") String token,
                            @Field("dataId") int dataId,
                            @Field("type") int type);

    /**
     * A token-only count read into CollectionNumber, beside the collect listing and add and delete
     * calls below.
     */
    @FormUrlEncoded
    @POST("collect/getCollectNumber")
    Flowable<CollectionNumber> getCollectNumber(@Field("token") String token);

    /**
     * The parameter named dataId is sent under the key imRoomId, and keyword is omitted when null.
     */
    @FormUrlEncoded
    @POST("im/getImFiles")
    Flowable<IMFileBean> getImFiles(@Field("token") String token,
                                 @Field("imRoomId") String dataId,
                                 @Field("keyword") String keyword);

    /**
     * The int-id counterpart of getImMembers, decoded into ChatMembers.
     */
    @FormUrlEncoded
    @POST("im/getImMembersAsUserId")
    Flowable<ChatMembers> getImMembersAsUserId(@Field("token") String token,
                                               @Field("dataId") int dataId,
                                               @Field("type") int type);

    /**
     * The method name and the endpoint differ: it posts to sendFileUrlToTeam and sends a file name
     * and URL, never file bytes.
     */
    @FormUrlEncoded
    @POST("im/sendFileUrlToTeam")
    Call<Release> sendFileToTeam(@Field("token") String token,
                                 @Field("imRoomId") String dataId,
                                 @Field("fileName") String fileName,
                                 @Field("fileUrl") String fileUrl);

    /**
     * Registers a video session for a room. endMultiVideo takes the same imRoomId and videoId
     * pair. members is one String, and vtype is an int that is always sent.
     */
    @FormUrlEncoded
    @POST("multiVideo/addMultiVideo")
    Flowable<Release> addMultiVideo(@Field("token") String token,
                                    @Field("imRoomId") String imRoomId,
                                    @Field("videoId") String videoId,
                                    @Field("members") String members,
                                    @Field("videoName") String videoName,
                                    @Field("vtype") int vtype);

    /**
     * Sends the imRoomId and videoId pair that addMultiVideo registered.
     */
    @FormUrlEncoded
    @POST("multiVideo/endMultiVideo")
    Flowable<Release> endMultiVideo(@Field("token") String token,
                                    @Field("imRoomId") String imRoomId,
                                    @Field("videoId") String videoId);

    /**
     * Lists a room's video sessions into MultiVideoList.
     */
    @FormUrlEncoded
    @POST("multiVideo/getMultiVideoList")
    Flowable<MultiVideoList> getMultiVideoList(@Field("token") String token,
                                               @Field("imRoomId") String imRoomId);

    /**
     * Checks, per room, what checkMeetingViewAuth returns in MeetingViewAuth. It sends only the
     * room id and token.
     */
    @FormUrlEncoded
    @POST("multiVideo/checkMeetingViewAuth")
    Flowable<MeetingViewAuth> checkMeetingViewAuth(@Field("token") String token,
                                                   @Field("imRoomId") String imRoomId);

    /**
     * Uses the lower-case key filename, while sendFileToTeam and addCollect use fileName, and the
     * dataId parameter goes out as taskId. Unlike uploadRefFile, it sends only a URL.
     */
    @FormUrlEncoded
    @POST("taskReference/addRefFileWithUrl")
    Call<Release> addRefFileWithUrl(@Field("token") String token,
                                    @Field("taskId") String dataId,
                                    @Field("filename") String fileName,
                                    @Field("fileUrl") String fileUrl);


    /**
     * The widest form in the interface, covering task data, contacts and role-specific selections.
     * It returns NewTaskBean rather than a status. taskRtype is the only int, so every other value
     * may be null to drop its key.
     */
    @FormUrlEncoded
    @POST("tasks/addtask")
    Flowable<NewTaskBean> addtask(@Field("token") String token,
                                  @Field("name") String name,
                                  @Field("desc") String desc,
                                  @Field("category") String category,
                                  @Field("taskRtype") int taskRtype,
                                  @Field("demand") String demand,
                                  @Field("source") String source,
                                  @Field("linkman") String linkman,
                                  @Field("linkphone") String linkphone,
                                  @Field("begintime") String begintime,
                                  @Field("endtime") String endtime,
                                  @Field("resources") String resources,
                                  @Field("academicIds") String academicIds,
                                  @Field("expertIds") String expertIds,
                                  @Field("advSelIds") String advSelIds,
                                  @Field("specialAdviserSelId") String specialAdviserSelId,
                                  @Field("manSelIds") String manSelIds,
                                  @Field("ministrySelIds") String ministrySelIds,
                                  @Field("specialMemberSelIds") String specialMemberSelIds,
                                  @Field("librarianAdviserSelId") String librarianAdviserSelId);

    /**
     * Two overloads share this path. This four-argument form sends only resources and academicIds.
     */
    @FormUrlEncoded
    @POST("tasks/updateResourceToTask")
    Flowable<Release> updateResourceToTask(
                                  @Field("token")
                                          String token,
                                  @Field("taskId")
                                          int taskId,
                                  @Field("resources")
                                          String resources,
                                  @Field("academicIds")
                                          String academicIds
    );

    /**
     * Adds the role selections. Its Java argument order differs from addtask, with
     * librarianAdviserSelId placed before specialAdviserSelId, so arguments copied from an addtask
     * call land under the wrong keys.
     */
    @FormUrlEncoded
    @POST("tasks/updateResourceToTask")
    Flowable<Release> updateResourceToTask(
            @Field("token")
                    String token,
            @Field("taskId")
                    int taskId,
            @Field("resources")
                    String resources,
            @Field("academicIds")
                    String academicIds,
            @Field("expertIds")
                    String expertIds,
            @Field("advSelIds")
                    String advSelIds,
            @Field("librarianAdviserSelId")
                    String librarianAdviserSelId,
            @Field("specialAdviserSelId")
                    String specialAdviserSelId,
            @Field("manSelIds")
                    String manSelIds,
            @Field("ministrySelIds")
                    String ministrySelIds,
            @Field("specialMemberSelIds")
                    String specialMemberSelIds

    );

    /**
     * The key here is lower-case taskid, while updateResourceToTask sends taskId. It returns a
     * Call.
     */
    @FormUrlEncoded
    @POST("tasks/addresourcetotask")
    Call<Release> addresourcetotask(
            @Field("token")
                    String token,
            @Field("taskid")
                    int taskId,
            @Field("resources")
                    String resources
    );

    /**
     * Filters results by task name, file name and creator text, each omitted when null. pageindex
     * is always sent.
     */
    @FormUrlEncoded
    @POST("taskResult/list")
    Call<AchievementBean> reqAchievement(@Field("token") String token,
                                                 @Field("taskName") String taskName,
                                                 @Field("fileName") String fileName,
                                                 @Field("createPin") String createPin,
                                                 @Field("pageindex") int pageindex);

    // 任务成果
    @FormUrlEncoded
    @POST("tasks/taskresult")
    Flowable<AchiBean2> reqTaskresult(@Field("token") String token,
                                      @Field("taskId") int taskId,
                                      @Field("pageindex") int pageindex);

    // 获取消息列表(消息)
    @FormUrlEncoded
    @POST("message/list")
    Flowable<MessageBean> reqMessage(@Field("token") String token, @Field("pageindex") int pageindex);

    // 获取任务通知信息(消息)
    @FormUrlEncoded
    @POST("message/taskMsgList")
    Flowable<TaskMessageBean> reqTaskMessage(@Field("token") String token, @Field("pageindex") int pageindex);

    // 获取系统通知信息(消息)
    @FormUrlEncoded
    @POST("message/noticeList")
    Flowable<SystemMessageBean> reqSysMessage(@Field("token") String token, @Field("pageindex") int pageindex);

    // 系统消息已读
    @FormUrlEncoded
    @POST("message/readNoticeRecord")
    Call<Release> readNoticeRecord(@Field("token") String token, @Field("dataId") int dataId);

    // 系统消息未读数
    @FormUrlEncoded
    @POST("message/unReadNotice")
    Flowable<MsgStatus> unReadNotice(@Field("token") String token);

    // 私信
    @FormUrlEncoded
    @POST("message/peopleMsgList")
    Flowable<PersonMsgBean> reqPersonMsgList(@Field("token") String token, @Field("senderId") int senderId,
                                             @Field("agencyId") int agencyId, @Field("senderStatus") int senderStatus,
                                             @Field("pageindex") int pageindex);
    /**
     * Same endpoint as reqPersonMsgList but without agencyId, so that key is absent rather than
     * sent as zero.
     */
    @FormUrlEncoded
    @POST("message/peopleMsgList")
    Flowable<PersonMsgBean> reqPersonMsgList2(@Field("token") String token,
                                             @Field("senderId") int senderId,
                                             @Field("senderStatus") int senderStatus,
                                             @Field("pageindex") int pageindex);

    // 获取用户私信(消息)
    @FormUrlEncoded
    @POST("message/privateMsgList")
    Flowable<PrivateMessage> reqPrivateMsgList(@Field("token") String token, @Field("senderId") int senderId,
                                               @Field("pageindex") int pageindex);

    // 发送私信(消息)
    @FormUrlEncoded
    @POST("message/privateMsgSend")
    Flowable<SendPrivateBean> reqPrivateMsgSend(@Field("token") String token, @Field("receiverId") int receiverId,
                                               @Field("text") String text);

    // 资源列表
    @FormUrlEncoded
    @POST("resource/resourcelist")
    Call<TaskResource> taskResource(@Field("token") String token, @Field("keyword") String keyword,
                                               @Field("type") int type, @Field("pageindex") int pageindex);

    // 密码更改
    @FormUrlEncoded
    @POST("users/settingUpdatePwd")
    Call<Release> settingUpdatePwd(@Field("token") String token, @Field("oldPassword") String oldPassword,
                                   @Field("password") String password);

    // 任务详情
    @FormUrlEncoded
    @POST("tasks/info")
    Flowable<TaskInfo> taskInfo(@Field("token") String token, @Field("dataid") int dataid);

    // 意见反馈
    @FormUrlEncoded
    @POST("suggestion/addMsg")
    Call<Release> addMsg(@Field("token") String token,
                                         @Field("content") String content);

    // 知识库
    @FormUrlEncoded
    @POST("resource/knowledgelist")
    Flowable<ResLib> reqResLib(@Field("token") String token,
                               @Field("pageindex") int pageindex);

    // 实验室资源列表
    @FormUrlEncoded
    @POST("resource/laboratoryResourceList")
    Flowable<ResLib2> laboratoryResourceList(@Field("token") String token,
                                             @Field("pageindex") int pageindex);

    /**
     * Uses the plural key keywords, like taskListSearch and the square search, whereas taskSearch
     * sends keyword.
     */
    @FormUrlEncoded
    @POST("tasks/taskSimplelist")
    Flowable<TaskSimplelist> taskSimplelist(@Field("token") String token,
                                            @Field("keywords") String keywords);
    // 任务列表
    @FormUrlEncoded
    @POST("tasks/tasklist")
    Flowable<Task> taskListSearch(@Field("token") String token,
                            @Field("pageindex") int pageindex,
                            @Field("keywords") String keywords);

    // 任务列表(按分类)
    @FormUrlEncoded
    @POST("tasks/tasklist")
    Flowable<Task> tasklist(@Field("token") String token,
                            @Field("pageindex") int pageindex,
                            @Field("categorys") String categorys);

    // 任务搜索
    @FormUrlEncoded
    @POST("tasks/tasksearch")
    Flowable<Task> taskSearch(@Field("token") String token,
                            @Field("keyword") String keyword,
                            @Field("pageindex") int pageindex);

    // 广场列表(按分类)
    @FormUrlEncoded
    @POST("tasks/taskSquaresList")
    Flowable<Task> taskSquaresList(@Field("token") String token,
                                   @Field("pageindex") int pageindex,
                                   @Field("categorys") String categorys);

    // 广场搜索
    @FormUrlEncoded
    @POST("tasks/taskSquaresList")
    Flowable<Task> taskSquaresList(@Field("token") String token,
                                   @Field("keywords") String keywords,
                                   @Field("pageindex") int pageindex);

    // 任务评审
    @FormUrlEncoded
    @POST("tasks/taskJudgList")
    Flowable<Review> taskJudgList(@Field("token") String token,
                                  @Field("taskId") int taskId);

    // 推荐专家
    @FormUrlEncoded
    @POST("experts/selectRecommExp")
    Flowable<DiscoverSplBean> selectRecommExp(@Field("token") String token);

    // 任务评审得分
    @FormUrlEncoded
    @POST("tasks/taskJudgements")
    Flowable<TaskJudgements> taskJudgements(@Field("token") String token, @Field("taskId") int taskId);

    // 任务评审
    @FormUrlEncoded
    @POST("tasks/taskJudgSubmit")
    Flowable<Release> taskJudgSubmit(@Field("token") String token,
                                     @Field("taskId") int taskId,
                                     @Field("judgContents") String judgContents,
                                     @Field("participationScore") String participationScore,
                                     @Field("contributionScore") String contributionScore,
                                     @Field("recognitionScore") String recognitionScore);

    // 任务评审得分
    @FormUrlEncoded
    @POST("message/viewJudgment")
    Flowable<ScoreBean> viewJudgment(@Field("token") String token,
                               @Field("receiverId") int receiverId,
                               @Field("taskId") int taskId);

    // 根据日期查询自己相关任务
    @FormUrlEncoded
    @POST("tasks/tasklistbyymd")
    Call<TaskDay> taskDay(@Field("token") String token, @Field("ymd") String ymd);

    // 按月查询自己相关任务
    @FormUrlEncoded
    @POST("tasks/tasklistbymonth")
    Call<TaskMonth> taskMonth(@Field("token") String token,
                              @Field("year") int year,
                              @Field("month") int month);

    // 修改头像
    @FormUrlEncoded
    @POST("users/updatePortrait")
    Flowable<Release> updatePortrait(@Field("token") String token,
                                                @Field("portraitData") String portraitData);

    // 个人电子证书
    @FormUrlEncoded
    @POST("taskElecCard/userElecCard")
    Flowable<PageBean> userElecCard(@Field("token") String token);

    // 发送证书
    @FormUrlEncoded
    @POST("taskElecCard/sendCert")
    Flowable<CertificateBean> sendCert(@Field("token") String token, @Field("taskId") int taskId);

    // 添加电子证书
    @FormUrlEncoded
    @POST("taskElecCard/trackAdd")
    Flowable<Release> trackAdd(@Field("token") String token, @Field("taskId") int taskId,
                               @Field("pIds") String pIds, @Field("taskName") String taskName,
                               @Field("cardTypes") String cardTypes);

    // 任务统计
    @FormUrlEncoded
    @POST("tasks/taskStatistics")
    Flowable<TaskStatistics> taskStatistics(@Field("token") String token, @Field("taskId") int taskId);

    // 收藏列表
    @FormUrlEncoded
    @POST("collect/collectList")
    Flowable<CollectionBean> reqCollectList(@Field("token") String token, @Field("collectType") int collectType,
                                            @Field("pageindex") int pageindex);

    // 参考文件列表
    @FormUrlEncoded
    @POST("taskReference/refFileList")
    Flowable<MaterialBean> reqMaterial(@Field("token") String token, @Field("taskId") int taskId,
                                       @Field("pageindex") int pageindex);

    // 删除参考文件
    @FormUrlEncoded
    @POST("taskReference/delRefFile")
    Flowable<Release> delRefFile(@Field("token") String token, @Field("dataId") int dataId);

    // 修改参考文件标签
    @FormUrlEncoded
    @POST("taskReference/updateRefFileTags")
    Flowable<Release> updateRefFileTags(@Field("token") String token, @Field("dataId") int dataId,
                                        @Field("tags") String tags);

    // 添加任务动态
    @FormUrlEncoded
    @POST("taskTrack/trackAdd")
    Flowable<Release> trackAdd(@Field("token") String token, @Field("trackDate") String trackDate,
                               @Field("trackMsg") String trackMsg, @Field("taskId") int taskId);

    // 添加个人收藏
    @FormUrlEncoded
    @POST("collect/addCollect")
    Flowable<Release> addCollect(@Field("token") String token,
                                                              @Field("fileId") String fileId,
                                                              @Field("collectType") int collectType,
                                                              @Field("fileName") String fileName,
                                                              @Field("filePath") String filePath,
                                                              @Field("taskId") int taskId,
                                                              @Field("taskName") String taskName,
                                                              @Field("subTaskId") String subTaskId,
                                                              @Field("subTaskName") String subTaskName);
    // 添加个人收藏(含单位)
    @FormUrlEncoded
    @POST("collect/addCollect")
    Call<Release> addCollect2(@Field("token") String token,
                                                               @Field("fileId") String fileId,
                                                               @Field("collectType") int collectType,
                                                               @Field("fileName") String fileName,
                                                               @Field("filePath") String filePath,
                                                               @Field("taskId") String taskId,
                                                               @Field("taskName") String taskName,
                                                               @Field("subTaskId") String subTaskId,
                                                               @Field("subTaskName") String subTaskName,
                                                               @Field("agencyId") String agencyId,
                                                               @Field("agencyName") String agencyName);

    // 添加个人收藏(任务)
    @FormUrlEncoded
    @POST("collect/addCollectTask")
    Flowable<SendPrivateBean> addCollectTask(@Field("token") String token,
                                             @Field("collectType") int collectType,
                                             @Field("taskId") String taskId,
                                             @Field("taskName") String taskName,
                                             @Field("subTaskId") String subTaskId,
                                             @Field("subTaskName") String subTaskName);
    // 添加个人收藏(专家)
    @FormUrlEncoded
    @POST("collect/addCollectTask")
    Flowable<SendPrivateBean> addCollectTask(@Field("token") String token,
                                                    @Field("collectType") int collectType,
                                                    @Field("taskId") String taskId,
                                                    @Field("taskName") String taskName,
                                                    @Field("subTaskId") String subTaskId,
                                                    @Field("subTaskName") String subTaskName,
                                                    @Field("expertId") int expertId,
                                                    @Field("expertType") int expertType);

    // 删除个人收藏
    @FormUrlEncoded
    @POST("collect/delCollect")
    Flowable<Release> delCollect(@Field("token") String token,
                                                 @Field("collectId") String collectId);
    // 删除个人收藏
    @FormUrlEncoded
    @POST("collect/delCollect")
    Call<Release> delCollect2(@Field("token") String token,
                                                @Field("collectId") String collectId);

    //专家邀请
    @FormUrlEncoded
    @POST("experts/inviteNewUser")
    Flowable<Release> inviteNewUser(@Field("token") String token,
                                     @Field("taskId") int taskId,
                                     @Field("type") int type,
                                     @Field("name") String name,
                                     @Field("mobile") String mobile,
                                     @Field("duty") String duty);

    //收到的申请消息
    @FormUrlEncoded
    @POST("message/receivedApplyMsgList")
    Flowable<ApplyMsgList> receivedApplyMsgList(@Field("token") String token,
                                                @Field("type") int type);


    //温馨提醒

    @FormUrlEncoded
    @POST("message/remandNextTime")
    Flowable<Release> remandNextTime(@Field("token") String token,
                                                @Field("dataId") int dataId);
}

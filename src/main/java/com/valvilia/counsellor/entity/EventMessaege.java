/*
 * Defines int message codes as compile-time constants in three numeric ranges: 3001 to 3036, 4001
 * to 4020, and 5000 to 5001. The class holds no state and has no methods. Because each value is a
 * static final int with a constant initializer, Java copies the number into every class that
 * refers to it at compile time.
 */
package com.valvilia.counsellor.entity;

public class EventMessaege {
    /**
     * Every value in the class is distinct. Two codes sharing a number could not be told apart by
     * any comparison, so a new constant needs a number that is not already listed.
     */
    public static final int MSG_WHAT_CHANGE_FRAGMENT = 3001;
    public static final int MSG_WHAT_GO_BACK = 3002;
    public static final int MSG_WHAT_EXIT_APP = 3003;
    public static final int MSG_WHAT_REQ_TESK = 3004;
    public static final int MSG_WHAT_LOAD_DATA = 3005;
    public static final int TITLE_CLICK_STATE = 3006;
    public static final int MSG_WHAT_ADD_H = 3007;
    public static final int MSG_WHAT_REMOVE_H = 3008;
    public static final int MSG_WHAT_CHECK_HELPER = 3009;
    public static final int MSG_WHAT_CHECK_SPL_LIB = 3010;
    public static final int MSG_WHAT_CHECK_SPL = 3011;
    public static final int MSG_WHAT_CHECK_COLL = 3012;
    public static final int MSG_WHAT_CHECK_CG = 3013;
    public static final int MSG_WHAT_CHECK_RES_TYPE = 3014;
    public static final int MSG_WHAT_CHECK_RES_LIST = 3015;
    public static final int MSG_WHAT_CHECK_MEMBER_LIST = 3016;
    public static final int MSG_WHAT_SEARCH_SPL_LIST = 3017;
    public static final int MSG_WHAT_SEARCH_SPL_REFRESH = 3018;
    public static final int MSG_WHAT_CHECK_MANAGER_TYPE = 3019;
    public static final int MSG_WHAT_JUMP_DISCOVER = 3020;
    public static final int MSG_WHAT_UPLOAD_CG = 3021;
    public static final int MSG_WHAT_UPLOAD_CHECK_CG = 3022;
    /**
     * This group resumes at 3031, so no constant takes 3023 through 3030.
     */
    public static final int MSG_WHAT_EDIT_UPIMAGE = 3031;
    public static final int MSG_WHAT_EDIT_UPIMAGE1 = 3032;
    public static final int MSG_WHAT_FRAGMENT_BACK = 3033;
    public static final int MSG_WHAT_LOGIN_BACK = 3034;
    public static final int MSG_WHAT_CHANGE_PAGE = 3035;
    public static final int MSG_WHAT_T_GO_BACK = 3036;

    /**
     * This pair sits at 5000 and 5001, above the 4000 group declared after it; declaration order
     * does not affect the values.
     */
    public static final int MSG_WHAT_EXIT_ACCOUNT = 5000;
    public static final int MSG_WHAT_GO_BACK_MAIN = 5001;



    /**
     * The codes from 4001 to 4020 run without gaps.
     */
    public static final int MSG_WHAT_EDIT_EMPLOYEDPOST = 4001;
    public static final int MSG_WHAT_EDIT_RESEARCHFIELD = 4002;
    public static final int MSG_WHAT_EDIT_PARTY = 4003;
    public static final int MSG_WHAT_EDIT_POSITION = 4004;
    public static final int MSG_WHAT_EDIT_TECHNICALTITLE = 4005;
    public static final int MSG_WHAT_EDIT_COMPANYNAME = 4006;
    public static final int MSG_WHAT_EDIT_DUTY = 4007;
    public static final int MSG_WHAT_EDIT_SUMMARY = 4008;
    public static final int MSG_WHAT_EDIT_RESUME = 4009;
    public static final int MSG_WHAT_EDIT_ACHIEVEMENT = 4010;
    public static final int MSG_WHAT_EDIT_ICON = 4011;
    public static final int MSG_WHAT_EDIT_ICON_CROP = 4012;
    public static final int MSG_WHAT_JUMP_EPAGE = 4013;
    public static final int MSG_WHAT_TASK_CHANGE = 4014;
    public static final int MSG_WHAT_UPLOAD_RES = 4015;
    public static final int MSG_WHAT_YES_INJOIN = 4016;
    public static final int MSG_WHAT_BACK_HOME = 4017;
    public static final int MSG_WHAT_BACK_F = 4018;
    public static final int MSG_WHAT_JUMP_PAGE = 4019;
    public static final int MSG_WHAT_FINISH_TASK = 4020;
}

package com.valvilia.counsellor.entity;

/**
 * Answer of message/noticeList: one page of the user's system notices, newest first.
 */
public class SystemMessageBean extends NoticePage<SystemMessageBean.ResponseBean> {

    public static class ResponseBean extends NoticePage.Notice {
    }
}

package com.valvilia.counsellor.entity;

/**
 * Answer of message/taskMsgList: one page of the user's topic notices, newest first.
 */
public class TaskMessageBean extends NoticePage<TaskMessageBean.ResponseBean> {

    public static class ResponseBean extends NoticePage.Notice {
    }
}

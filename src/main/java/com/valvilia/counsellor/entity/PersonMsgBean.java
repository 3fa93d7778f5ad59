package com.valvilia.counsellor.entity;

/**
 * Answer of message/peopleMsgList: one page of the notices from one sender, newest first.
 */
public class PersonMsgBean extends NoticePage<PersonMsgBean.ResponseBean> {

    public static class ResponseBean extends NoticePage.Notice {
    }
}

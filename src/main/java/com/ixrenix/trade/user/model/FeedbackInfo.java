/*
 * Holds one feedback entry as four strings. The constructor sets all four together, and this class
 * never reassigns them.
 */
package com.ixrenix.trade.user.model;

/**
 * 一条反馈: 回复, 提交时间, 内容, 处理时间
 */
public class FeedbackInfo {

    private String reply;
    private String createTime;
    private String description;
    private String endTime;

    public FeedbackInfo(String reply, String createTime, String description, String endTime) {
        this.reply = reply;
        this.createTime = createTime;
        this.description = description;
        this.endTime = endTime;
    }
}

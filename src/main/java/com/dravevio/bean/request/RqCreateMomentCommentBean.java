package com.dravevio.bean.request;

/**
 * Request body for posting a comment on a moment, optionally as a reply to another comment.
 */
public class RqCreateMomentCommentBean {

    /**
     * momentId : string
     * content : string
     * repliedCommentId : string
     */

    private String momentId;
    private String content;
    private String repliedCommentId;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRepliedCommentId() {
        return repliedCommentId;
    }

    public void setRepliedCommentId(String repliedCommentId) {
        this.repliedCommentId = repliedCommentId;
    }
}

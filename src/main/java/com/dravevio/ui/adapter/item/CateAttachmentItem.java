/*
 * Category row of attachment type that holds a list of course attachments. Unlike most of the list
 * items, this list stays null until setAttachments is called, so any reader must allow for null.
 */
package com.dravevio.ui.adapter.item;

import com.dravevio.bean.response.RpCourseAttachmentsListBean;

import java.util.List;

public class CateAttachmentItem extends BaseCateItem {

    private List<RpCourseAttachmentsListBean.Attachment> attachments;

    public CateAttachmentItem() {
        super(TYPE_ATTACHMENT);
    }


    public List<RpCourseAttachmentsListBean.Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<RpCourseAttachmentsListBean.Attachment> attachments) {
        this.attachments = attachments;
    }
}

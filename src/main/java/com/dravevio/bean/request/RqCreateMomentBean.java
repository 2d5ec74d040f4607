package com.dravevio.bean.request;

import java.util.List;

/**
 * Request body for creating a moment with its text, location and attachments.
 */
public class RqCreateMomentBean {

    /**
     * content : string
     * location : string
     * attachments : [{"cate":0,"videoId":"string","imageUrl":"string"}]
     */

    private String content;
    private String location;
    private List<Attachment> attachments;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * One attachment of a moment: an image URL or a video id, told apart by cate.
     */
    public static class Attachment {

        /**
         * cate : 0
         * videoId : string
         * imageUrl : string
         */

        private int cate;
        private String videoId;
        private String imageUrl;

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

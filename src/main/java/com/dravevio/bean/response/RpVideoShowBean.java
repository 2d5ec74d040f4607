package com.dravevio.bean.response;

/**
 * Details of a single video. No caller reads it yet, so it holds only the basic fields.
 */
public class RpVideoShowBean {

    /**
     * id : string
     * title : string
     * videoId : string
     * coverURL : string
     */

    private String id;
    private String title;
    private String videoId;
    private String coverURL;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCoverURL() {
        return coverURL;
    }
}

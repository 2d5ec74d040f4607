package com.dravevio.bean.response;

/**
 * Play data of one video: the play auth token and the video's metadata.
 */
public class RpVideoPlayBean {

    /**
     * playAuth : string
     * videoMeta : {"videoId":"string"}
     */

    /**
     * Passed to the player as its security token.
     */
    private String playAuth;
    /**
     * May be null; callers check it before playing.
     */
    private VideoMeta videoMeta;

    public String getPlayAuth() {
        return playAuth;
    }

    public VideoMeta getVideoMeta() {
        return videoMeta;
    }

    public class VideoMeta {
        /**
         * videoId : string
         */

        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}

package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged ads of one ad location; rows stays null if never set.
 */
public class RpAdsListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","imageUrl":"string","path":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<AdsBean> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<AdsBean> getRows() {
        return rows;
    }

    public class AdsBean {
        /**
         * id : string
         * imageUrl : string
         * path : string
         */

        private String id;
        /**
         * The banner image.
         */
        private String imageUrl;
        /**
         * The URL opened in the web view when the banner is tapped.
         */
        private String path;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPath() {
            return path;
        }
    }
}

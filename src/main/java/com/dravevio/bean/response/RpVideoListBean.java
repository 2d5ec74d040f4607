package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged video list with the same pageSize, pageIndex, total and rows shape as the other list
 * beans.
 */
public class RpVideoListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<VideoItem> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<VideoItem> getRows() {
        return rows;
    }

    public class VideoItem {
        /**
         * id : string
         */

        private String id;

        public String getId() {
            return id;
        }
    }
}

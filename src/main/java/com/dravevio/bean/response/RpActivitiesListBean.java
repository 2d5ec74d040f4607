/*
 * Response model for one page of activities. It holds the paging numbers and a list of Activities
 * rows, each of which exposes its text fields through getters. Neither class has setters, so
 * values can enter only through the private fields.
 */
package com.dravevio.bean.response;

import java.util.List;

public class RpActivitiesListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","title":"string","summary":"string","content":"string","startAt":"string","endAt":"string","createdAt":"string","updateAt":"string","createdBy":"string","creator":"string","updateBy":"string","updater":"string","imageUrl":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * If nothing writes these fields, the three ints stay 0 and rows stays null, so an empty page
     * and a missing rows field look different to callers.
     */
    private List<Activities> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<Activities> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Activities is an inner, non-static class, so every instance belongs to an enclosing
     * RpActivitiesListBean and can only be created through one.
     */
    public class Activities {
        /**
         * id : string
         * title : string
         * summary : string
         * content : string
         * startAt : string
         * endAt : string
         * createdAt : string
         * updateAt : string
         * createdBy : string
         * creator : string
         * updateBy : string
         * updater : string
         * imageUrl : string
         */

        private String id;
        private String title;
        private String summary;
        private String content;
        /**
         * Times such as startAt and endAt are kept as raw strings; nothing here parses or checks
         * their format.
         */
        private String startAt;
        private String endAt;
        private String createdAt;
        private String updateAt;
        private String createdBy;
        private String creator;
        private String updateBy;
        private String updater;
        /**
         * The image link is stored as a plain string, and nothing here checks that it is a valid
         * URL.
         */
        private String imageUrl;

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedBy() {
            return createdBy;
        }


        public String getCreator() {
            return creator;
        }


        public String getEndAt() {
            return endAt;
        }


        public String getId() {
            return id;
        }


        public String getImageUrl() {
            return imageUrl;
        }


        public String getStartAt() {
            return startAt;
        }


        public String getSummary() {
            return summary;
        }


        public String getTitle() {
            return title;
        }


        public String getUpdateAt() {
            return updateAt;
        }

        public String getUpdateBy() {
            return updateBy;
        }


        public String getUpdater() {
            return updater;
        }
        
    }
}

/*
 * Response model for one page of course comments. It holds the paging numbers and a list of
 * Comment rows with id, course, text, times and author fields. All values are read through getters
 * only and enter only through the private fields.
 */
package com.dravevio.bean.response;

import java.util.List;

public class RpCourseCommentsListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","courseId":"string","content":"string","createdAt":"string","updatedAt":"string","createdBy":"string","creator":"string","updater":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * Rows stays null and the ints stay 0 unless something writes them.
     */
    private List<Comment> rows;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<Comment> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }


    /**
     * Comment is an inner, non-static class, so each instance needs an enclosing
     * RpCourseCommentsListBean.
     */
    public class Comment {
        /**
         * id : string
         * courseId : string
         * content : string
         * createdAt : string
         * updatedAt : string
         * createdBy : string
         * creator : string
         * updater : string
         */

        private String id;
        private String courseId;
        private String content;
        /**
         * Created and updated times are kept as raw strings, and nothing here parses them.
         */
        private String createdAt;
        private String updatedAt;
        private String createdBy;
        private String creator;
        private String updater;

        public String getContent() {
            return content;
        }

        public String getCourseId() {
            return courseId;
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

        public String getId() {
            return id;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUpdater() {
            return updater;
        }

    }
}

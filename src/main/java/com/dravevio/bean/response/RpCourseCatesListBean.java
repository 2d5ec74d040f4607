package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged course categories; rows stays null if never set.
 */
public class RpCourseCatesListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","name":"string","imageUrl":"string"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<CourseCateBean> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<CourseCateBean> getRows() {
        return rows;
    }

    public class CourseCateBean {
        /**
         * id : string
         * name : string
         * imageUrl : string
         * teacherId : string
         */

        private String id;
        private String name;
        /**
         * The category icon.
         */
        private String imageUrl;
        /**
         * The category's teacher, whom CategoryActivity shows.
         */
        private String teacherId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTeacherId() {
            return teacherId;
        }
    }
}

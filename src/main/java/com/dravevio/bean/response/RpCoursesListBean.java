package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged course list; rows stays null if never set. Course is also the course row type of
 * RpCourseFollowListBean, RpCourseOrdersListBean and RpTeachersShowBean.
 */
public class RpCoursesListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","name":"string","imageUrl":"string","cateName":"string","teacherName":"string","viewCount":"integer(int64)","commentCount":"integer"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<Course> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<Course> getRows() {
        return rows;
    }

    public class Course {
        /**
         * id : string
         * name : string
         * imageUrl : string
         * cateName : string
         * teacherName : string
         * viewCount : integer(int64)
         * commentCount : integer
         */

        private String id;
        private String name;
        private String imageUrl;
        private String cateName;
        private String teacherName;
        /**
         * A long, as in RpCoursesShowBean. Absent counts read as 0.
         */
        private long viewCount;
        private int commentCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCateName() {
            return cateName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public long getViewCount() {
            return viewCount;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}

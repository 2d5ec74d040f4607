/*
 * Response model for one page of course follows. Each CourseFollowBean row links a follow record
 * to a course id and holds the nested course object, and all values are read through getters only.
 */
package com.dravevio.bean.response;

import java.util.List;

public class RpCourseFollowListBean {

    /**
     * pageSize : integer(int32)
     * pageIndex : integer(int32)
     * total : integer(int32)
     * rows : [{"id":"string","creator":"string","createdBy":"string","courseId":"string","course":{}}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<CourseFollowBean> rows;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<CourseFollowBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * CourseFollowBean is an inner, non-static class, so each row is created through an enclosing
     * list bean.
     */
    public class CourseFollowBean {
        /**
         * id : string
         * creator : string
         * createdBy : string
         * courseId : string
         * course : {}
         */

        private String id;
        private String creator;
        private String createdBy;
        private String courseId;
        /**
         * The nested course object reuses RpCoursesListBean.Course, so follow rows and course list
         * rows share one course shape.
         */
        private RpCoursesListBean.Course course;

        public RpCoursesListBean.Course getCourse() {
            return course;
        }

        public String getCourseId() {
            return courseId;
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

    }
}

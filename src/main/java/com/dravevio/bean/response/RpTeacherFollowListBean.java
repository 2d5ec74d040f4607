package com.dravevio.bean.response;

import java.util.List;

/**
 * Paged list of followed teachers; rows stays null if never set.
 */
public class RpTeacherFollowListBean {

    /**
     * pageSize : 0
     * pageIndex : 0
     * total : 0
     * rows : [{"id":"string","teacher":{"id":"string","name":"string","avatar":"string"}}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<TeacherFollowBean> rows;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public List<TeacherFollowBean> getRows() {
        return rows;
    }

    public class TeacherFollowBean {
        /**
         * id : string
         * teacher : {"id":"string","name":"string","avatar":"string"}
         */

        /**
         * Id of the follow record; callers pass it to teacherFollowDelete to unfollow. The
         * teacher's own id is teacher.id.
         */
        private String id;
        /**
         * May be null.
         */
        private Teacher teacher;

        public String getId() {
            return id;
        }

        public Teacher getTeacher() {
            return teacher;
        }

        public class Teacher {
            /**
             * id : string
             * name : string
             * avatar : string
             */

            private String id;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

/*
 * Response model for one page of course orders. Each CourseOrderBean row holds the order id,
 * course id, nested course, status, payment mode and amount, and all values are read through
 * getters only.
 */
package com.dravevio.bean.response;

import java.math.BigDecimal;
import java.util.List;

public class RpCourseOrdersListBean {

    /**
     * pageSize : integer(int32)
     * pageIndex : integer(int32)
     * total : integer(int32)
     * rows : [{"id":"string","courseId":"string","course":{},"status":"integer(int32)","paymentMode":"integer(int32)","amount":"number"}]
     */

    private int pageSize;
    private int pageIndex;
    private int total;
    private List<CourseOrderBean> rows;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<CourseOrderBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public class CourseOrderBean {
        /**
         * id : string
         * courseId : string
         * course : {}
         * status : integer(int32)
         * paymentMode : integer(int32)
         * amount : number
         */

        private String id;
        private String courseId;
        private RpCoursesListBean.Course course;
        /**
         * Status and payment mode are raw integers; this class gives their values no meaning, and
         * an absent value reads as 0.
         */
        private int status;
        private int paymentMode;
        /**
         * BigDecimal keeps the amount exact, e.g. 0.1 stays exactly 0.1 instead of becoming a
         * binary approximation.
         */
        private BigDecimal amount;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getId() {
            return id;
        }

        public int getPaymentMode() {
            return paymentMode;
        }

        public int getStatus() {
            return status;
        }

        public RpCoursesListBean.Course getCourse() {
            return course;
        }

    }
}

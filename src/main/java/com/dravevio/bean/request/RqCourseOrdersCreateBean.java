package com.dravevio.bean.request;

import java.math.BigDecimal;

/**
 * Request body for creating a course order. The amount is a BigDecimal, as in
 * RqMomentTipsCreateBean.
 */
public class RqCourseOrdersCreateBean {

    /**
     * amount : 0
     * courseId : string
     * paymentMode : 0
     */

    private BigDecimal amount;
    private String courseId;
    private int paymentMode;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }
}

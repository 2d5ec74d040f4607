package com.dravevio.bean.request;

/**
 * Request body for updating the payment of a course order.
 */
public class RqCourseOrdersUpdateBean {

    /**
     * id : string
     * paymentMode : 0
     * status : 0
     */

    private String id;
    private int paymentMode;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package com.dravevio.bean.request;

import java.math.BigDecimal;

/**
 * Request body sent to create a tip on a moment.
 */
public class RqMomentTipsCreateBean {

    /**
     * amount : 0
     * momentId : string
     * paymentMode : 0
     */

    private BigDecimal amount;
    private String momentId;
    /**
     * The payment mode is a raw integer, and this class gives its values no meaning.
     */
    private int paymentMode;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }
}

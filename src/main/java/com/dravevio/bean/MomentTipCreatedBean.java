package com.dravevio.bean;

import com.dravevio.bean.response.RpMomentTipCreateAliBean;

import java.util.Map;

/**
 * Pairs the result map returned by the Alipay SDK with the tip order that was paid, so the
 * handler can update that order once payment finishes.
 */
public class MomentTipCreatedBean {

    private Map<String, String> result;
    private RpMomentTipCreateAliBean bean;

    public Map<String, String> getResult() {
        return result;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }

    public RpMomentTipCreateAliBean getBean() {
        return bean;
    }

    public void setBean(RpMomentTipCreateAliBean bean) {
        this.bean = bean;
    }
}

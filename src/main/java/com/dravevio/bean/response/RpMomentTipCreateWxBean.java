package com.dravevio.bean.response;

/**
 * Reply of a WeChat Pay order (a moment tip or a course order): the order id and the parameters
 * for the WeChat pay request.
 */
public class RpMomentTipCreateWxBean {

    /**
     * id : string
     * body : {"appId":"string","partnerId":"string","prepayId":"string","packageValue":"string","nonceStr":"string","timeStamp":"string","sign":"string"}
     */

    private String id;
    private Body body;

    public String getId() {
        return id;
    }

    public Body getBody() {
        return body;
    }

    /**
     * Copied unchanged into the WeChat PayReq; sign must match the other fields as issued.
     */
    public class Body {
        /**
         * appId : string
         * partnerId : string
         * prepayId : string
         * packageValue : string
         * nonceStr : string
         * timeStamp : string
         * sign : string
         */

        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

/*
 * Payment order data: the trade number, merchant id, nonce, timestamp and signature, plus nested
 * paydata with the prepay id and body.
 */
package com.ixleno.original.network.bean;

public class WXPayData {
    private String outtradeno;
    private String mchId;
    private String nonceStr;
    /**
     * Kept as a string; nothing here parses it into a time.
     */
    private String timestamp;
    private String sign;
    private Paydata paydata;

    public String getOuttradeno() {
        return outtradeno;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public Paydata getPaydata() {
        return paydata;
    }

    /**
     * A nested block that holds the prepay id and the order body text.
     */
    public static class Paydata {
        private String prepayId;
        private String body;

        public String getPrepayId() {
            return prepayId;
        }

        public String getBody() {
            return body;
        }
    }
}

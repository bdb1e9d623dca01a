/*
 * Holds a QR code string and its lifetime, and can turn the relative lifetime in seconds into an
 * absolute expiry time in epoch milliseconds.
 */
package com.ixleno.original.network.bean;

public class WxQrCodeBean {
    private int expire_in;
    private String qr_code;
    private long expire_time;
    /**
     * Nested instance of the same class. initExpireTime updates only the object it is called on,
     * so calling it on the outer object leaves data's expire_time unchanged.
     */
    public WxQrCodeBean data;

    public WxQrCodeBean getData() {
        return data;
    }

    public void setData(WxQrCodeBean data) {
        this.data = data;
    }

    public int getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(int expire_in) {
        this.expire_in = expire_in;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * 根据得到的过期时间赋值为时间戳 epoch mills
     */
    public void initExpireTime() {
        // expire_in must already be set, because it is read here. For example, expire_in 300
        // becomes 300000 ms, giving expire_time equal to the current time plus 300000; with
        // expire_in 0 the expiry is the current moment.
        expire_time = System.currentTimeMillis() + expire_in * 1000;
    }

}

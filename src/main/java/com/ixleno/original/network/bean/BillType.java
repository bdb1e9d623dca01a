/*
 * Defines int codes for kinds of bill records as interface constants, which are implicitly public,
 * static and final. Because they are plain ints, nothing limits a value to this set.
 */
package com.ixleno.original.network.bean;

public interface BillType {
    public final static int CONSUME = 0; // 消费
    public final static int EXCHANGE = 1; // 兑换
    public final static int PAYPAL = 2;   // 金币充值  (贝宝)
    public final static int ALIPAY = 3; // 金币充值 (支付宝)
    public final static int WXPAY = 4;//微信
    public final static int GOOGLEPAY = 5;//谷歌
    public final static int REWARDVIDEO = 6; //激励视频
    public final static int APPLEPay = 7;//苹果返利
    public final static int TEXTSAMPLEAPPLE = 8;//苹果文字转音频
    public final static int RECORDSAMPLEAPPLE = 9;
    public final static int RECORDSAMPLE = 10;
    public static final int LUCKWHEEL = 11;//幸运大转盘
    public static final int PAYALIVIP = 12;//支付宝会员
    public static final int PAYWXVIP = 13;//微信会员
    public static final int APPLEPAYVIP = 14;//苹果会员
    public static final int VIPCONSUME = 15;
    /**
     * The codes jump from 15 to 17, so 16 has no constant here. A new code must not reuse an
     * existing value, because nothing checks for duplicates.
     */
    public static final int RECOMMENT = 17;//分享
    public static final int REALBILL = 18;

}

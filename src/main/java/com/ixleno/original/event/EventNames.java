/*
 * Holds string keys that name events, such as the eventType given to an EventMessage. Each
 * constant is a public static final String with a literal value, so Java inlines it into the
 * classes that use it, and changing a value needs those classes recompiled. Matching is by the
 * exact string, not by the constant's name, and the values mix lowercase, uppercase and camelCase
 * spellings.
 */
package com.ixleno.original.event;

public class EventNames {



    public static final String CAMERA_SYSC = "camera_sysc";
    public static final String REQUEST_FOCUS_AI = "request_focus_ai";

    public static final String SIGN_SUCCESS = "sign_success";
    public static final String PAY_CHAR_SUCCESS = "pay_char_success";
    public static final String PAY_EXPORT_SUCCESS = "pay_export_success";
    /**
     * Its value is uppercase while most neighbours are lowercase, and String comparison is
     * case-sensitive, so "extract_pic_select" would not match it.
     */
    public static final String EXTRACT_PIC_SELECT = "EXTRACT_PIC_SELECT";
    public static final String USER_INFO = "userinfo";
    public static final String AGENT_OK = "agent_ok";
    public static final String ANCHOR = "anchor";

    public static final String TO_MINE = "to_mine";
    public static final String LOGINING = "logining";
    public static final String SCROLL_BOTTOM = "SCROLL_BOTTOM";
    public static final String VIP = "vip";
    public static final String REFRESH_ANCHOR = "refresh_anchor";
    public static final String PAY_VIP_SUCCESS = "pay_vip_success";

    public static final String TO_WORK = "to_work";
    public static final String REFRESH_WORK_LIST = "REFRESH_WORK_LIST";
    public static final String COLLECT_DATA = "COLLECT_DATA";
    public static final String UPDATE_INFO = "UPDATE_INFO";
    public static final String DRAW_DESC_GENERATOR = "draw_desc_generator";
    public static final String PAY_OIL_SUCCESS = "pay_oil_success";

    public static final String CANCEL_TOP = "cancel_top";
    public static final String COUPON_OVER = "coupon_over";
    public static final String LOGIN_COMPLETE = "login_complete";
    public static final String EXPORT = "export";
    public static final String REQUEST_FOCUS_VIDEO = "request_focus_video";
    public static final String STOP_PRINT_TXT = "stop_print_txt";

    public static final String HIDE_LOGINING = "hide_logining";
    public static final String REFRESH_SRT = "refresh_srt";
    /**
     * "music" is also the value of EventTypes.MUSIC_TYPE, so a check on the string alone cannot
     * tell these two constants apart.
     */
    public static final String MUSIC = "music";
    public static final String UPDATE_AUDIO = "update_audio";
    public static final String HOME_INDEX = "HOME_INDEX";

    public static final String REFUSE_XIEYI = "refuse_xieyi";
    public static final String INIT_SDCARD = "init_sdcard";
    public static final String INPUT_FOCUS = "input_focus";
    public static final String COIN = "coin";
    public static final String PAY_REAL_SUCCESS = "pay_real_success";
    public static final String LONG_TEXT_CATA = "LONG_TEXT_CATA";
    public static final String COUPON_GET = "coupon_get";

    public static final String LOGIN = "login";
    public static final String IS_REAL_LOGIN = "is_real_login";
    public static final String FROM = "from";
    /**
     * This is a separate key from CAMERA_SYSC: the "_home" suffix means equals never matches one
     * against the other.
     */
    public static final String CAMERA_SYSC_HOME = "camera_sysc_home";
    public static final String TO_CREATE = "to_create";
    public static final String REFRESH_MUSIC = "refresh_music";
    public static final String REFRESH_DRAW = "refresh_draw";
    public static final String REFRESH_LIST = "REFRESH_LIST";
    public static final String AGREE_XIEYI = "agree_xieyi";

    public static final String FINISH = "finish";
    /**
     * The value is camelCase, so only the exact spelling "txtInput" matches.
     */
    public static final String TXT_INPUT = "txtInput";

}

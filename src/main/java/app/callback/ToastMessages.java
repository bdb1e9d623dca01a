package app.callback;

import com.hjq.toast.u7bd9u7aa7u6803u84dfu8d44_2;

import annotations.PayOrderApi;

/**
 * Toast消息显示接口
 * 提供便捷的toast消息显示方法
 */
public interface ToastMessages {

    /**
     * Each default forwards straight to a static helper, so implementers get toast display without
     * overriding anything.
     */
    default void showText(CharSequence text) {
        u7bd9u7aa7u6803u84dfu8d44_2.怈趎弇成迵瘀姗晙(text);
    }

    default void showResId(@PayOrderApi int resId) {
        u7bd9u7aa7u6803u84dfu8d44_2.蜘隃罡執叐伍礎犙鐼刞辡螋(resId);
    }

    default void showTextDefault(CharSequence text) {
        u7bd9u7aa7u6803u84dfu8d44_2.嬟鐦揬旻膐鍘穣村饣山忍(text);
    }

    default void showObject(Object object) {
        u7bd9u7aa7u6803u84dfu8d44_2.弼虗漷(object);
    }

    /**
     * Duration is passed through unchanged.
     */
    default void showObjectFor(Object object, long duration) {
        u7bd9u7aa7u6803u84dfu8d44_2.耴鱕(object, duration);
    }
}

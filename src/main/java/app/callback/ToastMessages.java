/*
 * Default methods let any implementing class show toasts through ToastUtils with no code of its
 * own. showText, showToast, toast and showMessage make the same plain show call, showResId shows a
 * string resource, showTextDefault uses the short duration, and the object variants accept any
 * value.
 */
package app.callback;

import com.hjq.toast.ToastUtils;

import androidx.annotation.StringRes;

/**
 * Toast消息显示接口
 * 提供便捷的toast消息显示方法
 */
public interface ToastMessages {

    default void showText(CharSequence text) {
        ToastUtils.show(text);
    }

    default void showResId(@StringRes int resId) {
        ToastUtils.show(resId);
    }

    default void showTextDefault(CharSequence text) {
        ToastUtils.showShort(text);
    }

    default void showToast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    default void showMessage(CharSequence text) {
        ToastUtils.show(text);
    }

    default void showObject(Object object) {
        ToastUtils.show(object);
    }

    default void showObjectFor(Object object, long duration) {
        ToastUtils.delayedShow(object, duration);
    }
}

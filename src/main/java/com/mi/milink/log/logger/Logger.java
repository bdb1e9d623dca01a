/*
 * A logging contract with six levels, each having two overloads: one with an optional Throwable
 * plus format params, and one with params only. In MiLinkLogger, message is a format pattern,
 * params are its arguments, and the throwable's stack trace goes after the formatted text.
 */
package com.mi.milink.log.logger;

import androidx.annotation.Nullable;

public interface Logger {

    void d(String tag, String message, @Nullable Throwable throwable, Object... params);

    void d(String tag, String message, Object... params);

    void e(String tag, String message, @Nullable Throwable throwable, Object... params);

    void e(String tag, String message, Object... params);

    void i(String tag, String message, @Nullable Throwable throwable, Object... params);

    void i(String tag, String message, Object... params);

    void v(String tag, String message, @Nullable Throwable throwable, Object... params);

    void v(String tag, String message, Object... params);

    void w(String tag, String message, @Nullable Throwable throwable, Object... params);

    void w(String tag, String message, Object... params);

    void wtf(String tag, String message, @Nullable Throwable throwable, Object... params);

    void wtf(String tag, String message, Object... params);

}

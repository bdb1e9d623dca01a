/*
 * Holds fixed build settings as compile-time constants, with debug mode off.
 */
package app.config;

public final class AppConfig {

    public static final String packageName = "com.rxjava";

    public static final String buildType = "release";

    public static final boolean debugMode = false;

}

// Stand-in for Aliyun one-tap login's AuthUIConfig (com.mobile.auth.gatewayauth): the look of
// the sign-in page, which never shows here.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    public static class Builder {
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}

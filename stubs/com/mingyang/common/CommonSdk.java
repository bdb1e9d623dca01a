// Stand-in for CommonSdk of the maker's common library (com.mingyang.common): keeps the signed-in
// user's id and token for the library's requests.
package com.mingyang.common;

public class CommonSdk {
    private static final CommonSdk INSTANCE = new CommonSdk();
    private final UserConfig userConfig = new UserConfig();

    public static CommonSdk getInstance() {
        return INSTANCE;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public static class UserConfig {
        private String userId;
        private String token;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

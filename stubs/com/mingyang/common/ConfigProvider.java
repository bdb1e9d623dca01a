// Stand-in for ConfigProvider of the maker's common library (com.mingyang.common): another way
// in to the config that PayConfig holds.
package com.mingyang.common;

import com.mingyang.common.bean.BaseConfig;

public class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public BaseConfig getBaseConfig() {
        return PayConfig.getConfig();
    }
}

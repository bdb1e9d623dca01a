/*
 * Maps each backend service to its URL path prefix; getPath returns the string given to the
 * constant, for example "/biz/product" for PRODUCT.
 */
package com.ixleno.original.network;

public enum ServerConfig {
    PRODUCT("/biz/product"),
    RIGHTS("/biz/rights"),
    BASE_API("/biz/base/api"),
    BASE("/biz/base"),
    TUI_WEN_TTS("/tuiwen/tts/api/"),
    BASE_TRANS("/biz/old/api"),
    I2V_API("/unified-video/api");

    private final String path;
    
    ServerConfig(String path) {
        this.path = path;
    }
    
    public String getPath() {
        return path;
    }
}

/*
 * Callback that receives either a string-to-string result map or an error message.
 */
package app.callback;

import java.util.HashMap;

/**
 * 返回结果接口
 * 用于处理操作的返回结果
 */
public interface ResultCallback {
    void onResponse(HashMap<String, String> response);
    void onFailure(String error);
}

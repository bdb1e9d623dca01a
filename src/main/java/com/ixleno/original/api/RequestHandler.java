/*
 * Copies text to the system clipboard after a rationale dialog when one is due, and keeps a
 * history of every copy in PersonalInfoStore; it also reads back the clipboard's first text item.
 * copy chooses from two SharedPreferences flags whether to show the dialog through
 * Utils.showRequestPermission first; confirming clears the refusal flag and runs copyAndRecord.
 * One lazily created instance holds the ClipboardManager taken from the application context.
 */
package com.ixleno.original.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixleno.baseutils.DeviceInfo.DateFormatter;
import com.ixleno.baseutils.DeviceInfo.ToastUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.aiui.activity.personal.PersonalInfoStore;
import com.ixleno.original.network.bean.PersonalInfo;
import app.callback.OnConfirmListener;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.util.List;

public class RequestHandler {
    private static RequestHandler instance;
    ClipboardManager clipboardManager;
    private RequestHandler() {
        // Takes the service from the application, not from a caller's context, so the shared
        // instance keeps no activity alive.
        clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Double-checked creation: once the instance exists the lock is skipped.
     */
    public static RequestHandler getInstance() {
        if (instance == null) {
            synchronized (RequestHandler.class) {
                if (instance == null) {
                    instance = new RequestHandler();
                }
            }
        }
        return instance;
    }

    public void copy(Context context,String text){
        // Defaults to true, so the dialog shows on the very first copy; the flag is cleared before
        // the dialog, so a dismissed dialog still uses up the first request.
        Boolean first = (Boolean) SPUtils.get("first_request_clipboard", true);
        if(first){
            SPUtils.put("first_request_clipboard", false);
            // Only the confirm path is handled here: it clears refuse_clipboard and then copies.
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    SPUtils.put("refuse_clipboard",false);
                    copyAndRecord(context, text);
                }
            });
        }else{
            // After the first copy the dialog returns only while refuse_clipboard is true;
            // otherwise the text is copied straight away.
            Boolean isrefuse = (Boolean) SPUtils.get("refuse_clipboard",false);
            if(isrefuse){
                Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SPUtils.put("refuse_clipboard",false);
                        copyAndRecord(context, text);
                    }
                });
            }else{
                copyAndRecord(context, text);
            }
        }
    }

    private void copyAndRecord(Context context,String text){
        // 创建剪切板数据对象
        // newPlainText：将文本内容放到剪切板中
        // clip，表示剪切板中的内容，之后会把该对象赋值给系统的剪切板
        // 参数一，为当前数据内容，起一个label作用，可以不填
        // 参数二，表示你要复制到剪切板的数据
        ClipData clip = ClipData.newPlainText(null, text);
        // The clipboard is written before the history, so an exception here leaves no history
        // entry.
        clipboardManager.setPrimaryClip(clip);

        ToastUtils.show(context, "复制成功");

        // 记录复制内容
        List<PersonalInfo> list = PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.clipboardKey);
        PersonalInfo info = new PersonalInfo();
        // time is a display string built from seconds since the epoch; timestamp keeps
        // milliseconds as text.
        info.time = DateFormatter.formatTimestamp("" + System.currentTimeMillis() / 1000L, "yyyy年MM月dd日  HH:mm:ss");
        info.content = text;
        info.timestamp = "" + System.currentTimeMillis();
        list.add(info);
        PersonalInfoStore.getInstance().savePersonalInfoList(PersonalInfoStore.clipboardKey, list);
    }

    public String getClipText(){
        boolean hasPrimaryClip = clipboardManager.hasPrimaryClip();
        if(!hasPrimaryClip){
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        ClipData.Item item = clipData.getItemAt(0);
        CharSequence content = item.getText();
        // Only the first item is read; an item with no text gives null.
        return content!=null?content.toString():null;
    }
}

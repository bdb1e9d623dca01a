/*
 * Copies text to the system clipboard and reads text from it behind a one-time explanation dialog,
 * and keeps a history of copied text. Both public entry points check two flags persisted through
 * SPUtils, "first_request_clipboard" and "refuse_clipboard", to decide whether to show the dialog
 * from Utils.showRequestPermission or act at once. Reads store their text in the content field for
 * later getContent calls. Each copy appends a PersonalInfo entry to the list PersonalInfoStore
 * keeps under clipboardKey.
 */
package com.ixleno.original.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.ixleno.baseutils.utils.TimeFormatUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.aiui.activity.personal.PersonalInfoStore;
import com.ixleno.original.network.bean.PersonalInfo;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.util.List;
import app.callback.OnConfirmListener;

public class ClipboardHelper {
    private static ClipboardHelper instance;
    /**
     * Holds the last text read by readWithPermission. It is null until a read completes, and when
     * the dialog is shown it is set only after the user confirms.
     */
    public String content;//剪切板的内容
    /**
     * Taken from the application context when the singleton is built, so every method shares one
     * ClipboardManager.
     */
    ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

    private ClipboardHelper() {
    }

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 复制到剪切板
     *
     * @param context
     * @param content
     */
    private void copyToClipboard(Context context, String content) {
        ClipData mClipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.show("复制成功");
        // The stored list is read, extended by one entry and written back whole, so copying the
        // same text twice records two entries.
        List<PersonalInfo> list = PersonalInfoStore.getInstance().getPersonalInfoList(PersonalInfoStore.clipboardKey);
        PersonalInfo info = new PersonalInfo();
        info.time = TimeFormatUtils.format(System.currentTimeMillis() / 1000 + "", "yyyy年MM月dd日  HH:mm:ss");
        info.content = content;
        info.timestamp = System.currentTimeMillis() + "";
        list.add(info);
        PersonalInfoStore.getInstance().savePersonalInfoList(PersonalInfoStore.clipboardKey, list);
    }

    /**
     * 检测权限并读取
     */
    public void readWithPermission(Context context) {
        // Defaults to true, so the very first read or copy takes the dialog branch.
        Boolean first_request_clipboard = (Boolean) SPUtils.get("first_request_clipboard", true);
        if (first_request_clipboard) {
            //第一次请求
            SPUtils.put("first_request_clipboard", false);
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming clears the refusal flag, so later calls skip the dialog and read
                    // directly.
                    SPUtils.put("refuse_clipboard", false);
                    setContent(readClipboardText());
                }
            });
        } else {
            //不是第一次请求,是否拒绝过
            Boolean refuse_clipboard = (Boolean) SPUtils.get("refuse_clipboard", false);
            // After the first request, the dialog returns only if "refuse_clipboard" is true. This
            // class only ever writes false to that key and otherwise hands its name to
            // showRequestPermission.
            if (refuse_clipboard) {
                //拒绝过多次询问
                Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SPUtils.put("refuse_clipboard", false);
                        setContent(readClipboardText());
                    }
                });
            } else {
                // For example, a call after a confirmed dialog finds first_request false and
                // refuse false, so the text is read at once.
                setContent(readClipboardText());
            }
        }
    }

    /**
     * Same flag flow as readWithPermission, but the confirmed action copies content and records it
     * in the history instead of reading.
     */
    public void copyWithPermission(Context context, String content) {
        Boolean first_request_clipboard = (Boolean) SPUtils.get("first_request_clipboard", true);
        if (first_request_clipboard) {
            //第一次请求
            SPUtils.put("first_request_clipboard", false);
            Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    SPUtils.put("refuse_clipboard", false);
                    copyToClipboard(context, content);
                }
            });
        } else {
            //不是第一次请求,是否拒绝过
            Boolean refuse_clipboard = (Boolean) SPUtils.get("refuse_clipboard", false);
            if (refuse_clipboard) {
                //拒绝过多次询问
                Utils.showRequestPermission(context, "剪切板权限用于在剪切板中读取或写入数据,以便用户操作!拒绝权限我们将不会读写剪切板。", "refuse_clipboard", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SPUtils.put("refuse_clipboard", false);
                        copyToClipboard(context, content);
                    }
                });
            } else {
                copyToClipboard(context, content);
            }
        }
    }

    public String getContent() {
        return content;
    }

    //读取剪切板的内容
    public String readClipboardText() {
        // Only the first clip item is read; an item with no text yields "" without a toast.
        if (clipboardManager.hasPrimaryClip()) {   //如果有内容
            ClipData ClipData = clipboardManager.getPrimaryClip();
            if (ClipData != null && ClipData.getItemCount() > 0) {  //如果条目数大于0
                ClipData.Item item = ClipData.getItemAt(0);  //获取第一条内容
                CharSequence text = item.getText();
                return text != null ? text.toString() : "";
            } else {
                ToastUtils.show("剪切板内容为空");
            }
        } else {
            ToastUtils.show("剪切板内容为空");
        }
        return "";
    }

    public String getClipboardText() {
        // Unlike readClipboardText, this signals an empty clipboard with null and shows no toast.
        if (!clipboardManager.hasPrimaryClip()) return null;

        CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();

        if (text == null) {
            return null;
        }

        return text.toString();
    }


    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Exports a saved work file, found in the works folder by the record's txtFileName, in one of two
 * ways. The first is a byte copy into the public Downloads folder, with a toast that names the
 * result or the error. The second is a file message sent to a WeChat chat through the WeChat open
 * SDK. The singleton is rebuilt whenever a different Context is passed, so it holds the last
 * caller's context.
 */
package com.ixleno.original.manager;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.ixleno.original.network.bean.RecordData;
import com.ixleno.original.utils.CommonConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands a saved work (a document in the works folder, named by the record's txtFileName) on:
 * ExportFileType writes a copy to the shared downloads folder, ExportToWX shares it to WeChat.
 */
public class ExportManager {
    public enum ExportType {
        ExportFileType,//保存到下载目录
        ExportToWX//分享到微信
    }

    private static ExportManager instance;
    private final Context context;

    private ExportManager(Context context) {
        this.context = context;
    }

    public static synchronized ExportManager getInstance(Context context) {
        // The comparison is by reference, so any other Context object replaces the instance, even
        // one for the same screen after it is recreated.
        if (instance == null || instance.context != context) {
            instance = new ExportManager(context);
        }
        return instance;
    }

    public void export(ExportType type, RecordData data) {
        File file = new File(CommonConfig.getWorksPath(), data.getTxtFileName());
        if (type == ExportType.ExportToWX) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // Without WeChat installed, the share stops here with a toast and nothing is sent.
            if (!api.isWXAppInstalled()) {
                Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(new WXFileObject(file.getAbsolutePath()));
            msg.title = file.getName();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp suffix keeps each request's transaction string distinct.
            req.transaction = "file" + System.currentTimeMillis();
            req.message = msg;
            // WXSceneSession sends the file to a chat, not to moments or favourites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getName());
            // FileOutputStream truncates any file of the same name already in Downloads. A missing
            // source file or any read or write error lands in the catch and shows the exception
            // message.
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                Toast.makeText(context, "已保存到" + dest.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "导出失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}

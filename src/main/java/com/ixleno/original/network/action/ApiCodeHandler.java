/*
 * Turns error codes from the server or from a task into feedback for the user. The feedback is
 * either a toast or a confirm dialog, and the dialog's confirm button opens the membership centre
 * or the top-up page depending on whether VipManager2 reports the user as a member. Callers use
 * the one shared instance from getInstance and choose one of three entry points, each of which
 * maps its own set of codes. Each entry point returns false when it recognised the code and showed
 * something, and true otherwise. The private helpers build the two-button dialog and close the
 * current screen.
 */
package com.ixleno.original.network.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.ixleno.original.aiui.activity.LongTextWriteActivity;
import com.ixleno.original.aiui.activity.ResultShowActivity;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.utils.LogUtils;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.Objects;

import javax.annotation.Nullable;

public class ApiCodeHandler {
    private static final ApiCodeHandler instance = new ApiCodeHandler();

    private ApiCodeHandler() {
    }

    private static void finishActivity(Context context, String cmdId) {
        // The screen is closed only when the context is an Activity and either the command id is
        // "14091" or the context is a ResultShowActivity. Objects.equals keeps a null cmdId from
        // throwing, and a non-Activity context is left alone.
        if (Objects.equals(cmdId, "14091") || context instanceof ResultShowActivity) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
    }

    // type：0 打开会员中心，1 购买加油包
    private static void showUpgradeDialog(Context context, String title, String message, String confirmText, int type) {
        DialogUtils.showConfirmDialog(context, title, message, confirmText, "取消", new ConfirmDialog.CancelListener() {
            @Override
            public void onConfirm() {
                // Type 0 opens the membership centre and passes that same 0 on. Type 1 opens the
                // top-up page. Any other value makes confirm do nothing, and cancel only dismisses
                // the dialog.
                if (type == 0) {
                    Utils.goVipCenter(context, type);
                } else if (type == 1) {
                    Utils.goFullOilBag(context);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public boolean handleTaskError(Context context, String cmdId, String code) {
        // code must not be null, because switching on a null String throws NullPointerException.
        // Unlike the other entry points, this one has no empty check.
        switch (code) {
            case "417":
                ToastUtils.show("内容包含敏感词，文本检测不通过！");
                return false;
            case "200302":
                if (VipManager2.getInstance().isVip()) {
                    showUpgradeDialog(context, "提示", "今日次数已用尽，请明日再用！", "购买加油包", 1);
                } else {
                    showUpgradeDialog(context, "提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", 0);
                }
                return false;
            case "200303":
            case "420":
                if (VipManager2.getInstance().isVip()) {
                    showUpgradeDialog(context, "提示", "积分不足，购买加油包可继续生成", "购买加油包", 1);
                } else {
                    // Both buttons close the current screen through finishActivity first, so a
                    // result screen does not stay behind the membership centre or after
                    // cancelling.
                    DialogUtils.showConfirmDialog(context, "提示", "剩余次数不足，可选择开通会员生成完整作品", "开通会员", "取消", new ConfirmDialog.CancelListener() {

                        @Override
                        public void onConfirm() {
                            finishActivity(context, cmdId);
                            Utils.goVipCenter(context, 0);
                        }

                        @Override
                        public void onCancel() {
                            finishActivity(context, cmdId);

                        }
                    });
                }
                return false;
            case "506":
                DialogUtils.showConfirmDialog(context, "提示", "账号违规，已经被封禁，如需解封，请联系客服！", "确定", "取消", new ConfirmDialog.CancelListener() {
                    @Override
                    public void onConfirm() {
                        // Either button reopens the long-text writing screen and logs an analytics
                        // event, but only for command "14091". For any other command the dialog
                        // just closes.
                        if (Objects.equals(cmdId, "14091")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LongTextWriteActivity.class);
                            context.startActivity(intent);
                            UmengUtil.enterEvent("首页", "长文本生成");

                        }
                    }

                    @Override
                    public void onCancel() {
                        if (Objects.equals(cmdId, "14091")) {
                            Intent intent = new Intent();
                            intent.setClass(context, LongTextWriteActivity.class);
                            context.startActivity(intent);
                            UmengUtil.enterEvent("首页", "长文本生成");
                        }
                    }
                });
                return false;
            default:
                // Codes not listed here are returned to the caller as unhandled.
                return true;
        }
    }

    public static ApiCodeHandler getInstance() {
        return instance;
    }

    public boolean handleApiError(Context context, String code, String msg) {
        // A null or empty code means there is nothing to report, so it returns true as unhandled.
        if (TextUtils.isEmpty(code)) {
            return true;
        }

        switch (code) {
            case "200300":
                ToastUtils.show("您尚未登录，请先登录!");
                return false;
            case "200301":
                ToastUtils.show("没有权限!");
                return false;
            case "200302":
                ToastUtils.show("超出当日最大任务数量!");
                return false;
            case "200303":
                ToastUtils.show("体验积分已用完!");
                return false;
            case "200306":
                if (VipManager2.getInstance().isVip()) {
                    showUpgradeDialog(context, "提示", "积分不足，购买加油包可继续生成", "购买加油包", 1);
                } else {
                    showUpgradeDialog(context, "提示", "积分不足，开通会员可继续生成", "开通会员", 0);
                }
                return false;
            case "200305":
                 // Members get no dialog for this code, but the method still returns false, so the
                 // code is treated as handled without showing anything.
                 if (!VipManager2.getInstance().isVip()) {
                     DialogUtils.showConfirmDialog(context, "提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", "取消", new ConfirmDialog.CancelListener() {
                         @Override
                         public void onConfirm() {
                             Utils.goVipCenter(context, 0);
                         }

                         @Override
                         public void onCancel() {

                         }
                     });
                }
                return false;
            case "200307":
                if (VipManager2.getInstance().isVip()) {
                    showUpgradeDialog(context, "提示", "积分不足，可选择购买加油包生成完整作品", "购买加油包", 1);
                } else {
                    showUpgradeDialog(context, "提示", "积分不足，可选择开通会员生成完整作品", "开通会员", 0);
                }
                return false;
            default:
                return true;
        }
    }

    public boolean handleResponseCode(Context context, @Nullable String code, @Nullable String msg) {
        // The log call comes before the empty check, so every response reaches the log file,
        // including one with no code.
        LogUtils.saveLogFile2("ApiCodeHandler--------------code:" + code + "--------------msg:" + msg);
        if (TextUtils.isEmpty(code)) {
            return true;
        }

        switch (code) {
            // Both codes share one branch. For example, a member who gets "200303" sees the top-up
            // dialog, and a non-member sees the membership dialog.
            case "200302":  // 超出当日最大任务数量
            case "200303":  // 体验积分已用完
                if (VipManager2.getInstance().isVip()) {
                    showUpgradeDialog(context, "提示", "积分不足，购买加油包可继续生成", "购买加油包", 1);
                } else {
                    showUpgradeDialog(context, "提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", 0);
                }
                return false;
            case "200306":
                 // As in handleApiError's "200305" branch, members see nothing here, yet the code
                 // is still reported as handled.
                 if (!VipManager2.getInstance().isVip()) {
                    DialogUtils.showConfirmDialog(context, "提示", "该功能仅会员可使用，开通会员立即解锁", "开通会员", "取消", new ConfirmDialog.CancelListener() {
                        @Override
                        public void onConfirm() {
                            Utils.goVipCenter(context, 0);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                return false;
            default:
                return true;
        }
    }
}

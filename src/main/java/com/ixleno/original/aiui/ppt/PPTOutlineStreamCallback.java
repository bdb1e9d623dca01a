/*
 * Consumes a streamed PPT outline response chunk by chunk and drives PPTOutlineStreamActivity
 * through its fields streamState, errorCode, errorMessage and outlineId. onResult parses each JSON
 * chunk. It either appends outline items to the result view, remembers the outline id, or
 * schedules a request for the outline. On error codes it cancels the call and may redirect to
 * login or the VIP center. onClose, onIllegalText and onError hand their work back to the activity
 * through post or postDelayed, and the resulting handlers update the same stream state.
 */
package com.ixleno.original.aiui.ppt;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.mingyang.common.utils.GsonHolder;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.mine.VipCenterActivity;
import com.ixleno.original.manager.VipManager;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.network.bean.PptOutlineItemBean;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamPPTOutlineInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.ixleno.original.widget.StreamEditText;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;


import app.http.call.Call;

import app.callback.ChatCallback;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * Stream states used by the activity: 1 = receiving, 2 = finished, 3 = aborted.
 */
class PPTOutlineStreamCallback implements ChatCallback {

    /**
     * Every handler reads and writes this activity's fields and binding.
     */
    final PPTOutlineStreamActivity activity;

    PPTOutlineStreamCallback(PPTOutlineStreamActivity activity) {
        this.activity = activity;
    }

    private void appendStreamText(String text){
        activity.getBinding().resultTv.addTypingText(text,activity.typingAnimate);
    }

    /**
     * Returns early on an aborted stream (state 3) so that a later close cannot overwrite the
     * abort with finished (state 2). While the view is still typing or in send mode, marking the
     * stream finished is deferred to the view's onStreamEnd. Otherwise it is marked finished at
     * once. Either way, non-VIP users get a VIP status check.
     */
    private void finishStreamOutput(){
        if (activity.isFinishing())
            return;
        if (activity.streamState == 3){ //已中断
            return;
        }
        activity.dismissLoading();
        activity.getBinding().resultTv.setSend(false);
        AppLog.Logger2.log(activity.getBinding().resultTv.isTyping());
        if (activity.getBinding().resultTv.isTyping()
                ||activity.getBinding().resultTv.isSend()) {
            activity.getBinding().resultTv.setOnStreamListener(new StreamEditText.StreamListener() {
                @Override
                public void onStreamEnd() {
                    AppLog.Logger2.log("onClose");
                    activity.streamState = 2;
                    activity.dismissLoading();
                    if (!VipManager2.getInstance().isVip())
                        VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
                }
            });
        }else {
            AppLog.Logger2.log("打印结束");
            activity.streamState = 2;
            activity.dismissLoading();

            if (!VipManager2.getInstance().isVip())
                VipManager.getInstance(BaseApplication.getInstance()).checkVip("", null);
        }
    }

    /**
     * The generic data field is cast to the item type the stream branch parsed it with, then added
     * as one outline line.
     */
    private void handlePptData(StreamPPTOutlineInfo pptInfo){
        AppLog.Logger2.log("pptdata:"+GsonHolder.gson.toJson(pptInfo));
        activity.appendOutlineLine((PptOutlineItemBean) pptInfo.data);
    }

    /**
     * Loading is dismissed even when the activity is finishing, but the view is only touched while
     * it is still alive.
     */
    private void resetSendState(){
        activity.dismissLoading();
        if (activity.isFinishing())
            return;
        activity.getBinding().resultTv.setSend(false);
    }

    /**
     * Abort state and error details are stored before the finishing check, so they are kept even
     * if the activity is closing. The message is typed first, then each list entry in order. Once
     * typing ends, the list and the view's full text go to Utils.illegalMessageCode.
     */
    private void handleIllegalContent(String errType,String msg,List<String> list){
        activity.streamState = 3;
        activity.errorCode = errType;
        activity.errorMessage = msg;
        activity.dismissLoading();
        if (activity.isFinishing())
            return;
        activity.getBinding().resultTv.setSend(false);
        activity.getBinding().resultTv.addTypingText(msg,activity.typingAnimate);
        if(list != null && list.size()>0) {
            for(String str: list){
                activity.getBinding().resultTv.addTypingText(str,activity.typingAnimate);
            }
        }
        activity.getBinding().resultTv.setOnStreamListener(new StreamEditText.StreamListener() {
            @Override
            public void onStreamEnd() {
                AppLog.Logger2.log("onClose");
                Utils.illegalMessageCode(list,activity.getBinding().resultTv,
                        activity.getBinding().resultTv.getText().toString());
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResult(Call eventSource, String question, String id, String result) {
        // Each chunk first marks the stream as receiving; the error branches below overwrite this
        // with 3.
        activity.streamState = 1;
        try {
            if (activity.isFinishing())
                return;
            AppLog.Logger2.log("result123321:"+result);
            JSONObject jsonObject = new JSONObject(result);
            // getString throws if code is absent, which lands in the catch block below.
            String code = jsonObject.getString("code");
            String type = null;
            if(jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }
            String message = null;
            if(jsonObject.has("message")) {
                message = jsonObject.getString("message");
            }
            AppLog.Logger2.log("currentThread2:" + Thread.currentThread().getName());
            AppLog.Logger2.log("type:" + type);
            // A 406 aborts and cancels without showing anything.
            if ("406".equals(code)) {
                activity.streamState = 3;
                eventSource.cancel();
                return;
            }
            // A 400 shows the server message, or a default one, 20 ms later. If the message is the
            // quota-exhausted text and the user is not VIP, a toast appears, the VIP center opens
            // and this screen closes.
            if ("400".equals(code)) {
                activity.streamState = 3;
                eventSource.cancel();
                if (StringUtil.isEmpty(message)) {
                    message = "服务器错误，请修改后重试!";
                }
                String finalMessage = message;
                activity.postDelayed(() -> appendStreamText(finalMessage), 20);
                if ("次数已用完".equals(message)) {
                    if (!VipManager2.getInstance().isVip()) {
                        activity.showToast(R.string.trial_procedure);
                        activity.startActivity(new Intent(activity, VipCenterActivity.class));
                        activity.finish();
                    }
                }
                eventSource.cancel();
            } else if ("用户id不存在".equals(message) || "用户信息不存在".equals(message)) {
                // the user is unknown to the server: log in again
                activity.streamState = 3;
                eventSource.cancel();
                Utils.goLogin(activity);
                activity.finish();
            } else if (!"200".equals(code)) {
                activity.streamState = 3;
                activity.showError(message);
            }
            // A 400 chunk is also parsed here, but its item is only appended when the parsed code
            // equals 200. The TypeToken keeps the generic item type for Gson.
            if ("stream".equals(type)||"400".equals(code)) {
                Type entityModel = new TypeToken<StreamPPTOutlineInfo<PptOutlineItemBean>>() {}.getType();
                StreamPPTOutlineInfo<PptOutlineItemBean> pptInfo = GsonUtils.buildGson().fromJson(result, entityModel);
                if (pptInfo==null)
                    return;
                if (pptInfo.code==200)
                    activity.postDelayed(() -> handlePptData(pptInfo),20);
            } else if("id".equals(type)) {
                // The id chunk's data is kept so the terminate branch can request the outline.
                activity.outlineId = jsonObject.getString("data");
            } else if("terminate".equals(type)) {
                // Waits 1.5 s, then requests the outline only if an id chunk arrived earlier; an
                // empty outlineId skips the request.
                activity.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!StringUtil.isEmpty(activity.outlineId)) {
                            activity.requestOutline(activity.outlineId);
                        }
                    }
                }, 1500);
            }
        } catch (Exception e) {
            // Any parse or dispatch failure cancels the call and retries the raw text as
            // StreamChatErrInfo. With code 200 it types the first result; if that lookup throws,
            // for example on an empty result list, it types the message instead.
            AppLog.Logger2.log(e.getMessage());
            eventSource.cancel();
            StreamChatErrInfo streamChatErrInfo = GsonUtils.jsonToBean(result, StreamChatErrInfo.class);
            if(streamChatErrInfo != null && streamChatErrInfo.getCode() == 200) {
                try {
                    activity.getBinding().resultTv.addTypingText(
                            streamChatErrInfo.getData().getResults().get(0),activity.typingAnimate);
                } catch (Exception ex) {
                    activity.getBinding().resultTv.addTypingText(
                            streamChatErrInfo.getMessage(),activity.typingAnimate);
                }
            }
        }
    }

    @Override
    public void onClose() {
        AppLog.Logger2.log("onClose");
        // The 2 s delay runs finishing well after the 20 ms delayed appends posted by onResult.
        activity.postDelayed(() -> finishStreamOutput(),2000);
    }

    @Override
    public void onIllegalText(String errType, List<String> list,String msg) {
        // The callback receives the list before the message; handleIllegalContent takes the
        // message before the list.
        activity.post(() -> handleIllegalContent(errType,msg,list));
    }

    @Override
    public void onError() {
        // A stream error only clears the loading and send state; streamState is left as it was.
        activity.post(() -> resetSendState());
    }

}

/*
 * Turns one raw text chunk from a chat stream into changes on the chat fragment's list and
 * adapter, run after ChatStreamCallback.onResult posts it through the fragment. It first checks
 * the JSON "code" string for 406, then parses the chunk as StreamChatInfo, or as StreamChatStrInfo
 * copied into that shape, and branches on the numeric code: 0 types answer text, 400 flags the
 * exchange, and any other code shows the message and drops the loading row. It shares the
 * callback's chatInfo and inputChat with the fragment's mChatInfosRequest list and adapter data,
 * and it treats the adapter's last row as the current answer.
 */
package com.ixleno.original.aiui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.mingyang.common.utils.GsonHolder;
import com.ixleno.original.manager.BanManager;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.ConsumeRepository;
import com.ixleno.original.network.bean.MessageResultBean;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.network.bean.StreamChatStrInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import org.json.JSONObject;

import com.ixleno.original.LogPrinter.Logger;
import app.http.call.Call;

 /**
  * Parses one streamed chunk and updates mChatRVAdapter; every failure path cancels the stream
  * through eventSource.
  */
 class ChatResponseRunnable implements Runnable {
    /**
     * Source of the fragment and of the two StreamInfo entries that this chunk updates.
     */
    final ChatStreamCallback callback;
    /**
     * Raw chunk text, parsed up to three times: as a JSONObject, as a chat bean, and as
     * StreamChatErrInfo in the catch.
     */
    final String result;
     /**
      * Cancelled on 406, on 400, on the login-redirect case and on any exception.
      */
     final Call eventSource;

     ChatResponseRunnable(ChatStreamCallback chatStreamCallback, String result, Call call) {
        this.callback = chatStreamCallback;
        this.result = result;
        this.eventSource = call;
    }

     private void addAnswerItem(StreamChatInfo info) {
        // Index getItemCount() - 1 targets the last row, so the adapter must hold at least one row
        // when this runs.
        this.callback.fragment.mChatRVAdapter.addTypingChat(info, this.callback.fragment.mChatRVAdapter.getItemCount() - 1);
    }

     private void notifyAndAddReply(StreamChatInfo info) {
        // Notifying the last row first redraws the entry just replaced through getData().set
        // before the typing text is added; used after a 400 chunk.
        this.callback.fragment.mChatRVAdapter.notifyItemChanged(this.callback.fragment.mChatRVAdapter.getItemCount() - 1);
        this.callback.fragment.mChatRVAdapter.addTypingChat(info, this.callback.fragment.mChatRVAdapter.getItemCount() - 1);
    }

     private void notifyAndAddAnswer(StreamChatInfo info) {
        // Same steps as notifyAndAddReply, used for the first chunk of a code-0 answer.
        this.callback.fragment.mChatRVAdapter.notifyItemChanged(this.callback.fragment.mChatRVAdapter.getItemCount() - 1);
        this.callback.fragment.mChatRVAdapter.addTypingChat(info, this.callback.fragment.mChatRVAdapter.getItemCount() - 1);
    }

    @Override  // java.lang.Runnable
    public void run() {
        try {
            // Non-JSON text makes the JSONObject constructor throw, and a missing "code" key makes
            // getString throw; both go to the catch.
            JSONObject jsonObject = new JSONObject(this.result);
            // The 406 path flags both entries and removes them from the pending list like 400, but
            // it also bans the current userid before passing the JSON to handleStreamMessage.
            if ("406".equals(jsonObject.getString("code"))) {
                this.callback.chatInfo.setSensitiveWords(true);
                this.callback.inputChat.setSensitiveWords(true);
                this.callback.fragment.mChatInfosRequest.remove(this.callback.inputChat);
                this.callback.fragment.mChatInfosRequest.remove(this.callback.chatInfo);
                this.eventSource.cancel();
                BanManager instance = BanManager.getInstance();
                FragmentActivity activity = this.callback.fragment.requireActivity();
                UserInfoManager.getInstance();
                instance.banUser(activity, UserInfoManager.userid);
                this.callback.fragment.handleStreamMessage(jsonObject, this.callback.chatInfo);
                return;
            }
            StreamChatInfo streamChatInfo = GsonUtils.jsonToBean(this.result, StreamChatInfo.class);
            
            if (streamChatInfo == null) {
                // If this parse also gives null, getChatInfo throws and the catch handles the
                // chunk.
                StreamChatStrInfo streamChatStrInfo = GsonUtils.jsonToBean(this.result, StreamChatStrInfo.class);
                // Wraps the plain chat text in Data.result and copies code, msg and plateform, so
                // the rest of run sees one shape.
                StreamChatInfo.Data data = new StreamChatInfo.Data();
                data.setResult(streamChatStrInfo.getChatInfo());
                streamChatInfo = new StreamChatInfo();
                streamChatInfo.code = streamChatStrInfo.code;
                streamChatInfo.msg = streamChatStrInfo.msg;
                streamChatInfo.plateform = streamChatStrInfo.plateform;
                streamChatInfo.answer = data;
            }
            // Effectively final copy for the delayed lambdas
            StreamChatInfo chatResult = streamChatInfo;
            switch (streamChatInfo.code) {
                case 0:
                // Null content marks the first chunk of this answer; setting it to "" sends every
                // later chunk to addAnswerItem. Example: first chunk, content null, shows the stop
                // button, refreshes consumption once and registers chatInfo; second chunk, content
                // "", only types text.
                if (this.callback.chatInfo.getContent() == null) {
                    this.callback.fragment.showStopButton();
                    new ConsumeRepository(this.callback.fragment.requireActivity()).consumeAndRefresh(1);
                    this.callback.chatInfo.setContent("");
                    // Puts chatInfo in the last row so the delayed notify redraws it as the
                    // answer.
                    this.callback.fragment.mChatRVAdapter.getData().set(this.callback.fragment.mChatRVAdapter.getItemCount() - 1, this.callback.chatInfo);
                    this.callback.fragment.mChatInfosRequest.add(this.callback.chatInfo);
                    this.callback.fragment.postDelayed(() -> notifyAndAddAnswer(chatResult), 2L);
                    return;
                }
                this.callback.fragment.postDelayed(() -> addAnswerItem(chatResult), 2L);
                return;
                // The message falls back to fixed error text when empty. If the message is itself
                // JSON that parses to MessageResultBean with a non-empty result, that result
                // replaces it; for example {"result":"x"} becomes "x".
                case 400:
                this.callback.chatInfo.setSensitiveWords(true);
                this.callback.inputChat.setSensitiveWords(true);
                this.callback.fragment.mChatInfosRequest.remove(this.callback.inputChat);
                this.callback.fragment.mChatInfosRequest.remove(this.callback.chatInfo);
                this.eventSource.cancel();
                if (StringUtil.isEmpty(streamChatInfo.message)) {
                    streamChatInfo.message = "服务器错误，请修改后重试!";
                }
                MessageResultBean messageResultBean = GsonUtils.jsonToBean(streamChatInfo.message, MessageResultBean.class);
                if (messageResultBean != null && !StringUtil.isEmpty(messageResultBean.getResult())) {
                    streamChatInfo.message = messageResultBean.getResult();
                }
                this.callback.chatInfo.setContent("");
                this.callback.fragment.mChatRVAdapter.getData().set(this.callback.fragment.mChatRVAdapter.getItemCount() - 1, this.callback.chatInfo);
                this.callback.fragment.postDelayed(() -> notifyAndAddReply(chatResult), 2L);
                return;
                default:
                // A message equal to this fixed text cancels the stream and opens login instead of
                // showing an error.
                if ("用户id不存在".equals(streamChatInfo.message)) {
                    this.eventSource.cancel();
                    Utils.goLogin(this.callback.fragment.requireActivity());
                    return;
                }
                
                Logger.log("敏感词:" + GsonHolder.gson.toJson(streamChatInfo));
                this.callback.fragment.showMessage(streamChatInfo.message);
                // The index is read before removal because removal shifts later rows. If
                // loadingInfo is absent, remove returns false and no -1 notify is sent.
                int loadingIndex = this.callback.fragment.mChatRVAdapter.getData().indexOf(this.callback.fragment.loadingInfo);
                if (this.callback.fragment.mChatRVAdapter.getData().remove(this.callback.fragment.loadingInfo)) {
                    this.callback.fragment.mChatRVAdapter.notifyItemRemoved(loadingIndex);
                }
                return;
            }
        } catch (Exception exc) {
            // The stream is cancelled on every exception, before the error shape is checked.
            Logger.log(exc.getMessage());
            this.eventSource.cancel();
            // Any exception ends up here. The answer is shown as flagged only when the raw text
            // parses as StreamChatErrInfo with code 0; otherwise the error is shown and the
            // loading row removed, as for an unknown code.
            StreamChatErrInfo streamChatErrInfo = GsonUtils.jsonToBean(this.result, StreamChatErrInfo.class);
            if (streamChatErrInfo == null || streamChatErrInfo.getCode() != 0) {
                this.callback.fragment.showMessage("服务器错误，请修改后重试!");
                int loadingIndex = this.callback.fragment.mChatRVAdapter.getData().indexOf(this.callback.fragment.loadingInfo);
                if (this.callback.fragment.mChatRVAdapter.getData().remove(this.callback.fragment.loadingInfo)) {
                    this.callback.fragment.mChatRVAdapter.notifyItemRemoved(loadingIndex);
                }
                return;
            }
            try {
                // A null data, null results or empty list throws here, so the error message is
                // used as the content instead. Example: results ["a"] gives content "a".
                this.callback.chatInfo.setContent(streamChatErrInfo.getData().getResults().get(0));
            } catch (Exception e2) {
                this.callback.chatInfo.setContent(streamChatErrInfo.getMessage());
            }
            this.callback.chatInfo.setSensitiveWords(true);
            this.callback.inputChat.setSensitiveWords(true);
            this.callback.fragment.mChatInfosRequest.remove(this.callback.inputChat);
            this.callback.fragment.mChatInfosRequest.remove(this.callback.chatInfo);
            this.callback.fragment.mChatRVAdapter.getData().remove(this.callback.fragment.loadingInfo);
            // After the append, getItemCount() - 1 is chatInfo's own position, which the notify
            // below redraws.
            this.callback.fragment.mChatRVAdapter.getData().add(this.callback.chatInfo);
            this.callback.fragment.mChatRVAdapter.notifyItemChanged(this.callback.fragment.mChatRVAdapter.getItemCount() - 1);
        }
    }
}

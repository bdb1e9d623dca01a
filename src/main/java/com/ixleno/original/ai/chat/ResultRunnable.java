/*
 * Handles one streamed response chunk, posted by StreamCallback.onResponse with the raw text and
 * the request it came from. It first reads "code" as a string: 406 flags both messages, drops them
 * from messageList, cancels the request and bans the account. Other codes are parsed as
 * StreamChatInfo: 200 appends text to the reply bubble, 400 shows the server message as a flagged
 * reply, one exact message sends the user to login, and anything else shows an error. A body that
 * fails to parse lands in the catch, which cancels the request.
 */
package com.ixleno.original.ai.chat;

import com.ixleno.original.adevent.ConsumeManager;
import com.ixleno.original.api.BanAccountManager;
import com.ixleno.original.api.UserManager;
import com.ixleno.original.network.bean.MessageResultBean;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import org.json.JSONObject;

import com.ixleno.original.LogPrinter.LogUtil;

import net.stream.MethodNode;

class ResultRunnable implements Runnable {
    final StreamCallback callback;
    /**
     * Raw text of one chunk; on the normal path it is parsed twice, once as JSONObject and once
     * through Gson.
     */
    final String response;
    /**
     * Cancelled on every branch except a 200 chunk and the unknown-code branch in the try block.
     */
    final MethodNode request;

    ResultRunnable(StreamCallback callback, String s, MethodNode b) {
        this.callback = callback;
        response = s;
        request = b;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A body without a "code" key or that is not JSON throws here and goes to the catch
            // block.
            if ("406".equals(jSONObject.getString("code"))) {
                callback.replyInfo.setSensitiveWords(true);
                callback.requestInfo.setSensitiveWords(true);
                // The reply leaves messageList but its adapter item is not removed here.
                callback.fragment.messageList.remove(callback.requestInfo);
                callback.fragment.messageList.remove(callback.replyInfo);
                request.cancel();
                // Bans the current user key before handleBanned gets the response and the reply.
                BanAccountManager.getInstance().banUser(callback.fragment.requireActivity(), UserManager.getInstance().userKey);
                callback.fragment.handleBanned(jSONObject, callback.replyInfo);
            } else {
                final StreamChatInfo dataBean = GsonUtils.jsonToBean(response, StreamChatInfo.class);
                if (dataBean != null && dataBean.code == 200) {
                    // Null content marks the first chunk of this reply; later chunks skip the
                    // setup below.
                    if (callback.replyInfo.getContent() == null) {
                        callback.fragment.resetState();
                        // Consumes one unit only on the first chunk, so a multi-chunk reply is
                        // charged once.
                        new ConsumeManager(callback.fragment.requireActivity()).consumeDirect(1);
                        // Only the first character goes in now and the rest goes to addMessage
                        // after 50 ms; e.g. "Hello" gives content "H" and "ello". Math.min keeps
                        // an empty chunk legal: "" gives "" and "".
                        callback.replyInfo.setContent(dataBean.getChatInfo().substring(0, Math.min(1, dataBean.getChatInfo().length())));
                        // Replaces the last adapter item with the reply, and adds the reply to
                        // messageList; both happen only on the first chunk.
                        callback.fragment.chatAdapter.getItems().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.replyInfo);
                        callback.fragment.messageList.add(callback.replyInfo);
                        callback.fragment.postDelayed(() -> {
                            callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
                            callback.fragment.chatAdapter.addMessage(dataBean.getChatInfo().substring(Math.min(1, dataBean.getChatInfo().length())), callback.fragment.chatAdapter.getItemCount() - 1);
                        }, 50L);
                    } else {
                        // Later chunks append their whole text to the last item after 50 ms, with
                        // no charge.
                        callback.fragment.postDelayed(() -> {
                            callback.fragment.chatAdapter.addMessage(dataBean.getChatInfo(), callback.fragment.chatAdapter.getItemCount() - 1);
                        }, 50L);
                    }
                } else if (dataBean.code == 400) {
                    callback.replyInfo.setSensitiveWords(true);
                    callback.requestInfo.setSensitiveWords(true);
                    callback.fragment.messageList.remove(callback.requestInfo);
                    callback.fragment.messageList.remove(callback.replyInfo);
                    request.cancel();
                    // Falls back to a fixed error text when the server sends no message.
                    if (StringUtil.isEmpty(dataBean.message)) {
                        dataBean.message = "服务器错误，请修改后重试!";
                    }
                    // The message may itself be JSON; e.g. {"result":"Try again"} becomes "Try
                    // again", while plain text is kept as is.
                    MessageResultBean resultBean = GsonUtils.jsonToBean(dataBean.message, MessageResultBean.class);
                    if (resultBean != null && !StringUtil.isEmpty(resultBean.getResult())) {
                        dataBean.message = resultBean.getResult();
                    }
                    // Same split as the first 200 chunk: first character now, the rest appended
                    // after 50 ms; unlike that path, the reply is not added to messageList.
                    callback.replyInfo.setContent(dataBean.message.substring(0, 1));
                    callback.fragment.chatAdapter.getItems().set(callback.fragment.chatAdapter.getItemCount() - 1, callback.replyInfo);
                    callback.fragment.postDelayed(() -> {
                        callback.fragment.chatAdapter.notifyItemChanged(callback.fragment.chatAdapter.getItemCount() - 1);
                        callback.fragment.chatAdapter.addMessage(dataBean.message.substring(1), callback.fragment.chatAdapter.getItemCount() - 1);
                    }, 50L);
                } else if ("用户id不存在".equals(dataBean.message)) {
                    // Matches one exact message text, then cancels and opens the login screen.
                    request.cancel();
                    Utils.goLogin(callback.fragment.requireActivity());
                } else {
                    // Any other code shows the message and drops the placeholder item without
                    // cancelling the request.
                    callback.fragment.showError(dataBean.message);
                    callback.fragment.chatAdapter.getItems().remove(callback.fragment.loadingItem);
                    callback.fragment.chatAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A parse failure cancels the stream. If the body reads as StreamChatErrInfo with code
            // 200, it is shown as a flagged reply in place of the placeholder; otherwise the error
            // is shown and the placeholder dropped, as for an unknown code.
            LogUtil.error(e.getMessage());
            request.cancel();

            StreamChatErrInfo errInfo = GsonUtils.jsonToBean(response, StreamChatErrInfo.class);
            if (errInfo != null && errInfo.getCode() == 200) {
                try {
                    // Uses the first element of data.results; any failure there, such as an empty
                    // list or a non-string element, falls back to the message field.
                    callback.replyInfo.setContent((String) errInfo.getData().getResults().get(0));
                } catch (Exception err) {
                    callback.replyInfo.setContent(errInfo.getMessage());
                }
                callback.replyInfo.setSensitiveWords(true);
                callback.requestInfo.setSensitiveWords(true);
                callback.fragment.messageList.remove(callback.requestInfo);
                callback.fragment.messageList.remove(callback.replyInfo);
                callback.fragment.chatAdapter.getItems().remove(callback.fragment.loadingItem);
                // The flagged reply is appended at the end after the placeholder is removed.
                callback.fragment.chatAdapter.getItems().add(callback.replyInfo);
                callback.fragment.chatAdapter.notifyDataSetChanged();
            } else {
                callback.fragment.showError("服务器错误，请修改后重试!");
                callback.fragment.chatAdapter.getItems().remove(callback.fragment.loadingItem);
                callback.fragment.chatAdapter.notifyDataSetChanged();
            }
        }
    }
}

/*
 * Handles one streamed answer chunk that ChatAnswerStreamCallback.onMessage posts to the fragment:
 * run parses the raw JSON and updates the shared answer and question StreamInfo objects, the
 * fragment's streamInfos list and the chat adapter. Error codes and parse failures take separate
 * branches that flag, cancel or remove the exchange. A 200 chunk extends the last chat row.
 * Visible text is set in two steps: the first character goes on the row at once and the private
 * helpers append the rest through postDelayed 50 ms later.
 */
package com.ixleno.original.aiui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixleno.original.network.bean.MessageResultBean;
import com.ixleno.original.network.bean.StreamChatErrInfo;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.support.ActivityNotice;
import com.ixleno.original.manager.MessageManager;
import com.ixleno.original.manager.TipConfig;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import org.json.JSONObject;

import u5222u7354u7812u4f67u9c11u5a6bu9bf5.u8846u6c94u71a9u7f5cu6071u73d5u56a5u852au6e1fu6aa1u6ea9u6e72.u5a61u9509u7aa6;

import u7383u8ec1u5febu73d9u5567u945cu7246u7562.u8640u8b77u80a5u7bb4u60bd.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

class ChatAnswerChunkRunnable implements Runnable {
    /**
     * Raw chunk text, parsed twice: as a JSONObject for the code check, then by Gson as
     * StreamChatInfo, or as StreamChatErrInfo in the catch block.
     */
    final String json;
    /**
     * Only cancel() is used on it, on the branches that end the exchange early.
     */
    final u5a61u9509u7aa6 call;
    /**
     * Supplies the fragment and the answer/question pair this chunk belongs to.
     */
    final ChatAnswerStreamCallback listener;

    ChatAnswerChunkRunnable(ChatAnswerStreamCallback listener, String json, u5a61u9509u7aa6 call) {
        this.listener = listener;
        this.json = json;
        this.call = call;
    }

    @Override

    public void run() {
        try {
            // A chunk that is not JSON, or has no "code" key, throws here and goes to the catch
            // block instead of the checks below.
            JSONObject jsonObject = new JSONObject(json);
            // 406: the exchange was rejected for sensitive words
            if ("406".equals(jsonObject.getString("code"))) {
                listener.answerInfo.setSensitiveWords(true);
                listener.questionInfo.setSensitiveWords(true);
                listener.fragment.streamInfos.remove(listener.questionInfo);
                listener.fragment.streamInfos.remove(listener.answerInfo);

                call.cancel();
                MessageManager messageManager = MessageManager.getInstance();
                FragmentActivity activity = listener.fragment.requireActivity();
                TipConfig.initialize();
                messageManager.showMessage(activity, TipConfig.loginTip);

                // The return skips the Gson parsing below, so a 406 chunk never reaches the
                // 200/400 checks.
                listener.fragment.handleViolation(jsonObject, listener.answerInfo);
                return;
            }

            // A null result means the chunk did not map to StreamChatInfo, and it is handled as an
            // error.
            StreamChatInfo info = GsonUtils.jsonToBean(json, StreamChatInfo.class);
            if (info == null || info.code != 200) {
                if (info != null && info.code == 400) {
                    listener.answerInfo.setSensitiveWords(true);
                    listener.questionInfo.setSensitiveWords(true);
                    listener.fragment.streamInfos.remove(listener.questionInfo);
                    listener.fragment.streamInfos.remove(listener.answerInfo);
                    call.cancel();

                    // Guarantees at least one character for the substring(0, 1) below; a
                    // replacement result is only taken when it is non-empty, so this still holds
                    // after it.
                    if (StringUtil.isEmpty(info.message)) {
                        info.message = "服务器错误，请修改后重试!";
                    }

                    // The message may itself be JSON; when it parses to a MessageResultBean with a
                    // non-empty result, that result becomes the displayed text.
                    MessageResultBean messageResultBean = GsonUtils.jsonToBean(info.message, MessageResultBean.class);
                    if (messageResultBean != null && !StringUtil.isEmpty(messageResultBean.getResult())) {
                        info.message = messageResultBean.getResult();
                    }
                    // Same two-step display as a normal answer: a message "Please revise" shows
                    // "P" now, and appendMessageTail adds "lease revise" 50 ms later.
                    listener.answerInfo.setContent(info.message.substring(0, 1));
                    // Overwrites the adapter's last row with answerInfo, so that row is the one
                    // the delayed append targets.
                    listener.fragment.chatAdapter.getItems().set(listener.fragment.chatAdapter.getItemCount() - 1, listener.answerInfo);

                    listener.fragment.postDelayed(() -> appendMessageTail(info), 50L);
                } else if (info != null && "用户id不存在".equals(info.message)) {
                    call.cancel();
                    Utils.goLogin(listener.fragment.requireActivity());
                } else {
                    // Reached when info is null or the code is anything other than 200 or 400; the
                    // loading item is removed and the whole list refreshed.
                    listener.fragment.showError(info != null ? info.message : "服务器错误，请修改后重试!");
                    listener.fragment.chatAdapter.getItems().remove(listener.fragment.loadingItem);
                    listener.fragment.chatAdapter.notifyDataSetChanged();
                }

            } else {
                // The first character is shown at once, the rest is appended after a short delay
                if (listener.answerInfo.getContent() == null) {
                    // An empty chunk is skipped; content stays null, so the next chunk is treated
                    // as the first.
                    if (StringUtil.isEmpty(info.getChatInfo())) {
                        return;
                    }
                    new ActivityNotice(listener.fragment.requireActivity()).show(1);
                    listener.answerInfo.setContent(info.getChatInfo().substring(0, 1));
                    listener.fragment.chatAdapter.getItems().set(listener.fragment.chatAdapter.getItemCount() - 1, listener.answerInfo);
                    // Added only once, because after this content is non-null and later chunks
                    // take the else branch.
                    listener.fragment.streamInfos.add(listener.answerInfo);
                    listener.fragment.postDelayed(() -> appendFirstCharAndTail(info), 50L);
                } else {
                    // Later chunks append their whole chatInfo to the last row after the same 50
                    // ms delay.
                    listener.fragment.postDelayed(() -> appendChatInfo(info), 50L);
                }
            }
        } catch (Exception e) {
            u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.噗趱敼損哳(e.getMessage());
            // Any exception, including one thrown inside the branches above, cancels call first.
            call.cancel();
            StreamChatErrInfo errInfo = GsonUtils.jsonToBean(json, StreamChatErrInfo.class);
            // A chunk that lands here may still parse as StreamChatErrInfo; with code 200, its
            // text is shown as a flagged answer.
            if (errInfo != null && errInfo.getCode() == 200) {
                try {
                    // Takes the first result; any failure on the way, such as null data or an
                    // empty list, falls back to the error message.
                    listener.answerInfo.setContent(errInfo.getData().getResults().get(0));
                } catch (Exception errM) {
                    listener.answerInfo.setContent(errInfo.getMessage());
                }
                listener.answerInfo.setSensitiveWords(true);
                listener.questionInfo.setSensitiveWords(true);
                listener.fragment.streamInfos.remove(listener.questionInfo);
                listener.fragment.streamInfos.remove(listener.answerInfo);
                // Unlike the normal path, answerInfo is added as a new row after the loading item
                // is removed, not set over the last row.
                listener.fragment.chatAdapter.getItems().remove(listener.fragment.loadingItem);
                listener.fragment.chatAdapter.getItems().add(listener.answerInfo);
                listener.fragment.chatAdapter.notifyDataSetChanged();

            } else {
                // Any other failure removes the loading item and shows the error, as for an
                // error code.
                listener.fragment.showError("服务器错误，请修改后重试!");
                listener.fragment.chatAdapter.getItems().remove(listener.fragment.loadingItem);
                listener.fragment.chatAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Refreshes the last row, which now holds the first character, and appends the rest of the 400
     * message to it.
     */
    private void appendMessageTail(StreamChatInfo info) {
        listener.fragment.chatAdapter.notifyItemChanged(listener.fragment.chatAdapter.getItemCount() - 1);
        listener.fragment.chatAdapter.appendText(info.message.substring(1), listener.fragment.chatAdapter.getItemCount() - 1);
    }

    /**
     * Appends a whole later chunk to the last row.
     */
    private void appendChatInfo(StreamChatInfo info) {
        listener.fragment.chatAdapter.appendText(info.getChatInfo(), listener.fragment.chatAdapter.getItemCount() - 1);
    }

    /**
     * Refreshes the last row and appends the first chunk minus its first character; a
     * one-character chunk appends an empty string.
     */
    private void appendFirstCharAndTail(StreamChatInfo info) {
        listener.fragment.chatAdapter.notifyItemChanged(listener.fragment.chatAdapter.getItemCount() - 1);
        listener.fragment.chatAdapter.appendText(info.getChatInfo().substring(1), listener.fragment.chatAdapter.getItemCount() - 1);
    }
}

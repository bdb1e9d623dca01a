/*
 * Adapter for a chat RecyclerView that picks a row kind from each item's role: user rows,
 * assistant rows, and a loading-animation row for any other role. Assistant replies arrive in
 * chunks through addTypingChat and queue in chatInfos. When idle, the adapter scrolls to the row,
 * and startTyping posts a runnable on handler that, every POST_DELAY_MS, appends one character to
 * the item's stored content or reasoning and to the visible TextView. Each finished chunk leaves
 * the queue head; after the last one, chatListener.onFinished runs and, one second later,
 * typeListener.onStop. The isSend and isTyping flags, shared with the holders, gate the menu, the
 * play icon and the reasoning toggle, while stopTyping or onLoadingDismiss cancels the run and
 * clears the queue.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.LogPrinter.LogUtils2;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.StreamChatInfo;
import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.TextColorSizeHelper;

import app.callback.LoadingListener;

import app.callback.ChatCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

import app.display.ScreenUtils;

/**
 * 聊天对话界面的列表适配器
 *
 */
public class ChatAdapter extends BaseSingleTypeAdapter<StreamInfo> implements LoadingListener , app.callback.ToastMessages {

    /**
     * Besides the interface default, it cancels any running typing and clears the queue, then
     * marks the adapter as released.
     */
    @Override
    public void onLoadingDismiss() {
        LoadingListener.super.onLoadingDismiss();
        stopTyping();
        released = true;

    }
    /**
     * Optional; when set, it is told when the last queued chunk has been typed out.
     */
    private ChatCallback chatListener;
    /**
     * FIFO queue of reply chunks still to type. The head, at typingPosition, is the one in
     * progress and is removed once typed.
     */
    private List<StreamChatInfo> chatInfos = new ArrayList<>();

    public void setChatListener(ChatCallback chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Only ever set to 0 within this class, so the runnable always reads the queue head.
     */
    private volatile int typingPosition = 0; // 当前正在处理的区块
    private volatile boolean isTyping = false;
    private Runnable typeRunnable;
    /**
     * Set from outside through setSend while a request is in flight. stopTyping clears it, and so
     * does the end of typing when a typeListener exists; holders read it to hide controls.
     */
    private volatile boolean isSend = false;

    private static final int NO_POSITION = -1;
    private int lastBoundPosition = NO_POSITION;
    private boolean released = false;

    /**
     * Holds the full text of the chunk just finished; stopTyping resets it to null.
     */
    private String pendingText = null;
    /**
     * Keyed by adapter position. bindItem compares the value with "1", "2" and "3" to pick the
     * play icon.
     */
    public HashMap<Integer,String> playStates = new HashMap<>();

    /**
     * Delay between characters, so a 100-character chunk needs at least about 200 ms of posts.
     */
    public static final long POST_DELAY_MS = 2L;


    /**
     * 接收消息
     */
    private static final int VIEW_TYPE_ASSISTANT = 0;

    /**
     * 用户自己发送的消息
     */
    private static final int VIEW_TYPE_USER = 1;

    /**
     * Synchronized and a no-op while already typing, so only one run ticks at a time. The three
     * view arguments appear only in the log line, because each tick looks its row up again through
     * rowAt.
     */
    final synchronized void startTyping(int position, final TextView textView,
                               final TextView reasoningResultTv, final ConstraintLayout reasoningCl) {
        if (isTyping) return;
        isTyping = true;

        LogUtils2.log("position = " + position
                + "mTypingPosition = " + typingPosition
                + ";textView = " + textView
        + ";reasoningResultTv = " + reasoningResultTv);
        //在开始打印的回调
        if(typeListener != null){
            typeListener.onStart();
        }

        // The runnable is reused while non-null, keeping its charIndex. stopTyping and the final
        // finishTyping set it to null, so the next run starts a fresh instance at index 0.
        if (typeRunnable == null) {
            typeRunnable = new Runnable() {
                //利用一个私有的局部变量去保存当前打印文字的索引 当前索引
                int charIndex = 0;
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    try{
                        // Lets setTyping(false) from outside end the run on the next tick.
                        if (!isTyping) {
                            stopTyping();
                            return;
                        }
                        String text = chatInfos.get(typingPosition).getChatInfoOrReasoningResult();
                        // The row showing this position is looked up on every tick, since holders are reused while scrolling.
                        ChatLeftHolder row = rowAt(position);
                        TextView targetTv = (row == null) ? null : ((chatInfos.get(typingPosition).isReasoningResult())?row.reasoningTv:row.contentTv);
                        if(row != null && chatInfos.get(typingPosition).isReasoningResult()){
                            row.reasoningCl.setVisibility(View.VISIBLE);
                        }
                        // An empty chunk is treated as already finished and is dropped at once.
                        if (StringUtil.isEmpty2(text)) {
                            finishTyping();
                        } else if (charIndex < text.length()) {
                            // 逐字符添加
                            LogUtils2.log("currentIndex = " + charIndex + ";text = " + text.charAt(charIndex));
                            // Each tick rebuilds the whole text as the stored text plus one
                            // character, then writes it to both the view and the item.
                            String code = "";
                            // When the item has stored neither content nor reasoning, typing
                            // starts from this one character instead of appending to whatever text
                            // the item already stores.
                            if(StringUtil.isEmpty2(getItem(position).getContent()) && StringUtil.isEmpty2(getItem(position).getReasoningContent())){
                                code  = "" + text.charAt(charIndex);
                            }else{
                                String stored = chatInfos.get(typingPosition).isReasoningResult() ? getItem(position).getReasoningContent() : getItem(position).getContent();
                                code = (stored == null ? "" : stored) + text.charAt(charIndex);
                            }

                            // Only a ``` after index 0 is styled; text that starts with ``` is
                            // shown plain.
                            int start = code.indexOf("```");
                            if(start > 0){
                                int end = code.lastIndexOf("```");
                                // With a single ``` the styled span runs to the end. For
                                // "ab```cd", start = 2 and lastIndexOf is also 2, so end = 7 and
                                // the span is "```cd".
                                end = (start == end) ? code.length() : end;
                                List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                                List<String> texts = new ArrayList<>();
                                String textTemp = code.substring(start,end);
                                // Unlike bindItem, the backticks stay in the span here, so a click
                                // copies text that still includes them.
                                spanInfos.add(new TextColorSizeHelper.SpanInfo(textTemp, ScreenUtils.sp2px(getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View view) {
                                        ClipboardHelper.getInstance().copyWithPermission(getContext(),textTemp);
                                        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                                    }

                                }, false, false));
                                if(targetTv != null){
                                    targetTv.setText(TextColorSizeHelper.getTextSpan(getContext(),code, spanInfos));
                                }

                            }else if(targetTv != null){
                                targetTv.setText(code);
                            }

                            // Storing the text on the item lets the next tick extend it and lets
                            // bindItem redraw it if the row is recycled mid-run.
                            if(chatInfos.get(typingPosition).isReasoningResult()){
                                getItem(position).setReasoningContent(code);
                            }else{
                                getItem(position).setContent(code);
                            }
                            charIndex++;
                            // Reschedules itself; the chain ends only through finishTyping,
                            // stopTyping or the isTyping check above.
                            handler.postDelayed(this, POST_DELAY_MS);
                        } else {
                            // 当前区块打印完成
                            pendingText = text;
                            finishTyping();
                        }
                        // Posted on every tick, so the list keeps following the text as it grows.
                        postScrollBottom();
                    }catch (Exception e){
                        e.printStackTrace();
                        stopTyping();
                    }
                }
                private void finishTyping() {
                    LogUtils2.log("11111111111");
                    // With more chunks queued, the head is dropped and the same runnable goes on.
                    // The next chunk is appended to the text already stored on the same item, in
                    // the field its own reasoning flag picks.
                    if (chatInfos.size() > 1) {
                        // 开始第二个区块打印
                        chatInfos.remove(typingPosition);
                        charIndex = 0;
                        handler.postDelayed(this,POST_DELAY_MS);
                    } else {
                        // 所有区块打印完成
                        isTyping = false;
                        typeRunnable = null;
                        //  提交完整文本
                        ChatLeftHolder row = rowAt(position);
                        // The visible text is written back only when the position still exists and
                        // its row is on screen.
                        if (position < getItemCount() && row != null) {
                            // The last chunk is still at typingPosition here; it leaves below.
                            TextView targetTv = (chatInfos.get(typingPosition).isReasoningResult())?row.reasoningTv:row.contentTv;

                            if(chatInfos.get(typingPosition).isReasoningResult()){
                                getItem(position).setReasoningContent(targetTv.getText().toString());
                            }else{
                                getItem(position).setContent(targetTv.getText().toString());
                            }
                        }
                        // Typed once: the next chunk starts a run of its own at its own first character.
                        chatInfos.remove(typingPosition);
                        if(chatListener != null) {
                            chatListener.onFinished();
                        }

                        // isSend is cleared, and onStop fires one second later, only when a
                        // typeListener is set.
                        if(typeListener != null){
                            isSend = false;
                            ChatAdapter.this.postDelayed(this::stopListening,1000);

                        }
                    }
                }

                private void stopListening() {
                    LogUtils2.log("22222222222");
                    typeListener.onStop();

                }
            };
        }

        handler.postDelayed(typeRunnable, POST_DELAY_MS);

    }

    /**
     * 停止打印
     */
    public void stopTyping() {
        // Stops the queued tick before resetting, so a pending post cannot resume with stale
        // state.
        handler.removeCallbacks(typeRunnable);
        chatInfos.clear();
        typingPosition = 0;
        isTyping = false;
        isSend = false;
        pendingText = null;
        typeRunnable = null;
    }



    public ChatAdapter(@NonNull Context context) {
        super(context);

    }

    private static final String DEFAULT_HEAD_TAG = "__chat_default_user_head__";
    /**
     * The view tag caches what is showing, so rebinding the same photo URL, or the default again,
     * skips reloading. When the photo is empty, the Glide request is cleared first so a pending
     * load cannot overwrite the default image.
     */
    private void loadHead(ImageView headIv){
        String temp = UserInfoManager.getInstance().photo;
        String oldTag = (headIv.getTag() instanceof String) ? (String) headIv.getTag() : null;
        if(StringUtil.isEmpty2(temp)){
            if(!DEFAULT_HEAD_TAG.equals(oldTag)){
                Glide.with(headIv).clear(headIv);
                headIv.setImageResource(R.mipmap.icon_defult_head);
                headIv.setTag(DEFAULT_HEAD_TAG);
            }
            return;
        }
        if(temp.equals(oldTag)){
            return;
        }
        headIv.setTag(temp);
        GlideImageLoader.with(headIv.getContext()).placeholder(R.mipmap.icon_head_gray).load(temp).into(headIv);
    }
    /**
     * Sent on the RxBus "refresh" tag, which asks listeners to scroll the list to the bottom.
     */
    private void postScrollBottom(){
        RxBus.get().post("refresh", new CreativeWorkState("SCROLL_BOTTOM"));
    }

    /**
     * Returns null when the position is off screen or is not an assistant row. Callers then skip
     * view updates, but the item data is still updated.
     */
    private ChatLeftHolder rowAt(int position){
        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
        return (holder instanceof ChatLeftHolder) ? (ChatLeftHolder) holder : null;
    }

    /**
     * Any role other than "user" or "assistant" yields -1, which onCreateViewHolder maps to the
     * loading-animation row.
     */
    @Override
    public int getItemViewType(int position) {
        StreamInfo info = getItem(position);
        if("user".equals(info.getRole())){
            return VIEW_TYPE_USER;
        }else if("assistant".equals(info.getRole())){
            return VIEW_TYPE_ASSISTANT;
        }else{
            return -1;
        }
    }

    /**
     * 添加打印文本
     */
    public synchronized void addTypingChat(StreamChatInfo chatInfo, int position){
        //正常添加的文本内容放在集合里面 符合条件再开始打印文本
        chatInfos.add(chatInfo);
        LogUtils2.log("setTypingText::" + chatInfos.size() +";position=" + position + ";" + (!isTyping && (typingPosition == 0 || isSend)));
        // Since typingPosition stays 0 here, a new run starts whenever none is active. Chunks
        // added during a run only join the queue.
        if(!isTyping && (typingPosition == 0 || isSend)){
            // The first post scrolls; the nested post runs after that layout pass, so the holder
            // for position exists when it is looked up.
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(position);
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
                            // If the row is not an assistant holder by then, no run starts and the
                            // chunk waits in the queue for a later addTypingChat.
                            if(holder instanceof ChatLeftHolder){
                                LogUtils2.log("AiViewHolder");
                                ChatLeftHolder aiHolder = (ChatLeftHolder) holder;
                                startTyping(position, aiHolder.contentTv , aiHolder.reasoningTv , aiHolder.reasoningCl);
                            }

                            if(holder instanceof ChatAnimHolder){

                            }

                            if(holder instanceof ChatRightHolder){

                            }

                        }
                    });
                }
            });

        }
    }

    /**
     * 对话框聊天列表
     */
    final class ChatLeftHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        final TextView contentTv;

        final ConstraintLayout reasoningCl;

        final TextView reasoningTv;

        private final ImageView playIv;

        private final LinearLayout menuLayout;

        /**
         * Inflates the assistant row layout and binds its views once per holder.
         */
        private ChatLeftHolder() {
            super(R.layout.item_chat_letf);
            contentTv = findViewById(R.id.content_tv);

            menuLayout = findViewById(R.id.menu_ll);

            playIv = findViewById(R.id.m_play_iv);

            reasoningCl = findViewById(R.id.reasoningResultCl);

            reasoningTv = findViewById(R.id.reasoningResultTv);

            ImageView reasoningResultSwitchIv = findViewById(R.id.reasoningResultSwitchIv);
            // Refused with a toast while a request is in flight or text is typing. Otherwise it
            // flips only reasoningTv, leaving the reasoningCl container as bindItem set it.
            reasoningResultSwitchIv.setOnClickListener(view -> {
                LogUtils2.log("reasoningResultSwitchIv isSend = " + isSend + ";isTyping=" + isTyping);
                if(isSend || isTyping){
                    toast("思考中，请稍后尝试");
                    GravityEngineAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if(reasoningTv.getVisibility() == View.VISIBLE){
                    reasoningTv.setVisibility(View.GONE);
                }else{
                    reasoningTv.setVisibility(View.VISIBLE);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public void bindItem(final int position) {
            StreamInfo info = getItem(position);


            // Here the backticks are removed from both the span and the shown text. For "see
            // ```x```", start = 4 and end = 8, so the segment "```x" becomes the span "x" and
            // the text shown is "see x".
            int start = info.getContent().indexOf("```");
            if(start > 0){
                int end = info.getContent().lastIndexOf("```");
                end = (start == end) ? info.getContent().length() : end;
                List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                List<String> texts = new ArrayList<>();
                String text = info.getContent().substring(start,end);
                // textTemp is the span text without backticks, matching the stripped full text
                // passed below.
                String textTemp = text.replaceAll("```","");
                spanInfos.add(new TextColorSizeHelper.SpanInfo(textTemp, ScreenUtils.sp2px(getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        LogUtils2.log("dddd");
                        ClipboardHelper.getInstance().copyWithPermission(getContext(),textTemp);
                        GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                    }

                }, false, false));
                contentTv.setText(TextColorSizeHelper.getTextSpan(getContext(),info.getContent().replaceAll("```",""), spanInfos));
                // Needed for the ClickableSpan to receive taps; it is set only when a code span
                // exists.
                contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            }else{
                contentTv.setText(info.getContent());
            }



            // The reasoning block is shown only when the item has reasoning text.
            if(StringUtil.isEmpty(info.getReasoningContent())){
                reasoningCl.setVisibility(View.GONE);
            }else{
                reasoningCl.setVisibility(View.VISIBLE);
                reasoningTv.setText(info.getReasoningContent());
            }

            LogUtils2.logStatus("isSend:"+isSend,"isTyping:"+isTyping,"position:"+position, getItemCount() -1);
            // The menu appears only when nothing is being sent or typed and the item has content.
            menuLayout.setVisibility((!isSend && !isTyping && !StringUtil.isEmpty2(info.getContent()))? View.VISIBLE:View.GONE);
            // The play icon is hidden for empty content, and while busy only on the last row. For
            // example, with 5 items and typing active, position 4 hides it and position 3 still
            // shows it.
            playIv.setVisibility((StringUtil.isEmpty2(info.getContent()) || ((isSend || isTyping) && position == getItemCount() -1))? View.GONE:View.VISIBLE);
            // A missing or "1" state and any value other than "2" or "3" show the unplay icon; "2"
            // loads the wait GIF and "3" shows the play icon.
            if(playStates.get(position)!=null&&!playStates.get(position).equals("1")){
                if(playStates.get(position).equals("2")){
                    Glide.with(getContext()).asGif().load(R.mipmap.wait).into(playIv);
                }
                else if(playStates.get(position).equals("3")){
                    playIv.setImageResource(R.mipmap.icon_chat_anchor_play);
                }else{
                    playIv.setImageResource(R.mipmap.icon_chat_anchor_unplay);
                }
            }else{
                playIv.setImageResource(R.mipmap.icon_chat_anchor_unplay);
            }
            lastBoundPosition = position;
            LogUtils2.log(info.getContent());
        }
    }

    /**
     * 对话聊天加载动画
     */
    final class ChatAnimHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        private final ImageView animIv;
        private final AnimationDrawable animDrawable;
        /**
         * Assumes the layout's image drawable is an AnimationDrawable; any other drawable makes
         * this cast throw.
         */
        private ChatAnimHolder() {
            super(R.layout.item_chat_letf_anim);
            animIv = findViewById(R.id.anim_iv);
            animDrawable = (AnimationDrawable) animIv.getDrawable();
        }

        @Override
        public void bindItem(final int position) {
            // Stopping and going back to frame 0 before starting makes every bind replay the
            // animation from its first frame.
            animDrawable.stop();
            animDrawable.selectDrawable(0);
            animDrawable.start();

        }
    }


    /**
     * 用户发送的消息
     */

    final class ChatRightHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        private final TextView contentTv;
        private final ImageView headIv;
        private ChatRightHolder() {
            super(R.layout.item_chat_right);
            contentTv = findViewById(R.id.content_tv);
            headIv = findViewById(R.id.head_iv);

        }

        @Override
        public void bindItem(final int position) {
            StreamInfo info = getItem(position);
            contentTv.setText(info.getContent());
            // The head image depends on the current user's photo, not on the item.
            loadHead(headIv);
        }
    }

    /**
     * View types come from getItemViewType; -1 and any other unknown type fall to the default and
     * get the animation row.
     */
    @Override
    @NonNull
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_USER:
                return new ChatRightHolder();
            case VIEW_TYPE_ASSISTANT:
                return new ChatLeftHolder();
            default:
                return new ChatAnimHolder();
        }
    }



    /**
     * onStart fires at the start of each startTyping run, and onStop one second after its last
     * chunk is typed.
     */
    public interface TypeListener {
        void onStop();
        void onStart();
    }

    TypeListener typeListener;
    public void setTypeListener(TypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }
    /**
     * Setting false while a run is active makes its next tick call stopTyping.
     */
    public void setTyping(boolean typing) {
        isTyping = typing;
    }
    public boolean isTyping() {
        return isTyping;
    }
}

/*
 * Backs a RecyclerView chat list: user messages get a right-hand text row, assistant messages a
 * left-hand text row, and any other role an animated placeholder row. Assistant text arrives in
 * segments through appendSegment, which queues them and, when no typing loop runs, scrolls to the
 * row and starts one with startTyping. That loop is a single Runnable rescheduled every
 * TYPING_DELAY_MS. Each tick appends one character to the item's content, restyles any ``` code
 * region as a clickable, copyable span, and moves through the queued segments until none remain.
 * The flags typing and showAll, segmentIndex and lastTypedIndex are shared between appending, the
 * loop and bind, which hides a row's menu and play button while either flag is set.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.event.EventMessage;
import app.callback.PageLayout;
import com.ixleno.original.network.bean.StreamInfo;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.TextColorSizeHelper;

import com.ixleno.original.LogPrinter.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Typing state lives on the adapter, not on a holder, so one typing loop serves the whole list;
 * each StreamInfo's content is both what the loop types into and what bind redraws from.
 */
public class ChatStreamAdapter extends BaseListAdapter<StreamInfo> implements ActivityCallback, ActivityCallback2 {

    /**
     * Any role other than user or assistant, including null, maps here, and the default branch of
     * onCreateViewHolder turns it into the animated row.
     */
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_ASSISTANT = 0;
    private static final int TYPE_USER = 1;

    public ChatStreamAdapter(@NonNull Context context) {
        super(context);
    }


    // 用于存储需要显示的片段列表
    private List<String> pendingSegments = new ArrayList<>();
    // 当前片段的索引
    private volatile int segmentIndex = 0;
    // 标志位，表示是否正在打字
    private volatile boolean typing = false;
    // 标志位，表示是否显示所有文本
    private volatile boolean showAll = false;
    StreamListener streamListener;
    /**
     * Overwritten with the position of each assistant text row as it is bound.
     */
    private int playingPosition=-1;
    /**
     * This sets showAll to true, so the next appended segment starts typing even though
     * segmentIndex restarts at 0. Clearing lastTypedIndex lets the new first segment be typed.
     * Dropping typingRunnable ends a typing loop still posted at its next tick.
     */
    public  void reset(){
        pendingSegments.clear();
        segmentIndex=0;
        typing=false;
        showAll=true;
        lastTypedIndex=-1;
        typingRunnable=null;
    }
    //每个文字显示之间的延迟（毫秒）。
    public static final long TYPING_DELAY_MS =50L;
    /**
     * Index of the last segment typed to its end, or -1. Example: with segments 0 to 2 typed,
     * segmentIndex and lastTypedIndex are both 2; appending segment 3 with showAll set starts a
     * loop that skips 2 and advances to 3.
     */
    private int lastTypedIndex=-1;
    // The typing loop now running; a loop that is no longer this one stops.
    private Runnable typingRunnable;
    /**
     * 获取指定位置的数据项类型
     * @param position 数据项在列表中的位置
     * @return 数据项的类型
     */
    @Override
    public int getItemViewType(int position) {
        // 获取当前位置的数据项
        StreamInfo item = getItem(position);

        // 根据数据项的角色判断类型
        if ("user".equals(item.getRole())) {
            return TYPE_USER; // 如果是用户角色，返回用户类型
        } else if ("assistant".equals(item.getRole())) {
            return TYPE_ASSISTANT; // 如果是助手角色，返回助手类型
        }

        // 如果角色不匹配任何已知类型，返回未知类型
        return TYPE_UNKNOWN;
    }
    @Override
    public void release() {
        // The interface's default release runs first, then reset empties the queue and halts any
        // typing loop.
        ActivityCallback2.super.release();
        reset();
    }
    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the assistant text row can be typed into, since rowText and appendSegment look for
        // LeftTextViewHolder alone.
        switch (viewType) {
            case TYPE_ASSISTANT:
                return new LeftTextViewHolder(); // 创建左侧文本视图的viewholder
            case TYPE_USER:
                return new RightTextViewHolder(); // 创建右侧文本视图的viewholder
            default:
                return new LeftAnimViewHolder(); // 创建左侧动画视图的viewholder
        }
    }

    /**
     * 获取是否显示所有内容的标志位。
     *
     * @return 返回true如果显示所有内容，否则返回false。
     */
    public boolean isShowAll() {
        return showAll;
    }

    /**
     * 获取是否正在打字的标志位。
     * @return 如果正在打字，返回true；否则返回false。
     */
    public boolean isTyping() {
        return typing;
    }

    /**
     * 设置打字状态。
     * @param typing 一个布尔值，表示是否正处于打字状态。
     */
    public  void setTyping(boolean typing) {
        // Setting false while a loop runs lets startTyping build a new loop, which replaces
        // typingRunnable so the old one returns at its next tick; setting true keeps appendSegment
        // from starting any loop.
        this.typing = typing;
    }

    /**
     * 设置流监听器。
     * @param streamListener 流监听器实例，用于处理流中的事件。
     */
    public void setStreamListener(StreamListener streamListener) {
        // Must be set before any segment is typed, because startTyping and the end of the loop
        // call onStart and onStop on it with no null check.
        this.streamListener = streamListener;
    }

    private PageLayout typingCallback;
    public  void setTypingCallback(PageLayout typingCallback){
        // Optional; when set, its onFinish runs once the queue is typed to the end, before the
        // stream listener's onStop.
        this.typingCallback=typingCallback;
    }
    /**
     * 设置是否显示所有内容的标志。
     * @param showAll 是否显示所有内容，true表示显示，false表示不显示。
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * 设置流监听器接口
     */
    public interface StreamListener {
        /**
         * onStart runs when a typing loop begins, onStop when it runs out of segments.
         */
        void onStart();
        void onStop();
    }
    /**
     * Queues a segment for the item at position. A loop already running picks it up, because
     * advanceSegment rereads the list size each time. Otherwise a loop starts only while
     * segmentIndex is 0 or showAll is set; after a finished reply with showAll false, new segments
     * just wait in the list.
     */
    public synchronized void appendSegment(String segment, int position) {
        pendingSegments.add(segment);
        if (!typing && (segmentIndex==0?true:showAll)) {
            // scrollToPosition only requests a layout, so the holder lookup is posted a second
            // time; findViewHolderForAdapterPosition gives null for a row not yet laid out.
            getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    getRecyclerView().scrollToPosition(position);
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            RecyclerView.ViewHolder viewHolderForPosition = getRecyclerView().findViewHolderForAdapterPosition(position);
                            // For any other holder, or none, no loop starts and typing stays
                            // false, so the next append tries again.
                            if (viewHolderForPosition instanceof ChatStreamAdapter.LeftTextViewHolder){
                                startTyping(position, ((LeftTextViewHolder) viewHolderForPosition).contentView);
                            }else if (viewHolderForPosition instanceof LeftAnimViewHolder){
                            }else if (viewHolderForPosition instanceof RightTextViewHolder){

                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * 开始打印给定的文本到TextView中。
     * @param position 数据项在列表中的位置。
     * @param textView 开始时显示该位置的TextView；打印中每次按位置重新查找当前的行。
     */
    final synchronized void startTyping(int position,TextView textView) {
        if (typing) return; // 如果已经在打印，直接返回

        typing = true; // 设置打字状态为true
        streamListener.onStart();
        // A segment of n characters takes n + 1 ticks, one per character and one to notice its
        // end; 20 characters take about 21 × 50 = 1050 ms.
        postDelayed(typingRunnable = new Runnable() {
            private int charIndex = 0; // 当前字符的索引
            private String segmentText = pendingSegments.get(segmentIndex); // 当前片段的文本
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                if (this != typingRunnable) return; // 已被reset停止
                // This skips empty segments, and the segment at the index just finished. That
                // covers the restart case above, which would otherwise retype the last segment.
                if (StringUtil.isEmpty(segmentText) || segmentIndex == lastTypedIndex) {
                    // Nothing is typed on this tick; advanceSegment either posts the first tick of
                    // the next segment or ends the loop.
                    advanceSegment();
                    notifyScrollBottom();
                    return;
                }
                // An item gone from the list (cleared or shortened) is typed no further.
                if (charIndex < segmentText.length() && position < getItemCount()) {
                    // The row showing this position is looked up on every tick, since holders are
                    // reused while scrolling; the text typed so far is the item's own content.
                    TextView rowTv = rowText(position);
                    // 逐字符添加到TextView末尾
                    String contentAll=getItem(position).getContent()+segmentText.charAt(charIndex);//所有的如果出现多次代码放入的话，会一直标注成代码块样式（有bug）
                    // Only a fence after the first character counts. Example: "see ```x```" gives
                    // first 4 and last 8, so the span covers "```x"; with one fence, as in
                    // "a```b", both are 1 and the span runs to the end, "```b". Unlike bind,
                    // fences stay visible while typing.
                    int coeScope = contentAll.indexOf("```");
                    if (coeScope>0){
                        int coeScopeLast = contentAll.lastIndexOf("```");
                        if (coeScope==coeScopeLast){
                            coeScopeLast = contentAll.length();
                        }
                        List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                        String codeText = contentAll.substring(coeScope, coeScopeLast);
                        // The span is drawn at 16 sp in green; tapping it copies codeText and
                        // shows a toast.
                        spanInfos.add(new TextColorSizeHelper.SpanInfo(codeText, app.display.ScreenUtils.sp2px(getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                ClipboardHelper.getInstance().copyWithPermission(getContext(), codeText);
                                showToast("复制成功");
                            }
                        }, false, false));
                        if (rowTv != null)
                            rowTv.setText(TextColorSizeHelper.getTextSpan(getContext(), contentAll, spanInfos));
                    }else if (rowTv != null){
                        rowTv.setText(contentAll);
                    }
                    // Content is stored after every character, so a rebind during typing redraws
                    // exactly what has been typed, and the next tick builds on it.
                    getItem(position).setContent(contentAll);
                    charIndex++; // 移动到下一个字符
                    // 延迟一段时间后再次调用run方法
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    // 当前片段打印完毕（或该项已不在列表中），移动到下一个片段
                    lastTypedIndex = segmentIndex;
                    // Also reached when position is no longer below getItemCount, so a shrunken
                    // list ends this segment early instead of reading past its end.
                    advanceSegment();
                }
                // Raised after every tick that types or finishes a segment, so the bottom-scroll
                // event keeps pace with the growing text.
                notifyScrollBottom();
            }
            // Posting this same Runnable keeps it equal to typingRunnable, so the reset check at
            // the top of run still works on later segments.
            private void advanceSegment() {
                if (segmentIndex < pendingSegments.size() - 1) {
                    segmentIndex++; // 移动到下一个片段
                    charIndex = 0; // 重置字符索引
                    segmentText = pendingSegments.get(segmentIndex); // 获取下一个片段的文本
                    // 延迟一段时间后开始打印下一个片段
                    postDelayed(this, TYPING_DELAY_MS);
                } else {
                    // 没有更多片段，停止打印
                    typing = false;
                    // The item's content is overwritten with the row's visible text only when the
                    // row is on screen; otherwise the content kept from the last tick stands.
                    TextView rowTv = rowText(position);
                    if (position<getItemCount() && rowTv != null)
                        getItem(position).setContent(rowTv.getText().toString());
                    if (null!=typingCallback)
                        typingCallback.onFinish();
                    streamListener.onStop();
                }
            }
        }, TYPING_DELAY_MS);
    }

    /**
     * The text of the row now showing this position, or null when no typing row shows it.
     */
    private TextView rowText(int position) {
        RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(position);
        // A right or animated row here gives null, so ticks still update content but draw nothing.
        return (holder instanceof LeftTextViewHolder) ? ((LeftTextViewHolder) holder).contentView : null;
    }

    /**
     * 滚动到底部
     */
    private void notifyScrollBottom() {
        RxBus.get().post("refresh",new EventMessage("SCROLL_BOTTOM"));
    }
    final class LeftTextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        /**
         * Java runs these initializers only after the super constructor has received the layout,
         * so these lookups come after it.
         */
        final TextView contentView =findViewById(R.id.content_tv);
        private final LinearLayout menuLayout =findViewById(R.id.menu_ll);
        private final ImageView playView =findViewById(R.id.m_play_iv);

        private LeftTextViewHolder() {
            super(R.layout.item_chat_letf);
        }


        @Override
        public void bind(int position) {
            String codeText;
            StreamInfo streamInfo = getItem(position);
            //代码区域设置
            int coeScope = streamInfo.getContent().indexOf("```");
            if (coeScope>0){
                int coeScopeLast = streamInfo.getContent().lastIndexOf("```");
                if (coeScope==coeScopeLast){
                    coeScopeLast = streamInfo.getContent().length();
                }
                List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
                // Here every ``` is stripped from both the span text and the shown text, so "see
                // ```x```" shows "see x" with x as the green copyable span.
                codeText = streamInfo.getContent().substring(coeScope, coeScopeLast).replaceAll("```", "");
                spanInfos.add(new TextColorSizeHelper.SpanInfo(codeText, app.display.ScreenUtils.sp2px(ChatStreamAdapter.this.getContext(), 16.0F), Color.parseColor("#43B478"), new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LogUtil.log("dddd");
                        ClipboardHelper.getInstance().copyWithPermission(ChatStreamAdapter.this.getContext(), codeText);
                        showToast("复制成功");
                    }
                }, false, false));
                contentView.setText(TextColorSizeHelper.getTextSpan(ChatStreamAdapter.this.getContext(), streamInfo.getContent().replaceAll("```", ""), spanInfos));
                // ClickableSpan taps reach onClick only with LinkMovementMethod set on the
                // TextView.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }else {
                contentView.setText(streamInfo.getContent());
            }
            //菜单和播放按钮显示隐藏处理
            if (!showAll && !typing){
                menuLayout.setVisibility(View.VISIBLE);
                playView.setVisibility(View.VISIBLE);

            }else {
                menuLayout.setVisibility(View.GONE);
                playView.setVisibility(View.GONE);
            }
            //播放icon显示处理逻辑
            if (playStates.get(position)==null||playStates.get(position).equals("1")){
                playView.setImageResource(R.mipmap.icon_chat_anchor_unplay);
            } else if (playStates.get(position).equals("2")) {
                Glide.with(ChatStreamAdapter.this.getContext()).load(R.mipmap.wait).into(playView);
            }else if (playStates.get(position).equals("3")) {
                playView.setImageResource(R.mipmap.icon_chat_anchor_play);
            }
            playingPosition=position;
            LogUtil.log(streamInfo.getContent());
        }
    }
    final class LeftAnimViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final ImageView animView =findViewById(R.id.anim_iv);
        private final AnimationDrawable animation;

        private LeftAnimViewHolder() {
            super(R.layout.item_chat_letf_anim);
            // The animView initializer has already run, so its drawable can be read; the layout's
            // image must be an AnimationDrawable or this cast throws.
            animation= (AnimationDrawable) animView.getDrawable();
        }

        /**
         * Stopping and selecting frame 0 before start makes every bind, including one on a
         * recycled holder, play from the first frame.
         */
        @Override
        public void bind(int position) {
            //停止动画
            animation.stop();
            //指定第一帧
            animation.selectDrawable(0);
            //执行动画
            animation.start();
            }
    }
    // 定义右侧文本视图的viewholder
    final class RightTextViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView contentView;
        private final ImageView headView;
        private RightTextViewHolder() {
            super(R.layout.item_chat_right);
            contentView = findViewById(R.id.content_tv); // 用于显示用户消息内容的TextView
            headView = findViewById(R.id.head_iv); // 用于显示头像的ImageView
        }
        /**
         * Each user row shows the current user's photo from UserInfoManager, with the gray head
         * icon as placeholder.
         */
        @Override
        public void bind(int position) {
            StreamInfo item = getItem(position); // 获取当前位置的消息对象
            contentView.setText(item.getContent()); // 设置用户消息内容
            //加载用户头像
            ImageLoader.with(ChatStreamAdapter.this.getContext())
                    .placeholder(R.mipmap.icon_head_gray)
                    .load(UserInfoManager.getInstance().photo)
                    .into(headView);
        }
    }

    /**
     * Keyed by adapter position, so a state stays with a position even if items shift; bind reads
     * it for each assistant text row.
     */
    public HashMap<Integer,String> playStates =new HashMap<>();
}

/*
 * An EditText that plays back streamed text chunks as a typing animation on the main thread.
 * addTypingText and setTypingText queue a chunk, append it to markDownBuilder and, when idle, post
 * startTyping. startTyping builds one Runnable that every TYPING_INTERVAL_MS appends up to
 * wordCountPerPrint characters of the head chunk, either as plain text with a highlighted
 * tap-to-copy code block or rendered as Markdown by Markwon. It drops each finished chunk and
 * continues until the queue empties, then calls StreamListener.onStreamEnd. Each step posts a
 * scroll-to-bottom event on RxBus, and reset cancels playback and clears the queue and buffers.
 */
package com.ixleno.original.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.manager.ClipboardHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.TextColorSizeHelper;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ToastMessages;

import app.display.ScreenUtils;

import com.ixleno.original.LogPrinter.AppLog;

public class StreamEditText extends AppCompatEditText implements ToastMessages {


    /**
     * Queue of chunks waiting or being typed; adds and removals hold this object's lock.
     */
    private final List<String> typingTexts = new ArrayList<>();
    /**
     * Only reset assigns it, to 0, so the head chunk is always index 0.
     */
    private volatile int typingPosition = 0;
    /**
     * True from startTyping until the queue empties; it keeps a second loop from starting.
     */
    private volatile boolean isTyping = false;
    private volatile boolean send = false;
    /**
     * The single playback loop; null when idle so the next startTyping builds a fresh one at index
     * 0.
     */
    private Runnable typingRunnable;
    private Markwon markwon = null;
    public static final long TYPING_INTERVAL_MS = 20;

    /**
     * Markdown shown so far; Markwon re-renders this whole text each step.
     */
    private StringBuilder typingBuilder = new StringBuilder();
    /**
     * Full text of every queued chunk since the last reset, returned by getMarkDownText.
     */
    private StringBuilder markDownBuilder = new StringBuilder();
    private String lastText = null;
    private StreamListener streamListener;
    private int wordCountPerPrint = 20;
    /**
     * Bound to the main looper so every view update runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    public interface StreamListener {
        default void onStreamStart() {

        }

        default void onStreamEnd() {

        }

    }

    public StreamEditText(@NonNull Context context) {
        super(context);
        initMarkwon();
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMarkwon();
    }

    public StreamEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarkwon();
    }

    private synchronized void startTyping(TextView textView, boolean markdown) {
        // A running loop will pick up newly queued chunks itself, so only an idle view with
        // pending text starts one.
        if (isTyping || typingTexts.isEmpty()) {
            return;
        }
        isTyping = true;
        AppLog.log("isTyping = " + isTyping);
        AppLog.log("mTypingPosition = " + typingPosition + ";textView = " + textView);
        if (typingRunnable == null) {
            typingRunnable = new Runnable() {
                int index = 0;
                // index is the character offset in currentText, which starts as the head chunk.
                String currentText = typingTexts.get(typingPosition);

                private void advanceTyping() {
                    AppLog.log("mTypingPosition = " + typingPosition + ";mTypingTexts.size() = " + typingTexts.size());
                    // The finished chunk leaves the queue; with none left the loop stops.
                    synchronized (StreamEditText.this) {
                        // The finished head is removed; if chunks remain the next one starts at
                        // index 0 after one interval, otherwise the view goes idle and notifies
                        // the listener while holding the lock.
                        typingTexts.remove(typingPosition);
                        if (typingTexts.size() > typingPosition) {
                            index = 0;
                            currentText = typingTexts.get(typingPosition);

                            handler.postDelayed(this, TYPING_INTERVAL_MS);
                        } else {
                            isTyping = false;
                            typingRunnable = null;
                            if (streamListener != null) {
                                streamListener.onStreamEnd();
                            }
                        }
                    }


                }

                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // An empty chunk is skipped at once, without waiting an interval.
                    if (StringUtil.isEmpty(currentText)) {
                        advanceTyping();
                    } else {
                        if (index < currentText.length()) {
                            AppLog.log("currentIndex = " + index + ";text = " + currentText.charAt(index));
                            // E.g. a 45-character chunk at 20 per step prints 0–20, 20–40, 40–45;
                            // index then reaches 65, so the next run ends the chunk.
                            int end = Math.min(index + wordCountPerPrint, currentText.length());
                            if (!markdown) {

                                // Plain mode rebuilds from the view's current text plus the new
                                // slice, so earlier text is kept.
                                String temp = textView.getText().toString() + currentText.substring(index, end);
                                int start = temp.indexOf("```");
                                // 含```代码块时,为其设置字号、颜色和点击事件
                                if (start >= 0) {
                                    // The span runs from the first fence up to, not including, the
                                    // last; with only one fence so far it runs to the end, e.g.
                                    // "a```b" styles "```b".
                                    int end2 = temp.lastIndexOf("```");
                                    if (start == end2) {
                                        end2 = temp.length();
                                    }
                                    List<TextColorSizeHelper.SpanInfo> spannableStrings = new ArrayList<>();
                                    String code = temp.substring(start, end2);
                                    spannableStrings.add(new TextColorSizeHelper.SpanInfo(code, ScreenUtils.spToPx(getContext(), 16F), Color.parseColor("#43B478"), new ClickableSpan() {
                                        @Override
                                        public void onClick(@NonNull View view) {
                                            ClipboardHelper.getInstance().copyWithPermission(getContext(), code);
                                            GravityEngineAutoTrackHelper.trackViewOnClick(view, "");
                                        }
                                    }, false, false));
                                    textView.setText(TextColorSizeHelper.getTextSpan(getContext(), temp, spannableStrings));
                                } else {
                                    textView.setText(temp);
                                }

                            } else {
                                // Markdown mode appends the slice and re-renders the accumulated
                                // text.
                                typingBuilder.append(currentText.substring(index, end));
                                markwon.setMarkdown(textView, typingBuilder.toString());
                            }
                            index += wordCountPerPrint;
                            handler.postDelayed(this, TYPING_INTERVAL_MS);
                        } else {
                            // Records the chunk that just completed.
                            lastText = currentText;
                            advanceTyping();
                        }
                    }

                    // Runs on every step, including the step that finishes a chunk.
                    postScrollBottom();
                }
            };
        }
        handler.postDelayed(typingRunnable, TYPING_INTERVAL_MS);
    }

    private void initMarkwon() {
        // Markdown renderer with Glide image loading and a heading break height of 0.
        markwon = Markwon.builder(BaseApplication.getInstance())
          .usePlugin(GlideImagesPlugin.create(BaseApplication.getInstance()))
          .usePlugin(GlideImagesPlugin.create(Glide.with(this)))
          .usePlugin(new AbstractMarkwonPlugin() {
              @Override
              public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                  builder.headingBreakHeight(0);
              }
          })
          .build();
    }

    private void postScrollBottom() {
        // Publishes a SCROLL_BOTTOM state under the "refresh" tag for RxBus subscribers.
        RxBus.get().post("refresh", new CreativeWorkState("SCROLL_BOTTOM"));
    }


    public String getMarkDownText() {
        return markDownBuilder.toString();
    }


    public String getTypingTexts() {
        // Returns the List's string form, e.g. "[a, b]", not the joined text.
        return typingTexts.toString();
    }


    public int getWordCountPerPrint() {
        return wordCountPerPrint;
    }

    public void setOnStreamListener(StreamListener chatListener) {
        this.streamListener = chatListener;
    }


    public void setSend(boolean send) {
        this.send = send;
    }


    /**
     * Setting this true while no loop runs stops later adds from starting playback.
     */
    public void setTyping(boolean typing) {
        this.isTyping = typing;
    }


    public synchronized void setTypingText(String typingText) {
        typingTexts.add(typingText);
        markDownBuilder.append(typingText);
        // Because typingPosition stays 0, playback starts whenever idle; posting moves startTyping
        // onto the main thread even when called from another thread.
        if (!isTyping && (typingPosition == 0 || send)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startTyping(StreamEditText.this, false);
                }
            });
        }

    }


    public void setWordCountPerPrint(int wordCountPerPrint) {
        this.wordCountPerPrint = wordCountPerPrint;
    }


    public boolean isSend() {
        return send;
    }

    public boolean isTyping() {
        return isTyping;
    }


    /**
     * The markdown flag is captured by the loop this call starts, so later chunks use the same
     * mode until that loop ends.
     */
    public synchronized void addTypingText(String typingText, boolean markdown) {
        typingTexts.add(typingText);
        markDownBuilder.append(typingText);
        if (!isTyping && (typingPosition == 0 || this.send)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startTyping(StreamEditText.this, markdown);
                }
            });
        }
    }


    public void reset() {
        // Removing the pending step stops playback; text already in the view is left as is.
        if (typingRunnable != null) {
            handler.removeCallbacks(typingRunnable);
            typingRunnable = null;
        }
        typingTexts.clear();
        typingPosition = 0;
        isTyping = false;
        send = false;
        lastText = null;
        typingBuilder.setLength(0);
        markDownBuilder.setLength(0);
    }


}

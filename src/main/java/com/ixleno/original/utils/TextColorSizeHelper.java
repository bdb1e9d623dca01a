/*
 * Styles parts of a string by wrapping it in a SpannableString and laying spans over the first
 * place each part's text appears. Each SpanInfo carries one part's text, pixel size, colour,
 * optional click span and bold/underline flags. getTextSpan walks the list in order, so where two
 * parts overlap both sets of spans apply.
 */
package com.ixleno.original.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.List;

/** Gives parts of a text their own size, colour and click action. */
public class TextColorSizeHelper {

    /**
     * Immutable settings for one styled part; clickSpan may be null, and color is an ARGB int.
     */
    public static class SpanInfo {
        public final String text;
        public final int textSizePx;
        public final int color;
        public final ClickableSpan clickSpan;
        public final boolean bold;
        public final boolean underline;

        public SpanInfo(String text, int textSizePx, int color, ClickableSpan clickSpan, boolean bold, boolean underline) {
            this.text = text;
            this.textSizePx = textSizePx;
            this.color = color;
            this.clickSpan = clickSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    /** Styles the first occurrence of each part inside text; parts not found are skipped. */
    public static SpannableString getTextSpan(Context context, String text, List<SpanInfo> parts) {
        SpannableString span = new SpannableString(text);
        for (SpanInfo p : parts) {
            // Only the first occurrence is found: in "Terms or Terms" the part "Terms" covers 0..5
            // and the second one stays plain; a null or absent part gives -1 and is skipped.
            int start = p.text == null ? -1 : text.indexOf(p.text);
            if (start < 0) continue;
            int end = start + p.text.length();
            // A ClickableSpan reacts to taps only when the TextView showing the result uses a
            // movement method such as LinkMovementMethod.
            if (p.clickSpan != null) span.setSpan(p.clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Size and colour are set on every found part, whatever the flags, so each SpanInfo
            // needs real values for both.
            span.setSpan(new AbsoluteSizeSpan(p.textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(p.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (p.bold) span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (p.underline) span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}

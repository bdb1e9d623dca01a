package com.ixleno.original.utils;

/** Takes emoji and other pictographs out of a text before it is spoken. */
public class EmojiFilter {

    public static String filterEmoji(String source) {
        if (source == null || source.isEmpty()) {
            return source;
        }
        StringBuilder out = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            i += Character.charCount(cp);
            if (!isEmoji(cp)) {
                out.appendCodePoint(cp);
            }
        }
        return out.toString();
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FFFF)                // pictographs, emoticons, flags
                || (cp >= 0xE0000 && cp <= 0xE007F)            // tag characters
                || (cp >= 0x2600 && cp <= 0x27BF)              // symbols and dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF)              // arrows and stars
                || (cp >= 0xFE00 && cp <= 0xFE0F)              // variation selectors
                || cp == 0x200D || cp == 0x20E3;               // joiner, keycap
    }
}

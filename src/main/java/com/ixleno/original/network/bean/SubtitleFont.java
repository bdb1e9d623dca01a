/*
 * Plain holder pairing an int id with a font name and a display title, with a no-argument
 * constructor, a full constructor, getters, setters and a toString that prints all three values.
 */
package com.ixleno.original.network.bean;

public class SubtitleFont {

    private int ttfRawId;
    private String fontName;
    private String fontTitle;

    public SubtitleFont() {}

    public SubtitleFont(int ttfRawId, String fontName, String fontTitle) {
        this.ttfRawId = ttfRawId;
        this.fontName = fontName;
        this.fontTitle = fontTitle;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontTitle() {
        return fontTitle;
    }

    public int getTtfRawId() {
        return ttfRawId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontTitle(String fontTitle) {
        this.fontTitle = fontTitle;
    }

    public void setTtfRawId(int ttfRawId) {
        this.ttfRawId = ttfRawId;
    }

    /**
     * Example: ttfRawId 5, fontName "a", fontTitle "b" gives SubtitleFont{ttfRawId=5,
     * fontName='a', fontTitle='b'}; a null name prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "SubtitleFont{"
            + "ttfRawId="
            + ttfRawId
            + ", fontName='"
            + fontName
            + '\''
            + ", fontTitle='"
            + fontTitle
            + '\''
            + '}';
    }
}

/*
 * Bundles a text colour, a stroke colour, a stroke width and an int icon for one text style, all
 * set by the single constructor.
 */
package com.ixleno.original.network.bean;

public class TextColorStyle {
    public String textColor;//字体颜色
    public String strokeColor;//描边颜色
    public float strokeWidth;//描边宽度
    public int icon;//icon

    public TextColorStyle(String textColor, String strokeColor, float strokeWidth, int icon) {
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.icon = icon;
    }
}

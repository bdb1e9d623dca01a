/*
 * Blends two packed ARGB colors channel by channel by a fraction.
 */
package app.display;

public class ColorUtils{

    /** 按比例在两种颜色之间插值 */
    public static int interpolateColor(float fade, int fromColor, int toColor){
        // Each channel is unpacked with shift-then-mask, because >> binds tighter than &.
        int redFrom   = fromColor >> 16 & 0xFF;
        int greenFrom = fromColor >> 8  & 0xFF;
        int blueFrom  = fromColor       & 0xFF;
        int alphaFrom = fromColor >> 24 & 0xFF;

        int redTo   = toColor >> 16 & 0xFF;
        int greenTo = toColor >> 8  & 0xFF;
        int blueTo  = toColor       & 0xFF;
        int alphaTo = toColor >> 24 & 0xFF;

        // Each channel moves the fraction fade of its gap toward the target, truncated toward
        // zero; e.g. red 0 to 255 at fade 0.5 gives 127, fade 0 keeps fromColor.
        int redCurr   = redFrom   + (int)((redTo   - redFrom  ) * fade);  // redResult
        int greenCurr = greenFrom + (int)((greenTo - greenFrom) * fade);  // greenResult
        int blueCurr  = blueFrom  + (int)((blueTo  - blueFrom ) * fade);  // blueResult
        int alphaCurr = alphaFrom + (int)((alphaTo - alphaFrom) * fade);  // alphaResult

        // Repacks as ARGB; a high alpha makes the signed int negative.
        return alphaCurr << 24 | redCurr << 16 | greenCurr << 8 | blueCurr;
    }


}

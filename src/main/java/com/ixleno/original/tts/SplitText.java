/*
 * Holds one segment of a split script: its index, the pause length, how many of its frames are
 * empty, and the text of each frame, exposed through plain getters and setters.
 */
package com.ixleno.original.tts;

import java.util.List;

public class SplitText {
    private int index;//当前是第几个切割剧本
    private int delayFrame;//当前组有几帧为空
    private float delay;//等待的时间间隔
    private List<String> texts;//每次间隔中的文字内容

    @Override
    public String toString() {
        // Reads texts.size(), so texts must be set before this is called.
        return "SplitText{" +
                "index=" + index +
                ", delay=" + delay +
                ", total frame=" + texts.size() +
                ", delayFrame=" + delayFrame +
                ", texts=" + texts +
                '}';
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public int getDelayFrame() {
        return delayFrame;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void setDelayFrame(int delayFrame) {
        this.delayFrame = delayFrame;
    }

    public int getIndex() {
        return index;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public float getDelay() {
        return delay;
    }
}

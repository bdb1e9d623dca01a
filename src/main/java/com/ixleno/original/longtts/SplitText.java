/*
 * Holds one group of text lines with its index and a delay given both as a float and as a frame
 * count, exposed through getters and setters.
 */
package com.ixleno.original.longtts;

import java.util.List;

public class SplitText {
    private int index;
    private List<String> texts;
    private float delay;
    private int delayFrame;


    @Override
    public String toString() {
        // Needs texts to be set, since it prints texts.size() as the total frame count.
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

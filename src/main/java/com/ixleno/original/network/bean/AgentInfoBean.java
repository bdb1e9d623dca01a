/*
 * Holds one agent's profile as plain serializable fields: ids and names, text descriptions and an
 * int speed. Each getter and setter stores or returns its value without any checks.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming fields changes that value and stops older serialized copies from being read.
 */
public class AgentInfoBean implements Serializable {
    private String anchorId;
    private String anchorName;
    private String describe;
    private String introduce;
    private String name;
    private String preamble;
    /**
     * Starts at 0 until setSpeed is called, because int fields default to zero. No range is
     * enforced.
     */
    private int speed;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPreamble() {
        return preamble;
    }

    public int getSpeed() {
        return speed;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreamble(String preamble) {
        this.preamble = preamble;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}

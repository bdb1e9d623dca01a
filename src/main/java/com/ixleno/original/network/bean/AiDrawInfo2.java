/*
 * A mutable drawing entry with id, prompt, picture URL and ctag, each with a getter and a setter;
 * it implements Serializable, so every field is kept when it is serialized and restored.
 */
package com.ixleno.original.network.bean;

public class AiDrawInfo2 implements java.io.Serializable {
    private String id;
    /**
     * Unlike the other fields this is an int, so an unset value reads as 0 rather than null.
     */
    private int imagepath;
    private String prompt;
    private String pic_url;
    private String ctag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImagepath() {
        return imagepath;
    }

    public void setImagepath(int imagepath) {
        this.imagepath = imagepath;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setCtag(String ctag) {
        this.ctag = ctag;
    }

    public String getCtag() {
        return ctag;
    }
}

package com.ixleno.original.network.bean;

/** One style of a picture-edit template tab. */
public class StyleChildren {
    private String name;
    private String prompt;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** A copy the caller may rename without touching this one. */
    public StyleChildren copy() {
        StyleChildren copy = new StyleChildren();
        copy.name = name;
        copy.prompt = prompt;
        copy.imageUrl = imageUrl;
        return copy;
    }
}

package com.ixleno.original.network.bean;

import java.io.Serializable;

/**
 * One example video with a name, its text, and cover and video URLs. It is Serializable, and with
 * no setters its values stay as built.
 */
public class ExampleVideo implements Serializable {
    private String exampleName;
    private String exampleText;
    private String coverURL;
    private String videoURL;

    public String getExampleName() {
        return exampleName;
    }

    public String getExampleText() {
        return exampleText;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public String getVideoURL() {
        return videoURL;
    }
}

package com.ixleno.original.network.bean;

import java.util.List;

/**
 * A list of anchors, each an AnchorsBean that adds nothing to AnchorDetail.
 */
public class AnchorDetails {
    private List<AnchorsBean> anchors;

    public List<AnchorsBean> getAnchors() {
        return anchors;
    }

    public static class AnchorsBean extends AnchorDetail {
    }
}

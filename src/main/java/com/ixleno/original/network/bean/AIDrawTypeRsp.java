/*
 * The drawing categories of a reply, as a list of AIDrawType.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class AIDrawTypeRsp {
    private List<AIDrawType> types;

    public List<AIDrawType> getTypes() {
        return types;
    }
}

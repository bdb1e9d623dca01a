/*
 * One drawing category, with a display name and the typeid that identifies it.
 */
package com.ixleno.original.network.bean;

public class AIDrawType {
    private String name;
    private String typeid;

    public String getName() {
        return name;
    }

    public String getTypeid() {
        return typeid;
    }
}

/*
 * A type entry that carries only its child type id, as a string.
 */
package com.ixleno.original.network.bean;

public class PhotoSingingDataItemType {
    private String childtypeid;

    public String getChildtypeid() {
        return childtypeid;
    }
}

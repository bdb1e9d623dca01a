/*
 * Public string fields for an outline record; the type parameter T is used by no field.
 */
package com.ixleno.original.network.bean;

public class PPTOutlineTreeInfo<T> {
    public String code;
    //语言
    public String outputLanguage;
    public String mainIdea;

    public String markdown;
    // 大纲
    public String outLineTree;
    // 大纲id
    public String id;

}

/*
 * Pairs a word with a float score as public mutable fields.
 */
package com.ixleno.original.network.bean;

public class CompareInfos {
    public float score;
    public String  word;
}

package com.ixleno.original.network.bean;

/**
 * Holds one public string, conclusion, which is read and written directly.
 */
public class ImgCensor {
    public String conclusion;
}

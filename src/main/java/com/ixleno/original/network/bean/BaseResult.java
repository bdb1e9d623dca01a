/*
 * Holds the status and description text shared by results; subclasses such as BgmMusicResult add
 * their own payload fields.
 */
package com.ixleno.original.network.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public String status;
    public String descinfo;

}

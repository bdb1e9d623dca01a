// Stand-in for the maker's baseutils resources (not served): the one resource the code names
// through the library's R, taken from the app's own resources.
package com.ixleno.baseutils;

public final class R {
    public static final class mipmap {
        public static final int icon_defult_pic = com.ixleno.original.R.mipmap.icon_defult_pic;
    }
}

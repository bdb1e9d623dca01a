// Stand-in for GsonHolder of the maker's common library (com.mingyang.common.utils): one shared Gson.
package com.mingyang.common.utils;

import com.google.gson.Gson;

public class GsonHolder {
    public static final Gson gson = new Gson();
}

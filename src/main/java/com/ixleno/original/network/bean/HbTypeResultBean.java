package com.ixleno.original.network.bean;

import java.util.List;

/**
 * The HbType entries of a reply, held as one list.
 */
public class HbTypeResultBean {
    private List<HbType> types;

    public List<HbType> getTypes() {
        return types;
    }
}

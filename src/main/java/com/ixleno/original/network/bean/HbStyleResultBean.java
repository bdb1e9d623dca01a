package com.ixleno.original.network.bean;

import java.util.List;

/**
 * A style-list reply with the Style items under data.styles; either level may be null.
 */
public class HbStyleResultBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Style> styles;

        public List<Style> getStyles() {
            return styles;
        }
    }
}

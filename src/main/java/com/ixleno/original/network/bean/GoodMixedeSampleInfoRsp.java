package com.ixleno.original.network.bean;

import java.util.List;

/**
 * Sample info for a good-mixed sample: data holds a list of text strings and a list of hot titles,
 * either of which is null when absent.
 */
public class GoodMixedeSampleInfoRsp {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> text;
        private List<String> hottitle;

        public List<String> getText() {
            return text;
        }

        public List<String> getHottitle() {
            return hottitle;
        }
    }
}

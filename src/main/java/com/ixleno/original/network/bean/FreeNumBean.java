package com.ixleno.original.network.bean;

/**
 * A free-use count reply whose data holds results and freeTimes, both strings, so the count must
 * be parsed before any arithmetic.
 */
public class FreeNumBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String results;
        private String freeTimes;

        public String getResults() {
            return results;
        }

        public String getFreeTimes() {
            return freeTimes;
        }
    }
}

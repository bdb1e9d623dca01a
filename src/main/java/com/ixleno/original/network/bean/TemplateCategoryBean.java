/*
 * A reply whose data lists template categories, each one a pair of name and code.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class TemplateCategoryBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Record> record;

        public List<Record> getRecord() {
            return record;
        }

        /**
         * This nested Record is a separate type from the package-level Record class; inside Data
         * the name resolves to this one.
         */
        public static class Record {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

package com.ixleno.original.network.bean;

import java.util.List;

public class AnchorTypes {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    /** One voice category: its name and the type the anchors list in their "type". */
    public static class ItemsBean {
        private String id;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}

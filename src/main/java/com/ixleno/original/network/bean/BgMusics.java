/*
 * Models a response made of a status, a description and a list of ItemsBean categories. Each
 * category has a type name, a type id and a list of ItemBean entries. An entry holds a URL, score,
 * id, name, size and an md5 value. All of these are reached through plain accessors with no
 * checks.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class BgMusics {

    private String descinfo;
    private String status;
    /**
     * Has no initializer, so getItems returns null until setItems is called.
     */
    private List<ItemsBean> items;

    public String getDescinfo() {
        return descinfo;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getStatus() {
        return status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Has the same shape as BgMusicItems but is a separate type; no code here converts between the
     * two.
     */
    public static class ItemsBean {

        private String typename;
        private String typeid;
        private List<ItemBean> item;

        public String getTypename() {
            return typename;
        }

        public String getTypeid() {
            return typeid;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean {

            private String url;
            /**
             * score and size are strings, so any arithmetic on them means parsing them first.
             */
            private String score;
            private String id;
            /**
             * Typed as Object rather than String, so it holds whatever value is assigned. Callers
             * must check its runtime type before they cast it.
             */
            private Object md5;
            private String name;
            private String size;

            public String getUrl() {
                return url;
            }

            public String getScore() {
                return score;
            }

            public String getId() {
                return id;
            }

            public Object getMd5() {
                return md5;
            }

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMd5(Object md5) {
                this.md5 = md5;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }
    }
}

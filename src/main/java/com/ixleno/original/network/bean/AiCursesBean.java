/*
 * Models a three-level course catalogue. The top type carries a type id and name plus a list of
 * ListDTOX groups. Each group holds a list of ListDTO entries, whose content and id come from
 * TextBean. The top class also keeps an amount and a data list of its own type, so whole
 * catalogues can nest. Every member only stores and returns values, and nothing checks that the
 * ids of child entries match their parents.
 */
package com.ixleno.original.network.bean;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
@SuppressLint("ParcelCreator")
public class AiCursesBean extends TextBean {
    /**
     * Set to 0 explicitly, which matches the int default. An instance keeps 0 until setAmount is
     * called.
     */
    private int amount = 0;
    /**
     * Has the same type as the enclosing class, so each element can carry its own list and data in
     * turn.
     */
    private ArrayList<AiCursesBean> data;
    private List<ListDTOX> list;
    private int typeId;

    public int getAmount() {
        return amount;
    }

    public ArrayList<AiCursesBean> getData() {
        return data;
    }

    public List<ListDTOX> getList() {
        return list;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    private String typeName;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setData(ArrayList<AiCursesBean> data) {
        this.data = data;
    }

    public void setList(List<ListDTOX> list) {
        this.list = list;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * A second-level group. Its sencondId and sencondName identify the group, and its list holds
     * the leaf entries.
     */
    public static class ListDTOX extends TextBean {
        private List<ListDTO> list;
        private int sencondId;
        private String sencondName;

        public List<ListDTO> getList() {
            return list;
        }

        public int getSencondId() {
            return sencondId;
        }

        public String getSencondName() {
            return sencondName;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setSencondId(int sencondId) {
            this.sencondId = sencondId;
        }

        public void setSencondName(String sencondName) {
            this.sencondName = sencondName;
        }

        // content and id are inherited from TextBean
        public static class ListDTO extends TextBean{
            /**
             * A leaf repeats both parent ids, so it can be traced back to its category and group
             * without walking the tree.
             */
            private int secondTypeId;
            private int typeId;

            /**
             * content and id are not declared here, so TextBean must keep them accessible (not
             * private) for these accessors to compile.
             */
            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public int getSecondTypeId() {
                return secondTypeId;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSecondTypeId(int secondTypeId) {
                this.secondTypeId = secondTypeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}

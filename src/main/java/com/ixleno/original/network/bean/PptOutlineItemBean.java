/*
 * One node in an outline tree. Each node carries a title, text, time, a level and a two-level map,
 * and may hold child nodes of the same type. equals and hashCode compare every field and recurse
 * into the children list, so two nodes are equal only when their whole subtrees match. Because all
 * fields are mutable, changing a node while it sits in a HashSet or serves as a HashMap key
 * changes its hash and leaves it unreachable there.
 */
package com.ixleno.original.network.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PptOutlineItemBean {

    //文本内容的title标题
    private String title;

    //文本内容
    private String text;
    /**
     * Compared in equals and hashCode but left out of toString, so two nodes that print the same
     * can still be unequal.
     */
    private String time;

    /**
     * Stored as given; nothing here checks it against the node's actual depth among the children
     * lists.
     */
    private int level;

    /**
     * Each outer key maps to an inner String-to-String map, and equals compares both levels by
     * content.
     */
    private HashMap<String, HashMap<String, String>> titleBulletsListMap;

    private List<PptOutlineItemBean> children;

    //大纲的唯一标识符
    private String outLineId;

    public List<PptOutlineItemBean> getChildren() {
        return children;
    }

    public int getLevel() {
        return level;
    }

    public String getOutLineId() {
        return outLineId;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public HashMap<String, HashMap<String, String>> getTitleBulletsListMap() {
        return titleBulletsListMap;
    }

    public void setChildren(List<PptOutlineItemBean> children) {
        this.children = children;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOutLineId(String outLineId) {
        this.outLineId = outLineId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBulletsListMap(HashMap<String, HashMap<String, String>> titleBulletsListMap) {
        this.titleBulletsListMap = titleBulletsListMap;
    }

    /**
     * Calls toString on each child in turn, so a deep tree produces a long string.
     */
    @Override
    public String toString() {
        return "PptOutlineItemBean{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", level=" + level +
                ", titleBulletsListMap=" + titleBulletsListMap +
                ", children=" + children +
                ", outLineId='" + outLineId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PptOutlineItemBean that = (PptOutlineItemBean) o;
        return level == that.level && Objects.equals(time, that.time) && Objects.equals(title, that.title) && Objects.equals(text, that.text) && Objects.equals(titleBulletsListMap, that.titleBulletsListMap) && Objects.equals(children, that.children) && Objects.equals(outLineId, that.outLineId);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal nodes get equal hashes; each
        // call walks the whole subtree.
        return Objects.hash(time,title, text, level, titleBulletsListMap, children, outLineId);
    }
}

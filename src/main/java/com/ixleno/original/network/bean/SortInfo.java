/*
 * Recursive record: its sorts list holds child instances, and equality ignores several fields.
 */
package com.ixleno.original.network.bean;

import java.util.List;
import java.util.Objects;

public class SortInfo {
    public List<SortInfo> sorts;
    public String title;
    public int type;
    public String content;
    public String url;
    public String promptId;
    public String classpath;
    public List<CreaterInfo> creaters;
    public List<ExampleBean> example;

    /**
     * Two instances are equal when type, sorts, title and content match; url, promptId, classpath,
     * creaters and example are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        SortInfo sortInfo = (SortInfo) o;
        return type == sortInfo.type && Objects.equals(sorts, sortInfo.sorts) && Objects.equals(title, sortInfo.title) && Objects.equals(content, sortInfo.content);
    }

    /**
     * Hashes exactly the fields that equals compares, keeping hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sorts, type, title, content);
    }
}

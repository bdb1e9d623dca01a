/*
 * Abstract base for a node in a tree of filters, where subclasses supply children, the parent
 * link, the value type, state flags, labels, and negated or copied forms. Only two members have
 * bodies here.
 */
package app.query.core.model.filter;

public abstract class Filter {

    public abstract Filter getChild(int index);

    public abstract boolean isLeaf();

    public abstract int getCount();

    public abstract Class<?> getValueType();

    @Deprecated
    public Class<?> getLegacyType() {
        return null;
    }

    /**
     * Depends only on getParent, so any node whose getParent returns null, such as a root, reports
     * false.
     */
    public boolean hasParent() {
        return getParent() != null;
    }

    public abstract boolean isRanged();

    public abstract boolean isNullable();

    public abstract boolean isRequired();

    public abstract boolean isReadOnly();

    public abstract boolean isHidden();

    public abstract Filter negate();

    public abstract Filter copy();

    public abstract boolean isKeyed();

    public abstract boolean isSorted();

    public abstract boolean isMultiValued();

    public abstract boolean isEnabled();

    public abstract boolean accepts(Class<?> type);

    public abstract String getName(int locale);

    public abstract String getLabel();

    public abstract boolean isDefault();

    public abstract boolean isNegated();

    public abstract Filter getParent();

}

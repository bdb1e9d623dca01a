/*
 * Extends BaseHolder with a ConfigKey fixed at construction; the loader and name go to the
 * superclass constructor, and getKey returns the stored key.
 */
package app.query.model.tree;

import app.query.core.model.BaseHolder;
import app.query.core.model.ConfigKey;
import app.query.core.model.ResourceLoader;

public class ValueHolder extends BaseHolder {

    private static final long serialVersionUID = 1L;
    protected final ConfigKey key;

    public ValueHolder(ResourceLoader parentLoader, ConfigKey key, String valueName) {
        super(parentLoader, valueName);
        this.key = key;
    }

    public ConfigKey getKey() {
        return key;
    }

}

/*
 * Declares an abstract matcher that builds engine objects from a query, node or adapter plus a
 * NodeRule and a target class. Subclasses must supply five factories; every other method returns
 * null here, so callers must handle null unless a subclass overrides it.
 */
package app.core.engine.model.match;

import app.core.engine.model.VideoExampleAdapter;
import app.core.engine.model.bind.Binding;
import app.core.engine.model.PageLoader;
import app.core.engine.result.MatchResult;
import app.core.engine.result.Resolver;
import app.core.engine.model.Index;
import app.core.engine.model.Node;
import app.core.engine.model.NodeReader;
import app.core.engine.model.NodeSink;
import app.core.engine.model.cache.CacheEntry;
import app.core.engine.model.cache.CacheWriter;
import app.core.engine.model.holder.Holder;
import app.core.engine.model.rule.Key;
import app.core.engine.model.rule.NodeRule;
import app.core.engine.model.store.Store;

public abstract class NodeMatcher {
    public abstract CacheWriter<?> createWriter(
        Query<?> query, NodeRule rule, Class<?> type);

    public abstract NodeReader<?> createReader(
        Node node, NodeRule rule, Class<?> type);

    public abstract NodeSink createSink(
        Node node, NodeRule rule, Class<?> type);

    public abstract CacheEntry entryOf(
        Query<?> query, NodeRule rule, Class<?> type);

    /**
     * Index is the only abstract factory that takes an adapter instead of a query or node.
     */
    public abstract Index<?> index(
        VideoExampleAdapter adapter, NodeRule rule, Class<?> type);

    /**
     * Looks up by Key rather than NodeRule; this base version returns null for any key.
     */
    public Object fetch(
        VideoExampleAdapter adapter, Key key, Class<?> type) {
        return null;
    }

    /**
     * Unlike the other query methods, store takes no rule.
     */
    public Store store(Query<?> query, Class<?> type) {
        return null;
    }

    public Holder<?, ?> holder(Query<?> query, NodeRule rule, Class<?> type) {
        return null;
    }
    public PageLoader newLoader(Query<?> query, NodeRule rule, Class<?> type) {

        return null;
    }
    /**
     * Resolve, lookup and bind share one argument shape and all yield null in this base class.
     */
    public MatchResult resolve(Query<?> query, NodeRule rule, Class<?> createType) {
        return null;
    }

    public Resolver<?> lookup(Query<?> query, NodeRule rule, Class<?> createType) {
        return null;
    }

    public Binding bind(Query<?> query, NodeRule rule, Class<?> createType) {
        return null;
    }
}

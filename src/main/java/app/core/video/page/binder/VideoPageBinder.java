/*
 * Defines hook methods that each take an adapter, a page context and one value, and return a value
 * of that same type, so a subclass overrides only the hooks it needs. None of the hooks is
 * abstract, so a subclass may override none of them. The class has no fields, so the hooks share
 * no state.
 */
package app.core.video.page.binder;

import java.util.List;

import app.core.video.page.PageContext;
import app.core.video.page.PageIndex;
import app.core.video.page.Trigger;
import app.core.video.page.VideoExampleAdapter;
import app.core.video.page.model.EntryHolder;
import app.core.video.page.model.Holder;
import app.core.video.page.model.Item;
import app.core.video.page.model.ItemHolder;
import app.core.video.page.model.Node;

/**
 * Overridable hooks; by default each one returns its last argument unchanged.
 */
public abstract class VideoPageBinder {
    /**
     * The default ignores the trigger and hands back the same index reference, not a copy.
     */
    public PageIndex<?> onTrigger(VideoExampleAdapter adapter, Trigger trigger, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    public PageIndex<?> onPage(VideoExampleAdapter adapter, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    public PageIndex<?> onHolder(VideoExampleAdapter adapter, Holder holder, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    public PageIndex<?> onItemHolder(VideoExampleAdapter adapter, ItemHolder holder, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    public PageIndex<?> onEntryHolder(VideoExampleAdapter adapter, EntryHolder holder, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    /**
     * Same signature as onTrigger, so which name a caller invokes decides which override runs.
     */
    public PageIndex<?> onTriggerResult(VideoExampleAdapter adapter, Trigger trigger, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    public PageIndex<?> onItem(VideoExampleAdapter adapter, Item item, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    /**
     * Returns the very list it was given, so an empty or null list comes back as is.
     */
    public List<ListItem> onItems( VideoExampleAdapter adapter,PageContext context,List<ListItem> items) {
        return items;
    }


    public PageIndex<?> onNode(VideoExampleAdapter adapter, Node node, PageContext context, PageIndex<?> pageIndex) {
        return pageIndex;
    }

    /**
     * A null binding passes through unchanged.
     */
    public Binding onBinding(VideoExampleAdapter adapter, PageContext context, Binding binding) {
        return binding;
    }

    public List<ListItem> onItemsResult(VideoExampleAdapter adapter, PageContext context, List<ListItem> items) {
        return items;
    }
}

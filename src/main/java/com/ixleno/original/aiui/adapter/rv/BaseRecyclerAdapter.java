/*
 * Base adapter that connects item and child click and long-click listeners to each view holder
 * when the holder is created, then reports every event with the item's bind position. Listeners
 * must be set before the adapter is attached, because holders read the listener fields only in
 * their constructor and each setter throws while a RecyclerView is attached. Attaching also
 * installs a default layout manager when the RecyclerView has none. Each bind records the gap
 * between bind and adapter position, and holders add that gap to their layout position to find the
 * item for an event.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



/**
 * VH must be an inner holder class of some BaseRecyclerAdapter, so every holder can reach this
 * adapter's listeners, context and RecyclerView.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter<?>.BaseViewHolder2> extends RecyclerView.Adapter<VH> implements ContextHolder {
    private final Context context;
    private RecyclerView recyclerView;
    // 绑定位置与适配器位置之间的偏移
    private int adapterOffset = 0;
    @Nullable
    private OnItemClickListener itemClickListener;
    @Nullable
    private OnItemLongClickListener itemLongClickListener;
    @Nullable
    private SparseArray<OnChildLongClickListener> childLongClickListeners;
    @Nullable
    private SparseArray<OnChildClickListener> childClickListeners;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        // The field is assigned first but the constructor still throws on null, so getContext
        // never returns null for a built adapter.
        if (context == null){
            throw new IllegalArgumentException("are you ok?");
        }
    }

    /**
     * Throws between onAttachedToRecyclerView and onDetachedFromRecyclerView, when a listener set
     * now would miss holders that already exist.
     */
    private void assertNotAttached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager the caller already set is kept; if a subclass returns null here, none
        // is set.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing the reference lets the listener setters be called again after detach.
        this.recyclerView = null;
    }

    /**
     * Final so subclasses bind only through BaseViewHolder2.bind.
     */
    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // Example: bound at position 5 with adapter position 3 gives an offset of 2, so
        // getItemPosition later returns layout position plus 2.
        adapterOffset = position - holder.getAdapterPosition();
        holder.bind(position);
    }

    /**
     * 获取布局管理器
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        assertNotAttached();
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener itemLongClickListener) {
        assertNotAttached();
        this.itemLongClickListener = itemLongClickListener;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The array is created on first use; registering the same view id again replaces the earlier
     * listener, and a null listener is stored but ignored on long click.
     */
    public void setOnChildLongClickListener(@IdRes int viewId, @Nullable OnChildLongClickListener listener) {
        assertNotAttached();
        if (childLongClickListeners == null) {
            childLongClickListeners = new SparseArray<>();
        }
        childLongClickListeners.put(viewId, listener);
    }

    /**
     * Same rules as the long-click setter: lazy array, last listener per id wins, null stored but
     * ignored on click.
     */
    public void setOnChildClickListener(@IdRes int viewId, @Nullable OnChildClickListener listener) {
        assertNotAttached();
        if (childClickListeners == null) {
            childClickListeners = new SparseArray<>();
        }
        childClickListeners.put(viewId, listener);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }


    /**
     * Non-static inner class, so its constructor and handlers read the enclosing adapter's
     * listener fields directly.
     */
    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public BaseViewHolder2(@LayoutRes int id) {
            // recyclerView supplies layout params without attaching the view; it is null if the
            // holder is built before the adapter is attached.
            this(LayoutInflater.from(getContext()).inflate(id, recyclerView, false));
        }

        public BaseViewHolder2(View itemView) {
            super(itemView);
            // Listeners are wired only when they exist at construction, so holders made earlier
            // never get listeners set later.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
            if (childClickListeners != null) {
                for (int i = 0; i < childClickListeners.size(); i++) {
                    // Ids not found in this layout are skipped, so one id set can serve several
                    // layouts.
                    View childView = findViewById(childClickListeners.keyAt(i));
                    if (childView != null) {
                        childView.setOnClickListener(this);
                    }
                }
            }
            if (childLongClickListeners != null) {
                for (int i = 0; i < childLongClickListeners.size(); i++) {
                    View childView = findViewById(childLongClickListeners.keyAt(i));
                    if (childView != null) {
                        childView.setOnLongClickListener(this);
                    }
                }
            }
        }

        protected final int getItemPosition() {
            // Uses the offset from the most recent bind of any holder, not a value stored on this
            // holder.
            return getLayoutPosition() + adapterOffset;
        }

        public final View getItemView() {
            return itemView;
        }

        public abstract void bind(int position);

        public final <V extends View> V findViewById(@IdRes int id) {
            return getItemView().findViewById(id);
        }

        @Override
        public void onClick(View v) {
            int position = getItemPosition();
            // Clicks whose computed position is outside the current item count are dropped, for
            // example one made just after items were removed.
            if (position < 0 || position >= getItemCount()) {
                return;
            }

            // The whole row goes to the item listener and any other view is matched by its id; a
            // row click never reaches child listeners.
            if (v == getItemView()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, v, position);
                }
                return;
            }

            if (childClickListeners != null) {
                OnChildClickListener listener = childClickListeners.get(v.getId());
                if (listener != null) {
                    listener.onChildClick(recyclerView, v, position);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getItemPosition();
            // Returning false for unhandled or out-of-range presses leaves the long press
            // unconsumed.
            if (position < 0 || position >= getItemCount()) {
                return false;
            }
            if (v == getItemView()) {
                if (itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(recyclerView, v, position);
                }
                return false;
            }
            if (childLongClickListeners != null) {
                OnChildLongClickListener listener = childLongClickListeners.get(v.getId());
                if (listener != null) {
                    return listener.onChildLongClick(recyclerView, v, position);
                }
            }
            return false;
        }
    }
}

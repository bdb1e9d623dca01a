/*
 * Provides a base RecyclerView adapter whose holders pass clicks and long clicks on the whole row,
 * or on chosen child views, to listeners registered by view id. Listeners must be set before the
 * adapter is attached: each ItemViewHolder wires its views in its constructor from whatever
 * listeners exist then, and every setter throws once a RecyclerView is attached. Binding goes
 * through the final onBindViewHolder, which records a position offset and hands off to the
 * holder's bindItem. Clicks then work out their position from that offset and the holder's layout
 * position. On attach the adapter also supplies a layout manager if the RecyclerView has none.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecyclerBaseAdapter<VH extends RecyclerBaseAdapter<?>.ItemViewHolder> extends RecyclerView.Adapter<VH> implements ContextHolder{

    /**
     * Required and checked non-null in the constructor; used to inflate item layouts and to build
     * the default layout manager.
     */
    private final Context context;
    /**
     * Set on attach and cleared on detach; assertDetached rejects any setter call while it is set,
     * and it is passed to every listener callback.
     */
    private RecyclerView recyclerView;

    /**
     * Keyed by child view id and created on the first registration, so null means no child click
     * listener was ever added.
     */
    @Nullable
    private SparseArray<OnItemChildClickListener> childClickListeners;
    @Nullable
    private SparseArray<OnItemChildLongClickListener> childLongClickListeners;
    @Nullable
    private OnItemClickListener itemClickListener;
    @Nullable
    private OnItemLongClickListener itemLongClickListener;

    public RecyclerBaseAdapter(Context context) {
        this.context = context;
        if (context == null){
            throw new IllegalArgumentException("are you ok?");
        }
    }

    /**
     * Guards all listener setters, because holders read the listeners only when they are
     * constructed.
     */
    private void assertDetached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    /* ContextHolder 接口实现 */
    @Override
    public Context getContext() {
        return context;
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // An existing layout manager is kept, and a null result from createLayoutManager leaves
        // the RecyclerView without one.
        if (this.recyclerView.getLayoutManager() == null){
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null){
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }
    /**
     * 子类可重写，创建 {@link RecyclerView.LayoutManager} 对象
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public void setOnItemChildLongClickListener(@IdRes int id, @Nullable OnItemChildLongClickListener listener) {
        assertDetached();
        if (childLongClickListeners == null){
            childLongClickListeners = new SparseArray<>();
        }
        // Putting the same id again replaces the earlier listener; a null listener still registers
        // the id, so holders attach themselves to that child and the long press is then ignored.
        childLongClickListeners.put(id, listener);
    }
    @Nullable
    public RecyclerView getRecyclerView() { return recyclerView;}

    public void setOnItemChildClickListener(@IdRes int id, @Nullable OnItemChildClickListener listener) {
        assertDetached();
        if (childClickListeners == null){
            childClickListeners = new SparseArray<>();
        }
        childClickListeners.put(id, listener);
    }
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        assertDetached();
        itemClickListener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // The offset is the gap between the bind position and the adapter position of this holder,
        // and all holders share it; for example, binding position 4 to a holder at adapter
        // position 4 leaves it at 0.
        positionOffset = position - holder.getAdapterPosition();
        holder.bindItem(position);
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        assertDetached();
        itemLongClickListener = listener;
    }

    private int positionOffset = 0;
    public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public abstract void bindItem(int position);
        public ItemViewHolder(@LayoutRes int id) {
            // Inflates with the attached RecyclerView as parent for layout parameters, without
            // adding the view to it.
            this(LayoutInflater.from(getContext()).inflate(id, recyclerView, false));
        }
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Row and child views get this holder as their handler only for listeners present at
            // this moment.
            if (itemClickListener != null){
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null){
                itemView.setOnLongClickListener(this);
            }
            if (childClickListeners != null) { //创建我们自定义的子 View 点击事件
                for (int i = 0; i < childClickListeners.size(); i++) {
                    View view = findViewById(childClickListeners.keyAt(i));
                    if (view != null){
                        view.setOnClickListener(this);
                    }
                }
            }
            if (childLongClickListeners != null) { // 创建我们自定义的子 View 长按事件
                for (int i = 0; i < childLongClickListeners.size(); i++) {
                    View view = findViewById(childLongClickListeners.keyAt(i));
                    if (view != null){
                        view.setOnLongClickListener(this);
                    }
                }
            }
        }
        public final <V extends View> V findViewById(@IdRes int id) {
            return getItemView().findViewById(id);
        }
        @Override
        public void onClick(View v) {
            // A position outside 0 to getItemCount() - 1 is only reported to the tracking helper
            // and not dispatched; every exit below reports the click as well.
            int position = getItemPosition();
            if (position < 0 || position >= getItemCount()){
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }
            if (v == getItemView()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, v, position);
                }
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            if (childClickListeners == null) {
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
                return;
            }

            // Child listeners are looked up by the clicked view's id, which matches the id used at
            // registration.
            OnItemChildClickListener listener = childClickListeners.get(v.getId());
            if (listener != null) {
                listener.onItemChildClick(recyclerView, v, position);
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
        }
        @Override
        public boolean onLongClick(View view) {
            int position = getItemPosition();
            if (position < 0 || position >= getItemCount()){
                return false;
            }
            if (view == getItemView()){
                if (itemLongClickListener != null ){
                    return itemLongClickListener.onItemLongClick(recyclerView, view, position);
                }
                return false;
            }
            if (childLongClickListeners == null){
                return false;
            }
            OnItemChildLongClickListener listener = childLongClickListeners.get(view.getId());
            if (listener != null) {
                return listener.onItemChildLongClick(recyclerView, view, position);
            }
            return false;
        }
        public final View getItemView() {
            return itemView;
        }

        protected final int getItemPosition() {
            // Layout position plus the offset recorded at bind time; with an offset of 0 this is
            // just the layout position, so row 3 gives 3.
            return getLayoutPosition() + positionOffset;
        }
    }
    public interface OnItemChildClickListener {
        void onItemChildClick(RecyclerView recyclerView, View childView, int position);
    }
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }
    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(RecyclerView recyclerView, View childView, int position);
    }
}

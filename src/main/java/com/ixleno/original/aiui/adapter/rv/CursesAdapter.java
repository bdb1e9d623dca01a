/*
 * Shows a vertical list of groups, each a title row with its own three-column grid of child
 * entries, and reports child selections to one listener. The outer list holds the group objects,
 * either set directly or flattened from whole response beans by appendBeans. Each bind builds a
 * fresh child adapter over the group's own list, so selection flags live on the child objects
 * rather than in any adapter. selectChild and scrollToType search the groups to mark a child by id
 * or to scroll to the group holding a type.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CursesAdapter extends DataListAdapter<AiCursesBean.ListDTOX> {
    /**
     * Row layout for each group, either the default right-hand layout or the one passed to the
     * second constructor; CursesViewHolder inflates it.
     */
    private int layoutRes;
    /**
     * Single optional receiver for both user taps in a child grid and programmatic picks from
     * selectChild.
     */
    private OnCursesSelectedListener listener;

    public CursesAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_ai_curses_right;

    }

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX> newData) {
        super.setData(newData);
    }

    public CursesAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        layoutRes = layoutResId;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CursesViewHolder();
    }

    public void setOnCursesSelectedListener(OnCursesSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCursesSelectedListener {
        void onItemSelected(AiCursesBean.ListDTOX.ListDTO item);
    }

    private final class CursesViewHolder extends ItemViewHolder {
        private final TextView titleTv;
        private final RecyclerView childRv;

        private CursesViewHolder() {
            super(layoutRes);
            titleTv = findViewById(R.id.title_tv);
            childRv = findViewById(R.id.child_rv);
        }

        @Override
        public void bindItem(int position) {
            // A new child adapter is built on every bind, so nothing from a recycled row's
            // previous group carries over; the grid reflects whatever selected flags the group's
            // list holds right now.
            final AiCursesBean.ListDTOX item = getItem(position);
            titleTv.setText(item.getSencondName());
            AiCurseAdapter adapter = new AiCurseAdapter(CursesAdapter.this.getContext());
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                // The listener gets whatever toggleSelected returns for the tapped cell, not the
                // raw list entry.
                AiCursesBean.ListDTOX.ListDTO toggleSelected = adapter.toggleSelected(position1);
                if (listener != null) {
                    listener.onItemSelected(toggleSelected);
                }
            });
            adapter.setData(item.getList());
            childRv.setLayoutManager(new GridLayoutManager(CursesAdapter.this.getContext(), 3));
            childRv.setAdapter(adapter);
            // With no item animator, rebinding after a toggle updates cells in place without
            // change animations.
            childRv.setItemAnimator(null);

        }
    }

    public void selectChild(int id) {
        // Groups are scanned in order and the method returns after the first match, so only one
        // child is marked per call and other selections are left untouched.
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX item = getData().get(i);
            if (item == null) continue;
            List<AiCursesBean.ListDTOX.ListDTO> list = item.getList();
            // skip groups whose last id is below the wanted one
            if (list.get(list.size() - 1).id >= id) {
                for (AiCursesBean.ListDTOX.ListDTO dto : list) {
                    if (dto.id == id) {
                        dto.selected = true;
                        // Rebinding the outer row rebuilds its child grid from the same list,
                        // which now carries the new flag.
                        notifyItemChanged(i);
                        if (listener != null) {
                            listener.onItemSelected(dto);
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Each bean contributes its groups in order to the end of the current list; beans with a null
     * list are skipped.
     */
    public void appendBeans(List<AiCursesBean> newData) {
        if (getData() == null) {
            setData(new ArrayList<>());
        }
        for (AiCursesBean newDatum : newData) {
            if (newDatum.getList() != null) {
                getData().addAll(newDatum.getList());
            }
        }
    }

    public void scrollToType(int typeId) {
        // Without data or an attached RecyclerView there is nothing to search or scroll, so the
        // call is logged and dropped.
        if (getData() == null || getRecyclerView() == null) {
            Log.e("curses", "curses is null");
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            AiCursesBean.ListDTOX item = getData().get(i);
            // A group is matched by the type of its first child.
            if (item.getList().get(0).getTypeId() == typeId)
                getRecyclerView().smoothScrollToPosition(i);
        }
    }
}

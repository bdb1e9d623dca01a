/*
 * Lists movie search results, each with a title, a "director area/year" line and a horizontal row
 * of genre tags split from the movie type string. Each bind builds a new inner adapter for the
 * tags. A tap on a tag is forwarded as a child click on the card view at the outer row's position,
 * so child-click listeners on this adapter handle both kinds of tap.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MovieTextSampleResult;
import com.ixleno.original.utils.StringUtil;

import java.util.Arrays;

import androidx.annotation.NonNull;

public class MovieSearchAdapter extends BaseQuickAdapter<MovieTextSampleResult.ImgmovietextsDTO, MovieSearchAdapter.ItemHolder> {

    public MovieSearchAdapter() {
        super(R.layout.item_movie);
        // Registers these views so the base adapter reports taps on them through its child-click
        // listener.
        addChildClickViewIds(R.id.recycler_view, R.id.item_cv);
    }

    static class ItemHolder extends BaseViewHolder {

        private final TextView titleTv;
        private final RecyclerView tagRecyclerView;
        private final TextView infoTv;
        private final TextView creationTv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = findView(R.id.title_tv);
            tagRecyclerView = findView(R.id.recycler_view);
            infoTv = findView(R.id.second_tv);
            creationTv = findView(R.id.creation_tv);
        }

    }

    @Override
    protected void convert(@NonNull ItemHolder holder, MovieTextSampleResult.ImgmovietextsDTO item) {
        int itemPosition = getItemPosition(item);
        holder.titleTv.setText(item.getTitle());
        // For director "X", area "US" and year "2020", this gives "X US/2020".
        holder.infoTv.setText(String.format("%s %s/%s", item.getDirector(), item.getArea(), item.getYear()));
        String movieType = item.getMovieType();
        if (StringUtil.isEmpty(movieType)) {
            // INVISIBLE rather than GONE keeps the space the tag row takes in the layout.
            holder.tagRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            // A type of "A/B" gives the tags "A" and "B", and a string with no slash gives one
            // tag.
            String[] tags = movieType.split("/");
            holder.tagRecyclerView.setVisibility(View.VISIBLE);
            BaseQuickAdapter<String, BaseViewHolder> tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text4) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, String item) {
                    ((TextView) holder.findView(R.id.content_tv)).setText(item);
                }
            };
            tagAdapter.setOnItemClickListener((adapter, view, position) -> onSubItemClick(holder, itemPosition, adapter, view, position));
            holder.tagRecyclerView.suppressLayout(true);
            // Keeps the inner list out of the outer list's nested scrolling.
            holder.tagRecyclerView.setNestedScrollingEnabled(false);
            tagAdapter.setList(Arrays.asList(tags));
            holder.tagRecyclerView.setAdapter(tagAdapter);
            holder.tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    private void onSubItemClick(ItemHolder holder, int itemPosition, BaseQuickAdapter adapter, View view, int position) {
        // 点击标签时按整个条目的点击处理
        setOnItemChildClick(holder.getView(R.id.item_cv), itemPosition);
    }
}

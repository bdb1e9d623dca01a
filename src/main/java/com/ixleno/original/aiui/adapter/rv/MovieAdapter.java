/*
 * Binds movie entries into item_movie rows. Each row shows a title, a line made of director, area
 * and year, and a horizontal strip of genre tags split from the movie type string on "/". A tap on
 * any tag is passed on as a child click on the row's item_cv view, with the row's position. One
 * child-click listener therefore handles both the card and its tags.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MovieTextSampleResult;
import com.ixleno.original.utils.StringUtil;

import java.util.Arrays;

public class MovieAdapter extends BaseQuickAdapter<MovieTextSampleResult.ImgmovietextsDTO, MovieAdapter.MovieViewHolder> {

    public MovieAdapter() {
        super(R.layout.item_movie);
       // Both ids are registered because onTagClick reports tag taps through the item_cv
       // child-click path.
       addChildClickViewIds(R.id.recycler_view, R.id.item_cv);
    }

    /**
     * Only the row position is passed on, so the listener gets the same call as a tap on the card
     * itself; the tag index i is not forwarded.
     */
    private void onTagClick(@NonNull MovieViewHolder baseViewHolder, int position, BaseQuickAdapter adapter, View view, int i) {
        setOnItemChildClick(baseViewHolder.getView(R.id.item_cv), position);
    }


    @Override
    protected void convert(@NonNull MovieViewHolder baseViewHolder, MovieTextSampleResult.ImgmovietextsDTO bodyDTO) {
        // Read once per bind and captured by the tag-click lambda below, so tag taps report the
        // row's position at bind time.
        int position = getItemPosition(bodyDTO);
        baseViewHolder.titleView.setText(bodyDTO.getTitle());
        // With director "D", area "A" and year "2001", this shows "D A/2001".
        baseViewHolder.secondView.setText(String.format("%s %s/%s", bodyDTO.getDirector(), bodyDTO.getArea(), bodyDTO.getYear()));
        String typeStr = bodyDTO.getMovieType();
        if(StringUtil.isEmpty(typeStr)){
            // INVISIBLE keeps the strip's space in the row, so rows with and without tags keep the
            // same layout.
            baseViewHolder.tagList.setVisibility(View.INVISIBLE);
        }else{
            // A type such as "Drama/Crime" gives two tags, "Drama" and "Crime".
            String[] arr = typeStr.split("/");
            baseViewHolder.tagList.setVisibility(View.VISIBLE);
            // A fresh tag adapter is built on every bind, so no tag state carries over when a
            // recycled row shows another movie.
            BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text4) {
                @Override
                protected void convert(@NonNull BaseViewHolder baseViewHolder, String value) {
                    ((TextView)baseViewHolder.findView(R.id.content_tv)).setText(value);
                }
            };
            adapter.setOnItemClickListener((adapter1, view, i) -> {
                onTagClick(baseViewHolder,  position,adapter1, view, i);
            });
            baseViewHolder.tagList.suppressLayout(true);
            // Nested scrolling is off, so the tag strip does not pass scroll gestures on to the
            // outer list.
            baseViewHolder.tagList.setNestedScrollingEnabled(false);
            adapter.setList(Arrays.asList(arr));
            baseViewHolder.tagList.setAdapter(adapter);
            // Orientation 0 is horizontal and false keeps normal order, so tags run left to right
            // in one line.
            baseViewHolder.tagList.setLayoutManager(new LinearLayoutManager(getContext(),0,false));
        }

    }

    static class MovieViewHolder extends BaseViewHolder {
        private final  TextView titleView;
        private final RecyclerView tagList;
        private final TextView secondView;
        private final TextView creationView;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = findView(R.id.title_tv);
            tagList = findView(R.id.recycler_view);
            secondView = findView(R.id.second_tv);
            creationView = findView(R.id.creation_tv);
        }
    }
}

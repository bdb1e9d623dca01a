/*
 * Shows VideoMaterialBean tiles with one selected index and a displayType mode. A bean whose id
 * equals ADD_ITEM_ID is drawn as an add tile instead of a video. setSelectedPosition rebinds only
 * the old and new rows, and convert compares each bean's position with selectedPosition. For
 * ordinary tiles the thumbnail comes from the cover URL, then the local path, then the video URL,
 * and the last two use shared 200×200 center-crop options. Taps on the title, the add label and
 * the selection frame are child clicks.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.VideoMaterialBean;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import androidx.annotation.NonNull;

/**
 * 视频素材
 */
public class VideoMaterialAdapter extends BaseQuickAdapter<VideoMaterialBean, VideoMaterialAdapter.VideoMaterialViewHolder> {

    /**
     * Id value that marks a bean as the add tile rather than a real material.
     */
    public static final int ADD_ITEM_ID = -99;
    /**
     * Built on first use by getRequestOptions and reused after that.
     */
    private RequestOptions requestOptions;
    private int selectedPosition = 0; // 当前选中的位置
    /**
     * Value 1 switches the frame drawable and shows the add label on the selected tile. Value 2
     * replaces titles with "删除". Any other value uses the default look.
     */
    private int displayType = 0;

    public VideoMaterialAdapter() {
        super(R.layout.item_video_material);
        addChildClickViewIds(R.id.tv,R.id.add_tv,R.id.bg_select_iv);
    }

    public VideoMaterialAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv,R.id.add_tv,R.id.bg_select_iv);
    }

    public void setSelectedPosition(int selectedPosition) {
        // A negative index, or one at or past getItemCount, is ignored and keeps the current
        // selection, so an empty list never changes it.
        if(selectedPosition < 0 || selectedPosition >= getItemCount()){
            return;
        }
        // The old index is saved so its row can be redrawn. Moving from 2 to 5 rebinds rows 5 and
        // 2; picking the same index rebinds that row twice.
        int oPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);

        // 只刷新新旧两个选中项
        if(oPosition >= 0 && oPosition < getItemCount()) {
            notifyItemChanged(oPosition);
        }
    }

    public VideoMaterialBean getSelectedItem() {
        // Returns null when the index is outside the data list.
        if(selectedPosition >= 0 && selectedPosition < getData().size()) {
            return getItem(selectedPosition);
        }else{
            return null;
        }
    }


    @Override
    protected void convert(@NonNull VideoMaterialViewHolder holder, VideoMaterialBean item) {
        // The position is looked up from the bean in the data and then compared with
        // selectedPosition further down.
        int p = getItemPosition(item);
        holder.titleView.setText(item.getVideoName());
        // In mode 2 the title is overwritten after the name is set; on add tiles the title is
        // hidden anyway.
        if(2 == displayType){
            holder.titleView.setText("删除");
        }
        if(item.getId() == ADD_ITEM_ID){

            //添加按钮
            if(StringUtil.isEmpty(item.getCoverUrl())){
                Glide.with(getContext())
                        .load(R.drawable.rect_white_7)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.imageView);
            }else{
                //设置封面
                Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.imageView);
            }

            // The add tile shows its name in the add label with an icon on top. The title is
            // hidden and the frame is invisible, so this tile never looks selected, even at
            // selectedPosition.
            holder.addView.setVisibility(View.VISIBLE);
            holder.addView.setText(item.getVideoName());
            // 设置字体颜色
            holder.addView.setTextColor(getContext().getResources().getColor(R.color.title_color));
            // 调用工具类方法设置图标
            Utils.setTopDrawable(getContext(), holder.addView, R.mipmap.ic_add_img, -1,-1);
            holder.titleView.setVisibility(View.GONE);
            holder.selectBgView.setVisibility(View.INVISIBLE);
        }else{
            //是否有封面
            if(StringUtil.isNotEmpty(item.getCoverUrl())){
                //加载视频封面图片
                Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.default_image)
                        .into(holder.imageView);
            }else if(StringUtil.isNotEmpty(item.getLocalUrl())){
                //加载本地地址
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getLocalUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getRequestOptions())
                        .error(R.drawable.default_image)
                        .into(holder.imageView);
            }else{

                //加载视频地址
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getVideoUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .apply(getRequestOptions())
                        .error(R.drawable.default_image)
                        .into(holder.imageView);
            }

            // Mode 1 uses its own frame drawable; every other mode uses the other one.
            if(displayType == 1){
                holder.selectBgView.setBackgroundResource(R.drawable.stoke_ccc000000_c383dff_r7);
            }else{
                holder.selectBgView.setBackgroundResource(R.drawable.stoke_c383dff_r7);
            }


            // Both visibilities are reset because holders are recycled. Without this, a holder
            // that last showed an add tile would keep its add label and stay without a title.
            holder.addView.setVisibility(View.GONE);
            holder.titleView.setVisibility(View.VISIBLE);
            // The selected tile shows its frame, and in mode 1 the add label as well.
            if(p == selectedPosition){
                if(displayType == 1) {
                    holder.addView.setVisibility(View.VISIBLE);
                }else{
                    holder.addView.setVisibility(View.GONE);
                }

                holder.selectBgView.setVisibility(View.VISIBLE);
            }else{
                holder.selectBgView.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * No rows are rebound here, so a new mode only shows once the rows are bound again.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * The first call creates options that scale to 200×200 and center-crop, and every later load
     * reuses that same object.
     */
    public RequestOptions getRequestOptions() {

        if (requestOptions == null) {

            requestOptions = new RequestOptions()
                    // 设置目标尺寸
                    .override(200, 200)
                    .centerCrop();

        }
        return requestOptions;
    }

    /**
     * Holds the image, title, add label and frame views, found once when the holder is built.
     */
    static class VideoMaterialViewHolder extends BaseViewHolder{

        private final RoundImageView imageView;
        private final TextView titleView;
        private final TextView addView;
        private final ImageView selectBgView;

        public VideoMaterialViewHolder(View  view) {
            super( view);
            imageView = findView(R.id.iv);
            titleView = findView(R.id.tv);
            addView = findView(R.id.add_tv);
            selectBgView = findView(R.id.bg_select_iv);
        }
    }

}

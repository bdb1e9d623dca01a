/*
 * Binds hot AI video items to cards that show a title, a type label and a cover image whose card
 * is resized to a width:height ratio. Each bind parses the item's resolution text into preset
 * sides, cancels any cover load still tied to the recycled view, and starts a Glide bitmap load.
 * When the bitmap arrives, the cover card gets the preset ratio if both sides are known, or the
 * bitmap's own size if not. The Glide target is kept as a view tag so the next bind of the same
 * view can cancel it.
 */
package com.ixleno.original.aiui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;

public class AiVideoHotAdapter extends BaseQuickAdapter<HotVideo.HotVideoItem, BaseViewHolder> {

    public AiVideoHotAdapter() {
        super(R.layout.item_ai_video_hot);
    }

    /**
     * Any text that is not a plain integer, including an empty piece from split, becomes 0, and 0
     * means that side is unknown.
     */
    private int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HotVideo.HotVideoItem item) {
        holder.setText(R.id.tvName, item.title == null ? "" : item.title);

        TextView tvType = holder.getView(R.id.tvType);
        tvType.setText(TextUtils.isEmpty(item.typeName) ? "AI视频" : item.typeName);

        ImageView ivCover = holder.getView(R.id.ivCover);
        CardView cardCover = holder.getView(R.id.cardCover);
        // Empties the cover first so a recycled view does not show the previous item's picture
        // while the new one loads.
        ivCover.setImageDrawable(null);

        // A null resolution becomes "0x0", which yields two zero sides, so the bitmap's own size
        // is used later.
        String resolution = item.resolution == null ? "0x0" : item.resolution;
        // Splits on lowercase x only: "720x1280" gives 720 and 1280; "720X1280" stays one piece,
        // fails to parse, and both sides become 0.
        String[] wh = resolution.split("x");
        int presetWidth = parseIntSafe(wh.length > 0 ? wh[0] : "0");
        int presetHeight = parseIntSafe(wh.length > 1 ? wh[1] : "0");

        // The tag key is the cover view's own id, so only the target stored at the end of an
        // earlier bind is found here.
        Object previous = ivCover.getTag(R.id.ivCover);
        if (previous instanceof CustomTarget) {
            // Clearing the earlier request stops a slower, older load from writing its bitmap and
            // ratio into a view that now shows another item.
            Glide.with(getContext()).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = Glide.with(getContext())
                .asBitmap()
                .load(item.coverUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        int targetW = resource.getWidth();
                        int targetH = resource.getHeight();
                        // The preset ratio is used only when both sides are known
                        if (presetWidth > 0 && presetHeight > 0) {
                            targetW = presetWidth;
                            targetH = presetHeight;
                        }
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) cardCover.getLayoutParams();
                        // For example, a preset 720x1280 gives "720:1280"; with no preset, a 1080
                        // by 1920 bitmap gives "1080:1920".
                        lp.dimensionRatio = targetW + ":" + targetH;
                        // The params are set back so the card is laid out again with the new
                        // ratio.
                        cardCover.setLayoutParams(lp);
                        ivCover.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
        // Stored so the next bind of this view can cancel this load.
        ivCover.setTag(R.id.ivCover, target);
    }
}

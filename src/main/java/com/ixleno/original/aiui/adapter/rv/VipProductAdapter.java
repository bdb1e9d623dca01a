/*
 * Lists VIP products as selectable cards showing a title, a price and a tip. One position is
 * selected at a time, starting at 0, and the selected card gets a different background and wider
 * tip margins. For products whose name contains "life", a stored preference decides whether the
 * price is reduced by the current coupon. The coupon only counts while its end time is in the
 * future. Every row uses a single view type and a holder that inflates its own layout.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.network.bean.VipProducts;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.annotation.NonNull;

public class VipProductAdapter extends BaseSingleTypeAdapter<VipProducts> {

    /**
     * 默认类型
     */
    private static final int VIEW_TYPE_DEFAULT = 0;
    /**
     * 当前选中的item
     */
    private int selectedPosition = 0;
    public int highlightPosition = 0;

    private int monthCount = 0;
    private CouponInfos couponInfos;

    public VipProductAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * With a valid coupon set, subtracts the coupon price from the real price and truncates to a
     * whole number: "99.9" minus "10" gives 89.9, cast to 89, shown as ¥89. Otherwise the real
     * price is formatted as given. Both strings must parse as floats.
     */
    private String formatPrice(String realPrice) {
        if (getCouponInfos() != null && isCouponValid()) {
            return "¥" + Utils.setFormat("#.##", "" + (int) (Float.parseFloat(realPrice) - Float.parseFloat(getCouponInfos().price)));
        } else {
            return "¥" + Utils.setFormat("#.##", realPrice);
        }
    }

    /**
     * A coupon is valid only if it exists, has a non-empty end time in yyyy-MM-dd HH:mm:ss form,
     * and the current time is not after that end time, read in the device's default time zone. An
     * end time that cannot be parsed counts as invalid.
     */
    private boolean isCouponValid() {
        if (getCouponInfos() == null) {
            return false;
        }
        if (StringUtil.isEmpty(getCouponInfos().endtime)) {
            return false;
        }
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        boolean overTime;
        try {
            Date date = formatter.parse(getCouponInfos().endtime);
            overTime = new Date().after(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return !overTime;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }

    public int getMonthCount() {
        return monthCount;
    }

    /**
     * Stores the month count and rebinds every row.
     */
    public void setMonthCount(int monthNum) {
        this.monthCount = monthNum;
        notifyDataSetChanged();
    }

    public CouponInfos getCouponInfos() {
        return couponInfos;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * A position at or beyond the data size is ignored and keeps the current selection. Only the
     * new and previous rows are refreshed, and the previous one only if it is not -1 and still
     * within the data.
     */
    public void setSelectedPosition(int position) {

        int lastSelectedPosition = this.selectedPosition;
        if (getData() == null || getData().size() <= position) {
            return;
        }
        this.selectedPosition = position;
        notifyItemChanged(this.selectedPosition);
        if (lastSelectedPosition != -1 && getData().size() > lastSelectedPosition) {
            notifyItemChanged(lastSelectedPosition);
        }
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipProductViewHolder();
    }

    /**
     * Does not refresh rows, so the coupon takes effect on the next bind.
     */
    public void setCouponInfos(CouponInfos couponInfos) {
        this.couponInfos = couponInfos;
    }

    private final class VipProductViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final FrameLayout vipFrame;
        private final ImageView tagView;
        private final TextView timeView;
        private final TextView tipView;
        private final TextView priceView;

        private VipProductViewHolder() {
            super(R.layout.item_vip_default);
            vipFrame = findViewById(R.id.m_vip_fl);
            tagView = findViewById(R.id.m_tag_iv);
            timeView = findViewById(R.id.m_time_tv);
            tipView = findViewById(R.id.m_tip_tv);
            priceView = findViewById(R.id.m_price_tv);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(int position) {
            VipProducts products = VipProductAdapter.this.getItem(position);
            Context context = VipProductAdapter.this.getContext();
            // Selected cards get the selected background and 3dp tip margins; the others get the
            // unselected background and 1dp, converted to pixels for the current density.
            if (selectedPosition == position) { //选中状态
                vipFrame.setBackgroundResource(R.drawable.rect_vip_r10);
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tipView.getLayoutParams();
                margin.setMargins(Utils.dip2px(context, 3), Utils.dip2px(context, 3), Utils.dip2px(context, 3), Utils.dip2px(context, 3));
                tipView.setLayoutParams(margin);
            } else { //未选择状态
                vipFrame.setBackgroundResource(R.drawable.rect_unvip_r10);
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tipView.getLayoutParams();
                margin.setMargins(Utils.dip2px(context, 1), Utils.dip2px(context, 1), Utils.dip2px(context, 1), Utils.dip2px(context, 1));
                tipView.setLayoutParams(margin);
            }
            if (position == highlightPosition) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setVisibility(View.GONE);
            }
            timeView.setText(products.getTitle());
            // Coupon pricing applies only to products whose name contains "life" and only when the
            // showCouponPrice preference is true. The preference reads as false when unset.
            if (products.getProductname()!=null&&products.getProductname().contains("life")){
                Boolean aBoolean = (Boolean) SPUtils.get("showCouponPrice",Boolean.FALSE);
                if (aBoolean) {
                    String string =  formatPrice(products.getRealprice());
                    priceView.setText(string);
                } else {
                    priceView.setText("¥" + Utils.setFormat("#.##", products.getRealprice()));
                }
            }else {
                priceView.setText("¥" + Utils.setFormat("#.##", products.getRealprice()));
            }

            // The tip is set only when duration, product name and a non-empty real price are all
            // present. A "life" product gets a fixed label; any other product shows its price per
            // day, so a real price of "99" over a duration of 365 gives about 0.271.
            if (products.getDuration() != null && products.getProductname() != null && !TextUtils.isEmpty(products.getRealprice())) {
                if (products.getProductname().contains("life")) {
                    tipView.setText("最多人购买");
                } else {
                    float pricePerDay = Float.parseFloat(products.getRealprice()) / products.getDuration();
                    tipView.setText("仅" + Utils.setFormat("#.##", "" + pricePerDay) + "元/天");
                }
            }

        }
    }
}

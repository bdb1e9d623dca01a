/*
 * Lists the user's generated works in a BaseQuickAdapter. Each row shows a title, a creation time
 * and a cover whose image, together with a source icon and a state icon, depends on the item's
 * fields. remarkStage "0" chooses covers by the numeric status. Any other stage splits on pptSrc:
 * "1" gets fixed cover images per stage and shows the source icon. Other sources load their cover
 * link and show a state icon per stage.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.WorkItemBean;

import java.util.Objects;

import androidx.annotation.NonNull;

public class MyWorkAdapter extends BaseQuickAdapter<WorkItemBean, MyWorkAdapter.WorkViewHolder> {

    public MyWorkAdapter() {
        super(R.layout.item_my_work);

        // Registers the "more" icon for the library's child-click callback, so taps on it are
        // reported apart from taps on the whole row.
        addChildClickViewIds(R.id.m_more_iv);
    }

    @Override
    protected void convert(@NonNull WorkViewHolder helper, WorkItemBean item) {

        helper.titleTv.setText(item.getPptName());
        // Objects.equals compares against "0" without throwing when remarkStage is null. A null
        // stage simply falls through to the else branch.
        if(Objects.equals(item.getRemarkStage(), "0")){
            helper.stateIv.setVisibility(View.GONE);
            helper.sourceIv.setVisibility(View.GONE);

            // Status 0 means generating, 1 means done and 2 means failed. Only status 1 loads a
            // remote cover; the other two show bundled images. Any other status leaves coverIv as
            // it was, which for a recycled holder is the previous row's cover.
            if(item.getStatus()==0){ //生成中
                GlideImageLoader.with(getContext())
                        .config(R.mipmap.img_external_ppt_default, R.mipmap.img_ppt_fail,"round",7)
                        .load(R.mipmap.img_ppt_run)
                        .into(helper.coverIv);

            }else if(item.getStatus() == 1) { //已完成
                GlideImageLoader.with(getContext())
                        .config(R.mipmap.img_external_ppt_default, R.mipmap.img_ppt_fail,"round",7)
                        .load(item.getNewCoverLink())
                        .into(helper.coverIv);


            }else if(item.getStatus() == 2){ //生成失败
                GlideImageLoader.with(getContext())
                        .config(R.mipmap.img_external_ppt_default, R.mipmap.img_ppt_fail,"round",7)
                        .load(R.mipmap.img_ppt_fail)
                        .into(helper.coverIv);


            }
        }else {
            // Items uploaded from outside show the source badge and hide the state badge. The
            // cover itself shows the stage: "1" is running, "2" is done and "3" is failed.
            if(item.getPptSrc().equals("1")){  //外部文件上传的
                helper.stateIv.setVisibility(View.GONE);
                helper.sourceIv.setVisibility(View.VISIBLE);
                if(Objects.equals(item.getRemarkStage(), "1")){// 生成中
                    GlideImageLoader.with(getContext())
                            .config(R.mipmap.img_external_ppt_default, R.mipmap.img_speech_ppt_fail,"round",7)
                            .load(R.mipmap.img_external_speech_ppt_run)
                            .into(helper.coverIv);

                }else if(Objects.equals(item.getRemarkStage(), "2")) {// 已完成
                    GlideImageLoader.with(getContext())
                            .config(R.mipmap.img_external_ppt_default, R.mipmap.img_speech_ppt_fail,"round",7)
                            .load(R.mipmap.img_external_ppt_default)
                            .into(helper.coverIv);

                }else if(Objects.equals(item.getRemarkStage(), "3")){// 生成失败
                    GlideImageLoader.with(getContext())
                            .config(R.mipmap.img_external_ppt_default, R.mipmap.img_speech_ppt_fail,"round",7)
                            .load(R.mipmap.img_speech_ppt_fail)
                            .into(helper.coverIv);

                }
            }else { //系统生成的
                // Items generated by the system always load their own cover link. Their stage is
                // shown by the state badge image and not by the cover.
                helper.stateIv.setVisibility(View.VISIBLE);
                helper.sourceIv.setVisibility(View.GONE);
                //加载封面
                GlideImageLoader.with(getContext())
                        .config(R.mipmap.img_external_ppt_default, R.mipmap.img_speech_ppt_fail,"round",7)
                        .load(item.getCoverLinkAll())
                        .into(helper.coverIv);

                // 设置状态
                if(Objects.equals(item.getRemarkStage(), "1")){// 生成中
                    // Stage values other than "1", "2" or "3" set no image, so stateIv keeps
                    // whatever it showed before.
                    helper.stateIv.setImageResource(R.mipmap.img_speech_ppt_state_01);
                }else if(Objects.equals(item.getRemarkStage(), "2")) {// 已完成
                    helper.stateIv.setImageResource(R.mipmap.img_speech_ppt_state_02);
                }else if(Objects.equals(item.getRemarkStage(), "3")){// 生成失败
                    helper.stateIv.setImageResource(R.mipmap.img_speech_ppt_state_03);
                }
            }
        }
        //创建时间
        helper.timeTv.setText(item.getCreateTime());

    }


    /**
     * Field initializers run after super(itemView), so each findView lookup searches the inflated
     * row once, when the holder is created.
     */
    static class WorkViewHolder extends BaseViewHolder{

        private final ImageView coverIv=findView(R.id.m_cover_iv); // 封面
        private final ImageView sourceIv=findView(R.id.m_source_iv); // 来源
        private final ImageView stateIv=findView(R.id.m_state_iv); // 状态
        private final TextView titleTv=findView(R.id.m_title_tv); // 标题
        private final TextView timeTv=findView(R.id.timeTv); // 时间
        private final ImageView moreIv=findView(R.id.m_more_iv); // 更多

        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}

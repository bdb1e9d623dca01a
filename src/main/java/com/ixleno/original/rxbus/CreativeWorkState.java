/*
 * Holds the state of one creative-work item as a mutable object whose type is set by the
 * constructor and whose other fields are filled in afterwards. Some fields are public and read or
 * written directly, such as loginTag, chuangyiItem, videoItem and vipLabel, which have no
 * accessors. The rest go through plain getters and setters that store the given reference without
 * copying it.
 */
package com.ixleno.original.rxbus;

import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.network.bean.CreatveVideoItem;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.network.bean.WanCyBean;

import java.util.List;

public class CreativeWorkState {
    public String loginTag;
    public String type;
    ListPptTemplateItemBean template;

    private String tradeNo;
    private String anchor;

    public String url;
    public DrawStylesInfo.DataInfo dataInfo;
    private CouponInfos coupon;
    private String outline;
    private boolean show;
    private String coverUrl;
    private List<LongTextCataBean> cataList;

    public WanCyBean.ItemChuangyiList chuangyiItem;
    Mp3Info mp3Info;
    /**
     * Public yet also exposed through getIndex and setIndex, so direct writes and the setter
     * change the same value; it starts at 0.
     */
    public int index;
    public CreatveVideoItem videoItem;
    public String vipLabel;

    /**
     * Leaves url and coverUrl null, so getCoverUrl returns null until setCoverUrl is called.
     */
    public CreativeWorkState(String type) {
        this.type = type;
    }

    /**
     * Seeds coverUrl with the same url, so getCoverUrl returns it until setCoverUrl replaces it;
     * that setter never touches url itself.
     */
    public CreativeWorkState(String type, String url) {
        this.type = type;
        this.url = url;
        coverUrl = url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public CouponInfos getCoupon() {
        return coupon;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setAnchor(String id) {
        this.anchor = id;
    }

    public DrawStylesInfo.DataInfo getDataInfo() {
        return dataInfo;
    }

    public int getIndex() {
        return index;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isShow() {
        return show;
    }

    public void setTradeNo(String tradeno) {
        this.tradeNo = tradeno;
    }

    public ListPptTemplateItemBean getTemplate() {
        return template;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDataInfo(DrawStylesInfo.DataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getOutline() {
        return outline;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getCataList.
     */
    public void setCataList(List<LongTextCataBean> cataList) {
        this.cataList = cataList;
    }

    public void setTemplate(ListPptTemplateItemBean template) {
        this.template = template;
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }

    public List<LongTextCataBean> getCataList() {
        return cataList;
    }
}

/*
 * Carries one app event: the event type string says what happened, and the other fields hold
 * whatever payload that event needs, such as a list position, file paths, an Mp3Info, anchor data,
 * coupons or a list of LongTextCataBean catalogs. The type is fixed at construction and every
 * payload field is optional, so a receiver reads only the fields that suit the type it checks.
 * Some fields are public and read directly; others go through getters and setters.
 */
package com.ixleno.original.event;

import com.ixleno.original.network.bean.CouponInfos;
import com.ixleno.original.network.bean.DrawStylesInfo;
import com.ixleno.original.network.bean.LongTextCataBean;
import com.ixleno.original.network.bean.Mp3Info;

import java.util.List;

public class EventMessage {
    public String eventType;
    public String loginInfo;
    public int position;
    public String sdcardPath;

    private String musicPath;
    private String exportPath;
    Mp3Info mp3Info;
    public DrawStylesInfo.DataInfo anchorInfo;
    private CouponInfos couponInfos;
    private List<LongTextCataBean> catalogs;

    /**
     * Only eventType is set here, so object fields stay null and position stays 0 until something
     * fills them; a receiver cannot tell an unset position from index 0.
     */
    public EventMessage(String eventType) {
        this.eventType = eventType;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }

    public void setAnchorInfo(DrawStylesInfo.DataInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public CouponInfos getCouponInfos() {
        return couponInfos;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public int getPosition() {
        return position;
    }

    public String getExportPath() {
        return exportPath;
    }

    public DrawStylesInfo.DataInfo getAnchorInfo() {
        return anchorInfo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCouponInfos(CouponInfos couponInfos) {
        this.couponInfos = couponInfos;
    }

    public void setCatalogs(List<LongTextCataBean> catalogs) {
        this.catalogs = catalogs;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    public void setExportPath(String exportPath) {
        this.exportPath = exportPath;
    }

    public List<LongTextCataBean> getCatalogs() {
        return catalogs;
    }
}

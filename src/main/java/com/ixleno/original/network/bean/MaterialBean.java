/*
 * Serializable material record filled by Gson, with all fields public strings; three fields accept
 * alternate JSON key names.
 */
package com.ixleno.original.network.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialBean implements Serializable {
    public String id;           //素材ID
    public String type;         //素材类型
    /**
     * Gson reads any of these key spellings into cover_url; if several appear in one object, the
     * last one parsed wins.
     */
    @SerializedName(alternate = {"coverurl", "corverurl", "coverUrl"}, value = "cover_url")
    public String cover_url;    //封面图
    /**
     * Five key names, including video and sample ones, all land in template_url.
     */
    @SerializedName(alternate = {"templateurl", "videourl", "sampleurl", "video_url"}, value = "template_url")
    public String template_url;
    @SerializedName(alternate = "workPath", value = "work_path")
    public String work_path;
    public String note;         //素材说明
    public String specs;        //素材规格参数
    public String sort_no;      //排序号码
    public String video_size;   //视频大小
    public String video_num;    //视频数量
    public String name;         //素材名称
    public String valid;        //是否有效
    public String appid;
}

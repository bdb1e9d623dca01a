/*
 * One Serializable bean whose public fields cover many different reply shapes, so for any given
 * reply most fields stay null, or 0 for code and ExpireTime. It nests itself through data,
 * flash_result, sentences and choices, so one type can describe layered replies.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.manager.bean.ChargeInfo;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    public String status;
    public String Appkey;
    public String message;
    public String Token;

    public String authorization;

    public Data data;
    public int code;
    public List<ChargeInfo> product;

    public String descinfo;

    public String shareUuid;
    public List<Data> sentences;

    public Data flash_result;
    public long ExpireTime;

    public String text;

    public String SessionId;

    public String content;
    public List<Data> choices;

    public String time;
    public String timestamp;
    public String error_code;


	// 会员信息
	public String remain_aiimg_num;
	/**
	 * Counts like these are kept as strings, so callers must parse them before comparing amounts.
	 */
	public String remain_video_duration;

	//剩余生成时长
	public String remain_today_video_duration;
	public String remain_today_aiimg_num;

	public List<BannerInfo> banners;
	public List<MaterialBean> list;
	public String desc;


	public List<CompareInfos> results;


	public String count;

	public List<ModelInfo> items;

	public String role;

	public String summary;

}

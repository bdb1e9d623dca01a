/*
 * Raw task response whose data field holds a JSON list of storyboard entries. toWorkTaskBean turns
 * it into a WorkTaskBean for local use.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class WorkTaskBean2 {

    private int code;
    private String message;
    private String data;
    private String mp3Url;
    private String srtUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    public String getSrtUrl() {
        return srtUrl;
    }

    public void setSrtUrl(String srtUrl) {
        this.srtUrl = srtUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /*
        生成本地剪辑的信息 WorkTaskBean
     */
    public WorkTaskBean toWorkTaskBean() {
        WorkTaskBean workTaskBean = new WorkTaskBean();
        workTaskBean.setCode(code);
        workTaskBean.setMessage(message);
        // The rate is fixed at "100" and status is left unset, so the returned bean's status is
        // null.
        workTaskBean.setRate("100");
        WorkTaskBean.DataBean dataBean = new WorkTaskBean.DataBean(mp3Url, srtUrl);
        // When data is empty, picUrl stays null. Otherwise each StoryboardBean's picUrl is joined
        // with commas; a null picUrl is appended as the text "null".
        if (StringUtil.isNotEmpty(data)) {
            List<StoryboardBean> temp = GsonUtils.jsonToList(data, StoryboardBean.class);
            StringBuffer buffer = new StringBuffer();
            for (StoryboardBean item : temp) {
                buffer.append(item.getPicUrl()).append(",");
            }
            // Drops the trailing comma: "a.jpg,b.jpg," becomes "a.jpg,b.jpg". An empty list leaves
            // the buffer empty, so picUrl becomes "".
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            dataBean.setPicUrl(buffer.toString());
        }
        workTaskBean.setData(dataBean);
        return workTaskBean;
    }


}

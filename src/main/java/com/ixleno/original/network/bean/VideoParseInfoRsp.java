/*
 * Wraps a response made of a string code, a message and a data object that holds three candidate
 * video addresses. Callers get one usable address through the nested class's resolver.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.utils.StringUtil;

public class VideoParseInfoRsp {

    private String code;
    private VideoParseInfoData data;
    private String msg;

    public String getCode() {
        return code;
    }

    public VideoParseInfoData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(VideoParseInfoData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds three alternative address fields, any of which may be blank or absent.
     */
    public static class VideoParseInfoData {
        private String linkurl;
        private String playAddr;
        private String url;

        public String getLinkurl() {
            return linkurl;
        }

        public String getPlayAddr() {
            return playAddr;
        }

        /**
         * 获取非空的视频地址。
         * 优先级按照 linkurl、url、playAddr 依次判断
         *
         * @return 返回第一个非空的视频地址，如果都为空则返回 null。
         */
        public String getResolvedUrl() {
            // isEmptyTrim treats a whitespace-only value as missing, so with linkurl "  " and url
            // set, url is returned. The first non-blank value wins, and it is returned untrimmed.
            if (!StringUtil.isEmptyTrim(linkurl)) {
                return linkurl;
            } else if (!StringUtil.isEmptyTrim(url)) {
                return url;
            } else if (!StringUtil.isEmptyTrim(playAddr)) {
                return playAddr;
            }
            return null; // 若全部为空，返回null
        }

        public String getUrl() {
            return url;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setPlayAddr(String playAddr) {
            this.playAddr = playAddr;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

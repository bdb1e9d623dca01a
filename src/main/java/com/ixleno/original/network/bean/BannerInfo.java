/*
 * Carries a banner response: a status and descinfo string plus a list of DataInfo entries. Each
 * entry describes one banner's image URL, click content, click type and download URL.
 */
package com.ixleno.original.network.bean;

import java.util.List;

public class BannerInfo {

    private String status;
    private String descinfo;
    /**
     * These public fields sit beside the banners list and have no accessors; no shown code copies
     * DataInfo values into them.
     */
    public String bannerUrl,clickContent,clickType;
    private List<DataInfo> banners;

    public List<DataInfo> getBanners() {
        return banners;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public void setBanners(List<DataInfo> banners) {
        this.banners = banners;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Being static nested, it can be created without an outer BannerInfo. It adds downloadUrl,
     * which the outer public fields lack.
     */
    public static class DataInfo {
        private String bannerUrl;
        private String clickContent;
        private String clickType;
        private String downloadUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getClickContent() {
            return clickContent;
        }

        public String getClickType() {
            return clickType;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setClickContent(String clickContent) {
            this.clickContent = clickContent;
        }

        public void setClickType(String clickType) {
            this.clickType = clickType;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}

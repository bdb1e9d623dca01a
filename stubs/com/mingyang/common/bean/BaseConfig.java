// Stand-in for BaseConfig of the maker's common library (com.mingyang.common.bean): the device
// and user fields the app fills at start; sent as JSON to the (stand-in) tracker.
package com.mingyang.common.bean;

public class BaseConfig {
    private String sha1, df, userid, sid, deviceid, osid, lg, version, ua, ap, appid, uag, imei, ip, idfa;
    private String trackId, adUrl, androidid, androididmd5, oaid;
    private boolean debug;
    private final UserInfo userInfo = new UserInfo();

    public void setSha1(String sha1) { this.sha1 = sha1; }
    public void setDf(String df) { this.df = df; }
    public void setUserid(String userid) { this.userid = userid; userInfo.setUserid(userid); }
    public void setSid(String sid) { this.sid = sid; userInfo.setSid(sid); }
    public void setDeviceid(String deviceid) { this.deviceid = deviceid; }
    public void setOsid(String osid) { this.osid = osid; }
    public void setLg(String lg) { this.lg = lg; }
    public void setVersion(String version) { this.version = version; }
    public void setUa(String ua) { this.ua = ua; }
    public void setAp(String ap) { this.ap = ap; }
    public void setAppid(String appid) { this.appid = appid; }
    public void setUag(String uag) { this.uag = uag; }
    public void setImei(String imei) { this.imei = imei; }
    public void setIp(String ip) { this.ip = ip; }
    public void setIdfa(String idfa) { this.idfa = idfa; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public void setTrackId(String trackId) { this.trackId = trackId; }
    public void setAdUrl(String adUrl) { this.adUrl = adUrl; }
    public void setAndroidid(String androidid) { this.androidid = androidid; }
    public void setAndroididmd5(String androididmd5) { this.androididmd5 = androididmd5; }

    public String getOaid() {
        return oaid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private String userid;
        private String sid;

        public void setUserid(String userid) { this.userid = userid; }
        public void setSid(String sid) { this.sid = sid; }
    }
}

/*
 * A Serializable set of optional request parameters in which every field is public, so any subset
 * can be filled directly. It nests instances of its own type through base, param and the message
 * list. Of all its fields, only token reads stored state when an object is created.
 */
package com.ixleno.original.network.bean;

import com.ixleno.original.utils.SPUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ParamsInfos implements Serializable {
    /**
     * Nested instances of this same type; each one does its own token lookup when it is
     * constructed.
     */
    public ParamsInfos base;
    public ParamsInfos param;
    /**
     * Filled at construction by SPUtils.get with the key access_token and an empty-string fallback
     * argument, then cast, and the cast throws ClassCastException if the stored object is not a
     * String. A token saved after construction does not reach an instance that already exists.
     */
    public String token = (String) SPUtils.get("access_token","");
    public String deviceid;
    public String platform;
    public String system;
    public String df;
    public String version;
    public String reporter;
    public String openid;
    public String userid;
    public String link;
    public String email;

    public String qq;
    public String weixin;
    public String telephone;
    public String photo;
    public String name;
    public String sex;
    public String grade;
    public String period;

    public String course;
    public String authtype;
    public String authunionid;
    public String authname;
    public String osid;
    public String role;
    public String isUsePlate;

    public String timestamp;
    public String ap;
    public String unionid;
    public String pid;
    public String oaid;
    public String appid;
    public String lg;

    public boolean needtree;
    public boolean newFormat;

    public String installfrom;
    public String adtrackerid;
    public String thirduid;
    public String sid;
    public String cmd;

    public String plateform;
    public String authpassword;
    public String audience;
    public String sheet;

    public String content;
    public String ua;

    public int intensity;

    public String sign;
    public List<String> conditions;
    public String teachingContent;
    public String teachingPurpose;

    public String language;
    public String apiVersion;
    public String modelCode;
    public String coverLink;
    public String appId;
    public String changeType;
    public String outlineId;
    public String prospect;
    public boolean isSecProduce = false;

    /**
     * Holds further instances of this class, each built with its own token lookup.
     */
    public List<ParamsInfos>message;

    public String model;
    public String mainIdea;// 内容主题（主旨）
    public String longText;
    public String templateId; // 模板Id

    public String scene;
    public String taskId;

    //是否在线搜索
    public HashMap<String, Boolean> onlineSearchMap;
    //是否深度思考
    public HashMap<String, Boolean> deepThinkingMap;
    public String chatId;

    public String modelType;

    /**
     * Kept separate from the conditions list, so both can be set at the same time.
     */
    public HashMap<String, String> conditionsMap;

    /**
     * Starts true, unlike every other boolean here, which starts false; an instance keeps true
     * unless a caller clears it.
     */
    public boolean deductGold = true;


    public boolean hasContent;

    public String promptId;

    public boolean isNewFormat = false;

    public String sha1;
    public String outlineText;




}

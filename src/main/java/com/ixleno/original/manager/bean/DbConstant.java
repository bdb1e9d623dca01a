/*
 * Interface of shared constants: string keys, most spelled exactly like the constant that names
 * them, plus three integer type codes. Interface fields are implicitly public static final, so
 * implementing classes or static imports see them without qualification.
 */
package com.ixleno.original.manager.bean;

public interface DbConstant {
    /**
     * KeyID aliases this value, so both resolve to the key "ID".
     */
    String ID = "ID";
    //表主键
    String KeyID = ID;
    //原语音表
    String RealData = "RealData";
    //配音内容
    String text = "text";
    //语音名
    String voiceName = "voiceName";
    //语音ID
    String realId = "realId";
    //time
    String time = "time";
    //path路径
    String path = "path";
    String duration = "duration";
    String desc = "desc";
    //链接字符串
    String pathUrl = "pathUrl";
    //类型字符串
    String type = "type";


    //配音数据
    String TTSData = "TTSData";
    //ID
    String voiceId = "voiceId";
    //名字
    String name = "name";
    String singer = "singer";
    String textLength = "textLength";
    String isVip = "isVip";

    String keychain = "keychain";

    //orderId String
    String orderId = "orderId";
    //title String
    String title = "title";
    // 大小
    String size = "size";

    //bgm音乐表
    String MusicData = "MusicData";
    String mp3worksName = "mp3worksName";
    String bgMusicName = "bgMusicName";
    String mixPcmFileName = "mixPcmFileName";

    String rawPcmFileName = "rawPcmFileName";

    String shareUrl = "shareUrl";
    String isSharedWeibo = "isSharedWeibo";

    /**
     * Type codes 1, 3 and 6; other integers have no constant here.
     */
    int TYPE_TTS = 1;
    int TYPE_RTS = 3;
    int TYPE_STOP_SHARE = 6;



    String lrcFileName = "lrcFileName";
    String ossMp3Url = "ossMp3Url";
    /**
     * The value is camelCase while the constant name uses an underscore; anchor_id follows the
     * same pattern.
     */
    String anchor_collection = "anchorCollection";

    String isCash = "isCash";
    String localCoinCount = "localCoinCount";

    String delAd = "delAd";
    String anchor_id = "anchorId";
    String ossLrcUrl = "ossLrcUrl";
    String lrcPurchased = "lrcPurchased";
    String mp3Purchased = "mp3Purchased";

    String voicepersion = "voicepersion";

    String ChoiceMusic = "ChoiceMusic";

}

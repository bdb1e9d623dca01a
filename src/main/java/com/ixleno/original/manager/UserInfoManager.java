/*
 * Holds the signed-in user's profile as public fields on a lazily created singleton and keeps it
 * in one file under the app's files folder, as DES-encrypted JSON named from the device id. The
 * constructor loads that file, or first moves in a copy from the conf folder when only that one
 * exists. persistUserInfo writes the profile back, and setNetCoins and logout call it. userid, sid
 * and usercode are static, so every object shares them and they outlive a dropped singleton;
 * reset, and isLoggedIn when either id is empty, drop it so the next getInstance rereads the file.
 */
package com.ixleno.original.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.mingyang.common.PayConfig;
import com.ixleno.baseutils.utils.HashUtils;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.DESEncrypter;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import com.ixleno.original.LogPrinter.AppLog;

/**
 * The signed-in user's profile, kept encrypted in the app's files. The login flow (LoginManager)
 * extends it, so the code reaches the one store under both names.
 */
public class UserInfoManager {

     /**
      * loadUserInfo overwrites each profile field only when the stored JSON has its key, so these
      * initial values stand otherwise.
      */
     public String name = "";
     public int sex    = 2;
     public String qq = "";
     public String telephone = "";
     public String weixin = "";
     public String email = "";
     public String photo = "";
     public int netCoins = 0;
     public String authType = "";
     public String authName = "";
     public String authPassword = "";
     public String authUnionid  = "";
     public String province = "";
     public String deviceId = "";
     public String city = "";
     public String area = "";

     /**
      * Static, unlike the rest: reset and logout clear them, but replacing the instance does not.
      */
     public static String      userid          =  "";
     public static String      sid             = "";
     public static String      usercode        = "";

     /**
      * Stored under the key serverupdateindexinclient. reset and logout blank it rather than
      * setting it back to "0".
      */
     public String serverUpdateIndex = "0";
     /**
      * Stored in the file as one "|"-joined string under the key musicids; getMusicIdsString and
      * setMusicIds convert between the two forms.
      */
     public ArrayList<String> musicIds = new ArrayList<String>();
     public boolean unusedFlag = false;

     /**
      * The same key encrypts on write and decrypts on read. Changing it makes existing files
      * undecryptable, and loadUserInfo then keeps the defaults.
      */
     private static final String DES_KEY = "tts%2016";

     private static String getUserFilePath() {
          return BaseApplication.getInstance().getFilesDir().getAbsolutePath() + getUserFileName();
     }

     /**
      * An empty device id falls back to the fixed name "default"; otherwise the name is
      * HashUtils.hashName of the device id plus "userinfo". The files-folder path and the
      * conf-folder path both use this name.
      */
     public static String getUserFileName() {
          String deviceId = Utils.getDeviceId(BaseApplication.getInstance());
          if (StringUtil.isEmpty(deviceId)) {
               return "default";
          } else {
               return HashUtils.hashName(deviceId + "userinfo");
          }
     }

     /**
      * The conf-folder file serves only as a migration source in the constructor, and
      * writeEncryptedFile deletes it.
      */
     private static String getConfFilePath() {
          return CommonConfig.getConfPath() + getUserFileName();
     }

     /**
      * Deletes both the main file and the conf file before writing, so afterwards only the main
      * file exists, holding the DES-encrypted data. The stream closes in finally even when the
      * write fails, and an IOException is printed, not thrown.
      */
     private void writeEncryptedFile(String data) {
          try {
               FileOutputStream fos = null;
               File outputFile = new File(getUserFilePath());
               File confFile = new File(getConfFilePath());

               AppLog.Logger2.log(getUserFilePath());
               AppLog.Logger2.log(outputFile.exists());
               if (outputFile.exists()) {
                    outputFile.delete();
               }

               if (confFile.exists()) {
                    confFile.delete();
               }

               fos = new FileOutputStream(outputFile);
               try {
                    byte[] buf = DESEncrypter.desEncrypt(data.getBytes(), DES_KEY.getBytes());
                    fos.write(buf);
               } finally {
                    fos.close();
               }
          } catch (JSONException e) {
               e.printStackTrace();
          } catch (IOException e) {
               e.printStackTrace();
          }
     }

     /**
      * Protected, so subclass or same-package code can construct it while other code uses
      * getInstance. With no main file, a conf-folder file is copied over, deleted and then loaded.
      * If the copy throws, the conf file is neither deleted nor loaded, and the fields keep their
      * defaults; with neither file, the defaults also stand.
      */
     protected UserInfoManager() {
          File userFile = new File(getUserFilePath());

          if (userFile.exists()) {
               loadUserInfo(userFile);

          } else {
               File confFile = new File(getConfFilePath());
               if (confFile.exists()) {
                    try {
                         FileUtil.copyFile(confFile, userFile);
                         confFile.delete();
                         loadUserInfo(userFile);
                    } catch (IOException e) {
                         e.printStackTrace();
                    }
               }
          }
     }

     /**
      * Reads the whole file into a buffer sized by available(), decrypts it with DES_KEY and
      * parses it as JSON whose keys match those persistUserInfo writes. Any exception while
      * reading, decrypting or parsing is caught and printed and the stream is closed. Fields set
      * before the failure keep their new values.
      */
     private void loadUserInfo(File userFile) {
          FileInputStream fis = null;

          try {
               fis = new FileInputStream(userFile);
               byte[] buf = new byte[fis.available()];
               fis.read(buf);
               String data = new String(DESEncrypter.desDecrypt(buf, DES_KEY.getBytes()));

               JSONObject object = JSON.parseObject(data);
               if (object.containsKey("name")) name = object.getString("name");
               if (object.containsKey("sex")) sex = object.getIntValue("sex");
               if (object.containsKey("qq")) qq = object.getString("qq");
               if (object.containsKey("telephone")) telephone = object.getString("telephone");
               if (object.containsKey("weixin")) weixin = object.getString("weixin");
               if (object.containsKey("email")) email = object.getString("email");
               if (object.containsKey("photo")) photo = object.getString("photo");
               if (object.containsKey("netCoins")) netCoins = object.getIntValue("netCoins");
               if (object.containsKey("authType")) authType = object.getString("authType");
               if (object.containsKey("authName")) authName = object.getString("authName");
               if (object.containsKey("authPassword")) authPassword = object.getString("authPassword");
               if (object.containsKey("province")) province = object.getString("province");
               if (object.containsKey("city")) city = object.getString("city");
               if (object.containsKey("area")) area = object.getString("area");
               if (object.containsKey("serverupdateindexinclient")) serverUpdateIndex = object.getString("serverupdateindexinclient");
               if (object.containsKey("userid")) userid = object.getString("userid");
               if (object.containsKey("usercode")) usercode = object.getString("usercode");
               if (object.containsKey("deviceId")) deviceId = object.getString("deviceId");
               if (object.containsKey("sid")) sid = object.getString("sid");
               if (object.containsKey("authUnionid")) authUnionid = object.getString("authUnionid");
               // An empty musicids string leaves the current list as it was.
               if (object.containsKey("musicids")) setMusicIds(object.getString("musicids"));

               fis.close();
          } catch (Exception e) {
               if (fis != null) {
                    try {
                         fis.close();
                    } catch (Exception ee) {
                         ee.printStackTrace();
                    }
               }
               e.printStackTrace();
          }
     }

     private static UserInfoManager instance = null;

     /**
      * After reset or isLoggedIn clears instance, the next call builds a fresh object that reads
      * the file again.
      */
     public static synchronized UserInfoManager getInstance() {
          if (instance == null) {
               instance = new UserInfoManager();
          }
          return instance;
     }

     /**
      * Overwrites the main file with an encrypted empty string, deletes the conf file and drops
      * the singleton. It then clears this object's fields, including the static ids and deviceId,
      * plus the VIP end time and status in CommonSetting. authType and authUnionid keep their
      * values, and persistUserInfo is not called, so the file no longer carries the old profile.
      */
     public void reset() {
          writeEncryptedFile("");
          instance = null;
          name               =  "";
          email              = "";
          sex                = 2;
          qq                 = "";
          telephone          = "";
          weixin             = "";
          photo              = "";
          netCoins           = 0;
          authName           = "";
          province           = "";
          city               = "";
          area               = "";
          serverUpdateIndex = "";
          authPassword       = "";
          userid             = "";
          usercode           = "";
          deviceId           = "";
          sid                = "";
          musicIds           = new ArrayList<String>();
          serverUpdateIndex = "";
          CommonSetting.instance().setVipEndTime("");
          CommonSetting.instance().setVipStatus("-1");
     }


     /**
      * Clears the same fields as reset, except that it also clears authType and authUnionid and
      * keeps deviceId. It keeps the current singleton, signs the profile off in Umeng analytics,
      * and saves the cleared fields through persistUserInfo.
      */
     public void logout(Context mContext) {
          name               =  "";
          email              = "";
          sex                = 2;
          qq                 = "";
          telephone          = "";
          weixin             = "";
          photo              = "";
          netCoins           = 0;
          authName           = "";
          province           = "";
          city               = "";
          area               = "";
          serverUpdateIndex = "";
          authPassword       = "";
          userid             = "";
          usercode           = "";
          authType           = "";
          authUnionid        = "";
          sid                = "";
          musicIds           = new ArrayList<String>();
          serverUpdateIndex = "";
          CommonSetting.instance().setVipEndTime("");
          CommonSetting.instance().setVipStatus("-1") ;

          MobclickAgent.onProfileSignOff();
          persistUserInfo();
     }

     /**
      * Joins musicIds with "|", so [a, b, c] gives "a|b|c". A separator is added only once str is
      * non-empty, so an empty first item leaves no trace: ["", b] gives "b".
      */
     public String getMusicIdsString()
     {
          String str = "";
          for (int i = 0; i < musicIds.size(); i++) {
               String item = musicIds.get(i);
               if (str.length() != 0) {
                    str += "|";
               }
               str += item;
          }
          return  str;
     }

     /**
      * An empty string returns early and keeps the current list; any other string replaces it.
      * split takes a regex, hence the escaped pipe, and drops trailing empty parts, so "a|b|"
      * gives [a, b]. A null argument throws NullPointerException.
      */
     public void setMusicIds(String musicIdString)
     {
          if (musicIdString.length() == 0) {
               return;
          }
          String[] items = musicIdString.split("\\|");
          musicIds = new ArrayList<String>();
          for (int i = 0; i < items.length; i++)
          {
               musicIds.add(items[i]);
          }
     }

     public boolean containsMusicId(String musicid)
     {
          for(int i=0;i<musicIds.size();i++){
               if(musicIds.get(i).equals(musicid))
                    return  true;
          }
          return  false;
     }

     /**
      * Prefers usercode and falls back to userid when usercode is empty according to
      * StringUtil.isEmpty.
      */
     public String getUserCodeOrId()
     {
          return  StringUtil.isEmpty(usercode)?userid:usercode;
     }

     /**
      * Saves at once, so the coin count survives a restart; each save rewrites the whole file.
      */
     public void setNetCoins(int netCoins) {
          this.netCoins = netCoins;
          persistUserInfo();
     }

     /**
      * Builds the JSON with the keys loadUserInfo reads, pushes userid and sid into PayConfig,
      * then deletes and rewrites the main file, DES-encrypted. PayConfig is updated first inside
      * the try, so if it throws, the file is not written. Every exception is printed, never
      * thrown. Unlike writeEncryptedFile, this leaves any conf-folder file in place.
      */
     public void persistUserInfo() {
          JSONObject object = new JSONObject();
          object.put("name",               name);
          object.put("sex",                sex);
          object.put("qq",                 qq);
          object.put("telephone",          telephone);
          object.put("weixin",             weixin);
          object.put("email",              email);
          object.put("photo",              photo);
          object.put("netCoins",           netCoins);
          object.put("authType",           authType);
          object.put("authName",           authName);
          object.put("authPassword",       authPassword);
          object.put("authUnionid",        authUnionid);
          object.put("province",province);//存入文件中
          object.put("city", city);
          object.put("area", area);
          object.put("serverupdateindexinclient", serverUpdateIndex);
          object.put("userid", userid);
          object.put("usercode", usercode);
          object.put("sid",sid);
          object.put("musicids", getMusicIdsString());
          object.put("deviceId", deviceId);
          try {
               PayConfig.getConfig().getUserInfo().setUserid(userid);
               PayConfig.getConfig().getUserInfo().setSid(sid);
               String data = object.toString();

               File outputFile = new File(getUserFilePath());
               if (outputFile.exists()) {
                    outputFile.delete();
               }
                    FileOutputStream fos = new FileOutputStream(outputFile);
                    try {
                         byte[] buf = DESEncrypter.desEncrypt(data.getBytes(), DES_KEY.getBytes());
                         fos.write(buf);
                    } finally {
                         fos.close();
                    }

          } catch (JSONException e) {
               e.printStackTrace();
          } catch (IOException e) {
               e.printStackTrace();
          }catch (Exception e) {
               e.printStackTrace();
          }
     }

     public int getNetCoins() {
          return this.netCoins;
     }

     /**
      * When sid or userid is empty according to StringUtil.isNotEmpty, returns false and also
      * drops the singleton, so the next getInstance reloads from the file. Otherwise it returns
      * true when both ids have length above zero.
      */
     public boolean isLoggedIn()
     {
          if(!StringUtil.isNotEmpty(sid) || !StringUtil.isNotEmpty(userid)) {
               UserInfoManager.instance=null;
               return  false;
          }
          if(sid.length() > 0 && userid.length() > 0)
          {
               return true;
          }
          else
          {
               return false;
          }
     }
     /**
      * 如果musicids中还有这个id，则不加到musicids中
     */
     public void addMusicId(String musicid) {
          // i reaches musicIds.size() only when no equal entry was found, so an id already present
          // is not added twice. The change is not saved until persistUserInfo runs.
          int i;
          for (i = 0; i < musicIds.size(); i++) {
               if (musicIds.get(i).equals(musicid))
                    break;
          }
          if (i == musicIds.size())
          {
               musicIds.add(musicid);
          }
     }
}

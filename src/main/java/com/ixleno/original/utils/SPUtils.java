/*
 * Reads and writes app settings in SharedPreferences files opened from BaseApplication.appContext.
 * The default file is FILE_NAME, and named-file overloads reach the others. On a write the runtime
 * type of the value picks the typed setter. On a read the type of the default value picks the
 * getter. Any other value is Java-serialized and stored as a Base64 string, then rebuilt the same
 * way on read. putEncryption and getDecryption wrap strings with ChatSessionManager. Clearing,
 * removing and putting all finish through SharedPreferencesCompat.apply.
 */
package com.ixleno.original.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.mingyang.common.utils.ChatSessionManager;
import com.ixleno.original.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {
    public static final String KEY_OAID = "KEY_OAID";
    public static final String KEY_HONOR_OAID = "honor_oaid";
    public static final String FILE_NAME = "write_data";
    public static final String FILE_NAME_CHAT = "chat_data2";

    //锚点
    public static String CURRENT_ANCHOR = "current_anchor";
    public static String CURRENT_ANCHOR_KEY = "current_anchor_KEY";

    // 主播端速度
    public static final String ANCHOR_SPEED = "anchor_speed";

    // 用户头像
    public static final String KEY_USER_IMAGE = "key_user_image";

    // 所有url
    public static final String FILE_NAME_LINK = "link_data";

    //常用视频素材
    public static final String LIST_OF_COMMONLY_USED_VIDEO_MATERIALS = "LIST_OF_COMMONLY_USED_VIDEO_MATERIALS2";

    // 新手引导显示次数
    public static final String KEY_GUIDE_SHOW_COUNT = "KEY_GUIDE_SHOW_COUNT";
    public static final String VIDEO_SECOND_QUALITY_POS = "video_second_quality_pos";
    public static final String VIDEO_SECOND_FORMAT_POS = "video_second_format_pos";
    public static final String VIDEO_SECOND_VIDEO_CREATE_JSON = "video_second_video_create_json";
    public static final String TOOLS_RESTRICT = "TOOLS_RESTRICT";
    public static final String MATERIAL_DOWNLOADS_LIMIT = "material_downloads_limit";
    public static final String TEMPLATE_DOWNLOADS_LIMIT = "template_downloads_limit";


    /**
     * Overloads with only a key all work on the FILE_NAME file.
     */
    public static void put(String key, Object object) {
        put(FILE_NAME, key, object);
    }

    public static Object get(String key, Object defaultObject) {
        return get(FILE_NAME, key, defaultObject);
    }

    public static void remove(String key) {
        remove(FILE_NAME, key);
    }

    public static void putCurrentAnchor(String anchorStr) {
        put(CURRENT_ANCHOR, anchorStr);
    }

    public static String getCurrentAnchor() {
        // Returns "{}" when the key is absent, so callers get a JSON-shaped string instead of
        // null.
        return (String) get(CURRENT_ANCHOR, "{}");
    }

    public static void putCurrentAnchor(String key, String anchorStr) {
        // A null or empty key falls back to CURRENT_ANCHOR, so this pair and the one-argument pair
        // share that entry.
        key = TextUtils.isEmpty(key) ? CURRENT_ANCHOR : key;
        put(key, anchorStr);
    }

    public static String getCurrentAnchor(String key) {
        key = TextUtils.isEmpty(key) ? CURRENT_ANCHOR : key;
        return (String) get(key, "{}");
    }

    /**
     * Removes every key in the named file, not just one entry.
     */
    public static void clear(String fileName) {
        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear() {
        clear(FILE_NAME);
    }

    public static void put(String fileName, String key, Object object) {

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Whatever type is stored here must match the default type used later in get. For example,
        // put("x", 5) stores an int, and get("x", 0) returns it, but get("x", "") makes
        // SharedPreferences throw ClassCastException.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other objects are stored serialized and Base64-encoded
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try {
                // An object that is not Serializable throws NotSerializableException, an
                // IOException. The stack trace is printed and nothing is written for the key.
                ObjectOutputStream oo = new ObjectOutputStream(bo);
                oo.writeObject(object);
                String str = new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
                editor.putString(key, str);
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SharedPreferencesCompat.apply(editor);
    }

    public static void putEncryption(String fileName, String key, String str) {
        // Encrypts with key "sp" and then stores the result through the String branch of put.
        String enStr = ChatSessionManager.encrypt(str, "sp");
        put(fileName, key, enStr);
    }

    public static String getDecryption(String fileName, String key, String defaultStr) {
        String cipherText = (String) get(fileName, key, defaultStr);
        // A value equal to the default is returned without decrypting, so the default need not be
        // ciphertext. For example, getDecryption(f, k, "") with nothing stored returns "".
        if (cipherText == null || cipherText.equals(defaultStr)) return defaultStr;
        return ChatSessionManager.decrypt(cipherText, "sp");
    }


    public static Object get(String fileName, String key, Object defaultObject) {
        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // A null default or a non-primitive default skips these branches and goes to
        // deserialization.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }

        // For an absent key the decoded bytes are empty, so ObjectInputStream fails with an
        // IOException and the default is returned.
        String str = sp.getString(key, "");
        ObjectInputStream oi;
        try {
            ByteArrayInputStream bi = new ByteArrayInputStream(Base64.decode(str.getBytes(), Base64.DEFAULT));
            oi = new ObjectInputStream(bi);
            return oi.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return defaultObject;
        }
    }

    public static void remove(String fileName, String key) {
        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key) {
        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll() {
        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    // Uses Editor.apply() through reflection when available, otherwise commit()
    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class loads, so each later call skips the lookup.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * apply writes to disk in the background. The commit fallback writes synchronously on the
         * calling thread.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is absent or its reflective call fails, so the edit is still
            // saved.
            editor.commit();
        }
    }

    public static void putAnchorSpeed(int speed) {
        put(ANCHOR_SPEED, speed);
    }

    public static int getAnchorSpeed() {
        // The Integer default routes to getInt, so the returned Object unboxes cleanly to int. The
        // result is 50 when unset.
        return (int) get(ANCHOR_SPEED, 50);
    }

    public static void putLink(String name, Object object) {
        put(FILE_NAME_LINK, name, object);
    }

    /**
     * Links live in the separate FILE_NAME_LINK file, and the default's type picks the getter as
     * in get.
     */
    public static Object getLink(String name, Object object) {
        return get(FILE_NAME_LINK, name, object);
    }

    public static void putGuideShowCount(int count) {
        put(KEY_GUIDE_SHOW_COUNT, count);
    }

    public static int getGuideShowCount() {
        // Returns 0 until putGuideShowCount has stored a count.
        return (int) get(KEY_GUIDE_SHOW_COUNT, 0);
    }
}

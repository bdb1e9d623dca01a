/*
 * Converts between JSON text and Java objects through one shared Gson instance, and reads and
 * writes JSON text as UTF-8 files. The instance is built once when the class loads and carries a
 * date pattern for Date fields; each conversion method checks that it is non-null before using it.
 * Malformed JSON is logged and gives a null result, except in jsonToList, which returns an empty
 * or partly filled list. The file helpers move raw strings only, so a caller pairs
 * readJsonFromFile with a parse method and beanToJson with saveJsonToFile.
 */
package com.ixleno.original.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON格式转换
 */
public class GsonUtils {
    private static final String TAG = "GsonUtils";
    /**
     * Shared by every conversion method and assigned only by the static initializer below, so it
     * is already set before any static method runs.
     */
    private static Gson gson = null;
    private static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    static {
        if (gson == null) {
            gson = buildGson();
        }
    }

    private GsonUtils() {
    }

    /**
     * 构建带默认日期格式的 Gson
     */
    public static Gson buildGson() {
        // The pattern is used both when writing Date fields and when parsing them, so stored text
        // must match it exactly.
        return new Gson().newBuilder().setDateFormat(DATE_FORMAT_DEFAULT)
                .create();
    }

    /**
     * 将给定的json字符串转换成指定的类型对象
     */
    public static <T> T jsonToBean(String jsonString, Class<T> cls) {
        // Stays null when the JSON is malformed; Gson also returns null for null or empty input,
        // so callers must null-check the result.
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(jsonString, cls);
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Json cast Bean Json format exception:" + e);
        }
        return t;
    }

    /**
     * 将给定的JSON字符串转换Map类型
     */
    public static <T> Map<String, T> JsonToMaps(String gsonString) {
        Map<String, T> groupMap = null;
        try {
            if (gson != null) {
                Type type = new TypeToken<Map<String, T>>() {
                }.getType();
                groupMap = gson.fromJson(gsonString, type);
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Json cast Map Json format exception:" + e);
        }
        return groupMap;
    }

    /**
     * 将给定的JSON字符串转换成List类型
     */
    public static <T> List<T> jsonToList(String gsonString, Class<T> cls) {
        // Starts as an empty list, so a failure returns a list instead of null.
        List<T> list = new ArrayList<T>();
        try {
            if (gson != null) {
                // The whole string is parsed before any element is converted, so a syntax error
                // here leaves the list empty.
                JsonArray array = JsonParser.parseString(gsonString)
                        .getAsJsonArray();
                T t;
                for (JsonElement element : array) {
                    // Each element is converted with the runtime Class, so element types are
                    // known; if the third of three elements fails to convert, the first two stay
                    // in the returned list.
                    t = gson.fromJson(element, cls);
                    list.add(t);
                }
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Json cast List Json format exception:" + e);
        }
        return list;
    }

    /**
     * 将给定的JSON字符串转换成List<Map<String, T>>类型
     */
    public static <T> List<Map<String, T>> jsonToListMaps(String gsonString) {
        // Stays null on malformed input, unlike jsonToList.
        List<Map<String, T>> list = null;
        try {
            if (gson != null) {
                Type type = new TypeToken<List<Map<String, T>>>() {
                }.getType();
                list = gson.fromJson(gsonString, type);
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Json cast List Json format exception:" + e);
        }
        return list;
    }

    /**
     * 将给定的对象转换成json字符串
     */
    public static String beanToJson(Object object) {
        String gsonStr = null;
        try {
            if (gson != null) {
                // Gson writes the text "null" for a null object, so this returns that string
                // rather than null.
                gsonStr = gson.toJson(object);
            }
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Bean cast Json format exception:" + e);
        }
        return gsonStr;
    }

    /**
     * 从文件中读取json内容存储到字符串
     *
     * @param jsonFilePath 文件路径
     * @return 字符串
     */
    public static String readJsonFromFile(String jsonFilePath) {
        StringBuffer buffer = new StringBuffer();
        // A null or empty path gives an empty string without touching the file system.
        if (TextUtils.isEmpty(jsonFilePath)) {
            return buffer.toString();
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(
                        new FileInputStream(jsonFilePath),
                        StandardCharsets.UTF_8))) {
            String str;
            while ((str = reader.readLine()) != null) {
                // readLine drops line terminators, so the lines are joined with no separator; JSON
                // still parses, but the text does not keep its original layout.
                buffer.append(str);
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "readStrFromFile FileNotFoundException");
        } catch (IOException e) {
            Log.e(TAG, "readStrFromFile IOException");
        }

        // A missing or unreadable file is only logged, so the result is empty or holds the lines
        // read before the error.
        return buffer.toString();
    }

    /**
     * 将字符串内容写入文件
     *
     * @param json         要保存的字符串内容
     * @param jsonFilePath 文件路径
     * @return 文件对象，写入失败时为null
     */
    public static File saveJsonToFile(String json, String jsonFilePath) {
        // With invalid parameters the File is returned although nothing was written.
        File file = new File(jsonFilePath);
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(jsonFilePath)) {
            Log.e(TAG, "saveStrToFile param invalid");
            return file;
        }

        // The content goes to a temporary file first; the old file is replaced only once the
        // write has succeeded, so a failed write keeps it.
        File tmp = new File(jsonFilePath + ".tmp");
        // Any failure while writing the temporary file deletes it and returns null, leaving the
        // target file unchanged.
        try (FileChannel fcout = new FileOutputStream(tmp).getChannel()) {
            ByteBuffer wbuffer = ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
            fcout.write(wbuffer);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "saveStrToFile FileNotFoundException");
            tmp.delete();
            return null;
        } catch (IOException e) {
            Log.e(TAG, "saveStrToFile IOException");
            tmp.delete();
            return null;
        }
        // The target is deleted before the rename so the rename has a free name; if deleting
        // fails, the temporary file is removed and the old file stays in place.
        if (file.exists()) {
            if (!file.delete()) {
                Log.e(TAG, "file exist but delete fail");
                tmp.delete();
                return null;
            }
        }
        if (!tmp.renameTo(file)) {
            return null;
        }

        return file;
    }
}

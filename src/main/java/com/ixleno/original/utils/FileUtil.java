/*
 * Static helpers with no shared state. Most of them catch I/O errors, print the trace and return a
 * fallback (an empty string, null, 0 or no file), so callers see failure only through those
 * values; copyFile(File, File) is the only one declaring IOException. The private copy loop
 * carries every stream copy, and readAll decodes its output as UTF-8. Folder paths are plain
 * strings throughout, and the gallery saves all go through saveToMediaStore(Context, String,
 * String).
 */
package com.ixleno.original.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callback.ItemClickListener;
import app.callback.RequestCallback;

/** File helpers: app folders, reading, writing, copying and handing files to the gallery. */
public class FileUtil {

    /**
     * A null path gives false rather than an exception.
     */
    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Creates missing parent folders too; nothing is done when the path already exists, even as a
     * file.
     */
    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
    }

    /**
     * Only regular files are deleted; a folder or a missing path is left alone, and deleteDir
     * handles folders.
     */
    public static void delFile(String path) {
        if (path == null) return;
        File file = new File(path);
        if (file.isFile()) file.delete();
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void delAllFile(String path) {
        // listFiles gives null for a missing path or a non-folder, which returns quietly.
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) return;
        for (File f : files) {
            // Recurses depth first: deleteDir empties a subfolder and then removes it.
            if (f.isDirectory()) deleteDir(f.getAbsolutePath());
            else f.delete();
        }
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDir(String path) {
        // Contents go first because File.delete only removes an empty folder.
        delAllFile(path);
        if (path != null) new File(path).delete();
    }

    public static long getFileSize(String path) {
        File file = path == null ? null : new File(path);
        // A null or missing path gives 0, the same as an empty file.
        return file != null && file.exists() ? file.length() : 0;
    }

    /** Size of a file path or of a content:// uri. */
    public static long getFileSize(Context context, String path) {
        // A content uri is sized through the provider's OpenableColumns.SIZE; a provider without
        // that column throws and gives 0, and an empty cursor falls through to the path form,
        // which finds no such file and gives 0.
        if (path != null && path.startsWith("content://")) {
            try (Cursor c = context.getContentResolver().query(Uri.parse(path), null, null, null, null)) {
                if (c != null && c.moveToFirst()) return c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE));
            } catch (Exception e) {
                return 0;
            }
        }
        return getFileSize(path);
    }

    public static String getFileLastModifiedTime(String path) {
        // A missing file has lastModified 0, formatted as the epoch in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(new File(path).lastModified()));
    }

    /** The folder of a file path, without a trailing separator. */
    public static String getPath(String filePath) {
        // "/a/b/c.txt" gives "/a/b"; a bare name without a folder gives "".
        File parent = new File(filePath).getParentFile();
        return parent == null ? "" : parent.getAbsolutePath();
    }

    /** Name with extension: "/a/b/c.txt" gives "c.txt". */
    public static String getFileNameAndEx(String path) {
        if (path == null) return "";
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        return p.substring(p.lastIndexOf('/') + 1);
    }

    public static String getFileName(String path) {
        return getFileNameAndEx(path);
    }

    public static String extractFileName(String url) {
        return getFileNameAndEx(url);
    }

    /** Name without extension: "c.txt" gives "c". */
    public static String getFileNameNoEx(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot, such as ".bashrc", whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Extension without the dot: "c.txt" gives "txt"; "" when there is none. */
    public static String getExtensionName(String name) {
        if (name == null) return "";
        int dot = name.lastIndexOf('.');
        // "c." gives "" because the dot is last, and "a.b/c" gives "" because a slash follows the
        // dot.
        return dot >= 0 && dot < name.length() - 1 && name.indexOf('/', dot) < 0 ? name.substring(dot + 1) : "";
    }

    public static String getExtensionNameFromUrl(String url) {
        // The query string is cut before the extension is read.
        return getExtensionName(getFileNameAndEx(url));
    }

    /** txt, doc, docx and pdf: the document types the PPT maker takes. */
    public static boolean isTDPFileType(String ex) {
        return "txt".equals(ex) || "doc".equals(ex) || "docx".equals(ex) || "pdf".equals(ex);
    }

    /** Keeps only characters a file name may hold. */
    public static String sanitizeFileName(String name) {
        // Each of \ / : * ? " < > | and each whitespace character becomes _, so "a b/c" gives
        // "a_b_c".
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    public static void saveFile(String path, String content, boolean append) {
        File file = new File(path);
        // Parent folders are made first; write errors are only printed, so the file can be missing
        // afterwards.
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveFileFromInternalStorage(String path, String content, boolean append) {
        saveFile(path, content, append);
    }

    public static String readTxt(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Reads a file the app ships in its assets. */
    public static String readJson(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // Bytes are decoded as UTF-8 only after the whole stream is read, so multi-byte characters
        // are never split across buffers.
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
    }

    public static void copyFile(File from, File to) throws IOException {
        // Overwrites the target; both streams are closed even when the copy fails.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    /** Copies a file or http(s) url to savePath on a worker thread; the callback gets savePath. */
    public static void copyFile(String from, String savePath, RequestCallback callback) {
        new Thread(() -> {
            // Any source starting with "http" (http and https) is opened as a URL, anything else
            // as a local path; savePath's folder must already exist, and the callback runs on the
            // worker thread.
            try (InputStream in = from.startsWith("http") ? new URL(from).openStream() : new FileInputStream(from);
                 OutputStream out = new FileOutputStream(savePath)) {
                copy(in, out);
                if (callback != null) callback.onSuccess(savePath);
            } catch (IOException e) {
                if (callback != null) callback.onFailed(String.valueOf(e.getMessage()));
            }
        }).start();
    }

    /** Copies a raw resource to dir/fileName unless it is there already. */
    public static void copyFilesFromRaw(Context context, int rawId, String fileName, String dir) {
        createDir(dir);
        File out = new File(dir, fileName);
        // An existing file of that name is kept as is, so each name is copied only once.
        if (out.exists()) return;
        rawResourceToFile(context.getResources(), rawId, out);
    }

    public static void rawResourceToFile(Resources res, int rawId, File out) {
        try (InputStream in = res.openRawResource(rawId); OutputStream os = new FileOutputStream(out)) {
            copy(in, os);
        } catch (IOException | Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Chosen by a case-sensitive ".png" ending; every other path is written as JPEG at
            // quality 100, which PNG ignores.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Resolves a picked document uri to a readable file path, copying it into the cache if need be. */
    public static String getPathFromUriOnKitKat(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Used when the provider gives no display name.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String dn = i >= 0 ? c.getString(i) : null;
                // getName keeps only the last path segment, so the copy always lands directly in
                // the cache folder.
                if (dn != null) dn = new File(dn).getName();
                // "." and ".." name folders, not files, so the timestamp name stays.
                if (dn != null && !dn.isEmpty() && !dn.equals(".") && !dn.equals("..")) name = dn;
            }
        } catch (Exception ignored) {
        }
        // A later pick with the same display name overwrites the earlier copy.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null for a uri it cannot open, which gives null here.
            if (in == null) return null;
            copy(in, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Adds a file to the shared media store under the given mime type. */
    public static void saveToMediaStore(Context context, String path, String mime) {
        File file = new File(path);
        ContentResolver resolver = context.getContentResolver();
        boolean video = mime != null && mime.startsWith("video");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null && mime.endsWith("*") ? (video ? "video/mp4" : "image/jpeg") : mime);
        // Any type not starting with "video", null included, goes to the image collection.
        Uri target = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            Uri uri = resolver.insert(target, values);
            if (uri == null) return;
            // The store's new row is filled by streaming the file's bytes into the uri it
            // returned.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null) copy(in, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveToMediaStore(File file, Context context) {
        String ex = getExtensionName(file.getName()).toLowerCase(Locale.ROOT);
        // The extension is lower-cased; mp4, mov and 3gp are all filed as video/mp4, png as
        // image/png and anything else as image/jpeg.
        boolean video = ex.equals("mp4") || ex.equals("mov") || ex.equals("3gp");
        saveToMediaStore(context, file.getAbsolutePath(), video ? "video/mp4" : "image/" + (ex.equals("png") ? "png" : "jpeg"));
    }

    public static void saveVideoToMediaStore(File file, Context context) {
        saveToMediaStore(context, file.getAbsolutePath(), "video/mp4");
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    public static void saveImageToGallery2(Context context, Bitmap bitmap) {
        // A timestamped JPEG in the cache folder serves only as the source for the media store
        // copy.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        saveBitmapToFile(bitmap, file.getAbsolutePath());
        saveToMediaStore(context, file.getAbsolutePath(), "image/jpeg");
        // Deleted once the media store holds its own copy of the bytes.
        file.delete();
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /** Saves the text as a .txt file in the public Documents folder. */
    public static void exportTxt(String content, Activity activity) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Named after the current time to the second; a second export in the same second
        // overwrites it, as saveFile is called without append.
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".txt");
        saveFile(file.getAbsolutePath(), content == null ? "" : content, false);
        // Checked here because saveFile only prints its errors.
        if (!file.isFile()) {
            Toast.makeText(activity, "导出失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "已导出到" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    /** The PPT is saved by the caller's download; nothing has to be asked first, so it goes on. */
    public static void exportPPT(Activity activity, ItemClickListener listener) {
        // The listener is called at once with index 0 on the caller's thread.
        if (listener != null) listener.onItemsClick(0);
    }
}

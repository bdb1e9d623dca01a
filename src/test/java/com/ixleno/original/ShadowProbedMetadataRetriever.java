package com.ixleno.original;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Stands in for the device's media metadata (android.media.MediaMetadataRetriever), which reads no
 * file on this host: a file or URL is measured by Debian's {@code ffprobe} (duration, video width,
 * height and rotation, audio and video present, bitrate, track count) and a frame is taken by
 * {@code ffmpeg}. What it can't read has no metadata, as on a device. Registered for all tests and
 * the start command in robolectric.properties.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowProbedMetadataRetriever extends ShadowMediaMetadataRetriever {

    private String source;
    private JSONObject probed;

    @Override
    @Implementation
    protected void setDataSource(String path) {
        source = path;
        probed = null;
    }

    @Override
    @Implementation
    protected void setDataSource(String uri, Map<String, String> headers) {
        setDataSource(uri);
    }

    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        setDataSource(uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }

    @Override
    @Implementation
    protected String extractMetadata(int key) {
        JSONObject format = probe().optJSONObject("format");
        JSONArray streams = probe().optJSONArray("streams");
        JSONObject video = null;
        boolean audio = false;
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject stream = streams.optJSONObject(i);
            if ("video".equals(stream.optString("codec_type")) && video == null) video = stream;
            audio |= "audio".equals(stream.optString("codec_type"));
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return format == null || !format.has("duration") ? null : String.valueOf(Math.round(format.optDouble("duration") * 1000));
            case MediaMetadataRetriever.METADATA_KEY_BITRATE:
                return format == null ? null : format.optString("bit_rate", null);
            case MediaMetadataRetriever.METADATA_KEY_NUM_TRACKS:
                return streams == null ? null : String.valueOf(streams.length());
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return audio ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return video != null ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return video == null ? null : String.valueOf(video.optInt("width"));
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return video == null ? null : String.valueOf(video.optInt("height"));
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return video == null ? null : String.valueOf(rotation(video));
            default:
                return null;
        }
    }

    @Override
    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        try {
            File png = File.createTempFile("frame", ".png");
            Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-ss", String.valueOf(Math.max(0, timeUs) / 1e6),
                    "-i", source, "-frames:v", "1", png.getPath()).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            Bitmap frame = p.waitFor() == 0 && png.length() > 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
            png.delete();
            return frame;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @Implementation
    protected Bitmap getFrameAtTime() {
        return getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    /** Clockwise degrees, as the device gives them: the stream's rotate tag, else its display matrix. */
    private static int rotation(JSONObject video) {
        JSONObject tags = video.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) return tags.optInt("rotate");
        JSONArray sideData = video.optJSONArray("side_data_list");
        for (int i = 0; sideData != null && i < sideData.length(); i++) {
            if (sideData.optJSONObject(i).has("rotation")) return (360 - sideData.optJSONObject(i).optInt("rotation")) % 360;
        }
        return 0;
    }

    /** ffprobe's format and streams of the source; empty where it can't read it. */
    private JSONObject probe() {
        if (probed == null) {
            probed = new JSONObject();
            try {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_format", "-show_streams", "-of", "json", source).start();
                String out = new String(p.getInputStream().readAllBytes());
                if (p.waitFor() == 0) probed = new JSONObject(out);
            } catch (Exception e) {
                // no source or no ffprobe: no metadata
            }
        }
        return probed;
    }
}

// What the speech stand-ins (NativeNui, TtsController) share: Debian's `espeak-ng` speaks the text
// into a WAV file, made MP3 by `ffmpeg` where the caller asks for it.
package com.ixleno.original.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Espeak {
    private Espeak() {
    }

    /**
     * The text spoken at wpm words a minute (read as SSML where markup): the WAV file's bytes, or
     * an MP3 of it where mp3, at the sample rate given (null: the WAV's).
     */
    public static byte[] speak(String text, int wpm, boolean markup, boolean mp3, String sampleRate) throws Exception {
        File wav = File.createTempFile("tts", ".wav");
        File out = new File(wav.getPath() + ".mp3");
        try {
            List<String> speak = new ArrayList<>(Arrays.asList("espeak-ng", "-v", "cmn",
                    "-s", String.valueOf(Math.max(80, Math.min(450, wpm))), "-w", wav.getPath()));
            if (markup) {
                speak.add("-m");
            }
            speak.add(text);
            run(speak);
            if (!mp3) {
                return Files.readAllBytes(wav.toPath());
            }
            List<String> encode = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", wav.getPath()));
            if (sampleRate != null) {
                encode.addAll(Arrays.asList("-ar", sampleRate));
            }
            encode.addAll(Arrays.asList("-c:a", "libmp3lame", out.getPath()));
            run(encode);
            return Files.readAllBytes(out.toPath());
        } finally {
            wav.delete();
            out.delete();
        }
    }

    private static void run(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(log);
        }
        if (p.waitFor() != 0) {
            throw new IllegalStateException(command.get(0) + " failed: " + log);
        }
    }
}

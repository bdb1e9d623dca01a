/*
 * Pulls plain text out of Word files without a Word library. readWordDocx opens the file as a zip,
 * reads word/document.xml into one UTF-8 string, and uses two regexes to collect the w:t text of
 * each w:p paragraph, writing one output line per paragraph. readWordDoc tries that first. If it
 * fails, it reads the whole file as little-endian UTF-16 and keeps runs of readable characters.
 * Both methods turn any exception into null.
 */
package com.ixleno.original.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The plain text of Word documents; null when the file can't be read. */
public class WordUtil {
    /**
     * Matches both a full paragraph and the self-closing empty one, so empty paragraphs still add
     * a line break. The "[ >]" after w:p stops tags such as <w:pPr> from matching. The lazy .*?
     * with DOTALL stops at the first closing tag, even across line breaks.
     */
    private static final Pattern PARAGRAPH = Pattern.compile("<w:p[ >].*?</w:p>|<w:p/>", Pattern.DOTALL);
    /**
     * Group 1 is the raw text of one w:t element, with or without attributes. Its entities are
     * still escaped here and are decoded by unescape.
     */
    private static final Pattern RUN_TEXT = Pattern.compile("<w:t(?: [^>]*)?>([^<]*)</w:t>");

    /** .docx: the text of word/document.xml, one line a paragraph. */
    public static String readWordDocx(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                return null;
            }
            String xml;
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                xml = out.toString("UTF-8");
            }
            StringBuilder text = new StringBuilder();
            Matcher p = PARAGRAPH.matcher(xml);
            while (p.find()) {
                Matcher t = RUN_TEXT.matcher(p.group());
                while (t.find()) text.append(unescape(t.group(1)));
                text.append('\n');
            }
            // trim drops the newline after the last paragraph and any empty paragraphs at either
            // end. For example, paragraphs "A", empty, "B" give "A\n\nB".
            return text.toString().trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * .doc (Word 97-2003): a .doc that is really a .docx is read as one; else the text stored as
     * UTF-16 in the binary file is taken (runs of readable characters).
     */
    public static String readWordDoc(String path) {
        String docx = readWordDocx(path);
        if (docx != null) {
            return docx;
        }
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            StringBuilder text = new StringBuilder(), run = new StringBuilder();
            // Takes two bytes per character, low byte first. An odd final byte is ignored.
            for (int i = 0; i + 1 < data.length; i += 2) {
                char c = (char) ((data[i] & 0xFF) | (data[i + 1] & 0xFF) << 8);
                // Counts as readable: carriage return, printable ASCII, and the two listed ranges
                // 0x3000–0x9FFF and 0xFF00–0xFFEF. Every other value ends the current run.
                boolean readable = c == '\r' || (c >= 0x20 && c < 0x7F) || (c >= 0x3000 && c <= 0x9FFF) || (c >= 0xFF00 && c <= 0xFFEF);
                if (readable) {
                    run.append(c == '\r' ? '\n' : c);
                } else {
                    // Runs shorter than 4 characters are dropped. For example, "ab" between binary
                    // bytes is lost while "abcd" is kept. Kept runs are joined with no separator.
                    if (run.length() >= 4) text.append(run);
                    run.setLength(0);
                }
            }
            if (run.length() >= 4) text.append(run);
            // Returns null when no run reached 4 characters, the same result as a read failure.
            return text.length() == 0 ? null : text.toString().trim();
        } catch (Exception e) {
            return null;
        }
    }

    private static String unescape(String s) {
        // &amp; is replaced last, so "&amp;lt;" becomes the literal "&lt;" rather than "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}

package com.ixleno.original.aiui.adapter;

import java.io.Serializable;
import java.util.List;

/** Hot AI videos as the server lists them; each item is one row of AiVideoHotAdapter. */
public class HotVideo implements Serializable {
    public List<HotVideoItem> list;

    public static class HotVideoItem implements Serializable {
        public String title;
        public String typeName;
        /** width "x" height, e.g. "1080x1920". */
        public String resolution;
        public String coverUrl;
    }
}

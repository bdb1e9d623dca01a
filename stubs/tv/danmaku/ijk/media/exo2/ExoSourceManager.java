// Stand-in for GSYVideoPlayer's exo2 module (not served): media source settings, kept only.
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {
    private static boolean skipSSLChain;

    public static void setSkipSSLChain(boolean skip) {
        skipSSLChain = skip;
    }

    public static boolean isSkipSSLChain() {
        return skipSSLChain;
    }
}

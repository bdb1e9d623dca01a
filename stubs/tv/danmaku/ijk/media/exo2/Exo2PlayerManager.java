// Stand-in for GSYVideoPlayer's exo2 module (not served): names the ExoPlayer engine for
// PlayerFactory; nothing is decoded.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}

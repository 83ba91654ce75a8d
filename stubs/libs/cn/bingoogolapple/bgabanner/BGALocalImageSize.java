// Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served by Maven Central): only what this project calls.
package cn.bingoogolapple.bgabanner;

/** Size bounds for decoding local banner images: at most max*, and not sampled below min*. */
public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;
    final float minWidth;
    final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}

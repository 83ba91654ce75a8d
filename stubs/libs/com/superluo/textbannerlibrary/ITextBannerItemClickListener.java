// Stand-in for TextBannerView (com.superluo:textbannerview, not served by Maven Central): only what this project calls.
package com.superluo.textbannerlibrary;

/** Told which line of a {@link TextBannerView} was tapped. */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}

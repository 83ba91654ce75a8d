// Stand-in for the com.ms.banner module's OnBannerClickListener (not served by Maven Central): only what this project calls.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}

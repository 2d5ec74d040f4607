// Stand-in for Banner's OnBannerListener (com.youth.banner.listener), which no registry here serves:
// told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

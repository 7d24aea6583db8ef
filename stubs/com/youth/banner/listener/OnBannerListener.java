// Stand-in for the banner's tap listener: the position of the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

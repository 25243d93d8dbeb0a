/*
 * Receives the zero-based index, in the banner's image list, of the tapped image.
 */
package com.sollelia.sollelia.module.lib.core.widget.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

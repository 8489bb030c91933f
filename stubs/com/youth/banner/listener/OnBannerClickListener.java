// Stand-in for the Banner library's OnBannerClickListener (outside code that no registry serves):
// told which banner image was tapped, counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}

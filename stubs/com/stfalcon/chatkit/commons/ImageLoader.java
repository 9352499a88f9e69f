// Stand-in for com.stfalcon.chatkit.commons.ImageLoader (ChatKit library); the app passes none.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}

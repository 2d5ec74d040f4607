// Stand-in for Banner's ImageLoader (com.youth.banner.loader), which no registry here serves: the
// caller's way of putting one of the banner's images into a page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the image that path names (an entry of the list given to Banner.update). */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

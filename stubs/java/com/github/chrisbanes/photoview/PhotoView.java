// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry here serves: the
// image view of one page of ImageViewer, showing the whole picture centred in the page.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}

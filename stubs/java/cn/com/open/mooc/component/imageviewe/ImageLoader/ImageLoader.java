// Stand-in for the mooc image viewer's ImageLoader (cn.com.open.mooc.component.imageviewe), which
// no registry here serves: the caller's way of putting one image into a page of ImageViewer.
package cn.com.open.mooc.component.imageviewe.ImageLoader;

import com.github.chrisbanes.photoview.PhotoView;

public interface ImageLoader {

    /** Shows a drawable resource. */
    void display(PhotoView photoView, int imageResId);

    /** Shows an image by its path or URL. */
    void display(PhotoView photoView, String imagePath);
}

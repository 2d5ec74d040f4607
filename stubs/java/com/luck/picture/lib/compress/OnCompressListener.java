// Stand-in for PictureSelector's Luban listener (com.luck.picture.lib.compress), which no registry
// here serves for the support library: called on the main thread as Luban starts and ends.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {

    void onStart();

    /** The images in their order: each the original or its smaller copy. */
    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}

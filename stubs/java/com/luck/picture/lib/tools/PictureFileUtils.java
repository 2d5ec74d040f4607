// Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib.tools), which no registry
// here serves for the support library: clears the files that the picker and Luban leave in the
// app's cache folder (the picked images' copies and the compressed copies). Folders in it, such as
// Glide's cache, stay.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}

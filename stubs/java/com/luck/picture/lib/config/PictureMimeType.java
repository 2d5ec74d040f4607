// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), which no registry
// here serves for the support library: the kind of media to pick, and a file's MIME type.
package com.luck.picture.lib.config;

import java.io.File;
import java.net.URLConnection;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME type of the file by its name; image/jpeg when the name tells none. */
    public static String fileToType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "image/jpeg";
    }
}

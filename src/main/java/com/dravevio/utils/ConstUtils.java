package com.dravevio.utils;

import android.os.Environment;

public class ConstUtils {

    /**
     * Where attachments are downloaded; ends with a separator, names are appended to it.
     */
    public static final String PATH_DOWNLOAD =
            Environment.getExternalStorageDirectory().getPath() + "/DraveVio/download/";
}

// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config), which no registry
// here serves for the support library: the constants that the callers pass to and get from it.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Selection mode for more than one image. */
    public static final int MULTIPLE = 2;

    /** Request code for the picker's result. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}

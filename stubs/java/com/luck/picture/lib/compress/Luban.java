// Stand-in for PictureSelector's Luban (com.luck.picture.lib.compress), which no registry here
// serves for the support library. Images up to ignoreBy KB stay as they are; of each larger one a
// smaller JPEG copy (decoded at a reduced sample size) is written into the target folder, the app's
// cache folder unless one is set. The work runs on its own thread; the listener hears of it on the
// main thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /** Longest side that a copy is brought down to (or just under), in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private final Context mContext;
    private List<LocalMedia> mMedia = new ArrayList<>();
    private int mIgnoreBy = 100;
    private String mTargetDir;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban loadLocalMedia(List<LocalMedia> media) {
        mMedia = media;
        return this;
    }

    /** Size in KB up to which an image is left as it is. */
    public Luban ignoreBy(int size) {
        mIgnoreBy = size;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<LocalMedia> media = new ArrayList<>(mMedia);
        final File dir = new File(mTargetDir != null ? mTargetDir : mContext.getCacheDir().getPath());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMedia> result = new ArrayList<>();
                Throwable error = null;
                try {
                    dir.mkdirs();
                    for (int i = 0; i < media.size(); i++) {
                        result.add(compress(media.get(i), dir, i));
                    }
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener == null) {
                            return;
                        }
                        if (failure != null) {
                            mListener.onError(failure);
                        } else {
                            mListener.onSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    private LocalMedia compress(LocalMedia media, File dir, int index) throws IOException {
        File source = new File(media.getPath());
        if (!source.isFile()) {
            throw new IOException("No such file: " + source);
        }
        if (source.length() <= mIgnoreBy * 1024L) {
            return media;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (side / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        File copy = new File(dir, "luban_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        // A copy that came out no smaller is of no use: the original stays.
        if (copy.length() >= source.length()) {
            copy.delete();
            return media;
        }
        return new LocalMedia(copy.getPath());
    }
}

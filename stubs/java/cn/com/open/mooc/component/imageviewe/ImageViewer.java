// Stand-in for the mooc image viewer (cn.com.open.mooc.component.imageviewe.ImageViewer), which no
// registry here serves: a full-screen dialog with a pager over the given images, starting at the
// given one. Each page is a PhotoView filled by the caller's ImageLoader; a tap or back closes it.
package cn.com.open.mooc.component.imageviewe;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.com.open.mooc.component.imageviewe.ImageLoader.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewer {

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    private final Dialog mDialog;

    private ImageViewer(final Builder<?> builder) {
        mDialog = new Dialog(builder.mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(builder.mContext);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                Object image = builder.mImages.get(position);
                if (builder.mImageLoader != null) {
                    // Integers are drawable resources, anything else a path or URL.
                    if (image instanceof Integer) {
                        builder.mImageLoader.display(photoView, (Integer) image);
                    } else {
                        builder.mImageLoader.display(photoView, String.valueOf(image));
                    }
                }
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.mStartPosition, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (builder.mImageChangeListener != null) {
                    builder.mImageChangeListener.onImageChange(position);
                }
            }
        });
        mDialog.setContentView(pager);
    }

    public static class Builder<T> {
        private final Context mContext;
        private final List<T> mImages;
        private ImageLoader mImageLoader;
        private int mStartPosition;
        private OnImageChangeListener mImageChangeListener;

        public Builder(Context context, List<T> images) {
            mContext = context;
            mImages = images;
        }

        public Builder<T> setImageLoader(ImageLoader imageLoader) {
            mImageLoader = imageLoader;
            return this;
        }

        public Builder<T> setStartPosition(int startPosition) {
            mStartPosition = startPosition;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener imageChangeListener) {
            mImageChangeListener = imageChangeListener;
            return this;
        }

        public ImageViewer show() {
            ImageViewer imageViewer = new ImageViewer(this);
            imageViewer.mDialog.show();
            return imageViewer;
        }
    }
}

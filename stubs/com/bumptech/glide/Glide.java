/*
 * Stand-in for the image loading library: puts a bitmap, a resource or the picture at a file path
 * (for a video file, one of its frames) into an ImageView, decoded at a reduced size.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

public class Glide {
    private static final int MAX_SIDE = 1024;

    /**
     * The activity is ignored, whereas the library ties the request to the activity's lifecycle.
     */
    public static Glide with(Activity activity) {
        return new Glide();
    }

    public static Glide with(Context context) {
        return new Glide();
    }

    public Request load(Bitmap bitmap) {
        return new Request(bitmap, 0, null);
    }

    public Request load(int resId) {
        return new Request(null, resId, null);
    }

    public Request load(String path) {
        return new Request(null, 0, path);
    }

    public static class Request {
        private final Bitmap bitmap;
        private final int resId;
        private final String path;

        Request(Bitmap bitmap, int resId, String path) {
            this.bitmap = bitmap;
            this.resId = resId;
            this.path = path;
        }

        /**
         * Decodes on the calling thread and sets the image before returning. The library's Glide
         * loads off the main thread, sizes the image to the view and caches it.
         */
        public void into(ImageView view) {
            if (path != null) {
                view.setImageBitmap(decode(path));
            } else if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                view.setImageResource(resId);
            }
        }

        private static Bitmap decode(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0) {
                return videoFrame(path);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            return BitmapFactory.decodeFile(path, options);
        }

        private static Bitmap videoFrame(String path) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

/*
 * run() decodes and writes on the thread that calls it, then posts the outcome to the main looper.
 * compress() first reads only the bounds, picks a power-of-two sample size, decodes, scales
 * exactly when the result is still too large and writes a JPEG at QUALITY. Any exception,
 * including a file that is not an image, goes to onError; otherwise onComplete gets a list with
 * the one written file.
 */
package com.raldazo.sprootz.compressor.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.raldazo.sprootz.compressor.listeners.IImageCompressTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses one picked image off the main thread: it is decoded scaled down so that its longer
 * side is at most MAX_SIDE pixels, and written as a JPEG into the app's cache folder. The listener
 * hears the outcome on the main thread.
 */
public class ImageCompressTask implements Runnable {

    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 80;

    private final Context context;
    private final String imagePath;
    private final IImageCompressTaskListener listener;
    /**
     * Bound to the main looper when the task is built, so the task can be created on any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressTask(Context context, String imagePath, IImageCompressTaskListener listener) {
        this.context = context;
        this.imagePath = imagePath;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The listener takes a list, so the single result is wrapped in one.
            final List<File> compressed = new ArrayList<>();
            compressed.add(compress());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(compressed);
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            });
        }
    }

    private File compress() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        // With inJustDecodeBounds no bitmap is returned, but the sizes are filled in; they stay
        // non-positive when the file cannot be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + imagePath);
        }

        // A power of two first, while decoding, then an exact scale to MAX_SIDE.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, a 4000 x 3000 image: 4000 / 2 = 2000 is at least 1024, so the sample
        // becomes 2; 4000 / 4 = 1000 is below, so the loop stops. The decode gives 2000 x 1500,
        // and the exact scale then makes it 1024 x 768.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imagePath);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same bitmap, so the source is recycled only when a
            // new one was made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("Cannot write " + out);
            }
        } finally {
            // Runs whether or not compress succeeded, so the stream is closed and the bitmap
            // memory released on both paths.
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}

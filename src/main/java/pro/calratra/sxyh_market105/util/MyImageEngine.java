/*
 * Serves Matisse's picker by decoding images synchronously on the calling thread. Each load method
 * decodes the Uri through AndroidQImageUtil.decodeUri at the requested size. show then puts the
 * bitmap into the ImageView, or the placeholder when decoding fails. The GIF variants reuse the
 * still-image paths.
 */
package pro.calratra.sxyh_market105.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse image loading with plain Android decoding (Fresco can't fill a plain ImageView). GIFs
 * are shown as their first frame.
 */
public class MyImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // decodeUri samples by powers of two only, so the bitmap may stay larger than resize and
        // the view scales it.
        show(imageView, AndroidQImageUtil.decodeUri(context, uri, resize, resize), placeholder);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // No placeholder is passed here, so a failed decode clears the view.
        show(imageView, AndroidQImageUtil.decodeUri(context, uri, resizeX, resizeY), null);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // The GIF goes through the same decode, which yields one still bitmap.
        loadImage(context, resizeX, resizeY, imageView, uri);
    }

    @Override
    public boolean supportAnimatedGif() {
        return false;
    }

    private void show(ImageView imageView, Bitmap bitmap, Drawable placeholder) {
        // A null bitmap means the Uri could not be opened or decoded.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }
}

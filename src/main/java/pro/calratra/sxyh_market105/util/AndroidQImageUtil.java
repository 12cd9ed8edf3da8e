package pro.calratra.sxyh_market105.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image Uri into a JPEG file that can be uploaded: Uri -> path -> content Uri ->
 * scaled bitmap -> file in the app's cache dir. Where a path can't be had (scoped storage on
 * Android 10+), the Uri's own string is passed on and the next steps read the Uri directly.
 */
public class AndroidQImageUtil {

    /**
     * Longest side of the bitmap that gets uploaded.
     */
    private static final int MAX_UPLOAD_SIZE = 1280;

    /**
     * The file path behind uri, or uri.toString() when no path can be found.
     */
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The document id is "image:<id>".
                String id = DocumentsContract.getDocumentId(uri).split(":")[1];
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        return path != null ? path : uri.toString();
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // Only a path the app can still read is useful (not on Android 10+ scoped storage).
                return path != null && new File(path).canRead() ? path : null;
            }
        } catch (RuntimeException e) {
            // Providers without a _data column throw; the Uri itself is used instead.
        }
        return null;
    }

    /**
     * The MediaStore content Uri of an image file path; a path that is already a Uri string is
     * parsed back, and a file unknown to MediaStore gives a file Uri.
     */
    public static Uri getImageContentUri(Context context, String path) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }

    /**
     * The image at uri scaled down to at most MAX_UPLOAD_SIZE a side; null if it can't be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        Bitmap bitmap = decodeUri(context, uri, MAX_UPLOAD_SIZE, MAX_UPLOAD_SIZE);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_UPLOAD_SIZE) {
            return bitmap;
        }
        float scale = (float) MAX_UPLOAD_SIZE / longest;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * bitmap written as JPEG to a new file in the app's cache dir; null if bitmap is null or the
     * file can't be written.
     */
    public static File getImageGalleryFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes uri, sampled down so that it is not much larger than reqWidth x reqHeight. Null if it
     * can't be read.
     */
    static Bitmap decodeUri(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Largest power of two that keeps the decoded image at least reqWidth x reqHeight.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}

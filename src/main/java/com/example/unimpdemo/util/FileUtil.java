/*
 * Turns images into files. saveImage29 compresses a Bitmap as JPEG into the shared Pictures
 * collection through the ContentResolver. The two base64 methods share decode, which strips an
 * optional data-URL prefix before decoding. Each method reports bad input its own way: an
 * IOException, null or false.
 */
package com.example.unimpdemo.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Saves the picture into the gallery (Pictures) through MediaStore.
     */
    public static void saveImage29(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image");
        }
        ContentValues values = new ContentValues();
        // The name carries the current time in milliseconds, so saves made at different moments
        // get different names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "haibao_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column only from Android 10 (API 29).
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // insert returns the new row's content Uri, or null when the provider declines.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("MediaStore refused the image");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // compress returns false when it can't encode the bitmap; quality 100 is the highest
            // JPEG quality.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("image not written");
            }
        }
    }

    private static byte[] decode(String base64) {
        // "data:image/png;base64,...." or the bare data
        return Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
    }

    /**
     * null when the text is no base64 image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = decode(base64);
            // decodeByteArray also returns null when the bytes decode but are not an image format
            // it can read.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Writes the decoded data to path; false when the text is no base64 data or the file can't be written.
     */
    public static boolean base64ToFile(String base64, String path) {
        byte[] bytes;
        try {
            bytes = decode(base64);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Text that is empty after the prefix, such as "data:,", decodes to no bytes and is not
        // written.
        if (bytes.length == 0) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

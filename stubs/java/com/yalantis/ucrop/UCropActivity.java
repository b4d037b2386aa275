// Stand-in for ucrop's crop screen (not on Maven Central). With no crop UI, it crops at once:
// the largest centred area of the requested aspect ratio (the whole image when none is asked),
// upright per the image's EXIF orientation, written to the output Uri in the requested format.
// It returns RESULT_OK with the output Uri, or UCrop.RESULT_ERROR with the error, as ucrop does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops at once, with no screen: the image is read three times (bounds, sampled pixels, EXIF
 * orientation), and the centred area is written before the activity finishes, whereas ucrop's
 * activity waits for the user to set the crop.
 */
public class UCropActivity extends Activity {

    // Decoding is sampled down so that the longer side stays within this many pixels.
    private static final int MAX_DECODE_SIZE = 4096;
    /**
     * The quality is fixed here; ucrop reads it from its options and uses 90 only as the default.
     */
    private static final int COMPRESS_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            crop(input, output, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME));
            // The result carries only the output Uri; ucrop's result also carries the crop's
            // aspect ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri input, Uri output, float ratioX, float ratioY, String formatName) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + input);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > MAX_DECODE_SIZE) {
            decode.inSampleSize *= 2;
        }
        Bitmap source;
        try (InputStream in = open(input)) {
            source = BitmapFactory.decodeStream(in, null, decode);
        }
        if (source == null) {
            throw new IOException("Cannot decode image: " + input);
        }
        int orientation;
        try (InputStream in = open(input)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        boolean quarterTurn = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        int uprightWidth = quarterTurn ? source.getHeight() : source.getWidth();
        int uprightHeight = quarterTurn ? source.getWidth() : source.getHeight();

        // Largest centred area of the aspect ratio, in upright coordinates, mapped back to the
        // source for createBitmap.
        int cropWidth = uprightWidth;
        int cropHeight = uprightHeight;
        if (ratioX > 0 && ratioY > 0) {
            if (uprightWidth * ratioY > uprightHeight * ratioX) {
                cropWidth = Math.max(1, Math.round(uprightHeight * ratioX / ratioY));
            } else {
                cropHeight = Math.max(1, Math.round(uprightWidth * ratioY / ratioX));
            }
        }
        int sourceCropWidth = quarterTurn ? cropHeight : cropWidth;
        int sourceCropHeight = quarterTurn ? cropWidth : cropHeight;
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - sourceCropWidth) / 2,
                (source.getHeight() - sourceCropHeight) / 2, sourceCropWidth, sourceCropHeight, matrix, true);

        Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = openOutput(output)) {
            if (!cropped.compress(format, COMPRESS_QUALITY, out)) {
                throw new IOException("Cannot write image: " + output);
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(new File(uri.getPath()))
                : getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        OutputStream out = "file".equals(uri.getScheme())
                ? new FileOutputStream(new File(uri.getPath()))
                : getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }
}

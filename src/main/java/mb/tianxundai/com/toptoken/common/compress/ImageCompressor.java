/*
 * Scales a photo down to fit within a maximum width and height, keeping its aspect ratio, and
 * writes the result as a JPEG. compressToFile first reads only the image bounds to pick a
 * power-of-two sample size, then decodes at that reduced size. A single matrix then brings the
 * bitmap to the exact target size and applies the EXIF rotation. Settings are fixed at build time
 * from ImageCompressorBuilder, which fills in defaults and the cache directory.
 */
package mb.tianxundai.com.toptoken.common.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a photo to fit a maximum size and writes it as a JPEG. Built with ImageCompressorBuilder.
 */
public class ImageCompressor {

    /**
     * JPEG quality on the 0 to 100 scale.
     */
    private static final int QUALITY = 80;

    private final float maxWidth;
    private final float maxHeight;
    private final String fileName;
    private final String destinationDirectoryPath;
    /**
     * Passed to the decoder as inPreferredConfig, which the decoder treats as a preference.
     */
    private final Bitmap.Config bitmapConfig;

    private ImageCompressor(ImageCompressorBuilder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        fileName = builder.fileName;
        destinationDirectoryPath = builder.destinationDirectoryPath;
        bitmapConfig = builder.bitmapConfig;
    }

    /**
     * Writes destinationDirectoryPath/fileName (the source's name when none was set), keeping the
     * aspect ratio and the camera's EXIF rotation. If the image cannot be read or written, the
     * source file itself is returned.
     */
    public File compressToFile(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        // A file that is missing or cannot be decoded reports no size, so the source is returned
        // untouched.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return source;
        }
        // Capped at 1, so images are never enlarged. Example: 4000x3000 with the 720x960 defaults
        // gives min(0.18, 0.32) = 0.18, a 720x540 target; a 500x400 image gives 1 and keeps its
        // size.
        float scale = Math.min(1f, Math.min(maxWidth / options.outWidth, maxHeight / options.outHeight));
        int sample = 1;
        // Doubles the sample while halving again would still leave the image at least as large as
        // the target. For 4000x3000 at scale 0.18: 2000x1500 and 1000x750 both cover 720x540, but
        // 500 is less than 720, so sample stops at 4.
        while (options.outWidth / (sample * 2) >= options.outWidth * scale
                && options.outHeight / (sample * 2) >= options.outHeight * scale) {
            sample *= 2;
        }
        // Saved here because the full decode below overwrites outWidth and outHeight with the
        // sampled size.
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = bitmapConfig;
        Bitmap decoded = BitmapFactory.decodeFile(source.getPath(), options);
        // A decode failure returns the source rather than throwing.
        if (decoded == null) {
            return source;
        }
        // Computed from the original size, not the sampled one; Math.max keeps each side at least
        // 1 pixel for very thin images.
        int width = Math.max(1, Math.round(srcWidth * scale));
        int height = Math.max(1, Math.round(srcHeight * scale));
        Matrix matrix = new Matrix();
        // Uses the decoded bitmap's real size, so the result still hits the target exactly if the
        // decoder rounded. With sample 4: 720/1000 = 0.72 on both axes.
        matrix.postScale((float) width / decoded.getWidth(), (float) height / decoded.getHeight());
        // Rotation is applied after scaling, so a 90 or 270 degree photo comes out with width and
        // height swapped, e.g. 540x720.
        matrix.postRotate(readRotation(source));
        // The true filter flag smooths the scaled pixels.
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

        File dir = new File(destinationDirectoryPath);
        // If the directory cannot be made, the FileOutputStream below fails with an IOException
        // and the source is returned.
        dir.mkdirs();
        // Falls back to the source's file name when no name was set, and overwrites any existing
        // file at that path.
        File target = new File(dir, fileName != null ? fileName : source.getName());
        // The try-with-resources block closes the stream whether or not writing succeeds.
        try (OutputStream out = new FileOutputStream(target)) {
            result.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return source;
        }
        return target;
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getPath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped; mirrored orientations and NORMAL fall to
            // 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is treated as no rotation.
            return 0;
        }
    }

    public static class ImageCompressorBuilder {
        /**
         * Default bounds of 720x960; a wide photo is limited by width and a tall one by height.
         */
        private float maxWidth = 720f;
        private float maxHeight = 960f;
        private String fileName;
        private String destinationDirectoryPath;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        public ImageCompressorBuilder(Context context) {
            // The destination defaults to the app's cache directory, so the constructor needs a
            // Context.
            destinationDirectoryPath = context.getCacheDir().getPath();
        }

        public ImageCompressorBuilder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public ImageCompressorBuilder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public ImageCompressorBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public ImageCompressorBuilder setDestinationDirectoryPath(String path) {
            this.destinationDirectoryPath = path;
            return this;
        }

        public ImageCompressorBuilder setBitmapConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}

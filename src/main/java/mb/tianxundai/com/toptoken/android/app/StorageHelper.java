/*
 * Resolves the app's storage directories, preferring external storage when it is mounted and
 * falling back to internal storage, and saves bitmaps or view screenshots into the system gallery.
 * Every path goes through TopApp.getContext(), so TopApp.onCreate must have run first. The users
 * and chainwallets subdirectories are created on demand under the directory getAppFilesDir picks.
 */
package mb.tianxundai.com.toptoken.android.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import mb.tianxundai.com.toptoken.common.utils.Logger;

public class StorageHelper {

    /**
     * 外部存储已挂载时返回外部文件目录，否则返回内部文件目录
     */
    public static final File getAppFilesDir() {
        try {
            // "mounted" is the value Environment.MEDIA_MOUNTED holds; if the check or the external
            // lookup throws, the exception is logged and the internal files directory is returned.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                return TopApp.getContext().getExternalFilesDir("");
            }
        } catch (Exception e) {
            Logger.warn(e);
        }
        return TopApp.getContext().getFilesDir();
    }

    public static final boolean isExternalStorageMounted() {
        return "mounted".equals(Environment.getExternalStorageState());
    }

    public static String getFilesDirPath(){
        // Ends with the separator so a caller can append a file name directly, e.g. the directory
        // path followed by "a.txt".
        return getAppFilesDir().getPath()+ File.separator;
    }

    public static final File getCacheDirectory() {
        if (StorageHelper.isExternalStorageMounted()) {
            return TopApp.getContext().getExternalCacheDir();
        } else {
            return TopApp.getContext().getCacheDir();
        }
    }

    public static final File getUsersDir() {
        File file = new File(getAppFilesDir(), "users");
        // Any missing parent directories are created on the first request; an existing directory
        // is returned unchanged.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File getChainWalletsDir() {
        File file = new File(getAppFilesDir(), "chainwallets");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static final void saveBitmapToGallery(Bitmap bitmap, String name) {
        try {
            MediaStore.Images.Media.insertImage(TopApp.getContext().getContentResolver(), bitmap, name, null);
            // After the MediaStore insert, the media scanner is asked to scan the app files
            // directory; an exception from either step is printed and swallowed, so the caller
            // gets no failure signal.
            TopApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(StorageHelper.getAppFilesDir())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveViewScreenshot(View view) {
        // The bitmap takes the view's current width and height; a view not yet laid out, with a
        // width or height of zero, makes Bitmap.createBitmap throw.
        Bitmap vBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(vBitmap);
        int width = view.getWidth();
        int height = view.getHeight();
        // Laying the view out at the origin makes the drawing land at the bitmap's top-left
        // corner.
        view.layout(0, 0, width, height);
        view.draw(canvas);

        Matrix matrix = new Matrix();
        matrix.postScale(1.0F, 1.0F); //长和宽放大缩小的比例
        // The 1:1 scale makes the copy the same size as the original; the name is the time to the
        // second followed by .JPEG, so two screenshots taken within the same second get the same
        // name.
        vBitmap = Bitmap.createBitmap(vBitmap, 0, 0, vBitmap.getWidth(), vBitmap.getHeight(), matrix, true);
        saveBitmapToGallery(vBitmap, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG");
    }


}

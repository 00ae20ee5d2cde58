/*
 * Loads image files as bitmaps, crops them and saves them. loadScaledBitmap downsamples a file to
 * fit a fixed 480 x 800 box and turns it upright from its EXIF orientation. cropFile takes a crop
 * rectangle given as fractions of the upright image, maps it back into the stored pixel
 * orientation, decodes only that region, then scales and rotates the result. cropBitmap crops an
 * in-memory bitmap with the same fractional rectangle. cropAndSave chains cropFile into
 * saveBitmap, so a failed crop (null) ends as a false return; readExifRotation is the shared
 * orientation source for both loaders.
 */
package com.ellerio.story72h.view.freecropper.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片工具类
 */
public class ImageUtils {
    public static final String TAG = "FreeCropper_" + ImageUtils.class.getSimpleName();

    /**
     * 根据作图需要设定到最佳尺寸和方向加载并返回图片
     */
    public static Bitmap loadScaledBitmap(Context context, String filePath) {
        long startTime = System.currentTimeMillis();

        try {
            float scaleFactor;

            // 固定的目标尺寸
            Point displaySize = new Point();
            // The box is fixed and portrait-shaped; the context argument plays no part in sizing.
            displaySize.set(480,800);

            // 首先获得位图文件尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 不用加载位图到内存

            // 仅解码图片尺寸
            BitmapFactory.decodeFile(filePath, options);

            // 计算 scaleFactor
            float imageWidth = options.outWidth;
            float imageHeight = options.outHeight;
            // The larger ratio decides the scale so both sides fit. E.g. 2000 x 3000 gives 4.17
            // against 3.75, so width wins and inSampleSize becomes 8, the next power of two.
            if (imageWidth / displaySize.x > imageHeight / displaySize.y) {
                // 按宽度计算缩放
                scaleFactor = imageWidth / displaySize.x;
            } else if (imageWidth / displaySize.x < imageHeight / displaySize.y) {
                // 按高度计算缩放
                scaleFactor = imageHeight / displaySize.y;
            } else {
                // 图片和画布比例相同
                scaleFactor = imageWidth / displaySize.x;
            }

            // Images already smaller than the box keep factor 1, so they are never upscaled and
            // inSampleSize stays 1.
            if (scaleFactor < 1) {
                scaleFactor = 1;
            }

            // 设置 BitmapFactory.Options.inSampleSize
            options.inSampleSize = 1;
            // Rounds up to a power of two, so the decoded image is no larger than the box; a
            // factor of 1 skips the loop entirely.
            while (options.inSampleSize < scaleFactor) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // Full-colour config for display, unlike the cheaper RGB_565 used for crops below.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // 位图文件解码
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            // 根据设定的方向旋转图片
            int rotate = readExifRotation(filePath);
            // The rotation is applied after decoding; for 90 and 270 the output canvas swaps width
            // and height.
            if (rotate != 0) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                if (rotate == 90 || rotate == 270) {
                    int t = w;
                    w = h;
                    h = t;
                }
                Bitmap rotatedBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
                android.graphics.Canvas canvas = new android.graphics.Canvas(rotatedBitmap);
                // The draw filter turns on bitmap filtering, which smooths the resampling the
                // rotation causes.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                Matrix matrix = new Matrix();
                // The translation centres the source on the target canvas, then the rotation turns
                // it about that centre. E.g. 400 x 600 at 90: the target is 600 x 400, the
                // translation is (100, -100), and rotating about (300, 200) makes the image fill
                // exactly 0..600 by 0..400.
                matrix.setTranslate(rotatedBitmap.getWidth() / 2f - bitmap.getWidth() / 2f, rotatedBitmap.getHeight() / 2f - bitmap.getHeight() / 2f);
                matrix.postRotate(rotate, rotatedBitmap.getWidth() / 2f, rotatedBitmap.getHeight() / 2f);

                Paint paint = new Paint();
                paint.setAntiAlias(true);

                canvas.drawBitmap(bitmap, matrix, paint);
                // The unrotated decode is freed, and only the rotated copy is returned.
                bitmap.recycle();

                bitmap = rotatedBitmap;
            }

            Log.i(TAG, "Origin: " + imageWidth + " * " + imageHeight + "; Destin: " + bitmap.getWidth() + " * " + bitmap.getHeight()
                    + "; Options.inSampleSize: " + options.inSampleSize);
            Log.i(TAG, "Scale decode file use time: " + (System.currentTimeMillis() - startTime) + "ms");

            return bitmap;
        } catch (Exception e) {
            // Exceptions propagate to the caller unchanged.
            throw e;
        }
    }

    /**
     * 裁剪图片并保存
     *
     * @param sourcePath     待裁剪图片的源文件路径
     * @param targetPath     裁剪后图片的目标保存路径
     * @param cropRect       裁剪框边界，百分比（大于0且小于1）
     * @param targetMaxWidth 裁剪后图片的最大宽度
     * @param targetMaxHeight 裁剪后图片的最大高度
     * @param compressFormat 压缩格式
     * @param quality        压缩质量（0~100，100为原质量）
     * @return 是否裁剪成功
     */
    public static boolean cropAndSave(String sourcePath, String targetPath, RectF cropRect, int targetMaxWidth, int targetMaxHeight,
                                      Bitmap.CompressFormat compressFormat, int quality) {
        // 裁剪图片
        Bitmap bitmap = cropFile(sourcePath, cropRect, targetMaxWidth, targetMaxHeight);

        // 将裁剪后的图片保存到文件
        return saveBitmap(bitmap, targetPath, compressFormat, quality);
    }

    /**
     * 裁剪图片
     */
    public static Bitmap cropFile(String sourceFilePath, RectF cropRect, int targetMaxWidth, int targetMaxHeight) {
        long startTime = System.currentTimeMillis();
        BitmapRegionDecoder decoder;

        // 原图片文件
        File file = new File(sourceFilePath);
        // Invalid input returns null before any decoding, so callers must check the result.
        if (!file.exists() || !file.isFile()) {
            Log.w(TAG, "File not exists or not a valid file.");
            return null;
        }

        if (targetMaxWidth <= 0 || targetMaxHeight <= 0) {
            Log.w(TAG, "The targetMaxWidth and targetMaxHeight must greater than 0;"
                    + " targetMaxWidth = " + targetMaxWidth + ", targetMaxHeight = " + targetMaxHeight);
            return null;
        }

        // 根据 exif 调整剪切框
        int rotation = readExifRotation(sourceFilePath);
        RectF rotateCropRect = null;
        try {
            // With EXIF rotation the stored pixels are turned relative to what the user saw, so
            // the fractions are remapped. E.g. at 90, cropping the left third of the view (0, 0,
            // 1/3, 1) becomes (0, 2/3, 1, 1), the bottom third of the stored image.
            switch (rotation) {
                case 90:
                    rotateCropRect = new RectF(
                            cropRect.top, 1 - cropRect.right, cropRect.bottom, 1 - cropRect.left);
                    break;
                case 180:
                    rotateCropRect = new RectF(
                            1 - cropRect.right, 1 - cropRect.bottom, 1 - cropRect.left, 1 - cropRect.top);
                    break;
                case 270:
                    rotateCropRect = new RectF(
                            1 - cropRect.bottom, cropRect.left, 1 - cropRect.top, cropRect.right);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At rotation 0 no case sets rotateCropRect, so the rectangle is used as given.
        if (null != rotateCropRect) {
            cropRect = rotateCropRect;
        }

        try {
            // A region decoder reads only the requested area, so large files need not be decoded
            // whole.
            decoder = BitmapRegionDecoder.newInstance(sourceFilePath, true);
            if (decoder == null) {
                Log.w(TAG, "The image data could not be decoded.");
                return null;
            }

            // Fractions become pixels by truncation, e.g. left 0.25 of a 4000-pixel-wide image
            // gives 1000.
            Rect decodeRegion = new Rect(
                    (int) (decoder.getWidth() * cropRect.left),
                    (int) (decoder.getHeight() * cropRect.top),
                    (int) (decoder.getWidth() * cropRect.right),
                    (int) (decoder.getHeight() * cropRect.bottom));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The floor keeps the decoded region at least as large as the limit on its tighter
            // side, leaving exact sizing to the scale below. E.g. region 3000 x 2000 with limits
            // 1080 x 1080 gives max(2.78, 1.85), floored to 2, so the decode is 1500 x 1000.
            options.inSampleSize = (int) Math.floor(Math.max(1.d * decodeRegion.width() / targetMaxWidth, 1.d * decodeRegion.height() / targetMaxHeight));
            if (options.inSampleSize < 1) {
                options.inSampleSize = 1;// 避免由于1.d * decodeRegion.width() / targetMaxWidth < 1时的容错
            }

            Bitmap bitmap;
            try {
                bitmap = decoder.decodeRegion(decodeRegion, options);
            } finally {
                decoder.recycle();
            }

            // At 90 and 270 the decoded width becomes the output height, so targetMaxHeight bounds
            // it. E.g. a 1000 x 1500 decode at 90 with limits 1080 x 720 gives min(0.72, 0.72) =
            // 0.72, an output of 720 x 1080 before the swap and 1080 x 720 after it.
            float scale = (rotation == 90 || rotation == 270)
                    ? Math.min(1.f * targetMaxHeight / bitmap.getWidth(), 1.f * targetMaxWidth / bitmap.getHeight())
                    : Math.min(1.f * targetMaxWidth / bitmap.getWidth(), 1.f * targetMaxHeight / bitmap.getHeight());
            // Never enlarges: a region already under the limits is kept at its decoded size.
            if (scale > 1) {
                scale = 1;
            }

            int width = (int) (bitmap.getWidth() * scale);
            int height = (int) (bitmap.getHeight() * scale);
            // The scale already used the limits of the final orientation, so for 90 and 270 only
            // the sides swap here.
            if (rotation == 90 || rotation == 270) {
                int t = width;
                width = height;
                height = t;
            }

            // The canvas has the final output size; the matrix below maps the decoded region onto
            // it.
            Bitmap rotatedBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Matrix matrix = new Matrix();
            // 平移中心和画板中心对其
            matrix.setTranslate(rotatedBitmap.getWidth() / 2f - bitmap.getWidth() / 2f, rotatedBitmap.getHeight() / 2f - bitmap.getHeight() / 2f);
            // 缩放画板以适应指定图片尺寸
            matrix.postScale(scale, scale, rotatedBitmap.getWidth() / 2f, rotatedBitmap.getHeight() / 2f);
            // 旋转图片
            matrix.postRotate(rotation, rotatedBitmap.getWidth() / 2f, rotatedBitmap.getHeight() / 2f);

            android.graphics.Canvas canvas = new android.graphics.Canvas(rotatedBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            canvas.drawBitmap(bitmap, matrix, paint);
            // The intermediate decode is freed; only the scaled and rotated copy leaves the
            // method.
            bitmap.recycle();

            Log.i(TAG, "Crop image use time: " + (System.currentTimeMillis() - startTime) + "ms");

            return rotatedBitmap;
        } catch (Exception e) {
            // Any failure in decoding or drawing yields null, which saveBitmap turns into false.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 裁剪 Bitmap
     */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF cropRect) {
        try {
            Rect rect = new Rect();
            // Same fraction-to-pixel truncation as cropFile, but no EXIF remapping is done, so the
            // fractions refer to the bitmap as it is.
            rect.left = (int) (bitmap.getWidth() * cropRect.left);
            rect.top = (int) (bitmap.getHeight() * cropRect.top);
            rect.right = (int) (bitmap.getWidth() * cropRect.right);
            rect.bottom = (int) (bitmap.getHeight() * cropRect.bottom);

            // The result is always ARGB_8888, whatever the source config. A rectangle of zero
            // width or height makes createBitmap throw, which is caught, so null is returned.
            Bitmap resultBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Matrix matrix = new Matrix();
            // Moves the rectangle's corner to the origin; source pixels outside the rectangle fall
            // off the canvas. The source bitmap is left for the caller to manage.
            matrix.setTranslate(0 - rect.left, 0 - rect.top);

            android.graphics.Canvas canvas = new android.graphics.Canvas(resultBitmap);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(bitmap, matrix, paint);

            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存图片
     *
     * @param bitmap  图片
     * @param path    保存路径
     * @param format  压缩格式
     * @param quality 压缩质量（0~100，100为原质量）
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        long startTime = System.currentTimeMillis();

        // Rejected before the file is opened, so no file is created or truncated.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        OutputStream out = null;
        try {
            // Creates the file or truncates an existing one.
            out = new FileOutputStream(path);
            boolean compressed = bitmap.compress(format, quality, out);
            try {
                out.flush();
                out.close();
                // Nulling the stream stops the finally block from closing it a second time.
                out = null;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            Log.i(TAG, "Compress bitmap use time: " + (System.currentTimeMillis() - startTime) + "ms");
            // The file may exist even when compress reported false; the caller only sees the flag.
            return compressed;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Reached with an open stream only when an exception skipped the inner close.
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取图片的方向信息
     */
    public static int readExifRotation(String filePath) {
        // Defaults to 0, so an unreadable file or a missing tag means no rotation.
        int rotation = 0;
        try {
            ExifInterface in = new ExifInterface(filePath);
            int result = in.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // Only the three pure rotations are handled; mirrored or transposed orientations fall
            // through to 0.
            switch (result) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

}

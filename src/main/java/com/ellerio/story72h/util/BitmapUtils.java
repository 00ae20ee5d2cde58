/*
 * Bitmap helpers built on Android graphics: drawing a file or a default drawable into a square
 * thumbnail, encoding bitmaps to JPEG bytes, converting drawables to bitmaps, and resizing or
 * center-cropping image files on disk. The file-based methods first read only the image bounds
 * with BitmapFactory, then decide how to decode or crop from those dimensions. zoomOutImage
 * shrinks in two stages, a cheap subsampled decode followed by a Matrix scale onto a new canvas,
 * and writes the result itself. cropImage computes a fractional crop rectangle and hands the
 * decode and save to ImageUtils.cropAndSave.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.ellerio.story72h.view.freecropper.image.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();


    /**
     * Produces a defOutSize square RGB_565 bitmap from the file's drawable if it decodes,
     * otherwise from the default thumbnail resource. The drawable is stretched to the full square
     * without keeping its aspect ratio.
     */
    public static Bitmap createThumbnail(File file, Context context, int defOutSize) {
        Drawable dra = null;
        if (file != null && file.exists() && file.isFile()) {
            dra = createDrawable(file);
        }
        // Covers null, missing and non-regular files, and files that Drawable.createFromPath could
        // not decode.
        if (dra == null) {
            dra = context.getResources().getDrawable(R.drawable.img_thumbnail_default);
        }
        dra.setBounds(0, 0, defOutSize, defOutSize);
        Bitmap map = Bitmap.createBitmap(defOutSize, defOutSize, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(map);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        // RGB_565 has no alpha channel, so the square is painted white first and transparent
        // regions of the drawable show white.
        canvas.drawRect(0, 0, map.getWidth(), map.getHeight(), p);
        dra.draw(canvas);
        return map;
    }

    /**
     * Returns null for a null, missing or non-regular file, or when the path cannot be decoded as
     * a drawable.
     */
    public static Drawable createDrawable(File file) {
        Drawable drawable = null;
        if (file != null && file.exists() && file.isFile()) {
            drawable = Drawable.createFromPath(file.getPath());
        }
        return drawable;
    }

    /**
     * Encodes at JPEG quality 100. With recycle true the bitmap's pixels are released after
     * encoding, so the caller must not draw or reuse it afterwards.
     */
    public static byte[] toJpegBytes(Bitmap map, boolean recycle) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

        map.compress(Bitmap.CompressFormat.JPEG, 100, byteOut);
        if (recycle) {
            map.recycle();
        }

        byte[] data = byteOut.toByteArray();

        IoUtils.closeQuietly(byteOut);

        return data;
    }

    /**
     * @param originImagePath 原始图像完整路径
     * @param outImagePath    输出图像的完整路径
     * @param outRefSize      输出图像的最大边长
     * @param format          输出格式
     * @param quality         质量
     * @return true成功，false为失败
     */
    public static boolean zoomOutImage(String originImagePath, String outImagePath, int outRefSize, Bitmap.CompressFormat format, int quality) {
        // Stays true unless a check, the write or the compress fails. The directory and decode
        // failures return directly instead, which skips the timing log.
        boolean executeFlag = true;
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(originImagePath) || TextUtils.isEmpty(outImagePath)) {
            Log.d(TAG, "originImagePath or outImagePath is empty.");
            executeFlag = false;
        } else {
            File originFile = new File(originImagePath);
            if (!originFile.exists() || !originFile.isFile()) {
                Log.d(TAG, "originImagePath is not a valid file.");
                executeFlag = false;
            } else {
                File outFile = new File(outImagePath);
                if (outFile.exists()) {
                    if (!outFile.isFile()) {
                        Log.d(TAG, "outImagePath may be a directory.");
                        return false;//这里直接返回
                    } else {
                        // An existing regular file at the output path is deleted before the size
                        // check and the decode run.
                        outFile.delete();
                    }
                }

                if (outRefSize <= 0) {
                    Log.d(TAG, "outRefSize must be greater than 0.");
                    executeFlag = false;
                } else {
                    //分2步缩放图片。第一步是使用inSampleSize（性能较好）
                    //第二步是使用{@link Matrix#setScale}来完成。
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.RGB_565;
                    opts.inJustDecodeBounds = true;                 //只读取图片属性
                    // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills
                    // outWidth and outHeight.
                    BitmapFactory.decodeFile(originImagePath, opts);

                    int width = opts.outWidth;
                    int height = opts.outHeight;

                    // Integer division already truncates, e.g. 4000 / 1024 = 3 and 3000 / 1024 =
                    // 2. Taking the smaller ratio keeps both subsampled sides at least outRefSize,
                    // so the second stage only shrinks. Sources smaller than outRefSize give 0,
                    // which is clamped to 1.
                    int widthRatio = (int) Math.floor(width / outRefSize);
                    int heightRatio = (int) Math.floor(height / outRefSize);
                    int ratio = Math.min(widthRatio, heightRatio);
                    if (ratio < 1) {
                        ratio = 1;
                    }
                    // BitmapFactory rounds inSampleSize down to a power of two, so a ratio of 3
                    // decodes like 2. For a 4000x3000 source and outRefSize 1024, ratio is 2 and
                    // the decoded bitmap is 2000x1500.
                    opts.inSampleSize = ratio;
                    opts.inJustDecodeBounds = false;//读取图片内容

                    Bitmap originBitmap = BitmapFactory.decodeFile(originImagePath, opts);
                    if (originBitmap == null) {
                        Log.d(TAG, "originImagePath could not be decoded.");
                        return false;
                    }

                    //第二步缩放比例
                    float scaleRatio = Math.min((float) outRefSize / originBitmap.getWidth(), (float) outRefSize / originBitmap.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleRatio, scaleRatio);

                    // Dimensions are truncated to int, and the decoded bitmap's config (RGB_565
                    // was requested above) is kept.
                    Bitmap newBitmap = Bitmap.createBitmap((int) (originBitmap.getWidth() * scaleRatio), (int) (originBitmap.getHeight() * scaleRatio), originBitmap.getConfig());
                    Canvas canvas = new Canvas(newBitmap);
                    // The draw filter adds anti-aliasing and bitmap filtering to draws on this
                    // canvas, smoothing the rescaled pixels.
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    canvas.drawBitmap(originBitmap, matrix, paint);

                    // The source is no longer needed once it is drawn. Recycling frees its pixels
                    // before the encode runs.
                    originBitmap.recycle();

                    OutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(outImagePath);

                        // The result is whether compress wrote the image in the requested format
                        // and quality.
                        executeFlag = newBitmap.compress(format, quality, outputStream);

                        try {
                            outputStream.flush();
                            outputStream.close();
                            // Setting the stream to null after a successful close keeps the
                            // finally block from closing it a second time.
                            outputStream = null;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        Log.d(TAG, "ZoomOut image use time: " + (System.currentTimeMillis() - start) + "ms");
                    } catch (Exception exp) {
                        exp.printStackTrace();
                        // Opening the output file or compressing threw, so the call reports
                        // failure. The finally block still closes any stream that is open.
                        executeFlag = false;
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.flush();
                                outputStream.close();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return executeFlag;
    }

    /**
     * Drawable convert to bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Draws at the drawable's intrinsic size. Drawables without one report -1, which
        // Bitmap.createBitmap rejects. ARGB_4444 keeps transparency at a reduced colour depth.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 宽高比小于2:3或大于2:1的图片，按该比例居中剪切。
     *
     * @param originImage 原始图片
     * @param outImage    输出图片
     * @return 是否剪切成功
     */
    public static boolean cropImage(String originImage, String outImage) {
        // False means either that the aspect ratio already lies within 2:3 to 2:1 and nothing is
        // written, or that ImageUtils.cropAndSave reported failure.
        boolean isCropped = true;
        float refRatio = 0;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;                 //只读取图片属性
        // Bounds-only decode. If the file cannot be decoded, both dimensions come back as -1, the
        // ratio computes as 1 and no crop is made.
        BitmapFactory.decodeFile(originImage, opts);

        float w = opts.outWidth;
        float h = opts.outHeight;

        float fraction = w / h;
        if (fraction < 2.0f / 3) {//小于一比1.5，作为基准
            refRatio = 2.0f / 3;
        } else if (fraction > 2) {//大于2比1, 作为基准
            refRatio = 2;
        } else {
            isCropped = false;
        }

        if (isCropped) {
            // Edges are stored as fractions of the source width and height, not as pixels.
            RectF rectF = new RectF();
            if (refRatio > 1) {
                //由于原图片的高为基准，所以上下不做裁剪
                rectF.top = 0;
                rectF.bottom = 1;

                // Landscape case, e.g. 3000x1000: refWidth = 2000 and insPixX = 500, so the
                // rectangle spans 0.1667 to 0.8333 horizontally at full height.
                float refWidth = h * refRatio;
                float insPixX = (w - refWidth) / 2;

                rectF.left = insPixX / w;
                rectF.right = (refWidth + insPixX) / w;
            } else if (refRatio < 1) {
                //由于原图片的宽为基准，所以左右不做裁剪
                rectF.left = 0;
                rectF.right = 1;

                // Portrait case, e.g. 1000x2000: refHeight = 1000 / (2/3) = 1500 and insPixY =
                // 250, so top = 0.125 and bottom = 0.875 at full width.
                float refHeight = w / refRatio;

                float insPixY = (h - refHeight) / 2;

                rectF.top = insPixY / h;
                rectF.bottom = (refHeight + insPixY) / h;
            } else {
                isCropped = false;
            }
            if (isCropped) {
                isCropped = ImageUtils.cropAndSave(originImage, outImage, rectF, 1024, 1024, Bitmap.CompressFormat.JPEG, 90);
            }
        }
        return isCropped;
    }

}

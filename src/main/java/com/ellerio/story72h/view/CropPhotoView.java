/*
 * Decodes only the part of an image file that is currently visible in this zoomable view, scaled
 * down, and can save that crop to a file. decodeCroppedBitmap turns the drawn image bounds from
 * getDisplayRect into fractions of the image, maps them into the stored pixel frame by the EXIF
 * orientation, decodes just that region with a coarse subsample, then scales it to fit maxLength
 * and rotates it upright onto a new bitmap. saveCroppedBitmap uses that path for files with a
 * listed extension, falls back to getVisibleRectangleBitmap otherwise, and compresses the result
 * to the target path. Both need the view to be laid out first.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 裁剪图片的PhotoView.
 * <p/>
 * 按可显示区域在图片中所占的比例从原始文件中解码对应区域, 并根据Exif方向旋转, 等比缩小出目标Bitmap.
 */
@Deprecated
public class CropPhotoView extends PhotoView
{
    private static final String logTag = CropPhotoView.class.getSimpleName();
    /**
     * Compared against the lowercased text after the last dot of the source path in
     * saveCroppedBitmap.
     */
    private final List<String> supportedFormats = Arrays.asList("jpg", "png", "bmp", "jpeg", "webp");

    public CropPhotoView(Context context)
    {
        super(context);
    }

    public CropPhotoView(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    public CropPhotoView(Context context, AttributeSet attr, int defStyle)
    {
        super(context, attr, defStyle);
    }

    /**
     * 获取裁剪完可显示区域的图片.
     * {@link Bitmap#recycle()}应手动调用.
     */
    public Bitmap decodeCroppedBitmap(String filePath, int maxLength)
    {
        // Used only for the timing log at the end.
        final long start = System.currentTimeMillis();
        File file = new File(filePath);
        if(!file.exists() || !file.isFile())
        {
            Log.w(logTag, "File not exists or not a valid file.");
            return null;
        }
        // The visible fractions below are measured against the view's width and height, so a view
        // that has not been laid out cannot be cropped.
        if(getWidth() == 0 || getHeight() == 0)
        {
            Log.w(logTag, "CropPhotoView not yet layout.");
            return null;
        }
        if(maxLength <= 0)
        {
            Log.w(logTag, "The targetSize must greater than 0.");
            return null;
        }

        // PhotoView gives the image's drawn bounds in view coordinates, which can extend past the
        // view on any side when zoomed or panned.
        RectF targetRect = getDisplayRect();
        RectF ratioRect = new RectF(); // 可显示区域占图片的比例
        // Part of the image left of the view is cut off: display left -200 with width 1000 starts
        // the crop at 0.2 of the image width.
        if(targetRect.left >= 0)
        {
            ratioRect.left = 0;
        } else
        {
            ratioRect.left = Math.abs(targetRect.left) / targetRect.width();
        }
        if(targetRect.top >= 0)
        {
            ratioRect.top = 0;
        } else
        {
            ratioRect.top = Math.abs(targetRect.top) / targetRect.height();
        }
        // When the image runs past the right edge, only the span from its left edge to the view
        // edge is kept: view width 800, left -200, width 1500 gives (800 + 200) / 1500 ≈ 0.667.
        if(targetRect.right <= getWidth())
        {
            ratioRect.right = 1;
        } else
        {
            float temp = getWidth() - targetRect.left;
            // Zero or less means the image lies entirely right of the view, so the right fraction
            // becomes 0 and the region has no width.
            if(temp <= 0)
            {
                ratioRect.right = 0;
            } else
            {
                ratioRect.right = temp / targetRect.width();
            }
        }
        if(targetRect.bottom <= getHeight())
        {
            ratioRect.bottom = 1;
        } else
        {
            float temp = getHeight() - targetRect.top;
            if(temp <= 0)
            {
                ratioRect.bottom = 0;
            } else
            {
                ratioRect.bottom = temp / targetRect.height();
            }
        }

        // Stays 0 if the EXIF read throws, which later means no rotation and no width/height swap.
        int orientation = 0;
        int rotateDegree = 0;
        try
        {
            ExifInterface exifInterface = new ExifInterface(filePath);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            RectF rotateRect = null;
            switch(orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                {
                    rotateDegree = 90;
                    // The fractions are measured on the upright image, so they are mapped back
                    // into the stored frame: the visible left half (0, 0, 0.5, 1) becomes (0, 0.5,
                    // 1, 1), the bottom half of the stored pixels.
                    rotateRect = new RectF(ratioRect.top, 1 - ratioRect.right, ratioRect.bottom, 1 - ratioRect.left);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180:
                {
                    rotateDegree = 180;
                    // Every edge is mirrored: (0, 0, 0.5, 1) becomes (0.5, 0, 1, 1).
                    rotateRect = new RectF(1 - ratioRect.right, 1 - ratioRect.bottom, 1 - ratioRect.left, 1 - ratioRect.top);
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270:
                {
                    rotateDegree = 270;
                    // Same example: (0, 0, 0.5, 1) becomes (0, 0, 1, 0.5), the top half of the
                    // stored pixels.
                    rotateRect = new RectF(1 - ratioRect.bottom, ratioRect.left, 1 - ratioRect.top, ratioRect.right);
                    break;
                }
            }
            // Orientation values other than the three rotations leave the fractions and
            // rotateDegree unchanged.
            if(rotateRect != null)
            {
                ratioRect = rotateRect;
            }
        } catch(Exception e)
        {
            // EXIF failures are only logged; the crop continues without rotation.
            e.printStackTrace();
        }

        try
        {
            BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(filePath, true);
            if(regionDecoder == null)
            {
                Log.w(logTag, "The image data could not be decoded.");
                return null;
            }

            // Fractions are scaled to the stored image size and truncated: 0.2 of a 4000 px width
            // gives x = 800.
            Rect decodeRect = new Rect((int) (ratioRect.left * regionDecoder.getWidth()), (int) (ratioRect.top * regionDecoder.getHeight()),
                    (int) (ratioRect.right * regionDecoder.getWidth()), (int) (ratioRect.bottom * regionDecoder.getHeight()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel and has no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // This is a coarse subsample, taken from the decoded region size over maxLength, floored
            // and kept at least 1. A region of 2160x1440 with maxLength 720 gives min(3, 2) = 2.
            // The exact scale is applied afterwards.
            int sampleSize = (int) Math.floor(Math.min((double) decodeRect.width() / maxLength, (double) decodeRect.height() / maxLength));
            if(sampleSize < 1)
            {
                sampleSize = 1;
            }
            options.inSampleSize = sampleSize;
            Bitmap decodeRegionBitmap;
            try
            {
                decodeRegionBitmap = regionDecoder.decodeRegion(decodeRect, options);
            } finally
            {
                // Released in finally so the decoder is freed even when decodeRegion throws.
                regionDecoder.recycle();
            }

            // Fits the longer side to maxLength and is capped at 1 so nothing is enlarged: a
            // 1080x720 decode with maxLength 720 gives min(0.667, 1.0), so 720x480.
            float ratio = Math.min((float) maxLength / decodeRegionBitmap.getWidth(), (float) maxLength / decodeRegionBitmap.getHeight());
            if(ratio > 1)
            {
                ratio = 1;
            }
            int targetWidth = (int) (decodeRegionBitmap.getWidth() * ratio);
            int targetHeight = (int) (decodeRegionBitmap.getHeight() * ratio);

            // 旋转90或270度时交换目标宽高
            Bitmap temp;
            // For 90 and 270 degrees the output is made with swapped sides so the rotated image
            // fills it exactly.
            if(orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270)
            {
                temp = Bitmap.createBitmap(targetHeight, targetWidth, decodeRegionBitmap.getConfig());
            } else
            {
                temp = Bitmap.createBitmap(targetWidth, targetHeight, decodeRegionBitmap.getConfig());
            }
            Canvas canvas = new Canvas(temp);

            // Adds anti-aliasing and bitmap filtering to every draw on this canvas, smoothing the
            // scaled and rotated result.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            Matrix matrix = new Matrix();
            matrix.setScale(ratio, ratio);
            // 先将缩放后的图片中心移到目标Bitmap中心, 再绕该中心旋转
            matrix.postTranslate((temp.getWidth() - targetWidth) / 2.0F, (temp.getHeight() - targetHeight) / 2.0F);
            // Example: 720x480 content in a 480x720 target is shifted by (-120, 120) so its center
            // lands on (240, 360), then turned about that point to fill the target.
            matrix.postRotate(rotateDegree, temp.getWidth() / 2.0F, temp.getHeight() / 2.0F);

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            canvas.drawBitmap(decodeRegionBitmap, matrix, paint);
            // The decoded region is no longer needed once drawn; only the new bitmap is returned,
            // and the caller owns it.
            decodeRegionBitmap.recycle();
            decodeRegionBitmap = temp;
            Log.d(logTag, "Crop image use time: " + (System.currentTimeMillis() - start) + "ms");
            // decodeRegionBitmap已按照目标方向rotate, 这里不再另外处理
            return decodeRegionBitmap;
        } catch(Exception e)
        {
            // Any failure while decoding or drawing is logged and reported as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 裁剪后保存图片至文件.
     *
     * @param originPath 源文件路径.
     * @param maxLength  目标最大边.
     * @param targetPath 保存路径.
     * @param format     保存文件格式.
     * @param quality    图片像素质量值.
     * @return 缩放保存是否成功.
     */
    public boolean saveCroppedBitmap(String originPath, int maxLength, String targetPath, Bitmap.CompressFormat format, int quality)
    {
        // 根据扩展名判断源文件是否为可解码的图片.
        final boolean isImageFile;
        // The extension is the text after the last dot, so "photo.JPG" gives "jpg" and counts as
        // an image, while a path with no dot or ending in a dot does not.
        int index = originPath.lastIndexOf('.');
        String suffix;
        if(index >= 0)
        {
            if(index < originPath.length() - 1)
            {
                suffix = originPath.substring(index + 1).toLowerCase();
                isImageFile = supportedFormats.contains(suffix);
            } else
            {
                isImageFile = false;
            }
        } else
        {
            isImageFile = false;
        }
        Bitmap bitmap;
        if(isImageFile)
        {
            bitmap = decodeCroppedBitmap(originPath, maxLength);
        } else
        {
            // Other files fall back to the bitmap the view builds from its visible area, which
            // does not use maxLength.
            bitmap = getVisibleRectangleBitmap();
        }
        // Timed after decoding, so the log covers compression and writing only.
        final long start = System.currentTimeMillis();
        // Null covers every decode failure above, which the method reports as false.
        if(bitmap == null || bitmap.isRecycled())
        {
            return false;
        }
        OutputStream outputStream = null;
        try
        {
            outputStream = new FileOutputStream(targetPath);
            boolean compressed = bitmap.compress(format, quality, outputStream);
            try
            {
                outputStream.flush();
                outputStream.close();
                // Clearing the reference after a successful close keeps the finally block from
                // closing the stream a second time.
                outputStream = null;
            } catch(Exception e)
            {
                e.printStackTrace();
                // A failed flush or close returns false even when compression itself succeeded.
                return false;
            }
            Log.d(logTag, "Compress bitmap use time: " + (System.currentTimeMillis() - start) + "ms");
            return compressed;
        } catch(Exception e)
        {
            e.printStackTrace();
            return false;
        } finally
        {
            // Reached with a live stream only when an exception was thrown before the explicit
            // close finished; errors here are only logged.
            if(outputStream != null)
            {
                try
                {
                    outputStream.flush();
                    outputStream.close();
                } catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}

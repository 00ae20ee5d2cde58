/*
 * A view that shows an image under a resizable crop frame, lets the user drag and pinch the image,
 * and writes the cropped region to a file. All drawing and touch math use a logical space of fixed
 * width (720 by default) whose height follows the view's aspect. onDraw derives the
 * screen-to-logical scale and draws through its inverse, while touch points come in through
 * toLogicPoint. On the first draw at a size, the image is centred and the frame is fitted to it.
 * After that, touches the frame claims go to the frame, and other gestures pan or pinch the image,
 * ending in an animated settle toward the frame. The crop is tracked as a rectangle normalized to
 * the image, and pixel coordinates and the saved output are derived from it.
 */
package com.ellerio.story72h.view.freecropper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ellerio.story72h.view.freecropper.element.CropFrame;
import com.ellerio.story72h.view.freecropper.element.ImageElement;
import com.ellerio.story72h.view.freecropper.element.TouchAction;
import com.ellerio.story72h.view.freecropper.shape.Renderable;
import com.ellerio.story72h.view.freecropper.image.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreeCropper extends View {

    /**
     * Assigned to logicWidth in every constructor. All layout values below are in these logical
     * units, not screen pixels.
     */
    private static final float DEFAULT_WIDTH = 720;
    /**
     * Smallest crop, in source image pixels, that zoomImage still allows when zooming in further.
     */
    public static final float MIN_CROP_SIZE = 50;
    /**
     * Margin on each side of the fitted frame horizontally: maxCropWidth is logicWidth minus twice
     * this value.
     */
    private static final float MIN_CROP_TOLERANCE = 80;
    /**
     * Vertical counterpart: maxCropHeight is logicHeight minus twice this value.
     */
    private static final float MAX_CROP_TOLERANCE = 100;

    /**
     * The two grid division counts passed to the crop frame on each draw; toggleRatioMode
     * alternates between them.
     */
    private static final int RATIO_MODE_A = 4;
    private static final int RATIO_MODE_B = 7;

    /**
     * Colour of the four rectangles drawn over everything outside the crop frame.
     */
    private static final int MASK_COLOR = 0x991B1926;

    /**
     * Animation durations in milliseconds, for fitting the frame and for settling the image after
     * a gesture.
     */
    private static final long FIT_ANIM_DURATION = 300;
    private static final long SETTLE_ANIM_DURATION = 200;

    /**
     * Lowercase file extensions for which saveCroppedImage crops straight from the source path
     * rather than from the decoded bitmap.
     */
    private final List<String> supportedFormats = Arrays.asList("jpg", "png", "bmp", "jpeg", "webp");
    private boolean cropRectDisabled;

    private final ArrayList<Renderable> layers;
    ImageElement imageLayer;
    CropFrame cropRect;

    private float scaleRatio;

    /**
     * Scratch values for the pinch, recomputed from the current pointers on each zoom event.
     */
    private float deltaX, deltaY;
    private float currentDistance;
    private float zoomStartDistance, zoomStartScale;
    /**
     * Largest size fitCropRect may give the frame. Recomputed in onDraw whenever the view size
     * changes.
     */
    private float maxCropWidth;
    private float maxCropHeight;
    /**
     * True from ACTION_DOWN until a second pointer goes down or the stream is cancelled. ACTION_UP
     * uses it to recognise a plain tap.
     */
    private boolean touchDown;

    /**
     * The -1 values make the first drawn frame with a non-zero size run the layout step.
     */
    private int lastWidth = -1, lastHeight = -1;
    private final Paint paint = new Paint();
    private final PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix imageMatrix = new Matrix();

    private int ratioMode = RATIO_MODE_A;
    private final RectF tempRect = new RectF();

    /**
     * Per-event logical positions of the first and second pointer. At pinch start they are shifted
     * into image-relative coordinates, and both are recomputed before their next use.
     */
    private final PointF touchPoint = new PointF();
    private final PointF secondTouchPoint = new PointF();

    /**
     * Touch-down position and the frame's position at that moment. Frame touches are reported
     * relative to this origin for the whole gesture.
     */
    private final PointF downPoint = new PointF();
    private final PointF cropRectOrigin = new PointF();
    private boolean hitCropRect = false;
    private TouchMode touchMode = TouchMode.none;

    /**
     * imageOrigin is the image position when a drag or pinch began. zoomCenter is the starting
     * pinch midpoint in logical units. zoomPivot is that midpoint as a fraction of the scaled
     * image, so zoomImage can keep the same image point under zoomCenter.
     */
    private final PointF imageOrigin = new PointF();
    private final PointF zoomPivot = new PointF();
    private final PointF zoomCenter = new PointF();

    // 抽象像素,用来控制绘制
    public float logicWidth;
    /**
     * Set in onDraw: logicScale is logical units per screen pixel, and logicHeight keeps the
     * view's aspect. Example: a 1080 × 1920 view gives a scale of 720/1080 ≈ 0.667 and a
     * logicHeight of 1280.
     */
    public float logicHeight;
    public float logicScale;

    public FreeCropper(Context context) {
        super(context);
        logicWidth = DEFAULT_WIDTH;
        layers = new ArrayList<>();
        initLayers();
    }

    public FreeCropper(Context context, AttributeSet attrs) {
        super(context, attrs);
        logicWidth = DEFAULT_WIDTH;
        layers = new ArrayList<>();
        initLayers();
    }

    public FreeCropper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logicWidth = DEFAULT_WIDTH;
        layers = new ArrayList<>();
        initLayers();
    }

    /**
     * List order is draw order: the image first, then the crop frame over it. The frame starts
     * enabled and visible.
     */
    private void initLayers() {
        imageLayer = new ImageElement(this);
        layers.add(imageLayer);

        cropRect = new CropFrame(this);
        layers.add(cropRect);

        setClickable(true);
        setFocusable(true);
        setCropRectDisable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no size there is nothing to lay out against, and the division for logicScale below
        // would be by zero.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        // Runs only on a size change, so ordinary redraws during gestures and animations do not
        // reset the layout.
        if (getWidth() != lastWidth || getHeight() != lastHeight) {
            lastWidth = getWidth();
            lastHeight = getHeight();

            logicScale = logicWidth / lastWidth;
            logicHeight = lastHeight * logicScale;

            // Maps logical units to screen pixels. It is concatenated onto the canvas so every
            // layer draws in logical units.
            imageMatrix.setScale(1 / logicScale, 1 / logicScale);

            maxCropWidth = logicWidth - MIN_CROP_TOLERANCE * 2;
            maxCropHeight = logicHeight - MAX_CROP_TOLERANCE * 2;

            // Centres the image at its current scale before the frame is fitted to it.
            imageLayer.setPosition(logicWidth / 2 - imageLayer.getScaledWidth() / 2, logicHeight / 2 - imageLayer.getScaledHeight() / 2);
            layoutCropRect(false);
        }

        // Pushed on every draw so a toggled ratioMode shows on the next frame and the frame's
        // handles follow its current size.
        cropRect.setGridDivisions(ratioMode);
        cropRect.layoutHandles();

        canvas.save();
        canvas.concat(imageMatrix);

        // 画图片

        paint.setAntiAlias(true);
        canvas.setDrawFilter(drawFilter);

        // The image is drawn first, then the frame. The mask rectangles after this loop leave the
        // frame plus a one-unit border unshaded.
        for (Renderable layer : layers) {
            layer.draw(canvas);
        }

        // 画阴影

        paint.setColor(MASK_COLOR);

        // top
        canvas.drawRect(0, 0, logicWidth, cropRect.getY() - 1, paint);
        // bottom
        canvas.drawRect(0, cropRect.getY() + cropRect.getHeight() + 1, logicWidth, logicHeight, paint);
        // left
        canvas.drawRect(0, cropRect.getY() - 1, cropRect.getX() - 1, cropRect.getY() + cropRect.getHeight() + 1, paint);
        // right
        canvas.drawRect(cropRect.getX() + cropRect.getWidth() + 1, cropRect.getY() - 1, logicWidth, cropRect.getY() + cropRect.getHeight() + 1, paint);

        canvas.restore();
    }

    /**
     * Starts the frame exactly over the whole scaled image and fits it into the margins. It then
     * enforces 135 logical units per side by rescaling the image so its scaled size on that axis
     * is 135, and fits again. With animate true, fitCropRect only starts an animation, so these
     * checks read the frame's size before the fit.
     */
    public void layoutCropRect(boolean animate) {
        cropRect.setSize(imageLayer.getScaledWidth(), imageLayer.getScaledHeight());
        cropRect.setPosition(imageLayer.getX(), imageLayer.getY());
        fitCropRect(animate);

        if (cropRect.getWidth() < 135) {
            cropRect.setWidth(135);
            imageLayer.setScale(cropRect.getWidth() / imageLayer.getWidth());
            fitCropRect(animate);
        }
        if (cropRect.getHeight() < 135) {
            cropRect.setHeight(135);
            imageLayer.setScale(cropRect.getHeight() / imageLayer.getHeight());
            fitCropRect(animate);
        }
    }

    /**
     * Keeps the frame's aspect ratio and scales it until it touches the limiting side of the
     * maxCropWidth × maxCropHeight box, centred in logical space. The image is then re-placed so
     * the same normalized region stays selected. Example: in a 720 × 1280 space the box is 560 ×
     * 1080. A 400 × 300 frame has ratio 1.33, which is more than 0.52, so it becomes 560 × 420 at
     * x 80, y 430.
     */
    public void fitCropRect(boolean animate) {
        float cropW = cropRect.getWidth();
        float cropH = cropRect.getHeight();

        float oldCropX = cropRect.getX();
        float oldCropY = cropRect.getY();

        float newCropW;
        float newCropH;

        if (cropW / cropH > maxCropWidth / maxCropHeight) {
            newCropW = maxCropWidth;
            newCropH = newCropW * cropH / cropW;
        } else {
            newCropH = maxCropHeight;
            newCropW = newCropH * cropW / cropH;
        }

        float newCropX = logicWidth / 2 - newCropW / 2;
        float newCropY = logicHeight / 2 - newCropH / 2;

        if (animate) {
            animateCropRect(cropW, cropH, oldCropX, oldCropY, newCropW, newCropH, newCropX, newCropY);
        } else {
            // The region must be captured before the frame moves. applyCropRect then re-places the
            // image under the new frame.
            RectF tempRect = getCropRectNormalized(new RectF());

            cropRect.setX(newCropX);
            cropRect.setY(newCropY);
            cropRect.setWidth(newCropW);
            cropRect.setHeight(newCropH);

            applyCropRect(tempRect);
        }
    }

    /**
     * Does what the immediate branch of fitCropRect does, spread over FIT_ANIM_DURATION. The
     * region is captured once here and reapplied on every frame by the listener. setObjectValues
     * only supplies a placeholder, because the evaluator interpolates from its own constructor
     * arguments.
     */
    private void animateCropRect(float oldCropW, float oldCropH, float oldCropX, float oldCropY, float newCropW, float newCropH, float newCropX, float newCropY) {
        final RectF tempRect = new RectF();
        getCropRectNormalized(tempRect);

        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(FIT_ANIM_DURATION);
        animator.setObjectValues(new float[]{0});
        animator.setEvaluator(new CropRectEvaluator(this, oldCropX, newCropX, oldCropY, newCropY, oldCropW, newCropW, oldCropH, newCropH));
        animator.addUpdateListener(new CropRectUpdateListener(this, tempRect));
        animator.start();
    }

    /**
     * Multiplies the normalized rectangle by the image layer's unscaled width and height, which
     * gives source-image pixels.
     */
    public RectF getCropRectPixels(RectF result) {
        getCropRectNormalized(result);
        result.left *= imageLayer.getWidth();
        result.right *= imageLayer.getWidth();
        result.top *= imageLayer.getHeight();
        result.bottom *= imageLayer.getHeight();
        return result;
    }

    /**
     * Places the frame relative to the image's scaled rectangle: 0 at the image's left or top
     * edge, 1 at its right or bottom. Values fall outside 0 to 1 where the frame extends past the
     * image. Example: an image at x 100 with scaled width 400 and a frame at x 200, 100 wide, give
     * left 0.25 and right 0.5.
     */
    public RectF getCropRectNormalized(RectF result) {
        float imgX = imageLayer.getX();
        float imgY = imageLayer.getY();
        float imgW = imageLayer.getScaledWidth();
        float imgH = imageLayer.getScaledHeight();

        float cropX = this.cropRect.getX();
        float cropY = this.cropRect.getY();
        float cropW = this.cropRect.getWidth();
        float cropH = this.cropRect.getHeight();

        result.top = (cropY - imgY) / imgH;
        result.bottom = (cropY + cropH - imgY) / imgH;
        result.left = (cropX - imgX) / imgW;
        result.right = (cropX + cropW - imgX) / imgW;

        return result;
    }

    /**
     * Inverse of getCropRectNormalized. It picks the image scale that makes the region's
     * normalized width span the frame width, then moves the image so the region's top-left lands
     * on the frame's top-left. Only the width sets the scale, and the region width must be
     * non-zero. Example: a frame at x 80, 560 wide, with region 0.25 to 0.75 on a 1000-pixel
     * image, gives scale 560/500 = 1.12 and x = 80 − 280 = −200.
     */
    final void applyCropRect(RectF cropRectNormalized) {
        float cropX = this.cropRect.getX();
        float cropY = this.cropRect.getY();
        float cropW = this.cropRect.getWidth();

        float imageW = imageLayer.getWidth();
        float imageH = imageLayer.getHeight();

        float newImageScale = cropW / ((cropRectNormalized.right - cropRectNormalized.left) * imageW);
        float newImageX = cropX - cropRectNormalized.left * imageW * newImageScale;
        float newImageY = cropY - cropRectNormalized.top * imageH * newImageScale;

        imageLayer.setX(newImageX);
        imageLayer.setY(newImageY);
        imageLayer.setScale(newImageScale);
    }

    public CropFrame getCropRect() {
        return cropRect;
    }

    public ImageElement getImageEntity() {
        return imageLayer;
    }

    public String getImageFile() {
        return imageLayer.getImagePath();
    }

    public void setImageFile(String imagePath) {
        imageLayer.setImagePath(imagePath);
        invalidate();
    }

    public float getLogicWidth() {
        return logicWidth;
    }

    public float getLogicHeight() {
        return logicHeight;
    }

    public float getLogicScale() {
        return logicScale;
    }

    /**
     * onDraw passes the new value to the frame on the next draw.
     */
    private void toggleRatioMode() {
        ratioMode = ratioMode == RATIO_MODE_A ? RATIO_MODE_B : RATIO_MODE_A;
        invalidate();
    }

    /**
     * Returns false when there is no source path. A supported extension sends the crop to
     * ImageUtils.cropAndSave with the source path and the requested size. Otherwise the image
     * layer's bitmap is cropped and saved, and a missing bitmap or failed crop returns false. Both
     * routes use the normalized rectangle. Example: "photo.JPG" gives "jpg" and takes the file
     * route.
     */
    public boolean saveCroppedImage(String outputPath, int outWidth, int outHeight, Bitmap.CompressFormat format, int quality) {
        String srcPath = imageLayer.getImagePath();
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }

        RectF normalizedRect = getCropRectNormalized(new RectF());

        boolean sameFormat = false;
        int extIndex = srcPath.lastIndexOf('.');
        // Skips paths with no dot or a trailing dot, so the extension taken is never empty.
        if (extIndex >= 0 && extIndex < srcPath.length() - 1) {
            String ext = srcPath.substring(extIndex + 1).toLowerCase();
            if (supportedFormats.contains(ext)) {
                sameFormat = true;
            }
        }

        if (sameFormat) {
            return ImageUtils.cropAndSave(srcPath, outputPath, normalizedRect, outWidth, outHeight, format, quality);
        } else {
            Bitmap srcBitmap = imageLayer.getBitmap();
            if (srcBitmap == null) {
                return false;
            }
            Bitmap cropped = ImageUtils.cropBitmap(srcBitmap, normalizedRect);
            if (cropped == null) {
                return false;
            }
            return ImageUtils.saveBitmap(cropped, outputPath, format, quality);
        }
    }

    public boolean isCropRectDisabled() {
        return cropRectDisabled;
    }

    /**
     * While disabled, the frame is hidden and onTouchEvent hands every event to View's default
     * handling.
     */
    public void setCropRectDisable(boolean cropRectDisable) {
        this.cropRectDisabled = cropRectDisable;
        if (cropRectDisabled) {
            cropRect.setVisible(false);
        } else {
            cropRect.setVisible(true);
        }
        invalidate();
    }

    /**
     * A down that the frame claims gives it the whole gesture. Otherwise a second pointer starts a
     * pinch, a single-pointer move past 10 units starts a drag, and either one ends in
     * settleImage. A down and up with neither, and no second pointer, toggles the grid mode.
     * Returning true keeps the rest of the event stream coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRectDisabled) return super.onTouchEvent(event);

        toLogicPoint(event.getX(0), event.getY(0), touchPoint);
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                downPoint.set(touchPoint);
                cropRectOrigin.set(cropRect.getX(), cropRect.getY());
                // The frame's answer decides who owns every later event of this gesture.
                hitCropRect = cropRect.onTouch(touchPoint.x - cropRectOrigin.x, touchPoint.y - cropRectOrigin.y, TouchAction.down);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                touchDown = false;

                // A pinch needs two pointers and a gesture the frame did not claim. It records the
                // image's position and scale and the starting finger distance, and later scales
                // are taken relative to these.
                if (!hitCropRect && event.getPointerCount() >= 2) {
                    touchMode = TouchMode.zoom;

                    imageOrigin.set(imageLayer.getX(), imageLayer.getY());
                    zoomStartScale = imageLayer.getScale();

                    toLogicPoint(event.getX(1), event.getY(1), secondTouchPoint);
                    deltaX = touchPoint.x - secondTouchPoint.x;
                    deltaY = touchPoint.y - secondTouchPoint.y;
                    zoomStartDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

                    zoomCenter.x = (touchPoint.x + secondTouchPoint.x) / 2;
                    zoomCenter.y = (touchPoint.y + secondTouchPoint.y) / 2;

                    // Shifts both points into image-relative coordinates so the midpoint can be
                    // expressed as a fraction of the scaled image.
                    touchPoint.x -= imageOrigin.x;
                    touchPoint.y -= imageOrigin.y;

                    secondTouchPoint.x -= imageOrigin.x;
                    secondTouchPoint.y -= imageOrigin.y;

                    // Example: a midpoint 150 units into an image scaled to 600 wide gives a pivot
                    // x of 0.25.
                    zoomPivot.x = ((touchPoint.x + secondTouchPoint.x) / 2) / imageLayer.getScaledWidth();
                    zoomPivot.y = ((touchPoint.y + secondTouchPoint.y) / 2) / imageLayer.getScaledHeight();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Once the frame owns the gesture, every move goes to it, whatever the pointer
                // count.
                if (hitCropRect) {
                    cropRect.onTouch(touchPoint.x - cropRectOrigin.x, touchPoint.y - cropRectOrigin.y, TouchAction.move);
                } else {
                    if (touchMode == TouchMode.zoom && event.getPointerCount() >= 2) {
                        toLogicPoint(event.getX(1), event.getY(1), secondTouchPoint);
                        zoomImage(touchPoint, secondTouchPoint, imageOrigin, zoomCenter, zoomPivot, zoomStartScale);
                    } else if (touchMode == TouchMode.drag) {
                        panImage(imageOrigin, downPoint, touchPoint);
                    } else if (event.getPointerCount() == 1) {
                        // A drag starts only after the pointer moves more than 10 logical units on
                        // either axis. Resetting the down point and image origin here keeps the
                        // image from jumping by the threshold.
                        if (Math.abs(touchPoint.x - downPoint.x) > 10 || Math.abs(touchPoint.y - downPoint.y) > 10) {
                            touchMode = TouchMode.drag;
                            downPoint.set(touchPoint);
                            imageOrigin.set(imageLayer.getX(), imageLayer.getY());
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger ends a drag or pinch and settles the image. With touchMode
                // back to none, a remaining finger can only start a new drag through the threshold
                // check in ACTION_MOVE.
                if (touchMode == TouchMode.drag || touchMode == TouchMode.zoom) {
                    settleImage();
                    touchMode = TouchMode.none;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled stream is not a tap; otherwise end it like ACTION_UP.
                touchDown = false;
                // fall through
            case MotionEvent.ACTION_UP:
                // A frame gesture gets its up event and releases ownership. Otherwise a drag or
                // pinch settles, and only a gesture with touchDown still true toggles the grid
                // mode.
                if (hitCropRect) {
                    cropRect.onTouch(touchPoint.x - cropRectOrigin.x, touchPoint.y - cropRectOrigin.y, TouchAction.up);
                    hitCropRect = false;
                } else {
                    if (touchMode == TouchMode.drag || touchMode == TouchMode.zoom) {
                        settleImage();
                        touchMode = TouchMode.none;
                    } else if (touchDown) {
                        toggleRatioMode();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Sets an absolute position from the drag-start origin plus the total finger offset, instead
     * of adding per-event deltas.
     */
    private void panImage(PointF imageOrigin, PointF down, PointF move) {
        imageLayer.setX(imageOrigin.x + (move.x - down.x));
        imageLayer.setY(imageOrigin.y + (move.y - down.y));
        invalidate();
    }

    /**
     * The new scale is the start scale times the current finger distance over the starting
     * distance, read from the touchPoint and secondTouchPoint fields. Example: 200 to 300 units at
     * start scale 0.8 gives 1.2. The scale is tried briefly to measure the crop in source pixels,
     * then undone. A zoom-in that would leave the crop under MIN_CROP_SIZE on either side is
     * refused, while a scale not above the current one is always applied.
     */
    private void zoomImage(PointF newAnchor, PointF oldAnchor, PointF imageOrigin, PointF zoomCenter, PointF zoomPivot, float startScale) {
        deltaX = touchPoint.x - secondTouchPoint.x;
        deltaY = touchPoint.y - secondTouchPoint.y;
        currentDistance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        scaleRatio = currentDistance / zoomStartDistance;
        scaleRatio *= startScale;

        float oldScale = imageLayer.getScale();

        // 要判断一下是否缩放到太小
        imageLayer.setScale(scaleRatio);
        getCropRectPixels(tempRect);
        imageLayer.setScale(oldScale); // 设置回去

        if (!(scaleRatio > oldScale) || !(tempRect.width() < MIN_CROP_SIZE || tempRect.height() < MIN_CROP_SIZE)) {
            // Puts the pivot point back under zoomCenter. Example: pivot 0.25, scale 1.2, width
            // 1000 and centre x 360 give x = 360 − 300 = 60.
            imageLayer.setX(zoomCenter.x - zoomPivot.x * scaleRatio * imageLayer.getWidth());
            imageLayer.setY(zoomCenter.y - zoomPivot.y * scaleRatio * imageLayer.getHeight());
            imageLayer.setScale(scaleRatio);

            invalidate();
        }
    }

    /**
     * Finds the image's end state and animates to it over SETTLE_ANIM_DURATION. The target scale
     * is set briefly so the scaled sizes reflect it while the target position is computed, then
     * undone so the animation starts from what is on screen.
     */
    private void settleImage() {
        float imgX = imageLayer.getX();
        float imgY = imageLayer.getY();
        float imgScale = imageLayer.getScale();

        float targetX = imageLayer.getX();
        float targetY = imageLayer.getY();
        float targetScale = imageLayer.getScale();

        // 先进行缩放
        if (imageLayer.getScaledWidth() < cropRect.getWidth() || imageLayer.getScaledHeight() < cropRect.getHeight()) {
            // The wider side matches the frame's height and the narrower side its width, so the
            // image covers the frame on both axes. Example: a 2000 × 1000 image under a 560 × 420
            // frame gets scale 0.42, or 840 × 420.
            float imageRatio = imageLayer.getWidth() / imageLayer.getHeight();
            float cropRatio = cropRect.getWidth() / cropRect.getHeight();
            if (imageRatio > cropRatio) {
                targetScale = cropRect.getHeight() / imageLayer.getHeight();
            } else {
                targetScale = cropRect.getWidth() / imageLayer.getWidth();
            }
        }

        imageLayer.setScale(targetScale);

        // A left edge inside the frame snaps to the frame's left, otherwise a right edge inside
        // snaps to its right. Only one applies per axis, and that covers the frame when the image
        // is at least the frame's size.
        if (imageLayer.getX() > cropRect.getX()) {
            targetX = cropRect.getX();
        } else if (imageLayer.getX() + imageLayer.getScaledWidth() < cropRect.getX() + cropRect.getWidth()) {
            targetX = cropRect.getX() + cropRect.getWidth() - imageLayer.getScaledWidth();
        }

        if (imageLayer.getY() > cropRect.getY()) {
            targetY = cropRect.getY();
        } else if (imageLayer.getY() + imageLayer.getScaledHeight() < cropRect.getY() + cropRect.getHeight()) {
            targetY = cropRect.getY() + cropRect.getHeight() - imageLayer.getScaledHeight();
        }

        // 还原
        imageLayer.setScale(imgScale);

        // The evaluator carries its own start and target values, so the object value set here is
        // only a placeholder.
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(SETTLE_ANIM_DURATION);
        animator.setObjectValues(new float[]{0});
        animator.setEvaluator(new ImageStateEvaluator(this, imgX, targetX, imgY, targetY, imgScale, targetScale));
        animator.addUpdateListener(new ImageStateUpdateListener(this));
        animator.start();
    }

    /**
     * Converts view-relative screen pixels to logical units, the inverse of imageMatrix.
     */
    private void toLogicPoint(float screenX, float screenY, PointF result) {
        result.x = logicScale * screenX;
        result.y = logicScale * screenY;
    }
}

/*
 * Draws the crop rectangle as eight drag handles plus a grid of lines, and resizes it as handles
 * are dragged. All handles and lines are placed relative to the frame's own origin, and draw()
 * shifts the canvas by the frame position so they follow the frame. Touch input starts on a handle
 * on down, resizes the frame on each move while keeping it within the image and above size limits,
 * and on up asks the cropper to fit the crop rect and redraw. After every resize, layoutHandles()
 * rebuilds handle and line positions from the new size.
 */
package com.ellerio.story72h.view.freecropper.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.ellerio.story72h.view.freecropper.FreeCropper;
import com.ellerio.story72h.view.freecropper.shape.CropShape;

import java.util.ArrayList;

/**
 * The border and rule lines of crop frame.
 */
public class CropFrame extends CropShape {

    /**
     * Colour given to every handle and grid line this frame creates.
     */
    public static final int NO_COLOR = -1;
    public static final float HANDLE_SIZE = 45f;
    public static final float HANDLE_THICKNESS = 6f;
    /**
     * Smallest frame side a drag may produce, 45 * 3 = 135.
     */
    public static final float MIN_FRAME_SIZE = HANDLE_SIZE * 3;
    /**
     * Moves smaller than this on both axes since the last applied drag point are ignored, which
     * filters jitter.
     */
    private static final float MOVE_THRESHOLD = 3f;

    /**
     * Holds all eight handles (four corners, then four edge midpoints); list order decides which
     * handle wins a touch when bounds overlap.
     */
    private final ArrayList<EdgeHandle> corners = new ArrayList<>();
    /**
     * Grid lines, horizontal first and then vertical; layoutHandles() keeps the count at
     * gridDivisions * 2.
     */
    private final ArrayList<LineElement> edges = new ArrayList<>();
    /**
     * Handle grabbed on the last down; cleared on up.
     */
    private EdgeHandle activeHandle = null;
    /**
     * Last touch point that was applied as a drag, used to compute the next delta.
     */
    private float lastX;
    private float lastY;
    /**
     * Reused output rect for the cropper's pixel-size query, so drags do not allocate.
     */
    private final RectF tempRect = new RectF();
    /**
     * Number of lines per direction, outer border included; values under 2 are raised to 2 at
     * layout.
     */
    private int gridDivisions = 4;
    private final Matrix translateMatrix = new Matrix();

    public CropFrame(FreeCropper freeCropper) {
        super(freeCropper);
        // Default size 180 x 360.
        this.setSize(240 * 0.75f, 480 * 0.75f);
        this.createHandles();
    }

    public CropFrame(FreeCropper freeCropper, float x, float y, float width, float height) {
        super(freeCropper);
        this.setPosition(x, y);
        this.setSize(width, height);
        this.createHandles();
    }

    /**
     * Creates the handles at (0,0), each flagged with the edges it moves, then places them with
     * layoutHandles(); the edge-only handles are what get centred on their side.
     */
    private void createHandles() {
        // Create handle for top-left corner.
        EdgeHandle handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_TOP | EdgeHandle.EDGE_LEFT, NO_COLOR);
        this.corners.add(handle);

        // Create handle for bottom-left corner.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_BOTTOM | EdgeHandle.EDGE_LEFT, NO_COLOR);
        this.corners.add(handle);

        // Create handle for top-right corner.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_TOP | EdgeHandle.EDGE_RIGHT, NO_COLOR);
        this.corners.add(handle);

        // Create handle for bottom-right corner.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_BOTTOM | EdgeHandle.EDGE_RIGHT, NO_COLOR);
        this.corners.add(handle);

        // Create handle for top edge.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_TOP, NO_COLOR);
        this.corners.add(handle);

        // Create handle for bottom edge.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_BOTTOM, NO_COLOR);
        this.corners.add(handle);

        // Create handle for left edge.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_LEFT, NO_COLOR);
        this.corners.add(handle);

        // Create handle for right edge.
        handle = new EdgeHandle(this.getCropper(), 0, 0, HANDLE_SIZE, HANDLE_SIZE, HANDLE_THICKNESS,
                EdgeHandle.EDGE_RIGHT, NO_COLOR);
        this.corners.add(handle);

        this.layoutHandles();
    }

    /**
     * Places handles and grid lines in frame-local coordinates. Example for 180 x 360 with 45 px
     * handles: bottom-right goes to (135, 315) and the top edge handle to (67.5, 0). With 4
     * divisions, horizontal lines sit at y 0, 120, 240, 360 and vertical lines at x 0, 60, 120,
     * 180.
     */
    public void layoutHandles() {
        // A zero size would leave nothing to lay out, so the method returns early.
        if (this.getWidth() == 0 || this.getHeight() == 0) {
            return;
        }

        for (EdgeHandle handle : this.corners) {
            int edges = handle.getEdges();
            // TOP is checked before BOTTOM and LEFT before RIGHT, so a handle is pinned to a
            // single side on each axis. A handle with neither flag on an axis is centred on that
            // axis.
            if ((edges & EdgeHandle.EDGE_TOP) != 0) {
                handle.setY(0);
            } else if ((edges & EdgeHandle.EDGE_BOTTOM) != 0) {
                handle.setY(this.getHeight() - handle.getHeight());
            } else {
                handle.setY(this.getHeight() / 2 - handle.getHeight() / 2);
            }

            if ((edges & EdgeHandle.EDGE_LEFT) != 0) {
                handle.setX(0);
            } else if ((edges & EdgeHandle.EDGE_RIGHT) != 0) {
                handle.setX(this.getWidth() - handle.getWidth());
            } else {
                handle.setX(this.getWidth() / 2 - handle.getWidth() / 2);
            }
        }

        // Dividing by gridDivisions - 1 below needs at least 2, or it divides by zero.
        if (this.gridDivisions < 2) {
            this.gridDivisions = 2;
        }
        // Surplus lines are removed from the front of the list and missing ones are appended, so
        // the line count matches the division count.
        if (this.edges.size() > this.gridDivisions * 2) {
            int max = this.edges.size() - this.gridDivisions * 2;
            for (int i = 0; i < max; i++) {
                this.edges.remove(0);
            }
        } else if (this.edges.size() < this.gridDivisions * 2) {
            int min = this.gridDivisions * 2 - this.edges.size();
            for (int i = 0; i < min; i++) {
                LineElement lineElement = new LineElement(this.getCropper());
                lineElement.setColor(NO_COLOR);
                this.edges.add(lineElement);
            }
        }

        int lineIndex = 0;
        float yInc = this.getHeight() / (this.gridDivisions - 1);
        for (int y = 0; y < this.gridDivisions; y++) {
            LineElement elem = this.edges.get(lineIndex++);
            elem.setPosition(0, y * yInc);
            elem.setEnd(this.getWidth(), y * yInc);
        }
        float xInc = this.getWidth() / (this.gridDivisions - 1);
        for (int x = 0; x < this.gridDivisions; x++) {
            LineElement elem = this.edges.get(lineIndex++);
            elem.setPosition(x * xInc, 0);
            elem.setEnd(x * xInc, this.getHeight());
        }
    }

    /**
     * Translating by the frame position turns the frame-local handle and line coordinates into
     * canvas coordinates; save/restore keeps the translation from leaking into later drawing.
     */
    @Override
    public void draw(Canvas canvas) {
        if (this.isVisible()) {
            canvas.save();

            this.translateMatrix.setTranslate(this.getX(), this.getY());
            canvas.concat(this.translateMatrix);
            for (EdgeHandle handle : this.corners) {
                handle.draw(canvas);
            }
            for (LineElement line : this.edges) {
                line.draw(canvas);
            }

            canvas.restore();
        }
    }

    /**
     * Returns true when the touch is consumed. A down that hits no handle breaks out of the switch
     * and returns false.
     */
    public boolean onTouch(float x, float y, TouchAction action) {
        switch (action) {
            case down:
                for (EdgeHandle handle : this.corners) {
                    // The first handle in list order whose extended bounds contain the point is
                    // chosen, so corners beat edge handles where they overlap.
                    if (handle.getBounds().contains(x, y)) {
                        this.activeHandle = handle;
                        this.lastX = x;
                        this.lastY = y;
                        return true;
                    }
                }
                break;
            case move:
                // lastX/lastY are only updated by dragHandle, so small moves add up until one
                // passes the threshold.
                if (Math.abs(x - this.lastX) < MOVE_THRESHOLD && Math.abs(y - this.lastY) < MOVE_THRESHOLD) {
                    return true;
                }
                this.dragHandle(x, y);
                return true;
            case up:
                // On release the cropper refits the crop rect and redraws before the handle is
                // dropped.
                this.getCropper().fitCropRect(true);
                this.getCropper().invalidate();
                this.activeHandle = null;
                return true;
        }

        return false;
    }

    /**
     * Applies the delta from the last applied point to the sides flagged on the active handle. A
     * step is skipped if it would take the frame under MIN_FRAME_SIZE, and reverted if the cropper
     * then reports a crop under 50 px on that axis. Top/left moves are clamped to the image's
     * origin, and bottom/right growth to the image's scaled far edge.
     */
    private void dragHandle(float x, float y) {
        float oldSize;

        // Vertical drag.
        float deltaY = y - this.lastY;
        if ((this.activeHandle.getEdges() & EdgeHandle.EDGE_TOP) != 0) {
            // The size check uses the raw delta, before any clamping to the image.
            if (this.getHeight() - deltaY >= MIN_FRAME_SIZE) {
                float yBefore = this.getY();
                oldSize = this.getHeight();
                // Moving the top edge moves y and changes height by the opposite amount, so the
                // bottom stays fixed. Example: y 10, height 300, delta -30 gives y -20, clamped to
                // image y 0, so height = 300 - (0 - 10) = 310.
                this.setY(yBefore + deltaY);
                if (this.getY() < this.getCropper().getImageEntity().getY()) {
                    this.setY(this.getCropper().getImageEntity().getY());
                }
                this.setHeight(oldSize - (this.getY() - yBefore));

                // The pixel check runs only when shrinking and restores both y and height
                // together.
                if (oldSize > this.getHeight()) {
                    // The crop rect is shrinking, so check for less than the absolute minimum
                    this.getCropper().getCropRectPixels(this.tempRect);
                    if (this.tempRect.height() < 50) {
                        this.setY(yBefore);
                        this.setHeight(oldSize);
                    }
                }
            }
        } else if ((this.activeHandle.getEdges() & EdgeHandle.EDGE_BOTTOM) != 0) {
            if (this.getHeight() + deltaY >= MIN_FRAME_SIZE) {
                oldSize = this.getHeight();
                this.setHeight(this.getHeight() + deltaY);

                if (oldSize > this.getHeight()) {
                    // The crop rect is shrinking, so check for less than the absolute minimum
                    this.getCropper().getCropRectPixels(this.tempRect);
                    if (this.tempRect.height() < 50) {
                        this.setHeight(oldSize);
                    }
                }

                // Clamped so the bottom cannot pass the image's scaled bottom edge.
                if (this.getY() + this.getHeight() > this.getCropper().getImageEntity().getY() + this.getCropper()
                        .getImageEntity().getScaledHeight()) {
                    this.setHeight(
                            this.getCropper().getImageEntity().getY() + this.getCropper().getImageEntity()
                                    .getScaledHeight() - this.getY());
                }
            }
        }

        // Horizontal drag.
        float deltaX = x - this.lastX;
        if ((this.activeHandle.getEdges() & EdgeHandle.EDGE_LEFT) != 0) {
            // Mirrors the top-edge logic on the x axis: the right side stays fixed while x and
            // width change together.
            if (this.getWidth() - deltaX >= MIN_FRAME_SIZE) {
                float xBefore = this.getX();
                oldSize = this.getWidth();
                this.setX(xBefore + deltaX);
                if (this.getX() < this.getCropper().getImageEntity().getX()) {
                    this.setX(this.getCropper().getImageEntity().getX());
                }
                this.setWidth(oldSize - (this.getX() - xBefore));

                if (oldSize > this.getWidth()) {
                    // The crop rect is shrinking, so check for less than the absolute minimum
                    this.getCropper().getCropRectPixels(this.tempRect);
                    if (this.tempRect.width() < 50) {
                        this.setX(xBefore);
                        this.setWidth(oldSize);
                    }
                }
            }
        } else if ((this.activeHandle.getEdges() & EdgeHandle.EDGE_RIGHT) != 0) {
            if (this.getWidth() + deltaX >= MIN_FRAME_SIZE) {
                oldSize = this.getWidth();
                this.setWidth(this.getWidth() + deltaX);
                if (oldSize > this.getWidth()) {
                    // The crop rect is shrinking, so check for less than the absolute minimum
                    this.getCropper().getCropRectPixels(this.tempRect);
                    if (this.tempRect.width() < 50) {
                        this.setWidth(oldSize);
                    }
                }

                // Clamped so the right side cannot pass the image's scaled right edge.
                if (this.getX() + this.getWidth() > this.getCropper().getImageEntity().getX() + this.getCropper()
                        .getImageEntity().getScaledWidth()) {
                    this.setWidth(this.getCropper().getImageEntity().getX() + this.getCropper().getImageEntity()
                            .getScaledWidth() - this.getX());
                }
            }
        }

        // Handles and grid must be re-laid out after any size change, or they keep the old
        // geometry.
        this.layoutHandles();
        this.getCropper().invalidate();

        // The point is stored even if every step was rejected, so the next delta starts from here.
        this.lastX = x;
        this.lastY = y;
    }

    public int getGridDivisions() {
        return this.gridDivisions;
    }

    /**
     * Takes effect on the next layoutHandles() call.
     */
    public void setGridDivisions(int gridDivisions) {
        this.gridDivisions = gridDivisions;
    }
}

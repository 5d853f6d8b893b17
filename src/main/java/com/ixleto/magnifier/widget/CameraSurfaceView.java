/*
 * Draws the camera picture itself instead of letting the camera render it. onResume opens the
 * shared camera from CameraHolder, points the preview at an off-screen texture and registers this
 * view as the preview callback. Each frame is kept, decoded from NV21 into an ARGB array, passed
 * through EffectFilter, and copied into a reused bitmap that onDraw scales to the view. setEffect
 * renders the last kept frame again, so a style change shows without waiting for the camera.
 * onPause undoes onResume, and release also drops the frame data.
 */
package com.ixleto.magnifier.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import camera.CameraHolder;
import filter.EffectFilter;

import java.io.IOException;

/**
 * The live magnifier picture. Each NV21 preview frame is turned into pixels, passed through the
 * chosen style and drawn onto this view.
 */
public class CameraSurfaceView extends View implements Camera.PreviewCallback {

    private EffectFilter.EffectType effectType = EffectFilter.EffectType.ToneCurve;
    /**
     * Index into EffectFilter's styles. EffectFilter leaves colours unchanged for 0 and for any
     * index out of range.
     */
    private int style = 0;
    private SurfaceTexture previewTexture;
    /**
     * The latest preview buffer, kept so that render() can run again when the style changes.
     */
    private byte[] lastFrame;
    private int frameWidth, frameHeight;
    private int[] pixels;
    private Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect target = new Rect();

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Opens the camera chosen in CameraHolder and starts its preview; the frames arrive in
     * onPreviewFrame.
     */
    public void onResume() {
        Camera camera = CameraHolder.getInstance().open();
        try {
            // The camera needs a target to preview into; the frames are drawn by this view.
            previewTexture = new SurfaceTexture(0);
            camera.setPreviewTexture(previewTexture);
        } catch (IOException e) {
            // A failed texture hookup is only logged; the callback is still set and the preview is
            // still started.
            Log.w("CameraSurfaceView", e);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void onPause() {
        Camera camera = CameraHolder.getInstance().getCamera();
        if (camera != null) {
            // The callback is removed before the preview stops, so no frame reaches this view once
            // the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
        // release() runs even when no camera was open; CameraHolder.release() does nothing in that
        // case.
        CameraHolder.getInstance().release();
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    public void release() {
        // Besides stopping the camera, release() drops the kept frame and recycles the bitmap, so
        // render() does nothing until a new frame arrives.
        onPause();
        lastFrame = null;
        if (frame != null) {
            frame.recycle();
            frame = null;
        }
    }

    /**
     * The style applies at once, to the picture on screen as well as to the frames that follow.
     */
    public void setEffect(EffectFilter.EffectType type, int style) {
        this.effectType = type;
        this.style = style;
        render();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) {
            return;
        }
        // The preview size is looked up only when the buffer length no longer fits the known size.
        // NV21 takes width*height*3/2 bytes, so a 4x2 frame is 12 bytes. On the first frame both
        // sizes are 0, and any non-empty buffer triggers the lookup.
        if (data.length != frameWidth * frameHeight * 3 / 2) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
        }
        lastFrame = data;
        render();
    }

    private void render() {
        if (lastFrame == null) {
            return;
        }
        // The pixel array and the bitmap are reallocated only when the frame size changes, so
        // frames of the same size reuse them.
        if (frame == null || frame.getWidth() != frameWidth || frame.getHeight() != frameHeight) {
            pixels = new int[frameWidth * frameHeight];
            frame = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        }
        decodeNV21(lastFrame, frameWidth, frameHeight, pixels);
        EffectFilter.apply(effectType, style, pixels);
        frame.setPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight);
        invalidate();
    }

    /**
     * NV21: a full-size Y plane, then one V,U pair for each 2x2 block of pixels.
     */
    private static void decodeNV21(byte[] data, int width, int height, int[] out) {
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            // Each chroma row serves two image rows, so the one for row y starts after the Y
            // plane, at frameSize + (y/2)*width.
            int uv = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = (data[y * width + x] & 0xff) - 16;
                // x & ~1 picks the pair shared by pixels x and x+1. V is the first byte of the
                // pair and U the second.
                int v = (data[uv + (x & ~1)] & 0xff) - 128;
                int u = (data[uv + (x & ~1) + 1] & 0xff) - 128;
                // Fixed-point BT.601 conversion scaled by 1024, with luma below 16 clamped to 0.
                // Example: Y 126 and U = V = 128 give luma 110, c = 131120, and each channel is
                // 131120 >> 10 = 128, so the pixel is opaque mid grey.
                int c = 1192 * Math.max(luma, 0);
                int r = clamp((c + 1634 * v) >> 10);
                int g = clamp((c - 833 * v - 400 * u) >> 10);
                int b = clamp((c + 2066 * u) >> 10);
                // Alpha is always set to opaque.
                out[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) {
            return;
        }
        canvas.save();
        // A landscape frame on a portrait view is turned upright, as the back camera sees it.
        if (getHeight() > getWidth() && frameWidth > frameHeight) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
            // After the 90-degree turn the canvas axes are swapped, so the target takes the view's
            // height as its width and the view's width as its height.
            target.set(0, 0, getHeight(), getWidth());
        } else {
            target.set(0, 0, getWidth(), getHeight());
        }
        // A null source rect draws the whole frame, stretched to fill the target without keeping
        // its aspect ratio.
        canvas.drawBitmap(frame, null, target, paint);
        canvas.restore();
    }
}

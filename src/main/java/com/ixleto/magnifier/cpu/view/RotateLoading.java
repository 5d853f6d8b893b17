/*
 * Draws a 270-degree arc that advances 10 degrees every frame while running. start() shows the
 * view and kicks off the redraw loop; stop() ends the loop.
 */
package com.ixleto.magnifier.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixleto.magnifier.R;

/**
 * A turning arc shown while a page loads.
 */
public class RotateLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean running = false;
    private int angle = 0;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.tab_indicator));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void start() {
        running = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once stopped, nothing is drawn and no new frame is scheduled, and that ends the loop.
        if (!running) {
            return;
        }
        // The 6-pixel inset leaves room for the 6-pixel stroke, which is drawn centred on the
        // arc's edge, so it is not clipped at the view's border.
        arc.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(arc, angle, 270, false, paint);
        angle = (angle + 10) % 360;
        // Asking for another draw about 16 ms later keeps the loop going. At 10 degrees a step,
        // one full turn takes 36 frames.
        postInvalidateDelayed(16);
    }
}

/*
 * Draws a progress bar as a single filled rectangle in a tint colour, sized to the last value
 * passed to setProgress and not drawn once that value reaches 100.
 */
package com.ixleto.magnifier.cpu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WebProgressView extends ProgressBar {

    private Paint paint;
    private int progress = 10;

    public WebProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int tintColor = getResources().getColor(2130968700);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(tintColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress < 100) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // The bar covers at least 10 percent of the width: progress 5 on a 1000-pixel view
            // draws to x=100, and progress 50 draws to x=500.
            int right = width * Math.max(progress, 10) / 100;
            canvas.drawRect(0, 0, right, height, paint);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setTintColor(int tintColor) {
        paint.setColor(tintColor);
    }
}

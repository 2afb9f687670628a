// Stand-in for the snowfall library's SnowfallView: white flakes falling down the view; stopFalling() stops new flakes from falling.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    public Snowflake[] snowflakes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public SnowfallView(Context context) {
        this(context, null);
    }

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        snowflakes = new Snowflake[100];
        for (int index = 0; index < snowflakes.length; index++) {
            snowflakes[index] = new Snowflake();
            snowflakes[index].reset(random, w, h, false);
        }
    }

    public void stopFalling() {
        if (snowflakes != null) {
            for (Snowflake snowflake : snowflakes) {
                snowflake.shouldRecycleFalling = false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (snowflakes == null || getVisibility() != VISIBLE) {
            return;
        }
        boolean falling = false;
        for (Snowflake snowflake : snowflakes) {
            snowflake.y += snowflake.speed;
            if (snowflake.y > getHeight()) {
                if (!snowflake.shouldRecycleFalling) {
                    continue;
                }
                snowflake.reset(random, getWidth(), getHeight(), true);
            }
            falling = true;
            canvas.drawCircle(snowflake.x, snowflake.y, snowflake.size, paint);
        }
        if (falling) {
            postInvalidateOnAnimation();
        }
    }
}

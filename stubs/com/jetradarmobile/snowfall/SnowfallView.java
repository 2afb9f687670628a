// Stand-in for the snowfall library's SnowfallView: white flakes falling down the view; a() stops new flakes from falling.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import xd.c_2;

public class SnowfallView extends View {

    public c_2[] o;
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
        o = new c_2[100];
        for (int index = 0; index < o.length; index++) {
            o[index] = new c_2();
            o[index].reset(random, w, h, false);
        }
    }

    public void a() {
        if (o != null) {
            for (c_2 snowflake : o) {
                snowflake.i = false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (o == null || getVisibility() != VISIBLE) {
            return;
        }
        boolean falling = false;
        for (c_2 snowflake : o) {
            snowflake.y += snowflake.speed;
            if (snowflake.y > getHeight()) {
                if (!snowflake.i) {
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

// Stand-in for the snowfall library's Snowflake, only the members this app calls plus its position.
package com.jetradarmobile.snowfall;

import java.util.Random;

public class Snowflake {

    public boolean shouldRecycleFalling = true;
    public float x;
    public float y;
    public float speed;
    public float size;

    public void reset(Random random, int width, int height, boolean top) {
        x = random.nextInt(Math.max(width, 1));
        y = top ? 0 : random.nextInt(Math.max(height, 1));
        speed = 2 + random.nextInt(6);
        size = 2 + random.nextInt(6);
    }
}

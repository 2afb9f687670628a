// Stand-in for the snowfall library's Snowflake (R8 name), only the members this app calls plus its position.
package xd;

import java.util.Random;

public class c_2 {

    public boolean i = true;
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

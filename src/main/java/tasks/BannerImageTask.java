package tasks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * Tints the shadow view over a banner with the banner image's average colour.
 */
public final class BannerImageTask extends AsyncTask<String, Void, Integer> {

    public final View shadowView;

    public BannerImageTask(View shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    protected Integer doInBackground(String... urls) {
        try {
            // Scaling to 1×1 leaves one pixel for the whole image. get() blocks, and Picasso
            // refuses it on the main thread, so it runs here.
            Bitmap bitmap = Picasso.get().load(urls[0]).resize(1, 1).get();
            return bitmap == null ? null : bitmap.getPixel(0, 0);
        } catch (Exception e) {
            // Any load failure means no tint is applied.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer color) {
        // Without a colour the shadow keeps its current background.
        if (color == null || shadowView == null) {
            return;
        }
        // Alpha 200 of 255 is about 78% opaque. For example, pixel 0xFF336699 gives 0xC8336699 at
        // the bottom, fading to transparent at the top.
        int edge = Color.argb(200, Color.red(color), Color.green(color), Color.blue(color));
        shadowView.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{edge, Color.TRANSPARENT}));
    }
}

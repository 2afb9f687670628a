package app.callback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import lantevik.voxradio.activity.DriveModeActivity;

/**
 * Artwork targets of DriveModeActivity: 0 shows the artwork, 1 tints the screen with the
 * artwork's average colour.
 */
public final class ImageTarget implements Target {

    public final DriveModeActivity activity;
    public final int kind;

    public ImageTarget(DriveModeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (kind == 0) {
            activity.driveModeImage.setImageBitmap(bitmap);
        } else {
            // Kind 1 never shows the image; it only sets the window background.
            activity.getWindow().getDecorView().setBackgroundColor(averageColor(bitmap));
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Only kind 0 reacts; a failed tint load keeps the old background.
        if (kind == 0 && errorDrawable != null) {
            activity.driveModeImage.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        if (kind == 0 && placeHolderDrawable != null) {
            activity.driveModeImage.setImageDrawable(placeHolderDrawable);
        }
    }

    /**
     * Samples every 4th pixel in each direction, about 1/16 of them; a 100×100 bitmap gives 25×25
     * = 625 samples. Alpha is ignored.
     */
    private static int averageColor(Bitmap bitmap) {
        // Long sums: a 16000×16000 bitmap gives 16 million samples, up to about 4.1 billion per
        // channel, which is past int.
        long red = 0, green = 0, blue = 0;
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                int pixel = bitmap.getPixel(x, y);
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        // A bitmap with zero width or height gives no samples; black avoids a divide by zero.
        if (count == 0) {
            return Color.BLACK;
        }
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }
}

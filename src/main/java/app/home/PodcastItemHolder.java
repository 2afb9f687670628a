/*
 * Keeps the image and name views of one podcast tile, found once by id so HomeItemsAdapter can set
 * the name and load the image on each bind.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.view.RoundedImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

public final class PodcastItemHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView imageView;
    public final TextView nameView;

    public PodcastItemHolder(@NonNull View itemView) {
        super(itemView);

        imageView = (RoundedImageView) itemView.findViewById(R.id.iv_cat);
        nameView = (TextView) itemView.findViewById(R.id.tv_cat);
    }
}

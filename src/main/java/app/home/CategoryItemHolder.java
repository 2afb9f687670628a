/*
 * Keeps the image and name views of one category tile, found once by id when the holder is built,
 * so each bind in HomeItemsAdapter can set them directly.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.view.RoundedImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

public final class CategoryItemHolder extends RecyclerView.ViewHolder {

    public final RoundedImageView imageView;
    public final TextView nameView;

    public CategoryItemHolder(@NonNull View itemView) {
        super(itemView);

        imageView = (RoundedImageView) itemView.findViewById(R.id.iv_cat);
        nameView = (TextView) itemView.findViewById(R.id.tv_cat);
    }
}

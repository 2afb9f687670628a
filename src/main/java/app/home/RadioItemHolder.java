/*
 * Keeps the logo, name, category, option icon and row layout views of one radio row, each found
 * once by id when the holder is built. Binding code can then set them directly on every bind
 * without looking them up again.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.view.RoundedImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

public final class RadioItemHolder extends RecyclerView.ViewHolder {

    public final RoundedImageView logoView;
    public final TextView nameView;
    public final TextView categoryView;
    public final ImageView optionView;
    public final RelativeLayout rowLayout;

    public RadioItemHolder(@NonNull View itemView) {
        super(itemView);
        this.logoView = itemView.findViewById(R.id.iv_radio);
        this.nameView = itemView.findViewById(R.id.tv_radio_name);
        this.categoryView = itemView.findViewById(R.id.tv_radio_cat);
        this.optionView = itemView.findViewById(R.id.iv_list_option);
        this.rowLayout = itemView.findViewById(R.id.rl_radio_home);
    }
}

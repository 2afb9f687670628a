/*
 * Holds one home category row: a title, a view-all layout and a horizontal RecyclerView, all
 * looked up once when the holder is made.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

public final class HomeCategoryHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final LinearLayout viewAllLayout;


    public HomeCategoryHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv_home_cat);
        titleView = itemView.findViewById(R.id.tv_home_title);
        viewAllLayout = itemView.findViewById(R.id.ll_home_view_all);
        Context context = adapter.context;
        // The layout manager takes its Context from the owning HomeAdapter; the row scrolls left
        // to right, not reversed, with the default item animations.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }
}

/*
 * Keeps the title, the view-all link and the nested list of the home section that shows countries,
 * all found once by id. The constructor sets the nested list to scroll horizontally in normal
 * order with default change animations. HomeAdapter fills these views on each bind.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

public final class CountriesSectionHolder extends RecyclerView.ViewHolder {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final LinearLayout viewAllView;

    public CountriesSectionHolder(HomeAdapter homeAdapter, @NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv_home_cat);
        titleView = itemView.findViewById(R.id.tv_home_title);
        viewAllView = itemView.findViewById(R.id.ll_home_view_all);

        recyclerView.setLayoutManager(new LinearLayoutManager(homeAdapter.context, RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }
}

/*
 * Looks up the home banner pager in the item view and sets its padding and page margin;
 * bannerAdapter is not set here.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;
import com.tiagosantos.enchantedviewpager.EnchantedViewPager;

public final class HomeBannerHolder extends RecyclerView.ViewHolder {

    public final EnchantedViewPager viewPager;


    public HomeBannerAdapter bannerAdapter;

    public HomeBannerHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewPager_home);
        viewPager.d0 = true;
        int margin = viewPager.getResources().getDimensionPixelSize(R.dimen.enchanted_view_pager_margin);
        // With clipToPadding off, the pager draws pages into this side padding, and the -5 page
        // margin makes adjacent pages overlap by 5 pixels.
        viewPager.setPadding(margin, 0, margin, 0);
        viewPager.setClipToPadding(false);
        viewPager.e0 = true;
        viewPager.setPageMargin(-5);
    }
}

/*
 * Supplies ViewPager pages from a list of BannerItem objects: each page is inflated on demand,
 * filled with the banner's name, description and image, and given a click listener built with its
 * position. The inflated view is itself the page key, so instantiateItem returns it,
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dc.radio.R;

import java.util.ArrayList;
import java.util.List;

import adapters.AdapterClickListener;
import items.BannerItem;
import tasks.BannerImageTask;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import utils.ApiClient;

public final class HomeBannerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Both fields hold the one list passed to the constructor, so a change made through either is
     * seen through the other.
     */
    public final List<BannerItem> items;
    public final List<BannerItem> banners;
    public final LayoutInflater inflater;
    public final Context context;
    public final ApiClient imageLoader;

    public HomeBannerAdapter(Context context, ArrayList<BannerItem> items) {
        this.items = items;
        this.banners = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The handler gets kind 0 with this adapter as host, the form whose onClick reads context
        // and banners from here.
        this.imageLoader = new ApiClient(context, new ResultHandler(this, 0));
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_home_banner, container, false);
        TextView tv = view.findViewById(R.id.tv_home_banner);
        TextView tv2 = view.findViewById(R.id.tv_home_banner_desc);
        ImageView iv = view.findViewById(R.id.iv_home_banner);
        View view_shadow = view.findViewById(R.id.view_home_banner);

        tv.setText(banners.get(position).name);
        tv2.setText(banners.get(position).description);
        // Picasso shows the placeholder drawable until the image at imageUrl arrives; no
        // completion callback is passed.
        RequestCreator imageRequest = Picasso.get().load(banners.get(position).imageUrl);
        imageRequest.placeholder(R.drawable.material_design_default);
        imageRequest.into(iv, null);

        new BannerImageTask(view_shadow).execute(banners.get(position).imageUrl);

        view.setOnClickListener(new AdapterClickListener(position, 3, this));

        // Position 2, for example, gives the tag ENCHANTED_VIEWPAGER_POSITION2; any lookup of a
        // page by tag has to build the same string.
        view.setTag("ENCHANTED_VIEWPAGER_POSITION" + position);

        container.addView(view);

        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning -2 (POSITION_NONE) makes the pager treat every page as gone after
     * notifyDataSetChanged, so all pages are rebuilt from banners.
     */
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

}

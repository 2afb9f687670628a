/*
 * Drives the home screen's vertical list, where each entry is a HomeSection whose type string
 * picks a row layout and holder. getItemViewType turns the type into a number, onCreateViewHolder
 * inflates the matching layout and wraps it in a holder, and onBindViewHolder sets the section
 * title and builds a nested adapter over the section's categories, countries, podcasts, radios or
 * sliders. Taps inside a nested list and on view-all links go to listener objects that receive
 * this adapter and the holder. The trending, latest and recent row adapters are kept in fields so
 * other code can reach the ones bound last.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dc.radio.R;

import java.util.List;

import event.StateChangeListener;
import adapter.LoadingHolder;
import items.HomeSection;
import listeners.ItemTouchListener;
import utils.ApiClient;

public final class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Each of these is replaced on every bind of its section, so it points to the adapter of the
     * last bound holder of that type, or is null before the first bind.
     */
    public HomeRowAdapter latestAdapter;
    public HomeRowAdapter trendingAdapter;
    public CategoryRowAdapter recentAdapter;
    public int currentPosition = 0;

    public final Context context;
    /**
     * Expected to hold only HomeSection objects, since getItemViewType and every bind branch cast
     * its entries to that class.
     */
    public final List items;
    public final ApiClient loginManager;

    public HomeAdapter(androidx.fragment.app.FragmentActivity activity, List items) {
        super();
        // The listener is built with this adapter and the code 16, then handed to the ApiClient,
        // which is built with the activity as its context.
        StateChangeListener listener = new StateChangeListener(this, 16);
        this.context = activity;
        this.items = items;
        this.loginManager = new ApiClient(activity, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // A type string with no matching case maps to 0, which onCreateViewHolder turns into a
        // progress-bar row; for example "podcasts" gives 4 and "unknown" gives 0.
        return switch (((HomeSection) items.get(position)).type) {
            case "slider" -> 1;
            case "category" -> 2;
            case "countries" -> 3;
            case "podcasts" -> 4;
            case "radio" -> 5;
            case "recent" -> 6;
            case "trending" -> 7;
            case "latest" -> 8;
            default -> 0;
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_banner, parent, false);
            return new HomeBannerHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new HomeCategoryHolder(this, view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new CountriesSectionHolder(this, view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new PodcastsSectionHolder(this, view);
        } else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new RecentSectionHolder(this, view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new RadioSectionHolder(this, view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new TrendingSectionHolder(this, view);
        } else if (viewType == 8) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_ui_categories, parent, false);
            return new LatestSectionHolder(this, view);
        } else {
            // Every view type without a branch, including 0, becomes a progress-bar row.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progressbar, parent, false);
            return new LoadingHolder(view, 7);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch reads its section through getAdapterPosition(), the holder's current
        // position, not through the position argument.
        if (holder instanceof HomeBannerHolder) {
            HomeBannerHolder holder2 = (HomeBannerHolder) holder;
            // The banner adapter is made once per holder; later binds of the same holder keep the
            // sliders it was first given.
            if (holder2.bannerAdapter == null) {
                holder2.viewPager.setFocusable(false);
                holder2.bannerAdapter = new HomeBannerAdapter(context, ((HomeSection) items.get(holder.getAdapterPosition())).sliders);
                holder2.viewPager.setAdapter(holder2.bannerAdapter);
                // With more than two pages the pager opens on page 1; with two or fewer it stays
                // on page 0.
                if (holder2.bannerAdapter.getCount() > 2)
                    holder2.viewPager.setCurrentItem(1);
            }
        } else if (holder instanceof HomeCategoryHolder) {
            ((HomeCategoryHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // A new nested adapter is built on every bind; the 0 makes it inflate category tiles.
            HomeItemsAdapter adapter = new HomeItemsAdapter(((HomeSection) items.get(holder.getAdapterPosition())).categories,0);
            // A holder gets its touch listener on its first bind only; the listener reads the
            // holder's position when tapped, so it stays right when the holder is bound again.
            if (((HomeCategoryHolder) holder).recyclerView.getAdapter() == null)
                ((HomeCategoryHolder) holder).recyclerView.addOnItemTouchListener(new ItemTouchListener(context, new HomeSectionListener(this, holder, 0)));
            ((HomeCategoryHolder) holder).recyclerView.setAdapter(adapter);

            // The view-all listener is set again on every bind, and each section type passes its
            // own number to it, 0 to 3 in these branches.
            HomeItemClickListener viewAllListener = new HomeItemClickListener(this, holder, 0);
            ((HomeCategoryHolder) holder).viewAllLayout.setOnClickListener(viewAllListener);
        } else if (holder instanceof CountriesSectionHolder) {
            ((CountriesSectionHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // Same steps as the category branch, with 1 selecting country tiles and 3 passed to
            // the section listener.
            HomeItemsAdapter adapter = new HomeItemsAdapter(((HomeSection) items.get(holder.getAdapterPosition())).countries, 1);
            if (((CountriesSectionHolder) holder).recyclerView.getAdapter() == null)
                ((CountriesSectionHolder) holder).recyclerView.addOnItemTouchListener(new ItemTouchListener(context, new HomeSectionListener(this, holder, 3)));
            ((CountriesSectionHolder) holder).recyclerView.setAdapter(adapter);

            HomeItemClickListener viewAllListener = new HomeItemClickListener(this, holder, 1);
            ((CountriesSectionHolder) holder).viewAllView.setOnClickListener(viewAllListener);
        } else if (holder instanceof PodcastsSectionHolder) {
            ((PodcastsSectionHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // Any number other than 0 or 1, here 2, makes HomeItemsAdapter show podcast tiles.
            HomeItemsAdapter adapter = new HomeItemsAdapter(((HomeSection) items.get(holder.getAdapterPosition())).podcasts, 2);
            if (((PodcastsSectionHolder) holder).recyclerView.getAdapter() == null)
                ((PodcastsSectionHolder) holder).recyclerView.addOnItemTouchListener(new ItemTouchListener(context, new HomeSectionListener(this, holder, 4)));
            ((PodcastsSectionHolder) holder).recyclerView.setAdapter(adapter);

            HomeItemClickListener viewAllListener = new HomeItemClickListener(this, holder, 2);
            ((PodcastsSectionHolder) holder).viewAllView.setOnClickListener(viewAllListener);
        } else if (holder instanceof RadioSectionHolder) {
            ((RadioSectionHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // Radio rows get the section listener through the row adapter itself rather than
            // through a touch listener, so no first-bind check is needed here.
            RadioRowAdapter adapter = new RadioRowAdapter(context, ((HomeSection) items.get(holder.getAdapterPosition())).radios, new HomeSectionListener(this, holder, 5));
            ((RadioSectionHolder) holder).recyclerView.setAdapter(adapter);

            HomeItemClickListener viewAllListener = new HomeItemClickListener(this, holder, 3);
            ((RadioSectionHolder) holder).viewAllView.setOnClickListener(viewAllListener);
        } else if (holder instanceof TrendingSectionHolder) {
            ((TrendingSectionHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // The adapter is kept in trendingAdapter, and its view-all link uses ViewAllListener
            // with 2, unlike the sections above.
            trendingAdapter = new HomeRowAdapter(context, ((HomeSection) items.get(holder.getAdapterPosition())).radios, true, new HomeSectionListener(this, holder, 6));
            ((TrendingSectionHolder) holder).recyclerView.setAdapter(trendingAdapter);
            ((TrendingSectionHolder) holder).viewAllView.setOnClickListener(new ViewAllListener(this, 2));
        } else if (holder instanceof LatestSectionHolder) {
            ((LatestSectionHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // Built like the trending adapter but with false instead of true; its view-all link
            // uses ViewAllListener with 0.
            latestAdapter = new HomeRowAdapter(context, ((HomeSection) items.get(holder.getAdapterPosition())).radios, false, new HomeSectionListener(this, holder, 1));
            ((LatestSectionHolder) holder).recyclerView.setAdapter(latestAdapter);
            ((LatestSectionHolder) holder).viewAllView.setOnClickListener(new ViewAllListener(this, 0));
        } else if (holder instanceof RecentSectionHolder) {
            ((RecentSectionHolder) holder).titleView.setText(((HomeSection) items.get(holder.getAdapterPosition())).title);
            // CategoryRowAdapter gets only the radio list; taps are handled by the touch listener
            // added below on the first bind, and view-all uses ViewAllListener with 1.
            recentAdapter = new CategoryRowAdapter(((HomeSection) items.get(holder.getAdapterPosition())).radios);
            if (((RecentSectionHolder) holder).recyclerView.getAdapter() == null)
                ((RecentSectionHolder) holder).recyclerView.addOnItemTouchListener(new ItemTouchListener(context, new HomeSectionListener(this, holder, 2)));
            ((RecentSectionHolder) holder).recyclerView.setAdapter(recentAdapter);
            ((RecentSectionHolder) holder).viewAllView.setOnClickListener(new ViewAllListener(this, 1));
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a section's id changes whenever sections move.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

package app.ui3;

import android.content.Intent;

import com.dc.radio.R;
import com.google.android.gms.ads.nativead.NativeAd;

import items.CategoryItem;
import lantevik.voxradio.activity.RadioByActivity;
import listeners.ItemActionListener;

// Callbacks for CategoryFragment: a category tile opens the radios of that category.
public final class CategoryAdListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final CategoryFragment fragment;

    public CategoryAdListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // A null entry opens nothing.
        CategoryItem category = (CategoryItem) fragment.categoryList.get(position);
        if (category != null) {
            Intent intent = new Intent(fragment.getActivity(), RadioByActivity.class);
            // type carries the localized categories label, not a fixed key.
            intent.putExtra("type", fragment.getString(R.string.categories));
            intent.putExtra("id", category.id);
            intent.putExtra("name", category.name);
            // requireActivity throws when the fragment is detached.
            fragment.requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}

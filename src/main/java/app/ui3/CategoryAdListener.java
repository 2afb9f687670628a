package app.ui3;

import android.content.Intent;

import com.dc.radio.R;
import com.google.android.gms.ads.nativead.NativeAd;

import items.CategoryItem;
import lantevik.voxradio.activity.RadioByActivity;
import listeners.ItemActionListener;

// Callbacks for CategoryFragment: a category tile opens the radios of that category.
public final class CategoryAdListener implements ItemActionListener, NativeAd.OnNativeAdLoadedListener {

    public final CategoryFragment f;

    public CategoryAdListener(CategoryFragment fragment) {
        this.f = fragment;
    }

    @Override
    public void onItemClick(int position) {
        CategoryItem category = (CategoryItem) f.categoryList.get(position);
        if (category != null) {
            Intent intent = new Intent(f.getActivity(), RadioByActivity.class);
            intent.putExtra("type", f.getString(R.string.categories));
            intent.putExtra("id", category.id);
            intent.putExtra("name", category.name);
            f.requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }
}

package adapter;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import listeners.ItemActionListener;

/**
 * Radio rows of a list screen; a null item is an ad slot and shows an empty row.
 */
public final class PageAdapter extends RadioListAdapter {

    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    public PageAdapter(Context context, ArrayList itemList, ItemActionListener listener) {
        super(context, itemList, listener);
    }

    /**
     * Replaces the kept ads rather than adding to them, then redraws every row; itemList is
     * unchanged.
     */
    public void addAdItems(ArrayList<NativeAd> ads) {
        nativeAds.clear();
        nativeAds.addAll(ads);
        notifyDataSetChanged();
    }
}

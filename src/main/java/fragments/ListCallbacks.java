package fragments;

import android.content.Intent;

import com.dc.radio.R;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ui3.CountriesFragment;
import items.CountryItem;
import lantevik.voxradio.activity.RadioByActivity;
import listeners.ItemActionListener;
import listeners.ResultListener;

/**
 * Callbacks for CountriesFragment: a tapped country opens its radios.
 */
public final class ListCallbacks implements ItemActionListener, ResultListener, NativeAd.OnNativeAdLoadedListener {

    public final CountriesFragment fragment;

    public ListCallbacks(CountriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // A plain item click only calls showInterAd with an empty type; the country screen opens
        // from onClick.
        fragment.api.showInterAd(position, "");
    }

    @Override
    public void onClick(int position, String type) {
        // The cast assumes every entry is a CountryItem; a null entry is skipped and nothing
        // opens.
        CountryItem country = (CountryItem) fragment.items.get(position);
        if (country != null) {
            Intent intent = new Intent(fragment.getActivity(), RadioByActivity.class);
            // The localized countries label becomes the type extra, which RadioByActivity sends in
            // its radio_by request.
            intent.putExtra("type", fragment.getString(R.string.countries));
            intent.putExtra("id", country.id);
            intent.putExtra("name", country.name);
            fragment.requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Loaded native ads are only appended here; the list is never trimmed in this class.
        fragment.nativeAds.add(nativeAd);
    }
}

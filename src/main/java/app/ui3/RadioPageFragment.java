package app.ui3;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import adapter.PageAdapter;
import utils.ApiClient;

/**
 * A page of radios in a PageAdapter with native ads: what LatestCallbacks (LatestFragment2,
 * LatestFragment) and MostPlayedCallbacks reach on their fragment.
 */
public class RadioPageFragment extends Fragment {
    public ApiClient api;
    public ArrayList items;
    public PageAdapter adapter;
    public AdLoader adLoader;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
}

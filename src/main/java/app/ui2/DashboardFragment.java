/*
 * Inflates the dashboard layout and, each time its view is created, commits a transaction on the
 * parent fragment manager that puts a new HomeFragment into the fragment_dash container, then sets
 * the host activity's action bar title to the home label.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dc.radio.R;

import java.util.Objects;

import lantevik.voxradio.activity.MainActivity;

public class DashboardFragment extends Fragment {

    public FragmentManager fragmentManager;

    // Creates the dashboard view and places the home fragment into it
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        setHasOptionsMenu(true);
        fragmentManager = getParentFragmentManager();

        HomeFragment fragment = new HomeFragment();
        // The title doubles as the fragment tag, the back-stack name and the action bar title.
        String fragmentTitle = getString(R.string.nav_home);

        FragmentManager fm = fragmentManager;
        FragmentTransaction transaction = fm.beginTransaction();
        // fragment open transition
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // The hide-and-add branch runs only when the home and search labels resolve to the same
        // string; otherwise the container's current fragment is replaced.
        if(fragmentTitle.equals(getString(R.string.search))){
            transaction.hide((Fragment) fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount()));
            transaction.add(R.id.fragment_dash, fragment, fragmentTitle);
            transaction.addToBackStack(fragmentTitle);
        } else {
            transaction.replace(R.id.fragment_dash, fragment, fragmentTitle);
        }

        transaction.commit();

        ActionBar ab = ((MainActivity) requireActivity()).getSupportActionBar();
        // Throws if the host activity has no support action bar.
        Objects.requireNonNull(ab).setTitle(fragmentTitle);
        return view;
    }
}

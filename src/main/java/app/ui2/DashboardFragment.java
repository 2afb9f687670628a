package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.t_2;

import com.dc.radio.R;

import java.util.Objects;

import lantevik.voxradio.activity.MainActivity;

/**
 * Hosts the home screen inside its own container, using a child fragment manager so the nested
 * fragment follows this fragment's lifecycle.
 */
public class DashboardFragment extends t_2 {

    public p0_2 fragmentManager;

    // Creates the dashboard view and places the home fragment into it
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        W();
        fragmentManager = t;

        HomeFragment fragment = new HomeFragment();
        String fragmentTitle = p(R.string.nav_home);

        p0_2 fm = fragmentManager;
        a_2 transaction = new a_2(fm);
        // fragment open transition
        transaction.f = 4097;

        // The title is always the home title here, so this branch runs only if the home and search
        // strings resolve to the same text.
        if(fragmentTitle.equals(p(R.string.search))){
            transaction.j((t_2) fragmentManager.F().get(fragmentManager.C()));
            transaction.f(R.id.fragment_dash, fragment, fragmentTitle, 1);
            transaction.c(fragmentTitle);
        } else {
            transaction.k(R.id.fragment_dash, fragment, fragmentTitle);
        }

        // Commits without allowing state loss, so committing after the host state is saved throws
        // rather than silently dropping the transaction.
        transaction.e(false);

        h.b_2 ab = ((MainActivity) R()).getSupportActionBar();
        // Throws if the activity has no support action bar.
        Objects.requireNonNull(ab).s(fragmentTitle);
        return view;
    }
}

/*
 * Shows a static screen, inflated from the used-libraries layout, with no view model or data
 * binding attached.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;

public class UsedLibsFragment extends ProjectBaseFragment {

    public static UsedLibsFragment newInstance() {
        return new UsedLibsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as the fragment API
        // expects.
        return inflater.inflate(R.layout.fragment_used_libs, container, false);
    }
}

// Stand-in for eu.inloop:androidviewmodel's ViewModelBaseFragment: one view model per fragment instance, view bound while the fragment has a view.
package eu.inloop.viewmodel.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;

public abstract class ViewModelBaseFragment<T extends IView, M extends AbstractViewModel<T>> extends Fragment {
    private M mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new model is built for each fragment instance, so a rotation loses it; the library
        // keeps the model across configuration changes.
        mViewModel = ViewModels.create(this, getArguments(), savedInstanceState);
    }

    public M getViewModel() {
        return mViewModel;
    }

    public void setModelView(T view) {
        mViewModel.bindView(view);
    }

    @Override
    public void onDestroyView() {
        if (mViewModel != null) mViewModel.clearView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mViewModel != null) mViewModel.onDestroy();
        super.onDestroy();
    }
}

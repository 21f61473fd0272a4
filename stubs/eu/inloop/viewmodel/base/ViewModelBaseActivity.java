// Stand-in for eu.inloop:androidviewmodel's ViewModelBaseActivity: one view model per activity instance.
package eu.inloop.viewmodel.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;

public abstract class ViewModelBaseActivity<T extends IView, M extends AbstractViewModel<T>> extends AppCompatActivity {
    private M mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new model is built for each activity instance, so a rotation loses it; the library
        // keeps the model across configuration changes.
        mViewModel = ViewModels.create(this, getIntent() == null ? null : getIntent().getExtras(), savedInstanceState);
    }

    public M getViewModel() {
        return mViewModel;
    }

    public void setModelView(T view) {
        mViewModel.bindView(view);
    }

    @Override
    protected void onDestroy() {
        if (mViewModel != null) {
            mViewModel.clearView();
            mViewModel.onDestroy();
        }
        super.onDestroy();
    }
}

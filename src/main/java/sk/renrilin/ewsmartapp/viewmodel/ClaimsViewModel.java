/*
 * Binds a claims view without holding any state, passing both lifecycle calls straight to the base
 * view model.
 */
package sk.renrilin.ewsmartapp.viewmodel;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import sk.renrilin.ewsmartapp.viewmodel.view.IClaimsView;

public class ClaimsViewModel extends AbstractViewModel<IClaimsView> {

    @Override
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
    }

    @Override
    public void onBindView(IClaimsView view) {
        super.onBindView(view);
    }


}

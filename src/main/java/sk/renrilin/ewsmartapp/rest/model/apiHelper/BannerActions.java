package sk.renrilin.ewsmartapp.rest.model.apiHelper;

import java.util.List;

import sk.renrilin.ewsmartapp.rest.model.BannerAction;

/**
 * Wraps a list of BannerAction items; the setter stores the list it is given and the getter
 * returns that same list.
 */
public class BannerActions {

    private List<BannerAction> actions;

    public List<BannerAction> getActions() {
        return actions;
    }

    public void setActions(List<BannerAction> actions) {
        this.actions = actions;
    }

}

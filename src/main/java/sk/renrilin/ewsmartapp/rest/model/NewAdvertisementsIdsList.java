package sk.renrilin.ewsmartapp.rest.model;

import java.util.ArrayList;

/**
 * Wraps a list of integer ids. The constructor stores the given list itself, and the field is
 * public as well as exposed through accessors.
 */
public class NewAdvertisementsIdsList {
    public ArrayList<Integer> getAdvertsIds() {
        return advertsIds;
    }

    public void setAdvertsIds(ArrayList<Integer> advertsIds) {
        this.advertsIds = advertsIds;
    }

    public ArrayList<Integer> advertsIds;
    public NewAdvertisementsIdsList(ArrayList<Integer> input){
        advertsIds = input;
    }
}

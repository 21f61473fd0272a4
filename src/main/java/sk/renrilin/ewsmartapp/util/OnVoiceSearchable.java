/*
 * Callback for screens that run a search on a query passed to searchFor.
 */
package sk.renrilin.ewsmartapp.util;

public interface OnVoiceSearchable {

    void searchFor(String query);
}

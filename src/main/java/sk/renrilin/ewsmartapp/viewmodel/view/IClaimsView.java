/*
 * Claims screen contract that adds nothing to IBaseView's progress and error methods.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

public interface IClaimsView extends IBaseView {

}

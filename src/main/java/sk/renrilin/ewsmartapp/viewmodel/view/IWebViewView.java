/*
 * Web view screen contract with nothing beyond IBaseView's progress and error methods.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

public interface IWebViewView extends IBaseView {

}

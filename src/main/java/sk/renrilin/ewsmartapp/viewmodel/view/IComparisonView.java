/*
 * Comparison screen contract that receives two product details together in one call.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

public interface IComparisonView extends IBaseView {

    void showProducts(ProductDetail firstProduct, ProductDetail secondProduct);
}

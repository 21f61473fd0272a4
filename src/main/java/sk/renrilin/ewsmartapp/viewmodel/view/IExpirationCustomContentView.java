/*
 * Contract for a product screen whose items are addressed by position, with an empty state and an
 * optional button that leads to more products.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import sk.renrilin.ewsmartapp.rest.model.ProductDetail;

public interface IExpirationCustomContentView extends IBaseView {

    void showMoreProductsButton(String moreLink);

    void setVisibilityToEmptyProductsState(boolean state, boolean textVisibility);

    void showProduct(ProductDetail product, int position);

    void setProductWebLink(String webLink, int position);
}

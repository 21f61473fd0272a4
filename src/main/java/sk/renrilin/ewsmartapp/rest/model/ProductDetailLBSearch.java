/*
 * Wraps one search hit: its url, its type, its attribute set and an optional ProductDetail. When
 * no detail was supplied, getProductDetail builds a minimal one from the attributes and caches it.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class ProductDetailLBSearch implements Serializable {

	private String url;
	private ProductAttributesLBSearch attributes;
	private ProductDetail productDetail;
	private String type;

	public ProductDetailLBSearch(){
	}

	public ProductDetailLBSearch(String url, ProductAttributesLBSearch attributes, String type, ProductDetail productDetail) {
		this.url = url;
		this.attributes = attributes;
		this.type = type;
		this.productDetail = productDetail;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ProductAttributesLBSearch getAttributes() {
		return attributes;
	}

	public void setAttributes(ProductAttributesLBSearch attributes) {
		this.attributes = attributes;
	}

	/**
	 * Expects attributes to be set and its extId list to have at least one entry. An empty EAN13
	 * list gives an empty-string barcode. The detail is cached, so later attribute changes do not
	 * reach it.
	 */
	public ProductDetail getProductDetail() {

		if (productDetail == null) {
			productDetail = new ProductDetail();
			productDetail.setBarcode(attributes.getEAN13().isEmpty() ? "" : attributes.getEAN13().get(0));
			productDetail.setSapId(attributes.getExtId().get(0));
		}

		return productDetail;
	}

	public String getType() {
		return type;
	}
}

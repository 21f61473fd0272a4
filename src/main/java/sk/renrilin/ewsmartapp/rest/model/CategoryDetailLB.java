/*
 * Holds a category's url, type and attributes object. Values are set only through the
 * three-argument constructor; the no-argument constructor leaves all three null.
 */
package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;

public class CategoryDetailLB implements Serializable {

	private String url;
	private CategoryAttributesLB attributes;
	private String type;

	public CategoryDetailLB() {
	}

	public CategoryDetailLB(String url, CategoryAttributesLB attributes, String type) {
		this.url = url;
		this.attributes = attributes;
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public CategoryAttributesLB getAttributes() {
		return attributes;
	}

	public String getType() {
		return type;
	}

}

package sk.renrilin.ewsmartapp.rest.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category node with id, name, annotation, url and type, plus a list of child nodes of the same
 * class, so categories form a tree of any depth. There are no setters, so a new instance keeps
 * every field null.
 */
public class CategoryPecka implements Serializable {

	private Integer id;
	private String name;
	private String annotation;
	private String url;
	private ArrayList<CategoryPecka> sub_categories;
	private String type;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAnnotation() {
		return annotation;
	}

	public String getUrl() {
		return url;
	}

	public ArrayList<CategoryPecka> getSub_categories() {
		return sub_categories;
	}

	public String getType() {
		return type;
	}

}

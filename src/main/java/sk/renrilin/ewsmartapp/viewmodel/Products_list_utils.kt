/*
 * Keeps only the categories whose attributes have a null or empty entity_id.
 */
package sk.renrilin.ewsmartapp.viewmodel

import sk.renrilin.ewsmartapp.rest.model.CategoryDetailLB

fun filterCategoriesWithoutEntityId(categories: List<CategoryDetailLB>) =
        categories.filter { it.attributes.entity_id.isNullOrEmpty() }

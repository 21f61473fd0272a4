/*
 * An immutable store record with identity, optional address parts and note, opening hours and
 * location.
 */
package sk.renrilin.ewsmartapp.ui.claims

import sk.renrilin.ewsmartapp.rest.model.Location
import sk.renrilin.ewsmartapp.rest.model.apiHelper.OpenHours

data class Store(
  val id: String,
  val name: String,
  val addressStreet: String?,
  val addressCity: String?,
  val addressZip: String?,
  val openHours: OpenHours,
  val location: Location,
  val note: String?,
)

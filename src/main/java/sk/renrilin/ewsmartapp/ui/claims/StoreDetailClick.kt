/*
 * Opens the map store detail screen for a claim's store by copying the claim-side Store into the
 * REST model Store that the activity is called with.
 */
package sk.renrilin.ewsmartapp.ui.claims

import android.view.View
import gr.getActivity
import sk.renrilin.ewsmartapp.activity.MapStoreDetailActivity
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding
import sk.renrilin.ewsmartapp.rest.model.Address

internal class StoreDetailClick(
        private val binding: ClaimDetailActivityBinding,
        private val claimStore: Store
) : (View) -> Unit {
    override fun invoke(view: View) {
        MapStoreDetailActivity.call(binding.getActivity(),
                sk.renrilin.ewsmartapp.rest.model.Store().also {
                    // The REST model holds the id as an Int, so the claim store's id goes through
                    // toInt.
                    it.id = claimStore.id.toInt()
                    it.name = claimStore.name
                    it.location = claimStore.location
                    it.note = claimStore.note
                    // The claim store's flat street, city and zip fields are regrouped into a
                    // nested Address object.
                    it.address = Address().also {
                        it.street = claimStore.addressStreet
                        it.city = claimStore.addressCity
                        it.zip = claimStore.addressZip
                    }
                    it.setOpenHours(claimStore.openHours)
                })
    }

}

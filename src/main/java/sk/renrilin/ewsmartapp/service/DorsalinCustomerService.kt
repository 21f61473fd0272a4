/*
 * Keeps one shared customer id set and one property list, and passes them to the Dorsalin SDK to
 * identify the customer. Two separate methods send one-off tracking events.
 * setCustomerRegisteredId and setCustomerPushToken update the shared fields. identifyCustomer,
 * changePushToken and stopTrackingPushToken call those setters before Dorsalin.identifyCustomer,
 * so each identify sends the values just set. The event methods build their own property lists and
 * leave the shared fields untouched.
 */
package sk.renrilin.ewsmartapp.service

import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList

import sk.renrilin.ewsmartapp.AppSmartClass
import sk.renrilin.ewsmartapp.util.BrandUtil
import sk.renrilin.ewsmartapp.util.sl.IService

/**
 * The three identify methods pass these same two fields to Dorsalin, so setter calls on one
 * instance carry into later identify calls on it.
 */
class DorsalinCustomerService : IService {

    /**
     * Sent with every identify call from this instance, and written only by
     * setCustomerRegisteredId through withId.
     */
    private val customerIds = CustomerIds()
    /**
     * Starts empty; google_push_notification_id is the only key this class writes into it.
     */
    private val properties = PropertiesList(hashMapOf())

    /**
     * For a non-empty drsId the prefix is NAY_REGISTERED_ID_PREFIX when BrandUtil.isNayBrand() is
     * true, otherwise EW_REGISTERED_ID_PREFIX; for example "123" becomes "N123" or "D123". The
     * prefixed id goes both to registeredIdManager and to customerIds. An empty drsId is stored in
     * customerIds without a prefix and leaves registeredIdManager as it was.
     */
    fun setCustomerRegisteredId(drsId: String): CustomerIds {
        if(drsId != "") {
            if (BrandUtil.isNayBrand()) {
                AppSmartClass.instance.registeredIdManager.setRegisteredID(NAY_REGISTERED_ID_PREFIX + drsId)
                return customerIds.withId(
                    REGISTERED,
                    NAY_REGISTERED_ID_PREFIX + drsId
                )
            } else {
                AppSmartClass.instance.registeredIdManager.setRegisteredID(EW_REGISTERED_ID_PREFIX + drsId)
                return customerIds.withId(
                    REGISTERED,
                    EW_REGISTERED_ID_PREFIX + drsId
                )
            }
        } else {
           return customerIds.withId(
                REGISTERED,
                drsId
            )
        }
    }

    /**
     * Overwrites any earlier token; an empty string is stored as given, which is how
     * stopTrackingPushToken sends a blank token.
     */
    fun setCustomerPushToken(fcmToken: String){
        properties.set (GOOGLE_PUSH_NOTIFICATION_ID, fcmToken)
    }

    fun identifyCustomer(drsId: String, fcmToken: String){
        setCustomerRegisteredId(drsId)
        setCustomerPushToken(fcmToken)
        Dorsalin.identifyCustomer(customerIds, properties)
        Dorsalin.trackPushToken(fcmToken)
    }

    fun changePushToken(fcmToken: String){
        setCustomerPushToken(fcmToken)
        Dorsalin.identifyCustomer(customerIds, properties)
        Dorsalin.trackPushToken(fcmToken)
    }

    fun stopTrackingPushToken(){
        setCustomerPushToken("")
        Dorsalin.identifyCustomer(customerIds, properties)
        // The id is cleared only after the identify call, so Dorsalin still gets the old id paired
        // with the blank token. Later identify calls on this instance send an empty id until it is
        // set again.
        setCustomerRegisteredId("")
    }

    fun sendEventProductClaimToInfoline(doklad: String, email: String, meno: String,
                                       mesto: String, popis: String, produkt: String,
                                       psc: String, telefon: String, ulica: String, vydajne: String){
        val properties = PropertiesList(
            hashMapOf(
                "doklad" to doklad,
                "email" to email,
                "meno" to meno,
                "mesto" to mesto,
                "popis" to popis,
                "produkt" to produkt,
                "psc" to psc,
                "telefon" to telefon,
                "ulica" to ulica,
                "vydajne" to vydajne
            )
        )
        Dorsalin.trackEvent(properties, eventType = "reklamacia")
    }

    fun sendEventQRCodeScanProduct(itemId: String, storeId: String){
        val properties = PropertiesList(
            hashMapOf("item_id" to itemId, "store_id" to storeId)
        )
        Dorsalin.trackEvent(properties, eventType = "qr_scan")
    }

    companion object {
        const val GOOGLE_PUSH_NOTIFICATION_ID = "google_push_notification_id"
        const val REGISTERED = "registered"
        const val EW_REGISTERED_ID_PREFIX = "D"
        const val NAY_REGISTERED_ID_PREFIX = "N"
    }
}

package sk.renrilin.ewsmartapp.rest.model

import sk.renrilin.ewsmartapp.service.SharedPrefsService
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator

/**
 * Bodies of the firebase add/update/delete calls. Like UserIdentifiers, each carries the user's
 * authToken and drsId, read from shared preferences when it is built.
 */
open class UserFCMIdentifiers {
    private val authToken: String? = ServiceLocator.get(SharedPrefsService::class.java).restAuthToken
    private val drsId: String? = ServiceLocator.get(SharedPrefsService::class.java).userDrsId
}

class UserFCMIdentifiersAdd(val token: String) : UserFCMIdentifiers()

class UserFCMIdentifiersUpdate(val oldToken: String, val newToken: String) : UserFCMIdentifiers()

class UserFCMIdentifiersDelete(val token: String) : UserFCMIdentifiers()

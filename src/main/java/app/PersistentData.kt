/*
 * Holds the app language, a first-start flag and the user login state.
 */
package app

import gr.ErrorWithMsg
import gr.State

data class PersistentData(
    val appLanguage: String = "",
    val firstAppStart: Boolean = false,
    val userLogin: State<ErrorWithMsg, UserLogin>? = null
)

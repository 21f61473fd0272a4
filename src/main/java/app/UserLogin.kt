/*
 * Holds the user's token and id as a read-only pair.
 */
package app

data class UserLogin(val userToken: String, val userId: String)

/*
 * One shared loading state, holding neither an error nor a value.
 */
package gr

object Loading : State<Nothing, Nothing>()

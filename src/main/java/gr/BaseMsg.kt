/*
 * Declares no members, so implementing it only adds a shared supertype.
 */
package gr

interface BaseMsg

/*
 * Pairs a query string with a date; equality compares both values.
 */
package sk.renrilin.ewsmartapp

import java.util.Date

data class QueryAndDate(val query: String, val date: Date)

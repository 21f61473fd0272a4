/*
 * Date helpers: shared formats, parsing of strings or epoch seconds into a Date, and Date(0) used
 * as a not-set marker.
 */
package app.common.extensions

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
val nayDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
val basicDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)

fun Date.formatDate(format: String = "dd. MM. yyyy") : String = SimpleDateFormat(format, Locale.getDefault()).format(this)
/**
 * A formatDate() call with no argument resolves to this overload, so it gives dd.MM.yyyy and not
 * the default pattern above.
 */
fun Date.formatDate() : String = basicDateFormat.format(this)

/**
 * Takes a month number that starts at 1, so "3" reads months[2].
 */
fun String.getMonth() : String = DateFormatSymbols().months[this.toInt() - 1]

/**
 * Date.day is 0 for Sunday, so Sunday maps to 7 and Monday stays 1, giving an order that starts on
 * Monday.
 */
fun Date.getDayOrder() : Int = day.let { if (it == 0) 7 else it }

val Date.dayOrder: Int
    @JvmName("dayOrderValue") get() = getDayOrder()

/**
 * The input is epoch seconds, so 5 becomes Date(5000) milliseconds.
 */
fun Long.getDate() : Date = Date(this * 1000L)
@Throws(ParseException::class)
fun String.getDate() : Date = isoDateFormat.parse(this) ?: emptyDate
fun String.getDate(format: String) : Date = SimpleDateFormat(format, Locale.ENGLISH).parse(this) ?: emptyDate

val emptyDate = Date(0)

fun Date.isSet() = time != 0L

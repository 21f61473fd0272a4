/*
 * String helpers for Base64, a default https scheme, URLs cut to scheme and host, and removing
 * accents and whitespace.
 */
package app.common.extensions

import android.net.Uri
import android.util.Base64
import java.nio.charset.Charset
import java.text.Normalizer

fun String.toBase64String() : String = Base64.encodeToString(this.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)

fun String.makeHttp() = if (!startsWith("https://") && !startsWith("http://")) "https://$this" else this

val String.prettyUrl get() = Uri.parse(this).let { if (it?.scheme.isNullOrEmpty() || it?.host.isNullOrEmpty()) null else it }?.let { "${it.scheme}://${it.host}" } ?: ""

fun String.normalizeMe() = Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "").replace(Regex("\\s"), "")

/*
 * Two plain-file helpers: createBase64 streams a file in 8 KB chunks through Base64OutputStream
 * into a sibling file, and readFile decodes a whole file as UTF-8 text. Both log I/O failures
 * instead of throwing.
 */
package sk.renrilin.ewsmartapp.core

import android.util.Base64
import android.util.Base64OutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.text.Charsets
import timber.log.Timber

fun createBase64(filePath: String) {
    try {
        FileInputStream(filePath).use { inputStream ->
            val buffer = ByteArray(8192)
            var count: Int
            // The suffix is appended with no dot, so "a.jpg" yields "a.jpgbase64". An existing
            // file of that name is overwritten.
            val base64File = File(filePath + "base64")
            val fileOutputStream = FileOutputStream(base64File)
            @Suppress("DEPRECATION") val base64OutputStream =
                Base64OutputStream(fileOutputStream, Base64.DEFAULT)
            while (inputStream.read(buffer).also { count = it } != -1) {
                base64OutputStream.write(buffer, 0, count)
            }
            // Closing the Base64 stream first writes its last partial group and padding before the
            // file stream is closed.
            base64OutputStream.close()
            fileOutputStream.close()
        }
    } catch (e: IOException) {
        Timber.e(e)
        e.printStackTrace()
    }
}

fun readFile(file: File): String {
    var text = ""
    try {
        FileInputStream(file.absolutePath).use { fileInputStream ->
            //Read file into bytes
            val bytes = ByteArray(fileInputStream.available())
            while (fileInputStream.read(bytes) > 0) {
            }
            //and read them into the string
            text += String(bytes, Charsets.UTF_8)
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // A missing or unreadable file gives the empty string.
    return text
}

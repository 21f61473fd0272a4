/*
 * Shrinks images into an app-private folder: compressImage asks createAndGetFolder for a directory
 * under the app's files directory, then re-encodes the input there as JPEG at quality 50, keeping
 * the file name. If the folder can't be made or compression throws, the original file is returned,
 * so callers still get a file back.
 */
package sk.renrilin.ewsmartapp.core

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File
import kotlinx.coroutines.Dispatchers

object FileUtils {

    suspend fun compressImage(context: Context, inputFile: File, outputFolderName: String): File {
        val compressedImageOutputFolderPath = createAndGetFolder(context, outputFolderName) ?: return inputFile

        return try {
            Compressor.compress(context, inputFile) {
                format(Bitmap.CompressFormat.JPEG)
                quality(50)
                destination(File(compressedImageOutputFolderPath, inputFile.name))
                Dispatchers.IO
            }
        } catch (e: java.lang.Exception) {
            inputFile
        }
    }

    fun createAndGetFolder(context: Context, folderName: String): File? {
        val folderPath = context.filesDir.toString() + "/" + folderName + "/"
        val folder = File(folderPath)
        // An existing folder counts as success without calling mkdirs, which returns false for a
        // directory that already exists.
        val wasSuccessful = if (folder.exists()) true else folder.mkdirs()

        return if (!wasSuccessful) {
            null
        } else {
            folder
        }
    }
}

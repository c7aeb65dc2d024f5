/*
 * Produces local files for images and picked content: it copies a file byte for byte into a new
 * .jpg temp file, and copies a content Uri into the app cache directory under the name the
 * provider reports. All file and stream work runs on the injected dispatcher, which defaults to
 * IO. Both copy paths go through copyStream. getFileInfo only builds the cache path and type, so
 * getFileInfoFromUri is what fills that file.
 */
package app.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.attachment2.FileInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileCreatorAndroidHelper(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private suspend fun copyStream(
        inputStream: InputStream,
        outputStream: OutputStream
    ) = withContext(dispatcher) {

        // Copies in 1 KB chunks until read returns -1, writing only the bytes each read reports,
        // so a short final read of 300 bytes writes just 300.
        val size = 1024
        val bytes = ByteArray(size)

        var read = inputStream.read(bytes)

        while (read != -1) {
            outputStream.write(bytes, 0, read)
            read = inputStream.read(bytes)
        }
    }

    suspend fun convertFileToJpeg(
        directory: File,
        file: File
    ): File = withContext(dispatcher) {
        // The content is copied unchanged; only the name and the .jpg suffix are new.
        val newFile = createEmptyJpegFile(directory, file.nameWithoutExtension)
        FileInputStream(file).use { inputStream ->
            FileOutputStream(newFile).use { outputStream ->
                copyStream(inputStream, outputStream)
            }
        }
        newFile
    }

    suspend fun createEmptyJpegFile(
        directory: File,
        fileName: String? = null
    ): File = withContext(dispatcher) {

        val timeStamp: String = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.ROOT
        ).format(Date())

        val prefix = if (fileName.isNullOrEmpty()) {
            "JPEG_$timeStamp"
        } else {
            // File.createTempFile rejects prefixes shorter than three characters, so "ab" becomes
            // "ab_". It also adds random characters, so an existing file is never reused.
            fileName.padEnd(3, '_')
        }

        File.createTempFile(
            prefix,
            ".jpg",
            directory
        )
    }

    internal fun getFileInfo(context: Context, uri: Uri): FileInfo {
        val filename = queryDisplayName(context.contentResolver, uri)
        // Keep only the last path segment so a provider-supplied name cannot leave the cache directory.
        val cacheFile = File(context.cacheDir, File(filename).name)

        // The type comes from the resolver, not from the file name; a null or unmatched type ends
        // up as UNKNOWN or UNSUPPORTED_IMAGE.
        val mimeType = context.contentResolver.getType(uri).let { MimeTypeMapper().fromMimeType(it) }

        return FileInfo(cacheFile, mimeType)
    }

    internal suspend fun getFileInfoFromUri(
        context: Context,
        uri: Uri
    ): FileInfo = withContext(dispatcher) {

        val info = getFileInfo(context, uri)
        val cacheFile = info.file

        cacheFile.deleteOnExit()

        // If the provider returns no stream, nothing is copied and the returned info points at a
        // file that may not exist.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(cacheFile).use { outputStream ->
                copyStream(inputStream, outputStream)
            }
        }

        info
    }

    private fun queryDisplayName(
        resolver: ContentResolver,
        uri: Uri
    ): String {

        val returnCursor =
            resolver.query(uri, null, null, null, null)
                ?: return ""

        return returnCursor.use {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)

            // Only the first row is read, and use closes the cursor even if getString throws.
            it.moveToFirst()

            it.getString(nameIndex)
        }
    }
}

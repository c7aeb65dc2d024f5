/*
 * Copies the content behind a Uri into a file in the app's cache directory. getFileFromUri asks
 * generateFileFromUri for the target file, which takes its name from getFileNameFromUri and checks
 * that the path stays inside cacheDir. getFileFromUri then streams the content into that file with
 * copyStream.
 */
package com.fenretia.wallet.gui.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
fun getFileFromUri(context: Context, uri: Uri): File = generateFileFromUri(context, uri)
    .apply { deleteOnExit() }
    .also { destinationFile: File ->
        context.contentResolver.openInputStream(uri)?.use { inputStream: InputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                copyStream(inputStream, outputStream)
            }
        }
    }

/**
 * File(fileName).name drops any directory parts, so "a/b.pdf" becomes "b.pdf". A bare ".." still
 * resolves outside cacheDir, and the check then throws IllegalStateException.
 */
fun generateFileFromUri(context: Context, uri: Uri): File = getFileNameFromUri(context.contentResolver, uri)
    .let { fileName: String -> File(context.cacheDir, File(fileName).name) }
    .also { file: File ->
        check(file.canonicalFile.parentFile == context.cacheDir.canonicalFile) {
            "Invalid file name retrieved from Uri"
        }
    }

fun getFileNameFromUri(resolver: ContentResolver, uri: Uri): String {
    var fileName = ""
    resolver.query(uri, null, null, null, null)
        ?.use { cursor: Cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index != -1) {
                    fileName = cursor.getString(index)
                }
            }
        }
    // No row, no DISPLAY_NAME column or an empty name all leave fileName empty, which throws
    // IllegalStateException.
    check(fileName.isNotEmpty()) { "Unable to retrieve file name from Uri" }
    return fileName
}

private fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
    val bufferSize = 1024
    val buffer = ByteArray(bufferSize)
    var bytesRead: Int

    // read returns -1 at end of stream, and only the bytesRead bytes of each chunk are written.
    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
        outputStream.write(buffer, 0, bytesRead)
    }
}

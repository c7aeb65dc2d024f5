/*
 * Creates a uniquely named JPEG temp file in a given cache directory and reports failure as a
 * value instead of throwing.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.util

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TempFileCreator {
    fun createTempFile(cacheDir: File): FileCreationResult {
        return try {
            val timeStamp = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date())
            val imageFileName = String.format(PREFIX_PATTERN, timeStamp)
            // The name is JPEG_, the timestamp as yyyyMMdd_HHmmss, an underscore, random digits
            // added by createTempFile, then .jpg.
            FileCreationResult.Success(File.createTempFile(imageFileName, JPG_EXTENSION, cacheDir))
        } catch (ex: IOException) {
            FileCreationResult.Failure(ex)
        }
    }

    companion object {
        private const val JPG_EXTENSION = ".jpg"
        private const val PREFIX_PATTERN = "JPEG_%s_"
        private const val DATE_PATTERN = "yyyyMMdd_HHmmss"
    }
}

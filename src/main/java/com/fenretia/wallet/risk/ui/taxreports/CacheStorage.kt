/*
 * Gives access to the app cache directory: the number of bytes still allocatable on the storage
 * volume that holds it, and File handles for names inside it.
 */
package com.fenretia.wallet.risk.ui.taxreports

import android.content.Context
import android.os.storage.StorageManager
import java.io.File

class CacheStorage(
    appContext: Context
) {

    private val context: Context = appContext

    fun getAllocatableCacheBytes(): Long {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        return storageManager.getAllocatableBytes(
            storageManager.getUuidForPath(
                context.cacheDir
            )
        )
    }

    /**
     * Only builds the path; nothing is created or checked on disk.
     */
    fun getCacheFile(fileName: String) = File(context.cacheDir, fileName)
}

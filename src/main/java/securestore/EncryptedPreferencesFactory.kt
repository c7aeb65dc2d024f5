/*
 * Opens an EncryptedSharedPreferences file whose key lives in the Android Keystore, with one
 * recovery attempt. openPreferences calls createEncryptedPreferences. On any exception it clears
 * the plain preferences of that name, deletes their XML file, deletes the master key entry and
 * creates the file again. A second failure propagates to the caller.
 */
package securestore

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore

@Throws(IOException::class, GeneralSecurityException::class)
fun openPreferences(context: Context, fileName: String): SharedPreferences {
    return try {
        createEncryptedPreferences(
            context,
            fileName,
        )
    } catch (e: Exception) {
        // After these three steps, every value stored before the failure is gone, and the retry
        // runs under a freshly created master key.
        clearPreferences(context, fileName)
        deletePreferencesFile(context, fileName)
        deleteMasterKey()
        createEncryptedPreferences(
            context,
            fileName,
        )
    }
}

@Synchronized
@Throws(IOException::class, GeneralSecurityException::class)
private fun createEncryptedPreferences(
    context: Context,
    appSecureStoreFileName: String,
): SharedPreferences = EncryptedSharedPreferences.create(
    appSecureStoreFileName,
    getMasterKeyAlias(),
    context.applicationContext,
    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
)

@Throws(IOException::class, GeneralSecurityException::class)
private fun getMasterKeyAlias(): String {
    return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
}

@Throws(IOException::class, GeneralSecurityException::class)
private fun deleteMasterKey() {
    KeyStore.getInstance("AndroidKeyStore").apply {
        load(null)
        // getMasterKeyAlias is called here only to learn the alias, and MasterKeys.getOrCreate may
        // create the key just before this deletes it.
        deleteEntry(getMasterKeyAlias())
    }
}

private fun clearPreferences(
    context: Context,
    appSecureStoreFileName: String,
) {
    context.getSharedPreferences(appSecureStoreFileName, Context.MODE_PRIVATE).edit {
        clear()
    }
}

private fun deletePreferencesFile(
    context: Context,
    appSecureStoreFileName: String,
) {
    val appSecureStoreFile =
        File("${context.filesDir?.parent}/shared_prefs/$appSecureStoreFileName.xml")
    if (appSecureStoreFile.exists()) {
        appSecureStoreFile.delete()
    }
}

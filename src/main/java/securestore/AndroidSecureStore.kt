/*
 * Backs the SecureStore interface with SharedPreferences. It first tries openPreferences on the
 * "secure_store" file. If that throws, it logs the error and falls back to InMemoryPreferences,
 * whose values last only as long as the object. Every read and write then goes to whichever
 * instance was chosen.
 */
package securestore

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.fenretia.wallet.security.securestore.SecureStore

class AndroidSecureStore(context: Context, logError: (Throwable) -> Unit) : SecureStore {

    private val preferences: SharedPreferences = try {
        openPreferences(context, "secure_store")
    } catch (e: Exception) {
        // The error is reported, but construction still succeeds, so callers cannot tell which
        // backing store is in use.
        logError(e)
        InMemoryPreferences()
    }

    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    override fun putString(key: String, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }

    override fun remove(key: String) {
        preferences.edit {
            remove(key)
        }
    }
}

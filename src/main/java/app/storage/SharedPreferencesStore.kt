/*
 * Persists boolean flags in one private SharedPreferences file, opened on first use.
 */
package app.storage

import android.content.Context
import androidx.core.content.edit

internal class SharedPreferencesStore(private val context: Context) : KeyValueStore {

    /**
     * The file is opened lazily, so building the store does no I/O.
     */
    private val prefs by lazy { openPrefs() }

    private fun openPrefs() = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)

    override fun setFlag(key: String, value: Boolean) {
        // With commit false, the write is applied asynchronously and returns before it reaches
        // disk.
        prefs.edit(commit = false) {
            putBoolean(key, value)
        }
    }

    override fun contains(key: String): Boolean = prefs.contains(key)

    /**
     * The edit extension defaults to apply, and this removes every key in the file.
     */
    override fun clean() = prefs.edit {
        clear()
    }

    companion object {
        private const val PREF_KEY = "sdk-chat-bot-prefs"
    }
}

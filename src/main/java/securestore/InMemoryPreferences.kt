/*
 * Implements SharedPreferences with an in-memory map. Each editor starts from a copy of the
 * entries taken when edit() is called and collects changes on that copy. commit or apply then
 * replaces every entry with the copy, so the editor that commits last wins, even over changes
 * committed after it was created. Change listeners are refused with UnsupportedOperationException.
 */
package securestore

import android.content.SharedPreferences

internal class InMemoryPreferences : SharedPreferences {
    private val entries = mutableMapOf<String, Any?>()

    override fun contains(key: String) = entries.contains(key)

    override fun edit(): SharedPreferences.Editor = InMemoryEditor()

    /**
     * Returns the live map rather than a copy, so a holder of it sees later commits.
     */
    override fun getAll(): Map<String, *> = entries

    /**
     * A value stored as another type yields the default instead of throwing: with a Long under
     * "x", getInt("x", 0) returns 0.
     */
    override fun getBoolean(key: String, defValue: Boolean) = entries[key] as? Boolean ?: defValue

    override fun getFloat(key: String, defValue: Float) = entries[key] as? Float ?: defValue

    override fun getInt(key: String, defValue: Int) = entries[key] as? Int ?: defValue

    override fun getLong(key: String, defValue: Long) = entries[key] as? Long ?: defValue

    override fun getString(key: String, defValue: String?) = entries[key] as? String ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: MutableSet<String>?): Set<String>? =
        entries[key] as? Set<String> ?: defValues

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) {
        throw UnsupportedOperationException()
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?,
    ) {
        throw UnsupportedOperationException()
    }

    private inner class InMemoryEditor : SharedPreferences.Editor {
        /**
         * Because the copy already holds the current entries, clear() then putLong leaves only
         * that one entry after commit.
         */
        private val pendingChanges = entries.toMutableMap()

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = apply {
            pendingChanges[key] = value
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor = apply {
            pendingChanges[key] = value
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor = apply {
            pendingChanges[key] = value
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor = apply {
            pendingChanges[key] = value
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor = apply {
            // A null string is kept as a null entry, so contains reports the key while getString
            // returns the default.
            pendingChanges[key] = value
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor = apply {
            pendingChanges[key] = values
        }

        override fun remove(key: String): SharedPreferences.Editor = apply {
            pendingChanges.remove(key)
        }

        override fun clear(): SharedPreferences.Editor = apply {
            pendingChanges.clear()
        }

        override fun commit(): Boolean {
            entries.clear()
            entries.putAll(pendingChanges)
            return true
        }

        override fun apply() {
            commit()
        }
    }
}

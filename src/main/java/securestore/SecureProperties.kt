/*
 * Builds SecureStoreProperty delegates for Long and String values. Each delegate is given the
 * functions that read, write and remove its type in a SecureStore.
 */
package securestore

import com.fenretia.wallet.security.securestore.SecureStore

internal fun longProperty(
    secureStore: SecureStore,
    key: String,
    defaultValue: Long?,
) = SecureStoreProperty(
    secureStore = secureStore,
    key = key,
    defaultValue = defaultValue,
    put = ::putLongValue,
    get = ::getLongValue,
    remove = ::removeLongValue,
)

private fun putLongValue(
    secureStore: SecureStore,
    key: String,
    value: Long?,
) {
    // The store's Long has no null, so Long.MIN_VALUE marks one. getLongValue maps it back, which
    // means a genuinely stored Long.MIN_VALUE also reads as null.
    secureStore.putLong(key, value ?: Long.MIN_VALUE)
}

private fun getLongValue(
    secureStore: SecureStore,
    key: String,
): Long? {
    val value = secureStore.getLong(key, Long.MIN_VALUE)
    return if (value == Long.MIN_VALUE) {
        null
    } else {
        value
    }
}

private fun removeLongValue(
    secureStore: SecureStore,
    key: String,
) {
    secureStore.remove(key)
}

internal fun stringProperty(
    secureStore: SecureStore,
    key: String,
    defaultValue: String?,
) = SecureStoreProperty(
    secureStore = secureStore,
    key = key,
    defaultValue = defaultValue,
    put = ::putStringValue,
    get = ::getStringValue,
    remove = ::removeStringValue
)

private fun putStringValue(
    secureStore: SecureStore,
    key: String,
    value: String?,
) {
    secureStore.putString(key, value)
}

/**
 * A null default makes a missing key read as null, which lets SecureStoreProperty fall back to its
 * own default.
 */
private fun getStringValue(
    secureStore: SecureStore,
    key: String,
): String? = secureStore.getString(key, null)

private fun removeStringValue(
    secureStore: SecureStore,
    key: String,
) {
    secureStore.remove(key)
}

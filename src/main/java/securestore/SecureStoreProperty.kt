/*
 * A read-write delegate that caches one value from a SecureStore. It reads the key once, at
 * construction; if that read gives null, it uses the default and writes it to the store. Later
 * reads come from the cache and never touch the store.
 */
package securestore

import com.fenretia.wallet.security.securestore.SecureStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SecureStoreProperty<T>(
    private val secureStore: SecureStore,
    private val key: String,
    defaultValue: T,
    private val put: (SecureStore, String, T) -> Unit,
    get: (SecureStore, String) -> T,
    private val remove: (SecureStore, String) -> Unit,
) : ReadWriteProperty<Any?, T> {

    // persist the default value when nothing is stored yet
    private var currentValue: T = get(secureStore, key) ?: defaultValue.also { put(secureStore, key, it) }
        set(value) {
            // An unchanged value causes no write. Null removes the key, so the next construction
            // will store the default again.
            if (field != value) {
                field = value
                if (value != null) {
                    put(secureStore, key, value)
                } else {
                    remove(secureStore, key)
                }
            }
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = currentValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        currentValue = value
    }
}

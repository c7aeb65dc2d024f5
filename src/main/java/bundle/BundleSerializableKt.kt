package bundle

import android.os.Bundle
import java.io.Serializable

/**
 * Reads a Serializable argument as T. Like Activity.getOptionalSerializableExtra, the screens that
 * use it are always created with the value, so a null bundle or an absent key throws.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T : Serializable> Bundle?.getOptionalSerializable(key: String): T =
    checkNotNull(this?.getSerializable(key)) { "Missing argument $key" } as T

package cryptonetwork

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A crypto network (code and display name) with the address a withdrawal goes to on it.
 */
@Parcelize
data class AddressDetails(
    val code: String,
    val name: String,
    val address: String = "",
    val memo: String? = null,
) : Parcelable {
    fun getNetworkType(): String = code
}

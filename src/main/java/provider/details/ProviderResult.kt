/*
 * Parcelable outcome of a provider choice: either a chosen id and name, or None.
 */
package provider.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProviderResult : Parcelable {
    @Parcelize
    data class Result(val id: String, val name: String) : ProviderResult()

    @Parcelize
    data object None : ProviderResult()
}

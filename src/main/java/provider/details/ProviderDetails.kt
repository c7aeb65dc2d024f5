/*
 * Parcelable sealed hierarchy of provider entries, each carrying an id and a name, shown as either
 * a list item or a button.
 */
package provider.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProviderDetails : Parcelable {
    abstract val id: String
    abstract val name: String

    /**
     * Both subclasses hold the same fields, so only the type tells them apart, and a list item
     * never equals a button with matching id and name.
     */
    @Parcelize
    data class ProviderDetailsListItem(
        override val id: String,
        override val name: String
    ) : ProviderDetails()

    @Parcelize
    data class ProviderDetailsButton(
        override val id: String,
        override val name: String
    ) : ProviderDetails()
}

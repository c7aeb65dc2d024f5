/*
 * Parcelable pairing a title with a list of OtherType entries.
 */
package app.model3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherTypesConfig(
        val title: String,
        val types: List<OtherType>
) : Parcelable

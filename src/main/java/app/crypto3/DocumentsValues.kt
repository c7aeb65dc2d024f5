/*
 * Parcelable holder for a list of ID document types, empty by default.
 */
package app.crypto3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentsValues(
    val idDocTypes: List<IdDocType> = emptyList()
) : Parcelable

/*
 * Two id kinds, made Parcelable so they can be placed in Android bundles.
 */
package app.parcel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class IdKind : Parcelable {

    ID,

    ID_MROIF,
}

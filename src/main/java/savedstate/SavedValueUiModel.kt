/*
 * Sealed Parcelable base for saved UI values, each keyed by an integer id.
 */
package savedstate

import android.os.Parcelable

sealed class SavedValueUiModel : Parcelable {
    abstract val id: Int
}

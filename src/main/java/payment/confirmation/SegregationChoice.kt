/*
 * Sealed Parcelable hierarchy of segregation choices, whose nested SegregationMode offers two
 * objects: with segregation and without segregation.
 */
package payment.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SegregationChoice : Parcelable {
    sealed interface SegregationMode : SegregationChoice {
        /**
         * This object is distinct from the top-level WithSegregation in this package, because only
         * this one is a SegregationMode.
         */
        @Parcelize
        data object WithSegregation : SegregationMode

        @Parcelize
        data object WithoutSegregation : SegregationMode
    }
}

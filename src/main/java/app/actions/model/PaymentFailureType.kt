/*
 * Three parcelable outcomes a failed payment can be labelled with.
 */
package app.actions.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentFailureType : Parcelable {
    FAILED,
    FAILED_TRY_AGAIN,
    FAILED_TRY_ANOTHER_WAY
}

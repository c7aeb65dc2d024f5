/*
 * Chooses the failure screen content: the default object, or Custom string resource ids for the
 * message and action button title.
 */
package app.plaid

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class PlaidFailureConfig : Parcelable {

    @Parcelize
    object DefaultFailureConfig : PlaidFailureConfig()

    @Parcelize
    data class Custom(@StringRes val messageResId: Int, @StringRes val actionButtonTitle: Int) : PlaidFailureConfig()
}

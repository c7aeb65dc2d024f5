/*
 * Parcelable description of a failed deposit shown to the user; only title, canTryAgain and
 * errorMessageResId must be given, the others default to false, zero or null.
 */
package app.deposit3

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositFailedUiModel(
    val title: String,
    val canTryAgain: Boolean,
    val canTryAnotherWay: Boolean = false,
    val requestCode: Int = 0,
    val isWrongUserData: Boolean = false,
    @StringRes val errorMessageResId: Int,
    val localizedErrorMessage: String? = null
) : Parcelable

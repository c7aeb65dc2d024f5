/*
 * Parcelable details for EvmeBex: an enabled flag, a nullable disclaimer, and processing time and
 * fee held as strings.
 */
package app.crypto.withdraw3

import android.os.Parcelable
import app.crypto.withdraw.EvmeBexCardDisclaimerUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvmeBexDetails(
    val isEnabled: Boolean,
    val disclaimer: EvmeBexCardDisclaimerUiModel?,
    val processingTime: String,
    val displayFee: String
) : Parcelable

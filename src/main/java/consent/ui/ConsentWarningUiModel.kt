package consent.ui

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * What the high-risk consent warning shows: the recipient instrument (label and value), the
 * formatted amount and the server message. It travels to the warning screen as an Intent extra.
 */
@Parcelize
data class ConsentWarningUiModel(
    @StringRes val instrumentKey: Int,
    val instrumentValue: String,
    val amount: String,
    val message: String
) : Parcelable {

    // The warning screen reads the label and the amount under these names.
    @get:StringRes
    val instrumentKeyResId: Int get() = instrumentKey

    val formattedAmount: String get() = amount
}

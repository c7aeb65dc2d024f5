package app.analytics.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bonus texts of a merchant, built by BonusDescriptionMapper from the merchant's promotion and
 * shown in the merchant bottom sheet. Any part may be empty.
 */
@Parcelize
data class BonusDescription(
    val title: String,
    val firstParagraph: String,
    val secondParagraph: String,
) : Parcelable

/*
 * Holds the display text and icon for one option, tied to its VerificationProvider.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import verification.VerificationProvider

data class BavOptionUiModel(
    val title: String,
    val description: String,
    @DrawableRes val iconResId: Int,
    val bavVendor: VerificationProvider,
)

/*
 * Holds the drawable icon, texts and TagState that a KycStep displays.
 */
package app.kyc

import androidx.annotation.DrawableRes

data class KycWidget(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val tag: TagState
)

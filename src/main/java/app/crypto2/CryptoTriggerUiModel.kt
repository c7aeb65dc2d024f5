/*
 * Display state for one trigger row. textColorResId is a theme attribute, not a colour resource,
 * so it has to be resolved against a theme before use.
 */
package app.crypto2

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

data class CryptoTriggerUiModel(
    val id: Long,
    @DrawableRes val iconResId: Int,
    val infoText: String,
    val date: String,
    val isActive: Boolean,
    val alpha: Float,
    @AttrRes val textColorResId: Int,
    val interactionEnabled: Boolean,
)

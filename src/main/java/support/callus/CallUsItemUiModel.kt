/*
 * Display data for one support phone entry, with an icon resource and optional caller id.
 */
package support.callus

import androidx.annotation.DrawableRes

data class CallUsItemUiModel(
    val countryName: String,
    val phoneNumber: String,
    val workingTime: String,
    @DrawableRes
    val countryIcon: Int,
    val callerId: Long?
)

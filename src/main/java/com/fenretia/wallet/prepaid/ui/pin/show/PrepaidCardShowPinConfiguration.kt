/*
 * Carries the show-PIN screen's texts, countdown length, activation flag and card id as a
 * Parcelable intent extra; every field has a default, so unset texts are empty or null.
 */
package com.fenretia.wallet.prepaid.ui.pin.show

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrepaidCardShowPinConfiguration(
    val toolbarTitle: String = "",
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val buttonCounterDescription: String = "",
    val secondsToBeDisplayed: Int = 0,
    val isOpenAfterActivation: Boolean = false,
    val cardId: String? = null
) : Parcelable

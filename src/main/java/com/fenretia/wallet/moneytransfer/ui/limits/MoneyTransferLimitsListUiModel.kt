/*
 * Parcelable pairing a list of limit models with the index of the tab to open.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoneyTransferLimitsListUiModel(
    val limitsList: List<MoneyTransferLimitUiModel>,
    val selectedLimitsPosition: Int
) : Parcelable

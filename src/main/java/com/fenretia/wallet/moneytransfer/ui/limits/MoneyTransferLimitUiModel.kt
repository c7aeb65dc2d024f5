/*
 * Display-ready texts for one limit page; progress goes to setProgressPercentage, and Parcelize
 * lets the model travel in fragment arguments.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoneyTransferLimitUiModel(
    val totalLimit: String,
    val usedLimit: String,
    val leftLimit: String,
    val progress: Int,
    val descriptionText: String,
    val infoText: String
) : Parcelable

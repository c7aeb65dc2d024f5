/*
 * Carries a send-money result as a Parcelable for Android bundles and intents; id and status must
 * be supplied, and SCA details appear as three nullable strings.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import android.os.Parcelable

import com.solvibex.skrillpayments.v2.data.model.transactions.Redirection

import kotlinx.android.parcel.Parcelize
import sendmoney.SendMoneyStatus

@Parcelize
data class SendMoneyResponseV2UiModel (
        val id: String,
        val fenretia3dsChallengePayload: String? = null,
        val redirection: Redirection? = null,
        val scaDetailsEventId: String? = null,
        val scaDetailsClientEventId: String? = null,
        val scaDetailsLink: String? = null,
        val status: SendMoneyStatus,
        val receiveMoneyUrl: String? = null,
) : Parcelable

/*
 * Maps level info to a status string resource, returning the caller's default when the info is
 * null or neither KYC nor deposit is pending.
 */
package com.fenretia.wallet.p2p.ui.send.status

import androidx.annotation.StringRes
import app.vip.levels.KycStatus
import app.vip.levels.LevelsInfo
import app.resource.ResourceIdsSecondary

@StringRes
fun resolveStatusText(levelInfo: LevelsInfo?, @StringRes defaultResId: Int): Int {
    if (levelInfo == null) return defaultResId

    val isKycNew = KycStatus.NOT_VERIFIED == levelInfo.kycStatus
    val isSubscribed = levelInfo.hasEligibleDeposit

    // The first match wins, so an unverified user with no eligible deposit gets the combined text.
    return when {
        isKycNew && !isSubscribed -> ResourceIdsSecondary.textKycAndDepositPending
        !isSubscribed -> ResourceIdsSecondary.textDepositPending
        isKycNew -> ResourceIdsSecondary.textKycPending
        else -> defaultResId
    }
}

/*
 * Resolves three web links from one links endpoint, with each call asking only for the field it
 * reads. Every method follows the same path: request the field, use a fixed fallback URL if the
 * request throws, and log an error and use the same fallback if the field comes back null. Callers
 * therefore always get a non-null URL.
 */
package com.fenretia.wallet.risk.domain.repository

import analytics.Logger2
import androidx.annotation.VisibleForTesting
import risk.api.WalletLinksApi

class WalletLinksRepository internal constructor(
    private val walletLinksService: WalletLinksApi,
    private val crashTracker: Logger2
) {

    suspend fun loadUsLimitsUnknownOptionLink(): String {
        // A failed request falls back to the default link; only a missing link is reported
        val link = runCatching {
            walletLinksService.getWalletLinks(
                UNKNOWN_OPTION_LINK_INCLUDE
            ).increaseLimits
        }.getOrDefault(INCREASE_US_LIMITS_OPTIONS_DEFAULT_LINK)

        // Null here means the request succeeded but the response lacked this field, which is
        // logged as an error before falling back.
        if (link == null) {
            crashTracker.logError(IllegalStateException("increaseLimits link not found"))

            return INCREASE_US_LIMITS_OPTIONS_DEFAULT_LINK
        }
        return link
    }

    suspend fun loadPersonalDetailsEditLink(): String {
        // Same pattern as above, asking only for the personal details edit field.
        val link = runCatching {
            walletLinksService.getWalletLinks(
                PERSONAL_DETAILS_EDIT_INCLUDE
            ).personalDetailsEdit
        }.getOrDefault(PERSONAL_DETAILS_EDIT_LINK_DEFAULT_LINK)

        if (link == null) {
            crashTracker.logError(IllegalStateException("personalDetailsEdit link not found"))

            return PERSONAL_DETAILS_EDIT_LINK_DEFAULT_LINK
        }
        return link
    }

    suspend fun loadBankVerificationLink(): String {
        // Same pattern, asking only for the bank account verification field.
        val link = runCatching {
            walletLinksService.getWalletLinks(
                include = BANK_VERIFICATION_INCLUDE
            ).verifyBankAccount
        }.getOrDefault(BANK_VERIFICATION_DEFAULT_LINK)

        if (link == null) {
            crashTracker.logError(IllegalStateException("bank verification link not found"))

            return BANK_VERIFICATION_DEFAULT_LINK
        }
        return link
    }

    companion object {
        /**
         * Fallback URLs, used both when the request throws and when the field is missing.
         */
        const val BANK_VERIFICATION_DEFAULT_LINK =
            "https://account.wallet.example/wallet/ng/banks-and-cards/increase-limits/options"
        const val INCREASE_US_LIMITS_OPTIONS_DEFAULT_LINK =
            "https://account.wallet.example/wallet/ng/kyc-targets/increase-limits"
        const val PERSONAL_DETAILS_EDIT_LINK_DEFAULT_LINK =
            "https://www.wallet.example/wallet/ng/user-settings?personalDetails=true&edit=true"

        /**
         * Each include value names the one response field that its load method reads.
         */
        @VisibleForTesting
        const val UNKNOWN_OPTION_LINK_INCLUDE = "increaseLimits"
        @VisibleForTesting
        const val PERSONAL_DETAILS_EDIT_INCLUDE = "personalDetailsEdit"
        @VisibleForTesting
        const val BANK_VERIFICATION_INCLUDE = "verifyBankAccount"
    }
}

/*
 * Picks the BitPay deposit option title resource from a remote config value.
 */
package com.fenretia.wallet.deposit.ui.common.utils

import com.fenretia.wallet.deposit.domain.repository.DepositRemoteConfig
import resources.StringIds

class DepositOptionNameResolver(
    private val remoteConfig: DepositRemoteConfig,
) {

    fun resolveTitleRes(): Int {
        // Only this exact, case-sensitive value selects the unregulated title; any other value
        // gives the regulated one.
        return if (remoteConfig.getBitpayTitle() == "BITPAY_TITLE_UNREGULATED") {
            StringIds.pt_deposit_option_bitpay_title_unregulated
        } else {
            StringIds.pt_deposit_option_bitpay_title_regulated
        }
    }
}

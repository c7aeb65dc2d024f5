/*
 * Builds account limits from a limits response. Both amount bounds go through the injected
 * instrument amount mapper, and a missing verification or US KYC flag becomes false.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.AccountLimitsResponse
import deposit6.AccountLimits

class AccountLimitsMapper(private val instrumentAmountResponseMapper: InstrumentAmountMapper) {
    fun map(response: AccountLimitsResponse): AccountLimits =
        AccountLimits(
            instrumentAmountResponseMapper.toInstrumentAmount(response.minAmount),
            instrumentAmountResponseMapper.toInstrumentAmount(response.maxAmount),
            response.isAccountVerified ?: false,
            response.requiresUsKycVerification ?: false
        )
}

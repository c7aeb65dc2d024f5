package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.AccountLimitsResponse
import Deposits.AccountLimits

class AccountLimitsMapper(private val instrumentAmountResponseMapper: InstrumentAmountMapper) {
    fun map(response: AccountLimitsResponse): AccountLimits =
        AccountLimits(
            instrumentAmountResponseMapper.toInstrumentAmount(response.minAmount),
            instrumentAmountResponseMapper.toInstrumentAmount(response.maxAmount),
            response.accountVerified ?: false,
            response.requiresUsKycVerification ?: false
        )
}

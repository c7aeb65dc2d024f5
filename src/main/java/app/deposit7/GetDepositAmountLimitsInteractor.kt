/*
 * Works out the minimum and maximum deposit amounts by picking the most specific limit source
 * available. The public method tries the deposit instrument first, then the deposit option type,
 * and falls back to the account limits for the currency. Each private helper fetches one entity
 * from the repository and copies its min and max amounts into a DepositAmountLimits. Every lookup
 * suspends on the repository.
 */
package app.deposit7

import app.deposit.model.DepositAmountLimits
import deposit6.OptionType
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository

class GetDepositAmountLimitsInteractor(
    private val depositOptionsRepository: DepositOptionsRepository
) {

    private suspend fun getAccountLimits(currencyId: String): DepositAmountLimits {
        val accountLimits = depositOptionsRepository.getAccountLimits(currencyId)
        return DepositAmountLimits(
            min = accountLimits.minAmount.amount,
            max = accountLimits.maxAmount.amount
        )
    }

    private suspend fun getDepositInstrumentLimits(instrumentId: String): DepositAmountLimits {
        val depositInstrument = depositOptionsRepository.getDepositInstrument(instrumentId)
        return DepositAmountLimits(
            min = depositInstrument.instrumentMinAmount.amount,
            max = depositInstrument.instrumentMaxAmount.amount
        )
    }

    private suspend fun getDepositOptionLimits(depositOptionType: OptionType): DepositAmountLimits {
        val depositOption = depositOptionsRepository.getDepositOption(depositOptionType)
        return DepositAmountLimits(
            min = depositOption.minAmount.amount,
            max = depositOption.maxAmount.amount
        )
    }

    private suspend fun getOptionAndInstrumentLimits(
        depositOptionType: OptionType?,
        instrumentId: String?,
    ): DepositAmountLimits? {
        // When instrumentId is non-null, only the instrument's limits are used and
        // depositOptionType is ignored, even if both are given; the result is null only when both
        // arguments are null.
        return instrumentId?.let {
            getDepositInstrumentLimits(instrumentId = it)
        } ?: depositOptionType?.let { getDepositOptionLimits(it) }
    }

    suspend fun getDepositAmountLimits(
        currencyId: String,
        depositOptionType: OptionType?,
        instrumentId: String?,
    ): DepositAmountLimits {
        // Account limits are reached only when instrumentId and depositOptionType are both null,
        // so currencyId matters only in that case.
        return getOptionAndInstrumentLimits(depositOptionType, instrumentId) ?:
            getAccountLimits(currencyId)
    }
}

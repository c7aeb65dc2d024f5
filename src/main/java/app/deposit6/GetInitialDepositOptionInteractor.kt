/*
 * Picks the deposit option, and sometimes the funding instrument and amount, that a deposit flow
 * starts with. When the caller supplies an InitialDepositState, the repository's option groups for
 * the limits currency and amount are flattened into group-type/option pairs. The first pair whose
 * type matches the resolved option id is then turned into a result. Without a state, the
 * repository's last-used option is reused instead. Every outcome is reported as a
 * DepositOptionResult subtype.
 */
package app.deposit6

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.domain.repository.model.DepositInstrument
import deposit4.DepositOptionTypeResolver
import deposit6.DepositOption
import deposit6.FundsSourceType
import deposit6.PaymentMethodType
import java.math.BigDecimal

class GetInitialDepositOptionInteractor(
    private val depositOptionsRepository: DepositOptionsRepository,
    private val depositOptionTypeMapper: DepositOptionTypeResolver,
) {

    suspend fun getInitialDepositOption(
        initialDepositState: InitialDepositState?,
        limitsCurrency: Currency
    ): DepositOptionResult {
        // getPredefinedDepositOption never returns null, so the last-used fallback runs only when
        // initialDepositState itself is null.
        return initialDepositState?.let { getPredefinedDepositOption(initialDepositState, limitsCurrency) }
            ?: getLastUsedDepositOption(limitsCurrency)
    }

    private suspend fun getPredefinedDepositOption(
        initialDepositState: InitialDepositState,
        limitsCurrency: Currency
    ): DepositOptionResult {
        // A state with an amount but no option yields EmptyIntentional carrying the amount as
        // text, and the repository is not queried.
        val initialDepositOption = initialDepositState.initialDepositOption
            ?: return DepositOptionResult.EmptyIntentional(initialDepositState.amount.toString())
        // Each option keeps its group's type because toInstrumentResult decides on it where
        // instruments come from.
        val options = depositOptionsRepository
            .loadDepositOptionGroups(limitsCurrency.id, initialDepositState.amount.toString())
            .categories
            .flatMap {
                it.optionsGroups
            }
            .flatMap { optionsGroup ->
                optionsGroup.options.map { Option(optionsGroup.type, it) }
            }

        // When no option matches, the result is MissingDepositOption with the requested amount, so
        // the caller still learns the amount.
        return findMatchingOption(options, initialDepositOption)
            ?.let { foundOption ->
                toResult(foundOption, initialDepositState, initialDepositOption)
            }
            ?: DepositOptionResult.MissingDepositOption(initialDepositState.amount)
    }

    /**
     * The first option in category and group order wins. The option id is resolved again for every
     * option compared.
     */
    private fun findMatchingOption(
        options: List<Option>,
        initialDepositOption: InitialDepositOption
    ) = options
        .firstOrNull { option ->
            option.depositOption.type == depositOptionTypeMapper.resolveOptionType(initialDepositOption.optionId)
        }

    private suspend fun toResult(
        option: Option,
        initialDepositState: InitialDepositState,
        initialDepositOption: InitialDepositOption
    ): DepositOptionResult {
        // A card or bank option needs an instrumentId, otherwise the result is Empty. Any other
        // option type yields OptionResult and ignores instrumentId.
        return if (option.depositOption.isCardOrBank()) {
            initialDepositOption.instrumentId?.let {
                toInstrumentResult(option.depositOption, option, initialDepositState, initialDepositOption)
            } ?: DepositOptionResult.Empty()
        } else {
            DepositOptionResult.OptionResult(initialDepositState.amount, option.depositOption)
        }
    }

    private suspend fun toInstrumentResult(
        depositOption: DepositOption,
        option: Option,
        initialDepositState: InitialDepositState,
        initialDepositOption: InitialDepositOption,
    ): DepositOptionResult {
        // For an ADDCARD group, instruments are fetched from the repository by the option's
        // instrument type rather than taken from the option.
        val instruments = when (option.groupType) {
            PaymentMethodType.ADDCARD -> depositOptionsRepository.getInstrumentsByType(depositOption.instrumentType)
            else -> depositOption.instruments
        }

        // With no instruments, the user is led to add one: AddCard for CARD, AddBankAccount for
        // BANK.
        return if (instruments.isEmpty()) {
            depositOption.toDepositResult(initialDepositState)
        } else {
            val instrument = instruments.find { it.id == initialDepositOption.instrumentId }

            if (instrument != null) {
                DepositOptionResult.Instrument(
                    initialDepositState.amount,
                    depositOption,
                    instrument
                )
            } else {
                // The instruments exist but none has the requested id, so the user is asked to
                // select one, with the group type passed along.
                DepositOptionResult.PaymentMethodAction.Select(
                    depositOption,
                    initialDepositState.amount,
                    option.groupType,
                )
            }
        }
    }

    private suspend fun getLastUsedDepositOption(currency: Currency): DepositOptionResult {
        // Without a stored last-used option, the result is Empty.
        return depositOptionsRepository.getLastUsedDepositOption(currency.id)?.let {
            when {
                // A card or bank option is only reused when it still has instruments
                it.isCardOrBank().not() ||
                    it.isCardOrBank() && it.instruments.isNotEmpty() -> {
                    // Before the result is built, the cache is cleared and the reused option is
                    // stored again as last used.
                    depositOptionsRepository.clearCache()
                    depositOptionsRepository.saveLastUsedDepositOption(it)
                    it.toLastUsedResult(currency)
                }

                else -> DepositOptionResult.Empty()
            }
        } ?: DepositOptionResult.Empty()
    }

    private fun DepositOption.isCardOrBank(): Boolean {
        return instrumentType == FundsSourceType.CARD || instrumentType == FundsSourceType.BANK
    }

    private fun DepositOption.toLastUsedResult(currency: Currency): DepositOptionResult {
        // Only the first instrument is considered. If there is none, the option's own last-used
        // amount is used.
        val instrument = instruments.firstOrNull()

        return if (instrument != null) {
            // The amount is kept only in the same currency. For example, a last use in "EUR" with
            // a limits currency id of "USD" gives a null amount, while the instrument is still
            // returned.
            val instrumentAmount = instrument.lastUsedAmount.amount
                .amountIfCurrencyMatches(instrument.lastUsedAmount.currency, currency)

            DepositOptionResult.Instrument(instrumentAmount, this, instrument)
        } else {
            val amount = lastUsedAmount.amount
                .amountIfCurrencyMatches(lastUsedAmount.currency, currency)

            DepositOptionResult.OptionResult(amount, this)
        }
    }

    private fun BigDecimal.amountIfCurrencyMatches(
        lastUsedCurrency: String,
        currency: Currency
    ): BigDecimal? {
        // A plain string equality between the stored currency code and the Currency id.
        return if (lastUsedCurrency == currency.id) this else null
    }

    private fun DepositOption.toDepositResult(initialDepositState: InitialDepositState): DepositOptionResult {
        // toInstrumentResult calls this only for card or bank options.
        return when (instrumentType) {
            FundsSourceType.CARD -> DepositOptionResult.PaymentMethodAction.AddCard(
                this,
                initialDepositState.amount
            )

            FundsSourceType.BANK -> DepositOptionResult.PaymentMethodAction.AddBankAccount(
                this,
                initialDepositState.amount
            )

            else -> DepositOptionResult.Empty()
        }
    }

    sealed class DepositOptionResult {
        data class MissingDepositOption(val amount: BigDecimal) : DepositOptionResult()
        /**
         * Empty is always built here with its default blank amount. EmptyIntentional is the one
         * that carries the amount text.
         */
        data class Empty(val amount: String = "") : DepositOptionResult()
        data class EmptyIntentional(val amount: String = "") : DepositOptionResult()
        data class Instrument(
            val amount: BigDecimal?,
            val depositOption: DepositOption,
            val instrument: DepositInstrument
        ) : DepositOptionResult()

        data class OptionResult(
            val amount: BigDecimal?,
            val depositOption: DepositOption
        ) : DepositOptionResult() {
            /**
             * The printed name is "Option" rather than "OptionResult".
             */
            override fun toString(): String = "Option(amount=$amount, depositOption=$depositOption)"
        }

        sealed class PaymentMethodAction : DepositOptionResult() {
            data class Select(
                val depositOption: DepositOption,
                val amount: BigDecimal,
                val optionsGroupType: PaymentMethodType
            ) : PaymentMethodAction()

            data class AddCard(
                val depositOption: DepositOption,
                val amount: BigDecimal,
            ) : PaymentMethodAction()

            data class AddBankAccount(
                val depositOption: DepositOption,
                val amount: BigDecimal,
            ) : PaymentMethodAction()
        }
    }

    data class InitialDepositState(
        val initialDepositOption: InitialDepositOption?,
        val amount: BigDecimal
    )

    data class InitialDepositOption(val optionId: String, val instrumentId: String?)

    /**
     * Pairs a deposit option with the type of the group it was listed in.
     */
    private data class Option(val groupType: PaymentMethodType, val depositOption: DepositOption)
}

/*
 * Sorts each payment instrument from the response into one of four balance models, chosen by
 * whether it has ineligible balances and by its insufficientBalance and
 * insufficientDueToSegregation flags. mapAll is the only public entry and picks one private
 * builder per instrument. Every builder copies the same core fields, converts the optional
 * instrument-currency amount through CurrencyAmountMapper and passes featureFlags through
 * untouched. The two variants that carry ineligible balances also map the total through
 * TotalIneligibleBalanceMapper and each entry through IneligibleBalanceMapper. The mapper keeps no
 * state, so its output depends only on the arguments.
 */
package checkout.mapper

import app.payment.confirmation.ConfigurationUiModel as Balance2
import app.payment.confirmation.FeatureFlags
import app.payment.confirmation.SimpleInsufficientBalance
import app.payment.confirmation.SimpleSufficientBalance
import com.fenretia.wallet.zendarix.data.network.model.IneligibleBalanceResponse
import com.fenretia.wallet.zendarix.data.network.model.PaymentInstrumentResponse

class PaymentInstrumentMapper(
    private val totalIneligibleBalanceMapper: TotalIneligibleBalanceMapper,
    private val ineligibleBalanceMapper: IneligibleBalanceMapper,
    private val currencyAmountMapper: CurrencyAmountMapper
) {

    /**
     * The result has the input's order and size, one model per instrument. The three specific
     * branches cannot overlap: the first needs no ineligible balances and the other two need some,
     * and those two differ on insufficientDueToSegregation, so reordering them changes nothing.
     * Every combination they miss becomes SimpleSufficientBalance, even some marked insufficient.
     * For example, an empty list with insufficientBalance true and insufficientDueToSegregation
     * true, or a non-empty list with insufficientBalance true and insufficientDueToSegregation
     * false, both land there.
     */
    fun mapAll(paymentInstruments: List<PaymentInstrumentResponse>, featureFlags: FeatureFlags): List<Balance2> {
        // After the !isNullOrEmpty check the compiler treats ineligibleBalances as a non-null
        // list, which lets the second and third branches pass it straight to their builders.
        return paymentInstruments.map { paymentInstrument ->
            if (paymentInstrument.ineligibleBalances.isNullOrEmpty() &&
                paymentInstrument.insufficientBalance &&
                !paymentInstrument.insufficientDueToSegregation
            ) {
                // Insufficient balances edge cases:
                // 1. ineligibleBalances is null or empty
                // 2. insufficientBalance == true
                // 3. insufficientDueToSegregation == false
                mapBasicInstrument(paymentInstrument, featureFlags)
            } else if (!paymentInstrument.ineligibleBalances.isNullOrEmpty() &&
                !paymentInstrument.insufficientDueToSegregation &&
                !paymentInstrument.insufficientBalance
            ) {
                // Sufficient balances edge cases:
                // 1. ineligibleBalances is not empty
                // 2. insufficientDueToSegregation == false
                // 3. insufficientBalance == false
                mapInstrumentWithBalances(paymentInstrument, paymentInstrument.ineligibleBalances, featureFlags)
            } else if (!paymentInstrument.ineligibleBalances.isNullOrEmpty() &&
                paymentInstrument.insufficientDueToSegregation &&
                paymentInstrument.insufficientBalance
            ) {
                // Insufficient or sufficient balances edge cases:
                // 1. ineligibleBalances is not empty
                // 2. insufficientDueToSegregation == true
                // 3. insufficientBalance == true
                mapFullInstrument(paymentInstrument, paymentInstrument.ineligibleBalances, featureFlags)
            } else {
                // Any other combination
                mapInstrumentWithoutBalances(paymentInstrument, featureFlags)
            }
        }
    }

    /**
     *   INSUFFICIENT BALANCES EDGE CASES:
     *
     *   ineligibleBalances - Can be null/empty
     *   insufficientBalance - true
     *   insufficientDueToSegregation - false
     */

    private fun mapBasicInstrument(
        paymentInstrument: PaymentInstrumentResponse,
        featureFlags: FeatureFlags
    ): SimpleInsufficientBalance {
        // Sets the same fields as mapInstrumentWithoutBalances; only the result type differs and
        // marks the instrument as short of funds. currencyAmount is null whenever the response has
        // no paymentAmountInInstrumentCurrency.
        return SimpleInsufficientBalance(
            balanceId = paymentInstrument.id,
            availableBalance = paymentInstrument.availableBalance,
            totalBalanceAmount = paymentInstrument.totalBalanceAmount,
            balanceCurrency = paymentInstrument.balanceCurrency,
            paymentCurrency = paymentInstrument.paymentCurrency,
            fxRate = paymentInstrument.fxRate,
            currencyAmount = paymentInstrument
                .paymentAmountInInstrumentCurrency
                ?.let { currencyAmountMapper.map(it) },
            featureFlags = featureFlags,
        )
    }

    /**
     *   SUFFICIENT OR INSUFFICIENT BALANCES EDGE CASES:
     *
     *   ineligibleBalances - Not empty
     *   insufficientBalance - true
     *   insufficientDueToSegregation - true
     */
    private fun mapFullInstrument(
        paymentInstrument: PaymentInstrumentResponse,
        ineligibleBalances: List<IneligibleBalanceResponse>,
        featureFlags: FeatureFlags,
    ): Balance2.BalanceWithIneligible.InsufficientBalance {
        // Reached only when both flags are true and there is at least one ineligible balance.
        // totalIneligibleBalance is mapped with no null check because
        // TotalIneligibleBalanceMapper.map takes a non-null value, and each list entry becomes an
        // IneligibleBalance in order.
        return Balance2.BalanceWithIneligible.InsufficientBalance(
            balanceId = paymentInstrument.id,
            availableBalance = paymentInstrument.availableBalance,
            totalBalanceAmount = paymentInstrument.totalBalanceAmount,
            balanceCurrency = paymentInstrument.balanceCurrency,
            paymentCurrency = paymentInstrument.paymentCurrency,
            fxRate = paymentInstrument.fxRate,
            currencyAmount = paymentInstrument
                .paymentAmountInInstrumentCurrency
                ?.let { currencyAmountMapper.map(it) },
            totalIneligibleBalance = totalIneligibleBalanceMapper
                .map(paymentInstrument.totalIneligibleBalance),
            ineligibleBalances = ineligibleBalances.map { balance ->
                ineligibleBalanceMapper.map(balance)
            },
            featureFlags = featureFlags,
        )
    }

    /**
     *   SUFFICIENT BALANCES EDGE CASES:
     *
     *   ineligibleBalances - Not empty
     *   insufficientDueToSegregation - false
     *   insufficientBalance - false
     */
    private fun mapInstrumentWithBalances(
        paymentInstrument: PaymentInstrumentResponse,
        ineligibleBalances: List<IneligibleBalanceResponse>,
        featureFlags: FeatureFlags
    ): Balance2.BalanceWithIneligible.SufficientBalance {
        // Sets exactly the same fields as mapFullInstrument; the two differ only in result type,
        // which records that neither insufficiency flag is set.
        return Balance2.BalanceWithIneligible.SufficientBalance(
            balanceId = paymentInstrument.id,
            availableBalance = paymentInstrument.availableBalance,
            totalBalanceAmount = paymentInstrument.totalBalanceAmount,
            balanceCurrency = paymentInstrument.balanceCurrency,
            paymentCurrency = paymentInstrument.paymentCurrency,
            fxRate = paymentInstrument.fxRate,
            currencyAmount = paymentInstrument
                .paymentAmountInInstrumentCurrency
                ?.let { currencyAmountMapper.map(it) },
            totalIneligibleBalance = totalIneligibleBalanceMapper
                .map(paymentInstrument.totalIneligibleBalance),
            ineligibleBalances = ineligibleBalances.map { balance ->
                ineligibleBalanceMapper.map(balance)
            },
            featureFlags = featureFlags,
        )
    }

    /**
     *   SUFFICIENT BALANCES EDGE CASES:
     *
     *   Any combination of ineligibleBalances, insufficientDueToSegregation
     *   and insufficientBalance not covered by the other mappings
     */
    private fun mapInstrumentWithoutBalances(
        paymentInstrument: PaymentInstrumentResponse,
        featureFlags: FeatureFlags,
    ): SimpleSufficientBalance {
        // Catch-all result that carries no ineligible-balance data, so any entries the response
        // lists are dropped for the mixed flag combinations.
        return SimpleSufficientBalance(
            balanceId = paymentInstrument.id,
            availableBalance = paymentInstrument.availableBalance,
            totalBalanceAmount = paymentInstrument.totalBalanceAmount,
            balanceCurrency = paymentInstrument.balanceCurrency,
            paymentCurrency = paymentInstrument.paymentCurrency,
            fxRate = paymentInstrument.fxRate,
            currencyAmount = paymentInstrument
                .paymentAmountInInstrumentCurrency
                ?.let { currencyAmountMapper.map(it) },
            featureFlags = featureFlags,
        )
    }
}

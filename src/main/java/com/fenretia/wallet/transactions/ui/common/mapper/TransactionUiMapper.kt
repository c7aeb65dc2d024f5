/*
 * Builds Android UI models from a `Transaction` using `Resources` and a date formatter. The
 * category from `paymentTypeOf` supplies the icon, titles and labels for both the summary row and
 * the details screen. The details list is assembled in a fixed order: actions, status, message, a
 * separator, the amount and IOF rows, fees, the rate and markup rows, another separator, then the
 * reference and location rows. The private helpers return empty arrays when their data is absent,
 * so the matching rows are simply left out of the list.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import activityresult.formatPercent
import android.content.res.Resources
import app.model6.ActionType
import app.transactions.details.TransactionDetailsMapper.buildActions
import app.transactions.details.ExchangeRateRows.buildRateRows
import app.transactions.details.buildStatusItems
import app.transactions.details.TransactionFeeMapper.createFeeItems
import app.transactions.details.TransactionDetailsMapper.createHeader
import app.transactions.details.TransactionDetailsMapper.createListItemModel
import app.transactions.details.TransactionDetailsMapper.createMessageRow
import app.transactions.details.AmountFormatter.formatAmount
import com.fenretia.wallet.transactions.data.network.model.Amount
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TraceSlipAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import java.math.BigDecimal
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel
import ui.model3.TransactionUiModel

/**
 * Markup percentages keep up to six fraction digits, while the FX factor in the markup description
 * uses two.
 */
private const val MARKUP_MAX_FRACTION_DIGITS = 6

class TransactionUiMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter
) : TransactionMapper {

    /**
     * Does the same as the interface default, stated explicitly.
     */
    override fun toDetailsModel(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionUiModel = TransactionMapper.TransactionMapperDefaults.toDetailsModel(this, transaction, tickers)

    /**
     * `with` puts the category's `icon`, `getRowDescription` and `getRowTitle` in scope for the
     * builder call.
     */
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionRowUiModel = with(paymentTypeOf(transaction)) {
        createListItemModel(
            transaction,
            iconResId = icon,
            description = getRowDescription(transaction, res),
            title = getRowTitle(transaction, res),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res
        )
    }

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>
    ): TransactionDetailsUiModel {
        // Resolved once and reused for the header, the amount label and the fee label.
        val paymentType = paymentTypeOf(transaction)
        return TransactionDetailsUiModel(
            header = createHeader(
                transaction,
                iconResId = paymentType.icon,
                titleTemplateResId = paymentType.titleTemplate,
                titleDetails = paymentType.getDetailsTitle(transaction, res),
                tickers = tickers,
                localizedDateTimeHelper = localizedDateTimeHelper,
                resources = res
            ),
            details = buildList {
                addAll(
                    buildActions(
                        transaction.possibleActions,
                        mapOf(ActionType.TRACE_SLIP to TraceSlipAction(transaction.slipId ?: 0))
                    )
                )
                addAll(buildStatusItems(transaction, res))
                add(createMessageRow(transaction))
                add(Separator)
                // The label depends on the category. For example, ATM uses `atmAmountLabel`, and
                // both refund kinds use `refundAmountLabel`.
                add(LabeledValue(paymentType.amountLabel, transaction.transactionAmount.formatAmount(tickers = tickers)))
                addAll(transaction.iofAmount.iofRows(tickers))
                addAll(
                    createFeeItems(
                        transaction.fees,
                        res = res,
                        feeLabelResId = paymentType.feeLabel,
                        tickers = tickers
                    )
                )
                // The provider and ECB rate rows are added without separators of their own, since
                // separators are placed explicitly around this block.
                addAll(buildRateRows(transaction.providerRate, res, tickers, StringIds.providerRateLabel, shouldShowSeparator = false))
                addAll(buildRateRows(transaction.ecbRate, res, tickers, StringIds.ecbRateLabel, shouldShowSeparator = false))
                // A markup value takes precedence over the exchange rate. The exchange rate then
                // contributes only its FX factor, as the markup's description.
                addAll(transaction.markupOverEcbRate.exchangeRateRows(transaction.exchangeRate, res, tickers))
                add(Separator)
                addAll(transaction.paymentReferenceRows())
                addAll(transaction.peerLocationRows())
            }
        )
    }

    /**
     * Returns no row when the markup is null or numerically zero. `signum` ignores scale, so 0.000
     * is also dropped even if an FX factor exists. For a markup of 1.5, it returns a single row
     * whose value is the percentage with up to six digits. The description holds the FX factor
     * formatted with two digits, or is null when there is no factor.
     */
    private fun BigDecimal?.markupRows(fxFactor: BigDecimal?, resources: Resources): Array<out LabeledDetailItem> {
        val markup = this ?: return emptyArray<LabeledDetailItem>()
        if (markup.signum() == 0) {
            return emptyArray<LabeledDetailItem>()
        } else {
            return arrayOf<LabeledDetailItem>(
                LabeledValue(
                    labelResId = StringIds.markupLabel,
                    value = formatPercent(markup, MARKUP_MAX_FRACTION_DIGITS),
                    description = fxFactor?.let { factor ->
                        resources.getString(StringIds.fxFactorTemplate, formatPercent(factor, 2))
                    }
                )
            )
        }
    }

    /**
     * Checks in order: the receiver markup, then the current rate (rendered with `buildRateRows`
     * defaults), and otherwise no rows.
     */
    private fun BigDecimal?.exchangeRateRows(
        currentRate: ExchangeRate?,
        resources: Resources,
        tickers: Map<String, String>
    ): Array<out LabeledDetailItem> = when {
        this != null -> this.markupRows(currentRate?.fxFactor, resources)
        currentRate != null -> buildRateRows(currentRate, resources, tickers)
        else -> emptyArray<LabeledDetailItem>()
    }

    /**
     * Adds the IOF row only when an IOF amount is present.
     */
    private fun Amount?.iofRows(tickers: Map<String, String>): Array<out LabeledDetailItem> =
        this?.let {
            arrayOf(LabeledValue(labelResId = StringIds.iofLabel, value = it.formatAmount(tickers = tickers)))
        } ?: emptyArray<LabeledValue>()

    /**
     * Adds a payment-reference row only when `paymentDetails` and its instrument identifier are
     * both non-null.
     */
    private fun Transaction.paymentReferenceRows(): Array<out LabeledDetailItem> = this
        .paymentDetails
        ?.obfuscatedInstrumentIdentifier
        ?.let { reference ->
            arrayOf(LabeledValue(labelResId = StringIds.paymentReferenceLabel, value = reference))
        }
        ?: emptyArray<LabeledValue>()

    /**
     * Prefers the location address and falls back to the merchant name under the same location
     * label. Returns no row when the peer, the location or both values are missing.
     */
    private fun Transaction.peerLocationRows(): Array<out LabeledDetailItem> = this.peer
        ?.location
        ?.address
        ?.let { address -> arrayOf(LabeledValue(labelResId = StringIds.locationLabel, value = address)) }
        ?: peer?.location?.merchantName?.let { address -> arrayOf(LabeledValue(labelResId = StringIds.locationLabel, value = address)) }
        ?: emptyArray<LabeledValue>()
}

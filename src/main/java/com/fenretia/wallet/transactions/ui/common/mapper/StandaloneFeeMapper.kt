/*
 * Turns a fee-only transaction into a list row and a detail model, building both through
 * TransactionDetailsMapper helpers with the same fee icon. The wording for the fee comes from the
 * transaction's feeReason, which a private extension maps to a string resource for every FeeKind
 * and for null. The row shows that label lowercased as its description, while the header passes it
 * unchanged as title details. Apart from the injected resources and date formatter, no state is
 * kept between calls, so the two methods can be called in any order.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.annotation.SuppressLint
import android.content.res.Resources
import app.transactions.details.TransactionDetailsMapper
import app.transactions.details.buildStatusItems
import app.transactions.details.AmountFormatter.formatAmount
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TraceSlipAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.StringIds
import session.DateFormatter
import transactions.TransactionRowUiModel
import app.model6.ActionType
import app.model6.FeeKind

/**
 * Maps standalone fee transactions to list rows and detail screens.
 */
class StandaloneFeeMapper(
    private val res: Resources,
    private val localizedDateTimeHelper: DateFormatter,
) : TransactionMapper {

    @SuppressLint("DefaultLocale")
    override fun toSummary(
        transaction: Transaction,
        tickers: Map<String, String>,
    ): TransactionRowUiModel {
        // The row's description is the same fee label the detail header uses, only lowercased; a
        // null feeReason still yields a description, the unknown-fee label.
        return TransactionDetailsMapper.createListItemModel(
            transaction = transaction,
            iconResId = iconResId,
            title = res.getString(StringIds.standaloneFeeTitle),
            description = res.getString(transaction.feeReason.labelResId()).lowercase(),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res,
        )
    }

    override fun toDetails(
        transaction: Transaction,
        tickers: Map<String, String>,
    ): TransactionDetailsUiModel {
        val header = TransactionDetailsMapper.createHeader(
            transaction = transaction,
            iconResId = iconResId,
            titleTemplateResId = StringIds.standaloneFeeDetailsTitle,
            titleDetails = res.getString(transaction.feeReason.labelResId()),
            tickers = tickers,
            localizedDateTimeHelper = localizedDateTimeHelper,
            resources = res,
        )

        // Arrays from buildActions and buildStatusItems are spread into the list, so each can add
        // zero or more rows ahead of the message row. Only TRACE_SLIP is given an implementation,
        // and a null slipId is passed as 0 instead of omitting that action.
        val items = listOf(
            *TransactionDetailsMapper.buildActions(
                possibleActions = transaction.possibleActions,
                implementedActions = mapOf(
                    ActionType.TRACE_SLIP to TraceSlipAction(transaction.slipId ?: 0)
                ),
            ),
            *buildStatusItems(transaction, res),
            TransactionDetailsMapper.createMessageRow(transaction),
            Separator,
            LabeledValue(
                labelResId = StringIds.standaloneFeeAmountLabel,
                value = transaction.transactionAmount.formatAmount(tickers = tickers)
            ),
        )

        return TransactionDetailsUiModel(header, items)
    }

    /**
     * Several kinds share one label: DEPOSIT_FEE and ADM_DEPOSIT_FEE both give depositFeeLabel,
     * and INACTIVE_USER_FEE and INACTIVE_FEE both give inactiveFeeLabel. Null and UNKNOWN fall
     * back to unknownFeeLabel. The when has no else branch, so a FeeKind value added later must be
     * mapped here before this compiles.
     */
    private fun FeeKind?.labelResId(): Int = when (this) {
        FeeKind.DEPOSIT_FEE, FeeKind.ADM_DEPOSIT_FEE -> StringIds.depositFeeLabel
        FeeKind.APPLICATION_FEE -> StringIds.applicationFeeLabel
        FeeKind.CARD_REPLACEMENT_FEE -> StringIds.cardReplacementFeeLabel
        FeeKind.CARD_DELIVERY_FEE -> StringIds.cardDeliveryFeeLabel
        FeeKind.INACTIVE_USER_FEE, FeeKind.INACTIVE_FEE -> StringIds.inactiveFeeLabel
        FeeKind.PAYOUTS_SERVICE_FEE -> StringIds.payoutsServiceFeeLabel
        FeeKind.PER_TRANSACTION_FEE -> StringIds.perTransactionFeeLabel
        FeeKind.RECEIVE_MONEY_FEE -> StringIds.receiveMoneyFeeLabel
        FeeKind.REPAIR_FEE -> StringIds.repairFeeLabel
        FeeKind.RETURN_FEE -> StringIds.returnFeeLabel
        FeeKind.ANNUAL_MAINTENANCE_FEE -> StringIds.annualMaintenanceFeeLabel
        null, FeeKind.UNKNOWN -> StringIds.unknownFeeLabel
    }

    companion object {
        /**
         * Shared by toSummary and toDetails so the row and the header show the same fee icon.
         */
        private val iconResId = ComponentResources.drawable.ic_transaction_fee
    }
}

/*
 * Each constant describes one kind of card transaction for the UI: it carries an icon, a title
 * template, an amount label and a fee label as resource ids, and supplies its own title text.
 * `paymentTypeOf` picks the constant for a transaction. The mapper then reads the resource ids and
 * calls `getRowTitle`, `getDetailsTitle` and `getRowDescription` with the transaction and a
 * `Resources` instance to turn them into strings. Only GPT and GPT_REVERSAL change the row
 * description. The others use the shared default.
 */
package com.fenretia.wallet.transactions.ui.common.mapper

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.transactions.data.network.model.Transaction
import resources2.StringIds

/**
 * The four ids are raw resource ints, resolved only when a caller passes them to `Resources` or to
 * the row builders.
 */
enum class TransactionCategory(
    @DrawableRes val icon: Int,
    @StringRes val titleTemplate: Int,
    @StringRes val amountLabel: Int,
    @StringRes val feeLabel: Int
) {
    ATM(
        icon = R.drawable.ic_transaction_atm,
        titleTemplate = StringIds.defaultTitleTemplate,
        amountLabel = StringIds.atmAmountLabel,
        feeLabel = StringIds.defaultFeeLabel
    ) {
        override fun getRowTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.atmTitle)
        override fun getDetailsTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.atmTitle)
    },
    POS(
        icon = R.drawable.ic_transaction_ppc_pos,
        titleTemplate = StringIds.posTitleTemplate,
        amountLabel = StringIds.posAmountLabel,
        feeLabel = StringIds.defaultFeeLabel
    ) {
        override fun getRowTitle(transaction: Transaction, res: Resources): String {
            // Shows the summary's display detail through `posRowTitleWithDetail` only when it is
            // non-null and non-blank. For example, a detail of "   " is blank, so the plain
            // `posRowTitle` is used instead.
            return transaction.transactionSummary?.displayDetail
                ?.takeIf { it.isNotBlank() }
                ?.let { res.getString(StringIds.posRowTitleWithDetail, it) }
                ?: res.getString(StringIds.posRowTitle)
        }

        // Falls back in three steps: a non-blank display detail, then the peer location address,
        // then a literal "-". The address is not checked for blankness, so an empty address is
        // returned as it is.
        override fun getDetailsTitle(transaction: Transaction, res: Resources) =
            transaction.transactionSummary?.displayDetail?.takeIf { it.isNotBlank() }
                ?: transaction.peer?.location?.address
                ?: "-"
    },
    PROVISIONAL(
        icon = R.drawable.ic_transaction_atm,
        titleTemplate = StringIds.defaultTitleTemplate,
        amountLabel = StringIds.defaultAmountLabel,
        feeLabel = StringIds.defaultFeeLabel
    ) {
        override fun getRowTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.provisionalTitle)
        override fun getDetailsTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.provisionalTitle)
    },
    ATM_REFUND(
        icon = R.drawable.ic_transaction_atm,
        titleTemplate = StringIds.defaultTitleTemplate,
        amountLabel = StringIds.refundAmountLabel,
        feeLabel = StringIds.refundFeeLabel
    ) {
        override fun getRowTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.atmRefundTitle)
        override fun getDetailsTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.atmRefundTitle)
    },
    POS_REFUND(
        icon = R.drawable.ic_transaction_ppc_pos,
        titleTemplate = StringIds.defaultTitleTemplate,
        amountLabel = StringIds.refundAmountLabel,
        feeLabel = StringIds.refundFeeLabel
    ) {
        override fun getRowTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.posRefundTitle)
        override fun getDetailsTitle(transaction: Transaction, res: Resources) = res.getString(StringIds.posRefundTitle)
    },
    GPT(
        icon = R.drawable.ic_transaction_ppc_pos,
        titleTemplate = StringIds.gptTitleTemplate,
        amountLabel = StringIds.defaultAmountLabel,
        feeLabel = StringIds.defaultFeeLabel
    ) {
        // Formats the GPT template with an empty string as its argument, so the placeholder is
        // filled with nothing.
        override fun getRowDescription(transaction: Transaction, res: Resources) = res.getString(StringIds.gptTitleTemplate, "")
        // Yields an empty string when the peer, its location or the merchant name is null.
        override fun getRowTitle(transaction: Transaction, res: Resources) =
            transaction.peer?.takeIf { it.location != null }?.location?.merchantName ?: ""

        override fun getDetailsTitle(transaction: Transaction, res: Resources) =
            transaction.peer?.takeIf { it.location != null }?.location?.merchantName ?: ""
    },
    GPT_REVERSAL(
        icon = R.drawable.ic_transaction_chargeback_reversal,
        titleTemplate = StringIds.gptReversalTitleTemplate,
        amountLabel = StringIds.defaultAmountLabel,
        feeLabel = StringIds.defaultFeeLabel
    ) {
        override fun getRowDescription(transaction: Transaction, res: Resources) = res.getString(StringIds.gptReversalTitleTemplate, "")
        override fun getRowTitle(transaction: Transaction, res: Resources) =
            transaction.peer?.takeIf { it.location != null }?.location?.merchantName ?: ""

        override fun getDetailsTitle(transaction: Transaction, res: Resources) =
            transaction.peer?.takeIf { it.location != null }?.location?.merchantName ?: ""
    };

    /**
     * Used by every constant that does not override it.
     */
    open fun getRowDescription(transaction: Transaction, res: Resources) = res.getString(StringIds.defaultRowDescription)

    /**
     * Abstract, so every constant has to supply both titles.
     */
    abstract fun getRowTitle(transaction: Transaction, res: Resources): String
    abstract fun getDetailsTitle(transaction: Transaction, res: Resources): String
}

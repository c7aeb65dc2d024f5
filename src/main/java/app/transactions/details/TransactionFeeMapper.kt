/*
 * Converts fee records into labeled detail rows. createFeeItems picks a label for each fee from
 * its type. createFeeItem then formats the amount and, for nonzero fees of known types, looks up a
 * reason string. An FX fee with a reason becomes a row with an info icon whose bottom sheet shows
 * the reason. Other fees become plain rows with the reason as their description. A null fee list
 * gives an empty array.
 */
package app.transactions.details

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.model6.FeeType
import com.fenretia.wallet.transactions.data.network.model.Fee
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValueWithInfoIcon
import java.math.BigDecimal
import app.transactions.details.AmountFormatter.formatAmount
import resources2.StringIds

object TransactionFeeMapper {

@VisibleForTesting
internal fun createFeeItem(
    fee: Fee,
    res: Resources,
    @StringRes feeLabelResId: Int,
    @StringRes defaultReasonResId: Int?,
    tickers: Map<String, String>
): LabeledDetailItem {
    // Both value and currency must be present; otherwise the fee falls through to the row with an
    // empty value.
    if (fee.amount?.value != null && fee.amount?.currency != null) {
        // Despite the name, this is true for any nonzero value, negatives included. compareTo
        // ignores scale, so 0.00 counts as zero.
        val amountBiggerThanZero = fee.amount!!.value!!.compareTo(BigDecimal.ZERO) != 0
        // A zero amount or an unknown fee type gets no reason hint
        val feeReasonResId = if (fee.type != FeeType.UNKNOWN && amountBiggerThanZero) {
            resolveReasonResId(fee.type, defaultReasonResId)
        } else null
        val feeReason = feeReasonResId?.let(res::getString)

        // resolveReasonResId always returns fxFeeReason for FX_FEE, so every nonzero FX fee takes
        // this branch.
        return if (fee.type == FeeType.FX_FEE && feeReason != null) {
            LabeledValueWithInfoIcon(
                labelResId = feeLabelResId,
                value = formatAmount(fee.amount, tickers = tickers),
                bottomSheetTitleResId = feeLabelResId,
                bottomSheetMessage = feeReason
            )
        } else {
            LabeledValue(
                labelResId = feeLabelResId,
                value = formatAmount(fee.amount, tickers = tickers),
                description = feeReason
            )
        }
    }
    // A fee without a value or currency still yields a row, with its label and an empty value.
    return LabeledValue(labelResId = feeLabelResId, value = "", description = null)
}

internal fun createFeeItems(
    fees: List<Fee>?,
    res: Resources,
    @StringRes feeLabelResId: Int = StringIds.feeLabel,
    @StringRes defaultReasonResId: Int? = StringIds.defaultFeeReason,
    tickers: Map<String, String>
): Array<LabeledDetailItem> = fees?.map {
    createFeeItem(
        fee = it,
        res = res,
        feeLabelResId = resolveFeeLabelResId(it.type, defaultFee = feeLabelResId),
        defaultReasonResId = defaultReasonResId,
        tickers = tickers
    )
}?.toTypedArray() ?: emptyArray()

@StringRes
private fun resolveReasonResId(feeReason: FeeType, defaultReason: Int?): Int? = when (feeReason) {
    // error throws IllegalStateException, so callers must screen out UNKNOWN first, as
    // createFeeItem does.
    FeeType.UNKNOWN -> error("Should not display reason for unknown")
    FeeType.PROCESSING_FEE,
    FeeType.PER_TRANSACTION_FEE,
    FeeType.RECEIVE_MONEY_FEE,
    FeeType.MERCHANT_REFUND_FEE,
    FeeType.SEND_MONEY_FEE,
    FeeType.DEPOSIT_FEE,
    FeeType.WITHDRAWAL_FEE -> defaultReason
    FeeType.FX_FEE -> StringIds.fxFeeReason
    // These types never show a reason, even when the amount is nonzero.
    FeeType.NETWORK_FEE,
    FeeType.CRYPTO_WWL_FEE,
    FeeType.CRYPTO_NETWORK_FEE,
    FeeType.WEB3_SHARE_FEE,
    FeeType.METAMASK_FEE -> null
}

@StringRes
private fun resolveFeeLabelResId(feeType: FeeType, @StringRes defaultFee: Int): Int = when (feeType) {
    // UNKNOWN and CRYPTO_WWL_FEE also fall back to the caller's default label.
    FeeType.UNKNOWN,
    FeeType.PROCESSING_FEE,
    FeeType.PER_TRANSACTION_FEE,
    FeeType.RECEIVE_MONEY_FEE,
    FeeType.MERCHANT_REFUND_FEE,
    FeeType.SEND_MONEY_FEE,
    FeeType.DEPOSIT_FEE,
    FeeType.WITHDRAWAL_FEE,
    FeeType.CRYPTO_WWL_FEE -> defaultFee
    FeeType.NETWORK_FEE,
    FeeType.CRYPTO_NETWORK_FEE -> StringIds.networkFeeLabel
    FeeType.FX_FEE -> StringIds.fxFeeLabel
    FeeType.WEB3_SHARE_FEE -> StringIds.web3ShareFeeLabel
    FeeType.METAMASK_FEE -> StringIds.metamaskFeeLabel
}
}

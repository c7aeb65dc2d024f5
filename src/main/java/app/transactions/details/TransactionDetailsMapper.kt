/*
 * Builds the UI models for a transaction's list row and details screen from a network Transaction:
 * a header, labelled value rows, action buttons, optional peer and comment rows, and a withdrawal
 * stepper. Amounts are formatted through AmountFormatter with a tickers map passed straight
 * through, and are negated for OUT and THROUGH directions so outgoing money shows with a flipped
 * sign. Titles join a translated summary label with the summary's display detail. Each optional
 * section returns an empty array rather than null when its input is missing or empty.
 */
package app.transactions.details

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.model6.ActionType
import app.model6.PaymentMethod
import app.model6.ProgressStatus
import app.model6.TransferDirection
import com.fenretia.wallet.transactions.data.network.model.Amount
import com.fenretia.wallet.transactions.data.network.model.Peer
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.data.network.model.TransactionProgress
import com.fenretia.wallet.transactions.ui.transactiondetails.model.ActionButtons
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Message as Message2
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionAction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsHeader
import com.fenretia.wallet.transactions.ui.transactiondetails.model.WithdrawStepper
import app.transactions.details.AmountFormatter.formatAmount
import app.transactions.details.AmountFormatter.formatDate
import resources2.StringIds
import session.DateFormatter
import session.DateTimePattern
import transactions.TransactionRowUiModel
import java.util.Calendar

object TransactionDetailsMapper {

/**
 * An explicit title overrides getTitle. A missing creationTime falls back to the current time, so
 * the row shows today's date instead of nothing. Rows are faded when the status isFailure, and
 * only the IN direction counts as a positive amount.
 */
fun createListItemModel(
    transaction: Transaction,
    iconResId: Int,
    description: String = "",
    title: String? = null,
    tickers: Map<String, String>,
    localizedDateTimeHelper: DateFormatter,
    resources: Resources,
): TransactionRowUiModel = TransactionRowUiModel(
    transactionId = transaction.transactionId.orEmpty(),
    iconId = iconResId,
    badgeType = transaction.status.toBadge(),
    hasAlpha = transaction.status.isFailure(),
    title = title ?: getTitle(transaction, resources),
    description = description,
    amount = getTotalText(transaction, tickers),
    hasPositiveAmount = transaction.direction.isIncoming(),
    date = localizedDateTimeHelper.formatDate(transaction.creationTime ?: Calendar.getInstance(), DateTimePattern.SHORT_DATE)
)

/**
 * Works like the list row but uses the status category. titleDetails defaults to getTitle, and the
 * time uses DATE_AND_TIME instead of SHORT_DATE, also falling back to now.
 */
fun createHeader(
    transaction: Transaction,
    @DrawableRes iconResId: Int,
    @StringRes titleTemplateResId: Int,
    titleDetails: String? = null,
    tickers: Map<String, String>,
    localizedDateTimeHelper: DateFormatter,
    resources: Resources,
): TransactionDetailsHeader = TransactionDetailsHeader(
    iconResId = iconResId,
    status = transaction.status.toCategory(),
    titleTemplateResId = titleTemplateResId,
    titleDetails = titleDetails ?: getTitle(transaction, resources),
    amount = getTotalText(transaction, tickers),
    time = localizedDateTimeHelper.formatDate(transaction.creationTime ?: Calendar.getInstance(), DateTimePattern.DATE_AND_TIME)
)

/** Keeps the possible actions that have an implementation, in their original order. */
fun buildActions(
    possibleActions: List<ActionType>,
    implementedActions: Map<ActionType, TransactionAction>,
): Array<LabeledDetailItem> {
    // checkNotNull always passes because the filter kept only keys that are present and the map's
    // values are non-null. All matches are wrapped in one ActionButtons item, for example possible
    // [A, B, C] with B unimplemented gives ActionButtons([a, c]); no matches gives an empty array.
    return possibleActions
        .filter { implementedActions.containsKey(it) }
        .map { checkNotNull(implementedActions[it]) { "Should not be null" } }
        .takeIf { it.isNotEmpty() }
        ?.let { arrayOf<LabeledDetailItem>(ActionButtons(it)) }
        ?: emptyArray()
}

fun createAmountRow(transaction: Transaction, tickers: Map<String, String>): LabeledValue =
    LabeledValue(
        labelResId = StringIds.amountLabel,
        value = formatAmount(transaction.netAmount, tickers = tickers)
    )

/**
 * Shows netAmount with its sign flipped under the total label; a null netAmount passes null on to
 * formatAmount.
 */
fun createNegatedAmountRow(transaction: Transaction, tickers: Map<String, String>): LabeledValue =
    LabeledValue(
        labelResId = StringIds.totalAmountLabel,
        value = formatAmount(transaction.netAmount?.negate(), tickers = tickers)
    )

/**
 * Formats customerAmount unsigned, unlike the net amount used by createAmountRow.
 */
fun createSenderRow(transaction: Transaction, tickers: Map<String, String>): LabeledValue =
    LabeledValue(
        labelResId = StringIds.totalAmountLabel,
        value = formatAmount(transaction.customerAmount, tickers = tickers)
    )

/**
 * Labels the row with transactionIdLabel and shows the transaction ID, which is an empty string
 * when it is null.
 */
fun createMessageRow(transaction: Transaction): LabeledValue =
    LabeledValue(
        labelResId = StringIds.transactionIdLabel,
        value = transaction.transactionId.orEmpty()
    )

/**
 * Gives a separator followed by the email row, or nothing when the peer or email is null or empty.
 */
fun createPeerRows(peer: Peer?): Array<LabeledDetailItem> =
    peer?.email?.takeIf { it.isNotEmpty() }?.let { email ->
        arrayOf<LabeledDetailItem>(Separator, LabeledValue(labelResId = StringIds.emailLabel, value = email))
    } ?: emptyArray()

/**
 * A null comment gives no rows, while an empty string still gives one Message.
 */
fun createCommentRows(comment: String?): Array<Message2> =
    comment?.let { arrayOf<Message2>(Message2(it)) } ?: emptyArray()

fun createProgressSteps(
    transactionProgress: TransactionProgress?,
    paymentType: PaymentMethod?,
): Array<WithdrawStepper> {
    return transactionProgress?.let { progress ->
        val estimatedAt = formatDate(progress.estimatedTime)
        // No stepper is shown when progress is null, when its status is missing or UNKNOWN, or
        // when the estimated time formats to an empty string.
        if (progress.stepperStatus == null || progress.stepperStatus == ProgressStatus.UNKNOWN || estimatedAt.isEmpty()) {
            emptyArray()
        } else {
            arrayOf(
                WithdrawStepper(
                    when (paymentType) {
                        PaymentMethod.CARD -> StringIds.withdrawStepperCardTitle
                        PaymentMethod.MOBILE_WALLET -> StringIds.withdrawStepperMobileWalletTitle
                        PaymentMethod.BANK -> StringIds.withdrawStepperBankTitle
                        else -> StringIds.withdrawStepperDefaultTitle
                    },
                    StringIds.withdrawStepperSentStep,
                    StringIds.withdrawStepperInProgressStep,
                    StringIds.withdrawStepperCompletedStep,
                    estimatedAt,
                    // Index of the current step: sent, in progress, completed
                    when (progress.stepperStatus) {
                        ProgressStatus.IN_PROGRESS -> 1
                        ProgressStatus.COMPLETED -> 2
                        ProgressStatus.SENT,
                        ProgressStatus.UNKNOWN -> 0
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
            )
        }
    } ?: emptyArray()
}

/**
 * Signs customerAmount by direction. IN and UNKNOWN keep the sign, while OUT and THROUGH negate
 * it, so a value of 10 on OUT is formatted from -10. A null customerAmount gives an empty string.
 */
fun getAmountText(transaction: Transaction, tickers: Map<String, String>): String {
    return transaction.customerAmount?.run {
        when (transaction.direction) {
            TransferDirection.IN,
            TransferDirection.UNKNOWN -> formatAmount(this, tickers = tickers)
            TransferDirection.OUT,
            TransferDirection.THROUGH -> formatAmount(negate(), tickers = tickers)
        }
    }.orEmpty()
}

/**
 * The prefix is the translated label for the summary's translationKey, with transactionTypeLabel
 * called on the key as receiver, and is empty when there is none. trim drops the joining space
 * when either part is empty, so a detail of "Anna" with no key gives "Anna".
 */
fun getTitle(transaction: Transaction, resources: Resources): String {
    val prefix = transaction.transactionSummary?.translationKey?.run {
        resources.getString(transactionTypeLabel())
    }.orEmpty()

    return "$prefix ${transaction.transactionSummary?.displayDetail.orEmpty()}".trim()
}

/**
 * IN and OUT wrap displayDetail in the received or sent format, while the other directions return
 * the bare detail, which is empty when there is no summary.
 */
fun getSummaryText(transaction: Transaction, res: Resources): String {
    return when (transaction.direction) {
        TransferDirection.IN ->
            res.getString(
                StringIds.receivedSummaryFormat,
                transaction.transactionSummary?.displayDetail.orEmpty(),
            )

        TransferDirection.OUT ->
            res.getString(
                StringIds.sentSummaryFormat,
                transaction.transactionSummary?.displayDetail.orEmpty(),
            )

        TransferDirection.UNKNOWN,
        TransferDirection.THROUGH ->
            transaction.transactionSummary?.displayDetail.orEmpty()
    }
}

/**
 * Applies the same sign rule as getAmountText but to netAmount; list rows and headers show this
 * value.
 */
fun getTotalText(transaction: Transaction, tickers: Map<String, String>): String {
    return transaction.netAmount?.run {
        when (transaction.direction) {
            TransferDirection.IN,
            TransferDirection.UNKNOWN -> formatAmount(this, tickers = tickers)
            TransferDirection.OUT,
            TransferDirection.THROUGH -> formatAmount(negate(), tickers = tickers)
        }
    }.orEmpty()
}
}

/**
 * Only IN is true. UNKNOWN counts as not incoming here, even though getTotalText leaves its amount
 * unsigned.
 */
fun TransferDirection.isIncoming(): Boolean = when (this) {
    TransferDirection.IN -> true
    TransferDirection.OUT, TransferDirection.UNKNOWN, TransferDirection.THROUGH -> false
}

/**
 * Returns a copy with only the value negated; a null value stays null.
 */
fun Amount.negate(): Amount = copy(value = value?.negate())

/*
 * Turns transaction detail items into views, one view per item except ActionButtons, which gives
 * one per action. createViews picks the view for each item type and builds most rows with
 * labeledRow, statusRow or stepperRow, all without horizontal margins. addDetails only appends, so
 * calling it again adds the rows after the existing children instead of replacing them.
 */
package detailitems

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.corecomponents.divider.DividerView
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsView2
import com.fenretia.wallet.transactions.ui.transactiondetails.model.ActionButtons
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabelValueWithInfoIconAndAdditionalDetails
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledHyperlink
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValue
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledValueWithInfoIcon
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Message
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Separator
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Status2
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TagStatus
import com.fenretia.wallet.transactions.ui.transactiondetails.model.WithdrawStatus
import com.fenretia.wallet.transactions.ui.transactiondetails.model.WithdrawStepper
import java.util.Locale

/**
 * Adds one view per transaction detail row to [layout], in list order. Taps on rows that lead
 * somewhere (info icons, links, action buttons) go to [presenter].
 */
class TransactionDetailItemsBuilder(
    private val context: Context,
    private val presenter: TransactionDetailsView2,
    private val layout: LinearLayout
) {

    fun addDetails(details: List<LabeledDetailItem>) {
        // Items are appended in list order after whatever the layout already holds; an empty list
        // adds nothing.
        details.forEach { item ->
            createViews(item).forEach { layout.addView(it) }
        }
    }

    /**
     * The when expression has no else branch, so the compiler requires a branch for every item
     * type and a new type cannot be added without handling it here.
     */
    private fun createViews(item: LabeledDetailItem): List<View> = when (item) {
        is LabeledValue -> listOf(
            labeledRow(context.getString(item.labelResId), item.value, item.description, item.rightDescription)
        )
        is LabeledValueWithInfoIcon -> listOf(
            labeledRow(context.getString(item.labelResId), item.value).apply {
                // The whole row takes the tap, not only an icon.
                setOnClickListener { presenter.showLabeledValue(item) }
            }
        )
        is LabelValueWithInfoIconAndAdditionalDetails -> listOf(
            labeledRow(context.getString(item.labelResId), item.value).apply {
                setOnClickListener { presenter.loadDetails(item) }
            }
        )
        is LabeledHyperlink -> listOf(
            labeledRow(context.getString(item.labelResId), item.value).apply {
                setOnClickListener { presenter.openUrl(item.url) }
            }
        )
        is Message -> listOf(TextView(context).apply { text = item.text })
        is Separator -> listOf(DividerView(context))
        is Status2 -> listOf(statusRow(item.tagStatus, item.description))
        is WithdrawStatus -> listOf(statusRow(item.tagStatus, item.description))
        is WithdrawStepper -> listOf(stepperRow(item))
        is ActionButtons -> item.actions.map { action ->
            DetailsListItemView(context).apply {
                // An empty actions list adds no view at all for this item.
                setType(DetailsListItemView.Type.ACTION)
                setHasHorizontalMargins(false)
                setButtonTitle(context.getString(action.labelResId))
                // The enabled state is copied per action, so one item can mix enabled and disabled
                // buttons.
                isEnabled = action.isEnabled
                setButtonClickListener { presenter.onActionClicked(action) }
            }
        }
    }

    private fun labeledRow(
        label: String,
        value: String,
        leftSubtitle: String? = null,
        rightSubtitle: String? = null
    ) = DetailsListItemView(context).apply {
        // Subtitles default to null, so only LabeledValue rows carry them.
        setType(DetailsListItemView.Type.NORMAL)
        setLeftLabel(label)
        setRightLabel(value)
        setLeftSubtitle(leftSubtitle)
        setRightSubtitle(rightSubtitle)
        setHasHorizontalMargins(false)
    }

    private fun statusRow(status: TagStatus, description: String?) = DetailsListItemView(context).apply {
        setType(DetailsListItemView.Type.STATUS)
        // The tag colour comes from toTagViewStatus, while the text is derived from the enum name.
        setTagStatus(status.toTagViewStatus())
        // For example, NOT_FUNDED gives "not_funded", then "not funded", then "Not funded".
        // Locale.ROOT keeps the device locale from altering letters.
        setTagText(status.name.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) })
        setLeftSubtitle(description)
        setHasHorizontalMargins(false)
    }

    /** Step 0 is the initial step, step 1 is in progress (with its estimated time), later ones are done. */
    private fun stepperRow(stepper: WithdrawStepper) = DetailsListItemView(context).apply {
        setType(DetailsListItemView.Type.NORMAL)
        // Any index other than 0 or 1, negative ones included, shows the completed label; for
        // example, 2 and -1 both do.
        when (stepper.currentStepIndex) {
            0 -> setLeftLabel(stepper.initialStepperLabelResId)
            1 -> {
                setLeftLabel(stepper.inProgressStepperLabelResId)
                setLeftSubtitle(stepper.estimatedTimeSubLabelResId)
            }
            else -> setLeftLabel(stepper.completedStepperLabelResId)
        }
        // The formatted date is shown on the right in every step.
        setRightSubtitle(stepper.formattedDate)
        setHasHorizontalMargins(false)
    }

    /**
     * Without an else branch every TagStatus value must be listed here, so adding a value fails to
     * compile until it is mapped.
     */
    private fun TagStatus.toTagViewStatus(): TagView.Status = when (this) {
        TagStatus.PENDING, TagStatus.NOT_FUNDED -> TagView.Status.STATUS_PENDING
        TagStatus.SENT, TagStatus.ACCEPTED, TagStatus.COMPLETE -> TagView.Status.STATUS_SUCCESS
        TagStatus.FAILED, TagStatus.DECLINED, TagStatus.REVERSED, TagStatus.CANCELED -> TagView.Status.STATUS_ERROR
        TagStatus.REFUNDED -> TagView.Status.STATUS_NEUTRAL
    }
}

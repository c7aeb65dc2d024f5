/*
 * Binds one option card of a US limits list. Each bind creates a new
 * MethodInstrumentSelectionView, strips its extras, fills in the title and icon, and sets it as
 * the card's content. The option's ProgressStatus decides what the card does. In progress or
 * complete, it shows a disclaimer and stays disabled. Otherwise it becomes clickable and passes
 * the option to the caller's callback.
 */
package app.limits.ui

import androidx.recyclerview.widget.RecyclerView
import app.enums2.ProgressStatus
import app.limits.uslimits.UsLimitOptionUiModel
import app.limits.uslimits.UsLimitsListUiModel
import app.resources3.ResourceIds
import app.viewbinding3.CardWithDisclaimerBinding2
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView

class UsLimitsOptionViewHolder(
    private val binding: CardWithDisclaimerBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Leaves only the title and icon visible on the fresh view; bind calls this before any option
     * data is applied.
     */
    private fun resetSelectionView(methodInstrumentSelectionView: MethodInstrumentSelectionView) {
        methodInstrumentSelectionView.apply {
            hideAcceptedInstruments()
            setInfoButtonVisible(false)
            setLimitVisible(false)
            hideTags()
        }
    }

    private fun bindOptionState(
        usLimitsData: UsLimitOptionUiModel,
        onOptionSelected: (UsLimitOptionUiModel) -> Unit,
        methodInstrumentSelectionView: MethodInstrumentSelectionView
    ) {
        // Every bind starts from disabled with no click listener, so a recycled holder never keeps
        // the enabled state or listener of an earlier option. Only the else branch switches them
        // back on.
        methodInstrumentSelectionView.isEnabled = false
        binding.cardWithDisclaimer.apply {
            setCardEnabledState(false)
            setOnClickListener(null)
            // IN_PROGRESS gives a warning disclaimer and COMPLETE a neutral one, both leaving the
            // card disabled. Any other status hides the disclaimer and makes the option
            // selectable.
            when (usLimitsData.status) {
                ProgressStatus.IN_PROGRESS -> {
                    this.setDisclaimerWithType(
                        binding.root.context.getString(ResourceIds.inProgressDisclaimer),
                        CardWithDisclaimerView.DisclaimerType.WARNING
                    )
                }

                ProgressStatus.COMPLETE -> {
                    this.setDisclaimerWithType(
                        binding.root.context.getString(ResourceIds.completedDisclaimer),
                        CardWithDisclaimerView.DisclaimerType.NEUTRAL
                    )
                }

                else -> {
                    hideDisclaimer()
                    setCardEnabledState(true)
                    methodInstrumentSelectionView.isEnabled = true
                    setOnClickListener {
                        onOptionSelected(usLimitsData)
                    }
                }
            }
        }
    }


    fun bind(
        usLimitsData: UsLimitsListUiModel,
        onOptionSelected: (UsLimitOptionUiModel) -> Unit
    ) {
        val context = binding.root.context
        val uiView = MethodInstrumentSelectionView(context)
        resetSelectionView(uiView)

        // When usLimitOption is null, the blank reset view is still set as content and
        // bindOptionState is not called.
        usLimitsData.usLimitOption?.let { usLimitOption ->
            if (usLimitOption.titleResId != -1)
                // A resource id of -1 means there is no title or icon, and the view keeps its
                // default.
                uiView.setTitle(context.getString(usLimitOption.titleResId))

            if (usLimitOption.pictureResId != -1)
                uiView.setIcon(usLimitOption.pictureResId)

            bindOptionState(usLimitOption, onOptionSelected, uiView)
        }

        binding.cardWithDisclaimer.setContent(uiView)
    }
}

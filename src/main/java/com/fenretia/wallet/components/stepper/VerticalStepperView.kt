/*
 * Builds a vertical column of step rows from StepperUiModel items. Steps before the current index
 * are marked completed, the step at the index is current, and later steps are upcoming. setSteps
 * inflates one row binding per item and acts only on its first call. The steps and index are kept
 * in fields so that onSaveInstanceState can write them into a Bundle and onRestoreInstanceState
 * can rebuild rows from it. For that, StepperUiModel must be Parcelable.
 */
package com.fenretia.wallet.components.stepper

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.resources2.ColorResources
import app.ui.binding4.ButtonLinksBinding
import app.res.ids.DrawableIds
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
import ui.model.StepperUiModel

class VerticalStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept for state saving; the rows themselves are built only once, in setSteps.
     */
    private var steps: List<StepperUiModel> = listOf()
    private var currentStepIndex = 0
    /**
     * Set on the first setSteps call and never cleared, so this instance's rows are never rebuilt.
     */
    private var isBound = false

    private fun inflateStepView(): ButtonLinksBinding {
        // attachToParent is true, so each row is appended to this layout and rows appear in list
        // order.
        return ButtonLinksBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun ButtonLinksBinding.markStepCompleted() {
        bottomDivider.setBackgroundColor(context.getThemeColor(ColorResources.colorStepActiveLine))
        icon.setImageResource(DrawableIds.stepCompletedIcon)
        label.setTextAppearance(context.getThemeStyleResId(ColorResources.stepLabelTextAppearance))
        label.setTextColor(context.getThemeColor(ColorResources.colorStepLabel))
    }

    /**
     * Unlike the other two states, this leaves the label's text appearance and colour as inflated.
     */
    private fun ButtonLinksBinding.markStepCurrent() {
        bottomDivider.setBackgroundColor(context.getThemeColor(ColorResources.colorStepActiveLine))
        topDivider.setBackgroundColor(context.getThemeColor(ColorResources.colorStepInactiveLine))
        icon.setImageResource(DrawableIds.stepCurrentIcon)
    }

    private fun ButtonLinksBinding.markStepUpcoming() {
        bottomDivider.setBackgroundColor(context.getThemeColor(ColorResources.colorStepInactiveLine))
        topDivider.setBackgroundColor(context.getThemeColor(ColorResources.colorStepInactiveLine))
        icon.setImageResource(DrawableIds.stepUpcomingIcon)
        label.setTextAppearance(context.getThemeStyleResId(ColorResources.stepLabelTextAppearance))
        label.setTextColor(context.getThemeColor(ColorResources.colorStepLabel))
    }

    fun setSteps(uiModelList: List<StepperUiModel>, stepperCurrentStepIndex: Int) {
        // Steps are only built once per view
        if (isBound) {
            return
        }
        isBound = true
        this.steps = uiModelList
        this.currentStepIndex = stepperCurrentStepIndex
        // Rows stack from top to bottom in list order.
        orientation = VERTICAL

        uiModelList.forEachIndexed { index, item ->
            val stepperView = inflateStepView()

            item.labelText?.let { stepperView.label.text = it }
            // The links view is shown only when a sub-label exists, but it is still filled below,
            // with an empty string when the sub-label is null.
            if (item.subLabelText != null) stepperView.links.isVisible = true
            item.buttonText?.let {
                with(stepperView.button) {
                    isVisible = true
                    setButtonTitle(it)
                    setOnClickListener(item.btnListener)
                }
            }
            // A null parts list gives an empty map, and duplicate text keys keep the last
            // listener.
            stepperView.links.setTextWithParts(item.subLabelText ?: "",
                item.clickablePartsAndListener?.associate { it.first to it.second }.orEmpty())

            // With 3 steps and current index 2, the first row shows its bottom divider; with index
            // 0 or 1 it is hidden but keeps its space. The last row hides its top divider. For a
            // single step, the first-row branches win.
            if (index == 0 && currentStepIndex == uiModelList.size - 1) {
                stepperView.bottomDivider.isVisible = true
            } else if (index == 0) {
                stepperView.bottomDivider.isInvisible = true
            } else if (index == uiModelList.size - 1) {
                stepperView.topDivider.isVisible = false
            }

            when {
                // With current index 1, row 0 is completed, row 1 is current and row 2 is
                // upcoming. An index past the end marks every row completed; a negative index
                // marks every row upcoming.
                index < currentStepIndex -> stepperView.markStepCompleted()
                index == currentStepIndex -> stepperView.markStepCurrent()
                else -> stepperView.markStepUpcoming()
            }
        }
    }

    /**
     * The index defaults to 0 if it is missing. setSteps here builds rows only if none were built
     * yet. The superclass receives the nested state, or null when the state is not a Bundle.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState: Parcelable? = null
        if (state is Bundle) {
            currentStepIndex = state.getInt(KEY_CURRENT_INDEX, 0)

            state.getParcelableArrayList<StepperUiModel>(KEY_STEPS)?.let {
                steps = it
                setSteps(steps, currentStepIndex)
            }
            viewState = state.getParcelable(KEY_SUPER_STATE)
        }
        super.onRestoreInstanceState(viewState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()

        super.onSaveInstanceState()
        bundle.putInt(KEY_CURRENT_INDEX, currentStepIndex)
        // The Bundle needs an ArrayList, so the steps are copied into one.
        bundle.putParcelableArrayList(
            KEY_STEPS, ArrayList(
                steps
            )
        )

        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back.
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())

        return bundle
    }

    companion object {
        private const val KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX"
        private const val KEY_STEPS = "KEY_STEPS"
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
    }


}

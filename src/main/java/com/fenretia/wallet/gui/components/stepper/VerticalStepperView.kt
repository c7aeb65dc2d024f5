/*
 * Draws a vertical list of steps, each inflated from one layout and shown as completed, current or
 * pending according to a current index. Callers pass the steps and index once through init, and
 * the single-model overload builds a one-step list at index 0. The list and index are kept in
 * fields so onSaveInstanceState can store them and onRestoreInstanceState can hand them back to
 * init.
 */
package com.fenretia.wallet.gui.components.stepper

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.StepperSingleStepLayoutBinding
import com.fenretia.wallet.gui.utils.getColorFromAttribute
import com.fenretia.wallet.gui.utils.Version
import ui.model.StepperUiModel

@Version(version = "2", date = "17 Mar 2022")
class VerticalStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set by the first init call, after which any later init returns at once, including the one
     * made during state restore.
     */
    private var isInitialized: Boolean = false

    /**
     * Position of the current step: earlier steps are drawn completed and later ones pending.
     */
    private var index = 0
    /**
     * Kept so the steps can be saved and rebuilt on restore.
     */
    private var listOfModels = listOf<StepperUiModel>()

    /**
     * Attaching to this layout appends each step as the next child, so children follow list order.
     */
    private fun inflateStepperView(): StepperSingleStepLayoutBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.stepper_single_step_layout,
            this,
            true
        )
    }

    /**
     * The bottom line is left as inflated; only the upper line, dot and label style change.
     */
    private fun markAsCompleteStep(binding: StepperSingleStepLayoutBinding) {
        binding.viewUpperLine.background =
            ContextCompat.getDrawable(
                context,
                context.getColorFromAttribute(R.attr.action_foreground_normal)
            )
        binding.ivStepperCircle.setImageResource(R.drawable.ic_dot_completed)
        binding.tvLabel.setTextAppearance(
            context,
            R.style.TextAppearance_Text2_LabelPrimaryOnBase
        )
    }

    /**
     * The label keeps its inflated text style here, unlike the other two states.
     */
    private fun markAsCurrentStep(binding: StepperSingleStepLayoutBinding) {
        binding.viewUpperLine.background =
            ContextCompat.getDrawable(
                context,
                context.getColorFromAttribute(R.attr.action_foreground_normal)
            )
        binding.viewBottomLine.background =
            ContextCompat.getDrawable(
                context,
                context.getColorFromAttribute(R.attr.background_element_medium)
            )
        binding.ivStepperCircle.setImageResource(R.drawable.ic_dot_current)
    }

    private fun markAsIncompleteStep(binding: StepperSingleStepLayoutBinding) {
        binding.viewUpperLine.background =
            ContextCompat.getDrawable(
                context,
                context.getColorFromAttribute(R.attr.background_element_medium)
            )
        binding.viewBottomLine.background =
            ContextCompat.getDrawable(
                context,
                context.getColorFromAttribute(R.attr.background_element_medium)
            )
        binding.ivStepperCircle.setImageResource(R.drawable.ic_dot_incomplete)
        binding.tvLabel.setTextAppearance(
            context,
            R.style.TextAppearance_Text2_LabelPrimaryOnBase
        )
    }

    /**
     * Builds one step that is also the current step.
     */
    fun init(uiModel: StepperUiModel) {
        this.init(listOf(uiModel), 0)
    }

    /**
     * A state that is not a Bundle restores nothing and passes null to the superclass. If init
     * already ran, the fields still take the restored values but the views are not rebuilt.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var superState: Parcelable? = null
        if (state is Bundle) {
            index = state.getInt(KEY_CURRENT_INDEX, 0)

            val steps = state.getParcelableArrayList<StepperUiModel>(KEY_STEPS)
            if (steps != null) {
                listOfModels = steps
                init(steps, index)
            }

            val parcelable: Parcelable? = state.getParcelable(KEY_SUPER_STATE)
            if (parcelable != null)
                superState = parcelable
        }
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        super.onSaveInstanceState()
        bundle.putInt(KEY_CURRENT_INDEX, index)
        // Copied into an ArrayList because the Bundle call accepts only that type.
        bundle.putParcelableArrayList(KEY_STEPS, ArrayList<StepperUiModel>(listOfModels))
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        return bundle
    }

    fun init(uiModelList: List<StepperUiModel>, index: Int) {
        // steps are inflated only once
        if (isInitialized) return
        isInitialized = true

        listOfModels = uiModelList
        this.index = index

        this.orientation = VERTICAL
        val size = uiModelList.size
        for (i in 0 until size) {
            val binding: StepperSingleStepLayoutBinding = inflateStepperView()
            // A null label keeps the layout's own text.
            uiModelList[i].labelText?.let { binding.tvLabel.text = it }
            // Shown only for non-null text; otherwise the layout's visibility stays.
            if (uiModelList[i].subLabelText != null) {
                binding.llvSubLabel.visibility = View.VISIBLE
            }

            // The action button appears only when the model gives button text.
            uiModelList[i].buttonText?.let {
                binding.btnStepperAction.visibility = View.VISIBLE
                binding.btnStepperAction.setButtonTitle(it)
                binding.btnStepperAction.setOnClickListener(uiModelList[i].btnListener)
            }

            // Runs for every step, with empty text and no clickable parts when the model has none;
            // associate keeps the last listener for a repeated text.
            binding.llvSubLabel.setTextWithClickableParts(
                uiModelList[i].subLabelText.orEmpty(),
                uiModelList[i].clickablePartsAndListener?.associate { it.first to it.second }
                    .orEmpty()
            )

            // With three steps at index 1, step 0 hides its upper line and step 2 drops its bottom
            // line. With one step at index 0 the first branch matches, so the upper line stays
            // visible and the bottom-line branch is not reached.
            if (i == 0 && index == uiModelList.size - 1) {
                binding.viewUpperLine.visibility = View.VISIBLE
            } else if (i == 0) {
                binding.viewUpperLine.visibility = View.INVISIBLE
            } else if (i == uiModelList.size - 1) {
                binding.viewBottomLine.visibility = View.GONE
            }

            // For three steps at index 1 this gives completed, current, pending.
            if (i < index) {
                markAsCompleteStep(binding)
            } else if (i == index) {
                markAsCurrentStep(binding)
            } else {
                markAsIncompleteStep(binding)
            }
        }
    }

    companion object {
        private const val KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX"
        private const val KEY_STEPS = "KEY_STEPS"
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
    }
}

/*
 * Renders one compliance questionnaire step as a form and serves as the view for a presenter whose
 * class is CryptoQuestionnaireContract. When the view is created, the fragment reads the step,
 * regulation, button text and revert flag that newInstance stored, then asks the presenter to show
 * the step. The presenter answers through the view methods below. Fields are built by
 * QuestionnaireRenderer, whose callbacks feed the presenter. A select field opens an item
 * selector, and its result goes back to the presenter together with the select remembered in
 * pendingSelect. Answers the presenter pushes are cached and sent with the summary request. Retry,
 * cancel and failure signals go to the hosting context.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.fenretia.wallet.crypto.databinding.FragmentCryptoFormBinding
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.purpose.ItemSelectorConfig
import navigation.ComplianceRepository
import com.fenretia.wallet.gui.components.input.TextAreaView
import com.fenretia.wallet.components.radiobutton.RadioGroupView
import com.fenretia.wallet.components.radiobutton.RadioLabelView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.crypto.R
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import app.form.renderer.QuestionnaireRenderer
import form.ui.Select
import form.ui.SelectOption
import form.ui.UiItem
import activityresult.getRequiredBoolean
import activityresult.getRequiredParcelable

internal class CryptoQuestionnaireFragment :
    CryptoQuestionnaireFragmentBase<RegulatoryFormView, CryptoQuestionnaireContract, FragmentCryptoFormBinding>(),
    RegulatoryFormView {

    lateinit var itemSelectorFlow: ComplianceRepository

    /**
     * Set in onAttach from the hosting context. Calling any view method that forwards to it before
     * attach fails with an uninitialised-property error.
     */
    private lateinit var callback: KycRetryListener

    private val binding: FragmentCryptoFormBinding get() = viewBinding

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoFormBinding =
        FragmentCryptoFormBinding::inflate

    override val presenterClass: Class<CryptoQuestionnaireContract> = CryptoQuestionnaireContract::class.java

    private lateinit var itemSelectorLauncher: ActivityResultLauncher<ItemSelectorConfig>

    /**
     * Remembers which select field opened the item selector, so the result is matched to that
     * field. If it is still null when a result arrives, the result is dropped.
     */
    private var pendingSelect: Select? = null

    /**
     * Holds a copy of the presenter's answers from showAnswers. It stays empty until that call, so
     * a summary or setFieldOptions before then sees no answers.
     */
    private var answers: Map<String, String> = mapOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting context does not implement
        // KycRetryListener.
        callback = context as KycRetryListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These keys must match the ones written in newInstance. A missing step, regulation or
        // flag makes the required getters fail, and a missing button text throws below.
        val step = arguments.getRequiredParcelable<ComplianceStep>("step")
        val regulation = arguments.getRequiredParcelable<RegulationType>("regulation")
        val canRevert = arguments.getRequiredBoolean("canRevert")
        val primaryButtonText = arguments?.getString("primaryButtonText") ?: run {
            throw IllegalStateException("Mandatory argument not found.")
        }

        // The selected item is delivered for the select field that started the selector
        itemSelectorLauncher = itemSelectorFlow.registerFragmentLauncher(this) { result ->
            pendingSelect?.let { select ->
                presenter.awaitSelection(select, result)
            }
        }
        // Called only after the launcher is registered, so any select the presenter opens while
        // showing the step has a launcher to use.
        presenter.showStep(step, regulation, primaryButtonText, canRevert)

        binding.secondaryButton.setOnClickListener {
            presenter.showSummary(answers, step, regulation)
        }
        binding.btnBack.setOnClickListener {
            presenter.showStepInfo(step, regulation)
        }
    }
    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun showSelectOptions(
        fieldId: Int,
        fieldKey: String,
        options: List<SelectOption>,
        selectedValue: String?
    ) {
        // Picks the option whose key equals selectedValue. For example, options with keys "a" and
        // "b" and a selectedValue of "b" show the label of "b". A null or unknown value finds no
        // option and clears the text.
        val option = options.firstOrNull { it.key == selectedValue }

        binding.root.findViewById<View?>(fieldId)?.apply {
            findViewById<InputView?>(R.id.input_field)?.apply {
                setText(option?.label ?: "")
            }
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.secondaryButton.isEnabled = isEnabled
    }

    override fun setButtonsVisibility(
        id: Int,
        key: String,
        buttonsVisibility: Map<Int, Boolean>
    ) {
        val view = binding.root.findViewById<View?>(id)
        val group = view?.findViewById<RadioGroupView?>(R.id.radio_group)
        if (group != null) {
            // Every listed button is unchecked as well as shown or hidden, so a hidden button can
            // never stay selected.
            for ((buttonId, isVisible) in buttonsVisibility) {
                group.findViewById<RadioLabelView?>(buttonId)?.apply {
                    isChecked = false
                    visibility = if (isVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            // The stored answer is cleared because all buttons were unchecked. This runs only when
            // the radio group was found.
            presenter.putAnswer(key, null)
        }
    }

    override fun setRetryVisible(canRetry: Boolean) {
        callback.showRetry(canRetry)
    }

    override fun setContinueVisible(canShow: Boolean) {
        binding.btnBack.visibility = if(canShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showError(error: String) {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            getString(ComponentResources.string.error),
            error
        ).show(childFragmentManager, "ok_dialog")
    }

    override fun showFormProgress() = callback.onCancel()

    override fun setFieldError(id: Int, error: String?) {
        // Looks for a radio group first and falls back to the input field. Only an InputView or a
        // TextAreaView gets the error. Any other type, or no view at all, is ignored.
        val fieldView = binding.root.findViewById<View?>(id)
        (fieldView?.findViewById<View?>(R.id.radio_group)
            ?: fieldView?.findViewById<View?>(R.id.input_field)).run {
            when (this) {
                is InputView -> setErrorWithIcon(error, false)
                is TextAreaView -> setErrorWithIcon(error)
            }
        }
    }

    override fun setFieldVisible(id: Int, visible: Boolean) {
        binding.root.findViewById<View?>(id)?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun showFields(fields: List<UiItem>) {
        binding.secondaryButton.visibility = View.VISIBLE
        // A new renderer is built on each call. Value changes, radio picks, select taps and
        // tooltip taps each go straight to the matching presenter method.
        QuestionnaireRenderer(
            layout = binding.llContainer,
            onValueChanged = presenter::putAnswer,
            onRadioButtonSelected = presenter::bindFieldButton,
            onSelectFieldClicked = { presenter.showSelect(it) },
            onToolTipClicked = presenter::showTitle
        ).renderFields(fields)
    }

    override fun clearForm() {
        callback.onRetryFailed()
    }

    override fun showTitleAndDescription(title: String, description: String) {
        BottomSheetLabel.newInstance(title, description)
            .show(parentFragmentManager, "BottomSheetLabel")
    }

    override fun showHint(text: String) {
        binding.secondaryButton.setButtonTitle(text)
    }

    override fun showAnswers(answers: Map<String, String>) {
        this.answers = answers
    }

    override fun setFieldOptions(id: Int, key: String, options: List<SelectOption>) {
        // Uses the cached answers, so the label matches the last map passed to showAnswers. A key
        // with no answer shows an empty field.
        val selectedValue = answers[key]
        val option = options.firstOrNull { it.key == selectedValue }

        binding.root.findViewById<View?>(id)?.apply {
            findViewById<InputView?>(R.id.input_field)?.apply {
                setText(option?.label ?: "")
            }
        }
    }

    override fun showSelectConfig(config: ItemSelectorConfig, select: Select) {
        // Stored before launching so the result callback registered in onViewCreated knows which
        // select the result belongs to.
        pendingSelect = select
        itemSelectorLauncher.launch(config)
    }

    companion object {
        fun newInstance(
            step: ComplianceStep,
            regulation: RegulationType = RegulationType.FCA_FINPROM,
            primaryButtonText: String,
            canRevert: Boolean
        ): CryptoQuestionnaireFragment {
            val fragment = CryptoQuestionnaireFragment()
            fragment.arguments = bundleOf(
                "step" to step,
                "regulation" to regulation,
                "primaryButtonText" to primaryButtonText,
                "canRevert" to canRevert
            )
            return fragment
        }
    }
}

/*
 * Runs one screen of a multi-step registration flow as the view half of an MVP pair. The presenter
 * decides the ScreenState and calls back through StepView methods such as showBottomSheet,
 * showHeader and showDynamicFields, and the fragment then draws the toolbar, step card, button
 * group, header dialog and a child form fragment. User input from button-group clicks, dialog
 * buttons, toolbar navigation and system back becomes presenter calls. Each call carries
 * currentStep and variableNameToValueMap, the state the fragment keeps between callbacks. The map
 * is filled by the child form through onFieldsReady or replaced by onErrors. Injection runs in
 * onAttach, and the host Context must implement RegistrationCallback.
 */
package com.fenretia.wallet.obrovia.ui.registrationstep

import obrovia.di.ObroViaInjector
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.account.BottomSheetStepperUiModel
import app.action.model.ActionButtons
import app.action.model.ActionItem
import app.action.model.PrefillValue
import app.action.model.RegistrationEvent
import app.action.model.ScreenState
import app.attestation.ActionType
import app.attestation.AssetImage
import app.attestation.FormElement
import app.errors2.InvalidFieldUiModel
import app.resources2.ColorResources
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import app.ui.util.getThemeColor
import app.ui.util.setClickListener
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.obrovia.databinding.FragmentObroViaRegistrationStepBinding
import com.fenretia.wallet.obrovia.ui.dynamicfields.ObroViaDynamicFieldsFragment
import com.fenretia.wallet.obrovia.ui.registrationstep.stepper.RegistrationStepperBottomSheet
import com.fenretia.wallet.obrovia.ui.registrationstep.utils.RegistrationProgressIconGeneratorAndroidHelper
import com.fenretia.wallet.obrovia.ui.web.ObroViaWebActivity
import javax.inject.Inject
import resource.ids.HelpDestination
import resource.ids.IconResources
import resource.ids.IdResources
import resource.ids.SignupConfigHolder
import resource.ids.StringResources
import signup.ObroViaResult
import obrovia.steps.StepPresenterContract
import obrovia.steps.StepView
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.DialogNeutralListener

/**
 * Also implements the dialog listener interfaces, so clicks from MessageDialogFragment buttons and
 * the AlertDialog positive button come back to this fragment.
 */
class ObroViaRegistrationStepFragment :
    BaseMvpFragment<StepView, StepPresenterContract, FragmentObroViaRegistrationStepBinding>(),
    StepView,
    DialogCancelListener,
    DialogConfirmListener,
    DialogNeutralListener,
    DialogInterface.OnClickListener,
    ObroViaDynamicFieldsFragment.DynamicFieldsListener {

    /**
     * Filled by ObroViaInjector in onAttach and read only in bindStepItem, to draw the progress
     * icon for Flow steps.
     */
    @Inject
    lateinit var registrationProgressIconGeneratorAndroidHelper: RegistrationProgressIconGeneratorAndroidHelper

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentObroViaRegistrationStepBinding =
        FragmentObroViaRegistrationStepBinding::inflate

    override val presenterClass = StepPresenterContract::class.java

    /**
     * Assigned in onAttach by casting the host Context, so a host that does not implement
     * RegistrationCallback makes onAttach throw a ClassCastException.
     */
    private lateinit var callback: RegistrationCallback

    /**
     * Starts as NotInitialized, so the first navigation request from onViewCreated carries no
     * displayed step; only showBottomSheet changes it afterwards.
     */
    private var currentStep: ScreenState = ScreenState.NotInitialized

    /**
     * Sent with every button, back and navigation event; it stays empty until the child form
     * reports through onFieldsReady or the presenter calls onErrors.
     */
    private var variableNameToValueMap: Map<String, String> = emptyMap()

    /**
     * Kept from the last showHeader so the dialog listener callbacks can map dialog buttons back
     * to action items; before any header is shown, those callbacks pass null to the presenter.
     */
    private var actionButtons: ActionButtons? = null

    /**
     * Read only when showDynamicFields creates a new form, so prefill values that arrive after the
     * form is shown do not reach it.
     */
    private var prefillValues = listOf<PrefillValue>()

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.layoutContainer) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The bottom padding is the keyboard inset minus the system bar inset; for example, an
            // IME bottom of 900 px with a 120 px navigation bar gives 780 px.
            val bottomPadding = imeInsets.bottom - systemBars.bottom
            viewBinding.layoutContainer.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomPadding
                )
            }
            // Returning CONSUMED stops these insets from being dispatched further to the
            // container's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Returns null when no form has been committed into the container, so showFields and
     * showCountdown then do nothing.
     */
    private fun findDynamicFieldsFragment(): ObroViaDynamicFieldsFragment? =
        childFragmentManager.findFragmentById(IdResources.dynamicFieldsContainer) as? ObroViaDynamicFieldsFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets()
        registerBackCallback()
        // The presenter is initialised before the first navigation request, which on a fresh
        // fragment carries NotInitialized.
        presenter.init()
        presenter.handleNavigation(RegistrationEvent(currentStep))
    }

    private fun hideCard() {
        viewBinding.card.visibility = View.GONE
    }

    private fun onActionButtonClicked(actionButton: ActionItem?) {
        presenter.onButtonClicked(actionButton, currentStep, variableNameToValueMap)
    }

    /**
     * Only Step states carry action buttons; the group is also hidden when createButtonConfig
     * finds no supported combination.
     */
    private fun updateButtonGroup(step: ScreenState) {
        when (step) {
            is ScreenState.Content.Step -> {
                val buttonConfig = step.actionButtons.createButtonConfig()
                viewBinding.buttonGroup.apply {
                    if (buttonConfig == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setButtonGroupType(buttonConfig)
                    }
                }
            }
            is ScreenState.Content.Information, is ScreenState.NotInitialized -> {
                viewBinding.buttonGroup.visibility = View.GONE
            }
        }
    }

    private fun updateToolbar(step: ScreenState) {
        val isStep = step is ScreenState.Content.Step
        val isBackButton = when (step) {
            is ScreenState.Content.Step -> step.shouldShowBackButton
            is ScreenState.Content.Information, is ScreenState.NotInitialized -> false
        }

        viewBinding.toolbarLayout.toolbar.apply {
            if (isBackButton) {
                setNavigationIcon(IconResources.navigationBack)
                navigationIcon?.setTint(requireContext().getThemeColor(ColorResources.navigationIconTint))
            } else {
                navigationIcon = null
            }
            // The cast cannot fail because isStep was checked; non-step states get an empty title.
            title = if (isStep) {
                (step as ScreenState.Content.Step).name
            } else {
                ""
            }

            // The listener is set even when no back icon is shown, and it sends the step passed
            // in, which showBottomSheet has also stored as currentStep.
            setNavigationOnClickListener {
                presenter.handleEvent(RegistrationEvent(step, ActionType.PREVIOUS, variableNameToValueMap))
            }
        }
    }

    private fun bindStepItem(step: ScreenState.Content.Step, bottomSheetUiModel: BottomSheetStepperUiModel) {
        viewBinding.card.visibility = View.VISIBLE
        // Flow steps get a generated icon from their position and the size of flowSteps;
        // Additional steps load their static drawable resource.
        val icon = when (step) {
            is ScreenState.Content.Step.Flow -> {
                registrationProgressIconGeneratorAndroidHelper.createProgressIcon(
                    step.positionInFlow,
                    step.flowSteps.size,
                    requireContext(),
                )
            }
            is ScreenState.Content.Step.Additional -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    step.icon
                )
            }
        }

        with(viewBinding.listItem) {
            setImageDrawable(icon)
            setTitle(step.title)
            setSubtitle(step.subtitle)
        }
        viewBinding.itemImage.also { imageView ->
            imageView.visibility = if (step.shouldShowStepperInfoIcon) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The info icon opens the stepper sheet with the model given to this bind, using the
            // sheet's class name as the fragment tag.
            imageView.setClickListener {
                RegistrationStepperBottomSheet
                    .newInstance(bottomSheetUiModel)
                    .show(
                        childFragmentManager,
                        RegistrationStepperBottomSheet::class.java.name
                    )
            }
        }
    }

    /**
     * Each button present on ActionButtons adds its text and registers this fragment as its
     * listener; missing buttons are left off, and clicks return through onCancelled, onConfirmed
     * and onNeutralClick.
     */
    private fun applyActionButtons(
        builder: MessageDialogFragment.Builder,
        actionButtons: ActionButtons
    ): MessageDialogFragment.Builder {
        actionButtons.primaryButton?.let {
            builder.withPrimaryButtonText(it.text)
                .withPrimaryListenerFragment(this)
        }
        actionButtons.secondaryButton?.let {
            builder.withSecondaryButtonText(it.text)
                .withSecondaryListenerFragment(this)
        }
        actionButtons.textButton?.let {
            builder.withTextButtonText(it.text)
                .withTextButtonListenerFragment(this)
        }
        return builder
    }

    private fun registerBackCallback() {
        // Tied to the fragment's lifecycle, so it is removed with the fragment; while it is
        // active, back never runs the default behaviour and always sends PREVIOUS for the current
        // step and values.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.handleEvent(RegistrationEvent(currentStep, ActionType.PREVIOUS, variableNameToValueMap))
        }
    }

    /**
     * The first matching combination wins, checked from richest to simplest. For example, primary
     * with text but no secondary gives PrimaryAndTextConfig, and secondary with text but no
     * primary falls through to OneButtonConfig for the text button. A secondary button alone gives
     * null.
     */
    private fun ActionButtons.createButtonConfig(): ButtonConfig? =
        when {
            this.primaryButton != null && this.secondaryButton != null &&
                    this.textButton != null -> {
                ButtonConfig.ThreeButtonConfig(
                    primaryButtonText = this.primaryButton.text,
                    primaryListener = { onActionButtonClicked(this.primaryButton) },
                    secondaryButtonText = this.secondaryButton.text,
                    secondaryListener = { onActionButtonClicked(this.secondaryButton) },
                    textButtonText = this.textButton.text,
                    textListener = { onActionButtonClicked(this.textButton) }
                )
            }
            this.primaryButton != null && this.secondaryButton != null -> {
                ButtonConfig.TwoButtonConfig(
                    primaryButtonText = this.primaryButton.text,
                    primaryListener = { onActionButtonClicked(this.primaryButton) },
                    secondaryButtonText = this.secondaryButton.text,
                    secondaryListener = { onActionButtonClicked(this.secondaryButton) }
                )
            }
            this.primaryButton != null && this.textButton != null -> {
                ButtonConfig.PrimaryAndTextConfig(
                    primaryButtonText = this.primaryButton.text,
                    primaryListener = { onActionButtonClicked(this.primaryButton) },
                    textButtonText = this.textButton.text,
                    textListener = { onActionButtonClicked(this.textButton) }
                )
            }
            this.primaryButton != null -> {
                ButtonConfig.SingleButtonConfig(
                    buttonText = this.primaryButton.text,
                    listener = { onActionButtonClicked(this.primaryButton) }
                )
            }
            this.textButton != null -> {
                ButtonConfig.OneButtonConfig(
                    buttonText = this.textButton.text,
                    listener = { onActionButtonClicked(this.textButton) }
                )
            }
            else -> null
        }

    /**
     * Handles the positive button of the AlertDialogs from showStringMessage and showMessage:
     * whichever button is reported, the presenter re-shows the current step.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.showStep(currentStep)
    }

    /**
     * The header dialog's callbacks map confirm to the secondary button, cancel to the primary and
     * neutral to the text button; dialogId is not used.
     */
    override fun onConfirmed(dialogId: Int) {
        onActionButtonClicked(actionButtons?.secondaryButton)
    }

    override fun onCancelled(dialogId: Int) {
        onActionButtonClicked(actionButtons?.primaryButton)
    }

    override fun onNeutralClick(dialogId: Int) {
        onActionButtonClicked(actionButtons?.textButton)
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Here hideProgress does not dismiss the progress dialog; it asks the presenter to navigate
     * with CHECK_STATUS for the current step and values.
     */
    override fun hideProgress() {
        presenter.handleNavigation(RegistrationEvent(currentStep, ActionType.CHECK_STATUS, variableNameToValueMap))
    }

    override fun showBottomSheet(
        step: ScreenState,
        bottomSheetStepperUiModel: BottomSheetStepperUiModel
    ) {
        // Stored first, so the toolbar listener, button clicks and back events set up afterwards
        // all refer to this step.
        currentStep = step
        updateToolbar(step)
        updateButtonGroup(step)
        when (step) {
            is ScreenState.Content.Step -> {
                bindStepItem(
                    step,
                    bottomSheetStepperUiModel
                )
            }
            is ScreenState.Content.Information, is ScreenState.NotInitialized -> hideCard()
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun showLoading() {
        showProgress()
    }

    // hideProgress is overridden above for the status check, so the dialog is dismissed through
    // the base implementation.
    override fun hideLoading() {
        super.hideProgress()
    }

    /**
     * The listener arguments of these three dialog methods are not forwarded; the base class's
     * timeout, no-network and general error dialogs are shown instead.
     */
    override fun showTimeoutErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showTimeout()
    }

    override fun showNoInternetConnectionErrorDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showNoNetwork()
    }

    override fun showTechnicalProblemDialog(positiveButtonClickListener: DialogInterface.OnClickListener?) {
        showGeneralError()
    }

    override fun showResult(result: ObroViaResult) {
        // Hands the final result to the host activity through the callback captured in onAttach.
        callback.onRegistrationResult(result)
    }

    override fun showFaq(faqOption: HelpDestination) {
        SignupConfigHolder.startFaq(requireContext(), faqOption)
    }

    override fun showStringMessage(title: Int, message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringResources.dialogPositiveButton, this)
            .show()
    }

    override fun showMessage(title: String, message: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(StringResources.dialogPositiveButton, this)
            .show()
    }

    override fun showHeader(assetImage: AssetImage, title: String, description: String, actionButtons: ActionButtons) {
        this.actionButtons = actionButtons
        // The dialog cannot be cancelled, so it can only be left through its action buttons; it is
        // added under the tag that showLoading3 looks up to remove it.
        val messageFragment = MessageDialogFragment.Builder(1)
            .withImageType(
                when (assetImage.type) {
                    AssetImage.AssetImageType.MASCOT -> ImageWithDescriptionView.ImageType.MASCOT
                    AssetImage.AssetImageType.ILLUSTRATION -> ImageWithDescriptionView.ImageType.ILLUSTRATION
                }
            )
            .withImageId(assetImage.resId)
            .withTitle(title)
            .withDescription(description)
            .run {
                applyActionButtons(
                    builder = this,
                    actionButtons = actionButtons
                )
            }.withCancelable(false)
            .build()
        messageFragment.show(childFragmentManager, "MessageDialogFragment")
    }

    override fun showLoading3() {
        // Removes the header dialog added by showHeader, found by the shared tag; if none is
        // attached, nothing happens, and the removal is committed asynchronously.
        val messageFragment = childFragmentManager.findFragmentByTag("MessageDialogFragment")
        messageFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun showDynamicFields(dynamicFields: List<FormElement>) {
        // replace drops any earlier form together with its entered values, and commitNow attaches
        // the new one at once so findDynamicFieldsFragment can find it straight away.
        childFragmentManager.beginTransaction()
            .replace(
                IdResources.dynamicFieldsContainer,
                ObroViaDynamicFieldsFragment.newInstance(dynamicFields, prefillValues)
            )
            .commitNow()
    }

    override fun openUrl(url: String) {
        ObroViaWebActivity.start(requireContext(), url)
    }

    override fun setFormValid(valid: Boolean) {
        // Form validity is forwarded with the current step; the presenter answers through
        // setPrimaryEnabled, setSecondaryEnabled and setTertiaryEnabled.
        presenter.setStepEnabled(currentStep, valid)
    }

    /**
     * The fields with their current values: the visible ones are what the next button, back and
     * navigation events send.
     */
    override fun onFieldsReady(fields: List<FormElement.InputField<*>>) {
        // Each call replaces the whole map; if two visible fields share a variableName, associate
        // keeps the later one's value.
        variableNameToValueMap = fields.filter { it.isVisible }.associate { it.variableName to it.stringValue }
    }

    override fun setPrimaryEnabled(enabled: Boolean) {
        viewBinding.buttonGroup.setPrimaryButtonEnabled(enabled)
    }

    override fun setSecondaryEnabled(enabled: Boolean) {
        viewBinding.buttonGroup.setSecondaryButtonEnabled(enabled)
    }

    override fun setTertiaryEnabled(enabled: Boolean) {
        viewBinding.buttonGroup.setTextButtonEnabled(enabled)
    }

    override fun onPrefillLoaded(prefillValues: List<PrefillValue>) {
        this.prefillValues = prefillValues
    }

    override fun onErrors(map: Map<String, String>) {
        // Replaces the collected values wholesale with the given map, which then travels with the
        // next button, back or navigation event.
        variableNameToValueMap = map
    }

    override fun showFields(fields: List<InvalidFieldUiModel>) {
        findDynamicFieldsFragment()?.setFields(fields)
    }

    override fun showCountdown(timeInSeconds: Long) {
        findDynamicFieldsFragment()?.updateTotalSeconds(timeInSeconds)
    }

    override fun onBackRequested() {
        // A back request from the form sends a RESEND navigation event, not PREVIOUS, for the
        // current step and values.
        presenter.handleNavigation(RegistrationEvent(currentStep, ActionType.RESEND, variableNameToValueMap))
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the helper is set before any view callback
        // can use it.
        ObroViaInjector.injectFragment(this)
        super.onAttach(context)
        callback = context as RegistrationCallback
    }

    interface RegistrationCallback {
        fun onRegistrationResult(result: ObroViaResult)
    }

    companion object {
        /**
         * Takes no arguments; every step, prefill and field comes from the presenter after
         * onViewCreated.
         */
        fun newInstance(): ObroViaRegistrationStepFragment =
            ObroViaRegistrationStepFragment()
    }
}

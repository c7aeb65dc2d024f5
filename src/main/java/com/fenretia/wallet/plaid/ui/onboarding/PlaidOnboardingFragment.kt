/*
 * Shows one configurable Plaid bank-link education step and passes the user's actions to
 * AchEducationPresenter. newInstance stores the step in the arguments bundle, onCreate reads it
 * back, and onViewCreated binds it to the views and reports the step as shown. Taps on the terms
 * and privacy links ask the presenter for a dialog, which comes back through showAgreementDialog.
 * The acknowledge button goes to the presenter, which may call openAgreement to launch the consent
 * activity; the Boolean result returns to the presenter through onConsentResult. The host activity
 * must implement OnboardingCallback, and navigateNext hands control back to it.
 */
package com.fenretia.wallet.plaid.ui.onboarding

import activityresult.getOptionalParcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.bank.plaid.BankLinkOption
import app.checkbox.CheckboxState
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentActivity
import app.databinding2.FragmentPlaidOnboardingBinding
import ach.education.AchEducationPresenter
import ach.education.AchEducationView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import legal.LegalDisclosure
import resources.PlaidResources
import welsavik.WebNavigator

class PlaidOnboardingFragment : BaseMvpFragment<AchEducationView, AchEducationPresenter, FragmentPlaidOnboardingBinding>(), AchEducationView {

    /**
     * This is lateinit and set from outside the fragment, so it must be assigned before
     * showAgreementDialog runs or the access throws.
     */
    lateinit var webViewFlow: WebNavigator

    private lateinit var model: BankLinkOption.PlaidLinkStep.ConfigurableStep
    private lateinit var callback: OnboardingCallback

    override val inflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentPlaidOnboardingBinding = FragmentPlaidOnboardingBinding::inflate

    override val presenterClass: Class<AchEducationPresenter> = AchEducationPresenter::class.java

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val agreementLauncher: ActivityResultLauncher<LegalDisclosure> = registerForActivityResult(
        EftLegalConsentActivity.EftLegalConsentContract(),
        ::onConsentResult
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time rather than later in navigateNext, when the lateinit callback would
        // be read unset.
        if (context is OnboardingCallback) {
            callback = context
        } else {
            throw ClassCastException("$context must implement ${OnboardingCallback::class.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkNotNull throws IllegalStateException when the fragment was built without
        // newInstance's argument, so model is set before onViewCreated reads it.
        model = checkNotNull(requireArguments().getOptionalParcelable<BankLinkOption.PlaidLinkStep.ConfigurableStep>(
            EXTRA_ONBOARDING_MODEL
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are bound before the presenter hears that the education was shown.
        bindState(model)
        presenter.onEducationShown(model.plaidOption)
    }

    private fun bindState(state: BankLinkOption.PlaidLinkStep.ConfigurableStep) = with(viewBinding) {
        // Inserted into the consent sentence, so the sentence names the same label the button
        // shows.
        val primaryBtnText = getString(state.primaryBtnTextResId)
        val termsText = getString(PlaidResources.termsLink)
        val privacyText = getString(PlaidResources.privacyLink)
        // Clickable parts of the consent text, keyed by their text
        val links = hashMapOf(
            termsText to ClickablePartsAndroidHelper.PartClickListener(::onFirstLinkClick),
            privacyText to ClickablePartsAndroidHelper.PartClickListener(::onSecondLinkClick)
        )

        onboardingContent.imageWithDescriptionView.apply {
            setImage(state.iconImageResId)
            setTitle(state.titleResId)
            setDescription(state.messageResId)
        }
        onboardingContent.buttonGroup.setButtonGroupType(
            ButtonConfig.AcknowledgeButtonConfig(
                getString(state.primaryBtnTextResId),
                ::onButtonClick,
                CheckboxState.NO_CHECKBOX,
                getString(PlaidResources.consentText, primaryBtnText, termsText, privacyText),
                links
            )
        )

        setupToolbar(state.toolbarTitle)
    }

    private fun setupToolbar(toolbarTitle: String) = with(viewBinding) {
        setupToolbar(toolbar, toolbarTitle, true)
    }

    /**
     * The tapped text is ignored, because each link has its own handler that passes its own
     * resource to the presenter.
     */
    private fun onFirstLinkClick(stub: String) {
        presenter.onTermsDialogRequested(PlaidResources.termsLink, model.plaidOption)
    }

    private fun onSecondLinkClick(stub: String) {
        presenter.onPrivacyDialogRequested(PlaidResources.privacyLink, model.plaidOption)
    }

    private fun onButtonClick(view: View) {
        presenter.onAddAccountClicked(model.plaidOption)
    }

    private fun onConsentResult(result: Boolean) {
        presenter.onPermissionResult(result)
    }

    /**
     * Launches the consent activity; its Boolean result arrives in onConsentResult.
     */
    override fun openAgreement(agreementUrl: LegalDisclosure) {
        agreementLauncher.launch(agreementUrl)
    }

    /**
     * title is a string resource id, resolved here before it is passed to the navigator.
     */
    override fun showAgreementDialog(agreementUrl: LegalDisclosure, title: Int) {
        webViewFlow.openAgreement(
            requireContext(),
            agreementUrl,
            resources.getString(title)
        )
    }

    override fun navigateNext() {
        callback.onFinished()
    }

    companion object {
        /**
         * newInstance writes the model under this key and onCreate reads it back.
         */
        private const val EXTRA_ONBOARDING_MODEL = "EXTRA_ONBOARDING_MODEL"

        fun newInstance(model: BankLinkOption.PlaidLinkStep.ConfigurableStep): PlaidOnboardingFragment {
            return PlaidOnboardingFragment().apply {
                arguments = bundleOf(
                    EXTRA_ONBOARDING_MODEL to model
                )
            }
        }
    }

    interface OnboardingCallback {
        fun onFinished()
    }
}

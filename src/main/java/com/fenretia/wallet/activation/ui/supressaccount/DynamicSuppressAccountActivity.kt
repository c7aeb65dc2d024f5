/*
 * Hosts the suppress-account screen as the AvailableAction view of a
 * DynamicSuppressAccountContract presenter. onCreate registers a back handler, inflates the
 * binding, wires both buttons and the toolbar, and then asks the presenter to load the screen with
 * the token from the config extra. The presenter pushes button labels with action strings, and the
 * activity keeps those strings and any metadata. On each click it sends them back with the config,
 * so the presenter decides what the click does. The registration-error, registration-prompt and
 * success methods set their own texts and fix the primary action to a literal.
 */
package com.fenretia.wallet.activation.ui.supressaccount

import account.config.SuppressAccountConfig
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import annotations.MethodMarker
import app.auth.SignUpNavigator
import app.auth3.NextStep
import com.fenretia.wallet.activation.databinding.ActivityDynamicSupressAccountBinding
import app.faq.FaqArticlesConfig
import app.faq.model.FaqArticleUiModel
import app.help.navigation.HelpNavigator
import app.resources2.ColorResources as ThemeAttributes
import app.suppress.SuppressAccountUiModel
import app.ui.util.getThemeColor
import com.fenretia.wallet.activation.api.model.SuppressAccountMetadata
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.supressaccount.faq.FaqArticlesActivity
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import strings.ConsentKeys
import javax.inject.Inject
import legal.LegalDisclosure
import welsavik.WebNavigator

/**
 * Screen driven by a DynamicSuppressAccountContract presenter, with this activity as its
 * AvailableAction view. Buttons, texts and navigation are all pushed in by the presenter.
 */
class DynamicSuppressAccountActivity
    : SuppressAccountBaseActivity<AvailableAction, DynamicSuppressAccountContract>(),
    AvailableAction {
    // These are lateinit, so reading any of them before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    @Inject
    lateinit var signUpFlow: SignUpNavigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    private lateinit var binding: ActivityDynamicSupressAccountBinding
    // These hold the action strings last set for each button. They stay null until a setter or
    // state method runs, so an earlier click passes null to the presenter.
    private var primaryAction: String? = null
    private var secondaryAction: String? = null
    // Kept only so it can be passed back with button clicks.
    private var suppressAccountMetadata: SuppressAccountMetadata? = null

    private fun registerBackCallback() {
        // Passing this as lifecycle owner ties the callback to the activity's lifecycle. While it
        // is enabled, it handles back instead of the default, so back only informs the presenter
        // and does not finish the activity by itself.
        onBackPressedDispatcher.addCallback(
            this
        ) {
            presenter.onBackPressed()
        }
    }

    override fun setSuppressAccountMetadata(suppressAccountMetadata: SuppressAccountMetadata?) {
        this.suppressAccountMetadata = suppressAccountMetadata
    }

    // The extra is read on first access, in onCreate, and the same instance is reused by every
    // click afterwards.
    private val config by lazy { readConfig() }

    // The key must match the one written in start, or the lookup finds no config.
    private fun readConfig(): SuppressAccountConfig =
        getRequiredParcelableExtra(
            "EXTRA_SUPPRESS_ACCOUNT_CONFIG",
            "Suppress account config missing"
        )

    override val viewModelClass: Class<DynamicSuppressAccountContract>
        get() = DynamicSuppressAccountContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        binding = bindContentView(ActivityDynamicSupressAccountBinding::inflate)
        bindButtons()
        setupToolbar(R.id.toolbar, true)
        // This runs last because binding is lateinit. Any view call the presenter makes before the
        // binding is inflated would throw, and the buttons and toolbar must exist first.
        presenter.onScreenLoaded(config.token)
    }

    // cancelButton is the primary button and confirmButton the secondary one. The action and
    // metadata are read at click time, so later setter calls change what a click sends.
    private fun bindButtons() {
        binding.cancelButton.setOnButtonClickedListener {
            presenter.onPrimaryActionClicked(primaryAction, config, suppressAccountMetadata)
        }

        binding.confirmButton.setOnButtonClickedListener {
            presenter.onSecondaryActionClicked(secondaryAction, config, suppressAccountMetadata)
        }
    }

    override fun openFaqArticles(config: FaqArticlesConfig) {
        FaqArticlesActivity.start(this, config)
    }

    override fun hideSecondaryButton() {
        binding.confirmButton.visibility = View.GONE
    }

    override fun showSecondaryButton() {
        binding.confirmButton.visibility = View.VISIBLE
    }

    override fun navigateToPasswordLogin() {
        PasswordLoginActivity.startWithEmail(this, config.email)
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, so back from login does not return here.
        finishAffinity()
    }

    override fun getScreenType(): NextStep = NextStep.NONE

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(this, null, getString(ConsentKeys.okDialogMessage)).show(
            supportFragmentManager,
            "ok_dialog"
        )
    }

    // Only the title and description change. The image and visibility keep their current state.
    override fun bindUiModel(uiModel: SuppressAccountUiModel) {
        binding.imageDescription.apply {
            setTitle(uiModel.title)
            setDescription(uiModel.description)
        }
    }

    // Clears the title and shows a close icon tinted with the theme's secondary text colour. The
    // content description is a literal string, not a resource.
    override fun setupToolbar(toolbarId: Int, showBackButton: Boolean) {
        super.setupToolbar(toolbarId, showBackButton)
        title = ""
        setUpToolbarIconWithTintColor(
            iconResId = R.drawable.ic_ui_close,
            tintColorResId = getThemeColor(ThemeAttributes.textSecondary)
        )
        supportActionBar?.setHomeActionContentDescription("close_icon_content_description")
    }

    companion object {
        @MethodMarker
        fun start(
            context: Context,
            suppressAccountConfig: SuppressAccountConfig
        ) {
            val intent = Intent(context, DynamicSuppressAccountActivity::class.java)
            // Written under the same key that readConfig reads.
            intent.putExtra("EXTRA_SUPPRESS_ACCOUNT_CONFIG", suppressAccountConfig)

            context.startActivity(intent)
        }
    }

    override fun openSignUp() {
        signUpFlow.startSignUp(this)
    }

    override fun openFaq() {
        helpCenterFlow.openFaq(this)
    }

    override fun showPrimaryButton() {
        binding.cancelButton.visibility = View.VISIBLE
    }

    override fun showImageDescription() {
        binding.imageDescription.visibility = View.VISIBLE
    }

    override fun setPrimaryButton(
        @StringRes text: Int,
        action: String
    ) {
        // The resource is resolved to text at call time.
        binding.cancelButton.setButtonTitle(getString(text))
        primaryAction = action
    }

    override fun setPrimaryButtonText(
        text: String,
        action: String
    ) {
        binding.cancelButton.setButtonTitle(text)
        primaryAction = action
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, getString(ConsentKeys.agreementTitle))
    }

    // Shows the error image block and only the primary button. It then fixes the primary action,
    // so if the presenter had set "X", the next primary click sends "REGISTRATION".
    override fun showRegistrationError() {
        with(binding) {
            imageDescription.apply {
                visibility = View.VISIBLE
                setImage(R.drawable.ic_il_error)
                setTitle(getString(ConsentKeys.registrationErrorTitle))
                setDescription(getString(ConsentKeys.registrationErrorDescription))
            }
            cancelButton.apply {
                visibility = View.VISIBLE
                setButtonTitle(getString(ConsentKeys.registrationErrorButton))
            }
            confirmButton.visibility = View.GONE
        }

        primaryAction = "REGISTRATION"
    }

    override fun showErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(this, null, getString(ConsentKeys.genericErrorMessage)).show(
            supportFragmentManager,
            "ok_dialog"
        )
    }

    // Shows the same message and dialog tag as showErrorDialog.
    override fun showGenericErrorDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(this, null, getString(ConsentKeys.genericErrorMessage)).show(
            supportFragmentManager,
            "ok_dialog"
        )
    }

    // Unlike the error state, this passes the ConsentKeys values to the view setters as they are,
    // and the button uses setFormattedTitle. The secondary button is hidden and the primary action
    // becomes "REGISTRATION".
    override fun showRegistrationPrompt() {
        with(binding) {
            imageDescription.apply {
                visibility = View.VISIBLE
                setTitle(ConsentKeys.registrationPromptTitle)
                setDescription(ConsentKeys.registrationPromptDescription)
            }
            cancelButton.apply {
                visibility = View.VISIBLE
                setFormattedTitle(ConsentKeys.registrationPromptButton)
            }
            confirmButton.visibility = View.GONE
        }

        primaryAction = "REGISTRATION"
    }

    // Visibility of the image block and the primary button is left as earlier calls set it, and
    // only the secondary button is hidden. A later primary click sends "LOGIN".
    override fun showSuccessState() {
        with(binding) {
            imageDescription.apply {
                setImage(R.drawable.ic_il_success)
                setTitle(getString(ConsentKeys.successTitle))
                setDescription(getString(ConsentKeys.successDescription))
            }
            cancelButton.setButtonTitle(getString(ConsentKeys.successButton))
            confirmButton.visibility = View.GONE
        }

        primaryAction = "LOGIN"
    }

    // The secondary button has no resource-id variant, so text comes only as a string.
    override fun setSecondaryButtonText(
        text: String,
        action: String
    ) {
        binding.confirmButton.setButtonTitle(text)
        secondaryAction = action
    }

    // The intent is built by the help navigator, and this activity starts it.
    override fun onArticleClick(faqArticle: FaqArticleUiModel) {
        startActivity(
            helpCenterFlow.createFaqSectionIntent(
                context = this,
                toolbarTitle = getString(ConsentKeys.faqSectionId),
                article = faqArticle
            )
        )
    }
}

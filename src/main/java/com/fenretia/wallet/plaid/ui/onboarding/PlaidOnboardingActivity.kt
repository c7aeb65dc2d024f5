/*
 * An Android activity that shows the Plaid onboarding screen, passing user actions to
 * PlaidOnboardingPresenter and carrying out the presenter's callbacks. onCreate inflates the
 * layout and reads the NavigationResolver extra. It then adds a terms label built in code beneath
 * the content and wires its links and the action button, before telling the presenter it was
 * created and handing it the intent extras. The presenter calls back with policy URLs, the UI
 * model, and requests to open a URL, launch the consent screen or move on. termsUrl and privacyUrl
 * are set only in setPolicyUrls, so link taps and the consent launch depend on that call having
 * come first.
 */
package com.fenretia.wallet.plaid.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.freeatoms.LinksLabelView
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.components.util.LinkClickListener
import com.fenretia.wallet.plaid.R
import com.fenretia.wallet.plaid.databinding.ActivityPlaidOnboardingBinding
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentActivity
import com.fenretia.wallet.utils.requireExtra
import plaidmodel.PlaidOnboardingUiModel
import plaidnavigation.NavigationResolver
import plaidoption.PlaidOption

class PlaidOnboardingActivity :
    BaseMvpActivity<PlaidOnboardingView, PlaidOnboardingPresenter>(),
    PlaidOnboardingView {

    companion object {

        /**
         * Request code checked in onActivityResult; an OK result carrying it is forwarded to this
         * activity's caller.
         */
        private const val REQUEST_PLAID_OPTION = 379

        /**
         * Both start functions pass every argument unchanged to the resolver, which decides how
         * the activity is launched; map may be null.
         */
        fun startFromActivity(
            from: Context,
            plaidNavigationResolver: NavigationResolver,
            @StringRes inputTypeMessage: Int,
            @StringRes inputTypeDetails: Int,
            toolbarTitle: String,
            map: Map<String, Any>?
        ) {
            plaidNavigationResolver.startFromContext(
                from,
                inputTypeMessage,
                inputTypeDetails,
                toolbarTitle,
                map
            )
        }

        fun startFromFragment(
            from: Fragment,
            plaidNavigationResolver: NavigationResolver,
            @StringRes inputTypeMessage: Int,
            @StringRes inputTypeDetails: Int,
            toolbarTitle: String,
            map: Map<String, Any>?
        ) {
            plaidNavigationResolver.startFromFragment(
                from,
                inputTypeMessage,
                inputTypeDetails,
                toolbarTitle,
                map
            )
        }
    }

    private lateinit var plaidNavigationResolver: NavigationResolver
    private lateinit var binding: ActivityPlaidOnboardingBinding
    private lateinit var termsUrl: String
    private lateinit var privacyUrl: String
    private lateinit var termsView: LinksLabelView

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; the contract's Boolean result goes straight to the presenter.
     */
    private val consentLauncher = registerForActivityResult(
        EftLegalConsentActivity.EftLegalConsentContract()
    ) { isConsentGranted: Boolean ->
        presenter.onConsentResult(isConsentGranted)
    }

    override val presenterClass = PlaidOnboardingPresenter::class.java

    private fun showTitle(title: String) {
        setupToolbar(R.id.toolbar, true)
        this.title = title
    }

    /**
     * Gives the label a fresh id, applies the style resolved from viewStyle and anchors it above
     * bottom_container. It then adds the label to the root and points the bottoms of
     * contentContainer and bodyContainer at it. The root must be a ConstraintLayout, or the cast
     * throws.
     */
    private fun createTermsView(
        context: Context,
        binding: ActivityPlaidOnboardingBinding,
        @AttrRes viewStyle: Int = R.attr.termsTextAppearance
    ): LinksLabelView {
        val viewId = ViewCompat.generateViewId()
        return LinksLabelView(context).apply {
            id = viewId
            setTextAppearance(ColorUtils.resolveAttribute(context, viewStyle))
            setTextColor(R.attr.termsTextColor)
            applyTermsLayout(context, this)
            (binding.root as ConstraintLayout).addView(this)
            // Keep the content above the terms label
            (binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = viewId
            (binding.bodyContainer.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = viewId
        }
    }

    /**
     * The same two link strings appear in the formatted label text and key the link map, which
     * ties each clickable phrase to its listener. The listeners read termsUrl and privacyUrl only
     * when tapped. The plaid option extra is read here for the presenter and read again on every
     * Continue click.
     */
    private fun setupTermsLinks() {
        presenter.setPlaidOption(
            intent.getSerializableExtra("EXTRA_PLAID_OPTION") as? PlaidOption
        )
        // Read once here, so a later button change made by bindUiModel does not update the label
        // text.
        val payButtonTitle = binding.actionButton.getButtonTitle().toString()
        val termsButtonText = getString(R.string.plaid_terms_and_conditions)
        val privacyButtonText = getString(R.string.plaid_privacy_policy)

        val linksMap = hashMapOf<String, LinkClickListener>(
            termsButtonText to LinkClickListener {
                presenter.onLinkClicked(termsUrl, R.string.plaid_terms_and_conditions)
            },
            privacyButtonText to LinkClickListener {
                presenter.onLinkClicked(privacyUrl, R.string.plaid_privacy_policy)
            }
        )
        val termsText = getString(
            R.string.plaid_onboarding_terms,
            payButtonTitle,
            termsButtonText,
            privacyButtonText
        )
        termsView.setLinkedText(termsText, linksMap)
        binding.actionButton.setOnButtonClickedListener {
            presenter.onContinueClicked(
                intent.getSerializableExtra("EXTRA_PLAID_OPTION") as? PlaidOption
            )
        }
    }

    private fun applyTermsLayout(
        context: Context,
        view: View
    ) {
        // MATCH_CONSTRAINT width with start and end pinned to the parent stretches the label edge
        // to edge minus the margins; the top margin is zero and the other three use terms_margin.
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            bottomToTop = R.id.bottom_container
            val margin = context.resources.getDimensionPixelSize(R.dimen.terms_margin)
            setMargins(
                margin,
                0,
                margin,
                margin
            )
            view.layoutParams = this
        }
    }

    /**
     * Only RESULT_OK together with REQUEST_PLAID_OPTION is handled: the result data is returned
     * unchanged and the activity closes. Any other result goes only to super.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PLAID_OPTION) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: binding must exist before createTermsView, and termsView before
        // setupTermsLinks. The presenter hears onCreated before handleExtras.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plaid_onboarding)
        plaidNavigationResolver = requireExtra<NavigationResolver>(
            "EXTRA_NAVIGATION_RESOLVER",
            "PlaidNavigationResolver not provided!"
        )
        termsView = createTermsView(this, binding)
        setupTermsLinks()
        presenter.onCreated()
        presenter.handleExtras(intent.extras)
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        // The activity's simple class name is handed to the presenter on every resume.
        presenter.onViewResumed(javaClass.simpleName)
    }

    /**
     * Must run before a link tap or launchTermsConsent; otherwise reading either lateinit field
     * throws UninitializedPropertyAccessException.
     */
    override fun setPolicyUrls(termsUrl: String, privacyUrl: String) {
        this.termsUrl = termsUrl
        this.privacyUrl = privacyUrl
    }

    /**
     * Opens the URL through the app component's web navigator, passing requestCode along.
     */
    override fun openUrl(url: String, requestCode: Int) {
        getAppComponent().webNavigator().open(
            this,
            Uri.parse(url),
            requestCode
        )
    }

    /**
     * Fills the header, binds the button model, applies the status bar style and sets the toolbar
     * title; showTitle repeats setupToolbar on each bind.
     */
    override fun bindUiModel(uiModel: PlaidOnboardingUiModel) {
        binding.headerView.apply {
            setImageIcon(uiModel.icon)
            setBackgroundImage(uiModel.backgroundImage)
            setTitle(uiModel.title)
            setDescription(uiModel.description)
        }
        binding.actionButton.bind(uiModel.buttonModel)
        setStatusBarStyle(uiModel.statusBarStyle, false)
        showTitle(uiModel.toolbarTitle)
    }

    /**
     * The resolver picks the destination from this activity's intent; finishing afterwards keeps
     * this screen off the back stack.
     */
    override fun navigateOnDone() {
        plaidNavigationResolver.navigate(
            this,
            plaidNavigationResolver.resolveDestination(intent)
        )
        finish()
    }

    override val inputType = AuthType.PIN

    /**
     * termsUrl is the contract's input, and the Boolean result comes back through the
     * consentLauncher callback.
     */
    override fun launchTermsConsent() = consentLauncher.launch(termsUrl)
}

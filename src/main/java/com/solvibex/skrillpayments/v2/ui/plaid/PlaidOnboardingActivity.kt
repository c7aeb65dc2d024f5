/*
 * Shows a Plaid onboarding screen: an image-with-description block, a primary button and a terms
 * label built in code, all filled from a PlaidUiModel that the presenter supplies. User actions go
 * to the presenter. onCreate reads the PlaidNavigationResolver from the intent, builds the terms
 * label and wires button and link clicks. It then gives the presenter the resolver's target and
 * the intent extras. The presenter answers through the view methods, which store the legal URLs,
 * open links, request consent through EftLegalConsentActivity's contract, render the model or
 * navigate away using the same resolver.
 */
package com.solvibex.skrillpayments.v2.ui.plaid

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.PlaidOnboardingBinding
import com.fenretia.wallet.base.ui.BaseActivity
import app.auth3.NextStep as ScreenLockType
import com.fenretia.wallet.gui.components.freeatoms.LinksLabelView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.plaid.ui.legalconsent.EftLegalConsentActivity
import com.fenretia.wallet.utils.ExtrasHelper
import le.PlaidOption
import va.PlaidUiModel
import xa.PlaidNavigationResolver

class PlaidOnboardingActivity :
    BaseActivity<DepositContract.PlaidOnboardingView, DepositContract.PlaidOnboardingPresenter>(),
    DepositContract.PlaidOnboardingView {

    /**
     * Both entry points only delegate to the resolver, so the resolver decides which screen opens
     * and how the title, description, toolbar title and extras reach it.
     */
    companion object {

        /**
         * Starts Plaid screen.
         *
         * @param plaidNavigationResolver to chain the plaid navigation
         * @param extras optional extras passed on to the started screen
         */
        fun start(
            from: Context,
            plaidNavigationResolver: PlaidNavigationResolver,
            @StringRes titleRes: Int,
            @StringRes descriptionRes: Int,
            toolbarTitle: String,
            extras: Map<String, Any>?
        ) {
            plaidNavigationResolver.startFrom(
                from,
                titleRes,
                descriptionRes,
                toolbarTitle,
                extras
            )
        }

        /**
         * Starts Plaid screen from a [Fragment].
         *
         * @param plaidNavigationResolver to chain the plaid navigation
         * @param extras optional extras passed on to the started screen
         */
        fun startFromFragment(
            from: Fragment,
            plaidNavigationResolver: PlaidNavigationResolver,
            @StringRes titleRes: Int,
            @StringRes descriptionRes: Int,
            toolbarTitle: String,
            extras: Map<String, Any>?
        ) {
            plaidNavigationResolver.startFromFragment(
                from,
                titleRes,
                descriptionRes,
                toolbarTitle,
                extras
            )
        }
    }

    private lateinit var binding: PlaidOnboardingBinding
    /**
     * Both URLs are set only by setLegalUrls. Reading either before that call throws, which
     * affects link clicks and requestConsent.
     */
    private lateinit var termsUrl: String
    private lateinit var privacyUrl: String
    /**
     * The label is created in code rather than in the layout, and it must exist before
     * setupButtonAndTerms sets its text.
     */
    private lateinit var termsView: LinksLabelView

    private lateinit var plaidNavigationResolver: PlaidNavigationResolver

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. The Boolean result goes to the presenter
     * through onConsentResult.
     */
    private val consentLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        EftLegalConsentActivity.ConsentContract(),
        { consentGiven ->
            onConsentResult(consentGiven)
        }
    )

    override val presenterClass = DepositContract.PlaidOnboardingPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plaid_onvoarding)

        // The resolver is read before anything else uses it: setNavigationTarget below needs it,
        // and so does navigateAway later.
        plaidNavigationResolver = ExtrasHelper.getRequiredExtra(
            this,
            "EXTRA_NAVIGATION_RESOLVER",
            "PlaidNavigationResolver not provided!"
        )

        // The label needs the inflated binding, so it is built after setContentView and before
        // setupButtonAndTerms fills its text.
        termsView =
            createTermsView(
                this,
                binding,
                R.style.TextAppearance_Text2
            )

        setupButtonAndTerms()
        presenter.setNavigationTarget(plaidNavigationResolver.target())
        presenter.loadFromExtras(intent.extras)
    }

    override fun onResume() {
        super.onResume()
        // The simple class name, "PlaidOnboardingActivity", identifies this screen to the
        // presenter.
        presenter.onScreenResumed(PlaidOnboardingActivity::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    private fun createTermsView(
        context: Context,
        binding: PlaidOnboardingBinding,
        @StyleRes termsViewTextAppearance: Int
    ): LinksLabelView {
        // A generated id lets the constraints of other views refer to this label, which is created
        // at runtime.
        val viewId = ViewCompat.generateViewId()

        val termsView = LinksLabelView(context)
        termsView.id = viewId

        termsView.setTextAppearance(termsViewTextAppearance)
        val colorValue = TypedValue()
        // With resolveRefs true, an attribute that points to a color resource yields a non-zero
        // resourceId, and the color is loaded from that resource. Otherwise the data field holds
        // the literal color.
        context.theme.resolveAttribute(R.attr.label_secondary_on_base, colorValue, true)
        termsView.setTextColor(
            if (colorValue.resourceId != 0) ContextCompat.getColor(context, colorValue.resourceId) else colorValue.data
        )

        applyTermsLayoutParams(context, termsView)

        (binding.root as ConstraintLayout).addView(termsView)

        // Views above the terms are anchored to its top
        (binding.contentView.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = viewId
        (binding.secondaryContentView.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = viewId

        return termsView
    }

    private fun applyTermsLayoutParams(
        context: Context,
        termsView: LinksLabelView
    ) {
        // A MATCH_CONSTRAINT width stretches the label between the parent's start and end, less
        // the margins. The height wraps the text.
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
            .apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // The label's bottom is anchored to the primary button's top, giving the vertical
                // order content, terms, button.
                bottomToTop = R.id.btn_primary
                val descriptionMargin = context
                    .resources
                    .getDimensionPixelSize(R.dimen.image_with_description_primary_btn_description_margin)
                // Start, end and bottom use the same margin. The top margin is 0 because the
                // content views attach directly to the label's top.
                setMargins(descriptionMargin, 0, descriptionMargin, descriptionMargin)
            }
            .also {
                termsView.layoutParams = it
            }
    }

    private fun setupButtonAndTerms() {
        // The as? cast yields null when the extra is missing or is not a PlaidOption, and that
        // null is passed to the presenter.
        presenter.setPlaidOption(intent.getSerializableExtra("EXTRA_PLAID_OPTION") as? PlaidOption)

        val action = binding.buttonView.buttonTitle.toString()
        val terms = getString(R.string.terms_and_conditions)
        val privacy = getString(R.string.privacy_policy)

        // Each key must match, character for character, a substring of the formatted text, so the
        // same strings serve as keys and as format arguments. If the terms and privacy texts were
        // identical, the map would keep only the privacy listener.
        val clickableParts = HashMap<String, ClickablePartsAndroidHelper.OnPartClickedListener>()
            .apply {
                put(terms, ClickablePartsAndroidHelper.OnPartClickedListener { onTermsClicked(it) })
                put(privacy, ClickablePartsAndroidHelper.OnPartClickedListener { onPrivacyClicked(it) })
            }

        // The button title read above and the two link texts are the format arguments of
        // plaid_onboarding_terms_and_conditions.
        termsView.setTextWithClickableParts(
            getString(
                R.string.plaid_onboarding_terms_and_conditions,
                action,
                terms,
                privacy
            ),
            clickableParts
        )

        // The option is read from the intent again on each click, so it matches the value given to
        // setPlaidOption while the intent stays the same.
        binding.buttonView.setOnButtonClickedListener {
            presenter.onRetry(
                intent.getSerializableExtra("EXTRA_PLAID_OPTION") as? PlaidOption
            )
        }
    }

    override fun setLegalUrls(termsUrl: String, privacyUrl: String) {
        this.termsUrl = termsUrl
        this.privacyUrl = privacyUrl
    }

    private fun onTermsClicked(it: String) {
        presenter.openLink(termsUrl, R.string.terms_and_conditions)
    }

    private fun onPrivacyClicked(it: String) {
        presenter.openLink(privacyUrl, R.string.privacy_policy)
    }

    override fun openUrl(url: String, @StringRes title: Int) {
        appComponent.urlOpener.open(this, Uri.parse(url), title)
    }

    private fun onConsentResult(consentGiven: Boolean) {
        presenter.onConsentChanged(consentGiven)
    }

    /**
     * The toolbar is enabled first, so the title set next has a toolbar to appear on.
     */
    private fun setToolbarTitle(title: String) {
        enableToolbar(R.id.toolbar, true)
        setTitle(title)
    }

    override fun getScreenLockType() = ScreenLockType.PIN

    /**
     * The terms URL is the launch input for EftLegalConsentActivity's contract. The outcome
     * arrives in consentLauncher's callback.
     */
    override fun requestConsent() {
        consentLauncher.launch(termsUrl)
    }

    override fun navigateAway() {
        // The resolver chooses the destination from this activity's intent. finish then removes
        // the onboarding screen, so Back does not return to it.
        plaidNavigationResolver.navigate(this, plaidNavigationResolver.resolve(intent))

        finish()
    }

    /**
     * Each call overwrites every displayed field, so a partial model would blank out or replace
     * what was shown before.
     */
    override fun showUiModel(uiModel: PlaidUiModel) {
        binding.imageWithDescriptionView.imageIcon = uiModel.imageIcon
        binding.imageWithDescriptionView.backgroundImage = uiModel.backgroundImage
        binding.imageWithDescriptionView.title = uiModel.title
        binding.imageWithDescriptionView.description = uiModel.description
        binding.buttonView.setButtonTitle(uiModel.buttonTitle)
        showTerms(uiModel.terms, false)
        setToolbarTitle(uiModel.toolbarTitle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 379 is handled. Its data is passed on
        // unchanged as this screen's result, and the screen closes. Any other result is left to
        // the superclass call above.
        if (resultCode == RESULT_OK && requestCode == 379) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}

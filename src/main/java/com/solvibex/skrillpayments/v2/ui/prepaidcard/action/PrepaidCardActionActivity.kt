/*
 * Provides one screen that is reused for several prepaid-card actions, with all visible content
 * set by the presenter through the view methods. onCreate reads PrepaidCardActionDetails from the
 * intent, and these details must have been supplied by start(). onStart hands the details to the
 * presenter, and back presses and both buttons report the action type back so the presenter can
 * choose the next step. The navigation methods only launch other screens, except closeWithResult,
 * which also sets a result and finishes this activity.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardActionBinding as PrepaidCardActionBinding
import com.solvibex.skrillpayments.utils.KeyboardUtils
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.educationscreen.PrepaidCardEducationScreenActivity
import com.fenretia.wallet.web.ui.WebActivity
class PrepaidCardActionActivity : BaseMvpActivity<PrepaidCardActionView,
        PrepaidCardActionPresenter>(), PrepaidCardActionView {

    /**
     * These details are set in onCreate, and onStart, the back press and both click listeners read
     * them, so they must exist before any of those runs.
     */
    private lateinit var actionDetails: PrepaidCardActionDetails
    private lateinit var binding: PrepaidCardActionBinding

    override val presenterClass = PrepaidCardActionPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_prepaid_card_action
        )
        // A missing extra throws straight away, so this activity cannot run unless it was started
        // with the details that start() puts in the intent.
        actionDetails = intent.getParcelableExtra<PrepaidCardActionDetails>(EXTRA_CARD_ACTION)
                ?: throw IllegalStateException(
                        "You should start this activity by using one of its static methods start()")
        binding.content.run {
            KeyboardUtils.hideKeyboardOnTouch(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, not only after creation, so the presenter receives the
        // details again each time the activity is started.
        presenter.onViewStarted(actionDetails)
    }

    /**
     * super.onBackPressed is not called, so the presenter alone decides what back does for this
     * action type.
     */
    override fun onBackPressed() {
        presenter.onBackPressed(actionDetails.actionType)
    }

    override fun setToolbar(titleResourceId: Int, includeBackButton: Boolean) {
        setupToolbar(R.id.toolbar, includeBackButton)
        title = getString(titleResourceId)
        binding.includeToolbar.root.visibility = View.VISIBLE
    }

    override fun getAuthType() = AuthType.PIN

    override fun alignTextStart() {
        binding.content.run {
            setTitleGravity(Gravity.START)
            setDescGravity(Gravity.START)
        }
    }

    override fun showOnboardingBackground() {
        binding.content.run {
            setBackground(R.drawable.ic_onboarding_background_v2)
            setBackgroundVisibility(true)
        }
        // The status bar is recoloured at the same time as the onboarding background is shown.
        applyStatusBarColor(R.color.secondary_80, false)
    }

    override fun setImage(@DrawableRes imageResourceId: Int) {
        binding.content.setImageView(imageResourceId)
    }

    override fun setDescriptionText(@StringRes descriptionResourceId: Int) {
        binding.content.setDescText(getString(descriptionResourceId))
    }

    override fun setDescriptionWithArgs(@StringRes descriptionResourceId: Int,
                                        extras: List<String>) {
        // The extras are spread as format arguments, so their count and order must match the
        // resource placeholders; for example, a string with two %s needs a two-element list.
        binding.content.setDescText(getString(descriptionResourceId, *extras.toTypedArray()))
    }

    override fun hideDescription() {
        binding.content.setDescVisibility(false)
    }

    override fun setTitleText(@StringRes title: Int) {
        binding.content.setTitleText(getString(title))
    }

    override fun hideTitle() {
        binding.content.setTitleVisibility(false)
    }

    override fun showPrimaryButton(@StringRes buttonNameResourceId: Int) {
        binding.primaryBtn.run {
            visibility = View.VISIBLE
            setText(buttonNameResourceId)
            // The listener reads actionDetails when the click happens and passes only the action
            // type.
            setOnClickListener {
                presenter.onPrimaryButtonClicked(actionDetails.actionType)
            }
        }
    }


    override fun showSecondaryButton(@StringRes buttonNameResourceId: Int) {
        binding.secondaryBtn.run {
            visibility = View.VISIBLE
            setText(buttonNameResourceId)
            setOnClickListener {
                // Unlike the primary button, this one also sends the program and provider from the
                // details.
                presenter.onSecondaryButtonClicked(actionDetails.actionType,
                        actionDetails.program, actionDetails.provider)
            }
        }
    }

    override fun closeWithResult() {
        // The result is RESULT_CANCELED even though the multi-currency dashboard is started just
        // before this activity finishes.
        setResult(Activity.RESULT_CANCELED)
        MultiCurrencyDashboardActivity.startDashboard(this)
        finish()
    }

    override fun openDashboard() {
        PrepaidCardDashboardActivity.start(this)
    }

    override fun openEducationScreen(program: String, provider: PrepaidCardProvider) {
        PrepaidCardEducationScreenActivity.start(this, program, provider)
    }

    override fun openDepositScreen() {
        MultiCurrencyDashboardActivity.launchWithNavigationItemAndFlags(R.id.action_deposit, this, 2)
    }

    override fun openContactUs() {
        // The support page opens in WebActivity, with the contact-us string resource passed
        // alongside the parsed URL.
        WebActivity.start(this, Uri.parse(CONTACT_US_URL), R.string.ppc_contact_us)
    }

    override fun setTitleWithArgs(@StringRes title: Int, extras: List<String>) {
        binding.content.setTitleText(getString(title, *extras.toTypedArray()))
    }

    companion object {
        private const val EXTRA_CARD_ACTION = "SKRILL_CARD_ACTION"
        private const val CONTACT_US_URL =
                "https://wallet.example/en/support#/path/1048967012/Contact-us.htm"

        @JvmStatic
        fun start(from: Context, configuration: PrepaidCardActionDetails, flags: Int) {
            val intent = Intent(from, PrepaidCardActionActivity::class.java)
            intent.addFlags(flags)
            intent.putExtra(EXTRA_CARD_ACTION, configuration)
            from.startActivity(intent)
        }
    }
}

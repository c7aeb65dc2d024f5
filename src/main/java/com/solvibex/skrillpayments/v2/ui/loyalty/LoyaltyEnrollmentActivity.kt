/*
 * Shows the loyalty enrollment screen on the shared MVP activity base. It adds a terms text and a
 * checkbox to the binding and forwards link taps, checkbox changes and submits to the presenter.
 * The presenter calls back to pick the plain or US terms, store the terms URL, enable the primary
 * button and report enrollment or an error. Two companion launchers fill the same intent extras,
 * and one of them starts the screen for a result.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.utils.RecyclerViewBinder
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.fenretia.wallet.web.ui.WebActivity
import com.fenretia.wallet.gui.components.dialogs.alert.DialogFactory
import com.fenretia.wallet.utils.LimitValidator

class LoyaltyEnrollmentActivity :
    BaseMvpActivity2<LoyaltyEnrollmentView, LoyaltyEnrollmentPresenter2>(),
    LoyaltyEnrollmentView {

    /**
     * Set by the presenter through setTermsUrl; while it is null, tapping the terms link does
     * nothing.
     */
    private var termsUrl: String? = null

    /**
     * Both views are created in onCreate, so showTerms, setupUsTerms and setupTerms must not run
     * before it, or the lateinit access throws.
     */
    private lateinit var termsView: TextView
    private lateinit var termsCheckBox: CheckBox

    override val presenterClass = LoyaltyEnrollmentPresenter2::class.java

    override fun getTitleGravity(): Int {
        return Gravity.CENTER_HORIZONTAL
    }

    override fun getDescriptionGravity(): Int {
        return Gravity.CENTER_HORIZONTAL
    }

    override fun setTermsUrl(termsUrl: String?) {
        this.termsUrl = termsUrl
    }

    override fun openWebView(url: String, @StringRes activityTitle: Int) {
        val termsUrl = Uri.parse(url)
        startActivity(WebActivity.createIntent(this, termsUrl, activityTitle))
    }

    /**
     * RESULT_OK is set before finish so that a caller using startForResult sees success. The
     * success screen gets the dashboard flag from the launching intent: false when the extra is
     * missing, and true only when the intent has no extras at all.
     */
    override fun onEnrolled() {
        setResult(Activity.RESULT_OK)
        finish()
        LoyaltyEnrollmentSuccessActivity.start(
            this,
            intent.extras?.getBoolean(
                "EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL",
                false
            ) ?: true
        )
    }

    override fun showErrorDialog() {
        DialogFactory.createErrorDialog(
            this,
            R.string.loyalty_enrollment_error_dialog_title,
            R.string.loyalty_enrollment_error_dialog_message
        ).show(supportFragmentManager, OK_DIALOG)
    }

    /**
     * In the non-US variant the message embeds the primary button's current label and the terms
     * phrase. The checkbox is set to GONE, so it is dropped from the layout.
     */
    override fun showTerms() {
        val primaryButtonText = mBinding.btnPrimary.text.toString()
        val termsPart = getString(R.string.loyalty_enrollment_terms)
        termsView.text = getString(
            R.string.loyalty_enrollment_terms_message,
            primaryButtonText,
            termsPart
        )
        termsCheckBox.visibility = View.GONE
        setupTerms()
    }

    override fun setupUsTerms() {
        val termsPart = getString(R.string.loyalty_enrollment_terms)
        termsView.text = getString(R.string.loyalty_enrollment_terms_message_us, termsPart)
        // Every toggle reports the checkbox id and its new state to the presenter.
        termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onTermsCheckedChanged(buttonView.id, isChecked)
        }
        // The initial state is reported once right away, so the presenter starts from the
        // checkbox's current value rather than waiting for the first toggle.
        presenter.onTermsCheckedChanged(termsCheckBox.id, termsCheckBox.isChecked())
        setupTerms()
    }

    override fun setPrimaryButtonEnabled(isEnabled: Boolean) {
        mBinding.btnPrimary.isEnabled = isEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The terms text is created before the checkbox because the checkbox is built with the
        // text view's id. The checkbox id is then registered with the presenter, and later change
        // reports carry that same id.
        termsView = RecyclerViewBinder.createTextView(this, mBinding, R.style.TextAppearance_Caption_Black600)
        termsCheckBox = RecyclerViewBinder.createCheckBox(this, mBinding, termsView.id)
        presenter.setTermsCheckBoxId(termsCheckBox.id)
    }

    /**
     * Closing triggers no action here.
     */
    override fun onCloseClicked() {
    }

    override fun submitPreferences() {
        presenter.onSubmitClicked()
    }

    private fun setupTerms() {
        // A transparent highlight keeps a tapped link from showing a colored press background.
        termsView.setHighlightColor(Color.TRANSPARENT)
        val limitValidator = LimitValidator()
        val term = getString(R.string.loyalty_enrollment_terms)
        // The link is attached to the terms phrase inside the message text that was already set,
        // and a tap is ignored until termsUrl has been set.
        limitValidator.addLink(term, R.color.primary_500) {
            termsUrl?.let { url ->
                presenter.openTerms(url, R.string.loyalty_enrollment_terms)
            }
        }
        limitValidator.into(termsView)
        // loadTerms runs after the link is wired, once for each setup of either terms variant.
        presenter.loadTerms()
    }

    companion object {
        private const val OK_DIALOG = "ok_dialog"

        @JvmStatic
        fun start(from: Context) {
            val intent = Intent(from, LoyaltyEnrollmentActivity::class.java)
            intent.putExtra("EXTRA_TOOLBAR_TITLE", from.getString(R.string.loyalty_enrollment_screen_title))
            intent.putExtra("EXTRA_IMAGE_RES_ID", R.drawable.ic_knect_logo_big)
            intent.putExtra("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_onboarding_background_v2)
            intent.putExtra("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
            intent.putExtra("EXTRA_TITLE_RES_ID", R.string.loyalty_enrollment_title)
            intent.putExtra("EXTRA_MESSAGE_RES_ID", R.string.loyalty_enrollment_message)
            intent.putExtra("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.loyalty_enrollment_primary_button)
            from.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            from: Activity,
            requestCode: Int,
            openLoyaltyDashboardAfterEnroll: Boolean
        ) {
            val intent = Intent(from, LoyaltyEnrollmentActivity::class.java)
            intent.putExtra("EXTRA_TOOLBAR_TITLE", from.getString(R.string.loyalty_enrollment_screen_title))
            intent.putExtra("EXTRA_IMAGE_RES_ID", R.drawable.ic_knect_logo_big)
            intent.putExtra("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_onboarding_background_v2)
            intent.putExtra("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
            intent.putExtra("EXTRA_TITLE_RES_ID", R.string.loyalty_enrollment_title)
            intent.putExtra("EXTRA_MESSAGE_RES_ID", R.string.loyalty_enrollment_message)
            intent.putExtra("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.loyalty_enrollment_primary_button)
            intent.putExtra("EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL", openLoyaltyDashboardAfterEnroll)
            // The caller gets this requestCode back with RESULT_OK once onEnrolled runs.
            from.startActivityForResult(intent, requestCode)
        }
    }
}

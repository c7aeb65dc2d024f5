/*
 * Hosts the loyalty enrollment screen as the view side of an EnrollmentContract presenter.
 * onCreate binds the layout, asks the presenter to initialize, then styles the toolbar. The View
 * methods below receive a terms style, the terms URL, a dialog request and the success signal.
 * Both terms styles reuse one enroll button: its linked text goes through the presenter to
 * openUrl, and its press calls presenter.enroll.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.button.ButtonType
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.loyalty.R
import com.fenretia.wallet.loyalty.databinding.EnrollmentBinding
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity

class LoyaltyEnrollmentActivity : BaseMvpActivity<EnrollmentContract.View, EnrollmentContract.Presenter>(),
        EnrollmentContract.View {

    private lateinit var binding: EnrollmentBinding

    /**
     * Stays null until setTermsUrl stores a value, and while it is null a tap on the terms link
     * does nothing.
     */
    private var termsUrl: String? = null

    override val presenterClass: Class<EnrollmentContract.Presenter> = EnrollmentContract.Presenter::class.java

    override fun getAuthType(): AuthType =
         AuthType.PIN

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(
                this,
                R.string.loyalty_enrollment_dialog_title,
                R.string.loyalty_enrollment_dialog_message
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun openUrl(url: String, @StringRes title: Int) {
        deps().fenretiaDeps().openUrl(this, url, title)
    }

    override fun showTermsWithoutCheckbox() {
        // The button's own label string is inserted into the no-checkbox terms sentence, together
        // with the terms title that becomes the link.
        val noIncentivesTermsTemplate = getString(R.string.loyalty_enrollment_primary_button)
        val termsTitle = getString(R.string.loyalty_enrollment_terms)
        val noIncentivesTerms = getString(
                R.string.loyalty_enrollment_terms_no_checkbox,
                noIncentivesTermsTemplate,
                termsTitle
        )

        setupTermsButton(termsTitle, noIncentivesTerms, ButtonType.NO_CHECKBOX)
    }

    override fun showTermsWithCheckbox() {
        val termsTitle = getString(R.string.loyalty_enrollment_terms)
        val terms = getString(R.string.loyalty_enrollment_terms_with_checkbox, termsTitle)

        setupTermsButton(termsTitle, terms, ButtonType.UNCHECKED)
    }

    /**
     * The label and the clickable span are built from the same full sentence, and termsTitle marks
     * the part that opens the terms. The button press calls enroll for either terms style.
     */
    private fun setupTermsButton(termsTitle: String, terms: String, careButtonType: ButtonType) {
        binding.enrollButton.apply {
            setButtonType(careButtonType)
            setLabelText(terms)
            setClickableText(terms, termsTitle) {
                termsUrl?.let { presenter.openTerms(it, R.string.loyalty_enrollment_terms) }
            }
            setOnButtonClickListener { presenter.enroll() }
        }
    }

    override fun setTermsUrl(url: String?) {
        termsUrl = url
    }

    override fun onEnrollmentSuccess() {
        // The result has to be set before finish so the caller receives RESULT_OK. The success
        // screen is then started from this finishing activity.
        setResult(Activity.RESULT_OK)
        finish()
        // Without any extras the dashboard is opened by default
        LoyaltyEnrollmentSuccessActivity
                .start(this, intent.extras?.getBoolean(EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL) ?: true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_enrollment)

        // This runs after the binding is assigned, because view callbacks such as
        // showTermsWithCheckbox dereference the lateinit binding.
        presenter.initialize()

        initViews()
    }

    private fun initViews() {
        setStatusBarColor(R.color.loyalty_enrollment_status_bar, false)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.toolbarLayout.apply {
            toolbar.apply {
                setTitle(R.string.loyalty_enrollment_title)
                setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                setNavigationOnClickListener {
                    finish()
                }
            }
            appBarLayout.apply {
                // A null outline provider removes the app bar's elevation shadow, and the
                // transparent background means the bar draws no colour of its own.
                this.outlineProvider = null
                this.setBackgroundColor(
                        ContextCompat.getColor(
                                this@LoyaltyEnrollmentActivity,
                                android.R.color.transparent
                        )
                )
            }
        }
    }

    companion object {

        private const val EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL = "EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL"

        /**
         * Both factories store the dashboard flag that onEnrollmentSuccess reads back.
         */
        @JvmStatic
        fun createIntent(context: Context, openLoyaltyDashboardAfterEnroll: Boolean): Intent =
                Intent(context, LoyaltyEnrollmentActivity::class.java)
                        .putExtra(EXTRA_OPEN_LOYALTY_DASHBOARD_AFTER_ENROLL, openLoyaltyDashboardAfterEnroll)

        @JvmStatic
        fun start(from: Context, openLoyaltyDashboardAfterEnroll: Boolean) {
            from.startActivity(createIntent(from, openLoyaltyDashboardAfterEnroll))
        }
    }
}

/*
 * Shows the list of incentive rewards on an enrollment screen, as the view side of the shared
 * EnrollmentContract presenter. Callers launch it through LaunchContract, which puts the reward
 * list into the intent and passes an EnrollmentWithRewardsResultParser to the base contract.
 * onCreate reads the list from saved state or from the intent, fills a RecyclerView, wires the
 * enroll button and only then initializes the presenter. onSaveInstanceState writes the list back
 * under the same key. Unlike the plain screen, this one asks for confirmation in its dialog and
 * always passes false to the success screen.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.components.button.ButtonType
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.loyalty.R
import com.fenretia.wallet.loyalty.databinding.EnrollmentWithRewardsBinding
import app.rewards.ui2.RewardsAdapter
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity
import com.fenretia.wallet.utils.BaseActivityContract
import incentives.IncentiveReward

internal class LoyaltyEnrollmentWithRewardsActivity :
    BaseMvpActivity<EnrollmentContract.View, EnrollmentContract.Presenter>(), EnrollmentContract.View {

    override val presenterClass: Class<EnrollmentContract.Presenter> get() {
        return EnrollmentContract.Presenter::class.java
    }

    override fun getAuthType(): AuthType =
         AuthType.PIN

    /**
     * Assigned in onCreate before the adapter is filled; reading it before that throws.
     */
    private lateinit var incentiveRewards: List<IncentiveReward>
    private lateinit var dataBinding: EnrollmentWithRewardsBinding

    private var termsUrl: String? = null

    data class Input(val incentiveRewards: List<IncentiveReward>)

    class LaunchContract :
        BaseActivityContract<Input, EnrollmentWithRewardsResult>(EnrollmentWithRewardsResultParser()) {

        /**
         * The literal key matches EXTRA_INCENTIVE_REWARDS, which onCreate reads back.
         */
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, LoyaltyEnrollmentWithRewardsActivity::class.java)
                .putExtras(bundleOf("EXTRA_INCENTIVE_REWARDS" to input.incentiveRewards))
    }

    /**
     * Sets only the linked terms text and the button type. The enroll press is wired once in
     * onCreate, so this method does not bind a second listener.
     */
    private fun showTerms(terms: String, careButtonType: ButtonType) {
        dataBinding.enrollButton.apply {
            val termsTitle = getString(R.string.loyalty_enrollment_terms)
            setClickableText(terms, termsTitle) {
                termsUrl?.let { presenter.openTerms(it, R.string.loyalty_enrollment_terms) }
            }
            setButtonType(careButtonType)
        }
    }

    override fun onEnrollmentSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
        // Passes false for the same argument that the plain screen fills from its dashboard extra.
        LoyaltyEnrollmentSuccessActivity.start(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_enrollment_with_rewards)
        initToolbar(R.id.loyalty_enrollment_with_rewards_toolbar, true)

        // Restored state wins over the launch extras
        incentiveRewards = savedInstanceState?.let {
            // If neither the saved state nor the intent extras hold the list, for example when the
            // screen is started with no extras, onCreate throws and the screen never shows.
            BundleCompat.getParcelableArrayList(it, EXTRA_INCENTIVE_REWARDS, IncentiveReward::class.java)
        } ?: intent.extras?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_INCENTIVE_REWARDS, IncentiveReward::class.java)
        } ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")

        dataBinding.rewardsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@LoyaltyEnrollmentWithRewardsActivity)
            itemAnimator =
                ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
            // The adapter property is initialized when the activity is constructed, before
            // onCreate, so it already exists here even though it is declared further down.
            adapter = this@LoyaltyEnrollmentWithRewardsActivity.adapter
        }
        adapter.setItems(incentiveRewards)

        dataBinding.enrollButton.setOnButtonClickListener { presenter.enroll() }

        // Initialized last, after the list and the button listener are in place.
        presenter.initialize()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key that onCreate checks first, so a recreated activity takes the list
        // from here and not from the intent.
        outState.putParcelableArrayList(
            EXTRA_INCENTIVE_REWARDS, incentiveRewards as ArrayList<out Parcelable>
        )
    }

    override fun showOkDialog() {
        // The positive button enrolls directly and the negative button closes the screen. This
        // differs from the single OK dialog on the plain enrollment screen.
        ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            R.string.loyalty_enrollment_dialog_title,
            R.string.loyalty_enrollment_with_rewards_dialog_message,
            R.string.loyalty_enrollment_dialog_positive_button,
            R.string.loyalty_enrollment_dialog_negative_button,
            object : ConfigurableDialogFragment.OnClickListener {
                override fun onClick() {
                    presenter.enroll()
                }
            },
            object : ConfigurableDialogFragment.OnClickListener {
                override fun onClick() {
                    finish()
                }
            }
        ).show(supportFragmentManager, "ok_dialog")
    }

    override fun openUrl(url: String, title: Int) {
        deps().fenretiaDeps().openUrl(this, url, title)
    }

    override fun showTermsWithoutCheckbox() {
        val terms = getString(
            R.string.loyalty_enrollment_terms_no_checkbox,
            dataBinding.enrollButton.buttonTitle,
            getString(R.string.loyalty_enrollment_terms)
        )

        showTerms(terms, ButtonType.NO_CHECKBOX)
    }

    override fun showTermsWithCheckbox() {
        val terms = getString(
            R.string.loyalty_enrollment_terms_with_checkbox,
            getString(R.string.loyalty_enrollment_terms)
        )

        showTerms(terms, ButtonType.UNCHECKED)
    }

    override fun setTermsUrl(url: String?) {
        termsUrl = url
    }

    /**
     * Created with the activity instance, which is why onCreate can attach it to the RecyclerView.
     */
    private val adapter = RewardsAdapter()

    companion object {

        private const val EXTRA_INCENTIVE_REWARDS = "EXTRA_INCENTIVE_REWARDS"
    }
}

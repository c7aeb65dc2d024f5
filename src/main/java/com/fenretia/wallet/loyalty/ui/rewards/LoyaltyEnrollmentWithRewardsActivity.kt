/*
 * Hosts the loyalty enrollment screen, which lists incentive rewards and asks the user to
 * acknowledge terms before enrolling. The reward list arrives in the launch intent built by
 * RewardsContract, or in saved state after recreation. onCreate shows the list through
 * IncentiveRewardAdapter and passes it to the presenter. The presenter then drives the screen
 * through the EnrollmentWithRewardsView methods, and button, link, switch and dialog events go
 * back to it. A successful enrollment returns RESULT_OK, which ResultParser maps to
 * PaymentResult.SUCCESS.
 */
package com.fenretia.wallet.loyalty.ui.rewards

import activityresult.ParsingResultContract
import app.incentives.ui2.IncentiveRewardAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import app.checkbox.CheckboxState
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.userpreference.UserPreferencesUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentSuccessActivity
import app.binding4.AcknowledgeListBinding
import app.rewards.model.IncentiveRewardUiModel
import legal.LegalDisclosure
import rewards.model.RewardsAction
import rewards.model.RewardsScreenConfig
import app.resources7.ResourceIds
import welsavik.WebNavigator

class LoyaltyEnrollmentWithRewardsActivity :
    RewardsEnrollmentBaseActivity<EnrollmentWithRewardsView, EnrollmentWithRewardsPresenter>(),
    EnrollmentWithRewardsView {

    /**
     * Must be assigned before openAgreement runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator

    /**
     * Set in onCreate and written back in onSaveInstanceState, so it must not be read before
     * onCreate.
     */
    private lateinit var incentiveRewards: List<IncentiveRewardUiModel>

    private lateinit var binding: AcknowledgeListBinding

    private val adapter = IncentiveRewardAdapter()

    override val presenterClass: Class<EnrollmentWithRewardsPresenter> = EnrollmentWithRewardsPresenter::class.java

    override fun showAcknowledgeButton(
        text: String,
        buttonType: CheckboxState,
        buttonText: Int,
        action: RewardsAction,
    ) {
        // Tapping the link inside the text calls onDescriptionLinkClicked, while tapping the
        // button sends the given action, so the two taps lead to different presenter calls.
        binding.acknowledgeButton.apply {
            setClickableText(
                text,
                getString(ResourceIds.acknowledgeLinkText)
            ) { presenter.onDescriptionLinkClicked() }
            setButtonType(buttonType)
            setButtonTitle(buttonText)
            setOnButtonClickListener {
                presenter.onActionClicked(action)
            }
        }
    }

    /**
     * Hides the progress that showLoading shows.
     */
    override fun hideLoading() {
        hideProgress()
    }

    override fun getAuthMethod(): NextStep {
        return NextStep.PIN
    }

    override fun onEnrollmentSuccess() {
        // The result is set before finish so that the caller receives RESULT_OK. The success
        // screen is started from this activity as it closes.
        setResult(Activity.RESULT_OK)
        finish()
        LoyaltyEnrollmentSuccessActivity.start(this, false)
    }

    override fun openAgreement(agreementUrl: LegalDisclosure, activityTitle: String) {
        webViewFlow.openAgreement(this, agreementUrl, activityTitle)
    }

    override fun bindScreenConfig(rewardsScreenConfig: RewardsScreenConfig) {
        // Every field of the config is a resource id. Setting the button title here replaces any
        // title that showAcknowledgeButton set, so whichever call runs last decides the label.
        title = resources.getString(rewardsScreenConfig.title)
        binding.icon.setImageDrawable(ContextCompat.getDrawable(this, rewardsScreenConfig.icon))
        binding.titleText.setText(rewardsScreenConfig.description)
        binding.acknowledgeButton.setButtonTitle(rewardsScreenConfig.buttonText)
    }

    override fun dismiss() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcknowledgeListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)

        // Saved state is read before the intent, so a recreated activity keeps the list it saved.
        // If neither source holds the list, the activity fails at once.
        incentiveRewards = savedInstanceState?.let {
            BundleCompat.getParcelableArrayList(
                savedInstanceState,
                EXTRA_INCENTIVE_REWARDS,
                IncentiveRewardUiModel::class.java
            )
        } ?: intent.extras?.let {
            BundleCompat.getParcelableArrayList(
                it,
                EXTRA_INCENTIVE_REWARDS,
                IncentiveRewardUiModel::class.java
            )
        } ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LoyaltyEnrollmentWithRewardsActivity)
            // Item animations use the platform's medium animation duration.
            itemAnimator = ItemAnimatorAndroidHelper(resources.getInteger(android.R.integer.config_mediumAnimTime))
            adapter = this@LoyaltyEnrollmentWithRewardsActivity.adapter
        }

        // The adapter gets the list directly, so the rewards appear without waiting for the
        // presenter.
        adapter.submitRewards(incentiveRewards)

        presenter.loadRewards(incentiveRewards)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The list is stored under the same key that onCreate reads first, so it survives
        // recreation.
        outState.putParcelableArrayList(
            EXTRA_INCENTIVE_REWARDS,
            incentiveRewards as ArrayList<IncentiveRewardUiModel>
        )
    }

    override fun showExitConfirmation() {
        // The first callback enrolls through the presenter with KNECT_ENROLL. The second only
        // finishes without setting a result, so the caller gets the default RESULT_CANCELED.
        val dialog = ConfigurableDialogFragment.newConfirmationDialogInstance(
            this,
            ResourceIds.exitDialogTitle,
            ResourceIds.exitDialogLeaveText,
            ResourceIds.exitDialogMessage,
            ResourceIds.exitDialogEnrollText,
            {
                presenter.onActionClicked(RewardsAction.KNECT_ENROLL)
            },
            { finish() }
        )
        dialog.show(supportFragmentManager, OK_DIALOG_LABEL)
    }

    override fun showTooltip(title: Int, description: Int) {
        val bottomSheetLabel = BottomSheetLabel.newInstance(getString(title), getString(description))

        // A new sheet is built every time, but it is shown only when none with this tag is
        // attached, so repeated taps do not stack tooltips.
        if (supportFragmentManager.findFragmentByTag(TOOLTIP_LABEL) == null) {
            bottomSheetLabel.show(supportFragmentManager, TOOLTIP_LABEL)
        }
    }

    override fun showPreferences(uiModel: UserPreferencesUiModel) {
        // The preference row is made visible once the presenter supplies a model.
        binding.listItemContainer.visibility = View.VISIBLE

        binding.listItem.apply {
            setTitle(uiModel.title)
            // The same string is passed as both the text and the link text, unlike the acknowledge
            // button, which has separate text and link text.
            setClickableText(
                getString(ResourceIds.preferencesLinkText),
                getString(ResourceIds.preferencesLinkText)
            ) { presenter.onPreferenceInfoRequested(uiModel) }
        }

        binding.switchView.apply {
            setChecked(uiModel.isChecked)
            // The listener is attached after setChecked, so applying the initial state does not
            // report an opt-in change to the presenter.
            setOnCheckedChangeListener { _, isChecked -> presenter.onOptInChanged(isChecked) }
        }
    }

    /**
     * Input for starting the loyalty enrollment activity
     *
     */
    data class Input(val incentiveRewards: List<IncentiveRewardUiModel>)

    /**
     * Contract used for starting the activity for result
     *
     */
    class RewardsContract : ParsingResultContract<Input, PaymentResult>(ResultParser()) {
        /**
         * The list goes under the extras key that onCreate reads. Results are turned into
         * PaymentResult by the ResultParser passed to the superclass.
         */
        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, LoyaltyEnrollmentWithRewardsActivity::class.java).putExtras(
                bundleOf(EXTRA_INCENTIVE_REWARDS to input.incentiveRewards)
            )
        }
    }

    companion object {
        /**
         * This key is shared by the contract, onCreate and onSaveInstanceState, so all three must
         * use the same value.
         */
        private const val EXTRA_INCENTIVE_REWARDS = "EXTRA_INCENTIVE_REWARDS"
        private const val OK_DIALOG_LABEL = "ok_dialog"
        private const val TOOLTIP_LABEL = "Tooltip"
    }
}

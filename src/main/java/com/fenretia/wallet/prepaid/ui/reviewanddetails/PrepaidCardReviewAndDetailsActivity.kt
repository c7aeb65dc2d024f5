/*
 * Shows a prepaid card review summary and its fee rows from a configuration passed in the launch
 * intent, and sends the next-button tap to the presenter to apply for the card. onCreate inflates
 * the binding, wires the button and asks the presenter to load. The presenter then calls back into
 * the view methods here to fill the list and fee rows, show a message dialog, or navigate. Dialog
 * cancellations go back to the presenter with their id, and the presenter picks the next screen
 * from it. The configuration is read lazily from the intent extras, so the screen must be launched
 * through start().
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import annotations.MethodMarker
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidReviewAndDetailsScreenBinding
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoActivity
import app.navigation.Navigator
import dialog.listener.DialogCancelListener as MessageDialogListener
import error.ui.createMessageDialog
import activityresult.bindContentView
import activityresult.getRequiredParcelable
import app.help.navigation.HelpNavigator
import javax.inject.Inject
import app.prepaidcard.PrepaidCardErrorDialogUiModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.prepaidcard.ReviewAndDetailsConfiguration
import app.model5.OnTheWayScreenState
import app.model5.PrepaidCardConfiguration
import app.auth3.NextStep
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
internal class PrepaidCardReviewAndDetailsActivity :
    ReviewAndDetailsBaseActivity<ReviewAndDetailsView, ReviewAndDetailsPresenter>(),
    ReviewAndDetailsView,
    MessageDialogListener {

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    override val presenterClass = ReviewAndDetailsPresenter::class.java

    /**
     * Read on first use, which is the loadReviewAndDetails call at the end of onCreate. The extra
     * is required, and the failure message sends callers to start().
     */
    private val configuration: ReviewAndDetailsConfiguration by lazy { loadConfiguration() }

    private lateinit var binding: ActivityPrepaidReviewAndDetailsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenter loads, because every show method below
        // writes into it.
        binding = bindContentView(ActivityPrepaidReviewAndDetailsScreenBinding::inflate)
        setupToolbar(R.id.button_with_progress_next_button, true)
        title = getString(R.string.prepaid_details_and_rewew)

        binding.nextButton.setOnClickListener {
            // Each tap passes the same lazily loaded configuration that was used to fill the
            // screen.
            presenter.applyForCard(configuration)
        }
        presenter.loadReviewAndDetails(configuration)
    }

    /**
     * This screen always reports PIN as its verification step.
     */
    override fun getVerificationMethod(): NextStep = NextStep.PIN

    companion object {
        @MethodMarker
        fun start(
            from: Activity,
            reviewAndDetailsConfiguration: ReviewAndDetailsConfiguration
        ) = from.startActivity(
            Intent(from, PrepaidCardReviewAndDetailsActivity::class.java).apply {
                // Uses the file-level key that loadConfiguration reads back.
                putExtra(EXTRA_USER_CARD_INFORMATION, reviewAndDetailsConfiguration)
            }
        )

        /**
         * Declared inside the companion so it can reach the private key while using the activity's
         * intent.
         */
        private fun PrepaidCardReviewAndDetailsActivity.loadConfiguration(): ReviewAndDetailsConfiguration {
            return intent.extras.getRequiredParcelable(
                EXTRA_USER_CARD_INFORMATION,
                "You should start this activity by using one of its static methods start()"
            )
        }
    }

    /**
     * Opens the prepaid tab on the newly applied card with no actions offered on its state screen.
     */
    override fun openCardDetails(cardId: String) {
        dashboardFlow.openPrepaidTab(
            this,
            PrepaidCardConfiguration(cardId, OnTheWayScreenState.NO_ACTIONS)
        )
    }

    override fun openPersonalInfo(personalInfo: PrepaidCardPersonalInfoConfiguration) {
        PrepaidCardPersonalInfoActivity.start(this, personalInfo)
    }

    override fun openHelpCenter() {
        helpCenterFlow.openHelpCenter(this)
    }

    override fun showRoundedListView(roundedListViewUiModel: List<GarteTorUiModel>) {
        binding.detailsList.setUiModels(roundedListViewUiModel)
    }

    /**
     * Application fee fills the second row, delivery fee the first and total the third; each row
     * stays as laid out until its fee arrives.
     */
    override fun showCardApplicationFee(cardApplicationFeeAndAmount: String) {
        binding.secondDetailsItem.run {
            isVisible = true
            setRightLabel(cardApplicationFeeAndAmount)
            setLeftLabel(getString(R.string.common_card_application_fee))
        }
    }

    override fun showDeliveryFee(deliveryFeeAmount: String) {
        binding.firstDetailsItem.run {
            setRightLabel(deliveryFeeAmount)
            setLeftLabel(getString(R.string.common_delivery_fee))
            isVisible = true
        }
    }

    /**
     * Only the right label is set here, so this row keeps whatever left label it already has.
     */
    override fun showTotalFee(totalFeeAmount: String) {
        binding.thirdDetailsItem.run {
            setRightLabel(totalFeeAmount)
            isVisible = true
        }
    }

    /**
     * Cancellation reaches onCancelled below, through the dialog listener this activity
     * implements.
     */
    override fun showMessageDialog(dialogUiModel: PrepaidCardErrorDialogUiModel) {
        createMessageDialog(
            this,
            dialogUiModel
        ).show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * The presenter acts only on ids 1 and 2 and ignores any other id.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogResult(dialogId)
    }
}

/**
 * Shared by start() and loadConfiguration(), so both must use this same key.
 */
private const val EXTRA_USER_CARD_INFORMATION = "EXTRA_USER_CARD_INFORMATION"

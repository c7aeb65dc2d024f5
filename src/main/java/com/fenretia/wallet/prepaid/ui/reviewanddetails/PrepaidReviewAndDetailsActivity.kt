/*
 * Shows the review-and-details step of a prepaid card application. The CardReviewConfiguration
 * comes from a required intent extra and is passed to the presenter on creation and again when
 * Continue is tapped. The presenter calls back the show methods to fill the fee rows and rounded
 * list, and calls openCardDetails to move on to the card dashboard. Launch through start(), which
 * stores the extra under the same key that the lazy property reads.
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import carddashboard.CardActionsMode
import carddashboard.DashboardConfiguration
import cardreview.CardReviewConfiguration
import app.auth3.NextStep as AuthenticationType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.gui.components.listitem.withbackground.RoundedListViewUiModel
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidReviewAndDetailsBinding
import com.fenretia.wallet.utils.BundleUtils

class PrepaidReviewAndDetailsActivity :
    BaseMvpActivity<PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsView, PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsPresenter>(),
    PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsView {

    /**
     * Assigned in onCreate; the show methods depend on being called after that.
     */
    private lateinit var dataBinding: ActivityPrepaidReviewAndDetailsBinding

    override val presenterClass: Class<PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsPresenter> =
        PrepaidReviewAndDetailsContract.PrepaidReviewAndDetailsPresenter::class.java

    /**
     * Resolved on first access, which happens in onCreate through presenter.onViewCreated. The
     * cast fails if the stored value is null or of another type.
     */
    private val configuration: CardReviewConfiguration by lazy {
        BundleUtils.getRequiredParcelable(
            intent.extras,
            "EXTRA_USER_CARD_INFORMATION",
            "You should start this activity by using one of its static methods start()"
        ) as CardReviewConfiguration
    }

    /**
     * Each fee method makes its row visible; only the total row keeps the left label that the
     * layout gives it.
     */
    override fun showTotalFee(totalFeeAmount: String) {
        dataBinding.totalFeeItem.apply {
            setRightLabel(totalFeeAmount)
            visibility = View.VISIBLE
        }
    }

    override fun showCardApplicationFee(cardApplicationFeeAndAmount: String) {
        dataBinding.cardApplicationFeeItem.apply {
            visibility = View.VISIBLE
            setRightLabel(cardApplicationFeeAndAmount)
            setLeftLabel(getString(R.string.card_application_fee))
        }
    }

    override fun showDeliveryFee(deliveryFeeAmount: String) {
        dataBinding.deliveryFeeItem.apply {
            setRightLabel(deliveryFeeAmount)
            setLeftLabel(getString(R.string.delivery_fee))
            visibility = View.VISIBLE
        }
    }

    override fun showRoundedListItems(roundedListViewUiModel: List<RoundedListViewUiModel>) {
        dataBinding.roundedListView.updateItems(roundedListViewUiModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_review_and_details)
        setupToolbar(R.id.toolbar, true)
        setTitle(getString(R.string.review_and_details_title))
        dataBinding.continueButton.setOnClickListener {
            onContinueClicked(it)
        }
        // This is the first read of the lazy configuration, so a missing extra surfaces here
        // during creation.
        presenter.onViewCreated(configuration)
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked(configuration)
    }

    override fun openCardDetails(cardId: String) {
        with(navigator.prepaidNavigator) {
            // The dashboard opens with only the card id and NO_ACTIONS, so no card actions are
            // offered from this path.
            openCardDashboard(this@PrepaidReviewAndDetailsActivity, DashboardConfiguration(cardId = cardId, actionsMode = CardActionsMode.NO_ACTIONS))
        }
    }

    /**
     * Like the container activity, this screen reports PIN as its authentication type to the base
     * activity.
     */
    override fun getAuthType(): AuthenticationType {
        return AuthenticationType.PIN
    }

    companion object {
        @JvmStatic
        fun start(from: Activity, reviewAndDetailsConfiguration: CardReviewConfiguration) {
            val intent = Intent(from, PrepaidReviewAndDetailsActivity::class.java)
            // The key must match the literal read by the configuration property; the two strings
            // are kept separately.
            intent.putExtra("EXTRA_USER_CARD_INFORMATION", reviewAndDetailsConfiguration)
            from.startActivity(intent)
        }
    }
}

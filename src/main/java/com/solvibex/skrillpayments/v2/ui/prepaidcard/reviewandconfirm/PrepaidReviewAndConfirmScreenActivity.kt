/*
 * Activity that shows a prepaid card order for review and, when confirm is tapped, hands the
 * delivery address, currency, amount and card design to its presenter. Its data arrives as a
 * ReviewAndConfirmUiModel extra that start() puts into the launching intent and userCardInfo reads
 * back lazily. The presenter then moves the flow on through openOnTheWay or openDashboard.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.reviewandconfirm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityPrepaidReviewAndConfirmScreenBinding
import com.solvibex.skrillpayments.util.requireExtra
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.dashboard.PrepaidCardDashboardActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.DeliveryAddressUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.ReviewAndConfirmUiModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.ontheway.PrepaidQuabeDorActivity
import kotlin.jvm.JvmStatic

class PrepaidReviewAndConfirmScreenActivity :
    BaseMvpActivity<PrepaidReviewAndConfirmView, PrepaidReviewAndConfirmPresenter>(),
    PrepaidReviewAndConfirmView {

    companion object {

        private const val EXTRA_USER_CARD_INFORMATION = "EXTRA_USER_CARD_INFORMATION"

        @JvmStatic
        fun start(from: Activity, reviewAndConfirmUiModel: ReviewAndConfirmUiModel) {
            val intent = Intent(from, PrepaidReviewAndConfirmScreenActivity::class.java)
                .apply { putExtra(EXTRA_USER_CARD_INFORMATION, reviewAndConfirmUiModel) }

            from.startActivity(intent)
        }

    }

    private lateinit var dataBinding: ActivityPrepaidReviewAndConfirmScreenBinding

    override val presenterClass = PrepaidReviewAndConfirmPresenter::class.java

    override val cardMode: AuthType
        get() = AuthType.PIN

    /**
     * The lookup is lazy, so the intent is read on first access in onCreate; a missing extra is
     * reported with a message pointing to start(), and the result is cast to
     * ReviewAndConfirmUiModel.
     */
    private val userCardInfo by lazy {
        intent.extras.requireExtra(
            EXTRA_USER_CARD_INFORMATION,
            "You should start this activity by using one of its static methods start()"
        ) as ReviewAndConfirmUiModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the view model and click listener below are attached to
        // it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_review_and_confirm_screen)
        setupToolbar(toolbarId = R.id.toolbar, hasHomeAsUpEnabled = true)
        setTitle(getString(R.string.ppc_review_details))
        dataBinding.viewModel = userCardInfo
        dataBinding.confirmButton.setOnClickListener {

            // The address is rebuilt field by field from the model, and the country value fills
            // iso3166_1Alpha2. A null currency is sent as "USD".
            presenter.confirm(
                deliveryAddress = DeliveryAddressUiModel(
                    addressLine1 = userCardInfo.addressLine1(),
                    addressLine2 = userCardInfo.addressLine2(),
                    city = userCardInfo.city(),
                    postcode = userCardInfo.postcode(),
                    region = userCardInfo.region(),
                    iso3166_1Alpha2 = userCardInfo.country()
                ), currency = userCardInfo.currency() ?: "USD", amount = userCardInfo.amount(),
                cardDesign = userCardInfo.cardDesign()
            )
        }
    }

    /**
     * Called from the presenter, which passes the availability response straight on to the next
     * screen.
     */
    override fun openOnTheWay(availabilityResponse: PrepaidCardAvailabilityResponse) {
        PrepaidQuabeDorActivity.start(this, availabilityResponse)
    }

    override fun openDashboard() {
        PrepaidCardDashboardActivity.start(this, true)
    }
}

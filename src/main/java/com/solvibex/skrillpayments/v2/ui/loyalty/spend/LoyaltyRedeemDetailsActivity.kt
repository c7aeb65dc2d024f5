/*
 * Screen that previews a loyalty reward redemption and sends the user on to a result screen.
 * start() puts a purchase option id and an optional image URL into the intent. onCreate reads them
 * back and asks the presenter to load the preview. The presenter answers through
 * showRedeemDetails, which binds the model, shows the content and wires the redeem button and
 * terms link back to the presenter. After a redeem attempt, the presenter calls exactly one open*
 * callback, and each of these launches a success or error activity.
 */
package com.solvibex.skrillpayments.v2.ui.loyalty.spend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.RedeemDetailsBinding
import com.solvibex.skrillpayments.util.FormatUtils
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import app.rewards.model.RedeemDetailsUiModel
import com.fenretia.wallet.utils.LimitValidator

class LoyaltyRedeemDetailsActivity :
    BaseMvpActivity<LoyaltyRedeemDetailsView, LoyaltyRedeemDetailsPresenterContract>(),
    LoyaltyRedeemDetailsView {
    private lateinit var dataBinding: RedeemDetailsBinding

    companion object {
        private const val EXTRA_PURCHASE_OPTION_ID = "EXTRA_PURCHASE_OPTION_ID"
        private const val EXTRA_REWARD_IMAGE_URL = "EXTRA_REWARD_IMAGE_URL"

        /**
         * purchaseOptionId is required, because onCreate throws when the extra is missing.
         * rewardImageUrl may be null and is passed to the presenter unchanged.
         */
        fun start(from: Context, purchaseOptionId: String, rewardImageUrl: String?) {
            from.startActivity(
                Intent(from, LoyaltyRedeemDetailsActivity::class.java).putExtra(
                    EXTRA_PURCHASE_OPTION_ID,
                    purchaseOptionId
                )
                    .putExtra(EXTRA_REWARD_IMAGE_URL, rewardImageUrl)
            )
        }
    }

    /**
     * Each open* callback only starts the matching LoyaltyRedeemSuccessActivity or error entry
     * point and passes the presenter's values through unchanged.
     */
    override fun openVoucherSuccess(
        updatedPoints: Long?,
        voucherCode: String?,
        voucherCodeExpiryDate: String?
    ) {
        LoyaltyRedeemSuccessActivity.startWithVoucher(
            this,
            updatedPoints,
            voucherCode,
            voucherCodeExpiryDate
        )
    }

    override fun openSuccessWithoutVoucher(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.startWithoutVoucher(this, updatedPoints)
    }

    override fun openSweepstakesSuccess(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.startSweepstakes(this, updatedPoints)
    }

    override fun openInProgressSuccess(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.startInProgress(this, updatedPoints)
    }

    override fun openDelayedSuccess(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.startDelayed(this, updatedPoints)
    }

    override fun openRedeemError() {
        LoyaltyRedeemErrorActivity.start(this)
    }

    /**
     * Hands the parsed URI to whichever app handles ACTION_VIEW. The terms link reaches this
     * method through presenter.openTermsUrl.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    override val presenterClass = LoyaltyRedeemDetailsPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar styling is applied before super.onCreate runs.
        setStatusBar(R.color.surface, false)
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_loyalty_redeem_details)
        setToolbarAndHomeAsUp(R.id.toolbar, true)
        // A missing id means the activity was started without start(), so this fails fast instead
        // of loading an empty preview.
        val purchaseOptionId = intent.getStringExtra(EXTRA_PURCHASE_OPTION_ID)
            ?: throw IllegalStateException(
                "purchaseOptionId should not be null, please use start() method"
            )
        val rewardImageUrl = intent.getStringExtra(EXTRA_REWARD_IMAGE_URL)
        // The image URL may be null here. The presenter passes it into the UI mapping together
        // with the fetched preview.
        presenter.loadRedeemPreview(purchaseOptionId, rewardImageUrl)
    }

    /**
     * Reports PIN as this screen's authentication type to the base activity.
     */
    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    /**
     * Called by the presenter once the preview is mapped. The header gets points, avatar and a
     * title formatted from the amount and currency.
     */
    override fun showRedeemDetails(redeemDetailsUiModel: RedeemDetailsUiModel) {
        dataBinding.setUiModel(redeemDetailsUiModel)
        with(dataBinding.selectAmountHeader) {
            setPoints(redeemDetailsUiModel.points)
            setAvatarUrl(redeemDetailsUiModel.avatarUrl)
            setTitle(
                FormatUtils.formatTitle(context, redeemDetailsUiModel.titleAmount, redeemDetailsUiModel.titleCurrency)
            )
        }
        // The content container becomes visible only here, after real details are bound.
        dataBinding.clContainer.visibility = View.VISIBLE
        // The listener captures this model, so every tap sends its id, fxTime and type. The type
        // is used only to choose the success screen.
        dataBinding.redeemButton.setOnClickListener {
            presenter.redeemPoints(
                redeemDetailsUiModel.id,
                redeemDetailsUiModel.fxTime,
                redeemDetailsUiModel.type
            )
        }

        // Builds the terms text with a clickable segment in the primary colour and applies it to
        // the text view. Tapping that segment routes the model's terms URL through the presenter.
        LimitValidator().apply {
            appendClickable(getString(R.string.loyalty_enrollment_terms), R.color.primary_500) {
                presenter.openTermsUrl(redeemDetailsUiModel.termsUrl)
            }
            applyTo(dataBinding.tvTermsAndConditions)
        }
    }
}

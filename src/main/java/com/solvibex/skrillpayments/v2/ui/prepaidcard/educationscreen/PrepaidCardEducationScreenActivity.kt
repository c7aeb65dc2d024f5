/*
 * Shows the prepaid physical-card benefits screen for a card program and provider passed in the
 * launching Intent. onCreate binds the fixed benefit rows and asks the presenter to load card
 * info. The presenter then calls back through the view methods to show the loyalty, fee or
 * free-card rows, set the card image and store the apply info. The apply button hands that info
 * back to the presenter, which picks one of the open methods. cardApplyInfo is the shared state:
 * it survives recreation through the saved-state Bundle, and while it is null the apply click and
 * most navigation calls do nothing.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.educationscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil

import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.PrepaidCardEducationScreenBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardProvider
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.PrepaidCardApplyActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.apply.newapply.PrepaidCardApplyNewActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.checklist.PrepaidCardCheckListActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.deliveryaddress.PrepaidCardDeliveryAddressActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.model.CardApplyInfoModel
import com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.setup.PrepaidCardPinSetupActivity

class PrepaidCardEducationScreenActivity : BaseMvpActivity<PrepaidCardEducationScreenView, PrepaidCardEducationPresenter>(),
        PrepaidCardEducationScreenView {

    companion object {

        /**
         * The extra keys written here must match the ones the lazy provider and program properties
         * read, or the screen throws on first access.
         */
        @JvmStatic
        fun start(from: Activity, program: String, provider: Parcelable) {
            val intent = Intent(from, PrepaidCardEducationScreenActivity::class.java)
            intent.putExtra("CARD_PROVIDER", provider)
            intent.putExtra("EXTRA_CARD_PROGRAM", program)
            from.startActivity(intent)
        }

        /**
         * Same extras as start, but the caller gets RESULT_OK back when finishWithResult runs.
         */
        @JvmStatic
        fun startForResult(from: Activity, requestCode: Int, program: String, provider: Parcelable) {
            val intent = Intent(from, PrepaidCardEducationScreenActivity::class.java)
            intent.putExtra("CARD_PROVIDER", provider)
            intent.putExtra("EXTRA_CARD_PROGRAM", program)
            from.startActivityForResult(intent, requestCode)
        }
    }

    override val presenterClass = PrepaidCardEducationPresenter::class.java

    /**
     * Read on first access, which happens at the loadCardInfo call in onCreate. A launch without
     * the extra, for example a bare Intent to this class, throws there.
     */
    private val provider: PrepaidCardProvider by lazy {
        intent.getParcelableExtra<PrepaidCardProvider>("CARD_PROVIDER")
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
    }
    private val program: String by lazy {
        intent.getStringExtra("EXTRA_CARD_PROGRAM")
                ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
    }
    /**
     * Null until the presenter calls setCardApplyInfo or a saved Bundle restores it. It gates the
     * apply click and the navigation methods that need it.
     */
    private var cardApplyInfo: CardApplyInfoModel? = null

    private lateinit var dataBinding: PrepaidCardEducationScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataBinding is assigned before loadCardInfo and initViews, so every later view callback
        // touches an initialized binding.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_education_screen)
        // Restored before loadCardInfo runs, so a later setCardApplyInfo from the presenter can
        // still replace the restored value.
        if (savedInstanceState != null) {
            cardApplyInfo = savedInstanceState.getParcelable("EXTRA_PPC_CARD_APPLY_INFO_RESPONSE")
        }
        setupToolbar(R.id.toolbar, true)
        this.title = getString(R.string.ppc_get_your_physical_card)
        getPresenter().loadCardInfo(program, provider)
        initViews()
        // Keeps the free-card icon hidden until bindFreeCardRow or showFeeRow sets it visible
        // again.
        hideInfoIcon()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null cardApplyInfo is stored as null and restores as null, so the screen then waits
        // for the presenter again.
        outState.putParcelable("EXTRA_PPC_CARD_APPLY_INFO_RESPONSE", cardApplyInfo)
    }

    private fun hideInfoIcon() {
        dataBinding.freeCard.ivInfoIcon.visibility = View.GONE
    }

    private fun setupApplyButton() {
        // Clicks before the apply info arrives are dropped, not queued.
        com.appdynamics.eumagent.runtime.c.w(dataBinding.btnApply, View.OnClickListener {
            cardApplyInfo?.let {
                getPresenter().onApplyClicked(program, provider, it)
            }
        })
    }

    /**
     * Binds only rows whose content is fixed. The loyalty, fee and free-card rows depend on
     * presenter data and are set by the view callbacks below.
     */
    private fun initViews() {
        setupApplyButton()
        bindInstantAccessRow()
        bindLockCardRow()
        bindWithdrawCashRow()
        bindNotificationsRow()
        bindOverspendingRow()
        bindNoMinimumBalanceRow()
        bindNoCreditChecksRow()
    }

    private fun bindNotificationsRow() {
        dataBinding.notifications.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_check_deprecated)
            tvInfoText.text = getString(R.string.ppc_free_instant_notifications_when_using_the_app)
            viewSeparationLine.visibility = View.VISIBLE
        }
    }

    private fun bindInstantAccessRow() {
        dataBinding.instantAccess.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_instant_access)
            tvInfoText.text = getString(R.string.ppc_instant_access_to_your_money)
        }
    }

    private fun bindLockCardRow() {
        dataBinding.lockCard.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_lock_card)
            tvInfoText.text = getString(R.string.ppc_lock_your_card)
        }
    }

    private fun bindNoMinimumBalanceRow() {
        dataBinding.noMinimumBalance.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_check_deprecated)
            tvInfoText.text = getString(R.string.ppc_no_minimum_balance_required)
            viewSeparationLine.visibility = View.VISIBLE
        }
    }

    private fun bindNoCreditChecksRow() {
        dataBinding.noCreditChecks.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_check_deprecated)
            tvInfoText.text = getString(R.string.ppc_no_credit_checks)
            viewSeparationLine.visibility = View.VISIBLE
        }
    }

    private fun bindOverspendingRow() {
        dataBinding.avoidOverspending.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_check_deprecated)
            tvInfoText.text = getString(R.string.ppc_avoid_overspending_and_overdraft_fees)
            viewSeparationLine.visibility = View.VISIBLE
        }
    }

    private fun bindWithdrawCashRow() {
        dataBinding.withdrawCash.apply {
            ivInfoIcon.setImageResource(R.drawable.ic_withdraw_cash)
            tvInfoText.text = getString(R.string.ppc_withdraw_cash_and_spend_online_worldwide)
        }
    }

    // region View Implementation

    override fun bindLoyaltyRow() {
        // Shows the loyalty row with its own separator and hides the withdraw-cash separator, so
        // only one line sits between those rows. hideLoyaltyRow reverses both views.
        dataBinding.knect.apply {
            clRoot.visibility = View.VISIBLE
            ivInfoIcon.setImageResource(R.drawable.ic_knect_icon)
            tvInfoText.text = getString(R.string.ppc_earn_loyalty_points_while_using_the_card)
            viewSeparationLine.visibility = View.VISIBLE
        }
        // This pairs with the separator shown on the loyalty row just above.
        dataBinding.withdrawCash.viewSeparationLine.visibility = View.GONE
    }

    /**
     * Safe to call whether or not bindLoyaltyRow ran first, because it sets both views outright.
     */
    override fun hideLoyaltyRow() {
        dataBinding.withdrawCash.viewSeparationLine.visibility = View.VISIBLE
        dataBinding.knect.clRoot.visibility = View.GONE
    }

    /**
     * Shares the freeCard row with showFeeRow, so whichever of the two runs last decides its icon
     * and text.
     */
    override fun bindFreeCardRow() {
        dataBinding.freeCard.apply {
            ivInfoIcon.visibility = View.VISIBLE
            ivInfoIcon.setImageResource(R.drawable.ic_free_card)
            tvInfoText.text = getString(R.string.ppc_get_your_card_for_free)
            viewSeparationLine.visibility = View.VISIBLE
        }
    }

    override fun setCardImage(@DrawableRes imageResource: Int) {
        dataBinding.ivCard.setImageResource(imageResource)
    }

    override fun setCardApplyInfo(cardApplyInfoModel: CardApplyInfoModel) {
        cardApplyInfo = cardApplyInfoModel
    }

    /**
     * Returns PIN as the auth type for this screen.
     */
    override fun getAuthType() = AuthType.PIN

    /**
     * Like the other open methods except openApply, this does nothing while cardApplyInfo is null.
     */
    override fun openApplyNew() {
        cardApplyInfo?.let {
            PrepaidCardApplyNewActivity.start(this, provider, it)
        }
    }

    /**
     * Fills the format string with currency then amount, for example "EUR" and "10.00" in that
     * order.
     */
    override fun showFeeRow(feeCurrency: String, feeAmount: String) {
        dataBinding.freeCard.apply {
            ivInfoIcon.visibility = View.VISIBLE
            ivInfoIcon.setImageResource(R.drawable.ic_check_deprecated)
            tvInfoText.text = getResources().getString(R.string.ppc_get_your_card_for_curency_amount, feeCurrency, feeAmount)
            viewSeparationLine.visibility = View.VISIBLE
        }
    }

    /**
     * Needs no apply info, so it runs even before setCardApplyInfo.
     */
    override fun openApply() {
        PrepaidCardApplyActivity.start(this)
    }

    override fun openPinSetup() {
        cardApplyInfo?.let {
            PrepaidCardPinSetupActivity.startApply(this, provider, it)
        }
    }

    override fun openDeliveryAddress() {
        cardApplyInfo?.let {
            PrepaidCardDeliveryAddressActivity.startWithCardInfo(this, it, provider)
        }
    }

    /**
     * The requestCode passes through, so the checklist's result comes back to onActivityResult
     * here.
     */
    override fun openCheckList(requestCode: Int) {
        cardApplyInfo?.let {
            PrepaidCardCheckListActivity.start(this, it, requestCode, provider)
        }
    }

    /**
     * RESULT_OK reaches a caller that used startForResult. With plain start the result is not
     * delivered anywhere.
     */
    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Every result is forwarded to the presenter unfiltered, and it decides what follows, for
     * example calling finishWithResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getPresenter().handleActivityResult(requestCode, resultCode, data)
    }
    // end region

}

/*
 * Shows the withdraw options screen with two cards, one for the crypto balance and one for the
 * fiat balance, whose clicks only notify the presenter. The presenter works out where each choice
 * leads and calls back through EvmeBexOptionsView, which starts the next activity or shows a
 * maintenance or no-balance dialog. Dialog results come back through onCancelled, which passes the
 * dialog id to the presenter so it can pick the follow-up step.
 */
package com.fenretia.wallet.crypto.ui.withdraw.options

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.EvmeBexActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity
import com.fenretia.wallet.gui.components.R
import app.auth3.NextStep
import databinding.ActivityEvmeBexOptionsBinding
import dialog.listener.DialogCancelListener as MessageDialogListener
import app.crypto.option.CryptoOptionAction
import app.fxrate.StringIds
import app.ui.util.ViewClickHelper

class EvmeBexOptionsActivity :
    EvmeBexOptionsBaseActivity<EvmeBexOptionsView, EvmeBexOptionsPresenterContract>(),
    EvmeBexOptionsView,
    MessageDialogListener {

    private lateinit var binding: ActivityEvmeBexOptionsBinding
    override val presenterClass: Class<EvmeBexOptionsPresenterContract> =
        EvmeBexOptionsPresenterContract::class.java
    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before any other view work, because setupToolbar looks the
        // toolbar up by id and setupCards writes into binding, so both need the inflated layout
        // first.
        binding = bindContentView(ActivityEvmeBexOptionsBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        setupCards()
    }

    /**
     * Puts one MethodInstrumentSelectionView into each card container. Both show a subtitle and
     * hide the info button and limit. They differ only in icon, texts and which presenter callback
     * a click fires.
     */
    private fun setupCards() {
        binding.firstCard.apply {
            addView(
                MethodInstrumentSelectionView(context).apply {
                    setIcon(R.drawable.ic_il_wallet_multicurrency_crypto)
                    setTitle(getString(StringIds.cryptoBalanceOptionTitle))
                    setSubtitle(getString(StringIds.cryptoBalanceOptionSubtitle))
                    setSubtitleVisible(true)
                    setInfoButtonVisible(false)
                    setLimitVisible(false)
                    // A click only tells the presenter; the screen or dialog that follows is
                    // decided there after an interactor call.
                    ViewClickHelper.setClickListener(this) { presenter.onCryptoBalanceCardClicked() }
                },
            )
        }
        binding.secondCard.apply {
            addView(
                MethodInstrumentSelectionView(context).apply {
                    setIcon(R.drawable.ic_il_trade_crypto)
                    setTitle(getString(StringIds.fiatBalanceOptionTitle))
                    setSubtitle(getString(StringIds.fiatBalanceOptionSubtitle))
                    setSubtitleVisible(true)
                    setInfoButtonVisible(false)
                    setLimitVisible(false)
                    ViewClickHelper.setClickListener(this) { presenter.onFiatBalanceCardClicked() }
                },
            )
        }
    }

    /**
     * The presenter calls this when a destination is under maintenance, and description is the
     * end-time notice it built. Unlike the no-balance dialog, this one sets no primary listener
     * activity.
     */
    override fun showMaintenanceDialog(description: String, dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_maintenance)
            .withTitle(getString(StringIds.maintenanceDialogTitle))
            .withDescription(description)
            .withPrimaryButtonText(getString(StringIds.maintenanceDialogButton))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonDismissal(true)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showPageNotFoundDialog(description: String, dialogId: Int) {
        MessageDialogFragment.Builder(dialogId)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_page_not_found)
            .withTitle(getString(StringIds.noBalanceDialogTitle))
            .withDescription(description)
            .withPrimaryButtonText(getString(StringIds.noBalanceDialogButton))
            .withToolbarIcon(R.drawable.ic_ui_close)
            .withPrimaryButtonDismissal(true)
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Every dialog id is passed on unchanged. The presenter acts only on the no-balance id and
     * ignores the others, such as the maintenance id.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogConfirmed(dialogId)
    }

    override fun openCryptoSearch() {
        // Opens with the BUY action, because this is reached only from the no-balance dialog.
        CryptoSearchActivity.start(this, CryptoOptionAction.BUY)
    }

    override fun openEvmeBex() {
        EvmeBexActivity.start(this)
    }

    override fun openBalanceWithdrawAmount() {
        CryptoBalanceWithdrawAmountActivity.start(this)
    }

    override fun openFiatWithdrawAmount() {
        EvmeBexAmountActivity.start(this)
    }

    companion object {
        /**
         * With CLEAR_TOP and SINGLE_TOP, if this screen is already in the task, the activities
         * above it are finished and the existing instance receives the intent instead of a new one
         * being created.
         */
        fun start(from: Activity) = with(from) {
            startActivity(
                Intent(this, EvmeBexOptionsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            )
        }
    }
}

/*
 * Hosts the transfer screen, with its four method cards, a withdraw widget fragment and a loading
 * state, and leaves every decision to the TransferContract presenter. onCreate inflates the
 * layout, sets the toolbar, adds the widget fragment, registers the KYC result launcher and binds
 * three fixed cards. The presenter then drives the remaining card, binding.secondCard, through
 * setFirstCardTags, showRequirementDisclaimer and the show, hide and clear calls. Each card click
 * calls its own presenter method. The presenter answers through the navigation methods here, which
 * hand off to injected launchers or start other activities directly.
 */
package com.solvibex.skrillpayments.v2.ui.transfers

import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.commitNow
import app.auth3.NextStep
import app.crypto.shared.ActivityResultProvider
import app.deposit3.DepositLauncher
import app.p2p.model.PresentationMode
import app.ui.util.setOnSafeClickListener
import app.vip.levels.RequirementAction
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityTransferContainerBinding
import com.solvibex.skrillpayments.v2.ui.transfers.utils.TransfersAndroidHelper
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity
import com.fenretia.wallet.p2p.ui.requestfrom.RequestFromActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import crypto.withdraw.di.Refreshable
import javax.inject.Inject
import util.PairFactory
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import levels.LoyaltyNavigator
import navigation.MoneyTransferLauncher
import app.withdraw.api.WithdrawFlow

class TransferActivity : TransferInjectingActivity<TransferView, TransferContract>(), TransferView, Refreshable {

    @Inject
    lateinit var paymentMethodsFlow: ActivityResultProvider

    @Inject
    lateinit var moneyTransferFlow: MoneyTransferLauncher

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    @Inject
    lateinit var taldaVik: TaldaVikNavigator

    @Inject
    lateinit var levelsFlow: LoyaltyNavigator

    /**
     * Assigned in onCreate, so any view method called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTransferContainerBinding
    /**
     * Its result callback forwards straight to presenter().onKycResult, so KYC outcomes reach the
     * presenter without passing through the view.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    override val presenterClass = TransferContract::class.java

    companion object {

        /**
         * Starts the screen from the given activity and returns the Intent it already used, so
         * callers need not launch it again.
         */
        fun start(from: Activity): Intent {
            val intent = Intent(from, TransferActivity::class.java)
            from.startActivity(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupView, bindMethodCards or any presenter-driven view
        // call touches the layout.
        binding = bindContentView(ActivityTransferContainerBinding::inflate)
        setupView()
        addWithdrawFragment()
        // Registered during creation because AndroidX requires result launchers to be registered
        // before the activity is started.
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) { result ->
            presenter().onKycResult(result)
        }
        bindMethodCards()
    }


    override fun startDeposit() {
        depositFlow.launchDeposit(this)
    }

    override fun startWithdraw() {
        withdrawFlow.start(this)
    }

    override fun openMoneyTransfer() {
        // Offers every PresentationMode value and passes no success or failure callbacks, so no
        // result comes back to this screen.
        moneyTransferFlow.launchRepresentation(
            from = this,
            allowedRepresentationTypes = PresentationMode.entries.toTypedArray(),
            doOnSuccess = null,
            doOnFail = null
        )
    }

    override fun openRequestFrom(currency: Currency) {
        RequestFromActivity.start(fromActivity = this, currency = currency)
    }

    override fun openSendMoney(currency: Currency) {
        SendMoneySelectRecipientFiatActivity.start(fromActivity = this, currency = currency)
    }

    override fun openRequestMoneyComingSoon() {
        RequestMoneyComingSoonActivity.start(fromActivity = this)
    }

    override fun openLevels() {
        levelsFlow.openFromActivity(this)
    }

    override fun launchKyc(configuration: KycConfiguration, startingPoint: KycRequirement) {
        // Packs configuration and starting point as the launcher input; the outcome returns
        // through the callback registered in onCreate.
        kycLauncher.launch(PairFactory.create(configuration, startingPoint))
    }

    override fun refresh() {
        // Refreshable hook that re-runs the presenter's init so it can recompute the screen from
        // scratch.
        presenter().init()
    }

    override fun showProgress() {
        // The loading container and the skeleton view are shown alternately: showProgress shows
        // the container and hides the skeleton, and hideProgress does the reverse.
        binding.loadingContainer.visibility = View.VISIBLE
        binding.skeletonView.visibility = View.GONE

    }

    override fun hideProgress() {
        binding.loadingContainer.visibility = View.GONE
        binding.skeletonView.visibility = View.VISIBLE
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun showFirstCard() {
        // The view methods named for the first card all act on binding.secondCard, the
        // presenter-driven card; hideFirstCard and clearFirstCard use the same view.
        binding.secondCard.visibility = View.VISIBLE
    }

    override fun setFirstCardTags(vararg tagTexts: String) {
        binding.secondCard.run {
            // Each call builds a new card view with the given tags and sets it as content. With no
            // arguments, setTags receives an empty array.
            val methodCard = MethodInstrumentSelectionView(context)
            methodCard.run {
                setIcon(R.drawable.crypto_ic_wallet_trade)
                setTitle(getString(R.string.crypto_transfer_widget_card2_title))
                setSubtitle(getString(R.string.crypto_transfer_widget_card2_subtitle))
                setEnabled(true)
                setSubtitleVisible(true)
                setInfoButtonVisible(false)
                setLimitVisible(false)
                setTags(*tagTexts)
            }
            setContent(methodCard)
            // Clicks on this card go to onTagMethodSelected, separate from the three fixed cards.
            setOnSafeClickListener { presenter().onTagMethodSelected() }
        }
    }

    override fun showRequirementDisclaimer(
        disclaimerResId: Int,
        highlightResId: Int,
        requirement: RequirementAction
    ) {
        val highlight = getString(highlightResId)
        // The highlight text is formatted into the disclaimer string and also passed as the link
        // text. For example, a disclaimer "Reach %1$s to unlock" with highlight "Level 2" yields
        // "Reach Level 2 to unlock", with "Level 2" as disclaimerLink.
        val disclaimer = getString(disclaimerResId, highlight)
        binding.secondCard.setDisclaimerWithLink(
            disclaimerText = disclaimer,
            disclaimerLink = highlight,
            disclaimerType = CardWithDisclaimerView.DisclaimerType.INFO
        ) {
            // The requirement captured here is handed back unchanged, so the presenter knows which
            // requirement was tapped.
            presenter().onRequirementDisclaimerClicked(requirement)
        }
    }

    override fun clearFirstCard() {
        binding.secondCard.clearDisclaimer()
    }

    override fun hideFirstCard() {
        binding.secondCard.visibility = View.GONE
    }

    override fun hideSecondCard() {
        // hideSecondCard and showSecondCard toggle binding.firstCard, the card bound in
        // bindMethodCards to onSecondMethodSelected.
        binding.firstCard.visibility = View.GONE
    }

    override fun showSecondCard() {
        binding.firstCard.visibility = View.VISIBLE
    }

    /**
     * Fades in the root, then configures the three fixed cards. Each click goes to its own
     * presenter method: fourthCard calls onFirstMethodSelected, firstCard calls
     * onSecondMethodSelected and thirdCard calls onThirdMethodSelected.
     */
    private fun bindMethodCards() {
        TransfersAndroidHelper.fadeIn(binding.root)
        binding.fourthCard.run {
            val methodCard = MethodInstrumentSelectionView(this@TransferActivity)
            methodCard.run {
                setIcon(R.drawable.crypto_ic_generate_invoice)
                setTitle(getString(R.string.crypto_transfer_widget_card4_title))
                setSubtitle(getString(R.string.crypto_transfer_widget_card4_subtitle))
                setEnabled(true)
                setSubtitleVisible(true)
                setInfoButtonVisible(false)
                setLimitVisible(false)
            }
            setContent(methodCard)
            setOnSafeClickListener { presenter().onFirstMethodSelected() }
        }
        binding.firstCard.run {
            val methodCard = MethodInstrumentSelectionView(this@TransferActivity)
            methodCard.run {
                setIcon(R.drawable.crypto_ic_transfer_money)
                setTitle(getString(R.string.crypto_transfer_widget_card1_title))
                setSubtitle(getString(R.string.crypto_transfer_widget_card1_subtitle))
                // Tags are set before enabling, and the same two-tag pattern is repeated on the
                // third card.
                setTags(
                    getString(R.string.crypto_transfer_widget_card1_tag_1),
                    getString(R.string.crypto_transfer_widget_card1_tag_2)
                )
                setEnabled(true)
                setSubtitleVisible(true)
                setInfoButtonVisible(false)
                setLimitVisible(false)
            }
            setContent(methodCard)
            setOnSafeClickListener { presenter().onSecondMethodSelected() }
        }
        binding.thirdCard.run {
            val methodCard = MethodInstrumentSelectionView(this@TransferActivity)
            methodCard.run {
                setIcon(R.drawable.crypto_ic_request_money)
                setTitle(getString(R.string.crypto_transfer_widget_card3_title))
                setSubtitle(getString(R.string.crypto_transfer_widget_card3_subtitle))
                // Reuses the first tag string of card1 next to the second tag of card3.
                setTags(
                    getString(R.string.crypto_transfer_widget_card1_tag_1),
                    getString(R.string.crypto_transfer_widget_card3_tag_2)
                )
                setEnabled(true)
                setSubtitleVisible(true)
                setInfoButtonVisible(false)
                setLimitVisible(false)
            }
            setContent(methodCard)
            setOnSafeClickListener { presenter().onThirdMethodSelected() }
        }
    }

    private fun addWithdrawFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_evmeBexWidget)
        // After recreation the fragment manager restores the existing widget. Adding one only when
        // none is found avoids replacing the restored instance.
        if (fragment !is EvmeBexWidgetFragment) {
            // commitNow applies the transaction synchronously, so the fragment is attached before
            // onCreate continues.
            supportFragmentManager.commitNow {
                replace(
                    R.id.fragment_evmeBexWidget,
                    EvmeBexWidgetFragment.newInstance(TradeOrderSource.TRANSFER)
                )
            }
        }
    }

    private fun setupView() {
        // Toolbar and title are set first, before the cards fade in.
        setupToolbar(R.id.toolbar, true)
        setTitle(R.string.crypto_transfer_title)
    }

}

/*
 * Shows one message's details and turns its two buttons into navigation. onCreate inflates the
 * layout and hands the message carried in the start intent to the presenter, which calls back into
 * the show and open methods here. Each of those either fills a view or delegates to one injected
 * navigator, passing this activity as the context. The screen needs the message extra that start()
 * puts in the intent, and the deep-link flag from the same intent goes to the presenter with each
 * button tap.
 */
package com.fenretia.wallet.messagecenter.ui.details

import actions.MessageDetailsUiModel as MessageDetails
import activityresult.getRequiredParcelable
import app.analytics.shared.FragmentLauncher as BelvoLioFragmentLauncher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.isVisible
import app.auth3.NextStep
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.messagecenter.ui.details.imagenarrow.MessageDetailsWithImageNarrowFragment
import app.navigation.Navigator
import app.viewbinding.ScrollableButtonsBinding
import app.deposit3.DepositLauncher
import velnenor.VelneNorConfig
import javax.inject.Inject
import kyc.navigation.ActivityStarter
import kyc.navigation.TaldaVikNavigator
import legal.WebViewConfig
import app.model5.LoyaltyConfig
import navigation.MoneyTransferLauncher
import fragment.host.FragmentLauncher
import resources.R
import sendmoney.SendMoneyNavigator
import app.elsato.shared.MatchNavigator
import navigation.UserProfileFlow
import welsavik.WebNavigator
import app.withdraw.api.WithdrawFlow
import com.fenretia.wallet.messagecenter.ui.details.MessageCenterDetailsView as MessageDetailsView

internal class MessageCenterDetailsActivity :
    MessageCenterDetailsBaseActivity<MessageDetailsView, MessageCenterDetailsPresenterApi>(),
    MessageDetailsView {

    @Inject
    internal lateinit var moneyTransferFlow: MoneyTransferLauncher

    @Inject
    internal lateinit var depositFlow: DepositLauncher

    @Inject
    internal lateinit var sendMoneyFlow: SendMoneyNavigator

    @Inject
    internal lateinit var withdrawFlow: WithdrawFlow

    @Inject
    internal lateinit var webViewFlow: WebNavigator

    @Inject
    internal lateinit var elsaToFlow: MatchNavigator

    @Inject
    internal lateinit var complianceDetailsFlow: ActivityStarter

    @Inject
    internal lateinit var taldaVik: TaldaVikNavigator

    @Inject
    internal lateinit var dashboardFlow: Navigator

    @Inject
    internal lateinit var userProfileFlow: UserProfileFlow

    @Inject
    internal lateinit var rafFlow: FragmentLauncher

    @Inject
    internal lateinit var belvoLioFlow: BelvoLioFragmentLauncher

    /**
     * Read on first use, which is the presenter.onItemBound call at the end of onCreate; start()
     * is the only place shown that puts this extra.
     */
    private val messageItem: MessageDetails by lazy {
        intent.extras.getRequiredParcelable(MESSAGE_ITEM, ERROR_MESSAGE)
    }

    override val presenterClass: Class<MessageCenterDetailsPresenterApi>
        get() = MessageCenterDetailsPresenterApi::class.java

    /**
     * Assigned in onCreate before the presenter is asked to bind, so the show methods it calls
     * back into can touch the views.
     */
    private lateinit var binding: ScrollableButtonsBinding

    override fun showMessageDetails(item: MessageDetails) {
        // Read from the intent on each call rather than stored; a missing extra counts as not
        // opened from a deep link, and the key must match the literal used in start().
        val isOpenedFromDeepLink = intent.getBooleanExtra(
            "DEEP_LINK_EXTRA",
            false
        )
        binding.primaryButton.apply {
            setButtonTitle(item.actions.primaryButton.text)
            isVisible = item.actions.primaryButton.isVisible
            // A tap makes two presenter calls in this order: first the action with the message and
            // deep-link flag, then routing to this button's destination.
            setOnClickListener {
                presenter.onPrimaryActionClicked(item, isOpenedFromDeepLink)
                presenter.onDestinationSelected(item.actions.primaryButton.destination)
            }
        }

        binding.secondaryButton.apply {
            setButtonTitle(item.actions.secondaryButton.text)
            isVisible = item.actions.secondaryButton.isVisible
            setOnClickListener {
                presenter.onSecondaryActionClicked(item, isOpenedFromDeepLink)
                presenter.onDestinationSelected(item.actions.secondaryButton.destination)
            }
        }
    }

    override fun showImage(item: MessageDetails, imageType: ImageWithDescriptionView.ImageType) {
        binding.imageWithDescription.apply {
            isVisible = true
            setTitle(item.title)
            setDescription(item.description)
            loadImage(item.multimedia.url, item.defaultImage)
            setImageType(imageType)
        }
    }

    override fun showPromo(item: MessageDetails) {
        // Only replace the container content when the message fragment is not already shown
        supportFragmentManager.findFragmentById(R.id.fragmentContainer).let { currentFragment ->
            if (currentFragment !is MessageDetailsWithImageNarrowFragment) {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, MessageDetailsWithImageNarrowFragment.newInstance(item))
                    // commitNow applies the replace at once, so a later showPromo call finds the
                    // fragment already in the container and skips a second replace.
                    commitNow()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollableButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)
        title = ""
        // Called last, after the binding and toolbar exist, because the presenter answers through
        // methods that write into binding.
        presenter.onItemBound(messageItem)
    }

    override fun showActionL() {
        userProfileFlow.startUserProfile(this)
    }

    override fun showActionG() {
        sendMoneyFlow.openSendMoney(this)
    }

    override fun showActionK() {
        moneyTransferFlow.startMoneyTransferFlow(this)
    }

    override fun showActionD() {
        depositFlow.launchDeposit(this)
    }

    override fun showActionM() {
        withdrawFlow.start(this)
    }

    override fun showActionH() {
        rafFlow.attachContext(this)
    }

    override fun showActionB() {
        belvoLioFlow.launch(this)
    }

    /**
     * One of two ways into the rewards tab: this one forwards the config, which may be null, while
     * showLoyaltyPrompt calls the overload without one.
     */
    override fun navigateToRewards(loyaltyConfig: LoyaltyConfig?) {
        dashboardFlow.openRewardsTab(this, loyaltyConfig)
    }

    /**
     * The URL goes to the match navigator's openGame, not to the web view navigator used by
     * openWebView.
     */
    override fun openWebViewSession(url: String) {
        elsaToFlow.openGame(this, url)
    }

    override fun showActionA() {
        complianceDetailsFlow.start(this)
    }

    override fun openWebView(url: String) {
        webViewFlow.launchInput(this, WebViewConfig(url.toUri()))
    }

    override fun showActionC() {
        dashboardFlow.openSupportTab(this)
    }

    override fun showLoyaltyPrompt() {
        dashboardFlow.openRewardsTab(this)
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it, through startImplicitIntent,
     * rather than the in-app web view.
     */
    override fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        startImplicitIntent(intent, this)
    }

    override fun showP2pNavigation(currency: Currency) {
        sendMoneyFlow.openSendMoneyForCurrency(this, currency)
    }

    override fun showRequestMoney(currency: Currency) {
        sendMoneyFlow.openRequestMoney(this, false)
    }

    /**
     * Fixes PIN as the next authentication step for this screen, whatever message is shown.
     */
    override fun getAuthType(): NextStep = NextStep.PIN

    override fun openVelneNor(velneNorConfig: VelneNorConfig) {
        taldaVik.openVelneNor(velneNorConfig, this)
    }

    companion object {
        @JvmStatic
        fun start(from: Activity, item: MessageDetails, isOpenedFromDeepLink: Boolean) {
            val intent = Intent(from, MessageCenterDetailsActivity::class.java)
                .putExtra(MESSAGE_ITEM, item)
                .putExtra("DEEP_LINK_EXTRA", isOpenedFromDeepLink)
            from.startActivity(intent)
        }

        private const val MESSAGE_ITEM = "MESSAGE_ITEM"
        private const val ERROR_MESSAGE = "Missing message details extra. Please call start() method"
    }
}

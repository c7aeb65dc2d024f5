package com.fenretia.wallet.messagecenter.ui.details

import actions.MessageDetails
import activityresult.getRequiredParcelable
import belvolio.BelvoLioFragmentLauncher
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
import raf.FragmentLauncher
import resources.R
import sendmoney.SendMoneyNavigator
import app.elsato.shared.MatchNavigator
import userprofile.UserProfileFlow
import welsavik.WebNavigator
import withdraw.ErrorMapper

internal class MessageCenterDetailsActivity :
    MessageCenterDetailsBaseActivity<MessageDetailsView, LimitsAndVerificationView>(),
    MessageDetailsView {

    @Inject
    internal lateinit var moneyTransferFlow: MoneyTransferLauncher

    @Inject
    internal lateinit var depositFlow: DepositLauncher

    @Inject
    internal lateinit var sendMoneyFlow: SendMoneyNavigator

    @Inject
    internal lateinit var withdrawFlow: ErrorMapper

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
     * Read lazily on first access from onCreate. When the extra is absent, getRequiredParcelable
     * is given ERROR_MESSAGE, which points callers to start(), the only place here that sets it.
     */
    private val messageItem: MessageDetails by lazy {
        intent.extras.getRequiredParcelable(MESSAGE_ITEM, ERROR_MESSAGE)
    }

    override val viewModelClass: Class<LimitsAndVerificationView>
        get() = LimitsAndVerificationView::class.java

    private lateinit var binding: ScrollableButtonsBinding

    override fun bindMessageItem(item: MessageDetails) {
        // Defaults to false when the activity was started without this extra. The key must stay
        // identical to the literal written in start().
        val isOpenedFromDeepLink = intent.getBooleanExtra(
            "DEEP_LINK_EXTRA",
            false
        )
        binding.primaryButton.apply {
            setButtonTitle(item.actions.primaryAction.title)
            isVisible = item.actions.primaryAction.isDisplayed
            // Each listener captures the item passed to this call, so a later bind replaces it and
            // clicks always act on the latest item.
            setOnClickListener {
                getViewModel().onPrimaryActionClicked(item, isOpenedFromDeepLink)
                getViewModel().clickOnButton(item.actions.primaryAction.key)
            }
        }

        binding.secondaryButton.apply {
            setButtonTitle(item.actions.secondaryAction.title)
            isVisible = item.actions.secondaryAction.isDisplayed
            setOnClickListener {
                getViewModel().onSecondaryActionClicked(item, isOpenedFromDeepLink)
                getViewModel().clickOnButton(item.actions.secondaryAction.key)
            }
        }
    }

    override fun showImage(item: MessageDetails, imageType: ImageWithDescriptionView.ImageType) {
        binding.imageWithDescription.apply {
            isVisible = true
            title = item.title
            description = item.description
            loadImage(item.multimedia.imageUrl, item.defaultImage)
            this.imageType = imageType
        }
    }

    override fun showMessageFragment(item: MessageDetails) {
        // Only replace the container content when the message fragment is not already shown
        supportFragmentManager.findFragmentById(R.id.fragmentContainer).let { currentFragment ->
            if (currentFragment !is MessageDetailsWithImageNarrowFragment) {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragmentContainer, MessageDetailsWithImageNarrowFragment.newInstance(item))
                    // commitNow applies the replacement synchronously, so a second call made right
                    // after already finds the fragment in the container and skips it.
                    commitNow()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and the view callbacks write to it, so it is assigned here before
        // loadMessage can trigger any of them.
        binding = ScrollableButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, isStartButtonVisible = true)
        // An empty title keeps the toolbar from showing the activity's label.
        title = ""
        getViewModel().loadMessage(messageItem)
    }

    override fun openUserProfile() {
        userProfileFlow.openUserProfile(this)
    }

    override fun openSendMoney() {
        sendMoneyFlow.openSendMoney(this)
    }

    override fun openMoneyTransfer() {
        moneyTransferFlow.startMoneyTransferFlow(this)
    }

    override fun openDeposit() {
        depositFlow.launchDeposit(this)
    }

    override fun openWithdraw() {
        withdrawFlow.openWithdraw(this)
    }

    override fun openRaf() {
        rafFlow.attachContext(this)
    }

    override fun openAnalytics() {
        belvoLioFlow.launch(this)
    }

    override fun openLoyalty(loyaltyConfig: LoyaltyConfig?) {
        dashboardFlow.openRewardsTab(this, loyaltyConfig)
    }

    override fun openElsaTo(url: String) {
        elsaToFlow.openGame(this, url)
    }

    override fun openComplianceDetails() {
        complianceDetailsFlow.start(this)
    }

    override fun openWebView(url: String) {
        webViewFlow.launchInput(this, WebViewConfig(url.toUri()))
    }

    override fun openDashboard() {
        dashboardFlow.openSupportTab(this)
    }

    override fun openDashboardAlt() {
        dashboardFlow.openRewardsTab(this)
    }

    override fun openUrlExternally(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        startImplicitIntent(intent, this)
    }

    override fun openSendMoneyCurrency(currency: Currency) {
        sendMoneyFlow.openSendMoneyWithCurrency(this, currency)
    }

    override fun openWithdrawCurrency(currency: Currency) {
        sendMoneyFlow.openWithdrawWithCurrency(this, currency)
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun openVelneNor(velneNorConfig: VelneNorConfig) {
        taldaVik.openVelneNor(velneNorConfig, this)
    }

    companion object {
        @JvmStatic
        fun start(from: Activity, item: MessageDetails, isOpenedFromDeepLink: Boolean) {
            // Both extras are read back by this activity: MESSAGE_ITEM through messageItem and
            // "DEEP_LINK_EXTRA" in bindMessageItem.
            val intent = Intent(from, MessageCenterDetailsActivity::class.java)
                .putExtra(MESSAGE_ITEM, item)
                .putExtra("DEEP_LINK_EXTRA", isOpenedFromDeepLink)
            from.startActivity(intent)
        }

        private const val MESSAGE_ITEM = "MESSAGE_ITEM"
        private const val ERROR_MESSAGE = "Missing message details extra. Please call start() method"
    }
}

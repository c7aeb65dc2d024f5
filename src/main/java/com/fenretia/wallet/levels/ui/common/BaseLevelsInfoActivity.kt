/*
 * Base screen for level information. It reads a LevelDescription from the launching intent and
 * builds the header image, title, perk checklist, contact link, message and action button from it.
 * User actions are handed to the presenter. The presenter answers through the LevelsInfoView
 * overrides here, which route to the injected navigators for the terms page, withdraw, send money,
 * web agreements, rewards and prepaid tabs. Subclasses fix the concrete view and presenter types.
 */
package com.fenretia.wallet.levels.ui.common

import activityresult.bindContentView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.IntentCompat
import app.auth3.NextStep
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.components.listitem.ListItem5View
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.levels.databinding.ActivityLevelsInfoBinding
import javax.inject.Inject
import legal.LegalDisclosure
import levels.info.LevelsInfoPresenter
import levels.info.LevelsInfoView
import app.model5.LoyaltyConfig
import app.navigation.Navigator
import app.resources2.ColorResources
import sendmoney.ActivityLauncher
import app.vip.levels.LevelDescription
import app.vip.levels.NavigationTarget
import welsavik.WebNavigator
import app.withdraw.api.WithdrawFlow

internal abstract class BaseLevelsInfoActivity<V : LevelsInfoView, P : LevelsInfoPresenter<V>> : BaseActivity<V, P>(), LevelsInfoView {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ActivityLevelsInfoBinding

    @Inject
    lateinit var transferFlow: ActivityLauncher

    @Inject
    lateinit var dashboardFlow: Navigator

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound right after super.onCreate so every later step can reach the views.
        binding = bindContentView(ActivityLevelsInfoBinding::inflate)

        // Launchers must put a LevelDescription under EXTRA_UI_MODEL; without it error() throws
        // IllegalStateException and the activity fails to start.
        val levelDescription =
            IntentCompat.getParcelableExtra(intent, EXTRA_UI_MODEL, LevelDescription::class.java) ?: error("Pass the configuration - it is mandatory.")

        binding.titleHeader.setImageResource(levelDescription.image)
        setupToolbar(R.id.toolbar, true)
        setTitle(levelDescription.screenTitle)
        addChecklistItems(levelDescription)

        binding.primaryLink.apply {
            setClickableText(levelDescription.contactMessage, levelDescription.contactLink) {
                // The presenter gets the contact link; showEmail below is the view call that opens
                // a mail chooser for an address.
                presenter.onEmailClicked(levelDescription.contactLink)
            }
            setVisibility(levelDescription.contactVisibility)
        }

        // The presenter decides about the help link. showHelpDialog is the view call that makes
        // secondaryLink visible and wires its click.
        presenter.showHelpPage(
            visibility = levelDescription.helpPageVisibility,
            helpPageMessage = levelDescription.helpPageMessage,
            helpPageLink = levelDescription.helpPageLink
        )

        binding.message.setText(levelDescription.title)

        setupButton(
            buttonVisibility = levelDescription.buttonVisibility,
            buttonTitle = levelDescription.buttonTitle,
            buttonNavigation = levelDescription.buttonNavigation
        )
    }

    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun navigateToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun navigateToWithdraw() {
       withdrawFlow.start(this)
    }

    override fun navigateToSendMoney() {
        transferFlow.launch(this)
    }

    override fun showEmail(email: String) {
        // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the chooser is
        // given a null title.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")), null))
    }

    override fun showAgreementView(agreementUrl: LegalDisclosure, @StringRes titleRes: Int) {
        webViewFlow.openAgreement(this, agreementUrl, getString(titleRes))
    }

    /**
     * The message and link only build the clickable text. The click passes agreementUrl and
     * titleRes to the presenter and does not open helpPageLink directly.
     */
    override fun showHelpDialog(helpPageMessage: String, agreementUrl: LegalDisclosure, helpPageLink: String, @StringRes titleRes: Int) {
        binding.secondaryLink.apply {
            setVisibility(View.VISIBLE)
            setClickableText(helpPageMessage, helpPageLink) {
                presenter.showAgreement(agreementUrl, titleRes)
            }
        }
    }

    override fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig) {
        dashboardFlow.openRewardsTab(this, loyaltyConfig)
    }

    override fun showPrepaidCardMissing() {
        dashboardFlow.openPrepaidTab(this)
    }

    /**
     * Adds one ListItem5View row per perk in list order. An empty list adds no rows, and calling
     * this again would append duplicate rows.
     */
    private fun addChecklistItems(levelDescription: LevelDescription) {
        levelDescription.perks.forEach {
            binding.container.addView(
                ListItem5View(this).apply {
                    setImageResource(R.drawable.ic_ui_check)
                    setIconTint(ColorResources.checkIconTint)
                    setText(it)
                }
            )
        }
    }

    /**
     * The divider and the button share one View visibility value, so they show or hide together.
     * The click hands buttonNavigation to the presenter, and the navigate and show overrides above
     * are the view calls it can reach.
     */
    private fun setupButton(buttonVisibility: Int, buttonTitle: String, buttonNavigation: NavigationTarget) {

        binding.divider.visibility = buttonVisibility
        binding.actionButton.apply {
            visibility = buttonVisibility
            setButtonTitle(title = buttonTitle)
            setOnClickListener {
                presenter.handleButtonNavigation(buttonNavigation = buttonNavigation)
            }
        }
    }

    companion object {
        /**
         * Public so launching code can place the LevelDescription under this key.
         */
        const val EXTRA_UI_MODEL = "EXTRA_UI_MODEL"
    }
}

/*
 * Shows a referral discount's key and bonus amounts, and lets the user copy the key or share it,
 * with a presenter deciding what to show. A Discount and a status string travel in the intent
 * extras. Each read of referralInfo or status pulls them from the intent again. In onCreate they
 * go to presenter.onViewCreated, which calls back into the show* methods here. Clicks and the back
 * press are forwarded to the presenter, which answers through the view methods. The primary button
 * opens a second copy of this screen with status EXTRA_STATUS_RAF_INFO so it shows the details
 * layout instead.
 */
package com.fenretia.wallet.moneytransfer.ui.referral

import activityresult.ActivityFilter
import activityresult.shareTextFiltered
import activityresult.bindContentView
import activityresult.copyToClipboard
import activityresult.getRequiredParcelable
import activityresult.getRequiredStringExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.addCallback
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep
import app.moneytransfer.model.Discount
import app.navigation.Navigator
import app.resources2.ColorResources
import app.resources4.StringIds
import app.ui.util.getThemeColor
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferReferralBinding
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralContract.Companion.EXTRA_STATUS_RAF_INFO
import com.fenretia.wallet.utils.EmailIntentChooserFilterAndroidHelper
import legal.LegalDisclosure
import legal.MoneyTransferDocumentType
import welsavik.WebNavigator

internal class MoneyTransferReferralActivity : ReferralBaseActivity<MoneyTransferReferralView, MoneyTransferReferralPresenter>(), MoneyTransferReferralView {
    override val presenterClass = MoneyTransferReferralPresenter::class.java

    private lateinit var dataBinding: ActivityMoneyTransferReferralBinding

    /**
     * Must be assigned before a terms link is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFlow: WebNavigator
    /**
     * Same rule as webViewFlow: it must be assigned before openDashboard is called.
     */
    lateinit var dashboardFlow: Navigator

    // Back navigation is decided by the presenter depending on the status
    private fun setupBackPressedCallback() {
        // The callback is tied to this activity's lifecycle and replaces the default finish on
        // back. The presenter picks dashboard or close from the status read at press time.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onCloseRequested(status)
        }
    }

    override fun getAuthenticationType(): NextStep {
        return NextStep.PIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressedCallback()
        // The binding is assigned before presenter.onViewCreated because the view callbacks it
        // triggers write into dataBinding.
        dataBinding = bindContentView(ActivityMoneyTransferReferralBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        setTitle(StringIds.money_transfer_referral_title)
        presenter.onViewCreated(referralInfo, status)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Secondary shares the code, primary opens the details copy of this screen, and tapping
        // the shown code copies it.
        dataBinding.secondaryButton.setOnClickListener {
            presenter.onShareRequested(referralInfo)
        }
        dataBinding.primaryButton.setOnClickListener {
            presenter.onShareInfoRequested()
        }
        dataBinding.voucherCode.setOnClickListener {
            presenter.onCopyRequested()
        }
    }

    private val referralInfo: Discount
        get() {
            // The Discount is not cached. If there are no extras, the safe call yields null and
            // the elvis below throws IllegalStateException.
            val discount = intent.extras?.getRequiredParcelable<Discount>(
                    EXTRA_REFERRAL_INFO,
                    EXCEPTION_MSG_NO_EXTRAS
            )
            return discount ?: throw IllegalStateException(EXCEPTION_MSG_NO_EXTRAS)
        }

    private val status: String
        get() = getRequiredStringExtra(EXTRA_STATUS, EXCEPTION_MSG_NO_EXTRAS)

    /**
     * Used for the EXTRA_STATUS_RAF summary. The toolbar also gets a close icon tinted with the
     * theme's neutral inverse colour.
     */
    override fun showBonusAmounts(totalBonusAmount: String, bonusAmount: String) {
        with(dataBinding) {
            subtitleText.text = getString(StringIds.referral_total_bonus_subtitle, totalBonusAmount)
            titleText.text = getString(StringIds.referral_bonus_title, bonusAmount)
            setUpToolbarIconWithTintColor(R.drawable.ic_ui_close, getThemeColor(ColorResources.colorNeutralInverse))
        }
    }

    override fun showShareOptions(
        referralKey: String,
        referralName: String,
        amount: String,
        bonusThreshold: String
    ) {
        // A null filter passes no ActivityFilter to shareTextFiltered; shareByEmail passes an
        // email filter instead.
        shareReferral(referralKey, referralName, amount, bonusThreshold, null)
    }

    override fun shareByEmail(
        referralKey: String,
        referralName: String,
        amount: String,
        bonusThreshold: String
    ) {
        shareReferral(
            referralKey,
            referralName,
            amount,
            bonusThreshold,
            EmailIntentChooserFilterAndroidHelper(this),
        )
    }

    private fun shareReferral(
        referralKey: String,
        referralName: String,
        amount: String,
        bonusThreshold: String,
        intentFilter: ActivityFilter?
    ) {
        // The subject gets the referral name. The message is the share text, formatted with key,
        // amount and threshold in that order, then a space, then the referral link carrying the
        // same key, so key "ABC" appears in both parts.
        val subject: String = String.format(getString(StringIds.referral_share_subject), referralName)
        val message: String = String.format(
            "%s %s",
            String.format(
                getString(StringIds.referral_share_message),
                referralKey, amount, bonusThreshold
            ),
            String.format(
                "https://transfers.example/smt/refer/code/%s?utm_source=link-share&utm_medium=Android&utm_campaign=SMT-RaF",
                referralKey
            )
        )
        shareTextFiltered(this, subject, message, intentFilter)
    }

    override fun showReferralKey(key: String) {
        // copyReferralKey reads this link text back, so the copied value is exactly what is
        // displayed.
        dataBinding.voucherCode.setLinkText(key)
    }

    override fun showReferralDetails(
        totalBonusAmount: String,
        bonusAmount: String,
        bonusThreshold: String,
        maxReferees: Int
    ) {
        // Details layout: the title is left-aligned and the primary button is hidden, so the
        // details screen cannot open yet another copy of itself.
        with(dataBinding) {
            subtitleText.text = getString(StringIds.referral_details_subtitle, bonusAmount)
            titleText.gravity = Gravity.START
            titleText.text = getString(
                StringIds.referral_details_description, bonusAmount, bonusThreshold,
                maxReferees, totalBonusAmount
            )
            primaryButton.isVisible = false
        }
    }

    override fun showTermsLink() {
        val termsTitle = getString(StringIds.referral_terms_link)
        val fullLink = getString(StringIds.referral_terms_text)
        // Only the termsTitle substring inside fullLink is clickable. It opens the RAF_TERMS
        // agreement.
        dataBinding.linksLabel.setClickableText(fullLink, termsTitle) {
            webViewFlow.openAgreement(
                    this,
                    LegalDisclosure.MoneyTransferDisclosure(
                            MoneyTransferDocumentType.RAF_TERMS
                    ),
                    getString(StringIds.referral_terms_title)
            )
        }
        dataBinding.linksLabel.isVisible = true
    }

    override fun showTermsAndPrivacy() {
        val label = getString(StringIds.referral_terms_and_privacy_text)
        val termsTitle = getString(StringIds.referral_terms_and_privacy_terms_link)
        val privacyNotice = getString(StringIds.referral_terms_and_privacy_privacy_link)
        // Each map key is a substring of label that becomes clickable. Terms opens RAF_TERMS and
        // privacy opens PRIVACY_NOTICE.
        dataBinding.linksLabel.setTextWithParts(
                text = label,
                clickableParts = mapOf(
                        termsTitle to ClickablePartsAndroidHelper.PartClickListener {
                            webViewFlow.openAgreement(
                                    this,
                                    LegalDisclosure.MoneyTransferDisclosure(
                                            MoneyTransferDocumentType.RAF_TERMS
                                    ),
                                    getString(StringIds.referral_terms_title)
                            )
                        },
                        privacyNotice to ClickablePartsAndroidHelper.PartClickListener {
                            webViewFlow.openAgreement(
                                    this,
                                    LegalDisclosure.MoneyTransferDisclosure(
                                            MoneyTransferDocumentType.PRIVACY_NOTICE
                                    ),
                                    getString(StringIds.privacy_notice_title)
                            )
                        }
                )
        )
        dataBinding.linksLabel.isVisible = true
    }

    override fun openDashboard() {
        dashboardFlow.openDashboard(this)
    }

    override fun copyReferralKey() {
        // "Referral key" is passed as the clipboard label next to the displayed code.
        copyToClipboard(dataBinding.voucherCode.linkText, "Referral key")
    }

    override fun showShareScreen() {
        // Starts a new instance with the same Discount and status EXTRA_STATUS_RAF_INFO. Its
        // presenter then takes the non-RAF branch and shows details.
        start(this, EXTRA_STATUS_RAF_INFO, referralInfo)
    }

    override fun closeScreen() {
        finish()
    }

    companion object {
        /**
         * These keys are private, so callers outside this class must go through start to supply
         * both required extras.
         */
        private const val EXTRA_REFERRAL_INFO = "EXTRA_REFERRAL_INFO"
        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val EXCEPTION_MSG_NO_EXTRAS =
                "Activity started without needed extras. Did you start it via static method?"

        @MethodMarker
        fun start(
                from: Activity,
                status: String,
                discount: Discount
        ) {
            val intent = Intent(from, MoneyTransferReferralActivity::class.java)
                    .putExtra(EXTRA_REFERRAL_INFO, discount)
                    .putExtra(EXTRA_STATUS, status)
            from.startActivity(intent)
            // The new screen slides up while the calling screen stays still.
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }
    }
}

/*
 * Shows a refer-a-friend offer for money transfers behind PIN authentication, driven by
 * MoneyTransferReferralPresenter. The companion start method passes a ChallengeCallback parcelable
 * and a status string as extras. The getters below read these back on every access and throw
 * IllegalStateException if they are missing. onCreate sets up back handling, the binding and the
 * toolbar, hands both extras to the presenter, and then binds clicks. The presenter calls back
 * into the view methods to fill the texts, show the terms and the key, share, copy, navigate or
 * close. openReferralInfo starts this same activity again with EXTRA_STATUS_RAF_INFO, so one class
 * serves both the main screen and the info screen.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.fenretia.wallet.base.ui.BaseActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import threedsecure.dsl.ChallengeCallback
import com.appdynamics.eumagent.runtime.c_2
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.shared.utils.ActivityShareListener
import com.fenretia.wallet.shared.utils.ShareListener
import com.fenretia.wallet.shared.utils.ShareUtils
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferReferralBinding as MoneyTransferReferralBinding
import extensions.ClipboardUtils
import extensions.readParcelable
import extensions.readStringExtra
import app.auth3.NextStep as AuthType
import referral.MoneyTransferReferralPresenter
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
import uiutils.LinkSpans
import uiutils.ThemeUtils

class MoneyTransferReferralActivity : BaseActivity<MoneyTransferReferralView, MoneyTransferReferralPresenter>(), MoneyTransferReferralView {

    override val viewModelClass = MoneyTransferReferralPresenter::class.java

    /**
     * Assigned in onCreate. Any view method that touches it before then throws.
     */
    private lateinit var dataBinding: MoneyTransferReferralBinding

    //region Static

    companion object {

        /**
         * Enters with slide_up_slow while the calling activity exits with do_not_move.
         */
        @vd0.b_2
        fun start(from: Activity, status: String, discount: ChallengeCallback) {
            from.startActivity(
                Intent(
                    from,
                    MoneyTransferReferralActivity::class.java,
                ).putExtra(EXTRA_REFERRAL_INFO, discount)
                    .putExtra(EXTRA_STATUS, status)
            )
            from.overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
        }

        private const val EXTRA_STATUS = "EXTRA_STATUS"
        private const val EXTRA_REFERRAL_INFO = "EXTRA_REFERRAL_INFO"
        /**
         * Shared by both extra readers and the thrown exception, so every kind of missing extra
         * reports the same text.
         */
        private const val NO_EXTRAS_MESSAGE =
            "Activity started without needed extras. Did you start it via static method?"

        /**
         * The status openReferralInfo passes when this activity starts a second copy of itself for
         * the info view.
         */
        const val EXTRA_STATUS_RAF_INFO = "EXTRA_STATUS_RAF_INFO"
    }

    //endregion

    //region Override

    override fun getAuthType(): AuthType? {
        return AuthType.PIN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback intercepts back presses, so the activity does not finish by default. The
        // presenter, told the current status, decides whether to call close or openHome.
        registerBackHandler()
        dataBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_money_transfer_referral
        )
        setUpToolbar(R.id.toolbar, true)
        setTitle(R.string.refer_friend)

        // dataBinding is assigned before this call, so any view method the presenter calls during
        // initialize finds the binding ready.
        presenter.initialize(
            referralInfo,
            statusExtra,
        )

        bindClicks()
    }

    override fun showReferralTitle(totalBonusAmount: String, bonusAmount: String) {
        dataBinding.titleText.text = getString(R.string.money_transfer_raf_title, totalBonusAmount)
        dataBinding.subtitleText.text = getString(R.string.money_transfer_raf_subtitle, bonusAmount)
        // Puts the close icon on the toolbar, tinted with the theme's label_primary_on_base color.
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_close_template,
            ThemeUtils.resolveColor(this, R.attr.label_primary_on_base)
        )
    }

    override fun openReferralInfo() {
        // Starts a new instance on top of this one, which stays in the back stack underneath.
        start(
            from = this,
            status = EXTRA_STATUS_RAF_INFO,
            discount = referralInfo
        )
    }

    /**
     * The info variant aligns the subtitle to the start and hides the info button, so the info
     * screen cannot open another info screen. bonusCount is formatted as a number alongside the
     * three amount strings.
     */
    override fun showReferralInfo(totalBonusAmount: String, bonusAmount: String, bonusThreshold: String, bonusCount: Int) {
        dataBinding.titleText.text = getString(R.string.money_transfer_raf_info_title, bonusAmount)
        dataBinding.subtitleText.gravity = Gravity.START
        dataBinding.subtitleText.text = getString(R.string.money_transfer_raf_info_subtitle,
            bonusAmount,
            bonusThreshold,
            bonusCount,
            totalBonusAmount
        )
        dataBinding.infoButton.visibility = View.GONE
    }

    override fun showTermsAndConditions(termsAndConditionsUrl: String) {
        val termsAndConditionsClickableText = getString(
            R.string.money_transfer_summary_referral_credit_terms_and_conditions_clickable_text
        )

        // Only the clickable part of the terms text opens the terms URL. The label is hidden until
        // this runs.
        dataBinding.termsLabel.setLinkText(
            getString(R.string.money_transfer_summary_referral_credit_terms_and_conditions),
            termsAndConditionsClickableText
        ) {
            openUrl(
                url = termsAndConditionsUrl,
                titleId = R.string.money_transfer_summary_referral_credit_terms_title
            )
        }
        dataBinding.termsLabel.visibility = View.VISIBLE
    }

    override fun showTermsAndConditionsForUsCustomer(termsAndConditionsUrl: String, privacyNotice: String) {
        val termsClickableText = getString(
            R.string.money_transfer_us_referral_terms_and_conditions_terms_clickable_text
        )
        val privacyClickableText = getString(
            R.string.money_transfer_us_referral_terms_and_conditions_privacy_policy_clickable_text
        )

        // The US variant has two clickable parts, each mapped to its own listener and URL.
        dataBinding.termsLabel.setTextWithClickableParts(
            getString(R.string.money_transfer_us_referral_terms_and_conditions),
            mapOf(
                termsClickableText to object : LinkSpans.LinkClickListener {
                    override fun onLinkClicked(text: String) {
                        openUrl(
                            url = termsAndConditionsUrl,
                            titleId = R.string.money_transfer_summary_referral_credit_terms_title
                        )
                    }
                },
                privacyClickableText to object : LinkSpans.LinkClickListener {
                    override fun onLinkClicked(text: String) {
                        openUrl(url = privacyNotice, titleId = R.string.privacy_policy)
                    }
                }
            )
        )

        dataBinding.termsLabel.visibility = View.VISIBLE
    }

    override fun openHome() {
        navigator.homeNavigator.open(this)
    }

    override fun showReferralKey(key: String) {
        dataBinding.referralKeyView.setLinkText(key)
    }

    override fun copyReferralKey() {
        // Copies the text the key view currently shows, not a stored key, under the clipboard
        // label "Referral key".
        ClipboardUtils.copy(this, dataBinding.referralKeyView.getLinkText(), "Referral key")
    }

    /**
     * The same as shareInvitation, except that it passes an ActivityShareListener bound to this
     * activity instead of a null listener.
     */
    override fun shareInvitationWithListener(referralKey: String, referralName: String, amount: String, bonusThreshold: String) {
        shareReferral(
            referralKey = referralKey,
            referralName = referralName,
            amount = amount,
            bonusThreshold = bonusThreshold,
            shareListener = ActivityShareListener(this)
        )
    }

    override fun shareInvitation(referralKey: String, referralName: String, amount: String, bonusThreshold: String) {
        shareReferral(
            referralKey = referralKey,
            referralName = referralName,
            amount = amount,
            bonusThreshold = bonusThreshold
        )
    }

    override fun close() {
        finish()
    }

    //endregion

    //region Private

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(this) {
            // Reads statusExtra at press time, so the presenter can tell the main screen from the
            // info screen.
            presenter.onBackPressed(statusExtra)
        }
    }

    /**
     * Not cached: each access parses the intent again. A null result is turned into an
     * IllegalStateException.
     */
    private val referralInfo: ChallengeCallback
        get() =
            intent.extras?.readParcelable<ChallengeCallback>(
                EXTRA_REFERRAL_INFO,
                NO_EXTRAS_MESSAGE
            )
                ?: throw IllegalStateException(NO_EXTRAS_MESSAGE)

    /**
     * Read fresh on each access, like referralInfo.
     */
    private val statusExtra: String
        get() = readStringExtra(EXTRA_STATUS, NO_EXTRAS_MESSAGE)

    private fun bindClicks() {
        // Each press re-reads referralInfo from the intent. The three views are each passed to
        // c_2.C with a lambda that forwards to a presenter method.
        c_2.C(dataBinding.shareButton) { presenter.onShareClicked(referralInfo) }
        c_2.C(dataBinding.infoButton) {
            presenter.onInfoClicked()
        }
        c_2.C(dataBinding.referralKeyView) {
            presenter.onReferralKeyClicked()
        }
    }

    private fun shareReferral(
        referralKey: String,
        referralName: String,
        amount: String,
        bonusThreshold: String,
        shareListener: ShareListener? = null
    ) {
        // String.format uses the default locale, with referralName filling the subject template.
        val subject =
            String.format(getString(R.string.money_transfer_raf_invitation_subject), referralName)

        val body: String = String.format(
            getString(R.string.money_transfer_raf_invitation_body),
            referralKey,
            amount,
            bonusThreshold
        )

        // The referral link is built by inserting referralKey into the fixed template at %s.
        val link = String.format(
            "https://transfers.wallet.example/smt/refer/code/%s?utm_source=link-share&utm_medium=Android&utm_campaign=SMT-RaF",
            referralKey
        )

        // The body and the link are joined with a single space. shareListener stays null when it
        // is called from shareInvitation.
        ShareUtils.share(this, subject, "$body $link" , shareListener)
    }

    private fun openUrl(url: String, @StringRes titleId: Int) {
        // Passes baseContext rather than the activity itself, together with the parsed URI and the
        // title resource.
        navigator.webNavigator.open(
            baseContext,
            Uri.parse(url),
            titleId
        )
    }
    //endregion
}

/*
 * Displays a crypto operation's fee breakdown and acts as the view for a presenter that decides
 * what to show. A caller opens it through start with a parcelable configuration, and onCreate
 * reads it back from saved state or the intent and hands it to the presenter's initViews. The
 * presenter answers by calling the show* methods, each filling one row of the bound layout. Taps
 * on a row's info icon go back to the presenter, which asks for a bottom sheet; taps on a link
 * inside that sheet return through onPartClicked and may end in showAgreement. The configuration
 * is written back to the saved-state bundle under the same key, so it survives recreation.
 */
package com.fenretia.wallet.crypto.ui.breakdown.fees

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import app.auth3.NextStep
import crypto.breakdown.CryptoBreakdownItemUiModel
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R
import databinding.ActivityCryptoFeesBreakdownBinding
import crypto.fees.CryptoFeesBreakdownConfiguration
import legal.LegalDisclosure
import welsavik.WebNavigator

class CryptoFeesBreakdownActivity :
    CryptoFeesBreakdownBaseActivity<CryptoFeesBreakdownView, CryptoFeesBreakdownContract>(),
    CryptoFeesBreakdownView,
    BottomSheetLabel.OnPartClickedListener {

    companion object {

        /**
         * One key serves both as the intent extra and as the saved-state entry, so onCreate can
         * read either source under the same name.
         */
        private const val EXTRA_FEES_BREAKDOWN = "EXTRA_FEES_BREAKDOWN"

        /**
         * Callers should launch the screen through here so the extra is stored under the key that
         * onCreate reads.
         */
        fun start(
            from: Activity,
            feesBreakdown: CryptoFeesBreakdownConfiguration
        ) {
            from.startActivity(
                Intent(from, CryptoFeesBreakdownActivity::class.java)
                    .putExtra(EXTRA_FEES_BREAKDOWN, feesBreakdown)
            )
        }
    }

    /**
     * Not assigned anywhere in this class, so it must be set from outside before showAgreement
     * runs; otherwise Kotlin throws UninitializedPropertyAccessException on access.
     */
    lateinit var webViewFlow: WebNavigator

    override fun getAuthType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityCryptoFeesBreakdownBinding

    /**
     * Set once in onCreate and written out again in onSaveInstanceState.
     */
    private lateinit var configuration: CryptoFeesBreakdownConfiguration

    override val presenterClass = CryptoFeesBreakdownContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initViews below, because the presenter's show* callbacks write
        // straight into it.
        binding = bindContentView(ActivityCryptoFeesBreakdownBinding::inflate)
        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)

        // Prefer the saved state after recreation, otherwise read the launching intent.
        configuration = savedInstanceState?.let { state ->
            BundleCompat.getParcelable(
                state, EXTRA_FEES_BREAKDOWN, CryptoFeesBreakdownConfiguration::class.java
            )
        } ?: getRequiredParcelableExtra(EXTRA_FEES_BREAKDOWN)

        // Runs only after both binding and configuration are assigned; the presenter's replies
        // depend on both.
        getPresenter().initViews(configuration)
    }

    override fun showAgreement(title: String, agreementUrl: LegalDisclosure.CryptoDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, title)
    }

    /**
     * Invoked by BottomSheetLabel when one of the clickable parts is tapped; the raw text goes to
     * the presenter, which compares it with the terms-link string.
     */
    override fun onPartClicked(part: String) {
        getPresenter().onClickablePart(part)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the configuration available to the savedInstanceState branch of onCreate after
        // recreation.
        outState.putParcelable(EXTRA_FEES_BREAKDOWN, configuration)
    }

    override fun showInfoBottomSheet(title: String, description: String, clickableParts: ArrayList<String>?) {
        // clickableParts is null for sheets without links, such as the FX and transaction fee
        // ones.
        BottomSheetLabel.newInstance(title, description, clickableParts).show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun showDescription(description: String) {
        binding.titleText.text = description
    }

    /**
     * Each fee row is made visible only inside its show method, so a fee the presenter skips keeps
     * whatever visibility the layout gives it.
     */
    override fun showNetworkFee(networkFee: CryptoBreakdownItemUiModel) {
        with(binding.itemSecond) {
            setLeftLabel(networkFee.leftTitle)
            setRightLabel(networkFee.rightTitle)
            // A null subtitle leaves the row's current subtitle unchanged instead of clearing it.
            networkFee.rightSubtitle?.let { setRightSubtitle(it) }
        }
        // The icon only forwards the tap; the presenter picks the sheet's title, text and links.
        binding.imageSecond.setOnClickListener {
            getPresenter().onNetworkFeeInfoClick()
        }
        binding.containerSecond.visibility = View.VISIBLE
    }

    override fun showFxFee(fxFee: CryptoBreakdownItemUiModel) {
        with(binding.itemFirst) {
            setLeftLabel(fxFee.leftTitle)
            setRightLabel(fxFee.rightTitle)
            fxFee.rightSubtitle?.let { setRightSubtitle(it) }
        }
        binding.imageFirst.setOnClickListener {
            getPresenter().onFxFeeInfoClick()
        }
        binding.containerFirst.visibility = View.VISIBLE
    }

    override fun showTransactionFee(transactionFee: CryptoBreakdownItemUiModel) {
        with(binding.itemFourth) {
            setLeftLabel(transactionFee.leftTitle)
            setRightLabel(transactionFee.rightTitle)
            transactionFee.rightSubtitle?.let { setRightSubtitle(it) }
        }
        binding.imageThird.setOnClickListener {
            getPresenter().onTransactionFeeInfoClick()
        }
        binding.containerThird.visibility = View.VISIBLE
    }

    /**
     * The total row is toggled directly, together with the divider, rather than through a
     * container.
     */
    override fun showTotalFee(totalFee: CryptoBreakdownItemUiModel) {
        with(binding.itemThird) {
            setLeftLabel(totalFee.leftTitle)
            setRightLabel(totalFee.rightTitle)
            totalFee.rightSubtitle?.let { setRightSubtitle(it) }
        }
        binding.itemThird.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }
}

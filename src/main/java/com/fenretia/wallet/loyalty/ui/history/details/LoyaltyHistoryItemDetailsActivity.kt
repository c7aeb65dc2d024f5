/*
 * Displays one points history entry. The details model travels in the launching intent, is read
 * lazily on creation and is handed to the presenter. The presenter then calls back into the show
 * and hide methods to fill a header, three label rows and an optional disclaimer link. The rows
 * are fixed: the first holds the processed date, the second the amount and the third the
 * transaction id. Presenter calls need onCreate to have inflated the binding first, since every
 * view method writes through it.
 */
package com.fenretia.wallet.loyalty.ui.history.details

import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import app.resources2.ColorResources
import app.resources7.ResourceIds
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.R
import app.binding4.DetailsListBinding
import javax.inject.Inject
import legal.WebViewConfig
import solrano.PointsHistoryDetailsUiModel
import solrano.PointsHistoryDisclaimer
import app.auth3.NextStep
import welsavik.WebNavigator as WebViewFlow

class LoyaltyHistoryItemDetailsActivity :
    HistoryDetailsBaseActivity<PointsHistoryDetailsView, LoyaltyHistoryItemDetailsContract>(), PointsHistoryDetailsView {

    @Inject
    lateinit var webViewFlow: WebViewFlow
    private lateinit var binding: DetailsListBinding
    override val nextStep: NextStep = NextStep.PIN
    override val presenterClass: Class<LoyaltyHistoryItemDetailsContract> = LoyaltyHistoryItemDetailsContract::class.java

    /**
     * Read on first access, which first happens in onCreate, so the intent extra put there by
     * start is available.
     */
    private val details: PointsHistoryDetailsUiModel by lazy { getRequiredParcelableExtra(DETAILS_EXTRA) }

    companion object {
        private const val DETAILS_EXTRA = "DETAILS_EXTRA"

        /**
         * Launches the screen with the model in its extras and plays a slide-in-from-right
         * animation while the calling screen stays in place.
         */
        fun start(from: Activity, details: PointsHistoryDetailsUiModel) =
            from.startActivity(Intent(from, LoyaltyHistoryItemDetailsActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        DETAILS_EXTRA to details
                    )
                )
            }).also { from.overridePendingTransition(R.anim.slide_from_right_to_zero, R.anim.do_not_move) }
    }

    override fun setupToolbar(toolbarLayoutId: Int, includeBackButton: Boolean) {
        super.setupToolbar(toolbarLayoutId, includeBackButton)
        // Replaces the default up indicator with a close icon tinted to the theme's toolbar icon
        // colour; if the drawable cannot be resolved, the default indicator stays.
        AppCompatResources.getDrawable(this, R.drawable.ic_ui_close)?.let { backArrow ->
            backArrow.setTint(getThemeColor(this, ColorResources.toolbarIconTint))
            supportActionBar?.setHomeAsUpIndicator(backArrow)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // The title comes from the model and is set before the presenter fills in the content.
        setTitle(details.toolbarTitle)
        presenter.showDetails(details)
    }

    override fun hideAmount() {
        binding.detailsItemSecond.visibility = View.GONE
    }

    override fun hideProcessedDate() {
        binding.detailsItemFirst.visibility = View.GONE
    }

    override fun showDetails(details: PointsHistoryDetailsUiModel) {
        with(binding.titleHeader) {
            setIcon(details.image, isRounded = false)
            setTitle(details.title)
            setAmount(getString(ResourceIds.pointsAmountFormat, details.points))
            setDate(details.date)
        }
    }

    override fun showTransactionId(labelText: Int, transactionId: String) {
        with(binding.detailsItemThird) {
            visibility = View.VISIBLE
            setLeftLabel(labelText)
            setRightLabel(transactionId)
        }
    }

    override fun showProcessedDate(labelText: Int, processedDate: String) {
        with(binding.detailsItemFirst) {
            visibility = View.VISIBLE
            setLeftLabel(labelText)
            setRightLabel(processedDate)
        }
    }

    override fun showDisclaimer(disclaimer: PointsHistoryDisclaimer) {
        with(binding.linksLabel) {
            visibility = View.VISIBLE
            // Only the link text part is clickable; tapping it opens the link URL through the web
            // flow with openExternally set.
            setClickableText(disclaimer.text, disclaimer.link.text, ClickablePartsAndroidHelper.ClickablePartAction {
                webViewFlow.launchInput(
                    this@LoyaltyHistoryItemDetailsActivity,
                    WebViewConfig(Uri.parse(disclaimer.link.url), openExternally = true)
                )
            })
        }
    }

    override fun hideTransactionId() {
        binding.detailsItemThird.visibility = View.GONE
    }

    /**
     * Called by the presenter when the model has no disclaimer; it only hides the links label and
     * does not finish the activity.
     */
    override fun close() {
        binding.linksLabel.visibility = View.GONE
    }

    override fun showAmount(labelText: Int, amount: String) {
        with(binding.detailsItemSecond) {
            visibility = View.VISIBLE
            setLeftLabel(labelText)
            setRightLabel(amount)
        }
    }

}

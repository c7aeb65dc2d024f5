/*
 * Shows the result of a money request: the formatted amount, the shareable link, and actions to
 * copy or share that link. start packs the amount, currency and link into the intent, and init
 * reads them back as required extras, formats the amount and wires clicks to the presenter. The
 * presenter then calls back into copyLink or showShareSheet. A back press finishes the screen and
 * then informs the presenter, which calls navigateToDashboard on the view.
 */
package com.fenretia.wallet.p2p.ui.request.sharelink

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import activityresult.bindContentView
import activityresult.copyToClipboard
import activityresult.formatCurrency
import activityresult.getRequiredParcelableExtra
import activityresult.getRequiredSerializableExtra
import activityresult.getRequiredStringExtra
import annotations.MethodMarker
import app.navigation.Navigator
import app.resource.ResourceIdsSecondary
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.setUpToolbarIconWithTintColor
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyShareLinkBinding
import java.math.BigDecimal
import javax.inject.Inject
import app.auth3.NextStep

class RequestMoneyShareLinkActivity : RequestMoneyShareLinkInjectActivity<RequestMoneyShareLinkView, RequestMoneyShareLinkPresenter>(), RequestMoneyShareLinkView {

    companion object {
        /**
         * Intent keys shared by start and init; changing one side alone makes the required-extra
         * reads in init fail.
         */
        private const val EXTRA_REQUESTED_AMOUNT = "EXTRA_REQUESTED_AMOUNT"
        private const val EXTRA_REQUESTED_CURRENCY = "EXTRA_REQUESTED_CURRENCY"
        private const val EXTRA_LINK_STRING = "EXTRA_LINK_STRING"

        @MethodMarker
        fun start(fromActivity: Activity, amount: BigDecimal, currency: Currency, linkString: String) {
            with(Intent(fromActivity, RequestMoneyShareLinkActivity::class.java)) {
                putExtra(EXTRA_REQUESTED_AMOUNT, amount)
                putExtra(EXTRA_REQUESTED_CURRENCY, currency)
                putExtra(EXTRA_LINK_STRING, linkString)
                fromActivity.startActivity(this)
            }
        }
    }

    @Inject
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: ActivityRequestMoneyShareLinkBinding
    /**
     * Kept from the intent so that copyLink, called later through the presenter, can put it on the
     * clipboard.
     */
    private lateinit var link: String

    override fun getLockType(): NextStep = NextStep.PIN

    override val presenterClass: Class<RequestMoneyShareLinkPresenter> = RequestMoneyShareLinkPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is registered before the layout is bound; the callback does not use
        // the binding.
        setUpBackPressed()
        binding = bindContentView(ActivityRequestMoneyShareLinkBinding::inflate)
        init()
    }

    override fun showShareSheet(formattedAmount: String, link: String) {
        val message = getString(ResourceIdsSecondary.shareLinkMessage, formattedAmount, link)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, message)
            type = "text/plain"
        }
        // The chooser lists the apps that handle plain-text ACTION_SEND; the message places the
        // amount and the link into the shareLinkMessage format string.
        startActivity(Intent.createChooser(shareIntent, "Share to:"))
    }

    override fun navigateToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun copyLink() {
        copyToClipboard(link, "requestLink")
        Toast.makeText(this, getString(ResourceIdsSecondary.linkCopiedMessage), Toast.LENGTH_SHORT).show()
    }

    private fun setUpBackPressed() {
        // Replaces the default back handling: the activity finishes first, then onCloseRequested
        // runs, so the presenter's navigation request reaches a view that is already finishing.
        onBackPressedDispatcher.addCallback(this) {
            finish()
            presenter.onCloseRequested()
        }
    }

    private fun init() {
        initToolbar(R.id.toolbar, true)
        title = getString(ResourceIdsSecondary.shareLinkToolbarTitle)
        setUpToolbarIconWithTintColor(
            this,
            R.drawable.ic_ui_close,
            getThemeColor(this, ColorResources.toolbarIconTint)
        )
        // Each required read passes the same message, which points callers to start() if the extra
        // is missing.
        val amount = getRequiredSerializableExtra(
            EXTRA_REQUESTED_AMOUNT,
            "Use start() method to start RequestMoneyShareLinkActivity."
        ) as BigDecimal

        val currency = getRequiredParcelableExtra<Currency>(
            EXTRA_REQUESTED_CURRENCY,
            "Use start() method to start RequestMoneyShareLinkActivity."
        )

        link = getRequiredStringExtra(
            EXTRA_LINK_STRING,
            "Use start() method to start RequestMoneyShareLinkActivity."
        )

        // Formatted with the currency's id and decimalPlaces; the same string feeds both the title
        // and the share message.
        val localisedAmount = amount.formatCurrency(currency.id, currency.decimalPlaces)

        with(binding) {
            imageDescription.setTitle(getString(ResourceIdsSecondary.shareLinkTitle, localisedAmount))
            subtitleText.text = link

            // Tapping the image copies the link, while the action button shares it.
            imageView.setOnClickListener {
                presenter.onCopyLinkClicked()
            }
            actionButton.setOnClickListener {
                presenter.shareLink(localisedAmount, link)
            }
        }
    }
}

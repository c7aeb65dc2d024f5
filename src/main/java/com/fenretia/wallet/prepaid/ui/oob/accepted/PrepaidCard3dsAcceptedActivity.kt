/*
 * Shows the confirmation screen for an accepted out-of-band 3DS authorisation on a prepaid card.
 * start() packs a PendingOobAuthUiModel into the launch intent. onCreate binds the layout, wires
 * the dashboard button and the back press to the presenter, then reads the model and hands it to
 * the presenter. The presenter calls back the show methods, which write into the bound views, and
 * dashboard navigation goes through dashboardFlow.
 */
package com.fenretia.wallet.prepaid.ui.oob.accepted

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.auth3.NextStep
import app.navigation.Navigator
import app.prepaidcard.PendingOobAuthUiModel
import app.ui.binding6.ActivityPrepaidCard3dsAcceptedBinding
import resources.ResourceIds

class PrepaidCard3dsAcceptedActivity : InjectableCard3dsAcceptedActivity<PrepaidCard3dsAcceptedView, PrepaidCard3dsAcceptedPresenter>(),
    PrepaidCard3dsAcceptedView {

    companion object {
        @MethodMarker
        fun start(ctx: Context, pendingOobAuthUiModel: PendingOobAuthUiModel) {
            // NEW_TASK lets this start from a non-activity context. CLEAR_TOP replaces an existing
            // instance with one for the new authorisation (onCreate reads the model from the
            // launch intent only).
            Intent(ctx, PrepaidCard3dsAcceptedActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // The key must match the one read in onCreate.
                    putExtra("PENDING_OOB_AUTH_EXTRA", pendingOobAuthUiModel)
                }
                .run(ctx::startActivity)
        }
    }

    /**
     * Not assigned in this class, so it must be set before openDashboard runs, or the lateinit
     * access throws.
     */
    lateinit var dashboardFlow: Navigator

    private lateinit var binding: ActivityPrepaidCard3dsAcceptedBinding

    override val presenterClass: Class<PrepaidCard3dsAcceptedPresenter> = PrepaidCard3dsAcceptedPresenter::class.java

    override val nextStep: NextStep
        get() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackCallback()

        // Set before the presenter is loaded below, since every show method writes into binding.
        binding = bindContentView(ActivityPrepaidCard3dsAcceptedBinding::inflate)

        binding.goToDashboardButton.setOnClickListener { presenter.onGoToDashboard() }

        // A missing extra throws, so the activity fails on creation rather than showing an empty
        // screen.
        val pendingOobAuth = IntentCompat.getParcelableExtra(intent, "PENDING_OOB_AUTH_EXTRA", PendingOobAuthUiModel::class.java)
            ?: error("Start this activity by using its static start() method.")

        // The screen view is logged before the model is loaded.
        presenter.let {
            it.trackScreenView()
            it.loadPendingOobAuthUiModel(pendingOobAuth)
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // Finishes first, then the presenter's onBackClicked asks for openDashboard, so back
            // both closes this screen and opens the terms page through dashboardFlow.
            finish()
            presenter.onBackClicked()
        }
    }

    override fun showMerchantName(merchantName: String) {
        with(binding) {
            merchantNameText.text = getString(ResourceIds.prepaid_card_3ds_accepted_merchant_message, merchantName)
        }
    }

    override fun showFormattedAmount(formattedAmount: String) {
        binding.amountText.text = formattedAmount
    }

    override fun openDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun showCardScheme(@DrawableRes cardSchemeResId: Int) {
        binding.cardSchemeImage.setImageResource(cardSchemeResId)
    }

    override fun showMerchantLabel(merchantName: String) {
        binding.merchantLabelText.text = merchantName
    }

    override fun showLastFourDigits(lastFourDigits: String) {
        binding.lastFourDigitsText.text = getString(ResourceIds.prepaid_card_3ds_accepted_last_four_digits_template, lastFourDigits)
    }
}

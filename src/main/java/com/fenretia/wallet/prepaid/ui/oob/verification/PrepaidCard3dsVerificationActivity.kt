/*
 * Asks the user to confirm or reject a pending out-of-band card authorization. start() passes the
 * model in the intent, and the activity reads it lazily and gives it to the presenter, which fills
 * the card configuration, amount, merchant and brand through the view methods. The first button
 * confirms and the second rejects, both by the model's authId. openAcceptedScreen and
 * openDeclinedScreen forward that same model to the matching result screen.
 */
package com.fenretia.wallet.prepaid.ui.oob.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import annotations.MethodMarker
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCard3dsVerificationBinding
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedActivity
import com.fenretia.wallet.prepaid.ui.oob.declined.PrepaidCard3dsDeclinedActivity
import app.prepaidcard.PendingOobAuthUiModel
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.auth3.NextStep
import resources.ResourceIds

class PrepaidCard3dsVerificationActivity :
    InjectableCard3dsVerificationActivity<PrepaidCard3dsVerificationView, PrepaidCard3dsVerificationPresenter>(),
    PrepaidCard3dsVerificationView {
    companion object {
        @MethodMarker
        fun start(ctx: Context, pendingOobAuthUiModel: PendingOobAuthUiModel) {
            val intent = Intent(ctx, PrepaidCard3dsVerificationActivity::class.java).apply {
                // Works from any context; CLEAR_TOP replaces an existing instance with one for the
                // new authorization (the screen reads its model from the launch intent only).
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("PENDING_OOB_AUTH_EXTRA", pendingOobAuthUiModel)
            }
            ctx.startActivity(intent)
        }
    }

    override val presenterClass = PrepaidCard3dsVerificationPresenter::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityPrepaidCard3dsVerificationBinding

    /**
     * Lazy, so the intent is read once on first use in onCreate, and the click handlers and result
     * screens reuse that instance.
     */
    private val pendingAuth: PendingOobAuthUiModel by lazy {
        getRequiredParcelableExtra("PENDING_OOB_AUTH_EXTRA")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityPrepaidCard3dsVerificationBinding::inflate)

        // Runs after the binding is assigned, because loadPendingAuth calls the view methods that
        // write through it.
        presenter().apply {
            trackScreenView()
            loadPendingAuth(pendingAuth)
        }

        // Click listeners registered through the AppDynamics instrumentation
        c_2.C(binding.firstButton) {
            // The authId comes from the same model this screen was launched with, so a CLEAR_TOP
            // relaunch acts on the new authorization.
            presenter().confirmAuth(pendingAuth.authId)
        }
        c_2.C(binding.secondButton) {
            presenter().rejectAuth(pendingAuth.authId)
        }
    }

    override fun applyConfiguration(configuration: PrepaidCardConfigurationUiModel) {
        binding.cardView.setConfiguration(configuration)
    }

    override fun showCardBrandAndDigits(cardBrand: String, lastFourDigits: String) {
        // The brand and the last four digits are the two format arguments of the
        // card_brand_last_four_digits resource.
        binding.statusText.text = getString(ResourceIds.card_brand_last_four_digits, cardBrand, lastFourDigits)
    }

    override fun showAmount(amount: String) {
        binding.titleText.text = amount
    }

    override fun showMerchantName(merchantName: String) {
        binding.dateText.text = merchantName
    }

    override fun showLastFourDigits(lastFourDigits: String) {
        binding.balanceText.text = getString(ResourceIds.card_last_four_digits, lastFourDigits)
    }

    override fun showCardBrandIcon(@DrawableRes cardBrandResId: Int) {
        binding.backImage.setImageResource(cardBrandResId)
    }

    override fun openDeclinedScreen() {
        // Forwards the unchanged model, so the declined screen shows the same merchant, amount and
        // card.
        PrepaidCard3dsDeclinedActivity.start(this, pendingAuth)
    }

    override fun openAcceptedScreen() {
        PrepaidCard3dsAcceptedActivity.start(this, pendingAuth)
    }
}

/*
 * Shows a declined out-of-band card authorization. start() puts a PendingOobAuthUiModel in the
 * launch intent, and onCreate reads it back and hands it to the presenter. The presenter then
 * calls the view methods below to fill in the merchant, the card digits, the scheme icon and a
 * struck-through amount. The dashboard button and the back press both go through the presenter to
 * navigateToDashboard, which opens the injected Navigator's terms page. The binding must be set
 * before the presenter loads details, because every show method writes through it.
 */
package com.fenretia.wallet.prepaid.ui.oob.declined

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.core.content.IntentCompat
import activityresult.bindContentView
import annotations.MethodMarker
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCard3dsDeclinedBinding
import javax.inject.Inject
import app.navigation.Navigator
import app.prepaidcard.PendingOobAuthUiModel
import app.auth3.NextStep
import resources.ResourceIds

class PrepaidCard3dsDeclinedActivity :
    InjectableCard3dsDeclinedActivity<PrepaidCard3dsDeclinedView, PrepaidCard3dsDeclinedPresenter>(),
    PrepaidCard3dsDeclinedView {

    companion object {
        @MethodMarker
        fun start(ctx: Context, pendingOobAuthUiModel: PendingOobAuthUiModel) {
            val intent = Intent(ctx, PrepaidCard3dsDeclinedActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start this screen, and REORDER_TO_FRONT
                // brings an already running instance forward instead of creating another.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // The key must match the one read in onCreate, or the screen fails at launch.
                putExtra("PENDING_OOB_AUTH_EXTRA", pendingOobAuthUiModel)
            }
            ctx.startActivity(intent)
        }
    }

    @Inject
    lateinit var dashboardFlow: Navigator

    override val presenterClass: Class<PrepaidCard3dsDeclinedPresenter> = PrepaidCard3dsDeclinedPresenter::class.java

    override fun getAuthType(): NextStep = NextStep.PIN

    private lateinit var binding: ActivityPrepaidCard3dsDeclinedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        registerBackCallback()
        binding = bindContentView(ActivityPrepaidCard3dsDeclinedBinding::inflate)

        // Click listener registered through the AppDynamics instrumentation
        c_2.C(binding.dashboardButton) { presenter().onDashboardClicked() }

        // A missing extra throws IllegalStateException through error(), so any launch that
        // bypasses start() crashes here.
        val pendingOobAuth = IntentCompat.getParcelableExtra(
            intent,
            "PENDING_OOB_AUTH_EXTRA",
            PendingOobAuthUiModel::class.java
        ) ?: error("Start this activity by using its static start() method.")

        // The screen view is tracked first, then loadDeclinedDetails calls back into the show
        // methods, which need the binding assigned above.
        presenter().apply {
            trackScreenView()
            loadDeclinedDetails(pendingOobAuth)
        }
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            // The screen closes itself, and onBackClicked then navigates onward through the same
            // path as the dashboard button.
            finish()
            presenter().onBackClicked()
        }
    }

    override fun strikeThroughAmount() {
        // OR-ing keeps the text view's existing paint flags and only adds the strike-through.
        binding.amountText.paintFlags = binding.amountText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun showAmount(formattedAmount: String) {
        binding.amountText.text = formattedAmount
    }

    override fun navigateToDashboard() {
        dashboardFlow.openTermsPage(this)
    }

    override fun showMerchantLabel(merchantName: String) {
        binding.merchantLabelText.text = merchantName
    }

    override fun showMerchantName(merchantName: String) {
        // The merchant name is the format argument of the declined_at_merchant string resource.
        binding.merchantNameText.text = getString(ResourceIds.declined_at_merchant, merchantName)
    }

    override fun showLastFourDigits(lastFourDigits: String) {
        binding.lastFourDigitsText.text = getString(ResourceIds.card_last_four_digits, lastFourDigits)
    }

    override fun showCardScheme(@DrawableRes cardSchemeResId: Int) {
        binding.cardSchemeImage.setImageResource(cardSchemeResId)
    }
}

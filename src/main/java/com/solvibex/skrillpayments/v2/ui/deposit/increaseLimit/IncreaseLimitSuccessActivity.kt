/*
 * Shows a success screen after a limit increase. The screen is configured entirely by intent
 * extras that start() builds: image, background, status bar colour, title, button label and a flow
 * flag. onCreate reads the flag back and marks the result OK straight away. A Continue tap goes to
 * the presenter, which calls back either openDashboard or finishScreen depending on that flag.
 */
package com.solvibex.skrillpayments.v2.ui.deposit.increaseLimit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.MultiCurrencyDashboardActivity

class IncreaseLimitSuccessActivity : BaseMvpActivity2<IncreaseLimitSuccessView, IncreaseLimitSuccessPresenterContract>(),
    IncreaseLimitSuccessView {

    /**
     * True sends Continue to the dashboard and false just closes this screen. The value is
     * replaced from the intent in onCreate.
     */
    private var screenEndsFlow = true

    override val presenterClass: Class<IncreaseLimitSuccessPresenterContract>
        get() = IncreaseLimitSuccessPresenterContract::class.java

    override val layoutResId: Int
        get() = 17

    override fun onReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as true, so a launch that skips start() takes the dashboard path.
        screenEndsFlow = intent.getBooleanExtra("EXTRA_SCREEN_ENDS_FLOW", true)

        // The result is set once at creation, so it is OK whichever way the screen later closes.
        setResult(Activity.RESULT_OK)
    }

    override fun finishScreen() {
        finish()
    }

    override fun openDashboard() {
        MultiCurrencyDashboardActivity.startDashboard(this)
        // Finishing after launching the dashboard keeps this screen off the back stack.
        finish()
    }

    override fun onContinueClicked() {
        presenter.navigateAfterSuccess(screenEndsFlow)
    }

    companion object {

        @JvmStatic
        fun start(from: Context, screenEndsFlow: Boolean) {
            val extras = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_illustration_pay_online)
                putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_onboarding_background_v2)
                putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
                putInt("EXTRA_TITLE_RES_ID", R.string.limit_increased)
                // The button label follows the same flag, for example the dashboard label when
                // screenEndsFlow is true and the generic continue label otherwise.
                putInt(
                    "EXTRA_PRIMARY_BUTTON_TEXT_RES_ID",
                    if (screenEndsFlow) R.string.exchange_success_go_to_dashboard_label else R.string.continue_button
                )
                putBoolean("EXTRA_SCREEN_ENDS_FLOW", screenEndsFlow)
            }

            val intent = Intent(from, IncreaseLimitSuccessActivity::class.java).apply {
                putExtras(extras)
                // FLAG_ACTIVITY_FORWARD_RESULT hands the caller's result target to this activity,
                // so the setResult in onCreate answers whoever started the caller for a result.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            from.startActivity(intent)
        }
    }
}

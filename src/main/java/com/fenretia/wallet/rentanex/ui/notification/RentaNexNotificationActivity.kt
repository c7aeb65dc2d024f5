/*
 * Shows a short-lived screen, opened with a promo item id, that shows nothing but a loading dialog
 * while the presenter checks loyalty enrollment. The presenter then either forwards to the day
 * details screen or closes this one. The activity only supplies the layout, the PIN auth type and
 * the id. Every decision comes back through the contract's View callbacks.
 */
package com.fenretia.wallet.rentanex.ui.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.rentanex.R
import com.fenretia.wallet.rentanex.databinding.NotificationBinding
import com.fenretia.wallet.rentanex.ui.details.RentaNexDayDetailsActivity
import com.fenretia.wallet.utils.stringExtra
import loyalty.LoyaltyEnrollmentResult

class RentaNexNotificationActivity : BaseMvpActivity<RentaNexNotificationContract.View, RentaNexNotificationContract.Presenter>(),
    RentaNexNotificationContract.View {

    /**
     * start stores the id under promoItemIdKey, the same key promoItemId reads back. The slide
     * animation applies to the caller's transition into this screen.
     */
    companion object Launcher {
        private const val promoItemIdKey = "PROMO_ITEM_ID"

        fun start(from: Activity, promoItemId: String) {
            val intent = Intent(from, RentaNexNotificationActivity::class.java)
            intent.putExtras(bundleOf(promoItemIdKey to promoItemId))
            from.startActivity(intent)
            from.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }
    }

    /**
     * Read on first use, which in practice is when showEnrollmentResult forwards it.
     */
    private val promoItemId: String by lazy { stringExtra(promoItemIdKey) }

    private lateinit var binding: NotificationBinding

    override val presenterClass: Class<RentaNexNotificationContract.Presenter> = RentaNexNotificationContract.Presenter::class.java

    override fun getAuthType(): AuthType =
         AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.promo_calendar_notification)
        // Runs after the layout is set. From here the presenter drives the screen by calling
        // showLoadingDialog, showEnrollmentResult and close.
        presenter.init()
    }

    override fun showEnrollmentResult(
        loyaltyEnrollmentStatus: LoyaltyEnrollmentResult.EnrollmentSuccess,
        title: String,
        analyticsTitle: String
    ) {
        // The presenter calls close right after this, so the details screen starts first and this
        // screen then finishes behind it.
        RentaNexDayDetailsActivity.start(
            this,
            promoItemId,
            title,
            analyticsTitle,
            loyaltyEnrollmentStatus
        )
    }

    override fun close() = finish()
}

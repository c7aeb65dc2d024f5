/*
 * Shows a fixed screen saying a card must be verified before withdrawing, with one button that
 * opens an account web page and one that closes the screen. Clicks do not act directly: each goes
 * to the presenter, which calls back into openAccountSite or close on this activity as its view.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.CardVerificationNeededBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity

class WithdrawCardVerificationNeededActivity : BaseMvpActivity<WithdrawCardVerificationNeededView, WithdrawCardVerificationNeededPresenterContract>(), WithdrawCardVerificationNeededView {

    companion object {

        @JvmStatic
        fun start(from: Context) {
            from.startActivity(Intent(from, WithdrawCardVerificationNeededActivity::class.java))
        }
    }

    override val presenterClass: Class<WithdrawCardVerificationNeededPresenterContract>
        get() = WithdrawCardVerificationNeededPresenterContract::class.java

    override fun getAuthType(): AuthType =
         AuthType.PIN

    private lateinit var binding: CardVerificationNeededBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned here, after super.onCreate and before anything below
        // reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_card_verification_needed)

        with(binding) {
            cardVerificationNeededImageView.setImageView(R.drawable.ic_card_verification_needed)
            cardVerificationNeededImageView.setTitleText(getString(R.string.withdraw_card_verification_needed_title))
            cardVerificationNeededImageView.setDescText(getString(R.string.withdraw_card_verification_needed_message))

            // Both listeners only notify the presenter, and the resulting navigation comes back
            // through the view methods below.
            c.w(cardVerificationNeededButton, View.OnClickListener { presenter.onOpenSiteClicked() })
            c.w(cardVerificationNeededCloseButton, View.OnClickListener { presenter.onCloseClicked() })
        }
    }

    override fun openAccountSite() {
        // An implicit ACTION_VIEW intent lets the system choose the app that opens the fixed
        // address.
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://account.wallet.example/")
        })
    }

    override fun close() {
        finish()
    }
}

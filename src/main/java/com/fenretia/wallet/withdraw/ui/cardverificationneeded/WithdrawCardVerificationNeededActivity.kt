/*
 * Shows the card-verification-needed withdraw screen. onCreate inflates the layout and fills the
 * image, title and description of the image-with-description view, then sends both button clicks
 * to the presenter. The presenter answers through the CardVerificationView methods below:
 * openAccountWebsite opens the account website and closeScreen finishes the activity. The
 * listeners and view calls use binding, so onCreate must run first.
 */
package com.fenretia.wallet.withdraw.ui.cardverificationneeded

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import ea0.LayoutResources
import ea0.StringResources
import ea0.ViewIds
import ia0.CardVerificationBinding
import va0.CardVerificationPresenter
import va0.CardVerificationView
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
class WithdrawCardVerificationNeededActivity : BaseMvpActivity<CardVerificationView, CardVerificationPresenter>(),
    CardVerificationView {
    private lateinit var binding: CardVerificationBinding

    override val presenterClass: Class<CardVerificationPresenter> = CardVerificationPresenter::class.java

    /**
     * PIN is the auth type this screen reports to its base activity.
     */
    override fun getAuthType(): AuthType = AuthType.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResources.withdraw_card_verification_needed)
        binding.imageWithDescriptionView.setImageView(ViewIds.card_verification_needed_image)
        binding.imageWithDescriptionView.setTitleText(getString(StringResources.withdraw_card_verification_needed_title))
        binding.imageWithDescriptionView.setDescText(getString(StringResources.withdraw_card_verification_needed_description))
        // Clicks are only forwarded here, so the presenter alone decides which button closes the
        // screen and which opens the website.
        binding.primaryButton.setOnClickListener { presenter.onPrimaryClick() }
        binding.secondaryButton.setOnClickListener { presenter.onSecondaryClick() }
    }

    override fun openAccountWebsite() {
        // ACTION_VIEW with a web URI lets the system pick the app that opens the page.
        Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/"))
            .also(::startActivity)
    }

    override fun closeScreen() {
        finish()
    }

    companion object
}

/*
 * Reuses the card-details form so a user can enter a card number and request a PIN reminder for
 * that card. start() puts the card availability info into the intent. onCreate reads it back and
 * hides parts of the inherited layout, and onClick passes the typed number together with that info
 * to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.pin.reminder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixrerex.bam.BamCardInformation
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.l.KeyboardUtils
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BaseCardDetailsActivity
import com.solvibex.skrillpayments.v2.ui.prepaidcard.CardView2

class PrepaidCardPinReminderActivity : BaseCardDetailsActivity<CardView2, PrepaidCardPinReminderPresenter>() {

    override val presenterClass = PrepaidCardPinReminderPresenter::class.java
    private lateinit var cardInfo: PrepaidCardAvailabilityResponse


    override fun onCardScanned(cardInformation: BamCardInformation, fillCardDigits: String) {
        // Whatever fillCardDigits the caller gives is dropped, and the base class always receives
        // "fill_card_digits_all".
        super.onCardScanned(cardInformation, "fill_card_digits_all")
    }

    override fun onClick(v: View) {
        // Reference comparison, so only a click on the show-PIN button does anything.
        if(v === binding.showPinButton) {
            with(presenter) {
                val pan = binding.cardNumberField.text.toString()
                requestPinForCard(pan, cardInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.ppc_skrill_card_show_pin)
        binding.showPinButton.setText(R.string.ppc_skrill_card_show_pin)
        binding.cardNumberTextInputLayout.isHelperTextEnabled = false
        binding.tvDescription.visibility = View.VISIBLE
        binding.cardExpiryDate.visibility = View.GONE

        // A missing extra throws, so cardInfo is always set once onCreate returns and onClick can
        // read it.
        intent.getParcelableExtra<PrepaidCardAvailabilityResponse>(CARD_INFO_EXTRA)?.let {
            this.cardInfo = it
        }?: throw IllegalStateException("You should start this activity by using its static methods start()!")
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(this, binding.root)
    }

    companion object {
        private const val CARD_INFO_EXTRA = "CARD_INFO_EXTRA"

        /**
         * The only shown way to build an intent carrying the extra that onCreate requires.
         */
        fun start(from: Activity, cardInfo: PrepaidCardAvailabilityResponse) {
            with(Intent(from, PrepaidCardPinReminderActivity::class.java)) {
                putExtra(CARD_INFO_EXTRA, cardInfo)
                from.startActivity(this)
            }
        }
    }
}

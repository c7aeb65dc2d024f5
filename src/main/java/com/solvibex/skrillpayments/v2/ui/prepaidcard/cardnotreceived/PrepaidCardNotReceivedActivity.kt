/*
 * Shows the screen telling the user their prepaid card has not arrived, filled in by the presenter
 * with a delivery message and the delivery address. `start()` puts a
 * `PrepaidCardAvailabilityResponse` into the intent. `onCreate` binds the layout, gives the
 * presenter to the binding, reads that extra back and calls `presenter.initialize`. The presenter
 * then calls back into `showCardNotReceivedMessage`, `showAddress` and `openMyCases`, all of which
 * rely on `dataBinding` having been assigned first.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.cardnotreceived

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityPrepaidCardNotReceivedBinding
import com.solvibex.skrillpayments.utils.CountryMapper
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.mycases.MyCasesActivity

class PrepaidCardNotReceivedActivity : BaseMvpActivity<PrepaidCardNotReceivedView, PrepaidCardNotReceivedPresenterContract>(),
    PrepaidCardNotReceivedView {

    private lateinit var dataBinding: ActivityPrepaidCardNotReceivedBinding

    override val presenterClass: Class<PrepaidCardNotReceivedPresenterContract>
        get() = PrepaidCardNotReceivedPresenterContract::class.java

    override fun getAuthType(): AuthType = AuthType.PIN

    override fun openMyCases() {
        startActivity(Intent(this, MyCasesActivity::class.java))
    }

    override fun showCardNotReceivedMessage(cardBrand: String, deliveryDate: String) {
        // The string resource takes two format arguments, brand first and date second, so the
        // argument order must match the resource.
        dataBinding.tvSkrillCardNotReceivedMessage.text =
            getString(R.string.ppc_skrill_card_not_received_message, cardBrand, deliveryDate)
    }

    override fun showAddress(
        lineOne: String,
        lineTwo: String?,
        city: String,
        countryCode: String,
        postalCode: String
    ) {
        val countryName = CountryMapper.getNotTranslatedCountryNameFromIsoCode2(this, countryCode)
        with(dataBinding) {
            tvSkrillCardNotReceivedAddressLineOne.text = lineOne
            // Line two is only made visible when non-null and is never hidden here, so the
            // layout's default visibility decides what a null shows.
            if (lineTwo != null) {
                tvSkrillCardNotReceivedAddressLineTwo.visibility = View.VISIBLE
                tvSkrillCardNotReceivedAddressLineTwo.text = lineTwo
            }
            // For example, city "Lyon" with the name `CountryMapper` returns for `countryCode`
            // gives "Lyon, " followed by that name.
            tvSkrillCardNotReceivedCountryAndCity.text = String.format("%s, %s", city, countryName)
            tvSkrillCardNotReceivedCountryCode.text = postalCode
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before `presenter.initialize`, because the view callbacks write to the
        // lateinit `dataBinding` and would throw if it were unset.
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_prepaid_card_not_received)
        // Exposes the presenter to the layout's binding expressions.
        dataBinding.presenter = presenter
        setSupportActionBar(R.id.toolbar, true)

        // A missing extra crashes the screen, so launch it only through `start()`, which writes
        // this key.
        val bundleExtra = intent.getParcelableExtra<PrepaidCardAvailabilityResponse>(EXTRA_PPC_CARD_EXTRA)
            ?: throw IllegalStateException("You should start this activity by using one of its static methods start()")
        presenter.initialize(bundleExtra)
    }

    companion object {

        private const val EXTRA_PPC_CARD_EXTRA = "EXTRA_PPC_CARD_EXTRA"

        /**
         * Start this activity with a bundle of extras.
         */
        @JvmStatic
        fun start(activity: Activity, prepaidCardExtra: PrepaidCardAvailabilityResponse) {
            val intent = Intent(activity, PrepaidCardNotReceivedActivity::class.java)
            intent.putExtra(
                EXTRA_PPC_CARD_EXTRA,
                prepaidCardExtra
            )
            activity.startActivity(intent)
        }
    }
}

/*
 * Shows the confirmation screen that ends the flow for setting up a rate alert. onCreate inflates
 * the binding, fills the image-with-description view with a success icon and title, and sets a
 * single OK button that finishes the activity. The start helper launches it with a plain intent.
 * The presenter is used only to start and stop screen recording as the screen resumes and pauses.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor.ratealertsuccess

import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import attrs.IconResources
import app.auth3.NextStep as AuthMode
import colorutils.IconResolver
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupType
import com.fenretia.wallet.gui.components.R
import databinding.MoneyTransferRateAlertSuccessBinding
import ratealertcontract.RateAlertSuccessContract
import strings.AppResourceIds

/**
 * The success screen for Money Transfer set up alert flow!
 */
class MoneyTransferRateAlertSuccessActivity :
    BaseMvpActivity<Any, RateAlertSuccessContract>() {

    private lateinit var binding: MoneyTransferRateAlertSuccessBinding

    override val presenterClass: Class<RateAlertSuccessContract> get() {
        return RateAlertSuccessContract::class.java
    }

    override fun getAuthType() = AuthMode.PIN

    companion object {


        /**
         * Sends no extras, so the screen has no input and always shows the same content.
         */
        fun start(from: Context) {
            val intent = Intent(from, MoneyTransferRateAlertSuccessActivity::class.java)
            from.startActivity(intent)
        }
    }

    private fun setupViews() {
        binding.content.imageWithDescriptionView.apply {
            setImage(R.drawable.ic_success)
            setTitle(getString(AppResourceIds.alertSuccessTitle))
        }

        // OK is the only action on the screen, and it leads to close().
        binding.content.buttonGroup.setButtonGroupType(
            ButtonGroupType.SingleButton(
                getString(R.string.ok),
                { close() },
            ),
        )
    }

    fun close() {
        finish()
    }

    // Recording runs only while this screen is in the foreground.
    override fun onResume() {
        super.onResume()
        // The recording is tagged with the simple class name, here
        // "MoneyTransferRateAlertSuccessActivity".
        presenter.startScreenRecording(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the start call in onResume, so every recording session that begins also ends
        // when the screen leaves the foreground.
        presenter.stopScreenRecording()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setupViews(), because reading the lateinit binding earlier would
        // throw.
        binding = MoneyTransferRateAlertSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        // The status bar colour comes from a resource attribute rather than a fixed value.
        window.statusBarColor = IconResolver.resolveColor(
            this,
            IconResources.statusBarColor,
        )
    }
}

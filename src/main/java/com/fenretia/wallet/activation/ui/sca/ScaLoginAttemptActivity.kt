/*
 * Shows one login attempt for the user to approve or decline, acting as the view for a
 * ScaLoginAttemptContract presenter. createIntent copies the login fields from a string map into
 * extras, and onCreate reads them back and hands them to the presenter. The presenter then calls
 * the show methods here to fill the screen. Button taps go back to the presenter, which ends the
 * flow through close, openSecureYourAccount or the error dialog.
 */
package com.fenretia.wallet.activation.ui.sca

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import annotations.MethodMarker
import com.fenretia.wallet.activation.R
import com.fenretia.wallet.activation.databinding.ActivityScaLoginAttemptBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import activityresult.bindContentView
import app.auth3.NextStep as ScaAuthType

class ScaLoginAttemptActivity : HiltScaLoginAttemptActivity<ScaLoginInfoView, ScaLoginAttemptContract>(),
    ScaLoginInfoView {

    override val presenterClass = ScaLoginAttemptContract::class.java

    private lateinit var binding: ActivityScaLoginAttemptBinding

    companion object {
        @MethodMarker
        fun createIntent(ctx: Context, data: Map<String, String>): Intent {
            val intent = Intent(ctx, ScaLoginAttemptActivity::class.java)
            // Starts the screen in a new task, clearing the task it would otherwise join.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            // A key absent from the map becomes a null extra; the presenter reports a null
            // EVENT_ID, OTP_CODE or LOGIN_DATE as an error.
            intent.putExtra("EVENT_ID", data["EVENT_ID"])
            intent.putExtra("OTP_CODE", data["OTP_CODE"])
            intent.putExtra("TMX_ID", data["TMX_ID"])
            intent.putExtra("LOGIN_DATE", data["LOGIN_DATE"])
            intent.putExtra("LOGIN_LOCATION", data["LOGIN_LOCATION"])
            intent.putExtra("LOGIN_DEVICE", data["LOGIN_DEVICE"])
            return intent
        }
    }

    override fun getNavigationMode(): ScaAuthType {
        return ScaAuthType.NONE
    }

    override fun showLoading() = showProgress()

    override fun openSecureYourAccount() {
        ScaSecureYourAccountActivity.start(this)
        finish()
    }

    override fun showErrorDialog() {
        // The dialog's OK action finishes the activity, because the screen cannot go on without
        // the required data.
        ConfigurableDialogFragment.newOkDialogInstance(this, ComponentResources.string.error, R.string.sca_push_challenge_err) {
            finish()
        }.show(supportFragmentManager, "ok_dialog")
    }

    override fun showLoginDate(loginDate: String) {
        binding.iconFirst.visibility = View.VISIBLE
        binding.titleText.text = loginDate
    }

    override fun close() {
        // Finishes this activity and the activities beneath it in the task that share its
        // affinity.
        ActivityCompat.finishAffinity(this)
    }

    override fun showLoginLocation(loginLocation: String) {
        binding.iconSecond.visibility = View.VISIBLE
        binding.subtitleText.text = loginLocation
    }

    override fun showLoginDevice(loginDevice: String) {
        binding.iconThird.visibility = View.VISIBLE
        binding.detailText.text = loginDevice
    }

    override fun showVerificationDetails(eventId: String, otpCode: String, tmxId: String?) {
        // Approve reads the checkbox when tapped, so the presenter sends tmxId only if trust is
        // checked. Decline sends a non-accepted answer and leads to the secure-your-account
        // screen.
        binding.buttonGroup.setButtonGroupType(ButtonConfig.TwoButtonConfig(
            getString(R.string.sca_push_challenge_approve_cta),
            {
                presenter.onVerifyOtp(eventId, otpCode, tmxId, binding.checkbox.isChecked())
            },
            getString(R.string.sca_push_challenge_decline_cta),
            { presenter.onResendOtp(eventId, otpCode) }
        ))
    }

    override fun hideTrustDeviceOption() {
        // INVISIBLE rather than GONE keeps the checkbox's layout space, so the surrounding views
        // do not shift.
        binding.checkbox.visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before showLoginDetails runs, because the show methods that call
        // triggers write to these views.
        binding = bindContentView(ActivityScaLoginAttemptBinding::inflate)
        val eventId = intent.getStringExtra("EVENT_ID")
        val otpCode = intent.getStringExtra("OTP_CODE")
        val tmxId = intent.getStringExtra("TMX_ID")
        val loginDate = intent.getStringExtra("LOGIN_DATE")
        val loginLocation = intent.getStringExtra("LOGIN_LOCATION")
        val loginDevice = intent.getStringExtra("LOGIN_DEVICE")
        presenter.showLoginDetails(eventId, otpCode, tmxId, loginDate, loginLocation, loginDevice)
    }

}

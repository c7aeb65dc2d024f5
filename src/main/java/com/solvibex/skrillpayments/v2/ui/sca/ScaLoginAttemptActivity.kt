/*
 * Shows a login attempt taken from intent extras and lets the user approve or reject it. onCreate
 * reads six extras and passes them to the presenter. The overridden view methods are how the
 * screen changes: they reveal the date, location and device rows, hide the remember checkbox, or
 * wire the buttons. Button taps return to the presenter with the event and OTP values captured
 * when showAttempt ran. The other view methods show an error dialog that finishes the screen, open
 * the secure-account screen, or close the task.
 */
package com.solvibex.skrillpayments.v2.ui.sca

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import vd0.Ignore
import x9.ScaLoginAttemptPresenter
import x9.ScaLoginAttemptView
import com.fenretia.wallet.activation.databinding.ActivityScaLoginAttemptBinding

class ScaLoginAttemptActivity : BaseMvpActivity<ScaLoginAttemptView, ScaLoginAttemptPresenter>(), ScaLoginAttemptView {

    /**
     * Assigned in onCreate; a view callback before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityScaLoginAttemptBinding

    override val presenterClass = ScaLoginAttemptPresenter::class.java

    override fun getAuthType(): AuthType = AuthType.NONE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sca_login_attempt)
        setStatusBarColor(R.attr.background_special_info, false)
        // getStringExtra returns null when an extra is absent, including when createIntent got a
        // null or missing map entry; nulls go to the presenter unchanged.
        val eventId = intent.getStringExtra(EVENT_ID)
        val otpCode = intent.getStringExtra(OTP_CODE)
        val tmxId = intent.getStringExtra(TMX_ID)
        val loginDate = intent.getStringExtra(LOGIN_DATE)
        val loginLocation = intent.getStringExtra(LOGIN_LOCATION)
        val loginDevice = intent.getStringExtra(LOGIN_DEVICE)
        presenter.loadLoginAttempt(eventId, otpCode, tmxId, loginDate, loginLocation, loginDevice)
    }

    override fun showLoginDate(loginDate: String) {
        // This row becomes visible only when the presenter supplies a value, so the same pattern
        // repeats for location and device.
        binding.loginDateLayout.visibility = View.VISIBLE
        binding.loginDateText.text = loginDate
    }

    override fun showLoginLocation(loginLocation: String) {
        binding.loginLocationLayout.visibility = View.VISIBLE
        binding.loginLocationText.text = loginLocation
    }

    override fun showLoginDevice(loginDevice: String) {
        binding.loginDeviceLayout.visibility = View.VISIBLE
        binding.loginDeviceText.text = loginDevice
    }

    override fun hideRememberCheckbox() {
        // INVISIBLE keeps the checkbox's space in the layout, and approveLogin still reads its
        // isChecked state.
        binding.rememberCheckbox.visibility = View.INVISIBLE
    }


    /**
     * The click lambdas capture these arguments, so a later call replaces both listeners with ones
     * using the new values.
     */
    override fun showAttempt(eventId: String, otpCode: String, tmxId: String?) {
        binding.header.setImageView(R.drawable.ic_push_sca_attempt)
        binding.header.setBackgroundVisibility(true)
        binding.header.setBackground(R.drawable.ic_blue_onboarding_circle)
        binding.header.setTitleVisibility(false)
        binding.header.setDescVisibility(false)
        binding.approveButton.setOnClickListener {
            approveLogin(eventId, otpCode, tmxId, it)
        }
        binding.rejectButton.setOnClickListener {
            rejectLogin(eventId, otpCode, it)
        }
    }

    override fun showErrorDialog() {
        // Tapping OK finishes this activity.
        val dialog = ConfigurableDialogFragment.newOkDialogInstance(this, R.string.error, R.string.something_went_wrong, object : ConfigurableDialogFragment.OnClickListener {
            override fun onClick() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun openSecureYourAccount() {
        ScaSecureYourAccountActivity.start(this)
        // Finishing after starting the next screen means Back does not return here.
        finish()
    }

    override fun close() {
        // Finishes this activity and those below it in the task that share its affinity.
        ActivityCompat.finishAffinity(this)
    }

    private fun approveLogin(eventId: String, otpCode: String, tmxId: String?, view: View) {
        presenter.approveLoginAttempt(eventId, otpCode, tmxId, binding.rememberCheckbox.isChecked)
    }

    private fun rejectLogin(eventId: String, otpCode: String, view: View) {
        presenter.rejectLoginAttempt(eventId, otpCode)
    }

    companion object {
        private const val EVENT_ID = "EVENT_ID"
        private const val OTP_CODE = "OTP_CODE"
        private const val TMX_ID = "TMX_ID"
        private const val LOGIN_DATE = "LOGIN_DATE"
        private const val LOGIN_LOCATION = "LOGIN_LOCATION"
        private const val LOGIN_DEVICE = "LOGIN_DEVICE"

        @Ignore
        fun createIntent(ctx: Context, data: Map<String, String?>): Intent {
            val intent = Intent(ctx, ScaLoginAttemptActivity::class.java)
            // NEW_TASK allows starting from a non-activity context; REORDER_TO_FRONT brings an
            // existing instance forward instead of creating another.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // The map keys must equal these constant strings; a missing key stores a null extra.
            intent.putExtra(EVENT_ID, data[EVENT_ID])
            intent.putExtra(OTP_CODE, data[OTP_CODE])
            intent.putExtra(TMX_ID, data[TMX_ID])
            intent.putExtra(LOGIN_DATE, data[LOGIN_DATE])
            intent.putExtra(LOGIN_LOCATION, data[LOGIN_LOCATION])
            intent.putExtra(LOGIN_DEVICE, data[LOGIN_DEVICE])
            return intent
        }
    }
}

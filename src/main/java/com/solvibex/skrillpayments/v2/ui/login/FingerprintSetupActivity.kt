/*
 * Shows a fingerprint setup screen that a caller launches for a result through start(), which
 * packs the PIN flag, SCA flag and email into the intent. onCreate sets a cancelled result
 * straight away, so leaving the screen without pressing a button still returns RESULT_CANCELED.
 * The two buttons go to the presenter, which calls back onCompleted or onCancelled. Each of those
 * sets the matching result code with resultIntent and finishes, so the caller always gets back the
 * three values it sent.
 */
package com.solvibex.skrillpayments.v2.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.databinding.ActivityFingerprintSetupBinding
import com.solvibex.skrillpayments.util.KeyboardUtils
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity

class FingerprintSetupActivity : BaseMvpActivity<FingerprintSetupView, FingerprintSetupActions>(), FingerprintSetupView {

    private lateinit var binding: ActivityFingerprintSetupBinding
    /**
     * Built once, on first use, from the launching intent. It throws IllegalStateException when
     * the email extra is missing.
     */
    private val resultIntent by lazy { buildResultIntent() }

    companion object {
        @JvmStatic
        fun start(
                from: Activity,
                email: String,
                isPinSet: Boolean,
                isScaSet: Boolean,
                requestCode: Int
        ) {

            // These keys must match the ones read in buildResultIntent, or the returned values
            // fall back to false and the email check throws.
            val intent = Intent(from, FingerprintSetupActivity::class.java)
                    .putExtra("EXTRA_PIN_SET", isPinSet)
                    .putExtra("EXTRA_SCA_SET", isScaSet)
                    .putExtra("EXTRA_EMAIL", email)

            from.startActivityForResult(intent, requestCode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint_setup)

        // Setting the default result here also forces resultIntent early, so an intent without an
        // email fails during onCreate rather than on a later button tap.
        setCancelledResult()
        bindViews()
    }

    override val presenterClass: Class<FingerprintSetupActions> = FingerprintSetupActions::class.java

    override fun getAuthType() = AuthType.PIN

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    override fun onCompleted() {
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun bindViews() {

        val descView = binding.imageWithDescription

        KeyboardUtils.hideKeyboard(descView)

        descView.setImageView(R.drawable.ic_fingerprint)
        descView.setTitleText(getString(R.string.fingerprint_setup_title))
        descView.setDescText(getString(R.string.fingerprint_setup_desc))

        // Use ends the screen with RESULT_OK and Skip ends it with RESULT_CANCELED, both through
        // presenter callbacks.
        c.w(binding.btnUseFingerprint, View.OnClickListener { getPresenter().onUseClicked() })
        c.w(binding.btnSkip, View.OnClickListener { getPresenter().onSkipClicked() })
    }

    private fun buildResultIntent(): Intent {

        val isPinSet = intent.getBooleanExtra("EXTRA_PIN_SET", false)
        val isScaSet = intent.getBooleanExtra("EXTRA_SCA_SET", false)
        // A missing boolean reads as false, but a missing email is treated as a misuse of start().
        val email = intent.getStringExtra("EXTRA_EMAIL") ?: throw IllegalStateException("Email should not be null, please use start() method")

        // A fresh intent that echoes the caller's own values, so the caller can continue its flow
        // from the result alone.
        return Intent()
                .putExtra("EXTRA_PIN_SET", isPinSet)
                .putExtra("EXTRA_SCA_SET", isScaSet)
                .putExtra("EXTRA_EMAIL", email)
    }

    private fun setCancelledResult() {
        setResult(Activity.RESULT_CANCELED, resultIntent)
    }

}

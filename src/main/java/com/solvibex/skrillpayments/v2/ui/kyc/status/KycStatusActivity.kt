/*
 * Shows a KYC status screen configured entirely by intent extras. The extras are set by the two
 * companion starters, one for address-document review and one for KYC in progress. The screen
 * type, read from EXTRA_SCREEN_TYPE, decides how the presenter handles back presses and whether
 * onCreate sets a result up front. The presenter drives the screen back through closeScreen,
 * onBackNavigated, closeAllScreens and showExitHint.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import com.solvibex.skrillpayments.R
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity as BaseMvpActivity2
import com.solvibex.skrillpayments.v2.ui.verification.VerificationResult

class KycStatusActivity : BaseMvpActivity2<KycStatusView, KycStatusPresenterApi>(), KycStatusView {

    override val presenterClass = KycStatusPresenterApi::class.java
    /**
     * Read lazily on first use, which is onCreate. If the extra is missing, error() throws
     * IllegalStateException, so the activity must be started through a companion method.
     */
    private val screenType by lazy {
        intent.getParcelableExtra<KycScreenType>("EXTRA_SCREEN_TYPE")
            ?: error("Activity started without needed extras. Did you start it via static method?")
    }

    override fun getAuthType(): AuthType = AuthType.PIN
    override fun getTitleGravity(): Int = Gravity.CENTER
    override fun getMessageGravity(): Int = Gravity.CENTER

    override fun closeScreen() {
        finish()
    }

    /**
     * The default back behaviour is replaced by the presenter's decision; it is only reached again
     * through onBackNavigated.
     */
    override fun onBackPressed() {
        presenter.handleBackNavigation(screenType)
    }

    override fun onBackNavigated() {
        // Calls super directly, because this class's onBackPressed routes to the presenter and
        // calling it here would loop.
        super.onBackPressed()
    }

    override fun closeAllScreens() {
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity()
    }

    override fun showExitHint() {
        Toast.makeText(this, R.string.dashboard_tap_again_to_exit_label, Toast.LENGTH_SHORT).show()
    }

    override fun onPrimaryClicked() {
        presenter.onCloseClicked()
    }

    override fun onDismissed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set before anything else happens, so any way this screen finishes reports
        // VERIFICATION_IN_PROGRESS to its result receiver.
        if (screenType == KycScreenType.ADDRESS_DOC){
            setResult(VerificationResult.VERIFICATION_IN_PROGRESS.value)
        }
    }

    companion object {

        @JvmStatic
        fun openAddressDocReview(from: Context) {
            // EXTRA_SCREEN_TYPE is the only key read in this class; the other keys carry resource
            // ids for the screen's image, background, status bar colour, title, message and
            // button.
            val extras = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_transfer_pending)
                putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_transfer_pending_bg)
                putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.accent_80)
                putInt("EXTRA_TITLE_RES_ID", R.string.kyc_address_in_review_title)
                putInt("EXTRA_MESSAGE_RES_ID", R.string.kyc_verification_in_review_message)
                putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.continue_button)
                putParcelable("EXTRA_SCREEN_TYPE", KycScreenType.ADDRESS_DOC)
            }

            val launchIntent = Intent(from, KycStatusActivity::class.java).apply {
                putExtras(extras)
                // FORWARD_RESULT hands the result target of the calling activity to this one. The
                // result set in onCreate therefore goes to whoever started the caller for a
                // result.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            }
            from.startActivity(launchIntent)
        }

        @JvmStatic
        fun openKycInProgress(context: Context) {
            val args = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_mascot_verify)
                putInt("EXTRA_TITLE_RES_ID", R.string.verification_in_progress_message)
                putInt("EXTRA_MESSAGE_RES_ID", R.string.kyc_in_progress_description)
                putParcelable("EXTRA_SCREEN_TYPE", KycScreenType.KYC_STATUS)
            }

            val launchIntent = Intent(context, KycStatusActivity::class.java).apply {
                putExtras(args)
                // CLEAR_TOP finishes any activities above an existing instance of this screen in
                // the task instead of stacking another copy on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(launchIntent)
        }
    }
}

/*
 * Shows one of several KYC verification status screens, chosen by a ScreenType that the companion
 * navigation helpers place in the fragment arguments. The host activity must implement
 * StatusCallback, and the continue and upload actions are forwarded to it. The order matters:
 * onAttach captures the callback, then onCreate reads screenType. applyScreenType then passes that
 * type to the presenter, whose showScreen calls back into closeScreen or onUploadRequested.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.status

import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment2

class VerificationStatusFragment : BaseMvpFragment2<StatusView, StatusPresenter>(), StatusView {

    override val viewModelClass = StatusPresenter::class.java
    override val layoutFlags: Int = 17

    override val screenFlags: Int = 17

    /**
     * Assigned only in onCreate; because it is lateinit, calling applyScreenType before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var screenType: ScreenType

    /**
     * Holds the host activity, cast in onAttach; onContinueClicked and onUploadRequested both
     * depend on it being set.
     */
    private lateinit var callback: StatusCallback

    override fun onContinueClicked() {
        callback.onKycContinue()
    }

    override fun applyScreenType() {
        presenter.showScreen(screenType)
    }

    override fun closeScreen() {
        // Finishes the entire host activity rather than popping this fragment off the navigation
        // stack.
        requireActivity().finish()
    }

    override fun onUploadRequested() {
        callback.onUploadRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so a wrong host surfaces immediately and not later at the
        // first button press.
        if (context is StatusCallback) {
            callback = context
        } else {
            throw IllegalStateException(
                "This fragment must be hosted by an activity " +
                        "that implements ${StatusCallback::class.java.canonicalName}"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both end in the same exception, so any caller must
        // put a ScreenType under this key, as the three helpers below do.
        screenType = arguments?.getParcelable("EXTRA_SCREEN_TYPE")
            ?: throw IllegalStateException("No screen type passed.")
    }

    override fun onViewPaused() {
        // no-op
    }

    interface StatusCallback {
        fun onUploadRequested()

        fun onKycContinue()
    }

    companion object {

        /**
         * Builds the argument bundle for the in-review screen and navigates to the given
         * destination id; of these keys, only EXTRA_SCREEN_TYPE is read in this class.
         */
        @JvmStatic
        fun navigateToIdInReview(navController: NavController, @IdRes destination: Int) {
            val args = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_transfer_pending)
                putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_transfer_pending_bg)
                putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.accent_80)
                putInt("EXTRA_TITLE_RES_ID", R.string.kyc_id_in_review_title)
                putInt("EXTRA_MESSAGE_RES_ID", R.string.kyc_verification_in_review_message)
                putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.continue_button)
                putParcelable("EXTRA_SCREEN_TYPE", ScreenType.ID_IN_REVIEW)
            }
            navController.navigate(destination, args)
        }

        @JvmStatic
        fun navigateToIdMeritSuccess(navController: NavController, @IdRes destination: Int) {
            val args = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_illustration_pay_online)
                putInt("EXTRA_BACKGROUND_RES_ID", R.drawable.ic_onboarding_background_v2)
                putInt("EXTRA_STATUS_BAR_COLOR_ID", R.color.secondary_80)
                putInt("EXTRA_TITLE_RES_ID", R.string.verification_successful)
                putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.continue_button)
                putInt("EXTRA_MESSAGE_RES_ID", R.string.verification_successful_message)
                putParcelable("EXTRA_SCREEN_TYPE", ScreenType.IDMERIT_SUCCESS)
            }
            navController.navigate(destination, args)
        }

        /**
         * Unlike the other two helpers, this one sets no background or status-bar colour, adds a
         * close-button image, and labels the primary button with the upload-ID text.
         */
        @JvmStatic
        fun navigateToIdMeritError(navController: NavController, @IdRes destination: Int) {
            val args = Bundle().apply {
                putInt("EXTRA_IMAGE_RES_ID", R.drawable.ic_mascot_verify_fail)
                putInt("EXTRA_TITLE_RES_ID", R.string.verification_error_title)
                putInt("EXTRA_PRIMARY_BUTTON_TEXT_RES_ID", R.string.kyc_upload_id)
                putInt("EXTRA_MESSAGE_RES_ID", R.string.verification_error_message)
                putInt("EXTRA_CLOSE_BUTTON_IMAGE_RES_ID", R.drawable.ic_close_black_24dp)
                putParcelable("EXTRA_SCREEN_TYPE", ScreenType.IDMERIT_ERROR)
            }
            navController.navigate(destination, args)
        }
    }
}

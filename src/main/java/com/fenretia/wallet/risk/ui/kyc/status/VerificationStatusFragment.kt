/*
 * Fragment showing the pending-verification message with one primary button, whose label comes
 * from its navigation arguments. A tap goes to presenter.onContinueClicked. When the presenter
 * reports completion, the fragment notifies its host through Callback. The host activity must
 * implement Callback, which onAttach checks. The fragment must be opened with the label argument
 * that startAsIdInReview supplies.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.NavController
import activityresult.getRequiredInt
import annotations.MethodMarker
import app.resources3.ResourceIds
import com.fenretia.wallet.risk.databinding.FragmentVerificationStatusBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.risk.ui.kyc.status.KycStatusView as VerificationStatusView
import com.fenretia.wallet.gui.components.R

internal class VerificationStatusFragment :
    BaseVerificationStatusFragment<VerificationStatusView, KycStatusPresenter, FragmentVerificationStatusBinding>(),
    VerificationStatusView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerificationStatusBinding =
        FragmentVerificationStatusBinding::inflate
    override val presenterClass: Class<KycStatusPresenter> = KycStatusPresenter::class.java

    /**
     * Assigned in onAttach; reading it before attach throws because the field is lateinit.
     */
    private lateinit var callback: Callback

    /**
     * Implemented by the host activity. onStatusResolved is its only signal that verification
     * finished.
     */
    interface Callback {
        fun onStatusResolved()
    }

    companion object {
        private const val EXTRA_PRIMARY_BUTTON_TEXT_RES_ID = "EXTRA_PRIMARY_BUTTON_TEXT_RES_ID"

        @MethodMarker
        fun startAsIdInReview(
            navController: NavController,
            actionId: Int,
            @StringRes buttonNameResId: Int = R.string.continue_button
        ) {
            // Stores the label resource id under the key that onViewCreated reads back with
            // getRequiredInt. When buttonNameResId is omitted, the Continue string is used.
            val args = Bundle().apply { putInt(EXTRA_PRIMARY_BUTTON_TEXT_RES_ID, buttonNameResId) }
            navController.navigate(actionId, args)
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time with error(), which throws IllegalStateException, when the host
        // does not implement Callback. Without this check, the failure would surface later in
        // showVerificationCompleted.
        if (context is Callback) {
            callback = context
        } else {
            error("This fragment must be hosted by an activity that implements ${Callback::class.java.canonicalName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.message) {
            with(imageWithDescriptionView) {
                setImage(R.drawable.ic_il_pending)
                setTitle(ResourceIds.verification_pending_title)
                setDescription(ResourceIds.verification_pending_description)
            }
            // requireArguments throws IllegalStateException when the fragment was created without
            // an arguments bundle, such as when it is opened without startAsIdInReview.
            @StringRes val primaryButtonText =
                requireArguments().getRequiredInt(EXTRA_PRIMARY_BUTTON_TEXT_RES_ID)
            buttonGroup.setButtonGroupType(ButtonConfig.SingleButtonConfig(
                getString(primaryButtonText),
                listener = {
                    presenter.onContinueClicked()
                }
            ))
        }
    }

    /**
     * Forwards completion to the host captured in onAttach.
     */
    override fun showVerificationCompleted() {
        callback.onStatusResolved()
    }
}

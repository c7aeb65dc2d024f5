/*
 * Bottom sheet that shows learn-more content: body text, a stepper and two links. newInstance
 * stores the model in arguments, and the lazy learnMoreInfo reads it back on first use. onAttach
 * chooses who receives link taps, and createContent inflates the stepper layout and wires each
 * link to report its url.
 */
package com.fenretia.wallet.rentanex.ui.widget.learnmorebottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import activityresult.getRequiredParcelable
import app.rentanex.model.LearnMoreInfoUiModel
import app.ui.binding5.StepperBinding

class LearnMoreBottomSheet : BaseBottomSheetFragment() {

    companion object {
        fun newInstance(learnMoreInfo: LearnMoreInfoUiModel) = LearnMoreBottomSheet().apply {
            arguments = bundleOf(LEARN_MORE_KEY to learnMoreInfo)
        }

        private const val LEARN_MORE_KEY = "EXTRA_LEARN_MORE"
    }

    private var callback: OnLinkClickCallback? = null
    /**
     * Built on first access in createContent; if arguments is null, error throws
     * IllegalStateException.
     */
    private val learnMoreInfo by lazy {
        arguments?.getRequiredParcelable<LearnMoreInfoUiModel>(LEARN_MORE_KEY)
            ?: error("Missing learn more info")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnLinkClickCallback) {
            callback = context
        }
        // Checked after the context, so a parent fragment that implements the callback takes
        // precedence over the activity.
        if (parentFragment is OnLinkClickCallback) {
            callback = parentFragment as OnLinkClickCallback
        }
    }

    override fun createContent(inflater: LayoutInflater, container: LinearLayoutCompat, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and not attached to container; only the
        // root view is returned.
        return StepperBinding.inflate(layoutInflater)
            .apply {
                setBodyText(learnMoreInfo.title)
                hideFooter()
                secondLink.setClickableText(learnMoreInfo.header.text, learnMoreInfo.header.highlight.toString()) {
                    // With no callback found in onAttach, taps do nothing.
                    callback?.onLinkClicked(learnMoreInfo.header.url.toString())
                }
                // The completed-step count is used as the current index, so with 2 steps completed
                // the stepper's current index is 2.
                stepper.setSteps(
                    uiModelList = learnMoreInfo.main.steps,
                    stepperCurrentStepIndex = learnMoreInfo.main.totalCompletedSteps
                )
                firstLink.setClickableText(learnMoreInfo.footer.text, learnMoreInfo.footer.highlight.toString()) {
                    callback?.onLinkClicked(learnMoreInfo.footer.url.toString())
                }
            }.root
    }

    interface OnLinkClickCallback {
        fun onLinkClicked(url: String)
    }
}

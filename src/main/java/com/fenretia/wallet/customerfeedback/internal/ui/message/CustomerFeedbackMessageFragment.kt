/*
 * Collects free-text feedback for one survey and shows a success or failure result dialog. The
 * fragment reads a MessageUiModel from its arguments or saved state and shows the model's
 * secondaryQuestion under the configured header image. On send, it passes the survey id and the
 * typed text to the presenter. The presenter answers through showImage or hideImage; each shows a
 * MessageDialogFragment and reports back so the presenter can later close the screen. Dialog
 * button callbacks either notify the host activity, which must implement
 * ResultScreenDismissListener, or ask the presenter to close.
 */
package com.fenretia.wallet.customerfeedback.internal.ui.message

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.databinding.CfbFragmentCustomerFeedbackMessageBinding
import dialog.listener.NegativeButtonListener
import dialog.listener.PositiveButtonListener
import app.feedback.domain.CustomerFeedbackStrings
import app.messages2.MessageUiModel
import app.survey2.CustomerFeedbackMessagePresenterContract
import app.survey2.CustomerFeedbackMessageView
import presenter.injection.BaseFragment2 as BaseFragment

class CustomerFeedbackMessageFragment :
    BaseFragment<CustomerFeedbackMessageView, CustomerFeedbackMessagePresenterContract, CfbFragmentCustomerFeedbackMessageBinding>(),
    CustomerFeedbackMessageView,
    PositiveButtonListener,
    NegativeButtonListener {

    companion object {
        /**
         * One key serves both the fragment arguments and the saved-state bundle, so readArguments
         * finds the model in either place.
         */
        private const val ARG_MESSAGE_UI_MODEL = "ARG_MESSAGE_UI_MODEL"

        /**
         * The model must be supplied here because readArguments throws when neither bundle holds
         * it.
         */
        fun newInstance(messageUiModel: MessageUiModel): CustomerFeedbackMessageFragment {
            return CustomerFeedbackMessageFragment().apply {
                arguments = bundleOf(
                    ARG_MESSAGE_UI_MODEL to messageUiModel
                )
            }
        }
    }

    /**
     * Assigned in onAttach from the host context and used when the dialog's negative button is
     * clicked.
     */
    private lateinit var resultScreenDismissListener: ResultScreenDismissListener
    /**
     * Assigned in onViewCreated through readArguments. bindHeader, setupSendButton and
     * onSaveInstanceState read it afterwards.
     */
    private lateinit var messageUiModel: MessageUiModel

    private fun bindHeader() {
        binding.imageWithDescription.apply {
            setImage(CustomerFeedbackSdk.getInstance().uiConfiguration.headerImage)
            setTitle(messageUiModel.secondaryQuestion)
        }
    }

    // The restored state takes precedence over the fragment arguments
    private fun readArguments(savedInstanceState: Bundle?) {
        // If a saved bundle exists but lacks the key, the arguments are not consulted, and the
        // whole expression becomes null. The elvis at the end then throws IllegalStateException.
        // The typed getParcelable overload needs API 33 (TIRAMISU); older versions use the
        // deprecated untyped one.
        messageUiModel = if (savedInstanceState != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(ARG_MESSAGE_UI_MODEL, MessageUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<MessageUiModel>(ARG_MESSAGE_UI_MODEL)
            }
        } else {
            val arguments = arguments
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_MESSAGE_UI_MODEL, MessageUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<MessageUiModel>(ARG_MESSAGE_UI_MODEL)
            }
        } ?: throw IllegalStateException("Missing mandatory extra!")
    }

    private fun setupSendButton() {
        with(binding) {
            sendButton.setOnClickListener {
                // The text is read at click time, so an empty field sends an empty string. Every
                // click starts a new presenter call.
                presenter.onSendButtonClicked(
                    messageUiModel.surveyId,
                    feedbackInput.text.toString()
                )
            }
        }
    }

    override fun showImage(imageType: ImageWithDescriptionView.ImageType) {
        // Success dialog. This fragment is registered as its cancel and dismiss listener, so
        // button clicks come back to onPositiveClick and onNegativeClick. After it is shown, the
        // presenter starts its auto-close delay.
        MessageDialogFragment.Builder(191)
            .withImageId(CustomerFeedbackSdk.getInstance().uiConfiguration.successScreen.imageId)
            .withImageType(imageType)
            .withTitle(getString(CustomerFeedbackStrings.successTitle))
            .withToolbarIcon(CustomerFeedbackSdk.getInstance().uiConfiguration.toolbarIcon)
            .withCancelListenerFragment(this)
            .withDismissListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")

        presenter.onSuccessScreenShown()
    }

    override fun hideImage(imageType: ImageWithDescriptionView.ImageType) {
        // Failure dialog: built like the success dialog but with the failure image and title plus
        // a description. The presenter is told afterwards so it can start the longer close delay.
        MessageDialogFragment.Builder(175)
            .withImageId(CustomerFeedbackSdk.getInstance().uiConfiguration.failureScreen.imageId)
            .withImageType(imageType)
            .withTitle(getString(CustomerFeedbackStrings.failureTitle))
            .withDescription(getString(CustomerFeedbackStrings.failureDescription))
            .withToolbarIcon(CustomerFeedbackSdk.getInstance().uiConfiguration.toolbarIcon)
            .withCancelListenerFragment(this)
            .withDismissListenerFragment(this)
            .build()
            .show(childFragmentManager, "MessageDialogFragment")

        presenter.onFailureScreenShown()
    }

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, CfbFragmentCustomerFeedbackMessageBinding> get() {
        return CfbFragmentCustomerFeedbackMessageBinding::inflate
    }

    override val presenterClass: Class<CustomerFeedbackMessagePresenterContract> get() {
        return CustomerFeedbackMessagePresenterContract::class.java
    }

    override fun onNegativeClick(dialog: DialogInterface, dialogId: Int) {
        // Hands control to the host activity through the listener captured in onAttach.
        resultScreenDismissListener.onResultScreenDismissed()
    }

    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) {
        // The presenter's onCancel calls close, which finishes the host activity.
        presenter.onCancel()
    }

    override fun close() {
        // Finishes the whole host activity, not only this fragment. Reached after the presenter's
        // delays or on cancel.
        requireActivity().finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity does not implement
        // ResultScreenDismissListener.
        resultScreenDismissListener = context as ResultScreenDismissListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the model so that, after recreation, readArguments takes it from here ahead of the
        // arguments.
        outState.putParcelable(ARG_MESSAGE_UI_MODEL, messageUiModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because the next two calls read messageUiModel.
        readArguments(savedInstanceState)
        bindHeader()
        setupSendButton()
    }

    interface ResultScreenDismissListener {
        fun onResultScreenDismissed()
    }
}

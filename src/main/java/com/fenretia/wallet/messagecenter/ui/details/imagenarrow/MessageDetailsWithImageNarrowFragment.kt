/*
 * Displays one message-centre detail as a narrow image with a title and subtitle. newInstance
 * stores the model in the fragment arguments, and the lazy item reads it back under the same key.
 * onViewCreated passes the model to the presenter only after the base setup has run. showDetails
 * writes a model into the ImageTextBinding views.
 */
package com.fenretia.wallet.messagecenter.ui.details.imagenarrow

import actions.MessageDetailsUiModel as MessageDetails
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import activityresult.getRequiredParcelable
import androidx.core.os.bundleOf
import app.casedetails.CaseDetailsPresenter2
import app.casedetails.CaseDetailsView
import app.casedetails.MessageDetailsBaseFragment
import app.viewbinding.ImageTextBinding

internal class MessageDetailsWithImageNarrowFragment : MessageDetailsBaseFragment<CaseDetailsView, CaseDetailsPresenter2, ImageTextBinding>(), CaseDetailsView {
    override val presenterClass = CaseDetailsPresenter2::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ImageTextBinding = ImageTextBinding::inflate

    /**
     * Read on first use, which here is onViewCreated, so the fragment must be built through
     * newInstance.
     */
    private val item: MessageDetails by lazy {
        arguments.getRequiredParcelable(KEY_ARG_DETAILS_ITEM, "Fragment started without needed arguments.")
    }

    override fun showDetails(notificationMessageDetails: MessageDetails) {
        viewBinding.apply {
            imageNarrow.loadImage(notificationMessageDetails.multimedia.url, notificationMessageDetails.defaultImage)
            // The subtitle shows description, which the mapper builds as short text, a blank line,
            // then the long description.
            subtitleText.text = notificationMessageDetails.description
            titleText.text = notificationMessageDetails.title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.presentDetails(item)
    }

    companion object {

        private const val KEY_ARG_DETAILS_ITEM = "MESSAGE_CENTER_DETAILS_ITEM"

        fun newInstance(item: MessageDetails) = MessageDetailsWithImageNarrowFragment().apply {
            arguments = bundleOf(KEY_ARG_DETAILS_ITEM to item)
        }
    }
}

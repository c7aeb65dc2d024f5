/*
 * Shows a fixed success message screen and sends back presses to the presenter instead of the
 * default back handling. The base fragment inflates the layout through bindingInflater and creates
 * the presenter from presenterClass. The close callback from DismissibleView finishes the whole
 * hosting activity.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.alreadycompleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import com.fenretia.wallet.gui.components.ComponentResources
import app.viewbinding3.MessageViewBinding
import app.auth3.BaseBindingFragment as BaseMviFragment
import app.close.presenter.DismissablePresenter
import app.close.presenter.DismissibleView
import app.resources3.ResourceIds

class VelneNorAlreadyCompletedFragment :
    BaseMviFragment<DismissibleView, DismissablePresenter, MessageViewBinding>(),
    DismissibleView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MessageViewBinding =
        MessageViewBinding::inflate

    override val presenterClass: Class<DismissablePresenter> = DismissablePresenter::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSuccessImage()
        // This runs after the view exists, because the callback is tied to viewLifecycleOwner. It
        // is removed when the view is destroyed, so a recreated view does not stack a second
        // callback.
        registerBackCallback()
    }

    override fun close() {
        // This ends the whole activity, not just this fragment.
        requireActivity().finish()
    }

    private fun registerBackCallback() {
        // While this callback is enabled, the dispatcher calls it instead of the default back
        // navigation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            presenter.dismiss()
        }
    }

    private fun showSuccessImage() {
        viewBinding.messageView.imageWithDescriptionView.apply {
            setTitle(ResourceIds.velneNorCompletedTitle)
            setImage(ComponentResources.drawable.ic_il_success)
        }
    }

    companion object {
        /**
         * No arguments are needed, because the title and image are fixed.
         */
        fun newInstance(): VelneNorAlreadyCompletedFragment = VelneNorAlreadyCompletedFragment()
    }
}

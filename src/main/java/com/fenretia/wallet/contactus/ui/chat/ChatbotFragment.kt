/*
 * Shows the chatbot empty state: onViewCreated sets its title, description and image and adds a
 * single button whose click calls viewModel.onStartChatClick(). openContainerActivity, part of
 * HelpCenterView, opens ChatbotContainerActivity from the hosting activity.
 */
package com.fenretia.wallet.contactus.ui.chat

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupTypes
import com.fenretia.wallet.contactus.R
import com.fenretia.wallet.helpcenter.databinding.FragmentChatbotBinding

class ChatbotFragment : BaseMvpFragment<HelpCenterView, HelpCenterPresenterContract, FragmentChatbotBinding>(), HelpCenterView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatbotBinding =
        FragmentChatbotBinding::inflate
    override val viewModelClass: Class<HelpCenterPresenterContract>
        get() = HelpCenterPresenterContract::class.java

    companion object {
        /**
         * Builds the fragment without an arguments bundle.
         */
        fun newInstance(): ChatbotFragment {
            val fragment = ChatbotFragment()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is read only after super.onViewCreated has returned.
        binding.emptyStateView.imageWithDescriptionView.setTitle(R.string.chatbot_empty_state_title)
        binding.emptyStateView.imageWithDescriptionView.setDescription(R.string.chatbot_empty_state_description)
        binding.emptyStateView.imageWithDescriptionView.setImage(com.fenretia.wallet.gui.components.R.drawable.ic_va_empty_state)

        binding.emptyStateView.buttonGroup.setButtonGroupType(ButtonGroupTypes.SingleButton(getString(R.string.chatbot_start_chat_button)) { viewModel.onStartChatClick() })
    }

    override fun openContainerActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // intent returned by start is not used.
        ChatbotContainerActivity.start(requireActivity())
    }
}

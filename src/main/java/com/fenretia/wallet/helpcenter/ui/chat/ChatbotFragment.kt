/*
 * Profile-page entry screen for the chatbot. It shows an illustration, a title, a description and
 * a single button. The button calls presenter.openChat. ProfileChatPresenter then logs an event
 * and calls back openChatbot, which starts ChatbotContainerActivity.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.helpcenter.databinding.FragmentChatbotBinding
import app.resourceids.ContactUsStrings

class ChatbotFragment : ChatbotBaseFragment<ChatbotNavigationView, ProfileChatContract, FragmentChatbotBinding>(), ChatbotNavigationView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatbotBinding =
        FragmentChatbotBinding::inflate

    override val presenterClass: Class<ProfileChatContract> = ProfileChatContract::class.java

    companion object {
        fun newInstance(): ChatbotFragment {
            return ChatbotFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text and image are set in onViewCreated because viewBinding is only usable once the
        // view exists.
        viewBinding.message.imageWithDescriptionView.apply {
            setTitle(ContactUsStrings.chatbotTitle)
            setDescription(ContactUsStrings.chatbotDescription)
            setImage(R.drawable.ic_il_va_empty)
        }
        viewBinding.message.buttonGroup.setButtonGroupType(
            ButtonConfig.SingleButtonConfig(
                buttonText = getString(ContactUsStrings.chatbotButton),
                listener = { presenter.openChat() },
            )
        )
    }

    override fun openChatbot() {
        // requireActivity throws if the fragment is no longer attached when the callback arrives.
        ChatbotContainerActivity.start(requireActivity())
    }
}

/*
 * Chat screen shown as a plain fragment; it supplies its binding inflater to the base class and
 * answers back presses by closing itself.
 */
package com.fenretia.chatbot.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenretia.chatbot.databinding.ChatbotFragmentChatBinding
import com.fenretia.chatbot.presentation.base.BaseFragment
import extensions.hideKeyboard

class ChatFragment : BaseFragment<ChatbotFragmentChatBinding>() {
    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> ChatbotFragmentChatBinding =
        ChatbotFragmentChatBinding::inflate

    override fun onBackPressed() {
        // Closing runs before the base handler, which is empty in the base class.
        closeFragment()
        super.onBackPressed()
    }

    private fun closeFragment() {
        view?.hideKeyboard()
        requireActivity().supportFragmentManager.popBackStack()
    }
}

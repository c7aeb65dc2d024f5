/*
 * Chat shown inside a bottom sheet that opens itself shortly after resume and closes by
 * collapsing. Any exit, including back press, goes through the collapsed state, whose callback
 * hides the keyboard and pops the back stack, while sliding fades the background overlay.
 */
package com.fenretia.chatbot.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenretia.chatbot.databinding.ChatbotFragmentChatModalBinding
import com.fenretia.chatbot.presentation.base.BaseFragment
import extensions.hideKeyboard

class ModalChatFragment : BaseFragment<ChatbotFragmentChatModalBinding>() {
    /**
     * Null until the view is created; the safe calls below skip the work while it is absent.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun createBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> ChatbotFragmentChatModalBinding =
        ChatbotFragmentChatModalBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer)

        // With dragging off, the sheet moves only through states set in code.
        bottomSheetBehavior?.isDraggable = false

        bottomSheetBehavior?.addBottomSheetCallback(
            object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Collapsed counts as closed, so collapsing from a back press ends the chat
                    // here.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismissChat()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Overlay opacity follows the sheet position, reaching 1 at offset 1 when
                    // fully expanded.
                    binding.backgroundOverlay.alpha = slideOffset
                }
            },
        )
    }

    override fun onResume() {
        super.onResume()
        // Expansion is posted through the container to run 200 ms later rather than set at once.
        binding.bottomSheetContainer.postDelayed({
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }, 200)
    }

    private fun dismissChat() {
        view?.hideKeyboard()
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}

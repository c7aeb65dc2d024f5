/*
 * A bottom sheet that shows a title and a message, where chosen substrings of the message can be
 * made clickable and report their text to a listener. newInstance packs the values into the
 * fragment arguments, and createContent reads them back when the content is built. Each clickable
 * part forwards its text to the listener that onAttach found in the host.
 */
package com.fenretia.wallet.corecomponents.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import annotations.MethodMarker
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import app.bottomsheet.BaseBottomSheetFragment
import corebinding.BottomSheetLabelBinding

class BottomSheetLabel : BaseBottomSheetFragment() {

    private lateinit var binding: BottomSheetLabelBinding
    private var listener: OnPartClickedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first and the parent fragment second, so when both
        // implement the interface the parent fragment wins.
        if (context is OnPartClickedListener) {
            listener = context
        }
        if (parentFragment is OnPartClickedListener) {
            listener = parentFragment as OnPartClickedListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that part clicks arriving after detach reach no host.
        listener = null
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetLabelBinding.inflate(inflater, container, false)

        // Title and message are required: a sheet created without newInstance, or without these
        // keys, fails here when its content is built.
        val title = arguments?.getCharSequence("title")
            ?: throw IllegalStateException("Missing argument title")
        val message = arguments?.getCharSequence("message")
            ?: throw IllegalStateException("Missing argument message")
        // Optional. A null list, which is the default in newInstance, selects the plain-text
        // branch below.
        val clickableParts = arguments?.getStringArrayList("clickable_parts")

        setBodyText(title)
        binding.label.apply {
            if (clickableParts != null) {
                // The label is a plain TextView: the helper turns the parts of the message into
                // clickable spans on it.
                ClickablePartsAndroidHelper(message.toString()).apply {
                    buildClickableParts(clickableParts).forEach { (part, partListener) ->
                        addPart(part, listener = partListener)
                    }
                }.applyToTextView(this)
            } else {
                text = message
            }
            isEnabled = true
        }

        return binding.root
    }

    private fun buildClickableParts(clickableParts: List<String>) =
        clickableParts.associateWith {
            // The listener field is read at click time, not captured, so a part tapped after
            // onDetach does nothing.
            ClickablePartsAndroidHelper.PartClickListener { text ->
                listener?.onPartClicked(text)
            }
        }

    interface OnPartClickedListener {
        fun onPartClicked(text: String)
    }

    companion object {
        @MethodMarker
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            clickableParts: ArrayList<String>? = null
        ): BottomSheetLabel = BottomSheetLabel().apply {
            arguments = bundleOf(
                "title" to title,
                "message" to message,
                "clickable_parts" to clickableParts
            )
        }
    }
}

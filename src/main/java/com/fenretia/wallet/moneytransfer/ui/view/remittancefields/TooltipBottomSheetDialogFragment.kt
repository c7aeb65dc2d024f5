/*
 * Shows a tooltip as a bottom sheet whose body is an HTML description with an optional title, and
 * forwards taps on links in that text to a Callback. The factory methods store the title and
 * description in the fragment arguments. The title may be a string resource id or plain text, and
 * the getters read it back in either form. onAttach picks the callback from the host, and
 * createContent builds the text view, passing each clicked URL along with the resolved title.
 */
package com.fenretia.wallet.moneytransfer.ui.view.remittancefields

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import app.bottomsheet.BaseBottomSheetFragment
import app.form.spinner.UrlClickMovementMethod
import app.resources2.ColorResources
import app.resources4.ViewIds
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
internal class TooltipBottomSheetDialogFragment : BaseBottomSheetFragment() {

    // Callback interface
    interface Callback {
        fun onLinkClicked(url: String, title: String?)
    }

    private var callback: Callback? = null

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESC = "ARG_DESC"

        @JvmStatic
        fun newInstance(description: String): TooltipBottomSheetDialogFragment =
            newInstance(title = -1, description = description)

        @JvmStatic
        fun newInstance(@StringRes title: Int, description: String): TooltipBottomSheetDialogFragment =
            TooltipBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE, title)
                    putString(ARG_DESC, description)
                }
            }

        @JvmStatic
        fun newInstance(title: String, description: String): TooltipBottomSheetDialogFragment =
            TooltipBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESC, description)
                }
            }
    }

    private val descriptionResId: Int?
        get() = arguments?.getInt(ARG_DESC, -1)

    private val descriptionText: String
        get() = (descriptionResId?.let { resId ->
            if (resId != -1) getString(resId) else description
        } ?: throw IllegalStateException("Missing argument description!"))

    private val description: String?
        get() = arguments?.getString(ARG_DESC)

    private val title: String?
        get() {
            val arguments = this.arguments
            checkNotNull(arguments) { "Missing argument description!" }

            // Read as an int first: the int overload stores the id, while the String overload
            // leaves getInt at -1, so the stored text is used instead.
            val titleRes = arguments.getInt(ARG_TITLE, -1)

            return if (titleRes != -1) {
                getString(titleRes)
            } else {
                arguments.getString(ARG_TITLE)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked after the host, so when both implement Callback, the
        // parent wins.
        if (context is Callback) {
            this.callback = context
        }
        parentFragment?.let { parent ->
            if (parent is Callback) {
                this.callback = parent
            }
        }
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        val view = TextView(context).apply {
            id = ViewIds.tooltipDescription
            TextViewCompat.setTextAppearance(
                this@apply,
                requireContext().getThemeStyleResId(ColorResources.ATTR_TEXT_APPEARANCE)
            )
            setTextColor(context.getThemeColor(ColorResources.ATTR_TEXT_COLOR))
            // Legacy mode parses the description as HTML, so markup and links in it are rendered.
            text = HtmlCompat.fromHtml(descriptionText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The title is read once here and captured, so every link click reports that same
            // value.
            val titleforview = title
            movementMethod = object : UrlClickMovementMethod() {
                override fun onUrlClicked(url: String) {
                    // Nothing happens on a click if neither the host nor the parent fragment
                    // implements Callback.
                    callback?.onLinkClicked(url, titleforview)
                }
            }

            setBodyText(titleforview)
        }

        return view
    }
}

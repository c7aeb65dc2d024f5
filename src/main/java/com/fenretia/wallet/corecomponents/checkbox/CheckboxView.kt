/*
 * Wraps a single checkbox in a FrameLayout, reads its checked and enabled defaults from XML and
 * tints it from the theme's checkbox style. In the constructor, the styled attributes are applied
 * first, then applyTint resolves the style attribute to a resource and reads the tint and
 * background from it. Checked-change events are re-emitted through the nested
 * OnCheckedChangeListener, which drops the CompoundButton and carries only the new boolean.
 * setTextWithLink puts the text on the checkbox itself, with one clickable range.
 */
package com.fenretia.wallet.corecomponents.checkbox

import app.resources2.AttrIds
import app.resources2.ColorIds
import app.resources2.ColorResources
import databinding.CheckboxViewBinding
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

class CheckboxView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CheckboxViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyStyledAttributes(context, attrs)
        applyTint(context)
    }

    private fun applyStyledAttributes(
        context: Context,
        attributeSet: AttributeSet?,
    ) {
        context.theme.obtainStyledAttributes(attributeSet, AttrIds.colorAttrs, 0, 0).apply {
            try {
                val isChecked = getBoolean(AttrIds.colorAttrsChecked, false)
                val isEnabled = getBoolean(AttrIds.colorAttrsEnabled, true)
                setChecked(isChecked)
                setEnabled(isEnabled)
                filterTouchesWhenObscured = true
            } finally {
                recycle()
            }
        }
    }

    private fun applyTint(context: Context) {
        val typedValue = TypedValue()
        // resolveAttribute turns the theme attribute into the style resource id that the next line
        // reads the layout attributes from.
        context.theme.resolveAttribute(ColorResources.checkboxStyle, typedValue, true)
        val ta = context.theme.obtainStyledAttributes(typedValue.resourceId, AttrIds.layoutAttrs)
        try {
            // When the style supplies no tint, a single-colour list built from the fallback colour
            // is used for every state.
            val tint: ColorStateList? = ta.getColorStateList(AttrIds.layoutAttrsTint)
                ?: ColorStateList.valueOf(ContextCompat.getColor(context, ColorIds.checkbox_tint_fallback))

            binding.checkbox.buttonTintList = tint
            // A style without a background yields a null drawable, which removes the checkbox's
            // default background.
            binding.checkbox.background = ta.getDrawable(AttrIds.layoutAttrsBackground)
        } finally {
            ta.recycle()
        }
    }

    fun isChecked() = binding.checkbox.isChecked

    fun setChecked(isChecked: Boolean) {
        binding.checkbox.isChecked = isChecked
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        binding.checkbox.isEnabled = isEnabled
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        // A lambda is installed even for a null listener, and notifyCheckedChanged then does
        // nothing. Events are dropped quietly rather than the platform listener being cleared.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeListener.notifyCheckedChanged(buttonView, isChecked)
        }
    }

    private fun OnCheckedChangeListener?.notifyCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        this?.onCheckedChanged(isChecked)
    }

    /**
     * Shows text next to the box with only the link part clickable; a tap on it runs onLinkClick.
     * A link that does not occur in text leaves the whole text plain.
     */
    fun setTextWithLink(text: String, link: String, onLinkClick: () -> Unit) {
        val spannable = SpannableString(text)
        // indexOf finds only the first occurrence. For the text "Accept terms" and the link
        // "terms", start is 7 and the span covers 7 until 12. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        val start = text.indexOf(link)
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick()
            }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.checkbox.text = spannable
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        binding.checkbox.movementMethod = LinkMovementMethod.getInstance()
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}

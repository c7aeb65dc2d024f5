/*
 * Wraps one inflated text view and exposes setters for its text, style, gravity, color and
 * truncation, and lets substrings of the text act as clickable parts. At construction,
 * applyAttributes reads the XML attributes and passes each one through the same public setters
 * that callers use. Clickable substrings are kept in a map, so setEnabled, which recolors the
 * whole text, can run updateClickableParts again and reapply the parts to the current text. Only
 * setTextWithClickableParts replaces that map; the plain setText overloads change the text but
 * keep the old map.
 */
package com.fenretia.wallet.gui.components.freeatoms

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import databinding.LinksLabelBinding as ViewLinksLabelBinding
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper.ClickablePartAction as OnPartClickedListener
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.getColorFromAttribute

/**
 * A label whose text can contain clickable parts.
 */

@Version(
        version = "1",
        date = "8 Jun 2021"
)
/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Android's layout
 * inflater and code callers need.
 */
class LinksLabelView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? =
                null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout. It is
     * declared before init so the binding already exists when applyAttributes calls the setters.
     */
    private val binding = DataBindingUtil.inflate<ViewLinksLabelBinding>(
            LayoutInflater.from(context),
            R.layout.view_links_label,
            this, true
    )

    /**
     * Maps each clickable substring to its click action, as given to the last
     * setTextWithClickableParts call. It stays null until then, and while it is null
     * updateClickableParts styles nothing.
     */
    private var clickableParts: Map<String, OnPartClickedListener>? = null

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // With zero for both default-style arguments, only the XML attributes and the theme are
        // read, not the constructor's defStyleAttr.
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LinksLabelView,
                0,
                0
        )

        try {
            // The text is set only when the attribute is present; otherwise the text view keeps
            // whatever text it already has.
            typedArray.getString(R.styleable.LinksLabelView_linksLabelViewText)?.let { text ->
                setText(text)
            }
            // Defaults when an attribute is absent: Typeface.NORMAL style, enabled,
            // TextAppearance_Text2 and Gravity.START.
            setFontStyle(typedArray.getInt(R.styleable.LinksLabelView_android_textStyle, Typeface.NORMAL))
            setEnabled(typedArray.getBoolean(R.styleable.LinksLabelView_linksLabelViewIsEnabled, true))
            setTextAppearance(typedArray.getResourceId(
                    R.styleable.LinksLabelView_android_textAppearance, R.style.TextAppearance_Text2))
            setGravity(typedArray.getInt(R.styleable.LinksLabelView_android_gravity, Gravity.START))
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters above throws.
            typedArray.recycle()
        }
    }

    private fun updateClickableParts() {
        // A fresh helper is made on each call, so parts registered by earlier calls don't pile up.
        // Each map key is the substring to style and each value is its click action.
        val clickablePartsAndroidHelper = ClickablePartsAndroidHelper()

        clickableParts?.forEach { entry ->
            clickablePartsAndroidHelper.addPart(
                    entry.key,
                    R.color.action_secondary_normal,
                    false,
                    entry.value
            )
        }

        // into is called only when a map has been set; with null, the helper is dropped unused and
        // the text stays plain.
        clickableParts?.let {
            clickablePartsAndroidHelper.into(binding.tvText)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled text uses label_primary_on_base and disabled text uses
        // label_tertiary_on_surface, after which the clickable parts are reapplied to the current
        // text.
        val color = ContextCompat.getColor(
                context,
                if (enabled) R.color.label_primary_on_base else R.color.label_tertiary_on_surface
        )
        binding.tvText.setTextColor(color)
        updateClickableParts()
    }

    fun setFontStyle(style: Int) {
        // Keeps the current typeface and changes only its style, for example to Typeface.BOLD.
        binding.tvText.setTypeface(binding.tvText.typeface, style)
    }

    fun setText(text: CharSequence?) {
        binding.tvText.text = text
    }

    fun setTextWithClickablePart(
            text: String,
            clickableText: String,
            onLinkClickedListener: OnPartClickedListener
    ) {
        setTextWithClickableParts(
                text = text,
                clickableParts = mapOf(clickableText to onLinkClickedListener)
        )
    }

    fun setTextWithClickableParts(
            text: CharSequence,
            clickableParts: Map<String, OnPartClickedListener>,
            @ColorRes color: Int = R.color.label_primary_on_base
    ) {
        // The text is set before the parts are applied because the helper is applied to the text
        // view's current content. color is a color resource and defaults to label_primary_on_base.
        binding.tvText.text = text
        binding.tvText.setTextColor(ContextCompat.getColor(context, color))
        this.clickableParts = clickableParts
        updateClickableParts()
    }

    fun truncateText(lines: Int) {
        with(binding.tvText) {
            ellipsize = TextUtils.TruncateAt.END
            // setLines fixes the view at exactly that many lines, and text beyond the last line is
            // cut with an ellipsis at the end.
            setLines(lines)
        }
    }

    fun setText(@StringRes text: Int) {
        binding.tvText.setText(text)
    }

    fun getText(): CharSequence = binding.tvText.text

    fun setGravity(@GravityInt gravity: Int) {
        binding.tvText.gravity = gravity
    }

    fun setTextAppearance(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(binding.tvText, style)
    }

    fun setTextColor(@AttrRes color: Int) {
        // Takes a theme attribute, not a color resource; getColorFromAttribute resolves it to a
        // color resource, which is then turned into a color value.
        binding.tvText.setTextColor(ContextCompat.getColor(context, context.getColorFromAttribute(color)))
    }
}

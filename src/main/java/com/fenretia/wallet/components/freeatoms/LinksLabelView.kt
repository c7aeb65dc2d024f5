/*
 * Wraps a single bound text view and turns chosen substrings of its text into clickable parts
 * drawn in a shared link color. Attributes are read once in init and forwarded to the public
 * setters. setTextWithLinks stores the substring-to-listener map, and updateClickableSpans builds
 * a fresh ClickableTextBuilder from that map and applies it to the text view. setEnabled recolors
 * the text from the theme and then calls updateClickableSpans again. The stored map is kept until
 * the next setTextWithLinks call, even after setText replaces the text.
 */
package com.fenretia.wallet.components.freeatoms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import databinding.LinksLabelBinding
import res.LayoutIds
import res.StyleAndColorIds
import res.StyleableIds
import res.TextAppearanceIds
import util.ClickableTextBuilder
import util.ThemeUtils

/**
 * A label that supports pressable text chunks. Apply custom onClickListeners to
 * parts of a text with [setLinkText]
 */

class LinksLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be created before init runs, because applyAttributes calls setText and assigns
     * isEnabled, and both reach binding.
     */
    private val binding = DataBindingUtil.inflate<LinksLabelBinding>(
        LayoutInflater.from(context),
        LayoutIds.view_links_label,
        this,
        true
    )

    //store map of clickable parts internally so that their spans can be reapplied
    //when the enabled state changes
    private var clickableParts: Map<String, ClickableTextBuilder.OnLinkClickListener>? = null

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.LinksLabelView, 0, 0
        )
        try {
            val text = ta.getString(StyleableIds.LinksLabelView_text)
            text?.let { setText(it) }

            // The integer is passed as a style to setTypeface, so Typeface.NORMAL (the default)
            // keeps the current family without bold or italic.
            val fontStyle = ta.getInt(StyleableIds.LinksLabelView_fontStyle, Typeface.NORMAL)
            setFontStyle(fontStyle)

            val enabled = ta.getBoolean(StyleableIds.LinksLabelView_enabled, true)
            // Goes through the overridden setEnabled, which sets the enabled or disabled color
            // from the theme; clickableParts is still null at this point, so no spans are built.
            isEnabled = enabled

            val textAppearance = ta.getResourceId(
                StyleableIds.LinksLabelView_textAppearance,
                TextAppearanceIds.defaultAppearance
            )
            // Applied after isEnabled, so a color in this text appearance can replace the enabled
            // or disabled color set just above.
            setTextAppearance(textAppearance)

            // Read last among the color sources, so an explicit textColor attribute wins over both
            // the enabled color and the text appearance.
            val textColor = ta.getColorStateList(StyleableIds.LinksLabelView_textColor)
            textColor?.let { setTextColor(it) }

            setGravity(ta.getInt(StyleableIds.LinksLabelView_gravity, Gravity.START))
        } finally {
            ta.recycle()
        }
    }

    /**
     *  Set text which will contain clickable items
     *  @param text Entire text that will be displayed
     *  @param clickableParts Map which associates every text that shall be clickable with
     *  a specific click listener
     */
    fun setTextWithLinks(
        text: CharSequence,
        clickableParts: Map<String, ClickableTextBuilder.OnLinkClickListener>,
        @ColorInt textColor: Int = ThemeUtils.getColorFromAttr(context, StyleAndColorIds.textColorEnabled)
    ) {
        // The textColor default is resolved from the theme on each call, so omitting it gives the
        // enabled color even while the view is disabled.
        binding.tvText.text = text
        binding.tvText.setTextColor(textColor)
        // Kept so setEnabled can rebuild the spans; the qualified this tells the property apart
        // from the parameter with the same name.
        this@LinksLabelView.clickableParts = clickableParts
        updateClickableSpans()
    }

    private fun updateClickableSpans() {
        // A new builder on every call gets one clickable part per map entry; when the map is null
        // nothing is added and nothing is applied.
        val builder = ClickableTextBuilder()
        clickableParts?.forEach { (stringToClick, onLinkClickListener) ->
            builder.addClickablePart(
                stringToClick,
                StyleAndColorIds.clickableTextColor,
                onClick = onLinkClickListener
            )
        }
        // Spans are applied only once a map has been set, and to whatever text the view holds at
        // that moment.
        clickableParts?.let {
            binding.tvText.let {
                builder.applyTo(it)
            }
        }
    }

    fun setLinkText(
        text: String, clickableText: String, onLinkClickedListener: ClickableTextBuilder.OnLinkClickListener
    ) {
        // Covers the case of a single clickable substring and always uses the default enabled text
        // color.
        setTextWithLinks(
            text, mapOf(clickableText to onLinkClickedListener)
        )
    }

    fun setMaxLines(lines: Int) = binding.tvText.run {
        // Ellipsizes at the end; setLines fixes the height to exactly this many lines rather than
        // only capping it.
        ellipsize = TextUtils.TruncateAt.END
        setLines(lines)
    }

    //region Getters
    val text: CharSequence
        get() = binding.tvText.text

    //Override setEnabled to also change text color
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This replaces any color set through setTextColor or setTextWithLinks with the theme
        // color for the new state.
        binding.tvText.setTextColor(
            if (enabled) ThemeUtils.getColorFromAttr(context, StyleAndColorIds.textColorEnabled)
            else ThemeUtils.getColorFromAttr(context, StyleAndColorIds.textColorDisabled)
        )
        updateClickableSpans()
    }

    //region setters
    fun setFontStyle(style: Int) {
        // Passing the current typeface keeps the font family and changes only the style, for
        // example Typeface.BOLD.
        binding.tvText.setTypeface(binding.tvText.typeface, style)
    }

    fun setGravity(@GravityInt gravity: Int) {
        binding.tvText.gravity = gravity
    }

    fun setText(text: CharSequence) {
        binding.tvText.text = text
    }

    fun setText(@StringRes text: Int) {
        binding.tvText.setText(text)
    }

    fun setTextAppearance(@StyleRes textAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.tvText, textAppearance)
    }

    /**
     * Takes a theme attribute rather than a color int and resolves it with ThemeUtils against this
     * view's context.
     */
    fun setTextColor(@AttrRes textColor: Int) {
        binding.tvText.setTextColor(ThemeUtils.getColorFromAttr(context, textColor))
    }

    fun setTextColor(textColor: ColorStateList) {
        binding.tvText.setTextColor(textColor)
    }
}

/*
 * Shows text in a FrameLayout and can make chosen substrings of it tappable links. Construction
 * reads link and enabled colors from the style that the theme's linksLabelStyle resolves to, then
 * applies XML attributes on top. setTextWithParts stores the text's clickable parts, and both it
 * and setEnabled call updateClickableParts, which rebuilds the link spans over the current text
 * through ClickablePartsAndroidHelper. The enabled color is kept in a field so setEnabled can
 * switch between it and the theme's disabled color.
 */
package com.fenretia.wallet.corecomponents.freeatoms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.res.use
import androidx.core.widget.TextViewCompat
import app.resources2.AttrIds
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.ui.util.getThemeColor
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper.ClickablePartAction
import databinding.LinksLabelBinding

class LinksLabelView : FrameLayout {
    /**
     * Inflated in the property initializer, so tvText exists before either constructor body calls
     * setEnabled or setTextColor.
     */
    private val binding = LinksLabelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Parts from the last setTextWithParts call, keyed by the substring to link, and null before
     * that call. setText leaves this map unchanged, so a later setEnabled rebuilds these links
     * over whatever text is shown then.
     */
    private var clickableParts: Map<String, ClickablePartAction>? = null

    private var enabledTextColor: Int = context.getThemeColor(ColorResources.textColor)
    /**
     * Holds a color value, not a resource id: applyThemeColors fills it through getColor, and the
     * helper paints link text with it directly.
     */
    private var linkColor: Int = ColorResources.linkColor

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Order matters: applyThemeColors runs first, so the enabled state and text color from the
        // attributes are applied on top of its enabled color.
        applyThemeColors(context)
        applyAttributes(attrs)
    }

    /**
     * The order of steps decides the final color. setEnabled sets the enabled or disabled color, a
     * text appearance can then set its own color, and an explicit text color is read last and
     * wins.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme
                .obtainStyledAttributes(attrs, AttrIds.androidAttrs, 0, 0)
        typedArray.use {
            typedArray.getString(AttrIds.attrText)?.let { setText(it) }
            setFontStyle(typedArray.getInt(AttrIds.attrFontStyle, Typeface.NORMAL))
            setEnabled(typedArray.getBoolean(AttrIds.attrEnabled, true))
            setTextAppearance(typedArray.getResourceId(AttrIds.attrTextAppearance, LayoutIds.defaultTextAppearance))
            typedArray.getColorStateList(AttrIds.attrTextColor)?.let { setTextColor(it) }
            setGravity(typedArray.getInt(AttrIds.attrGravity, Gravity.START))
        }
    }

    /**
     * A color the resolved style does not define falls back to the default passed to getColor.
     */
    private fun applyThemeColors(context: Context) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(ColorResources.linksLabelStyle, typedValue, true)

        val themedAttributes =
            context.theme
                .obtainStyledAttributes(typedValue.resourceId, AttrIds.sizeAttrs)
        themedAttributes.use {
            linkColor =
                it.getColor(
                    AttrIds.attrLinkColor,
                    ColorResources.linkColor,
                )
            enabledTextColor =
                it.getColor(
                    AttrIds.attrEnabledTextColor,
                    context.getThemeColor(ColorResources.textColor),
                )
            // Starting color; setEnabled and setTextColor in applyAttributes may replace it.
            binding.tvText.setTextColor(enabledTextColor)
        }
    }

    /**
     * Builds a new helper on each call, with one part per map entry, all in linkColor. The helper
     * rebuilds from tvText's text as a plain string, so old spans are replaced rather than
     * stacked. With a null or empty map, nothing is applied.
     */
    private fun updateClickableParts() {
        val stringBuilder = ClickablePartsAndroidHelper()
        clickableParts?.forEach { (key, value) ->
            stringBuilder.addPart(
                text = key,
                colorRes = linkColor,
                isLinkedTextChangeState = false,
                listener = value,
            )
        }
        if (!clickableParts.isNullOrEmpty()) {
            stringBuilder
                .applyToTextView(binding.tvText)
        }
    }

    /**
     * For example, text "Read the terms" with clickableText "terms" makes only "terms" tappable.
     */
    fun setClickableText(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartAction,
    ) {
        setTextWithParts(
            text,
            mapOf(clickableText to onLinkClickedListener),
        )
    }

    /**
     * color is shown only while enabled. enabledTextColor is not changed, so a later setEnabled
     * call replaces this color.
     */
    fun setTextWithParts(
        text: CharSequence,
        clickableParts: Map<String, ClickablePartAction>,
        @ColorInt color: Int = context.getThemeColor(ColorResources.textColor),
    ) {
        binding.tvText.text = text
        binding.tvText.setTextColor(
            if (isEnabled) color else context.getThemeColor(ColorResources.disabledTextColor),
        )
        this.clickableParts = clickableParts
        updateClickableParts()
    }

    fun setEllipsizedLines(lines: Int) {
        with(binding.tvText) {
            ellipsize = TextUtils.TruncateAt.END
            this.setLines(lines)
        }
    }

    fun getText(): CharSequence = binding.tvText.text

    /**
     * The link spans are rebuilt in linkColor whether the view is enabled or disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.tvText.setTextColor(
            if (enabled) {
                enabledTextColor
            } else {
                context.getThemeColor(ColorResources.disabledTextColor)
            },
        )
        updateClickableParts()
    }

    /**
     * typeFace is a Typeface style value such as Typeface.BOLD. The current family is kept and
     * only the style changes.
     */
    fun setFontStyle(typeFace: Int) {
        with(binding.tvText) {
            setTypeface(binding.tvText.typeface, typeFace)
        }
    }

    fun setGravity(
        @GravityInt gravity: Int,
    ) {
        binding.tvText.gravity = gravity
    }

    fun setText(text: CharSequence?) {
        binding.tvText.text = text
    }

    fun setTextAppearance(
        @StyleRes resourceId: Int,
    ) {
        TextViewCompat.setTextAppearance(binding.tvText, resourceId)
    }

    /**
     * color is a theme attribute id that is resolved against the view's theme. The ColorStateList
     * overload takes ready colors.
     */
    fun setTextColor(@AttrRes color: Int) {
        binding.tvText.setTextColor(context.getThemeColor(color))
    }

    fun setText(
        @StringRes resId: Int,
    ) {
        binding.tvText.setText(resId)
    }

    fun setTextColor(colors: ColorStateList) {
        binding.tvText.setTextColor(colors)
    }
}

/**
 * The label's text under the property name screens read and write it by. Text set this way is
 * plain, with no clickable parts.
 */
var LinksLabelView.text: CharSequence
    get() = getText()
    set(value) = setTextWithParts(value, emptyMap())

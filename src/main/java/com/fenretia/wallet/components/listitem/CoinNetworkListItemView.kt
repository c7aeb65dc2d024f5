package com.fenretia.wallet.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenretia.wallet.components.tag.TagView
import app.ui.binding4.CoinRowBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
/**
 * This view is designed for displaying coin or token items in various states.
 * This customizable view displays a title, subtitle, network image, coin image, and an optional tag.
 */
class CoinNetworkListItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must precede init: the setters used by applyAttributes read binding.
     */
    private val binding = CoinRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.coinNetworkListItemAttrs, 0, 0)
        try {
            setTitle(array.getString(StyleableIdHolder.coinNetworkListItemTitle))
            setSubtitle(array.getString(StyleableIdHolder.coinNetworkListItemSubtitle))
            // An absent label gives null, which hides the tag, so an item with no tag attribute
            // shows no tag.
            setTagLabel(array.getString(StyleableIdHolder.coinNetworkListItemTagLabel))

            // -1 marks an absent attribute; the setter is then skipped and the image view keeps
            // its own default.
            val coinImageOrNull = array.getResourceId(StyleableIdHolder.coinNetworkListItemCoinImage, -1)
            if (coinImageOrNull != -1) {
                setCoinImage(coinImageOrNull)
            }

            val networkImageOrNull = array.getResourceId(StyleableIdHolder.coinNetworkListItemNetworkImage, -1)
            if (networkImageOrNull != -1) {
                setNetworkImage(networkImageOrNull)
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Sets custom tag label.
     *
     * @param text tag label resource
     *
     * @see [CoinRowBinding.tag]
     */
    fun setTagLabel(@StringRes text: Int) {
        // Unlike the String overload, this leaves visibility unchanged, so a tag hidden earlier
        // stays hidden.
        binding.tag.setText(text)
    }

    /**
     * Sets custom tag label.
     * If value is null or blank the tag will not be visible.
     *
     * @param text tag String label
     *
     * @see [CoinRowBinding.tag]
     */
    fun setTagLabel(text: String?) {
        binding.tag.setText(text)
        // Blank text such as "  " is still assigned but hides the tag.
        binding.tag.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }

    /**
     * Sets the coin image.
     *
     * @param coinImage resource drawable id
     * @param url String url of the image or null
     *
     * @see [setNetworkImage]
     */
    fun setCoinImage(@DrawableRes coinImage: Int, url: String? = null) {
        // url defaults to null; both values are handed to the image view as they are.
        binding.coinImage.setCoinImage(coinImage, url)
    }

    /**
     * Sets the network image.
     *
     * @param networkImage resource drawable id.
     * @param url String url of the image or null.
     *
     * @see [setCoinImage]
     */
    fun setNetworkImage(@DrawableRes networkImage: Int, url: String? = null) {
        binding.coinImage.setNetworkImage(networkImage, url)
    }

    /**
     * Enables or disables the view.
     *
     * @param enabled enabled state of the view.
     *
     * @see [setEnabled]
     */
    fun setComponentEnabled(enabled: Boolean) {
        with(binding) {
            amountText.setTextColor(
                    getThemeColor(
                            context, if (enabled) ColorResources.primaryTextColor else ColorResources.disabledTextColor
                    )
            )
            nameText.setTextColor(
                    getThemeColor(
                            context, if (enabled) ColorResources.secondaryTextColor else ColorResources.disabledTextColor
                    )
            )
            coinImage.setComponentEnabled(enabled)
            // The tag is always given STATUS_NEUTRAL here, whatever status it had before.
            tag.setComponentEnabled(enabled, TagView.Status.STATUS_NEUTRAL)
        }
        // All three flags follow enabled, so a disabled item takes neither clicks nor focus.
        isClickable = enabled
        isFocusable = enabled
        isEnabled = enabled
    }

    /**
     * Set subtitle text
     *
     * @param subtitle addition information about item
     */
    fun setSubtitle(subtitle: String?) {
        binding.nameText.text = subtitle
    }

    /**
     * Set subtitle text resource
     *
     * @param subtitle addition information about item
     */
    fun setSubtitle(@StringRes subtitle: Int) {
        binding.nameText.setText(subtitle)
    }

    /**
     * Set title text
     *
     * @param title set title that should shortly describe component
     */
    fun setTitle(title: String?) {
        binding.amountText.text = title
    }

    /**
     * Set title text resource
     *
     * @param title set title that should shortly describe component
     */
    fun setTitle(@StringRes title: Int) {
        binding.amountText.setText(title)
    }

    companion object
}

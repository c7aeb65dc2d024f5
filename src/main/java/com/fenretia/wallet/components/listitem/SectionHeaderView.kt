/*
 * Builds a section header with a title, an optional subtitle and one trailing control: an icon, a
 * text button or an image button. Each state method shows at most one of these controls and hides
 * the other two. State methods 1 to 4 also reset the title to START gravity, while alignCenter
 * hides every control. Call order therefore matters, because alignCenter after a state hides its
 * control, and a state after alignCenter undoes the centring. The constructor reads the
 * attributes, applies the alignment first and then the state.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ids.ArrowDrawables
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.binding4.ButtonImageBinding
import app.ui.style.ButtonStyle
import app.ui.util.click
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * binding must be declared before init, which uses it through applyAttributes.
     */
    private val binding: ButtonImageBinding = ButtonImageBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val array: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.SectionHeaderView,
            0,
            0
        )
        try {
            setTitle(array.getString(StyleableIdHolder.SectionHeaderView_title))
            setSubtitle(array.getString(StyleableIdHolder.SectionHeaderView_subtitle))
            // A missing attribute passes 0 to setIconResource.
            setButtonIcon(array.getResourceId(StyleableIdHolder.SectionHeaderView_buttonIcon, 0))

            // When the attribute is present, the text goes to both the text button and the image
            // button.
            array.getString(StyleableIdHolder.SectionHeaderView_buttonText)?.let {
                setButtonText(it)
            }
            // 0 = start, 1 = center; other values leave the gravity unchanged
            val align = array.getInt(StyleableIdHolder.SectionHeaderView_titleAlignment, 0)
            // Because the state step runs after this, titleAlignment=1 with state=2 ends with
            // START gravity and a visible icon. Only state 0 keeps the title centred.
            when (align) {
                0 -> alignStart()
                1 -> alignCenter()
            }
            // Initial header state; unknown values leave the views as inflated
            val showButton = array.getInt(StyleableIdHolder.SectionHeaderView_state, 0)
            when (showButton) {
                0 -> hideAll()
                1 -> showSecondaryIcon()
                2 -> showPrimaryIcon()
                // State 3 needs buttonText. Without it no state method runs, so the controls are
                // left as the alignment step set them.
                3 -> array.getString(StyleableIdHolder.SectionHeaderView_buttonText)?.let {
                    setWithButtonState(it)
                }
                4 -> showButtonWithImage()
            }
        } finally {
            array.recycle()
        }
    }

    /**
     * Unlike subtitle, the title keeps its visibility when the text is null or blank.
     */
    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setSubtitle(subtitle: String?) {
        binding.subtitle.run {
            setText(subtitle)
            visibility = if (subtitle.isNullOrBlank()) GONE else VISIBLE
        }
    }

    /**
     * This overload always shows the subtitle, even if the resource string is empty.
     */
    fun setSubtitle(@StringRes stringResId: Int) {
        binding.subtitle.run {
            setText(stringResId)
            visibility = VISIBLE
        }
    }

    fun setTitle(@StringRes stringResId: Int) {
        binding.title.setText(stringResId)
    }

    private fun setIcon(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
    }

    /**
     * Each listener is attached to a different child, and a child hidden with GONE gets no
     * touches, so only the control shown by the current state can be clicked.
     */
    fun setIconClickListener(listener: View.OnClickListener) {
        binding.icon.click(listener)
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        binding.button.click(listener)
    }

    fun setButtonWithImageClickListener(listener: View.OnClickListener) {
        binding.imageButton.click(listener)
    }

    fun setButtonIcon(@DrawableRes iconResId: Int) {
        binding.imageButton.setIconResource(iconResId)
    }

    /**
     * Both buttons get the same text, so it matches whichever one the state shows.
     */
    fun setButtonText(title: String) {
        binding.button.setButtonTitle(title)
        binding.imageButton.setText(title)
    }

    fun alignStart() {
        binding.title.gravity = Gravity.START
    }

    fun alignCenter() {
        binding.title.gravity = Gravity.CENTER
        hideAll()
    }

    /**
     * Unlike setWithButtonState, this leaves the title gravity and the button type unchanged.
     */
    fun showActionButton() {
        binding.icon.visibility = GONE
        binding.button.visibility = VISIBLE
        binding.imageButton.visibility = GONE
    }

    fun hideAll() {
        binding.icon.visibility = GONE
        binding.button.visibility = GONE
        binding.imageButton.visibility = GONE
    }

    fun showButtonWithImage() {
        alignStart()
        binding.icon.visibility = GONE
        binding.button.visibility = GONE
        binding.imageButton.visibility = VISIBLE
    }

    /**
     * The themed icon is tinted before it is shown, so any earlier setIcon is replaced.
     */
    fun showPrimaryIcon() {
        alignStart()
        setIcon(getThemeResourceId(context, ArrowDrawables.headerIcon))
        binding.icon.setColorFilter(getThemeColor(context, ColorResources.iconTint))
        binding.icon.visibility = VISIBLE
        binding.button.visibility = GONE
        binding.imageButton.visibility = GONE
    }

    fun showSecondaryIcon() {
        alignStart()
        setIcon(getThemeResourceId(context, ColorResources.secondaryIcon))
        binding.icon.setColorFilter(getThemeColor(context, ColorResources.iconTint))
        binding.icon.visibility = VISIBLE
        binding.button.visibility = GONE
        binding.imageButton.visibility = GONE
    }

    /**
     * The button is set to the TEXT style before its text is set and it is shown.
     */
    fun setWithButtonState(text: String) {
        alignStart()
        binding.button.setButtonType(ButtonStyle.TEXT)
        setButtonText(text)
        binding.icon.visibility = GONE
        binding.button.visibility = VISIBLE
        binding.imageButton.visibility = GONE
    }

    companion object
}

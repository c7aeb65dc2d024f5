/*
 * A button wrapper that holds a themed MaterialButton and a small centred progress bar, adding a
 * loading state and style switching on top. The constructor reads type, enabled, loading and title
 * from XML, then builds the inner button through setButtonType. The fields title, enabledState and
 * loading keep the requested values so the inner button can be rebuilt or restored from them.
 * Loading hides the title and disables the inner button without losing the enabled flag, and the
 * progress bar is tinted with a colour taken from the current button style.
 */
package com.fenretia.wallet.corecomponents.button

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.button.MaterialButton
import app.ui.style.ButtonStyle
import app.resources2.AttrIds
import app.resources2.ColorResources
import app.ui.util.ViewClickHelper
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var title: String? = null
    private var button: MaterialButton? = null
    private var progressBar: ProgressBar? = null
    private var enabledState = true
    private var loading = false
    private lateinit var buttonType: ButtonStyle

    init {
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            com.solvibex.skrillpayments.R.styleable.Button,
            defStyleAttr, defStyleAttr
        )
        attributeArray.apply {
            try {
                // The attribute value is used as a ButtonStyle ordinal, so it must lie within the
                // enum's range. When the attribute is absent it is 0, the first constant.
                val currentType = ButtonStyle.values()[getInt(com.solvibex.skrillpayments.R.styleable.Button_buttonType, 0)]
                enabledState = getBoolean(com.solvibex.skrillpayments.R.styleable.Button_isButtonEnabled, true)
                loading = getBoolean(com.solvibex.skrillpayments.R.styleable.Button_isLoading, false)
                title = getString(com.solvibex.skrillpayments.R.styleable.Button_buttonTitle)
                // Must run before getProgressBar, because createTintFilter reads buttonType, which
                // is lateinit.
                setButtonType(currentType)
                filterTouchesWhenObscured = true
                // loader for isLoading state
                progressBar = getProgressBar()
                // Runs before addView, so the bar's visibility and the button's text already match
                // the loading flag when the bar is added.
                setIsLoading(loading)
                addView(progressBar, LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                })
            } finally {
                recycle()
            }
        }
    }

    /**
     * Delegates to the inner button and returns false when there is none.
     */
    override fun performClick(): Boolean = button?.performClick() ?: false

    fun setButtonTitle(title: String) {
        button?.text = title
        this.title = title
    }

    fun setFormattedTitle(@StringRes resId: Int, vararg formatArgs: Any){
        val titleText = resources.getString(resId, *formatArgs)
        button?.text = titleText
        this.title = titleText
    }

    fun setTextRes(@StringRes resId: Int) = setButtonTitle(resources.getString(resId))

    /**
     * Reads the inner button, so it is empty while loading even though the title field still holds
     * the text.
     */
    val buttonTitle: CharSequence
        get() = button?.text ?: ""

    fun setButtonType(type: ButtonStyle) {
        buttonType = type
        if (button != null) {
            // The inner button is always added at index 0, so this removes the old one and leaves
            // the progress bar in place.
            removeViewAt(0)
        }
        val buttonStyle = getButtonStyle(type)
        button = MaterialButton(
            context, null,
            buttonStyle
        ).apply {
            // Rebuilt from the stored title and enabledState so that switching style keeps them.
            text = this@Button.title
            isEnabled = enabledState
            insetBottom = 0
            insetTop = 0
        }
        addView(button, 0, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // Null during construction, when the bar does not exist yet; getProgressBar applies the
        // tint itself in that case.
        progressBar?.indeterminateDrawable?.colorFilter = createTintFilter()
    }

    private fun getProgressBar(): ProgressBar {
        val progressBarLocal = ProgressBar(
            context,
            null,
            android.R.attr.progressBarStyleSmall
        ).apply {
            indeterminateDrawable?.colorFilter = createTintFilter()
            alpha = 0.38f
        }
        return progressBarLocal
    }

    private fun createTintFilter(): ColorFilter? {
        // The tint is the style's tint attribute, falling back to the theme's fallback colour when
        // the style does not set it.
        val buttonStyleResId: Int = getThemeStyleResId(context, getButtonStyle(buttonType))
        val defaultColor: Int = getThemeColor(context, ColorResources.fallbackColor)
        val colorInt: Int = resolveColor(
            context, buttonStyleResId,
            ColorResources.tintColor, defaultColor
        )
        // SRC_ATOP paints the colour only over the drawable's opaque pixels, so its shape is kept.
        val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            colorInt,
            BlendModeCompat.SRC_ATOP
        )
        return colorFilter
    }

    private fun resolveColor(context: Context, styleRes: Int, attrRes: Int, defaultColor: Int): Int {
        val a = context.obtainStyledAttributes(
            styleRes,
            IntArray(1) { attrRes }
        )
        val result = a.getColor(0, defaultColor)
        a.recycle()
        return result
    }

    private fun getButtonStyle(style: ButtonStyle): Int = when (style) {
        ButtonStyle.PRIMARY -> ColorResources.primaryButtonStyle
        ButtonStyle.SECONDARY -> ColorResources.secondaryButtonStyle
        ButtonStyle.TEXT -> ColorResources.textButtonStyle
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button?.also {
            // Example: enabling while loading leaves the inner button disabled, but enabledState
            // records true, so leaving the loading state re-enables it.
            it.isEnabled = enabled && !loading
        }
        enabledState = enabled
    }

    fun setIsEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        button?.also { it.isEnabled = isEnabled && !loading }
        enabledState = isEnabled
    }

    fun setIsLoading(isLoading: Boolean) {
        loading = isLoading
        progressBar?.let {
            val visibility = if (isLoading) VISIBLE else INVISIBLE
            it.visibility = visibility
        }
        button?.let {
            // The text is cleared while loading, and the stored title brings it back afterwards.
            it.text = if (isLoading) "" else title
        }

       if (isLoading) {
           button?.let { it.isEnabled = false }
       } else {
           // Reapplies the remembered enabled flag now that loading is false.
           setIsEnabled(enabledState)
       }
    }

    /**
     * Marks the button as wrong (a country picker left empty, for example): the message shows as
     * the inner button's error.
     */
    fun showError(@StringRes errorResId: Int) {
        button?.error = context.getString(errorResId)
    }

    fun setOnButtonClickedListener(listener: (View) -> Unit) {
        button?.apply {
            c_2.C(this) { listener(it) }
        }
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Nothing is set for a null listener or when there is no inner button.
        button?.also { btn ->
            listener?.also {
                ViewClickHelper.setClickListener(btn, it)
            }
        }
    }

    companion object
}

/*
 * Wraps a MaterialButton in a FrameLayout and lays a small centred ProgressBar over it to show a
 * loading state. The init block reads type, enabled, loading and text from XML. It builds the
 * inner button through setButtonType, then creates the progress bar and adds it on top. The fields
 * enabled and title keep the wanted state apart from the inner button, so setButtonType can
 * rebuild the button and setIsLoading can blank the text and disable it, then restore both. The
 * inner button is always kept at child index 0.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.button.MaterialButton
import com.fenretia.wallet.components.util.ColorUtils as ThemeUtils
import app.ui.util.ViewClickHelper as ViewClickBinder
import qe.R
import com.fenretia.wallet.components.button.ButtonType

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        private const val DISABLED_OPACITY = 0.38f
        /**
         * Used as both the width and the height of the progress bar's LayoutParams, where -2
         * equals LayoutParams.WRAP_CONTENT.
         */
        private const val INDETERMINATE_DRAWABLE_SIZE = -2
    }

    private var button: MaterialButton? = null

    private var enabled = true
    private var buttonType: ButtonType? = null
    private var loading = false
    private var title: String? = null

    private var progressBar: ProgressBar? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, defStyleAttr).apply {
            try {
                // The integer attribute is used as an index into ButtonType.values(), and index 0
                // is used when the attribute is absent.
                buttonType = ButtonType.values()[getInt(R.styleable.Button_type, 0)]
                enabled = getBoolean(R.styleable.Button_android_enabled, true)
                loading = getBoolean(R.styleable.Button_loading, false)
                title = getString(R.styleable.Button_android_text)
                // title and enabled must be read before this call, because the new inner button
                // copies both values when it is created.
                setButtonType(buttonType ?: ButtonType.TEXT)
                progressBar = getProgressBar()
                setIsLoading(loading)
                // Added after the inner button, so the progress bar is drawn above it.
                addView(progressBar, LayoutParams(INDETERMINATE_DRAWABLE_SIZE, INDETERMINATE_DRAWABLE_SIZE).apply {
                    gravity = Gravity.CENTER
                })
            } finally {
                recycle()
            }
        }
    }

    private fun buildBlendFilter(): ColorFilter? =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ThemeUtils.getColorFromAttr(context, R.attr.colorTransparent), BlendModeCompat.SRC_ATOP)

    private fun getStyleRes(buttonType: ButtonType) = when (buttonType) {
        ButtonType.TEXT -> R.attr.buttonTextStyle
        ButtonType.PRIMARY -> R.attr.buttonPrimaryStyle
        ButtonType.SECONDARY -> R.attr.buttonSecondaryStyle
    }

    override fun performClick() = button?.performClick() ?: false

    /**
     * Listeners set earlier through setOnButtonClickedListener or setOnClickListener belong to the
     * replaced button and are not copied to the new one, so set them again after changing the
     * type.
     */
    fun setButtonType(type: ButtonType) {
        button?.let {
            // The inner button is always inserted at index 0, so this removes the old button and
            // leaves the progress bar in place.
            removeViewAt(0)
        }
        getStyleRes(type).let {
            MaterialButton(context, null, it).apply {
                text = title
                isEnabled = enabled
                insetBottom = 0
                insetTop = 0
                button = this
            }
        }.also {
            addView(it, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button?.isEnabled = enabled
        // Stored so that setIsLoading(false) can restore it after loading has forced the inner
        // button off.
        this.enabled = enabled
    }

    fun setIsEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun setIsLoading(isLoading: Boolean) {
        loading = isLoading
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        button?.apply {
            text = if (isLoading) "" else title
        }
        // Loading disables the inner button without changing the stored flag. For example, with
        // enabled = true, setting loading to true disables the button, and setting it back to
        // false re-enables it through setEnabled.
        if (isLoading) button?.isEnabled = false
        else setIsEnabled(enabled)
    }

    fun setOnButtonClickedListener(onAction: (v: View) -> Unit) {
        button?.setOnClickListener {
            onAction.invoke(it)
        }
    }

    /**
     * Forwards the listener to the inner button; a null listener is ignored.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        l?.let { listener ->
            button?.let { ViewClickBinder.bindClickListener(it, listener) }
        }
    }

    private fun getProgressBar(): ProgressBar {
        return ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply {
            indeterminateDrawable?.apply {
                colorFilter = buildBlendFilter()
            }
            alpha = DISABLED_OPACITY
        }
    }

    fun setButtonTitle(title: String) {
        button?.apply {
            text = title
        }
        // Stored so the text can come back after a loading state has cleared it.
        this.title = title
    }

    fun setFormattedButtonTitle(@StringRes title: Int, vararg formatArgs: Any?) {
        val text = resources.getString(title, *formatArgs)
        button?.text = text
        this.title = text
    }

    fun getButtonTitle(): CharSequence {
        // Reads the text from the inner button, so while loading this returns an empty string
        // rather than the stored title.
        return button?.text ?: ""
    }
}

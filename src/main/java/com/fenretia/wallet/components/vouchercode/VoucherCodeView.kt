/*
 * A clickable row with an icon, a link text and a hidden copied text that plays copy feedback on
 * each click. The caller's click listener is wrapped so that it runs first. Then showCopiedState
 * swaps the icon and link for the copied text, and its end action starts showIdleState, which
 * swaps them back after a delay and only then makes the view clickable again.
 */
package com.fenretia.wallet.components.vouchercode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.IconTwoTextBinding
import app.res.ids.DrawableIds
import app.res.ids.StyleableIdHolder

class VoucherCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's children directly to this view.
     */
    private val binding =
        IconTwoTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(DrawableIds.background)

        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.voucherCodeViewAttrs,
            0,
            0
        ).apply {
            try {
                // A missing attribute yields null, and passing null clears the copied text.
                setCopiedStateText(getString(StyleableIdHolder.copiedStateTextIndex))
            } finally {
                recycle()
            }
        }
    }

    fun setCopiedStateText(text: CharSequence?) {
        binding.tvCopied.text = text
    }

    fun setCopiedStateText(@StringRes resId: Int) {
        binding.tvCopied.setText(resId)
    }

    val linkText: String
        get() = binding.tvLink.text.toString()

    fun setLinkText(link: CharSequence?) {
        binding.tvLink.text = link
    }

    private fun View.fadeOut(
        startDelay: Long = 0
    ): ViewPropertyAnimator =
        animate()
            .setStartDelay(startDelay)
            .setDuration(500)
            .alpha(0f)

    private fun View.fadeIn(
        startDelay: Long = 0
    ): ViewPropertyAnimator =
        animate()
            .setStartDelay(startDelay)
            .setDuration(500)
            .alpha(1f)

    private fun showIdleState() {
        binding.ivIcon.fadeIn(startDelay = 1000)
        binding.tvLink.fadeIn(startDelay = 1000)
        // Clicks come back only when this fade ends. That is 500 ms for the copied fade-in, then a
        // 1000 ms delay, then 500 ms here, about 2 s after the click, so repeated taps cannot
        // restart the sequence partway through.
        binding.tvCopied.fadeOut(startDelay = 1000).withEndAction {
            isClickable = true
        }
    }

    private fun showCopiedState() {
        // Blocks further clicks until the copied text has faded out again in showIdleState.
        isClickable = false

        binding.ivIcon.fadeOut()
        binding.tvLink.fadeOut()
        binding.tvCopied.fadeIn().withEndAction {
            showIdleState()
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The wrapper is installed even for a null listener, so clicks still play the animation.
        super.setOnClickListener { view ->
            listener?.onClick(view)
            showCopiedState()
        }
    }

    companion object
}

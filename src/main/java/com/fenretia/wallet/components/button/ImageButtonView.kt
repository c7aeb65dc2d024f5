/*
 * Compound view that inflates image_button_view into itself and presents a text button (btnBase)
 * and an icon (ivIcon) as one control. It fills both from the text and image XML attributes.
 * Enabling or disabling the outer view is passed on to both children.
 */
package com.fenretia.wallet.components.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import qe.R
import xe.ImageButtonBinding

class ImageButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        DataBindingUtil.inflate<ImageButtonBinding>(
            LayoutInflater.from(context),
            R.layout.image_button_view,
            this,
            true
        )

    init {
        readAttributes(context, attributeSet)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ImageButtonView,
            0,
            0
        )

        try {
            a.getString(R.styleable.ImageButtonView_text)?.let { setButtonText(it) }
            // -1 marks a missing image attribute, so in that case no image is set and the icon
            // keeps whatever the layout gives it.
            a.getResourceId(R.styleable.ImageButtonView_image, -1).let {
                if (it != -1) setImageResource(it)
            }
        } finally {
            a.recycle()
        }
    }

    fun setButtonText(@StringRes resId: Int) {
        binding.btnBase.setText(resId)
    }

    fun setButtonText(text: String) {
        binding.btnBase.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.btnBase.isEnabled = enabled
        binding.ivIcon.isEnabled = enabled
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivIcon.apply {
            setImageResource(resId)
            // The tint is applied again on every image change, taken from the imagebutton_tint
            // colour state list, so the icon colour can follow the enabled state set in
            // setEnabled.
            imageTintList = ContextCompat.getColorStateList(context, R.color.imagebutton_tint)
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.apply {
            setImageDrawable(drawable)
            // Uses the same tint as setImageResource, so an icon set either way gets identical
            // colouring.
            imageTintList = ContextCompat.getColorStateList(context, R.color.imagebutton_tint)
        }
    }
}

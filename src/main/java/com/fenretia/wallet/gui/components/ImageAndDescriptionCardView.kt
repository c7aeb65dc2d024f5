/*
 * Card that shows an image, a title and a subtitle, inflated through data binding and filled from
 * CardWithImageAndDescriptionTemplateView attributes. The binding fields give the setters direct
 * access to the child views. A click listener is set on this view and also handed, together with
 * cvHolder, to c.w.
 */
package com.fenretia.wallet.gui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.appdynamics.eumagent.runtime.c
import com.wallet.paysafe.gui.components.R
import com.wallet.paysafe.gui.components.databinding.CardViewWithImageAndDescriptionBinding

class ImageAndDescriptionCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardViewWithImageAndDescriptionBinding

    init {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.card_view_with_image_and_description,
                this,
                true
        )
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CardWithImageAndDescriptionTemplateView,
                0,
                0
        )
        try {
            // 0 means the icon attribute is absent, which clears the image instead of keeping the
            // layout's drawable.
            setImageIcon(array.getResourceId(R.styleable.CardWithImageAndDescriptionTemplateView_icon, 0))
            // The title and subtitle are set only when present, so otherwise the layout's own text
            // remains.
            array.getString(R.styleable.CardWithImageAndDescriptionTemplateView_text)?.let { setTitle(it) }
            array.getString(R.styleable.CardWithImageAndDescriptionTemplateView_description)?.let { setSubtitle(it) }

        } finally {
            array.recycle()
        }
    }

    fun setImageIcon(@DrawableRes imageId: Int) {
        // 0 is never a valid resource id, so it is used to mean no image.
        if (imageId != 0) binding.ivCardImage.setImageResource(imageId)
        else binding.ivCardImage.setImageDrawable(null)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        c.w(
               binding.cvHolder,
               listener
        )
    }

    fun setSubtitle(subtitle: String) {
        binding.tvCardSubtitle.text = subtitle
    }

    fun setTitle(title: String) {
        binding.tvCardTitle.text = title
    }

}

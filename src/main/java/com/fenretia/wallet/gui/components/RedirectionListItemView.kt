/*
 * List row with a leading icon, a title, a description and a trailing action icon, inflated
 * through data binding and filled from RedirectionListItem attributes at construction. Both icon
 * setters treat id 0 as no image and clear their view. Text setters accept null, which clears the
 * field.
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
import com.fenretia.wallet.gui.components.databinding.ViewRedirectionalListItemBinding

class RedirectionListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRedirectionalListItemBinding

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_redirectional_list_item,
                this,
                true
        )
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RedirectionListItem,
                0,
                0
        )
        try {
            // Missing icon attributes give 0 and clear the corresponding image. The action icon on
            // the last step is handled the same way.
            setImageIcon(array.getResourceId(R.styleable.RedirectionListItem_icon, 0))
            // An absent title or description leaves the layout's text untouched.
            array.getString(R.styleable.RedirectionListItem_title)?.let { setTitle(it) }
            array.getString(R.styleable.RedirectionListItem_description)?.let { setDescription(it) }
            setActionImageIcon(array.getResourceId(R.styleable.RedirectionListItem_actionIcon, 0))

        } finally {
            array.recycle()
        }
    }

    fun setActionImageIcon(@DrawableRes imageId: Int) {
        if (imageId != 0) binding.ivAction.setImageResource(imageId)
        else binding.ivAction.setImageDrawable(null)
    }

    fun setDescription(text: String?) {
        binding.tvDescription.text = text
    }

    fun setImageIcon(@DrawableRes imageId: Int) {
        if (imageId != 0) binding.ivIcon.setImageResource(imageId)
        else binding.ivIcon.setImageDrawable(null)
    }

    fun setOnActionClickListener(clickListener: OnClickListener) {
        // Passes this whole row, not ivAction, to c.w together with the listener.
        c.w(
                this,
                clickListener
        )
    }

    fun setTitle(text: String?) {
        binding.tvTitle.text = text
    }

}

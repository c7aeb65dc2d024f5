/*
 * Displays a message in a clickable box that has two styles: a one-line edit style with an edit
 * icon, and an expanded preview style. The layout is inflated into the view itself. Init then
 * styles the box and applies the style and text given in XML, and callers can change either later
 * through the public members.
 */
package com.fenretia.wallet.gui.components.message

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewMessageBoxBinding
import com.fenretia.wallet.gui.utils.Version

@Version(date = "22 Nov 2021", version = "2")
class MessageBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the binding already exists when applyAttributes sets the text;
     * attachToRoot true makes this view the parent of the inflated content.
     */
    private val binding: ViewMessageBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_message_box,
        this,
        true
    )

    var text: CharSequence?
        get() = binding.tvContent.text
        set(value) {
            binding.tvContent.text = value
        }

    init {
        setBackgroundResource(R.drawable.bg_message_box)
        setForeground()
        // Clips the children and the ripple to the background drawable's outline, so they follow
        // its shape.
        clipToOutline = true
        minHeight = dpToPx(40)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MessageBoxView,
            0,
            0
        ).apply {
            try {
                // The type defaults to EDIT (id 0); any id other than 0 or 1 makes valueOf throw
                // NoSuchElementException.
                Type.valueOf(getInt(R.styleable.MessageBoxView_messageBoxType, Type.EDIT.id))
                    .also(::setType)
                // Without android:text, getString returns null, which leaves the content empty.
                text = getString(R.styleable.MessageBoxView_android_text)
            } finally {
                recycle()
            }
        }
    }

    private fun dpToPx(dp: Int): Int {
        // Converts using the screen density and truncates, e.g. 40dp at density 2.625 gives 105px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun setForeground() {
        val value = TypedValue()
        // With resolveRefs true, the attribute is followed to its final resource, so resourceId is
        // a drawable id.
        context.theme.resolveAttribute(
            R.attr.selectableItemBackground,
            value,
            true
        )
        foreground = ContextCompat.getDrawable(context, value.resourceId)
    }

    private fun setType(type: Type) {
        when (type) {
            Type.EDIT -> setEditType()
            Type.PREVIEW -> setPreviewType()
        }
    }

    fun setEditType() {
        binding.tvContent.apply {
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
        }
        binding.ivEdit.visibility = View.VISIBLE
    }

    fun setPreviewType() {
        binding.tvContent.apply {
            ellipsize = null
            // No ellipsis plus Int.MAX_VALUE lets the full text wrap over as many lines as it
            // needs, and GONE below also frees the icon's space.
            maxLines = Int.MAX_VALUE
        }
        binding.ivEdit.visibility = View.GONE
    }

    private enum class Type(val id: Int) {
        EDIT(0), PREVIEW(1);

        companion object {
            fun valueOf(id: Int) = values().first { it.id == id }
        }
    }
}

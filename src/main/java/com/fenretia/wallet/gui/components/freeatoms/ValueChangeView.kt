/*
 * Shows a text value next to an optional arrow icon, colored by whether the change is positive,
 * negative or neutral. At construction, the XML attributes are read once: the label, an arrow
 * visibility flag, a direction id mapped through ValueChangeState.valueOf, and the gravity.
 * setState calls setPositive, setNegative or setNeutral. The positive and negative paths swap the
 * arrow drawable and tint both the icon and the text but leave visibility alone, while the neutral
 * path hides the icon. Because the state is applied after the arrow flag, the final icon
 * visibility depends on both.
 */
package com.fenretia.wallet.gui.components.freeatoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewValueChangeBinding
import com.fenretia.wallet.gui.utils.Version

@Version(
        version = "3",
        date = "10 Jun 2022"
)
class ValueChangeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this ConstraintLayout when inflated, and created before init runs, so
     * applyAttributes can use it.
     */
    private val binding =
            DataBindingUtil.inflate<ViewValueChangeBinding>(
                    LayoutInflater.from(context),
                    R.layout.view_value_change,
                    this, true
            )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ValueChangeView,
                0,
                0
        )
        try {
            val label = typedArray.getString(R.styleable.ValueChangeView_valueChangeText)
            setText(label)
            // A flag of 0 shows the arrow and 1, the default, hides it; any other value leaves
            // visibility as it is.
            when (typedArray.getInt(R.styleable.ValueChangeView_PortfolioArrowState, NO_ARROW)) {
                ARROW -> showArrow()
                NO_ARROW -> hideArrow()
            }

            // This runs after the arrow flag, so the default neutral direction (id 0) hides the
            // icon even when the arrow flag is 0. With direction 1 and arrow 0, the up arrow is
            // shown in the positive color. An id with no matching state makes valueOf throw.
            setState(ValueChangeState.valueOf(typedArray.getInt(
                    R.styleable.ValueChangeView_valueDirection,
                    ValueChangeState.NEUTRAL.id)))

            setGravity(typedArray.getInt(R.styleable.ValueChangeView_android_gravity, Gravity.START))
        } finally {
            typedArray.recycle()
        }
    }

    fun setNegative() {
        setArrowImage(R.drawable.ic_drop_down_template)
        binding.valueChangeIcon.setColorFilter(ContextCompat.getColor(context, R.color.foreground_special_negative))
        binding.valueChangeText.setTextColor(ContextCompat.getColor(context, R.color.foreground_special_negative))
    }

    fun setNeutral() {
        // Only hides the icon; the drawable and tint from an earlier positive or negative state
        // remain, so a later showArrow displays them again.
        binding.valueChangeIcon.visibility = View.GONE
        binding.valueChangeText.setTextColor(ContextCompat.getColor(context, R.color.label_secondary_on_base))
    }

    fun setPositive() {
        // Changes the drawable and tint but not the visibility, so the icon stays hidden after an
        // earlier hideArrow or setNeutral.
        setArrowImage(R.drawable.ic_drop_down_up_template)
        binding.valueChangeIcon.setColorFilter(ContextCompat.getColor(context, R.color.foreground_special_positive))
        binding.valueChangeText.setTextColor(ContextCompat.getColor(context, R.color.foreground_special_positive))
    }

    fun setState(valueChangeState: ValueChangeState) {
        when (valueChangeState) {
            ValueChangeState.NEUTRAL -> setNeutral()
            ValueChangeState.POSITIVE -> setPositive()
            ValueChangeState.NEGATIVE -> setNegative()
        }
    }

    fun setText(text: String?) {
        binding.valueChangeText.text = text
    }

    fun setText(@StringRes text: Int) {
        binding.valueChangeText.setText(text)
    }

    private fun setArrowImage(@DrawableRes arrowImage: Int) {
        binding.valueChangeIcon.setImageResource(arrowImage)
    }

    fun hideArrow() {
        binding.valueChangeIcon.visibility = View.GONE
    }

    fun setGravity(@GravityInt gravity: Int) {
        binding.valueChangeText.gravity = gravity
    }

    fun showArrow() {
        binding.valueChangeIcon.visibility = View.VISIBLE
    }

    enum class ValueChangeState(val id: Int) {
        NEUTRAL(0),
        POSITIVE(1),
        NEGATIVE(2);

        companion object {
            fun valueOf(value: Int): ValueChangeState {
                // Looks up a state by its numeric id, as stored in the XML attribute; first throws
                // NoSuchElementException when no state has that id, for example 3. This overload
                // sits beside the enum's built-in valueOf(String).
                return values().first {
                    it.id == value
                }
            }
        }
    }

    companion object {
        /**
         * Values of the PortfolioArrowState attribute, compared in applyAttributes.
         */
        private const val ARROW = 0
        private const val NO_ARROW = 1
    }
}

/*
 * Shows PIN progress as a row of six holder and placeholder image pairs; the last two pairs are
 * hidden for four-digit PINs. currentIndex counts the filled positions. fillCurrent tints the next
 * placeholder and advances, clearCurrent steps back and empties one, and reset empties them all.
 * setErrorState resets progress, tints every holder with the error color and shows the error text;
 * the next fillCurrent calls setNormalState, which clears both.
 */
package com.fenretia.wallet.gui.components.input.pinentry

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewPinEntryBinding
import com.fenretia.wallet.gui.legacycomponents.login.PinEntriesView
import com.fenretia.wallet.gui.utils.Version
import kotlin.jvm.JvmOverloads

@Version(date = "1 Jul 21", version = "1")
class PinEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), PinEntriesView {

    private val binding: ViewPinEntryBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_pin_entry,
        this, true
    )

    /**
     * The number of filled placeholders, which is also the index of the next one to fill. It
     * starts at 0.
     */
    private var currentIndex = 0

    /**
     * Changed only by setUpForFourDigits and setUpForSixDigits. Outside code can read it but not
     * set it.
     */
    override var pinLength = PIN_LENGTH_6
        private set

    init {
        // This runs before pinHolders and pinPlaceholders below are initialized, because
        // initializers run in source order. For that reason, applyAttributes must reach the views
        // through binding and not through these lists.
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PinEntryView, 0, 0).apply {
            try {
                // The attribute is an id, not a length: 0 maps to six digits and 1 maps to four.
                // Any other value matches neither branch, so pinLength stays 6 and visibility
                // stays as the layout inflates it.
                val pinLength = getInt(R.styleable.PinEntryView_pinEntryLength, PIN_LENGTH_6_ID)
                when (pinLength) {
                    PIN_LENGTH_6_ID -> setUpForSixDigits()
                    PIN_LENGTH_4_ID -> setUpForFourDigits()
                }
                setTitle(getString(R.styleable.PinEntryView_title))
                setErrorText(getString(R.styleable.PinEntryView_errorText))
                // The title is shown unless titleVisible is set to false.
                setTitleVisibility(getBoolean(R.styleable.PinEntryView_titleVisible, true))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Index i in both lists is digit i+1. The hidden fifth and sixth entries stay in the lists.
     */
    private val pinHolders = listOf(
        binding.pinHolder1,
        binding.pinHolder2,
        binding.pinHolder3,
        binding.pinHolder4,
        binding.pinHolder5,
        binding.pinHolder6
    )

    private val pinPlaceholders = listOf(
        binding.pinPlaceholder1,
        binding.pinPlaceholder2,
        binding.pinPlaceholder3,
        binding.pinPlaceholder4,
        binding.pinPlaceholder5,
        binding.pinPlaceholder6
    )

    override fun clearCurrent() {
        // At 0 nothing changes, so a call on an empty row does nothing.
        if (currentIndex > 0) {
            currentIndex--
            pinPlaceholders.getOrNull(currentIndex)?.setEmptyState()
        }
    }

    override fun fillCurrent() {
        // Clears any error tint and error text first, so the first digit typed after an error
        // starts from the normal state.
        setNormalState()
        // Because of getOrNull, a call past the sixth position changes no view, though
        // currentIndex still grows.
        pinPlaceholders.getOrNull(currentIndex)?.setBaseState()
        currentIndex++
    }

    /**
     * Reset pin entry view state.
     */
    override fun reset() {
        // Only the placeholders and the index are reset. Holder tints and the error text stay as
        // they are.
        pinPlaceholders.forEach { it.setEmptyState() }
        currentIndex = 0
    }

    /**
     * Set pin entry view to error state.
     */
    fun setErrorState() {
        reset()
        pinHolders.forEach { it.setErrorState() }
        // Shows whatever text setErrorText last stored.
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * Set pin entry view error text.
     */
    fun setErrorText(errorText: CharSequence?) {
        binding.tvError.text = errorText
    }

    /**
     * Set pin entry view to the default state.
     */
    fun setNormalState() {
        pinHolders.forEach { it.setDefaultState() }
        binding.tvError.visibility = View.GONE
    }

    /**
     * Set pin entry title text.
     */
    fun setTitle(titleText: CharSequence?) {
        binding.tvTitle.text = titleText
    }

    /**
     * Set pin entry title visibility status.
     */
    fun setTitleVisibility(isVisible: Boolean) {
        binding.tvTitle.isVisible = isVisible
    }

    fun setUpForFourDigits() {
        // Hides positions five and six but leaves currentIndex and the placeholder tints
        // unchanged.
        pinLength = PIN_LENGTH_4
        with(binding) {
            pinHolder5.visibility = View.GONE
            pinPlaceholder5.visibility = View.GONE
            pinHolder6.visibility = View.GONE
            pinPlaceholder6.visibility = View.GONE
        }
    }

    fun setUpForSixDigits() {
        pinLength = PIN_LENGTH_6
        with(binding) {
            pinHolder5.visibility = View.VISIBLE
            pinPlaceholder5.visibility = View.VISIBLE
            pinHolder6.visibility = View.VISIBLE
            pinPlaceholder6.visibility = View.VISIBLE
        }
    }

    /**
     * Overloads that take a string resource id instead of a CharSequence.
     */
    fun setErrorText(@StringRes titleTextId: Int) {
        binding.tvError.setText(titleTextId)
    }
    fun setTitle(@StringRes titleTextId: Int) {
        binding.tvTitle.setText(titleTextId)
    }

    companion object {
        private const val PIN_LENGTH_6_ID = 0
        private const val PIN_LENGTH_4_ID = 1
        private const val PIN_LENGTH_6 = 6
        private const val PIN_LENGTH_4 = 4
    }
}

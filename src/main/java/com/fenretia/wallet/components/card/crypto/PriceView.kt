/*
 * Wraps an inflated value-change layout so a card can show a price as title text with a change
 * value beside it. Each method writes straight to one bound child view, and the class keeps no
 * state of its own.
 */
package com.fenretia.wallet.components.card.crypto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ValueChangeBinding
import com.fenretia.wallet.components.freeatoms.ValueChangeView

internal class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ValueChangeBinding.inflate(LayoutInflater.from(context), this)

    fun setPrice(text: CharSequence?) {
        binding.titleText.text = text
    }

    fun setChange(text: String) {
        binding.valueChange.setText(text)
    }

    fun setChangeState(state: ValueChangeView.ValueChangeState) {
        binding.valueChange.setState(state)
    }

    /**
     * Only the arrow is hidden and the change text stays; resetChange shows the arrow again.
     */
    fun clearChange() {
        binding.valueChange.hideArrow()
    }

    fun resetChange() {
        binding.valueChange.showArrow()
    }
}

/*
 * Compound view that inflates the price layout into itself and passes price text, change text,
 * change state and arrow visibility straight to the bound child views; it keeps no state of its
 * own, so the setters can be called in any order.
 */
package com.fenretia.wallet.gui.components.card.crypto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewPriceBinding
import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView
import kotlin.jvm.JvmOverloads

class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this layout while the object is built, so every setter works right after
     * construction.
     */
    private val binding: ViewPriceBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_price, this, true)

    fun setChange(text: String) {
        binding.vcvChange.setText(text)
    }

    fun setChangeState(state: ValueChangeView.ValueChangeState) {
        binding.vcvChange.setState(state)
    }

    fun setPrice(text: CharSequence?) {
        binding.tvPrice.text = text
    }

    fun hideArrow() {
        binding.vcvChange.hideArrow()
    }


    fun showArrow() {
        binding.vcvChange.showArrow()
    }
}

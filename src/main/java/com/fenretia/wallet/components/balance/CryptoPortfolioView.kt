/*
 * A compound row view that inflates its amount-row layout into itself and passes an amount, a
 * change value with its state, and a title on to the child views. The title can come from an XML
 * attribute read at construction time; the other values are set by callers afterwards.
 */
package com.fenretia.wallet.components.balance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.res.ids.StyleableIdHolder
import app.ui.binding4.AmountRowBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.freeatoms.ValueChangeView

class CryptoPortfolioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the row's views become its children. The property
     * initializer runs before the init block, which matters because applyAttributes calls setTitle
     * and setTitle uses the binding.
     */
    private val binding: AmountRowBinding =
        AmountRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableIdHolder.crypto_portfolio_view,
            0,
            0
        )

        // The finally block recycles the TypedArray even if setTitle throws. A missing title
        // attribute gives null, which leaves the label empty.
        try {
            setTitle(typedArray.getString(StyleableIdHolder.crypto_portfolio_view_title))
        } finally {
            typedArray.recycle()
        }
    }

    fun setAmount(text: CharSequence, decimalSeparator: String) {
        binding.amountView.setAmount(text, decimalSeparator)
    }

    fun setChange(text: String?) {
        binding.valueView.setText(text)
    }

    fun setChangeState(state: ValueChangeView.ValueChangeState) {
        binding.valueView.setState(state)
    }

    /**
     * This only calls showArrow on the change view; it does not clear the text set through
     * setChange.
     */
    fun resetChange() {
        binding.valueView.showArrow()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        c_2.C(binding.container, listener)
    }

    fun setTitle(text: CharSequence?) {
        binding.label.text = text
    }

    /**
     * isVisible = false makes the view GONE, so passing true removes the change view from the
     * layout.
     */
    fun setNewUser(newUser: Boolean) {
        binding.valueView.isVisible = !newUser
    }

}

/*
 * Shows an editable decimal amount next to a currency icon and code, with a country title, a
 * label, an error caption and a help icon. A text watcher copies every edit into amountText and
 * reports it to an optional listener, tagged with direction. setAmount and the focus-loss handler
 * write amountText back into the field with the input filters briefly cleared. amountText is the
 * state these paths share, and it is also what the view saves and restores. The watcher must exist
 * before setupAmountInput runs, which is why init calls initTextWatcher first.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.ColorResources
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.gui.utils.CurrencyMapper
import com.fenretia.wallet.gui.utils.hideKeyboard
import app.moneytransfer.model.MoneyTransferCountry
import app.layout.binding.EditFormBinding
import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.formatDecimal
import app.ui.util.ViewClickHelper
import app.ui.util.getThemeColor
import java.math.BigDecimal
import java.util.Locale

class PaymentAmountCountryCurrencyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: EditFormBinding = EditFormBinding.inflate(LayoutInflater.from(context), this, true)
    private var amountChangeListener: AmountChangeListener? = null
    /**
     * Holds the last typed or formatted amount. The watcher, setAmount, the focus-loss handler and
     * onSaveInstanceState all read or write it.
     */
    private var amountText: String? = null
    /**
     * Uses lateinit because init assigns it in initTextWatcher before setupAmountInput attaches
     * it. Swapping those two calls would throw UninitializedPropertyAccessException.
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * Sets the number of decimals formatDecimal uses in setAmount. setAmountInputFilter keeps it
     * in step with the active filter.
     */
    private var maxDecimals: Int = 2
    /**
     * Passed unchanged to both listener callbacks, so a listener can tell which field reported.
     */
    var direction = "S"
    val countryCurrencyView: View
        get() = binding.twoImageText.root

    val amount: BigDecimal
        get() {
            // Accepts a comma as the decimal mark, so "12,5" becomes "12.5" and parses as 12.5.
            val text = binding.editText.text.toString().replace(",", ".")
            // Text that is empty or only dots, such as "", "." or ",", yields ZERO instead of a
            // parse attempt.
            return if (TextUtils.isEmpty(text.replace(".", ""))) BigDecimal.ZERO else BigDecimal(text)
        }

    init {
        // Turns off the platform's own text saving; onSaveInstanceState stores amountText instead.
        binding.editText.isSaveEnabled = false
        initTextWatcher()
        setupAmountInput()
    }

    private fun setupAmountInput() {
        amountText = binding.editText.text.toString()
        val editText = binding.editText.apply {
            addFilter(defaultAmountFilter)
        }.apply {
            setSelection(binding.editText.text.length)
        }.apply {
            addTextChangedListener(textWatcher)
        }
        c_2.D(editText) { view: View?, focused: Boolean ->
            if (!focused) {
                // Assumes the callback always passes a non-null view.
                hideKeyboard(view!!)
                // show the stored amount again without triggering the filters or the watcher
                val filters = editText.filters
                editText.filters = arrayOf()
                editText.removeTextChangedListener(textWatcher)
                editText.setText(amountText)
                editText.addTextChangedListener(textWatcher)
                editText.filters = filters
            }
        }
    }

    private fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Updated before the listener check, so amountText stays current even when no
                // listener is set.
                amountText = s.toString()
                amountChangeListener?.apply {
                    // An empty field reports onAmountCleared. Any other text goes through the
                    // amount getter, so a lone "." reports onAmountChanged with ZERO.
                    if (TextUtils.isEmpty(binding.editText.text.toString())) {
                        onAmountCleared(direction)
                    } else {
                        onAmountChanged(direction, amount)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        }
    }

    fun hideCountryCurrencyIcon() {
        binding.twoImageText.secondImage.visibility = View.INVISIBLE
    }

    fun setAmount(amount: BigDecimal, isSilent: Boolean) {
        // Stored even when the next check returns early, so a value set while the user edits
        // appears when focus leaves, unless the user types again first.
        amountText = formatDecimal(amount, maxDecimals)
        if (binding.editText.hasFocus()) {
            // user currently editing, ignore new value if there's one
            return
        }
        // apply returns the original array, which is kept so it can be reattached after the
        // filters are cleared.
        val filter = binding.editText.filters.apply {
            binding.editText.filters = emptyArray()
        }
        // Silent mode detaches the watcher so no listener callback fires. Otherwise setText runs
        // onTextChanged and the listener receives the new value.
        if (isSilent) {
            binding.editText.apply {
                removeTextChangedListener(textWatcher)
                setText(amountText)
                addTextChangedListener(textWatcher)
            }
        } else {
            binding.editText.setText(amountText)
        }
        binding.editText.filters = filter
    }

    fun setCountryCurrency(moneyTransferCountry: MoneyTransferCountry, countryName: String) {
        // Locale.ROOT keeps the case mapping the same on every device locale, so "eur" always
        // becomes "EUR".
        val upperCaseCurrency = moneyTransferCountry.currency.uppercase(Locale.ROOT)
        val iconRes: Int = CurrencyMapper.getIconResIdForCurrency(upperCaseCurrency)
        binding.twoImageText.firstImage.setImageResource(iconRes)
        binding.twoImageText.title.text = upperCaseCurrency
        binding.titleView.text = countryName
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the SavedState built by onSaveInstanceState. Because the watcher is
        // still attached, setText here also refreshes amountText and notifies the listener.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        binding.editText.setText(savedState.text)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val save = SavedState(superState)
        // Saves amountText rather than reading the field, matching the disabled save on the edit
        // text.
        save.text = amountText
        return save
    }

    fun setAmountInputFilter(decimalInputFilter: DecimalInputFilter) {
        // Replaces every filter, including defaultAmountFilter, and keeps maxDecimals in step for
        // later setAmount calls.
        maxDecimals = decimalInputFilter.maxAfterDecimal
        binding.editText.filters = arrayOf(decimalInputFilter)
    }

    fun setCountryCurrencyOnClickListener(onClickListener: OnClickListener?) {
        // A null listener leaves the footer untouched; only a non-null one makes it visible.
        if (onClickListener != null) {
            binding.footer.apply {
                ViewClickHelper.setOnClickListener(this, onClickListener)
            }.apply {
                visibility = View.VISIBLE
            }
        }
    }

    fun setError(error: String?) {
        val errorColor: Int
        var icVisibility: Int
        // A null or blank error hides the caption and icon and restores the default text colour.
        // Anything else shows both and colours the amount with the error colour.
        if (error == null || error.isBlank()) {
            binding.captionView.visibility = View.GONE
            errorColor = context.getThemeColor(ColorResources.defaultTextColor)
            icVisibility = View.GONE
        } else {
            binding.captionView.visibility = View.VISIBLE
            errorColor = context.getThemeColor(ColorResources.errorTextColor)
            icVisibility = View.VISIBLE
        }
        binding.editText.setTextColor(errorColor)
        binding.icon.visibility = icVisibility
        // Assigned in both branches, so a hidden caption still holds the blank or null value.
        binding.captionView.text = error
    }

    fun setErrorMessageMaxLines(lines: Int) {
        binding.captionView.setLines(lines)
    }

    fun setLabelText(@StringRes resId: Int) {
        binding.subtitleView.setText(resId)
    }

    fun setOnAmountChangeListener(amountChangeListener: AmountChangeListener?) {
        this.amountChangeListener = amountChangeListener
    }

    fun setOnHelpClickListener(onHelpClickListener: OnClickListener) {
        c_2.C(binding.icon, onHelpClickListener)
    }

    interface AmountChangeListener {
        fun onAmountCleared(direction: String)
        fun onAmountChanged(direction: String, amount: BigDecimal?)
    }

    /**
     * Writes the superclass state first and text second; the parcel constructor reads them back in
     * the same order.
     */
    private class SavedState : BaseSavedState {
        var text: String? = null

        constructor(superState: Parcelable?) : super(superState)
        private constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * One instance is shared by every view of this class and attached in setupAmountInput
         * until setAmountInputFilter replaces it.
         */
        private val defaultAmountFilter: DecimalInputFilter = DecimalInputFilter(10, 2)
    }
}

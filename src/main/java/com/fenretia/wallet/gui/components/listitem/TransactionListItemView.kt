/*
 * Shows one transaction row: an icon with a badge, name, type, amount and date texts, an amount
 * colour that marks positive amounts, and an option to dim the row. The constructor inflates the
 * layout into this FrameLayout, then passes each XML attribute through the public setters, so the
 * first state follows the same rules as later calls. An integer id picks the badge;
 * TransactionBadge maps it to NONE, PENDING or ERROR, and each value is forwarded to the icon
 * view.
 */
package com.fenretia.wallet.gui.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewTransactionListItemBinding
import com.fenretia.wallet.gui.utils.Version

@Version(version = "2", date = "2 Jun 2022")
class TransactionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the layout becomes this view's child; it must be declared
     * above init, which runs after it in declaration order.
     */
    private val binding: ViewTransactionListItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_transaction_list_item, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Defaults for missing attributes: badge id 0 (NONE), null texts, the non-positive amount
     * colour, full opacity, and no icon change when the avatar reference is missing (-1). recycle
     * sits in finally, so it still runs if an unknown badge id makes the lookup throw.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TransactionListItemView, 0, 0).apply {
            try {
                setBadge(TransactionBadge.valueOf(getInt(R.styleable.TransactionListItemView_badgeType, 0)))
                setTransactionName(getString(R.styleable.TransactionListItemView_transactionName))
                setTransactionType(getString(R.styleable.TransactionListItemView_transactionType))
                setAmount(getString(R.styleable.TransactionListItemView_amount))
                setDate(getString(R.styleable.TransactionListItemView_date))
                setIsPositiveAmount(getBoolean(R.styleable.TransactionListItemView_isPositiveAmount, false))
                setHasAlpha(getBoolean(R.styleable.TransactionListItemView_hasAlpha, false))
                getResourceId(R.styleable.TransactionListItemView_avatarImg, NO_RESOURCE).let {
                    if (it != NO_RESOURCE) {
                        setImageResource(it)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    fun setTransactionName(transactionName: String?) {
        binding.tvTransactionName.text = transactionName
    }

    fun setTransactionType(transactionType: String?) {
        binding.tvTransactionType.text = transactionType
    }

    fun setTransactionName(@StringRes stringRes: Int) {
        binding.tvTransactionName.setText(stringRes)
    }

    fun setTransactionType(@StringRes stringRes: Int) {
        binding.tvTransactionType.setText(stringRes)
    }

    fun setAmount(amount: String?) {
        binding.tvAmount.text = amount
    }

    fun setDate(date: String?) {
        binding.tvDate.text = date
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.sivIcon.setImageResource(resId)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        binding.sivIcon.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable) {
        binding.sivIcon.setImageDrawable(drawable)
    }

    /**
     * true sets the special positive colour; false sets the primary label colour, so passing false
     * undoes an earlier true.
     */
    fun setIsPositiveAmount(isPositiveAmount: Boolean) {
        if (isPositiveAmount) {
            binding.tvAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.foreground_special_positive
                )
            )
        } else {
            binding.tvAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.label_primary_on_base
                )
            )
        }
    }

    /**
     * Both branches set the value, so the container's opacity switches between half and full in
     * either direction.
     */
    fun setHasAlpha(hasAlpha: Boolean) {
        if (hasAlpha) {
            binding.clContainer.alpha = ALPHA_50_PERCENT
        } else {
            binding.clContainer.alpha = ALPHA_100_PERCENT
        }
    }

    private fun setErrorBadge() {
        binding.sivIcon.setErrorBadge()
    }

    private fun setNoBadge() {
        binding.sivIcon.setNoBadge()
    }

    private fun setPendingBadge() {
        binding.sivIcon.setPendingBadge()
    }

    /**
     * Each badge value calls exactly one icon method; the private helpers above are used only by
     * this dispatch.
     */
    fun setBadge(transactionBadge: TransactionBadge) {
        when (transactionBadge) {
            TransactionBadge.NONE -> setNoBadge()
            TransactionBadge.PENDING -> setPendingBadge()
            TransactionBadge.ERROR -> setErrorBadge()
        }
    }

    enum class TransactionBadge(val id: Int) {
        NONE(0),
        PENDING(1),
        ERROR(2);

        companion object {
            /**
             * Finds a badge by its XML id, for example 1 gives PENDING; an id with no match, such
             * as 3, makes first throw NoSuchElementException. This overloads the enum's built-in
             * valueOf(String) and does not replace it.
             */
            internal fun valueOf(id: Int) = enumValues<TransactionBadge>().first { it.id == id }
        }
    }

    companion object {
        private const val ALPHA_100_PERCENT = 1.0F
        private const val ALPHA_50_PERCENT = 0.5F
        private const val NO_RESOURCE = -1
    }
}

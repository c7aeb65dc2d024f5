/*
 * Shows one transaction row: a status image with an optional badge and four text lines for amount,
 * date, name and type, all held in an inflated StatusItemBinding. Layout XML attributes are read
 * once at construction by applyAttributes, which sends each value through the same public setters
 * that callers use later. The amount color and the container alpha each switch between two fixed
 * states by a boolean setter.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding4.StatusItemBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class TransactionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the binding already exists when
     * applyAttributes calls the setters.
     */
    private val binding = StatusItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The id is the integer stored in the badge XML attribute, e.g. 1 selects PENDING.
     */
    enum class TransactionBadge(private val id: Int) {
        NONE(0x0),
        PENDING(0x1),
        ERROR(0x2);

        companion object {

            /**
             * Linear search by id; an id with no match makes first throw NoSuchElementException
             * during inflation.
             */
            internal fun valueOf(id: Int): TransactionBadge {
                return values().first { it.id == id }
            }

        }

    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.transactionListItem,
            0x0,
            0x0
        )

        try {
            // The default is NONE.ordinal, which is 0 and equals NONE's id, so an absent attribute
            // maps to NONE and hides the badge.
            setBadge(TransactionBadge.valueOf(attributes.getInt(StyleableIdHolder.transactionListItemBadge, TransactionBadge.NONE.ordinal)))
            setTransactionName(attributes.getString(StyleableIdHolder.transactionListItemName))
            setTransactionType(attributes.getString(StyleableIdHolder.transactionListItemType))
            setAmount(attributes.getString(StyleableIdHolder.transactionListItemAmount))
            setDate(attributes.getString(StyleableIdHolder.transactionListItemDate))
            setIsPositiveAmount(attributes.getBoolean(StyleableIdHolder.transactionListItemIsPositiveAmount, false))
            setHasAlpha(attributes.getBoolean(StyleableIdHolder.transactionListItemHasAlpha, false))

            // getResourceId returns the -1 sentinel when no image attribute is given, and the
            // current image is then left as it is.
            val resId = attributes.getResourceId(StyleableIdHolder.transactionListItemImage, UNDEFINED_RES_ID)
            if (resId != UNDEFINED_RES_ID) {
                setImageResource(resId)
            }
        } finally {
            // Runs even when a setter or valueOf throws, so the TypedArray is always released.
            attributes.recycle()
        }
    }

    fun setBadge(badge: TransactionBadge) {
        when (badge) {
            TransactionBadge.NONE -> applyNoneBadge()
            TransactionBadge.PENDING -> applyPendingBadge()
            TransactionBadge.ERROR -> applyErrorBadge()
        }
    }

    private fun applyNoneBadge() {
        with(binding) {
            statusImage.hideBadge()
        }
    }

    private fun applyPendingBadge() {
        with(binding) {
            statusImage.showPendingBadge()
        }
    }

    private fun applyErrorBadge() {
        with(binding) {
            statusImage.showErrorBadge()
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.statusImage.setImageResource(resId)
    }

    fun setImageDrawable(drawable: Drawable) {
        binding.statusImage.setImageDrawable(drawable)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        binding.statusImage.setImageBitmap(bitmap)
    }

    fun setAmount(amount: String?) {
        binding.firstText.text = amount
    }

    /**
     * Only the text color changes, so this and setAmount can be called in either order.
     */
    fun setIsPositiveAmount(isPositiveAmount: Boolean) {
        if (isPositiveAmount) {
            binding.firstText.setTextColor(getThemeColor(context, ColorResources.positiveAmountColor))
        } else {
            binding.firstText.setTextColor(getThemeColor(context, ColorResources.amountColor))
        }
    }

    fun setDate(date: String?) {
        binding.secondText.text = date
    }

    fun setTransactionName(transactionName: String?) {
        binding.thirdText.text = transactionName
    }

    fun setTransactionName(@StringRes transactionNameResource: Int) {
        binding.thirdText.setText(transactionNameResource)
    }

    fun setTransactionType(transactionType: String?) {
        binding.fourthText.text = transactionType
    }

    fun setTransactionType(@StringRes transactionTypeResource: Int) {
        binding.fourthText.setText(transactionTypeResource)
    }

    /**
     * True dims the whole row container to half opacity; false restores full opacity.
     */
    fun setHasAlpha(hasAlpha: Boolean) {
        if (hasAlpha) {
            binding.container.alpha = 0.5f
        } else {
            binding.container.alpha = 1f
        }
    }

    companion object {
        private const val UNDEFINED_RES_ID = -1
    }
}

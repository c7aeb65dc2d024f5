package com.fenretia.wallet.deposit.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Icon and title take Android resource IDs, not drawables or text.
 */
interface DepositToolbarView {

    fun hideIcon()

    fun setIcon(@DrawableRes icon: Int)

    fun setTitle(@StringRes title: Int)

}

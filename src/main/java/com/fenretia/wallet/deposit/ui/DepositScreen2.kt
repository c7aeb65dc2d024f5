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

/**
 * What a deposit fragment asks of its host activity: the loading state, the toolbar icon and the
 * title (DepositFragment calls these only when the activity implements it).
 */
interface DepositScreen2 : app.auth3.ProgressErrorView {

    fun setIcon(@DrawableRes icon: Int)

    fun setTitle(@StringRes title: Int)
}

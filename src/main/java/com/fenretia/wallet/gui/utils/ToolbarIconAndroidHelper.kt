package com.fenretia.wallet.gui.utils

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Shows [iconResId], tinted with [tintColorResId] (a resolved colour, despite the name), as the
 * action bar's up/navigation icon. Does nothing when the activity has no support action bar or the
 * drawable can't be loaded.
 */
fun Activity.setUpToolbarIconWithTintColor(@DrawableRes iconResId: Int, @ColorInt tintColorResId: Int) {
    val actionBar = (this as? AppCompatActivity)?.supportActionBar ?: return
    val icon = ContextCompat.getDrawable(this, iconResId)?.mutate() ?: return
    DrawableCompat.setTint(icon, tintColorResId)
    actionBar.setHomeAsUpIndicator(icon)
}

@JvmName("setUpActivityToolbarIconWithTintColor")
fun setUpToolbarIconWithTintColor(activity: Activity, @DrawableRes iconResId: Int, @ColorInt tintColorResId: Int) =
    activity.setUpToolbarIconWithTintColor(iconResId, tintColorResId)

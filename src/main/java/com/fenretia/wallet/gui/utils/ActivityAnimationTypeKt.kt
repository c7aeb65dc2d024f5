/*
 * Starts an activity with a chosen ActivityAnimationType: startActivity builds an options Bundle
 * through getActivityBundle and passes it along with the intent.
 */
@file:JvmName("ActivityAnimationTypeKt")

package com.fenretia.wallet.gui.utils

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

fun Context.startActivity(configuredIntent: Intent, animationType: ActivityAnimationType) {
    startActivity(configuredIntent, getActivityBundle(context = this, animationType = animationType))
}

/**
 * makeCustomAnimation takes the enter id first, then the exit id.
 */
fun getActivityBundle(context: Context, animationType: ActivityAnimationType): Bundle = ActivityOptions
    .makeCustomAnimation(context, animationType.enterAnim, animationType.exitAnim)
    .toBundle()

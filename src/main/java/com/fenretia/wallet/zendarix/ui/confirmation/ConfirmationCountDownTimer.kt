/*
 * A CountDownTimer that runs for the given duration with one-second tick intervals.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import android.os.CountDownTimer

internal class ConfirmationCountDownTimer(durationMillis: Long) :
    CountDownTimer(durationMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
    }
}

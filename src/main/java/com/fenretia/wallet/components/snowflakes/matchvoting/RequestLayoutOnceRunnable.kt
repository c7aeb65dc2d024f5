/*
 * Requests a new layout of motionLayout2. It is posted after a result state is applied without
 * animation.
 */
package com.fenretia.wallet.components.snowflakes.matchvoting

import app.ui.binding4.AnimatedCardsBinding

internal class RequestLayoutOnceRunnable(
    private val binding: AnimatedCardsBinding,
) : Runnable {
    override fun run() {
        binding.motionLayout2.requestLayout()
    }
}

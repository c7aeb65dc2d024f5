/*
 * Wraps ActivitySendMoneyEducationalBinding.inflate as a function object, so it can be passed
 * wherever a LayoutInflater-to-binding function is expected.
 */
package com.fenretia.wallet.p2p.ui.send.educational

import android.view.LayoutInflater
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyEducationalBinding

internal object BindingInflater : (LayoutInflater) -> ActivitySendMoneyEducationalBinding {
    override operator fun invoke(p0: LayoutInflater) = ActivitySendMoneyEducationalBinding.inflate(p0)
}

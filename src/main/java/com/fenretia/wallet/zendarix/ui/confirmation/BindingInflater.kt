/*
 * An object that, when called with a LayoutInflater, forwards to
 * ActivityConfirmationBinding.inflate.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import android.view.LayoutInflater
import com.fenretia.wallet.zendarix.databinding.ActivityConfirmationBinding

internal object BindingInflater : (LayoutInflater) -> ActivityConfirmationBinding by ActivityConfirmationBinding::inflate

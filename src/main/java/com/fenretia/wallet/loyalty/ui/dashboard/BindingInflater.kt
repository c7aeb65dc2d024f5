/*
 * Exposes the generated dashboard binding's inflate function as a singleton function object that
 * forwards every call to it.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyDashboardBinding

internal object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyDashboardBinding by FragmentLoyaltyDashboardBinding::inflate

/*
 * A shared function object that inflates the match-details activity's view binding from the given
 * LayoutInflater, for use with viewBinding.
 */
package com.fenretia.wallet.sportscornerv2.ui.matchdetails

import android.view.LayoutInflater
import com.fenretia.wallet.elsato.databinding.ActivityElsaToV2MatchDetailsBinding

internal object BindingInflater : (LayoutInflater) -> ActivityElsaToV2MatchDetailsBinding {
    override fun invoke(
        layoutInflater: LayoutInflater
    ): ActivityElsaToV2MatchDetailsBinding {
        return ActivityElsaToV2MatchDetailsBinding.inflate(layoutInflater)
    }
}

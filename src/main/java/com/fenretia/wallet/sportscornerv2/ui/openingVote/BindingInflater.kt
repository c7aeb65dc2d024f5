/*
 * A shared function object that inflates the opening-vote activity's view binding from a
 * LayoutInflater, for use with viewBinding.
 */
package com.fenretia.wallet.sportscornerv2.ui.openingVote

import android.view.LayoutInflater
import com.fenretia.wallet.elsato.databinding.ActivityElsaToOpeningVoteBinding

internal object BindingInflater : (LayoutInflater) -> ActivityElsaToOpeningVoteBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityElsaToOpeningVoteBinding {
        return ActivityElsaToOpeningVoteBinding.inflate(layoutInflater)
    }
}

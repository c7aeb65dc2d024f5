/*
 * Bundles six activity companion objects, for the KYC, address, occupation search, verification
 * and features, VelneNor and high-risk transaction screens, into one value.
 */
package zalsatia

import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.id.KycActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container.VelneNorActivity

/**
 * As a data class, it derives equality, hashCode and copy from all six companions and adds no
 * behaviour.
 */
data class TaldaVikCompanionsHolder(
    val kycActivityCompanion: KycActivity.Companion,
    val kycAddressActivityCompanion: KycAddressActivity.Companion,
    val occupationSearchActivityCompanion: OccupationSearchActivity.Companion,
    val verificationAndFeaturesActivityCompanion: VerificationAndFeaturesActivity.Companion,
    val velneNorActivityCompanion: VelneNorActivity.Companion,
    val kycHighRiskTransactionActivityCompanion: KycHighRiskTransactionActivity.Companion
)

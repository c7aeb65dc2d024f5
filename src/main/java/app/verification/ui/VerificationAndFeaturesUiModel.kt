/*
 * Pairs the feature rows with a separately supplied features count.
 */
package app.verification.ui

data class VerificationAndFeaturesUiModel(
    val screenParts: List<FeatureItem>,
    val featuresCount: Int,
)

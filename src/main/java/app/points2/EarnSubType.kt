/*
 * Subtype values carried by a PointsType.Earn entry in points history; DEFAULT and UNKNOWN are
 * separate constants.
 */
package app.points2

enum class EarnSubType {
    CRYPTOEXCHANGE,
    CRYPTOSEND,
    WITHDRAWAL,
    DEPOSIT,
    PREPAID,
    SENDMONEY,
    SENDTOMERCHANT,
    TRANSFERFROMMERCHANT,
    COMPENSATION,
    OTHERS,
    DEFAULT,
    FIRST_QUALIFIED_DEPOSIT,
    KYC_COMPLETION,
    POLE_POSITION,
    MISSIONS,
    DIRECT_REWARD,
    GAME,
    UNKNOWN
}

/*
 * Two named verification providers, plus a separate UNKNOWN constant.
 */
package verification

enum class VerificationProvider {
    IXREREX,
    SALTEDGE,
    UNKNOWN
}

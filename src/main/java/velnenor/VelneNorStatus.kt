/*
 * Statuses that VelneNorConfig parcels by constant name, so renaming a constant breaks reading
 * parcels written before the rename.
 */
package velnenor

enum class VelneNorStatus {
    ACTIVE, INACTIVE, MAX_ATTEMPTS_REACHED, UNKNOWN
}

/*
 * Maps a balance name string to an Int icon resource.
 */
package balance.ui2

interface BalanceNameMapper {
    fun resolveIconRes(balanceName: String): Int
}

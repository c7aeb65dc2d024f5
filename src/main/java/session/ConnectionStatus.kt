/*
 * Declares one no-argument boolean query that reports the connection state.
 */
package session

interface ConnectionStatus {
    fun isConnected(): Boolean
}

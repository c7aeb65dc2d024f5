package app.p2p.recipient

/**
 * The P2P screens refer to the send/request recipient as Recipient2; it is the same model as
 * [Recipient].
 */
typealias Recipient2 = Recipient

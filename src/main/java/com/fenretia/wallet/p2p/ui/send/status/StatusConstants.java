/*
 * Declares an empty final class with no constants or other members.
 */
package com.fenretia.wallet.p2p.ui.send.status;

public final class StatusConstants {
}

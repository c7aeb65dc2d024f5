package com.solvibex.skrillpayments.v2.ui.transfers

/**
 * The proxy that decides how the transfer flow starts is [TransferFlowLauncher].
 */
typealias TransferProxy = TransferFlowLauncher

package app.failure

/**
 * The chat SDK's name for the failure its network layer raises: a [DataException], read through
 * its [DataException.type].
 */
internal typealias ApiErrorException = DataException

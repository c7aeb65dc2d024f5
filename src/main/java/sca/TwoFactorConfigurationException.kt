package sca

/**
 * The SCA configuration could not be read; the lite account details screen shows its
 * "under maintenance" dialog for it.
 */
class TwoFactorConfigurationException : Exception()

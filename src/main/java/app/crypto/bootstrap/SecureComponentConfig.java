package app.crypto.bootstrap;

import core.SessionStorage;

/**
 * Adds no members; it exists as the distinct return type of getConfig.
 */
public abstract class SecureComponentConfig extends SessionStorage {}

/*
 * Declares an empty abstract subtype of SessionStorage that adds no members.
 */
package app.crypto.bootstrap;

import session.SessionStorage;
public abstract class SecureComponentConfig extends SessionStorage {}

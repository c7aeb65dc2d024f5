/*
 * Holds one literal int constant, miscId, copied into reading classes at compile time.
 */
package app.resources6;

public final class MiscIds {
    public static final int miscId = 2131755025;
}

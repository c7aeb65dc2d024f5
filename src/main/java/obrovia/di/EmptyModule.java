/*
 * Final class with no declared fields, constructors or methods.
 */
package obrovia.di;

public final class EmptyModule {}

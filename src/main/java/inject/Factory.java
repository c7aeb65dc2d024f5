package inject;

/**
 * Marks a class that creates T through its static create method (the DI factories of the sports
 * module implement it).
 */
public interface Factory<T> {
}

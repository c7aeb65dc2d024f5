package app.functions;

/**
 * A simple functional interface which returns a boolean value for the test of an input value.
 */
public interface Predicate<T> {
    /**
     * Returns true when the input value matches some condition.
     *
     * @param t the value to test
     * @throws Exception
     */
    boolean test(T t) throws Exception;
}

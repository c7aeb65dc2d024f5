package app.functions;

/**
 * A functional interface that receives a value.
 *
 * @param <T> the value type
 */
public interface Consumer<T> {
    /**
     * May throw any checked exception; callers must catch or declare Exception.
     */
    void accept(T t) throws Exception;
}

package app.functions;

/**
 * A functional interface (callback) that performs some action.
 */
public interface Action {
    /**
     * May throw any checked exception; callers must catch or declare Exception.
     */
    void run() throws Exception;
}

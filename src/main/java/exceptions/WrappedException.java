/*
 * Unchecked exception that keeps its message and cause in its own fields and returns them from the
 * overridden getters.
 */
package exceptions;

public class WrappedException extends RuntimeException {

    private final String message;
    private final Throwable cause;

    public WrappedException(String message,final Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }

}

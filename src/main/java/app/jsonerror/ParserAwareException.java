package app.jsonerror;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

/**
 * Base exception that keeps the {@link JsonParser} that reported the error.
 */
public abstract class ParserAwareException extends JsonProcessingException {

    /**
     * The parser from which the error occurred.
     */
    protected transient JsonParser parser;
    
    protected ParserAwareException(JsonParser p, String msg) {
        // A null parser is allowed: c0() is skipped and null passed instead.
        super(msg, (p == null) ? null : p.getCurrentLocation());
        parser = p;
    }

    @Override
    public JsonParser getProcessor() {
        return parser;
    }

    @Override
    public String getMessage() {
        // Returns the superclass message unchanged; nothing about the parser is appended.
        String msg = super.getMessage();
        return msg;
    }
    
    protected ParserAwareException(JsonParser p, String msg, Throwable rootCause) {
        super(msg, (p == null) ? null : p.getCurrentLocation(), rootCause);
        parser = p;
    }
}

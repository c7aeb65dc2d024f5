/*
 * Parse error that, besides the parser and message kept by its superclass, records the JSON token
 * type and the Java class involved in the failed read.
 */
package app.jsonerror;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public class ValueTypeException extends ParserAwareException {

    protected final JsonToken valueType;

    protected final Class<?> valueClass;

    public ValueTypeException(JsonParser parser, String message,
                              JsonToken valueType, Class<?> valueClass) {
        super(parser, message);
        this.valueType = valueType;
        this.valueClass = valueClass;
    }
}

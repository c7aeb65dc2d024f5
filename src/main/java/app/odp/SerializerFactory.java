/*
 * Chooses an OdpEventSerializer implementation based on the default config parser type and logs
 * which type was used.
 */
package app.odp;

import parser.ConfigParserType;

import serializers.GsonEventSerializer;
import serializers.JacksonEventSerializer;
import serializers.JsonEventSerializer;
import serializers.JsonSimpleEventSerializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerializerFactory {

    private static final Logger logger = LoggerFactory.getLogger(SerializerFactory.class);

    public static OdpEventSerializer create() {
        ConfigParserType defaultParser = ConfigParserType.getDefaultParser();
        // Stays null, and is returned as null, if the parser type matches none of the four cases.
        OdpEventSerializer serializer = null;

        switch (defaultParser) {
            case JACKSON_CONFIG_PARSER:
                serializer = new JacksonEventSerializer();
                break;
            case GSON_CONFIG_PARSER:
                serializer = new GsonEventSerializer();
                break;
            case JSON_SIMPLE_CONFIG_PARSER:
                serializer = new JsonSimpleEventSerializer();
                break;
            case JSON_CONFIG_PARSER:
                serializer = new JsonEventSerializer();
                break;
        }
        // Logs the parser type's string form, not the serializer class, and runs even when no case
        // matched.
        logger.info("Using " + defaultParser.toString() + " serializer");

        return serializer;
    }
}

package com.lanletor.plugin.jsonrpc.database;

import com.lanletor.util.StringFormatter;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Writes numeric values as JSON numbers and all other values as JSON strings.
 */
public class LanletorJSONSerializer extends JsonSerializer<Object> {

    /**
     * Writes the value as a number if it parses as a finite one, else as a string.
     */
    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException,
            JsonGenerationException {

        if (value == null) {
            jgen.writeNull();
        } else {
            try {
                //Throws if the value is not numeric
                double parsed = Double.parseDouble(value.toString());
                if (!Double.isNaN(parsed) && !Double.isInfinite(parsed)) {
                    jgen.writeNumber(StringFormatter.format(value, '.'));
                    return;
                }
            } catch (NumberFormatException e) {
            }

            //Means not a number, put it as a string
            jgen.writeString(StringFormatter.format(value));
        }
    }

    /**
     * Return which class we serialize
     */
    @Override
    public Class<Object> handledType() {
        return Object.class;
    }
}

package com.solvibex.skrillpayments.v2.data.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;

import formatting.CalendarFormatter;

/**
 * Gson type adapter that reads and writes lite account {@link Calendar} values as strings.
 */
public class LiteAccountCalendarTypeAdapter extends TypeAdapter<Calendar> {


    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        // The formatter's string is written as a plain JSON string value, so read() can parse it
        // back from the same form.
        String date = CalendarFormatter.format(value);
        out.value(date);
    }

    @Override
    public Calendar read(JsonReader in) throws IOException {
        // Expects a JSON string token, because nextString() throws on a JSON null or on an object
        // or array token.
        return CalendarFormatter.parse(in.nextString());
    }
}

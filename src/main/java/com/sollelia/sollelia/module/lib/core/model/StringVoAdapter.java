/*
 * Reads an InvestResult from JSON with Gson, turning a bare JSON string into an empty InvestResult
 * and parsing any other value normally; writing emits nothing.
 */
package com.sollelia.sollelia.module.lib.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringVoAdapter extends TypeAdapter<InvestResult> {

    @Override
    public InvestResult read(JsonReader reader) throws IOException {
        InvestResult user = new InvestResult();
        // skipValue consumes the string so the reader moves past it, and the fresh InvestResult
        // created above is returned unchanged.
        if (reader.peek() == JsonToken.STRING) {
            reader.skipValue();
        } else {
            // A new Gson without this adapter registered, so parsing here does not call read
            // again.
            user = new Gson().fromJson(reader, InvestResult.class);
        }
        return user;
    }

    @Override
    public void write(JsonWriter writer, InvestResult user) throws IOException {
        // skip
    }
}

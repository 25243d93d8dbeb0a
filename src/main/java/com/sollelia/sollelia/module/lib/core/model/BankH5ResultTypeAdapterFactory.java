/*
 * Gson factory that hands out StringVoAdapter only when the requested raw type is exactly
 * InvestResult; for any other type, subclasses included, it returns null so Gson tries its other
 * factories.
 */
package com.sollelia.sollelia.module.lib.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class BankH5ResultTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        @SuppressWarnings("unchecked")
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != InvestResult.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringVoAdapter();
    }
}

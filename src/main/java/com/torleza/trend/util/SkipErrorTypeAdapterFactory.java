/*
 * Wraps the adapter Gson would otherwise use for each type, so that a value which fails to read
 * becomes null and is skipped in the stream. Parsing of the enclosing object then goes on. Writing
 * passes straight through to the wrapped adapter.
 */
package com.torleza.trend.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

//处理Gson解析接口后台返回的数据类型不一致的情况，直接跳过该属性的解析。
public class SkipErrorTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter returns the next adapter for the type, skipping this factory, so the
        // wrapper does not wrap itself.
        final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public Object read(JsonReader in) throws IOException {
                try {
                    return delegate.read(in);
                } catch (Throwable e) {
                    // Any Throwable is caught. For example, an object type met with an array
                    // throws before consuming anything, and skipValue then consumes the whole
                    // array.
                    skipValue(in);
                }
                return null;
            }

            private void skipValue(JsonReader in) throws IOException {
                // At the end of an array or object there is nothing to skip, so the reader is left
                // on the closing token for the caller.
                if (!in.hasNext()) {
                    return;
                }
                JsonToken token = in.peek();
                if (token == JsonToken.STRING) {
                    in.nextString();
                } else if (token == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();
                    while (in.hasNext()) {
                        skipValue(in);
                    }
                    in.endArray();
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    in.beginObject();
                    while (in.hasNext()) {
                        skipValue(in);
                    }
                    in.endObject();
                } else if (token == JsonToken.END_ARRAY) {
                    in.endArray();
                } else if (token == JsonToken.END_OBJECT) {
                    in.endObject();
                } else if (token == JsonToken.NUMBER) {
                    // Numbers are read as strings, so a number of any size or format is consumed
                    // without parsing.
                    in.nextString();
                } else if (token == JsonToken.BOOLEAN) {
                    in.nextBoolean();
                } else if (token == JsonToken.NAME) {
                    // A name is skipped together with the value that follows it.
                    in.nextName();
                    skipValue(in);
                } else if (token == JsonToken.NULL) {
                    in.nextNull();
                }
            }

        };
    }

}

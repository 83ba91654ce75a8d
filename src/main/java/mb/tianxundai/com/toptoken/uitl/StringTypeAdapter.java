/*
 * Gson adapter for string values that reads a JSON null as an empty string but writes a Java null
 * as JSON null, so nulls do not survive a read followed by a write.
 */
package mb.tianxundai.com.toptoken.uitl;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringTypeAdapter extends TypeAdapter {

	@Override
	public Object read(JsonReader reader) throws IOException {
		return readString(reader);
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		writeString(writer, (String) value);
	}

	public String readString(JsonReader reader) throws IOException {
		// The null token must be consumed before returning, or the reader would stay on it.
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return "";
		}
		return reader.nextString();
	}

	public void writeString(JsonWriter writer, String obj) throws IOException {
		if (obj == null) {
			writer.nullValue();
			return;
		}
		writer.value(obj);
	}
}

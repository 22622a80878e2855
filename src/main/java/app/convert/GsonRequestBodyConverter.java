/*
 * Turns a value into a JSON request body. The adapter writes the value through a Gson JsonWriter
 * into a UTF-8 writer over an in-memory Buffer. The written bytes are then read back as a
 * ByteString, and that content becomes a RequestBody tagged with the fixed JSON media type.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import media.CallAdapterRegistry;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit.SubmitStepJob;

import io.RoomsDiffCallback;

import okio.Buffer;
import okio.ByteString;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRequestBodyConverter implements SubmitStepJob {
	public static final MediaType MEDIA_TYPE;

	static {
		Pattern pattern = MediaType.d;
		// Parsed once when the class loads and shared by every body this converter produces.
		MEDIA_TYPE = CallAdapterRegistry.parse("application/json; charset=UTF-8");
	}

	public final Gson gson;

	public final TypeAdapter adapter;

	public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public final Object convert(Object value) throws IOException {
		Buffer buffer = new Buffer();

		OutputStream outputStream = new RoomsDiffCallback(buffer);

		Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
		JsonWriter jsonWriter = gson.newJsonWriter(writer);

		adapter.write(jsonWriter, value);

		// Closing flushes the UTF-8 writer; without it the buffer could miss the last characters.
		jsonWriter.close();

		ByteString content = buffer.o(buffer.D);

		Intrinsics.n(content, "content");

		return new RequestBody(MEDIA_TYPE, content);
	}
}

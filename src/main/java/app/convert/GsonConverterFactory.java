/*
 * Creates Retrofit body converters from one shared Gson. For either direction it wraps the
 * requested type in a ParameterizedTypeImpl, asks Gson for that type's TypeAdapter, and passes the
 * Gson and the adapter to a response or a request converter.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import reflect.ParameterizedTypeImpl;

import retrofit.ConverterFactory;
import retrofit2.Retrofit;
import retrofit.SubmitStepJob;

/* Converter factory that builds its request and response body converters
 * from the Gson type adapter of the requested type.
 */
public final class GsonConverterFactory extends ConverterFactory {
	public final Gson gson;

	public GsonConverterFactory(Gson gson) {
		this.gson = gson;
	}

	@Override
	public final SubmitStepJob responseBodyConverter(Type type) {
		ParameterizedTypeImpl parametrizedType = new ParameterizedTypeImpl<>(type);

		Gson gson = this.gson;
		// The local copy and the field hold the same Gson, so the adapter and the converter always
		// share one instance.
		TypeAdapter adapter = this.gson.getAdapter(parametrizedType);

		return new json.GsonResponseBodyConverter(gson, adapter);
	}

	@Override
	public final SubmitStepJob requestBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		ParameterizedTypeImpl parametrizedType = new ParameterizedTypeImpl<>(type);

		Gson gson = this.gson;
		TypeAdapter adapter = this.gson.getAdapter(parametrizedType);

		return new GsonRequestBodyConverter(gson, adapter);
	}
}

/*
 * Builds a lookup table from Java types to TypeAdapter instances, pre-filled with a date adapter
 * and adapters for primitive and boxed arrays. Two adapters are built last with a reference to
 * this registry, so they can consult it. The object adapter is then registered under four JSON
 * types.
 */
package com.solretix.challenge;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import com.solretix.dependencies.internal.minidev.json.a_2;
import com.solretix.dependencies.internal.minidev.json.b_2;
import com.solretix.dependencies.internal.minidev.json.c_2;
import com.solretix.dependencies.internal.minidev.json.d;

public class ConverterRegistry {

	public final ConcurrentHashMap<Type, TypeAdapter<?>> converters = new ConcurrentHashMap<>(100);

	public TypeAdapter<c_2> objectAdapter;
	public TypeAdapter<c_2> arrayAdapter;

	public ConverterRegistry() {
		converters.put(Date.class, DateAdapter.DATE);
		converters.put(int[].class, ArrayAdapters.PRIMITIVE_INT);
		converters.put(Integer[].class, ArrayAdapters.INT);
		// Short arrays share the int array adapters, in both primitive and boxed form.
		converters.put(short[].class, ArrayAdapters.PRIMITIVE_INT);
		converters.put(Short[].class, ArrayAdapters.INT);
		converters.put(long[].class, ArrayAdapters.PRIMITIVE_LONG);
		converters.put(Long[].class, ArrayAdapters.LONG);
		converters.put(byte[].class, ArrayAdapters.PRIMITIVE_BYTE);
		converters.put(Byte[].class, ArrayAdapters.BYTE);
		converters.put(char[].class, ArrayAdapters.PRIMITIVE_CHAR);
		converters.put(Character[].class, ArrayAdapters.CHAR);
		converters.put(float[].class, ArrayAdapters.PRIMITIVE_FLOAT);
		converters.put(Float[].class, ArrayAdapters.FLOAT);
		converters.put(double[].class, ArrayAdapters.PRIMITIVE_DOUBLE);
		converters.put(Double[].class, ArrayAdapters.DOUBLE);
		converters.put(boolean[].class, ArrayAdapters.PRIMITIVE_BOOLEAN);
		converters.put(Boolean[].class, ArrayAdapters.BOOLEAN);

		// These adapters get this registry while its constructor is still running: after the array
		// entries exist but before the JSON type entries below are added.
		objectAdapter = new ObjectAdapter<>(this);
		arrayAdapter = new ArrayAdapter2(this);

		// All four keys map to one shared object adapter instance; the array adapter is not put in
		// the map and is reached only through its field.
		converters.put(c_2.class, objectAdapter);
		converters.put(b_2.class, objectAdapter);
		converters.put(a_2.class, objectAdapter);
		converters.put(d.class, objectAdapter);
	}
}

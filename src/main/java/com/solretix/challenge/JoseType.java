/*
 * Wraps a non-null type string with case-insensitive equality and hashing, and renders it as a
 * quoted JSON string through d.b.
 */
package com.solretix.challenge;

import java.io.Serializable;

import com.solretix.dependencies.internal.minidev.json.b_2;
import com.solretix.dependencies.internal.minidev.json.d;

public final class JoseType implements b_2, Serializable {
	private final String value;

	static {
		new JoseType("JOSE");
		new JoseType("JOSE+JSON");
		new JoseType("JWT");
	}

	public JoseType(String str) {
		if (str != null) {
			this.value = str;
			return;
		}
		throw new IllegalArgumentException("The object type must not be null");
	}

	@Override
	public final boolean equals(Object obj) {
		// comparison ignores case
		if (obj instanceof JoseType) {
			// Lower-casing both sides here and in hashCode keeps equal values with equal hashes,
			// so "jwt" equals "JWT".
			String str = this.value.toLowerCase();
			String objVal = ((JoseType) obj).value;
			
			return str.equals(objVal.toLowerCase());
		}
		return false;
	}

	@Override
	public final String f() {
		// The value passes through d.b before being wrapped in double quotes.
		return new StringBuilder("\"").append(d.b(this.value)).append('\"').toString();
	}

	@Override
	public final int hashCode() {
		return this.value.toLowerCase().hashCode();
	}

	@Override
	public final String toString() {
		return this.value;
	}
}

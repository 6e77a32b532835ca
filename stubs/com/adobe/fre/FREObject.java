// Stand-in for the Adobe AIR runtime (the extension's host): an ActionScript value, a Boolean,
// a String or a plain Object with properties.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject {
	private final Object value;
	private final Map<String, FREObject> properties = new LinkedHashMap<String, FREObject>();

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	/**
	 * Ignores both arguments and gives a plain property holder, unlike AIR, which constructs the
	 * named ActionScript class.
	 */
	public static FREObject newObject(String className, FREObject[] constructorArgs)
			throws FREWrongThreadException {
		return new FREObject(null);
	}

	public String getAsString() {
		if (!(value instanceof String)) {
			throw new IllegalStateException("not a String: " + this);
		}
		return (String) value;
	}

	public void setProperty(String name, FREObject propertyValue) {
		properties.put(name, propertyValue);
	}

	public FREObject getProperty(String name) {
		return properties.get(name);
	}

	@Override
	public String toString() {
		if (value instanceof String) {
			return "\"" + value + "\"";
		}
		return value != null ? value.toString() : properties.toString();
	}
}

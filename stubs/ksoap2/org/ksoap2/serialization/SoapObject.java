/*
 * Stand-in for ksoap2-android's SoapObject, which no registry here serves: only the members the
 * app calls. An element with child elements; each child is a property, in document order, whose
 * value is a nested SoapObject or, for a child holding only text, that text as a String.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final ArrayList<String> propertyNames = new ArrayList<String>();
    private final ArrayList<Object> propertyValues = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    public int getPropertyCount() {
        return propertyValues.size();
    }

    public String getPropertyName(int index) {
        return propertyNames.get(index);
    }

    /** Throws ArrayIndexOutOfBoundsException when there is no property at that index. */
    public Object getProperty(int index) {
        if (index >= propertyValues.size()) {
            throw new ArrayIndexOutOfBoundsException(name + " has no property " + index);
        }
        return propertyValues.get(index);
    }

    /** The first property of that name, or null when there is none. */
    public Object getProperty(String name) {
        // A missing name gives null in this stub, unlike ksoap2, which throws a RuntimeException.
        int index = propertyNames.indexOf(name);
        return index < 0 ? null : propertyValues.get(index);
    }

    public Object getPropertySafelyAsString(String name) {
        return getPropertySafelyAsString(name, "");
    }

    /** The named property as text, or defaultThing when there is no such property. */
    public Object getPropertySafelyAsString(String name, Object defaultThing) {
        Object value = getProperty(name);
        return value == null ? defaultThing : value.toString();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append("{");
        for (int i = 0; i < propertyValues.size(); i++) {
            text.append(propertyNames.get(i)).append("=").append(propertyValues.get(i)).append("; ");
        }
        return text.append("}").toString();
    }
}

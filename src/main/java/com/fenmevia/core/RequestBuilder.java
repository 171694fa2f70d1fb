package com.fenmevia.core;

/**
 * The request helper that the SDK screens hold as a field. They build their XML themselves
 * (with DeviceUtils and SecurityXml), so it has no members of its own.
 */
public class RequestBuilder {
}

/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.fenmevia.response;

import java.io.Serializable;

public class Response implements Serializable {
}

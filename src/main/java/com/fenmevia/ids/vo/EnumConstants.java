/*
 * Declares an empty class with no fields or methods.
 */
package com.fenmevia.ids.vo;

public class EnumConstants {

}

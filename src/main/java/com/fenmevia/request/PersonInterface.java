/*
 * Declares no members of its own and relies entirely on RequestBase.
 */
package com.fenmevia.request;

public class PersonInterface extends RequestBase {

}

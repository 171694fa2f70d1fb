/*
 * Declares no members of its own, so it carries only what RequestBase defines.
 */
package com.fenmevia.request;

public class MachineInterface extends RequestBase {

}

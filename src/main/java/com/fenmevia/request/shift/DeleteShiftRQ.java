/*
 * Shift-delete request with root DeleteRQ; it sets no key of its own.
 */
package com.fenmevia.request.shift;

import org.simpleframework.xml.Root;

@Root(name="DeleteRQ")
public class DeleteShiftRQ extends ShiftRequestBase {

}

/*
 * Alert completion request written as the CompleteRQ root, adding an optional completion timestamp
 * string to the base alert data. Both constructors set the complete key after the base constructor
 * runs.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CompleteRQ")
@Order(
		elements = {	
						"Security_Data",
		                "Alert_ID",
		                "Complete_TS"
		}
)
public final class CompleteAlertRQ extends AlertRequestBase
{
  // Kept as a plain string and written last, after Security_Data and Alert_ID, as @Order dictates.
  // A null value is left out of the XML.
  @Element(name = "Complete_TS", required = false)
  private String completeTS;

  public CompleteAlertRQ()
  {
    super();
    this.key = ALERT_COMPLETE_RQ;
  }

  public CompleteAlertRQ(SecurityData securityData, Location location, Alert alert)
  {
    super(securityData, location, alert);
    this.key = ALERT_COMPLETE_RQ;
  }

  /**
   * @return the completeTS
   */
  public String getCompleteTS()
  {
    return completeTS;
  }

  /**
   * @param completeTS the completeTS to set
   */
  public void setCompleteTS(String completeTS)
  {
    this.completeTS = completeTS;
  }

}

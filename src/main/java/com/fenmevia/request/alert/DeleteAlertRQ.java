/*
 * Alert delete request written as the DeleteRQ root, adding an optional group id to the base alert
 * data. Both constructors set the delete key after the base constructor runs.
 */
package com.fenmevia.request.alert;

import com.fenmevia.vo.Alert;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public final class DeleteAlertRQ extends AlertRequestBase
{
  /**
   * An Integer rather than an int, so it can be absent. A null value is omitted from the XML, and
   * a missing Group_Id reads back as null.
   */
  @Element(name = "Group_Id", required = false)
  private Integer groupId;

  public DeleteAlertRQ()
  {
    super();
    this.key = ALERT_DELETE_RQ;
  }

  public DeleteAlertRQ(SecurityData securityData, Location location, Alert alert)
  {
    super(securityData, location, alert);
    this.key = ALERT_DELETE_RQ;
  }

  /**
   * @return the groupId
   */
  public Integer getGroupId()
  {
    return groupId;
  }

  public void setGroupId(Integer groupId)
  {
    this.groupId = groupId;
  }
}

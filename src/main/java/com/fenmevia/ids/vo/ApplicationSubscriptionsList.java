/*
 * Wraps a list of application subscriptions for XML transfer, adding to whatever BaseEntityData
 * carries one repeated ApplicationSubscriptions element per entry.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for ApplicationSubscriptionsList.
 */
@Root(name = "ApplicationSubscriptionsList")
@Order(elements = { "ApplicationSubscriptions" })
public class ApplicationSubscriptionsList extends BaseEntityData implements Serializable
{

	// Inline, so entries sit directly under the root with no wrapper element; being optional, an
	// absent list can leave this field null rather than empty.
	@ElementList(entry = "ApplicationSubscriptions", inline = true, required = false)
	private List<ApplicationSubscriptionType> applicationSubscriptions;

	/**
	 * @return the applicationSubscriptions
	 */
	public List<ApplicationSubscriptionType> getApplicationSubscriptions()
	{
		return applicationSubscriptions;
	}

	/**
	 * @param applicationSubscriptions the applicationSubscriptions to set
	 */
	public void setApplicationSubscriptions(List<ApplicationSubscriptionType> applicationSubscriptions)
	{
		this.applicationSubscriptions = applicationSubscriptions;
	}
	

}

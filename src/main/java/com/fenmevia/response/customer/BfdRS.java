/*
 * Standalone serializable reply mapped to root BfdRS. It does not extend the shared response base,
 * so it declares its own Status_Data field. That element is written before any Rank_data entries.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Status_Data","Rank_data"})
@Root(name="BfdRS")
public class BfdRS implements Serializable
{
	// Required, so Simple XML fails when the element is missing on read or the field is null on
	// write.
	@Element(name="Status_Data", required=true)
	protected Status statusData;
	// Optional inline list in which each ParameterType is a bare Rank_data element; it stays null
	// when none are present.
	@ElementList(entry="Rank_data", inline=true, name="Rank_data", required=false, type=ParameterType.class)
	protected List<ParameterType> rankData;
	
	public Status getStatusData() {
		return statusData;
	}

	public void setStatusData(Status statusData) {
		this.statusData = statusData;
	}

	public List<ParameterType> getRankData()
	{
		return rankData;
	}

	public void setRankData(List<ParameterType> rankData)
	{
		this.rankData=rankData;
	}
}

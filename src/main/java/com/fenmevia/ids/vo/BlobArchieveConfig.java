package com.fenmevia.ids.vo;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "BlobArchieveConfig")
public class BlobArchieveConfig extends BaseEntityData implements Serializable {

	@Element(name = "Id", required = false)
	private Integer id;

	@Element(name = "HostId", required = false)
	private Integer hostId;

	@Element(name = "Operation", required = false)
	private String operation;

	@Element(name = "BatchSize", required = false)
	private Integer batchSize;

	@Element(name = "NumberOfThreads", required = false)
	private Integer numberOfThreads;

	@Element(name = "Day", required = false)
	private Integer day;

	@Element(name = "StartFromDay", required = false)
	private Integer startFromDay;

	@Element(name = "EndDay", required = false)
	private Integer endDay;

	@Element(name = "DurationFrom", required = false)
	private String durationFrom;

	@Element(name = "DurationTo", required = false)
	private String durationTo;

	@Element(name = "LastUpdatedBy", required = false)
	private String lastUpdatedBy;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getHostId() {
		return hostId;
	}

	public void setHostId(Integer hostId) {
		this.hostId = hostId;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public Integer getBatchSize() {
		return batchSize;
	}

	public void setBatchSize(Integer batchSize) {
		this.batchSize = batchSize;
	}

	public Integer getNumberOfThreads() {
		return numberOfThreads;
	}

	public void setNumberOfThreads(Integer numberOfThreads) {
		this.numberOfThreads = numberOfThreads;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public Integer getStartFromDay() {
		return startFromDay;
	}

	public void setStartFromDay(Integer startFromDay) {
		this.startFromDay = startFromDay;
	}

	public Integer getEndDay() {
		return endDay;
	}

	public void setEndDay(Integer endDay) {
		this.endDay = endDay;
	}

	public String getDurationFrom() {
		return durationFrom;
	}

	public void setDurationFrom(String durationFrom) {
		this.durationFrom = durationFrom;
	}

	public String getDurationTo() {
		return durationTo;
	}

	public void setDurationTo(String durationTo) {
		this.durationTo = durationTo;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}
}

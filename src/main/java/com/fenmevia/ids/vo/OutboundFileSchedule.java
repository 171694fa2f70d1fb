/*
 * Binds an OutboundFileSchedule XML element describing an outbound file transfer. It holds the id
 * and merchant, lists of source, target and entity-type parameters, the transfer mode, entity data
 * type, host details, file format, a file naming pattern and a list of schedule definitions. It
 * extends BaseEntityData and adds only these annotated fields with plain getters and setters.
 * Every element is optional, so an empty element reads with every field declared here null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple writes the elements in this sequence, so the three parameter lists come right after
 * MerchantId and the schedule definitions come last.
 */
@Order(elements = {"Id", "MerchantId", "Transfer_Source_Entity", "Transfer_Target_Entity", "Transfer_Entity_Type",
"File_Transfer_Mode", "Transfer_Entity_Data_Type", "Transfer_Host_Details", "Transfer_File_Format", "Transfer_File_NamingPattern",
"ScheduleDefinitions"})
@Root(name = "OutboundFileSchedule")
public class OutboundFileSchedule extends BaseEntityData implements Serializable{
	
	@Element(name = "Id", required = false)
	private Integer id;
	
	@Element(name = "MerchantId", required = false)
	private Integer merchantId;
	
	// Inline list: each ParameterType is written as its own Transfer_Source_Entity element
	// directly under the root, with no wrapper. The field stays null when none is present.
	@ElementList(entry = "Transfer_Source_Entity", inline = true, required = false)
	private List<ParameterType> transferSourceEntities;
	
	@ElementList(entry = "Transfer_Target_Entity", inline=true, required = false)
	private List<ParameterType> transferTargetEntities;
	
	// Same inline layout, as repeated Transfer_Entity_Type elements.
	@ElementList(entry = "Transfer_Entity_Type", inline=true, required = false)
	private List<ParameterType> transferEntityTypes;

	// A nested object element whose content is bound by the FileTransferMode class.
	@Element(name = "File_Transfer_Mode", required = false)
	private FileTransferMode fileTransferMode;
	
	@Element(name = "Transfer_Entity_Data_Type", required = false)
	private TransferEntityDataType transferEntityDataType;
	
	@Element(name = "Transfer_Host_Details", required = false)
	private TransferHostDetails transferHostDetails;
	
	@Element(name = "Transfer_File_Format", required = false)
	private TransferFileFormat transferFileFormat;
	
	// Stored as the raw pattern text; nothing here expands or checks it.
	@Element(name = "Transfer_File_NamingPattern", required = false)
	private String transferFileNamingPattern;
	
	// The entry name is plural, so each single ScheduleDefinition appears as a separate
	// ScheduleDefinitions element, and the XML must use that exact name for every entry.
	@ElementList(entry = "ScheduleDefinitions", inline = true, required = false)
	private List<ScheduleDefinition> scheduleDefinitions;
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public List<ParameterType> getTransferSourceEntities() {
		return transferSourceEntities;
	}

	public void setTransferSourceEntities(List<ParameterType> transferSourceEntities) {
		this.transferSourceEntities = transferSourceEntities;
	}

	public List<ParameterType> getTransferTargetEntities() {
		return transferTargetEntities;
	}

	public void setTransferTargetEntities(List<ParameterType> transferTargetEntities) {
		this.transferTargetEntities = transferTargetEntities;
	}

	public List<ParameterType> getTransferEntityTypes() {
		return transferEntityTypes;
	}

	public void setTransferEntityTypes(List<ParameterType> transferEntityTypes) {
		this.transferEntityTypes = transferEntityTypes;
	}

	public FileTransferMode getFileTransferMode() {
		return fileTransferMode;
	}

	public void setFileTransferMode(FileTransferMode fileTransferMode) {
		this.fileTransferMode = fileTransferMode;
	}

	public TransferEntityDataType getTransferEntityDataType() {
		return transferEntityDataType;
	}

	public void setTransferEntityDataType(TransferEntityDataType transferEntityDataType) {
		this.transferEntityDataType = transferEntityDataType;
	}

	public TransferHostDetails getTransferHostDetails() {
		return transferHostDetails;
	}

	public void setTransferHostDetails(TransferHostDetails transferHostDetails) {
		this.transferHostDetails = transferHostDetails;
	}

	public TransferFileFormat getTransferFileFormat() {
		return transferFileFormat;
	}

	public void setTransferFileFormat(TransferFileFormat transferFileFormat) {
		this.transferFileFormat = transferFileFormat;
	}

	public String getTransferFileNamingPattern() {
		return transferFileNamingPattern;
	}

	public void setTransferFileNamingPattern(String transferFileNamingPattern) {
		this.transferFileNamingPattern = transferFileNamingPattern;
	}

	// Returns the stored list itself, so changes made through it change what is later written.
	public List<ScheduleDefinition> getScheduleDefinitions() {
		return scheduleDefinitions;
	}

	public void setScheduleDefinitions(List<ScheduleDefinition> scheduleDefinitions) {
		this.scheduleDefinitions = scheduleDefinitions;
	} 

}

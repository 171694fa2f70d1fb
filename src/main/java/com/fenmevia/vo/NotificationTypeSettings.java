package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Notification settings: the entity type notified for, and either a
 * notification for all entities or for specific ones.
 */
@Order(elements = { "Notify_For", "All", "Specific" })
@Root(name = "Notification_Type_Settings")
public class NotificationTypeSettings implements Serializable {

	private static final long serialVersionUID = -8935637135287863786L;

	// Nested type written under the Specific element named by the outer field; it has no root
	// annotation of its own.
	public static class Specific implements Serializable {

		/**
		 * Inline list: each id is its own From_Entity_Id element; an empty or null list writes
		 * none.
		 */
		@ElementList(name = "From_Entity_Id", type = Integer.class, required = false, entry = "From_Entity_Id", inline = true)
		protected List<Integer> fromEntityId;
		/**
		 * Required: a Specific with no notify entity cannot be written.
		 */
		@Element(name = "Notify_Entity", required = true)
		protected NotifyEntity notifyEntity;

		/**
		 * Gets the value of the fromEntityId property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot, creating an empty list if none is set. Therefore any
		 * modification you make to the returned list will be present inside
		 * this object.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getFromEntityId().add(newItem);
		 * </pre>
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Integer }
		 * 
		 * 
		 */
		public List<Integer> getFromEntityId() {
			// Creates the list on first access, so this getter never returns null, even after
			// setFromEntityId(null).
			if (fromEntityId == null) {
				fromEntityId = new ArrayList<Integer>();
			}
			return this.fromEntityId;
		}

		public void setFromEntityId(List<Integer> fromEntityId) {
			this.fromEntityId = fromEntityId;
		}

		/**
		 * Gets the value of the notifyEntity property.
		 * 
		 * @return possible object is {@link NotifyEntity }
		 * 
		 */
		public NotifyEntity getNotifyEntity() {
			return notifyEntity;
		}

		/**
		 * Sets the value of the notifyEntity property.
		 * 
		 * @param value
		 *            allowed object is {@link NotifyEntity }
		 * 
		 */
		public void setNotifyEntity(NotifyEntity value) {
			this.notifyEntity = value;
		}

	}

	// Required: writing settings without a notify-for entity type fails.
	@Element(name = "Notify_For", required = true)
	protected EntityType notifyFor;
	// All and Specific are both optional; nothing in this class keeps them exclusive, so both or
	// neither may be written.
	@Element(name = "All", required = false)
	protected NotifyEntity all;
	@Element(name = "Specific", required = false)
	protected Specific specific;

	/**
	 * Gets the value of the notifyFor property.
	 * 
	 * @return possible object is {@link EntityType }
	 * 
	 */
	public EntityType getNotifyFor() {
		return notifyFor;
	}

	/**
	 * Sets the value of the notifyFor property.
	 * 
	 * @param value
	 *            allowed object is {@link EntityType }
	 * 
	 */
	public void setNotifyFor(EntityType value) {
		this.notifyFor = value;
	}

	/**
	 * Gets the value of the all property.
	 * 
	 * @return possible object is {@link NotifyEntity }
	 * 
	 */
	public NotifyEntity getAll() {
		return all;
	}

	/**
	 * Sets the value of the all property.
	 * 
	 * @param value
	 *            allowed object is {@link NotifyEntity }
	 * 
	 */
	public void setAll(NotifyEntity value) {
		this.all = value;
	}

	/**
	 * Gets the value of the specific property.
	 * 
	 * @return possible object is {@link NotificationTypeSettings.Specific }
	 * 
	 */
	public Specific getSpecific() {
		// Returns the stored object, which is null when no specific targets are set.
		return specific;
	}

	/**
	 * Sets the value of the specific property.
	 * 
	 * @param value
	 *            allowed object is {@link NotificationTypeSettings.Specific }
	 * 
	 */
	public void setSpecific(Specific value) {
		this.specific = value;
	}

}

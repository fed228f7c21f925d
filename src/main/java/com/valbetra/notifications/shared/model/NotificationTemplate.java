/*
 * Persistent JDO entity holding the message body for one notification event, along with its
 * delivery channel, subscription option, subject, URL and activation flag. Instances are
 * detachable and cacheable, so they can leave the persistence context and be serialized. The
 * creation date is stamped through touch, which keeps the first value it is given, while
 * setCreationDate overwrites it unconditionally.
 */
package com.valbetra.notifications.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true", cacheable = "true")
public class NotificationTemplate implements Serializable {
	private static final long serialVersionUID = -8713036104872685662L;

	/**
	 * JDO generates this as a 32-character hex UUID on persist; there is no setter, so it stays
	 * null on a new unsaved instance.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	/**
	 * In the default fetch group, so the body loads together with the object; stored as
	 * LONGVARCHAR so it can hold long text.
	 */
	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String template;

	@Persistent
	private NotificationType type = NotificationType.SMS;

	@Persistent
	private SubscriptionOption option = SubscriptionOption.OPT_IN;

	/**
	 * Persisting a template whose event is null throws instead of storing a null.
	 */
	@Persistent(nullValue=NullValue.EXCEPTION)
	private NotificationEvent event;

	@Persistent
	private String subject;
	
	@Persistent
	private String url;
	
	@Persistent
	private boolean activated = true;

	/**
	 * Not persisted, so a reloaded instance reads false until a caller sets it again.
	 */
	@NotPersistent
	private boolean isInUse;

	// Needed due to JDO.
	NotificationTemplate() {
	}

	public NotificationTemplate(NotificationEvent event,
			NotificationType type, String template) {
		this.event = event;
		this.template = template;
		this.type = type;
	}

	/**
	 * Only the first call sets the date; touch(a) followed by touch(b) keeps a.
	 */
	public void touch(Date date) {
		if (this.creationDate == null) {
			this.creationDate = date;
		}
	}

	public String getEncodedKey() {
		return encodedKey;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public NotificationType getType() {
		return type;
	}

	public void setType(NotificationType type) {
		this.type = type;
	}

	public NotificationEvent getEvent() {
		return event;
	}

	public void setEvent(NotificationEvent event) {
		this.event = event;
	}

	public boolean isActivated() {
		return activated;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public void setInUse(boolean isInUse) {
		this.isInUse = isInUse;
	}

	public boolean isInUse() {
		return isInUse;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setOption(SubscriptionOption option) {
		this.option = option;
	}

	public SubscriptionOption getOption() {
		return option;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}

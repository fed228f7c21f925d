package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.model.GroupRoleName;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Represents notification settings
 *
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class NotificationSettings implements Serializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -8193175059791950922L;
	/**
	 * Generated by JDO as a 32-character hex UUID on persistence; nothing in this class assigns
	 * it, so getEncodedKey returns null before then.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * The last modified date of notification settings
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	/**
	 * Indicates whether notifications are enabled or not
	 */
	@Persistent
	private boolean notificationsEnabled = true;

	/**
	 * Indicates which email should be used in the from address, either org email or the default
	 * one
	 */
	@Persistent
	private boolean orgEmailUsedAsFromAddress = false;


	/**
	 * Which role will receive notification email in the EMAIL functionality
	 */
	@ForeignKey(table = "GROUPROLENAME", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent(defaultFetchGroup = "true")
	private GroupRoleName groupNotificationRole = null;

	/**
	 * The sms gateway to be used
	 */
	@Persistent
	private SMSGateway smsGateway = SMSGateway.NONE;

	/**
	 * The credentials for the external provider of the SMS infrastructure; this is used to send sms
	 * from a custom account.
	 */
	@Persistent
	private String smsAccountUsername = null;
	/**
	 * Paired with smsAccountUsername as the credentials for the custom SMS account; null means no
	 * password is set.
	 */
	@Persistent
	private String smsAccountPassword = null;
	/**
	 * Stays null until set; getSmsFromNumber then returns null.
	 */
	@Persistent
	private String smsFromNumber = null;

	/**
	 * Touch the notification settings with last modified date, this should be done when data are
	 * changed
	 *
	 * @param date
	 *            of object modification
	 */
	public void touch(final Date date) {
		// The caller supplies the date; none of the setters call touch, so callers must touch
		// after changing settings to keep lastModifiedDate current.
		this.lastModifiedDate = date;
	}

	/**
	 * Get last modified date
	 *
	 * @return the last modified date of the notification settings
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Get whether notification settings are enabled
	 *
	 * @return <code>true</code> if notification settings are enabled , <code>false</code> otherwise
	 */
	public boolean isNotificationsEnabled() {
		// New instances start with notifications enabled.
		return notificationsEnabled;
	}

	/**
	 * Set enable/disable notification settings for organization
	 *
	 * @param notificationsEnabled
	 *            <b>true</b> to enable notification settings, <b>false</b> to disable settings
	 */
	public void setNotificationsEnabled(final boolean notificationsEnabled) {
		this.notificationsEnabled = notificationsEnabled;
	}


	/**
	 * Check if the organization email will be used in the from address of emails
	 *
	 * @return <b>true</b> if organization email is used, <b>false</b> if the default address is
	 *         used
	 */
	public boolean isOrgEmailUsedAsFromAddress() {
		// New instances start with this false, meaning the default from address is used.
		return orgEmailUsedAsFromAddress;
	}

	/**
	 * Set if the organization email will be used in the from address of emails
	 *
	 * @param orgEmailUsedAsFromAddress
	 *            <b>true</b> to use the organization email
	 */
	public void setOrgEmailUsedAsFromAddress(final boolean orgEmailUsedAsFromAddress) {
		this.orgEmailUsedAsFromAddress = orgEmailUsedAsFromAddress;
	}

	/**
	 * Gets associated encoded key
	 *
	 * @return the encoded key
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Set group user role that will receive the notification emails if the EMAIL functionality is
	 * used
	 *
	 * @param groupNotificationRole
	 *            group user role that will receive the notification emails
	 */
	public void setGroupNotificationRole(final GroupRoleName groupNotificationRole) {
		this.groupNotificationRole = groupNotificationRole;
	}

	/**
	 * Get group user role that will receive the notification emails if the EMAIL functionality is
	 * used
	 *
	 * @return {@link GroupRoleName} if the group is set or <code>null</code> otherwise
	 */
	public GroupRoleName getGroupNotificationRole() {
		// Returns null until a role is set; the role is in the default fetch group, so it is
		// loaded together with the settings.
		return groupNotificationRole;
	}

	/**
	 * Gets the SMS gateway account username
	 * 
	 * @return the SMS gateway account username or null if not set
	 */
	public String getSmsAccountUsername() {
		return smsAccountUsername;
	}

	/**
	 * Sets the SMS gateway account username
	 * 
	 * @param smsAccountUsername
	 *            the SMS gateway account username
	 */
	public void setSmsAccountUsername(final String smsAccountUsername) {
		this.smsAccountUsername = smsAccountUsername;
	}

	/**
	 * Gets the SMS gateway account password
	 * 
	 * @return the SMS gateway account password or null if not set
	 */
	public String getSmsAccountPassword() {
		return smsAccountPassword;
	}

	/**
	 * Sets the SMS gateway account password
	 * 
	 * @param smsAccountPassword
	 *            the SMS gateway account password
	 */
	public void setSmsAccountPassword(final String smsAccountPassword) {
		this.smsAccountPassword = smsAccountPassword;
	}

	/**
	 * Gets the SMS "From" number
	 * 
	 * @return the SMS "From" number or null if not set
	 */
	public String getSmsFromNumber() {
		return smsFromNumber;
	}

	/**
	 * Sets the SMS "From" number
	 * 
	 * @param smsFromNumber
	 *            the SMS "From" number
	 */
	public void setSmsFromNumber(final String smsFromNumber) {
		this.smsFromNumber = smsFromNumber;
	}

	/**
	 * Sets the SMS gateway to be used
	 * 
	 * @param smsGateway
	 *            the SMS gateway to be used
	 */
	public void setSmsGateway(final SMSGateway smsGateway) {
		// A null argument is stored as given and replaces the NONE default, so getSmsGateway can
		// then return null rather than NONE.
		this.smsGateway = smsGateway;

	}

	/**
	 * Gets the SMS gateway selected
	 * 
	 * @return the SMS gateway selected
	 */
	public SMSGateway getSmsGateway() {
		// Returns SMSGateway.NONE for a new instance until a gateway is set.
		return smsGateway;
	}

}

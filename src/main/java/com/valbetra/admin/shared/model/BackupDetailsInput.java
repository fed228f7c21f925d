package com.valbetra.admin.shared.model;

import com.valbetra.core.server.helper.TimeLapse;

import javax.servlet.http.HttpSession;

/**
 * The {@link BackupDetailsInput} is used to detail the 'input' for the backup.
 * 
 *
 */
public class BackupDetailsInput {

	private final String tenantID;
	private final HttpSession httpSession;
	
	/* Optional TimeLapse for cut off for backup */
	private TimeLapse timeLapse;

	/**
	 * Leaves timeLapse null, which marks a backup with no cut off.
	 */
	private BackupDetailsInput(String tenantID, HttpSession httpSession) {
		this.tenantID = tenantID;
		this.httpSession = httpSession;
	}
	
	/**
	 * timeLapse is not final because the two-argument constructor never assigns it.
	 */
	private BackupDetailsInput(String tenantID, HttpSession httpSession, final TimeLapse timeLapse) {
		this.tenantID = tenantID;
		this.httpSession = httpSession;
		this.timeLapse = timeLapse;
	}
	
	/**
	 * Creates a {@link BackupDetailsInput} instance with no time lapse
	 * 
	 * @param tenantID
	 * @param httpSession
	 * @return
	 */
	public static BackupDetailsInput newInstance(String tenantID, HttpSession httpSession) {
		return new BackupDetailsInput(tenantID, httpSession);
	}
	
	/**
	 * Creates a {@link BackupDetailsInput} instance with time lapse
	 * 
	 * @param tenantID
	 * @param httpSession
	 * @return
	 */
	public static BackupDetailsInput newInstance(String tenantID, HttpSession httpSession, TimeLapse timeLapse) {
		return new BackupDetailsInput(tenantID, httpSession, timeLapse);
	}

	public String getTenantID() {
		return tenantID;
	}

	public HttpSession getHttpSession() {
		return httpSession;
	}

	/**
	 * Returns null when built through the two-argument newInstance, so callers must check before
	 * applying a cut off.
	 */
	public TimeLapse getTimeLapse() {
		return timeLapse;
	}
}

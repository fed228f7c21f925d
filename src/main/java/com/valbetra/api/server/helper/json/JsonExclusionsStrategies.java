package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.CustomConfigurationInfo;
import com.valbetra.core.shared.model.Role;
import com.valbetra.portal.shared.model.PortalPreferences;

import java.util.Arrays;
import java.util.List;

/***
 * Defines various Json Exclusion strategies and their projections.
 */
public class JsonExclusionsStrategies {
	/**
	 * Exclusion strategy that includes the <code>encodedKey</code> and excludes the rest ClientRole
	 * fields
	 */
	public static ExclusionStrategy CLIENT_ROLE_EXCLUSION_STRATEGY = new JsonFieldInclusionStrategy(ClientRole.class, "encodedKey");

	/**
	 * Drops only the password field declared directly on PortalPreferences. Fields declared in
	 * subclasses are unaffected.
	 */
	public static ExclusionStrategy CLIENT_PORTAL_PREFERENCES_EXCLUSION_STRATEGY = new JsonFieldExclusionStrategy(PortalPreferences.class,
			Arrays.asList("password"));
	
	/**
	 * Only reachable through the custom view list below. Static fields initialize in textual
	 * order, so every strategy must stay declared above the lists that reference it, or those
	 * lists would hold null. The lists come from Arrays.asList and are fixed-size, so adding or
	 * removing throws UnsupportedOperationException.
	 */
	private static ExclusionStrategy CUSTOM_CONFIGURATION_INFO_SHARED_EXCLUSION_STRATEGY = new JsonFieldExclusionStrategy(
			CustomConfigurationInfo.class, Arrays.asList("shared"));
	
	/**
	 * Exclusion strategy that includes the <code>encodedKey</code> and excludes the rest Role
	 * fields
	 */
	public static ExclusionStrategy USER_ROLE_EXCLUSION_STRATEGY = new JsonFieldInclusionStrategy(Role.class, "encodedKey");

	/** Serialization Exclusion projection 1 of the Client object */
	public static final List<ExclusionStrategy> CLIENT_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays.asList(
			JsonExclusionsStrategies.CLIENT_ROLE_EXCLUSION_STRATEGY,
			JsonExclusionsStrategies.CLIENT_PORTAL_PREFERENCES_EXCLUSION_STRATEGY);

	/** Serialization Exclusion projection 1 of the Group object */
	public static final List<ExclusionStrategy> GROUP_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays.asList(
			JsonExclusionsStrategies.CLIENT_ROLE_EXCLUSION_STRATEGY);

	/** Serialization Exclusion projection of the User object */
	public static final List<ExclusionStrategy> USER_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays.asList(
			JsonExclusionsStrategies.USER_ROLE_EXCLUSION_STRATEGY);

	/** Serialization Exclusion projection of the Custom View object */
	public static final List<ExclusionStrategy> CUSTOM_VIEW_SERIALIZATION_EXCLUSION_STRATEGIES = Arrays.asList(
			JsonExclusionsStrategies.CUSTOM_CONFIGURATION_INFO_SHARED_EXCLUSION_STRATEGY);
	
	
	
	/**
	 * Holds only constants and is not meant to be instantiated.
	 */
	private JsonExclusionsStrategies() {
	}
}

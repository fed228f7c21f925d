package com.valbetra.api.server.model;

import com.valbetra.core.shared.model.HasEncodedKey;

/**
 * Interface for objects that can be mapped to a JSONObject
 */
public interface IsJSONObject extends HasEncodedKey {}

package com.valbetra.core.shared.model.changeconfirmation;

import com.valbetra.core.shared.model.HasEncodedKey;

/**
 * An entity that can gather change confirmation workflow data.
 * 
 */
public interface ChangeConfirmationEntity extends HasEncodedKey {

}

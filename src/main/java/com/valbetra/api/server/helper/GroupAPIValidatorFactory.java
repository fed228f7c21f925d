package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.helper.validator.PatchGroupAPIValidator;

/**
 * Factory for instantiating a specific {@link BaseGroupAPIValidator} according to parameters
 * 
 *
 */
@Singleton
public class GroupAPIValidatorFactory {

    private final EditGroupAPIValidator editGroupAPIValidator;

    private final StoreGroupAPIValidator storeGroupAPIValidator;
    
    private final PatchGroupAPIValidator patchGroupAPIValidator;

    @Inject
    public GroupAPIValidatorFactory(final EditGroupAPIValidator editGroupAPIValidator,
            final StoreGroupAPIValidator storeGroupAPIValidator, final PatchGroupAPIValidator patchGroupAPIValidator) {
        super();
        this.editGroupAPIValidator = editGroupAPIValidator;
        this.storeGroupAPIValidator = storeGroupAPIValidator;
        this.patchGroupAPIValidator = patchGroupAPIValidator;
    }

    /**
     * Returns the {@link BaseGroupAPIValidator}
     * 
     * @param identifier the identifier of the group
     * @param encodedKey the encoded key of the group
     * @return a {@link StoreGroupAPIValidator} for a new group, an {@link EditGroupAPIValidator} otherwise
     */
    public BaseGroupAPIValidator getGroupApiValidator(final String identifier, final String encodedKey) {
        // Whether the group is new is decided from the encoded key and identifier together. An
        // existing group gets the edit validator, anything else the store validator. The same
        // singleton instances are handed to every caller.
        if (!ApiParamUtils.isNewEntity(encodedKey, identifier)) {
            return editGroupAPIValidator;
        }
        return storeGroupAPIValidator;
    }

    /**
     * Patch requests skip the new-or-existing choice and always get this one validator.
     */
    public PatchGroupAPIValidator getPatchGroupAPIValidator() {
        return patchGroupAPIValidator;
    }

}

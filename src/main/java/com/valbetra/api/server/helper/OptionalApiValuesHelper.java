package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Helper class that contains a bunch of update methods that set the values on API entities according to information
 * retrieved from the database.
 * 
 * Currently this helper updates custom fields and addresses
 * 
 * 
 * 
 */
@Singleton
public class OptionalApiValuesHelper {

    private final APICustomFieldHelper apiCustomFieldHelper;

    @Inject
    public OptionalApiValuesHelper(APICustomFieldHelper apiCustomFieldHelper) {
        this.apiCustomFieldHelper = apiCustomFieldHelper;
    }

    /**
     * Merges custom field values with the existing ones
     * 
     * @param identifier the identifier of the owner
     * @param customFieldValuesFromJson the custom field values from JSON models
     * @param keepExistingCustomFieldValues true if the existing custom field values should be kept
     * @return the custom fields to be saved, null if nothing should be changed
     */
    public List<CustomFieldValue> updateCustomInformation(
            final String identifier,
            final List<CustomFieldValue> customFieldValuesFromJson, boolean keepExistingCustomFieldValues) {
        // Null means "change nothing". A null identifier also returns null, so values are never
        // merged without an owner.
        if (customFieldValuesFromJson == null || identifier == null) {
            return null;
        }

        return apiCustomFieldHelper.mergeCustomFields(identifier, customFieldValuesFromJson,
                keepExistingCustomFieldValues);
    }

    /**
     * Updates the addresses according to what is being provided by the API. If the addresses is null, nothing is
     * changed. Regarding the behavior of the addresses: <br/>
     * - addresses should have a valid encodedKey. The ones that do not have them are added.<br/>
     * - the addresses from the db are marked as tobeDeleted and for the matching one from addressesFromJson tobeDeleted
     * is set to false.
     * 
     * @param addressesFromJson the addresses retrieved from API
     * @param addressesFromDb the addresses retrieved from DB
     */
    public void updateAdresses(
            List<Address> addressesFromJson,
            List<Address> addressesFromDb) {
        // A null list means addresses were omitted from the request, so stored addresses are left
        // untouched. This differs from an empty list.
        if (addressesFromJson == null) {
            return;
        }

        // Set the addresses to be deleted by default
        APISortedListEntryHelper.setToBeDeleted(addressesFromDb);

        // Stored addresses were already flagged for deletion above, so an empty list in the
        // request deletes them all.
        if (addressesFromJson.isEmpty()) {
            return;
        }
        // Only the first address is processed
        Address address = addressesFromJson.get(0);

        // Addresses after the first one in the request are ignored.
        processAddress(addressesFromDb, address);

    }

    /**
     * Process addresses and update addressesFromDb
     * 
     * @param addressesFromDb the addresses from DB
     * @param address address from JSON
     */
    private void processAddress(
            List<Address> addressesFromDb,
            Address address) {
        // the encoded key is null or blank
        if (StringUtils.isBlank(address.getEncodedKey())) {
            // An address without an encoded key is appended as new. Every stored address stays
            // flagged for deletion, so the new one replaces them.
            addressesFromDb.add(address);
        } else {
            handleExistingAddress(addressesFromDb, address);
        }
    }

    /**
     * Handle updating the existing address
     * 
     * @param addressesFromDb the addresses from DB
     * @param address the address from JSON
     */
    private void handleExistingAddress(
            List<Address> addressesFromDb,
            Address address) {
        // Keys are matched ignoring case. If no stored key matches, nothing is updated and all
        // stored addresses remain flagged for deletion.
        for (Address addressFromDb : addressesFromDb) {
            // match the records based on the encodedKey
            if (addressFromDb.getEncodedKey().equalsIgnoreCase(address.getEncodedKey())) {
                updateAddress(address, addressFromDb);
                break;
            }
        }
    }

    /**
     * Updates the address
     * 
     * @param address address from JSON
     * @param addressFromDb address from DB
     */
    private void updateAddress(
            Address address,
            Address addressFromDb) {
        // Every field is copied as sent, nulls included, so a field left out of the JSON clears
        // the stored value.
        addressFromDb.setAddressType(address.getAddressType());
        addressFromDb.setCity(address.getCity());
        addressFromDb.setCountry(address.getCountry());
        addressFromDb.setLatitude(address.getLatitude());
        addressFromDb.setLine1(address.getLine1());
        addressFromDb.setLine2(address.getLine2());
        addressFromDb.setLongitude(address.getLongitude());
        addressFromDb.setPostcode(address.getPostcode());
        addressFromDb.setRegion(address.getRegion());
        // Unflagging keeps this one stored address while the others stay marked for deletion.
        addressFromDb.setToBeDeleted(false);
    }

}

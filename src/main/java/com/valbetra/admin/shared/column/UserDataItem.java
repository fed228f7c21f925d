/*
 * Holds one row of user listing data, storing column values in the inherited DataItem map keyed by
 * UserDataField constants and reading them back with typed casts. Keys starting with "CFV" are
 * sent to custom field storage instead. Five permission flags, such as whether the row can be
 * edited or unlocked, are kept apart from the column values and stay false until a caller sets
 * them.
 */
package com.valbetra.admin.shared.column;

import com.valbetra.accounts.shared.model.TransactionLimitType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.UserState;
import com.valbetra.core.shared.model.UserType;

import java.util.HashMap;

public class UserDataItem extends DataItem {

    private static final long serialVersionUID = -3781183392163757549L;

    private boolean canBeEdited;
    private boolean canBeDeleted;
    private boolean canHavePermissionsEdited;
    private boolean canBeActivatedDeactivated;
    private boolean canBeUnlocked;

    public UserDataItem() {
        super(DataItemType.USER);
    }

    @Override
    public String getEncodedKey() {
        // The cast throws ClassCastException if ENCODED_KEY holds anything other than a String or
        // null.
        return (String) getValue(UserDataField.ENCODED_KEY);
    }

    @SuppressWarnings("deprecation")
    public boolean hasUserType(final UserType userType) {

        // A null userType makes the switch throw NullPointerException. Each matched case unboxes
        // the stored Boolean, so that column must hold a non-null value, and any other UserType
        // gives false.
        switch (userType) {
            case ADMIN:
                return (Boolean) getValue(UserDataField.ADMINISTRATOR);
            case TELLER:
                return (Boolean) getValue(UserDataField.TELLER);
            case CREDIT_OFFICER:
                return (Boolean) getValue(UserDataField.CREDIT_OFFICER);
            default:
                return false;
        }
    }

    public void setCanBeEdited(final boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    public boolean canBeEdited() {
        return canBeEdited;
    }

    public void setCanBeDeleted(final boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    public boolean canBeDeleted() {
        return canBeDeleted;
    }

    public void setCanHavePermissionsEdited(final boolean canHavePermissionsEdited) {
        this.canHavePermissionsEdited = canHavePermissionsEdited;
    }

    public boolean canHavePermissionsEdited() {
        return canHavePermissionsEdited;
    }

    public void setBeActivatedDeactivated(final boolean canBeActivatedDeactivated) {
        this.canBeActivatedDeactivated = canBeActivatedDeactivated;
    }

    public boolean canBeActivatedDeactivated() {
        return canBeActivatedDeactivated;
    }

    public boolean canBeUnlocked() {
        return canBeUnlocked;
    }

    public void setCanBeUnlocked(boolean canBeUnlocked) {
        this.canBeUnlocked = canBeUnlocked;
    }

    public boolean isActive() {

        // Compares by enum identity, so a null or non-ACTIVE state gives false instead of an
        // exception.
        return (UserState) getValue(UserDataField.USER_STATE) == UserState.ACTIVE;
    }

    public boolean isAdministrator() {
        // Unboxing throws NullPointerException if ADMINISTRATOR holds null.
        return (Boolean) getValue(UserDataField.ADMINISTRATOR);
    }

    @Override
    public void put(final Object key, final Object value) {
        // A null key throws NullPointerException here. A key starting with "CFV" must be a String,
        // or the cast fails. Any other key must be the exact name of a UserDataField constant:
        // "EMAIL" becomes EMAIL, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        if (key.toString().startsWith("CFV")) {
            putCustomFieldValue((String) key, value);
        } else {
            super.put(UserDataField.valueOf(key.toString()), value);
        }
    }

    @SuppressWarnings("unchecked")
    public HashMap<TransactionLimitType, Money> getTransactionLimits() {
        // The cast checks only that the value is a HashMap; its key and value types are not
        // checked until entries are read.
        return (HashMap<TransactionLimitType, Money>) getValue(UserDataField.TRANSACTIONS_LIMIT);
    }
}

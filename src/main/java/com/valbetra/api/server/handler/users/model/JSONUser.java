/*
 * Wraps a User and keeps the user's custom field values beside it, not inside it. It also turns a
 * JSON object into a User. fromUser moves the values from the user into the wrapper. The
 * deserializer first reads the user with Gson and then adjusts two permission flags. Those flags
 * end up null whenever the JSON did not set them.
 */
package com.valbetra.api.server.handler.users.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserState;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class JSONUser implements IsJSONObject {

    private User user;
    private List<CustomFieldValue> customInformation;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String getEncodedKey() {
        return user.getEncodedKey();
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    /**
     * Changes the user passed in: its custom field values are read into the wrapper first, then
     * cleared on the user, so the two never carry the same list.
     */
    public static JSONUser fromUser(User user) {
        JSONUser jsonUser = new JSONUser();
        jsonUser.setCustomInformation(user.getCustomFieldValues());
        jsonUser.setUser(user);
        // Must run after the read on the earlier line; the other order would leave the wrapper
        // holding null.
        user.setCustomFieldValues(null);
        return jsonUser;
    }

    /**
     * No adapter is registered here for Permissions, so Gson fills it reflectively before the
     * flags are adjusted.
     */
    public static class UserJsonDeserializer implements JsonDeserializer<User> {
        private static final String PERMISSIONS_PROPERTY_NAME = "permissions";


        @Override
        public User deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(UserState.class, new EnumJsonDeserializer(UserState.class));
            gsonBuilder.registerTypeAdapter(Language.class, new EnumJsonDeserializer(Language.class));

            // This inner Gson lacks this deserializer, so User is read reflectively without
            // calling back into this method.
            User user = gsonBuilder.create().fromJson(jsonObject, User.class);

            // Runs after parsing because it works on the Permissions object that Gson built from
            // the same JSON.
            setCanManageOtherEntitiesValue(jsonObject, user);

            return user;
        }

        /**
         * Gives the two management flags null unless the JSON set them. For example,
         * {"permissions":{"canManageAllBranches":true}} keeps that flag true and makes the other
         * flag null. With no "permissions" key at all, a new Permissions object with both flags
         * null is put on the user.
         */
        private void setCanManageOtherEntitiesValue(JsonObject jsonObject, User user) {
            Permissions permissions;

            if (jsonObject.has(PERMISSIONS_PROPERTY_NAME)) {
                // has() is true for "permissions": null, and getAsJsonObject then throws
                // IllegalStateException.
                JsonObject jsonPermissions = jsonObject.get(PERMISSIONS_PROPERTY_NAME).getAsJsonObject();
                permissions = user.getPermissions();
                // Flags missing from the JSON permissions are set to null; values sent by the caller are kept
                if (!jsonPermissions.has("canManageAllBranches")) {
                    permissions.setCanManageAllBranches(null);
                }
                if (!jsonPermissions.has("canManageEntitiesAssignedToOtherOfficers")) {
                    permissions.setCanManageEntitiesAssignedToOtherOfficers(null);
                }
            } else {
                // Every other field of this new Permissions keeps the class default; only the two
                // flags are set.
                permissions = new Permissions();
                permissions.setCanManageAllBranches(null);
                permissions.setCanManageEntitiesAssignedToOtherOfficers(null);
                user.setPermissions(permissions);
            }
        }
    }
}

/*
 * Loads one group in the current thread's transaction and returns it together with the details
 * asked for. The group is found by a value matched against both its encoded key and its ID. Its
 * addresses, roles and members are loaded only when full details are requested, with the roles and
 * members read through getChildrenDetached by their parent key. Its custom field values are loaded
 * only on their own request. The group, roles and members are detached copies, so they stay
 * readable after that persistence manager closes.
 */
package com.valbetra.clients.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.service.AddressesService;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads groups with their details, in the transaction of the current thread
 */
@Singleton
public class GetGroupsService {

    private final TransactionContextManager contextManager;
    private final AddressesService addressesService;
    private final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService;

    @Inject
    public GetGroupsService(TransactionContextManager contextManager, AddressesService addressesService,
            GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService) {
        this.contextManager = contextManager;
        this.addressesService = addressesService;
        this.getEntitiesWithCustomFieldsService = getEntitiesWithCustomFieldsService;
    }

    /**
     * Loads a detached copy of the group given by the input's key or ID with the details the input asks for: its
     * addresses, roles and members with the full details, its custom field values on request. The details not asked for
     * are empty lists.
     *
     * @throws ObjectNotFoundException
     *             if there is no group with that key or ID
     */
    @SuppressWarnings("unchecked")
    public GroupExpanded getExpandedGroup(GetGroupInput input) throws ObjectNotFoundException {
        // The persistence manager belongs to the transaction already open on this thread; this
        // method neither begins nor closes it.
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        // One parameter serves both fields, so callers may pass either the key or the ID. If the
        // value matches the key of one group and the ID of another, only the first result is kept.
        Query query = pm.newQuery(Group.class, "encodedKey == keyParam || id == keyParam");
        query.declareParameters("String keyParam");
        List<Group> groups = (List<Group>) query.execute(input.getGroupKey());
        if (groups.isEmpty()) {
            throw new ObjectNotFoundException();
        }
        Group group = pm.detachCopy(groups.get(0));

        // These start as empty lists, so GroupExpanded receives empty rather than null lists for
        // the details not asked for.
        List<Address> addresses = new ArrayList<Address>();
        List<GroupRole> roles = new ArrayList<GroupRole>();
        List<GroupMember> members = new ArrayList<GroupMember>();
        List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();
        if (input.isLoadFullDetails()) {
            // The group's encoded key is used here, not the input value, since the input may have
            // been an ID.
            addresses = addressesService.getAddressesDetached(group.getEncodedKey());
            roles = getChildrenDetached(pm, GroupRole.class, group.getEncodedKey());
            members = getChildrenDetached(pm, GroupMember.class, group.getEncodedKey());
        }
        if (input.isLoadCustomFieldWithCustomFieldValues()) {
            customFieldValues = getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(group.getEncodedKey());
        }
        return new GroupExpanded(group, addresses, customFieldValues, roles, members);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> getChildrenDetached(PersistenceManager pm, Class<T> childClass, String groupKey) {
        Query query = pm.newQuery(childClass, "parentKey == parentKeyParam");
        query.declareParameters("String parentKeyParam");
        // Detaching the query result gives copies independent of the persistence manager, and the
        // ArrayList makes the returned value a plain list.
        return new ArrayList<T>(pm.detachCopyAll((Collection<T>) query.execute(groupKey)));
    }
}

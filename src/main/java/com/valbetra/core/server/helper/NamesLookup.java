package com.valbetra.core.server.helper;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountsClosure;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.formatter.NamesFormatter;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.IndexRateSource;
import com.valbetra.core.shared.model.Role;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanGroup;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.tasks.shared.model.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;

/**
 * A helper for generic retrieval of names for certain keys
 */
public class NamesLookup {

    /**
     * Populates a {@link MappedResult} with an entry containing the name for an object with the id
     * specified as param.<br>
     * The key of the entry will contain the id of the object it corresponds to.<br>
     * The value of the entry will contain the name of the object.
     * 
     * @param type the type of result to be fetched
     * @param encodedKey the encoded key of the object to be searched for
     * @param resultObject the object that contain more things that we want to retrieve and we
     *            already initialized
     * @param pm an open and ready to be used persistence manager
     */
    public static void getNamesForKey(KeyType type, String encodedKey, MappedResult resultObject,
            PersistenceManager pm) {
        // if there is no key specified, don't bother to retrieve anything
        if (encodedKey == null || encodedKey.isEmpty()) {
            // A null or empty key leaves resultObject untouched.
            return;
        }
        // just forward to search for multiple
        List<String> keys = new ArrayList<String>();
        keys.add(encodedKey);

        NamesLookup.getNamesForKeys(type, keys, resultObject, pm);
    }

    /**
     * Populates a {@link MappedResult} with an entry containing the name for <b>each</b> of the
     * object with ids specified in the keys list.<br>
     * The name for each key will be extracted from the related object based on the given KeyType.
     * 
     * @param type the type of result to be fetched
     * @param encodedKeys a collection with all the encodedKeys
     * @param resultObject the object that contain more things that we want to retrieve and we
     *            already initialized
     * @param pm an open and ready to be used persistence manager
     */
    public static void getNamesForKeys(KeyType type, Collection<String> encodedKeys,
            MappedResult resultObject, PersistenceManager pm) {
        // A null or empty collection leaves resultObject untouched.
        if (encodedKeys == null || encodedKeys.isEmpty()) {
            return;
        }

        // Keys already present in the map are not looked up again, so duplicates cost one load.
        // Keys whose name came back null are not stored and are retried on later calls.
        for (String encodedKey : encodedKeys) {
            // check if the encodedKey is valid and if we don't have the name for the encodedKey
            // already loaded
            if (encodedKey != null && !encodedKey.isEmpty()
                    && !resultObject.getKeysToNamesMap().containsKey(encodedKey)) {
                String name = getNameForKey(type, encodedKey, pm);

                // add the new record to the object
                if (name != null) {
                    resultObject.getKeysToNamesMap().put(encodedKey, name);
                }
            }
        }
    }

    /**
     * Retrieves the name of an object from the database
     * 
     * @param type the type of Object which name is needed
     * @param encodedKey the encoded key associated with the object which name is needed
     * @param pm the persistence manager to be used to execute the query
     * 
     * @return the name of the object
     */
    public static String getNameForKey(KeyType type, String encodedKey, PersistenceManager pm) {
        // Key types not handled below return null. Switching on a null type throws
        // NullPointerException. An encoded key with no stored object makes getObjectById throw,
        // not return null.
        String name = null;
        switch (type) {
            case GROUP:
                Group group = pm.getObjectById(Group.class, encodedKey);
                name = group.getGroupName();
                break;
            // Same Group load as GROUP, but the name comes from the group's own name-with-id
            // getter.
            case GROUP_WITH_ID:
                Group groupItem = pm.getObjectById(Group.class, encodedKey);
                name = groupItem.getGroupNameWithId();
                break;
            case BRANCH:
                Branch branch = pm.getObjectById(Branch.class, encodedKey);
                name = branch.getName();
                break;
            case CENTRE:
                Centre centre = pm.getObjectById(Centre.class, encodedKey);
                name = centre.getName();
                break;
            case CLIENT:
                Client client = pm.getObjectById(Client.class, encodedKey);
                name = client.getFullName();
                break;
            // Same Client load as CLIENT, but the name comes from the client's own name-with-id
            // getter.
            case CLIENT_WITH_ID:
                Client clientWithId = pm.getObjectById(Client.class, encodedKey);
                name = clientWithId.getFullNameWithId();
                break;
            case USER:
                User user = pm.getObjectById(User.class, encodedKey);
                name = user.getFullName();
                break;
            case LOAN_ACCOUNT:
                LoanAccount loanAccount = pm.getObjectById(LoanAccount.class, encodedKey);
                name = loanAccount.getSearchName();
                break;
            case LOAN_PRODUCT:
                LoanProduct loanProduct = pm.getObjectById(LoanProduct.class, encodedKey);
                name = loanProduct.getName();
                break;
            case SAVINGS_PRODUCT:
                SavingsProduct savingsProduct = pm.getObjectById(SavingsProduct.class, encodedKey);
                name = savingsProduct.getName();
                break;
            case SAVINGS_ACCOUNT:
                SavingsAccount savingsAccount = pm.getObjectById(SavingsAccount.class, encodedKey);
                name = savingsAccount.getSearchName();
                break;
            case TASK:
                Task task = pm.getObjectById(Task.class, encodedKey);
                name = task.getTitle();
                break;
            case GL_ACCOUNT:
                GLAccount glAccount = pm.getObjectById(GLAccount.class, encodedKey);
                name = glAccount.getLongName();
                break;
            case ID_WITH_CLIENT:
                Client clientToRetriveIdFor = pm.getObjectById(Client.class, encodedKey);
                // Unlike CLIENT_WITH_ID, the id and name are joined by NamesFormatter, not by the
                // entity.
                name = NamesFormatter.getIdAndNameString(clientToRetriveIdFor.getId(), clientToRetriveIdFor.getFullName());
                break;
            case ID_WITH_GROUP:
                Group groupToRetrieveIdFor = pm.getObjectById(Group.class, encodedKey);
                name = NamesFormatter.getIdAndNameString(groupToRetrieveIdFor.getId(), groupToRetrieveIdFor.getGroupName());
                break;
            case LOAN_GROUP:
                LoanGroup loanGroup = pm.getObjectById(LoanGroup.class, encodedKey);
                name = loanGroup.getName();
                break;
            case GL_ACCOUNTS_CLOSURE:
                GLAccountsClosure closure = pm.getObjectById(GLAccountsClosure.class, encodedKey);
                // Closures have no name, so their closure date in year-month-day form is used.
                // These strings sort in date order.
                name = DateUtils.formatDate(closure.getClosureDate(), "yyyy-MM-dd");
                break;
            case INDEX_SOURCE:
                IndexRateSource indexRateSource = pm.getObjectById(IndexRateSource.class, encodedKey);
                name = indexRateSource.getName();
                break;
            case CUSTOM_FIELD:
                CustomField customField = pm.getObjectById(CustomField.class, encodedKey);
                name = customField.getName();
                break;
            case TRANSACTION_CHANNEL:
                TransactionChannel transactionChannel = pm.getObjectById(TransactionChannel.class, encodedKey);
                name = transactionChannel.getName();
                break;
            case PREDEFINED_FEE:
                PredefinedFee predefinedFee = pm.getObjectById(PredefinedFee.class, encodedKey);
                name = predefinedFee.getName();
                break;
            case ROLE:
                Role role = pm.getObjectById(Role.class, encodedKey);
                name = role.getName();
                break;
            case CLIENT_ROLE:
                ClientRole clientType = pm.getObjectById(ClientRole.class, encodedKey);
                name = clientType.getName();
                break;
            default:
                break;
        }
        return name;
    }
}

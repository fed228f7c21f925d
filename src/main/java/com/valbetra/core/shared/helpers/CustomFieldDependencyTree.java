package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Utils class for exporting Custom Fields Dependecy logic
 * 
 *
 */
public class CustomFieldDependencyTree {
    
    /**
     * The list is held as given. Relations are computed once in the constructor, so later changes
     * to the list are not reflected in them.
     */
    private List<CustomField> customFields;
    /**
     * Maps the key of a field that others depend on to the keys of its direct dependents, that is,
     * from parent to children.
     */
    private Map<String, List<String>> customFieldRelations;
    private Map<String, List<String>> selectionsRelations;
    
    /**
     * Holds only the selections of fields that have a dependency. It stays null for an empty field
     * list; selectionsRelations is then empty, so getDescendantSelectionsChain never reads it.
     */
    private List<CustomFieldSelection> customFieldSelections;
    
    private CustomFieldDependencyTree(List<CustomField> customFields) {
        this.customFields = customFields;
        this.customFieldRelations = new HashMap<>();
        this.selectionsRelations = new HashMap<>();
        buildInternalRelationsMap();
    }
    
    private void buildInternalRelationsMap() {
        // A null list throws NullPointerException here. An empty list leaves both maps empty, so
        // every query answers false or returns an empty list.
        if (customFields.isEmpty()) { return; }
        buildCustomFieldRelations();
        builSelectionsRelations();
    }
    
    private void buildCustomFieldRelations() {
        for (CustomField customField : customFields) {
            if (DependentCustomFieldUtils.hasDependency(customField)) {
                String dependencyFieldKey = DependentCustomFieldUtils.getDependencyFieldKey(customField);
                if (customFieldRelations.get(dependencyFieldKey) == null) {
                    customFieldRelations.put(dependencyFieldKey, new ArrayList<>());
                }
                
                customFieldRelations.get(dependencyFieldKey).add(customField.getEncodedKey());
            }
        }
    }
    
    private void builSelectionsRelations() {
        customFieldSelections = new ArrayList<>();
        for (CustomField customField : customFields) {
            if (DependentCustomFieldUtils.hasDependency(customField)) {
                // Selections of fields without a dependency are never indexed, so they never
                // appear among the descendants.
                for (CustomFieldSelection customFieldSelection : customField.getCustomFieldSelectionOptions()) {
                    String dependencySelectionKey = DependentCustomFieldUtils.getDependencyFieldSelectionKeyValue(customFieldSelection);
                    if (selectionsRelations.get(dependencySelectionKey) == null) {
                        selectionsRelations.put(dependencySelectionKey, new ArrayList<>());
                    }
                    
                    selectionsRelations.get(dependencySelectionKey).add(customFieldSelection.getEncodedKey());
                    customFieldSelections.add(customFieldSelection);
                }
            }
        }
    }
    
    /**
     * Checks if the custom field identified by the <code>customFieldKey</code> is depending on other field identified by
     * the <code>ancestorKey</code>.
     * 
     * @param customFieldKey Unique key of the descendant
     * @param ancestorKey Unique key of the ancestor to check
     * @return true if <code>customFieldKey</code> is a descendant of the <code>ancestorKey</code> field.
     */
    public boolean hasAncestor(String customFieldKey, String ancestorKey) {
        
        // ancestorKey is looked up as a parent key, and the lookup returns its direct children.
        // This assumes the dependencies form no cycle, because each child is searched recursively.
        List<String> customFieldParents = customFieldRelations.get(ancestorKey);
        
        if (CollectionUtils.isEmpty(customFieldParents)) {
            return false;
        }
        
        boolean found = false;
        for (String parentKey : customFieldParents) {
            if (parentKey.equals(customFieldKey)) {
                found = true;
                break;
            }
            
            // For A→B→C, hasAncestor(C, A) finds B among A's children and then finds C under B.
            found = found || hasAncestor(customFieldKey, parentKey);
        }
        
        return found;
    }
    
    /**
     * Checks if current custom field has any descendants
     * 
     * @param customFieldKey Unique key of the ancestor to check for his children
     * @return true if given custom field has children
     */
    public boolean hasDescendants(String customFieldKey) {
        return !getAllDescendants(customFieldKey).isEmpty();
    }
    
    /**
     * Gets all the descendants for given custom field
     * 
     * @param customFieldKey Unique key of the ancestor to check for his children
     * @return A list of all the fields that depends on current given parent
     */
    public List<CustomField> getAllDescendants(String customFieldKey) {
        
        // Descendants arrive in breadth-first order, direct children first.
        List<String> children = collectChildren(customFieldKey, customFieldRelations);
        List<CustomField> customFieldsChildren = new ArrayList<>();
        
        for (String descendantKey : children) {
            // A key with no matching field is dropped. A field that appears twice in customFields
            // is added twice.
            for (CustomField customField : customFields) {
                if (customField.getEncodedKey().equals(descendantKey)) {
                    customFieldsChildren.add(customField);
                }
            }
        }
        
        return customFieldsChildren;
    }
    
    /**
     * Gets all the descendant selection options for a given selectionKey, collected level by level
     * 
     * @param selectionKey Unique key of the selection option for which to collect descendants
     * @return A list of the descendant selection options of the given selection option
     */
    public List<CustomFieldSelection> getDescendantSelectionsChain(String selectionKey) {
        
        List<String> children = collectChildren(selectionKey, selectionsRelations);
        
        List<CustomFieldSelection> selectionsResult = new ArrayList<>();
        
        for (String descendantKey : children) {
            for (CustomFieldSelection cfSelection : customFieldSelections) {
                if (cfSelection.getEncodedKey().equals(descendantKey)) {
                    selectionsResult.add(cfSelection);
                }
            }
        }
        
        return selectionsResult;
    }
    
    /**
     * Collects all the children (direct and indirect) for a giver start node, so this does a BFS on a directed graph
     * 
     * @param startNode The start node for collecting the children
     * @param relations the relations map graph
     * @return A list of all indirect and direct descendants of the starting node
     */
    private List<String> collectChildren(String startNode, Map<String, List<String>> relations) {
        
        List<String> children = new ArrayList<String>();
        
        // An unknown key, or one with no dependents, returns a new empty list.
        if (relations.get(startNode) == null) {
            return new ArrayList<>();
        }
        
        Queue<String> queue = new LinkedList<String>();
        queue.addAll(relations.get(startNode));
        
        // Each key has a single parent key, so in an acyclic graph every descendant is queued
        // exactly once.
        while (queue.peek() != null) {
            String fieldKey = queue.remove();
            children.add(fieldKey);
            List<String> directChildren = relations.get(fieldKey);
            if (directChildren == null) {
                continue;
            }
            
            queue.addAll(directChildren);
        }
        
        return children;
    }
    
    /**
     * The only way to build a tree. All relation maps are computed immediately from the given
     * fields.
     */
    public static CustomFieldDependencyTree createDependencyTree(List<CustomField> customFields) {
        return new CustomFieldDependencyTree(customFields);
    }
    
}

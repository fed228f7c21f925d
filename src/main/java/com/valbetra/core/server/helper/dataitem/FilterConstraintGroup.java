/*
 * Collects the filter constraints of one query and offers filtered views of them: custom or
 * native, native with a given purpose, or by data field. A DataField matches a constraint when its
 * toString equals the constraint's filter selection. Every getter except getConstraints builds a
 * new list, while the stored list is changed in place.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.List;

public class FilterConstraintGroup {

    /**
     * Keeps insertion order and allows duplicates; getConstraints returns this same list, so
     * changes made through it show up here.
     */
    private List<FilterConstraintParameter> constraints = new ArrayList<FilterConstraintParameter>();

    public void addItem( FilterConstraintParameter item ) {
        constraints.add( item );
    }

    public void addConstraints( List<FilterConstraintParameter> constraintList ) {
        if ( constraintList != null ) {
            constraints.addAll( constraintList );
        }
    }

    public List<FilterConstraintParameter> getConstraints() {
        return constraints;
    }

    public DataItemType getDataItemType() {
        // Reads the type from the first constraint only, so the group must be non-empty (an empty
        // list makes next() throw NoSuchElementException) and all its constraints are taken to
        // share one type.
        return constraints.iterator().next().getDataItemType();
    }

    public List<FilterConstraintParameter> getCustomConstraints() {
        List<FilterConstraintParameter> customItems = new ArrayList<FilterConstraintParameter>();
        for ( FilterConstraintParameter item : constraints ) {
            if ( item.isCustom() ) {
                customItems.add( item );
            }
        }
        return customItems;
    }

    public List<FilterConstraintParameter> getNativeItems() {
        List<FilterConstraintParameter> nativeItems = new ArrayList<FilterConstraintParameter>();
        for ( FilterConstraintParameter item : constraints ) {
            if ( item.isNative() ) {
                nativeItems.add( item );
            }
        }
        return nativeItems;
    }

    public List<FilterConstraintParameter> getNativeConstraints( FilterConstraintPurpose constraintPurpose ) {
        List<FilterConstraintParameter> nativeItems = new ArrayList<FilterConstraintParameter>();
        for ( FilterConstraintParameter item : constraints ) {
            // Both tests must hold: a native constraint with another purpose, or a custom one with
            // this purpose, is left out.
            if ( item.isNative() && item.getConstraintPurpose().equals( constraintPurpose ) ) {
                nativeItems.add( item );
            }
        }
        return nativeItems;
    }

    /**
     * Returns true on the first field whose toString equals any constraint's filter selection; an
     * empty field list gives false.
     */
    public boolean atLeastOneFieldContained( List<DataField> dataFieldsSet ) {
        for ( DataField dataField : dataFieldsSet ) {
            for ( FilterConstraintParameter constraint : constraints ) {
                if ( constraint.getFilterSelection().equals( dataField.toString() ) ) {
                    return true;
                }
            }
        }

        return false;
    }

    public FilterConstraintParameter getConstraint( DataField field ) {
        for ( FilterConstraintParameter constraint : constraints ) {
            if ( constraint.getFilterSelection().equals( field.toString() ) ) {
                return constraint;
            }
        }
        // No match, including an empty group, gives null.
        return null;
    }

    public boolean removeConstraint( FilterConstraintParameter constraint ) {
        // List.remove uses equals, drops only the first matching entry, and reports whether one
        // was found.
        return constraints.remove( constraint );
    }

}

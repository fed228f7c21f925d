/*
 * Holds the two DataField values that link a left and a right table in a join, plus a column name
 * for the left side, as a plain mutable holder with getters and setters.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;

public class JoinConstraint {
    
    private DataField leftTableField;
    private DataField rightTableField;
    /**
     * Neither constructor sets this field, so it stays null until setLeftTableColumnName is
     * called.
     */
    private String leftTableColumnName;
    
    /**
     * Leaves all three fields null; only the setters can fill them.
     */
    public JoinConstraint(){
        
    }
    
    /**
     * Sets the two join fields but leaves the left column name null.
     */
    public JoinConstraint(final DataField leftTableField, final DataField rightTableField){
        
        this.leftTableField = leftTableField;
        this.rightTableField = rightTableField;
    }
    
    /**
     * @return the rightTableField
     */
    public DataField getRightTableField() {
        return rightTableField;
    }
    
    /**
     * @return the leftTableField
     */
    public DataField getLeftTableField() {
        return leftTableField;
    }
    /**
     * @param leftTableField the leftTableField to set
     */
    public void setLeftTableField(final DataField leftTableField) {
        this.leftTableField = leftTableField;
    }
    /**
     * @param rightTableField the rightTableField to set
     */
    public void setRightTableField(final DataField rightTableField) {
        this.rightTableField = rightTableField;
    }
    /**
     * @return the leftTableColumnName
     */
    public String getLeftTableColumnName() {
        return this.leftTableColumnName;
    }
    /**
     * @param leftTableColumnName the leftTableColumnName to set
     */
    public void setLeftTableColumnName(final String leftTableColumnName) {
        this.leftTableColumnName = leftTableColumnName;
    }
    
    
}

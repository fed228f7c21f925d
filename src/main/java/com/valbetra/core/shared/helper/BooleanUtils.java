package com.valbetra.core.shared.helper;

import com.valbetra.core.client.i18n.CoreMessage;

import net.lightoze.gwt.i18n.client.LocaleFactory;

public class BooleanUtils {

    public static final String TRUE_STRING = "TRUE";
    public static final String FALSE_STRING = "FALSE";
    
    /**
     * Returns the boolean value of the passed string
     *
     * @param value
     * @return true for "TRUE", false for "FALSE", null otherwise
     */
    public static Boolean getBooleanValue( String value ){
        // The match is exact and case-sensitive, so "true" returns null. A null value throws
        // NullPointerException.
        if( value.equals( TRUE_STRING ) ){
            return true;
        } else if( value.equals( FALSE_STRING ) ){
            return false;
        } else{
            return null;
        }
    }
    
    /**
     * Returns the passed value in the form of "TRUE/FALSE"
     *
     * @param value
     * @return "TRUE" or "FALSE"
     */
    public static String getBooleanString( boolean value){
        if( value == true) {
            return TRUE_STRING;
        } else{
            return FALSE_STRING;
        }
    }
    
    /**
     * Returns the yes or no string depending on the input boolean value
     * 
     * @param value
     * @return the localized yes or no string
     */
    public static String getYesNoString(boolean value){
        if(value){
            return LocaleFactory.get(CoreMessage.class).yes();
        } else {
            return LocaleFactory.get(CoreMessage.class).no();
        }
    }
    
    /**
     * Returns the yes or no string depending on the input "TRUE" or "FALSE" value
     * 
     * @param value
     * @return the localized yes or no string
     */
    public static String getYesNoString(String value){
        // Unlike getBooleanValue, this check ignores case. Any text other than "true" in some
        // casing, garbage included, maps to no. A null value throws NullPointerException.
        return getYesNoString(value.equalsIgnoreCase(TRUE_STRING)?true:false);
    }
    
}

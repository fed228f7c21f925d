package com.valbetra.core.server.helper;

/**
 * Environment Vendor Type
 */
public enum EnvironmentVendorType {

  AWS,

  ALIYUN,

  LOCAL;

  /**
   * Parses the defined type, returns LOCAL if the defined type is null
   * @param definedType the defined type as string
   * @return the file storage type
   */
  public static EnvironmentVendorType getFileStorageType(final String definedType) {
    if (definedType == null) {
      return LOCAL;
    }
    // The match is case-sensitive. An unknown name throws IllegalArgumentException.
    return valueOf(definedType);
  }

}

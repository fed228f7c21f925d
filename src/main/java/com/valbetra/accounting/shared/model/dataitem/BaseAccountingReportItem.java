/*
 * Holds the account fields shared by accounting report rows: GL code, name, account type, usage,
 * financial resource and GL account key. Each field has a plain getter and setter, and subclasses
 * add their own report amounts. The class is marked for both GWT RPC and standard Java
 * serialization, so rows can be passed between server and client.
 */
package com.valbetra.accounting.shared.model.dataitem;

import com.google.gwt.user.client.rpc.IsSerializable;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounting.shared.model.GLAccountUsage;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.HasGLAccountKey;

import java.io.Serializable;

/**
 * General item that can be used in any accounting report data server item
 * 
 */
public abstract class BaseAccountingReportItem implements IsSerializable, Serializable, HasGLAccountKey {

  private static final long serialVersionUID = 7196910665005441245L;

  private String accountGlCode;
  private String accountName;
  private GLAccountType type;
  /**
   * Defaults to DETAIL, so a row built without a call to setAccountUsage still has a usage. The
   * other fields stay null until they are set.
   */
  private GLAccountUsage accountUsage = GLAccountUsage.DETAIL;
  
  private GLFinancialResource glFinancialResource;
  
  private String glAccountKey;
  
  
  public String getAccountGlCode() {
    return accountGlCode;
  }
  public void setAccountGlCode(String accountGlCode) {
    this.accountGlCode = accountGlCode;
  }
  public String getAccountName() {
    return accountName;
  }
  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }
  public GLAccountType getType() {
    return type;
  }
  public void setType(GLAccountType type) {
    this.type = type;
  }
  public GLAccountUsage getAccountUsage() {
    return accountUsage;
  }
  public void setAccountUsage(GLAccountUsage accountUsage) {
    this.accountUsage = accountUsage;
  }
  public GLFinancialResource getGlFinancialResource() {
    return glFinancialResource;
  }
  public void setGlFinancialResource(GLFinancialResource glFinancialResource) {
    this.glFinancialResource = glFinancialResource;
  }
  /**
   * Meets HasGLAccountKey by returning the stored key, which is null until setGlAccountKey is
   * called.
   */
  @Override
  public String getGlAccountKey() {
    return glAccountKey;
  }

  public void setGlAccountKey(String glAccountKey) {
    this.glAccountKey = glAccountKey;
  }

}

package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The GL account a product (or one of its fees) uses for a {@link GLFinancialResource}. In the activity feed a rule is
 * recorded by the name of its GL account, with the financial resource as the field detail.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GLAccountingRule implements Serializable, FieldAuditableEntity {

	private static final long serialVersionUID = 6307194045357661441L;

	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(jdbcType = "VARCHAR", length = 256)
	private String productKey;

	@Persistent
	@ForeignKey(deleteAction = ForeignKeyAction.CASCADE, table = "PREDEFINEDFEE", columns = {@Column(name = "ENCODEDKEY")})
	private String predefinedFeeKey;

	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(jdbcType = "VARCHAR", length = 256)
	private ProductType productType;

	@Persistent(nullValue = NullValue.EXCEPTION)
	@Column(jdbcType = "VARCHAR", length = 256)
	private GLFinancialResource financialResource;

	@ForeignKey(deleteAction = ForeignKeyAction.RESTRICT, table = "GLACCOUNT", columns={@Column(name="ENCODEDKEY")})
	@Persistent(defaultFetchGroup = "true", nullValue = NullValue.EXCEPTION)
	@Column(name = "GLACCOUNTKEY")
	private GLAccount account;

	/**
	 * @return the encodedKey
	 */
	public String getEncodedKey() {

		return encodedKey;
	}

	/**
	 * @param productKey
	 *            the productKey to set
	 */
	public void setProductKey(String productKey) {

		this.productKey = productKey;
	}

	/**
	 * @return the productKey
	 */
	public String getProductKey() {

		return productKey;
	}

	/**
	 * @param productType
	 *            the productType to set
	 */
	public void setProductType(ProductType productType) {

		this.productType = productType;
	}

	/**
	 * @return the productType
	 */
	public ProductType getProductType() {

		return productType;
	}

	/**
	 * @param financialResource
	 *            the financialResource to set
	 */
	public void setFinancialResource(GLFinancialResource financialResource) {

		this.financialResource = financialResource;
	}

	/**
	 * @return the financialResource
	 */
	public GLFinancialResource getFinancialResource() {

		return financialResource;
	}

	/**
	 * @param account
	 *            the account to set
	 */
	public void setAccount(GLAccount account) {

		this.account = account;
	}

	/**
	 * @return the account
	 */
	public GLAccount getAccount() {

		return account;
	}

    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    public void setPredefinedFeeKey(String predefinedFeeKey) {
        this.predefinedFeeKey = predefinedFeeKey;
    }

    @Override
    public String getEntityKey() {
        return encodedKey;
    }

    /**
     * @return the long name of the GL account of the rule
     */
    @Override
    public String getEntityName() {
        return account == null ? null : account.getLongName();
    }

    /**
     * @return the key of the fee the rule is set for, null for the product's own rules
     */
    @Override
    public String getDynamicFieldKey() {
        return predefinedFeeKey;
    }

    /**
     * @return the financial resource of the rule
     */
    @Override
    public String getDynamicFieldNameKey() {
        return financialResource == null ? null : financialResource.toString();
    }
}

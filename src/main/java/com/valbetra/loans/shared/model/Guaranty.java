package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Represents a guaranty
 * 
 */
@PersistenceCapable(detachable = "true")
public class Guaranty implements Serializable {

	private static final long serialVersionUID = -2987844303577560199L;

	/**
	 * Type of the guaranty
	 */
	public enum GuarantyType {
		GUARANTOR, ASSET
	}

	/**
	 * Generated by JDO as a 32-character hex UUID, which fits the VARCHAR(32) column used by the
	 * guarantor and savings account keys too.
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/**
	 * The relation to the CLIENT table
	 */
	@ForeignKey(name = "GUARANTYCONSTRAINT_FK1", deleteAction = ForeignKeyAction.RESTRICT, table = "CLIENT", columns = @Column(name = "ENCODEDKEY"))
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String guarantorKey;

	/**
	 * The relation to the SAVINGSACCOUNT table
	 */
	@ForeignKey(name = "GUARANTYCONSTRAINT_FK2", deleteAction = ForeignKeyAction.RESTRICT, table = "SAVINGSACCOUNT", columns = @Column(name = "ENCODEDKEY"))
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String savingsAccountKey;

	/**
	 * The name of the asset bound to this guaranty
	 */
	@Persistent
	private String assetName;

	/**
	 * The amount
	 */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private BigDecimal amount;

	/**
	 * The type of the guaranty (GUARANTOR, ASSET)
	 */
	@Persistent
	private GuarantyType type;

	/**
	 * No-argument constructor for JDO; it leaves every field, including the type, null.
	 */
	Guaranty() {
	}

	/**
	 * Copy constructor
	 * 
	 * @param guaranty
	 *            the guaranty to copy from
	 */
	public Guaranty(final Guaranty guaranty) {
		// The encoded key is not copied, so the copy is a separate guaranty that gets its own
		// generated key when persisted.
		setGuarantorKey(guaranty.getGuarantorKey());
		setSavingsAccountKey(guaranty.getSavingsAccountKey());
		setAssetName(guaranty.getAssetName());
		// The amount passes through Money and back, so only the BigDecimal that getAmount wraps
		// reaches the copy.
		setAmount(guaranty.getAmount());
		setType(guaranty.getType());
	}

	/**
	 * Constructor with guaranty type
	 * 
	 * @param type
	 *            the guaranty type (GUARANTOR, ASSET)
	 */
	public Guaranty(final GuarantyType type) {
		// Every other field stays null; the amount must be set before persisting, because a null
		// amount raises an exception on store.
		this.type = type;
	}

	/**
	 * Gets encoded key
	 * 
	 * @return the encoded key
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * Sets the guarantor key for this guaranty
	 * 
	 * @param guarantorKey
	 *            the client key
	 */
	public void setGuarantorKey(final String guarantorKey) {
		this.guarantorKey = guarantorKey;
	}

	/**
	 * @return the guarantor client key for this guaranty
	 */
	public String getGuarantorKey() {
		return guarantorKey;
	}

	/**
	 * Sets the savings account key for this guaranty
	 * 
	 * @param savingsAccountKey
	 *            the key of the savings account as guaranty
	 */
	public void setSavingsAccountKey(final String savingsAccountKey) {
		this.savingsAccountKey = savingsAccountKey;
	}

	/**
	 * @return the savings account key for this guaranty
	 */
	public String getSavingsAccountKey() {
		return savingsAccountKey;
	}

	/**
	 * Sets the asset name for this guaranty
	 * 
	 * @param assetName
	 *            the asset name
	 */
	public void setAssetName(final String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return the asset name for this guaranty
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * Set the amount of this guaranty
	 * 
	 * @param amount
	 *            the amount of this guaranty
	 */
	public void setAmount(final BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * Set the amount value of this guaranty
	 * 
	 * @param amount
	 *            the amount of this guaranty
	 */
	public void setAmount(final Money amount) {
		// Only amount.getAmount() is kept; the Money object itself is not stored.
		this.amount = amount.getAmount();
	}

	/**
	 * @return the amount of this guaranty
	 */
	public Money getAmount() {
		// Built from the stored BigDecimal on every call, so changing the returned Money does not
		// change this guaranty.
		return Money.from(amount);
	}

	/**
	 * Sets the type of this guaranty
	 * 
	 * @param type
	 *            the type of this guaranty (GUARANTOR, ASSET)
	 */
	public void setType(final GuarantyType type) {
		this.type = type;
	}

	/**
	 * @return the type of this guaranty
	 */
	public GuarantyType getType() {
		return type;
	}
}

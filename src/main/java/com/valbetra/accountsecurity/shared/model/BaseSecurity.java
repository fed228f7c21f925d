package com.valbetra.accountsecurity.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Discriminator;
import javax.jdo.annotations.DiscriminatorStrategy;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The securities of a loan account: guarantees (a guarantor, optionally with a savings account, or an asset) and
 * investor funds. All kinds share one table, told apart by the DISCRIMINATOR column.
 */
@PersistenceCapable(detachable = "true")
@Discriminator(strategy = DiscriminatorStrategy.VALUE_MAP, column = "DISCRIMINATOR")
@Inheritance(strategy = InheritanceStrategy.NEW_TABLE)
public abstract class BaseSecurity implements Serializable, HasCustomFields {

    private static final long serialVersionUID = 3404316432770436826L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The key of the client or group guaranteeing or funding the loan
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String guarantorKey;

    /**
     * The type of the guarantor (client or group)
     */
    @Persistent
    private AccountHolderType guarantorType;

    /**
     * The savings account of the guarantor holding the secured amount
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String savingsAccountKey;

    /**
     * The name of the asset bound to this security
     */
    @Persistent
    private String assetName;

    /**
     * The secured amount
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @Column(length = 50, scale = 10)
    private BigDecimal amount;

    /**
     * The type of the security (GUARANTOR, ASSET, INVESTOR)
     */
    @Persistent
    private Guaranty.GuarantyType type;

    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    protected BaseSecurity() {
    }

    protected BaseSecurity(Guaranty.GuarantyType type) {
        this.type = type;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getGuarantorKey() {
        return guarantorKey;
    }

    public void setGuarantorKey(String guarantorKey) {
        this.guarantorKey = guarantorKey;
    }

    public AccountHolderType getGuarantorType() {
        return guarantorType;
    }

    public void setGuarantorType(AccountHolderType guarantorType) {
        this.guarantorType = guarantorType;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }

    public void setSavingsAccountKey(String savingsAccountKey) {
        this.savingsAccountKey = savingsAccountKey;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     * @return the secured amount; null when not set
     */
    public Money getAmount() {
        return Money.from(amount);
    }

    public void setAmount(Money amount) {
        this.amount = amount != null ? amount.getAmount() : null;
    }

    public Guaranty.GuarantyType getType() {
        return type;
    }

    public void setType(Guaranty.GuarantyType type) {
        this.type = type;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }
}

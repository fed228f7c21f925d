package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.docs.shared.model.OwnerType;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides filtering parameters for loading notification templates from the collection.
 *
 */
public class NotificationTemplatesListFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean loadInUseTemplates;
    /**
     * Null until set.
     */
    private List<MessageTemplateEvent> excludeTriggerTypes;

    /**
     * @see {@link #getRecipientTypes()}
     */
    private Set<MessageTemplateTargetType> allowedRecipientTypes = new LinkedHashSet<MessageTemplateTargetType>(
	    EnumSet.allOf(MessageTemplateTargetType.class));
    private TemplateTriggerType templateTriggerType;
    private TemplateType templateType;
    private ProductType productType;
    private String productEncodedKey;
    private boolean retrieveCreditOfficerTemplates;
    private boolean retrieveUserTemplates;
    /**
     * All flags default to false.
     */
    private boolean loadAllTemplates; 
    
    /**
     * @param loadInUseTemplates if true then load only templates which are used in MessageTemplates
     */
    public void setLoadInUseTemplates(boolean loadInUseTemplates) {
        this.loadInUseTemplates = loadInUseTemplates;
    }

    /**
     * @return true if only templates in use should be loaded.
     */
    public boolean loadInUseTemplates() {
       return this.loadInUseTemplates;
    }
    
    public void setExcludeTriggerTypes(List<MessageTemplateEvent> types) {
        this.excludeTriggerTypes = types;
    }

    public List<MessageTemplateEvent> getExcludeTriggerTypes() {
        return excludeTriggerTypes;
    }

    /**
     * @param type the target (sender/holder) type the filter should be built for
     */
    public void setOwnerType(OwnerType type) {
        // Replaces the whole set rather than narrowing it. Owner types other than CLIENT or GROUP
        // throw IllegalStateException, and the previous set is then kept.
        allowedRecipientTypes = MessageTemplateTargetType.forOwnerType(type);
    }

    /**
     * @return the types of recipients allowed from the available templates for given target.
     * @see {@link #setOwnerType(OwnerType)}
     */
    public Set<MessageTemplateTargetType> getRecipientTypes() {
        // Returns the live set, so changing it changes this filter.
        return allowedRecipientTypes;
    }

    /**
     * @return the event trigger type
     */
    public TemplateTriggerType getTemplateTriggerType() {
        return templateTriggerType;
    }
    /**
     * @param templateTriggerType set the template trigger type
     */
    public void setTemplateTriggerType(TemplateTriggerType templateTriggerType) {
        this.templateTriggerType = templateTriggerType;
    }

    public TemplateType getTemplateType() {
        return templateType;
    }

    /**
     *
     * @param templateType the communication method type
     */
    public void setTemplateType(TemplateType templateType) {
        this.templateType = templateType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    /**
     *
     * @return encoded key of the product
     */
    public String getProductEncodedKey() {
        return productEncodedKey;
    }

    /**
     * @param productEncodedKey Set the encoded key
     */
    public void setProductEncodedKey(String productEncodedKey) {
        this.productEncodedKey = productEncodedKey;
    }

    /**
     * Gets whether to retrieve only credit officer templates
     */
    public boolean isRetrieveCreditOfficerTemplates() {
        return retrieveCreditOfficerTemplates;
    }

    public void setRetrieveCreditOfficerTemplates(boolean retrieveCreditOfficerTemplates) {
        this.retrieveCreditOfficerTemplates = retrieveCreditOfficerTemplates;
    }

    /**
     * Gets whether to retrieve only user templates
     */
    public boolean isRetrieveUserTemplates() {
        return retrieveUserTemplates;
    }

    public void setRetrieveUserTemplates(boolean retrieveUserTemplates) {
        this.retrieveUserTemplates = retrieveUserTemplates;
    }

    public boolean isLoadAllTemplates() {
		return loadAllTemplates;
	}

	public void setLoadAllTemplates(boolean loadAllTemplates) {
		this.loadAllTemplates = loadAllTemplates;
	}
	
	
}

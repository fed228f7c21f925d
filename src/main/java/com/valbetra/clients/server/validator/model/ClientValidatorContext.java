package com.valbetra.clients.server.validator.model;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.shared.validator.model.ValidatorContext;

/**
 * This class represents the {@link ValidatorContext} for the {@link Client} entity.
 *
 *
 * @see ValidatorContext
 */
public class ClientValidatorContext extends ValidatorContext {

    /** serialVersionUID */
    private static final long serialVersionUID = -4765811391946150317L;

    // ----------------------------------
    // The required fields
    //
    /** the current {@link Client} to validate */
    private Client            client;

    /**
     * Creates a new {@link ClientValidatorContext} with the given required data
     * 
     * @param client the {@link Client}
     */
    public ClientValidatorContext(Client client) {
        // The client is stored as given. Nothing here rejects null, even though the field is
        // listed as required.
        this.client = client;
    }

    /**
     * @return the Client
     */
    public Client getClient() {
        return client;
    }

    /**
     * The builder of this {@link ClientValidatorContext}
     * 
     */
    public static class Builder extends ValidatorContext.ValidatorContextBuilder {

        // ----------------------------------
        // The required fields
        //
        private Client client;

        /**
         * @param client the {@link Client} to set
         * @return this builder with modified {@link Client}
         */
        public Builder client(Client client) {
            this.client = client;
            return this;
        }

        /**
         * @return a new {@link ClientValidatorContext} with the given data
         */
        public ClientValidatorContext build() {
            // This passes on whatever client was set. If client() was never called, the built
            // context's getClient returns null.
            return new ClientValidatorContext(client);
        }
    }
}

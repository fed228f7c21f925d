/*
 * Abstract serializable base for validator contexts; the nested builder class declares no members.
 */
package com.valbetra.core.shared.validator.model;

import java.io.Serializable;

public abstract class ValidatorContext implements Serializable {
    private static final long serialVersionUID = 5121444308543852309L;

    public static class ValidatorContextBuilder {

    }
}

package com.valbetra.api.server.helper.json;

import com.google.gson.JsonSerializer;

/**
 * Base json serializer class for json serializer classes that might be
 * dependent on {@link ValbetraGsonBuilderFactory}
 *
 * @param <T> the type being serialized
 */
public abstract class BaseJsonSerializer<T> implements JsonSerializer<T> {

    /**
     * Once injected, stores a factory for building valbetra-specialized Gson objects
     */
    private ValbetraGsonBuilderFactory gsonBuildFactory;


    /**
     * Getter for {@link #gsonBuildFactory}
     * 
     */
    public ValbetraGsonBuilderFactory getGsonBuildFactory() {
        return gsonBuildFactory;
    }


    /**
     * Subclasses call the factory without a null check, so it must be set before Gson uses the
     * serializer; otherwise serialize throws NullPointerException.
     */
    public void setGsonBuildFactory(ValbetraGsonBuilderFactory gsonBuildFactory) {
        this.gsonBuildFactory = gsonBuildFactory;
    }

}

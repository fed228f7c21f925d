/*
 * Graph vertex identified by its string id.
 */
package com.valbetra.core.server.helper.graph;

public interface Node
{
    public String getId();
}

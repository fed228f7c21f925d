/*
 * GWT-RPC serializable entry for a favourite custom view, holding its encoded key, name and
 * results count. The key and name getters meet the encoded-key and rearrangeable interfaces. No
 * constructor is declared, so every field starts unset and is filled by its setter.
 */
package com.valbetra.core.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

public class FavouriteCustomView
  implements IsSerializable, IsRearrangeable, HasEncodedKey
{
  private String encodedKey;
  private String name;
  private int resultsCount;

  @Override
  public String getEncodedKey()
  {
    return encodedKey;
  }

  public void setEncodedKey(String encodedKey)
  {
    this.encodedKey = encodedKey;
  }

  @Override
  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public int getResultsCount()
  {
    return this.resultsCount;
  }

  public void setResultsCount(int resultsCount)
  {
    this.resultsCount = resultsCount;
  }
}

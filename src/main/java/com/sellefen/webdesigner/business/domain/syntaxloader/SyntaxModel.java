/*
 * Serializable contract for a syntax model with a read-write name and a read-only id.
 */
package com.sellefen.webdesigner.business.domain.syntaxloader;

import java.io.Serializable;

public interface SyntaxModel extends Serializable {

  public String getName();

  public String getId();

  public void setName(String name);

}

/*
 * Mutable node holding a type code, a value and left, right and next links, so nodes can form
 * trees and chains. toString shows only type and value.
 */
package com.lanletor.module.fscript;

final class ValueNode {
  public int type;
  public Object value;
  public ValueNode left;
  public ValueNode right;
  public ValueNode next;

  //------------------------------------------------------------------------------
  // Constructor and basic methods
  //------------------------------------------------------------------------------
  public ValueNode() {
  }

  @Override
  public final String toString() {
    return new String("Type=" + type + " Value=" + value);
  }
}

/*
 * Interface with one boolean query, isCollision, for implementers to answer.
 */
package com.lanletor.module.mbus;

public interface MBusBusStateProvider {
  boolean isCollision();
}

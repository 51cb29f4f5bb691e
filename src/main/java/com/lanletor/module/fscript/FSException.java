/*
 * Checked exception for script errors, with or without a message.
 */
package com.lanletor.module.fscript;

public class FSException extends Exception {
  public FSException() {
    super();
  }

  public FSException(String message) {
    super(message);
  }
}

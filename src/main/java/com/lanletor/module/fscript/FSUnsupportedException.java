/*
 * Thrown when an extension does not handle a name, so Interpreter tries the next one.
 */
package com.lanletor.module.fscript;

public class FSUnsupportedException extends FSException {
  public FSUnsupportedException() {
    super();
  }

  public FSUnsupportedException(String name) {
    super("Unrecognized External: " + name);
  }
}

/*
 * IOException subtype carrying a message, visible only inside this package.
 */
package com.lanletor.module.mbus;

import java.io.IOException;

class MBusBusStateException extends IOException {
  public MBusBusStateException(String message) {
    super(message);
  }
}

/*
 * Checked exception for M-Bus decoding that can keep the frame bytes; getMessage appends them as
 * spaced hex, or the word null when absent.
 */
package com.lanletor.module.mbus;

import com.lanletor.util.StringUtil;

@SuppressWarnings("serial")
public class MBusDecodeException extends Exception {

  private final byte[] frame;

  public MBusDecodeException(String msg) {
    this(msg, null);
  }

  public MBusDecodeException(String msg, byte[] frame) {
    super(msg);
    this.frame = frame;
  }

  @Override
  public String getMessage() {
    return String.format("%s M-Bus frame: %s", super.getMessage(),
        frame != null ? StringUtil.toHexWithSpaces(frame) : "null");
  }
}

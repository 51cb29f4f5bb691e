/*
 * Unchecked exception carrying a message and, optionally, the cause that triggered it.
 */
package com.lanletor.util;

public class FormatterException extends RuntimeException {
   
   public FormatterException(String message) {
      super(message);
   }

   public FormatterException(String message, Throwable cause) {
      super(message, cause);
   }

}

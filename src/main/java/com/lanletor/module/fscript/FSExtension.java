/*
 * Calls Interpreter makes on each registered extension in turn, for functions and plain or indexed
 * variables, and destroy on teardown.
 */
package com.lanletor.module.fscript;

import java.util.Vector;

public interface FSExtension {
  Object callFunction(String name, Vector params) throws FSException;
  Object getVar(String name) throws FSException;
  void setVar(String name, Object value) throws FSException;
  Object getVar(String name, Object index) throws FSException;
  void setVar(String name, Object index, Object value) throws FSException;
  void destroy();
}

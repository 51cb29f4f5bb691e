/*
 * Extension base whose calls all throw FSUnsupportedException naming the requested item, which
 * Interpreter catches before asking the next registered extension. A subclass overrides only what
 * it supports. destroy releases nothing.
 */
package com.lanletor.module.fscript;

import java.util.Vector;

public class DefaultFSExtension implements FSExtension {
  @Override
  public Object callFunction(String name, Vector params) throws FSException {
    throw new FSUnsupportedException(name);
  }

  @Override
  public Object getVar(String name) throws FSException {
    throw new FSUnsupportedException(name);
  }

  @Override
  public void setVar(String name, Object value) throws FSException {
    throw new FSUnsupportedException(name);
  }

  @Override
  public Object getVar(String name, Object index) throws FSException {
    throw new FSUnsupportedException(name);
  }

  @Override
  public void setVar(String name, Object index, Object value) throws FSException {
    throw new FSUnsupportedException(name);
  }

  @Override
  public void destroy() {}
}

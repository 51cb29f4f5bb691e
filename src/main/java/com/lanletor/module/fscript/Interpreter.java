package com.lanletor.module.fscript;

import java.util.Vector;

public class Interpreter {
  private Parser parser;
  private SourceLines lines;
  private Vector extensions;

  public Interpreter() {
    parser = new Parser(this);
    lines = new SourceLines();
    extensions = new Vector();
    parser.setSourceLines(lines);
  }

  /**
   * Text whose trimmed form is empty or begins with # or // adds no lines. Lines append to earlier
   * loads until reset() is called.
   */
  public final void load(String text) {
    String line = text.trim();
    if (!line.equals("") && !line.startsWith("#") && !line.startsWith("//")) {
      int n = line.indexOf('\n');
      if (n >= 0) {
        while (n >= 0) {
          lines.addLine(line.substring(0, n));
          line = line.substring(n + 1, line.length());
          n = line.indexOf('\n');
        }
      }
      // The last segment has no trailing newline, so it is added here unless blank.
      if (!line.trim().equals("")) {
        lines.addLine(line);
      }
    }
  }

  // Start interpreting the script and evaluating expressions
  public final Object runScript() throws FSException {
    try {
      parser.reset();

      // Run the script
      return parser.parse(0, lines.size() - 1);
    } catch (Parser.ExitException e) {
      // A script exit unwinds as ExitException, and its value becomes the run result instead of an
      // error.
      return parser.getExitValue();
    }
  }

  // Reset the parser and SourceLines class, but not external extension classes
  public final void reset() {
    // Extensions stay registered across reset; only destroy removes them.
    lines.clear();
    parser.reset();
  }

  public final String[] getLines() {
    return parser.getLines();
  }

  // A script variable is requested
  final Object getExternalVar(String name,
                              Object index) throws FSException {
    // Extensions are tried in the order added; the first one that does not throw
    // FSUnsupportedException supplies the value.
    for (int n = 0; n < extensions.size(); n++) {
      FSExtension ext = (FSExtension) extensions.elementAt(n);
      try {
        // A null index selects the unindexed getter.
        if (index == null) {
          return ext.getVar(name);
        } else {
          return ext.getVar(name, index);
        }
      } catch (FSUnsupportedException e) {
      }
    }
    // Couldn't find a matching external variable
    // Throw an exception
    if (index == null) {
      throw new FSException("Unrecognized External: " + name);
    }
    throw new FSException("Unrecognized External: " + name);
  }

  // Called when a script is trying to assign an external variable
  final void setExternalVar(String name,
                            Object index,
                            Object value) throws FSException {
    // Unlike reads, the write goes to every extension that accepts it, not just the first. It
    // fails only if none accepted.
    boolean found = false;
    for (int n = 0; n < extensions.size(); n++) {
      FSExtension ext = (FSExtension) extensions.elementAt(n);
      try {
        if (index == null) {
          ext.setVar(name, value);
          found = true;
        } else {
          ext.setVar(name, index, value);
          found = true;
        }
      } catch (FSUnsupportedException e) {
      }
    }
    // Couldn't find a matching external variable
    // Throw an exception
    if (!found) {
      throw new FSException("Unrecognized External: " + name);
    }
  }

  // Adds an extension to the interpreter
  public final void addExtension(FSExtension extension) {
    extensions.addElement(extension);
  }

  // Called when a script calls an external function
  final Object callExternalFunction(String name,
                                    Vector params) throws FSException {
    // The first extension that accepts the name handles the call; later extensions are never
    // consulted.
    for (int n = 0; n < extensions.size(); n++) {
      FSExtension ext = (FSExtension) extensions.elementAt(n);
      try {
        return ext.callFunction(name, params);
      } catch (FSUnsupportedException e) {
      }
    }
    // Couldn't find a matching external function
    // Throw an exception
    throw new FSException("Unrecognized External: " + name);
  }

  public void destroy() {
    // Extensions are destroyed in the order added, each removed from the front after its
    // destroy().
    while (extensions.size() != 0) {
      FSExtension ext;
      // Call the destroy method of all extensions
      ext = (FSExtension) extensions.elementAt(0);
      ext.destroy();
      extensions.removeElementAt(0);
    }
    extensions.setSize(0);
    // After this the fields are null, so any further call on this instance throws
    // NullPointerException.
    extensions = null;
    parser.reset();
    parser = null;
    lines.clear();
    lines = null;
  }
}

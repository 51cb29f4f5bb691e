/*
 * Keeps script text as an ordered list of line strings plus a cursor index. Interpreter.load adds
 * the lines and reads back by index. Blank lines are stored as empty strings, so indexes stay
 * aligned with the source text.
 */
package com.lanletor.module.fscript;

import java.util.Vector;

final class SourceLines {
  private Vector lines;
  private int currentLine;

  //------------------------------------------------------------------------------
  // Constructor and basic methods
  //------------------------------------------------------------------------------
  public SourceLines() {
    lines = new Vector(20);
    currentLine = 0;
  }

  public final void clear() {
    lines.setSize(0);
    lines = null;
    lines = new Vector(20);
    currentLine = 0;
  }

  // Adds a line; blank lines are stored as empty strings
  public final void addLine(String line) {
    if (!line.trim().equals("")) {
      lines.addElement(line);
    } else {
      lines.addElement("");
    }
  }

  public final void setCurrentLine(int line) {
    // Clamps the cursor into range: with 5 lines, 9 becomes 4 and -2 becomes 0.
    if (line >= lines.size() && line > 0) {
      line = lines.size() - 1;
    } else if (line < 0) {
      line = 0;
    }
    currentLine = line;
  }

  public final int getCurrentLine() {
    return currentLine;
  }

  public final int size() {
    return lines.size();
  }

  public final String getCurrent() {
    return (String) lines.elementAt(currentLine);
  }

  public final String getLine(int line) {
    if (line >= 0 && line < lines.size()) {
      return (String) lines.elementAt(line);
    } else {
      // An out-of-range index yields an empty string instead of an exception.
      return "";
    }
  }


}

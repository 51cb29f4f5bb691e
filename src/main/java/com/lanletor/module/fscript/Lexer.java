package com.lanletor.module.fscript;

/**
 * Turns one source string into tokens. Token types are numeric codes from 9000 up, and an
 * unrecognised single character uses its own char code, e.g. '(' gives 40.
 */
final class Lexer {
  public int tokenType;
  public Object tokenValue;
  private char source[];
  private static String
      identStart = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz",
      identPart = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890._";
  private char buffer[];
  private int current = 0;
  /**
   * Returned by nextChar past the end; -1 cannot collide with any char value.
   */
  private static int eof = -1;
  private boolean pushedBack;
  private int position = 0;

  //------------------------------------------------------------------------------
  // Constructor and basic methods
  //------------------------------------------------------------------------------
  public Lexer() {
    buffer = new char[512];
  }

  public Lexer(String source) {
    buffer = new char[512];
    setSource(source);
  }

  @Override
  public final String toString() {
    return tokenValue + ":" + tokenType;
  }

  // Must be set when reading texts dynamically
  // Can be used to reset the lexer
  public final void setSource(String source) {
    this.source = source.toCharArray();
    position = 0;
    current = 0;
  }

  //------------------------------------------------------------------------------
  // Tokenizing methods
  //------------------------------------------------------------------------------
  private int nextChar() {
    if (position < source.length) {
      return source[position++];
    } else {
      return eof;
    }
  }

  private int peekChar(int offset) {
    // position already points past current, so offset 1 is the character right after current: with
    // current read from index 4, position is 5 and peekChar(1) reads index 5.
    int pos = position - 1 + offset;
    if (pos >= source.length) {
      return eof;
    }
    return source[pos];
  }

  /**
   * A pushed-back token is returned once without rescanning; tokenValue still holds the last
   * scanned value.
   */
  public final int nextToken() {
    if (!pushedBack) {
      return scanToken();
    } else {
      pushedBack = false;
      return tokenType;
    }
  }

  /**
   * Only one token of lookahead: two pushBacks in a row still replay just the last token.
   */
  public final void pushBack() {
    pushedBack = true;
  }

  private int scanToken() {
    int len = 0;
    // Start scanning
    if (current == 0) {
      current = nextChar();
    }
    tokenValue = null;

    // Skip any whitespace
    while (current == ' ' || current == '\t' || current == '\n' || current == '\r') {
      current = nextChar();
    }

    // If the current character is the end of file, then
    // set the token type to end of file
    if (current == eof) {
      // 9300 marks end of input and is returned on every further call.
      tokenType = 9300;
    } else if (current == '#') {
      // A comment, skip to the end of the source
      while (current != eof) {
        current = nextChar();
      }
      scanToken();
      // Now scan the next token
      scanToken();
    } else if (current == '"') {
      // A string, read until the second string delimiter
      current = nextChar();
      while (current != eof
              && current != '"') {
        if (len >= buffer.length) {
          buffer = java.util.Arrays.copyOf(buffer, buffer.length * 2);
        }
        if (current == '\\') {     // An escaped character
          // Looks at the character after the backslash; a recognised escape consumes it here, and
          // the loop's nextChar then moves past it.
          int code = peekChar(1);
          switch (code) {
            case 'n':
              buffer[len++] = '\n';
              current = nextChar(); // Skip the n
              break;
            case '\\':
              buffer[len++] = '\\';
              current = nextChar(); // Skip the second backslash
              break;
            case 't':
              buffer[len++] = '\t';
              current = nextChar(); // Skip the t
              break;
            case '"':
              buffer[len++] = '\"';
              current = nextChar(); // Skip the "
              break;
            case 'r':
              buffer[len++] = '\r';
              current = nextChar();
              break;
            // For an unrecognised escape the backslash is dropped and the next character is kept
            // as ordinary text, so \q yields q.
            default:
              break;
          }
        } else {
          buffer[len++] = (char) current;
        }
        current = nextChar();
      }
      tokenValue = new String(buffer, 0, len);
      // Steps past the closing quote. An unterminated string ends at end of input with whatever
      // was read.
      current = nextChar();
      tokenType = 9500; // string literal
    } else if (identStart.indexOf(current) >= 0) {
      // This is an identifier, that is, any string that
      // can be a variable name, or a keyword
      // Any digits will be included in the scanning
      while (identPart.indexOf(current) >= 0) {
        buffer[len++] = (char) current;
        current = nextChar();
      }
      tokenValue = new String(buffer, 0, len);
      // Figure out if this is a keyword or an identifier
      // (A variable or function name)
      if (tokenValue.equals("if")) {
        tokenType = 9700;
      } else if (tokenValue.equals("then")) {
        tokenType = 9875;
      } else if (tokenValue.equals("endif")) {
        tokenType = 9800;
      } else if (tokenValue.equals("else")) {
        tokenType = 9850;
      } else if (tokenValue.equals("elseif")) {
        tokenType = 9855;
      } else if (tokenValue.equals("while")) {
        tokenType = 10100;
      } else if (tokenValue.equals("endwhile")) {
        tokenType = 10200;
      } else if (tokenValue.equals("func")) {
        tokenType = 9900;
      } else if (tokenValue.equals("endfunc")) {
        tokenType = 10000;
      } else if (tokenValue.equals("return")) {
        tokenType = 10450;
      } else if (tokenValue.equals("exit")) {
        tokenType = 10455;
      } else if (tokenValue.equals("int")) {
        tokenType = 10300;
      } else if (tokenValue.equals("string")) {
        tokenType = 10400;
      } else if (tokenValue.equals("double")) {
        tokenType = 10425;
      } else if (current == '(') {
        tokenType = 9600; // function call
      } else if (current == '[') {
        tokenType = 9650; // array access
      } else {
        tokenType = 9000; // variable
      }
    } else if (current >= '0' && current <= '9') {
      boolean isDecimal = false;
      // We have a numeric constant (at least the first character is a digit)
      while ((current >= '0' && current <= '9') || current == '.') {
        if (current == '.' || current == ',') {
          isDecimal = true;
        }
        buffer[len++] = (char) current;
        current = nextChar();
      }
      // Now the current character was not a number any longer
      // Extract the string and convert it to the correct number
      String n = new String(buffer, 0, len);
      // If the number is a decimal, commas are replaced by dots before parsing
      if (isDecimal) {
        tokenType = 9150;
        // Any dot makes the literal a Double; a malformed literal such as 1.2.3 throws
        // NumberFormatException.
        tokenValue = Double.valueOf(Double.parseDouble(n.replace(',', '.')));
      } else {
        tokenType = 9100;
        // Values above Integer.MAX_VALUE throw NumberFormatException.
        tokenValue = Integer.valueOf(Integer.parseInt(n));
      }
    } else {
      if (current == '+') {
        tokenType = 10500;
      } else if (current == '-') {
        tokenType = 10600;
      } else if (current == '*') {
        tokenType = 10700;
      } else if (current == '/') {
        tokenType = 10800;
      } else if (current == '%') {
        tokenType = 10850;
      } else if (current == '>') {    // Either > or >=
        // For two-character operators the second character is consumed here and the shared
        // nextChar below moves past the pair.
        int nxt = peekChar(1);
        if (nxt == '=') {
          nextChar(); // Skip the = sign
          tokenType = 11600;
        } else {
          tokenType = 11300;
        }
      } else if (current == '<') {    // Either < or <=
        int nxt = peekChar(1);
        if (nxt == '=') {
          nextChar(); // Skip the = sign
          tokenType = 11700;
        } else {
          tokenType = 11500;
        }
      } else if (current == '=') {    // Either == or =
        int nxt = peekChar(1);
        if (nxt == '=') {
          nextChar(); // Skip the second =
          tokenType = 11100;
        } else {    // Assignment
          tokenType = 11900;
        }
      } else if (current == '!') {    // Either != or !
        int nxt = peekChar(1);
        if (nxt == '=') {
          nextChar(); // Skip the =
          tokenType = 11200;
        } else {    // Just !
          tokenType = 11800;
        }
      } else if (current == '|' && peekChar(1) == '|') {    // Two or signs
        nextChar(); // Skip second |
        tokenType = 11000;
      } else if (current == '&' && peekChar(1) == '&') {    // Two and signs
        nextChar(); // Skip second &
        tokenType = 10900;
      } else {
        // A lone '|' or '&' falls through here and becomes its own char code.
        tokenType = current;
      }
      current = nextChar();
    }
    return tokenType;
  }


}

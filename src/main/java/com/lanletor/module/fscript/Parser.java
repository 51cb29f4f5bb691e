package com.lanletor.module.fscript;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the lines held in SourceLines, one statement a line, with the tokens the Lexer gives.
 * Written for this project from Interpreter, Lexer and the scripts that use them (report templates,
 * monitor expressions): variables (int, string, double), if/elseif/else/endif, while/endwhile,
 * func/endfunc with return, exit, and calls and variables that the interpreter's extensions serve.
 * Truth values are ints: 0 is false, anything else true.
 */
final class Parser {
  private static final int T_VAR = 9000;
  private static final int T_INT = 9100;
  private static final int T_DOUBLE = 9150;
  private static final int T_EOF = 9300;
  private static final int T_STRING = 9500;
  private static final int T_CALL = 9600;
  private static final int T_ARRAY = 9650;
  private static final int T_IF = 9700;
  private static final int T_ENDIF = 9800;
  private static final int T_ELSE = 9850;
  private static final int T_ELSEIF = 9855;
  private static final int T_THEN = 9875;
  private static final int T_FUNC = 9900;
  private static final int T_ENDFUNC = 10000;
  private static final int T_WHILE = 10100;
  private static final int T_ENDWHILE = 10200;
  private static final int T_TYPE_INT = 10300;
  private static final int T_TYPE_STRING = 10400;
  private static final int T_TYPE_DOUBLE = 10425;
  private static final int T_RETURN = 10450;
  private static final int T_EXIT = 10455;
  private static final int T_PLUS = 10500;
  private static final int T_MINUS = 10600;
  private static final int T_MULT = 10700;
  private static final int T_DIV = 10800;
  private static final int T_MOD = 10850;
  private static final int T_AND = 10900;
  private static final int T_OR = 11000;
  private static final int T_EQ = 11100;
  private static final int T_NE = 11200;
  private static final int T_GT = 11300;
  private static final int T_LT = 11500;
  private static final int T_GE = 11600;
  private static final int T_LE = 11700;
  private static final int T_NOT = 11800;
  private static final int T_ASSIGN = 11900;

  /**
   * Thrown by exit to unwind the whole run; Interpreter.runScript catches it and returns getExitValue.
   */
  static final class ExitException extends RuntimeException {
    ExitException() {
      super("exit");
    }
  }

  private final Interpreter interpreter;
  private SourceLines lines;
  private Lexer lexer = new Lexer();
  /**
   * Global variables; a function call pushes its own table in front of it.
   */
  private Hashtable globals = new Hashtable();
  private Hashtable locals = null;
  /**
   * Function name to the index of its func line.
   */
  private Hashtable functions = new Hashtable();
  private boolean returning;
  private Object returnValue;
  private Object exitValue;
  private String[] errorLines;

  Parser(Interpreter interpreter) {
    this.interpreter = interpreter;
  }

  void setSourceLines(SourceLines lines) {
    this.lines = lines;
  }

  void reset() {
    globals = new Hashtable();
    locals = null;
    functions = new Hashtable();
    returning = false;
    returnValue = null;
    exitValue = null;
    errorLines = null;
  }

  Object getExitValue() {
    return exitValue;
  }

  /**
   * Null, or {message, line number (1-based), line text} of the line where the last run failed.
   */
  String[] getLines() {
    return errorLines;
  }

  /**
   * Runs lines first..last; the value of a top-level return (or null) is the result.
   */
  Object parse(int first, int last) throws FSException {
    errorLines = null;
    findFunctions(first, last);
    returning = false;
    returnValue = null;
    runBlock(first, last);
    returning = false;
    return returnValue;
  }

  //------------------------------------------------------------------------------
  // Statements
  //------------------------------------------------------------------------------
  private void findFunctions(int first, int last) throws FSException {
    for (int n = first; n <= last; n++) {
      if (firstToken(n) == T_FUNC) {
        lexer.setSource(lines.getLine(n));
        lexer.nextToken();
        if (lexer.nextToken() != T_CALL) {
          fail("Function name expected", n);
        }
        functions.put(lexer.tokenValue, Integer.valueOf(n));
        n = findEnd(n, last, T_FUNC, T_ENDFUNC);
      }
    }
  }

  private void runBlock(int first, int last) throws FSException {
    int n = first;
    while (n <= last && !returning) {
      n = runStatement(n, last) + 1;
    }
  }

  /**
   * Runs the statement starting at line n and returns the last line it used.
   */
  private int runStatement(int n, int last) throws FSException {
    try {
      lexer.setSource(lines.getLine(n));
      int token = lexer.nextToken();
      switch (token) {
        case T_EOF:
          return n;
        case T_IF:
          return runIf(n, last);
        case T_WHILE:
          return runWhile(n, last);
        case T_FUNC:
          return findEnd(n, last, T_FUNC, T_ENDFUNC);
        case T_TYPE_INT:
        case T_TYPE_STRING:
        case T_TYPE_DOUBLE:
          declare(token);
          break;
        case T_RETURN:
          returnValue = lexer.nextToken() == T_EOF ? null : expressionFromPushBack();
          returning = true;
          break;
        case T_EXIT:
          exitValue = lexer.nextToken() == T_EOF ? null : expressionFromPushBack();
          throw new ExitException();
        case T_VAR:
        case T_ARRAY:
          assignOrEvaluate(token);
          break;
        case T_ENDIF:
        case T_ELSE:
        case T_ELSEIF:
        case T_ENDWHILE:
        case T_ENDFUNC:
          throw new FSException("Unexpected " + lexer.tokenValue);
        default:
          lexer.pushBack();
          expression();
          break;
      }
      expectEnd();
      return n;
    } catch (FSException e) {
      throw recordError(e, n);
    } catch (ExitException e) {
      throw e;
    } catch (RuntimeException e) {
      throw recordError(new FSException(String.valueOf(e.getMessage())), n);
    }
  }

  private FSException recordError(FSException e, int n) {
    // The innermost failing line is kept.
    if (errorLines == null) {
      errorLines = new String[] {e.getMessage(), String.valueOf(n + 1), lines.getLine(n)};
    }
    return e;
  }

  private void fail(String message, int n) throws FSException {
    throw recordError(new FSException(message), n);
  }

  private Object expressionFromPushBack() throws FSException {
    lexer.pushBack();
    return expression();
  }

  private void expectEnd() throws FSException {
    if (lexer.nextToken() != T_EOF) {
      throw new FSException("Unexpected " + tokenText());
    }
  }

  private String tokenText() {
    return lexer.tokenValue != null ? lexer.tokenValue.toString() : String.valueOf((char) lexer.tokenType);
  }

  private int runIf(int n, int last) throws FSException {
    int end = findEnd(n, last, T_IF, T_ENDIF);
    int start = n;
    boolean done = false;
    // Walks the branches of this if (elseif/else at the same depth) and runs the first true one.
    while (start < end) {
      int next = nextBranch(start, end);
      if (!done) {
        boolean take;
        try {
          lexer.setSource(lines.getLine(start));
          int token = lexer.nextToken();
          if (token == T_ELSE) {
            take = true;
          } else {
            take = isTrue(expression());
            if (lexer.nextToken() != T_THEN) {
              lexer.pushBack();
            }
          }
          expectEnd();
        } catch (FSException e) {
          throw recordError(e, start);
        }
        if (take) {
          done = true;
          runBlock(start + 1, next - 1);
        }
      }
      start = next;
    }
    return end;
  }

  private int nextBranch(int n, int end) throws FSException {
    int depth = 0;
    for (int i = n + 1; i < end; i++) {
      int token = firstToken(i);
      if (token == T_IF) {
        depth++;
      } else if (token == T_ENDIF) {
        depth--;
      } else if (depth == 0 && (token == T_ELSE || token == T_ELSEIF)) {
        return i;
      }
    }
    return end;
  }

  private int runWhile(int n, int last) throws FSException {
    int end = findEnd(n, last, T_WHILE, T_ENDWHILE);
    while (!returning) {
      lexer.setSource(lines.getLine(n));
      lexer.nextToken();
      boolean go = isTrue(expression());
      expectEnd();
      if (!go) {
        break;
      }
      runBlock(n + 1, end - 1);
    }
    return end;
  }

  private int findEnd(int n, int last, int open, int close) throws FSException {
    int depth = 0;
    for (int i = n; i <= last; i++) {
      int token = firstToken(i);
      if (token == open) {
        depth++;
      } else if (token == close && --depth == 0) {
        return i;
      }
    }
    throw new FSException("Missing end of block");
  }

  private int firstToken(int n) {
    Lexer l = new Lexer(lines.getLine(n));
    return l.nextToken();
  }

  private void declare(int type) throws FSException {
    do {
      if (lexer.nextToken() != T_VAR) {
        throw new FSException("Variable name expected");
      }
      String name = (String) lexer.tokenValue;
      Object value = type == T_TYPE_INT ? (Object) Integer.valueOf(0)
              : type == T_TYPE_DOUBLE ? (Object) Double.valueOf(0) : (Object) "";
      currentScope().put(name, new Variable(type, value));
      if (lexer.nextToken() == T_ASSIGN) {
        ((Variable) currentScope().get(name)).set(expression());
      } else {
        lexer.pushBack();
      }
    } while (lexer.nextToken() == ',');
    lexer.pushBack();
  }

  private void assignOrEvaluate(int token) throws FSException {
    String name = (String) lexer.tokenValue;
    Object index = null;
    if (token == T_ARRAY) {
      index = readIndex();
    }
    if (lexer.nextToken() == T_ASSIGN) {
      Object value = expression();
      Variable v = index == null ? findVariable(name) : null;
      if (v != null) {
        v.set(value);
      } else {
        interpreter.setExternalVar(name, index, value);
      }
    } else {
      lexer.pushBack();
      // Not an assignment: the line is an expression that starts with this variable.
      Object left = token == T_ARRAY ? interpreter.getExternalVar(name, index) : variableValue(name);
      continueExpression(left);
    }
  }

  private Hashtable currentScope() {
    return locals != null ? locals : globals;
  }

  private Variable findVariable(String name) {
    if (locals != null && locals.containsKey(name)) {
      return (Variable) locals.get(name);
    }
    return (Variable) globals.get(name);
  }

  private Object variableValue(String name) throws FSException {
    Variable v = findVariable(name);
    if (v != null) {
      return v.value;
    }
    return interpreter.getExternalVar(name, null);
  }

  private Object readIndex() throws FSException {
    if (lexer.nextToken() != '[') {
      throw new FSException("[ expected");
    }
    Object index = expression();
    if (lexer.nextToken() != ']') {
      throw new FSException("] expected");
    }
    return index;
  }

  //------------------------------------------------------------------------------
  // Expressions: || , && , comparison, + -, * / %, unary, primary
  //------------------------------------------------------------------------------
  private Object expression() throws FSException {
    return orLevel(null);
  }

  /**
   * Finishes an expression whose first primary value was already read.
   */
  private Object continueExpression(Object first) throws FSException {
    return orLevel(new Object[] {first});
  }

  private Object orLevel(Object[] first) throws FSException {
    Object left = andLevel(first);
    while (lexer.nextToken() == T_OR) {
      Object right = andLevel(null);
      left = Integer.valueOf(isTrue(left) || isTrue(right) ? 1 : 0);
    }
    lexer.pushBack();
    return left;
  }

  private Object andLevel(Object[] first) throws FSException {
    Object left = compareLevel(first);
    while (lexer.nextToken() == T_AND) {
      Object right = compareLevel(null);
      left = Integer.valueOf(isTrue(left) && isTrue(right) ? 1 : 0);
    }
    lexer.pushBack();
    return left;
  }

  private Object compareLevel(Object[] first) throws FSException {
    Object left = addLevel(first);
    int op = lexer.nextToken();
    while (op == T_EQ || op == T_NE || op == T_GT || op == T_LT || op == T_GE || op == T_LE) {
      Object right = addLevel(null);
      int c = compare(left, right);
      boolean r;
      switch (op) {
        case T_EQ:
          r = c == 0;
          break;
        case T_NE:
          r = c != 0;
          break;
        case T_GT:
          r = c > 0;
          break;
        case T_LT:
          r = c < 0;
          break;
        case T_GE:
          r = c >= 0;
          break;
        default:
          r = c <= 0;
          break;
      }
      left = Integer.valueOf(r ? 1 : 0);
      op = lexer.nextToken();
    }
    lexer.pushBack();
    return left;
  }

  private Object addLevel(Object[] first) throws FSException {
    Object left = mulLevel(first);
    int op = lexer.nextToken();
    while (op == T_PLUS || op == T_MINUS) {
      left = arithmetic(op, left, mulLevel(null));
      op = lexer.nextToken();
    }
    lexer.pushBack();
    return left;
  }

  private Object mulLevel(Object[] first) throws FSException {
    Object left = first != null ? first[0] : unary();
    int op = lexer.nextToken();
    while (op == T_MULT || op == T_DIV || op == T_MOD) {
      left = arithmetic(op, left, unary());
      op = lexer.nextToken();
    }
    lexer.pushBack();
    return left;
  }

  private Object unary() throws FSException {
    int token = lexer.nextToken();
    if (token == T_NOT) {
      return Integer.valueOf(isTrue(unary()) ? 0 : 1);
    } else if (token == T_MINUS) {
      return arithmetic(T_MINUS, Integer.valueOf(0), unary());
    } else if (token == T_PLUS) {
      return unary();
    }
    lexer.pushBack();
    return primary();
  }

  private Object primary() throws FSException {
    int token = lexer.nextToken();
    Object value = lexer.tokenValue;
    switch (token) {
      case T_INT:
      case T_DOUBLE:
      case T_STRING:
        return value;
      case T_VAR:
        return variableValue((String) value);
      case T_ARRAY:
        return interpreter.getExternalVar((String) value, readIndex());
      case T_CALL:
        return call((String) value);
      case '(':
        Object inner = expression();
        if (lexer.nextToken() != ')') {
          throw new FSException(") expected");
        }
        return inner;
      case T_EOF:
        throw new FSException("Unexpected end of line");
      default:
        throw new FSException("Unexpected " + tokenText());
    }
  }

  private Object call(String name) throws FSException {
    Vector params = new Vector();
    if (lexer.nextToken() != '(') {
      throw new FSException("( expected");
    }
    if (lexer.nextToken() != ')') {
      lexer.pushBack();
      do {
        params.addElement(expression());
      } while (lexer.nextToken() == ',');
      if (lexer.tokenType != ')') {
        throw new FSException(") expected");
      }
    }
    Integer line = (Integer) functions.get(name);
    if (line == null) {
      return interpreter.callExternalFunction(name, params);
    }
    return callScriptFunction(line.intValue(), params);
  }

  /**
   * Runs "func name(type a, type b)" ... "endfunc" with its own variables; globals stay visible.
   */
  private Object callScriptFunction(int n, Vector params) throws FSException {
    int end = findEnd(n, lines.size() - 1, T_FUNC, T_ENDFUNC);
    Hashtable frame = new Hashtable();
    Lexer saved = lexer;
    lexer = new Lexer(lines.getLine(n));
    try {
      lexer.nextToken();
      lexer.nextToken();
      lexer.nextToken(); // (
      int count = 0;
      int token = lexer.nextToken();
      while (token == T_TYPE_INT || token == T_TYPE_STRING || token == T_TYPE_DOUBLE) {
        if (lexer.nextToken() != T_VAR) {
          fail("Parameter name expected", n);
        }
        Variable v = new Variable(token, null);
        if (count >= params.size()) {
          fail("Too few parameters", n);
        }
        v.set(params.elementAt(count++));
        frame.put(lexer.tokenValue, v);
        token = lexer.nextToken();
        if (token == ',') {
          token = lexer.nextToken();
        }
      }
      Hashtable savedLocals = locals;
      Object savedReturn = returnValue;
      locals = frame;
      returnValue = null;
      try {
        runBlock(n + 1, end - 1);
        return returnValue;
      } finally {
        returning = false;
        returnValue = savedReturn;
        locals = savedLocals;
      }
    } finally {
      lexer = saved;
    }
  }

  //------------------------------------------------------------------------------
  // Values
  //------------------------------------------------------------------------------
  static boolean isTrue(Object o) {
    if (o instanceof Number) {
      return ((Number) o).doubleValue() != 0;
    } else if (o instanceof Boolean) {
      return ((Boolean) o).booleanValue();
    } else if (o instanceof String) {
      String s = ((String) o).trim();
      return s.length() > 0 && !s.equals("0") && !s.equalsIgnoreCase("false");
    }
    return false;
  }

  private static boolean isIntegral(Object o) {
    return o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte;
  }

  private static int compare(Object left, Object right) {
    if (left instanceof Number && right instanceof Number) {
      if (isIntegral(left) && isIntegral(right)) {
        return Long.compare(((Number) left).longValue(), ((Number) right).longValue());
      }
      return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
    return String.valueOf(left).compareTo(String.valueOf(right));
  }

  private static Object arithmetic(int op, Object left, Object right) throws FSException {
    if (!(left instanceof Number) || !(right instanceof Number)) {
      if (op == T_PLUS) {
        return String.valueOf(left) + String.valueOf(right);
      }
      throw new FSException("Incompatible types");
    }
    if (isIntegral(left) && isIntegral(right)) {
      long a = ((Number) left).longValue();
      long b = ((Number) right).longValue();
      long r;
      switch (op) {
        case T_PLUS:
          r = a + b;
          break;
        case T_MINUS:
          r = a - b;
          break;
        case T_MULT:
          r = a * b;
          break;
        default:
          if (b == 0) {
            throw new FSException("Division by zero");
          }
          r = op == T_DIV ? a / b : a % b;
          break;
      }
      if (left instanceof Long || right instanceof Long || r != (int) r) {
        return Long.valueOf(r);
      }
      return Integer.valueOf((int) r);
    }
    double a = ((Number) left).doubleValue();
    double b = ((Number) right).doubleValue();
    switch (op) {
      case T_PLUS:
        return Double.valueOf(a + b);
      case T_MINUS:
        return Double.valueOf(a - b);
      case T_MULT:
        return Double.valueOf(a * b);
      case T_DIV:
        return Double.valueOf(a / b);
      default:
        return Double.valueOf(a % b);
    }
  }

  /**
   * A declared variable; its type converts what is assigned.
   */
  private static final class Variable {
    final int type;
    Object value;

    Variable(int type, Object value) {
      this.type = type;
      this.value = value;
    }

    void set(Object v) throws FSException {
      try {
        if (type == T_TYPE_STRING) {
          value = String.valueOf(v);
        } else if (type == T_TYPE_INT) {
          value = v instanceof Number ? Integer.valueOf(((Number) v).intValue())
                  : Integer.valueOf(Integer.parseInt(String.valueOf(v).trim()));
        } else {
          value = v instanceof Number ? Double.valueOf(((Number) v).doubleValue())
                  : Double.valueOf(Double.parseDouble(String.valueOf(v).trim()));
        }
      } catch (NumberFormatException e) {
        throw new FSException("Incompatible types: " + v);
      }
    }
  }
}

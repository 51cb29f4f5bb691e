/*
 * Renders a static HTML help page of JSON-RPC request and response examples, with navigation
 * labels taken from a resource bundle in the visitor's language. Each request goes through
 * _jspService, which screens the HTTP method, obtains a PageContext and writes the page. Along the
 * way it calls small helper methods in a fixed order: store the language in the session, set the
 * locale from it, load the bundle, then emit resource URLs and translated labels. Each helper
 * borrows a tag handler from one of five pools that _jspInit creates and _jspDestroy releases. A
 * helper returns true when its tag asks to skip the rest of the page, and _jspService then stops
 * output at once.
 */
package org.apache.jsp.Lanletor_002dJSON_002dRPC;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for one page. HttpJspBase routes service calls to _jspService and lifecycle calls to
 * _jspInit and _jspDestroy, and the two interfaces expose the dependency map and import sets below
 * to the Jasper runtime.
 */
public final class help_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared by all instances and requests. It hands out the PageContext for each request and the
   * JSP application context that supplies the EL expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included fragment's path to a Long. getDependants returns it so the container can
   * check whether those fragments changed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 2 matches the two entries put right after.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
  }

  /**
   * Package imports reported through getPackageImports. EL resolution of bare class names consults
   * them.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Single-class imports. It is left null below, and getClassImports returns that null as is.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Only the three servlet API packages are listed. The java.lang package needs no entry.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * Both lazily created helpers are volatile so that the double-checked locking in their getters
   * publishes a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * The runtime uses this to destroy tag handlers that are not returned to their pool. It is
   * created on first use by _jsp_getInstanceManager.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public final java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public final java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Returns the EL ExpressionFactory for this web application, creating it once. The outer null
   * check skips the lock on every call after the first. The inner check stops a second thread that
   * waited on the lock from replacing the factory another thread already set. It relies on
   * getServletConfig, so it only works after servlet init. _jspx_meth_c_set_0 calls it to build
   * its value expression.
   */
  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the factory getter. Every helper's finally block calls this, so
   * the first tag released in the first request creates the manager.
   */
  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Builds one handler pool per tag and attribute combination the page uses. This must run before
   * any request, because every helper calls get on a pool field and a field left null would throw
   * a NullPointerException there.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each of the five pools. It uses the same fields _jspInit filled,
   * so it assumes init ran.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
  }

  /**
   * Writes the whole page for one request. Static markup goes straight to out. Dynamic pieces come
   * from the helper methods, each of which writes through the same PageContext. A true result from
   * any helper ends the method early, and the finally block still releases the page context on
   * that path.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Read once and reused by both checks below.
    final java.lang.String _jspx_method = request.getMethod();
    // OPTIONS gets only an Allow header and no body. Error dispatches are exempt so that an error
    // page reached from such a request still renders.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD is refused with 405 and the same Allow header. For
    // example, PUT stops here, while HEAD passes and renders normally. Error dispatches again pass
    // through.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    // These stay null until setup succeeds. The catch block checks them to see how far the request
    // got before failing.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained, so that the UTF-8 charset applies to the characters
      // written below.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, require a session, an 8192-character buffer and
      // autoflush. The session is what _jspx_meth_c_set_0 stores the language in. The buffer lets
      // the catch block discard partial output if nothing was sent yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // _jspx_out keeps the page-level writer so that the catch block can restore out to it.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      // Must run first. The locale tag below reads the session attribute this tag sets.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      // Reads ${language}, which depends on the c:set above having run.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      // Has to come after the locale and before any fmt:message call, since those calls look up
      // their keys in this bundle for the chosen locale.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"en\">\n    <head>\n        <title>Meterco</title>\n\n        ");
      // The head markup is written as literal text. Each attribute value is then closed around the
      // URL that the next c:url helper writes into the open quotes.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Meterco\">\n<meta\n        name=\"description\"\n        content=\"Meterco is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // A c:url tag with no var writes the resolved URL straight into the output. Paths starting
      // with "/" get the context path in front, so with a context path of "/app" the icon becomes
      // "/app/images/favicon.ico".
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // This stylesheet and three later scripts carry a salt query taken from an application
      // attribute. Changing that attribute therefore changes their URLs.
      if (_jspx_meth_c_url_1(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(_jspx_page_context))
        return;
      out.write("\">\n\n<script src=\"");
      // The scripts are emitted in the order listed, with the jQuery core first and the plugins
      // that extend it after.
      if (_jspx_meth_c_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n\n<script src=\"");
      // The three remaining scripts also use the build-time salt, like the main stylesheet.
      if (_jspx_meth_c_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n        ");
      // Inline style that overrides the page background to transparent.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      // The navigation tabs. Each label is filled in by a fmt:message helper, and the link targets
      // are fixed relative page names.
      out.write("\n    </head>\n    <h2 style=\"margin-top: 15px;\">Meterco-JSON-RPC</h2>\n    <section id=\"navigation\">\n        <nav class=\"tabs\">\n            <ul>\n                <li><a href=\"settings.jsp\">");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</a></li>\n                <li><a class=\"active\" href=\"help.jsp\">");
      // Only this tab carries the active class, marking the current page.
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a></li>\n                <li><a href=\"eula.jsp\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></li>\n            </ul>\n        </nav>\n    </section>\n\n    <article class=\"post\">\n        <legend>Meterco-JSON-RPC ");
      // The legend text after the fixed prefix comes from the same bundle key as the help tab.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // From here to the end, everything is static text: example requests, curl commands and
      // results in pre blocks. Backslash-escaped quotes in the Java strings appear as plain or
      // backslash-escaped quotes in the HTML.
      out.write("</legend>\n        <p>\n            Provides examples for using the JSON-RPC functions.\n        </p>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.browse - without filtering parameters</legend>\n\n        <table>\n            <tr>\n                <th>\n                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.browse\",\n  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.browse\", \"id\": 3}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n                </th>\n            </tr>\n            <tr>\n");
      out.write("                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": {\n    \"devid\": \"CMe3100-0016004229\",\n    \"points\": [\n      {\n        \"pid\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n        \"desc\": \"Other, Temperature - 25000199\",\n        \"acc\": \"RO\",\n        \"type\": \"number\",\n        \"attr\": \"°C\"\n      },\n......\n      {\n        \"pid\": \"14000229-mbus.dib.relative-humidity .0.0.0.2\",\n        \"desc\": \"Rumsgivare, Relativ luftfuktighet - 14000229\",\n        \"acc\": \"RO\",\n        \"type\": \"number\",\n        \"attr\": \"%\"\n      }\n    ]\n  },\n  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.browse - with map filtering parameters</legend>\n\n        <table>\n            <tr>\n                <th>\n                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.browse\",\n  \"id\": 3,\n  \"params\": {\"limit\": 1,\"offset\": 10,\"language\": \"en\", \"filter\":\"WHERE pid LIKE \\\"%temp%\\\"\"}\n");
      out.write("}\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.browse\", \"id\": 3, \"params\": {\"limit\": 200,\"offset\": 0,\"language\": \"en\", \"filter\":\"WHERE pid LIKE \\\"%temp%\\\"\"}}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": {\n    \"devid\": \"CMe3100-0016004229\",\n    \"points\": [\n      {\n        \"pid\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n        \"desc\": \"Other, Temperature - 25000199\",\n        \"acc\": \"RO\",\n        \"type\": \"number\",\n        \"attr\": \"°C\"\n      }\n    ]\n  },\n  \"id\": 3\n}\n</pre>\n                </td>\n");
      out.write("            </tr>\n        </table>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.browse - with list filtering parameters</legend>\n\n        <table>\n            <tr>\n                <th>\n                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.browse\",\n  \"id\": 3,\n  \"params\": [200, 0, \"en\", \"WHERE pid LIKE \\\"%temp%\\\"\"]\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.browse\", \"id\": 3, \"params\": [200, 0, \"en\", \"WHERE pid LIKE \\\"%temp%\\\"\"]}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n");
      out.write("                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": {\n    \"devid\": \"CMe3100-0016004229\",\n    \"points\": [\n      {\n        \"pid\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n        \"desc\": \"Other, Temperature - 25000199\",\n        \"acc\": \"RO\",\n        \"type\": \"number\",\n        \"attr\": \"°C\"\n      },\n      {\n        \"pid\": \"14000205-mbus.dib.ext-temp.0.2.0.0\",\n        \"desc\": \"Rumsgivare, Temperatur - 14000205\",\n        \"acc\": \"RO\",\n        \"type\": \"number\",\n        \"attr\": \"°C\"\n      }\n    ]\n  },\n  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.getvalue - with list of PIDs</legend>\n\n        <table>\n            <tr>\n                <th>\n                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.getvalue\",\n  \"id\": 3,\n  \"params\": [\n    \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n    \"14000205-mbus.dib.ext-temp.0.2.0.0\"\n");
      out.write("  ]\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.getvalue\", \"id\": 3, \"params\": [\"25000199-mbus.dib.ext-temp.0.0.0.0\", \"14000205-mbus.dib.ext-temp.0.2.0.0\"]}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": {\n    \"timet\": 1571311678000,\n    \"times\": \"2019-10-17 11:27:58\",\n    \"points\": [\n      {\n        \"pid\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n        \"value\": 21.2\n      },\n      {\n        \"pid\": \"14000205-mbus.dib.ext-temp.0.2.0.0\",\n        \"value\": 19.7\n      }\n    ]\n  },\n");
      out.write("  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.getvalue - with list of PIDs</legend>\n\n        <table>\n            <tr>\n                <th>\n                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.getvalue\",\n  \"id\": 3,\n  \"params\": [\n    [\n      \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n      \"14000205-mbus.dib.ext-temp.0.2.0.0\"\n    ]\n  ]\n}</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.getvalue\", \"id\": 3, \"params\": [[\"25000199-mbus.dib.ext-temp.0.0.0.0\", \"14000205-mbus.dib.ext-temp.0.2.0.0\"]]}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n");
      out.write("            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": {\n    \"timet\": 1571311678000,\n    \"times\": \"2019-10-17 11:27:58\",\n    \"points\": [\n      {\n        \"pid\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n        \"value\": 21.2\n      },\n      {\n        \"pid\": \"14000205-mbus.dib.ext-temp.0.2.0.0\",\n        \"value\": 19.7\n      }\n    ]\n  },\n  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.getvalue - from a single PID</legend>\n\n        <table>\n            <tr>\n                <th>\n                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.getvalue\",\n  \"id\": 3,\n  \"params\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n}</pre>\n                </td>\n            </tr>\n        </table>\n");
      out.write("\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.getvalue\", \"id\": 3, \"params\": \"25000199-mbus.dib.ext-temp.0.0.0.0\"}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": {\n    \"timet\": 1571311678000,\n    \"times\": \"2019-10-17 11:27:58\",\n    \"points\": [\n      {\n        \"pid\": \"25000199-mbus.dib.ext-temp.0.0.0.0\",\n        \"value\": 21.2\n    ]\n  },\n  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n    </article>\n\n    <article class=\"post\">\n        <legend>pdb.version</legend>\n\n        <table>\n            <tr>\n                <th>\n");
      out.write("                    JSON input\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"method\": \"pdb.version\",\n  \"id\": 3\n}</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    CURL\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\ncurl --user admin:admin -X POST -d '{\"jsonrpc\": \"2.0\",\"method\": \"pdb.version\", \"id\": 3}' -H \"Content-Type: application/json\" http://169.254.254.1/Meterco-JSON-RPC/PDB\n</pre>\n                </td>\n            </tr>\n        </table>\n\n        <table>\n            <tr>\n                <th>\n                    Result\n                </th>\n            </tr>\n            <tr>\n                <td>\n<pre>\n{\n  \"jsonrpc\": \"2.0\",\n  \"result\": \"1.1\",\n  \"id\": 3\n}\n</pre>\n                </td>\n            </tr>\n        </table>\n    </article>\n\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop, not a failure, so it is swallowed without
      // error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        // Restores the page-level writer in case out was reassigned before the failure.
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the client, so there is nothing
        // buffered to flush or discard.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, part of it has already been sent and cannot be
            // withdrawn, so the rest of the buffer is flushed. Otherwise the buffer is cleared so
            // that an error page starts from empty output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException ex) {}
        // With a page context, it forwards or rethrows through the JSP error handling. If
        // getPageContext itself failed, t is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a helper signals SKIP_PAGE, so each page
      // context obtained is handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The five pools filled by _jspInit. The c:url pool is shared by fifteen helpers and the
   * fmt:message pool by four. Within one request each helper returns its handler before the next
   * helper asks for one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;

  /**
   * Stores the session attribute "language" as the first non-empty value of three: the language
   * request parameter, an existing language attribute found by EL scope search, or the request
   * locale. For example, "?language=sv" gives "sv". With no parameter and no stored attribute, it
   * gives the request's Locale object. It returns true only if the tag asks to skip the page.
   */
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // A pooled handler may carry state from an earlier use, which is why every attribute is set
    // again below before doStartTag.
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    // Stays false unless the handler goes back to the pool. The finally block passes this flag to
    // releaseTag, which destroys a handler that was not reused, such as after an exception or the
    // SKIP_PAGE return.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      // Top-level tag with no enclosing tag handler.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is evaluated right here, and only the resulting value is passed to the tag.
      // The quoted location string in the wrapper serves to identify the expression in error
      // messages.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/Meterco-JSON-RPC/help.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope makes the choice last across requests. A later request without the parameter
      // finds the stored attribute in the second branch and keeps the same language.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // doEndTag is the only point that can request SKIP_PAGE. The true result makes _jspService
      // stop writing.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returning the handler to the pool happens only on the normal path, and the flag then tells
      // releaseTag not to destroy it.
      _jspx_tagPool_c_set_var.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the formatting locale from the language value, which may be a String such as "sv" or a
   * Locale. The bundle and message tags that follow resolve their text through this locale.
   */
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Evaluated directly from the expression text each time, without the value-expression
      // wrapper that the c:set helper uses.
      _jspx_th_fmt_setLocale_0.setValue(
        org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Loads the resource bundle with base name "i18n.text" for the locale set just before. Because
   * no var is given, it becomes the default bundle that the later fmt:message tags use.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // The base name is resolved as a resource path at lookup time, so a rename of the properties
      // files has to be matched here.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Emits the favicon URL. The value is a fixed string, so no EL is evaluated.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Evaluated as a String expression. If the buildtime attribute is absent, the EL result for it
   * is empty, which gives "/css/main.css?salt=" with an empty salt.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Fixed-path font stylesheet, written into the second link element.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Fixed-path icon font stylesheet, written into the third link element.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * The jQuery UI stylesheet. Its path names a versioned directory that must exist under the web
   * root.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * The jQuery core script. It is emitted first among the scripts so that the later plugins can
   * attach to it.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * The properties-file i18n plugin for jQuery, emitted right after the core.
   */
  private boolean _jspx_meth_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * The jQuery UI script, from the same versioned directory as its stylesheet in
   * _jspx_meth_c_url_4.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * The validation plugin script. The additional-methods file in the next helper comes from the
   * same directory and is emitted after it.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Emitted after the base validation plugin, as the extra rules in this file extend it.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * Select-box plugin script, another jQuery extension emitted after the core.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * Last fixed-path script before the salted application scripts.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * The first of three salted application scripts. It follows the same salt rule as the main
   * stylesheet.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * The application's main script, salted the same way, written between the two other salted
   * scripts.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Last script tag of the head. After this helper, _jspService closes the head and writes the
   * body.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Writes the bundle text for key "label.settings" as the settings tab label. If the key is
   * missing from the bundle, JSTL writes the key wrapped in "???" markers instead.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.settings");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Label for the help tab, which the surrounding markup marks as active.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.help");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Label for the third navigation tab, from key "label.eula".
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.eula");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Uses the same "label.help" key as _jspx_meth_fmt_message_1, here to finish the first article's
   * legend.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.help");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }
}

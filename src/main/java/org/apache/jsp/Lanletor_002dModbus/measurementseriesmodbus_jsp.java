/*
 * Serves an HTML form, shown inside a parent page's iframe, for turning Modbus mapping on or off
 * for one measurement series and setting its data type, holding register and constant. Each
 * request goes through _jspService, which turns away unsupported HTTP methods and stores the
 * display language in the session. It then sets the locale and the i18n.text bundle from that
 * language and writes the markup, calling one private helper per tag for URLs, localized labels
 * and the conditional error banner. The helpers share the tag handler pools built in _jspInit and
 * released in _jspDestroy, and each one's boolean result tells its caller whether the rest of the
 * page must be skipped. Values such as modbusMap, mdmSourceType and errorMessage are looked up by
 * EL in the page, request, session and application attributes, so whatever dispatches here has to
 * set them first.
 */
package org.apache.jsp.Lanletor_002dModbus;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.PageContextImpl;

/**
 * Servlet for the form page. JspSourceDependent lets the runtime ask which included pages this one
 * depends on, and JspSourceImports reports the package and class imports that EL expressions may
 * use.
 */
public final class measurementseriesmodbus_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * One factory shared by every request, used to obtain a page context at the start of _jspService
   * and to hand it back in the finally block.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included page path to a stored Long. getDependants hands this map to the
   * runtime when it checks whether the included pages have changed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Packages whose classes may be named by their simple names, reported through getPackageImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Left null because no single classes are imported, so getClassImports returns null rather than
   * an empty set.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Sized for the two included pages entered on the next lines.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Null here, not an empty set; callers of getClassImports must allow for that.
    _jspx_imports_classes = null;
  }

  /**
   * Both fields are volatile so that the double-checked lazy initialisation below publishes a
   * fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so every caller sees the same entries.
   */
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
   * Lazily fetches the EL expression factory for this servlet context. The first caller takes the
   * lock and checks again inside it, so the factory is looked up once even when two requests
   * arrive together. Later callers only read the volatile field. The lookup needs
   * getServletConfig, so this works only after the servlet has been initialised.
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
   * Same lazy, locked pattern as the expression factory. The instance manager fetched here is what
   * releaseTag uses to dispose of handlers that were not returned to a pool.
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
   * One pool per tag class and attribute combination. A handler taken from a pool keeps the
   * attributes it was given, so it is only reused for the same combination.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * fmt:message appears both with key alone and with var plus key, so it has two pools. The three
   * var helpers draw from the second one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_var_key;

  /**
   * Runs once at initialisation, before any request. Every helper calls get on one of these pools,
   * so all seven must exist before _jspService runs.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_var_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the servlet is taken out of service and releases every pooled handler. No request
   * may use the pools after this point.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_fmt_message_var_key.release();
  }

  /**
   * Handles one request from start to finish: method check, page context setup, language and
   * bundle setup, markup output, then error handling and release of the page context.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // An OPTIONS request gets only the Allow header and an empty body. Error dispatches are
    // excluded so that an error page reached while handling OPTIONS still renders normally.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD is refused with 405 and the same Allow header. For
    // example, PUT is refused, but a DELETE that reaches this page as an error dispatch is
    // rendered.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL of its own, a session is required, an 8192-character
      // output buffer, and autoflush. The session matters because the language value is stored in
      // session scope.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // Output goes to this buffered writer. The second reference keeps it reachable in the catch
      // block, which resets out from it before clearing or flushing.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      // Order matters here: the language is stored first, the locale is then set from it, and the
      // bundle is set under that locale. Every fmt:message call further down depends on all three.
      // A true result means a tag asked to skip the rest of the page, so the method returns at
      // once and the finally block still releases the page context.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // the language can come straight from the request parameter, so it is escaped
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      // Static head markup written as literal strings. The asset URLs are spliced in between these
      // writes by the c:url helpers, which write into the same buffer.
      out.write("\">\n    <head>\n        <title>Examplecorp</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n" +
"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
"<meta name=\"author\" content=\"Examplecorp\">\n" +
"<meta\n" +
"        name=\"description\"\n" +
"        content=\"Examplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n" +
">\n" +
"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
"\n" +
"<link rel=\"icon\" href=\"");
      // Each c:url helper writes its URL straight into the buffer, between the opening quote
      // written just before and the closing quote written just after.
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // Stylesheets load in this order: main.css, the two font sheets, then the jQuery UI theme.
      if (_jspx_meth_c_url_1(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(_jspx_page_context))
        return;
      out.write("\">\n" +
"\n" +
"<script src=\"");
      // Script order matters. jQuery loads first because the i18n, jQuery UI, validation and
      // chosen plugins attach themselves to the jQuery object when they run.
      if (_jspx_meth_c_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"\n" +
"<script src=\"");
      // The application scripts load after every library, so they can use jQuery and its plugins
      // as soon as they run.
      if (_jspx_meth_c_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"");
      out.write("\n        ");
      // Transparent body background so the parent page shows through the iframe.
      out.write("<style>\n" +
"    body {\n" +
"        background: transparent;\n" +
"    }\n" +
"</style>\n" +
"");
      // On document ready the script marks the parent's modbus navigation item active, hides the
      // popup, resizes the parent's iframe and calls the parent's loadingIndicatorHide. It
      // therefore assumes it runs inside an iframe whose parent has jQuery and that function. The
      // checkbox handler toggles the settings div and resizes the iframe only after the animation
      // ends, so the new height is measured. getLatestRegister sends a GET to modbusMapTable with
      // the source type and ajax_get=get_latest_register, then puts the returned text into the
      // holding register field.
      out.write("\n\n        <script  charset=\"utf-8\">\n" +
"            $(document).ready(function () {\n" +
"                // set active class on navigation bar\n" +
"                window.parent.$('#modbus').addClass('active');\n" +
"\n" +
"                $(\"#popup_box\").hide();\n" +
"\n" +
"                // resize iframe when document ready\n" +
"                window.parent.$('iframe').resize();\n" +
"                parent.loadingIndicatorHide();\n" +
"\n" +
"                $('#modbus_enable').change(function () {\n" +
"                    $('#modbus_enabled_div').toggle('slow', function () {\n" +
"                        window.parent.$('iframe').resize();\n" +
"                    });\n" +
"                });\n" +
"\n" +
"                parent.document.getElementById(\"header_div\").scrollIntoView({behavior: \"smooth\"});\n" +
"            });\n" +
"\n" +
"            function getLatestRegister() {\n" +
"                $.ajax({\n" +
"                    type: 'GET',\n" +
"                    url: 'modbusMapTable',\n" +
"                    data: {\n" +
"                        \"source_type\": $('#mdm_source_type').val(),\n" +
"                        \"ajax_get\": \"get_latest_register\"\n" +
"                    },\n" +
"                    dataType: 'text',\n" +
"                    beforeSend: function () {\n" +
"                        $(\"#loading-image\").show();\n" +
"                    },\n" +
"                    success: function (holdingRegister) {\n" +
"                        $('#holding_register').val(holdingRegister);\n" +
"                        $(\"#loading-image\").hide();\n" +
"                    }\n" +
"                });\n" +
"            }\n" +
"\n" +
"        </script>\n" +
"    </head>\n" +
"    ");
      // The error banner is written before the form and only when errorMessage is non-empty.
      if (_jspx_meth_c_if_16(_jspx_page_context))
        return;
      // The form posts to modbusMapTable. The hidden inputs that follow travel with it; ones
      // without a name, such as lang, rights and mdm_source_type, are read only by scripts.
      out.write("\n" +
"\n" +
"    <div id=\"measurementseries_modbus_content\">\n" +
"        <form action=\"modbusMapTable\" method=\"post\">\n" +
"            <input type=\"hidden\" id=\"lang\" value=\"");
      // Escaped the same way as the html lang attribute above.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n" +
"            <input type=\"hidden\" id=\"rights\" value=\"");
      // EL turns a missing attribute into an empty string when String is requested, so a missing
      // rightsWeb gives value="".
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${rightsWeb}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n" +
"            <input type=\"hidden\" id=\"mdm_source_type\" value=\"");
      // getLatestRegister reads this value and sends it as source_type.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${mdmSourceType}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n" +
"\n" +
"            <input type=\"hidden\" name=\"measurement_serie_id\" id=\"measurement_serie_id\"\n" +
"                   value=\"");
      // Identifies the series being edited. Without selectedMdmMeasurementSerieRecord the form
      // submits an empty measurement_serie_id.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${selectedMdmMeasurementSerieRecord.measurementSerieId}", java.lang.String.class, _jspx_page_context, null));
      // modbusMapAction is always add, and jsp_page_name names this page to the handler that
      // receives the post.
      out.write("\"/>\n" +
"\n" +
"            <input type=\"hidden\" name=\"modbusMapAction\" id=\"modbusMapAction\" value=\"add\"/>\n" +
"            <input type=\"hidden\" name=\"jsp_page_name\" id=\"jsp_page_name\" value=\"measurementseriesmodbus\"/>\n" +
"            <article class=\"post\">\n" +
"\n" +
"                <legend>");
      // Section heading taken from the bundle under label.modbus.settings.
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</legend>\n" +
"                <label class=\"checkbox\" for=\"modbus_enable\">\n" +
"                    <input name=\"modbus_enable\" if=\"modbus_enable\" value=\"true\"\n" +
"                           type=\"checkbox\" id=\"modbus_enable\" ");
      // Pre-checks the box when the series is already mapped. If modbusMapped is false or missing,
      // nothing is written and the box starts unchecked. An unchecked box is not submitted at all;
      // a checked one sends modbus_enable=true.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.modbusMapped ? 'checked':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">\n" +
"                    ");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("\n" +
"                </label>\n" +
"                <div id=\"modbus_enabled_div\" ");
      // Mirrors the checkbox: visible when mapped, given the hidden attribute otherwise. Because
      // both start in the same state, the toggle handler keeps them in step. For example, with
      // mapped false, checking the box slides the div into view.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.modbusMapped ? '':'hidden'}", java.lang.String.class, _jspx_page_context, null));
      out.write(">\n" +
"                    <label for=\"modbus_address\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      // The address field is disabled, so the browser neither lets the user edit it nor sends
      // modbus_address with the form. It always shows 1.
      out.write("</label>\n" +
"                    <input name=\"modbus_address\" disabled type=\"number\" min=\"0\" max=\"247\" id=\"modbus_address\"\n" +
"                           value=\"1\"/>\n" +
"\n" +
"                    <label for=\"modbus_datatype\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</label>\n" +
"                    <select name=\"modbus_datatype\" id=\"modbus_datatype\" class=\"chosen-select\">\n" +
"                        ");
      // Each option compares modbusMap.dataType with its own code, from 2 up to 17, and marks
      // itself selected on a match. If dataType is 7, only the signed swapped four-byte option is
      // selected. If it is missing or outside 2 to 17, none is marked and the browser shows the
      // first option, code 2.
      out.write("\n" +
"                        <option value=\"2\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 2 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Two byte unsigned integer</option>\n" +
"                        <option value=\"3\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 3 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Two byte signed integer</option>\n" +
"                        <option value=\"4\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 4 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte unsigned integer</option>\n" +
"                        <option value=\"5\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 5 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte signed integer</option>\n" +
"                        <option value=\"6\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 6 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte unsigned swapped\n" +
"                            integer\n" +
"                        </option>\n" +
"                        <option value=\"7\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 7 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte signed swapped integer\n" +
"                        </option>\n" +
"                        <option value=\"8\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 8 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte float</option>\n" +
"                        <option value=\"9\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 9 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte swapped float</option>\n" +
"                        <option value=\"10\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 10 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Eight byte unsigned integer\n" +
"                        </option>\n" +
"                        <option value=\"11\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 11 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Eight byte signed integer\n" +
"                        </option>\n" +
"                        <option value=\"12\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 12 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Eight byte unsigned swapped\n" +
"                            integer\n" +
"                        </option>\n" +
"                        <option value=\"13\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 13 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Eight byte signed swapped\n" +
"                            integer\n" +
"                        </option>\n" +
"                        <option value=\"14\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 14 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Eight byte float</option>\n" +
"                        <option value=\"15\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 15 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Eight byte swapped float</option>\n" +
"                        <option value=\"16\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 16 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Two byte binary-coded decimal\n" +
"                        </option>\n" +
"                        <option value=\"17\" ");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.dataType == 17 ? 'selected':''}", java.lang.String.class, _jspx_page_context, null));
      out.write(">Four byte binary-coded decimal\n" +
"                        </option>\n" +
"                    </select>\n" +
"\n" +
"                    <label for=\"holding_register\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      // In the browser, min plus step make 40001, 40005, 40009 and so on the only valid values,
      // because the step is counted from the minimum. 40003 is rejected before the form is sent.
      out.write("</label>\n" +
"                    <input name=\"holding_register\" type=\"number\" min=\"40001\" id=\"holding_register\"\n" +
"                           value=\"");
      // Prefilled from the stored mapping. The search icon's getLatestRegister call can overwrite
      // it with the value the server returns.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.holdingRegister}", java.lang.String.class, _jspx_page_context, null));
      out.write("\" step=\"4\" required/>\n" +
"                    <a href=\"#\" onclick=\"getLatestRegister();\"><i class=\"ui-icon ui-icon-search ui-icon-blue\"\n" +
"                                                                  title=\"");
      // The tooltip text comes from the label.next.holding.register key.
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("\"></i></a>\n" +
"\n" +
"                    <label for=\"constant\">");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      // step="any" allows decimals such as 0.5, and required blocks an empty submit in the
      // browser.
      out.write("</label>\n" +
"                    <input name=\"constant\" type=\"number\" id=\"constant\" value=\"");
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${modbusMap.constant}", java.lang.String.class, _jspx_page_context, null));
      out.write("\" step=\"any\" required/>\n" +
"                </div>\n" +
"            </article>\n" +
"            <br/>\n" +
"            ");
      // This message and the next are only stored in page variables (saveButton, cancelButton) and
      // write nothing here. saveButton must be set before the submit button reads it below.
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("\n" +
"            ");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("\n" +
"            <input type=\"submit\" value=\"");
      // Reads the label stored by the helper above. Had that helper not run, the button would have
      // an empty value.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${saveButton}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n" +
"            <br/>\n" +
"            ");
      // Writes nothing; it stores the save label under saveButton once more.
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("\n" +
"        </form>\n" +
"    </div>\n" +
"    <!-- submitting through jquery -->\n" +
"    <form id=\"ajax_form\" action=\"/secured/measurementSeries\" method=\"post\"></form>\n" +
"</html>\n" +
"");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means a tag stopped the page on purpose, so there is nothing to
      // report.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered and holds nothing to clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the bytes already sent cannot be taken back, so the
            // rest is flushed. Otherwise the partial HTML is discarded so that the error output
            // starts on a clean buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the configured error handling. If the page
        // context was never created, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a helper reports that the page
      // should be skipped, so the page context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the display language in the session as language. A non-empty language request parameter
   * wins, then an existing language attribute, then the request locale. For example, ?language=de
   * stores "de"; a later request without the parameter finds "de" and keeps it; a new session
   * without the parameter stores the browser's locale, such as en_US. Returns true only if the tag
   * asks to skip the rest of the page.
   */
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      // The value is evaluated here, before the tag runs, so the tag receives an object rather
      // than an expression. It may be a String from the parameter or session, or a Locale from the
      // request.
      _jspx_th_c_set_0.setVar("language");
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/Lanletor-Modbus/measurementseriesmodbus.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(), "${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope is what makes the choice last across requests; with page scope the middle
      // branch of the expression would never find an earlier choice.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE tells the caller to stop writing. The handler is then not returned to the pool,
      // and releaseTag in the finally block disposes of it.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returning the handler to its pool and setting the flag must go together. Once the flag is
      // true, releaseTag leaves the pooled handler alone; while it is false, after an exception or
      // SKIP_PAGE, releaseTag disposes of the handler through the instance manager.
      _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the formatting locale from the language just stored. The value may be a String such as
   * "de" or a Locale object, and the tag accepts either. Every later fmt tag picks its messages
   * under this locale.
   */
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Reads ${language} through the normal scope search. Because the session attribute was just
      // written, this finds that value unless a page or request attribute of the same name hides
      // it.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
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
   * Makes the i18n.text bundle the default for later fmt:message tags. The bundle is looked up for
   * the locale set just before, which is why this helper has to run after the locale helper.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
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
   * Writes the favicon URL. For a path starting with "/", c:url adds the context path, so an
   * application at /app gets /app/images/favicon.ico. It may also add the session id when the
   * client does not accept cookies.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the main stylesheet URL with a salt query taken from the buildtime application
   * attribute.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // The path is evaluated before c:url sees it. With buildtime 123 the result is
      // /css/main.css?salt=123. If the attribute is missing, EL inserts an empty string and the
      // URL ends in ?salt=.
      _jspx_th_c_url_1.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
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
   * Writes the URL of the font stylesheet.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the second font stylesheet, ss-standard.css.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the jQuery UI theme stylesheet.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the jQuery script URL, which the script block must load before every plugin.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the jQuery i18n properties plugin.
   */
  private boolean _jspx_meth_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the jQuery UI script URL, which pairs with the theme stylesheet written earlier.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the jQuery validation plugin.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the validation plugin's extra methods, which load after the plugin itself.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the chosen plugin, which the data type select's chosen-select class is aimed
   * at.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the URL of the modernizr script.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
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
   * Writes the elvValidate.js URL with the same buildtime salt as main.css.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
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
   * Writes the main.js URL with the buildtime salt.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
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
   * Writes the validation.js URL with the buildtime salt, the last script in the head.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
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
   * Writes the error banner when errorMessage is non-empty. The text comes from two fixed bundle
   * keys, so the content of errorMessage only decides whether the banner appears. A true result
   * from a nested message passes SKIP_PAGE up to _jspService.
   */
  private boolean _jspx_meth_c_if_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:if
    org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_16 = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
    boolean _jspx_th_c_if_16_reused = false;
    try {
      _jspx_th_c_if_16.setPageContext(_jspx_page_context);
      _jspx_th_c_if_16.setParent(null);
      // The test is coerced to a boolean: a missing attribute or an empty string gives false and
      // nothing is written.
      _jspx_th_c_if_16.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${not empty errorMessage}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_16 = _jspx_th_c_if_16.doStartTag();
      // The body runs once when the test is true. c:if's doAfterBody does not ask for the body
      // again, so the loop ends after the first pass.
      if (_jspx_eval_c_if_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n" +
"        <div class=\"messages errormessage\" style=\"border-radius: 0px; text-align: center; margin-bottom: 2px;\">\n" +
"            ");
          // The nested messages get the if tag as their parent, and their output lands inside the
          // div, separated by a colon and a space.
          if (_jspx_meth_fmt_message_18(_jspx_th_c_if_16, _jspx_page_context))
            return true;
          out.write(':');
          out.write(' ');
          if (_jspx_meth_fmt_message_19(_jspx_th_c_if_16, _jspx_page_context))
            return true;
          out.write("</div>\n" +
"    ");
          int evalDoAfterBody = _jspx_th_c_if_16.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_16);
      _jspx_th_c_if_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_16, _jsp_getInstanceManager(), _jspx_th_c_if_16_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for label.error as the first half of the banner. If a key is missing
   * from the bundle, fmt:message writes the key wrapped in question marks instead of failing.
   */
  private boolean _jspx_meth_fmt_message_18(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_16, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_16);
      _jspx_th_fmt_message_18.setKey("label.error");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
    return false;
  }

  /**
   * Writes the second half of the banner from message.register.must.be.unique. The parent argument
   * links it to the c:if handler.
   */
  private boolean _jspx_meth_fmt_message_19(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_16, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_16);
      _jspx_th_fmt_message_19.setKey("message.register.must.be.unique");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
    return false;
  }

  /**
   * Writes the localized legend text for label.modbus.settings, under the locale chosen earlier.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("label.modbus.settings");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Writes the checkbox caption from label.enable.modbus, inside the label element.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.enable.modbus");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Writes the label for the address field from label.modbus.address.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.modbus.address");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Writes the label for the data type select from label.modbus.datatype.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("label.modbus.datatype");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Writes the label for the holding register field from label.holding.register.
   */
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("label.holding.register");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * Writes the search icon's tooltip from label.next.holding.register, inside the title
   * attribute's quotes.
   */
  private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("label.next.holding.register");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  /**
   * Writes the label for the constant field from label.constant.
   */
  private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      _jspx_th_fmt_message_14.setKey("label.constant");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  /**
   * Because var is set, the message is not written; it is stored under saveButton in page scope,
   * the default when no scope is given. The submit button reads it through ${saveButton}. This
   * helper uses the var-and-key pool, not the key-only pool.
   */
  private boolean _jspx_meth_fmt_message_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_var_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      _jspx_th_fmt_message_15.setVar("saveButton");
      _jspx_th_fmt_message_15.setKey("action.save");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_var_key.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  /**
   * Stores the localized action.cancel text under cancelButton in page scope and writes nothing.
   */
  private boolean _jspx_meth_fmt_message_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_var_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setVar("cancelButton");
      _jspx_th_fmt_message_16.setKey("action.cancel");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_var_key.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  /**
   * Stores action.save under saveButton in page scope again, replacing the value stored earlier
   * with the same text. It writes nothing.
   */
  private boolean _jspx_meth_fmt_message_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_var_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      _jspx_th_fmt_message_17.setVar("saveButton");
      _jspx_th_fmt_message_17.setKey("action.save");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_var_key.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }
}

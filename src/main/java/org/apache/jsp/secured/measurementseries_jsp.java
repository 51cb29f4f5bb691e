/*
 * Renders the measurement series page as HTML by writing fixed markup, EL values and the output of
 * JSTL tag handlers, in page order, into the response writer. _jspService drives the whole page,
 * and each tag occurrence has its own private helper that takes a handler from one of six pools,
 * sets it up, runs it and returns true only when the tag asks to skip the rest of the page, which
 * makes _jspService return at once. The first three helpers must run before any message text: they
 * store the language in the session, set the locale and select the i18n.text bundle that every
 * later fmt:message lookup uses. The pools are created in _jspInit and released in _jspDestroy,
 * while the EL expression factory and instance manager are built lazily, at most once per
 * instance.
 */
package org.apache.jsp.secured;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

/**
 * Implements JspSourceDependent and JspSourceImports so the container can read the dependency map
 * and the import sets below through getDependants, getPackageImports and getClassImports;
 * instances are driven only through _jspInit, _jspService and _jspDestroy.
 */
@SuppressWarnings({"unchecked","unused"})
public final class measurementseries_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  // Shared by all instances of this class; it hands out and takes back the per-request PageContext
  // in _jspService and supplies the application context from which the EL expression factory is
  // obtained.
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  // Maps each resource path this page depends on to a Long recorded with it; the container reads
  // it through getDependants, and the map is filled once in the static block below and not changed
  // afterwards by the shown code.
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single dependency put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  // Package imports reported to the container; filled once in the static block below.
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  // Single-class imports reported to the container; left null by the static block.
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // The three packages added here are the only package imports this page reports.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Null rather than an empty set, so getClassImports returns null and any caller of it must
    // cope with that.
    _jspx_imports_classes = null;
  }

  // Volatile because _jsp_getExpressionFactory reads it outside the lock; without volatile another
  // thread could see a non-null reference before the factory is fully published.
  private volatile ExpressionFactory _jspx_el_factory;
  // Volatile for the same double-checked locking in _jsp_getInstanceManager; every helper's
  // releaseTag call reads it.
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;
  // Pool for c:set handlers with var, value and scope attributes; only _jspx_meth_c_set_0 draws
  // from it. All six pool fields stay null until _jspInit runs.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  // Pool for fmt:setLocale handlers with a value attribute, used only by
  // _jspx_meth_fmt_setLocale_0.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  // Pool for fmt:setBundle handlers with a basename attribute, used only by
  // _jspx_meth_fmt_setBundle_0.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  // Shared by the fifteen c:url helpers, _jspx_meth_c_url_0 through _jspx_meth_c_url_14; because
  // each helper returns its handler before the next one runs, one handler can serve them all in
  // turn.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
  // Shared by the forty-four fmt:message helpers, _jspx_meth_fmt_message_0 through
  // _jspx_meth_fmt_message_43, each of which gets a handler, sets only the key and hands it back.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  // Pool for the one c:forEach handler with items, var and varStatus attributes, used by
  // _jspx_meth_c_forEach_0.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_forEach_varStatus_var_items;

  // Returns the static map itself, not a copy, so a caller that changed it would change what every
  // instance reports.
  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  // Returns the shared package-import set filled in the static block.
  public final java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  // Returns null, since the static block leaves the class-import set unset.
  public final java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  // Double-checked locking: the first null test skips the lock once the factory exists, and the
  // second test inside the lock stops two racing threads from both fetching it. The factory comes
  // from the JSP application context of this servlet's context, so getServletConfig must already
  // be set, which holds once the servlet has been initialised.
  public final ExpressionFactory _jsp_getExpressionFactory() {
    if (_jspx_el_factory == null) {
      synchronized (this) {
        if (_jspx_el_factory == null) {
          _jspx_el_factory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _jspx_el_factory;
  }

  // Same lazy, double-checked pattern as the expression factory; the instance manager it returns
  // is passed to every releaseTag call so handlers that are not pooled again can be disposed of
  // through it.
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

  // Must run before any request is served: every helper calls get on one of these pool fields and
  // would fail with a NullPointerException if they were still null. Each pool is built from this
  // servlet's configuration.
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_forEach_varStatus_var_items = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  // Releases all six pools when the page is taken out of service; after this the fields still
  // point at released pools, so no further requests are expected on this instance.
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_forEach_varStatus_var_items.release();
  }

  // Writes the whole page in document order. Each helper call is checked right away, and a true
  // result, meaning a tag returned SKIP_PAGE, ends the method early; the finally block below still
  // releases the page context on that path.
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Error dispatches skip the method check so that an error page can render whatever method the
    // failed request used.
    if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final java.lang.String _jspx_method = request.getMethod();
      // OPTIONS gets only the Allow header and an empty body; nothing below runs, so no session or
      // page context is created for it.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      // Any method other than GET, POST or HEAD, for example PUT or DELETE, gets status 405 plus
      // the same Allow header; HEAD falls through and renders like GET.
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    // Declared outside the try so the catch and finally blocks can reach the page context and
    // writers; out and _jspx_page_context start as null so the catch can tell how far setup got.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    // Keeps the top-level writer separately so the catch block can restore out to it even if a
    // nested writer had been pushed.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so the writer it hands out encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192-byte output buffer and automatic
      // flushing when it fills; the buffer is what lets the catch block clear partial output if
      // the response is not yet committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      // The return values of these three calls are discarded.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // All markup below goes through this buffered writer rather than straight to the response.
      out = pageContext.getOut();
      _jspx_out = out;

      // Four newlines open the response before any tag output; they reach the client ahead of the
      // doctype.
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Must come first: it puts the chosen language into session scope, which both the lang
      // attribute at the top of the page and the setLocale call below read.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      // Applies the stored language as the formatting locale; it has to precede the bundle and
      // every fmt:message call so messages resolve in that language.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      // Selects the i18n.text bundle; all later fmt:message helpers take their texts from it, so
      // moving any message call above this line would break its lookup.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // The language value goes through escapeXml before landing in the lang attribute, so
      // characters such as a double quote or an angle bracket become entities; for a value like
      // "de" the output is simply lang="de".
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Lanletor</title>\n\n        ");
      // Opens the shared head block: meta tags, then alternating literal fragments and c:url
      // helper calls that fill each href or src attribute in order, with helpers 0 to 4 for the
      // icon and stylesheets and 5 to 14 for scripts.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Lanletor\">\n<meta\n        name=\"description\"\n        content=\"Lanletor is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each helper writes only the URL itself; the surrounding quote characters come from the
      // literal writes just before and after it.
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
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
      if (_jspx_meth_c_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      // These script paths are written as literal root-relative strings without c:url, so unlike
      // the head block they get no context path prefix or URL rewriting.
      out.write("\n\n\n        <script src=\"/libs/jquery.dataTables.min.js\"></script>\n        <script src=\"/js/table.js?salt=");
      // The buildtime value is found by searching every scope and is written without escaping; if
      // nothing named buildtime exists the EL coercion to String yields an empty string, giving a
      // src ending in "?salt=".
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n        <script src=\"/js/chart.js?salt=");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n        <script src=\"/libs/highcharts/highcharts.js\"></script>\n        <script src=\"/libs/highcharts/data.js\"></script>\n        <script src=\"/libs/highcharts/exporting.js\"></script>\n        <script src=\"/js/measurementseries.js?salt=");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n        <script src=\"");
      // The context path is written in front by hand here; with a context path of /app the result
      // is /app/js/main.js?salt= followed by the buildtime value, and with the root context it is
      // just /js/main.js?salt=.
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${pageContext.request.contextPath}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("/js/main.js?salt=");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n        <script src=\"");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${pageContext.request.contextPath}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("/js/measurement-series/measurement-series.js?salt=");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n\n        ");
      // Looks the bean up in page scope and creates it only when absent; page scope lasts only as
      // long as this request's page context, so in practice a new instance is built on each
      // request, and its startDate and endDate fill the hidden date inputs further down.
      com.lanletor.web.bean.DeviceTableBean deviceTableBean = null;
      deviceTableBean = (com.lanletor.web.bean.DeviceTableBean) _jspx_page_context.getAttribute("deviceTableBean", javax.servlet.jsp.PageContext.PAGE_SCOPE);
      if (deviceTableBean == null){
        deviceTableBean = new com.lanletor.web.bean.DeviceTableBean();
        _jspx_page_context.setAttribute("deviceTableBean", deviceTableBean, javax.servlet.jsp.PageContext.PAGE_SCOPE);
      }
      out.write("\n    </head>\n\n    <body>\n        ");
      // Includes the header page into the current writer; passing false means the buffered output
      // is not flushed first, so the response is not committed just by this include.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      // The hidden jsp_page_name input carries the fixed value measurementseries, and the delete
      // error box is rendered hidden with its text already filled in by the next call.
      out.write("\n\n        <input type=\"hidden\" name=\"jsp_page_name\" id=\"jsp_page_name\" value=\"measurementseries\"/>\n\n        <section id=\"main\">\n            <div id=\"tag_delete_error_message\"\n                 class=\"messages errormessage\"\n                 style=\"border-radius: 0; text-align: center; margin-bottom: 2px;\"\n                 hidden\n            >\n                ");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("\n            </div>\n\n            <div class=\"row\">\n\n                <div id=\"navigation\">\n                    ");
      // Writes one pair of hidden inputs per navigation tab item; the inline script that follows
      // reads the page's own URL to build the tabs.
      if (_jspx_meth_c_forEach_0(_jspx_page_context))
        return;
      // The script takes everything from the last slash of the address and strips only '#'
      // characters, so an address ending in /measurementseries# becomes /measurementseries.
      out.write("\n                </div>\n\n                <script type=\"text/javascript\">\n                    let lastIndex = window.location.href.lastIndexOf(\"/\");\n                    buildMeasurementSeriesNavigationTabs(\n                        window.location.href.substring(lastIndex).replaceAll(\"#\", \"\")\n                    );\n               </script>\n\n                <div id='a_padding_right'>\n                    ");
      // Includes the tag creation menu and then the breadcrumb, both through the same buffered
      // writer without flushing.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/createtagmenu.jsp", out, false);
      out.write("\n                </div>\n                <div id=\"breadcrumb\">\n                    ");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/breadcrumb.jsp", out, false);
      // The List tab starts active, and the Report tab calls displayReport with the id of the
      // series table.
      out.write("\n                </div>\n                <section class=\"contentbox\">\n                    <div class=\"clearfix\">\n                        <nav class=\"tabs\" style=\"float:left; margin-right:15px;\">\n                            <ul>\n                                <li><a class=\"active\" id=\"list\" onclick=\"displayList(this);\"><img\n                                        src=\"../images/icons/list.png\"/>&nbsp;");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a>\n                                </li>\n                                <li><a id=\"report\" onclick=\"displayReport('measurementSeriesTable');\"><img\n                                        src=\"../images/icons/report.png\"/>&nbsp;");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      // The hierarchical radio starts checked; choosing it rebuilds the table with false, while
      // the flat radio further down passes true.
      out.write("</a></li>\n                            </ul>\n                        </nav>\n                        <div class=\"report_selection_indicator_text\">\n                            <span id=\"selection_indicator_text\"></span>\n                        </div>\n                        <div id=\"radio_button_div\" style=\"float: left;\">\n                            <div style=\"float:left;\">\n                                <label>\n                                    <input type=\"radio\" name=\"radio_viewer\" id=\"radio_hierarchical_view\"\n                                           value=\"hierarchical_view\" checked=\"checked\" onclick=\"displayList();\n                                    createMeasurementSeriesTable(false);\">\n                                    ");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("\n                                </label>\n                            </div>\n                            <div>\n                                <label>\n                                    <input type=\"radio\" name=\"radio_viewer\" id=\"radio_flat_view\" value=\"flat_view\"\n                                           onclick=\"displayList();\n                                    createMeasurementSeriesTable(true);\">\n                                    ");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      // The option values choose, delete_selected, delete_all and export are fixed strings; only
      // their visible labels come from the bundle through the next four calls.
      out.write("\n                                </label>\n                            </div>\n                        </div>\n                        <div id=\"table_action_submit_wrapper\"\n                             style=\"display: inline-block; float: left; padding-bottom: 10px;\">\n                            <select name=\"action\" id=\"action\" class=\"chosen-select measurement_series_action_dropdown\"\n                                    style=\"margin-top: 7px;\">\n                                <option value=\"choose\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</option>\n                                <option value=\"delete_selected\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</option>\n                                <option value=\"delete_all\">");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</option>\n                                <option value=\"export\">");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      // The button's onclick ends with return false so the click does not also perform the
      // button's default action.
      out.write("</option>\n                            </select>\n                            <button onclick=\"submitButton();\n                                    return false;\">");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      // Clicking the refresh area redraws the series table through the measurementSeriesTable
      // object defined by the page scripts.
      out.write("\n                            </button>\n                        </div>\n                        <div class=\"refresh_table_div\" id=\"refresh_table_div\"\n                             onclick=\"measurementSeriesTable.fnDraw();\">\n                            <img src=\"/images/Refresh.png\" title=\"");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      // The search field placeholder is the label text followed by a literal space and asterisk
      // written on the next literal line.
      out.write("\">\n                        </div>\n                        <div style=\"margin-top: 0px;display: inline-block; float: right;\">\n                            <div id=\"search_box_with_image_wrapper_measurement_series\">\n                                <input name=\"table_filter\" id=\"table_filter\"\n                                       placeholder=\"");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      // The report selection bar starts hidden; the today tab is the one marked active, matching
      // the quick_selection default of today set further down.
      out.write(" *\"\n                                       class=\"device_table_filter_with_icon\" onchange=\"displayList();\n                                    measurementSeriesTable.fnDraw();\"\n                                       type=\"text\" value=\"\" style=\"display: inline-block; max-width: 300px;\"/>\n                            </div>\n                        </div>\n                    </div>\n                    <div id=\"serie_report_selection\" hidden>\n                        <nav class=\"small_tabs\" style=\"float:left; margin-right:30px;\">\n                            <ul>\n                                <li><a id=\"today\" class=\"active\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      // Quick ranges combine a literal count with a short unit label, so with a week label of "w"
      // this writes "1 w"; the three-month tab reuses the month label with the prefix 3.
      out.write("</a></li>\n                                <li><a id=\"1_week\">1 ");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</a></li>\n                                <li><a id=\"1_month\">1 ");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</a></li>\n                                <li><a id=\"3_month\">3 ");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</a></li>\n                                <li><a id=\"this_year\">");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</a></li>\n                                <li style=\"margin-right: 8px;\"><a id=\"1_year\">1 ");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("</a></li>\n                                <li><a id=\"calendar_from\" style=\"margin-right: 1px;\">");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      // The start date value comes from the page-scoped bean created above and is written without
      // escaping; an unset value becomes an empty string.
      out.write("</a>\n                                </li>\n                                <input type=\"hidden\" id=\"startdate\" data-role=\"date\" data-inline=\"true\" name=\"startdate\"\n                                       value=\"");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.startDate}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"/>\n                                <li style=\"margin-right: 8px;\"><a id=\"calendar_to\">");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      out.write("</a>\n                                </li>\n                                <input type=\"hidden\" id=\"enddate\" data-role=\"date\" data-inline=\"true\" name=\"enddate\"\n                                       value=\"");
      out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.endDate}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      // The resolution entries use millisecond ids: 900000 / 60000 = 15 minutes, 1800000 / 60000 =
      // 30 minutes, 3600000 / 60000 = 60 minutes and 86400000 / 3600000 = 24 hours, while -1 is
      // the entry labelled with the no-filter text.
      out.write("\"/>\n                                <li class=\"has-children\" style=\"margin-right: 8px; width: 80px;\" id=\"resolution_menu\"><a\n                                        id=\"resolution\">");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("<span></span></a>\n                                    <ul>\n                                        <li><a id=\"-1\">");
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"900000\">15 ");
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"1800000\">30 ");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"3600000\">");
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"86400000\">");
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
      // The display menu ids auto, column, spline and report_table name the chart or table modes;
      // report_type starts as auto below to match the first entry.
      out.write("</a></li>\n                                    </ul>\n                                </li>\n                                <li class=\"has-children\" id=\"display_menu\" style=\"margin-right: 8px;\"><a>");
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      out.write("<span></span></a>\n                                    <ul>\n                                        <li><a id=\"auto\">");
      if (_jspx_meth_fmt_message_27(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"column\">");
      if (_jspx_meth_fmt_message_28(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"spline\">");
      if (_jspx_meth_fmt_message_29(_jspx_page_context))
        return;
      out.write("</a></li>\n                                        <li><a id=\"report_table\">");
      if (_jspx_meth_fmt_message_30(_jspx_page_context))
        return;
      out.write("</a></li>\n                                    </ul>\n                                </li>\n                                <li class=\"has-children\" id=\"export_menu\">\n                                    <a id=\"export_report_list\">\n                                        <img src=\"/images/icons/csv.png\"/>");
      if (_jspx_meth_fmt_message_31(_jspx_page_context))
        return;
      // These hidden inputs hold the starting report state: quick range today, report type auto
      // and tick interval -1, each matching the entry shown first or marked active in the menus
      // above.
      out.write("\n                                    </a>\n                                </li>\n                            </ul>\n                        </nav>\n                        <input type=\"hidden\" id=\"quick_selection\" value=\"today\"/>\n                        <input type=\"hidden\" id=\"report_type\" value=\"auto\"/>\n                        <input type=\"hidden\" id=\"tickInterval\" value=\"-1\"/>\n                    </div>\n                    <div class=\"refresh_table_div\" id=\"refresh_report_table_icon_div\" onclick=\"refreshReportTable();\"\n                         hidden>\n                        <img src=\"/images/Refresh.png\" title=\"");
      if (_jspx_meth_fmt_message_32(_jspx_page_context))
        return;
      // The master checkbox copies its own checked state to every checkbox with class selectable
      // inside the series table.
      out.write("\">\n                    </div>\n                    <div id=\"list_series_div\">\n                        <table id=\"measurementSeriesTable\" style=\"table-layout:fixed;\">\n                            <thead>\n                                <th><input type=\"checkbox\" id=\"master_checkbox\"\n                                           onclick=\"$('#measurementSeriesTable').find('input.selectable:checkbox').prop('checked', this.checked);\"/>\n                                </th>\n                                <th>");
      // Column headers for name and source are followed by a literal asterisk, the other three
      // headers are not.
      if (_jspx_meth_fmt_message_33(_jspx_page_context))
        return;
      out.write("*</th>\n                                <th>");
      if (_jspx_meth_fmt_message_34(_jspx_page_context))
        return;
      out.write("</th>\n                                <th>");
      if (_jspx_meth_fmt_message_35(_jspx_page_context))
        return;
      out.write("*</th>\n                                <th>");
      if (_jspx_meth_fmt_message_36(_jspx_page_context))
        return;
      out.write("</th>\n                                <th>");
      if (_jspx_meth_fmt_message_37(_jspx_page_context))
        return;
      // The report table header starts with only the created column; further columns are added on
      // the client, as the markup comment in the output notes.
      out.write("</th>\n                            </thead>\n                        </table>\n                    </div>\n\n                    <div id=\"list_series_report_table\" hidden>\n                        <table id=\"measurementSeriesReportTable\" style=\"table-layout:fixed;\">\n                            <thead id=\"report_table_head\">\n                                <th>");
      if (_jspx_meth_fmt_message_38(_jspx_page_context))
        return;
      // The no-data notice, like the report table and chart containers, is rendered hidden and
      // only its label is filled in here.
      out.write("</th>\n                                <!-- appending from ajax success -->\n                            </thead>\n                        </table>\n                    </div>\n\n                    <div id=\"list_series_report_chart\" hidden class=\"report_chart\"></div>\n                    <div id=\"no_data_div\" hidden>\n                        <article class=\"post\" style=\"text-align: center;\">\n                            <span style=\"color:red;\">");
      if (_jspx_meth_fmt_message_39(_jspx_page_context))
        return;
      // Two hidden popups follow: one shown when no series is selected, and one offering export
      // when too many are selected, with an Export button, a cancel button and the request text
      // from fmt_message_42.
      out.write("</span>\n                        </article>\n                    </div>\n                </section>\n                <div id=\"measurement_serie_not_selected_message\" class=\"popup_box\" hidden>\n                    <legend id=\"not_selected_message_header\">");
      if (_jspx_meth_fmt_message_40(_jspx_page_context))
        return;
      out.write("</legend>\n                    <br/>\n                    <input type=\"submit\" value=\"OK\" name=\"OK\" onclick=\"$('#measurement_serie_not_selected_message').fadeOut('slow');\n                                    return false;\"/>\n                </div>\n                <div id=\"measurement_serie_max_selected_message\" class=\"popup_box\" hidden>\n\n                    <legend id=\"max_selected_message_header\">");
      if (_jspx_meth_fmt_message_41(_jspx_page_context))
        return;
      out.write("</legend>\n                    ");
      if (_jspx_meth_fmt_message_42(_jspx_page_context))
        return;
      out.write("\n                    <br/>\n                    <input type=\"submit\" value=\"Export\" name=\"Export\" onclick=\"exportMeasurementSeriesReportTable();\n                                    $('#measurement_serie_max_selected_message').fadeOut('slow');\"/>\n                    <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_43(_jspx_page_context))
        return;
      out.write("\" name=\"cancel\" onclick=\"$('#measurement_serie_max_selected_message').fadeOut('slow');\n                                    return false;\"/>\n                </div>\n            </div>\n        </section>\n        ");
      // Includes the footer through the same writer without flushing, just before the closing body
      // and html tags.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException ends the page quietly with no error handling; any other throwable is
      // handed on.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores the top-level writer so error handling works on the real output buffer rather
        // than a nested one.
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the response, leaving nothing buffered
        // to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the buffered part can only be flushed; if not, the
            // partial page is cleared so error output starts from an empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context is null only when getPageContext itself failed; in that case the
        // throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a SKIP_PAGE result, so each
      // request's page context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Runs the c:set that stores language in session scope, choosing the request parameter language
  // if it is not empty, then an existing language attribute found in any scope, then the request
  // locale: with ?language=de the value is "de", with no parameter but a session value "fr" it
  // stays "fr", and with neither it is the request's Locale object. Returns true only when the tag
  // ends with SKIP_PAGE.
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // The writer returned here is not used by this helper.
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    // Tells releaseTag whether the handler has already been returned to the pool; it stays false
    // if doEndTag throws or returns SKIP_PAGE.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested inside another tag.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is evaluated once, here, and the resulting value rather than the expression
      // is passed to the tag; the label text wrapped around it identifies the expression in EL
      // error messages.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/measurementseries.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope is what lets the middle branch of the expression find the same value on
      // later requests when no language parameter is sent.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE is passed up as true, making _jspService return before writing anything more.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end, and the flag is set right after
      // so the finally block does not dispose of it as well.
      _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      // Runs whether or not doEndTag succeeded; with the flag still false the handler is released
      // instead of being kept for reuse.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  // Sets the formatting locale from the language value stored by the c:set helper; the value is
  // passed as an Object because it may be a String such as "de" or the request's Locale when the
  // fallback branch was taken. No scope is set, so the tag uses its default.
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Evaluated after the c:set helper has run, so language is already present in session scope
      // when this expression is resolved.
      _jspx_th_fmt_setLocale_0.setValue((java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (PageContext)_jspx_page_context, null));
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

  // Sets i18n.text as the default bundle for the page; every fmt:message helper below uses it
  // because none of them names a bundle of its own. No var is set, so the tag applies the bundle
  // as the default rather than exporting it under a name.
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

  // Writes the favicon URL; because no var is set the c:url tag writes its result to the page, and
  // a path starting with a slash gets the context path in front, so with context /app the output
  // is /app/images/favicon.ico.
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

  // Builds the main stylesheet URL by first evaluating buildtime from application scope only and
  // appending it as the salt query; with a buildtime of X and context /app the result is
  // /app/css/main.css?salt=X. The value is evaluated before the tag sees it, so the tag only adds
  // the prefix.
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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

  // Writes the URL of the fonts stylesheet, a fixed path with no query, prefixed with the context
  // path like the other c:url helpers.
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

  // Writes the URL of the second font stylesheet in the head block; the path is fixed and carries
  // no salt query.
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

  // Writes the URL of the jQuery UI stylesheet, the last of the link elements before the scripts
  // begin.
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

  // Writes the URL of the jQuery script; it is the first script in the head, ahead of the plugin
  // scripts written by the following helpers that load after it.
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

  // Writes the URL of the jQuery i18n properties script, placed right after jQuery in the head.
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

  // Writes the URL of the jQuery UI script, following the stylesheet of the same package linked by
  // helper 4.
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

  // Writes the URL of the jQuery validation script; helper 9 then adds the additional methods file
  // from the same folder.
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

  // Writes the URL of the additional validation methods file, right after the main validation
  // script.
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

  // Writes the URL of the chosen select script; the action dropdown in the body carries the
  // chosen-select class.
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

  // Writes the URL of the modernizr script, the last of the fixed third-party paths before the
  // salted scripts.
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

  // Builds a salted URL for the element validation script from the application-scope buildtime, in
  // the same way as helper 1; a missing buildtime leaves the path ending in "?salt=".
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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

  // Builds a salted URL for main.js from application-scope buildtime; the head block written later
  // also loads main.js, there using the context path written by hand and a buildtime looked up in
  // any scope.
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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

  // Builds a salted URL for the validation script from application-scope buildtime; it is the last
  // of the c:url helpers and closes the shared head block.
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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

  // Writes the delete error text into the hidden error box at the top of the main section. Like
  // every fmt:message helper, it sets only a key, so the text comes from the bundle chosen by the
  // setBundle helper in the locale set before it; a key missing from the bundle is shown wrapped
  // in question marks by the tag.
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("message.error.tag.delete");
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

  // Loops over measurementSeriesTabItems, found in any scope, exposing each element as tabItem and
  // the loop status as loop; for each item it writes hidden inputs pageUrl_n and pageName_n with n
  // the 1-based loop.count, so three items give pageUrl_1 to pageUrl_3. A null or empty collection
  // yields no iterations and no inputs.
  private boolean _jspx_meth_c_forEach_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // Unlike the other helpers, the writer is kept here because the loop body writes its markup
    // directly.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    org.apache.taglibs.standard.tag.rt.core.ForEachTag _jspx_th_c_forEach_0 = (org.apache.taglibs.standard.tag.rt.core.ForEachTag) _jspx_tagPool_c_forEach_varStatus_var_items.get(org.apache.taglibs.standard.tag.rt.core.ForEachTag.class);
    boolean _jspx_th_c_forEach_0_reused = false;
    try {
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent(null);
      // The items expression is evaluated once before the loop starts, so the tag receives the
      // collection itself rather than an expression to re-evaluate.
      _jspx_th_c_forEach_0.setItems(new org.apache.jasper.el.JspValueExpression("/secured/measurementseries.jsp(49,20) '${measurementSeriesTabItems}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${measurementSeriesTabItems}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_forEach_0.setVar("tabItem");
      _jspx_th_c_forEach_0.setVarStatus("loop");
      // Counts bodies pushed onto the page context during the loop; nothing in this body pushes
      // one, so it stays at 0 unless that changes.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        // SKIP_BODY comes back when there is nothing to iterate, so the loop body is never
        // written.
        if (_jspx_eval_c_forEach_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n                        <input type=\"hidden\" id=\"pageUrl_");
            // The count and the tab item values are written as they are, without escaping, inside
            // the value attributes.
            out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${loop.count}", java.lang.String.class, (PageContext)_jspx_page_context, null) );
            out.write("\" value=\"");
            out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.pageUrl}", java.lang.String.class, (PageContext)_jspx_page_context, null) );
            out.write("\"/>\n                        <input type=\"hidden\" id=\"pageName_");
            out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${loop.count}", java.lang.String.class, (PageContext)_jspx_page_context, null) );
            out.write("\" value=\"");
            out.write((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", java.lang.String.class, (PageContext)_jspx_page_context, null) );
            out.write("\"/>\n                    ");
            // EVAL_BODY_AGAIN means another item remains; any other result leaves the loop.
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // As with the other helpers, SKIP_PAGE from doEndTag stops the whole page.
        if (_jspx_th_c_forEach_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
      } catch (java.lang.Throwable _jspx_exception) {
        // unwind any bodies still pushed before handing the error to the tag
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          _jspx_page_context.popBody();
        // The throwable goes to the tag after the pops above; if the tag rethrows it, the reuse
        // below is skipped and the flag stays false.
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      } finally {
        // Runs after both a normal end and a failure, before the handler can be pooled again.
        _jspx_th_c_forEach_0.doFinally();
      }
      // Only reached when no exception escaped the inner try, so a handler whose loop failed is
      // not returned to the pool.
      _jspx_tagPool_c_forEach_varStatus_var_items.reuse(_jspx_th_c_forEach_0);
      _jspx_th_c_forEach_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
    }
    return false;
  }

  // Writes the label of the List tab, after the list icon and a non-breaking space; the tab is the
  // one marked active when the page loads.
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.list");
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

  // Writes the label of the Report tab, which switches the view with displayReport for the series
  // table.
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.report");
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

  // Writes the label of the hierarchical view radio button, the option checked by default.
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.hierarchical.view");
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

  // Writes the label of the flat view radio button, which rebuilds the table with true.
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.flat.view");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  // Writes the text of the first dropdown option, whose value choose stands for no action
  // selected.
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("action.choose.operation");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  // Writes the text of the delete_selected option in the action dropdown.
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("action.delete.selected.series");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  // Writes the text of the delete_all option in the action dropdown.
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("action.delete.all.series");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  // Writes the text of the export option in the action dropdown; helper 31 uses the same key for
  // the report export menu.
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("action.export.table");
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

  // Writes the caption of the button that runs submitButton for the selected dropdown action.
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("action.execute");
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

  // Writes the label.refresh text into the title attribute of the table refresh icon; the value
  // lands inside quotes written by the surrounding literals, and helper 32 reuses the key for the
  // report refresh icon.
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.refresh");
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

  // Writes the search label used as the filter field placeholder; the literal that follows adds "
  // *" inside the same attribute.
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("label.search");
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

  // Writes the label of the today tab, the quick range marked active and stored as the
  // quick_selection default.
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("label.today");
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

  // Writes the short week label after the literal "1 " in the one-week tab.
  private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("label.week.short");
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

  // Writes the short month label after the literal "1 " in the one-month tab.
  private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      _jspx_th_fmt_message_14.setKey("label.month.short");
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

  // Writes the same short month label as helper 14, here after the literal "3 " in the three-month
  // tab, so both tabs change together if that text changes.
  private boolean _jspx_meth_fmt_message_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      _jspx_th_fmt_message_15.setKey("label.month.short");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  // Writes the label of the this_year tab.
  private boolean _jspx_meth_fmt_message_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setKey("label.current.year");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  // Writes the year label after the literal "1 " in the one-year tab, which carries extra right
  // margin to separate it from the date pickers.
  private boolean _jspx_meth_fmt_message_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      _jspx_th_fmt_message_17.setKey("label.year");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }

  // Writes the label of the calendar_from entry that sits before the hidden startdate input.
  private boolean _jspx_meth_fmt_message_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent(null);
      _jspx_th_fmt_message_18.setKey("label.from");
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

  // Writes the label of the calendar_to entry that sits before the hidden enddate input.
  private boolean _jspx_meth_fmt_message_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent(null);
      _jspx_th_fmt_message_19.setKey("label.to");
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

  // Writes the no-filter text as the resolution menu's caption, matching the tickInterval default
  // of -1.
  private boolean _jspx_meth_fmt_message_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_20 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_20_reused = false;
    try {
      _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_20.setParent(null);
      _jspx_th_fmt_message_20.setKey("filter.time.no");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
    return false;
  }

  // Writes the same no-filter text for the -1 entry inside the resolution menu.
  private boolean _jspx_meth_fmt_message_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_21 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_21_reused = false;
    try {
      _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_21.setParent(null);
      _jspx_th_fmt_message_21.setKey("filter.time.no");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
    return false;
  }

  // Writes the minutes label after the literal "15 " for the 900000 entry.
  private boolean _jspx_meth_fmt_message_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_22 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("filter.time.minutes");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
    return false;
  }

  // Writes the minutes label after the literal "30 " for the 1800000 entry; it shares its key with
  // helper 22.
  private boolean _jspx_meth_fmt_message_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_23 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("filter.time.minutes");
      _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_th_fmt_message_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
    return false;
  }

  // Writes the hour label for the 3600000 entry, without a count in front.
  private boolean _jspx_meth_fmt_message_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_24 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      _jspx_th_fmt_message_24.setKey("filter.time.hour");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
    return false;
  }

  // Writes the day label for the 86400000 entry, the largest interval in the resolution menu.
  private boolean _jspx_meth_fmt_message_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_25 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("filter.time.day");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
    return false;
  }

  // Writes the caption of the display menu that holds the report type choices.
  private boolean _jspx_meth_fmt_message_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_26 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      _jspx_th_fmt_message_26.setKey("label.report.type");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
    return false;
  }

  // Writes the label of the auto entry, the report type set as the default in the report_type
  // input.
  private boolean _jspx_meth_fmt_message_27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_27 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_27_reused = false;
    try {
      _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_27.setParent(null);
      _jspx_th_fmt_message_27.setKey("label.auto.chart");
      _jspx_th_fmt_message_27.doStartTag();
      if (_jspx_th_fmt_message_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_27);
      _jspx_th_fmt_message_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_27_reused);
    }
    return false;
  }

  // Writes the label of the column entry in the display menu.
  private boolean _jspx_meth_fmt_message_28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_28 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_28_reused = false;
    try {
      _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_28.setParent(null);
      _jspx_th_fmt_message_28.setKey("label.bar.chart");
      _jspx_th_fmt_message_28.doStartTag();
      if (_jspx_th_fmt_message_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_28);
      _jspx_th_fmt_message_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_28, _jsp_getInstanceManager(), _jspx_th_fmt_message_28_reused);
    }
    return false;
  }

  // Writes the label of the spline entry in the display menu.
  private boolean _jspx_meth_fmt_message_29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_29 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_29_reused = false;
    try {
      _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_29.setParent(null);
      _jspx_th_fmt_message_29.setKey("label.line.chart");
      _jspx_th_fmt_message_29.doStartTag();
      if (_jspx_th_fmt_message_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_29);
      _jspx_th_fmt_message_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_29, _jsp_getInstanceManager(), _jspx_th_fmt_message_29_reused);
    }
    return false;
  }

  // Writes the label of the report_table entry, the choice that shows data as a table instead of a
  // chart.
  private boolean _jspx_meth_fmt_message_30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_30 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_30_reused = false;
    try {
      _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_30.setParent(null);
      _jspx_th_fmt_message_30.setKey("label.table");
      _jspx_th_fmt_message_30.doStartTag();
      if (_jspx_th_fmt_message_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_30);
      _jspx_th_fmt_message_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_30, _jsp_getInstanceManager(), _jspx_th_fmt_message_30_reused);
    }
    return false;
  }

  // Writes the export text next to the CSV icon in the report export menu, reusing the key of
  // helper 8.
  private boolean _jspx_meth_fmt_message_31(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_31 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_31_reused = false;
    try {
      _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_31.setParent(null);
      _jspx_th_fmt_message_31.setKey("action.export.table");
      _jspx_th_fmt_message_31.doStartTag();
      if (_jspx_th_fmt_message_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_31);
      _jspx_th_fmt_message_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_31, _jsp_getInstanceManager(), _jspx_th_fmt_message_31_reused);
    }
    return false;
  }

  // Writes the refresh text into the title of the report table refresh icon, which calls
  // refreshReportTable and starts hidden.
  private boolean _jspx_meth_fmt_message_32(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_32 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_32_reused = false;
    try {
      _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_32.setParent(null);
      _jspx_th_fmt_message_32.setKey("label.refresh");
      _jspx_th_fmt_message_32.doStartTag();
      if (_jspx_th_fmt_message_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_32);
      _jspx_th_fmt_message_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_32, _jsp_getInstanceManager(), _jspx_th_fmt_message_32_reused);
    }
    return false;
  }

  // Writes the name column header; a literal asterisk follows it.
  private boolean _jspx_meth_fmt_message_33(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_33 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_33_reused = false;
    try {
      _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_33.setParent(null);
      _jspx_th_fmt_message_33.setKey("label.name");
      _jspx_th_fmt_message_33.doStartTag();
      if (_jspx_th_fmt_message_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_33);
      _jspx_th_fmt_message_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_33, _jsp_getInstanceManager(), _jspx_th_fmt_message_33_reused);
    }
    return false;
  }

  // Writes the information column header.
  private boolean _jspx_meth_fmt_message_34(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_34 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_34_reused = false;
    try {
      _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_34.setParent(null);
      _jspx_th_fmt_message_34.setKey("label.information");
      _jspx_th_fmt_message_34.doStartTag();
      if (_jspx_th_fmt_message_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_34);
      _jspx_th_fmt_message_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_34, _jsp_getInstanceManager(), _jspx_th_fmt_message_34_reused);
    }
    return false;
  }

  // Writes the source column header; a literal asterisk follows it as with the name column.
  private boolean _jspx_meth_fmt_message_35(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_35 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_35_reused = false;
    try {
      _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_35.setParent(null);
      _jspx_th_fmt_message_35.setKey("label.source");
      _jspx_th_fmt_message_35.doStartTag();
      if (_jspx_th_fmt_message_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_35);
      _jspx_th_fmt_message_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_35, _jsp_getInstanceManager(), _jspx_th_fmt_message_35_reused);
    }
    return false;
  }

  // Writes the header of the updated column.
  private boolean _jspx_meth_fmt_message_36(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_36 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_36_reused = false;
    try {
      _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_36.setParent(null);
      _jspx_th_fmt_message_36.setKey("meter.updated");
      _jspx_th_fmt_message_36.doStartTag();
      if (_jspx_th_fmt_message_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_36);
      _jspx_th_fmt_message_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_36, _jsp_getInstanceManager(), _jspx_th_fmt_message_36_reused);
    }
    return false;
  }

  // Writes the header of the options column, the last header of the series table.
  private boolean _jspx_meth_fmt_message_37(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_37 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_37_reused = false;
    try {
      _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_37.setParent(null);
      _jspx_th_fmt_message_37.setKey("table.options");
      _jspx_th_fmt_message_37.doStartTag();
      if (_jspx_th_fmt_message_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_37);
      _jspx_th_fmt_message_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_37, _jsp_getInstanceManager(), _jspx_th_fmt_message_37_reused);
    }
    return false;
  }

  // Writes the created header, the only column the report table has before the client adds more.
  private boolean _jspx_meth_fmt_message_38(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_38 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_38_reused = false;
    try {
      _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_38.setParent(null);
      _jspx_th_fmt_message_38.setKey("label.created");
      _jspx_th_fmt_message_38.doStartTag();
      if (_jspx_th_fmt_message_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_38);
      _jspx_th_fmt_message_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_38, _jsp_getInstanceManager(), _jspx_th_fmt_message_38_reused);
    }
    return false;
  }

  // Writes the no-data text shown in red inside the hidden no_data_div.
  private boolean _jspx_meth_fmt_message_39(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_39 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_39_reused = false;
    try {
      _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_39.setParent(null);
      _jspx_th_fmt_message_39.setKey("label.no.data");
      _jspx_th_fmt_message_39.doStartTag();
      if (_jspx_th_fmt_message_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_39);
      _jspx_th_fmt_message_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_39, _jsp_getInstanceManager(), _jspx_th_fmt_message_39_reused);
    }
    return false;
  }

  // Writes the heading of the popup shown when no measurement series is selected.
  private boolean _jspx_meth_fmt_message_40(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_40 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_40_reused = false;
    try {
      _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_40.setParent(null);
      _jspx_th_fmt_message_40.setKey("message.measurement.serie.not.selected");
      _jspx_th_fmt_message_40.doStartTag();
      if (_jspx_th_fmt_message_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_40);
      _jspx_th_fmt_message_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_40, _jsp_getInstanceManager(), _jspx_th_fmt_message_40_reused);
    }
    return false;
  }

  // Writes the heading of the popup shown when the selection exceeds the maximum number of series.
  private boolean _jspx_meth_fmt_message_41(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_41 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_41_reused = false;
    try {
      _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_41.setParent(null);
      _jspx_th_fmt_message_41.setKey("message.measurement.serie.max.number.selected");
      _jspx_th_fmt_message_41.doStartTag();
      if (_jspx_th_fmt_message_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_41);
      _jspx_th_fmt_message_41_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_41, _jsp_getInstanceManager(), _jspx_th_fmt_message_41_reused);
    }
    return false;
  }

  // Writes the export request text shown below that heading, ahead of the Export and cancel
  // buttons.
  private boolean _jspx_meth_fmt_message_42(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_42 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_42_reused = false;
    try {
      _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_42.setParent(null);
      _jspx_th_fmt_message_42.setKey("message.export.report.request");
      _jspx_th_fmt_message_42.doStartTag();
      if (_jspx_th_fmt_message_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_42);
      _jspx_th_fmt_message_42_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_42, _jsp_getInstanceManager(), _jspx_th_fmt_message_42_reused);
    }
    return false;
  }

  // Writes the cancel text into the value attribute of the popup's cancel button; it is the last
  // message on the page, after which only the footer include and closing tags remain.
  private boolean _jspx_meth_fmt_message_43(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_43 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_43_reused = false;
    try {
      _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_43.setParent(null);
      _jspx_th_fmt_message_43.setKey("action.cancel");
      _jspx_th_fmt_message_43.doStartTag();
      if (_jspx_th_fmt_message_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_43);
      _jspx_th_fmt_message_43_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_43, _jsp_getInstanceManager(), _jspx_th_fmt_message_43_reused);
    }
    return false;
  }
}

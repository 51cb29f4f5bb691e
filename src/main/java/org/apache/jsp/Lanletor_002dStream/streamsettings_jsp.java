/*
 * Serves the stream settings page as HTML. Each GET, POST or HEAD request first stores a session
 * language, then sets a locale and a message bundle. It then writes a fixed page whose resource
 * URLs, labels and form values are filled in by tag handlers and expressions. _jspService drives
 * the whole render and calls one small helper per tag. Each helper borrows a handler from a pool
 * built in _jspInit and returns true when its tag asks to skip the rest of the page, which makes
 * _jspService stop at once. The pools live from _jspInit to _jspDestroy, while the expression
 * factory and instance manager are built on first use and shared by all requests.
 */
package org.apache.jsp.Lanletor_002dStream;

import com.lanletor.web.bean.StreamBean;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

/**
 * The container's JSP base class calls _jspInit once, _jspService for each request and _jspDestroy
 * at shutdown. The two interfaces let the container ask which included files and which imports
 * this page depends on, through the three getters below.
 */
public final class streamsettings_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Static, so all requests share it. It hands out a page context for each request and the
   * application context from which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Keyed by the path of each included file whose markup is written inline in _jspService under
   * its path comment. The container reads the map through getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for exactly the two entries put right after it.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
  }

  /**
   * Filled once in the static block and returned as is by getPackageImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Set to null in the static block, so getClassImports reports no single-class imports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * There is one pool per tag kind and attribute set. Handlers are borrowed with get and handed
   * back with reuse, so a single handler instance can serve many requests. All five pools are
   * filled in _jspInit and released in _jspDestroy, and every tag helper calls get on one of them,
   * so none may be used outside that window.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;

  /**
   * Both fields are volatile so that the double-checked setup in their getters publishes a fully
   * built object to the other request threads that read it without locking.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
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
   * Builds the expression factory from the servlet context on the first call and returns that same
   * object afterwards. The second null check inside the lock stops two threads that both saw null
   * from each building one.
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
   * Uses the same lazy, locked pattern. Every tag helper's finally block asks for the instance
   * manager, so it is created during the first request that renders a tag.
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
   * Must run before any request is served, because each tag helper borrows its handler from one of
   * these pools and would find a null field otherwise.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees every pooled handler. Nothing may borrow from the pools after this.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
  }

  /**
   * Writes the page from top to bottom. A tag helper returns true only when its tag ends with
   * SKIP_PAGE; the method then returns at once, and the finally block still releases the page
   * context. Any other throwable is handled by the catch block.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String method = request.getMethod();
    // OPTIONS gets only an Allow header and no body. An error dispatch is excluded so that a
    // request forwarded here as an error still renders the page, whatever its original method was.
    if ("OPTIONS".equals(method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any other method gets a 405 error with the same Allow header, again unless this is an error
    // dispatch. For example, a PUT request ends here, but a PUT that failed elsewhere and was
    // forwarded here as an error still renders.
    if (!"GET".equals(method) && !"POST".equals(method) && !"HEAD".equals(method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.http.HttpSession session;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out, writer and context start as null so that the catch and finally blocks can tell whether
    // they were ever obtained.
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter writer = null;
    javax.servlet.jsp.PageContext context = null;


    try {
      // Set before the page context is built, so the writer it hands out encodes the page in
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Asks for a session, an 8192-character buffer and autoflush. Output that is still in this
      // buffer is what the catch block can discard on failure.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // context is the variable passed to every tag helper and released in finally.
      context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      writer = out;

      out.write("\n");
      out.write("\n");
      out.write("\n");
      // The next three tags must stay in this order. setVarTag0 stores the language, setLocaleTag0
      // reads it to set the locale, and setBundleTag0 then loads the bundle in which every later
      // message tag looks up its key.
      out.write("\n");

      // streamsettings.jsp
      if (setVarTag0(context)) {
        // A SKIP_PAGE from any tag ends the render here, and nothing after it is written. The same
        // early return follows every helper call below.
        return;
      }
      out.write('\n');
      if (setLocaleTag0(context)) {
        return;
      }
      out.write('\n');
      if (setBundleTag0(context)) {
        return;
      }
      // Static head markup comes next. The shared header definitions are written inline as literal
      // text, with the output of each c:url tag spliced between the fragments.
      out.write("\n<!DOCTYPE html>\n<html lang=\"en\">\n    <head>\n        <title>Lanletor</title>\n\n        ");
      // common-html-header-definitions.jsp
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Lanletor\">\n<meta\n        name=\"description\"\n        content=\"Lanletor is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each urlTag helper writes its resolved URL straight into the attribute value opened by the
      // write just before it. The writes before and after each call must stay paired around it, or
      // the quotes and tags would not close.
      if (urlTag0(context)) {
        return;
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag1(context)) {
        return;
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag2(context)) {
        return;
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag3(context)) {
        return;
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag4(context)) {
        return;
      }
      // Browsers run these script tags in document order, so moving a helper call or its
      // surrounding writes changes the order in which the scripts load.
      out.write("\">\n\n<script src=\"");
      if (urlTag5(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag6(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag7(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag8(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag9(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag10(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag11(context)) {
        return;
      }
      out.write("\"></script>\n\n<script src=\"");
      if (urlTag12(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag13(context)) {
        return;
      }
      out.write("\"></script>\n<script src=\"");
      if (urlTag14(context)) {
        return;
      }
      out.write("\"></script>\n");

      // set-transparent-background.jsp
      out.write("\n        ");
      // The inline style from the included transparent-background file is written as fixed text,
      // with no tags inside it.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      out.write("\n\n        <script type=\"text/javascript\" src=\"");
      // The page's own script tag comes after the shared header, so it loads after every script
      // listed above.
      if (urlTag15(context)) {
        return;
      }
      out.write("\"></script>\n\n        ");
      StreamBean streamBean;
      // The bean is looked up in page scope only, so a bean stored under the same name in request
      // or session scope is not seen here. When none is found, a new one is built and stored in
      // page scope. The expressions below resolve streamBean by name and search page scope first,
      // so they read this instance.
      if ((streamBean = (StreamBean) context.getAttribute("streamBean", PageContext.PAGE_SCOPE)) == null) {
        streamBean = new com.lanletor.web.bean.StreamBean();
        context.setAttribute("streamBean", streamBean, PageContext.PAGE_SCOPE);
      }
      // The first tab is marked active and points at #, so clicking it stays on this page. The
      // other tabs link to pages relative to this one.
      out.write("\n    </head>\n    <h2 style=\"margin-top: 15px;\">Lanletor-Stream</h2>\n    <section id=\"navigation\">\n        <nav class=\"tabs\">\n            <ul>\n                <li><a class=\"active\" href=\"#\">");
      if (messageTag0(context)) {
        return;
      }
      out.write("</a></li>\n                <li><a href=\"analyzer.jsp\">");
      if (messageTag1(context)) {
        return;
      }
      out.write("</a></li>\n                <li><a href=\"help.jsp\">");
      if (messageTag2(context)) {
        return;
      }
      out.write("</a></li>\n                <li><a href=\"eula.jsp\">");
      if (messageTag3(context)) {
        return;
      }
      // This hidden jsp_page_name field sits outside the form, so a browser does not post it when
      // the form is submitted.
      out.write("</a></li>\n            </ul>\n        </nav>\n    </section>\n\n    <input type=\"hidden\" name=\"jsp_page_name\" value=\"stream-settings\"/>\n    <article class=\"post\">\n        <legend>");
      if (messageTag4(context)) {
        return;
      }
      out.write("</legend>\n        <p>");
      if (messageTag5(context)) {
        return;
      }
      out.write("</p>\n        <p>");
      if (messageTag6(context)) {
        return;
      }
      // The form posts to stream, relative to this page's URL. autocomplete is off so the browser
      // does not offer saved values for these settings.
      out.write("</p>\n    </article>\n\n    <form action=\"stream\"\n          method=\"post\"\n          id=\"stream_settings_form\"\n          name=\"stream-settings-form\"\n          autocomplete=\"off\"\n    >\n\n        <article class=\"post\">\n            <legend>");
      if (messageTag7(context)) {
        return;
      }
      out.write("</legend>\n\n            <!-- Receiving server address -->\n            <label for=\"stream_receiving_server_url\">");
      if (messageTag8(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_receiving_server_url\"\n                   name=\"stream_receiving_server_url\"\n                   value=\"");
      // Each text field value is evaluated as a String and passed through escapeXml before it is
      // written. This keeps quotes or angle brackets in a bean value from closing the attribute: a
      // value of a"b is written as a&#034;b.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.receivingServerurl}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n            <span class=\"help-block\">");
      if (messageTag9(context)) {
        return;
      }
      out.write("</span>\n\n            <!-- Receiving server push cron -->\n            <label for=\"stream_push_cron\">");
      if (messageTag10(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_push_cron\"\n                   name=\"stream_push_cron\"\n                   value=\"");
      // The cron text is escaped the same way, so any characters allowed in the expression come
      // through as written.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.receivingServerPushCron}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n            <span class=\"help-block\">");
      if (messageTag11(context)) {
        return;
      }
      out.write("</span>\n\n            <!-- Push report retries -->\n            <label for=\"stream_push_retries\">");
      if (messageTag12(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"number\"\n                   id=\"stream_push_retries\"\n                   name=\"stream_push_retries\"\n                   value=\"");
      // Number inputs still receive their value as text. A numeric bean property is turned into
      // its String form during evaluation, so 3 is written as "3".
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.pushReportRetries}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n\n            <!-- Push report retry delay-->\n            <label for=\"stream_push_retry_delay\">");
      if (messageTag13(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"number\"\n                   id=\"stream_push_retry_delay\"\n                   name=\"stream_push_retry_delay\"\n                   value=\"");
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.pushReportRetryDelay}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n\n            <!-- Reboot on failed push reports (ON/OFF) -->\n            <label class=\"checkbox\" for=\"reboot_on_report_failures\">\n                <input name=\"reboot_on_report_failures\" value=\"");
      // The value this checkbox posts is the bean's flag rendered as text. The checked attribute
      // written just below decides whether the box starts ticked.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.rebootOnReportFailures}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n                       type=\"checkbox\"\n                       id=\"reboot_on_report_failures\" ");
      // This output is not escaped because the expression can only yield the literal checked or an
      // empty string. A true flag ticks the box; false, or a value that coerces to false, leaves
      // it unticked.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.rebootOnReportFailures ? 'checked':''}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      out.write(">\n                ");
      if (messageTag14(context)) {
        return;
      }
      // The div groups the two reboot fields under one id, so page scripts can address them
      // together.
      out.write("\n            </label>\n\n            <div id=\"reboot_settings_div\">\n\n                <!-- Reboot after failed reports -->\n                <label for=\"reboot_after_failed\">");
      if (messageTag15(context)) {
        return;
      }
      out.write("</label>\n                <input type=\"number\"\n                       id=\"reboot_after_failed\"\n                       name=\"reboot_after_failed\"\n                       value=\"");
      // The two reboot numbers are escaped and coerced to text in the same way as the retry fields
      // above.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.rebootAfterFailed}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n                >\n\n                <!-- Minimum interval between reboots -->\n                <label for=\"reboot_interval\">");
      if (messageTag16(context)) {
        return;
      }
      out.write("</label>\n                <input type=\"number\"\n                       id=\"reboot_interval\"\n                       name=\"reboot_interval\"\n                       value=\"");
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.rebootInterval}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      // These two hidden fields are inside the form, so they are posted with it. The language
      // field always carries the fixed value en, whatever the session language is.
      out.write("\"\n                >\n\n            </div>\n\n        </article>\n\n        <article class=\"post\">\n            <input type=\"hidden\" name=\"jsp_page_name\" value=\"stream-settings\"/>\n            <input type=\"hidden\" name=\"language\" id=\"language\" value=\"en\"/>\n\n            <legend>");
      if (messageTag17(context)) {
        return;
      }
      // Unlike the reboot checkbox, this one posts the literal true when ticked. An unticked
      // checkbox posts nothing, so the receiving side sees save_debug_log only when it is switched
      // on.
      out.write("</legend>\n\n            <label class=\"switch\" style=\"margin:0 10px 0 0;float: left;\">\n                <input type=\"checkbox\"\n                       id=\"save_debug_log\"\n                       name=\"save_debug_log\"\n                       value=\"true\" ");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.saveDebugLog ? 'checked':''}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      out.write("\n                >\n                <label><i></i></label>\n            </label>\n            <label class=\"checkbox\" for=\"save_debug_log\">\n                ");
      if (messageTag18(context)) {
        return;
      }
      out.write("\n            </label>\n            <span class=\"help-block\">\n                    ");
      if (messageTag19(context)) {
        return;
      }
      out.write("\n                    <br/>\n                    ");
      if (messageTag20(context)) {
        return;
      }
      out.write("\n                </span>\n        </article>\n\n        <article class=\"post\">\n            <legend>");
      if (messageTag21(context)) {
        return;
      }
      out.write("</legend>\n\n            <!-- Manufacturer filter -->\n            <label for=\"stream_manufacturer_filter\">");
      if (messageTag22(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_manufacturer_filter\"\n                   name=\"stream_manufacturer_filter\"\n                   value=\"");
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.manufacturerFilter}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      // The link only toggles the div below in the browser. That div is written empty here, so
      // anything shown in it must be added on the client.
      out.write("\"\n            >\n            <a onclick=\"$('#available_manufacturers').toggle('slow');\">\n                ");
      if (messageTag23(context)) {
        return;
      }
      out.write("\n            </a>\n            <div id=\"available_manufacturers\" hidden>\n            </div>\n            <span class=\"help-block\">");
      if (messageTag24(context)) {
        return;
      }
      out.write("</span>\n\n            <!-- Device type filter -->\n            <label for=\"stream_device_type_filter\">");
      if (messageTag25(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_device_type_filter\"\n                   name=\"stream_device_type_filter\"\n                   value=\"");
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.deviceTypeFilter}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n            <a onclick=\"$('#available_device_types').toggle('slow');\">\n                ");
      if (messageTag26(context)) {
        return;
      }
      out.write("\n            </a>\n            <div id=\"available_device_types\" hidden>\n            </div>\n            <span class=\"help-block\">");
      if (messageTag27(context)) {
        return;
      }
      out.write("</span>\n\n            <!-- Whitelist -->\n            <label for=\"stream_whitelist_filter\">");
      if (messageTag28(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_whitelist_filter\"\n                   name=\"stream_whitelist_filter\"\n                   value=\"");
      // The whitelist field follows the same pattern as the other filters: an escaped value, a
      // toggle link and an empty list div.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.whitelist}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n            <a onclick=\"$('#available_whitelisted_device').toggle('slow');\">\n                ");
      if (messageTag29(context)) {
        return;
      }
      out.write("\n            </a>\n            <div id=\"available_whitelisted_device\" hidden>\n            </div>\n            <span class=\"help-block\">");
      if (messageTag30(context)) {
        return;
      }
      out.write("</span>\n\n            <!-- C Field -->\n            <label for=\"stream_c_field_filter\">");
      if (messageTag31(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_c_field_filter\"\n                   name=\"stream_c_field_filter\"\n                   value=\"");
      // Expression lookup keeps a property name that starts with two capitals as it is, so CFields
      // resolves through a getter named getCFields. ciFields on the next field resolves through
      // getCiFields.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.CFields}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n            <a onclick=\"$('#available_c_fields').toggle('slow');\">\n                ");
      if (messageTag32(context)) {
        return;
      }
      out.write("\n            </a>\n            <div id=\"available_c_fields\" hidden>\n            </div>\n            <span class=\"help-block\">");
      if (messageTag33(context)) {
        return;
      }
      out.write("</span>\n\n            <!-- CI Field -->\n            <label for=\"stream_ci_field_filter\">");
      if (messageTag34(context)) {
        return;
      }
      out.write("</label>\n            <input type=\"text\"\n                   id=\"stream_ci_field_filter\"\n                   name=\"stream_ci_field_filter\"\n                   value=\"");
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${streamBean.ciFields}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null)));
      out.write("\"\n            >\n            <a onclick=\"$('#available_ci_fields').toggle('slow');\">\n                ");
      if (messageTag35(context)) {
        return;
      }
      out.write("\n            </a>\n            <div id=\"available_ci_fields\" hidden>\n            </div>\n            <span class=\"help-block\">");
      if (messageTag36(context)) {
        return;
      }
      out.write("</span>\n\n            <input type=\"submit\" value=\"");
      if (messageTag37(context)) {
        return;
      }
      // The final fragment closes the form and the document. After it the try block ends normally
      // and finally releases the context.
      out.write("\"/>\n            <br/>\n        </article>\n    </form>\n\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag asks to stop without an error. It is swallowed here, so no
      // error page is shown.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores out from writer, the writer first taken from the page context.
        out = writer;
        // A buffer size of zero means output went straight to the client, so there is nothing left
        // to clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already been sent, the rest of the buffer is flushed,
            // because the status and headers can no longer change. Otherwise the buffered partial
            // page is discarded so an error page can replace it. An IOException here is ignored so
            // that the original throwable is still reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable goes to the page's error handling. Without one,
        // meaning getPageContext itself failed, it is wrapped in a ServletException and thrown to
        // the container.
        if (context != null) context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(context);
    }
  }

  /**
   * Stores the page language in session scope under the name language. The value is the language
   * request parameter if it is non-empty, else an existing non-empty language attribute from any
   * scope, else the request's locale. For example, ?language=de stores de; a later request with no
   * parameter finds de in the session and keeps it; a first visit with neither stores the
   * browser's Locale object.
   */
  private boolean setVarTag0(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag tag = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setVar("language");
      // The expression is compiled on each call through the shared factory and evaluated at once,
      // so setValue receives the resolved object rather than an expression.
      tag.setValue(new org.apache.jasper.el.JspValueExpression("/Lanletor-Stream/streamsettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'", _jsp_getExpressionFactory().createValueExpression(context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(context.getELContext()));
      tag.setScope("session");
      tag.doStartTag();
      // On SKIP_PAGE the helper returns before reuse, so reused stays false and finally disposes
      // of the handler instead of pooling it.
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only on the normal path. Setting reused then tells
      // releaseTag not to dispose of a handler the pool now owns.
      _jspx_tagPool_c_set_var_value_scope.reuse(tag);
      reused = true;
    } finally {
      // Runs on a normal return, on SKIP_PAGE and on exceptions alike. A handler that was not
      // handed back is released through the instance manager, so it never returns to the pool half
      // set up.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Sets the page's formatting locale from the language attribute that setVarTag0 has just stored,
   * so it must run after that helper. The value may be a string from the request parameter or the
   * request's Locale object.
   */
  private boolean setLocaleTag0(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag tag = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      // ${language} has no scope, so it finds the first language attribute in page, request,
      // session or application scope. After setVarTag0 that is normally the session value.
      tag.setValue((java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext) context, null));
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text bundle for the locale set just before and makes it the default for the
   * page. The message tags later in the page name no bundle of their own, so they all read from
   * this one.
   */
  private boolean setBundleTag0(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag tag = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setBasename("i18n.text");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Writes the favicon path as a URL. c:url puts the web application's context path in front of a
   * path that starts with a slash, so with a context path of /app the output is
   * /app/images/favicon.ico. It may also encode the session id into the URL.
   */
  private boolean urlTag0(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/images/favicon.ico");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  private boolean urlTag1(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      // The salt value comes from the application-scope attribute buildtime, so the stylesheet URL
      // changes whenever that attribute changes. A missing attribute yields salt= with nothing
      // after it.
      tag.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Same steps as urlTag0, with a fixed path for the font stylesheet and no salt.
   */
  private boolean urlTag2(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/fonts/fonts.css");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the second font stylesheet, resolved against the context path in the same way.
   */
  private boolean urlTag3(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/fonts/ss-standard.css");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed stylesheet path for the UI widget library. Because it has no salt, its URL only changes
   * if the path itself changes.
   */
  private boolean urlTag4(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the core script library. It is the first script tag in the header, so it loads
   * before all the others.
   */
  private boolean urlTag5(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery-3.7.1.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the client-side message-bundle plugin, loaded right after the core library.
   */
  private boolean urlTag6(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the UI widget scripts that pair with the stylesheet from urlTag4.
   */
  private boolean urlTag7(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the form validation plugin.
   */
  private boolean urlTag8(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the extra validation methods, which are written after the plugin from urlTag8.
   */
  private boolean urlTag9(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the select-box plugin script.
   */
  private boolean urlTag10(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Fixed path for the feature-detection script, the last of the unsalted library scripts.
   */
  private boolean urlTag11(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue("/libs/modernizr-2.6.2.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Salted from the application-scope buildtime attribute in the same way as the main stylesheet.
   */
  private boolean urlTag12(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Salted like urlTag12. It is written after all the library scripts above.
   */
  private boolean urlTag13(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Salted like urlTag12. It is the last script tag in the shared header.
   */
  private boolean urlTag14(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      tag.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  private boolean urlTag15(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag tag = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      // Unlike the header URLs, the salt here is ${buildtime} with no scope. That lookup searches
      // page, request, session and application scope in order and takes the first match, so a
      // request or session attribute named buildtime would take precedence over the application
      // value.
      tag.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/stream.js?salt=${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext) context, null));
      tag.doStartTag();
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }

  /**
   * Each numbered message helper only fixes the key for one spot in _jspService. Its number
   * follows the order of the calls there, and all the work is done in messageTag.
   */
  private boolean messageTag0(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.settings");
  }

  private boolean messageTag1(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.analyzer");
  }

  private boolean messageTag2(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.help");
  }

  private boolean messageTag3(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.eula");
  }

  private boolean messageTag4(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.service.information");
  }

  /**
   * The two info keys fill the two paragraphs of the service information block, in the order they
   * are called.
   */
  private boolean messageTag5(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "stream.message.info_1");
  }

  private boolean messageTag6(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "stream.message.info_2");
  }

  private boolean messageTag7(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.receiving.server");
  }

  private boolean messageTag8(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "stream.receiving.server.url");
  }

  private boolean messageTag9(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.stream.receiving.server.url");
  }

  private boolean messageTag10(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "stream.push.cron");
  }

  private boolean messageTag11(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.stream.push.cron");
  }

  private boolean messageTag12(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.stream.push.retries");
  }

  private boolean messageTag13(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.stream.push.retry.delay");
  }

  private boolean messageTag14(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.reboot.on.report.failures");
  }

  private boolean messageTag15(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.reboot.after.failed");
  }

  private boolean messageTag16(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.reboot.interval");
  }

  private boolean messageTag17(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.debug");
  }

  private boolean messageTag18(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.save.debug.log");
  }

  /**
   * The two debug-log help keys are written on either side of a line break inside the same help
   * block.
   */
  private boolean messageTag19(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.save.debug.log.1");
  }

  private boolean messageTag20(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.save.debug.log.2");
  }

  private boolean messageTag21(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.filters");
  }

  private boolean messageTag22(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.filter.manufacturer");
  }

  private boolean messageTag23(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.show.hide.available.manufacturers");
  }

  private boolean messageTag24(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.filter.manufacturer");
  }

  private boolean messageTag25(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.filter.device.type");
  }

  private boolean messageTag26(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.show.hide.available.device.types");
  }

  private boolean messageTag27(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.filter.device.type");
  }

  private boolean messageTag28(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.filter.whitelist");
  }

  private boolean messageTag29(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.show.hide.available.whitelisted.devices");
  }

  private boolean messageTag30(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.filter.whitelist");
  }

  private boolean messageTag31(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.filter.c.field");
  }

  private boolean messageTag32(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.show.hide.available.c.fields");
  }

  private boolean messageTag33(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.filter.c.field");
  }

  private boolean messageTag34(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.filter.ci.field");
  }

  private boolean messageTag35(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "label.show.hide.available.ci.fields");
  }

  private boolean messageTag36(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    return messageTag(context, "help.filter.ci.field");
  }

  private boolean messageTag37(javax.servlet.jsp.PageContext context)
      throws java.lang.Throwable {
    // The label on the form's submit button. It is written inside the button's value attribute,
    // with the quote opened before the call and closed after it.
    return messageTag(context, "action.save");
  }

  // Encodes a value for output inside an HTML attribute or text node.
  private static java.lang.String escapeXml(java.lang.String value) {
    // Delegates to the standard tag library function, so &, <, >, ' and " are replaced by
    // character entities in the same way as fn:escapeXml.
    return org.apache.taglibs.standard.functions.Functions.escapeXml(value);
  }

  // Renders one fmt:message tag with the given key; returns true when the rest of the page must be skipped.
  private boolean messageTag(javax.servlet.jsp.PageContext context, java.lang.String key)
      throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag tag = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean reused = false;
    try {
      tag.setPageContext(context);
      tag.setParent(null);
      // The key is looked up in the bundle set by setBundleTag0 for the current locale. A key
      // missing from the bundle does not throw; the tag writes it wrapped in ??? marks.
      tag.setKey(key);
      tag.doStartTag();
      // As in the other helpers, SKIP_PAGE skips the pool return, and the caller in _jspService
      // stops rendering.
      if (tag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(tag);
      reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), reused);
    }
    return false;
  }
}

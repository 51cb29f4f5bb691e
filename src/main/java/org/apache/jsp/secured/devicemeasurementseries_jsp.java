/*
 * Serves the device measurement series page as UTF-8 HTML. _jspService first answers OPTIONS and
 * refuses methods other than GET, POST and HEAD. It then opens a page context, stores the chosen
 * language in the session, and sets the locale and the i18n.text bundle before writing any markup,
 * because every localized label depends on those three steps. It fetches or creates the
 * request-scoped device table bean, whose selected device, dates and telegrams fill the page, and
 * includes the shared header and footer pages. Each tag is run by a private helper that borrows a
 * handler from one of seven pools built in _jspInit and freed in _jspDestroy; a helper returning
 * true makes _jspService return at once.
 */
package org.apache.jsp.secured;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.TagHandlerPool;

/**
 * HttpJspBase routes each request to _jspService and container start and stop to _jspInit and
 * _jspDestroy. JspSourceDependent exposes the dependants map so the container can tell when a
 * tracked resource has changed. JspSourceImports exposes the import sets that EL uses when it
 * resolves class names. Per-request state lives only in locals and the page context; the fields
 * are shared by every request that one instance of this servlet serves at the same time.
 */
public final class devicemeasurementseries_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
               org.apache.jasper.runtime.JspSourceImports {

  /**
   * One factory is shared by all instances. It supplies the page context at the start of each
   * request, the JSP application context from which the EL expression factory is taken, and the
   * release of the page context in the finally block of _jspService.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each resource this page depends on to the modification time recorded for it. The
   * container compares these stamps against the current resources to decide whether the page is
   * out of date. The field is filled once in the static block and never changed afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Packages whose classes EL may name without a package prefix; getPackageImports hands this set
   * out.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Single-class imports; the static block sets this to null, meaning there are none, so
   * getClassImports returns null rather than an empty set.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // The initial capacity of 3 matches the three entries put below, so the map does not need to
    // grow.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(3);
    // The shared header definitions page is tracked, so a change to it marks this page as out of
    // date too.
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    // The tag library jar from which the c and fmt handlers used below are loaded is tracked by
    // its file time.
    _jspx_dependants.put("file:/__w/cme3100/cme3100/.mvn-cache/javax/servlet/jstl/1.2/jstl-1.2.jar", Long.valueOf(1782901732355L));
    // The fn function descriptor inside that jar is tracked separately because it is read from
    // within the archive; escapeXml, used throughout _jspService, comes from this library.
    _jspx_dependants.put("jar:file:/__w/cme3100/cme3100/.mvn-cache/javax/servlet/jstl/1.2/jstl-1.2.jar!/META-INF/fn.tld", Long.valueOf(1153385082000L));
    // The three servlet API packages are the default imports of every JSP page.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than an empty set, so callers of getClassImports must accept null.
    _jspx_imports_classes = null;
  }

  /**
   * volatile is required for the double-checked locking in _jsp_getExpressionFactory. Without it
   * another thread could see a non-null reference before the factory it points to is fully
   * visible.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * volatile for the same reason as the expression factory field; it is read by
   * _jsp_getInstanceManager on every tag release.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself on every call, so all callers share one instance.
   */
  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the static package set itself on every call.
   */
  public final java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always null here, because the static block never assigns a set.
   */
  public final java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Lazily fetches the EL expression factory once per instance. The outer null check skips locking
   * once the field is set; the inner check under the lock stops two threads that both saw null
   * from each fetching and assigning. Only the c:set and c:forEach helpers call it, to build
   * ValueExpressions that are evaluated at once.
   */
  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // getServletConfig is only available after init, so this must not run before the servlet
          // is initialized; requests only arrive after init, so the helpers are never too early.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    // Returns the cached reference; after the first call no lock is taken.
    return _el_expressionfactory;
  }

  /**
   * Lazily fetches the instance manager with the same double-checked locking as the expression
   * factory. Every tag helper passes its result to releaseTag in a finally block, so the first
   * helper that runs in the first request triggers the fetch.
   */
  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager is looked up from the servlet config, so, like the expression factory, it
          // cannot be obtained before init.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Builds one handler pool per tag class used on the page. It must run before any request,
   * because every helper calls get on its pool and a null pool would throw a NullPointerException
   * at the first tag. The pool size comes from the servlet config.
   */
  public final void _jspInit() {
    // Pool for the single c:set handler used to choose the session language.
    setTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    setLocaleTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    setBundleTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // A single pool serves all fifteen c:url helpers; handlers are borrowed and returned one at a
    // time, so one handler can be used by every link.
    urlTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // A single pool serves all fifty fmt:message helpers in the same way.
    messageTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    formatNumberTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Pool for the one c:forEach that writes the telegram options.
    forEachTagPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers left in each pool when the servlet is taken out of service. After this,
   * the pools must not be used; no request reaches _jspService after destroy.
   */
  public final void _jspDestroy() {
    setTagPool.release();
    setLocaleTagPool.release();
    setBundleTagPool.release();
    urlTagPool.release();
    messageTagPool.release();
    formatNumberTagPool.release();
    forEachTagPool.release();
  }

  /**
   * Writes the whole page in one pass. The order is fixed: method check, page context set-up,
   * language, locale and bundle, then head, body, header include, main section, footer include. A
   * true result from any tag helper returns at once, leaving the rest unwritten. Any throwable is
   * turned into error handling in the catch block, and the page context is always released in
   * finally.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Error dispatches skip the method check, so an error page can still be rendered when the
    // failed request used a method such as PUT.
    if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final java.lang.String _jspx_method = request.getMethod();
      // OPTIONS is answered only with the Allow header and an empty body; no page context is
      // created and no tag runs.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      // Any other method, for example PUT or DELETE, gets status 405 with the same Allow header.
      // GET, POST and HEAD all fall through to the same rendering.
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        response.sendError(javax.servlet.http.HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    // These locals are declared before the try so the catch and finally blocks can reach them;
    // pageContext, application and config are final and assigned once inside the try.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out stays null until the page context exists, which the catch block tests before touching
    // the buffer.
    javax.servlet.jsp.JspWriter out = null;
    // _jspx_out keeps the top-level writer, because out may have been swapped for a body writer
    // when an exception escapes; the catch block restores it.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null if getPageContext itself fails, and the catch block then wraps the throwable
    // instead of calling handlePageException.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the writer is created, so the writer encodes
      // in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, require a session, use an 8192-character buffer and
      // autoflush it. The buffer lets the catch block discard up to 8192 characters of partial
      // output as long as nothing has been flushed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because a session is required, this returns an existing session or a new one, which the
      // session-scoped language set by c:set relies on.
      session = pageContext.getSession();
      // All markup below is written to this buffered writer until it fills and flushes or the
      // request ends.
      out = pageContext.getOut();
      _jspx_out = out;

      // Blank lines from directives at the top of the page are still written as text before the
      // DOCTYPE.
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      // c:set must run first: it stores language in the session scope, which c:setLocale reads
      // next, and c:setBundle must follow the locale so the bundle is loaded for it. If any of the
      // three returns true, nothing else is written.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      // Sets the locale from the language chosen by c:set; every fmt tag below uses it.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      // Loads the i18n.text bundle for that locale as the default for every fmt:message below.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html lang=\"");
      // The language is passed through escapeXml because it is written inside an HTML attribute
      // and may come straight from the language request parameter. For example, a value containing
      // a double quote is written as an entity and cannot end the attribute early.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("\">\n");
      out.write("    <head>\n");
      out.write("        <title>Acme Meters</title>\n");
      out.write("\n");
      out.write("        ");
      // The meta tags, favicon, stylesheets and shared scripts below form the common head markup
      // of the site.
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Acme Meters\">\n");
      out.write("<meta\n");
      out.write("        name=\"description\"\n");
      out.write("        content=\"Acme Meters is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write("\n");
      out.write("<link rel=\"icon\" href=\"");
      // Each c:url helper writes its URL directly into the attribute being built. Paths that start
      // with a slash get the context path put in front, so the links still work when the
      // application is not deployed at the root.
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // The main stylesheet URL carries the application-scoped buildtime value as a salt
      // parameter; see the helper for the empty case.
      if (_jspx_meth_c_url_1(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("\n");
      out.write("<script src=\"");
      // The script tags load in document order, so jQuery from this helper is in place before the
      // jQuery UI, validation and select plugins that follow.
      if (_jspx_meth_c_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n");
      out.write("<script src=\"");
      // Site scripts that carry the buildtime salt follow the libraries they build on.
      if (_jspx_meth_c_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      // These script paths are literal text and do not pass through c:url, so no context path is
      // put in front of them.
      out.write("        <script src=\"/libs/jquery.dataTables.min.js\"></script>\n");
      // The salt value makes the script URL change whenever buildtime changes, so a copy the
      // browser cached under an older value is not reused.
      out.write("        <script src=\"/js/table.js?salt=");
      // Unlike the c:url helpers, which read applicationScope['buildtime'], ${buildtime} searches
      // the page, request, session and application scopes in that order, so an attribute of the
      // same name in a narrower scope would be used here. A missing value evaluates to an empty
      // string.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("        <script src=\"/js/chart.js\"></script>\n");
      out.write("        <script src=\"/js/measurementseries.js?salt=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("        <script src=\"/js/device-old.js?salt=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n");
      // The charting library and its data and exporting modules are loaded after the page scripts.
      out.write("        <script src=\"/libs/highcharts/highcharts.js\"></script>\n");
      out.write("        <script src=\"/libs/highcharts/data.js\"></script>\n");
      out.write("        <script src=\"/libs/highcharts/exporting.js\"></script>\n");
      out.write("\n");
      out.write("        ");
      // The bean is looked up in request scope so a servlet that forwarded here can hand over a
      // bean already filled with the selected device, dates and telegrams.
      com.lanletor.web.bean.DeviceTableBean deviceTableBean = null;
      // An attribute of another type under this name would throw ClassCastException, which reaches
      // the catch block below.
      deviceTableBean = (com.lanletor.web.bean.DeviceTableBean) _jspx_page_context.getAttribute("deviceTableBean", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      // When no bean was forwarded, a new one is made with the no-argument constructor and stored
      // in request scope, so every ${deviceTableBean...} expression below finds a bean rather than
      // null.
      if (deviceTableBean == null){
        deviceTableBean = new com.lanletor.web.bean.DeviceTableBean();
        _jspx_page_context.setAttribute("deviceTableBean", deviceTableBean, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      out.write("\n");
      out.write("    </head>\n");
      out.write("    <body>\n");
      // Hidden inputs hand the language, the user rights, the device identification and the page
      // name to the scripts loaded in the head.
      out.write("        <input type=\"hidden\" id=\"lang\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("\"/>\n");
      out.write("        <input type=\"hidden\" id=\"rights\" value=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${rightsWeb}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"/>\n");
      out.write("        <input type=\"hidden\" value=\"");
      // If the selected device record or its identification is null, EL writes an empty string
      // rather than failing.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\" id=\"device_identification\" name=\"device_identification\"/>\n");
      // The page name lets shared scripts tell which page they are running on.
      out.write("        <input type=\"hidden\" id=\"jsp_page_name\" value=\"devicemeasurementseries\"/>\n");
      out.write("        ");
      // The header page is included with flush set to false, so the output buffered so far is kept
      // and the header writes into the same writer at this point.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n");
      out.write("\n");
      out.write("        <section id=\"main\">\n");
      out.write("            <div class=\"row\">\n");
      out.write("                <h2>");
      // The heading is built from two labels and the device identification formatted as eight
      // digits by the formatNumber helper; any helper returning true ends the page here.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(' ');
      out.write('-');
      out.write(' ');
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write(':');
      out.write(' ');
      if (_jspx_meth_fmt_formatNumber_0(_jspx_page_context))
        return;
      out.write("</h2>\n");
      out.write("                <section id=\"navigation\">\n");
      out.write("                    <nav class=\"tabs\">\n");
      out.write("                        <ul>\n");
      // Each tab link goes to /secured/deviceTable with readDeviceValue=true, the device
      // identification, the created value and a forward_page naming the page to show next. The
      // created value is passed through escapeXml.
      out.write("                            <li><a href=\"/secured/deviceTable?readDeviceValue=true&deviceId=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("&created=");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${created}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("&forward_page=/secured/deviceoverview.jsp\">");
      // The label for the overview tab.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // Same link pattern as the first tab, forwarding to the device edit page.
      out.write("                            <li><a href=\"/secured/deviceTable?readDeviceValue=true&deviceId=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("&created=");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${created}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("&forward_page=/secured/deviceedit.jsp\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // Same link pattern, forwarding to the device values page.
      out.write("                            <li><a href=\"/secured/deviceTable?readDeviceValue=true&deviceId=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("&created=");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${created}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("&forward_page=/secured/devicevalues.jsp\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // Same link pattern, forwarding to the device log page.
      out.write("                            <li><a href=\"/secured/deviceTable?readDeviceValue=true&deviceId=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("&created=");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${created}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("&forward_page=/secured/devicelog.jsp\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // The current page's tab is marked active and links to # so clicking it stays on the page.
      out.write("                            <li><a href=\"#\" class=\"active\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                        </ul>\n");
      out.write("                    </nav>\n");
      out.write("                    <div id='a_padding_right'>\n");
      // The identification is written without quotes, so storeValue receives it as a bare
      // JavaScript literal.
      out.write("                        <a href=\"#\" onclick=\"storeValue(");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write(");\"><i class=\"ui-icon ui-icon-disk ui-icon-blue\"></i>&nbsp;");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</a>\n");
      // The encryption link passes the device identification and selected_encryptionkey=-1.
      out.write("                        <a href=\"/secured/encryption?device_identification=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("&selected_encryptionkey=-1\"><i class=\"ui-icon ui-icon-key ui-icon-blue\"></i>&nbsp;");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</a>\n");
      out.write("                    </div>\n");
      out.write("                </section>\n");
      // The identification and created values are repeated as hidden inputs inside the main
      // section for the scripts to read.
      out.write("                <input type=\"hidden\" value=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\" id=\"device_identification\" name=\"device_identification\"/>\n");
      out.write("                <input type=\"hidden\" value=\"");
      // created is passed through escapeXml here as in the tab links.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${created}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("\" id=\"created\" name=\"created\"/>\n");
      out.write("                <br/>\n");
      out.write("                <section class=\"contentbox\">\n");
      out.write("                    <nav class=\"tabs\" style=\"float:left;\">\n");
      out.write("                        <ul>\n");
      // The List tab starts active and calls displayList; the Report tab calls displayReport with
      // the id of the series table below.
      out.write("                            <li><a class=\"active\" id=\"list\" onclick=\"displayList();\"><img src=\"../images/icons/list.png\" />&nbsp;");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            <li><a id=\"report\" onclick=\"displayReport('deviceMeasurementSerieTable');\"><img src=\"../images/icons/report.png\" />&nbsp;");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                        </ul>\n");
      out.write("                    </nav>\n");
      out.write("                    <div id=\"table_action_submit_wrapper\" style=\"display: inline-block; float: left; padding-left: 20px;\">\n");
      // The option values choose, delete_selected, delete_all and export are what the script
      // behind the button reads from this select.
      out.write("                        <select name=\"action\" id=\"action\" class=\"measurement_series_action_dropdown chosen-select\">\n");
      out.write("                            <option value=\"choose\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                            <option value=\"delete_selected\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                            <option value=\"delete_all\">");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                            <option value=\"export\">");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                        </select>\n");
      // The onclick handler ends with return false, so pressing the button does not submit an
      // enclosing form.
      out.write("                        <button onclick=\"submitButtonDeviceMeasurementSeries();\n");
      out.write("                                return false;\">");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                        </button>\n");
      out.write("                    </div>\n");
      // Clicking the refresh icon calls refreshTableWithRefreshIcon.
      out.write("                    <div id=\"refresh_table_div_measurement_series\"  style=\"margin-top: 0px;\" onclick=\"refreshTableWithRefreshIcon();\">\n");
      out.write("                        <img src=\"/images/Refresh.png\" title=\"");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("                    </div>\n");
      out.write("                    <div class=\"search_box_with_image_wrapper\" style=\"margin-top: 0;\">\n");
      // The placeholder is the search label followed by " *".
      out.write("                        <input name=\"table_filter\" placeholder=\"");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      // Changing the filter switches back to the list view and redraws the series table.
      out.write(" *\" id=\"table_filter\" class=\"device_table_filter_with_icon\" onchange=\"displayList();\n");
      out.write("                                deviceMeasurementSerieTable.fnDraw();\"\n");
      out.write("                               type=\"text\" value=\"\" style=\"display: inline-block; max-width: 300px;\"/>\n");
      out.write("                    </div>\n");
      out.write("                    <br style=\"clear:both;\"/>\n");
      // The report controls start hidden and are revealed from script when the Report tab is used.
      out.write("                    <div id=\"serie_report_selection\" hidden>\n");
      out.write("                        <nav class=\"small_tabs\" style=\"float:left; margin-right:30px;\">\n");
      out.write("                            <ul>\n");
      // Today is marked active to match the quick_selection hidden input, which starts as today.
      out.write("                                <li><a id=\"today\" class=\"active\">");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // The number and the short unit label form the text, as in "1 week"; the ids below carry the
      // range for the script.
      out.write("                                <li><a id=\"1_week\">1 ");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                <li><a id=\"1_month\">1 ");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                <li><a id=\"3_month\">3 ");
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                <li><a id=\"this_year\">");
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                <li style=\"margin-right: 8px;\"><a id=\"1_year\">1 ");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                <li><a id=\"calendar_from\" style=\"margin-right: 1px;\">");
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // The start date is filled from the bean so a range chosen earlier is kept.
      out.write("                                <input type=\"hidden\" id=\"startdate\" data-role=\"date\" data-inline=\"true\" name=\"startdate\" value=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.startDate}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                                <li style=\"margin-right: 8px;\"><a id=\"calendar_to\">");
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // The end date is filled from the bean in the same way.
      out.write("                                <input type=\"hidden\" id=\"enddate\" data-role=\"date\" data-inline=\"true\" name=\"enddate\" value=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.endDate}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"/>\n");
      // The resolution entries are identified by lengths in milliseconds: 900000 = 15 × 60 × 1000
      // for 15 minutes, 1800000 for 30 minutes, 3600000 for one hour and 86400000 = 24 × 3600000
      // for one day. The -1 entry matches the tickInterval hidden input, which starts at -1.
      out.write("                                <li class=\"has-children\" style=\"margin-right: 8px; width: 80px;\" id=\"resolution_menu\"><a id=\"resolution\" >");
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      out.write("<span></span></a>\n");
      out.write("                                    <ul>\n");
      out.write("                                        <li><a id=\"-1\">");
      if (_jspx_meth_fmt_message_27(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      // The digits 15 and 30 are literal text before the minutes label.
      out.write("                                        <li><a id=\"900000\">15 ");
      if (_jspx_meth_fmt_message_28(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                        <li><a id=\"1800000\">30 ");
      if (_jspx_meth_fmt_message_29(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                        <li><a id=\"3600000\">");
      if (_jspx_meth_fmt_message_30(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                        <li><a id=\"86400000\">");
      if (_jspx_meth_fmt_message_31(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                    </ul>\n");
      out.write("                                </li>\n");
      // The display menu ids auto, column, spline and report_table name the chart or table type;
      // auto matches the report_type hidden input, which starts as auto.
      out.write("                                <li class=\"has-children\" id=\"display_menu\" style=\"margin-right: 8px;\"><a>");
      if (_jspx_meth_fmt_message_32(_jspx_page_context))
        return;
      out.write("<span></span></a>\n");
      out.write("                                    <ul>\n");
      out.write("                                        <li><a id=\"auto\">");
      if (_jspx_meth_fmt_message_33(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                        <li><a id=\"column\">");
      if (_jspx_meth_fmt_message_34(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                        <li><a id=\"spline\">");
      if (_jspx_meth_fmt_message_35(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                        <li><a id=\"report_table\">");
      if (_jspx_meth_fmt_message_36(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                                    </ul>\n");
      out.write("                                </li>\n");
      // The CSV export entry reuses the export table label.
      out.write("                                <li class=\"has-children\" id=\"export_menu_device\">\n");
      out.write("                                    <a id=\"export_report_list\">\n");
      out.write("                                        <img src=\"/images/icons/csv.png\"/>");
      if (_jspx_meth_fmt_message_37(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                                    </a>\n");
      out.write("                                </li>\n");
      out.write("                            </ul>\n");
      out.write("                        </nav>\n");
      // These three hidden inputs hold the starting state of the report controls: range today,
      // type auto and resolution -1.
      out.write("                        <input type=\"hidden\" id=\"quick_selection\" value=\"today\"/>\n");
      out.write("                        <input type=\"hidden\" id=\"report_type\" value=\"auto\"/>\n");
      out.write("                        <input type=\"hidden\" id=\"tickInterval\" value=\"-1\"/>\n");
      out.write("                    </div>\n");
      out.write("                    <br style=\"clear:both;\"/>\n");
      out.write("                    <div id=\"list_series_div\">\n");
      // Only the header of the series table is written here; its rows are filled later by the
      // table script. table-layout:fixed keeps the column widths from following the cell contents.
      out.write("                        <table id=\"deviceMeasurementSerieTable\" style=\"table-layout:fixed;\">\n");
      out.write("                            <thead>\n");
      // The master checkbox sets every checkbox with class selectable in the table to its own
      // checked state.
      out.write("                            <th><input type=\"checkbox\" id=\"master_checkbox\" onclick=\"$('#deviceMeasurementSerieTable').find('input.selectable:checkbox').prop('checked', this.checked);\"/></th>\n");
      out.write("                            <th>");
      // The name column header is followed by a literal asterisk.
      if (_jspx_meth_fmt_message_38(_jspx_page_context))
        return;
      out.write("*</th>\n");
      out.write("                            <th>");
      if (_jspx_meth_fmt_message_39(_jspx_page_context))
        return;
      out.write("</th>\n");
      out.write("                            <th>");
      if (_jspx_meth_fmt_message_40(_jspx_page_context))
        return;
      out.write("</th>\n");
      out.write("                            <th>");
      if (_jspx_meth_fmt_message_41(_jspx_page_context))
        return;
      out.write("</th>\n");
      out.write("                            <th>");
      if (_jspx_meth_fmt_message_42(_jspx_page_context))
        return;
      out.write("</th>\n");
      out.write("                            </thead>\n");
      out.write("                        </table>\n");
      out.write("                    </div>\n");
      out.write("\n");
      out.write("                    <div id=\"list_series_report_table\" hidden>\n");
      // Only the created column is written into the report table head; the markup comment notes
      // that further columns are appended by script.
      out.write("                        <table id=\"measurementSeriesReportTable\" style=\"table-layout:fixed;\">\n");
      out.write("                            <thead id=\"report_table_head\">\n");
      out.write("                            <th>");
      if (_jspx_meth_fmt_message_43(_jspx_page_context))
        return;
      out.write("</th>\n");
      out.write("                            <!-- appending from ajax success -->\n");
      out.write("                            </thead>\n");
      out.write("                        </table>\n");
      out.write("                    </div>\n");
      out.write("\n");
      // An empty chart container and a no-data notice, both hidden until the report script uses
      // them.
      out.write("                    <div id=\"list_series_report_chart\" hidden style=\"min-width: 310px; min-height: 400px; margin: 0 auto\"></div>\n");
      out.write("                    <div id=\"no_data_div\" hidden>\n");
      out.write("                        <article class=\"post\" style=\"text-align: center;\">\n");
      out.write("                            <span style=\"color:red;\">");
      if (_jspx_meth_fmt_message_44(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                        </article>\n");
      out.write("                    </div>\n");
      out.write("                </section>\n");
      out.write("\n");
      // The button shows the new series form; it has no action of its own.
      out.write("                <input type=\"submit\" onclick=\"$('#new_measurement_serie_div').show('slow');\" value=\"");
      if (_jspx_meth_fmt_message_45(_jspx_page_context))
        return;
      out.write("\"/>\n");
      out.write("                <div id=\"new_measurement_serie_div\" hidden>\n");
      out.write("                    <article class=\"post\">\n");
      out.write("                        <label>");
      if (_jspx_meth_fmt_message_46(_jspx_page_context))
        return;
      out.write("</label><label for=\"telegram\"></label>\n");
      // Choosing a telegram calls getDeviceTelegramValue to fetch its value into the disabled
      // value field.
      out.write("                        <select name=\"telegram\" required=\"true\" id=\"telegram\" onchange=\"getDeviceTelegramValue();\" class=\"chosen-select\">                                \n");
      out.write("                            ");
      // The forEach helper writes one option per telegram of the bean.
      if (_jspx_meth_c_forEach_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                        </select>\n");
      out.write("                        <br/>\n");
      out.write("                        <div id=\"telegram_value_div\">\n");
      out.write("                            <label>");
      if (_jspx_meth_fmt_message_47(_jspx_page_context))
        return;
      out.write("</label><label></label>\n");
      // The value field is disabled, so it is shown but not editable.
      out.write("                            <input type=\"text\" name=\"value\" id=\"value\" disabled=\"disabled\" value=\"\"/>\n");
      out.write("                        </div>\n");
      out.write("                        <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_48(_jspx_page_context))
        return;
      // The identification is again written as a bare JavaScript argument, here to
      // addNewMeasurementSerieForDevice.
      out.write("\" onclick=\"addNewMeasurementSerieForDevice(");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write(");\"/>\n");
      out.write("                        <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_49(_jspx_page_context))
        return;
      // The cancel button only hides the form again.
      out.write("\" onclick=\"$('#new_measurement_serie_div').hide('slow');\"/>\n");
      out.write("                    </article>\n");
      out.write("                </div>\n");
      out.write("            </div>\n");
      out.write("        </section>\n");
      out.write("        ");
      // The footer page is included in the same way as the header, without flushing the buffer
      // first.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n");
      out.write("    </body>\n");
      out.write("</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only means a tag asked to stop the page, so it is swallowed without any
      // error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the written part cannot be taken back, so the rest
            // of the buffer is flushed. Otherwise the buffer is cleared so the error output does
            // not follow half a page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable goes to handlePageException. Without one, because
        // getPageContext itself failed, it is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after a helper
      // returned true.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The seven pools are filled by _jspInit and emptied by _jspDestroy; every helper below borrows
   * from exactly one of them.
   */
  private TagHandlerPool setTagPool;
  private TagHandlerPool setLocaleTagPool;
  private TagHandlerPool setBundleTagPool;
  /**
   * Shared by the fifteen c:url helpers.
   */
  private TagHandlerPool urlTagPool;
  /**
   * Shared by the fifty fmt:message helpers.
   */
  private TagHandlerPool messageTagPool;
  private TagHandlerPool formatNumberTagPool;
  private TagHandlerPool forEachTagPool;

  /**
   * Runs the c:set that picks the session language. Like every helper below, it borrows a handler,
   * sets the page context, uses a null parent because the tag is not nested, sets attributes, then
   * calls doStartTag and doEndTag. A SKIP_PAGE result returns true without putting the handler
   * back, so releaseTag sees reused as false and releases the handler instead of pooling it. The
   * same holds when an exception is thrown.
   */
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    var _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      // The expression is evaluated at once. It picks a non-empty language request parameter, else
      // an existing non-empty language attribute in any scope, else the request locale. For
      // example, ?language=de stores "de"; with no parameter and "en" already in the session it
      // stores "en"; with neither it stores the Locale from the request. The first argument labels
      // the expression for error messages.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/devicemeasurementseries.jsp(6,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // The result is stored under language in the session scope, so later requests without the
      // parameter keep the earlier choice.
      _jspx_th_c_set_0.setVar("language");
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only after a normal end is the handler returned to the pool, and reused is set so
      // releaseTag in finally leaves it alone.
      setTagPool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Runs the fmt:setLocale with the session language. The value may be a String such as "de" or
   * the Locale stored by c:set when the request locale was used; setLocale accepts both. It
   * follows the same borrow, run and return pattern as c:set.
   */
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) setLocaleTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    var _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // ${language} finds the value c:set just stored in the session scope, so this helper must
      // run after c:set.
      _jspx_th_fmt_setLocale_0.setValue(
        (java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      setLocaleTagPool.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Runs the fmt:setBundle that makes i18n.text the default bundle for the fmt:message helpers; it
   * uses the locale set just before. A key missing from the bundle is shown by fmt:message as the
   * key wrapped in question marks.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) setBundleTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    var _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      setBundleTagPool.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon URL. With no var attribute the c:url handler writes its result straight
   * into the page at the point where the helper is called.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the main stylesheet URL with the buildtime salt. The EL text is evaluated to a String
   * before c:url sees it; if applicationScope has no buildtime, the salt parameter ends up empty,
   * as in /css/main.css?salt=.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the fonts stylesheet URL; the path is fixed text.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the URL of a second fonts stylesheet, also fixed text.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI stylesheet URL.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery script URL; it must come before the jQuery plugins in the head.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_5);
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
    var _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI script URL.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery validation plugin URL.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the extra validation methods, which build on the validation plugin loaded
   * just before.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the chosen plugin, which the chosen-select class on the selects in the body
   * refers to.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * Writes the modernizr script URL.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * Writes the elvValidate script URL with the application-scoped buildtime salt, evaluated the
   * same way as for the main stylesheet.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Writes the main site script URL with the buildtime salt.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Writes the validation script URL with the buildtime salt.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlTagPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    var _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Writes the label.meters text at the start of the heading. Like every message helper below, it
   * sets only a key and relies on the bundle and locale set at the top of _jspService.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.meters");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Writes the label.edit text after the " - " separator in the heading.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.edit");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Writes the device identification as at least eight digits using the pattern 00000000. For
   * example, 42 becomes 00000042 and 123456789 keeps all nine digits. A String value is parsed as
   * a number first. A null or empty value writes nothing, which leaves the heading ending in ": ".
   */
  private boolean _jspx_meth_fmt_formatNumber_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_formatNumber_0 = (org.apache.taglibs.standard.tag.rt.fmt.FormatNumberTag) formatNumberTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.FormatNumberTag.class);
    var _jspx_th_fmt_formatNumber_0_reused = false;
    try {
      _jspx_th_fmt_formatNumber_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_formatNumber_0.setParent(null);
      // Each 0 in the pattern is a required digit, so shorter numbers are padded with leading
      // zeros.
      _jspx_th_fmt_formatNumber_0.setPattern("00000000");
      // The value is taken as Object rather than String so a numeric identification reaches the
      // formatter unchanged.
      _jspx_th_fmt_formatNumber_0.setValue(
        (java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${deviceTableBean.selectedDeviceRecord.identification}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_fmt_formatNumber_0.doStartTag();
      if (_jspx_th_fmt_formatNumber_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      formatNumberTagPool.reuse(_jspx_th_fmt_formatNumber_0);
      _jspx_th_fmt_formatNumber_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_formatNumber_0, _jsp_getInstanceManager(), _jspx_th_fmt_formatNumber_0_reused);
    }
    return false;
  }

  /**
   * Writes the label.overview text inside the first tab link.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.overview");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Writes the label.settings text for the tab that forwards to the edit page.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.settings");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Writes the label.readings text for the tab that forwards to the values page.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.readings");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Writes the label.log text for the log tab.
   */
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.log");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Writes the label.measurement.series text for the active tab of this page.
   */
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.measurement.series");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Writes the action.storevalue text beside the disk icon of the storeValue link.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("action.storevalue");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Writes the label.link.encryption.key text beside the key icon of the encryption link.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("label.link.encryption.key");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Writes the label.list text for the List tab.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.list");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Writes the label.report text for the Report tab.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.report");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Writes the action.choose.operation text for the choose option, the first and default entry of
   * the action select.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("action.choose.operation");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Writes the action.delete.selected text for the delete_selected option.
   */
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("action.delete.selected");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * Writes the action.delete.all text for the delete_all option.
   */
  private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("action.delete.all");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  /**
   * Writes the action.export.table text for the export option; the CSV menu entry later uses the
   * same key.
   */
  private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      _jspx_th_fmt_message_14.setKey("action.export.table");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  /**
   * Writes the action.execute text inside the button that runs the chosen action; the new series
   * form reuses the key.
   */
  private boolean _jspx_meth_fmt_message_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      _jspx_th_fmt_message_15.setKey("action.execute");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  /**
   * Writes the label.refresh text into the title attribute of the refresh icon, so it shows as a
   * tooltip.
   */
  private boolean _jspx_meth_fmt_message_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setKey("label.refresh");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  /**
   * Writes the label.search text into the filter placeholder, before the literal " *".
   */
  private boolean _jspx_meth_fmt_message_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      _jspx_th_fmt_message_17.setKey("label.search");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }

  /**
   * Writes the label.today text for the today range.
   */
  private boolean _jspx_meth_fmt_message_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent(null);
      _jspx_th_fmt_message_18.setKey("label.today");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
    return false;
  }

  /**
   * Writes the label.week.short text after the literal 1.
   */
  private boolean _jspx_meth_fmt_message_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent(null);
      _jspx_th_fmt_message_19.setKey("label.week.short");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
    return false;
  }

  /**
   * Writes the label.month.short text after the literal 1.
   */
  private boolean _jspx_meth_fmt_message_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_20 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_20_reused = false;
    try {
      _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_20.setParent(null);
      _jspx_th_fmt_message_20.setKey("label.month.short");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
    return false;
  }

  /**
   * Writes the same label.month.short key after the literal 3; each occurrence has its own helper
   * even when the key repeats.
   */
  private boolean _jspx_meth_fmt_message_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_21 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_21_reused = false;
    try {
      _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_21.setParent(null);
      _jspx_th_fmt_message_21.setKey("label.month.short");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
    return false;
  }

  /**
   * Writes the label.current.year text for the this_year range.
   */
  private boolean _jspx_meth_fmt_message_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_22 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("label.current.year");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
    return false;
  }

  /**
   * Writes the label.year text after the literal 1.
   */
  private boolean _jspx_meth_fmt_message_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_23 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("label.year");
      _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_th_fmt_message_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
    return false;
  }

  /**
   * Writes the label.from text for the start calendar entry.
   */
  private boolean _jspx_meth_fmt_message_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_24 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      _jspx_th_fmt_message_24.setKey("label.from");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
    return false;
  }

  /**
   * Writes the label.to text for the end calendar entry.
   */
  private boolean _jspx_meth_fmt_message_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_25 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("label.to");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
    return false;
  }

  /**
   * Writes the filter.time.no text as the caption of the resolution menu, which starts with no
   * resolution chosen.
   */
  private boolean _jspx_meth_fmt_message_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_26 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      _jspx_th_fmt_message_26.setKey("filter.time.no");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
    return false;
  }

  /**
   * Writes the filter.time.no text again for the -1 entry inside the resolution menu.
   */
  private boolean _jspx_meth_fmt_message_27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_27 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_27_reused = false;
    try {
      _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_27.setParent(null);
      _jspx_th_fmt_message_27.setKey("filter.time.no");
      _jspx_th_fmt_message_27.doStartTag();
      if (_jspx_th_fmt_message_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_27);
      _jspx_th_fmt_message_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_27_reused);
    }
    return false;
  }

  /**
   * Writes the filter.time.minutes text after the literal 15 for the 900000 entry.
   */
  private boolean _jspx_meth_fmt_message_28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_28 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_28_reused = false;
    try {
      _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_28.setParent(null);
      _jspx_th_fmt_message_28.setKey("filter.time.minutes");
      _jspx_th_fmt_message_28.doStartTag();
      if (_jspx_th_fmt_message_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_28);
      _jspx_th_fmt_message_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_28, _jsp_getInstanceManager(), _jspx_th_fmt_message_28_reused);
    }
    return false;
  }

  /**
   * Writes the filter.time.minutes text after the literal 30 for the 1800000 entry.
   */
  private boolean _jspx_meth_fmt_message_29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_29 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_29_reused = false;
    try {
      _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_29.setParent(null);
      _jspx_th_fmt_message_29.setKey("filter.time.minutes");
      _jspx_th_fmt_message_29.doStartTag();
      if (_jspx_th_fmt_message_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_29);
      _jspx_th_fmt_message_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_29, _jsp_getInstanceManager(), _jspx_th_fmt_message_29_reused);
    }
    return false;
  }

  /**
   * Writes the filter.time.hour text for the 3600000 entry.
   */
  private boolean _jspx_meth_fmt_message_30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_30 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_30_reused = false;
    try {
      _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_30.setParent(null);
      _jspx_th_fmt_message_30.setKey("filter.time.hour");
      _jspx_th_fmt_message_30.doStartTag();
      if (_jspx_th_fmt_message_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_30);
      _jspx_th_fmt_message_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_30, _jsp_getInstanceManager(), _jspx_th_fmt_message_30_reused);
    }
    return false;
  }

  /**
   * Writes the filter.time.day text for the 86400000 entry.
   */
  private boolean _jspx_meth_fmt_message_31(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_31 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_31_reused = false;
    try {
      _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_31.setParent(null);
      _jspx_th_fmt_message_31.setKey("filter.time.day");
      _jspx_th_fmt_message_31.doStartTag();
      if (_jspx_th_fmt_message_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_31);
      _jspx_th_fmt_message_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_31, _jsp_getInstanceManager(), _jspx_th_fmt_message_31_reused);
    }
    return false;
  }

  /**
   * Writes the label.report.type text as the caption of the display menu.
   */
  private boolean _jspx_meth_fmt_message_32(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_32 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_32_reused = false;
    try {
      _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_32.setParent(null);
      _jspx_th_fmt_message_32.setKey("label.report.type");
      _jspx_th_fmt_message_32.doStartTag();
      if (_jspx_th_fmt_message_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_32);
      _jspx_th_fmt_message_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_32, _jsp_getInstanceManager(), _jspx_th_fmt_message_32_reused);
    }
    return false;
  }

  /**
   * Writes the label.auto.chart text for the auto display type.
   */
  private boolean _jspx_meth_fmt_message_33(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_33 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_33_reused = false;
    try {
      _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_33.setParent(null);
      _jspx_th_fmt_message_33.setKey("label.auto.chart");
      _jspx_th_fmt_message_33.doStartTag();
      if (_jspx_th_fmt_message_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_33);
      _jspx_th_fmt_message_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_33, _jsp_getInstanceManager(), _jspx_th_fmt_message_33_reused);
    }
    return false;
  }

  /**
   * Writes the label.bar.chart text for the entry whose id is column.
   */
  private boolean _jspx_meth_fmt_message_34(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_34 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_34_reused = false;
    try {
      _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_34.setParent(null);
      _jspx_th_fmt_message_34.setKey("label.bar.chart");
      _jspx_th_fmt_message_34.doStartTag();
      if (_jspx_th_fmt_message_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_34);
      _jspx_th_fmt_message_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_34, _jsp_getInstanceManager(), _jspx_th_fmt_message_34_reused);
    }
    return false;
  }

  /**
   * Writes the label.line.chart text for the entry whose id is spline.
   */
  private boolean _jspx_meth_fmt_message_35(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_35 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_35_reused = false;
    try {
      _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_35.setParent(null);
      _jspx_th_fmt_message_35.setKey("label.line.chart");
      _jspx_th_fmt_message_35.doStartTag();
      if (_jspx_th_fmt_message_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_35);
      _jspx_th_fmt_message_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_35, _jsp_getInstanceManager(), _jspx_th_fmt_message_35_reused);
    }
    return false;
  }

  /**
   * Writes the label.table text for the report_table display type.
   */
  private boolean _jspx_meth_fmt_message_36(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_36 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_36_reused = false;
    try {
      _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_36.setParent(null);
      _jspx_th_fmt_message_36.setKey("label.table");
      _jspx_th_fmt_message_36.doStartTag();
      if (_jspx_th_fmt_message_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_36);
      _jspx_th_fmt_message_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_36, _jsp_getInstanceManager(), _jspx_th_fmt_message_36_reused);
    }
    return false;
  }

  /**
   * Writes the action.export.table text beside the CSV icon of the export menu.
   */
  private boolean _jspx_meth_fmt_message_37(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_37 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_37_reused = false;
    try {
      _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_37.setParent(null);
      _jspx_th_fmt_message_37.setKey("action.export.table");
      _jspx_th_fmt_message_37.doStartTag();
      if (_jspx_th_fmt_message_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_37);
      _jspx_th_fmt_message_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_37, _jsp_getInstanceManager(), _jspx_th_fmt_message_37_reused);
    }
    return false;
  }

  /**
   * Writes the label.name text in the first named column header of the series table.
   */
  private boolean _jspx_meth_fmt_message_38(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_38 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_38_reused = false;
    try {
      _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_38.setParent(null);
      _jspx_th_fmt_message_38.setKey("label.name");
      _jspx_th_fmt_message_38.doStartTag();
      if (_jspx_th_fmt_message_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_38);
      _jspx_th_fmt_message_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_38, _jsp_getInstanceManager(), _jspx_th_fmt_message_38_reused);
    }
    return false;
  }

  /**
   * Writes the label.information text as a column header.
   */
  private boolean _jspx_meth_fmt_message_39(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_39 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_39_reused = false;
    try {
      _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_39.setParent(null);
      _jspx_th_fmt_message_39.setKey("label.information");
      _jspx_th_fmt_message_39.doStartTag();
      if (_jspx_th_fmt_message_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_39);
      _jspx_th_fmt_message_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_39, _jsp_getInstanceManager(), _jspx_th_fmt_message_39_reused);
    }
    return false;
  }

  /**
   * Writes the label.source text as a column header.
   */
  private boolean _jspx_meth_fmt_message_40(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_40 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_40_reused = false;
    try {
      _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_40.setParent(null);
      _jspx_th_fmt_message_40.setKey("label.source");
      _jspx_th_fmt_message_40.doStartTag();
      if (_jspx_th_fmt_message_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_40);
      _jspx_th_fmt_message_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_40, _jsp_getInstanceManager(), _jspx_th_fmt_message_40_reused);
    }
    return false;
  }

  /**
   * Writes the device.updated text as a column header.
   */
  private boolean _jspx_meth_fmt_message_41(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_41 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_41_reused = false;
    try {
      _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_41.setParent(null);
      _jspx_th_fmt_message_41.setKey("device.updated");
      _jspx_th_fmt_message_41.doStartTag();
      if (_jspx_th_fmt_message_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_41);
      _jspx_th_fmt_message_41_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_41, _jsp_getInstanceManager(), _jspx_th_fmt_message_41_reused);
    }
    return false;
  }

  /**
   * Writes the table.options text as the last column header.
   */
  private boolean _jspx_meth_fmt_message_42(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_42 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_42_reused = false;
    try {
      _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_42.setParent(null);
      _jspx_th_fmt_message_42.setKey("table.options");
      _jspx_th_fmt_message_42.doStartTag();
      if (_jspx_th_fmt_message_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_42);
      _jspx_th_fmt_message_42_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_42, _jsp_getInstanceManager(), _jspx_th_fmt_message_42_reused);
    }
    return false;
  }

  /**
   * Writes the label.created text as the only header written into the report table.
   */
  private boolean _jspx_meth_fmt_message_43(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_43 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_43_reused = false;
    try {
      _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_43.setParent(null);
      _jspx_th_fmt_message_43.setKey("label.created");
      _jspx_th_fmt_message_43.doStartTag();
      if (_jspx_th_fmt_message_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_43);
      _jspx_th_fmt_message_43_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_43, _jsp_getInstanceManager(), _jspx_th_fmt_message_43_reused);
    }
    return false;
  }

  /**
   * Writes the label.no.data text inside the hidden no-data notice.
   */
  private boolean _jspx_meth_fmt_message_44(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_44 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_44_reused = false;
    try {
      _jspx_th_fmt_message_44.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_44.setParent(null);
      _jspx_th_fmt_message_44.setKey("label.no.data");
      _jspx_th_fmt_message_44.doStartTag();
      if (_jspx_th_fmt_message_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_44);
      _jspx_th_fmt_message_44_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_44, _jsp_getInstanceManager(), _jspx_th_fmt_message_44_reused);
    }
    return false;
  }

  /**
   * Writes the label.new.measurement.serie text as the value of the button that opens the new
   * series form.
   */
  private boolean _jspx_meth_fmt_message_45(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_45 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_45_reused = false;
    try {
      _jspx_th_fmt_message_45.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_45.setParent(null);
      _jspx_th_fmt_message_45.setKey("label.new.measurement.serie");
      _jspx_th_fmt_message_45.doStartTag();
      if (_jspx_th_fmt_message_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_45);
      _jspx_th_fmt_message_45_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_45, _jsp_getInstanceManager(), _jspx_th_fmt_message_45_reused);
    }
    return false;
  }

  /**
   * Writes the label.telegram text as the caption of the telegram select.
   */
  private boolean _jspx_meth_fmt_message_46(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_46 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_46_reused = false;
    try {
      _jspx_th_fmt_message_46.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_46.setParent(null);
      _jspx_th_fmt_message_46.setKey("label.telegram");
      _jspx_th_fmt_message_46.doStartTag();
      if (_jspx_th_fmt_message_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_46);
      _jspx_th_fmt_message_46_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_46, _jsp_getInstanceManager(), _jspx_th_fmt_message_46_reused);
    }
    return false;
  }

  /**
   * Writes one option element per telegram. The writer is fetched from the page context because
   * this helper does not share the locals of _jspService. A null items value gives no iterations,
   * so the select stays empty. Each item must expose key and value properties, as map entries do;
   * the key becomes the option value and the value the visible text.
   */
  private boolean _jspx_meth_c_forEach_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    var _jspx_th_c_forEach_0 = (org.apache.taglibs.standard.tag.rt.core.ForEachTag) forEachTagPool.get(org.apache.taglibs.standard.tag.rt.core.ForEachTag.class);
    var _jspx_th_c_forEach_0_reused = false;
    try {
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent(null);
      // items is evaluated once here from the bean; the loop then walks that object and does not
      // evaluate the expression again.
      _jspx_th_c_forEach_0.setItems(new org.apache.jasper.el.JspValueExpression("/secured/devicemeasurementseries.jsp(160,28) '${deviceTableBean.telegrams}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${deviceTableBean.telegrams}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // During each pass the current item is available to EL as telegram.
      _jspx_th_c_forEach_0.setVar("telegram");
      // The count of pushed body writers stays 0 because this body writes straight to out, so the
      // catch block below has nothing to pop.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        // doStartTag returns SKIP_BODY when there are no items, and the loop is skipped.
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        if (_jspx_eval_c_forEach_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("                                <option value=\"");
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${telegram.key}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            out.write('"');
            out.write('>');
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${telegram.value}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            out.write("</option>\n");
            out.write("                            ");
            // doAfterBody moves to the next item and returns EVAL_BODY_AGAIN while items remain;
            // any other result ends the loop.
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        // A SKIP_PAGE from doEndTag returns true, and the finally blocks still run doFinally and
        // release the handler.
        if (_jspx_th_c_forEach_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
      } catch (java.lang.Throwable _jspx_exception) {
        // Restores the writer for every body pushed before the failure, then lets the tag handle
        // the throwable; for this handler doCatch throws it on, so the handler is not returned to
        // the pool.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      } finally {
        // doFinally runs on every path and clears the loop state and the telegram variable.
        _jspx_th_c_forEach_0.doFinally();
      }
      // Reached only after a normal end, so only a handler that finished cleanly goes back to the
      // pool.
      forEachTagPool.reuse(_jspx_th_c_forEach_0);
      _jspx_th_c_forEach_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
    }
    return false;
  }

  /**
   * Writes the label.value text as the caption of the disabled value field.
   */
  private boolean _jspx_meth_fmt_message_47(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_47 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_47_reused = false;
    try {
      _jspx_th_fmt_message_47.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_47.setParent(null);
      _jspx_th_fmt_message_47.setKey("label.value");
      _jspx_th_fmt_message_47.doStartTag();
      if (_jspx_th_fmt_message_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_47);
      _jspx_th_fmt_message_47_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_47, _jsp_getInstanceManager(), _jspx_th_fmt_message_47_reused);
    }
    return false;
  }

  /**
   * Writes the action.execute text on the button that adds the new series for the selected device.
   */
  private boolean _jspx_meth_fmt_message_48(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_48 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_48_reused = false;
    try {
      _jspx_th_fmt_message_48.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_48.setParent(null);
      _jspx_th_fmt_message_48.setKey("action.execute");
      _jspx_th_fmt_message_48.doStartTag();
      if (_jspx_th_fmt_message_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_48);
      _jspx_th_fmt_message_48_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_48, _jsp_getInstanceManager(), _jspx_th_fmt_message_48_reused);
    }
    return false;
  }

  /**
   * Writes the action.cancel text on the button that hides the new series form.
   */
  private boolean _jspx_meth_fmt_message_49(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    var _jspx_th_fmt_message_49 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messageTagPool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    var _jspx_th_fmt_message_49_reused = false;
    try {
      _jspx_th_fmt_message_49.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_49.setParent(null);
      _jspx_th_fmt_message_49.setKey("action.cancel");
      _jspx_th_fmt_message_49.doStartTag();
      if (_jspx_th_fmt_message_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_49);
      _jspx_th_fmt_message_49_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_49, _jsp_getInstanceManager(), _jspx_th_fmt_message_49_reused);
    }
    return false;
  }
}

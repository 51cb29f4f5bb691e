/*
 * Serves one localized HTML help page. Each request first settles a language in the session, makes
 * it the JSTL formatting locale and binds the i18n.text resource bundle, then streams the markup
 * with headings and tab labels looked up in that bundle. _jspService writes the static text
 * directly and calls one private helper per JSTL tag, in document order. Each helper borrows a
 * handler from a pool built in _jspInit, runs it, and returns true only when the tag asks to skip
 * the rest of the page, which makes _jspService return at once. Helpers and expressions share the
 * request's PageContext, so the language step must run before the locale, bundle and message steps
 * that read its result. The pools live from _jspInit to _jspDestroy, and the expression factory
 * and instance manager are created lazily, once per servlet instance.
 */
package org.apache.jsp.Lanletor_002dDLMS;

/**
 * Runs as a servlet under Jasper's HttpJspBase, which routes service calls to _jspService and
 * lifecycle calls to _jspInit and _jspDestroy. The two interfaces expose the dependency map and
 * the import sets below to the container.
 */
public final class help_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * One factory shared by all instances. It hands out and takes back the PageContext of each
   * request and supplies the application context that the expression factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a long value, and the container reads it through getDependants
   * to learn which other pages this one depends on. The initial capacity of 2 matches the two
   * entries put below.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", 1782901109233L);
    _jspx_dependants.put("/set-transparent-background.jsp", 1782901109268L);
  }

  /**
   * Names the packages whose classes the page's expressions may use without qualification. It is
   * filled once at class load, and getPackageImports returns this same set object to every caller.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Stays null because the page imports no single classes, and getClassImports passes that null
   * on.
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
   * There is one pool per tag and attribute set: c:set with var, fmt:setLocale with value,
   * fmt:setBundle with basename, c:url with value and fmt:message with key. Every helper sets the
   * same attributes on each handler it draws from a given pool, so a reused handler never keeps a
   * stale attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;

  /**
   * Both are volatile so that the double-checked lazy initialisation in the two getters below
   * publishes a fully built object to every request thread.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Hands back the shared static map itself, not a copy.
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
   * Checks once without locking for the common case, then checks again under the instance lock.
   * This way, two threads racing on the first request fetch the factory only once.
   * setSessionLanguage uses it to build the language expression.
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
   * Uses the same double-checked pattern as the expression factory. Every helper passes the
   * instance manager to releaseTag, so it is first created when the first tag of the first request
   * is released.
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
   * Must run before any request, because each helper calls get on one of these pools. The c:url
   * pool serves fifteen helpers and the fmt:message pool serves seven, one handler at a time,
   * since no tag here is nested in another.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held in each of the five pools when the servlet is taken out of
   * service.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
  }

  /**
   * Renders the page for one request. Static markup goes straight to the buffered writer, and each
   * dynamic piece is delegated to a helper whose true result ends the method early, leaving the
   * page cut off at that point.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // An OPTIONS request is answered with the Allow header and no body. Requests dispatched here
    // as an error page skip both method checks, so an error raised during another method can still
    // be rendered by this page.
    final java.lang.String _jspx_method = request.getMethod();
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST, HEAD or OPTIONS gets a 405 with the same Allow header. A
    // DELETE, for example, ends here before any session or page context is created.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(javax.servlet.http.HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    try {
      // Set before anything is written, so the response writer, which is obtained later, encodes
      // the page in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a required session (created if the client has none),
      // an 8192-character buffer and autoflush on. The session is required because
      // setSessionLanguage stores the language there. Buffering keeps output back until 8192
      // characters accumulate or the page ends, which lets the error path below still discard a
      // partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      final javax.servlet.ServletContext application = pageContext.getServletContext();
      final javax.servlet.ServletConfig config = pageContext.getServletConfig();
      final javax.servlet.http.HttpSession session = pageContext.getSession();
      _jspx_out = pageContext.getOut();

      // Blank lines left by the page's directives are written as-is before the doctype.
      _jspx_out.write("\n");
      _jspx_out.write("\n");
      _jspx_out.write("\n");
      _jspx_out.write("\n");
      // The order of these three calls matters. The language must be in the session before
      // setLocaleFromLanguage reads it, and the locale must be set before setBundleI18n so the
      // bundle is looked up for that locale rather than the default one.
      if (setSessionLanguage(pageContext)) return;
      _jspx_out.write('\n');
      if (setLocaleFromLanguage(pageContext)) return;
      _jspx_out.write('\n');
      if (setBundleI18n(pageContext)) return;
      _jspx_out.write("\n\n<!DOCTYPE html>\n");
      _jspx_out.write("<html lang=\"");
      // the language may come from a request parameter, so it is escaped before it goes into the attribute
      _jspx_out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, pageContext, null)));
      _jspx_out.write("\">\n");
      _jspx_out.write("    <head>\n");
      _jspx_out.write("        <title>Northwind</title>\n");
      _jspx_out.write("\n");
      _jspx_out.write("        ");
      // Writes the shared header markup: metadata, the icon, the stylesheets and the scripts. Each
      // URL is written by a c:url helper at the point where the attribute's quotes are open.
      _jspx_out.write("<meta charset=\"utf-8\">\n");
      _jspx_out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      _jspx_out.write("<meta name=\"author\" content=\"Northwind\">\n");
      _jspx_out.write("<meta");
      _jspx_out.write("\n");
      _jspx_out.write("        name=\"description\"");
      _jspx_out.write("\n");
      _jspx_out.write("        content=\"Northwind is a manufacturer and independent supplier of communication equipment and software.\"");
      _jspx_out.write("\n");
      _jspx_out.write(">\n");
      _jspx_out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      _jspx_out.write("\n");
      _jspx_out.write("<link rel=\"icon\" href=\"");
      // The icon path is fixed, and the helper writes the context-relative URL between the quotes
      // written just before and after it.
      if (urlIcon(pageContext)) return;
      _jspx_out.write("\">\n");
      _jspx_out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // This helper and the three salted script helpers build their path by expression, appending
      // the application attribute buildtime as a salt query value.
      if (urlMainCss(pageContext)) return;
      _jspx_out.write("\">\n");
      _jspx_out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlFontsCss(pageContext)) return;
      _jspx_out.write("\">\n");
      _jspx_out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlFontsSsCss(pageContext)) return;
      _jspx_out.write("\">\n");
      _jspx_out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlJqueryUiCss(pageContext)) return;
      _jspx_out.write("\">\n");
      _jspx_out.write("\n");
      // Scripts execute in document order, so core jQuery is written before the jQuery UI, i18n,
      // validation and chosen plugins that attach themselves to it. Moving a plugin above it would
      // make that plugin fail at load.
      _jspx_out.write("<script src=\"");
      if (urlJquery(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlJqueryI18n(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlJqueryUiJs(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlValidate(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlAdditionalMethods(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlChosen(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlModernizr(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("\n");
      _jspx_out.write("<script src=\"");
      // The three application scripts come last, so every library above has loaded before they
      // run. Each one carries the salt value.
      if (urlElvValidate(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlMainJs(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("<script src=\"");
      if (urlValidationJs(pageContext)) return;
      _jspx_out.write("\"></script>\n");
      _jspx_out.write("\n");
      _jspx_out.write("        ");
      // An inline style from the second include makes the body background transparent.
      _jspx_out.write("<style>\n");
      _jspx_out.write("    body {\n");
      _jspx_out.write("        background: transparent;\n");
      _jspx_out.write("    }\n");
      _jspx_out.write("</style>\n");
      _jspx_out.write('\n');
      _jspx_out.write("    </head>\n");
      // The heading and the tab labels below come from the bundle bound by setBundleI18n for the
      // chosen locale.
      _jspx_out.write("    <h2 style=\"margin-top: 15px;\">");
      if (msgServiceDlms(pageContext)) return;
      _jspx_out.write("</h2>\n");
      _jspx_out.write("    <section id=\"navigation\">\n");
      _jspx_out.write("        <nav class=\"tabs\">\n");
      _jspx_out.write("            <ul>\n");
      // The settings tab is the only link given as an absolute path. The other tab links and the
      // manual link are relative, so the browser resolves them against this page's own directory.
      // None of them goes through c:url, so no context path or session id is added.
      _jspx_out.write("                <li><a href=\"/Lanletor-DLMS/dlmssettings.jsp\">");
      if (msgSettings(pageContext)) return;
      _jspx_out.write("</a></li>\n");
      _jspx_out.write("                <li><a href=\"dlms-obis-meter-mapping.jsp\">");
      if (msgMbusMappings(pageContext)) return;
      _jspx_out.write("</a></li>\n");
      _jspx_out.write("                <li><a href=\"dlms-channel-mappings.jsp\">");
      if (msgDocMappings(pageContext)) return;
      _jspx_out.write("</a></li>\n");
      // The help tab is marked active and points at the current page with a bare fragment, so
      // clicking it does not leave the page.
      _jspx_out.write("                <li><a class=\"active\" href=\"#\">");
      if (msgHelp(pageContext)) return;
      _jspx_out.write("</a></li>\n");
      _jspx_out.write("                <li><a href=\"dlmseula.jsp\">");
      if (msgEula(pageContext)) return;
      _jspx_out.write("</a></li>\n");
      _jspx_out.write("            </ul>\n");
      _jspx_out.write("        </nav>\n");
      _jspx_out.write("    </section>\n");
      _jspx_out.write("    <section id=\"navigation\">\n");
      _jspx_out.write("        <div id='a_padding_right'>\n");
      // Opens the manual in a new browser tab, next to an icon and the localized documentation
      // label.
      _jspx_out.write("            <a href=\"CMe3100 DLMS Plugin User's Manual.pdf\" target=\"_blank\"><img\n");
      _jspx_out.write("                    src=\"/images/documentation.png\"/>&nbsp;");
      if (msgDocumentation(pageContext)) return;
      _jspx_out.write("</a><br/>\n");
      _jspx_out.write("        </div>\n");
      _jspx_out.write("    </section>\n");
      _jspx_out.write("</html>\n");
      _jspx_out.write("\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means a tag deliberately ended the page, so it is swallowed and
      // nothing more happens.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Output that has already been sent cannot be taken back. If the response is committed,
        // the remainder is flushed; otherwise the partial page is discarded so that an error page
        // can replace it.
        if (_jspx_out != null && _jspx_out.getBufferSize() != 0) {
          try {
            if (response.isCommitted()) {
              _jspx_out.flush();
            } else {
              _jspx_out.clearBuffer();
            }
          } catch (java.io.IOException e) {
            // the page exception below is reported instead
          }
        }
        // handlePageException forwards to the configured error page or rethrows. A null page
        // context means the failure happened before or while it was obtained, so the throwable is
        // wrapped and thrown directly.
        if (pageContext != null) {
          pageContext.handlePageException(t);
        } else {
          throw new javax.servlet.ServletException(t);
        }
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Stores the page language in session scope under the name language. A non-empty language
   * request parameter wins; otherwise an existing non-empty language attribute found in any scope
   * is kept; otherwise the request's locale is used. For example, ?language=de stores "de", a
   * later request with no parameter finds "de" in the session and keeps it, and ?language= with an
   * empty value counts as absent. A first visit with neither stores the request's Locale object,
   * such as en_US.
   */
  private boolean setSessionLanguage(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:set
    final org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    // Stays false unless the handler finishes normally and returns to the pool. releaseTag in the
    // finally block releases and destroys the handler through the instance manager only while this
    // is false.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(pageContext);
      // A null parent marks this as a top-level tag, not nested in another handler.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is evaluated once here, and its result, which may be a Locale rather than a
      // String, is handed to the tag as a plain value. The quoted text passed to
      // JspValueExpression is only a label that appears in evaluation error messages.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/Northwind-DLMS/help.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(pageContext.getELContext(), "${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(pageContext.getELContext()));
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // On SKIP_PAGE the return to the pool is skipped, so the finally block releases the handler
      // instead of reusing it.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Makes the session language the JSTL formatting locale for this page. The tag accepts either a
   * String such as "de" or a Locale, so both shapes stored by setSessionLanguage work. With no
   * scope given, the setting lasts only for this page.
   */
  private boolean setLocaleFromLanguage(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:setLocale
    final org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(pageContext);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Reads the value back with ${language}, which finds the value just stored in the session
      // unless a page or request attribute of the same name shadows it.
      _jspx_th_fmt_setLocale_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, pageContext, null));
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
   * Binds basename i18n.text as the page's default bundle, resolved against the locale set just
   * before, and every fmt:message helper later reads its key from it. fmt:message renders a key
   * missing from the bundle as the key wrapped in question marks, not as an error.
   */
  private boolean setBundleI18n(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:setBundle
    final org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // With no var attribute, the bundle becomes the default for later message tags instead of
      // being stored under a name.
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
   * With no var set, c:url writes the URL to the page. A path starting with a slash gets the
   * context path prepended and passes through the response's URL encoding, which can append a
   * session id for clients without cookies. For a context path of /app, this writes
   * /app/images/favicon.ico.
   */
  private boolean urlIcon(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(pageContext);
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
   * The path is built by expression first, so a buildtime attribute of 42 gives the tag
   * /css/main.css?salt=42. If the attribute is absent, the value ends with salt= and nothing after
   * it. A new buildtime value gives a new URL, so browsers fetch the file again instead of reusing
   * a cached copy.
   */
  private boolean urlMainCss(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(pageContext);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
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
   * A fixed path with no salt, so the fonts stylesheet keeps the same URL across builds and may be
   * served from a browser cache.
   */
  private boolean urlFontsCss(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(pageContext);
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
   * The second fonts stylesheet, following the same pattern. Each c:url helper uses its own local
   * handler variable but draws it from the one shared c:url pool.
   */
  private boolean urlFontsSsCss(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(pageContext);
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
   * The jQuery UI stylesheet. The version sits in the fixed path, so updating the library means
   * editing this literal and the matching script path in urlJqueryUiJs together.
   */
  private boolean urlJqueryUiCss(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(pageContext);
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
   * Core jQuery, the first script written. The plugin helpers that follow depend on it being
   * loaded earlier in the page.
   */
  private boolean urlJquery(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(pageContext);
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
   * The properties-file i18n plugin for jQuery, written after core jQuery.
   */
  private boolean urlJqueryI18n(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(pageContext);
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
   * The jQuery UI script. Its folder must stay in step with the stylesheet path in urlJqueryUiCss.
   */
  private boolean urlJqueryUiJs(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(pageContext);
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
   * The jQuery validation plugin. It is written before additional-methods, which extends it, so
   * this order must be kept.
   */
  private boolean urlValidate(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(pageContext);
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
   * Extra validation rules from the same folder as urlValidate, so both paths must name the same
   * folder when the library changes.
   */
  private boolean urlAdditionalMethods(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(pageContext);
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
   * The chosen plugin for jQuery, written after core jQuery.
   */
  private boolean urlChosen(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(pageContext);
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
   * The Modernizr script, with a fixed path and no salt.
   */
  private boolean urlModernizr(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(pageContext);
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
   * An application script with the salt suffix, evaluated the same way as in urlMainCss. It is the
   * first of the three salted scripts.
   */
  private boolean urlElvValidate(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(pageContext);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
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
   * Salted like urlElvValidate, and written second of the three, so it runs after elvValidate.js.
   */
  private boolean urlMainJs(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(pageContext);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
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
   * The last salted script and the last c:url helper. A true result here ends the page before the
   * closing head tag is written.
   */
  private boolean urlValidationJs(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(pageContext);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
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
   * With no var set, fmt:message writes the bundle text for key label.service.dlms straight into
   * the heading.
   */
  private boolean msgServiceDlms(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(pageContext);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.service.dlms");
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
   * The label of the first tab, key label.settings, from the same page-scoped bundle.
   */
  private boolean msgSettings(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(pageContext);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.settings");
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
   * The label of the second tab, key label.mbus.mappings. The tab's link target does not depend on
   * this text.
   */
  private boolean msgMbusMappings(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(pageContext);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.mbus.mappings");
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
   * The label of the third tab, key label.documentation.mappings.
   */
  private boolean msgDocMappings(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(pageContext);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.documentation.mappings");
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

  /**
   * The label of the active help tab, key label.help.
   */
  private boolean msgHelp(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(pageContext);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.help");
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

  /**
   * The label of the fifth tab, key label.eula.
   */
  private boolean msgEula(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(pageContext);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.eula");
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

  /**
   * The text beside the documentation icon, key label.documentation. This is the last tag on the
   * page, so only closing markup is written after it.
   */
  private boolean msgDocumentation(javax.servlet.jsp.PageContext pageContext)
          throws java.lang.Throwable {
    final javax.servlet.jsp.JspWriter _jspx_out = pageContext.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(pageContext);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.documentation");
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
}

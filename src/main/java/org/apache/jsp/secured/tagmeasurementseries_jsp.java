/*
 * Serves an HTML page that lists measurement series for one tag. Each row can be marked as a
 * member of that tag, edited or deleted, and the table can be exported. _jspService first stores
 * the display language in session scope, then applies it as the locale and loads the i18n.text
 * bundle, because every later fmt:message depends on both. It then writes a head with
 * context-relative asset links and inline script driving a server-side DataTables grid fed by
 * /secured/measurementSeries, then a body filled from a request-scoped bean. Tag handlers come
 * from pools that _jspInit creates and _jspDestroy releases; each use borrows one and hands it
 * back.
 */
package org.apache.jsp.secured;

import javax.servlet.ServletException;

/**
 * Servlet for this page. HttpJspBase calls _jspInit once at init, _jspService for every request
 * and _jspDestroy at shutdown. The two interfaces let the Jasper runtime read the dependency map
 * and import sets held in the static fields below.
 */
public final class tagmeasurementseries_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
               org.apache.jasper.runtime.JspSourceImports {


  /**
   * Shared by all requests. It creates and releases the PageContext in _jspService and provides
   * the JspApplicationContext from which the EL expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each file path this page depends on to a Long. It is returned as-is by getDependants so
   * the Jasper runtime can check those files; nothing in this class changes it after the static
   * block.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity of one matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The header-definitions file sits here rather than among the runtime includes, and the meta
    // tags and asset links written in the head below appear as literal text and c:url calls inside
    // this class instead of through an include call.
    _jspx_dependants.put("/common-html-header-definitions.jsp", 1782901109233L);
  }

  /**
   * Package imports in effect for the page, handed to the runtime by getPackageImports; filled
   * once in the static block below and never modified afterwards.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  static {
    // Plain HashSet; it is only read after class initialisation, so concurrent requests read it
    // without locking.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
  }

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // No single-class imports exist, so getClassImports returns null rather than an empty set, and
    // any caller must allow for that null.
    _jspx_imports_classes = null;
  }

  /**
   * Returns the shared static map itself, so a caller that modified it would change what every
   * later call sees.
   */
  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the static package set filled above, not a copy.
   */
  public final java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always null for this page, because the static block assigns null and nothing reassigns it.
   */
  public final java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Filled on first use by _jsp_getExpressionFactory. It is volatile so a thread that sees a
   * non-null value in the unlocked check also sees the fully built factory, which the
   * double-checked pattern below depends on.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily like the expression factory; every releaseTag call in _jspService passes it so
   * handlers that are not put back in a pool can be disposed of through it.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the EL expression factory, creating it on the first call; the c:set for the language
   * uses it to build its value expression.
   */
  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // Fast path: once the field is set, no lock is taken on later calls.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Checked again under the lock because another thread may have set the field between the
        // first test and entering the monitor; without this second test two threads could each
        // fetch and assign a factory.
        if (_el_expressionfactory == null) {
          // Taken from the JspApplicationContext of this servlet's ServletContext, so it depends
          // on getServletConfig returning the configuration given at init.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the InstanceManager, creating it on first use with the same double-checked locking as
   * the expression factory.
   */
  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        // Second test under the lock, for the same reason as in _jsp_getExpressionFactory.
        if (_jsp_instancemanager == null) {
          // Obtained from the servlet configuration, so this must not run before the servlet has
          // been initialised.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Each pool keeps idle handlers of one tag used with one attribute combination, so a request can
   * reuse a handler instead of creating a new one. This pool serves the single c:set that stores
   * the language.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  /**
   * Serves the single fmt:setLocale use, which sets only the value attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  /**
   * Serves the single fmt:setBundle use, which sets only the basename attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  /**
   * Serves all fifteen c:url uses in the head; each one has a value and no body and writes its URL
   * directly to the page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  /**
   * Serves all twenty-six fmt:message uses in the body; each has only a key and no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  /**
   * Creates every pool from the servlet configuration. It must complete before _jspService borrows
   * a handler, which holds because the servlet lifecycle runs init before any request.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool together with the idle handlers it still holds; _jspService must not run
   * afterwards because the pools are no longer valid.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Renders the page for one request. Steps run in a fixed order: method check, language and
   * bundle setup, head, inline script, body, then the shared error handling and the release of the
   * page context.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Read once; the two checks below compare it against literal method names.
    final java.lang.String _jspx_method = request.getMethod();
    // An OPTIONS request only gets the Allow header and no body. An error dispatch is exempt, so
    // an error forwarded here with any method still renders the page.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD is refused unless this is an error dispatch.
    // Example: a PUT request gets the Allow header and a 405 response, and the page is never
    // rendered.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(javax.servlet.http.HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    // Declared outside the try so the catch and finally blocks can see them. They stay null if
    // getPageContext throws, and the handlers below test for that.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and its writer exist, so the UTF-8 charset governs how
      // everything the writer sends is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: this servlet, no error page URL, a session is required, an 8192-character
      // buffer and autoflush on. The buffer keeps output uncommitted until it fills, which lets
      // the catch block still clear partial output on failure.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // The return value is discarded. The page context was created with a session, and the
      // session-scoped c:set below relies on one existing.
      pageContext.getSession();

      // All page output goes through this buffered JspWriter; the copy in _jspx_out lets the catch
      // block get back to it.
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\n\n\n\n");
      //  c:set
      org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
      // Stays false until the handler is returned to its pool. If anything throws first,
      // releaseTag in the finally sees false and disposes of the handler rather than leaving it
      // pooled.
      boolean _jspx_th_c_set_0_reused = false;
      try {
        _jspx_th_c_set_0.setPageContext(_jspx_page_context);
        _jspx_th_c_set_0.setParent(null);
        _jspx_th_c_set_0.setVar("language");
        // Resolution order is a non-empty language request parameter, then an existing non-empty
        // language attribute, then the request locale. Example: ?language=de gives "de". With no
        // parameter and "fr" already in the session, it gives "fr". With neither, the Locale from
        // the request is stored as an object, not a string.
        _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/tagmeasurementseries.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'", _jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(), "${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
        // Session scope keeps the choice for later requests, so the parameter only needs to be
        // sent once to switch language.
        _jspx_th_c_set_0.setScope("session");
        _jspx_th_c_set_0.doStartTag();
        // SKIP_PAGE ends the request here. The finally still releases the handler and the outer
        // finally still releases the page context; every tag block below follows this same
        // pattern.
        if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The handler goes back to the pool only after a normal end; the flag then tells the
        // finally block not to dispose of it a second time.
        _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_0);
        _jspx_th_c_set_0_reused = true;
      } finally {
        // Runs on every exit from the block: it disposes of the handler when reuse was not reached
        // and does nothing further for a pooled one.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
      }
      out.write('\n');
      //  fmt:setLocale
      org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
      boolean _jspx_th_fmt_setLocale_0_reused = false;
      try {
        _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setLocale_0.setParent(null);
        // ${language} is found by the usual scope search of page, request, session and
        // application, so it picks up the session value set just above. The result may be a String
        // or a Locale, and fmt:setLocale accepts both.
        _jspx_th_fmt_setLocale_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
        _jspx_th_fmt_setLocale_0.doStartTag();
        if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
        _jspx_th_fmt_setLocale_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
      }
      out.write('\n');
      //  fmt:setBundle
      org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
      boolean _jspx_th_fmt_setBundle_0_reused = false;
      try {
        _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_0.setParent(null);
        // No var is given, so the bundle becomes the page's default localization context; every
        // fmt:message below looks its key up here, in the locale set just before.
        _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
        _jspx_th_fmt_setBundle_0.doStartTag();
        if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
        _jspx_th_fmt_setBundle_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
      }
      // The lang attribute of the html element takes the same language value used for the locale.
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // the language may come straight from a request parameter
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Examplecorp</title>\n\n        ");
      // Static head markup shared with other pages, followed by the opening of the favicon link
      // whose URL the next c:url supplies.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Examplecorp\">\n<meta\n        name=\"description\"\n        content=\"Examplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_0_reused = false;
      try {
        _jspx_th_c_url_0.setPageContext(_jspx_page_context);
        _jspx_th_c_url_0.setParent(null);
        _jspx_th_c_url_0.setValue("/images/favicon.ico");
        _jspx_th_c_url_0.doStartTag();
        if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_0);
        _jspx_th_c_url_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_1_reused = false;
      try {
        _jspx_th_c_url_1.setPageContext(_jspx_page_context);
        _jspx_th_c_url_1.setParent(null);
        // The salt query value comes from the application attribute buildtime, so the URL changes
        // whenever that value changes and browsers fetch a fresh stylesheet instead of a cached
        // one. If the attribute is missing, EL yields an empty string and the URL ends in
        // "?salt=".
        _jspx_th_c_url_1.setValue(((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null)));
        _jspx_th_c_url_1.doStartTag();
        if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_1);
        _jspx_th_c_url_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_2_reused = false;
      try {
        _jspx_th_c_url_2.setPageContext(_jspx_page_context);
        _jspx_th_c_url_2.setParent(null);
        // Static font stylesheet; context path and URL encoding are applied as for the favicon.
        _jspx_th_c_url_2.setValue("/fonts/fonts.css");
        _jspx_th_c_url_2.doStartTag();
        if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_2);
        _jspx_th_c_url_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_3_reused = false;
      try {
        _jspx_th_c_url_3.setPageContext(_jspx_page_context);
        _jspx_th_c_url_3.setParent(null);
        // Second font stylesheet, resolved the same way as the first.
        _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
        _jspx_th_c_url_3.doStartTag();
        if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_3);
        _jspx_th_c_url_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_4_reused = false;
      try {
        _jspx_th_c_url_4.setPageContext(_jspx_page_context);
        _jspx_th_c_url_4.setParent(null);
        // jQuery UI stylesheet; it needs no salt because its path already names a fixed release.
        _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
        _jspx_th_c_url_4.doStartTag();
        if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_4);
        _jspx_th_c_url_4_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
      }
      out.write("\">\n\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_5_reused = false;
      try {
        _jspx_th_c_url_5.setPageContext(_jspx_page_context);
        _jspx_th_c_url_5.setParent(null);
        // jQuery is loaded before every other script, because the plugins loaded next and the
        // inline script below all call $ while they run.
        _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
        _jspx_th_c_url_5.doStartTag();
        if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_5);
        _jspx_th_c_url_5_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_6_reused = false;
      try {
        _jspx_th_c_url_6.setPageContext(_jspx_page_context);
        _jspx_th_c_url_6.setParent(null);
        // i18n properties plugin, loaded after jQuery, which it extends.
        _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
        _jspx_th_c_url_6.doStartTag();
        if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_6);
        _jspx_th_c_url_6_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_7_reused = false;
      try {
        _jspx_th_c_url_7.setPageContext(_jspx_page_context);
        _jspx_th_c_url_7.setParent(null);
        // jQuery UI script, after jQuery and matching the stylesheet linked above.
        _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
        _jspx_th_c_url_7.doStartTag();
        if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_7);
        _jspx_th_c_url_7_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_8_reused = false;
      try {
        _jspx_th_c_url_8.setPageContext(_jspx_page_context);
        _jspx_th_c_url_8.setParent(null);
        // Validation plugin; it must load before the additional-methods file, which adds rules to
        // it.
        _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
        _jspx_th_c_url_8.doStartTag();
        if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_8);
        _jspx_th_c_url_8_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_9_reused = false;
      try {
        _jspx_th_c_url_9.setPageContext(_jspx_page_context);
        _jspx_th_c_url_9.setParent(null);
        // Extra validation rules, loaded right after the plugin they extend.
        _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
        _jspx_th_c_url_9.doStartTag();
        if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_9);
        _jspx_th_c_url_9_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_10_reused = false;
      try {
        _jspx_th_c_url_10.setPageContext(_jspx_page_context);
        _jspx_th_c_url_10.setParent(null);
        // chosen plugin used by the two select elements with class chosen-select in the body.
        _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
        _jspx_th_c_url_10.doStartTag();
        if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_10);
        _jspx_th_c_url_10_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_11_reused = false;
      try {
        _jspx_th_c_url_11.setPageContext(_jspx_page_context);
        _jspx_th_c_url_11.setParent(null);
        // Last third-party script before the page's own salted scripts.
        _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
        _jspx_th_c_url_11.doStartTag();
        if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_11);
        _jspx_th_c_url_11_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
      }
      out.write("\"></script>\n\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_12_reused = false;
      try {
        _jspx_th_c_url_12.setPageContext(_jspx_page_context);
        _jspx_th_c_url_12.setParent(null);
        // Page scripts carry the same buildtime salt as the main stylesheet, so a new value forces
        // browsers to reload them.
        _jspx_th_c_url_12.setValue(((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null)));
        _jspx_th_c_url_12.doStartTag();
        if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_12);
        _jspx_th_c_url_12_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_13_reused = false;
      try {
        _jspx_th_c_url_13.setPageContext(_jspx_page_context);
        _jspx_th_c_url_13.setParent(null);
        // Salted like the other page scripts; the inline script below calls helpers such as
        // loadBundles and getLocalizedMessage that are defined outside this page.
        _jspx_th_c_url_13.setValue(((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null)));
        _jspx_th_c_url_13.doStartTag();
        if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_13);
        _jspx_th_c_url_13_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
      }
      out.write("\"></script>\n<script src=\"");
      //  c:url
      org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean _jspx_th_c_url_14_reused = false;
      try {
        _jspx_th_c_url_14.setPageContext(_jspx_page_context);
        _jspx_th_c_url_14.setParent(null);
        // Last salted page script, loaded before the inline script that calls into it.
        _jspx_th_c_url_14.setValue(((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null)));
        _jspx_th_c_url_14.doStartTag();
        if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_14);
        _jspx_th_c_url_14_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
      }
      out.write("\"></script>\n");
      // These two src paths are written as literal text, so unlike the c:url links they get no
      // context path prefix and no URL encoding. The table.js salt uses the plain name buildtime,
      // which the scope search normally finds in application scope unless a narrower scope holds
      // the same name.
      out.write("\n\n        <script src=\"/libs/jquery.dataTables.min.js\"></script>\n        <script src=\"/js/table.js?salt=");
      // proprietaryEvaluate turns a missing value into an empty string, so the script URL still
      // closes cleanly with "?salt=".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, _jspx_page_context, null));
      // The ready handler runs after the whole document is parsed, so the #lang input written
      // later in the body already exists when loadBundles reads it. The next two writes drop EL
      // results directly into JavaScript if conditions.
      out.write("\"></script>\n\n        <script charset=\"utf-8\">\n            var paginationType = \"full_numbers\";\n            var tagMeasurementSeriesTable;\n            $(document).ready(function() {\n                loadBundles($(\"#lang\").val());\n\n                // set active class on navigation bar\n                $('#devices').addClass('active');\n                $('#measurementseries').addClass('active');\n\n                // fix for dropdown position\n                $('#action_chosen.chosen-container').css('vertical-align', 'top');\n\n                if (");
      // The EL comparison gives a Boolean that is written as the bare word true or false, so the
      // browser sees a literal condition. Example: rightsWeb "read" produces if (true), and every
      // input on the page is disabled.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${rightsWeb == \"read\"}", java.lang.String.class, _jspx_page_context, null));
      out.write(") {\n                    $(\":input\").prop(\"disabled\", true);\n                }\n                if (");
      // Same technique: any rightsWeb other than "admin" hides #settings. EL compares a missing
      // rightsWeb as an empty string, so with no value this writes true and the settings link is
      // hidden while inputs stay enabled.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${rightsWeb != \"admin\"}", java.lang.String.class, _jspx_page_context, null));
      // Pagination style depends on whether #mobile-indicator is visible. With bServerSide true,
      // every draw asks /secured/measurementSeries for one page of rows; fnServerParams adds the
      // tag id, the member filter and the text filter to each such request.
      out.write(") {\n                    $(\"#settings\").hide();\n                }\n\n                if ($('#mobile-indicator').is(':hidden')) {\n                    paginationType = \"full_numbers\";\n                } else {\n                    paginationType = \"two_button\";\n                }\n\n                tagMeasurementSeriesTable = $('#tagMeasurementTable').dataTable({\n                    //  \"aLengthMenu\": [[10, 50, 100, -1], [10, 50, 100, \"All\"]],\n                    \"sAjaxSource\": \"/secured/measurementSeries\",\n                    \"fnServerParams\": function(aoData) {\n                        aoData.push(\n                                {\"name\": \"request_type\", \"value\": \"ajax_get\"},\n                        {\"name\": \"request_action\", \"value\": \"get_table_data\"},\n                        {\"name\": \"table_name\", \"value\": \"tag_measurementseries\"},\n                        {\"name\": \"tag_id\", \"value\": $(\"#tag_id\").val()},\n                        {\"name\": \"filter_member\", \"value\": $(\"#tag_measurementserie_filter_member\").find(\":selected\").val()},\n");
      // bFilter is false, so the built-in search box is off and #table_filter is used instead,
      // sent as filter_sSearch. The initial sort is ascending on column 1, the name. Column 0
      // renders a row checkbox whose value is the row's aData[0], which the selection functions
      // later collect.
      out.write("                        {\"name\": \"filter_sSearch\", \"value\": $(\"#table_filter\").val()}\n                        );\n                    },\n                    \"sPaginationType\": paginationType,\n                    \"bLengthChange\": false,\n                    \"bProcessing\": true,\n                    \"bServerSide\": true,\n                    \"bFilter\": false,\n                    \"aaSorting\": [[1, \"asc\"]],\n                    \"oLanguage\": {\n                        \"sUrl\": getDataTableLanguageResources($(\"#lang\").val())\n                    },\n                    \"aoColumnDefs\": [\n                        {\n                            \"fnRender\": function(oObj) {\n                                return '<input type=\\\"checkbox\\\" class=\"table_checkbox\" value=\"' + oObj.aData[0] + '\" name=\"recordId\"> ';\n                            },\n                            \"bSortable\": false,\n                            \"sClass\": \"columnCheckbox\",\n                            \"aTargets\": [0]\n                        },\n                        {\n");
      // The name link edits the series through the hidden id in aData[6]. For an "mbus" source the
      // device number is shown as eight digits: 4711 + 100000000 = 100004711, and slice(-8) gives
      // "00004711", zero-padded for values below 100000000. Any other source text is shown
      // unchanged.
      out.write("                            \"fnRender\": function(oObj) {\n                                return '<a href=\"#\" onclick=\"editSelectedMeasurementSerie(' + oObj.aData[6] + ');\">' + oObj.aData[1] + '</a>';\n                            },\n                            \"sClass\": \"ellipsis columnWidth250\",\n                            \"aTargets\": [1]\n                        },\n                        {\n                            \"fnRender\": function(oObj) {\n                                if (oObj.aData[2] === \"mbus\") {\n                                    return 'M-Bus: <a href=\"#\" onclick=\"redirectToDevicePage(' + oObj.aData[7] + ');\">' + (oObj.aData[7] + 100000000).toString().slice(-8) + '</a>';\n                                } else {\n                                    return oObj.aData[2];\n                                }\n                            },\n                            \"sClass\": \"columnWidthDefaultWithMedia\",\n                            \"aTargets\": [2]\n                        },\n                        {\n");
      // The member column compares with ===, so only a numeric 1 renders as checked. A checked
      // switch calls toggleMember with 0 on change and an unchecked one calls it with 1, so each
      // change posts the opposite of the state rendered.
      out.write("                            \"sClass\": \"columnWidthDefaultWithMedia\",\n                            \"aTargets\": [3]\n                        },\n                        {\n                            \"fnRender\": function(oObj) {\n                                if (oObj.aData[4] === 1) {\n                                    return '<div class=\"switch\" style=\"margin-bottom:0;\"><input type=\"checkbox\" class=\"table_switch\" onchange=\"toggleMember(' + oObj.aData[5] + ',' + oObj.aData[6] + ', 0);\" id=\"display\" checked=\"true\" name=\"display\" value=\"1\"><label><i></i></label></div>';\n                                } else {\n                                    return '<div class=\"switch\" style=\"margin-bottom:0;\"><input type=\"checkbox\" class=\"table_switch\" onchange=\"toggleMember(' + oObj.aData[5] + ',' + oObj.aData[6] + ', 1);\" id=\"display\"  name=\"display\" value=\"1\"><label><i></i></label></div>';\n                                }\n                            },\n                            \"sClass\": \"columnWidth115WithMedia\",\n                            \"bSortable\": false,\n");
      // The options column reads the #rights hidden input written in the body: "read" shows only
      // the edit icon, while any other value also shows a delete icon whose handler receives the
      // id from aData[6] and the name from aData[8].
      out.write("                            \"aTargets\": [4]\n                        },\n                        {\n                            \"fnRender\": function(oObj) {\n                                if ($('#rights').val() === 'read') {\n                                    return '<a id=\\\"\\\" onclick=\"editSelectedMeasurementSerie(' + oObj.aData[6] + ');\" title=\"' + getLocalizedMessage('action_edit') + '\"><i class=\"ui-icon ui-icon-pencil ui-icon-blue ui-icon-zoomed\"></i></a>';\n                                } else {\n                                    return '<a id=\\\"\\\" onclick=\"deleteSelectedMeasurementSerie(' + oObj.aData[6] + ', \\'' + oObj.aData[8] + '\\');\" title=\"' + getLocalizedMessage('action_delete') + '\"><i class=\"ui-icon ui-icon-trash ui-icon-blue ui-icon-zoomed\"></i></a>\\n\\\n<a id=\\\"\\\" onclick=\"editSelectedMeasurementSerie(' + oObj.aData[6] + ');\" title=\"' + getLocalizedMessage('action_edit') + '\"><i class=\"ui-icon ui-icon-pencil ui-icon-blue ui-icon-zoomed\"></i></a>';\n                                }\n                            },\n");
      // Columns 6 and 7 stay hidden because they only carry ids used by the renderers. The delete
      // handler registers a click on #yes_button each time a confirmation opens; beforeSend
      // unbinds it so a later confirmation does not post the earlier row again.
      out.write("                            \"bSortable\": false,\n                            \"sClass\": \"columnOptionsWithMedia\",\n                            \"aTargets\": [5]\n                        },\n                        {\n                            \"bVisible\": false,\n                            \"aTargets\": [6]\n                        },\n                        {\n                            \"bVisible\": false,\n                            \"aTargets\": [7]\n                        }\n                    ]\n                });\n            });\n\n            function deleteSelectedMeasurementSerie(measurementSerieId, measurementserieName) {\n                popUpConfirmationBox(getLocalizedMessage('action_delete') + ': ' + measurementserieName);\n                $('#yes_button').click(function() {\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"delete_selected_serie\",\n                            \"measurement_serie_id\": measurementSerieId\n");
      // On success the row is found by matching the id against hidden column 6 and removed
      // locally, so the table is not redrawn from the server. Editing leaves this page through a
      // forward URL that names the overview page and passes the series id.
      out.write("                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                            $('#yes_button').unbind('click');\n                        },\n                        success: function() {\n                            var index = $('#tagMeasurementTable').dataTable().fnFindCellRowIndexes(measurementSerieId, 6);\n                            $('#tagMeasurementTable').dataTable().fnDeleteRow(index[0]);\n                            loadingIndicatorHide();\n                        }\n                    });\n                    $('#confirm_popup_div').fadeOut('slow');\n                    return false;\n                });\n            }\n\n            function editSelectedMeasurementSerie(measurementSerieId) {\n                window.location.href = \"/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_show&page_url=/secured/measurementseriesoverview.jsp&measurement_serie_id=\" + measurementSerieId;\n");
      // toggleMember posts the tag id, series id and new value but does not redraw the table; the
      // switch already shows the new state. submitButton chooses the action from the #action
      // select by its option value.
      out.write("            }\n\n            function toggleMember(tagId, measurementSerieId, newValue) {\n                $.ajax({\n                    type: 'POST',\n                    url: '/secured/measurementSeries',\n                    data: {\n                        toggle_member: \"tag_measurement_series\",\n                        tag_id: tagId,\n                        measurement_serie_id: measurementSerieId,\n                        new_value: newValue\n                    },\n                    dataType: 'text',\n                    beforeSend: function() {\n                        loadingIndicatorShow();\n                    },\n                    success: function() {\n                        loadingIndicatorHide();\n                    }\n                });\n            }\n\n            function submitButton() {\n                if ($('#action').find(':selected').val() === 'export') {\n                    exportTagMeasurementSeriesTable();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'tag_all') {\n");
      // The value "choose" matches no branch, so submitButton returns without doing anything.
      // tagAll skips the request when #tag_id holds -1; loose comparison makes the string "-1"
      // equal to -1.
      out.write("                    tagAll();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'tag_selected') {\n                    tagSelected();\n                } else if ($('#action').find(':selected').val() === 'untag_selected') {\n                    untagSelected();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'untag_all') {\n                    unTagAll();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'delete_all') {\n                    deleteAllSeries();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'delete_selected') {\n                    deleteSelectedMeasurementSeries();\n                    return false;\n                }\n            }\n\n            function tagAll() {\n                var tagId = $('#tag_id').val();\n                if (tagId != -1) {\n                    $.ajax({\n                        type: 'POST',\n");
      // On success every member switch on the current page is checked without a server round trip.
      // tagSelected gathers the value of every checked input inside the table and posts the list
      // with the current tag id.
      out.write("                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"tag_all_series\",\n                            \"tag_id\": tagId\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                        },\n                        success: function() {\n                            $('#tagMeasurementTable').find('input.table_switch:checkbox').prop('checked', true);\n                            loadingIndicatorHide();\n                        }\n                    });\n                }\n            }\n\n            function tagSelected() {\n                var selectedMeasurementSeries = [];\n                $('#tagMeasurementTable :checked').each(function() {\n                    selectedMeasurementSeries.push($(this).attr('value'));\n                });\n                $.ajax({\n                    type: 'POST',\n                    url: '/secured/measurementSeries',\n");
      // After tagging, fnDraw fetches the current page again so the member column reflects what
      // the server stored.
      out.write("                    data: {\n                        \"ajax_action\": \"tag_selected_series\",\n                        \"tag_id\": $('#tag_id').val(),\n                        \"selected_measurementseries\": selectedMeasurementSeries\n                    },\n                    dataType: 'text',\n                    beforeSend: function() {\n                        loadingIndicatorShow();\n                    },\n                    success: function() {\n                        tagMeasurementSeriesTable.fnDraw();\n                        loadingIndicatorHide();\n                    }\n                });\n            }\n\n            function untagSelected() {\n                var selectedMeasurementSeries = [];\n                $('#tagMeasurementTable :checked').each(function() {\n                    selectedMeasurementSeries.push($(this).attr('value'));\n                });\n                $.ajax({\n                    type: 'POST',\n                    url: '/secured/measurementSeries',\n                    data: {\n                        \"ajax_action\": \"untag_selected_series\",\n");
      // untagSelected posts the same shape as tagSelected under a different action. unTagAll uses
      // the same -1 guard as tagAll.
      out.write("                        \"tag_id\": $('#tag_id').val(),\n                        \"selected_measurementseries\": selectedMeasurementSeries\n                    },\n                    dataType: 'text',\n                    beforeSend: function() {\n                        loadingIndicatorShow();\n                    },\n                    success: function() {\n                        tagMeasurementSeriesTable.fnDraw();\n                        loadingIndicatorHide();\n                    }\n                });\n            }\n\n            function unTagAll() {\n                var tagId = $('#tag_id').val();\n                if (tagId != -1) {\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"untag_all_series\",\n                            \"tag_id\": tagId\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n");
      // On success all switches on the current page are cleared locally. deleteAllSeries asks for
      // confirmation first and sends no tag id, only the action name.
      out.write("                        },\n                        success: function() {\n                            $('#tagMeasurementTable').find('input.table_switch:checkbox').prop('checked', false);\n                            loadingIndicatorHide();\n                        }\n                    });\n                }\n            }\n\n            function deleteAllSeries() {\n                popUpConfirmationBox(getLocalizedMessage('delete_all_series'));\n                $('#yes_button').click(function() {\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"delete_all_series\"\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                            $('#yes_button').unbind('click');\n                        },\n                        success: function() {\n                            tagMeasurementSeriesTable.fnDraw();\n");
      // aaSorting[0] holds the first sort column and its direction. Example: sorted ascending by
      // name, tag 7, filter "all" and empty search gives
      // ...&sorting_direction=asc&sorting_column=1&tag_id=7&filter_member=all&filter_sSearch=. The
      // relative path resolves against the browser's current URL.
      out.write("                            loadingIndicatorHide();\n                        }\n                    });\n                    $('#confirm_popup_div').fadeOut('slow');\n                    return false;\n                });\n            }\n\n            function exportTagMeasurementSeriesTable() {\n                let tableSortArray = tagMeasurementSeriesTable.fnSettings().aaSorting; // 0 - column number  1- current sorting direction  2 - index of asSorting for this column\n                window.location = \"data/tagmeasurementseries.csv\"\n                    + \"?export_table=tagmeasurementseries\"\n                    + \"&sorting_direction=\" + tableSortArray[0][1]\n                    + \"&sorting_column=\" + tableSortArray[0][0]\n                    + \"&tag_id=\" + $(\"#tag_id\").val()\n                    + \"&filter_member=\" + $(\"#tag_measurementserie_filter_member\").find(\":selected\").val()\n                    + \"&filter_sSearch=\" + $(\"#table_filter\").val();\n            }\n\n            function deleteSelectedMeasurementSeries() {\n");
      // Selected checkboxes are collected when the user confirms, not when the action is chosen.
      // With none selected, the table is redrawn and no request is sent.
      out.write("\n                popUpConfirmationBox(getLocalizedMessage('delete_selected_series'));\n                $('#yes_button').click(function() {\n                    var selected = [];\n                    $('#tagMeasurementTable input.table_checkbox:checked').each(function() {\n                        selected.push($(this).attr('value'));\n                    });\n                    if (selected.length == 0) {\n                        tagMeasurementSeriesTable.fnDraw();\n                        return false;\n                    }\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"delete_selected_series\",\n                            \"delete_measurement_series\": selected\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                            $('#yes_button').unbind('click');\n");
      // A successful delete redraws from the server rather than removing rows locally, because
      // several rows may be gone.
      out.write("                        },\n                        success: function() {\n                            tagMeasurementSeriesTable.fnDraw();\n                            loadingIndicatorHide();\n                        }\n                    });\n                    $('#confirm_popup_div').fadeOut('slow');\n                    return false;\n                });\n            }\n        </script>\n\n        ");
      // request-scoped bean, created when not yet present
      com.lanletor.web.bean.MeasurementSeriesBean measurementSeriesBean = (com.lanletor.web.bean.MeasurementSeriesBean) _jspx_page_context.getAttribute("measurementSeriesBean", javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      // A bean already placed in request scope by whatever forwarded here is reused, so its
      // selected tag record drives the heading and links below.
      if (measurementSeriesBean == null) {
        measurementSeriesBean = new com.lanletor.web.bean.MeasurementSeriesBean();
        // Stored in request scope so the ${measurementSeriesBean...} expressions in the body
        // resolve to this same instance.
        _jspx_page_context.setAttribute("measurementSeriesBean", measurementSeriesBean, javax.servlet.jsp.PageContext.REQUEST_SCOPE);
      }
      // Hidden inputs carry server values to the inline script: #lang is read by loadBundles and
      // the DataTables language setting.
      out.write("\n    </head>\n    <body>\n        <input type=\"hidden\" id=\"lang\" value=\"");
      // Escaped the same way as the html lang attribute, so a language value cannot end the value
      // attribute early.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n        <input type=\"hidden\" id=\"rights\" value=\"");
      // #rights is read by the options-column renderer to decide whether delete icons appear.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${rightsWeb}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n        <input type=\"hidden\" id=\"s_amount\" name=\"s_amount\"value=\"");
      // ${sAmount} is looked up through all scopes, and a missing value is written as an empty
      // string.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sAmount}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n        ");
      // Runtime include of the header page into the same writer; passing false means the buffer is
      // not flushed first, so the response stays uncommitted and can still be cleared on error.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_0_reused = false;
      try {
        _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_0.setParent(null);
        // The heading joins three bundle labels with " - " and ends with ": " and the tag name. A
        // key missing from the bundle is shown in the ???key??? form instead of failing.
        _jspx_th_fmt_message_0.setKey("label.measurement.series");
        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
        _jspx_th_fmt_message_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
      }
      out.write(" - ");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_1_reused = false;
      try {
        _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_1.setParent(null);
        // Second part of the heading, using the tag label from the same bundle.
        _jspx_th_fmt_message_1.setKey("label.tag");
        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
        _jspx_th_fmt_message_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
      }
      out.write(" - ");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_2_reused = false;
      try {
        _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_2.setParent(null);
        // Third heading label, followed by the tag name written below.
        _jspx_th_fmt_message_2.setKey("label.edit");
        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
        _jspx_th_fmt_message_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
      }
      out.write(':');
      out.write(' ');
      // EL returns null for a property of a null base, so with no selected tag record the heading
      // simply ends after ": ". escapeXml keeps any markup in the name from being interpreted.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmTagRecord.name}", java.lang.String.class, _jspx_page_context, null)));
      out.write("</h2>\n                <section id=\"navigation\" style=\"margin-top:15px;\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li><a href=\"/secured/measurementSeries?request_type=http_forward&request_action=tag_update&page_url=/secured/tagedit.jsp&tag_id=");
      // The tag id goes into the overview tab link that forwards to the tag edit page; it is
      // written without escaping.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmTagRecord.tagId}", java.lang.String.class, _jspx_page_context, null));
      out.write("\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_3_reused = false;
      try {
        _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_3.setParent(null);
        // Label of the first tab, which leaves this page for the tag overview.
        _jspx_th_fmt_message_3.setKey("label.overview");
        _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
        _jspx_th_fmt_message_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
      }
      out.write("</a></li>\n                            <li><a class=\"active\" href=\"#\" >");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_4_reused = false;
      try {
        _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_4.setParent(null);
        // Label of the active tab, the member list shown on this page.
        _jspx_th_fmt_message_4.setKey("label.measurementserie.members");
        _jspx_th_fmt_message_4.doStartTag();
        if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
        _jspx_th_fmt_message_4_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
      }
      out.write("</a></li>\n                        </ul>\n                    </nav>\n                </section>\n                <input type=\"hidden\" id=\"tag_id\" name=\"tag_id\" value=\"");
      // #tag_id is the value that fnServerParams, the tag and untag functions and the export URL
      // all read, so every request from the script refers to the tag shown in the heading.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmTagRecord.tagId}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n                <div id=\"breadcrumb\">\n                    ");
      // The breadcrumb page is included at runtime into the same writer, without flushing, like
      // the header.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/breadcrumb.jsp", out, false);
      // Option values in this select must match the strings compared in submitButton; the first
      // option, "choose", matches none of them.
      out.write("\n                </div>\n                <section class=\"contentbox\">  \n                    <div id=\"table_action_submit_wrapper\" style=\"display: inline-block; float: left;\">\n                        <select name=\"action\" id=\"action\" class=\"chosen-select\">\n                            <option value=\"choose\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_5_reused = false;
      try {
        _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_5.setParent(null);
        // Label for the no-op "choose" entry shown before any action is picked.
        _jspx_th_fmt_message_5.setKey("action.choose.operation");
        _jspx_th_fmt_message_5.doStartTag();
        if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
        _jspx_th_fmt_message_5_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
      }
      out.write("</option>\n                            <option value=\"delete_selected\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_6_reused = false;
      try {
        _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_6.setParent(null);
        // Label for delete_selected, which leads to deleteSelectedMeasurementSeries.
        _jspx_th_fmt_message_6.setKey("action.delete.selected");
        _jspx_th_fmt_message_6.doStartTag();
        if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
        _jspx_th_fmt_message_6_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
      }
      out.write("</option>\n                            <option value=\"delete_all\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_7_reused = false;
      try {
        _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_7.setParent(null);
        // Label for delete_all, which leads to deleteAllSeries.
        _jspx_th_fmt_message_7.setKey("action.delete.all");
        _jspx_th_fmt_message_7.doStartTag();
        if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
        _jspx_th_fmt_message_7_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
      }
      out.write("</option>\n                            <option value=\"export\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_8_reused = false;
      try {
        _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_8.setParent(null);
        // Label for export, which builds the CSV download URL from the current sort and filters.
        _jspx_th_fmt_message_8.setKey("action.export.table");
        _jspx_th_fmt_message_8.doStartTag();
        if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
        _jspx_th_fmt_message_8_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
      }
      out.write("</option>\n                            <option value=\"tag_selected\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_9_reused = false;
      try {
        _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_9.setParent(null);
        // Label for tag_selected; in submitButton this is the only branch with no return false.
        _jspx_th_fmt_message_9.setKey("action.tag.selected");
        _jspx_th_fmt_message_9.doStartTag();
        if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
        _jspx_th_fmt_message_9_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
      }
      out.write("</option>\n                            <option value=\"untag_selected\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_10_reused = false;
      try {
        _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_10.setParent(null);
        // Label for untag_selected.
        _jspx_th_fmt_message_10.setKey("action.untag.selected");
        _jspx_th_fmt_message_10.doStartTag();
        if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
        _jspx_th_fmt_message_10_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
      }
      out.write("</option>\n                            <option value=\"tag_all\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_11_reused = false;
      try {
        _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_11.setParent(null);
        // Label for tag_all, which does nothing when #tag_id holds -1.
        _jspx_th_fmt_message_11.setKey("action.tag.all");
        _jspx_th_fmt_message_11.doStartTag();
        if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
        _jspx_th_fmt_message_11_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
      }
      out.write("</option>\n                            <option value=\"untag_all\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_12_reused = false;
      try {
        _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_12.setParent(null);
        // Label for untag_all, guarded by the same -1 check.
        _jspx_th_fmt_message_12.setKey("action.untag.all");
        _jspx_th_fmt_message_12.doStartTag();
        if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_12);
        _jspx_th_fmt_message_12_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
      }
      // The button's onclick returns false, so the button triggers nothing beyond the chosen
      // action whatever submitButton itself returns.
      out.write("</option>\n                        </select>\n                        <button onclick=\"submitButton(); return false;\">\n                            ");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_13_reused = false;
      try {
        _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_13.setParent(null);
        // Text of the execute button that runs submitButton.
        _jspx_th_fmt_message_13.setKey("action.execute");
        _jspx_th_fmt_message_13.doStartTag();
        if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_13);
        _jspx_th_fmt_message_13_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
      }
      // Clicking the refresh area calls fnDraw, which requests the current page from the server
      // again with the current filters.
      out.write("\n                        </button>\n                    </div>\n                    <div class=\"refresh_table_div_ver2\" onclick=\"tagMeasurementSeriesTable.fnDraw();\">\n                        <img src=\"/images/Refresh.png\" title=\"");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_14_reused = false;
      try {
        _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_14.setParent(null);
        // Written into the title attribute of the refresh image, so it shows as a tooltip.
        _jspx_th_fmt_message_14.setKey("label.refresh");
        _jspx_th_fmt_message_14.doStartTag();
        if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_14);
        _jspx_th_fmt_message_14_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
      }
      out.write("\">\n                    </div>\n                    <div class=\"search_box_with_image_wrapper\" style=\"margin-top: 0;\">\n                        <input name=\"table_filter\" placeholder=\"");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_15_reused = false;
      try {
        _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_15.setParent(null);
        // The placeholder is this label followed by " *".
        _jspx_th_fmt_message_15.setKey("label.search");
        _jspx_th_fmt_message_15.doStartTag();
        if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_15);
        _jspx_th_fmt_message_15_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
      }
      // The filter input redraws on change, which fires when the field loses focus or Enter is
      // pressed, not on every keystroke; its value is sent as filter_sSearch.
      out.write(" *\" id=\"table_filter\" class=\"device_table_filter_with_icon\" onchange=\"tagMeasurementSeriesTable.fnDraw();\"\n                               type=\"text\" value=\"\" style=\"display: inline-block; max-width: 300px;\"/>\n                    </div>\n                    <div style=\"float: right; margin-right:10px;\">\n                        <label for=\"tag_measurementserie_filter_member\" class=\"dropdown_label_vertical\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_16_reused = false;
      try {
        _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_16.setParent(null);
        // Label for the member filter select that follows.
        _jspx_th_fmt_message_16.setKey("label.filter");
        _jspx_th_fmt_message_16.doStartTag();
        if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_16);
        _jspx_th_fmt_message_16_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
      }
      // The option values all, member and non_member are sent unchanged as filter_member with each
      // draw and in the export URL; changing the choice redraws at once.
      out.write(":</label>\n                        <select name=\"tag_measurementserie_filter_member\" id=\"tag_measurementserie_filter_member\" onchange=\"tagMeasurementSeriesTable.fnDraw();\" class=\"chosen-select\">\n                            <option value=\"all\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_17_reused = false;
      try {
        _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_17.setParent(null);
        // Label for "all", the first option and therefore the filter used on first load.
        _jspx_th_fmt_message_17.setKey("label.display.all");
        _jspx_th_fmt_message_17.doStartTag();
        if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_17);
        _jspx_th_fmt_message_17_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
      }
      out.write("</option>\n                            <option value=\"member\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_18_reused = false;
      try {
        _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_18.setParent(null);
        // Label for the filter that shows only series that are members of the tag.
        _jspx_th_fmt_message_18.setKey("label.display.members");
        _jspx_th_fmt_message_18.doStartTag();
        if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_18);
        _jspx_th_fmt_message_18_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
      }
      out.write("</option>\n                            <option value=\"non_member\">");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_19_reused = false;
      try {
        _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_19.setParent(null);
        // Label for the filter that shows only series that are not members of the tag.
        _jspx_th_fmt_message_19.setKey("label.display.non.members");
        _jspx_th_fmt_message_19.doStartTag();
        if (_jspx_th_fmt_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_19);
        _jspx_th_fmt_message_19_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
      }
      out.write("</option>\n                        </select>\n                    </div>\n                    <legend>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_20 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_20_reused = false;
      try {
        _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_20.setParent(null);
        // Same key as the start of the heading, reused as the legend above the table.
        _jspx_th_fmt_message_20.setKey("label.measurement.series");
        _jspx_th_fmt_message_20.doStartTag();
        if (_jspx_th_fmt_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_20);
        _jspx_th_fmt_message_20_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
      }
      // The table has only a header; DataTables fills the body from server data. The master
      // checkbox checks or clears only the row checkboxes on the current page, leaving the member
      // switches alone.
      out.write("</legend>\n                    <table id=\"tagMeasurementTable\" style=\"table-layout: fixed;\">\n                        <thead>\n                        <th><input type=\"checkbox\" id=\"master_checkbox\" onclick=\"$('#tagMeasurementTable').find('input.table_checkbox:checkbox').prop('checked', this.checked);\" /></th>\n                        <th>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_21 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_21_reused = false;
      try {
        _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_21.setParent(null);
        // Header for column 1, the name link and the initial sort column.
        _jspx_th_fmt_message_21.setKey("label.name");
        _jspx_th_fmt_message_21.doStartTag();
        if (_jspx_th_fmt_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_21);
        _jspx_th_fmt_message_21_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
      }
      out.write("*</th>\n                        <th>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_22 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_22_reused = false;
      try {
        _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_22.setParent(null);
        // Header for column 2, where M-Bus sources link to their device page.
        _jspx_th_fmt_message_22.setKey("label.source");
        _jspx_th_fmt_message_22.doStartTag();
        if (_jspx_th_fmt_message_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_22);
        _jspx_th_fmt_message_22_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
      }
      out.write("*</th>\n                        <th>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_23 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_23_reused = false;
      try {
        _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_23.setParent(null);
        // Header for column 3, which is shown without a custom renderer.
        _jspx_th_fmt_message_23.setKey("label.description");
        _jspx_th_fmt_message_23.doStartTag();
        if (_jspx_th_fmt_message_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_23);
        _jspx_th_fmt_message_23_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
      }
      out.write("*</th>\n                        <th>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_24 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_24_reused = false;
      try {
        _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_24.setParent(null);
        // Header for column 4, the member switch, which cannot be sorted.
        _jspx_th_fmt_message_24.setKey("label.member");
        _jspx_th_fmt_message_24.doStartTag();
        if (_jspx_th_fmt_message_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_24);
        _jspx_th_fmt_message_24_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
      }
      out.write("</th>\n                        <th>");
      //  fmt:message
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_25 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      boolean _jspx_th_fmt_message_25_reused = false;
      try {
        _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
        _jspx_th_fmt_message_25.setParent(null);
        // Header for column 5, the edit and delete icons, which cannot be sorted.
        _jspx_th_fmt_message_25.setKey("table.options");
        _jspx_th_fmt_message_25.doStartTag();
        if (_jspx_th_fmt_message_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_25);
        _jspx_th_fmt_message_25_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
      }
      out.write("</th>\n                        </thead>\n                    </table>\n                </section>\n                <br/>\n            </div>\n        </section>\n        ");
      // The footer is included at runtime, without flushing, after the main section closes.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      // End of normal output. The buffer is flushed when the page context is released in the
      // finally block.
      out.write("\n    </body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means the page was stopped on purpose, so it is dropped without error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Points out back at the page's own writer before its buffer is handled.
        out = _jspx_out;
        // With an unbuffered writer there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers have gone out the response cannot be reset, so the remaining buffer is
            // flushed. Otherwise clearBuffer discards the partial page so error output starts
            // clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // No error page was given to getPageContext, so handlePageException passes the throwable
        // on to the container. When the page context was never created, the throwable is wrapped
        // in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE and failures; it hands the
      // page context back to the factory, and a null context is accepted.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

/*
 * Renders a localized HTML page that shows a table of channel mappings. A request first passes an
 * HTTP method filter. _jspService then creates a page context with a session and writes the
 * document in order, calling one private method per tag at each tag's position. Each of those 30
 * methods borrows a handler from one of five pools that _jspInit creates and _jspDestroy releases,
 * and returns true when its tag asks to skip the rest of the page, which makes _jspService stop.
 * The language picked by the first tag is stored in the session, so it carries over to later
 * requests.
 */
package org.apache.jsp.Lanletor_002dDLMS;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Runs as a servlet. The container calls _jspInit once, then _jspService for each request,
 * possibly on many threads at once, and finally _jspDestroy. Per-request state lives only in
 * locals and the page context. The instance fields are the pools and two lazily created helpers,
 * and all threads share them.
 */
public final class dlms_002dchannel_002dmappings_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Static, so every instance shares it. It supplies and reclaims the page context for each
   * request and gives access to the application context that holds the EL expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included fragment path to a timestamp, which the runtime reads through
   * getDependants to notice changes in those fragments. Only the static block below writes to it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Holds the three fragments whose markup is written inline further down: the common header
    // definitions, the transparent background style and the table library includes.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(3);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
    _jspx_dependants.put("/jquery-datatables.jsp", Long.valueOf(1782901109243L));
  }

  /**
   * Package imports reported to the runtime through getPackageImports; the static block fills it
   * once.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  static {
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
  }

  /**
   * No single-class imports are declared, so getClassImports returns null rather than an empty
   * set, and any caller must accept null.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes = null;

  /**
   * One pool for each tag and attribute combination used on the page; the url pool serves 15 tag
   * methods and the message pool 12. A handler taken from a pool goes back through reuse only
   * after it finishes normally. These fields stay null until _jspInit runs, so no tag method may
   * be called before then.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jstl_core_setVar_value_var_scope_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jstl_fmt_setLocale_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jstl_fmt_setBundle_basename;
  private org.apache.jasper.runtime.TagHandlerPool _jstl_core_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jstl_fmt_message_key_nobody;

  /**
   * Both helpers are created on first use, not in _jspInit. volatile lets the double-checked
   * locking in the two getters publish a fully built object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  @Override
  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  @Override
  public final java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  @Override
  public final java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Returns the EL expression factory, fetched once from the application's JSP context. The outer
   * null check avoids locking on every call. The inner check, made while holding the lock on this
   * instance, stops two threads that both saw null from fetching it twice. Only c_set_0 calls this
   * method.
   */
  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if( _el_expressionfactory == null ) {
      synchronized (this) {
        if( _el_expressionfactory == null ) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same lazy pattern as the expression factory: the instance manager is looked up once
   * from the servlet config. Every tag method passes it to releaseTag, so a handler that does not
   * go back to its pool can be disposed of through it.
   */
  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if( _jsp_instancemanager == null ) {
      synchronized (this) {
        if( _jsp_instancemanager == null ) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates the five pools from the servlet config. It must run before any request reaches
   * _jspService, because every tag method dereferences one of these fields.
   */
  @Override
  public final void _jspInit() {
    _jstl_core_setVar_value_var_scope_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jstl_fmt_setLocale_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jstl_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jstl_core_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jstl_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers of all five pools. The fields keep pointing at the released
   * pools, so no request should be served after this.
   */
  @Override
  public final void _jspDestroy() {
    _jstl_core_setVar_value_var_scope_nobody.release();
    _jstl_fmt_setLocale_value_nobody.release();
    _jstl_fmt_setBundle_basename.release();
    _jstl_core_url_value_nobody.release();
    _jstl_fmt_message_key_nobody.release();
  }

  /**
   * Handles one request: it filters the method, creates the page context, then writes the markup
   * and calls the tag methods in document order. A tag method that returns true ends the response
   * at that point, and whatever was already written stays in the output.
   */
  @Override
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // A request dispatched to show an error skips the method filter, so the page still renders
    // whatever method the failing request used.
    if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final java.lang.String _jspx_method = request.getMethod();
      // OPTIONS is answered with the allowed methods and no page body. Only GET, POST and HEAD
      // render the page. Any other method gets a 405 and no page body.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow","GET, HEAD, POST, OPTIONS");
        return;
      }
      // Example: a PUT or DELETE request reaches this check and gets a 405 with the Allow header.
      // A HEAD request passes and runs the same rendering code as GET.
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow","GET, HEAD, POST, OPTIONS");
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    try {
      // The content type and charset are set before the page context exists, so the writer that
      // the context hands out encodes the markup as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is needed, a buffer of 8192, and
      // auto-flush on. Because of the buffer, output reaches the client only when the buffer fills
      // or the page ends, which lets the catch block below clear a partial page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // A session was requested above, so this returns the request's session. c_set_0 stores the
      // chosen language in that session.
      pageContext.getSession();
      out = pageContext.getOut();
      // Kept in its own variable so the catch block can flush or clear the page's top-level
      // writer.
      _jspx_out = out;

      out.write("\n\n\n\n");
      // The first three tags must run in this order. c:set decides the language, fmt:setLocale
      // applies it, and fmt:setBundle loads the bundle under that locale, so every fmt:message
      // below resolves its key in the chosen language.
      if (_jspx_meth_c_set_0(pageContext))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_0(pageContext))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(pageContext))
        return;
      out.write("\n<!DOCTYPE html>\n<html lang=\"");
      // Writes the chosen language into the lang attribute through escapeXml, so a value taken
      // from the request parameter cannot close the attribute quotes: ?language=en" gives
      // lang="en&#034;". A Locale value is turned into its string form first, for example en_US.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, pageContext, null)));
      // Writes the fixed title and meta tags as literal text; no tag or expression runs again
      // until the favicon link.
      out.write("\">\n    <head>\n        <title>Northmeter</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Northmeter\">\n<meta\n        name=\"description\"\n        content=\"Northmeter is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each c:url call below writes one href or src value into the attribute opened by the
      // preceding write, and the closing quote comes in the next write. A tag method that returns
      // true therefore leaves that attribute unclosed in the output.
      if (_jspx_meth_c_url_0(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_1(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(pageContext))
        return;
      // From here the c:url values go into script src attributes. The browser runs these scripts
      // in the order written, and the jQuery file comes first, ahead of the plugin files that
      // follow it.
      out.write("\">\n\n<script src=\"");
      if (_jspx_meth_c_url_5(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_6(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_7(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_8(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_9(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_10(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_11(pageContext))
        return;
      // The last three script URLs carry a salt query parameter, built the same way as the one for
      // main.css in c_url_1.
      out.write("\"></script>\n\n<script src=\"");
      if (_jspx_meth_c_url_12(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_13(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_url_14(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("\n        ");
      // Inline markup from the included fragments: this style makes the body background
      // transparent, and the next write adds the table library, loading overlay and table utility
      // files.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      out.write("\n        ");
      // These paths are written as literal text, not through c:url, so no context path is put in
      // front of them and the browser resolves them from the server root.
      out.write("<script type=\"text/javascript\" src=\"/libs/DataTables/2.1.8/datatables.min.js\"></script>\n<script type=\"text/javascript\" src=\"/libs/jquery/loadingoverlay-2.1.7.min.js\"></script>\n<script type=\"text/javascript\" src=\"/js/dataTablesUtils.js\"></script>\n\n<link rel=\"stylesheet\" href=\"/libs/DataTables/2.1.8/datatables.min.css\">\n");
      // The mapping page script is the last script in the head, so it runs after every library
      // script above has loaded.
      out.write("\n\n        <script src=\"/Lanletor-DLMS/js/dlms-channel-mapping.js\"></script>\n    </head>\n    <body>\n\n        <h2 style=\"margin-top: 15px;\">");
      if (_jspx_meth_fmt_message_0(pageContext))
        return;
      // Navigation tabs. The current page's tab is the one marked active with href "#"; the others
      // are relative links that resolve against this page's directory.
      out.write("</h2>\n\n        <section id=\"navigation\">\n            <nav class=\"tabs\">\n                <ul>\n                    <li><a href=\"dlmssettings.jsp\">");
      if (_jspx_meth_fmt_message_1(pageContext))
        return;
      out.write("</a></li>\n                    <li><a href=\"dlms-obis-meter-mapping.jsp\">");
      if (_jspx_meth_fmt_message_2(pageContext))
        return;
      out.write("</a></li>\n                    <li><a class=\"active\" href=\"#\">");
      if (_jspx_meth_fmt_message_3(pageContext))
        return;
      out.write("</a></li>\n                    <li><a href=\"help.jsp\">");
      if (_jspx_meth_fmt_message_4(pageContext))
        return;
      out.write("</a></li>\n                    <li><a href=\"dlmseula.jsp\">");
      if (_jspx_meth_fmt_message_5(pageContext))
        return;
      // The section legend uses the same key, label.documentation.mappings, as the active tab, so
      // the two texts always match.
      out.write("</a></li>\n                </ul>\n            </nav>\n        </section>\n        <article class=\"post\" id=\"channel-mappings-section\">\n            <legend>");
      if (_jspx_meth_fmt_message_6(pageContext))
        return;
      // Clicking the refresh image calls channelMappingsTable.ajax.reload() in the browser. That
      // global is not created by the markup here, so it has to come from a script loaded in the
      // head.
      out.write("</legend>\n            <div class=\"refresh_table_div\" onclick=\"channelMappingsTable.ajax.reload();\">\n                <img src=\"/images/Refresh.png\" title=\"");
      if (_jspx_meth_fmt_message_7(pageContext))
        return;
      // The table gets only a header row of four cells, and no body rows are written here. Any
      // script that fills the table must supply four columns per row, in the order given by the
      // keys label.dlms.address, label.moid, label.secondary.address and label.manufacturer.
      out.write("\">\n            </div>\n\n            <table id=\"channelMappingsTable\">\n                <thead>\n                <tr>\n                    <th>");
      if (_jspx_meth_fmt_message_8(pageContext))
        return;
      out.write("</th>\n                    <th>");
      if (_jspx_meth_fmt_message_9(pageContext))
        return;
      out.write("</th>\n                    <th>");
      if (_jspx_meth_fmt_message_10(pageContext))
        return;
      out.write("</th>\n                    <th>");
      if (_jspx_meth_fmt_message_11(pageContext))
        return;
      // The last write closes the table, article, body and html elements.
      out.write("</th>\n                </tr>\n                </thead>\n            </table>\n        </article>\n        <br/>\n        <br/>\n        </div>\n    </body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is dropped without any
      // error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output went straight to the client, so there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0) {
          try {
            // Once the response is committed, the page can no longer be replaced, so whatever is
            // buffered is flushed. Otherwise the buffer is cleared so the partial page does not
            // come before the error output. An IOException here is ignored so that the original
            // Throwable is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // No error page was passed to getPageContext, so handlePageException reports the Throwable
        // to the container as an exception. If getPageContext itself failed there is no context,
        // and the Throwable is wrapped in a ServletException instead.
        if (pageContext != null) pageContext.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a tag method, so the page context
      // always goes back to the factory. pageContext is still null here if getPageContext threw.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Picks the request's language and stores it in the session as language. The expression prefers
   * a non-empty language request parameter, then an existing non-empty language variable from any
   * scope, then the request's locale. Example: ?language=de stores "de". A later request without
   * the parameter finds "de" in the session and keeps it. A new session with no parameter stores
   * the browser's Locale, such as en_US.
   */
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jstl_core_setVar_value_var_scope_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    // Set to true only after the handler is back in its pool; the finally block reads it to decide
    // between leaving the handler pooled and disposing of it.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      // A top-level tag: no tag handler encloses it.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      _jspx_th_c_set_0.setScope("session");
      // The expression is evaluated here, once, and the tag receives the result as a plain value.
      // The quoted text with the page path and position only labels the expression in error
      // messages.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/Lanletor-DLMS/dlms-channel-mappings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE means the tag asks for the rest of the page to be dropped. Returning true makes
      // _jspService return without writing anything more.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only when the tag completes normally, so a handler that threw never goes back into
      // the pool.
      _jstl_core_setVar_value_var_scope_nobody.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      // Runs on every exit. When the flag is false, after SKIP_PAGE or an exception, the handler
      // is disposed of through the instance manager instead of being reused.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the language chosen by c_set_0 as the formatting locale for the page. The value is
   * whatever ${language} resolves to, either a String such as "de" or a Locale, and fmt:setLocale
   * accepts both. It must run after c_set_0 so that the value exists.
   */
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jstl_fmt_setLocale_value_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Evaluated as Object, not String, so a stored Locale reaches the tag as a Locale rather
      // than as text.
      _jspx_th_fmt_setLocale_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Loads the resource bundle named i18n.text under the locale set by fmt:setLocale and makes it
   * the default bundle for the fmt:message tags that follow. No var is set, so the bundle is not
   * exposed as a page variable. All twelve fmt:message methods depend on this one running first.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jstl_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // i18n.text is a base name: under locale de the lookup tries i18n/text_de.properties and
      // then falls back to i18n/text.properties.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon URL. For a value starting with "/", c:url puts the web application's
   * context path in front, so under context /app this gives /app/images/favicon.ico. The result
   * may also get a session id appended through URL rewriting.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Main stylesheet URL with a salt query parameter taken from the buildtime attribute in
   * application scope. Example: buildtime 42 under context /app gives /app/css/main.css?salt=42.
   * If the attribute is absent, EL renders it as an empty string and the URL ends in ?salt=.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // The EL template is turned into a plain string before c:url sees it, so c:url only adds the
      // context path and any rewriting.
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Font stylesheet URL from a fixed path, handled the same way as the favicon in c_url_0.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Second font stylesheet URL from a fixed path, using a handler from the same url pool as every
   * other c:url on the page.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * Stylesheet URL for the jQuery UI files, written into the last of the four stylesheet link
   * tags.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * jQuery script URL. This is the first script element, so the scripts written after it can use
   * jQuery when they run.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * Script URL for the jQuery i18n properties plugin, in the second script element, right after
   * jQuery.
   */
  private boolean _jspx_meth_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * jQuery UI script URL, placed after jQuery in c_url_5; its stylesheet is linked by c_url_4.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * URL of the form validation plugin; c_url_9 follows with the additional-methods file from the
   * same directory.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Additional-methods file for the validation plugin, placed after c_url_8 because it builds on
   * that plugin.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * URL of the chosen jQuery plugin, written after jQuery in the script order.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * Modernizr script URL, the last script in the group of fixed, unsalted paths.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * First of three salted script URLs. The salt comes from the same buildtime attribute as
   * main.css, so all four URLs change together when that attribute changes.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      // Like c_url_1, the EL template is evaluated before c:url runs; a missing buildtime leaves
      // ?salt= with an empty value.
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Salted URL for main.js, written between the two other salted scripts.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * The last c:url on the page. After it, the rest of the head is written as literal text, with no
   * more tag calls until the heading.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jstl_core_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_core_url_value_nobody.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for label.service.dlms into the page heading. fmt:message looks the
   * key up in the bundle set by fmt:setBundle, and an unknown key is written as
   * ???label.service.dlms??? instead of failing.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.service.dlms");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Text of the tab that links to dlmssettings.jsp, taken from key label.settings.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.settings");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Text of the tab that links to dlms-obis-meter-mapping.jsp, taken from key label.mbus.mappings.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.mbus.mappings");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Text of the active tab for the current page; message_6 writes the same key again for the
   * section legend.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.documentation.mappings");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Text of the tab that links to help.jsp, from key label.help.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.help");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Text of the tab that links to dlmseula.jsp, from key label.eula, the last of the five tabs.
   */
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.eula");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Legend of the mappings section. It has the same key as message_3, so a change to that bundle
   * entry affects both places.
   */
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.documentation.mappings");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Writes label.refresh inside the title attribute of the refresh image, so the text shows as the
   * image's tooltip.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("label.refresh");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * First column heading of the mappings table, from key label.dlms.address.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("label.dlms.address");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Second column heading, from key label.moid.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.moid");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Third column heading, from key label.secondary.address.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.secondary.address");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Fourth and last column heading, from key label.manufacturer. After this method, _jspService
   * writes only closing markup.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jstl_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("label.manufacturer");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // As in every tag method here, the handler returns to the pool only after a normal end, and
      // the finally block below disposes of it otherwise.
      _jstl_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }
}

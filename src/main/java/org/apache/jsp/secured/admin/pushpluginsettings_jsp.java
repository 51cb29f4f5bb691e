/*
 * Renders an admin settings page as UTF-8 HTML. Each request first passes an HTTP method check,
 * then stores the chosen language in the session, sets the locale and message bundle from it, and
 * writes a head with stylesheets, scripts and an inline script. The body follows: hidden inputs
 * for language, rights and page URL, the shared header and footer includes, and a tab bar built
 * from fixed links plus one tab per element of tabItems. Each JSTL tag is handled by a private
 * helper that borrows a handler from one of six pools created in _jspInit and released in
 * _jspDestroy. Every helper returns true when its tag asks to skip the page, and _jspService then
 * returns at once.
 */
package org.apache.jsp.secured.admin;

import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for one page. Through JspSourceDependent it reports the files it statically includes,
 * and through JspSourceImports it reports the imports used to resolve class names in expressions.
 */
public final class pushpluginsettings_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * One factory shared by all instances; it hands out and takes back a PageContext per request and
   * supplies the JspApplicationContext that yields the EL expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file path to a timestamp that the container compares against the
   * file on disk when deciding whether the page must be rebuilt; getDependants exposes it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity one because exactly one included file is recorded.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  /**
   * Packages whose classes may be named without qualification in expressions on this page; filled
   * once in the static block below.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Single-class imports; stays null, so only the package imports above apply.
   */
  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Null here rather than an empty set, so any caller of getClassImports must handle a null
    // result.
    _jspx_imports_classes = null;
  }

  /**
   * Volatile so that the double-checked lazy set-up in _jsp_getInstanceManager publishes a fully
   * built object to every request thread.
   */
  private volatile org.apache.tomcat.InstanceManager _jspx_iManager;

  /**
   * Volatile for the same double-checked lazy set-up, done in _jsp_getExpressionFactory.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;

  /**
   * Returns the shared static map itself, not a copy, so a change made through it affects every
   * instance.
   */
  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the shared static set itself; callers see the three servlet packages added in the
   * static block.
   */
  public final Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always null, because no class imports are declared.
   */
  public final Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Builds the EL expression factory on first use. The outer null test avoids taking the lock on
   * every call once the field is set, and the inner test stops two threads that both saw null from
   * creating it twice. It reads getServletConfig, so it works only after the servlet has been
   * initialised; the forEach and language helpers call it while a request is being served.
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
   * Same double-checked lazy set-up as the expression factory. The instance manager is passed to
   * releaseTag in every helper's finally block, so it is created by the first tag that finishes.
   */
  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jspx_iManager == null) {
      synchronized (this) {
        if (_jspx_iManager == null) {
          _jspx_iManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jspx_iManager;
  }

  /**
   * Six pools, one per tag and attribute combination, because a pooled handler may only be reused
   * with the same attribute set; the suffix names the attributes and whether the tag has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_forEach_var_items;

  /**
   * Runs once before the first request. Every helper calls get on one of these pools, so a request
   * served before this ran would fail with a null pointer.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_forEach_var_items = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the servlet is taken out of service and frees every handler still held in the six
   * pools; no helper may run after this.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope_nobody.release();
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
    _jspx_tagPool_c_forEach_var_items.release();
  }

  /**
   * Entry point for each request. It checks the HTTP method, obtains a page context with a session
   * and an 8192-byte auto-flushing buffer, writes the page top to bottom, and routes any failure
   * to the page's exception handling. The page context is always released in the finally block,
   * and it returns early whenever a tag helper reports that the page should be skipped.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Error dispatches skip both method checks below, so an error page forwarded from a request
    // with any method still renders.
    final java.lang.String _jspx_method = request.getMethod();
    // A plain OPTIONS request gets only the Allow header and an empty body with the default
    // status.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Example: a DELETE request fails all three equality tests and is not an error dispatch, so it
    // receives status 405 together with the Allow header.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }


    // Declared outside the try so that the catch and finally blocks can reach them; the page
    // context stays null until getPageContext succeeds, which lets the catch block tell the two
    // failure cases apart.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    // Holds the original writer so that the catch block can flush or clear the same buffer the
    // page wrote into.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type has to be set before the writer is obtained; otherwise the UTF-8 charset
      // would not apply to the output.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, session required, 8192-byte buffer, auto-flush on. Once more than 8192
      // bytes have been written the buffer flushes and the response is committed, which decides
      // the branch taken in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three results are unused; the session that the language helper stores into is set up
      // by getPageContext because the session flag is true.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The order of the next three helpers matters: the language is stored first, the locale is
      // set from it, and the bundle is then resolved under that locale. Moving the bundle step
      // earlier would load the messages for the previous locale.
      out.write("\n\n\n\n");
      if (_jspx_meth_c_set_for_language_var(pageContext))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_for_language_value(pageContext))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_for_default_basename(pageContext))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // the language may come from a request parameter, so it is escaped
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, pageContext, null)));
      out.write("\">\n    <head>\n        <title>Example Metering</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Example Metering\">\n");
      out.write("<meta\n        name=\"description\"\n        content=\"Example Metering is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write("\n");
      out.write("<link rel=\"icon\" href=\"");
      // Each c:url helper writes its URL straight into the open href or src attribute. For a path
      // starting with a slash, c:url prefixes the context path, so under context "/app" the
      // favicon becomes "/app/images/favicon.ico"; it may also append a session ID when cookies
      // are not used.
      if (_jspx_meth_c_url_0(pageContext))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // The stylesheet URL carries a salt query parameter taken from the buildtime application
      // attribute, built in the helper.
      if (_jspx_meth_c_url_1(pageContext))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(pageContext))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(pageContext))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(pageContext))
        return;
      out.write("\">\n");
      out.write("\n");
      out.write("<script src=\"");
      // jQuery is written before the jQuery UI, i18n, validation and chosen scripts that extend
      // it, and before the inline script below that calls $; browsers run these script tags in
      // document order, so this order must be kept.
      if (_jspx_meth_c_url_5(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_6(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_7(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_8(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_9(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_10(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_11(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("\n");
      out.write("<script src=\"");
      // These three script URLs carry the buildtime salt, like the main stylesheet.
      if (_jspx_meth_c_url_12(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_13(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_14(pageContext))
        return;
      out.write("\"></script>\n");
      // The inline script attaches createIframe to the window load event through whichever API the
      // browser offers, marks the settings and push report menu items active on document ready,
      // and builds an iframe whose source is read from the hidden page_url input written further
      // down.
      out.write("\n\n        <script>\n            // append createIframe function to window callbacks\n            if (window.addEventListener)\n                window.addEventListener(\"load\", createIframe, false);\n            else if (window.attachEvent)\n                window.attachEvent(\"onload\", createIframe);\n            else\n                window.onload = createIframe;\n\n            $(document).ready(function () {\n                $('#settings').addClass('active');\n                $('#pushreport').addClass('active');\n            });\n\n            //doesn't block the load event\n            function createIframe() {\n\n                loadingIndicatorShow();\n\n                var i = document.createElement(\"iframe\");\n                i.src = $('#page_url').val();\n                i.id = \"plugin_frame\";\n                i.name = \"plugin_frame\";\n                i.width = \"100%\";\n                i.height = \"500\";\n                i.frameBorder = 0;\n                i.scrolling = \"no\";\n                i.onload=function () {resizeIFrame(this)};\n");
      // After the frame loads, extra column styles are added to its head; reading the frame's
      // contents only works when it has the same origin as this page.
      out.write("\n                document.getElementById(\"page_content\").appendChild(i);\n\n                // load table CSS for iframe\n                $('iframe').on('load', function () {\n                    // css rules with @media is not being load, so we load them programmatically\n                    var $head = $(\"iframe\").contents().find(\"head\");\n                    $head.append($(\"<style type='text/css'> .columnCheckbox { text-align: center; width: 35px!important; vertical-align: inherit;} </style>\"));\n                    $head.append($(\"<style type='text/css'> .ellipsis {white-space: nowrap;overflow: hidden;text-overflow: ellipsis; -o-text-overflow: ellipsis;} </style>\"));\n                    $head.append($(\"<style type='text/css'> .columnWidth145 {width: 145px!important;vertical-align: inherit;}</style>\"));\n                    $head.append($(\"<style type='text/css'> .columnWidth155 {width: 155px!important;vertical-align: inherit;}</style>\"));\n                    $head.append($(\"<style type='text/css'> .columnSwitch {width: 80px!important;vertical-align: inherit;}</style>\"));\n");
      out.write("                    $head.append($(\"<style type='text/css'> .columnWidth80 {width: 80px!important; vertical-align: inherit;}</style>\"));\n                    $head.append($(\"<style type='text/css'> .columnOptions {text-align: center;width: 70px!important;vertical-align: inherit;}</style>\"));\n                });\n            }\n        </script>\n    </head>\n    <body>\n        <input type=\"hidden\" id=\"lang\" value=\"");
      // The hidden inputs give the browser scripts the language, the rights value and the frame
      // URL, each escaped for the attribute.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, pageContext, null)));
      out.write("\"/>\n        <input type=\"hidden\" id=\"rights\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${rightsWeb}", java.lang.String.class, pageContext, null)));
      out.write("\"/>\n        <input type=\"hidden\" id=\"page_url\" value=\"");
      // Whatever pageURL holds in scope becomes the iframe source through the script above; if it
      // is absent the value is empty.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${pageURL}", java.lang.String.class, pageContext, null)));
      out.write("\"/>\n        ");
      // The header is included at request time into the same writer. The false flag means the
      // buffer is not flushed first, so the response stays uncommitted and can still be cleared on
      // error.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
      // The message helpers write the text for their key from the bundle set earlier; a key
      // missing from the bundle is shown as the key wrapped in question marks.
      if (_jspx_meth_fmt_message_2(pageContext))
        return;
      out.write("</h2>\n                <nav class=\"tabs\">\n                    <ul>\n                        <li><a id=\"push_reports\" href=\"/secured/admin/pushreport.jsp\">");
      if (_jspx_meth_fmt_message_3(pageContext))
        return;
      out.write("</a></li>\n                        <li><a id=\"email_settings\" href=\"/secured/admin/emailsettings.jsp\">");
      if (_jspx_meth_fmt_message_4(pageContext))
        return;
      out.write("</a></li>\n                        <li><a id=\"ftp_settings\" href=\"/secured/admin/ftpsettings.jsp\">");
      if (_jspx_meth_fmt_message_5(pageContext))
        return;
      out.write("</a></li>\n                        <li><a id=\"http_settings\" href=\"/secured/admin/httpsettings.jsp\">");
      if (_jspx_meth_fmt_message_6(pageContext))
        return;
      out.write("</a></li>\n                        <li><a id=\"mqtt_settings\" href=\"/secured/admin/mqtt-settings.jsp\">");
      if (_jspx_meth_fmt_message_7(pageContext))
        return;
      out.write("</a></li>\n                        ");
      // Dynamic tabs, one per element of tabItems, appear between the MQTT tab and the download
      // reports tab.
      if (_jspx_meth_c_forEach_0(pageContext))
        return;
      out.write("\n                        <li><a id=\"download_reports\" href=\"/secured/admin/downloadreports.jsp\">");
      if (_jspx_meth_fmt_message_9(pageContext))
        return;
      // The iframe is created in the browser and appended to the page_content div written here,
      // not rendered on the server.
      out.write("</a></li>\n                    </ul>\n                </nav>\n                <div id=\"page_content\">\n                    <!-- iframe holder div / iframe is created from jquery and append to this div -->\n                </div>\n            </div>\n        </section>\n        ");
      // Same request-time include into the shared writer, without flushing.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag asked to stop the page normally, so it ends the request
      // without error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With no buffer there is nothing to clear or flush. If the response is already committed,
        // the buffered rest is flushed so that the client gets what was started; otherwise the
        // partial page is discarded so that an error page can start clean. IO errors here are
        // ignored so that the original throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Once a page context exists, it forwards to the error page or rethrows. If getPageContext
        // itself failed, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from skipped tags, so the page context is
      // always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the resolved language under the name language in session scope. Like every helper, it
   * returns true only when the tag's end reports SKIP_PAGE.
   */
  private boolean _jspx_meth_c_set_for_language_var(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_for_language_var_value_scope_nobody = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_for_language_var_value_scope_nobody_reused = false;
    try {
      _jspx_th_c_set_for_language_var_value_scope_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_set_for_language_var_value_scope_nobody.setParent(null);
      _jspx_th_c_set_for_language_var_value_scope_nobody.setVar("language");
      // request parameter first, then the session value, then the request locale
      _jspx_th_c_set_for_language_var_value_scope_nobody.setValue(new org.apache.jasper.el.JspValueExpression("/secured/admin/pushpluginsettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'", _jsp_getExpressionFactory().createValueExpression(pageContext.getELContext(), "${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(pageContext.getELContext()));
      // Session scope keeps the choice for later requests that carry no language parameter, which
      // is what makes the session fallback in the expression work.
      _jspx_th_c_set_for_language_var_value_scope_nobody.setScope("session");
      _jspx_th_c_set_for_language_var_value_scope_nobody.doStartTag();
      // An early return leaves the reused flag false, so releaseTag in the finally block disposes
      // of the handler instead of returning it to the pool.
      if (_jspx_th_c_set_for_language_var_value_scope_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal finish; the flag then tells
      // releaseTag not to dispose of it.
      _jspx_tagPool_c_set_var_value_scope_nobody.reuse(_jspx_th_c_set_for_language_var_value_scope_nobody);
      _jspx_th_c_set_for_language_var_value_scope_nobody_reused = true;
    } finally {
      // Runs on every path. A handler not returned to the pool is released and destroyed through
      // the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_for_language_var_value_scope_nobody, _jsp_getInstanceManager(), _jspx_th_c_set_for_language_var_value_scope_nobody_reused);
    }
    return false;
  }

  /**
   * Sets the formatting locale for the rest of the page from the language value stored by the
   * previous helper.
   */
  private boolean _jspx_meth_fmt_setLocale_for_language_value(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_for_language_value_nobody = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_for_language_value_nobody_reused = false;
    try {
      _jspx_th_fmt_setLocale_for_language_value_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_for_language_value_nobody.setParent(null);
      // The evaluated language may be a String such as "de" or a Locale object; the setLocale tag
      // accepts either form.
      _jspx_th_fmt_setLocale_for_language_value_nobody.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, pageContext, null));
      _jspx_th_fmt_setLocale_for_language_value_nobody.doStartTag();
      if (_jspx_th_fmt_setLocale_for_language_value_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_for_language_value_nobody);
      _jspx_th_fmt_setLocale_for_language_value_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_for_language_value_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_for_language_value_nobody_reused);
    }
    return false;
  }

  /**
   * Makes the i18n.text bundle the default for the message tags below, looked up under the locale
   * set just before.
   */
  private boolean _jspx_meth_fmt_setBundle_for_default_basename(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_for_default_basename_nobody = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_for_default_basename_nobody_reused = false;
    try {
      _jspx_th_fmt_setBundle_for_default_basename_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_for_default_basename_nobody.setParent(null);
      // Resolved as a class path resource bundle, so for a German locale the lookup tries
      // i18n/text_de.properties before the base file.
      _jspx_th_fmt_setBundle_for_default_basename_nobody.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_for_default_basename_nobody.doStartTag();
      if (_jspx_th_fmt_setBundle_for_default_basename_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_for_default_basename_nobody);
      _jspx_th_fmt_setBundle_for_default_basename_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_for_default_basename_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_for_default_basename_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the favicon URL; a fixed path, so no expression is evaluated.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_nobody_reused = false;
    try {
      _jspx_th_c_url_0_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0_nobody.setParent(null);
      _jspx_th_c_url_0_nobody.setValue("/images/favicon.ico");
      _jspx_th_c_url_0_nobody.doStartTag();
      if (_jspx_th_c_url_0_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_0_nobody);
      _jspx_th_c_url_0_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_0_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the main stylesheet URL with a salt taken from application scope.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_nobody_reused = false;
    try {
      _jspx_th_c_url_1_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1_nobody.setParent(null);
      // When the buildtime attribute changes, the query string changes and browsers fetch the file
      // again; if the attribute is missing, the expression gives "/css/main.css?salt=".
      _jspx_th_c_url_1_nobody.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
      _jspx_th_c_url_1_nobody.doStartTag();
      if (_jspx_th_c_url_1_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_1_nobody);
      _jspx_th_c_url_1_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_1_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the fonts stylesheet URL from a fixed path.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_nobody_reused = false;
    try {
      _jspx_th_c_url_2_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2_nobody.setParent(null);
      _jspx_th_c_url_2_nobody.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2_nobody.doStartTag();
      if (_jspx_th_c_url_2_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_2_nobody);
      _jspx_th_c_url_2_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_2_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the second fonts stylesheet URL from a fixed path; it shares the c:url pool with all
   * fifteen URL helpers.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_nobody_reused = false;
    try {
      _jspx_th_c_url_3_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3_nobody.setParent(null);
      _jspx_th_c_url_3_nobody.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3_nobody.doStartTag();
      if (_jspx_th_c_url_3_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_3_nobody);
      _jspx_th_c_url_3_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_3_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI stylesheet URL from a fixed path.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_nobody_reused = false;
    try {
      _jspx_th_c_url_4_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4_nobody.setParent(null);
      _jspx_th_c_url_4_nobody.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4_nobody.doStartTag();
      if (_jspx_th_c_url_4_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_4_nobody);
      _jspx_th_c_url_4_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_4_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the core jQuery script URL, which must come before every other script that uses $.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_nobody_reused = false;
    try {
      _jspx_th_c_url_5_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5_nobody.setParent(null);
      _jspx_th_c_url_5_nobody.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5_nobody.doStartTag();
      if (_jspx_th_c_url_5_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_5_nobody);
      _jspx_th_c_url_5_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_5_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery i18n plugin script URL from a fixed path.
   */
  private boolean _jspx_meth_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_nobody_reused = false;
    try {
      _jspx_th_c_url_6_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6_nobody.setParent(null);
      _jspx_th_c_url_6_nobody.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6_nobody.doStartTag();
      if (_jspx_th_c_url_6_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_6_nobody);
      _jspx_th_c_url_6_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_6_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI script URL from a fixed path.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_nobody_reused = false;
    try {
      _jspx_th_c_url_7_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7_nobody.setParent(null);
      _jspx_th_c_url_7_nobody.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7_nobody.doStartTag();
      if (_jspx_th_c_url_7_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_7_nobody);
      _jspx_th_c_url_7_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_7_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery validation plugin script URL.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_nobody_reused = false;
    try {
      _jspx_th_c_url_8_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8_nobody.setParent(null);
      _jspx_th_c_url_8_nobody.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8_nobody.doStartTag();
      if (_jspx_th_c_url_8_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_8_nobody);
      _jspx_th_c_url_8_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_8_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the extra methods for the validation plugin, which must load after the
   * plugin itself.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_nobody_reused = false;
    try {
      _jspx_th_c_url_9_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9_nobody.setParent(null);
      _jspx_th_c_url_9_nobody.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9_nobody.doStartTag();
      if (_jspx_th_c_url_9_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_9_nobody);
      _jspx_th_c_url_9_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_9_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the chosen plugin script URL from a fixed path.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_nobody_reused = false;
    try {
      _jspx_th_c_url_10_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10_nobody.setParent(null);
      _jspx_th_c_url_10_nobody.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10_nobody.doStartTag();
      if (_jspx_th_c_url_10_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_10_nobody);
      _jspx_th_c_url_10_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_10_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the modernizr script URL from a fixed path.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_nobody_reused = false;
    try {
      _jspx_th_c_url_11_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11_nobody.setParent(null);
      _jspx_th_c_url_11_nobody.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11_nobody.doStartTag();
      if (_jspx_th_c_url_11_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_11_nobody);
      _jspx_th_c_url_11_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_11_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the first application script URL; it needs the page context for the salt expression,
   * unlike the fixed-path helpers.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_nobody_reused = false;
    try {
      _jspx_th_c_url_12_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12_nobody.setParent(null);
      // The salt comes from the same buildtime attribute as the main stylesheet, so all salted
      // files change together.
      _jspx_th_c_url_12_nobody.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
      _jspx_th_c_url_12_nobody.doStartTag();
      if (_jspx_th_c_url_12_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_12_nobody);
      _jspx_th_c_url_12_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_12_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the main application script URL with the buildtime salt.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_nobody_reused = false;
    try {
      _jspx_th_c_url_13_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13_nobody.setParent(null);
      _jspx_th_c_url_13_nobody.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
      _jspx_th_c_url_13_nobody.doStartTag();
      if (_jspx_th_c_url_13_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_13_nobody);
      _jspx_th_c_url_13_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_13_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the validation script URL with the buildtime salt; it is the last script in the head.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14_nobody = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_nobody_reused = false;
    try {
      _jspx_th_c_url_14_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14_nobody.setParent(null);
      _jspx_th_c_url_14_nobody.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, pageContext, null));
      _jspx_th_c_url_14_nobody.doStartTag();
      if (_jspx_th_c_url_14_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_14_nobody);
      _jspx_th_c_url_14_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14_nobody, _jsp_getInstanceManager(), _jspx_th_c_url_14_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the page heading text from the bundle key.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_nobody_reused = false;
    try {
      _jspx_th_fmt_message_2_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2_nobody.setParent(null);
      _jspx_th_fmt_message_2_nobody.setKey("label.push.reports");
      _jspx_th_fmt_message_2_nobody.doStartTag();
      if (_jspx_th_fmt_message_2_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2_nobody);
      _jspx_th_fmt_message_2_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the first tab's link text; it uses the same key as the heading.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_nobody_reused = false;
    try {
      _jspx_th_fmt_message_3_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3_nobody.setParent(null);
      _jspx_th_fmt_message_3_nobody.setKey("label.push.reports");
      _jspx_th_fmt_message_3_nobody.doStartTag();
      if (_jspx_th_fmt_message_3_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3_nobody);
      _jspx_th_fmt_message_3_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the email settings tab text.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_nobody_reused = false;
    try {
      _jspx_th_fmt_message_4_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4_nobody.setParent(null);
      _jspx_th_fmt_message_4_nobody.setKey("label.email.settings");
      _jspx_th_fmt_message_4_nobody.doStartTag();
      if (_jspx_th_fmt_message_4_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4_nobody);
      _jspx_th_fmt_message_4_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the FTP settings tab text.
   */
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_nobody_reused = false;
    try {
      _jspx_th_fmt_message_5_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5_nobody.setParent(null);
      _jspx_th_fmt_message_5_nobody.setKey("label.ftp.settings");
      _jspx_th_fmt_message_5_nobody.doStartTag();
      if (_jspx_th_fmt_message_5_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5_nobody);
      _jspx_th_fmt_message_5_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the HTTP settings tab text.
   */
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_nobody_reused = false;
    try {
      _jspx_th_fmt_message_6_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6_nobody.setParent(null);
      _jspx_th_fmt_message_6_nobody.setKey("label.http.settings");
      _jspx_th_fmt_message_6_nobody.doStartTag();
      if (_jspx_th_fmt_message_6_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6_nobody);
      _jspx_th_fmt_message_6_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the MQTT settings tab text.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_7_nobody_reused = false;
    try {
      _jspx_th_fmt_message_7_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7_nobody.setParent(null);
      _jspx_th_fmt_message_7_nobody.setKey("label.mqtt.settings");
      _jspx_th_fmt_message_7_nobody.doStartTag();
      if (_jspx_th_fmt_message_7_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7_nobody);
      _jspx_th_fmt_message_7_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_nobody_reused);
    }
    return false;
  }

  /**
   * Writes one list item per element of tabItems, each bound to tabItem while its body is written.
   * Each item gets the element's page ID as its anchor ID and an onclick that calls
   * redirectWithParams with the page URL, the URL parameters JSON, this page's path and the page
   * name. Every value is XML-escaped before it is written.
   */
  private boolean _jspx_meth_c_forEach_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    org.apache.taglibs.standard.tag.rt.core.ForEachTag _jspx_th_c_forEach_0_nobody = (org.apache.taglibs.standard.tag.rt.core.ForEachTag) _jspx_tagPool_c_forEach_var_items.get(org.apache.taglibs.standard.tag.rt.core.ForEachTag.class);
    boolean _jspx_th_c_forEach_0_nobody_reused = false;
    try {
      _jspx_th_c_forEach_0_nobody.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0_nobody.setParent(null);
      // The items may be a collection, array, map or comma-separated string; if tabItems is null
      // or missing, the loop runs zero times and no extra tabs appear.
      _jspx_th_c_forEach_0_nobody.setItems(new org.apache.jasper.el.JspValueExpression("/secured/admin/pushpluginsettings.jsp(77,24) '${tabItems}'", _jsp_getExpressionFactory().createValueExpression(pageContext.getELContext(), "${tabItems}", java.lang.Object.class)).getValue(pageContext.getELContext()));
      _jspx_th_c_forEach_0_nobody.setVar("tabItem");
      // Counts body contents pushed onto the writer stack; this body is written directly to out,
      // so the count stays zero and the catch loop below pops nothing.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0_nobody.doStartTag();
        // An empty item set makes doStartTag return SKIP_BODY, so no list item is written.
        if (_jspx_eval_c_forEach_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n                            <li><a id=\"");
            // Example: a tabItem with pageName "A&B" is written as "A&amp;B" in both the onclick
            // argument and the link text.
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.pageId}", java.lang.String.class, pageContext, null)));
            out.write("\" onclick='redirectWithParams(\"");
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.pageUrl}", java.lang.String.class, pageContext, null)));
            out.write("\", \"");
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.urlParamsJSON}", java.lang.String.class, pageContext, null)));
            out.write("\", \"/secured/admin/pushpluginsettings.jsp\", \"");
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", java.lang.String.class, pageContext, null)));
            out.write("\");'>");
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", java.lang.String.class, pageContext, null)));
            out.write("</a></li>\n                        ");
            // Returns EVAL_BODY_AGAIN while items remain, so three items write three list items.
            int evalDoAfterBody = _jspx_th_c_forEach_0_nobody.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_0_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
      } catch (java.lang.Throwable _jspx_exception) {
        // Any body contents pushed during a failed iteration are popped first, so that the page
        // writer is restored before the tag sees the exception.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          _jspx_page_context.popBody();
        // The tag decides what to do with the exception; if it throws, the reuse step below is
        // skipped and the outer finally disposes of the handler.
        _jspx_th_c_forEach_0_nobody.doCatch(_jspx_exception);
      } finally {
        // Lets the loop tag clear its loop state, such as the tabItem variable, whether or not the
        // body failed.
        _jspx_th_c_forEach_0_nobody.doFinally();
      }
      _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_0_nobody);
      _jspx_th_c_forEach_0_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0_nobody, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_nobody_reused);
    }
    return false;
  }

  /**
   * Writes the download reports tab text, the last fixed tab after the dynamic ones.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9_nobody = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_9_nobody_reused = false;
    try {
      _jspx_th_fmt_message_9_nobody.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9_nobody.setParent(null);
      _jspx_th_fmt_message_9_nobody.setKey("label.download.reports");
      _jspx_th_fmt_message_9_nobody.doStartTag();
      if (_jspx_th_fmt_message_9_nobody.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9_nobody);
      _jspx_th_fmt_message_9_nobody_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9_nobody, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_nobody_reused);
    }
    return false;
  }
}

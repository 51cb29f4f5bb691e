/*
 * Renders the admin page for the site's branding settings as HTML, with a form that posts company,
 * address, contact, logo and web values to /common. Each request runs through _jspService, which
 * first filters the HTTP method. It then stores the chosen language in the session, sets the
 * formatting locale and message bundle from it, and writes the head with its stylesheet and script
 * links. Next it creates a page-scoped CommonSettingsBean and writes the body, filling every input
 * from that bean between the shared header and footer includes. Each tag is handled by a private
 * helper that borrows a handler from one of five pools built in _jspInit and released in
 * _jspDestroy. A true result from any helper makes _jspService return at once, so nothing after
 * that point is written.
 */
package org.apache.jsp.secured.admin;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet container calls _jspInit once before any request, then _jspService for each request,
 * possibly on many threads at once, and _jspDestroy when the page is unloaded. The pools and the
 * two lazily built helpers are shared by every request thread, while all per-request state lives
 * in local variables and the PageContext.
 */
public final class branding_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared by all requests and all instances, this factory hands out and takes back the
   * PageContext used by _jspService and gives access to the application context that
   * _jsp_getExpressionFactory reads.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included file path to a Long value. The container reads the map through
   * getDependants. This class never reads the map back and never changes it after the static block
   * fills it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for the single entry added on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // This is the only dependency recorded. The Long paired with it is opaque here and is passed
    // to the container unchanged.
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  /**
   * Package names reported through getPackageImports, which the container can use when an
   * expression names a class without its package.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  static {
    // A plain HashSet, filled once in this static block and never changed afterwards, so
    // concurrent readers only ever see the finished set.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
  }

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Left null rather than empty, so getClassImports returns null and any caller must treat null
    // as having no single-class imports.
    _jspx_imports_classes = null;
  }

  /**
   * Returns the shared static map itself, so a caller that changed it would change it for every
   * instance.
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
   * Built on first use and then kept for the life of the servlet; volatile makes a reference
   * assigned by one thread visible to the others.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The check outside the lock skips synchronization once the factory exists. The second check
    // inside the lock stops two threads that both saw null from each building one; the later would
    // overwrite the earlier.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so it needs getServletConfig to be set, which holds once the container has initialized
          // the servlet.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Built lazily the same way as the expression factory. Every tag helper passes this instance
   * manager to releaseTag when it disposes of a handler instead of pooling it.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;
  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern: an unlocked read for the common case, then a locked re-check so
    // only one instance manager is ever stored.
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
   * Each pool holds reusable handlers for one tag with one set of attributes. The c:url pool
   * serves fifteen helper methods, the fmt:message pool twenty-three, and the remaining three
   * pools one helper each.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  /**
   * Must run before _jspService, because every helper calls get on one of these fields. A helper
   * running while its field is still null would throw a NullPointerException from inside
   * _jspService.
   */
  public final void _jspInit() {
    // Each pool is built from the servlet config, so pool settings come from the servlet's
    // configuration, not from this class.
    _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Mirrors _jspInit one for one, releasing the handlers each pool still holds when the page is
   * taken out of service.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Writes one full response. Output goes through a buffered JspWriter, each tag is delegated to a
   * helper, and any Throwable is handed to the page's error handling before the PageContext is
   * released.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Read once and reused by both method checks below.
    final java.lang.String _jspx_method = request.getMethod();
    // OPTIONS gets only an Allow header and an empty body. An ERROR dispatch is exempt, so when
    // this page is the target of error handling it renders normally whatever the original method
    // was.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any other method is refused unless it is an ERROR dispatch. For example, a PUT gets the
    // Allow header and a 405 with the message below, and no page body is written.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    // Declared final but assigned inside the try. The other three start as null so the catch block
    // can tell how far setup got before a failure.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the PageContext and writer are obtained, so the writer encodes the page as
      // UTF-8, matching the meta charset written later.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is required, an 8192-character buffer,
      // and auto-flush on. Because of the buffer, nothing reaches the client until 8192 characters
      // pile up or the page ends, which is what lets the catch block still clear the output.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // Kept in a second variable that is not final and is visible to the catch and finally
      // blocks, which cannot rely on the final pageContext being assigned.
      _jspx_page_context = pageContext;
      // The results of these three calls are discarded and nothing below uses them.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Kept apart from out so the catch block can restore the writer that the page context first
      // returned.
      _jspx_out = out;

      out.write("\n\n\n\n");
 // These three helpers must run in this order. The language is placed in session scope first, the
 // locale is then set from it, and the bundle is loaded last under that locale. Every fmt:message
 // below depends on all three.
 if (_jspx_meth_c_set_var_value_scope_0(_jspx_page_context)) return; 
      out.write('\n');
 if (_jspx_meth_fmt_setLocale_value_0(_jspx_page_context)) return; 
      out.write('\n');
 if (_jspx_meth_fmt_setBundle_basename_0(_jspx_page_context)) return; 
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // ${language} finds the session attribute set just above unless page or request scope holds
      // one with the same name. It is coerced to a String, so a Locale value of en_US becomes the
      // text en_US, then escaped for the attribute.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Northwind</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Northwind\">\n");
      out.write("<meta\n        name=\"description\"\n        content=\"Northwind is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write('\n');
      out.write("<link rel=\"icon\" href=\"");
 // Each c:url helper writes its URL straight into the attribute being built. The quote before and
 // after it is written by the surrounding out.write calls.
 if (_jspx_meth_c_url_value_0(_jspx_page_context)) return; 
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
 if (_jspx_meth_c_url_value_1(_jspx_page_context)) return; 
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
 if (_jspx_meth_c_url_value_2(_jspx_page_context)) return; 
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
 if (_jspx_meth_c_url_value_3(_jspx_page_context)) return; 
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
 if (_jspx_meth_c_url_value_4(_jspx_page_context)) return; 
      out.write("\">\n");
      out.write('\n');
      // The script tags come out in this order and run in document order, so the jQuery script
      // from helper 5 is defined before the plugin scripts after it.
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_5(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_6(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_7(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_8(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_9(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_10(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_11(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write('\n');
      // These three script URLs carry a salt query parameter taken from the buildtime application
      // attribute.
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_12(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_13(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      out.write("<script src=\"");
 if (_jspx_meth_c_url_value_14(_jspx_page_context)) return; 
      out.write("\"></script>\n");
      // This script path is written directly instead of through c:url, so no context path is
      // added. Its ${buildtime} is looked up across all scopes, not just application scope as in
      // the c:url helpers.
      out.write("\n\n        <script src=\"/js/branding.js?salt=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"></script>\n\n        ");
 // Looks for a bean already stored in page scope under commonSettingsBean. If none is there, it
 // creates one with the no-argument constructor and stores it, so the expressions below that name
 // commonSettingsBean resolve to this object.
 com.lanletor.web.bean.CommonSettingsBean commonSettingsBean = null;
          commonSettingsBean = (com.lanletor.web.bean.CommonSettingsBean) _jspx_page_context.getAttribute("commonSettingsBean", javax.servlet.jsp.PageContext.PAGE_SCOPE);
          // A page-scope attribute lives only for this PageContext. The bean is therefore created
          // anew on each request unless something earlier in this same page stored one.
          if (commonSettingsBean == null){
            commonSettingsBean = new com.lanletor.web.bean.CommonSettingsBean();
            _jspx_page_context.setAttribute("commonSettingsBean", commonSettingsBean, javax.servlet.jsp.PageContext.PAGE_SCOPE);
          }
        
      // The hidden lang input repeats the escaped language value inside the body, where page
      // scripts can read it by id.
      out.write("\n    </head>\n    <body>\n        <input type=\"hidden\" id=\"lang\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n        ");
      // Writes the header page's output inline at this point. The false argument means the
      // buffered output is not flushed first, so the response can stay uncommitted through the
      // include.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
 // The heading text comes from the bundle under the locale set at the top. A key missing from the
 // bundle is written as ???key??? rather than failing.
 if (_jspx_meth_fmt_message_key_0(_jspx_page_context)) return; 
      // The three tabs for the other admin pages link to their own pages. The branding tab is
      // marked active and points to # because it is this page.
      out.write("</h2>\n\n                <section id=\"navigation\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li>\n                                <a id=\"conventions\" href=\"/secured/admin/conventions.jsp\">\n                                    ");
 if (_jspx_meth_fmt_message_key_1(_jspx_page_context)) return; 
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"formats\" href=\"/secured/admin/formats.jsp\">\n                                    ");
 if (_jspx_meth_fmt_message_key_2(_jspx_page_context)) return; 
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"identity\" href=\"/secured/admin/identity.jsp\">\n                                    ");
 if (_jspx_meth_fmt_message_key_3(_jspx_page_context)) return; 
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"branding\" class=\"active\" href=\"#\">\n                                    ");
 if (_jspx_meth_fmt_message_key_4(_jspx_page_context)) return; 
      // The form posts to /common. The hidden localization=true and jsp_page_name=branding_tab
      // fields go with every submit together with the inputs below.
      out.write("\n                                </a>\n                            </li>\n                        </ul>\n                    </nav>\n                </section>\n\n                <form action=\"/common\" method=\"post\" id=\"brandingform\">\n                    <article class=\"post\">\n                        <input type=\"hidden\" value=\"true\" name=\"localization\"/>\n                        <input type=\"hidden\" value=\"branding_tab\" name=\"jsp_page_name\"/>\n                        <legend>");
 if (_jspx_meth_fmt_message_key_5(_jspx_page_context)) return; 
      // A browser sends this checkbox only when it is ticked, and then with the value true. An
      // unticked box adds nothing to the POST.
      out.write("</legend>\n\n                        <label class=\"checkbox\" for=\"common_common_branding_enabled\">\n                            <input name=\"common_common_branding_enabled\" value=\"true\" ");
      // The ternary can only yield checked or an empty string, so the box is pre-ticked exactly
      // when brandingEnabled evaluates to true.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.brandingEnabled ? 'checked' : ''}", java.lang.String.class, _jspx_page_context, null));
      out.write(" \n                                   type=\"checkbox\"  id=\"common_common_branding_enabled\">\n                            ");
 if (_jspx_meth_fmt_message_key_6(_jspx_page_context)) return; 
      // All branding inputs below sit in div_common_branding_enable, and every input name repeats
      // its id, so the posted parameter names match the ids.
      out.write("\n                        </label>\n                        \n                        <div id=\"div_common_branding_enable\">\n                            <label for=\"common_common_branding_company\">");
 if (_jspx_meth_fmt_message_key_7(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_company\" id=\"common_common_branding_company\" \n                                   type=\"text\" value=\"");
      // Every stored value goes through escapeXml, so a quote, < or & in it cannot close the value
      // attribute. For example, a company stored as A"B is written as A&#034;B.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.company}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            \n                            <label for=\"common_common_branding_address1\">");
 if (_jspx_meth_fmt_message_key_8(_jspx_page_context)) return; 
      // The same label.address.line text serves all four address rows, with the row number 1 to 4
      // added in the markup after the message.
      out.write(" 1</label>\n                            <input name=\"common_common_branding_address1\" id=\"common_common_branding_address1\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.address1}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_address2\">");
 if (_jspx_meth_fmt_message_key_9(_jspx_page_context)) return; 
      out.write(" 2</label>\n                            <input name=\"common_common_branding_address2\" id=\"common_common_branding_address2\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.address2}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_address3\">");
 if (_jspx_meth_fmt_message_key_10(_jspx_page_context)) return; 
      out.write(" 3</label>\n                            <input name=\"common_common_branding_address3\" id=\"common_common_branding_address3\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.address3}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_address4\">");
 if (_jspx_meth_fmt_message_key_11(_jspx_page_context)) return; 
      out.write(" 4</label>\n                            <input name=\"common_common_branding_address4\" id=\"common_common_branding_address4\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.address4}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label>");
 if (_jspx_meth_fmt_message_key_12(_jspx_page_context)) return; 
      out.write("</label><label for=\"common_common_branding_email\"></label>\n                            <input name=\"common_common_branding_email\" id=\"common_common_branding_email\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.email}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            \n                            <label for=\"common_common_branding_supportemail\">");
 if (_jspx_meth_fmt_message_key_13(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_supportemail\" id=\"common_common_branding_supportemail\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.supportEmail}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            \n                            <label for=\"common_common_branding_supportinfo\">");
 if (_jspx_meth_fmt_message_key_14(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_supportinfo\" id=\"common_common_branding_supportinfo\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.supportInfo}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_supporttel\">");
 if (_jspx_meth_fmt_message_key_15(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_supporttel\" id=\"common_common_branding_supporttel\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.supportTel}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            \n                            <label for=\"common_common_branding_tel1\">");
 if (_jspx_meth_fmt_message_key_16(_jspx_page_context)) return; 
      // The two telephone rows share one message key in the same way, told apart by the appended 1
      // and 2.
      out.write(" 1</label>\n                            <input name=\"common_common_branding_tel1\" id=\"common_common_branding_tel1\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.tel1}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_tel2\">");
 if (_jspx_meth_fmt_message_key_17(_jspx_page_context)) return; 
      out.write(" 2</label>\n                            <input name=\"common_common_branding_tel2\" id=\"common_common_branding_tel2\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.tel2}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            \n                            <label for=\"common_common_branding_fax1\">");
 if (_jspx_meth_fmt_message_key_18(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_fax1\" id=\"common_common_branding_fax1\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.fax1}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_logourl\">");
 if (_jspx_meth_fmt_message_key_19(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_logourl\" id=\"common_common_branding_logourl\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.logoUrl}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            \n                            <label for=\"common_common_branding_logoalt\">");
 if (_jspx_meth_fmt_message_key_20(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_logoalt\" id=\"common_common_branding_logoalt\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.logoAlternative}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n                            <label for=\"common_common_branding_web\">");
 if (_jspx_meth_fmt_message_key_21(_jspx_page_context)) return; 
      out.write("</label>\n                            <input name=\"common_common_branding_web\" id=\"common_common_branding_web\" \n                                   type=\"text\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.web}", java.lang.String.class, _jspx_page_context, null)));
      // The submit button's value attribute is filled from the action.save message.
      out.write("\"/>\n                        </div>\n                    </article>\n                    <input type=\"submit\" value=\"");
 if (_jspx_meth_fmt_message_key_22(_jspx_page_context)) return; 
      out.write("\"/>\n                </form>\n            </div>\n        </section>\n        ");
      // The footer is included with the same no-flush rule as the header, just before the closing
      // tags.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body> \n</html>\n");
    } catch (final java.lang.Throwable t) {
      // A SkipPageException means the page chose to stop, so it is swallowed and only the finally
      // block runs.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means an unbuffered writer, where there is nothing held back to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If part of the response has already gone to the client it cannot be taken back, so
            // the rest of the buffer is flushed. Otherwise the buffer is cleared so error output
            // does not follow a half-written page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // With a page context, error handling goes through it. If getPageContext itself failed,
        // the Throwable is wrapped in a ServletException and thrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a helper reports SKIP_PAGE, and also
      // when _jspx_page_context is still null because setup failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the page language in session scope under language and returns true only if the handler
   * asks to skip the rest of the page. Each helper below follows the same steps: borrow,
   * configure, run, then return the handler to its pool or dispose of it.
   */
  private boolean _jspx_meth_c_set_var_value_scope_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // The writer returned here is discarded, because c:set writes no output.
    _jspx_page_context.getOut();
    // c:set
    final org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_var_value_scope_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_var_value_scope_0_reused = false;
    try {
      _jspx_th_c_set_var_value_scope_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested in another tag.
      _jspx_th_c_set_var_value_scope_0.setParent(null);
      _jspx_th_c_set_var_value_scope_0.setVar("language");
      // The value is chosen in order: the language request parameter if not empty, else an
      // existing language attribute if not empty, else the request's locale. For example,
      // ?language=de stores de. With no parameter and fr already in the session, fr is kept. With
      // neither, a Locale object such as en_US is stored.
      _jspx_th_c_set_var_value_scope_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/admin/branding.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope keeps the choice for later requests from the same session that carry no
      // language parameter.
      _jspx_th_c_set_var_value_scope_0.setScope("session");
      _jspx_th_c_set_var_value_scope_0.doStartTag();
      // The SKIP_PAGE check returns before reuse, leaving the reused flag false, so the finally
      // block disposes of this handler instead of pooling it.
      if (_jspx_th_c_set_var_value_scope_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. The flag then tells releaseTag
      // in the finally block that the pool owns it again.
      _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_var_value_scope_0);
      _jspx_th_c_set_var_value_scope_0_reused = true;
    } finally {
      // Also runs when an exception escapes doStartTag or doEndTag. The flag is still false in
      // that case, so a handler in an unknown state is never put back in the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_var_value_scope_0, _jsp_getInstanceManager(), _jspx_th_c_set_var_value_scope_0_reused);
    }
    return false;
  }

  /**
   * Sets the formatting locale for this page from the language value that the previous helper put
   * in the session. It must run before the bundle is set.
   */
  private boolean _jspx_meth_fmt_setLocale_value_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:setLocale
    final org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_value_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_value_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_value_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_value_0.setParent(null);
      // Evaluated as Object, not String, because the stored language may be a plain string such as
      // de or a Locale taken from the request.
      _jspx_th_fmt_setLocale_value_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_value_0.doStartTag();
      if (_jspx_th_fmt_setLocale_value_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_value_0);
      _jspx_th_fmt_setLocale_value_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_value_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_value_0_reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text resource bundle as the page's default for message lookups, under the
   * locale just set. All twenty-three fmt:message helpers read from it.
   */
  private boolean _jspx_meth_fmt_setBundle_basename_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:setBundle
    final org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_basename_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_basename_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_basename_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_basename_0.setParent(null);
      // The base name is fixed, so every locale resolves to a variant of the same i18n.text bundle
      // family.
      _jspx_th_fmt_setBundle_basename_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_basename_0.doStartTag();
      if (_jspx_th_fmt_setBundle_basename_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_basename_0);
      _jspx_th_fmt_setBundle_basename_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_basename_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_basename_0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon URL. c:url prefixes a path starting with / with the context path, so with a
   * context path of /app the output is /app/images/favicon.ico, and it passes the URL through the
   * response's URL encoding.
   */
  private boolean _jspx_meth_c_url_value_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_0_reused = false;
    try {
      _jspx_th_c_url_value_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_0.setParent(null);
      // A literal path needs no expression evaluation, unlike the salted URLs in helpers 1 and 12
      // to 14.
      _jspx_th_c_url_value_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_value_0.doStartTag();
      if (_jspx_th_c_url_value_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_0);
      _jspx_th_c_url_value_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_0, _jsp_getInstanceManager(), _jspx_th_c_url_value_0_reused);
    }
    return false;
  }

  /**
   * Writes the main stylesheet URL with a salt parameter. With a buildtime application attribute
   * of 42 and context path /app the output is /app/css/main.css?salt=42. If the attribute is
   * absent the expression yields an empty string, giving ?salt= with nothing after it.
   */
  private boolean _jspx_meth_c_url_value_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_1_reused = false;
    try {
      _jspx_th_c_url_value_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_1.setParent(null);
      // applicationScope limits the buildtime lookup to the application, so a page, request or
      // session attribute with the same name cannot change the salt.
      _jspx_th_c_url_value_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_value_1.doStartTag();
      if (_jspx_th_c_url_value_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_1);
      _jspx_th_c_url_value_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_1, _jsp_getInstanceManager(), _jspx_th_c_url_value_1_reused);
    }
    return false;
  }

  /**
   * Writes the context-relative URL of the fonts stylesheet. It has no salt, so the URL stays the
   * same across builds.
   */
  private boolean _jspx_meth_c_url_value_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_2_reused = false;
    try {
      _jspx_th_c_url_value_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_2.setParent(null);
      _jspx_th_c_url_value_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_value_2.doStartTag();
      if (_jspx_th_c_url_value_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_2);
      _jspx_th_c_url_value_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_2, _jsp_getInstanceManager(), _jspx_th_c_url_value_2_reused);
    }
    return false;
  }

  /**
   * Writes the context-relative URL of the ss-standard stylesheet, a fixed path with no salt.
   */
  private boolean _jspx_meth_c_url_value_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_3_reused = false;
    try {
      _jspx_th_c_url_value_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_3.setParent(null);
      _jspx_th_c_url_value_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_value_3.doStartTag();
      if (_jspx_th_c_url_value_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_3);
      _jspx_th_c_url_value_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_3, _jsp_getInstanceManager(), _jspx_th_c_url_value_3_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the jQuery UI stylesheet. The library version is part of the fixed path, so
   * a version change means editing this literal and its script counterpart in helper 7.
   */
  private boolean _jspx_meth_c_url_value_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_4_reused = false;
    try {
      _jspx_th_c_url_value_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_4.setParent(null);
      _jspx_th_c_url_value_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_value_4.doStartTag();
      if (_jspx_th_c_url_value_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_4);
      _jspx_th_c_url_value_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_4, _jsp_getInstanceManager(), _jspx_th_c_url_value_4_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery script URL. This is the first script tag in the head, so jQuery is defined
   * before the plugin scripts written after it run.
   */
  private boolean _jspx_meth_c_url_value_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_5_reused = false;
    try {
      _jspx_th_c_url_value_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_5.setParent(null);
      _jspx_th_c_url_value_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_value_5.doStartTag();
      if (_jspx_th_c_url_value_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_5);
      _jspx_th_c_url_value_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_5, _jsp_getInstanceManager(), _jspx_th_c_url_value_5_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the jQuery i18n properties plugin. Its tag comes after the jQuery tag, which
   * this plugin needs when it runs.
   */
  private boolean _jspx_meth_c_url_value_6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_6_reused = false;
    try {
      _jspx_th_c_url_value_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_6.setParent(null);
      _jspx_th_c_url_value_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_value_6.doStartTag();
      if (_jspx_th_c_url_value_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_6);
      _jspx_th_c_url_value_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_6, _jsp_getInstanceManager(), _jspx_th_c_url_value_6_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI script URL, whose path must stay in step with the stylesheet path in
   * helper 4.
   */
  private boolean _jspx_meth_c_url_value_7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_7_reused = false;
    try {
      _jspx_th_c_url_value_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_7.setParent(null);
      _jspx_th_c_url_value_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_value_7.doStartTag();
      if (_jspx_th_c_url_value_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_7);
      _jspx_th_c_url_value_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_7, _jsp_getInstanceManager(), _jspx_th_c_url_value_7_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the jQuery validation plugin. The additional-methods script in the next
   * helper extends this plugin, so this tag must come first.
   */
  private boolean _jspx_meth_c_url_value_8(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_8_reused = false;
    try {
      _jspx_th_c_url_value_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_8.setParent(null);
      _jspx_th_c_url_value_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_value_8.doStartTag();
      if (_jspx_th_c_url_value_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_8);
      _jspx_th_c_url_value_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_8, _jsp_getInstanceManager(), _jspx_th_c_url_value_8_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the additional validation methods, placed right after the validation plugin
   * they add to.
   */
  private boolean _jspx_meth_c_url_value_9(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_9_reused = false;
    try {
      _jspx_th_c_url_value_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_9.setParent(null);
      _jspx_th_c_url_value_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_value_9.doStartTag();
      if (_jspx_th_c_url_value_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_9);
      _jspx_th_c_url_value_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_9, _jsp_getInstanceManager(), _jspx_th_c_url_value_9_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the Chosen select plugin, which also comes after the jQuery script in the
   * head.
   */
  private boolean _jspx_meth_c_url_value_10(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_10_reused = false;
    try {
      _jspx_th_c_url_value_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_10.setParent(null);
      _jspx_th_c_url_value_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_value_10.doStartTag();
      if (_jspx_th_c_url_value_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_10);
      _jspx_th_c_url_value_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_10, _jsp_getInstanceManager(), _jspx_th_c_url_value_10_reused);
    }
    return false;
  }

  /**
   * Writes the Modernizr script URL, a fixed path with no salt.
   */
  private boolean _jspx_meth_c_url_value_11(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_11_reused = false;
    try {
      _jspx_th_c_url_value_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_11.setParent(null);
      _jspx_th_c_url_value_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_value_11.doStartTag();
      if (_jspx_th_c_url_value_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_11);
      _jspx_th_c_url_value_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_11, _jsp_getInstanceManager(), _jspx_th_c_url_value_11_reused);
    }
    return false;
  }

  /**
   * Writes the elvValidate script URL with the same applicationScope buildtime salt as main.css,
   * so a new buildtime value gives a new URL.
   */
  private boolean _jspx_meth_c_url_value_12(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_12_reused = false;
    try {
      _jspx_th_c_url_value_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_12.setParent(null);
      _jspx_th_c_url_value_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_value_12.doStartTag();
      if (_jspx_th_c_url_value_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_12);
      _jspx_th_c_url_value_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_12, _jsp_getInstanceManager(), _jspx_th_c_url_value_12_reused);
    }
    return false;
  }

  /**
   * Writes the main.js URL with the buildtime salt, placed after all the library scripts above it.
   */
  private boolean _jspx_meth_c_url_value_13(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_13_reused = false;
    try {
      _jspx_th_c_url_value_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_13.setParent(null);
      _jspx_th_c_url_value_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_value_13.doStartTag();
      if (_jspx_th_c_url_value_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_13);
      _jspx_th_c_url_value_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_13, _jsp_getInstanceManager(), _jspx_th_c_url_value_13_reused);
    }
    return false;
  }

  /**
   * Writes the validation.js URL with the buildtime salt. It is the last c:url in the head,
   * followed by the branding.js tag written directly in _jspService.
   */
  private boolean _jspx_meth_c_url_value_14(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // c:url
    final org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_value_14_reused = false;
    try {
      _jspx_th_c_url_value_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_value_14.setParent(null);
      _jspx_th_c_url_value_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_value_14.doStartTag();
      if (_jspx_th_c_url_value_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_value_14);
      _jspx_th_c_url_value_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value_14, _jsp_getInstanceManager(), _jspx_th_c_url_value_14_reused);
    }
    return false;
  }

  /**
   * Writes the label.localization message as the page heading. The text comes from the i18n.text
   * bundle under the page locale.
   */
  private boolean _jspx_meth_fmt_message_key_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_0_reused = false;
    try {
      _jspx_th_fmt_message_key_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_0.setParent(null);
      // A fixed key string, so the shown text can change only through the bundle or the locale.
      _jspx_th_fmt_message_key_0.setKey("label.localization");
      _jspx_th_fmt_message_key_0.doStartTag();
      if (_jspx_th_fmt_message_key_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_0);
      _jspx_th_fmt_message_key_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_0_reused);
    }
    return false;
  }

  /**
   * Writes the label.conventions message as the text of the conventions tab link.
   */
  private boolean _jspx_meth_fmt_message_key_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_1_reused = false;
    try {
      _jspx_th_fmt_message_key_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_1.setParent(null);
      _jspx_th_fmt_message_key_1.setKey("label.conventions");
      _jspx_th_fmt_message_key_1.doStartTag();
      if (_jspx_th_fmt_message_key_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_1);
      _jspx_th_fmt_message_key_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_1_reused);
    }
    return false;
  }

  /**
   * Writes the label.conventions.format.strings message as the text of the formats tab link.
   */
  private boolean _jspx_meth_fmt_message_key_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_2_reused = false;
    try {
      _jspx_th_fmt_message_key_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_2.setParent(null);
      _jspx_th_fmt_message_key_2.setKey("label.conventions.format.strings");
      _jspx_th_fmt_message_key_2.doStartTag();
      if (_jspx_th_fmt_message_key_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_2);
      _jspx_th_fmt_message_key_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_2_reused);
    }
    return false;
  }

  /**
   * Writes the label.identity message as the text of the identity tab link.
   */
  private boolean _jspx_meth_fmt_message_key_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_3_reused = false;
    try {
      _jspx_th_fmt_message_key_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_3.setParent(null);
      _jspx_th_fmt_message_key_3.setKey("label.identity");
      _jspx_th_fmt_message_key_3.doStartTag();
      if (_jspx_th_fmt_message_key_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_3);
      _jspx_th_fmt_message_key_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_3_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding message as the text of the active branding tab.
   */
  private boolean _jspx_meth_fmt_message_key_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_4_reused = false;
    try {
      _jspx_th_fmt_message_key_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_4.setParent(null);
      _jspx_th_fmt_message_key_4.setKey("label.branding");
      _jspx_th_fmt_message_key_4.doStartTag();
      if (_jspx_th_fmt_message_key_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_4);
      _jspx_th_fmt_message_key_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_4_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.legend message inside the legend element of the form.
   */
  private boolean _jspx_meth_fmt_message_key_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_5_reused = false;
    try {
      _jspx_th_fmt_message_key_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_5.setParent(null);
      _jspx_th_fmt_message_key_5.setKey("label.branding.legend");
      _jspx_th_fmt_message_key_5.doStartTag();
      if (_jspx_th_fmt_message_key_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_5);
      _jspx_th_fmt_message_key_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_5_reused);
    }
    return false;
  }

  /**
   * Writes the label.apply.branding message next to the brandingEnabled checkbox.
   */
  private boolean _jspx_meth_fmt_message_key_6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_6_reused = false;
    try {
      _jspx_th_fmt_message_key_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_6.setParent(null);
      _jspx_th_fmt_message_key_6.setKey("label.apply.branding");
      _jspx_th_fmt_message_key_6.doStartTag();
      if (_jspx_th_fmt_message_key_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_6);
      _jspx_th_fmt_message_key_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_6_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.company.name message as the label of the company input.
   */
  private boolean _jspx_meth_fmt_message_key_7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_7_reused = false;
    try {
      _jspx_th_fmt_message_key_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_7.setParent(null);
      _jspx_th_fmt_message_key_7.setKey("label.branding.company.name");
      _jspx_th_fmt_message_key_7.doStartTag();
      if (_jspx_th_fmt_message_key_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_7);
      _jspx_th_fmt_message_key_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_7_reused);
    }
    return false;
  }

  /**
   * Writes the label.address.line message for the first address row. _jspService then appends 1.
   */
  private boolean _jspx_meth_fmt_message_key_8(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_8_reused = false;
    try {
      _jspx_th_fmt_message_key_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_8.setParent(null);
      _jspx_th_fmt_message_key_8.setKey("label.address.line");
      _jspx_th_fmt_message_key_8.doStartTag();
      if (_jspx_th_fmt_message_key_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_8);
      _jspx_th_fmt_message_key_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_8_reused);
    }
    return false;
  }

  /**
   * Writes the same label.address.line message for the second address row, followed by 2.
   */
  private boolean _jspx_meth_fmt_message_key_9(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_9_reused = false;
    try {
      _jspx_th_fmt_message_key_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_9.setParent(null);
      _jspx_th_fmt_message_key_9.setKey("label.address.line");
      _jspx_th_fmt_message_key_9.doStartTag();
      if (_jspx_th_fmt_message_key_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_9);
      _jspx_th_fmt_message_key_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_9_reused);
    }
    return false;
  }

  /**
   * Writes label.address.line again for the third row, followed by 3.
   */
  private boolean _jspx_meth_fmt_message_key_10(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_10_reused = false;
    try {
      _jspx_th_fmt_message_key_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_10.setParent(null);
      _jspx_th_fmt_message_key_10.setKey("label.address.line");
      _jspx_th_fmt_message_key_10.doStartTag();
      if (_jspx_th_fmt_message_key_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_10);
      _jspx_th_fmt_message_key_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_10_reused);
    }
    return false;
  }

  /**
   * Writes label.address.line for the fourth and last address row, followed by 4.
   */
  private boolean _jspx_meth_fmt_message_key_11(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_11_reused = false;
    try {
      _jspx_th_fmt_message_key_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_11.setParent(null);
      _jspx_th_fmt_message_key_11.setKey("label.address.line");
      _jspx_th_fmt_message_key_11.doStartTag();
      if (_jspx_th_fmt_message_key_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_11);
      _jspx_th_fmt_message_key_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_11_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.email message, the text shown before the email input.
   */
  private boolean _jspx_meth_fmt_message_key_12(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_12_reused = false;
    try {
      _jspx_th_fmt_message_key_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_12.setParent(null);
      _jspx_th_fmt_message_key_12.setKey("label.branding.email");
      _jspx_th_fmt_message_key_12.doStartTag();
      if (_jspx_th_fmt_message_key_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_12);
      _jspx_th_fmt_message_key_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_12_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.support.email message as the label of the support email input.
   */
  private boolean _jspx_meth_fmt_message_key_13(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_13_reused = false;
    try {
      _jspx_th_fmt_message_key_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_13.setParent(null);
      _jspx_th_fmt_message_key_13.setKey("label.branding.support.email");
      _jspx_th_fmt_message_key_13.doStartTag();
      if (_jspx_th_fmt_message_key_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_13);
      _jspx_th_fmt_message_key_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_13_reused);
    }
    return false;
  }

  /**
   * Writes the label.support.information message as the label of the support info input.
   */
  private boolean _jspx_meth_fmt_message_key_14(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_14_reused = false;
    try {
      _jspx_th_fmt_message_key_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_14.setParent(null);
      _jspx_th_fmt_message_key_14.setKey("label.support.information");
      _jspx_th_fmt_message_key_14.doStartTag();
      if (_jspx_th_fmt_message_key_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_14);
      _jspx_th_fmt_message_key_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_14_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.support.tel message as the label of the support telephone input.
   */
  private boolean _jspx_meth_fmt_message_key_15(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_15_reused = false;
    try {
      _jspx_th_fmt_message_key_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_15.setParent(null);
      _jspx_th_fmt_message_key_15.setKey("label.branding.support.tel");
      _jspx_th_fmt_message_key_15.doStartTag();
      if (_jspx_th_fmt_message_key_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_15);
      _jspx_th_fmt_message_key_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_15_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.contact.tel message for the first telephone row, followed by 1 in
   * the markup.
   */
  private boolean _jspx_meth_fmt_message_key_16(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_16_reused = false;
    try {
      _jspx_th_fmt_message_key_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_16.setParent(null);
      _jspx_th_fmt_message_key_16.setKey("label.branding.contact.tel");
      _jspx_th_fmt_message_key_16.doStartTag();
      if (_jspx_th_fmt_message_key_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_16);
      _jspx_th_fmt_message_key_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_16_reused);
    }
    return false;
  }

  /**
   * Writes the same label.branding.contact.tel message for the second telephone row, followed by
   * 2.
   */
  private boolean _jspx_meth_fmt_message_key_17(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_17_reused = false;
    try {
      _jspx_th_fmt_message_key_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_17.setParent(null);
      _jspx_th_fmt_message_key_17.setKey("label.branding.contact.tel");
      _jspx_th_fmt_message_key_17.doStartTag();
      if (_jspx_th_fmt_message_key_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_17);
      _jspx_th_fmt_message_key_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_17_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.fax message as the label of the fax input.
   */
  private boolean _jspx_meth_fmt_message_key_18(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_18_reused = false;
    try {
      _jspx_th_fmt_message_key_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_18.setParent(null);
      _jspx_th_fmt_message_key_18.setKey("label.branding.fax");
      _jspx_th_fmt_message_key_18.doStartTag();
      if (_jspx_th_fmt_message_key_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_18);
      _jspx_th_fmt_message_key_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_18_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.logo.url message as the label of the logo URL input.
   */
  private boolean _jspx_meth_fmt_message_key_19(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_19_reused = false;
    try {
      _jspx_th_fmt_message_key_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_19.setParent(null);
      _jspx_th_fmt_message_key_19.setKey("label.branding.logo.url");
      _jspx_th_fmt_message_key_19.doStartTag();
      if (_jspx_th_fmt_message_key_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_19);
      _jspx_th_fmt_message_key_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_19_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.logo.alt.text message as the label of the logo alternative text
   * input.
   */
  private boolean _jspx_meth_fmt_message_key_20(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_20 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_20_reused = false;
    try {
      _jspx_th_fmt_message_key_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_20.setParent(null);
      _jspx_th_fmt_message_key_20.setKey("label.branding.logo.alt.text");
      _jspx_th_fmt_message_key_20.doStartTag();
      if (_jspx_th_fmt_message_key_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_20);
      _jspx_th_fmt_message_key_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_20_reused);
    }
    return false;
  }

  /**
   * Writes the label.branding.home.url message as the label of the web input.
   */
  private boolean _jspx_meth_fmt_message_key_21(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_21 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_21_reused = false;
    try {
      _jspx_th_fmt_message_key_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_21.setParent(null);
      _jspx_th_fmt_message_key_21.setKey("label.branding.home.url");
      _jspx_th_fmt_message_key_21.doStartTag();
      if (_jspx_th_fmt_message_key_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_21);
      _jspx_th_fmt_message_key_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_21_reused);
    }
    return false;
  }

  /**
   * Writes the action.save message into the value attribute of the submit button. It is the last
   * tag helper before the footer is included.
   */
  private boolean _jspx_meth_fmt_message_key_22(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    // fmt:message
    final org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key_22 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_key_22_reused = false;
    try {
      _jspx_th_fmt_message_key_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_key_22.setParent(null);
      // The message is written as-is, with no escapeXml, straight into the quoted value attribute
      // opened in _jspService.
      _jspx_th_fmt_message_key_22.setKey("action.save");
      _jspx_th_fmt_message_key_22.doStartTag();
      if (_jspx_th_fmt_message_key_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_key_22);
      _jspx_th_fmt_message_key_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_22_reused);
    }
    return false;
  }
}

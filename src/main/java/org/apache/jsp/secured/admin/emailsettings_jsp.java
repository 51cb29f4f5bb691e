/*
 * Renders the email settings admin page as HTML: a tab bar, then a form posting to /secured/email
 * with sections for the SMTP server, the sender, the recipients and the connection timeout.
 * _jspService first screens the HTTP method, then opens a page context and writes the page top to
 * bottom, handing each custom tag to a private helper. Each helper borrows a handler from one of
 * the pool fields, runs it, and returns true when the tag asks to skip the rest of the page, which
 * makes _jspService return at once. The session language set first drives the locale and the
 * i18n.text bundle that every later message reads, so those three calls must stay in front. Four
 * EmailSettings beans and one CommonSettingsBean are put in page scope before EL reads their
 * properties, and the pools live from _jspInit to _jspDestroy.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.CommonSettingsBean;
import com.lanletor.web.bean.report.EmailSettings;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.servlet.DispatcherType;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.el.JspValueExpression;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;
import org.apache.taglibs.standard.tag.rt.core.OutTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.ParamTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Extending HttpJspBase routes the container's service call into _jspService. The two interfaces
 * let the runtime ask which files this page is built from and which packages and classes its EL
 * may resolve.
 */
public final class emailsettings_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * One factory shared by all instances. It hands out and takes back the per-request page context
   * and supplies the application context from which the EL expression factory is read.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps each of the five fragment paths pulled into this page to a Long. getDependants returns
   * this map itself, not a copy, so callers see the same object.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    _jspx_dependants = new HashMap<String,Long>(5);
    _jspx_dependants.put("/secured/fragments/email-address-settings.jsp", Long.valueOf(1782901109265L));
    _jspx_dependants.put("/secured/fragments/email-connection-settings.jsp", Long.valueOf(1782901109265L));
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/secured/fragments/email-server-settings.jsp", Long.valueOf(1782901109265L));
    _jspx_dependants.put("/secured/fragments/email-from-settings.jsp", Long.valueOf(1782901109265L));
  }

  /**
   * Packages whose classes EL and scriptlet code may name without qualification; the static block
   * below fills it with the three servlet and JSP packages.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Set to null in the static block below, so getClassImports reports no single-class imports.
   */
  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * One pool per tag configuration. A handler is taken with get, configured and run by a helper,
   * then given back with reuse. All ten pools are null until _jspInit fills them.
   */
  private TagHandlerPool setLanguageTagPool;
  private TagHandlerPool setLocaleTagPool;
  private TagHandlerPool setBundleTagPool;
  private TagHandlerPool urlTagPool;
  /**
   * Three pools hold MessageTag handlers: this one serves messages that only set a key,
   * messageBodyTagPool serves the message with a nested param, and messageVarTagPool serves the
   * message that stores its text in a variable.
   */
  private TagHandlerPool messageTagPool;
  private TagHandlerPool forEachTagPool;
  private TagHandlerPool outTagPool;
  private TagHandlerPool messageBodyTagPool;
  private TagHandlerPool paramTagPool;
  private TagHandlerPool messageVarTagPool;

  /**
   * Both lazy fields are volatile so that a reference published inside the synchronized block of
   * its getter is seen fully built by threads that read it without taking the lock.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map, so every instance reports the same five dependencies.
   */
  public final Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the static set built once at class load; a caller changing it would change what every
   * instance reports.
   */
  public final Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Yields null, not an empty set, because the static block assigns null.
   */
  public final Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Double-checked locking: the unsynchronized test keeps later calls cheap, and the second test
   * inside the lock stops two threads that both saw null from each doing the lookup.
   * getServletConfig must be available, so this only works once the servlet has been initialised.
   */
  public final ExpressionFactory _jsp_getExpressionFactory() {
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
   * Same double-checked pattern as the expression factory. Every tag helper calls this in its
   * finally block, so the first helper to finish on any thread triggers the lookup.
   */
  public final InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Each pool comes from the same servlet config, but they are separate objects. The helpers call
   * get on these fields without a null check, so a request served before this method runs would
   * fail on the first tag.
   */
  public final void _jspInit() {
    setLanguageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setLocaleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setBundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    forEachTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    outTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageBodyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    paramTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageVarTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by every pool. It dereferences each field, so it relies on
   * _jspInit having run.
   */
  public final void _jspDestroy() {
    setLanguageTagPool.release();
    setLocaleTagPool.release();
    setBundleTagPool.release();
    urlTagPool.release();
    messageTagPool.release();
    forEachTagPool.release();
    outTagPool.release();
    messageBodyTagPool.release();
    paramTagPool.release();
    messageVarTagPool.release();
  }

  /**
   * Writes the full page for one request. Output goes through an 8192-byte buffer, so an exception
   * before the buffer fills can still be replaced by an error page instead of half a form.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // OPTIONS gets an Allow header and an empty body. During an error dispatch the check is
    // bypassed so that this page can render for whatever method the failing request used.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST and HEAD is refused with 405 plus the Allow header; for
    // example a PUT request stops here. The error-dispatch exception matches the OPTIONS branch
    // above.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type must be set before the writer is obtained, so the declared UTF-8 charset
      // governs how the text written below is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page URL, a session, an 8192-byte buffer and automatic
      // flushing when that buffer fills. The session matters because the language below is stored
      // in session scope.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three return values are discarded; the calls have no visible effect on the output.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // out may be swapped for a body buffer by nested tags, so _jspx_out keeps the outermost
      // writer for the catch block to flush or clear.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // A helper returning true means the tag ended the page with SKIP_PAGE; returning here skips
      // all remaining output, while the finally block still releases the page context.
      if (_jspx_meth_c_005fset_005f0(_jspx_page_context))
        return;
      out.write('\n');
      // Must follow the language set above, because the locale is taken from ${language}.
      if (_jspx_meth_fmt_005fsetLocale_005f0(_jspx_page_context))
        return;
      out.write('\n');
      // Must follow setLocale so that the bundle is resolved for the chosen locale; every
      // fmt:message below reads its text from this bundle.
      if (_jspx_meth_fmt_005fsetBundle_005f0(_jspx_page_context))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // The language value is escaped with escapeXml before going into the lang attribute, so
      // characters such as quotes or angle brackets become entities.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Lanletor</title>\n\n        ");
      // The shared head block is written inline here: meta tags, then link and script elements
      // whose URLs come from the c:url helpers between these writes.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Lanletor\">\n<meta\n        name=\"description\"\n        content=\"Lanletor is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      if (_jspx_meth_c_005furl_005f0(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // Each write ends one attribute value and opens the next, so helpers and literal writes must
      // stay interleaved in this exact order or the HTML tags come out broken.
      if (_jspx_meth_c_005furl_005f1(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f2(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f3(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f4(_jspx_page_context))
        return;
      out.write("\">\n\n<script src=\"");
      // Script elements run in document order, so the library scripts listed first are loaded
      // before the plugin and page scripts that follow them.
      if (_jspx_meth_c_005furl_005f5(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f6(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f7(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f8(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f9(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f10(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f11(_jspx_page_context))
        return;
      out.write("\"></script>\n\n<script src=\"");
      if (_jspx_meth_c_005furl_005f12(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f13(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      // After the shared block ends, the page adds its own script whose URL the last c:url helper
      // produces.
      out.write("\n\n        <script type=\"text/javascript\" src=\"");
      // Once this helper returns false the head is complete and the body begins with the shared
      // header include.
      if (_jspx_meth_c_005furl_005f15(_jspx_page_context))
        return;
      out.write("\"></script>\n    </head>\n\n    <body>\n        ");
      // The header page is included with flush set to false, so what this page has buffered so far
      // is not forced out before the header writes.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      // The same escaped language value is repeated in a hidden input so client-side scripts can
      // read it from the element with id lang.
      out.write("\n        <input type=\"hidden\" id=\"lang\" value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      // The heading text comes from the message helper that follows; the tab list after it links
      // to the sibling settings pages.
      out.write("\"/>\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      // Each tab label is a bundle message; the push reports tab uses the same key as the page
      // heading.
      out.write("</h2>\n                <section id=\"navigation\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li><a id=\"push_settings\" href=\"pushreport.jsp\">");
      if (_jspx_meth_fmt_005fmessage_005f1(_jspx_page_context))
        return;
      // The email tab is the current page, so it carries the active class and a same-page href
      // instead of a link.
      out.write("</a></li>\n                            <li><a id=\"email_settings\" class=\"active\" href=\"#\">");
      if (_jspx_meth_fmt_005fmessage_005f2(_jspx_page_context))
        return;
      out.write("</a></li>\n                            <li><a id=\"ftp_settings\" href=\"ftpsettings.jsp\">");
      if (_jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
        return;
      out.write("</a></li>\n                            <li><a id=\"http_settings\" href=\"httpsettings.jsp\">");
      if (_jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
        return;
      out.write("</a></li>\n                            <li><a id=\"mqtt_settings\" href=\"mqtt-settings.jsp\">");
      if (_jspx_meth_fmt_005fmessage_005f5(_jspx_page_context))
        return;
      out.write("</a></li>\n                            ");
      // Adds one tab per entry of ${tabItems}, placed between the fixed MQTT tab and the download
      // reports tab.
      if (_jspx_meth_c_005fforEach_005f0(_jspx_page_context))
        return;
      out.write("\n                            <li><a id=\"download_reports\" href=\"downloadreports.jsp\">");
      if (_jspx_meth_fmt_005fmessage_005f6(_jspx_page_context))
        return;
      // The form action is written as a literal path, not passed through c:url, so no context path
      // is added to it.
      out.write("</a></li>\n                        </ul>\n                    </nav>\n                </section>\n\n                <form action=\"/secured/email\"\n                      method=\"post\"\n                      id=\"email-settings-form\"\n                      name=\"email-settings-form\"\n                      autocomplete=\"off\"\n                >\n\n                    <article class=\"post\">\n                        <legend>");
      if (_jspx_meth_fmt_005fmessage_005f7(_jspx_page_context))
        return;
      out.write("</legend>\n                        ");

    // Page-scoped bean, created on first use together with the URI it is served from
    if (_jspx_page_context.getAttribute("emailServerSettings", PageContext.PAGE_SCOPE) == null) {
        // The bean is bound before any property is set, so findAttribute on the next statements
        // locates this same instance.
        _jspx_page_context.setAttribute("emailServerSettings", new EmailSettings(), PageContext.PAGE_SCOPE);
      out.write("\n    ");
        // The serving property is the request URI, with the reportId request attribute appended
        // when one exists. For a URI of /secured/admin/emailsettings.jsp and a reportId of 7 the
        // value is /secured/admin/emailsettings.jsp&reportId=7; with no attribute it is the bare
        // URI. handleSetProperty passes the value to the bean's setter.
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("emailServerSettings"), "serving", (request.getAttribute("reportId") != null) ? String.valueOf(request.getRequestURI()) + "&reportId=" + request.getAttribute("reportId") : request.getRequestURI());
      out.write('\n');
    }

      out.write('\n');

    // Created with no properties set; the product name parameter of the sender help text reads
    // this bean later.
    if (_jspx_page_context.getAttribute("commonSettingsBean", PageContext.PAGE_SCOPE) == null) {
        _jspx_page_context.setAttribute("commonSettingsBean", new CommonSettingsBean(), PageContext.PAGE_SCOPE);
    }

      out.write("\n\n<div class=\"url_field\">\n    <div class=\"address\">\n        <label for=\"server\">");
      if (_jspx_meth_fmt_005fmessage_005f8(_jspx_page_context))
        return;
      out.write("</label>\n        <input type=\"text\"\n               name=\"server\"\n               id=\"server\"\n               class=\"server\"\n               value=\"");
      // EL resolves server through the bean's getter; a null value renders as an empty string, and
      // escapeXml keeps quotes in the value from ending the attribute.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailServerSettings.server}", String.class, _jspx_page_context, null)));
      out.write("\"\n        />\n        <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f9(_jspx_page_context))
        return;
      out.write("</span>\n    </div>\n\n    <div class=\"port\">\n        <label for=\"port\">");
      if (_jspx_meth_fmt_005fmessage_005f10(_jspx_page_context))
        return;
      out.write("</label>\n        <input type=\"text\"\n               name=\"port\"\n               id=\"port\"\n               class=\"port\"\n               value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailServerSettings.port}", String.class, _jspx_page_context, null)));
      out.write("\"\n        />\n    </div>\n</div>\n\n<label for=\"user\">");
      if (_jspx_meth_fmt_005fmessage_005f11(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"text\"\n       name=\"user\"\n       id=\"user\"\n       value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailServerSettings.user}", String.class, _jspx_page_context, null)));
      // The field starts readonly and the onfocus handler removes that attribute, so the browser
      // does not fill it before the user focuses it.
      out.write("\" autocomplete=\"off\" readonly\n       onfocus=\"this.removeAttribute('readonly');\"\n/>\n\n<label for=\"password\">");
      if (_jspx_meth_fmt_005fmessage_005f12(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"password\"\n       name=\"password\"\n       id=\"password\"\n       value=\"");
      // The stored password is written as the input's value through c:out, which escapes it.
      if (_jspx_meth_c_005fout_005f0(_jspx_page_context))
        return;
      out.write("\"\n       autocomplete=\"off\"\n       readonly\n       onfocus=\"this.removeAttribute('readonly');\"\n/>\n\n<label class=\"checkbox\" for=\"use_ssl\">\n    <input type=\"checkbox\"\n           name=\"use_ssl\"\n           id=\"use_ssl\"\n           value=\"true\" ");
      // The expression can only yield the literal checked or an empty string, so it is written
      // without escaping.
      out.write((String) PageContextImpl.proprietaryEvaluate("${emailServerSettings.ssl ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("\n    />\n    ");
      if (_jspx_meth_fmt_005fmessage_005f13(_jspx_page_context))
        return;
      out.write("\n</label>\n");
      out.write("\n                    </article>\n\n                    <article class=\"post\">\n                        <legend>");
      if (_jspx_meth_fmt_005fmessage_005f14(_jspx_page_context))
        return;
      out.write("</legend>\n                        ");

    if (_jspx_page_context.getAttribute("emailFromSettings", PageContext.PAGE_SCOPE) == null) {
        // A second, independent EmailSettings instance; values set on the server bean are not
        // visible through this one.
        _jspx_page_context.setAttribute("emailFromSettings", new EmailSettings(), PageContext.PAGE_SCOPE);
      out.write("\n    ");
        // Same serving rule as for the server bean: request URI, plus &reportId= and the id when
        // the request attribute is present.
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("emailFromSettings"), "serving", (request.getAttribute("reportId") != null) ? String.valueOf(request.getRequestURI()) + "&reportId=" + request.getAttribute("reportId") : request.getRequestURI());
      out.write('\n');
    }

      out.write("\n\n<label for=\"from\">");
      if (_jspx_meth_fmt_005fmessage_005f15(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"text\"\n       name=\"from\"\n       id=\"from\"\n       class=\"email\"\n       value=\"");
      // The from field reads the sender bean, not the server bean, even though both are
      // EmailSettings instances.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailFromSettings.from}", String.class, _jspx_page_context, null)));
      out.write("\"\n/>\n<span class=\"help-block\">\n   ");
      // The help text below the sender field is a message with a parameter, handled by the helper
      // that runs a body.
      if (_jspx_meth_fmt_005fmessage_005f16(_jspx_page_context))
        return;
      out.write("\n</span>\n");
      out.write("\n                    </article>\n\n                    <article class=\"post\">\n                        <legend>");
      if (_jspx_meth_fmt_005fmessage_005f17(_jspx_page_context))
        return;
      out.write("</legend>\n                        ");

    if (_jspx_page_context.getAttribute("emailAddressSettings", PageContext.PAGE_SCOPE) == null) {
        // Third EmailSettings instance, feeding the to, cc and bcc fields.
        _jspx_page_context.setAttribute("emailAddressSettings", new EmailSettings(), PageContext.PAGE_SCOPE);
      out.write("\n    ");
        // Again sets serving from the request URI and the optional reportId attribute before any
        // field is read.
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("emailAddressSettings"), "serving", (request.getAttribute("reportId") != null) ? String.valueOf(request.getRequestURI()) + "&reportId=" + request.getAttribute("reportId") : request.getRequestURI());
      out.write('\n');
    }

      out.write("\n\n<label for=\"to\">");
      if (_jspx_meth_fmt_005fmessage_005f18(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"text\"\n       name=\"to\"\n       id=\"to\"\n       class=\"emailCommaSeparated\"\n       value=\"");
      // The recipient fields carry the class emailCommaSeparated; their values are written
      // escaped, exactly as the bean returns them.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailAddressSettings.to}", String.class, _jspx_page_context, null)));
      out.write("\"\n/>\n<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f19(_jspx_page_context))
        return;
      out.write("</span>\n\n<label for=\"cc\">");
      if (_jspx_meth_fmt_005fmessage_005f20(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"text\"\n       name=\"cc\"\n       id=\"cc\"\n       class=\"emailCommaSeparated\"\n       value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailAddressSettings.cc}", String.class, _jspx_page_context, null)));
      out.write("\"\n/>\n<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f21(_jspx_page_context))
        return;
      out.write("</span>\n\n<label for=\"bcc\">");
      if (_jspx_meth_fmt_005fmessage_005f22(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"text\"\n       name=\"bcc\"\n       id=\"bcc\"\n       class=\"emailCommaSeparated\"\n       value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailAddressSettings.bcc}", String.class, _jspx_page_context, null)));
      out.write("\"\n/>\n<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f23(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n                    </article>\n\n                    <article class=\"post\">\n                        <legend>");
      if (_jspx_meth_fmt_005fmessage_005f24(_jspx_page_context))
        return;
      out.write("</legend>\n                        ");

    if (_jspx_page_context.getAttribute("emailConnectionSettings", PageContext.PAGE_SCOPE) == null) {
        // Fourth EmailSettings instance, used only for the timeout field.
        _jspx_page_context.setAttribute("emailConnectionSettings", new EmailSettings(), PageContext.PAGE_SCOPE);
      out.write("\n    ");
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("emailConnectionSettings"), "serving", (request.getAttribute("reportId") != null) ? String.valueOf(request.getRequestURI()) + "&reportId=" + request.getAttribute("reportId") : request.getRequestURI());
      out.write('\n');
    }

      out.write("\n\n<label for=\"timeout\">");
      if (_jspx_meth_fmt_005fmessage_005f25(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"number\"\n       name=\"timeout\"\n       id=\"timeout\"\n       value=\"");
      // The timeout goes into a number input; EL turns the getter's result into a String before it
      // is escaped.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailConnectionSettings.timeout}", String.class, _jspx_page_context, null)));
      out.write("\"\n/>\n<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f26(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n                    </article>\n\n                    ");
      // This message writes nothing: it stores the translated text in the saveButton variable, so
      // it must run before the next write reads ${saveButton}.
      if (_jspx_meth_fmt_005fmessage_005f27(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"submit\" value=\"");
      // The stored label is written into the value attribute without escapeXml.
      out.write((String) PageContextImpl.proprietaryEvaluate("${saveButton}", String.class, _jspx_page_context, null));
      out.write("\"/>\n                    <input type=\"submit\"\n                           id=\"send_report\"\n                           value=\"");
      // The test button's label is written inside the value attribute; its onclick calls
      // sendTestEmail and returns false, so the click does not submit the form.
      if (_jspx_meth_fmt_005fmessage_005f28(_jspx_page_context))
        return;
      out.write("\"\n                           onclick=\"sendTestEmail(); return false;\"\n                    />\n                </form>\n            </div>\n        </section>\n        ");
      // The footer is included with flush set to false, like the header, and then the document is
      // closed.
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag or include chose to end the page, so it ends quietly; any
      // other Throwable leads to error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // If headers are already sent the buffer can only be flushed; otherwise it is cleared
            // so that the error output does not follow half a page. An IOException from either
            // call is ignored.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // The page context routes the failure to error handling; when the failure happened before
        // a context existed, it is wrapped in a ServletException and rethrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE, so the context and its
      // writer go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the page language in session scope so later pages see the same choice.
   */
  private boolean _jspx_meth_c_005fset_005f0(PageContext _jspx_page_context)
          throws Throwable {
    SetTag _jspx_th_c_005fset_005f0 = (SetTag) setLanguageTagPool.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f0_reused = false;
    try {
      _jspx_th_c_005fset_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f0.setParent(null);
      _jspx_th_c_005fset_005f0.setVar("language");
      // Picks the first non-empty source: the language request parameter, then an existing
      // language attribute, then the request locale. For ?language=de the value is de; with no
      // parameter and a stored fr it stays fr; with neither it is a Locale object from the
      // request, not a String.
      _jspx_th_c_005fset_005f0.setValue(new JspValueExpression("/secured/admin/emailsettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope makes the existing-attribute branch above pick up the choice on the next
      // request.
      _jspx_th_c_005fset_005f0.setScope("session");
      _jspx_th_c_005fset_005f0.doStartTag();
      // doEndTag can ask to stop the page; true tells _jspService to stop writing at once.
      if (_jspx_th_c_005fset_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only on normal completion; the flag set next stops the
      // finally call from disposing of a handler the pool now owns again.
      setLanguageTagPool.reuse(_jspx_th_c_005fset_005f0);
      _jspx_th_c_005fset_005f0_reused = true;
    } finally {
      // A handler that was not returned to its pool is released for good
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f0_reused);
    }
    return false;
  }

  /**
   * Sets the locale that the following bundle and every message use.
   */
  private boolean _jspx_meth_fmt_005fsetLocale_005f0(PageContext _jspx_page_context)
          throws Throwable {
    SetLocaleTag _jspx_th_fmt_005fsetLocale_005f0 = (SetLocaleTag) setLocaleTagPool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_005fsetLocale_005f0_reused = false;
    try {
      _jspx_th_fmt_005fsetLocale_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fsetLocale_005f0.setParent(null);
      // The value is evaluated as Object because it may be a String from the parameter or a Locale
      // from the request, and fmt:setLocale accepts either.
      _jspx_th_fmt_005fsetLocale_005f0.setValue( PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null) );
      _jspx_th_fmt_005fsetLocale_005f0.doStartTag();
      if (_jspx_th_fmt_005fsetLocale_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setLocaleTagPool.reuse(_jspx_th_fmt_005fsetLocale_005f0);
      _jspx_th_fmt_005fsetLocale_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fsetLocale_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fsetLocale_005f0_reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text bundle for the current locale.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f0(PageContext _jspx_page_context)
          throws Throwable {
    SetBundleTag _jspx_th_fmt_005fsetBundle_005f0 = (SetBundleTag) setBundleTagPool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_005fsetBundle_005f0_reused = false;
    try {
      _jspx_th_fmt_005fsetBundle_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fsetBundle_005f0.setParent(null);
      // With no var attribute the bundle becomes the default for the page, which is why the
      // message helpers below set only a key.
      _jspx_th_fmt_005fsetBundle_005f0.setBasename("i18n.text");
      _jspx_th_fmt_005fsetBundle_005f0.doStartTag();
      if (_jspx_th_fmt_005fsetBundle_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setBundleTagPool.reuse(_jspx_th_fmt_005fsetBundle_005f0);
      _jspx_th_fmt_005fsetBundle_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fsetBundle_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fsetBundle_005f0_reused);
    }
    return false;
  }

  /**
   * Resolves the favicon path; c:url adds the context path in front of a value starting with a
   * slash.
   */
  private boolean _jspx_meth_c_005furl_005f0(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f0 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f0_reused = false;
    try {
      _jspx_th_c_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f0.setParent(null);
      // A constant path, so no EL is evaluated for this link.
      _jspx_th_c_005furl_005f0.setValue("/images/favicon.ico");
      _jspx_th_c_005furl_005f0.doStartTag();
      if (_jspx_th_c_005furl_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f0);
      _jspx_th_c_005furl_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Builds the main stylesheet URL with a salt query parameter taken from application scope.
   */
  private boolean _jspx_meth_c_005furl_005f1(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f1 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f1_reused = false;
    try {
      _jspx_th_c_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f1.setParent(null);
      // For a buildtime attribute of 123 the value is /css/main.css?salt=123 before c:url adds the
      // context path; when the attribute is absent EL gives an empty string and the URL ends in
      // ?salt=.
      _jspx_th_c_005furl_005f1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f1.doStartTag();
      if (_jspx_th_c_005furl_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f1);
      _jspx_th_c_005furl_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f1_reused);
    }
    return false;
  }

  /**
   * Font stylesheet URL, a constant path.
   */
  private boolean _jspx_meth_c_005furl_005f2(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f2 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f2_reused = false;
    try {
      _jspx_th_c_005furl_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f2.setParent(null);
      _jspx_th_c_005furl_005f2.setValue("/fonts/fonts.css");
      _jspx_th_c_005furl_005f2.doStartTag();
      if (_jspx_th_c_005furl_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f2);
      _jspx_th_c_005furl_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f2_reused);
    }
    return false;
  }

  /**
   * Second font stylesheet URL, a constant path.
   */
  private boolean _jspx_meth_c_005furl_005f3(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f3 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f3_reused = false;
    try {
      _jspx_th_c_005furl_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f3.setParent(null);
      _jspx_th_c_005furl_005f3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_005furl_005f3.doStartTag();
      if (_jspx_th_c_005furl_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f3);
      _jspx_th_c_005furl_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f3_reused);
    }
    return false;
  }

  /**
   * jQuery UI stylesheet URL, the last of the four stylesheet links.
   */
  private boolean _jspx_meth_c_005furl_005f4(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f4 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f4_reused = false;
    try {
      _jspx_th_c_005furl_005f4.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f4.setParent(null);
      _jspx_th_c_005furl_005f4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_005furl_005f4.doStartTag();
      if (_jspx_th_c_005furl_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f4);
      _jspx_th_c_005furl_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f4, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f4_reused);
    }
    return false;
  }

  /**
   * jQuery script URL; it is the first script element, so the plugin scripts after it can use it.
   */
  private boolean _jspx_meth_c_005furl_005f5(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f5 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f5_reused = false;
    try {
      _jspx_th_c_005furl_005f5.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f5.setParent(null);
      _jspx_th_c_005furl_005f5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_005furl_005f5.doStartTag();
      if (_jspx_th_c_005furl_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f5);
      _jspx_th_c_005furl_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f5, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f5_reused);
    }
    return false;
  }

  /**
   * URL for the i18n properties plugin script, the second script element.
   */
  private boolean _jspx_meth_c_005furl_005f6(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f6 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f6_reused = false;
    try {
      _jspx_th_c_005furl_005f6.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f6.setParent(null);
      _jspx_th_c_005furl_005f6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_005furl_005f6.doStartTag();
      if (_jspx_th_c_005furl_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f6);
      _jspx_th_c_005furl_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f6, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f6_reused);
    }
    return false;
  }

  /**
   * URL for the jQuery UI script, the third script element.
   */
  private boolean _jspx_meth_c_005furl_005f7(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f7 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f7_reused = false;
    try {
      _jspx_th_c_005furl_005f7.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f7.setParent(null);
      _jspx_th_c_005furl_005f7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_005furl_005f7.doStartTag();
      if (_jspx_th_c_005furl_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f7);
      _jspx_th_c_005furl_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f7, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f7_reused);
    }
    return false;
  }

  /**
   * URL for the validation plugin script.
   */
  private boolean _jspx_meth_c_005furl_005f8(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f8 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f8_reused = false;
    try {
      _jspx_th_c_005furl_005f8.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f8.setParent(null);
      _jspx_th_c_005furl_005f8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_005furl_005f8.doStartTag();
      if (_jspx_th_c_005furl_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f8);
      _jspx_th_c_005furl_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f8, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f8_reused);
    }
    return false;
  }

  /**
   * URL for the validation plugin's additional methods, placed after the plugin itself.
   */
  private boolean _jspx_meth_c_005furl_005f9(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f9 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f9_reused = false;
    try {
      _jspx_th_c_005furl_005f9.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f9.setParent(null);
      _jspx_th_c_005furl_005f9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_005furl_005f9.doStartTag();
      if (_jspx_th_c_005furl_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f9);
      _jspx_th_c_005furl_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f9, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f9_reused);
    }
    return false;
  }

  /**
   * URL for the chosen plugin script.
   */
  private boolean _jspx_meth_c_005furl_005f10(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f10 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f10_reused = false;
    try {
      _jspx_th_c_005furl_005f10.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f10.setParent(null);
      _jspx_th_c_005furl_005f10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_005furl_005f10.doStartTag();
      if (_jspx_th_c_005furl_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f10);
      _jspx_th_c_005furl_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f10, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f10_reused);
    }
    return false;
  }

  /**
   * URL for the modernizr script, the last library script before the page scripts.
   */
  private boolean _jspx_meth_c_005furl_005f11(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f11 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f11_reused = false;
    try {
      _jspx_th_c_005furl_005f11.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f11.setParent(null);
      _jspx_th_c_005furl_005f11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_005furl_005f11.doStartTag();
      if (_jspx_th_c_005furl_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f11);
      _jspx_th_c_005furl_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f11, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f11_reused);
    }
    return false;
  }

  /**
   * Salted URL for a validation script, built like the main stylesheet URL from application scope.
   */
  private boolean _jspx_meth_c_005furl_005f12(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f12 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f12_reused = false;
    try {
      _jspx_th_c_005furl_005f12.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f12.setParent(null);
      _jspx_th_c_005furl_005f12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f12.doStartTag();
      if (_jspx_th_c_005furl_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f12);
      _jspx_th_c_005furl_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f12, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f12_reused);
    }
    return false;
  }

  /**
   * Salted URL for the main script.
   */
  private boolean _jspx_meth_c_005furl_005f13(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f13 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f13_reused = false;
    try {
      _jspx_th_c_005furl_005f13.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f13.setParent(null);
      _jspx_th_c_005furl_005f13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f13.doStartTag();
      if (_jspx_th_c_005furl_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f13);
      _jspx_th_c_005furl_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f13, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f13_reused);
    }
    return false;
  }

  /**
   * Salted URL for the validation script, the last script of the shared head block.
   */
  private boolean _jspx_meth_c_005furl_005f14(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f14 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f14_reused = false;
    try {
      _jspx_th_c_005furl_005f14.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f14.setParent(null);
      _jspx_th_c_005furl_005f14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f14.doStartTag();
      if (_jspx_th_c_005furl_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f14);
      _jspx_th_c_005furl_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f14, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f14_reused);
    }
    return false;
  }

  /**
   * Salted URL for this page's own script, written just before the head closes.
   */
  private boolean _jspx_meth_c_005furl_005f15(PageContext _jspx_page_context)
          throws Throwable {
    UrlTag _jspx_th_c_005furl_005f15 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f15_reused = false;
    try {
      _jspx_th_c_005furl_005f15.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f15.setParent(null);
      // Unlike the other salted URLs, ${buildtime} is not tied to application scope, so EL looks
      // it up in page, request, session and application scope in that order and uses the first
      // match.
      _jspx_th_c_005furl_005f15.setValue((String) PageContextImpl.proprietaryEvaluate("/js/emailsettings.js?salt=${buildtime}", String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f15.doStartTag();
      if (_jspx_th_c_005furl_005f15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_c_005furl_005f15);
      _jspx_th_c_005furl_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f15, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the page heading from the bundle key label.push.reports.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f0_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f0.setParent(null);
      _jspx_th_fmt_005fmessage_005f0.setKey("label.push.reports");
      _jspx_th_fmt_005fmessage_005f0.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f0);
      _jspx_th_fmt_005fmessage_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f0_reused);
    }
    return false;
  }

  /**
   * Label of the push reports tab, from the same key as the heading.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f1_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f1.setParent(null);
      _jspx_th_fmt_005fmessage_005f1.setKey("label.push.reports");
      _jspx_th_fmt_005fmessage_005f1.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f1);
      _jspx_th_fmt_005fmessage_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f1_reused);
    }
    return false;
  }

  /**
   * Label of the active email settings tab.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f2_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f2.setParent(null);
      _jspx_th_fmt_005fmessage_005f2.setKey("label.email.settings");
      _jspx_th_fmt_005fmessage_005f2.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f2);
      _jspx_th_fmt_005fmessage_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f2_reused);
    }
    return false;
  }

  /**
   * Label of the FTP settings tab.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f3_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f3.setParent(null);
      _jspx_th_fmt_005fmessage_005f3.setKey("label.ftp.settings");
      _jspx_th_fmt_005fmessage_005f3.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f3);
      _jspx_th_fmt_005fmessage_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f3_reused);
    }
    return false;
  }

  /**
   * Label of the HTTP settings tab.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f4_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f4.setParent(null);
      _jspx_th_fmt_005fmessage_005f4.setKey("label.http.settings");
      _jspx_th_fmt_005fmessage_005f4.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f4);
      _jspx_th_fmt_005fmessage_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f4_reused);
    }
    return false;
  }

  /**
   * Label of the MQTT settings tab.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f5_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f5.setParent(null);
      _jspx_th_fmt_005fmessage_005f5.setKey("label.mqtt.settings");
      _jspx_th_fmt_005fmessage_005f5.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f5);
      _jspx_th_fmt_005fmessage_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f5, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f5_reused);
    }
    return false;
  }

  /**
   * Writes one list item per entry of ${tabItems}. A null or empty collection makes doStartTag
   * return SKIP_BODY, so no extra tabs appear.
   */
  private boolean _jspx_meth_c_005fforEach_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ForEachTag _jspx_th_c_005fforEach_005f0 = (ForEachTag) forEachTagPool.get(ForEachTag.class);
    boolean _jspx_th_c_005fforEach_005f0_reused = false;
    try {
      _jspx_th_c_005fforEach_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fforEach_005f0.setParent(null);
      // The items expression is evaluated once, before iteration starts; tabItems is found by
      // searching every scope.
      _jspx_th_c_005fforEach_005f0.setItems(new JspValueExpression("/secured/admin/emailsettings.jsp(36,28) '${tabItems}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${tabItems}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_005fforEach_005f0.setVar("tabItem");
      // Counts body buffers pushed by this tag so that the catch block can pop exactly that many;
      // nothing in this body pushes one, so it stays at zero.
      int[] _jspx_push_body_count_c_005fforEach_005f0 = new int[] { 0 };
      try {
        int _jspx_eval_c_005fforEach_005f0 = _jspx_th_c_005fforEach_005f0.doStartTag();
        // The do-while writes the first item before asking doAfterBody whether another exists, so
        // the body runs once per element.
        if (_jspx_eval_c_005fforEach_005f0 != Tag.SKIP_BODY) {
          do {
            out.write("\n                                <li><a id=\"");
            // Each item's id, URL, JSON parameters and name are written unescaped; pageName
            // appears twice, once as an argument to redirectWithParams and once as the link text.
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageId}", String.class, _jspx_page_context, null));
            out.write("\" onclick='redirectWithParams(\"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageUrl}", String.class, _jspx_page_context, null));
            out.write("\", \"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.urlParamsJSON}", String.class, _jspx_page_context, null));
            out.write("\", \"/secured/admin/pushpluginsettings.jsp\", \"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, _jspx_page_context, null));
            out.write("\");'>");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, _jspx_page_context, null));
            out.write("</a></li>\n                            ");
          } while (_jspx_th_c_005fforEach_005f0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        }
        // A SKIP_PAGE from the loop tag ends the page like the simpler tags do.
        if (_jspx_th_c_005fforEach_005f0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Restores the writer stack before the tag sees the exception, so later output does not go
        // into an abandoned buffer.
        while (_jspx_push_body_count_c_005fforEach_005f0[0]-- > 0)
          _jspx_page_context.popBody();
        // The loop tag implements TryCatchFinally, so the exception is handed to it here instead
        // of propagating straight out of this method.
        _jspx_th_c_005fforEach_005f0.doCatch(_jspx_exception);
      } finally {
        // Runs whether or not the loop failed, so the handler is reset before it goes back to the
        // pool.
        _jspx_th_c_005fforEach_005f0.doFinally();
      }
      forEachTagPool.reuse(_jspx_th_c_005fforEach_005f0);
      _jspx_th_c_005fforEach_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f0_reused);
    }
    return false;
  }

  /**
   * Label of the download reports tab, the last fixed tab.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f6_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f6.setParent(null);
      _jspx_th_fmt_005fmessage_005f6.setKey("label.download.reports");
      _jspx_th_fmt_005fmessage_005f6.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f6);
      _jspx_th_fmt_005fmessage_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f6, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f6_reused);
    }
    return false;
  }

  /**
   * Legend of the SMTP server section.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f7_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f7.setParent(null);
      _jspx_th_fmt_005fmessage_005f7.setKey("label.email.default.settings");
      _jspx_th_fmt_005fmessage_005f7.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f7);
      _jspx_th_fmt_005fmessage_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f7, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f7_reused);
    }
    return false;
  }

  /**
   * Label of the server address field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f8_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f8.setParent(null);
      _jspx_th_fmt_005fmessage_005f8.setKey("label.smtp.server");
      _jspx_th_fmt_005fmessage_005f8.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f8);
      _jspx_th_fmt_005fmessage_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f8, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f8_reused);
    }
    return false;
  }

  /**
   * Help text under the server address field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f9 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f9_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f9.setParent(null);
      _jspx_th_fmt_005fmessage_005f9.setKey("help.smtp.server");
      _jspx_th_fmt_005fmessage_005f9.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f9);
      _jspx_th_fmt_005fmessage_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f9, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f9_reused);
    }
    return false;
  }

  /**
   * Label of the port field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f10(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f10 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f10_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f10.setParent(null);
      _jspx_th_fmt_005fmessage_005f10.setKey("label.smtp.port");
      _jspx_th_fmt_005fmessage_005f10.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f10);
      _jspx_th_fmt_005fmessage_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f10, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f10_reused);
    }
    return false;
  }

  /**
   * Label of the user name field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f11(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f11 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f11_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f11.setParent(null);
      _jspx_th_fmt_005fmessage_005f11.setKey("label.username");
      _jspx_th_fmt_005fmessage_005f11.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f11);
      _jspx_th_fmt_005fmessage_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f11, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f11_reused);
    }
    return false;
  }

  /**
   * Label of the password field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f12(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f12 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f12_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f12.setParent(null);
      _jspx_th_fmt_005fmessage_005f12.setKey("label.password");
      _jspx_th_fmt_005fmessage_005f12.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f12);
      _jspx_th_fmt_005fmessage_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f12, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the stored password into the password input's value attribute.
   */
  private boolean _jspx_meth_c_005fout_005f0(PageContext _jspx_page_context)
          throws Throwable {
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) outTagPool.get(OutTag.class);
    boolean _jspx_th_c_005fout_005f0_reused = false;
    try {
      _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f0.setParent(null);
      // A null password prints nothing, so the field is rendered empty.
      _jspx_th_c_005fout_005f0.setValue( PageContextImpl.proprietaryEvaluate("${emailServerSettings.password}", Object.class, _jspx_page_context, null) );
      // Escaping turns characters such as &, < and quotes into entities, so a quote inside the
      // password cannot end the value attribute.
      _jspx_th_c_005fout_005f0.setEscapeXml(true);
      _jspx_th_c_005fout_005f0.doStartTag();
      if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      outTagPool.reuse(_jspx_th_c_005fout_005f0);
      _jspx_th_c_005fout_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fout_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fout_005f0_reused);
    }
    return false;
  }

  /**
   * Text beside the SSL checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f13(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f13 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f13_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f13.setParent(null);
      _jspx_th_fmt_005fmessage_005f13.setKey("label.smtp.ssl");
      _jspx_th_fmt_005fmessage_005f13.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f13);
      _jspx_th_fmt_005fmessage_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f13, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f13_reused);
    }
    return false;
  }

  /**
   * Legend of the sender section.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f14(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f14 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f14_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f14.setParent(null);
      _jspx_th_fmt_005fmessage_005f14.setKey("label.email.from");
      _jspx_th_fmt_005fmessage_005f14.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f14);
      _jspx_th_fmt_005fmessage_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f14, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f14_reused);
    }
    return false;
  }

  /**
   * Label of the sender address field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f15(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f15 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f15_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f15.setParent(null);
      _jspx_th_fmt_005fmessage_005f15.setKey("label.email.settings.from");
      _jspx_th_fmt_005fmessage_005f15.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f15);
      _jspx_th_fmt_005fmessage_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f15, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the sender help text, whose placeholder is filled by a nested param tag.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f16(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f16 = (MessageTag) messageBodyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f16_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f16.setParent(null);
      _jspx_th_fmt_005fmessage_005f16.setKey("help.emailsettings.email.from");
      // The tag's start result decides where the body goes: SKIP_BODY skips the param entirely,
      // EVAL_BODY_INCLUDE writes straight to the page, and any other result makes the body go to a
      // buffer.
      int _jspx_eval_fmt_005fmessage_005f16 = _jspx_th_fmt_005fmessage_005f16.doStartTag();
      if (_jspx_eval_fmt_005fmessage_005f16 != Tag.SKIP_BODY) {
        // With buffering, startBufferedBody swaps out for a body buffer so that the whitespace
        // written around the param is captured and not sent to the page.
        if (_jspx_eval_fmt_005fmessage_005f16 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_fmt_005fmessage_005f16);
        }
        do {
          out.write("\n       ");
          // The param registers its value with this enclosing message, which the message uses when
          // it formats its text in doEndTag.
          if (_jspx_meth_fmt_005fparam_005f0(_jspx_th_fmt_005fmessage_005f16, _jspx_page_context))
            return true;
          out.write("\n   ");
        } while (_jspx_th_fmt_005fmessage_005f16.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_fmt_005fmessage_005f16 != Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the page writer so that the text formatted by doEndTag lands in the
          // page rather than in the buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageBodyTagPool.reuse(_jspx_th_fmt_005fmessage_005f16);
      _jspx_th_fmt_005fmessage_005f16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f16, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f16_reused);
    }
    return false;
  }

  /**
   * Supplies the product name argument of the sender help message.
   */
  private boolean _jspx_meth_fmt_005fparam_005f0(JspTag _jspx_th_fmt_005fmessage_005f16, PageContext _jspx_page_context)
          throws Throwable {
    ParamTag _jspx_th_fmt_005fparam_005f0 = (ParamTag) paramTagPool.get(ParamTag.class);
    boolean _jspx_th_fmt_005fparam_005f0_reused = false;
    try {
      _jspx_th_fmt_005fparam_005f0.setPageContext(_jspx_page_context);
      // Setting the message as parent lets the param find the tag it adds its value to.
      _jspx_th_fmt_005fparam_005f0.setParent((Tag) _jspx_th_fmt_005fmessage_005f16);
      // Uses productName when it is non-empty, otherwise defaultProductName; for an empty or null
      // productName the default name is passed.
      _jspx_th_fmt_005fparam_005f0.setValue( PageContextImpl.proprietaryEvaluate("${not empty commonSettingsBean.productName ? commonSettingsBean.productName : commonSettingsBean.defaultProductName}", Object.class, _jspx_page_context, null) );
      _jspx_th_fmt_005fparam_005f0.doStartTag();
      if (_jspx_th_fmt_005fparam_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      paramTagPool.reuse(_jspx_th_fmt_005fparam_005f0);
      _jspx_th_fmt_005fparam_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fparam_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fparam_005f0_reused);
    }
    return false;
  }

  /**
   * Legend of the recipients section.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f17(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f17_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f17.setParent(null);
      _jspx_th_fmt_005fmessage_005f17.setKey("label.email.settings.email.recipients");
      _jspx_th_fmt_005fmessage_005f17.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f17);
      _jspx_th_fmt_005fmessage_005f17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f17, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f17_reused);
    }
    return false;
  }

  /**
   * Label of the to field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f18(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f18 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f18_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f18.setParent(null);
      _jspx_th_fmt_005fmessage_005f18.setKey("label.email.to");
      _jspx_th_fmt_005fmessage_005f18.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f18);
      _jspx_th_fmt_005fmessage_005f18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f18, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f18_reused);
    }
    return false;
  }

  /**
   * Help text under the to field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f19(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f19 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f19_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f19.setParent(null);
      _jspx_th_fmt_005fmessage_005f19.setKey("help.report.email.to");
      _jspx_th_fmt_005fmessage_005f19.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f19);
      _jspx_th_fmt_005fmessage_005f19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f19, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f19_reused);
    }
    return false;
  }

  /**
   * Label of the cc field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f20(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f20 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f20_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f20.setParent(null);
      _jspx_th_fmt_005fmessage_005f20.setKey("label.email.cc");
      _jspx_th_fmt_005fmessage_005f20.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f20);
      _jspx_th_fmt_005fmessage_005f20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f20, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f20_reused);
    }
    return false;
  }

  /**
   * Help text under the cc field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f21(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f21 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f21_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f21.setParent(null);
      _jspx_th_fmt_005fmessage_005f21.setKey("help.report.email.cc");
      _jspx_th_fmt_005fmessage_005f21.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f21);
      _jspx_th_fmt_005fmessage_005f21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f21, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f21_reused);
    }
    return false;
  }

  /**
   * Label of the bcc field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f22(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f22 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f22_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f22.setParent(null);
      _jspx_th_fmt_005fmessage_005f22.setKey("label.email.bcc");
      _jspx_th_fmt_005fmessage_005f22.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f22);
      _jspx_th_fmt_005fmessage_005f22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f22, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f22_reused);
    }
    return false;
  }

  /**
   * Help text under the bcc field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f23(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f23 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f23_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f23.setParent(null);
      _jspx_th_fmt_005fmessage_005f23.setKey("help.report.email.bcc");
      _jspx_th_fmt_005fmessage_005f23.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f23);
      _jspx_th_fmt_005fmessage_005f23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f23, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f23_reused);
    }
    return false;
  }

  /**
   * Legend of the connection section.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f24(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f24 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f24_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f24.setParent(null);
      _jspx_th_fmt_005fmessage_005f24.setKey("label.report.connection.settings");
      _jspx_th_fmt_005fmessage_005f24.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f24);
      _jspx_th_fmt_005fmessage_005f24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f24, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f24_reused);
    }
    return false;
  }

  /**
   * Label of the timeout field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f25(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f25 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f25_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f25.setParent(null);
      _jspx_th_fmt_005fmessage_005f25.setKey("label.response.timeout");
      _jspx_th_fmt_005fmessage_005f25.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f25);
      _jspx_th_fmt_005fmessage_005f25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f25, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f25_reused);
    }
    return false;
  }

  /**
   * Help text under the timeout field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f26(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f26 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f26_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f26.setParent(null);
      _jspx_th_fmt_005fmessage_005f26.setKey("help.timeout.seconds");
      _jspx_th_fmt_005fmessage_005f26.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f26);
      _jspx_th_fmt_005fmessage_005f26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f26, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f26_reused);
    }
    return false;
  }

  /**
   * Looks up the save label and stores it without writing anything.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f27(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f27 = (MessageTag) messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f27_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f27.setParent(null);
      _jspx_th_fmt_005fmessage_005f27.setKey("action.save");
      // With var set, the translated text is saved as the saveButton attribute that _jspService
      // reads right after this call.
      _jspx_th_fmt_005fmessage_005f27.setVar("saveButton");
      _jspx_th_fmt_005fmessage_005f27.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f27);
      _jspx_th_fmt_005fmessage_005f27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f27, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f27_reused);
    }
    return false;
  }

  /**
   * Label of the test send button, written straight into its value attribute.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f28(PageContext _jspx_page_context)
          throws Throwable {
    MessageTag _jspx_th_fmt_005fmessage_005f28 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f28_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f28.setParent(null);
      _jspx_th_fmt_005fmessage_005f28.setKey("action.send.testreport");
      _jspx_th_fmt_005fmessage_005f28.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f28);
      _jspx_th_fmt_005fmessage_005f28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f28, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f28_reused);
    }
    return false;
  }
}

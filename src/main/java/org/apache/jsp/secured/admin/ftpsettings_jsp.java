/*
 * Renders the FTP/SFTP report-delivery settings page as an HTML form that posts to /secured/ftp.
 * _jspService writes the markup top to bottom and hands each JSTL tag use to a private helper.
 * Each helper borrows a handler from one of the pools that _jspInit creates and _jspDestroy
 * releases; a helper returning true means a tag asked to skip the rest of the page, and the
 * service method then returns at once. Three steps must run first and in order: the session
 * language is resolved, the locale is set from it, and the i18n.text bundle is loaded, so every
 * later message helper prints localized text. Two FtpSettings beans stored as page attributes
 * supply the field values through EL. Message helpers that store text in page variables
 * (keyPresent, placeHolder, saveButton) must run before the markup that reads those variables.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.report.FtpSettings;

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
import javax.servlet.jsp.tagext.BodyTag;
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
 * The servlet that serves the page. JspSourceDependent and JspSourceImports let the container ask
 * which included files and which imports the page was built from; the generic-type and
 * unused-local warnings these members raise are suppressed.
 */
@SuppressWarnings({"unchecked","unused"})
public final class ftpsettings_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  // One factory shared by all requests. It hands out and takes back the PageContext used in each
  // call to _jspService, and it supplies the JspApplicationContext from which the EL
  // ExpressionFactory is taken.
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  // Pairs each statically included fragment path with a recorded value that the container compares
  // in order to decide whether the page is out of date. Four fragments are listed, so a change to
  // any of them, not only to the page itself, counts.
  private static Map<String,Long> _jspx_dependants;

  // Package imports that the container reports for the page's EL and scripting environment; only
  // the three servlet and JSP packages are listed.
  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    // The initial capacity of 4 matches the four fragment entries put in below.
    _jspx_dependants = new HashMap<>(4);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/secured/fragments/ftp-server-settings.jsp", Long.valueOf(1782901109265L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
    _jspx_dependants.put("/secured/fragments/ftp-security-settings.jsp", Long.valueOf(1782901109265L));
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than empty, so getClassImports returns null and any caller has to allow for
    // that.
    _jspx_imports_classes = null;
  }

  public ftpsettings_jsp() {
  }

  @Override
  public final Map<String,Long> getDependants() {
    // Returns the static map itself, so every instance and every caller share the same four
    // entries.
    return _jspx_dependants;
  }

  @Override
  public final Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  @Override
  public final Set<String> getClassImports() {
    // Returns null because no class imports are recorded in the static block.
    return _jspx_imports_classes;
  }

  // Both fields are volatile so that the double-checked locking in the two getters below publishes
  // a fully built object to other request threads. Both start null and are filled on first use.
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  // Lazily fetches the ExpressionFactory from the application's JspApplicationContext. The
  // unsynchronized first check keeps the common path lock-free, and the second check inside the
  // lock stops two racing threads from each assigning a factory. It is used only by the two
  // helpers that build JspValueExpression objects: the session-language set and the tab-item loop.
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

  // Lazily obtains the InstanceManager for this servlet's config, with the same double-checked
  // pattern as the factory getter. Every tag helper passes it to JspRuntimeLibrary.releaseTag in
  // its finally block, so the first tag released on any request triggers the lookup.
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

  // Builds ten handler pools, one for each combination of tag class and attribute set used by the
  // page. Pools are kept apart because a pooled handler keeps whatever attribute values it was
  // last given, and the next user overwrites only the setters it calls. For example, a MessageTag
  // from messageVarKeyNobodyPool still carries a var, so a plain key-only message that borrowed it
  // would store its text into a variable instead of printing it. The helpers assume these fields
  // are set, so this must run before any request is served.
  public final void _jspInit() {
    this.setVarValueScopeNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.setLocaleValueNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.setBundleBasenameNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.urlValueNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.messageKeyNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.forEachVarItemsPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.paramValueNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.outValueEscapeXmlNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.messageVarKeyNobodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  // Releases all ten pools that _jspInit created, so the pooled handlers are let go when the
  // servlet is taken out of service. A pool added to _jspInit needs a matching release here.
  public final void _jspDestroy() {
    setVarValueScopeNobodyPool.release();
    setLocaleValueNobodyPool.release();
    setBundleBasenameNobodyPool.release();
    urlValueNobodyPool.release();
    messageKeyNobodyPool.release();
    forEachVarItemsPool.release();
    messageKeyPool.release();
    paramValueNobodyPool.release();
    outValueEscapeXmlNobodyPool.release();
    messageVarKeyNobodyPool.release();
  }

  // Builds the whole page in document order. Every tag helper call is followed by a return if the
  // helper reports SKIP_PAGE, which leaves the rest of the page unwritten but still reaches the
  // finally block that releases the page context. Static markup is written as literal strings, and
  // dynamic values come from EL evaluation or from the two FtpSettings scriptlet variables.
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // An OPTIONS request gets only the Allow header and an empty body. Error dispatches are
    // excluded so that an error page forwarded here still renders whatever the original method
    // was.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD is refused with 405 plus the same Allow header. For
    // example, a PUT stops here, unless it arrives as an error dispatch, which skips both checks.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context is created, so the writer
      // obtained from it encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL; a session is required, so one is created if the request has none; an
      // 8192-character output buffer; autoflush on. The buffer is what lets the catch block below
      // discard partial output when nothing has been committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The three helper calls that follow must stay in this order: the locale is set from the
      // language attribute that sessionLanguageSet writes, and the bundle is then resolved for
      // that locale.
      out.write("<!DOCTYPE html>\n\n\n\n\n");
      if (sessionLanguageSet(_jspx_page_context))
        return;
      out.write('\n');
      if (setLocale(_jspx_page_context))
        return;
      out.write('\n');
      if (setBundle(_jspx_page_context))
        return;
      // The lang attribute prints the session language escaped for XML. When that value is a
      // Locale object taken from the request, EL turns it into a String with toString, so a
      // US-English browser yields lang="en_US".
      out.write("\n\n<html lang=\"");
      // the language can come straight from a request parameter
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${sessionScope.language}", String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Examplecorp</title>\n\n        ");
      // The markup from here through the last script tag is the shared head block: meta tags, then
      // link and script tags whose href and src come from the URL helpers.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Examplecorp\">\n<meta\n        name=\"description\"\n        content=\"Examplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each URL helper prints a context-relative address. For a web application deployed at /app,
      // this one prints /app/images/favicon.ico.
      if (urlTag_omit(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // The stylesheet URL carries a salt query taken from the application-scoped buildtime
      // attribute. If that attribute is missing, EL yields an empty string, so the link ends in
      // ?salt= with nothing after it.
      if (urlTag_0_omit(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag_1_omit(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag_2_omit(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (urlTag_3_omit(_jspx_page_context))
        return;
      out.write("\">\n\n<script src=\"");
      // The script tags are written in this fixed order, and browsers run non-async scripts in
      // document order, so moving a helper call changes which script runs first.
      if (urlTag_4_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_5_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_6_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_7_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_8_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_9_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_10_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n\n<script src=\"");
      if (urlTag_11_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_12_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (urlTag_13_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n        ");
      // Inline style from the included transparent-background fragment; it makes the body
      // background transparent.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      out.write("\n\n        <script type=\"text/javascript\" src=\"");
      // The page-specific script's salt is read from a buildtime attribute searched through every
      // scope, not from application scope as in the shared head block.
      if (urlTag_14_omit(_jspx_page_context))
        return;
      out.write("\"></script>\n    </head>\n\n    <body>\n        ");
      // Runs the header page at request time into the same writer. The false flag means the buffer
      // is not flushed first, so the output can still be cleared if a later step throws.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
      // The page heading uses the label.push.reports key, the same key as the first tab below.
      if (message_36_omit(_jspx_page_context))
        return;
      out.write("</h2>\n\n                <section id=\"navigation\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li>\n                                <a id=\"push_reports\" href=\"pushreport.jsp\">\n                                    ");
      if (message_37_omit(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"email_settings\" href=\"emailsettings.jsp\">\n                                    ");
      if (message_38_omit(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"ftp_settings\" class=\"active\" href=\"#\">\n                                    ");
      // The FTP tab is the one marked active and links to "#", so clicking it stays on this page;
      // the other fixed tabs link to sibling pages.
      if (message_39_omit(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"http_settings\" href=\"httpsettings.jsp\">\n                                    ");
      if (message_40_omit(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"mqtt_settings\" href=\"mqtt-settings.jsp\">\n                                    ");
      if (message_41_omit(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            ");
      // Extra tabs taken from the session are inserted between the MQTT tab and the
      // download-reports tab; with no items, nothing is written here.
      if (tabItems_forEach(_jspx_page_context))
        return;
      out.write("\n                            <li>\n                                <a id=\"download_reports\" href=\"downloadreports.jsp\">\n                                    ");
      if (message_42_omit(_jspx_page_context))
        return;
      // The form posts to /secured/ftp. Field names such as server, port, remote_folder,
      // preserve_timestamp, server_type, user, password, sftp_private_key and timeout are the
      // request parameters that receive the values.
      out.write("\n                                </a>\n                            </li>\n                        </ul>\n                    </nav>\n                </section>\n\n                <form action=\"/secured/ftp\"\n                      method=\"post\"\n                      id=\"ftp-settings-form\"\n                      name=\"ftp-settings-form\"\n                      autocomplete=\"off\"\n                >\n\n                    <article class=\"post\">\n                        <legend>");
      if (message_43_omit(_jspx_page_context))
        return;
      out.write("</legend>\n                        ");
      // The default-settings bean is looked up only in page scope. When it is absent, a fresh
      // FtpSettings is stored there under the same name. The inputs below read it through EL by
      // attribute name, not through this local variable.
      FtpSettings ftpServerSettings = (FtpSettings) _jspx_page_context.getAttribute("ftpServerSettings", PageContext.PAGE_SCOPE);
      if (ftpServerSettings == null){
        _jspx_page_context.setAttribute("ftpServerSettings", new FtpSettings(), PageContext.PAGE_SCOPE);
    out.write('\n');
    out.write(' ');
    out.write(' ');
    out.write(' ');
    out.write(' ');
    // Sets the new bean's serving property by introspection. The value is the request URI, with
    // &reportId= and the request attribute appended when that attribute is present. For example,
    // URI /secured/admin/ftpsettings.jsp with reportId 7 gives
    // /secured/admin/ftpsettings.jsp&reportId=7. The property is set only when the bean was newly
    // created.
    JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("ftpServerSettings"), "serving", ((request.getAttribute("reportId") != null)?(request.getRequestURI() + "&reportId=" + request.getAttribute("reportId")):request.getRequestURI()));
    out.write('\n');
      }
      out.write("\n\n<div class=\"url_field\">\n    <div class=\"address\">\n        <label for=\"server\">");
      if (message_44_omit(_jspx_page_context))
        return;
      out.write("</label>\n        <input type=\"text\"\n               name=\"server\"\n               id=\"server\"\n               class=\"server\"\n               value=\"");
      // The server value is escaped for XML before it goes into the quoted value attribute, so
      // quotes and angle brackets in a stored host name do not end the attribute. A null property
      // gives an empty attribute.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.server}", String.class, _jspx_page_context, null)));
      out.write("\"\n        />\n        <span class=\"help-block\">\n            ");
      if (message_45_omit(_jspx_page_context))
        return;
      out.write("\n            <br/>\n            ");
      if (message_46_omit(_jspx_page_context))
        return;
      out.write("\n            <br/>\n            ");
      if (message_47_omit(_jspx_page_context))
        return;
      out.write("\n        </span>\n    </div>\n\n    <div class=\"port\">\n        <label for=\"port\">");
      if (message_48_omit(_jspx_page_context))
        return;
      out.write("</label>\n        <input type=\"text\"\n               name=\"port\"\n               id=\"port\"\n               class=\"port\"\n               value=\"");
      // Port is read as a String through EL. A numeric property is converted with toString, so 21
      // prints as value="21".
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.port}", String.class, _jspx_page_context, null)));
      out.write("\"\n        />\n    </div>\n</div>\n\n<label for=\"remote_folder\">");
      if (message_49_omit(_jspx_page_context))
        return;
      out.write("</label>\n<input type=\"text\"\n       name=\"remote_folder\"\n       id=\"remote_folder\"\n       value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.remoteFolder}", String.class, _jspx_page_context, null)));
      out.write("\"\n/>\n\n<label class=\"checkbox\" for=\"preserve_timestamp\">\n    <input type=\"checkbox\"\n           name=\"preserve_timestamp\"\n           id=\"preserve_timestamp\"\n           value=\"");
      // The checkbox's value attribute carries the boolean as text, "true" or "false".
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.preserveTimestamp}", String.class, _jspx_page_context, null)));
      out.write("\"\n    ");
      // Writes the literal checked only when preserveTimestamp is true, and an empty string
      // otherwise. The value is not passed through escapeXml because it can only be one of those
      // two constants.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.preserveTimestamp ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("\n    />\n    ");
      if (message_50_omit(_jspx_page_context))
        return;
      out.write("\n</label>\n<span class=\"help-block\">\n    ");
      if (message_51_omit(_jspx_page_context))
        return;
      out.write("\n</span>\n");
      out.write("\n                    </article>\n\n                    <article class=\"post\">\n                        <legend>");
      if (message_52_omit(_jspx_page_context))
        return;
      out.write("</legend>\n                        ");
      // The security bean follows the same lookup-or-create pattern as the server bean. Here the
      // new object is also kept in the local variable, because the scriptlets below call its
      // methods directly.
      FtpSettings ftpSecuritySettings = (FtpSettings) _jspx_page_context.getAttribute("ftpSecuritySettings", PageContext.PAGE_SCOPE);
      if (ftpSecuritySettings == null){
        ftpSecuritySettings = new FtpSettings();
        _jspx_page_context.setAttribute("ftpSecuritySettings", ftpSecuritySettings, PageContext.PAGE_SCOPE);
    out.write('\n');
    out.write(' ');
    out.write(' ');
    out.write(' ');
    out.write(' ');
    // Gives the security bean the same serving value, built the same way from the request URI and
    // the optional reportId attribute.
    JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("ftpSecuritySettings"), "serving", ((request.getAttribute("reportId") != null)?(request.getRequestURI() + "&reportId=" + request.getAttribute("reportId")):request.getRequestURI()));
    out.write('\n');
      }
      out.write("\n\n<label for=\"server_type\">");
      if (message_53_omit(_jspx_page_context))
        return;
      out.write("</label>\n<select class=\"chosen-select\"\n        name=\"server_type\"\n        id=\"server_type\"\n>\n    <option value=\"ftp\" ");
      // Each option prints selected when the matching predicate on the security bean is true. If
      // none is true, the browser selects the first option, plain FTP.
      out.print( ftpSecuritySettings.isFtp() ? "selected" : "");
      out.write(">\n        FTP\n    </option>\n    <option value=\"ftps-e\" ");
      out.print( ftpSecuritySettings.isFtpsExplicit() ? "selected" : "");
      out.write(">\n        ");
      if (message_54_omit(_jspx_page_context))
        return;
      out.write("\n    </option>\n    <option value=\"ftps-i\" ");
      out.print( ftpSecuritySettings.isFtpsImplicit() ? "selected" : "");
      out.write(">\n        ");
      if (message_55_omit(_jspx_page_context))
        return;
      out.write("\n    </option>\n    <option value=\"sftp-up\" ");
      out.print( ftpSecuritySettings.isSftpWithUsernamePassword() ? "selected" : "");
      out.write(">\n        ");
      if (message_56_omit(_jspx_page_context))
        return;
      out.write("\n    </option>\n    <option value=\"sftp-k\" ");
      out.print( ftpSecuritySettings.isSftpWithKey() ? "selected" : "");
      out.write(">\n        ");
      if (message_57_omit(_jspx_page_context))
        return;
      // The security field is a hidden input with the fixed value cleartext. The certificate help,
      // key-password help and private-key sections are written with the hidden attribute, so they
      // start out invisible.
      out.write("\n    </option>\n</select>\n\n<input type=\"hidden\"\n       name=\"security\"\n       id=\"security\"\n       value=\"cleartext\"\n/>\n\n<div id=\"certificate_help_text\" hidden>\n    <span class=\"help-block\">\n        ");
      // This help message takes a parameter, so it goes through the message helper with a body
      // rather than the key-only one.
      if (message_58_omit(_jspx_page_context))
        return;
      out.write("\n    </span>\n</div>\n\n<div id=\"ftp_username_password\">\n    <label for=\"user\">");
      if (message_59_omit(_jspx_page_context))
        return;
      out.write("</label>\n    <input type=\"text\"\n           name=\"user\"\n           id=\"user\"\n           value=\"");
      // The stored user name is escaped before it is placed in the value attribute.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.username}", String.class, _jspx_page_context, null)));
      out.write("\"\n    />\n\n    <label for=\"password\">");
      if (message_60_omit(_jspx_page_context))
        return;
      out.write("</label>\n    <input type=\"password\"\n           name=\"password\"\n           id=\"password\"\n           value=\"");
      // The password field's value is written through c:out with XML escaping. When the property
      // is null, nothing is printed and the field is empty.
      if (passwordOut_omit(_jspx_page_context))
        return;
      out.write("\"\n    />\n    <div id=\"key_password\" hidden>\n        <span class=\"help-block\">");
      if (message_61_omit(_jspx_page_context))
        return;
      out.write("</span>\n    </div>\n</div>\n\n<div id=\"private_key_text\" hidden>\n    ");
      // These two calls print nothing. They store the "key present" and "enter new key" texts as
      // page variables that the textarea placeholder below picks between, so they must stay before
      // it.
      if (message_62_omit(_jspx_page_context))
        return;
      out.write("\n    ");
      if (message_63_omit(_jspx_page_context))
        return;
      out.write("\n\n    <label for=\"sftp_private_key\">\n        ");
      if (message_64_omit(_jspx_page_context))
        return;
      out.write("\n    </label>\n\n    <div id=\"delete_private_key\"\n         style=\"");
      // The block holding the delete-key checkbox gets a display style chosen by privateKeyExists,
      // so the checkbox is hidden when no key is stored.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.privateKeyExists?'display:content':'display:none'}", String.class, _jspx_page_context, null));
      out.write("\"\n    >\n        <label class=\"checkbox\" for=\"delete_sftp_key\">\n            <input type=\"checkbox\"\n                   name=\"delete_sftp_key\"\n                   id=\"delete_sftp_key\"\n            >\n            ");
      if (message_65_omit(_jspx_page_context))
        return;
      out.write("\n        </label>\n    </div>\n\n    <span class=\"help-block\">\n        ");
      if (message_66_omit(_jspx_page_context))
        return;
      out.write("\n    </span>\n    <textarea name=\"sftp_private_key\"\n              id=\"sftp_private_key\"\n              class=\"rsaPrivateKey\"\n              rows=\"15\"\n              placeholder=\"");
      // The placeholder is keyPresent when a key is stored and placeHolder otherwise. The textarea
      // itself is always written empty, so a stored key is never sent back to the browser.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.privateKeyExists?keyPresent:placeHolder}", String.class, _jspx_page_context, null));
      out.write("\"\n    ></textarea>\n</div>\n");
      out.write("\n                    </article>\n\n                    <article class=\"post\">\n                        <legend>");
      if (message_67_omit(_jspx_page_context))
        return;
      out.write("</legend>\n\n                        <label for=\"timeout\">");
      if (message_68_omit(_jspx_page_context))
        return;
      out.write("</label>\n                        <input type=\"number\"\n                               name=\"timeout\"\n                               id=\"timeout\"\n                               value=\"");
      // The timeout field reads from the server-settings bean, not the security bean, although it
      // sits in a separate section of the form.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.timeout}", String.class, _jspx_page_context, null)));
      out.write("\"\n                        />\n                        <span class=\"help-block\">");
      if (message_69_omit(_jspx_page_context))
        return;
      out.write("</span>\n\n                    </article>\n\n                    ");
      // Stores the localized save label as the page variable saveButton without printing it. The
      // submit button on the next line reads that variable.
      if (message_70_omit(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"submit\" value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${saveButton}", String.class, _jspx_page_context, null));
      out.write("\"/>\n\n                </form>\n            </div>\n        </section>\n        ");
      // The footer is included at request time in the same way as the header.
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n");
    } catch (Throwable t) {
      // SkipPageException means a tag deliberately ended the page, so it is swallowed. For any
      // other throwable, buffered output is flushed if the response is already committed, since it
      // can no longer be withdrawn, and discarded otherwise so that the error output starts clean.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // The page context forwards to the configured error handling. If creating the page context
        // itself failed, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, and hands the page
      // context back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Holds the SetTag handlers used with var, value and scope attributes and no body.
  private TagHandlerPool setVarValueScopeNobodyPool;

  // Runs c:set to store the resolved language under "language" in session scope. Returns true only
  // if the tag's doEndTag asks to skip the page. The get, configure, start, end, reuse and release
  // sequence here is the pattern every other helper in the class repeats.
  private boolean sessionLanguageSet(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    SetTag _jspx_th_c_set_0 = (SetTag) setVarValueScopeNobodyPool.get(SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The EL is evaluated right away and the result is passed to the tag. The order of choice
      // is: a non-empty language request parameter, then a non-empty language attribute found in
      // any scope, then the request's Locale. For example, ?language=de stores "de"; with no
      // parameter and an earlier session value "fr", "fr" is stored again; with neither, the
      // browser's Locale object is stored. The location string is used only in EL error messages.
      _jspx_th_c_set_0.setValue(new JspValueExpression("/secured/admin/ftpsettings.jsp(6,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'", _jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // On SKIP_PAGE the method returns before the handler is put back, so the reused flag stays
      // false.
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to its pool only after a normal end. Setting the flag afterward
      // tells the finally block not to dispose of it.
      setVarValueScopeNobodyPool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      // When the flag is false, either because an exception escaped or because SKIP_PAGE returned
      // early, releaseTag disposes of the handler through the instance manager instead of leaving
      // it in the pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  private TagHandlerPool setLocaleValueNobodyPool;

  // Runs fmt:setLocale with the language value. With no scope attribute, the locale is set for
  // this page only and is taken up by the following setBundle and message tags.
  private boolean setLocale(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) setLocaleValueNobodyPool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // ${language} searches page, request, session and application scopes in turn. It normally
      // finds the session value just written, and it may be a String such as "de" or a Locale
      // object.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setLocaleValueNobodyPool.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  private TagHandlerPool setBundleBasenameNobodyPool;

  // Runs fmt:setBundle with no var, which makes i18n.text the default bundle for this page. Every
  // later fmt:message that gives only a key looks its text up here, in the locale set just before.
  private boolean setBundle(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) setBundleBasenameNobodyPool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // The basename is resolved as a resource bundle on the class path, so locale-specific
      // variants of i18n.text are chosen from the active locale.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setBundleBasenameNobodyPool.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  // One pool serves all sixteen URL helpers, because each sets only the value attribute.
  private TagHandlerPool urlValueNobodyPool;

  // Runs c:url with no var, so the tag writes the finished address to the page writer. A value
  // starting with / has the context path put in front of it, and the session id may be added when
  // the client does not use cookies.
  private boolean urlTag_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_0 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  private boolean urlTag_0_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_1 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // The salt value is computed with EL before it reaches the tag, so c:url sees a complete
      // string such as /css/main.css?salt=123 and only prefixes the context path.
      _jspx_th_c_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  private boolean urlTag_1_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_2 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      // Plain static path, passed as a constant, with no query string.
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  private boolean urlTag_2_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_3 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  private boolean urlTag_3_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_4 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      // The stylesheet path contains a versioned directory name; changing the bundled library
      // version means editing this string and the matching script path below.
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  private boolean urlTag_4_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_5 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      // This script comes before the other library scripts in the head because of the order in
      // which _jspService calls the URL helpers, not because of anything in this method.
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  private boolean urlTag_5_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_6 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  private boolean urlTag_6_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_7 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  private boolean urlTag_7_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_8 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      // The validation plugin and its additional-methods file are emitted one after the other from
      // the same versioned directory.
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  private boolean urlTag_8_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_9 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  private boolean urlTag_9_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_10 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  private boolean urlTag_10_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_11 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  private boolean urlTag_11_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_12 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      // Same salted-URL form as the main stylesheet, so a change to buildtime gives this script a
      // new address.
      _jspx_th_c_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  private boolean urlTag_12_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_13 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  private boolean urlTag_13_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_14 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  private boolean urlTag_14_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_url_15 = (UrlTag) urlValueNobodyPool.get(UrlTag.class);
    boolean _jspx_th_c_url_15_reused = false;
    try {
      _jspx_th_c_url_15.setPageContext(_jspx_page_context);
      _jspx_th_c_url_15.setParent(null);
      // Unlike the salted URLs above, buildtime here is searched through all scopes, so a page,
      // request or session attribute with that name takes precedence over the application one.
      _jspx_th_c_url_15.setValue((String) PageContextImpl.proprietaryEvaluate("/js/ftpsettings.js?salt=${buildtime}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_15.doStartTag();
      if (_jspx_th_c_url_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValueNobodyPool.reuse(_jspx_th_c_url_15);
      _jspx_th_c_url_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_15, _jsp_getInstanceManager(), _jspx_th_c_url_15_reused);
    }
    return false;
  }

  // Writes one list item per element of the session's tabItems collection, exposing each element
  // as the page variable tabItem. If the attribute is missing or null, the loop runs zero times
  // and nothing is written.
  private boolean tabItems_forEach(PageContext _jspx_page_context)
      throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) forEachVarItemsPool.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_0_reused = false;
    try {
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent(null);
      // The items expression is evaluated once, before the loop starts. Replacing the session
      // attribute while the loop is running does not change what is iterated.
      _jspx_th_c_forEach_0.setItems(new JspValueExpression("/secured/admin/ftpsettings.jsp(57,28) '${sessionScope.tabItems}'", _jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${sessionScope.tabItems}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_forEach_0.setVar("tabItem");
      // Counts the body buffers pushed for this tag. The body is written straight to the page, so
      // the count stays 0 and the catch block pops nothing.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        // doStartTag returns SKIP_BODY when there is nothing to iterate. Otherwise the body runs
        // once for the first element, and doAfterBody decides whether it repeats.
        if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
          do {
            out.write("\n                                <li>\n                                    <a id=\"");
            // Every tab field is escaped for XML. Quotes inside pageUrl or pageName therefore
            // reach the single-quoted onclick attribute as character references, which the browser
            // decodes before the script runs.
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageId}", String.class, _jspx_page_context, null)));
            out.write("\"\n                                       onclick='redirectWithParams(\"");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageUrl}", String.class, _jspx_page_context, null)));
            out.write("\", \"");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${tabItem.urlParamsJSON}", String.class, _jspx_page_context, null)));
            // The third argument to the client-side redirect function is always the fixed
            // plugin-settings page path, whichever tab is clicked.
            out.write("\", \"/secured/admin/pushpluginsettings.jsp\", \"");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, _jspx_page_context, null)));
            out.write("\");'>");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, _jspx_page_context, null)));
            out.write("\n                                    </a>\n                                </li>\n                            ");
            // EVAL_BODY_AGAIN means another element remains. Any other value ends the loop, after
            // which doEndTag runs.
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // On an exception, the body buffers pushed so far are unwound before doCatch. doFinally
        // then always runs, so the loop tag clears its iteration state even after an error.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_forEach_0.doFinally();
      }
      // The handler returns to the pool only when the loop finished without an exception reaching
      // this level and without SKIP_PAGE.
      forEachVarItemsPool.reuse(_jspx_th_c_forEach_0);
      _jspx_th_c_forEach_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
    }
    return false;
  }

  // Separate pools for key-only messages and for the forEach tag. A handler from one is never
  // handed to a helper that sets a different attribute set.
  private TagHandlerPool messageKeyNobodyPool;
  private TagHandlerPool forEachVarItemsPool;

  // Prints the localized text for label.push.reports from the default page bundle. With no var and
  // no body, doEndTag writes the text straight to the page writer.
  private boolean message_36_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      // When a key is missing from the bundle, JSTL prints the key wrapped in ??? markers instead
      // of throwing, so a typo here shows up on the page rather than as an error.
      _jspx_th_fmt_message_1.setKey("label.push.reports");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  // Prints the label for the first tab, using the same key as the page heading.
  private boolean message_37_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.push.reports");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  private boolean message_38_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      // Label for the link to the e-mail settings page.
      _jspx_th_fmt_message_3.setKey("label.email.settings");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  private boolean message_39_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      // Label for the FTP tab, the one marked active in the navigation.
      _jspx_th_fmt_message_4.setKey("label.ftp.settings");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  private boolean message_40_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.http.settings");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  private boolean message_41_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      // Label for the MQTT tab, the last fixed tab before the session-supplied tab items.
      _jspx_th_fmt_message_6.setKey("label.mqtt.settings");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  private boolean message_42_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("label.download.reports");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  private boolean message_43_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      // Legend for the first form section, which holds the server, port, folder and timestamp
      // fields.
      _jspx_th_fmt_message_8.setKey("label.ftp.default.settings");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  private boolean message_44_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.ftp.server");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  private boolean message_45_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      // The three help.ftp.server keys are printed one after another under the server input,
      // separated by line breaks.
      _jspx_th_fmt_message_10.setKey("help.ftp.server.1");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  private boolean message_46_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("help.ftp.server.2");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  private boolean message_47_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("help.ftp.server.3");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  private boolean message_48_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("label.ftp.port");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  private boolean message_49_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      // Label for the remote_folder input.
      _jspx_th_fmt_message_14.setKey("label.server.dir");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  private boolean message_50_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      // The label text sits inside the checkbox's label element, so clicking the text toggles the
      // box.
      _jspx_th_fmt_message_15.setKey("label.ftp.preserve.timestamp");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  private boolean message_51_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setKey("help.ftp.preserve.timestamp");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  private boolean message_52_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      // Legend for the section bound to the ftpSecuritySettings bean.
      _jspx_th_fmt_message_17.setKey("label.security.settings");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }

  private boolean message_53_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent(null);
      _jspx_th_fmt_message_18.setKey("label.server.type");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
    return false;
  }

  private boolean message_54_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent(null);
      // Text for the explicit FTPS option; the plain FTP option next to it uses a fixed,
      // unlocalized label instead.
      _jspx_th_fmt_message_19.setKey("label.ftp.security.explicit");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
    return false;
  }

  private boolean message_55_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_20_reused = false;
    try {
      _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_20.setParent(null);
      _jspx_th_fmt_message_20.setKey("label.ftp.security.implicit");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
    return false;
  }

  private boolean message_56_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_21_reused = false;
    try {
      _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_21.setParent(null);
      // The two SFTP option labels use separate keys for the user-and-password and the key-based
      // variants.
      _jspx_th_fmt_message_21.setKey("label.ftp.security.sftp.up");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
    return false;
  }

  private boolean message_57_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("label.ftp.security.sftp.k");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
    return false;
  }

  // Pool for MessageTag handlers that have a key and a body, which is where fmt:param children go.
  private TagHandlerPool messageKeyPool;

  // Prints help.ftp.security with one substituted parameter. The tag buffers its body, the nested
  // fmt:param adds its value to this message, and doEndTag formats the pattern with those values
  // and writes the result.
  private boolean message_58_omit(PageContext _jspx_page_context)
      throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("help.ftp.security");
      // MessageTag asks for a buffered body, so the branch below pushes a BodyContent. Body
      // whitespace and the param tag's output go into that buffer rather than to the page.
      int _jspx_eval_fmt_message_23 = _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_eval_fmt_message_23 != Tag.SKIP_BODY) {
        // EVAL_BODY_INCLUDE would mean writing straight through. Any other non-skip result needs a
        // pushed buffer, and out is switched to it for the body.
        if (_jspx_eval_fmt_message_23 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_fmt_message_23);
        }
        do {
          out.write("\n            ");
          // The param call must run inside the body so that it sees this message tag as its parent
          // and its value is included before doEndTag formats the text.
          if (_jspx_meth_fmt_param_0(_jspx_th_fmt_message_23, _jspx_page_context))
            return true;
          out.write("\n        ");
          int evalDoAfterBody = _jspx_th_fmt_message_23.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body buffer and restores out to the enclosing writer before doEndTag. Once the
        // key is set, the buffered whitespace itself is not printed.
        if (_jspx_eval_fmt_message_23 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
    return false;
  }

  // Pool for fmt:param handlers that carry only a value.
  private TagHandlerPool paramValueNobodyPool;

  // Supplies one argument to the enclosing message. Parameters fill placeholders in the order they
  // are added, so this value becomes {0}. For example, a pattern "See {0}" would print "See
  // /secured/admin/webserversettings.jsp".
  private boolean _jspx_meth_fmt_param_0(JspTag _jspx_th_fmt_message_23, PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_param_0 = (ParamTag) paramValueNobodyPool.get(ParamTag.class);
    boolean _jspx_th_fmt_param_0_reused = false;
    try {
      _jspx_th_fmt_param_0.setPageContext(_jspx_page_context);
      // The parent must be the message tag, because ParamTag finds the MessageTag to add its value
      // to through its ancestor chain; with a null parent, no message would receive the value.
      _jspx_th_fmt_param_0.setParent((Tag) _jspx_th_fmt_message_23);
      // The argument is a fixed page path, not a resolved URL, so no context path is put in front
      // of it.
      _jspx_th_fmt_param_0.setValue("/secured/admin/webserversettings.jsp");
      _jspx_th_fmt_param_0.doStartTag();
      if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      paramValueNobodyPool.reuse(_jspx_th_fmt_param_0);
      _jspx_th_fmt_param_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_param_0, _jsp_getInstanceManager(), _jspx_th_fmt_param_0_reused);
    }
    return false;
  }

  private boolean message_59_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_24 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      // Label for the user input in the user-and-password block.
      _jspx_th_fmt_message_24.setKey("label.username");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
    return false;
  }

  private boolean message_60_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_25 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("label.password");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
    return false;
  }

  // Pool for c:out handlers that set value and escapeXml with no body.
  private TagHandlerPool outValueEscapeXmlNobodyPool;

  // Writes the stored password into the password input's value attribute through c:out, so that it
  // is XML-escaped.
  private boolean passwordOut_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    OutTag _jspx_th_c_out_0 = (OutTag) outValueEscapeXmlNobodyPool.get(OutTag.class);
    boolean _jspx_th_c_out_0_reused = false;
    try {
      _jspx_th_c_out_0.setPageContext(_jspx_page_context);
      _jspx_th_c_out_0.setParent(null);
      // The value is passed as Object. c:out prints its string form, and a null result prints
      // nothing because no default is given.
      _jspx_th_c_out_0.setValue(PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.password}", Object.class, _jspx_page_context, null));
      // Escaping converts quote characters in the password to character references, so it stays
      // inside the double-quoted value attribute.
      _jspx_th_c_out_0.setEscapeXml(true);
      _jspx_th_c_out_0.doStartTag();
      if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      outValueEscapeXmlNobodyPool.reuse(_jspx_th_c_out_0);
      _jspx_th_c_out_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_out_0, _jsp_getInstanceManager(), _jspx_th_c_out_0_reused);
    }
    return false;
  }

  private boolean message_61_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_26 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      // Help text shown in the key-password block, which starts hidden.
      _jspx_th_fmt_message_26.setKey("help.ftp.sftp.password");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
    return false;
  }

  // Pool for MessageTag handlers that set both key and var, used for messages that are stored
  // rather than printed.
  private TagHandlerPool messageVarKeyNobodyPool;

  // Formats help.ftp.sftp.key.present and, because var is set, stores the text in the page-scope
  // variable keyPresent instead of writing it. The textarea placeholder later picks this text when
  // privateKeyExists is true.
  private boolean message_62_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_27 = (MessageTag) messageVarKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_27_reused = false;
    try {
      _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_27.setParent(null);
      _jspx_th_fmt_message_27.setKey("help.ftp.sftp.key.present");
      // With var set and no scope, the text goes to page scope, where the ${...keyPresent...}
      // expression in _jspService finds it first.
      _jspx_th_fmt_message_27.setVar("keyPresent");
      _jspx_th_fmt_message_27.doStartTag();
      if (_jspx_th_fmt_message_27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyNobodyPool.reuse(_jspx_th_fmt_message_27);
      _jspx_th_fmt_message_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_27_reused);
    }
    return false;
  }

  // Stores the help.ftp.sftp.key.enter.new text in the page variable placeHolder. It is the
  // placeholder chosen when no private key is stored.
  private boolean message_63_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_27 = (MessageTag) messageVarKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_27_reused = false;
    try {
      _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_27.setParent(null);
      _jspx_th_fmt_message_27.setKey("help.ftp.sftp.key.enter.new");
      // It shares messageVarKeyNobodyPool with the other var-setting helpers, so every borrowed
      // handler already matches this key-plus-var attribute set.
      _jspx_th_fmt_message_27.setVar("placeHolder");
      _jspx_th_fmt_message_27.doStartTag();
      if (_jspx_th_fmt_message_27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyNobodyPool.reuse(_jspx_th_fmt_message_27);
      _jspx_th_fmt_message_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_27_reused);
    }
    return false;
  }

  private boolean message_64_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_28 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_28_reused = false;
    try {
      _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_28.setParent(null);
      // Label text above the private-key textarea.
      _jspx_th_fmt_message_28.setKey("label.private.key");
      _jspx_th_fmt_message_28.doStartTag();
      if (_jspx_th_fmt_message_28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_28);
      _jspx_th_fmt_message_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_28, _jsp_getInstanceManager(), _jspx_th_fmt_message_28_reused);
    }
    return false;
  }

  private boolean message_65_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_29 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_29_reused = false;
    try {
      _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_29.setParent(null);
      // Text beside the delete_sftp_key checkbox, whose surrounding block is hidden when no key is
      // stored.
      _jspx_th_fmt_message_29.setKey("label.ftp.sftp.delete");
      _jspx_th_fmt_message_29.doStartTag();
      if (_jspx_th_fmt_message_29.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_29);
      _jspx_th_fmt_message_29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_29, _jsp_getInstanceManager(), _jspx_th_fmt_message_29_reused);
    }
    return false;
  }

  private boolean message_66_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_30 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_30_reused = false;
    try {
      _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_30.setParent(null);
      // Help text printed above the private-key textarea.
      _jspx_th_fmt_message_30.setKey("help.ftp.sftp.key");
      _jspx_th_fmt_message_30.doStartTag();
      if (_jspx_th_fmt_message_30.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_30);
      _jspx_th_fmt_message_30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_30, _jsp_getInstanceManager(), _jspx_th_fmt_message_30_reused);
    }
    return false;
  }

  private boolean message_67_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_31 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_31_reused = false;
    try {
      _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_31.setParent(null);
      // Legend for the last form section, which holds only the timeout field.
      _jspx_th_fmt_message_31.setKey("label.report.connection.settings");
      _jspx_th_fmt_message_31.doStartTag();
      if (_jspx_th_fmt_message_31.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_31);
      _jspx_th_fmt_message_31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_31, _jsp_getInstanceManager(), _jspx_th_fmt_message_31_reused);
    }
    return false;
  }

  private boolean message_68_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_32 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_32_reused = false;
    try {
      _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_32.setParent(null);
      _jspx_th_fmt_message_32.setKey("label.response.timeout");
      _jspx_th_fmt_message_32.doStartTag();
      if (_jspx_th_fmt_message_32.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_32);
      _jspx_th_fmt_message_32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_32, _jsp_getInstanceManager(), _jspx_th_fmt_message_32_reused);
    }
    return false;
  }

  private boolean message_69_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_33 = (MessageTag) messageKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_33_reused = false;
    try {
      _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_33.setParent(null);
      // Help text under the timeout input; the key names the unit as seconds.
      _jspx_th_fmt_message_33.setKey("help.timeout.seconds.ftp");
      _jspx_th_fmt_message_33.doStartTag();
      if (_jspx_th_fmt_message_33.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyNobodyPool.reuse(_jspx_th_fmt_message_33);
      _jspx_th_fmt_message_33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_33, _jsp_getInstanceManager(), _jspx_th_fmt_message_33_reused);
    }
    return false;
  }

  // Formats action.save into the page variable saveButton without printing it. _jspService calls
  // this immediately before writing the submit button, whose value attribute reads that variable.
  private boolean message_70_omit(PageContext _jspx_page_context)
      throws Throwable {
    final JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_message_34 = (MessageTag) messageVarKeyNobodyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_34_reused = false;
    try {
      _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_34.setParent(null);
      _jspx_th_fmt_message_34.setKey("action.save");
      // The variable name must match the ${saveButton} expression in _jspService; renaming either
      // one alone leaves the submit button with an empty value.
      _jspx_th_fmt_message_34.setVar("saveButton");
      _jspx_th_fmt_message_34.doStartTag();
      if (_jspx_th_fmt_message_34.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyNobodyPool.reuse(_jspx_th_fmt_message_34);
      _jspx_th_fmt_message_34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_34, _jsp_getInstanceManager(), _jspx_th_fmt_message_34_reused);
    }
    return false;
  }
}

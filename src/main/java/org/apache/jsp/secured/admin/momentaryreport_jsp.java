/*
 * Renders the admin form for setting up how a momentary report is delivered: by email, by FTP or
 * by HTTP. _jspService checks the HTTP method and obtains a PageContext. It then stores the
 * session language and sets the locale and message bundle before writing the head, the three
 * delivery sections and the buttons. Each custom tag is run by its own private helper, which
 * borrows a handler from a pool built in _jspInit and returns true only when the tag asks to skip
 * the rest of the page; _jspService then returns at once. Settings beans are looked up by name in
 * request or page scope and created when absent, and the page context is released in a finally
 * block whether rendering succeeds or fails.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.MomentaryReportSettingsBean;
import com.lanletor.web.bean.report.EmailSettings;
import com.lanletor.web.bean.report.FtpSettings;
import com.lanletor.web.bean.report.HttpSettings;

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
 * Servlet for the momentary report page. HttpJspBase routes each request to _jspService, and the
 * two interfaces let the container ask which included files and imports the page depends on.
 */
public final class momentaryreport_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * One factory shared by all instances. _jspService uses it to obtain and release the per-request
   * PageContext, and _jsp_getExpressionFactory uses it to reach the application's JSP context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of the statically included files this page depends on, each paired with a recorded Long
   * value. getDependants returns this map itself, not a copy.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // Sized for exactly the five entries put below: the common header block and four settings
    // fragments under /secured/fragments.
    _jspx_dependants = new HashMap<String,Long>(5);
    // The common head markup that _jspService writes inline just after the title comes from this
    // path.
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    // The To, Cc and Bcc inputs written inside email_config_div come from this fragment.
    _jspx_dependants.put("/secured/fragments/email-address-settings.jsp", Long.valueOf(1782901109265L));
    // The server type select, the credential inputs and the private key area in the FTP section
    // come from this fragment.
    _jspx_dependants.put("/secured/fragments/ftp-security-settings.jsp", Long.valueOf(1782901109265L));
    // The URL, authentication mode and HTTP credential inputs inside http_config_div come from
    // this fragment.
    _jspx_dependants.put("/secured/fragments/http-server-settings.jsp", Long.valueOf(1782901109265L));
    // The server, port, remote folder and preserve timestamp inputs in the FTP section come from
    // this fragment.
    _jspx_dependants.put("/secured/fragments/ftp-server-settings.jsp", Long.valueOf(1782901109265L));
  }

  /**
   * Package names the page imports as a whole, reported through getPackageImports.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Individually imported classes, reported through getClassImports; the static block below leaves
   * this null.
   */
  private static final Set<String> _jspx_imports_classes;

  static {
    // Only the three core servlet and JSP packages are listed. Types from other packages are
    // referred to by their imported or fully qualified names in the code.
    _jspx_imports_packages = new HashSet<String>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Set to null rather than to an empty set, so getClassImports returns null and callers must
    // handle that.
    _jspx_imports_classes = null;
  }

  /**
   * Pool for the single c:set tag that stores the language in session scope.
   */
  private TagHandlerPool _jspx_setTagPool;
  /**
   * Pool for fmt:setLocale, used once near the start of the page.
   */
  private TagHandlerPool _jspx_setLocaleTagPool;
  /**
   * Pool for fmt:setBundle, used once to load the i18n.text bundle.
   */
  private TagHandlerPool _jspx_setBundleTagPool;
  /**
   * Shared by all fifteen c:url helpers that write stylesheet, script and icon links in the head.
   */
  private TagHandlerPool _jspx_urlTagPool;
  private TagHandlerPool _jspx_messageTagPool;
  /**
   * Shared by the three loops that list email, FTP and HTTP report templates.
   */
  private TagHandlerPool _jspx_forEachTagPool;
  /**
   * Pool for fmt:message tags that carry a var attribute and store their text instead of writing
   * it. A handler is pooled only with tags of the same attribute shape, which is why message tags
   * are split across three pools.
   */
  private TagHandlerPool _jspx_messageVarTagPool;
  /**
   * Pool for fmt:message tags that have a body, whose nested fmt:param supplies a value for the
   * message text.
   */
  private TagHandlerPool _jspx_messageBodyTagPool;
  /**
   * Pool for the fmt:param tags nested in the bodied message tags.
   */
  private TagHandlerPool _jspx_paramTagPool;
  /**
   * Pool for the two c:out tags that write stored passwords into password inputs.
   */
  private TagHandlerPool _jspx_outTagPool;

  /**
   * Created on first use by _jsp_getExpressionFactory. The field is volatile so the double-checked
   * lock there publishes a fully built object to other request threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Created lazily by _jsp_getInstanceManager. It is passed to every releaseTag call so handlers
   * that are not returned to a pool can be cleaned up.
   */
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the map built in the static block. The container uses it to learn which included files
   * the page was built from.
   */
  public final Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the three package names added in the static block.
   */
  public final Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always returns null for this page, because the static block assigns no class set.
   */
  public final Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * The first check skips the lock once the factory exists. The second check inside the lock stops
   * two threads that both saw null from each assigning one. The factory comes from the JSP
   * application context of this servlet's ServletContext, so all pages of the application share
   * it.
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
   * Uses the same double-checked pattern as the expression factory. It is called from the finally
   * block of every tag helper, so the first helper that finishes creates the manager and later
   * ones read the volatile field without locking.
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
   * Must run before any request. Every tag helper calls get and reuse on these pools, so a null
   * pool would make the first helper throw. Each pool is created from this servlet's config, so
   * its settings come from the same servlet configuration.
   */
  public final void _jspInit() {
    _jspx_setTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_setLocaleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_setBundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_urlTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_messageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_forEachTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_messageVarTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_messageBodyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_paramTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_outTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by all ten pools when the servlet is taken out of service. It
   * relies on _jspInit having created each pool; it does not check for null.
   */
  public final void _jspDestroy() {
    _jspx_setTagPool.release();
    _jspx_setLocaleTagPool.release();
    _jspx_setBundleTagPool.release();
    _jspx_urlTagPool.release();
    _jspx_messageTagPool.release();
    _jspx_forEachTagPool.release();
    _jspx_messageVarTagPool.release();
    _jspx_messageBodyTagPool.release();
    _jspx_paramTagPool.release();
    _jspx_outTagPool.release();
  }

  /**
   * Writes the whole page for one request. Any Throwable thrown by a helper is handled by the
   * catch block at the end rather than passed straight to the caller.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    // Read once because the method is compared several times below.
    final String _jspx_method = request.getMethod();
    // A plain OPTIONS request gets only the Allow header and an empty response. Requests
    // dispatched to an error page skip both method checks, so the page still renders whatever
    // method the failing request used.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD is refused. For example, a PUT gets status 405 with
    // the same Allow header, and no page context is ever created for it.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    // Declared outside the try so the catch and finally blocks can see them. _jspx_page_context
    // stays null until getPageContext succeeds, which is what the catch block tests before calling
    // handlePageException.
    final PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    JspWriter out = null;
    // Keeps the page's own writer. The catch block reads it to clear or flush the buffer even if
    // out has been changed by then.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained so the writer encodes output as UTF-8 and the browser is
      // told the same charset.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL is given, the page asks for a session, the output buffer holds 8192
      // characters and autoflush is on. Content larger than the buffer is flushed early, and once
      // flushed the catch block can no longer discard it.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was created with session support, this returns the user's
      // session, creating one when none exists. The language value is stored there.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Blank lines left by the page's directives are written as they are.
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      // Must come first. It stores the chosen language in session scope, and the locale tag and
      // every ${language} lookup below read that value. If any helper returns true, the tag has
      // asked to skip the page, so the method returns at once and only the finally block runs.
      if (_jspx_meth_c_005fset_005f0(_jspx_page_context))
        return;
      out.write('\n');
      // Runs after the language is stored so that later fmt:message tags resolve their text in
      // that locale.
      if (_jspx_meth_fmt_005fsetLocale_005f0(_jspx_page_context))
        return;
      out.write('\n');
      // Loads the i18n.text bundle for the locale just set. Every label and help text on the page
      // is looked up in this bundle, so moving this call after the first fmt:message would leave
      // those tags without it.
      if (_jspx_meth_fmt_005fsetBundle_005f0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html lang=\"");
      // ${language} is found by searching the page, request, session and application scopes in
      // that order, normally reaching the session value set above. It is escaped because it can
      // come from a request parameter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n");
      out.write("    <head>\n");
      out.write("        <title>Example Corp</title>\n");
      out.write("\n");
      out.write("        ");
      // The common head block from the first dependency is written inline as one literal, ending
      // partway through a link element so the next helper can supply its href.
      out.write("<meta charset=\"utf-8\">\n" +
"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
"<meta name=\"author\" content=\"Example Corp\">\n" +
"<meta\n" +
"        name=\"description\"\n" +
"        content=\"Example Corp is a manufacturer and independent supplier of communication equipment and software.\"\n" +
">\n" +
"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
"\n" +
"<link rel=\"icon\" href=\"");
      // Each c:url helper writes a URL for a path starting with "/". The literal around it closes
      // the current attribute and opens the next link or script element.
      if (_jspx_meth_c_005furl_005f0(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // The main stylesheet link carries a buildtime salt in its query string; the helper builds
      // that URL.
      if (_jspx_meth_c_005furl_005f1(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f2(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f3(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f4(_jspx_page_context))
        return;
      out.write("\">\n" +
"\n" +
"<script src=\"");
      // The script elements that follow load the libraries in the order they appear. A script that
      // depends on another must stay below it.
      if (_jspx_meth_c_005furl_005f5(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f6(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f7(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f8(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f9(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f10(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f11(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"\n" +
"<script src=\"");
      // These three application scripts are written after the libraries above, since they are
      // placed later in the head.
      if (_jspx_meth_c_005furl_005f12(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f13(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_005furl_005f14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n");
      out.write("\n");
      // These four page scripts are written as literal paths rather than through c:url, so no
      // context path or session id is added to them. ${buildtime} is found by the usual scope
      // search, and its value becomes the salt in each query string.
      out.write("        <script src=\"/js/ftpsettings.js?salt=");
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("        <script src=\"/js/httpsettings.js?salt=");
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("        <script src=\"/js/emailsettings.js?salt=");
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("        <script src=\"/js/momreport.js?salt=");
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("\n");
      out.write("        ");
      // Looks for a settings bean that earlier code in this request may have stored under this
      // name in request scope. When none is found, an empty bean is created and stored there, so
      // every momentaryReportSettingsBean expression below always finds an object.
      MomentaryReportSettingsBean momentaryReportSettingsBean = null;
      momentaryReportSettingsBean = (MomentaryReportSettingsBean) _jspx_page_context.getAttribute("momentaryReportSettingsBean", PageContext.REQUEST_SCOPE);
      if (momentaryReportSettingsBean == null){
        momentaryReportSettingsBean = new MomentaryReportSettingsBean();
        _jspx_page_context.setAttribute("momentaryReportSettingsBean", momentaryReportSettingsBean, PageContext.REQUEST_SCOPE);
      }
      out.write("\n");
      out.write("    </head>\n");
      out.write("    <body>\n");
      out.write("        ");
      // Includes the shared header page at this point without flushing the buffer first. Its
      // output goes through the same writer, so it stays in order with the surrounding markup.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n");
      out.write("        <input type=\"hidden\" id=\"lang\" value=\"");
      // Written a second time into a hidden input so the page scripts can read the language from
      // the page.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n");
      out.write("        <section id=\"main\">\n");
      out.write("            <div class=\"row\">\n");
      out.write("                <h2>");
      // The heading is built from two messages separated by a dash: the push reports label and the
      // momentary report label.
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
        return;
      out.write(" - ");
      if (_jspx_meth_fmt_005fmessage_005f1(_jspx_page_context))
        return;
      out.write("</h2>\n");
      // The form posts back to /secured/reports. The hidden report_type input tells the handler
      // which kind of report the fields describe.
      out.write("                <form action=\"/secured/reports\" method=\"post\" id=\"momreportform\" name=\"momreportform\" autocomplete=\"off\">\n");
      out.write("                    <input type=\"hidden\" value=\"momentary\" name=\"report_type\">\n");
      out.write("                    <article class=\"post\">\n");
      out.write("                        <label for=\"command_momreport_report_type\">");
      if (_jspx_meth_fmt_005fmessage_005f2(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                        <select name=\"command_momreport_report_type\" id=\"command_momreport_report_type\" class=\"chosen-select\">\n");
      out.write("                            <option value=\"disabled\" ");
      // The Disabled option is marked selected when reportEnabled is false. Each delivery option
      // below is marked from its own flag. For example, reportEnabled true with emailEnabled true
      // marks only Email, as long as the FTP and HTTP flags are false.
      out.write((String) PageContextImpl.proprietaryEvaluate("${not momentaryReportSettingsBean.reportEnabled ? \"selected\" : \"\"}", String.class, _jspx_page_context, null));
      out.write(">- ");
      if (_jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
        return;
      out.write(" -</option>\n");
      out.write("                            <option value=\"email\" ");
      // Marked when the email delivery flag is true.
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.emailEnabled ? \"selected\" : \"\"}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                            <option value=\"ftp\" ");
      // The FTP option's label is a literal rather than a message key, so it is not translated.
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.ftpEnabled ? \"selected\" : \"\"}", String.class, _jspx_page_context, null));
      out.write(">FTP</option>\n");
      out.write("                            <option value=\"http\" ");
      // Marked when httpEnabled is true. The label that follows is written one character at a time
      // and comes out as HTTP.
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.httpEnabled ? \"selected\" : \"\"}", String.class, _jspx_page_context, null));
      out.write('>');
      out.write('H');
      out.write('T');
      out.write('T');
      out.write('P');
      out.write("</option>\n");
      out.write("                        </select>\n");
      out.write("\n");
      out.write("                        <!-- Email settings -->\n");
      out.write("                        <div id=\"div_momreport_type_email\">\n");
      out.write("                            <label for=\"command_momreport_email_template\">");
      if (_jspx_meth_fmt_005fmessage_005f5(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                            <select name=\"command_momreport_email_template\" id=\"command_momreport_email_template\" class=\"chosen-select\">\n");
      out.write("                                ");
      // Fills the email template select with one option per template in the bean. With no
      // templates, the select is left empty.
      if (_jspx_meth_c_005fforEach_005f0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            </select>\n");
      out.write("                            ");
      // Stores the Email label in a page variable named email instead of writing it, so nothing
      // appears in the page at this point.
      if (_jspx_meth_fmt_005fmessage_005f6(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("                            <label class=\"checkbox\" for=\"command_momreport_email_override\">\n");
      out.write("                                <input name=\"command_momreport_email_override\" value=\"");
      // The checkbox's value is the override flag as text, and the next expression adds checked
      // when the flag is true. For example, emailOverride true gives value="true" checked, and
      // false gives value="false" with no checked attribute.
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.emailOverride}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("                                       type=\"checkbox\"  id=\"command_momreport_email_override\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.emailOverride ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write(">\n");
      out.write("                                ");
      if (_jspx_meth_fmt_005fmessage_005f7(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            </label>\n");
      out.write("                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f8(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      // The email address fragment starts here. Its markup is not indented like the surrounding
      // page because it is written exactly as the fragment holds it.
      out.write("                            <div id=\"email_config_div\">\n");
      out.write("                                ");
      // Page scope belongs to this page context alone, so the bean is found only if something
      // earlier in this page stored it. Otherwise a new EmailSettings is created and stored under
      // the name the fragment's expressions use.
      EmailSettings emailAddressSettings = null;
      emailAddressSettings = (EmailSettings) _jspx_page_context.getAttribute("emailAddressSettings", PageContext.PAGE_SCOPE);
      if (emailAddressSettings == null){
        emailAddressSettings = new EmailSettings();
        _jspx_page_context.setAttribute("emailAddressSettings", emailAddressSettings, PageContext.PAGE_SCOPE);
        out.write("\n");
        out.write("    ");
        // Runs only for a newly created bean. It sets the serving property to the request URI,
        // with "&reportId=" and the reportId request attribute appended when that attribute is
        // present. For example, URI /secured/admin/momentaryreport.jsp with reportId 7 gives
        // "/secured/admin/momentaryreport.jsp&reportId=7".
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("emailAddressSettings"), "serving", request.getAttribute("reportId")!=null?request.getRequestURI()+"&reportId="+request.getAttribute("reportId"):request.getRequestURI());
        out.write('\n');
      }
      out.write("\n");
      out.write("\n");
      out.write("<label for=\"to\">");
      if (_jspx_meth_fmt_005fmessage_005f9(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("<input type=\"text\"\n");
      out.write("       name=\"to\"\n");
      out.write("       id=\"to\"\n");
      out.write("       class=\"emailCommaSeparated\"\n");
      out.write("       value=\"");
      // The stored To addresses are escaped before being placed inside the quoted value attribute.
      // The Cc and Bcc fields below are handled the same way.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailAddressSettings.to}", String.class, _jspx_page_context, null)));
      out.write("\"\n");
      out.write("/>\n");
      out.write("<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f10(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      out.write("<label for=\"cc\">");
      if (_jspx_meth_fmt_005fmessage_005f11(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("<input type=\"text\"\n");
      out.write("       name=\"cc\"\n");
      out.write("       id=\"cc\"\n");
      out.write("       class=\"emailCommaSeparated\"\n");
      out.write("       value=\"");
      // Carbon copy addresses come from the same page-scope bean as the To field.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailAddressSettings.cc}", String.class, _jspx_page_context, null)));
      out.write("\"\n");
      out.write("/>\n");
      out.write("<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f12(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      out.write("<label for=\"bcc\">");
      if (_jspx_meth_fmt_005fmessage_005f13(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("<input type=\"text\"\n");
      out.write("       name=\"bcc\"\n");
      out.write("       id=\"bcc\"\n");
      out.write("       class=\"emailCommaSeparated\"\n");
      out.write("       value=\"");
      // Blind copy addresses, escaped in the same way.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailAddressSettings.bcc}", String.class, _jspx_page_context, null)));
      out.write("\"\n");
      out.write("/>\n");
      out.write("<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f14(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      out.write("                            </div>\n");
      out.write("                        </div>\n");
      out.write("\n");
      out.write("                        <!-- FTP settings -->\n");
      out.write("                        <div id=\"div_momreport_type_ftp\">\n");
      out.write("                            <label for=\"command_momreport_ftp_template\">");
      if (_jspx_meth_fmt_005fmessage_005f15(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                            <select name=\"command_momreport_ftp_template\" id=\"command_momreport_ftp_template\" class=\"chosen-select\">\n");
      out.write("                                ");
      // Fills the FTP template select with one option per FTP template; the marked option is the
      // one matching the bean's ftpTemplate.
      if (_jspx_meth_c_005fforEach_005f1(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            </select>\n");
      out.write("\n");
      out.write("                            <label class=\"checkbox\" for=\"command_momreport_ftp_override\">\n");
      out.write("                                <input name=\"command_momreport_ftp_override\" value=\"");
      // Works like the email override checkbox: value is the flag as text, and checked is added
      // when ftpOverride is true.
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.ftpOverride}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("                                       type=\"checkbox\"  id=\"command_momreport_ftp_override\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.ftpOverride ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write(">\n");
      out.write("                                ");
      if (_jspx_meth_fmt_005fmessage_005f16(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            </label>\n");
      out.write("                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f17(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      out.write("                            <div id=\"ftp_config_div\">\n");
      out.write("                                ");
      // Same lookup-or-create step as for the email settings, under the name the FTP server
      // fragment uses. This bean gives the server, port, folder and timestamp fields their values.
      FtpSettings ftpServerSettings = null;
      ftpServerSettings = (FtpSettings) _jspx_page_context.getAttribute("ftpServerSettings", PageContext.PAGE_SCOPE);
      if (ftpServerSettings == null){
        ftpServerSettings = new FtpSettings();
        _jspx_page_context.setAttribute("ftpServerSettings", ftpServerSettings, PageContext.PAGE_SCOPE);
        out.write("\n");
        out.write("    ");
        // Gives the new bean the same serving value as the email bean, built from the request URI
        // and the optional reportId attribute.
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("ftpServerSettings"), "serving", request.getAttribute("reportId")!=null?request.getRequestURI()+"&reportId="+request.getAttribute("reportId"):request.getRequestURI());
        out.write('\n');
      }
      out.write("\n");
      out.write("\n");
      out.write("<div class=\"url_field\">\n");
      out.write("    <div class=\"address\">\n");
      out.write("        <label for=\"server\">");
      if (_jspx_meth_fmt_005fmessage_005f18(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("        <input type=\"text\"\n");
      out.write("               name=\"server\"\n");
      out.write("               id=\"server\"\n");
      out.write("               class=\"server\"\n");
      out.write("               value=\"");
      // The server field's value is the bean's server property, written as evaluated.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.server}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("        />\n");
      out.write("        <span class=\"help-block\">\n");
      out.write("            ");
      if (_jspx_meth_fmt_005fmessage_005f19(_jspx_page_context))
        return;
      out.write("\n");
      out.write("            <br/>\n");
      out.write("            ");
      // The server help text is three separate messages, split by line breaks.
      if (_jspx_meth_fmt_005fmessage_005f20(_jspx_page_context))
        return;
      out.write("\n");
      out.write("            <br/>\n");
      out.write("            ");
      if (_jspx_meth_fmt_005fmessage_005f21(_jspx_page_context))
        return;
      out.write("\n");
      out.write("        </span>\n");
      out.write("    </div>\n");
      out.write("\n");
      out.write("    <div class=\"port\">\n");
      out.write("        <label for=\"port\">");
      if (_jspx_meth_fmt_005fmessage_005f22(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("        <input type=\"text\"\n");
      out.write("               name=\"port\"\n");
      out.write("               id=\"port\"\n");
      out.write("               class=\"port\"\n");
      out.write("               value=\"");
      // The port is written in whatever text form the port property converts to.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.port}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("        />\n");
      out.write("    </div>\n");
      out.write("</div>\n");
      out.write("\n");
      out.write("<label for=\"remote_folder\">");
      if (_jspx_meth_fmt_005fmessage_005f23(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("<input type=\"text\"\n");
      out.write("       name=\"remote_folder\"\n");
      out.write("       id=\"remote_folder\"\n");
      out.write("       value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.remoteFolder}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("/>\n");
      out.write("\n");
      out.write("<label class=\"checkbox\" for=\"preserve_timestamp\">\n");
      out.write("    <input type=\"checkbox\"\n");
      out.write("           name=\"preserve_timestamp\"\n");
      out.write("           id=\"preserve_timestamp\"\n");
      out.write("           value=\"");
      // Like the override checkboxes: value holds the flag as text, and the next expression adds
      // checked when preserveTimestamp is true.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.preserveTimestamp}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("    ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpServerSettings.preserveTimestamp ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("\n");
      out.write("    />\n");
      out.write("    ");
      if (_jspx_meth_fmt_005fmessage_005f24(_jspx_page_context))
        return;
      out.write("\n");
      out.write("</label>\n");
      out.write("<span class=\"help-block\">\n");
      out.write("    ");
      if (_jspx_meth_fmt_005fmessage_005f25(_jspx_page_context))
        return;
      out.write("\n");
      out.write("</span>\n");
      out.write("\n");
      out.write("                                ");
      // A second FtpSettings object, separate from ftpServerSettings, under the name the security
      // fragment uses. Values set on one are not seen through the other.
      FtpSettings ftpSecuritySettings = null;
      ftpSecuritySettings = (FtpSettings) _jspx_page_context.getAttribute("ftpSecuritySettings", PageContext.PAGE_SCOPE);
      if (ftpSecuritySettings == null){
        ftpSecuritySettings = new FtpSettings();
        _jspx_page_context.setAttribute("ftpSecuritySettings", ftpSecuritySettings, PageContext.PAGE_SCOPE);
        out.write("\n");
        out.write("    ");
        // Sets the same serving value on this bean, but only when it was just created.
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("ftpSecuritySettings"), "serving", request.getAttribute("reportId")!=null?request.getRequestURI()+"&reportId="+request.getAttribute("reportId"):request.getRequestURI());
        out.write('\n');
      }
      out.write("\n");
      out.write("\n");
      out.write("<label for=\"server_type\">");
      if (_jspx_meth_fmt_005fmessage_005f26(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("<select class=\"chosen-select\"\n");
      out.write("        name=\"server_type\"\n");
      out.write("        id=\"server_type\"\n");
      out.write(">\n");
      out.write("    <option value=\"ftp\" ");
      // Unlike the rest of the page, these options call the bean's methods directly through the
      // local variable. Each option is marked from its own method: ftp, ftps-e, ftps-i, sftp-up
      // and sftp-k.
      out.print(ftpSecuritySettings.isFtp() ? "selected" : "");
      out.write(">\n");
      out.write("        FTP\n");
      out.write("    </option>\n");
      out.write("    <option value=\"ftps-e\" ");
      out.print(ftpSecuritySettings.isFtpsExplicit() ? "selected" : "");
      out.write(">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f27(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </option>\n");
      out.write("    <option value=\"ftps-i\" ");
      out.print(ftpSecuritySettings.isFtpsImplicit() ? "selected" : "");
      out.write(">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f28(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </option>\n");
      out.write("    <option value=\"sftp-up\" ");
      out.print(ftpSecuritySettings.isSftpWithUsernamePassword() ? "selected" : "");
      out.write(">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f29(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </option>\n");
      out.write("    <option value=\"sftp-k\" ");
      out.print(ftpSecuritySettings.isSftpWithKey() ? "selected" : "");
      out.write(">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f30(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </option>\n");
      out.write("</select>\n");
      out.write("\n");
      // The security field is always written with the value cleartext; the server side receives
      // whatever value it holds when the form is submitted.
      out.write("<input type=\"hidden\"\n");
      out.write("       name=\"security\"\n");
      out.write("       id=\"security\"\n");
      out.write("       value=\"cleartext\"\n");
      out.write("/>\n");
      out.write("\n");
      // This block starts hidden. Its message takes a parameter supplied by a nested param tag.
      out.write("<div id=\"certificate_help_text\" hidden>\n");
      out.write("    <span class=\"help-block\">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f31(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </span>\n");
      out.write("</div>\n");
      out.write("\n");
      out.write("<div id=\"ftp_username_password\">\n");
      out.write("    <label for=\"user\">");
      if (_jspx_meth_fmt_005fmessage_005f32(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("    <input type=\"text\"\n");
      out.write("           name=\"user\"\n");
      out.write("           id=\"user\"\n");
      out.write("           value=\"");
      // The FTP user name is taken from the security bean, not from the server bean.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.username}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("    />\n");
      out.write("\n");
      out.write("    <label for=\"password\">");
      if (_jspx_meth_fmt_005fmessage_005f33(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("    <input type=\"password\"\n");
      out.write("           name=\"password\"\n");
      out.write("           id=\"password\"\n");
      out.write("           value=\"");
      // The stored FTP password is written through c:out, which escapes it, into the password
      // input's value.
      if (_jspx_meth_c_005fout_005f0(_jspx_page_context))
        return;
      out.write("\"\n");
      out.write("    />\n");
      out.write("    <div id=\"key_password\" hidden>\n");
      out.write("        <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f34(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("    </div>\n");
      out.write("</div>\n");
      out.write("\n");
      out.write("<div id=\"private_key_text\" hidden>\n");
      out.write("    ");
      // These two messages write nothing. They store the key-present text and the enter-new-key
      // text in the variables keyPresent and placeHolder. The textarea placeholder below reads
      // both, so they must run before it.
      if (_jspx_meth_fmt_005fmessage_005f35(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    ");
      if (_jspx_meth_fmt_005fmessage_005f36(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("    <label for=\"sftp_private_key\">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f37(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </label>\n");
      out.write("\n");
      out.write("    <div id=\"delete_private_key\"\n");
      out.write("         style=\"");
      // The delete-key checkbox block is visible only when privateKeyExists is true; otherwise its
      // style is display:none.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.privateKeyExists?'display:content':'display:none'}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("    >\n");
      out.write("        <label class=\"checkbox\" for=\"delete_sftp_key\">\n");
      out.write("            <input type=\"checkbox\"\n");
      out.write("                   name=\"delete_sftp_key\"\n");
      out.write("                   id=\"delete_sftp_key\"\n");
      out.write("            >\n");
      out.write("            ");
      if (_jspx_meth_fmt_005fmessage_005f38(_jspx_page_context))
        return;
      out.write("\n");
      out.write("        </label>\n");
      out.write("    </div>\n");
      out.write("\n");
      out.write("    <span class=\"help-block\">\n");
      out.write("        ");
      if (_jspx_meth_fmt_005fmessage_005f39(_jspx_page_context))
        return;
      out.write("\n");
      out.write("    </span>\n");
      out.write("    <textarea name=\"sftp_private_key\"\n");
      out.write("              id=\"sftp_private_key\"\n");
      out.write("              class=\"rsaPrivateKey\"\n");
      out.write("              rows=\"15\"\n");
      out.write("              placeholder=\"");
      // Chooses between the two stored texts. When a key exists the placeholder says so; otherwise
      // it asks for a new key. The textarea itself is always written empty.
      out.write((String) PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.privateKeyExists?keyPresent:placeHolder}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("    ></textarea>\n");
      out.write("</div>\n");
      out.write("\n");
      out.write("                            </div>\n");
      out.write("                        </div>\n");
      out.write("\n");
      out.write("                        <!-- HTTP settings -->\n");
      out.write("                        <div id=\"div_momreport_type_http\">\n");
      out.write("                            <label for=\"command_momreport_http_template\">");
      if (_jspx_meth_fmt_005fmessage_005f40(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                            <select name=\"command_momreport_http_template\" id=\"command_momreport_http_template\" class=\"chosen-select\">\n");
      out.write("                                ");
      // Fills the HTTP template select from the bean's HTTP template list, marking the one equal
      // to httpTemplate.
      if (_jspx_meth_c_005fforEach_005f2(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            </select>\n");
      out.write("\n");
      out.write("                            <label class=\"checkbox\" for=\"command_momreport_http_override\">\n");
      out.write("                                <input name=\"command_momreport_http_override\" value=\"");
      // Same override pattern as the email and FTP checkboxes, using httpOverride.
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.httpOverride}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("                                       type=\"checkbox\"  id=\"command_momreport_http_override\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.httpOverride ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write(">\n");
      out.write("                                ");
      if (_jspx_meth_fmt_005fmessage_005f41(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            </label>\n");
      out.write("                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f42(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      out.write("                            <div id=\"http_config_div\">\n");
      out.write("                                ");
      // The last settings bean is created in page scope in the same way, under the name the HTTP
      // fragment uses.
      HttpSettings httpServerSettings = null;
      httpServerSettings = (HttpSettings) _jspx_page_context.getAttribute("httpServerSettings", PageContext.PAGE_SCOPE);
      if (httpServerSettings == null){
        httpServerSettings = new HttpSettings();
        _jspx_page_context.setAttribute("httpServerSettings", httpServerSettings, PageContext.PAGE_SCOPE);
        out.write("\n");
        out.write("    ");
        // Sets serving on the new HTTP bean with the same URI-plus-reportId value as the other
        // three beans.
        JspRuntimeLibrary.handleSetProperty(_jspx_page_context.findAttribute("httpServerSettings"), "serving", request.getAttribute("reportId")!=null?request.getRequestURI()+"&reportId="+request.getAttribute("reportId"):request.getRequestURI());
        out.write('\n');
      }
      out.write("\n");
      out.write("\n");
      out.write("<label for=\"url\">");
      if (_jspx_meth_fmt_005fmessage_005f43(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("<input type=\"text\"\n");
      out.write("       name=\"url\"\n");
      out.write("       id=\"url\"\n");
      out.write("       class=\"server\"\n");
      out.write("       value=\"");
      // The target URL shown in the field comes from httpServerSettings.url.
      out.write((String) PageContextImpl.proprietaryEvaluate("${httpServerSettings.url}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      out.write("/>\n");
      out.write("<span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f44(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("<span class=\"help-block\">\n");
      out.write("    ");
      // This help text comes from a bodied message whose parameter is the path of the web server
      // settings page.
      if (_jspx_meth_fmt_005fmessage_005f45(_jspx_page_context))
        return;
      out.write("\n");
      out.write("</span>\n");
      out.write("\n");
      out.write("<div id=\"http_auth_div\">\n");
      out.write("    <b>");
      if (_jspx_meth_fmt_005fmessage_005f46(_jspx_page_context))
        return;
      out.write("</b><label for=\"authmode\"></label>\n");
      out.write("    <select name=\"authmode\" id=\"authmode\" class=\"chosen-select\">\n");
      out.write("        <option value=\"none\" ");
      // Each option is marked when authenticationMode equals its value. If the mode is neither
      // "none" nor "basic", for example null, no option is marked.
      out.write((String) PageContextImpl.proprietaryEvaluate("${httpServerSettings.authenticationMode == \"none\" ? 'selected':''}", String.class, _jspx_page_context, null));
      out.write(">None</option>\n");
      out.write("        <option value=\"basic\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${httpServerSettings.authenticationMode == \"basic\" ? 'selected':''}", String.class, _jspx_page_context, null));
      out.write(">Basic</option>\n");
      out.write("    </select>\n");
      out.write("\n");
      out.write("    <div id=\"div_authmode\" ");
      // The credentials block is hidden only when the mode is "none". If the mode is "basic", or
      // any other value, including null, the block is shown.
      out.write((String) PageContextImpl.proprietaryEvaluate("${httpServerSettings.authenticationMode == \"none\" ? 'hidden':''}", String.class, _jspx_page_context, null));
      out.write(">\n");
      out.write("        <label for=\"http_user\">");
      if (_jspx_meth_fmt_005fmessage_005f47(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("        <input type=\"text\"\n");
      out.write("               name=\"http_user\"\n");
      out.write("               id=\"http_user\"\n");
      out.write("               value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${httpServerSettings.username}", String.class, _jspx_page_context, null));
      out.write("\"\n");
      // The field starts read-only and becomes editable when it gets focus, because the onfocus
      // handler removes the readonly attribute.
      out.write("               onfocus=\"this.removeAttribute('readonly');\"\n");
      out.write("               readonly\n");
      out.write("        />\n");
      out.write("\n");
      out.write("        <label for=\"http_password\">");
      if (_jspx_meth_fmt_005fmessage_005f48(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("        <input type=\"password\"\n");
      out.write("               name=\"http_password\"\n");
      out.write("               id=\"http_password\"\n");
      out.write("               value=\"");
      // The HTTP password goes through the second c:out helper and is escaped the same way as the
      // FTP password.
      if (_jspx_meth_c_005fout_005f1(_jspx_page_context))
        return;
      out.write("\"\n");
      out.write("               onfocus=\"this.removeAttribute('readonly');\"\n");
      out.write("               readonly\n");
      out.write("        />\n");
      out.write("    </div>\n");
      out.write("\n");
      out.write("</div>\n");
      out.write("\n");
      out.write("                            </div>\n");
      out.write("                        </div>\n");
      out.write("                    </article>\n");
      out.write("\n");
      out.write("                    ");
      // The three button captions are stored in page variables by var-style messages. Each must
      // run before the input that reads its variable.
      if (_jspx_meth_fmt_005fmessage_005f49(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    <input type=\"submit\" value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${saveButton}", String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                    ");
      if (_jspx_meth_fmt_005fmessage_005f50(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    <input id=\"send_report\" type=\"submit\" value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${testReport}", String.class, _jspx_page_context, null));
      // The test button calls sendTestReport and then returns false, so clicking it does not
      // submit the form.
      out.write("\" onclick=\"sendTestReport();\n");
      out.write("                            return false;\"/>\n");
      out.write("                    ");
      if (_jspx_meth_fmt_005fmessage_005f51(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    <input type=\"submit\" value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${cancelButton}", String.class, _jspx_page_context, null));
      // Cancel goes to the push report page and returns false, so the form is not submitted.
      out.write("\" onclick=\"window.location.href = '/secured/admin/pushreport.jsp';\n");
      out.write("                            return false;\"/>\n");
      out.write("                </form>\n");
      out.write("            </div>\n");
      out.write("        </section>\n");
      out.write("        ");
      // Includes the shared footer page without flushing, after the form section has been closed.
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n");
      out.write("    </body>\n");
      out.write("</html>\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag asked to stop the page, so it is ignored and no error page
      // is triggered.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output was never buffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If the response is already committed, part of the page has been sent and cannot be
            // taken back, so what remains is flushed. If not, the buffer is cleared so the error
            // output does not follow a half-written page. An IOException here is ignored so the
            // original error is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // When the page context exists, the exception goes to its error handling. If
        // getPageContext itself failed, the Throwable is wrapped in a ServletException for the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns and errors, so the page context is always
      // returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs c:set for language. Returns true only when doEndTag asks to skip the page. The handler
   * goes back to the pool only when the tag finishes normally; the reused flag then tells
   * releaseTag not to destroy it.
   */
  private boolean _jspx_meth_c_005fset_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // The handler comes from the set-tag pool, which may hand out an object used by an earlier
    // request.
    SetTag _jspx_th_c_005fset_005f0 = (SetTag) _jspx_setTagPool.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f0_reused = false;
    try {
      _jspx_th_c_005fset_005f0.setPageContext(_jspx_page_context);
      // A null parent marks this tag as top-level, not nested in another tag.
      _jspx_th_c_005fset_005f0.setParent(null);
      _jspx_th_c_005fset_005f0.setVar("language");
      // Picks the language in three steps: the language request parameter if it is non-empty,
      // otherwise an existing language value found by scope search, otherwise the request's
      // locale. For example, ?language=de stores "de"; with no parameter and "en" already in the
      // session, "en" is kept; with neither, the request's Locale object is stored.
      _jspx_th_c_005fset_005f0.setValue(new JspValueExpression("/secured/admin/momentaryreport.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope keeps the choice for later pages, so a language picked once through the
      // parameter stays in use until the session ends or another parameter changes it.
      _jspx_th_c_005fset_005f0.setScope("session");
      int _jspx_eval_c_005fset_005f0 = _jspx_th_c_005fset_005f0.doStartTag();
      if (_jspx_th_c_005fset_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only after a normal end. Returning the handler to the pool and setting the flag
      // keeps the finally block from destroying it.
      _jspx_setTagPool.reuse(_jspx_th_c_005fset_005f0);
      _jspx_th_c_005fset_005f0_reused = true;
    } finally {
      // releaseTag receives the reused flag. A handler left out of the pool because of an
      // exception or a skip-page result is released through the instance manager instead.
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f0_reused);
    }
    return false;
  }

  /**
   * Sets the JSTL locale for this page from the stored language, so message lookups use it.
   */
  private boolean _jspx_meth_fmt_005fsetLocale_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetLocaleTag _jspx_th_fmt_005fsetLocale_005f0 = (SetLocaleTag) _jspx_setLocaleTagPool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_005fsetLocale_005f0_reused = false;
    try {
      _jspx_th_fmt_005fsetLocale_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fsetLocale_005f0.setParent(null);
      // Evaluated as an Object, so it can be either the language string from the parameter or the
      // Locale taken from the request.
      _jspx_th_fmt_005fsetLocale_005f0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      int _jspx_eval_fmt_005fsetLocale_005f0 = _jspx_th_fmt_005fsetLocale_005f0.doStartTag();
      if (_jspx_th_fmt_005fsetLocale_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_setLocaleTagPool.reuse(_jspx_th_fmt_005fsetLocale_005f0);
      _jspx_th_fmt_005fsetLocale_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fsetLocale_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fsetLocale_005f0_reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text bundle for the current locale and makes it the page's default for every
   * fmt:message that follows.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    SetBundleTag _jspx_th_fmt_005fsetBundle_005f0 = (SetBundleTag) _jspx_setBundleTagPool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_005fsetBundle_005f0_reused = false;
    try {
      _jspx_th_fmt_005fsetBundle_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fsetBundle_005f0.setParent(null);
      _jspx_th_fmt_005fsetBundle_005f0.setBasename("i18n.text");
      int _jspx_eval_fmt_005fsetBundle_005f0 = _jspx_th_fmt_005fsetBundle_005f0.doStartTag();
      if (_jspx_th_fmt_005fsetBundle_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_setBundleTagPool.reuse(_jspx_th_fmt_005fsetBundle_005f0);
      _jspx_th_fmt_005fsetBundle_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fsetBundle_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fsetBundle_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon URL into the icon link's href attribute.
   */
  private boolean _jspx_meth_c_005furl_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f0 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f0_reused = false;
    try {
      _jspx_th_c_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f0.setParent(null);
      // A value starting with "/" is taken relative to the web application, and the context path
      // is put in front of it.
      _jspx_th_c_005furl_005f0.setValue("/images/favicon.ico");
      int _jspx_eval_c_005furl_005f0 = _jspx_th_c_005furl_005f0.doStartTag();
      if (_jspx_th_c_005furl_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f0);
      _jspx_th_c_005furl_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the main stylesheet URL. The value is built from an expression before the tag sees it.
   */
  private boolean _jspx_meth_c_005furl_005f1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f1 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f1_reused = false;
    try {
      _jspx_th_c_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f1.setParent(null);
      // Reads buildtime directly from application scope, not by scope search, and appends it as a
      // salt in the query string.
      _jspx_th_c_005furl_005f1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      int _jspx_eval_c_005furl_005f1 = _jspx_th_c_005furl_005f1.doStartTag();
      if (_jspx_th_c_005furl_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f1);
      _jspx_th_c_005furl_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the fonts stylesheet URL from a fixed path with no salt.
   */
  private boolean _jspx_meth_c_005furl_005f2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f2 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f2_reused = false;
    try {
      _jspx_th_c_005furl_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f2.setParent(null);
      _jspx_th_c_005furl_005f2.setValue("/fonts/fonts.css");
      int _jspx_eval_c_005furl_005f2 = _jspx_th_c_005furl_005f2.doStartTag();
      if (_jspx_th_c_005furl_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f2);
      _jspx_th_c_005furl_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the icon font stylesheet URL from a fixed path.
   */
  private boolean _jspx_meth_c_005furl_005f3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f3 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f3_reused = false;
    try {
      _jspx_th_c_005furl_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f3.setParent(null);
      _jspx_th_c_005furl_005f3.setValue("/fonts/ss-standard.css");
      int _jspx_eval_c_005furl_005f3 = _jspx_th_c_005furl_005f3.doStartTag();
      if (_jspx_th_c_005furl_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f3);
      _jspx_th_c_005furl_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the UI library's stylesheet. The library's version is part of the path, so
   * changing the version means changing this string.
   */
  private boolean _jspx_meth_c_005furl_005f4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f4 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f4_reused = false;
    try {
      _jspx_th_c_005furl_005f4.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f4.setParent(null);
      _jspx_th_c_005furl_005f4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      int _jspx_eval_c_005furl_005f4 = _jspx_th_c_005furl_005f4.doStartTag();
      if (_jspx_th_c_005furl_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f4);
      _jspx_th_c_005furl_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f4, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the core script library, the first script the head loads.
   */
  private boolean _jspx_meth_c_005furl_005f5(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f5 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f5_reused = false;
    try {
      _jspx_th_c_005furl_005f5.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f5.setParent(null);
      // The versioned path must match the file that is actually deployed, or the script fails to
      // load.
      _jspx_th_c_005furl_005f5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      int _jspx_eval_c_005furl_005f5 = _jspx_th_c_005furl_005f5.doStartTag();
      if (_jspx_th_c_005furl_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f5);
      _jspx_th_c_005furl_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f5, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the client-side message library script.
   */
  private boolean _jspx_meth_c_005furl_005f6(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f6 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f6_reused = false;
    try {
      _jspx_th_c_005furl_005f6.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f6.setParent(null);
      _jspx_th_c_005furl_005f6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      int _jspx_eval_c_005furl_005f6 = _jspx_th_c_005furl_005f6.doStartTag();
      if (_jspx_th_c_005furl_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f6);
      _jspx_th_c_005furl_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f6, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the UI library script, loaded after the core library.
   */
  private boolean _jspx_meth_c_005furl_005f7(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f7 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f7_reused = false;
    try {
      _jspx_th_c_005furl_005f7.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f7.setParent(null);
      _jspx_th_c_005furl_005f7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      int _jspx_eval_c_005furl_005f7 = _jspx_th_c_005furl_005f7.doStartTag();
      if (_jspx_th_c_005furl_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f7);
      _jspx_th_c_005furl_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f7, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the form validation plugin.
   */
  private boolean _jspx_meth_c_005furl_005f8(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f8 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f8_reused = false;
    try {
      _jspx_th_c_005furl_005f8.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f8.setParent(null);
      _jspx_th_c_005furl_005f8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      int _jspx_eval_c_005furl_005f8 = _jspx_th_c_005furl_005f8.doStartTag();
      if (_jspx_th_c_005furl_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f8);
      _jspx_th_c_005furl_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f8, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f8_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the validation plugin's extra rules, loaded right after the plugin.
   */
  private boolean _jspx_meth_c_005furl_005f9(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f9 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f9_reused = false;
    try {
      _jspx_th_c_005furl_005f9.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f9.setParent(null);
      _jspx_th_c_005furl_005f9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      int _jspx_eval_c_005furl_005f9 = _jspx_th_c_005furl_005f9.doStartTag();
      if (_jspx_th_c_005furl_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f9);
      _jspx_th_c_005furl_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f9, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f9_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the select-box enhancement script.
   */
  private boolean _jspx_meth_c_005furl_005f10(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f10 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f10_reused = false;
    try {
      _jspx_th_c_005furl_005f10.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f10.setParent(null);
      _jspx_th_c_005furl_005f10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      int _jspx_eval_c_005furl_005f10 = _jspx_th_c_005furl_005f10.doStartTag();
      if (_jspx_th_c_005furl_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f10);
      _jspx_th_c_005furl_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f10, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the feature-detection script.
   */
  private boolean _jspx_meth_c_005furl_005f11(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f11 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f11_reused = false;
    try {
      _jspx_th_c_005furl_005f11.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f11.setParent(null);
      _jspx_th_c_005furl_005f11.setValue("/libs/modernizr-2.6.2.min.js");
      int _jspx_eval_c_005furl_005f11 = _jspx_th_c_005furl_005f11.doStartTag();
      if (_jspx_th_c_005furl_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f11);
      _jspx_th_c_005furl_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f11, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f11_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the application's own validation script, with the build salt taken from
   * application scope.
   */
  private boolean _jspx_meth_c_005furl_005f12(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f12 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f12_reused = false;
    try {
      _jspx_th_c_005furl_005f12.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f12.setParent(null);
      _jspx_th_c_005furl_005f12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      int _jspx_eval_c_005furl_005f12 = _jspx_th_c_005furl_005f12.doStartTag();
      if (_jspx_th_c_005furl_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f12);
      _jspx_th_c_005furl_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f12, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the main application script, salted in the same way.
   */
  private boolean _jspx_meth_c_005furl_005f13(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f13 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f13_reused = false;
    try {
      _jspx_th_c_005furl_005f13.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f13.setParent(null);
      _jspx_th_c_005furl_005f13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      int _jspx_eval_c_005furl_005f13 = _jspx_th_c_005furl_005f13.doStartTag();
      if (_jspx_th_c_005furl_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f13);
      _jspx_th_c_005furl_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f13, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f13_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the validation script, the last head script built through c:url.
   */
  private boolean _jspx_meth_c_005furl_005f14(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    UrlTag _jspx_th_c_005furl_005f14 = (UrlTag) _jspx_urlTagPool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f14_reused = false;
    try {
      _jspx_th_c_005furl_005f14.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f14.setParent(null);
      _jspx_th_c_005furl_005f14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      int _jspx_eval_c_005furl_005f14 = _jspx_th_c_005furl_005f14.doStartTag();
      if (_jspx_th_c_005furl_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_urlTagPool.reuse(_jspx_th_c_005furl_005f14);
      _jspx_th_c_005furl_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f14, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the push reports label into the heading. When a key is missing from the bundle, the
   * message tag writes the key wrapped in question marks instead of text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f0_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f0.setParent(null);
      _jspx_th_fmt_005fmessage_005f0.setKey("label.push.reports");
      int _jspx_eval_fmt_005fmessage_005f0 = _jspx_th_fmt_005fmessage_005f0.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f0);
      _jspx_th_fmt_005fmessage_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the momentary report label, the second part of the heading.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f1_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f1.setParent(null);
      _jspx_th_fmt_005fmessage_005f1.setKey("label.momentary.report");
      int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f1);
      _jspx_th_fmt_005fmessage_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the label for the report type select.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f2_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f2.setParent(null);
      _jspx_th_fmt_005fmessage_005f2.setKey("label.report.type");
      int _jspx_eval_fmt_005fmessage_005f2 = _jspx_th_fmt_005fmessage_005f2.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f2);
      _jspx_th_fmt_005fmessage_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the text of the Disabled option, placed between two dashes by the surrounding markup.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f3_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f3.setParent(null);
      _jspx_th_fmt_005fmessage_005f3.setKey("label.disabled");
      int _jspx_eval_fmt_005fmessage_005f3 = _jspx_th_fmt_005fmessage_005f3.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f3);
      _jspx_th_fmt_005fmessage_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the Email option label. The same key is stored in a variable later by
   * _jspx_meth_fmt_005fmessage_005f6.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f4_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f4.setParent(null);
      _jspx_th_fmt_005fmessage_005f4.setKey("label.email");
      int _jspx_eval_fmt_005fmessage_005f4 = _jspx_th_fmt_005fmessage_005f4.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f4);
      _jspx_th_fmt_005fmessage_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the label for the email template select.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f5_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f5.setParent(null);
      _jspx_th_fmt_005fmessage_005f5.setKey("label.email.report.temp");
      int _jspx_eval_fmt_005fmessage_005f5 = _jspx_th_fmt_005fmessage_005f5.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f5);
      _jspx_th_fmt_005fmessage_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f5, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f5_reused);
    }
    return false;
  }

  /**
   * Writes one option for each email template. doStartTag returns SKIP_BODY when there is nothing
   * to loop over, for example a null list, so the select stays empty. Otherwise the body is
   * written once, and doAfterBody returns EVAL_BODY_AGAIN while more items remain.
   */
  private boolean _jspx_meth_c_005fforEach_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ForEachTag _jspx_th_c_005fforEach_005f0 = (ForEachTag) _jspx_forEachTagPool.get(ForEachTag.class);
    boolean _jspx_th_c_005fforEach_005f0_reused = false;
    try {
      _jspx_th_c_005fforEach_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fforEach_005f0.setParent(null);
      _jspx_th_c_005fforEach_005f0.setVar("emailReportTemplate");
      // The items are evaluated once, before the loop starts, from the bean's emailReportTemplates
      // property.
      _jspx_th_c_005fforEach_005f0.setItems(new JspValueExpression("/secured/admin/momentaryreport.jsp(48,32) '${momentaryReportSettingsBean.emailReportTemplates}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${momentaryReportSettingsBean.emailReportTemplates}",Object.class)).getValue(_jspx_page_context.getELContext()));
      // Counts bodies pushed onto the page context. This body is written straight to out, so the
      // count stays 0 and the catch block has nothing to pop.
      int[] _jspx_push_body_count_c_005fforEach_005f0 = new int[] { 0 };
      try {
        int _jspx_eval_c_005fforEach_005f0 = _jspx_th_c_005fforEach_005f0.doStartTag();
        if (_jspx_eval_c_005fforEach_005f0 != Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("                                    <option value=\"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${emailReportTemplate.id}", String.class, _jspx_page_context, null));
            out.write('"');
            out.write(' ');
            // The comparison uses EL coercion, so a template id and a stored template value of
            // different types can still match. For example, emailTemplate 3 with ids 1 and 3 marks
            // only the option for id 3.
            out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.emailTemplate == emailReportTemplate.id ? 'selected' : ''}", String.class, _jspx_page_context, null));
            out.write('>');
            out.write((String) PageContextImpl.proprietaryEvaluate("${emailReportTemplate.id}", String.class, _jspx_page_context, null));
            out.write(' ');
            out.write('(');
            // The id is written as evaluated, but the template name is escaped because it sits
            // inside the option text.
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${emailReportTemplate.name}", String.class, _jspx_page_context, null)));
            out.write(")</option>\n");
            out.write("                                ");
            int evalDoAfterBody = _jspx_th_c_005fforEach_005f0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_005fforEach_005f0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Undoes any body pushes before the exception reaches the tag, so the page context's
        // writer is left as it was.
        while (_jspx_push_body_count_c_005fforEach_005f0[0]-- > 0)
          _jspx_page_context.popBody();
        // The loop tag handles its own exceptions through doCatch, and doFinally always runs
        // afterwards to reset its iteration state.
        _jspx_th_c_005fforEach_005f0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_005fforEach_005f0.doFinally();
      }
      // Reached only if the loop and doEndTag ended without an exception escaping and without a
      // skip-page result.
      _jspx_forEachTagPool.reuse(_jspx_th_c_005fforEach_005f0);
      _jspx_th_c_005fforEach_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f0_reused);
    }
    return false;
  }

  /**
   * Takes its handler from the var-message pool because the tag has a var attribute. The text is
   * stored under the name email rather than written.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag) _jspx_messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f6_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f6.setParent(null);
      _jspx_th_fmt_005fmessage_005f6.setKey("label.email");
      _jspx_th_fmt_005fmessage_005f6.setVar("email");
      int _jspx_eval_fmt_005fmessage_005f6 = _jspx_th_fmt_005fmessage_005f6.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f6);
      _jspx_th_fmt_005fmessage_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f6, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the caption for the email override checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f7_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f7.setParent(null);
      _jspx_th_fmt_005fmessage_005f7.setKey("label.send.default.email");
      int _jspx_eval_fmt_005fmessage_005f7 = _jspx_th_fmt_005fmessage_005f7.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f7);
      _jspx_th_fmt_005fmessage_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f7, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the email override checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f8_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f8.setParent(null);
      _jspx_th_fmt_005fmessage_005f8.setKey("help.report.send.default.email");
      int _jspx_eval_fmt_005fmessage_005f8 = _jspx_th_fmt_005fmessage_005f8.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f8);
      _jspx_th_fmt_005fmessage_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f8, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f8_reused);
    }
    return false;
  }

  /**
   * Writes the To label in the email address fragment.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f9 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f9_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f9.setParent(null);
      _jspx_th_fmt_005fmessage_005f9.setKey("label.email.to");
      int _jspx_eval_fmt_005fmessage_005f9 = _jspx_th_fmt_005fmessage_005f9.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f9);
      _jspx_th_fmt_005fmessage_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f9, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f9_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the To field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f10(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f10 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f10_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f10.setParent(null);
      _jspx_th_fmt_005fmessage_005f10.setKey("help.report.email.to");
      int _jspx_eval_fmt_005fmessage_005f10 = _jspx_th_fmt_005fmessage_005f10.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f10);
      _jspx_th_fmt_005fmessage_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f10, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the Cc label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f11(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f11 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f11_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f11.setParent(null);
      _jspx_th_fmt_005fmessage_005f11.setKey("label.email.cc");
      int _jspx_eval_fmt_005fmessage_005f11 = _jspx_th_fmt_005fmessage_005f11.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f11);
      _jspx_th_fmt_005fmessage_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f11, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f11_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the Cc field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f12(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f12 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f12_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f12.setParent(null);
      _jspx_th_fmt_005fmessage_005f12.setKey("help.report.email.cc");
      int _jspx_eval_fmt_005fmessage_005f12 = _jspx_th_fmt_005fmessage_005f12.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f12);
      _jspx_th_fmt_005fmessage_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f12, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the Bcc label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f13(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f13 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f13_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f13.setParent(null);
      _jspx_th_fmt_005fmessage_005f13.setKey("label.email.bcc");
      int _jspx_eval_fmt_005fmessage_005f13 = _jspx_th_fmt_005fmessage_005f13.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f13);
      _jspx_th_fmt_005fmessage_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f13, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f13_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the Bcc field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f14(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f14 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f14_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f14.setParent(null);
      _jspx_th_fmt_005fmessage_005f14.setKey("help.report.email.bcc");
      int _jspx_eval_fmt_005fmessage_005f14 = _jspx_th_fmt_005fmessage_005f14.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f14);
      _jspx_th_fmt_005fmessage_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f14, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the label for the FTP template select.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f15(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f15 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f15_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f15.setParent(null);
      _jspx_th_fmt_005fmessage_005f15.setKey("label.ftp.report.temp");
      int _jspx_eval_fmt_005fmessage_005f15 = _jspx_th_fmt_005fmessage_005f15.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f15);
      _jspx_th_fmt_005fmessage_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f15, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f15_reused);
    }
    return false;
  }

  /**
   * Same loop as the email templates, over ftpReportTemplates. An option is marked when
   * ftpTemplate equals the template id.
   */
  private boolean _jspx_meth_c_005fforEach_005f1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ForEachTag _jspx_th_c_005fforEach_005f1 = (ForEachTag) _jspx_forEachTagPool.get(ForEachTag.class);
    boolean _jspx_th_c_005fforEach_005f1_reused = false;
    try {
      _jspx_th_c_005fforEach_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fforEach_005f1.setParent(null);
      _jspx_th_c_005fforEach_005f1.setVar("ftpReportTemplate");
      _jspx_th_c_005fforEach_005f1.setItems(new JspValueExpression("/secured/admin/momentaryreport.jsp(70,32) '${momentaryReportSettingsBean.ftpReportTemplates}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${momentaryReportSettingsBean.ftpReportTemplates}",Object.class)).getValue(_jspx_page_context.getELContext()));
      int[] _jspx_push_body_count_c_005fforEach_005f1 = new int[] { 0 };
      try {
        int _jspx_eval_c_005fforEach_005f1 = _jspx_th_c_005fforEach_005f1.doStartTag();
        if (_jspx_eval_c_005fforEach_005f1 != Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("                                    <option value=\"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${ftpReportTemplate.id}", String.class, _jspx_page_context, null));
            out.write('"');
            out.write(' ');
            // Only the option whose id equals ftpTemplate gets selected; if no id matches, none is
            // marked.
            out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.ftpTemplate == ftpReportTemplate.id ? 'selected' : ''}", String.class, _jspx_page_context, null));
            out.write('>');
            out.write((String) PageContextImpl.proprietaryEvaluate("${ftpReportTemplate.id}", String.class, _jspx_page_context, null));
            out.write(' ');
            out.write('(');
            // Template names are escaped here as in the other two template loops.
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${ftpReportTemplate.name}", String.class, _jspx_page_context, null)));
            out.write(")</option>\n");
            out.write("                                ");
            int evalDoAfterBody = _jspx_th_c_005fforEach_005f1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_005fforEach_005f1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Pops any pushed bodies before the exception is given to the tag.
        while (_jspx_push_body_count_c_005fforEach_005f1[0]-- > 0)
          _jspx_page_context.popBody();
        _jspx_th_c_005fforEach_005f1.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_005fforEach_005f1.doFinally();
      }
      _jspx_forEachTagPool.reuse(_jspx_th_c_005fforEach_005f1);
      _jspx_th_c_005fforEach_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f1, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the caption for the FTP override checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f16(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f16 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f16_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f16.setParent(null);
      _jspx_th_fmt_005fmessage_005f16.setKey("label.send.default.ftp");
      int _jspx_eval_fmt_005fmessage_005f16 = _jspx_th_fmt_005fmessage_005f16.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f16);
      _jspx_th_fmt_005fmessage_005f16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f16, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f16_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the FTP override checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f17(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f17_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f17.setParent(null);
      _jspx_th_fmt_005fmessage_005f17.setKey("help.report.send.default.ftp");
      int _jspx_eval_fmt_005fmessage_005f17 = _jspx_th_fmt_005fmessage_005f17.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f17);
      _jspx_th_fmt_005fmessage_005f17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f17, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f17_reused);
    }
    return false;
  }

  /**
   * Writes the FTP server label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f18(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f18 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f18_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f18.setParent(null);
      _jspx_th_fmt_005fmessage_005f18.setKey("label.ftp.server");
      int _jspx_eval_fmt_005fmessage_005f18 = _jspx_th_fmt_005fmessage_005f18.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f18);
      _jspx_th_fmt_005fmessage_005f18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f18, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f18_reused);
    }
    return false;
  }

  /**
   * First of three server help lines, separated in the page by line breaks.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f19(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f19 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f19_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f19.setParent(null);
      _jspx_th_fmt_005fmessage_005f19.setKey("help.ftp.server.1");
      int _jspx_eval_fmt_005fmessage_005f19 = _jspx_th_fmt_005fmessage_005f19.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f19);
      _jspx_th_fmt_005fmessage_005f19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f19, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f19_reused);
    }
    return false;
  }

  /**
   * Second server help line.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f20(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f20 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f20_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f20.setParent(null);
      _jspx_th_fmt_005fmessage_005f20.setKey("help.ftp.server.2");
      int _jspx_eval_fmt_005fmessage_005f20 = _jspx_th_fmt_005fmessage_005f20.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f20);
      _jspx_th_fmt_005fmessage_005f20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f20, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f20_reused);
    }
    return false;
  }

  /**
   * Third server help line.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f21(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f21 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f21_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f21.setParent(null);
      _jspx_th_fmt_005fmessage_005f21.setKey("help.ftp.server.3");
      int _jspx_eval_fmt_005fmessage_005f21 = _jspx_th_fmt_005fmessage_005f21.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f21);
      _jspx_th_fmt_005fmessage_005f21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f21, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f21_reused);
    }
    return false;
  }

  /**
   * Writes the port label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f22(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f22 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f22_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f22.setParent(null);
      _jspx_th_fmt_005fmessage_005f22.setKey("label.ftp.port");
      int _jspx_eval_fmt_005fmessage_005f22 = _jspx_th_fmt_005fmessage_005f22.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f22);
      _jspx_th_fmt_005fmessage_005f22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f22, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f22_reused);
    }
    return false;
  }

  /**
   * Writes the label for the remote folder field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f23(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f23 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f23_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f23.setParent(null);
      _jspx_th_fmt_005fmessage_005f23.setKey("label.server.dir");
      int _jspx_eval_fmt_005fmessage_005f23 = _jspx_th_fmt_005fmessage_005f23.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f23);
      _jspx_th_fmt_005fmessage_005f23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f23, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f23_reused);
    }
    return false;
  }

  /**
   * Writes the caption for the preserve timestamp checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f24(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f24 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f24_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f24.setParent(null);
      _jspx_th_fmt_005fmessage_005f24.setKey("label.ftp.preserve.timestamp");
      int _jspx_eval_fmt_005fmessage_005f24 = _jspx_th_fmt_005fmessage_005f24.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f24);
      _jspx_th_fmt_005fmessage_005f24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f24, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f24_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the preserve timestamp checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f25(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f25 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f25_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f25.setParent(null);
      _jspx_th_fmt_005fmessage_005f25.setKey("help.ftp.preserve.timestamp");
      int _jspx_eval_fmt_005fmessage_005f25 = _jspx_th_fmt_005fmessage_005f25.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f25);
      _jspx_th_fmt_005fmessage_005f25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f25, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f25_reused);
    }
    return false;
  }

  /**
   * Writes the label for the server type select.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f26(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f26 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f26_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f26.setParent(null);
      _jspx_th_fmt_005fmessage_005f26.setKey("label.server.type");
      int _jspx_eval_fmt_005fmessage_005f26 = _jspx_th_fmt_005fmessage_005f26.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f26);
      _jspx_th_fmt_005fmessage_005f26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f26, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f26_reused);
    }
    return false;
  }

  /**
   * Writes the text of the ftps-e option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f27(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f27 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f27_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f27.setParent(null);
      _jspx_th_fmt_005fmessage_005f27.setKey("label.ftp.security.explicit");
      int _jspx_eval_fmt_005fmessage_005f27 = _jspx_th_fmt_005fmessage_005f27.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f27);
      _jspx_th_fmt_005fmessage_005f27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f27, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f27_reused);
    }
    return false;
  }

  /**
   * Writes the text of the ftps-i option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f28(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f28 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f28_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f28.setParent(null);
      _jspx_th_fmt_005fmessage_005f28.setKey("label.ftp.security.implicit");
      int _jspx_eval_fmt_005fmessage_005f28 = _jspx_th_fmt_005fmessage_005f28.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f28);
      _jspx_th_fmt_005fmessage_005f28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f28, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f28_reused);
    }
    return false;
  }

  /**
   * Writes the text of the sftp-up option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f29(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f29 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f29_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f29.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f29.setParent(null);
      _jspx_th_fmt_005fmessage_005f29.setKey("label.ftp.security.sftp.up");
      int _jspx_eval_fmt_005fmessage_005f29 = _jspx_th_fmt_005fmessage_005f29.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f29.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f29);
      _jspx_th_fmt_005fmessage_005f29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f29, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f29_reused);
    }
    return false;
  }

  /**
   * Writes the text of the sftp-k option.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f30(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f30 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f30_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f30.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f30.setParent(null);
      _jspx_th_fmt_005fmessage_005f30.setKey("label.ftp.security.sftp.k");
      int _jspx_eval_fmt_005fmessage_005f30 = _jspx_th_fmt_005fmessage_005f30.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f30.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f30);
      _jspx_th_fmt_005fmessage_005f30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f30, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f30_reused);
    }
    return false;
  }

  /**
   * Runs a message tag with a body, taken from the body-message pool. Its body runs the nested
   * param tag, which adds a value to the message before doEndTag formats and writes the text.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f31(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f31 = (MessageTag) _jspx_messageBodyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f31_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f31.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f31.setParent(null);
      _jspx_th_fmt_005fmessage_005f31.setKey("help.ftp.security");
      int _jspx_eval_fmt_005fmessage_005f31 = _jspx_th_fmt_005fmessage_005f31.doStartTag();
      // SKIP_BODY means the body is not run. EVAL_BODY_INCLUDE writes the body straight to the
      // current writer. Any other result makes startBufferedBody push a new buffer, so the body's
      // whitespace is collected by the tag instead of going to the page.
      if (_jspx_eval_fmt_005fmessage_005f31 != Tag.SKIP_BODY) {
        if (_jspx_eval_fmt_005fmessage_005f31 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_fmt_005fmessage_005f31);
        }
        do {
          out.write("\n");
          out.write("            ");
          // A skip-page result from the param tag returns straight out, skipping doEndTag. The
          // handler is then not returned to the pool, so releaseTag destroys it.
          if (_jspx_meth_fmt_005fparam_005f0(_jspx_th_fmt_005fmessage_005f31, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("        ");
          int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f31.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above, so out for the rest of the page is the page writer again.
        // Leaving it pushed would send all later output into the tag's body.
        if (_jspx_eval_fmt_005fmessage_005f31 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag formats the message with the collected parameter. For example, a message with {0}
      // gets the web server settings path put in its place.
      if (_jspx_th_fmt_005fmessage_005f31.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageBodyTagPool.reuse(_jspx_th_fmt_005fmessage_005f31);
      _jspx_th_fmt_005fmessage_005f31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f31, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f31_reused);
    }
    return false;
  }

  /**
   * Adds one parameter to its enclosing message tag. The parent argument is the message handler
   * from _jspx_meth_fmt_005fmessage_005f31.
   */
  private boolean _jspx_meth_fmt_005fparam_005f0(JspTag _jspx_th_fmt_005fmessage_005f31, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_005fparam_005f0 = (ParamTag) _jspx_paramTagPool.get(ParamTag.class);
    boolean _jspx_th_fmt_005fparam_005f0_reused = false;
    try {
      _jspx_th_fmt_005fparam_005f0.setPageContext(_jspx_page_context);
      // The parent must be set, because the param tag finds the message it adds to through its
      // parent chain.
      _jspx_th_fmt_005fparam_005f0.setParent((Tag) _jspx_th_fmt_005fmessage_005f31);
      // The value is a fixed page path, added to the message as its parameter.
      _jspx_th_fmt_005fparam_005f0.setValue("/secured/admin/webserversettings.jsp");
      int _jspx_eval_fmt_005fparam_005f0 = _jspx_th_fmt_005fparam_005f0.doStartTag();
      if (_jspx_th_fmt_005fparam_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_paramTagPool.reuse(_jspx_th_fmt_005fparam_005f0);
      _jspx_th_fmt_005fparam_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fparam_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fparam_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the user name label for the FTP credentials.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f32(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f32 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f32_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f32.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f32.setParent(null);
      _jspx_th_fmt_005fmessage_005f32.setKey("label.username");
      int _jspx_eval_fmt_005fmessage_005f32 = _jspx_th_fmt_005fmessage_005f32.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f32.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f32);
      _jspx_th_fmt_005fmessage_005f32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f32, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f32_reused);
    }
    return false;
  }

  /**
   * Writes the password label for the FTP credentials.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f33(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f33 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f33_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f33.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f33.setParent(null);
      _jspx_th_fmt_005fmessage_005f33.setKey("label.password");
      int _jspx_eval_fmt_005fmessage_005f33 = _jspx_th_fmt_005fmessage_005f33.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f33.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f33);
      _jspx_th_fmt_005fmessage_005f33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f33, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f33_reused);
    }
    return false;
  }

  /**
   * Writes the FTP security bean's password into the password input's value. A null password
   * writes nothing, since no default is set.
   */
  private boolean _jspx_meth_c_005fout_005f0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    OutTag _jspx_th_c_005fout_005f0 = (OutTag) _jspx_outTagPool.get(OutTag.class);
    boolean _jspx_th_c_005fout_005f0_reused = false;
    try {
      _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f0.setParent(null);
      _jspx_th_c_005fout_005f0.setValue(PageContextImpl.proprietaryEvaluate("${ftpSecuritySettings.password}", Object.class, _jspx_page_context, null));
      // Escaping turns characters such as quotes and angle brackets into entities, so a password
      // containing a quote cannot end the value attribute early.
      _jspx_th_c_005fout_005f0.setEscapeXml(true);
      int _jspx_eval_c_005fout_005f0 = _jspx_th_c_005fout_005f0.doStartTag();
      if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_outTagPool.reuse(_jspx_th_c_005fout_005f0);
      _jspx_th_c_005fout_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fout_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fout_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the help text about the password, inside the block with id key_password.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f34(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f34 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f34_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f34.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f34.setParent(null);
      _jspx_th_fmt_005fmessage_005f34.setKey("help.ftp.sftp.password");
      int _jspx_eval_fmt_005fmessage_005f34 = _jspx_th_fmt_005fmessage_005f34.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f34.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f34);
      _jspx_th_fmt_005fmessage_005f34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f34, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f34_reused);
    }
    return false;
  }

  /**
   * Stores the key-present text in page variable keyPresent. The textarea placeholder expression
   * reads it.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f35(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f35 = (MessageTag) _jspx_messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f35_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f35.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f35.setParent(null);
      _jspx_th_fmt_005fmessage_005f35.setKey("help.ftp.sftp.key.present");
      _jspx_th_fmt_005fmessage_005f35.setVar("keyPresent");
      int _jspx_eval_fmt_005fmessage_005f35 = _jspx_th_fmt_005fmessage_005f35.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f35.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f35);
      _jspx_th_fmt_005fmessage_005f35_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f35, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f35_reused);
    }
    return false;
  }

  /**
   * Stores the enter-new-key text in placeHolder, the other choice for the textarea placeholder.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f36(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f36 = (MessageTag) _jspx_messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f36_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f36.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f36.setParent(null);
      _jspx_th_fmt_005fmessage_005f36.setKey("help.ftp.sftp.key.enter.new");
      _jspx_th_fmt_005fmessage_005f36.setVar("placeHolder");
      int _jspx_eval_fmt_005fmessage_005f36 = _jspx_th_fmt_005fmessage_005f36.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f36.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f36);
      _jspx_th_fmt_005fmessage_005f36_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f36, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f36_reused);
    }
    return false;
  }

  /**
   * Writes the private key label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f37(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f37 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f37_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f37.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f37.setParent(null);
      _jspx_th_fmt_005fmessage_005f37.setKey("label.private.key");
      int _jspx_eval_fmt_005fmessage_005f37 = _jspx_th_fmt_005fmessage_005f37.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f37.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f37);
      _jspx_th_fmt_005fmessage_005f37_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f37, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f37_reused);
    }
    return false;
  }

  /**
   * Writes the caption for the delete-key checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f38(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f38 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f38_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f38.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f38.setParent(null);
      _jspx_th_fmt_005fmessage_005f38.setKey("label.ftp.sftp.delete");
      int _jspx_eval_fmt_005fmessage_005f38 = _jspx_th_fmt_005fmessage_005f38.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f38.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f38);
      _jspx_th_fmt_005fmessage_005f38_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f38, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f38_reused);
    }
    return false;
  }

  /**
   * Writes the help text above the private key textarea.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f39(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f39 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f39_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f39.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f39.setParent(null);
      _jspx_th_fmt_005fmessage_005f39.setKey("help.ftp.sftp.key");
      int _jspx_eval_fmt_005fmessage_005f39 = _jspx_th_fmt_005fmessage_005f39.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f39.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f39);
      _jspx_th_fmt_005fmessage_005f39_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f39, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f39_reused);
    }
    return false;
  }

  /**
   * Writes the label for the HTTP template select.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f40(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f40 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f40_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f40.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f40.setParent(null);
      _jspx_th_fmt_005fmessage_005f40.setKey("label.http.report.temp");
      int _jspx_eval_fmt_005fmessage_005f40 = _jspx_th_fmt_005fmessage_005f40.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f40.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f40);
      _jspx_th_fmt_005fmessage_005f40_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f40, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f40_reused);
    }
    return false;
  }

  /**
   * Third template loop, over httpReportTemplates. An option is marked when httpTemplate equals
   * its id.
   */
  private boolean _jspx_meth_c_005fforEach_005f2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ForEachTag _jspx_th_c_005fforEach_005f2 = (ForEachTag) _jspx_forEachTagPool.get(ForEachTag.class);
    boolean _jspx_th_c_005fforEach_005f2_reused = false;
    try {
      _jspx_th_c_005fforEach_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005fforEach_005f2.setParent(null);
      _jspx_th_c_005fforEach_005f2.setVar("httpReportTemplate");
      _jspx_th_c_005fforEach_005f2.setItems(new JspValueExpression("/secured/admin/momentaryreport.jsp(92,32) '${momentaryReportSettingsBean.httpReportTemplates}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${momentaryReportSettingsBean.httpReportTemplates}",Object.class)).getValue(_jspx_page_context.getELContext()));
      int[] _jspx_push_body_count_c_005fforEach_005f2 = new int[] { 0 };
      try {
        int _jspx_eval_c_005fforEach_005f2 = _jspx_th_c_005fforEach_005f2.doStartTag();
        if (_jspx_eval_c_005fforEach_005f2 != Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("                                    <option value=\"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${httpReportTemplate.id}", String.class, _jspx_page_context, null));
            out.write('"');
            out.write(' ');
            // The selection test compares the bean's httpTemplate with each template's id, as in
            // the other two loops.
            out.write((String) PageContextImpl.proprietaryEvaluate("${momentaryReportSettingsBean.httpTemplate == httpReportTemplate.id ? 'selected' : ''}", String.class, _jspx_page_context, null));
            out.write('>');
            out.write((String) PageContextImpl.proprietaryEvaluate("${httpReportTemplate.id}", String.class, _jspx_page_context, null));
            out.write(' ');
            out.write('(');
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${httpReportTemplate.name}", String.class, _jspx_page_context, null)));
            out.write(")</option>\n");
            out.write("                                ");
            int evalDoAfterBody = _jspx_th_c_005fforEach_005f2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_005fforEach_005f2.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Restores the writer stack before the exception is given to the loop tag.
        while (_jspx_push_body_count_c_005fforEach_005f2[0]-- > 0)
          _jspx_page_context.popBody();
        _jspx_th_c_005fforEach_005f2.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_005fforEach_005f2.doFinally();
      }
      _jspx_forEachTagPool.reuse(_jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fforEach_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f2, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the caption for the HTTP override checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f41(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f41 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f41_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f41.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f41.setParent(null);
      _jspx_th_fmt_005fmessage_005f41.setKey("label.send.default.http");
      int _jspx_eval_fmt_005fmessage_005f41 = _jspx_th_fmt_005fmessage_005f41.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f41.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f41);
      _jspx_th_fmt_005fmessage_005f41_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f41, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f41_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the HTTP override checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f42(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f42 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f42_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f42.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f42.setParent(null);
      _jspx_th_fmt_005fmessage_005f42.setKey("help.report.send.default.http");
      int _jspx_eval_fmt_005fmessage_005f42 = _jspx_th_fmt_005fmessage_005f42.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f42.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f42);
      _jspx_th_fmt_005fmessage_005f42_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f42, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f42_reused);
    }
    return false;
  }

  /**
   * Writes the label for the HTTP URL field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f43(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f43 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f43_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f43.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f43.setParent(null);
      _jspx_th_fmt_005fmessage_005f43.setKey("label.http.uri");
      int _jspx_eval_fmt_005fmessage_005f43 = _jspx_th_fmt_005fmessage_005f43.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f43.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f43);
      _jspx_th_fmt_005fmessage_005f43_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f43, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f43_reused);
    }
    return false;
  }

  /**
   * Writes the help text under the URL field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f44(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f44 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f44_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f44.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f44.setParent(null);
      _jspx_th_fmt_005fmessage_005f44.setKey("help.http.uri");
      int _jspx_eval_fmt_005fmessage_005f44 = _jspx_th_fmt_005fmessage_005f44.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f44.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f44);
      _jspx_th_fmt_005fmessage_005f44_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f44, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f44_reused);
    }
    return false;
  }

  /**
   * Same body-and-parameter pattern as the FTP security help, for the HTTP security key. The
   * nested param supplies the same web server settings path.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f45(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f45 = (MessageTag) _jspx_messageBodyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f45_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f45.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f45.setParent(null);
      _jspx_th_fmt_005fmessage_005f45.setKey("help.http.security");
      int _jspx_eval_fmt_005fmessage_005f45 = _jspx_th_fmt_005fmessage_005f45.doStartTag();
      if (_jspx_eval_fmt_005fmessage_005f45 != Tag.SKIP_BODY) {
        // A buffered body goes into a pushed writer, which is popped again after the loop.
        if (_jspx_eval_fmt_005fmessage_005f45 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_fmt_005fmessage_005f45);
        }
        do {
          out.write("\n");
          out.write("        ");
          // Calls the second param helper with this message handler as the parent.
          if (_jspx_meth_fmt_005fparam_005f1(_jspx_th_fmt_005fmessage_005f45, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f45.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_fmt_005fmessage_005f45 != Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_fmt_005fmessage_005f45.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageBodyTagPool.reuse(_jspx_th_fmt_005fmessage_005f45);
      _jspx_th_fmt_005fmessage_005f45_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f45, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f45_reused);
    }
    return false;
  }

  /**
   * Adds the web server settings path as the parameter of the HTTP security message.
   */
  private boolean _jspx_meth_fmt_005fparam_005f1(JspTag _jspx_th_fmt_005fmessage_005f45, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    ParamTag _jspx_th_fmt_005fparam_005f1 = (ParamTag) _jspx_paramTagPool.get(ParamTag.class);
    boolean _jspx_th_fmt_005fparam_005f1_reused = false;
    try {
      _jspx_th_fmt_005fparam_005f1.setPageContext(_jspx_page_context);
      // Setting the parent lets the param tag find the message it belongs to.
      _jspx_th_fmt_005fparam_005f1.setParent((Tag) _jspx_th_fmt_005fmessage_005f45);
      _jspx_th_fmt_005fparam_005f1.setValue("/secured/admin/webserversettings.jsp");
      int _jspx_eval_fmt_005fparam_005f1 = _jspx_th_fmt_005fparam_005f1.doStartTag();
      if (_jspx_th_fmt_005fparam_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_paramTagPool.reuse(_jspx_th_fmt_005fparam_005f1);
      _jspx_th_fmt_005fparam_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fparam_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fparam_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the authentication mode caption shown in bold before the select.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f46(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f46 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f46_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f46.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f46.setParent(null);
      _jspx_th_fmt_005fmessage_005f46.setKey("label.authentication.mode");
      int _jspx_eval_fmt_005fmessage_005f46 = _jspx_th_fmt_005fmessage_005f46.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f46.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f46);
      _jspx_th_fmt_005fmessage_005f46_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f46, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f46_reused);
    }
    return false;
  }

  /**
   * Writes the user name label for HTTP authentication; it uses the same key as the FTP user name
   * label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f47(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f47 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f47_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f47.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f47.setParent(null);
      _jspx_th_fmt_005fmessage_005f47.setKey("label.username");
      int _jspx_eval_fmt_005fmessage_005f47 = _jspx_th_fmt_005fmessage_005f47.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f47.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f47);
      _jspx_th_fmt_005fmessage_005f47_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f47, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f47_reused);
    }
    return false;
  }

  /**
   * Writes the password label for HTTP authentication.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f48(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f48 = (MessageTag) _jspx_messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f48_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f48.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f48.setParent(null);
      _jspx_th_fmt_005fmessage_005f48.setKey("label.password");
      int _jspx_eval_fmt_005fmessage_005f48 = _jspx_th_fmt_005fmessage_005f48.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f48.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageTagPool.reuse(_jspx_th_fmt_005fmessage_005f48);
      _jspx_th_fmt_005fmessage_005f48_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f48, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f48_reused);
    }
    return false;
  }

  /**
   * Writes the HTTP bean's password, escaped, into the http_password input's value.
   */
  private boolean _jspx_meth_c_005fout_005f1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    OutTag _jspx_th_c_005fout_005f1 = (OutTag) _jspx_outTagPool.get(OutTag.class);
    boolean _jspx_th_c_005fout_005f1_reused = false;
    try {
      _jspx_th_c_005fout_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fout_005f1.setParent(null);
      _jspx_th_c_005fout_005f1.setValue(PageContextImpl.proprietaryEvaluate("${httpServerSettings.password}", Object.class, _jspx_page_context, null));
      _jspx_th_c_005fout_005f1.setEscapeXml(true);
      int _jspx_eval_c_005fout_005f1 = _jspx_th_c_005fout_005f1.doStartTag();
      if (_jspx_th_c_005fout_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_outTagPool.reuse(_jspx_th_c_005fout_005f1);
      _jspx_th_c_005fout_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fout_005f1, _jsp_getInstanceManager(), _jspx_th_c_005fout_005f1_reused);
    }
    return false;
  }

  /**
   * Stores the Save caption in saveButton for the first submit input. It must run before that
   * input reads ${saveButton}.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f49(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f49 = (MessageTag) _jspx_messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f49_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f49.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f49.setParent(null);
      _jspx_th_fmt_005fmessage_005f49.setKey("action.save");
      _jspx_th_fmt_005fmessage_005f49.setVar("saveButton");
      int _jspx_eval_fmt_005fmessage_005f49 = _jspx_th_fmt_005fmessage_005f49.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f49.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f49);
      _jspx_th_fmt_005fmessage_005f49_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f49, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f49_reused);
    }
    return false;
  }

  /**
   * Stores the test report caption in testReport for the send_report button.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f50(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f50 = (MessageTag) _jspx_messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f50_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f50.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f50.setParent(null);
      _jspx_th_fmt_005fmessage_005f50.setKey("action.send.testreport");
      _jspx_th_fmt_005fmessage_005f50.setVar("testReport");
      int _jspx_eval_fmt_005fmessage_005f50 = _jspx_th_fmt_005fmessage_005f50.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f50.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f50);
      _jspx_th_fmt_005fmessage_005f50_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f50, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f50_reused);
    }
    return false;
  }

  /**
   * Stores the Cancel caption in cancelButton for the last button, which leaves the page without
   * submitting.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f51(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    MessageTag _jspx_th_fmt_005fmessage_005f51 = (MessageTag) _jspx_messageVarTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f51_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f51.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f51.setParent(null);
      _jspx_th_fmt_005fmessage_005f51.setKey("action.cancel");
      _jspx_th_fmt_005fmessage_005f51.setVar("cancelButton");
      int _jspx_eval_fmt_005fmessage_005f51 = _jspx_th_fmt_005fmessage_005f51.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f51.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_messageVarTagPool.reuse(_jspx_th_fmt_005fmessage_005f51);
      _jspx_th_fmt_005fmessage_005f51_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f51, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f51_reused);
    }
    return false;
  }
}

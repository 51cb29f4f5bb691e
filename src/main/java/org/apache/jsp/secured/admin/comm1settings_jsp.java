/*
 * Renders an HTML settings form for port 1. The form has an enable checkbox, a mode select with
 * the values vmbus and tmbus, and per-mode baud-rate selects, number fields and a decrypt
 * checkbox, and it posts to /service. _jspService first screens the HTTP method and opens a page
 * context. It then streams markup, calling private helpers that each borrow a pooled tag handler,
 * run it and return true when the page must stop; any true return ends the response at that point.
 * The tag pools are created in _jspInit and released in _jspDestroy. The order matters: the
 * session-scoped language value must be set before the locale, and the locale and bundle must be
 * set before any message lookup.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.CommonSettingsBean;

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
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Implementing JspSourceDependent and JspSourceImports lets the servlet container ask this page
 * for its dependencies and its imports through the three getters below.
 */
public final class comm1settings_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * One factory is shared by all instances; it creates and releases each request's page context
   * and supplies the application context that the expression factory comes from.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Returned as is by getDependants, so a caller sees this same map and not a copy.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // The capacity is 1 because exactly one dependency is recorded.
    _jspx_dependants = new HashMap<String,Long>(1);
    // The one entry pairs the common header-definitions page, whose markup is written inline in
    // the head section, with a long value kept alongside it.
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  /**
   * Returned by getPackageImports; it names the three servlet packages whose types the page may
   * use without full names.
   */
  private static final Set<String> _jspx_imports_packages;

  static {
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
  }

  /**
   * Stays null for the life of the class, so getClassImports returns null rather than an empty
   * set.
   */
  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_classes = null;
  }

  /**
   * Volatile so that the double-checked lazy setup in _jsp_getExpressionFactory publishes a fully
   * built object to other request threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same reason; it is filled lazily by _jsp_getInstanceManager and is read in
   * every helper's finally block when a tag handler is released.
   */
  private volatile InstanceManager _jsp_instancemanager;

  public final Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  public final Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public final Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Double-checked locking: the unsynchronized null test keeps later calls cheap, and the second
   * test inside the lock stops two racing threads from both fetching the factory. It needs
   * getServletConfig, so it only works after the servlet has been initialised.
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
   * The same double-checked pattern as the expression factory. The manager it returns is handed to
   * JspRuntimeLibrary.releaseTag whenever a tag handler is discarded rather than returned to its
   * pool.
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
   * One pool per distinct tag-and-attribute combination. The c:url pool is shared by all fifteen
   * URL helpers, the key-only message pool by the twenty-seven label and help helpers, and the
   * var-plus-key pool by the two button-text helpers.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var_value;
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private TagHandlerPool _jspx_tagPool_c_url_value;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_fmt_message_var_key_nobody;

  /**
   * All six pools must exist before the first request, because every helper calls get on its pool
   * and a null pool would throw inside _jspService.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_var_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit so pooled handlers are freed when the page is taken
   * out of service.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_fmt_message_var_key_nobody.release();
  }

  /**
   * Writes the whole page in one pass. Static markup, EL values and helper output are written in
   * document order, so moving a call changes where its text appears in the HTML.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    // The method check is skipped for error dispatches, so this page can still render as an error
    // page whatever method the failed request used.
    if (!DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final String _jspx_method = request.getMethod();
      // OPTIONS is answered with only an Allow header and an empty body; no page context is
      // created.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      // Any method other than GET, POST or HEAD, for example PUT or DELETE, gets a 405 status with
      // the same Allow header, and nothing else is written.
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and charset are set before the page context and writer are obtained, so
      // the writer encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error-page URL, a session is required, the buffer is 8192 characters, and
      // autoflush is on, so the buffer is flushed when full rather than overflowing.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three results are discarded. The session matters later, because the language helper
      // stores its value in session scope.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // A second reference to the writer is kept so the catch block can recover the page writer
      // even if out has been reassigned when an error occurs.
      _jspx_out = out;

      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      // The helpers return true only when their tag's doEndTag asks to skip the page. The early
      // return still passes through finally, so the page context is released.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      // Runs after the c:set helper because it reads ${language}, which that helper has just
      // stored in the session.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      // Must run before any fmt:message helper, since those tags carry no bundle of their own and
      // take the one this call sets up.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html lang=\"");
      // The language value is XML-escaped before it goes into the lang attribute, so a quote or
      // angle bracket taken from the request parameter cannot end the attribute. A plain value
      // such as de passes through unchanged.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n");
      out.write("    <head>\n");
      out.write("        <title>Acme Metering</title>\n");
      out.write("\n");
      out.write("        ");
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Acme Metering\">\n");
      out.write("<meta\n");
      out.write("        name=\"description\"\n");
      out.write("        content=\"Acme Metering is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write("\n");
      out.write("<link rel=\"icon\" href=\"");
      // Each c:url helper writes the resolved URL straight into the open href or src attribute,
      // between the quote written before it and the quote written after it.
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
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
      // This script URL is written literally, and its salt comes from ${buildtime}. That
      // expression searches page, request, session and application scope in turn, whereas the
      // c:url helpers read applicationScope['buildtime'] only. The value is not escaped.
      out.write("        <script src=\"/js/commsettings.js?salt=");
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("\n");
      out.write("        ");

            // Page scope belongs to this request's page context, and nothing earlier in this
            // method stores the bean there. When the lookup misses, a default-constructed bean
            // supplies every form value below. The bean is stored as a page attribute so the EL
            // expressions can resolve commonSettingsBean by name.
            CommonSettingsBean commonSettingsBean = (CommonSettingsBean) pageContext.getAttribute("commonSettingsBean");
            if (commonSettingsBean == null) {
                commonSettingsBean = new CommonSettingsBean();
                pageContext.setAttribute("commonSettingsBean", commonSettingsBean);
            }

      out.write("\n");
      out.write("    </head>\n");
      out.write("    <body>\n");
      out.write("        <input type=\"hidden\" id=\"lang\" value=\"");
      // Repeats the escaped language value in a hidden input with id lang, so client-side code can
      // read it from the page.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n");
      out.write("        ");
      // The header page is included inline with flush set to false, so the content already
      // buffered is not forced out before the included output is written at this point.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n");
      out.write("\n");
      out.write("        <section id=\"main\">\n");
      out.write("            <div class=\"row\">\n");
      out.write("                <h2>");
      // The heading is built from two translated labels joined by a dash, followed by the literal
      // port number 1.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(" - ");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write(" 1</h2>\n");
      // The form posts to /service. The hidden jsp_page_name field sends the fixed value
      // comm1settings along with the settings fields.
      out.write("                <form action=\"/service\" method=\"post\" id=\"servicesettingsform\">\n");
      out.write("                    <input type=\"hidden\" name=\"jsp_page_name\" value=\"comm1settings\"/>\n");
      out.write("                    <article class=\"post\">\n");
      out.write("                        <legend>");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</legend>\n");
      out.write("                        <p>");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</p>\n");
      out.write("                        <br/>\n");
      out.write("                        <label class=\"checkbox\" for=\"common_common_comm1_enabled\">\n");
      out.write("                            <input name=\"common_common_comm1_enabled\" value=\"true\" ");
      // The EL ternary yields checked or an empty string, so the box starts ticked only when
      // comm1Enable is true. An unticked checkbox sends no parameter at all, so a missing
      // parameter is the false case on submit.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1Enable ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write(" \n");
      out.write("                                   type=\"checkbox\"  id=\"common_common_comm1_enabled\">\n");
      out.write("                            ");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write(" 1\n");
      out.write("                        </label>\n");
      out.write("                        <div id=\"comm1_enabled\">\n");
      out.write("                            <br/>\n");
      out.write("                            <label for=\"common_common_comm1_mode\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                            <select name=\"common_common_comm1_mode\" id=\"common_common_comm1_mode\" class=\"chosen-select\">\n");
      out.write("                                <option value=\"vmbus\" ");
      // EL string equality selects this option only when comm1Mode is exactly vmbus. If the mode
      // is null or any other text, neither option is marked and the browser shows the first one.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1Mode == 'vmbus' ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                                <option value=\"tmbus\" ");
      // Mirrors the vmbus test; at most one of the two options is marked selected, because
      // comm1Mode cannot equal both strings.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1Mode == 'tmbus' ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</option>\n");
      out.write("                            </select>\n");
      out.write("                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                            <div id=\"div_comm1_vmbus\">\n");
      out.write("                                <label for=\"common_common_comm1_vmbus1_baud\">");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                                <select name=\"common_common_comm1_vmbus1_baud\" id=\"common_common_comm1_vmbus1_baud\" class=\"chosen-select\">\n");
      out.write("                                    <option value=\"300\" ");
      // EL coerces comm1VBaud to a number for the comparison. For a bean value of 2400, only the
      // second option gets selected. A value outside 300, 2400 and 9600 leaves all three unmarked,
      // and the browser shows 300.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VBaud == 300 ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write(">300</option>\n");
      out.write("                                    <option value=\"2400\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VBaud == 2400 ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write(">2400</option>\n");
      out.write("                                    <option value=\"9600\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VBaud == 9600 ? 'selected': ''}", String.class, _jspx_page_context, null));
      // The numeric entities write a space and an opening parenthesis, so the option reads 9600
      // followed by the translated experimental label in parentheses; the closing parenthesis is
      // written after the helper.
      out.write(">9600 &#32; &#40;");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("&#41;</option>\n");
      out.write("                                </select>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                                \n");
      out.write("                                <b>");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_comm1_vmbus1_packing_interval\"></label>\n");
      out.write("                                <input name=\"common_common_comm1_vmbus1_packing_interval\" id=\"common_common_comm1_vmbus1_packing_interval\"\n");
      out.write("                                       type=\"number\" value=\"");
      // The number is written without escaping. If the property is null, EL coercion to String
      // yields an empty string, giving an empty field rather than the word null.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VPackingInterval}", String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                                \n");
      out.write("                                <b>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_comm1_vmbus1_expiredtimeout\"></label>\n");
      out.write("                                <input name=\"common_common_comm1_vmbus1_expiredtimeout\" id=\"common_common_comm1_vmbus1_expiredtimeout\"\n");
      out.write("                                       type=\"number\" value=\"");
      // Filled in the same way as the packing interval field: a null property gives an empty value
      // attribute.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VExpiredTimeout}", String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                                \n");
      out.write("                                <b>");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_comm1_vmbus1_timeout\"></label>\n");
      out.write("                                <input name=\"common_common_comm1_vmbus1_timeout\" id=\"common_common_comm1_vmbus1_timeout\"\n");
      out.write("                                       type=\"number\" value=\"");
      // This timeout field belongs to the vmbus block; the tmbus block below has its own timeout
      // field read from comm1TTimeout.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VTimeout}", String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("\n");
      out.write("                                <label class=\"checkbox\" for=\"common_common_comm1_vmbus1_decrypt\">\n");
      out.write("                                    <input type=\"checkbox\"\n");
      out.write("                                           name=\"common_common_comm1_vmbus1_decrypt\"\n");
      out.write("                                           id=\"common_common_comm1_vmbus1_decrypt\"\n");
      out.write("                                           value=\"true\" ");
      // Ticked only when comm1VDecrypt is true; as with the enable box, leaving it unticked sends
      // no parameter.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1VDecrypt ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("\n");
      out.write("                                    />\n");
      out.write("                                    ");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                                </label>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                            </div>\n");
      // The tmbus block repeats the baud, packing-interval and timeout fields with tmbus names and
      // comm1T properties. It has no expired-timeout field and no decrypt checkbox.
      out.write("                            <div id=\"div_comm1_tmbus\">\n");
      out.write("                                <label for=\"common_common_comm1_tmbus1_baud\">");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("                                <select name=\"common_common_comm1_tmbus1_baud\" id=\"common_common_comm1_tmbus1_baud\" class=\"chosen-select\">\n");
      out.write("                                    <option value=\"300\" ");
      // The same three-way baud selection as the vmbus select, but driven by comm1TBaud, so the
      // two modes keep separate baud values.
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1TBaud == 300 ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write(">300</option>\n");
      out.write("                                    <option value=\"2400\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1TBaud == 2400 ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write(">2400</option>\n");
      out.write("                                    <option value=\"9600\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1TBaud == 9600 ? 'selected': ''}", String.class, _jspx_page_context, null));
      out.write(">9600 &#32; &#40;");
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("&#41;</option>\n");
      out.write("                                </select>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                                <b>");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_comm1_tmbus1_packing_interval\"></label>\n");
      out.write("                                <input name=\"common_common_comm1_tmbus1_packing_interval\" id=\"common_common_comm1_tmbus1_packing_interval\"\n");
      out.write("                                       type=\"number\" value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1TPackingInterval}", String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                                <b>");
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_comm1_tmbus1_timeout\"></label>\n");
      out.write("                                <input name=\"common_common_comm1_tmbus1_timeout\" id=\"common_common_comm1_tmbus1_timeout\"\n");
      out.write("                                       type=\"number\" value=\"");
      out.write((String) PageContextImpl.proprietaryEvaluate("${commonSettingsBean.comm1TTimeout}", String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                            </div>\n");
      out.write("                        </div>\n");
      out.write("                    </article>\n");
      out.write("                    ");
      // These two helpers write nothing here. They store translated button texts in the page-scope
      // variables saveButton and cancelButton, so they must run before those variables are read a
      // few lines below.
      if (_jspx_meth_fmt_message_var_27(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    ");
      if (_jspx_meth_fmt_message_var_28(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    <input type=\"submit\" value=\"");
      // The stored save text is written unescaped into the button's value attribute.
      out.write((String) PageContextImpl.proprietaryEvaluate("${saveButton}", String.class, _jspx_page_context, null));
      out.write("\"/>   \n");
      out.write("                    <input type=\"submit\" value=\"");
      // The cancel control is also a submit button. Its onclick handler goes back in history and
      // returns false, which stops the form from being submitted.
      out.write((String) PageContextImpl.proprietaryEvaluate("${cancelButton}", String.class, _jspx_page_context, null));
      out.write("\" onclick=\"window.history.back();\n");
      out.write("                            return false;\"/>   \n");
      out.write("                </form>\n");
      out.write("            </div>\n");
      out.write("        </section>\n");
      out.write("        ");
      // The footer is included the same way as the header, without flushing first, and its output
      // lands just before the closing body tag.
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n");
      out.write("    </body> \n");
      out.write("</html>\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output goes straight through, so there is nothing buffered to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the status can no longer change, so the partial
            // output is flushed. Otherwise the buffer is cleared so any error page starts from
            // empty output. An IOException here is ignored so the original error is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // When a page context exists, it forwards to the configured error handling. If the failure
        // came before the context was created, the error is wrapped in a ServletException and
        // rethrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including early returns from the helpers, so the page context goes
      // back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Works out the page language and stores it in session scope. A language request parameter wins;
   * otherwise any existing language attribute in any scope is kept; otherwise the request locale
   * is used. For ?language=de the value is de. With no parameter and en stored in the session, it
   * stays en. With neither, the Locale object itself is stored.
   */
  private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_0 = (SetTag) _jspx_tagPool_c_set_var_value.get(SetTag.class);
    // The flag becomes true only after the handler has been returned to its pool. If doEndTag asks
    // to skip the page or anything throws, the finally block sees false and releaseTag disposes of
    // the handler through the instance manager instead. The same pattern is used in every helper
    // below.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is evaluated once, here, and its result is passed to setValue. The tag
      // therefore receives a finished value rather than an expression to evaluate later.
      _jspx_th_c_set_0.setValue(new JspValueExpression("/secured/admin/comm1settings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(pageContext.getELContext(), "${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", Object.class)).getValue(pageContext.getELContext()));
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // Returning true makes _jspService stop writing the page immediately.
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_set_var_value.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the formatting locale from ${language}. That value may be a string such as de or the
   * Locale object stored by the c:set helper when no language was given.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // ${language} is resolved by searching all scopes, so it finds the session value written by
      // the c:set helper unless a page or request attribute with the same name hides it.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text resource bundle for the locale set just before. Because no var is given,
   * it becomes the default bundle for every following fmt:message tag on this page.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * c:url turns the context-relative path into one prefixed with the application's context path,
   * and it may add a session id when cookies are not in use. The result is written to the page
   * because no var attribute is set.
   */
  private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_0 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * The salt comes from applicationScope['buildtime']; if that attribute is missing, EL renders it
   * as an empty string and the URL ends in ?salt= with nothing after it.
   */
  private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_1 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * A fixed font stylesheet path with no salt, so the URL is the same on every request.
   */
  private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_2 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * The second font stylesheet, also without a salt.
   */
  private boolean _jspx_meth_c_url_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_3 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * The stylesheet for the UI widget library, written into the fourth stylesheet link.
   */
  private boolean _jspx_meth_c_url_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_4 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * The first script in the head. The scripts are emitted in the order of these helper calls, so
   * the core library loads before the plugins that follow it.
   */
  private boolean _jspx_meth_c_url_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_5 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * The internationalisation plugin, loaded after the core script it depends on.
   */
  private boolean _jspx_meth_c_url_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_6 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * The widget script, matching the widget stylesheet linked above.
   */
  private boolean _jspx_meth_c_url_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_7 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * The form validation plugin.
   */
  private boolean _jspx_meth_c_url_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_8 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Extra validation rules, loaded after the validation plugin they extend.
   */
  private boolean _jspx_meth_c_url_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_9 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * The select-enhancement plugin; the selects in the form carry the chosen-select class.
   */
  private boolean _jspx_meth_c_url_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_10 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * The last unsalted script.
   */
  private boolean _jspx_meth_c_url_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_11 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * Application validation script; like the main stylesheet, it gets the build-time salt from
   * application scope.
   */
  private boolean _jspx_meth_c_url_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_12 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Salted main application script.
   */
  private boolean _jspx_meth_c_url_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_13 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Salted validation script, the last script emitted by the header-definitions block.
   */
  private boolean _jspx_meth_c_url_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_14 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Writes the translated text for label.services, the first half of the page heading. If a key is
   * missing from the bundle, fmt:message writes the key wrapped in question marks instead of
   * failing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.services");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * The second half of the heading, after the dash; the literal port number follows it.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.mbus.slave.port");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Text for the legend of the settings article.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.service.information");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * The explanatory paragraph placed under the legend.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.services.mbus.slave.information");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * The caption of the enable checkbox, which is followed by the literal 1.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.enable.mbus.slave.port");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * The label for the mode select, tied to it by the label's for attribute.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.mbus.slave.mode");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * The visible text of the vmbus option; the submitted value stays the fixed string vmbus.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.virtual.mbus");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * The visible text of the tmbus option; only the caption is translated, not the submitted value.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("label.transparent.mbus");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * The help line shown under the mode select.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("help.mbus.slave.mode");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * The baud label in the vmbus block. The tmbus block looks up the same key in a separate helper.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.local.baudrate");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Translated text placed inside the parentheses of the 9600 option in the vmbus select.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.experimental");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * The help text under the vmbus baud select.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("help.comm.vmbus.baud");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * The bold caption above the vmbus packing-interval field; the label element next to it is left
   * empty.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("label.packing.interval");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * The help text under the vmbus packing-interval field.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("help.comm.vmbus.packing.interval");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  /**
   * The caption for the expired-timeout field, which appears only in the vmbus block.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      _jspx_th_fmt_message_14.setKey("label.expired.timestamp");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  /**
   * The help text for the expired-timeout field.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      _jspx_th_fmt_message_15.setKey("help.comm.vmbus.expired.timestamp");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  /**
   * The caption above the vmbus timeout field; the tmbus block looks up the same key again.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setKey("label.idle.timeout");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  /**
   * The help text under the vmbus timeout; the tmbus block reuses this key too.
   */
  private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      _jspx_th_fmt_message_17.setKey("help.services.mbus.slave.idle.timeout");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }

  /**
   * The caption written inside the label that wraps the decrypt checkbox.
   */
  private boolean _jspx_meth_fmt_message_18(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent(null);
      _jspx_th_fmt_message_18.setKey("label.decrypt.output");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
    return false;
  }

  /**
   * The help line under the decrypt checkbox.
   */
  private boolean _jspx_meth_fmt_message_19(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent(null);
      _jspx_th_fmt_message_19.setKey("help.decrypt.output");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
    return false;
  }

  /**
   * The same key as the vmbus baud label, written again for the tmbus baud select.
   */
  private boolean _jspx_meth_fmt_message_20(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_20_reused = false;
    try {
      _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_20.setParent(null);
      _jspx_th_fmt_message_20.setKey("label.local.baudrate");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
    return false;
  }

  /**
   * The parenthesised 9600 caption for the tmbus baud select; each select needs its own copy
   * because each helper writes into its own position in the page.
   */
  private boolean _jspx_meth_fmt_message_21(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_21_reused = false;
    try {
      _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_21.setParent(null);
      _jspx_th_fmt_message_21.setKey("label.experimental");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
    return false;
  }

  /**
   * The help text under the tmbus baud select; its key differs from the vmbus one.
   */
  private boolean _jspx_meth_fmt_message_22(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("help.comm.tmbus.baud");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
    return false;
  }

  /**
   * The packing-interval caption for the tmbus block, using the same key as the vmbus caption.
   */
  private boolean _jspx_meth_fmt_message_23(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("label.packing.interval");
      _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
    return false;
  }

  /**
   * The tmbus packing-interval help, which has a key of its own.
   */
  private boolean _jspx_meth_fmt_message_24(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_24 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      _jspx_th_fmt_message_24.setKey("help.comm.tmbus.packing.interval");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
    return false;
  }

  /**
   * The timeout caption for the tmbus block, using the same key as the vmbus caption.
   */
  private boolean _jspx_meth_fmt_message_25(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_25 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("label.idle.timeout");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
    return false;
  }

  /**
   * The last message written inside the form body; the same help key also appears under the vmbus
   * timeout field.
   */
  private boolean _jspx_meth_fmt_message_26(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_26 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      _jspx_th_fmt_message_26.setKey("help.services.mbus.slave.idle.timeout");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
    return false;
  }

  /**
   * Because var is set, the translated action.save text is stored in the page-scope variable
   * saveButton and nothing is written here. It is drawn from the pool kept for var-plus-key
   * message tags.
   */
  private boolean _jspx_meth_fmt_message_var_27(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_var_27 = (MessageTag) _jspx_tagPool_fmt_message_var_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_var_27_reused = false;
    try {
      _jspx_th_fmt_message_var_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_var_27.setParent(null);
      _jspx_th_fmt_message_var_27.setKey("action.save");
      _jspx_th_fmt_message_var_27.setVar("saveButton");
      _jspx_th_fmt_message_var_27.doStartTag();
      if (_jspx_th_fmt_message_var_27.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_var_key_nobody.reuse(_jspx_th_fmt_message_var_27);
      _jspx_th_fmt_message_var_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_var_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_var_27_reused);
    }
    return false;
  }

  /**
   * Stores the action.cancel text in cancelButton in the same way; the cancel button's value
   * attribute reads it afterwards.
   */
  private boolean _jspx_meth_fmt_message_var_28(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_var_28 = (MessageTag) _jspx_tagPool_fmt_message_var_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_var_28_reused = false;
    try {
      _jspx_th_fmt_message_var_28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_var_28.setParent(null);
      _jspx_th_fmt_message_var_28.setKey("action.cancel");
      _jspx_th_fmt_message_var_28.setVar("cancelButton");
      _jspx_th_fmt_message_var_28.doStartTag();
      if (_jspx_th_fmt_message_var_28.doEndTag() == Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_fmt_message_var_key_nobody.reuse(_jspx_th_fmt_message_var_28);
      _jspx_th_fmt_message_var_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_var_28, _jsp_getInstanceManager(), _jspx_th_fmt_message_var_28_reused);
    }
    return false;
  }
}

/*
 * Renders the settings form for push notifications, two report server endpoints, encryption, event
 * messages and maximum PDU size, filled from a request-scoped DlmsBean. _jspService first screens
 * the HTTP method, opens a page context, and stores the language in the session. It then sets the
 * locale and message bundle, writes the head with resolved resource URLs and client validation
 * script, and writes a form posting to "dlms". Each JSTL tag runs in a private helper that borrows
 * a handler from one of five pools built in _jspInit and freed in _jspDestroy. A helper returns
 * true when its tag asks to skip the page, and the caller then stops at once.
 */
package org.apache.jsp.Lanletor_002dDLMS;

import com.lanletor.web.bean.DlmsBean;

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
 * Served as an HttpJspBase; the two interfaces let the container ask which files the page depends
 * on and which imports it declares.
 */
public final class dlmspushsettings_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Shared by every request; supplies page contexts in _jspService and the application context
   * used to find the EL expression factory.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps each included fragment, tag library descriptor and library jar to a last-modified value
   * in milliseconds, so the container can tell when any of them has changed.
   */
  private static Map<String,Long> _jspx_dependants;

  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    // Initial capacity matches the five entries put below.
    _jspx_dependants = new HashMap<>(5);
    _jspx_dependants.put("jar:file:/__w/cme3100/cme3100/.mvn-cache/javax/servlet/jstl/1.2/jstl-1.2.jar!/META-INF/c.tld", 1153385082000L);
    _jspx_dependants.put("jar:file:/__w/cme3100/cme3100/.mvn-cache/javax/servlet/jstl/1.2/jstl-1.2.jar!/META-INF/fmt.tld", 1153385082000L);
    // The two fragment entries correspond to markup inlined into _jspService: the common head
    // block and the transparent background style.
    _jspx_dependants.put("/common-html-header-definitions.jsp", 1782901109233L);
    _jspx_dependants.put("/set-transparent-background.jsp", 1782901109268L);
    _jspx_dependants.put("file:/__w/cme3100/cme3100/.mvn-cache/javax/servlet/jstl/1.2/jstl-1.2.jar", 1782901732355L);
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than empty, so getClassImports hands null to its callers.
    _jspx_imports_classes = null;
  }

  /**
   * Handler pools, one per tag kind used on the page; this one serves the single c:set with var,
   * value and scope attributes. All are null until _jspInit runs.
   */
  private TagHandlerPool setVarValueScopePool;
  /**
   * Serves fmt:setLocale handlers.
   */
  private TagHandlerPool setLocalePool;
  /**
   * Serves fmt:setBundle handlers.
   */
  private TagHandlerPool setBundlePool;
  /**
   * Shared by all fifteen c:url helpers.
   */
  private TagHandlerPool urlPool;
  /**
   * Shared by all seventeen fmt:message helpers.
   */
  private TagHandlerPool messagePool;

  /**
   * Both are volatile so the double-checked lazy setup in the getters below publishes a fully
   * built object to other request threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returned as the live static map, not a copy.
   */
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
   * Double-checked locking: the unsynchronized read keeps the common path cheap, and the second
   * check inside the lock stops two threads from both building the factory. Only the c:set helper
   * uses it, to compile its value expression.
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
   * Same double-checked pattern; every helper's finally block calls this, so the instance manager
   * is in place before the first tag is released.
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
   * Must run before any request, since every helper dereferences one of these pool fields; all
   * five pools come from the same servlet config.
   */
  public final void _jspInit() {
    setVarValueScopePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setLocalePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setBundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messagePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers still held by each pool; no helper can run safely after this.
   */
  public final void _jspDestroy() {
    setVarValueScopePool.release();
    setLocalePool.release();
    setBundlePool.release();
    urlPool.release();
    messagePool.release();
  }

  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    // OPTIONS is answered with only an Allow header, except on an ERROR dispatch, where the page
    // must render whatever the original method was.
    final String _jspx_method = request.getMethod();
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // For example, a PUT on a normal dispatch gets 405 with the Allow header, while the same PUT
    // forwarded as an ERROR dispatch falls through and renders the page.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    PageContext _jspx_page_context = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on, so output beyond the buffer is sent rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Kept separately from out so the catch block can restore the page's own writer even if a
      // tag pushed a body writer.
      _jspx_out = out;
      // Blank lines left by the directives before the first tag.
      out.write("\n\n\n\n");
      // Order matters: c:set must store the language before fmt:setLocale reads ${language}, and
      // locale and bundle must both be set before any fmt:message runs. Otherwise the messages
      // fall back to the default locale or show the missing-key form.
      if (_jspx_meth_c_set_0(pageContext))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_0(pageContext))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(pageContext))
        return;
      // Head opening with a fixed title, followed by the inlined common header block.
      out.write("\n<head>\n    <title>Lanletor</title>\n\n    ");
      // Each href and src left open here is completed by the following c:url helper, which writes
      // the context-relative URL straight into the attribute.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Lanletor\">\n<meta\n        name=\"description\"\n        content=\"Lanletor is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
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
      out.write("\n    ");
      // Inlined background fragment: the body is made transparent so the page blends into an
      // enclosing frame.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      // Client script: marks the dlmssettings item in the parent window as active and hides the
      // parent's loading indicator. On ready, it loads bundles for the value of the element with
      // id lang and attaches validation to the form. Address 1 is required, port 1 is required
      // within 0..65535, and port 2 is optional but bounded the same way. Its messages come from
      // getLocalizedMessage.
      out.write("\n\n    <script>\n        window.parent.$('#dlmssettings').addClass('active');\n        window.parent.loadingIndicatorHide();\n        // resize iframe when document ready\n        //window.parent.$('iframe').resize();\n        $(document).ready(function () {\n            loadBundles($(\"#lang\").val());\n\n            let validations_options = elvValidate.getCommonValidationSettings();\n\n            validations_options['rules'] = {\n                command_report_dlms_server_address1: {\n                    required: true\n                },\n                command_report_dlms_server_port1: {\n                    required: true,\n                    min: 0,\n                    max: 65535\n                },\n                command_report_dlms_server_port2: {\n                    min: 0,\n                    max: 65535\n                }\n            };\n\n            validations_options['messages'] = {\n                command_report_dlms_server_address1: {\n                    required: getLocalizedMessage('label_required_text')\n                },\n");
      out.write("                command_report_dlms_server_port1: {\n                    required: getLocalizedMessage('label_required_text'),\n                    min: getLocalizedMessage('label_min_value_required', '0'),\n                    max: getLocalizedMessage('label_max_value_required', '65535')\n                },\n                command_report_dlms_server_port2: {\n                    min: getLocalizedMessage('label_min_value_required', '0'),\n                    max: getLocalizedMessage('label_max_value_required', '65535')\n                }\n            };\n\n            $(\"#dlms_push_settings_form\").validate(validations_options);\n        });\n    </script>\n\n    ");

        // Guarantees a bean for the EL below. A bean already placed in request scope, for example
        // by a servlet that forwarded here, is kept as is. Otherwise a fresh DlmsBean supplies
        // default values.
        if ((DlmsBean) pageContext.getAttribute("dlmsBean", PageContext.REQUEST_SCOPE) == null){
          pageContext.setAttribute("dlmsBean", new DlmsBean(), PageContext.REQUEST_SCOPE);
        }
        // Form posts to the relative path dlms; the hidden jsp_page_name field always sends the
        // value dlmspushsettings with the other fields.
        out.write("\n</head>\n<form action=\"dlms\" method=\"POST\" id=\"dlms_push_settings_form\">\n    <input type=\"hidden\" value=\"dlmspushsettings\" name=\"jsp_page_name\"/>\n    <article class=\"post\">\n        <legend>");
      // Legend of the push section, written between the legend tags.
      if (_jspx_meth_fmt_message_0(pageContext))
        return;
      out.write("</legend>\n        <label class=\"checkbox\" for=\"command_dlms_pushnotification_enabled\">\n            <input name=\"command_dlms_pushnotification_enabled\"\n            ");
      // The ternary yields either the word checked or an empty string, so only the attribute's
      // presence changes. Because a cleared checkbox submits nothing, the receiver sees the
      // parameter only when the box is ticked, carrying the value true.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.pushnotificationEnabled ? 'checked':''}", String.class, pageContext, null));
      out.write(" value=\"true\"\n                   type=\"checkbox\" id=\"command_dlms_pushnotification_enabled\">\n            ");
      if (_jspx_meth_fmt_message_1(pageContext))
        return;
      out.write("\n        </label>\n        <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_2(pageContext))
        return;
      out.write("</span>\n    </article>\n    <article class=\"post\">\n        <legend>");
      if (_jspx_meth_fmt_message_3(pageContext))
        return;
      out.write("</legend>\n\n        <div class=\"url_field\">\n            <div class=\"address\">\n                <label for=\"command_report_dlms_server_address1\">\n                    ");
      if (_jspx_meth_fmt_message_4(pageContext))
        return;
      out.write("\n                </label>\n                <input type=\"text\"\n                       name=\"command_report_dlms_server_address1\"\n                       id=\"command_report_dlms_server_address1\"\n                       value=\"");
      // escapeXml writes quotes and angle brackets as entities, so a stored address containing a
      // double quote cannot end the value attribute early. A null property is coerced by EL to an
      // empty string, leaving the box blank.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsServerAddress1}", String.class, pageContext, null)));
      out.write("\"\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_5(pageContext))
        return;
      out.write("</span>\n            </div>\n\n            <div class=\"port\">\n                <label for=\"command_report_dlms_server_port1\">\n                    ");
      if (_jspx_meth_fmt_message_6(pageContext))
        return;
      out.write("\n                </label>\n                <input type=\"number\"\n                       name=\"command_report_dlms_server_port1\"\n                       id=\"command_report_dlms_server_port1\"\n                       value=\"");
      // Whatever type the port getter returns is coerced to text by EL; the browser's own min and
      // max match the 0..65535 range set in the script rules.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsServerPort1}", String.class, pageContext, null)));
      out.write("\"\n                       min=\"0\"\n                       max=\"65535\"\n                />\n            </div>\n        </div>\n\n        <div class=\"url_field\">\n            <div class=\"address\">\n                <label for=\"command_report_dlms_server_address2\">\n                    ");
      if (_jspx_meth_fmt_message_7(pageContext))
        return;
      out.write("\n                </label>\n                <input type=\"text\"\n                       name=\"command_report_dlms_server_address2\"\n                       id=\"command_report_dlms_server_address2\"\n                       value=\"");
      // Same escaping as address 1; this field has no validation rule in the script, so an empty
      // value is allowed.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsServerAddress2}", String.class, pageContext, null)));
      out.write("\"\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_8(pageContext))
        return;
      out.write("</span>\n            </div>\n\n            <div class=\"port\">\n                <label for=\"command_report_dlms_server_port2\">\n                    ");
      if (_jspx_meth_fmt_message_9(pageContext))
        return;
      out.write("\n                </label>\n                <input type=\"number\"\n                       name=\"command_report_dlms_server_port2\"\n                       id=\"command_report_dlms_server_port2\"\n                       value=\"");
      // Port 2 may be left empty, since the script rule sets bounds but no required flag.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsServerPort2}", String.class, pageContext, null)));
      out.write("\"\n                       min=\"0\"\n                       max=\"65535\"\n                />\n            </div>\n        </div>\n\n        <label class=\"checkbox\" for=\"command_report_dlms_encryption_enabled\">\n            <input name=\"command_report_dlms_encryption_enabled\"\n            ");
      // Encryption checkbox, rendered checked only when the bean's encryptionEnabled is true.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.encryptionEnabled ? 'checked':''}", String.class, pageContext, null));
      out.write(" value=\"true\"\n                   type=\"checkbox\" id=\"command_report_dlms_encryption_enabled\">\n            ");
      if (_jspx_meth_fmt_message_10(pageContext))
        return;
      out.write("\n        </label>\n        <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_11(pageContext))
        return;
      out.write("</span>\n\n        <!-- Include Event description in reports -->             \n        <label class=\"checkbox\" for=\"command_report_dlms_push_event_message\">\n            <input name=\"command_report_dlms_push_event_message\" ");
      // Event message checkbox follows the same checked-or-empty pattern as the other two.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsPushEventMessage ? 'checked':''}", String.class, pageContext, null));
      out.write(" value=\"true\"\n                type=\"checkbox\" id=\"command_report_dlms_push_event_message\">\n            ");
      if (_jspx_meth_fmt_message_12(pageContext))
        return;
      out.write("\n        </label>\n        <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_13(pageContext))
        return;
      out.write("</span>\n\n        <!-- DLMS Max pdu size -->\n        <label>");
      if (_jspx_meth_fmt_message_14(pageContext))
        return;
      // Bounds 64..65535 on this field are enforced only by the browser's number input; the
      // validation rules in the head script do not list it.
      out.write("</label>\n        <input name=\"command_report_dlms_push_max_pdu_size\" type=\"number\" min=\"64\" max=\"65535\" id=\"command_report_dlms_push_max_pdu_size\" value=\"");
      // Escaped like the other text values, with null again shown as empty.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsPushMaxPduSize}", String.class, pageContext, null)));
      out.write("\"/>\n        <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_15(pageContext))
        return;
      out.write("</span>     \n        \n    </article>\n    <input type=\"submit\" value=\"");
      // Supplies the submit button's value attribute from the bundle.
      if (_jspx_meth_fmt_message_16(pageContext))
        return;
      out.write("\"/>\n</form>\n");
    } catch (Throwable t) {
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
        // With a page context the error goes to its page exception handling. If getPageContext
        // itself failed, there is none, so the throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on every early return after a helper reports SKIP_PAGE, and
      // after errors, so the page context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the language in session scope, choosing the first non-empty of: the language request
   * parameter, an existing language attribute found in any scope, or the request's locale. For
   * example, ?language=de gives "de"; no parameter with "fr" already in the session keeps "fr";
   * neither gives the browser's Locale object. Returns true only if the tag asks to skip the page.
   */
  private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_0 = (SetTag) setVarValueScopePool.get(SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent((Tag) null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is compiled through the lazily built factory and evaluated at once; the
      // wrapper records the source location for error messages.
      _jspx_th_c_set_0.setValue(new JspValueExpression("/Lanletor-DLMS/dlmspushsettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE propagates as true so _jspService returns without writing more; the handler is
      // then not put back in the pool.
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool before the flag is set, so the finally block knows not to destroy it.
      setVarValueScopePool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the page's locale from the language chosen by the c:set helper, which may be a String
   * code or a Locale; later message lookups and the response locale follow it.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) setLocalePool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent((Tag) null);
      // ${language} finds the session attribute stored just before, because an unscoped lookup
      // searches page, request, session and application in turn.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setLocalePool.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Names the resource bundle all later fmt:message tags read from, resolved for the locale set in
   * the previous helper.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent((Tag) null);
      // Keys not found in this bundle are printed by fmt:message as the key wrapped in question
      // marks rather than failing.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setBundlePool.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon path; c:url adds the context path to paths starting with a slash, so under
   * context /app this prints /app/images/favicon.ico. The URL may also be encoded with the session
   * id when cookies are off.
   */
  private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_0 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent((Tag) null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Main stylesheet URL with a salt query taken from the buildtime application attribute; changing
   * that value changes the URL, so browsers fetch the file again. If the attribute is absent, EL
   * gives an empty string and the URL ends in ?salt=.
   */
  private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_1 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent((Tag) null);
      // The template is evaluated to a String before being passed to the tag, so c:url receives
      // the already-filled path.
      _jspx_th_c_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Font stylesheet, a fixed path with no salt.
   */
  private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_2 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent((Tag) null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Second font stylesheet, also a fixed path.
   */
  private boolean _jspx_meth_c_url_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_3 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent((Tag) null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * UI theme stylesheet for the jQuery UI widgets.
   */
  private boolean _jspx_meth_c_url_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_4 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent((Tag) null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * Core jQuery must load before the plugins that follow, which extend the jQuery object; the
   * script blocks are written in this helper order.
   */
  private boolean _jspx_meth_c_url_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_5 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent((Tag) null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * Properties-based i18n plugin that the inline script's bundle loading relies on.
   */
  private boolean _jspx_meth_c_url_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_6 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent((Tag) null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * jQuery UI scripts, loaded after core jQuery.
   */
  private boolean _jspx_meth_c_url_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_7 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent((Tag) null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * Validation plugin providing the validate call made on the form in the inline script.
   */
  private boolean _jspx_meth_c_url_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_8 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent((Tag) null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Extra validation methods, loaded after the base plugin they extend.
   */
  private boolean _jspx_meth_c_url_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_9 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent((Tag) null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * Select-box enhancement plugin.
   */
  private boolean _jspx_meth_c_url_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_10 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent((Tag) null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * Feature-detection script, a fixed path.
   */
  private boolean _jspx_meth_c_url_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_11 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent((Tag) null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * Shared validation helper; the inline script reads its common settings through
   * elvValidate.getCommonValidationSettings, so it must load before the document-ready handler
   * runs. Salted like the main stylesheet.
   */
  private boolean _jspx_meth_c_url_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_12 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent((Tag) null);
      _jspx_th_c_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Application script, salted with buildtime in the same way.
   */
  private boolean _jspx_meth_c_url_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_13 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent((Tag) null);
      _jspx_th_c_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Last script include, also salted; its closing tag is written right after this helper returns.
   */
  private boolean _jspx_meth_c_url_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_14 = (UrlTag) urlPool.get(UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent((Tag) null);
      _jspx_th_c_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Each message helper looks up one key in the bundle set earlier and, having no var, writes the
   * text straight to the current output at the point of the call. This one fills the push section
   * legend.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent((Tag) null);
      _jspx_th_fmt_message_0.setKey("label.push.notifications");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Label text for the push notification checkbox, written inside the label after the input.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((Tag) null);
      _jspx_th_fmt_message_1.setKey("label.notify.meter.change");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Help line under the push notification checkbox.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent((Tag) null);
      _jspx_th_fmt_message_2.setKey("help.notify.meter.change");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Legend of the server settings section.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent((Tag) null);
      _jspx_th_fmt_message_3.setKey("label.default.server.settings.title");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Label for the first server address field.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent((Tag) null);
      _jspx_th_fmt_message_4.setKey("label.report.server.address1");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Help text under the first server address.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent((Tag) null);
      _jspx_th_fmt_message_5.setKey("help.report.server.address1");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Label for the first port field.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent((Tag) null);
      _jspx_th_fmt_message_6.setKey("label.report.server.port1");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Label for the second server address field.
   */
  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent((Tag) null);
      _jspx_th_fmt_message_7.setKey("label.report.server.address2");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Help text under the second server address.
   */
  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent((Tag) null);
      _jspx_th_fmt_message_8.setKey("help.report.server.address2");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Label for the second port field.
   */
  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent((Tag) null);
      _jspx_th_fmt_message_9.setKey("label.report.server.port2");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Label for the encryption checkbox.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent((Tag) null);
      _jspx_th_fmt_message_10.setKey("label.report.encrypt.comm");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Help text under the encryption checkbox.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent((Tag) null);
      _jspx_th_fmt_message_11.setKey("help.report.encrypt.comm");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Label for the event message checkbox.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent((Tag) null);
      _jspx_th_fmt_message_12.setKey("label.dlms.push.eventmessage");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * Help text under the event message checkbox.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent((Tag) null);
      _jspx_th_fmt_message_13.setKey("help.dlms.push.eventmessage");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  /**
   * Label for the maximum PDU size field.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent((Tag) null);
      _jspx_th_fmt_message_14.setKey("label.dlms.push.maxpdusize");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  /**
   * Help text under the maximum PDU size field.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent((Tag) null);
      _jspx_th_fmt_message_15.setKey("help.dlms.push.maxpdusize");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  /**
   * Text for the submit button, written into its value attribute; the last tag before the form
   * closes.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) messagePool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent((Tag) null);
      _jspx_th_fmt_message_16.setKey("action.save");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }
}

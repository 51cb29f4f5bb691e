/*
 * Renders an HTML table fragment of MQTT report settings inputs (broker URL, port, topic, client,
 * QoS, username, password and a clean-session checkbox), prefilled from a request-scoped
 * MQTTReportSettingsBean. _jspService first screens the HTTP method, then gets a page context from
 * the shared JspFactory, finds or creates the bean, and writes fixed markup interleaved with EL
 * lookups of its properties. Every text and number value passes through escapeAttribute before
 * being placed in a double-quoted value attribute. The expression factory and instance manager are
 * built lazily, once per servlet instance, by double-checked locking on volatile fields. Failures
 * go to the page context's exception handler, and the page context is released in a finally block.
 */
package org.apache.jsp.secured.fragments;

import com.lanletor.web.bean.MQTTReportSettingsBean;

import java.util.HashSet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;

public final class mqtt_002dserver_002dsettings_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * One factory serves every request: _jspService gets and releases its page context here, and
   * _jsp_getExpressionFactory reaches the application context through it.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Filled once in the static block and handed out unchanged by getPackageImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than an empty set, and getClassImports returns that null as it is.
    _jspx_imports_classes = null;
  }

  /**
   * Both fields are volatile so the double-checked locking below publishes a fully built object to
   * threads that read it without the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public final java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public final java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public final java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The outer check skips locking once the value exists; the inner check, under the lock, stops
    // two threads that both passed the outer check from each building one.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The lookup goes through getServletConfig, so it needs the servlet to have been
          // initialised with its config first.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public final org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The same double-checked pattern as the expression factory, keyed to the servlet
          // config.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Returns "" for null so a missing bean property renders as an empty attribute. Escapes the five
   * characters that could end the double-quoted value attribute or open markup; e.g. a"b<c becomes
   * a&#034;b&lt;c. Every other character, non-ASCII included, is copied unchanged.
   */
  private static String escapeAttribute(String value) {
    if (value == null) {
      return "";
    }
    // The capacity is only the input length; each escape makes the builder grow, e.g. a&b becomes
    // the seven characters a&amp;b.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&#034;"); break;
        case '\'': sb.append("&#039;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public final void _jspInit() {
  }

  public final void _jspDestroy() {
  }

  public final void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // OPTIONS gets only the Allow header and an empty body. Error dispatches are excluded so an
    // error page reached from a request with any method still renders.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any other method, e.g. PUT or DELETE, gets 405 with the same Allow list, unless this is an
    // error dispatch.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context, and with it the writer, is obtained.
      response.setContentType("text/html");
      // No error page URL, a session requested, an 8192-character output buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Looking in request scope lets code that forwards here supply a populated bean; when none
      // is found an empty one is stored under the same name so the EL lookups below resolve
      // against it.
      MQTTReportSettingsBean mqttReportSettingsBean = (MQTTReportSettingsBean)_jspx_page_context.getAttribute("mqttReportSettingsBean", PageContext.REQUEST_SCOPE);
      if (mqttReportSettingsBean == null){
        mqttReportSettingsBean = new MQTTReportSettingsBean();
        _jspx_page_context.setAttribute("mqttReportSettingsBean", mqttReportSettingsBean, PageContext.REQUEST_SCOPE);
      }
      out.write("\n\n<table class=\"no_border_table\" style=\"width:95%; padding: 0; margin: 0\">\n    <tr>\n        <td colspan=\"2\" style=\"width:60%;\">\n            <label for=\"mqtt_broker_url\"><fmt:message key=\"label.mqtt.broker\"/></label>\n            <input type=\"text\"\n                   name=\"mqtt_broker_url\"\n                   id=\"mqtt_broker_url\"\n                   class=\"server\"\n                   value=\"");
      // proprietaryEvaluate coerces the property to String by EL rules, where null becomes "" and
      // a number such as a port of 1883 becomes "1883"; the result is then escaped for the
      // attribute.
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.brokerUrl}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.broker\"/></span>\n        </td>\n        <td style=\"width:40%;\">\n            <label for=\"mqtt_port\"><fmt:message key=\"label.mqtt.port\"/></label>\n            <input type=\"number\"\n                   name=\"mqtt_port\"\n                   id=\"mqtt_port\"\n                   class=\"port\"\n                   value=\"");
      // Rendered into a number input, so the browser only accepts numeric edits, but the value
      // text is still escaped.
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.port}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.port\"/></span>\n        </td>\n    </tr>\n    <tr>\n        <td style=\"width:60%;\">\n            <label for=\"mqtt_topic\"><fmt:message key=\"label.mqtt.topic\"/></label>\n            <input type=\"text\"\n                   name=\"mqtt_topic\"\n                   id=\"mqtt_topic\"\n                   class=\"mqtt_topic\"\n                   value=\"");
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.topic}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.topic\"/></span>\n        </td>\n        <td style=\"width:30%;\">\n            <label for=\"mqtt_client\"><fmt:message key=\"label.mqtt.client\"/></label>\n            <input type=\"text\"\n                   name=\"mqtt_client\"\n                   id=\"mqtt_client\"\n                   class=\"mqtt_client\"\n                   value=\"");
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.client}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.client\"/></span>\n        </td>\n        <td style=\"width:10%;\">\n            <label for=\"mqtt_qos\"><fmt:message key=\"label.mqtt.qos\"/></label>\n            <input type=\"number\"\n                   name=\"mqtt_qos\"\n                   id=\"mqtt_qos\"\n                   class=\"mqtt_qos\"\n                   value=\"");
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.qos}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.qos\"/></span>\n        </td>\n    </tr>\n    <tr>\n        <td style=\"width:45%;\">\n            <label for=\"mqtt_username\"><fmt:message key=\"label.username\"/></label>\n            <input type=\"text\"\n                   name=\"mqtt_username\"\n                   id=\"mqtt_username\"\n                   value=\"");
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.username}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.username\"/></span>\n        </td>\n        <td style=\"width:45%;\">\n            <label for=\"mqtt_password\"><fmt:message key=\"label.password\"/></label>\n            <input type=\"password\"\n                   name=\"mqtt_password\"\n                   id=\"mqtt_password\"\n                   value=\"");
      // The stored password is written into the password input's value attribute, escaped like the
      // other fields.
      out.write( escapeAttribute((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.password}", java.lang.String.class, (PageContext)_jspx_page_context, null)) );
      out.write("\"\n            />\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.password\"/></span>\n        </td>\n        <td style=\"width:10%;\">\n            <label for=\"mqtt_clean_session\"><fmt:message key=\"label.mqtt.push.clean.session\"/></label>\n            <label class=\"checkbox\" for=\"mqtt_clean_session\">\n                <input type=\"checkbox\"\n                       name=\"mqtt_clean_session\"\n                       id=\"mqtt_clean_session\"\n                       value=\"true\" ");
      // The EL ternary can yield only checked or the empty string, so it is written without
      // escaping; with value="true" the box submits true only when ticked.
      out.write( (String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mqttReportSettingsBean.cleanSession ? 'checked':''}", java.lang.String.class, (PageContext)_jspx_page_context, null) );
      out.write("\n                />\n                <fmt:message key=\"label.mqtt.enable.push.clean.session\"/>\n            </label>\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.enable.push.clean.session\"/></span>\n        </td>\n    </tr>\n    <tr>\n        <td colspan=\"3\">\n            <span class=\"help-block\"><fmt:message key=\"help.mqtt.ssl.note\"/></span>\n        </td>\n    </tr>\n</table>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly with no error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output went straight to the response, so there is nothing to
        // clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the buffered part cannot be withdrawn, so it is
            // flushed; otherwise the partial table is discarded so the error output starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // If getPageContext itself failed there is no context to handle the error, so it is
        // rethrown wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success and failure alike, returning the page context obtained for this request to
      // the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

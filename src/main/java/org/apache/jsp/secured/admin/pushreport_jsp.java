/*
 * Renders the push-report settings page for admin users as HTML. It fixes the session language and
 * message bundle, writes a head with context-relative asset links and inline jQuery helpers, and
 * may redirect to the service manager. It then writes a tab bar and includes the report table
 * fragment between the header and the footer. _jspService drives the whole render in source order
 * and calls one private helper per custom tag; each helper borrows a handler from a pool built in
 * _jspInit and returns true when its tag stops the page, which makes every caller return at once.
 * The pools, the lazily built EL factory and the instance manager are shared by all requests
 * served by this servlet instance.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.DashboardBean;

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
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.ParamTag;
import org.apache.taglibs.standard.tag.rt.core.RedirectTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet for the page. JspSourceDependent and JspSourceImports let the container read the
 * dependency map and the import sets held in the static fields below.
 */
public final class pushreport_jsp extends HttpJspBase implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Shared factory that hands out a page context per request; _jspService gives that context back
   * in its finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Dependency map returned by getDependants. It holds one entry: the statically included
   * header-definitions page, paired with a recorded Long value.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single entry put on the next line.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  /**
   * Package names reported through getPackageImports, which EL can use to resolve unqualified
   * class names.
   */
  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // No single-class imports are recorded, so getClassImports returns null rather than an empty
    // set.
    _jspx_imports_classes = null;
  }

  /**
   * Handler pools, one per tag name and attribute combination. A pool is shared by every use of
   * that combination: both c:set calls use the first pool, all fifteen c:url calls use the url
   * pool, and the seven key-only fmt:message calls share one pool.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private TagHandlerPool _jspx_tagPool_c_url_value;
  private TagHandlerPool _jspx_tagPool_c_if_test;
  private TagHandlerPool _jspx_tagPool_c_redirect_url;
  private TagHandlerPool _jspx_tagPool_c_param_value_name;
  private TagHandlerPool _jspx_tagPool_fmt_message_var_key;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_c_forEach_var_items;

  /**
   * Both fields are built on first use by the getters below. volatile makes a value written inside
   * the synchronized block visible to threads that read it without taking the lock.
   */
  private volatile ExpressionFactory _el_expressionfactory;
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
   * Double-checked initialisation. The outer test skips locking once the field is set, and the
   * inner test stops two threads that both saw null from each building a factory. The result is
   * the ExpressionFactory of the JSP application context for this servlet context.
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
   * Same double-checked pattern. The instance manager is what releaseTag uses in every helper to
   * dispose of handlers that were not returned to a pool.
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
   * Runs once before any request. Every pool field must be set here, because _jspService and the
   * helpers call get on the pools without a null check and _jspDestroy releases each of them. A
   * tag use with a new attribute set needs a new field, a line here and a line in _jspDestroy.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_redirect_url = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_param_value_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_var_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_forEach_var_items = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers held in each pool when the servlet is taken out of service. The order
   * matches _jspInit, though the pools do not depend on one another.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_c_redirect_url.release();
    _jspx_tagPool_c_param_value_name.release();
    _jspx_tagPool_fmt_message_var_key.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_forEach_var_items.release();
  }

  /**
   * Handles one request. It checks the HTTP method, opens a page context, writes the markup in
   * source order and stops early whenever a helper reports that its tag ended the page. The
   * finally block releases the page context on every path, including those early returns.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    // The method check applies only to normal dispatches. An error dispatch renders whatever the
    // original method was; OPTIONS gets the allowed methods, and any other method gets 405 and no
    // body.
    if (!DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final String _jspx_method = request.getMethod();
      if ("OPTIONS".equals(_jspx_method)) {
        // OPTIONS returns with only the Allow header set. No body is written and the status stays
        // at the response default.
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      // Example: a PUT gets the Allow header and a 405 error. GET, POST and HEAD fall through to
      // rendering.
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
      // Set before any output is written, so the writer created for the response uses UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a session is required, an 8192 buffer and autoflush
      // on. The session is needed because the language is stored in session scope just below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer so the catch block can clear or flush it even if out
      // has been reassigned.
      _jspx_out = out;

      out.write("\n\n\n\n");
      {
        // c:set
        SetTag _jspx_th_c_set_0 = (SetTag) _jspx_tagPool_c_set_var_value_scope.get(SetTag.class);
        boolean _jspx_th_c_set_0_reused = false;
        try {
          _jspx_th_c_set_0.setPageContext(_jspx_page_context);
          _jspx_th_c_set_0.setParent(null);
          _jspx_th_c_set_0.setVar("language");
          // Chooses the language in priority order: a non-empty language request parameter;
          // otherwise an existing language attribute from any scope; otherwise the request locale.
          // Example: ?language=de stores "de". With no parameter and a session value of "fr", the
          // value stays "fr". With neither, it stores the request's Locale, such as en_US.
          _jspx_th_c_set_0.setValue(new JspValueExpression("/secured/admin/pushreport.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
          // Session scope keeps the choice for later requests that carry no language parameter.
          _jspx_th_c_set_0.setScope("session");
          _jspx_th_c_set_0.doStartTag();
          // SKIP_PAGE from doEndTag ends the render here. The finally blocks still release the
          // handler and the page context.
          if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_0);
          _jspx_th_c_set_0_reused = true;
        } finally {
          // a tag that was not returned to the pool is released and destroyed
          JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
        }
      }

      out.write('\n');
      {
        // fmt:setLocale
        SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(SetLocaleTag.class);
        boolean _jspx_th_fmt_setLocale_0_reused = false;
        try {
          _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
          _jspx_th_fmt_setLocale_0.setParent(null);
          // Must follow the c:set, so that ${language} finds the value just stored when it sets
          // the formatting locale.
          _jspx_th_fmt_setLocale_0.setValue((Object) PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
          _jspx_th_fmt_setLocale_0.doStartTag();
          if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
          _jspx_th_fmt_setLocale_0_reused = true;
        } finally {
          JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
        }
      }

      out.write('\n');
      {
        // fmt:setBundle
        SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(SetBundleTag.class);
        boolean _jspx_th_fmt_setBundle_0_reused = false;
        try {
          _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
          _jspx_th_fmt_setBundle_0.setParent(null);
          // Loads the i18n.text bundle for the locale set above. Every fmt:message below takes its
          // text from this bundle, so this step must come after fmt:setLocale and before any
          // message.
          _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
          _jspx_th_fmt_setBundle_0.doStartTag();
          if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
            return;
          }
          _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
          _jspx_th_fmt_setBundle_0_reused = true;
        } finally {
          JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
        }
      }

      out.write("\n\n<!DOCTYPE html>\n");
      out.write("<html lang=\"");
      // Coerces language to a String and escapes XML characters before it goes into the lang
      // attribute. A stored Locale becomes its toString form, for example en_US.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n");
      out.write("    <head>\n");
      out.write("        <title>Examplecorp</title>\n");
      out.write("\n");
      out.write("        ");
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Examplecorp\">\n");
      out.write("<meta\n");
      out.write("        name=\"description\"\n");
      out.write("        content=\"Examplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write("\n");
      out.write("<link rel=\"icon\" href=\"");
      // Each c:url helper writes a context-relative URL straight into the open attribute, so the
      // literal quotes written before and after the call must enclose it. A true return means the
      // page was stopped and nothing more is written.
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
      // Script order matters: jQuery core comes first, so the i18n, UI, validation and chosen
      // plugins that load after it can attach to it. additional-methods comes after the validate
      // plugin it extends.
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
      out.write('\n');
      out.write('\n');
      out.write("        ");
      // Writes nothing when a handled attribute is true. Otherwise it runs the redirect to the
      // service manager and stops the page; see _jspx_meth_c_if_0.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      // Inline script. When the document is ready it marks the settings navigation entry active
      // and shows the push reports tab. Both functions below send a toggle to the server and, on
      // success, reload report_div from the table fragment. The appended millisecond timestamp
      // gives each reload a distinct URL, so a cached copy is not reused.
      out.write("        <script>\n");
      out.write("            $(document).ready(function() {\n");
      out.write("                // set active class in navbar\n");
      out.write("                $('#settings').addClass('active');\n");
      out.write("                $('#push_reports').show();\n");
      out.write("            });\n");
      out.write("\n");
      // ajaxSubmit reads the checked state of the element whose id it receives and sends a GET to
      // /service. Example: ajaxSubmit('foo') with that box ticked sends in_dashboard=foo,
      // request_page=pushreports and enable=true.
      out.write("            function ajaxSubmit(valueChanged) {\n");
      out.write("                var enable = $('#' + valueChanged).is(':checked');\n");
      out.write("                $.ajax({\n");
      out.write("                    type: \"GET\",\n");
      out.write("                    url: \"/service\",\n");
      out.write("                    data: {\n");
      out.write("                        in_dashboard: valueChanged,\n");
      out.write("                        request_page: \"pushreports\",\n");
      out.write("                        enable: enable\n");
      out.write("                    },\n");
      out.write("                    beforeSend: function() {\n");
      out.write("                        loadingIndicatorShow();\n");
      out.write("                    },\n");
      out.write("                    success: function()\n");
      out.write("                    {\n");
      out.write("                        loadingIndicatorHide();\n");
      out.write("                        $('#report_div').load('/secured/fragments/pushreporttable.jsp?showSysReports=true&salt=' + new Date().getTime());\n");
      out.write("\n");
      out.write("                    }\n");
      out.write("                });\n");
      out.write("            }\n");
      out.write("\n");
      // serviceChanged posts the service name, the fixed action value and the given flag to
      // /servicemanager, then reloads the table in the same way as ajaxSubmit.
      out.write("            function serviceChanged(name, enabled) {\n");
      out.write("                $.ajax({\n");
      out.write("                    type: \"POST\",\n");
      out.write("                    url: \"/servicemanager\",\n");
      out.write("                    data: {\n");
      out.write("                        service: name,\n");
      out.write("                        action: \"enabled\",\n");
      out.write("                        enabled: enabled\n");
      out.write("                    },\n");
      out.write("                    beforeSend: function() {\n");
      out.write("                        loadingIndicatorShow();\n");
      out.write("                    },\n");
      out.write("                    success: function()\n");
      out.write("                    {\n");
      out.write("                        loadingIndicatorHide();\n");
      out.write("                        $('#report_div').load('/secured/fragments/pushreporttable.jsp?showSysReports=true&salt=' + new Date().getTime());\n");
      out.write("                    }\n");
      out.write("                });\n");
      out.write("            }\n");
      out.write("        </script>\n");
      out.write("\n");
      out.write("        ");
      //  jsp:useBean
      DashboardBean dashboardBean = (DashboardBean) _jspx_page_context.getAttribute("dashboardBean", PageContext.REQUEST_SCOPE);
      if (dashboardBean == null){
        dashboardBean = new DashboardBean();
        _jspx_page_context.setAttribute("dashboardBean", dashboardBean, PageContext.REQUEST_SCOPE);
      }
      out.write("\n");
      out.write("    </head>\n");
      out.write("    <body>\n");
      out.write("        ");
      // The false argument skips flushing out before the include, so the header output lands at
      // this point in the page.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n");
      out.write("        ");
      // Stores the localized action.save text in the page variable saveButton instead of writing
      // it to the output.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("        <section id=\"main\">\n");
      out.write("            <div class=\"row\">\n");
      out.write("                <h2>");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</h2>\n");
      out.write("                <section id=\"navigation\">\n");
      out.write("                    <nav class=\"tabs\">\n");
      out.write("                        <ul>\n");
      out.write("                            <li><a id=\"push_reports\" class=\"active\" href=\"#\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            <li><a id=\"email_settings\" href=\"/secured/admin/emailsettings.jsp\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            <li><a id=\"ftp_settings\" href=\"/secured/admin/ftpsettings.jsp\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            <li><a id=\"http_settings\" href=\"/secured/admin/httpsettings.jsp\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            <li><a id=\"mqtt_settings\" href=\"/secured/admin/mqtt-settings.jsp\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            ");
      // Writes one extra tab for each entry of tabItems, placed between the fixed MQTT tab and the
      // download tab.
      if (_jspx_meth_c_forEach_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                            <li><a id=\"download_reports\" href=\"/secured/admin/downloadreports.jsp\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                        </ul>\n");
      out.write("                    </nav>\n");
      out.write("                </section>\n");
      out.write("                <article class=\"post\" >\n");
      out.write("                    <div id=\"report_div\">\n");
      out.write("                        ");
      // The showSysReports request attribute must be set before the include below so that the
      // table fragment rendered in this request can read it. The script reloads pass the same flag
      // as a query parameter instead.
      if (_jspx_meth_c_set_6(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                        ");
      // Included inside report_div, the same element that both script functions reload.
      JspRuntimeLibrary.include(request, response, "/secured/fragments/pushreporttable.jsp", out, false);
      out.write("\n");
      out.write("                    </div>\n");
      out.write("                </article>\n");
      out.write("            </div>\n");
      out.write("        </section>\n");
      out.write("        ");
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n");
      out.write("    </body>\n");
      out.write("</html>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page without error handling. For any other throwable, a
      // committed response can only be flushed, while an uncommitted one has its buffered markup
      // discarded so error output starts from an empty body.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output went straight to the response, so there is nothing to
        // clear or flush.
        if (out != null && out.getBufferSize() != 0) {
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        }
        // Hands the throwable to the page context for error handling. If the page context was
        // never created, the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a tag stopped the page, so each request
      // gives its page context back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the favicon URL. c:url has no var here, so it writes the resolved, context-relative URL
   * to the page. The helper returns true only when doEndTag asks to skip the rest of the page, and
   * the caller then returns at once.
   */
  private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_0 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The reused flag is set only after reuse succeeds. An exception anywhere above leaves it
      // false, so the finally block disposes of the handler instead of keeping a pooled one in an
      // unknown state.
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the main stylesheet URL with a salt query taken from the buildtime application
   * attribute.
   */
  private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_1 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // Example: if buildtime holds X, the link becomes /css/main.css?salt=X under the context
      // path. A new value changes the URL, so browsers fetch the file again. A missing attribute
      // evaluates to empty text, which leaves salt= with no value.
      _jspx_th_c_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the fonts stylesheet URL. The value is a fixed literal, so no EL is evaluated.
   */
  private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_2 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the second font stylesheet, also a fixed literal.
   */
  private boolean _jspx_meth_c_url_3(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_3 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI stylesheet URL. Its path names the same UI bundle as the script written
   * by _jspx_meth_c_url_7.
   */
  private boolean _jspx_meth_c_url_4(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_4 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery core script URL. It is the first script tag, and the plugin scripts and
   * inline script after it depend on it.
   */
  private boolean _jspx_meth_c_url_5(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_5 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the jQuery i18n properties plugin.
   */
  private boolean _jspx_meth_c_url_6(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_6 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery UI script URL, which pairs with the stylesheet from _jspx_meth_c_url_4.
   */
  private boolean _jspx_meth_c_url_7(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_7 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * Writes the jQuery validation plugin URL. It must come before the additional-methods script.
   */
  private boolean _jspx_meth_c_url_8(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_8 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the additional validation methods, which extend the plugin loaded just
   * before.
   */
  private boolean _jspx_meth_c_url_9(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_9 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the chosen jQuery plugin.
   */
  private boolean _jspx_meth_c_url_10(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_10 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * Writes the modernizr script URL, a fixed literal.
   */
  private boolean _jspx_meth_c_url_11(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_11 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * Writes the elvValidate script URL with the same buildtime salt as the main stylesheet.
   */
  private boolean _jspx_meth_c_url_12(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_12 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Writes the main script URL with the buildtime salt.
   */
  private boolean _jspx_meth_c_url_13(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_13 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Writes the validation script URL with the buildtime salt. It is the last script tag in the
   * head.
   */
  private boolean _jspx_meth_c_url_14(PageContext _jspx_page_context)
          throws Throwable {
    //  c:url
    UrlTag _jspx_th_c_url_14 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Evaluates ${not handled}: a missing or false handled attribute makes the test true. Example:
   * with no handled attribute in any scope, the body runs and the redirect stops the page. With
   * handled set to true, the body is skipped and the head continues.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) _jspx_tagPool_c_if_test.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent(null);
      // The EL result is coerced to a primitive boolean. A null handled value is treated as false,
      // which makes the test true.
      _jspx_th_c_if_0.setTest((boolean) PageContextImpl.proprietaryEvaluate("${not handled}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n");
          out.write("            ");
          // A true result means the redirect stopped the page. Returning before doEndTag leaves
          // the reused flag false, so the if handler is disposed of rather than pooled.
          if (_jspx_meth_c_redirect_0(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("        ");
          // IfTag evaluates its body only once, so doAfterBody ends the loop after a single pass.
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      _jspx_th_c_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_if_0, _jsp_getInstanceManager(), _jspx_th_c_if_0_reused);
    }
    return false;
  }

  /**
   * Builds a redirect to the context-relative /servicemanager path and adds the parameters
   * contributed by its body. Example: with the one nested param, the client is sent to
   * /servicemanager?page=pushreport under the context path.
   */
  private boolean _jspx_meth_c_redirect_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:redirect
    RedirectTag _jspx_th_c_redirect_0 = (RedirectTag) _jspx_tagPool_c_redirect_url.get(RedirectTag.class);
    boolean _jspx_th_c_redirect_0_reused = false;
    try {
      _jspx_th_c_redirect_0.setPageContext(_jspx_page_context);
      // The parent link lets the nested c:param find this redirect tag.
      _jspx_th_c_redirect_0.setParent((Tag) _jspx_th_c_if_0);
      _jspx_th_c_redirect_0.setUrl("/servicemanager");
      int _jspx_eval_c_redirect_0 = _jspx_th_c_redirect_0.doStartTag();
      if (_jspx_eval_c_redirect_0 != Tag.SKIP_BODY) {
        // When the tag asks for a buffered body, a body writer is pushed here and popped after the
        // loop. The whitespace written in the body goes into that buffer, not into the page.
        if (_jspx_eval_c_redirect_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_c_redirect_0);
        }
        do {
          out.write("\n");
          out.write("                ");
          if (_jspx_meth_c_param_0(_jspx_th_c_redirect_0, _jspx_page_context))
            return true;
          out.write("\n");
          out.write("            ");
          int evalDoAfterBody = _jspx_th_c_redirect_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_c_redirect_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // RedirectTag's doEndTag sends the redirect and returns SKIP_PAGE. The true return travels
      // through c:if to _jspService, which returns without writing the rest of the page.
      if (_jspx_th_c_redirect_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_redirect_url.reuse(_jspx_th_c_redirect_0);
      _jspx_th_c_redirect_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_redirect_0, _jsp_getInstanceManager(), _jspx_th_c_redirect_0_reused);
    }
    return false;
  }

  /**
   * Adds page=pushreport to the parameter list of the enclosing redirect. The parent set here is
   * how the param reaches that redirect.
   */
  private boolean _jspx_meth_c_param_0(JspTag _jspx_th_c_redirect_0, PageContext _jspx_page_context)
          throws Throwable {
    //  c:param
    ParamTag _jspx_th_c_param_0 = (ParamTag) _jspx_tagPool_c_param_value_name.get(ParamTag.class);
    boolean _jspx_th_c_param_0_reused = false;
    try {
      _jspx_th_c_param_0.setPageContext(_jspx_page_context);
      _jspx_th_c_param_0.setParent((Tag) _jspx_th_c_redirect_0);
      _jspx_th_c_param_0.setName("page");
      _jspx_th_c_param_0.setValue("pushreport");
      _jspx_th_c_param_0.doStartTag();
      if (_jspx_th_c_param_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_param_value_name.reuse(_jspx_th_c_param_0);
      _jspx_th_c_param_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_param_0, _jsp_getInstanceManager(), _jspx_th_c_param_0_reused);
    }
    return false;
  }

  /**
   * Looks up action.save and stores the text in the page-scoped variable saveButton. Because var
   * is set, nothing is written to the output.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_var_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("action.save");
      _jspx_th_fmt_message_0.setVar("saveButton");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_var_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized page heading from the label.push.reports key.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      // A key missing from the bundle renders as the key wrapped in question marks, so a missing
      // label shows up on the page rather than failing.
      _jspx_th_fmt_message_1.setKey("label.push.reports");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Writes the same label.push.reports text as the heading, this time as the label of the active
   * tab.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.push.reports");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Writes the label of the email settings tab.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.email.settings");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Writes the label of the FTP settings tab.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.ftp.settings");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Writes the label of the HTTP settings tab.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.http.settings");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Writes the label of the MQTT settings tab.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.mqtt.settings");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Iterates over tabItems, found in any scope; null or empty items give zero iterations. Each
   * pass exposes the current entry as tabItem and writes a link using its pageId, pageUrl,
   * urlParamsJSON and pageName. The onclick passes these values, plus the plugin settings page
   * path, to redirectWithParams.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) _jspx_tagPool_c_forEach_var_items.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_0_reused = false;
    try {
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent(null);
      _jspx_th_c_forEach_0.setItems(new JspValueExpression("/secured/admin/pushreport.jsp(88,28) '${tabItems}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${tabItems}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_forEach_0.setVar("tabItem");
      // Counts the body writers pushed for this tag. The catch block pops that many, so out points
      // at the page writer again.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
          do {
            out.write("\n");
            out.write("                                    <li><a id=\"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageId}", String.class, _jspx_page_context, null));
            out.write("\" onclick='redirectWithParams(\"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageUrl}", String.class, _jspx_page_context, null));
            out.write("\", \"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.urlParamsJSON}", String.class, _jspx_page_context, null));
            out.write("\", \"/secured/admin/pushpluginsettings.jsp\", \"");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, _jspx_page_context, null));
            out.write("\");'>");
            out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, _jspx_page_context, null));
            out.write("</a></li>\n");
            out.write("                            ");
            // ForEachTag moves to the next item and returns EVAL_BODY_AGAIN while items remain.
            // Example: three items give three list entries before the loop breaks.
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Restores the writer stack before the tag handles the throwable in doCatch.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      } finally {
        // doFinally runs whether or not the loop threw, so the tag's per-use state is cleaned up
        // before the handler can return to the pool.
        _jspx_th_c_forEach_0.doFinally();
      }
      // Pooling happens only after the inner try has finished. If doCatch rethrows, this step is
      // skipped and the outer finally disposes of the handler.
      _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_0);
      _jspx_th_c_forEach_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
    }
    return false;
  }

  /**
   * Writes the label of the download reports tab, the last entry in the tab list.
   */
  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.download.reports");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Sets showSysReports in request scope to the literal value true. Example: the value is wrapped
   * as a literal expression with an Object target type, so the attribute holds the String "true",
   * not a Boolean.
   */
  private boolean _jspx_meth_c_set_6(PageContext _jspx_page_context)
          throws Throwable {
    //  c:set
    SetTag _jspx_th_c_set_6 = (SetTag) _jspx_tagPool_c_set_var_value_scope.get(SetTag.class);
    boolean _jspx_th_c_set_6_reused = false;
    try {
      _jspx_th_c_set_6.setPageContext(_jspx_page_context);
      _jspx_th_c_set_6.setParent(null);
      _jspx_th_c_set_6.setVar("showSysReports");
      _jspx_th_c_set_6.setValue(new JspValueExpression("/secured/admin/pushreport.jsp(97,24) 'true'",_jsp_getExpressionFactory().createValueExpression("true",Object.class)).getValue(_jspx_page_context.getELContext()));
      // Request scope lets the table fragment included in this same request see the value, while
      // later requests do not inherit it.
      _jspx_th_c_set_6.setScope("request");
      _jspx_th_c_set_6.doStartTag();
      if (_jspx_th_c_set_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_6);
      _jspx_th_c_set_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_6, _jsp_getInstanceManager(), _jspx_th_c_set_6_reused);
    }
    return false;
  }
}

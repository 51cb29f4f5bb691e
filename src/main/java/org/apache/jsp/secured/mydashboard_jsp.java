/*
 * Renders the personal dashboard HTML page, which the browser then fills with widgets from JSON
 * feeds. A request first passes a method filter. The page then sets the locale and the message
 * bundle and writes the shared head markup, using cache-busting query strings. Next it emits
 * client script that builds the dashboard and posts layout changes back to a servlet. Each
 * translated label comes from its own helper method that runs a pooled message tag and returns
 * true when the page must stop. The tag pools are created in _jspInit and released in _jspDestroy,
 * so those two calls must bracket every _jspService call.
 */
package org.apache.jsp.secured;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * One instance serves concurrent requests, so all per-request state lives in locals of
 * _jspService. The only fields are the tag pools and the lazily built factories, which all threads
 * share.
 */
@SuppressWarnings({"unchecked","unused"})
public final class mydashboard_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  // Shared by every request: it hands out a page context and writer for each request and takes
  // them back in the finally block of _jspService.
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  // Tells the container which file this page depends on. The fragment's markup is written inline
  // in the head section, so the map holds one entry.
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  // Reported to the runtime through getPackageImports so that names in expressions can be resolved
  // against these packages.
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Null rather than an empty set: the page declares no single-class imports.
    _jspx_imports_classes = null;
  }

  // One pool per tag type and attribute set. Each helper method borrows a handler, configures it,
  // and returns it for reuse after a normal end.
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  // Volatile so the double-checked locking in the getters below publishes a fully built object to
  // other threads.
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  // Returns the shared static map itself, so callers must not modify it.
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  // Double-checked lazy init. The unsynchronized null test keeps later calls lock-free. The second
  // test inside the lock stops two threads that both saw null from each building a factory.
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the application-wide context of this servlet's ServletContext,
          // so all pages in the application share it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  // Same lazy pattern as the expression factory. releaseTag in every tag helper calls this, so the
  // manager is first built when the first tag finishes.
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  // Must run before any request, because every tag helper takes its handlers from these pools; a
  // null pool would fail on the first get.
  public void _jspInit() {
    _jspx_tagPool_fmt_setLocale_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  // Releases the pooled handlers. Calling this before _jspInit would fail on the null pools.
  public void _jspDestroy() {
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Read once and reused by both method checks below.
    final java.lang.String _jspx_method = request.getMethod();
    // Only GET, POST and HEAD pass. Any method passes when the container dispatches here as an
    // error page, so this page can still render for an error raised by, say, a PUT elsewhere.
    // OPTIONS gets the allowed methods; every other method gets 405. Neither gets a page body.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      // sendError commits the error response, and the early return keeps any page markup from
      // being written after it.
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before any output, so the writer the page later obtains encodes the markup as UTF-8 to
      // match the meta charset tag.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, a session is needed, an 8192-character buffer, and
      // auto-flush when the buffer fills. Because output is buffered, an error before 8192
      // characters can still be wiped from the response by the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // The page's own writer is kept here so the error path flushes or clears this writer.
      _jspx_out = out;
      out.write("\n\n\n");
      // The locale must be set before the bundle, because the bundle is looked up for the locale
      // in effect when it is set. A true return means a tag asked to skip the rest of the page.
      if (_jspx_meth_fmt_setLocale_005f0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_005f0(_jspx_page_context))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html>\n    <head>\n        <title>Acmetrix</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Acmetrix\">\n<meta\n        name=\"description\"\n        content=\"Acmetrix is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"/images/favicon.ico\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"/css/main.css?salt=");
      // Reads buildtime from application scope only. A missing value is coerced to an empty
      // string, so the link ends in "salt=". With buildtime "42" it becomes /css/main.css?salt=42,
      // and a new value makes browsers fetch a fresh copy.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"/fonts/fonts.css\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"/fonts/ss-standard.css\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css\">\n\n<script src=\"/libs/jquery/jquery-3.7.1.min.js\"></script>\n<script src=\"/libs/jquery/jquery.i18n.properties-1.2.7.min.js\"></script>\n<script src=\"/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js\"></script>\n<script src=\"/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js\"></script>\n<script src=\"/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js\"></script>\n<script src=\"/libs/jquery/chosen.jquery-1.8.7.min.js\"></script>\n<script src=\"/libs/modernizr-2.6.2.min.js\"></script>\n\n<script src=\"/js/elvValidate.js?salt=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n<script src=\"/js/main.js?salt=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n<script src=\"/js/validation.js?salt=");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n");
      out.write("\n\n        <script src=\"/libs/dashboard/jquery-ui-1.8.16.custom.min.js\"></script>\n        <script src=\"/libs/dashboard/jquery.dashboard.js\"></script>\n        <script src=\"/libs/highcharts/highcharts.js\"></script>\n        <script src=\"/libs/jquery.dataTables.min.js\"></script>\n        <script src=\"/js/table.js?salt=");
      // Unlike the head fragment, ${buildtime} searches page, request, session and then
      // application scope, so a same-named attribute in a narrower scope wins.
      out.print(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n        <script src=\"/libs/highcharts/data.js\"></script>\n        <script src=\"/libs/highcharts/exporting.js\"></script>\n        <script src=\"/libs/highcharts/highcharts-more.js\"></script>\n        <script src=\"/libs/highcharts/solid-gauge.js\"></script>\n        <script src=\"/js/chart.js?salt=");
      out.print(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\"></script>\n\n        <script>\n            // This is the code for defining the dashboard\n            $(document).ready(function() {\n                loadBundles('");
      // The session's language value is placed inside a quoted script string that the client-side
      // bundle loader receives.
      out.print(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      // The client script loads templates.jsp into a hidden div and only calls initDashboard from
      // the load callback, so the templates exist before the dashboard is built.
      out.write("');\n                $('#dashboards').addClass('active');\n                // load the templates\n                $('body').append('<div id=\"templates\"></div>');\n                $(\"#templates\").hide();\n                $(\"#templates\").load(\"/secured/mydashboard/templates.jsp\", initDashboard);\n\n\n                // call for the minimal dashboard\n                function initDashboard() {\n                    window.mydashboard = $('#thedashboard').dashboard({\n                        loadingHtml: '<div class=\"loading\"><img alt=\"");
      // Each message helper writes its translated text straight into the script string being
      // built. It returns true only when its tag asks to skip the page, and then _jspService stops
      // writing.
      if (_jspx_meth_fmt_message_005f0(_jspx_page_context))
        return;
      out.write("\" src=\"../themes/default/loading.gif\" /><p>");
      if (_jspx_meth_fmt_message_005f1(_jspx_page_context))
        return;
      out.write("</p></div>',\n                        emptyColumnHtml: '");
      if (_jspx_meth_fmt_message_005f2(_jspx_page_context))
        return;
      out.write("',\n                        deleteConfirmMessage: \"");
      if (_jspx_meth_fmt_message_005f3(_jspx_page_context))
        return;
      out.write("\",\n                        widgetNotFoundHtml: \"");
      if (_jspx_meth_fmt_message_005f4(_jspx_page_context))
        return;
      // Widgets already on the dashboard come from getMyDashboard. The catalog of widgets a user
      // can add comes from widgetcategories.json.
      out.write("\",\n                        // layout class is used to make it possible to switch layouts\n                        layoutClass: 'layout',\n                        debuglevel: 1,\n                        // feed for the widgets which are on the dashboard when opened\n                        json_data: {url: \"/secured/DashboardServlet?action=getMyDashboard\"},\n                        // json feed; the widgets which you can add to your dashboard\n                        addWidgetSettings: {\n                            widgetDirectoryUrl: \"/secured/mydashboard/widgetcategories.json\"\n                        },\n                        //Fire stateChanged events to backend servlet\n                        //stateChangeUrl: \"/secured/DashboardServlet?action=saveOrUpdate\",\n                        // Definition of the layout\n                        // When using the layoutClass, it is possible to change layout using only another class. In this case\n                        // you don't need the html property in the layout\n\n                        layouts:\n");
      // Five layouts are offered. The classname of each layout is what switches the layout,
      // because layoutClass names the wrapping element's class.
      out.write("                                [\n                                    {title: \"Layout1\",\n                                        id: \"layout1\",\n                                        image: \"/secured/mydashboard/layouts/layout1.png\",\n                                        html: '<div class=\"layout layout-a\"><div class=\"column first column-first\"></div></div>',\n                                        classname: 'layout-a'\n                                    },\n                                    {title: \"Layout2\",\n                                        id: \"layout2\",\n                                        image: \"/secured/mydashboard/layouts/layout2.png\",\n                                        html: '<div class=\"layout layout-aa\"><div class=\"column first column-first\"></div><div class=\"column second column-second\"></div></div>',\n                                        classname: 'layout-aa'\n                                    },\n                                    {title: \"Layout3\",\n                                        id: \"layout3\",\n");
      out.write("                                        image: \"/secured/mydashboard/layouts/layout3.png\",\n                                        html: '<div class=\"layout layout-ba\"><div class=\"column first column-first\"></div><div class=\"column second column-second\"></div></div>',\n                                        classname: 'layout-ba'\n                                    },\n                                    {title: \"Layout4\",\n                                        id: \"layout4\",\n                                        image: \"/secured/mydashboard/layouts/layout4.png\",\n                                        html: '<div class=\"layout layout-ab\"><div class=\"column first column-first\"></div><div class=\"column second column-second\"></div></div>',\n                                        classname: 'layout-ab'\n                                    },\n                                    {title: \"Layout5\",\n                                        id: \"layout5\",\n                                        image: \"/secured/mydashboard/layouts/layout5.png\",\n");
      // Before a chosen widget is added, a fresh id is fetched from getUUID. The widget is then
      // placed in the first column.
      out.write("                                        html: '<div class=\"layout layout-aaa\"><div class=\"column first column-first\"></div><div class=\"column second column-second\"></div><div class=\"column third column-third\"></div></div>',\n                                        classname: 'layout-aaa'\n                                    }\n                                ]\n                    });\n                    // binding for a widgets is added to the dashboard\n                    window.mydashboard.element.live('dashboardAddWidget', function(e, obj) {\n                        var widget = obj.widget;\n                        $.getJSON(\"/secured/DashboardServlet?action=getUUID\", function(data) {\n                            window.mydashboard.addWidget({\n                                \"id\": data.uuid,\n                                \"title\": widget.title,\n                                \"url\": widget.url,\n                                \"editurl\": widget.editurl,\n                                \"metadata\": widget.metadata\n");
      // Every state change saves the whole serialized dashboard by POST after a one-second delay.
      // A layout change first refreshes each widget and then saves in the same way.
      out.write("                            }, mydashboard.element.find('.column:first'));\n                        });\n\n                    });\n                    window.mydashboard.element.live('dashboardStateChange', function(e, obj) {\n                        setTimeout(function() {\n                            $.ajax({type: 'POST',\n                                url: \"/secured/DashboardServlet?action=saveOrUpdate\",\n                                data: {dashboard: window.mydashboard.element.attr(\"id\"),\n                                    settings: window.mydashboard.serialize()},\n                                dataType: \"text\"\n                            });\n                        }, 1000);\n                    });\n                    window.mydashboard.element.live('dashboardLayoutChanged', function(e, obj) {\n                        for (a in window.mydashboard.widgets) {\n                            window.mydashboard.getWidget(a).refreshContent();\n                        }\n                        setTimeout(function() {\n");
      // init is called only after all handlers are bound, so the events fired while the dashboard
      // is being built reach them.
      out.write("                            $.ajax({type: 'POST',\n                                url: \"/secured/DashboardServlet?action=saveOrUpdate\",\n                                data: {dashboard: window.mydashboard.element.attr(\"id\"),\n                                    settings: window.mydashboard.serialize()},\n                                dataType: \"text\"\n                            });\n                        }, 1000);\n                    });\n                    // the init builds the dashboard. This makes it possible to first unbind events before the dashboards is built.\n                    window.mydashboard.init();\n                }\n            });\n        </script>\n\n        <link rel=\"stylesheet\" type=\"text/css\" href=\"/resources/css/dashboard/default/dashboardui.css?salt=");
      out.print(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      out.write("\" />\n    </head>\n    <body>\n        ");
      // Writes the shared header into the same writer. The false flag leaves the buffer unflushed,
      // so the response stays uncommitted and the error path can still clear it.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      // The static markup gives #thedashboard a three-column layout before the client script
      // replaces it with the saved one.
      out.write("\n        <section id=\"main\" style=\"padding-left: 20px; padding-right: 20px\">\n\n            <div class=\"header_tile_image\">\n                <h2 style=\"margin-top: 20px;\">");
      if (_jspx_meth_fmt_message_005f5(_jspx_page_context))
        return;
      out.write("</h2>\n                <div class=\"headerlinks\">\n                    <a class=\"openaddwidgetdialog headerlink\" href=\"#\">");
      if (_jspx_meth_fmt_message_005f6(_jspx_page_context))
        return;
      out.write("</a>&nbsp;<span class=\"headerlink\">|</span>&nbsp;\n                    <a class=\"editlayout headerlink\" href=\"#\">");
      if (_jspx_meth_fmt_message_005f7(_jspx_page_context))
        return;
      out.write("</a>\n                </div>\n\n            </div>\n\n            <section class=\"contentbox\" style=\"margin-top: 15px;overflow-y: hidden;\">\n                <div id=\"thedashboard\" class=\"dashboard\">\n                    <div class=\"layout\">\n                        <div class=\"column first column-first\"></div>\n                        <div class=\"column second column-second\"></div>\n                        <div class=\"column third column-third\"></div>\n                    </div>\n                </div>\n            </section>\n        </section>\n        ");
      // Same include rules as the header: shared writer, no flush.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only signals that the rest of the page should be skipped, so it is
      // swallowed without error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If part of the response has already been sent, the remaining buffer is flushed so what
        // was sent stays complete. Otherwise the partial page is cleared so an error page starts
        // on an empty body. IO failures here are ignored so the original throwable is still
        // reported.
        if (out != null && out.getBufferSize() != 0) {
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // With a page context, the throwable is handed to it for error handling. If getPageContext
        // itself failed there is none, so the throwable is wrapped in a ServletException for the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success, on a skip and on errors alike, so the page context and its writer go back
      // to the factory for every request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Runs one fmt:setLocale tag and returns true if the page must stop. Every helper below follows
  // the same lifecycle: borrow from the pool, set the context and attributes, run start and end,
  // then return the handler or let releaseTag dispose of it.
  private boolean _jspx_meth_fmt_setLocale_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_005f0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_005f0_reused = false;
    try {
      _jspx_th_fmt_setLocale_005f0.setPageContext(_jspx_page_context);
      // A null parent marks the tag as top-level, not nested in another tag.
      _jspx_th_fmt_setLocale_005f0.setParent(null);
      // The language attribute is searched from page up to application scope. A String such as
      // "en" or "en_US" is parsed into a locale, and a null or empty value makes the tag fall back
      // to the runtime default locale.
      _jspx_th_fmt_setLocale_005f0.setValue((java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_fmt_setLocale_005f0.doStartTag();
      // The tag's result, not the helper, decides whether the page stops. In that case the handler
      // is not marked reused.
      if (_jspx_th_fmt_setLocale_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. The flag then tells releaseTag
      // that the handler is already pooled.
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_005f0);
      _jspx_th_fmt_setLocale_005f0_reused = true;
    } finally {
      // Runs on every exit, including the SKIP_PAGE return and exceptions. Then the flag is still
      // false, and releaseTag disposes of the handler instead of leaving it in the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_005f0_reused);
    }
    return false;
  }

  // Runs the fmt:setBundle tag. It must follow setLocale, because the bundle is resolved for the
  // locale that is current at this point.
  private boolean _jspx_meth_fmt_setBundle_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_005f0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_005f0_reused = false;
    try {
      _jspx_th_fmt_setBundle_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_005f0.setParent(null);
      // The base name is looked up through the standard resource bundle rules on the classpath,
      // for example i18n/text_de.properties for a German locale, falling back to
      // i18n/text.properties.
      _jspx_th_fmt_setBundle_005f0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_005f0.doStartTag();
      if (_jspx_th_fmt_setBundle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_005f0);
      _jspx_th_fmt_setBundle_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_005f0_reused);
    }
    return false;
  }

  // Writes the loading image's alt text inside the loadingHtml script string.
  private boolean _jspx_meth_fmt_message_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f0_reused = false;
    try {
      _jspx_th_fmt_message_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f0.setParent(null);
      // With no var attribute the tag writes the text to the page. A key missing from the bundle
      // is written as ???widget.loading??? instead of failing.
      _jspx_th_fmt_message_005f0.setKey("widget.loading");
      _jspx_th_fmt_message_005f0.doStartTag();
      if (_jspx_th_fmt_message_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f0);
      _jspx_th_fmt_message_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f0_reused);
    }
    return false;
  }

  // Writes the text under the loading image. It uses the same key as the alt text, so both always
  // match.
  private boolean _jspx_meth_fmt_message_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f1_reused = false;
    try {
      _jspx_th_fmt_message_005f1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f1.setParent(null);
      _jspx_th_fmt_message_005f1.setKey("widget.loading");
      _jspx_th_fmt_message_005f1.doStartTag();
      if (_jspx_th_fmt_message_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f1);
      _jspx_th_fmt_message_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f1_reused);
    }
    return false;
  }

  // Writes the placeholder HTML that the dashboard shows in an empty column.
  private boolean _jspx_meth_fmt_message_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f2_reused = false;
    try {
      _jspx_th_fmt_message_005f2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f2.setParent(null);
      // The text lands inside a single-quoted script string, so the translation's quoting must fit
      // that context.
      _jspx_th_fmt_message_005f2.setKey("dashboard.widget.drag");
      _jspx_th_fmt_message_005f2.doStartTag();
      if (_jspx_th_fmt_message_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f2);
      _jspx_th_fmt_message_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f2_reused);
    }
    return false;
  }

  // Writes the prompt the dashboard shows before a widget is deleted.
  private boolean _jspx_meth_fmt_message_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f3_reused = false;
    try {
      _jspx_th_fmt_message_005f3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f3.setParent(null);
      // This text lands in a double-quoted script string, unlike the single-quoted strings used
      // for the loading and empty-column texts.
      _jspx_th_fmt_message_005f3.setKey("widget.delete.question");
      _jspx_th_fmt_message_005f3.doStartTag();
      if (_jspx_th_fmt_message_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f3);
      _jspx_th_fmt_message_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f3_reused);
    }
    return false;
  }

  // Writes the text the dashboard shows when a saved widget cannot be found.
  private boolean _jspx_meth_fmt_message_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f4_reused = false;
    try {
      _jspx_th_fmt_message_005f4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f4.setParent(null);
      _jspx_th_fmt_message_005f4.setKey("widget.notfound");
      _jspx_th_fmt_message_005f4.doStartTag();
      if (_jspx_th_fmt_message_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f4);
      _jspx_th_fmt_message_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f4_reused);
    }
    return false;
  }

  // Writes the page heading inside the h2 element.
  private boolean _jspx_meth_fmt_message_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f5_reused = false;
    try {
      _jspx_th_fmt_message_005f5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f5.setParent(null);
      _jspx_th_fmt_message_005f5.setKey("dashboard.title");
      _jspx_th_fmt_message_005f5.doStartTag();
      if (_jspx_th_fmt_message_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f5);
      _jspx_th_fmt_message_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f5, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f5_reused);
    }
    return false;
  }

  // Writes the link text that opens the add-widget dialog.
  private boolean _jspx_meth_fmt_message_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f6_reused = false;
    try {
      _jspx_th_fmt_message_005f6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f6.setParent(null);
      // Reads the ".2" variant of the add-widget key, which is a separate bundle entry of its own.
      _jspx_th_fmt_message_005f6.setKey("widget.add.2");
      _jspx_th_fmt_message_005f6.doStartTag();
      if (_jspx_th_fmt_message_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f6);
      _jspx_th_fmt_message_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f6, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f6_reused);
    }
    return false;
  }

  // Writes the link text for switching layouts. It is the last tag on the page, so a SKIP_PAGE
  // here drops only the markup that follows it.
  private boolean _jspx_meth_fmt_message_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_005f7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_005f7_reused = false;
    try {
      _jspx_th_fmt_message_005f7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_005f7.setParent(null);
      // As with every message key, a missing translation shows up as ???dashboard.layout.edit???
      // in the rendered link.
      _jspx_th_fmt_message_005f7.setKey("dashboard.layout.edit");
      _jspx_th_fmt_message_005f7.doStartTag();
      if (_jspx_th_fmt_message_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_005f7);
      _jspx_th_fmt_message_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_005f7, _jsp_getInstanceManager(), _jspx_th_fmt_message_005f7_reused);
    }
    return false;
  }
}

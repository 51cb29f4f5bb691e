/*
 * Serves one fixed HTML fragment for a dashboard: four script blocks of type text/html that hold
 * templates with literal placeholders such as <%= id %>, then two dialog containers that are left
 * empty. Each request is first filtered by HTTP method. _jspService then sets the locale from the
 * session attribute language, loads the i18n.text bundle, and writes the markup in order, calling
 * one private helper for each localized label. Every helper borrows a formatting tag handler from
 * one of three pools that _jspInit creates and _jspDestroy releases, and returns true only when
 * the tag asks to skip the rest of the page, which makes _jspService stop writing at once. The EL
 * factory and the instance manager are built on first use and shared by all requests to this
 * servlet instance.
 */
package org.apache.jsp.secured.mydashboard;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;

/**
 * HttpJspBase handles requests by calling _jspService. The two interfaces let the container ask
 * for the dependency map and the import sets held in the static fields below.
 */
public final class templates_jsp extends HttpJspBase implements JspSourceDependent, JspSourceImports {

  /**
   * Static, so every instance shares it; it hands out the page context that each request acquires
   * and releases, and the application context that the EL factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Nothing in this class assigns it, so getDependants returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Filled once when the class loads and only read after that, so concurrent requests read it
    // without locking.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than an empty set, and getClassImports hands back that null.
    _jspx_imports_classes = null;
  }

  /**
   * Volatile because _jsp_getInstanceManager reads it outside the lock; without it, another thread
   * could see a reference to an object that is not fully built.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;
  /**
   * One pool for each tag and attribute shape; each helper must give its handler back to the same
   * pool it took it from, or a handler could be reused with the wrong attributes set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  /**
   * Volatile for the same double-checked read as _jsp_instancemanager.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Uses double-checked locking: the unlocked first test keeps the common path free of locks, and
   * the second test inside the lock stops two threads that both saw null from each building a
   * factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Comes from the JSP application context of this servlet's ServletContext, so it is tied
          // to the web application and not to the request.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same lazy, locked pattern as _jsp_getExpressionFactory; the finally block of every
   * tag helper calls it, so the first tag release triggers creation.
   */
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

  /**
   * HttpJspBase runs this during servlet init, before any request is served. Every helper calls
   * get on these pools, so they must exist before _jspService runs.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_setLocale_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs when the servlet is taken out of service; the pools must not be used after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    // Error dispatches skip the method check, so this page can still render as an error page
    // whatever method the original request used.
    if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final java.lang.String _jspx_method = request.getMethod();
      // Only GET, POST and HEAD get past here; OPTIONS gets the allowed methods, and any other
      // method gets a 405. Neither renders a body.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;

    try {
      // Set before the page context and its writer exist, because the response fixes its character
      // encoding when the writer is first obtained; set any later, UTF-8 would not apply.
      response.setContentType("text/html;charset=UTF-8");
      // Passes no error page URL, asks for a session (created if the request has none), an
      // 8192-character buffer and autoflush. Until the buffer first fills or is flushed, nothing
      // is committed, which lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // A separate copy of the page writer, so the catch block still reaches the writer this
      // method opened.
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Must stay before setBundle: the bundle is resolved against the locale in effect when
      // setBundle runs, so swapping the two would load labels for the default locale instead of
      // the session language.
      if (_jspx_meth_fmt_setLocale_0(pageContext)) {
        return;
      }
      out.write('\n');
      // Stores the bundle as the page-scope default, so the later message helpers, which name no
      // bundle, look their keys up in i18n.text.
      if (_jspx_meth_fmt_setBundle_0(pageContext)) {
        return;
      }
      out.write("\n<script type=\"text/html\" id=\"categorytemplate\">\n\t<li id=\"");
      // Prints a string constant, so the server does not evaluate <%= id %>; it reaches the
      // browser as literal text inside a text/html script element, which the browser neither runs
      // nor displays.
      out.print("<%= id %>");
      out.write("\" class=\"selectcategory\"><button>");
      out.print("<%= title %>");
      out.write(" (");
      out.print("<%= amount %>");
      // Start of the widgettemplate block; its id and title placeholders pass through unchanged,
      // like those in categorytemplate.
      out.write(")</button></li>\n</script>\n\n\n<script type=\"text/html\" id=\"widgettemplate\">\n\t<div class=\"ui-widget ui-corner-all ui-widget-content widget\" id=\"");
      out.print("<%= id %>");
      out.write("\">\n\t\t<div class=\"ui-widget-header ui-corner-all widgetheader\">\n\t\t\t<span class=\"widgettitle\">");
      out.print("<%= title %>");
      // The icon spans and the hidden menu are static markup; the five menu labels below are the
      // only parts that change with the locale.
      out.write("</span>\n\t\t\t<span class=\"right icons hidden\">\n\t\t\t\t<span class=\"ui-icon ui-icon-newwin widgetopenfullscreen\"></span>\n\t\t\t\t<span class=\"ui-icon ui-icon-arrowthickstop-1-s menutrigger\"></span>\n\t\t\t\t<span class=\"hiddenmenu\">\n\t\t\t\t\t<ul style=\"top: 13px;\" class=\"controls ui-widget-header\">\n");
      out.write("\t\t\t\t\t\t<li class=\"widgetClose\">\n\t\t\t\t\t\t\t<span class=\"ui-icon ui-icon-minus\"></span>\n\t\t\t\t\t\t\t<a class=\"minimization\" href=\"#\">");
      // Each message helper writes its translated label straight to the page writer at the point
      // of the call, so every call must stay between the two write calls that surround its label.
      if (_jspx_meth_fmt_message_0(pageContext)) {
        return;
      }
      out.write("</a>\n\t\t\t\t\t\t</li>\n");
      out.write("\t\t\t\t\t\t<li class=\"widgetOpen\">\n\t\t\t\t\t\t\t<span class=\"ui-icon ui-icon-extlink\"></span>\n\t\t\t\t\t\t\t<a class=\"minimization\" href=\"#\">");
      if (_jspx_meth_fmt_message_1(pageContext)) {
        return;
      }
      out.write("</a>\n\t\t\t\t\t\t</li>\n\t\t\t\t\t\t<li class=\"widgetDelete\">\n\t\t\t\t\t\t\t<span class=\"ui-icon ui-icon-close\"></span>\n\t\t\t\t\t\t\t<a class=\"delete\" href=\"#\">");
      if (_jspx_meth_fmt_message_2(pageContext)) {
        return;
      }
      out.write("</a>\n\t\t\t\t\t\t</li>\n");
      out.write("\t\t\t\t\t\t<li class=\"widgetEdit\">\n\t\t\t\t\t\t\t<span class=\"ui-icon ui-icon-tag\"></span>\n\t\t\t\t\t\t\t<a class=\"no_target\" href=\"#\">");
      if (_jspx_meth_fmt_message_3(pageContext)) {
        return;
      }
      out.write("</a>\n\t\t\t\t\t\t</li>\n\t\t\t\t\t\t<li class=\"widgetRefresh\">\n\t\t\t\t\t\t\t<span class=\"ui-icon ui-icon-arrowrefresh-1-w\"></span>\n\t\t\t\t\t\t\t<a class=\"no_target\" href=\"#\">");
      if (_jspx_meth_fmt_message_4(pageContext)) {
        return;
      }
      out.write("</a>\n\t\t\t\t\t\t</li>\n");
      // The layout choice template puts its image placeholder into an inline CSS background-image
      // URL, not into an img element.
      out.write("\t\t\t\t\t</ul>\n\t\t\t\t</span>\n\t\t\t</span>\n\t\t</div>\n\t\t<div class=\"widgetcontent\">\n\t\t</div>\n\t</div>\n</script>\n\n<script type=\"text/html\" id=\"selectlayouttemplate\">\n\t<li class=\"layoutchoice\" id=\"");
      out.print("<%= id %>");
      out.write("\" style=\"background-image: url('");
      out.print("<%= image %>");
      out.write("')\"></li>\n</script>\n\n<script type=\"text/html\" id=\"addwidgettemplate\">\n\n\t<li class=\"widgetitem\">\n\t\t<img src=\"");
      // The add-widget template fills an img source, a button id suffix, a hidden URL field, a
      // title, a creator and a description, all as literal placeholders.
      out.print("<%= image%>");
      out.write("\" alt=\"\" height=\"60\" width=\"120\">\n\t\t<div class=\"add-button\">\n\t\t\t\t<input class=\"macro-button-add addwidget\" id=\"addwidget");
      out.print("<%= id %>");
      out.write("\" value=\"");
      // The translated widget.add text becomes the value attribute of the add button, so it sits
      // inside the double quotes written on the lines around it.
      if (_jspx_meth_fmt_message_5(pageContext)) {
        return;
      }
      out.write("\" type=\"button\"><br>\n\t\t\t\t<input class=\"macro-hidden-uri\" value=\"");
      // A hidden input carries the url placeholder alongside the visible button.
      out.print("<%= url %>");
      out.write("\" type=\"hidden\">\n\t\t</div>\n\t\t<!-- // .add-button -->\n\t\t<h3><a href=\"#\">");
      out.print("<%= title %>");
      out.write("</a></h3>\n\n\t\t<p>By ");
      out.print("<%= creator %>");
      out.write("</p>\n\t\t<p>");
      out.print("<%= description %>");
      // The dialog title comes from widget.directory; the categories list and the category-all
      // list are written empty.
      out.write("</p>\n\t</li>\n\n</script>\n\n<div class=\"dialog\" id=\"addwidgetdialog\" title=\"");
      if (_jspx_meth_fmt_message_6(pageContext)) {
        return;
      }
      // The second dialog takes its title from dashboard.layout.edit, and its layoutselection list
      // is also written empty.
      out.write("\">\n\t<ul class=\"categories\">\n\t</ul>\n\n\t<div class=\"panel-body\">\n\t\t<ol id=\"category-all\" class=\"widgets\">\n\t\t</ol>\n\t</div>\n</div>\n\n\n<div class=\"dialog\" id=\"editLayout\" title=\"");
      if (_jspx_meth_fmt_message_7(pageContext)) {
        return;
      }
      out.write("\">\n\t<div class=\"panel-body\" id=\"layout-dialog\">\n\t\t\t<p><strong>");
      if (_jspx_meth_fmt_message_8(pageContext)) {
        return;
      }
      out.write("</strong></p>\n\t\t\t<ul class=\"layoutselection\">\n\t\t\t</ul>\n\t</div>\n</div>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag stopped the page on purpose, so it is swallowed with no
      // error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // If part of the response has already been committed, what is still buffered is flushed
        // after it; if nothing is committed yet, the buffered partial HTML is dropped so the error
        // output does not start in the middle of a page. An IOException from either step is
        // ignored, so the original throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context, for example when getPageContext itself failed, the throwable is
        // wrapped in a ServletException instead.
        if (pageContext != null) pageContext.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on the early returns after a skipped page, and on exceptions
      // alike, so the page context is released on every path past the method check.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Borrows a SetLocaleTag from its pool, sets it from the session language and runs it. Returns
   * true only if doEndTag answers SKIP_PAGE, and false after the handler has gone back to the
   * pool. The finally block always runs releaseTag, passing a flag that tells it whether the
   * handler was already handed back.
   */
  private boolean _jspx_meth_fmt_setLocale_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    // Stays false if doEndTag asks to skip the page or any step throws, so releaseTag then deals
    // with a handler that never returned to the pool.
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      // No enclosing tag, because this tag sits at the top level of the page.
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Evaluated on every request from the session attribute language; when the session has no
      // such attribute the expression yields null.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.Object.class,
              (PageContext)_jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool before the flag is set, so if reuse throws, the flag
      // stays false and releaseTag still handles the handler.
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Follows the same borrow, run, return and release sequence as the locale helper, using the
   * setBundle pool.
   */
  private boolean _jspx_meth_fmt_setBundle_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // The basename is a constant, so every request uses the same bundle family and only the
      // locale changes which translation is loaded.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the label for widget.minimize into the first widget menu link. The nine message helpers
   * differ only in their key and share one pool, since each one sets only the key attribute.
   */
  private boolean _jspx_meth_fmt_message_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      // MessageTag looks up the key in the page's default bundle and writes the text when doEndTag
      // runs; a key missing from the bundle comes out as the key wrapped in ??? marks instead of
      // failing.
      _jspx_th_fmt_message_0.setKey("widget.minimize");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Writes the widget.maximize label into the widgetOpen menu link.
   */
  private boolean _jspx_meth_fmt_message_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("widget.maximize");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Writes the widget.delete label into the link whose class is delete.
   */
  private boolean _jspx_meth_fmt_message_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("widget.delete");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Writes the widget.edit label into the widgetEdit menu link.
   */
  private boolean _jspx_meth_fmt_message_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("widget.edit");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Writes the widget.refresh label, the last item in the widget menu.
   */
  private boolean _jspx_meth_fmt_message_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("widget.refresh");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Writes the widget.add label, which _jspService places inside the value attribute of the add
   * button.
   */
  private boolean _jspx_meth_fmt_message_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("widget.add");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Writes the widget.directory label, which becomes the title attribute of addwidgetdialog.
   */
  private boolean _jspx_meth_fmt_message_6(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("widget.directory");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Writes the dashboard.layout.edit label, used as the title attribute of the editLayout dialog.
   */
  private boolean _jspx_meth_fmt_message_7(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("dashboard.layout.edit");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Writes the dashboard.layout.choose label inside the strong element of the layout dialog; it is
   * the last output before the closing markup.
   */
  private boolean _jspx_meth_fmt_message_8(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
        .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      // As with every other message key, a change here must be matched by an entry in each
      // i18n.text translation, or the ??? form shows up on the page.
      _jspx_th_fmt_message_8.setKey("dashboard.layout.choose");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }
}

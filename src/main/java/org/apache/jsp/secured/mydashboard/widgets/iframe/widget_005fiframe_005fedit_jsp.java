/*
 * Renders the edit form for an iframe dashboard widget: a script block and a div of labelled
 * inputs for the title, iframe URL and height, all keyed by the filtered wid request parameter.
 * _jspService first applies the session's locale and the i18n.text bundle through pooled JSTL fmt
 * tag handlers. It then writes the markup, calling one helper per fmt:message to fill each label
 * and button text. Each helper borrows a handler from one of three pools, which _jspInit must
 * create before any request and _jspDestroy releases. A helper that returns true means a tag asked
 * to skip the page, and the service method stops writing at once.
 */
package org.apache.jsp.secured.mydashboard.widgets.iframe;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.servlet.DispatcherType;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * The container calls _jspInit once, _jspService once per request and _jspDestroy at the end; the
 * tag pools held in fields are shared by all requests to this instance.
 */
public final class widget_005fiframe_005fedit_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * A single container-wide factory, used to obtain and release each request's PageContext and to
   * reach the application's EL expression factory.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Never assigned in this class, so getDependants returns null.
   */
  private static Map<String,Long> _jspx_dependants;

  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    // These packages are reported through getPackageImports; class imports are set to null, so
    // getClassImports returns null.
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * Both are created lazily on first use; volatile lets the double-checked locking in the getters
   * publish a fully built object to other threads.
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

  public final ExpressionFactory _jsp_getExpressionFactory() {
    // The first check skips the lock once the factory exists, and the second check under the lock
    // makes two racing threads create only one instance.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public final InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // This is the instance manager that releaseTag uses for a handler that was not put back
          // into its pool.
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * There is one pool per tag and attribute combination, and the message handlers for all five
   * labels share the third pool.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  public final void _jspInit() {
    // Must run before _jspService, since every tag helper reads these fields.
    _jspx_tagPool_fmt_setLocale_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public final void _jspDestroy() {
    // Releases the pooled handlers when the servlet is taken out of service.
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /** Keeps only the characters that are safe in the script identifiers, strings and markup the widget id is written into. */
  private static String safeWidgetId(String wid) {
    // A missing parameter stays null, and out.print then writes the text null wherever the id
    // appears.
    if (wid == null) {
      return null;
    }
    StringBuilder safe = new StringBuilder(wid.length());
    for (char c : wid.toCharArray()) {
      // Hyphens are dropped because the id becomes part of JavaScript names such as editor, save
      // and populateForm, so ab-1'x becomes ab1x; Character.isLetterOrDigit also accepts non-ASCII
      // letters.
      if (Character.isLetterOrDigit(c) || c == '_') {
        safe.append(c);
      }
    }
    return safe.toString();
  }

  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // OPTIONS is answered with only the Allow header and no body, and error dispatches skip both
    // method checks so that an error page can render for any method.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any other method, such as PUT, gets 405 with the same Allow list.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    HttpSession session = null;
    final ServletContext application;
    final ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset are set before the writer is obtained, so the encoding
      // applies to all output.
      response.setContentType("text/html;charset=UTF-8");
      // Joins the session, creating one if needed, with an 8 KB autoflushing buffer; that buffer
      // is what lets the catch block discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      // The locale is set before the bundle so that the bundle and every later message resolve in
      // the session's language.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      // The id is filtered once and reused in every script name, selector and element id below, so
      // the label for attributes, the input ids and the jQuery selectors all match.
      String wid = safeWidgetId(request.getParameter("wid"));
      // Per-widget function names let several edit forms share one page without overwriting each
      // other's save and populateForm.
      out.write("\r\n<script type=\"text/javascript\">\r\n  var editor");
      out.print( wid );
      out.write(";\r\n  $(document).ready(function() {\r\n     populateForm");
      out.print( wid );
      out.write("();\r\n    });\r\n    \r\nfunction save");
      out.print( wid );
      // save copies the three inputs back into the widget's metadata and title, then asks the
      // widget to redraw through refreshContent.
      out.write("(){\r\n    var id = '");
      out.print( wid );
      out.write("';\r\n    var widget = window.mydashboard.widgets[id];\r\n    var metadata = widget.metadata;\r\n    var title = $(\"#title");
      out.print( wid );
      out.write("\").val();\r\n    metadata.iframeurl = $(\"#iframeurl");
      out.print( wid );
      out.write("\").val();\r\n    metadata.height = $(\"#height");
      out.print( wid );
      out.write("\").val();\r\n    widget.setMetadata(metadata);\r\n    widget.setTitle(title);\r\n    widget.refreshContent();\r\n}\r\n\r\nfunction populateForm");
      out.print( wid );
      // populateForm runs on document ready and fills the inputs from the widget's current title
      // and metadata, the reverse of save.
      out.write("(){\r\n    var id = '");
      out.print( wid );
      out.write("';\r\n    var widget = window.mydashboard.widgets[id];\r\n    var metadata = widget.metadata;\r\n    $(\"#title");
      out.print( wid );
      out.write("\").val(widget.title);\r\n    $(\"#iframeurl");
      out.print( wid );
      out.write("\").val(metadata.iframeurl);\r\n    $(\"#height");
      out.print( wid );
      out.write("\").val(metadata.height);\r\n}\r\n\r\n</script>\r\n\r\n\r\n<div class=\"editcontent\">\r\n    <label for=\"title");
      out.print( wid );
      out.write("\">");
      // Each label text comes from a message helper; on a skip-page result the rest of the form is
      // not written.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</label>\r\n    <input type=\"text\" id=\"title");
      out.print( wid );
      out.write("\"><br>\r\n    <label for=\"iframeurl");
      out.print( wid );
      out.write("\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</label>\r\n    <input type=\"url\" id=\"iframeurl");
      out.print( wid );
      out.write("\"><br>\r\n    <label for=\"height");
      out.print( wid );
      out.write("\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</label>\r\n    <input type=\"text\" id=\"height");
      out.print( wid );
      out.write("\"><br>\r\n    <input type=\"submit\" onclick=\"save");
      // Recomputes the filtered id from the raw parameter, giving the same value as wid.
      out.print( safeWidgetId(request.getParameter("wid")));
      out.write("();\" value=\"");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // The cancel button leaves the edits unsaved and only redraws the widget.
      out.write("\">\r\n    <input type=\"submit\" onclick=\"window.mydashboard.widgets['");
      out.print( wid );
      out.write("'].refreshContent();\" value=\"");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("\">\r\n</div>\r\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is swallowed, while any other throwable is
      // reported.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // A committed response can no longer be cleared, so its buffer is flushed; otherwise
            // partial output is dropped before error handling. An IOException here is ignored so
            // that the original throwable is still reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // A null page context means getPageContext itself failed, so the error is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skip-page tag.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets the page locale from the session attribute language and returns true only when the tag's
   * end asks to skip the rest of the page.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(SetLocaleTag.class);
    // Stays false if doStartTag or doEndTag throws or the page is skipped, so the finally block
    // does not treat the handler as pooled.
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${sessionScope.language}", Object.class, (PageContext)_jspx_page_context, null));
      int _jspx_eval_fmt_setLocale_0 = _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end.
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Follows the same pattern as the locale helper, loading the i18n.text bundle for the page.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      int _jspx_eval_fmt_setBundle_0 = _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for widget.title; the four helpers after it differ only in their
   * key.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("widget.title");
      int _jspx_eval_fmt_message_0 = _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Supplies the label text for the iframe URL input.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("widget.iframe.url");
      int _jspx_eval_fmt_message_1 = _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Supplies the label text for the height input.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("widget.iframe.height");
      int _jspx_eval_fmt_message_2 = _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Supplies the save button's value attribute.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("action.save");
      int _jspx_eval_fmt_message_3 = _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Supplies the cancel button's value attribute.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    final JspWriter out = _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("action.cancel");
      int _jspx_eval_fmt_message_4 = _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }
}

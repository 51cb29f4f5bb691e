/*
 * Serves an HTML fragment that edits one gauge widget: it reads the widget id from the request,
 * strips it to identifier characters, and writes a script and a form whose element ids and
 * function names all end in that id. Before any labels are written, the locale is set from the
 * session's language and the i18n.text bundle is chosen, so every label and button text comes from
 * a message tag drawn from a shared handler pool. The client script copies the widget's metadata
 * into the form, writes edits back, and asks DashboardServlet for series and units. Pools exist
 * between _jspInit and _jspDestroy; any render helper returning true ends the page at once.
 */
package org.apache.jsp.secured.mydashboard.widgets.gauge;

import java.io.IOException;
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
 * One instance serves all requests, so the only per-request state is the page context passed into
 * each render helper; the tag pools and lazily built helpers are shared by all threads.
 */
public final class widget_005fgauge_005fedit_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Supplies the page context for each request and takes it back in the finally block of
   * _jspService.
   */
  private static final JspFactory pageFactory = JspFactory.getDefaultFactory();

  private static Map<String,Long> dependants;

  /**
   * Packages the page's code may use without qualification; filled once in the static block at the
   * bottom.
   */
  private static final Set<String> packageImports;

  private static final Set<String> classImports;

  /**
   * Pools of reusable tag handlers, one per tag type, so handlers are not built anew on every
   * request; each render helper borrows from its pool and returns the handler only after a normal
   * end.
   */
  private TagHandlerPool localeTagPool;
  private TagHandlerPool bundleTagPool;
  private TagHandlerPool messageTagPool;

  /**
   * Volatile so that a thread reading a non-null value sees a fully built factory, which the
   * double-checked locking below relies on.
   */
  private volatile ExpressionFactory elExpressionFactory;

  public final Map<String,Long> getDependants() {
    return dependants;
  }

  public final Set<String> getPackageImports() {
    return packageImports;
  }

  public final Set<String> getClassImports() {
    return classImports;
  }


  /**
   * Builds the EL factory on first use: the unlocked null test keeps the common path free of
   * locking, and the second test inside the lock stops two threads that both saw null from each
   * building one.
   */
  public final ExpressionFactory _jsp_getExpressionFactory() {
    if (elExpressionFactory == null) {
      synchronized (this) {
        if (elExpressionFactory == null) {
          elExpressionFactory = pageFactory.getJspApplicationContext(
              getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return elExpressionFactory;
  }

  /**
   * Volatile for the same reason as the expression factory: it is published through double-checked
   * locking.
   */
  private volatile InstanceManager instanceManager;

  /**
   * Same lazy, double-checked pattern as the expression factory; every render helper calls this in
   * its finally block when handing its tag handler back, so the first tag released triggers the
   * lookup.
   */
  public final InstanceManager _jsp_getInstanceManager() {
    if (instanceManager == null) {
      synchronized (this) {
        if (instanceManager == null) {
          instanceManager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return instanceManager;
  }




  /**
   * Must run before any request is served, since every render helper reads one of these pools and
   * would fail on a null field.
   */
  public final void _jspInit() {
    localeTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    bundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Gives back the handlers held in all three pools; no request may be in flight afterwards, as
   * the fields are not cleared.
   */
  public final void _jspDestroy() {
    localeTagPool.release();
    bundleTagPool.release();
    messageTagPool.release();
  }

  /**
   * Writes the whole fragment in one pass; each render helper that returns true causes an
   * immediate return, so the rest of the fragment is not written.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // An OPTIONS request gets only the Allow header and no body; error dispatches skip this test
    // so an error page can still render whatever the original method was.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD is refused with status 405 and the same Allow
    // header, again except during an error dispatch.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    javax.servlet.jsp.PageContext pageContext = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page, a session, an 8192-character buffer and automatic
      // flushing when that buffer fills.
      pageContext = pageFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // These three results are discarded here; the session itself is obtained because the page
      // context was created with a session required.
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write("\r\n\r\n\r\n");
      // The locale must be set before the bundle so that the bundle, and every message after it,
      // resolves in the session's language.
      if (this.renderSetLocale(pageContext)) {
        return;
      }
      out.write('\r');
      out.write('\n');
      if (this.renderSetBundle(pageContext)) {
        return;
      }
      out.write('\r');
      out.write('\n');

	// When the parameter is absent, wid stays null and JspWriter.print writes the text null at
	// each place the id appears below.
	String wid = request.getParameter("wid");
	// the widget id becomes part of JS function names and element ids, so only identifier characters are kept
	if (wid != null) {
	  // Removes every character that is not a letter, a decimal digit, an underscore or a dollar
	  // sign; for example w-12'x becomes w12x, since the hyphen and the quote are dropped.
	  wid = wid.replaceAll("[^\\p{L}\\p{Nd}_$]", "");
	}
	
      // The script runs populateForm with this id as soon as the document is ready, so the form
      // shows the widget's current settings before the user edits anything.
      out.write("\r\n<script type=\"text/javascript\">\r\n  $(document).ready(function() {\r\n    populateForm");
      out.print(wid);
      out.write("();\r\n });\r\nfunction save");
      out.print(wid);
      out.write("(){\r\n    var id = '");
      out.print(wid);
      // save looks the widget up by id in window.mydashboard.widgets and writes into its existing
      // metadata object, so fields the form does not cover are kept.
      out.write("';\r\n    var widget = window.mydashboard.widgets[id];\r\n    var metadata = widget.metadata;\r\n    var title = $(\"#title");
      out.print(wid);
      out.write("\").val();\r\n    metadata.series                         = $(\"#series");
      out.print(wid);
      out.write("\").val();\r\n    metadata.unit                           = $(\"#unit");
      out.print(wid);
      // min and max go through parseFloat and are stored as numbers, while the stop limits and
      // colours below keep the strings that val returns.
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.min         = parseFloat($(\"#min");
      out.print(wid);
      out.write("\").val());\r\n    metadata.gaugeOptions.yAxis.max         = parseFloat($(\"#max");
      out.print(wid);
      // Each yAxis stop is a pair of limit and colour: index 0 is the low band, 1 the middle band
      // and 2 the high band.
      out.write("\").val());\r\n    metadata.gaugeOptions.yAxis.stops[0][0] = $(\"#limitlow");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[0][1] = $(\"#limitlowcolor");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[0][0] = $(\"#limitlow");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[0][1] = $(\"#limitlowcolor");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[1][0] = $(\"#limitmiddle");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[1][1] = $(\"#limitmiddlecolor");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[2][0] = $(\"#limithigh");
      out.print(wid);
      out.write("\").val();\r\n    metadata.gaugeOptions.yAxis.stops[2][1] = $(\"#limithighcolor");
      out.print(wid);
      out.write("\").val();\r\n    metadata.update_interval = $('#update_interval");
      out.print(wid);
      // Order at the end of save: metadata and title are set on the widget first, then
      // refreshContent redraws it with the new values.
      out.write("').val();\r\n\r\n    widget.setMetadata(metadata);\r\n    widget.setTitle(title);\r\n    widget.refreshContent();\r\n}\r\nfunction populateForm");
      out.print(wid);
      out.write("(){\r\n    var id = '");
      out.print(wid);
      // populateForm fills each input from the widget's title and metadata using the same stop
      // indices that save writes.
      out.write("';\r\n    var widget = window.mydashboard.widgets[id];\r\n    var metadata = widget.metadata;\r\n    $(\"#title");
      out.print(wid);
      out.write("\").val(widget.title);\r\n    $(\"#unit");
      out.print(wid);
      out.write("\").val(metadata.unit);\r\n    $(\"#min");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.min);\r\n    $(\"#max");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.max);\r\n    $(\"#limitlow");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[0][0]);\r\n    $(\"#limitlowcolor");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[0][1]);\r\n    $(\"#limitlow");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[0][0]);\r\n    $(\"#limitlowcolor");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[0][1]);\r\n    $(\"#limitmiddle");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[1][0]);\r\n    $(\"#limitmiddlecolor");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[1][1]);\r\n    $(\"#limithigh");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[2][0]);\r\n    $(\"#limithighcolor");
      out.print(wid);
      out.write("\").val(metadata.gaugeOptions.yAxis.stops[2][1]);\r\n    $('#update_interval");
      out.print(wid);
      // The series list is filled only when this request returns, so the select stays empty until
      // then and is cleared before new options are added.
      out.write("').val(metadata.update_interval); \r\n \r\n    $.getJSON('/secured/DashboardServlet?action=getMeasurementSeries', function(data) {\r\n        $(\"#series");
      out.print(wid);
      out.write("\").children().remove();\r\n            for(i in data){\r\n                $(\"#series");
      out.print(wid);
      // Each option carries the series id as its value and the unit id in a data attribute, which
      // the select's change handler reads.
      out.write("\").append('<option value=\\\"'+data[i].id+'\\\" data-unitid=\\\"'+data[i].unitId+'\\\">'+data[i].name+'</option>');\r\n            }\r\n            if(metadata.series === \"\"){\r\n                $(\"#series");
      out.print(wid);
      // With no saved series, the first series returned is chosen and its unit fetched; this needs
      // at least one entry in data, or data[0] is undefined.
      out.write("\").val(data[0].id);\r\n                updateUnit");
      out.print(wid);
      out.write("(data[0].unitId);\r\n            } else {\r\n                $(\"#series");
      out.print(wid);
      out.write("\").val(metadata.series);\r\n            }\r\n    });\r\n}\r\n\r\n\r\nfunction updateUnit");
      out.print(wid);
      // updateUnit asks the servlet for the unit of the given unit id and stores its text in the
      // hidden unit input, which save then copies into metadata.unit.
      out.write("(id){\r\n    $.getJSON('/secured/DashboardServlet?action=getUnit&unitId='+id, function(data) {\r\n        $(\"#unit");
      out.print(wid);
      out.write("\").val(data.unit);\r\n    });\r\n}\r\n</script>\r\n\r\n\r\n<div class=\"editcontent\">\r\n    \r\n    <label for=\"title");
      out.print(wid);
      out.write('"');
      out.write('>');
      // Each label's text comes from a message tag; the for attribute ties it to the input that
      // carries the same id suffix.
      if (this.renderMessage0(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input type=\"text\" id=\"title");
      out.print(wid);
      out.write("\"><br>\r\n    <label for=\"update_interval");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage1(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input type=\"number\" id=\"update_interval");
      out.print(wid);
      out.write("\"><br>\r\n    <label for=\"series");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage2(pageContext)) {
        return;
      }
      // Changing the series reads the unit id from the selected option's data attribute and
      // refreshes the unit through updateUnit.
      out.write("</label>\r\n    <select id=\"series");
      out.print(wid);
      out.write("\" onChange=\"updateUnit");
      out.print(wid);
      out.write("(this.options[this.selectedIndex].dataset.unitid);\">\r\n    </select>\r\n    <input id=\"unit");
      out.print(wid);
      out.write("\" type=\"hidden\">\r\n    <label for=\"min");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage3(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"min");
      out.print(wid);
      out.write("\" type=\"text\">\r\n    <label for=\"max");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage4(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"max");
      out.print(wid);
      out.write("\" type=\"text\">\r\n    <label for=\"limitlow");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage5(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"limitlow");
      out.print(wid);
      // The browser limits each band limit to values from 0 to 1 in steps of 0.1, for example 0,
      // 0.1 up to 1.
      out.write("\" type=\"number\" min=\"0\" max=\"1\" step=\"0.1\">\r\n    <label for=\"limitlowcolor");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage6(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"limitlowcolor");
      out.print(wid);
      out.write("\" type=\"color\">\r\n    <label for=\"limitmiddle");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage7(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"limitmiddle");
      out.print(wid);
      out.write("\" type=\"number\" min=\"0\" max=\"1\" step=\"0.1\">\r\n    <label for=\"limitmiddlecolor");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage8(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"limitmiddlecolor");
      out.print(wid);
      out.write("\" type=\"color\">\r\n    <label for=\"limithigh");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage9(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"limithigh");
      out.print(wid);
      out.write("\" type=\"number\" min=\"0\" max=\"1\" step=\"0.1\">\r\n    <label for=\"limithighcolor");
      out.print(wid);
      out.write('"');
      out.write('>');
      if (this.renderMessage10(pageContext)) {
        return;
      }
      out.write("</label>\r\n    <input id=\"limithighcolor");
      out.print(wid);
      // The save button calls this widget's save function, which is named with the same id suffix
      // as the inputs it reads.
      out.write("\" type=\"color\"><br>\r\n\r\n    \r\n    <input type=\"submit\" onclick=\"save");
      out.print(wid);
      out.write("();\" value=\"");
      if (this.renderMessage11(pageContext)) {
        return;
      }
      // This button redraws the widget without calling save, so edits left in the form are not
      // copied into the metadata.
      out.write("\">\r\n    <input type=\"submit\" onclick=\"window.mydashboard.widgets['");
      out.print(wid);
      out.write("'].refreshContent();\" value=\"");
      if (this.renderMessage12(pageContext)) {
        return;
      }
      out.write("\">\r\n</div>\r\n\r\n\r\n");
    } catch (final java.lang.Throwable t) {
      // A SkipPageException only means a tag asked to stop the page, so it is not treated as an
      // error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // If part of the response has already been sent, what is buffered is flushed; otherwise
        // the buffer is cleared so the error output does not follow half a fragment. A failure
        // while doing so is ignored so the original error is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // Without a page context the error is wrapped in a ServletException instead.
        if (pageContext != null)
          pageContext.handlePageException(t);
        else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context always goes back to
      // the factory.
      pageFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Sets the locale that the fmt tags use for this page from the session attribute language;
   * returns true only when the tag asks to skip the rest of the page.
   */
  private boolean renderSetLocale(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) localeTagPool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // The session language is evaluated as EL at request time, so each request uses the language
      // stored in its own session.
      _jspx_th_fmt_setLocale_0.setValue((java.lang.Object)PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.Object.class, (PageContext)_jspx_page_context, null ));
      _jspx_th_fmt_setLocale_0.doStartTag();
      // On SKIP_PAGE the method returns before the reuse below, so the reused flag stays false.
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end; the flag then tells the finally
      // block not to release it a second way.
      localeTagPool.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      // When the flag is false, after an exception or a skip, the handler is not pooled and is
      // released through the instance manager instead.
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Chooses the i18n.text bundle as the default for the message tags that follow; it follows the
   * same borrow, run and return steps as renderSetLocale.
   */
  private boolean renderSetBundle(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) bundleTagPool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      bundleTagPool.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the title label, looked up in the bundle set by renderSetBundle;
   * like every renderMessage helper, it returns true only on SKIP_PAGE.
   */
  private boolean renderMessage0(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("widget.title");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Writes the label for the update interval input.
   */
  private boolean renderMessage1(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("widget.update.interval");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Writes the label for the series select.
   */
  private boolean renderMessage2(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("widget.gauge.settings.series");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Writes the label for the minimum input.
   */
  private boolean renderMessage3(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("widget.gauge.settings.min");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Writes the label for the maximum input.
   */
  private boolean renderMessage4(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("widget.gauge.settings.max");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Writes the label for the low band limit.
   */
  private boolean renderMessage5(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("widget.gauge.settings.limit.low");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Writes the label for the low band colour.
   */
  private boolean renderMessage6(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_6 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("widget.gauge.settings.color.low");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Writes the label for the middle band limit.
   */
  private boolean renderMessage7(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_7 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("widget.gauge.settings.limit.medium");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Writes the label for the middle band colour.
   */
  private boolean renderMessage8(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_8 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("widget.gauge.settings.color.medium");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Writes the label for the high band limit.
   */
  private boolean renderMessage9(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_9 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("widget.gauge.settings.limit.high");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Writes the label for the high band colour.
   */
  private boolean renderMessage10(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_10 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("widget.gauge.settings.color.high");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Writes the text of the save button, placed inside its value attribute.
   */
  private boolean renderMessage11(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_11 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("action.save");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Writes the text of the button that redraws the widget without saving.
   */
  private boolean renderMessage12(final PageContext pageContext)
        throws Throwable {
    final javax.servlet.jsp.PageContext _jspx_page_context = pageContext;
    pageContext.getOut();
    final MessageTag _jspx_th_fmt_message_12 = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("action.cancel");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageTagPool.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  static {
    // Runs once when the class loads, before any instance exists, so the getters return the filled
    // set.
    packageImports = new HashSet<>();
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }
}

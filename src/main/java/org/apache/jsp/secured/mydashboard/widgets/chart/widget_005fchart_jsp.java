/*
 * Renders one chart widget of a dashboard as an HTML fragment: it sets the locale from the
 * `${language}` expression, loads the `i18n.text` bundle, then writes a script, three divs and a
 * localized "not configured" notice, all keyed by the `wid` request parameter. The script draws
 * the chart from `/secured/measurementSeries` data when the widget metadata lists selected series,
 * and refreshes it on a timer. Otherwise it shows the configure notice. Tag handlers come from
 * three pools created in `_jspInit` and released in `_jspDestroy`. Each tag helper returns true
 * when its tag asks to skip the page, and `_jspService` then returns at once.
 */
package org.apache.jsp.secured.mydashboard.widgets.chart;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.TagHandlerPool;

public final class widget_005fchart_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Private and not assigned anywhere in this class, so `getDependants` returns null.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Filled once in the static block with three servlet packages; the class-import set stays null.
   */
  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<String>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * One pool per tag and attribute set; both `fmt:message` helpers draw from the `message_key`
   * pool.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;

  /**
   * Volatile so the double-checked lazy setup in the two getters below publishes a fully built
   * object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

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
   * Checks once without the lock and again inside it, so concurrent first calls create the factory
   * only once and later calls take no lock.
   */
  public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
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
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request, because every tag helper calls `get` on these pools.
   */
  public final void _jspInit() {
    _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers; pools are not usable by `_jspService` after this.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_fmt_message_key.release();
  }

  public final void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // An OPTIONS request gets only the Allow header and no body. Error dispatches are excluded so
    // that an error page still renders whatever the original method was.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD (again outside error dispatch) gets 405 with the
    // same Allow header.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // No error page URL, session required, an 8192-byte buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      // The locale is set before the bundle so that `fmt:setBundle` resolves `i18n.text` in that
      // locale.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');

	// `wid` may be null. `JspWriter.print` then writes "null", so every id below becomes e.g.
	// `timeridnull`. After filtering, "ab-1 c" becomes "ab1c".
	String wid = request.getParameter("wid");
	// The id ends up in script names, selectors and markup, so only identifier characters are kept
	if (wid != null) {
		wid = wid.replaceAll("[^A-Za-z0-9_]", "");
	}

      // `timerid<wid>` is declared only when undefined, so loading the fragment again for the same
      // widget keeps the old interval id for `clearInterval` below.
      out.write("\r\n<script type=\"text/javascript\">\r\n    if (typeof timerid");
      out.print( wid );
      out.write(" === 'undefined') {\r\n        var timerid");
      out.print( wid );
      out.write(" = 0;\r\n    }\r\n    $(document).ready(function() {\r\n\r\n        var id = '");
      out.print( wid );
      // On `editSettings` the chart and notice are hidden, and the edit div is shown and filled
      // from the widget's `editurl` with the same `wid`.
      out.write("';\r\n        var metadata = window.mydashboard.widgets[id].metadata;\r\n        $('#' + id).live('editSettings', function(event, widget) {\r\n            $(\"#chartlocation");
      out.print( wid );
      out.write("\").hide();\r\n            $(\"#configure");
      out.print( wid );
      out.write("\").hide();\r\n            $('#edit");
      out.print( wid );
      out.write("').show();\r\n            $('#edit");
      out.print( wid );
      out.write("').load(window.mydashboard.widgets[id].editurl + '?wid=");
      out.print( wid );
      // Asks for diagram data for the selected series with the widget's tick interval and quick
      // selection, limited to 100 rows.
      out.write("');\r\n        });\r\n        if ('selected_series' in metadata && metadata.selected_series.length > 0) {\r\n            $.ajax({\r\n                type: 'GET',\r\n                url: '/secured/measurementSeries',\r\n                data: {\r\n                    \"request_type\": \"ajax_get\",\r\n                    \"request_action\": \"get_table_data\",\r\n                    \"table_name\": \"measurementseries_report\",\r\n                    \"report_type\": \"diagram\",\r\n                    \"diagram_type\": metadata.diagram_type,\r\n                    \"selected_series[]\": metadata.selected_series,\r\n                    \"tick_interval\": metadata.tick_interval,\r\n                    \"quick_selection\": metadata.quick_selection,\r\n                    \"iDisplayLength\": 100\r\n                },\r\n                dataType: 'json',\r\n                beforeSend: function() {\r\n                    loadingIndicatorShow();\r\n                },\r\n                success: function(data) {\r\n                    loadingIndicatorHide();\r\n                    $('#edit");
      out.print( wid );
      out.write("').hide();\r\n                    $(\"#chartlocation");
      out.print( wid );
      // On success the edit div is hidden, the chart is drawn into `chartlocation<wid>` with y
      // axes from the metadata, and any running timer is cleared before a new one starts, so
      // reloads do not stack refreshes.
      out.write("\").show();\r\n                    var yAxises = createYaxises(metadata.uniqueArray, metadata.seriePosition);\r\n                    displayChart(data, metadata.diagram_type, yAxises, 'chartlocation");
      out.print( wid );
      out.write("', {}, false);\r\n                    if (timerid");
      out.print( wid );
      out.write(" !== 0) {\r\n                        clearInterval(timerid");
      out.print( wid );
      out.write(");\r\n                    }\r\n                    timerid");
      out.print( wid );
      // `update_interval` is in seconds; 30 gives a 30000 ms interval.
      out.write(" = setInterval(updateData");
      out.print( wid );
      out.write(", metadata.update_interval * 1000);\r\n                },\r\n                error: function() {\r\n                    loadingIndicatorHide();\r\n                }\r\n            });\r\n        } else {\r\n            $(\"#configure");
      out.print( wid );
      // Repeats the same request, then replaces each series' data by index without redrawing,
      // which relies on the response keeping the series order of the first draw.
      out.write("\").show();\r\n        }\r\n    });\r\n\r\n    function updateData");
      out.print( wid );
      out.write("() {\r\n        var id = '");
      out.print( wid );
      out.write("';\r\n        var metadata = window.mydashboard.widgets[id].metadata;\r\n        $.ajax({\r\n            type: 'GET',\r\n            url: '/secured/measurementSeries',\r\n            data: {\r\n                \"request_type\": \"ajax_get\",\r\n                \"request_action\": \"get_table_data\",\r\n                \"table_name\": \"measurementseries_report\",\r\n                \"report_type\": \"diagram\",\r\n                \"diagram_type\": metadata.diagram_type,\r\n                \"selected_series[]\": metadata.selected_series,\r\n                \"tick_interval\": metadata.tick_interval,\r\n                \"quick_selection\": metadata.quick_selection,\r\n                \"iDisplayLength\": 100\r\n            },\r\n            dataType: 'json',\r\n            success: function(data) {\r\n                var chart = $('#chartlocation");
      out.print( wid );
      // The three containers the script toggles: the edit form, the chart and the "not configured"
      // notice.
      out.write("').highcharts();\r\n                for (i in data) {\r\n                    chart.series[i].setData(data[i].data);\r\n                }\r\n            }\r\n        });\r\n    }\r\n</script>\r\n\r\n<div id=\"edit");
      out.print( wid );
      out.write("\"></div>\r\n<div id=\"chartlocation");
      out.print( wid );
      out.write("\"></div>\r\n<div id=\"configure");
      out.print( wid );
      out.write("\" class=\"nosettings\">\r\n    ");
      // Writes the `widget.not.configured` text before the settings link.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(" <a href='#' onclick='window.mydashboard.widgets[\"");
      // The link calls the widget's `openSettings` and returns false so the `#` href does not
      // navigate.
      out.print( wid );
      out.write("\"].openSettings();\r\n        return false;'>");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a>\r\n</div>\r\n\r\n");
    } catch (java.lang.Throwable t) {
      // `SkipPageException` ends the page quietly. Otherwise buffered output is flushed if the
      // response is already committed or discarded if not, and then the page context handles the
      // error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skipping tag.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Takes a handler from the pool, binds it to the page with no parent, sets the locale from the
   * `${language}` expression and runs it. Returns true only when `doEndTag` asks to skip the page.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      _jspx_th_fmt_setLocale_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only on normal completion; the flag tells `releaseTag` the handler went back to
      // the pool, while a skip or an exception leaves it false so the handler is released instead.
      _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // Makes `i18n.text` the default bundle for the message tags later in the page.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      // Same pooled tag pattern, writing the `widget.not.configured` message.
      _jspx_th_fmt_message_0.setKey("widget.not.configured");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      // Writes the `widget.edit` message as the settings link text.
      _jspx_th_fmt_message_1.setKey("widget.edit");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }
}

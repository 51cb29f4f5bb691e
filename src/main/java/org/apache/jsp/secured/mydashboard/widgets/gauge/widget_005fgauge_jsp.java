/*
 * Renders the HTML fragment for one dashboard gauge widget, keyed by the "wid" request parameter.
 * It applies the session's language and the "i18n.text" message bundle through pooled fmt tags,
 * then writes a script, three divs and localized text. On the client the script draws a Highcharts
 * solid gauge from the widget's metadata and polls a measurement-series endpoint for the latest
 * value. If the metadata has no series, it shows the "not configured" block instead. The tag pools
 * are created in _jspInit and released in _jspDestroy, and each request borrows tags from them
 * through the four private helper methods.
 */
package org.apache.jsp.secured.mydashboard.widgets.gauge;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet whose _jspService writes the widget markup, backed by per-instance tag pools and lazily
 * created expression and instance managers.
 */
public final class widget_005fgauge_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {


    /**
     * One factory shared by all instances; it supplies page contexts and the application context
     * the expression factory comes from.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    /**
     * Never assigned here, so getDependants returns null.
     */
    private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

    private static final java.util.Set<java.lang.String> _jspx_imports_packages;

    private static final java.util.Set<java.lang.String> _jspx_imports_classes;

    static {
        _jspx_imports_packages = new java.util.HashSet<>();
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
        // No single-class imports are declared, so getClassImports returns null.
        _jspx_imports_classes = null;
    }

    /**
     * One pool per tag and attribute set; both fmt:message helpers draw from the message_key pool.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;

    /**
     * Volatile so the double-checked locking in the getters below publishes a fully built object
     * to other request threads.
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

    /**
     * Builds the expression factory on first use under the instance lock; later calls return the
     * cached value without locking.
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

    /**
     * Same lazy, locked creation as the expression factory; the tag helpers pass this manager to
     * releaseTag.
     */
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
     * Must run before any request, because every tag helper takes its tag from these pools.
     */
    public final void _jspInit() {
        _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pools created in _jspInit, so it relies on _jspInit having run first.
     */
    public final void _jspDestroy() {
        _jspx_tagPool_fmt_setLocale_value.release();
        _jspx_tagPool_fmt_setBundle_basename.release();
        _jspx_tagPool_fmt_message_key.release();
    }

    public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
                          throws java.io.IOException, javax.servlet.ServletException {

        final java.lang.String _jspx_method = request.getMethod();
        // An OPTIONS request only gets the Allow header and an empty body, except under error
        // dispatch, where the page renders normally.
        if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
            return;
        }
        // Other methods get 405, but error dispatch is exempt so this page can still render as an
        // error page for any request method.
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
            // Set before the page writer is obtained so the UTF-8 charset applies to everything
            // written.
            response.setContentType("text/html;charset=UTF-8");
            // No error page URL, session required, an 8192-character buffer, and autoflush when it
            // fills.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\r\n\r\n");
            // Locale is set before the bundle so message lookups use the session language; a true
            // return means SKIP_PAGE, so rendering stops here.
            if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
                return;
            out.write('\r');
            out.write('\n');
            if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
                return;
            out.write('\r');
            out.write('\n');


    // Null when "wid" is absent; out.print then writes the text "null" into every identifier and
    // id below.
    String id = request.getParameter("wid");
    // the id is emitted into JS identifiers, selectors and markup, so only identifier characters are kept
    if (id != null) {
        // For example "gauge-1.b" becomes "gauge1b", giving the JS names timeridgauge1b and
        // updateGaugegauge1b.
        id = id.replaceAll("[^A-Za-z0-9_]", "");
    }

            // The timer variable is declared only if it does not exist yet, so re-rendering the
            // same widget keeps the old interval handle and the code below can clear it.
            out.write("\r\n<script type=\"text/javascript\">\r\n   if (typeof timerid");
            out.print(id);
            out.write(" === 'undefined') {\r\n        var timerid");
            out.print(id);
            out.write("=0;\r\n   }\r\n    $(document).ready(function() {\r\n\r\n        var id = '");
            out.print(id);
            // On editSettings the chart and configure blocks are hidden, and the edit div is shown
            // and loaded from the widget's editurl with the same wid.
            out.write("';\r\n        var metadata = window.mydashboard.widgets[id].metadata;\r\n        $('#' + id).live('editSettings', function(event, widget) {\r\n            $(\"#chartlocation");
            out.print(id);
            out.write("\").hide();\r\n            $(\"#configure");
            out.print(id);
            out.write("\").hide();\r\n            $('#edit");
            out.print(id);
            out.write("').show();\r\n            $('#edit");
            out.print(id);
            out.write("').load(window.mydashboard.widgets[id].editurl + '?wid=");
            out.print(id);
            out.write("');\r\n        });\r\n\r\n        var gaugeOptions = {\r\n            chart: {\r\n                type: 'solidgauge'\r\n            },\r\n            title: null,\r\n            pane: {\r\n                center: ['50%', '85%'],\r\n                size: '100%',\r\n                startAngle: -90,\r\n                endAngle: 90,\r\n                background: {\r\n                    backgroundColor: (Highcharts.theme && Highcharts.theme.background2) || '#EEE',\r\n                    innerRadius: '60%',\r\n                    outerRadius: '100%',\r\n                    shape: 'arc'\r\n                }\r\n            },\r\n            tooltip: {\r\n                enabled: false\r\n            },\r\n            // the value axis\r\n            yAxis: {\r\n                lineWidth: 0,\r\n                minorTickInterval: null,\r\n                tickPixelInterval: 400,\r\n                tickWidth: 0,\r\n                title: {\r\n                    y: -120\r\n                },\r\n                labels: {\r\n                    y: 16\r\n                }\r\n            },\r\n");
            // Metadata options are merged over the defaults, so their values win. The chart is
            // drawn only when metadata.series is non-empty. It then updates at once, clears any
            // earlier interval so repeated renders don't stack timers, and polls every
            // update_interval seconds, e.g. 5 gives 5000 ms.
            out.write("            credits: {\r\n                enabled: false\r\n            },\r\n            plotOptions: {\r\n                solidgauge: {\r\n                    dataLabels: {\r\n                        y: 5,\r\n                        borderWidth: 0,\r\n                        useHTML: true\r\n                    }\r\n                }\r\n            }\r\n\r\n            \r\n        };\r\n        \r\n        var metaOptions = metadata.gaugeOptions;\r\n        if('series' in metadata && metadata.series.length > 0){\r\n            $('#chartlocation");
            out.print(id);
            out.write("').highcharts(Highcharts.merge(gaugeOptions, metaOptions));\r\n            updateGauge");
            out.print(id);
            out.write("();\r\n            if(timerid");
            out.print(id);
            out.write("!=0){\r\n                clearInterval(timerid");
            out.print(id);
            out.write(");\r\n            }\r\n            timerid");
            out.print(id);
            out.write(" = setInterval(updateGauge");
            out.print(id);
            out.write(", metadata.update_interval*1000);\r\n        } else {\r\n            $(\"#configure");
            out.print(id);
            // Defined at top level so setInterval can reach it by name; the id suffix keeps one
            // widget's function from overwriting another's.
            out.write("\").show();\r\n        }\r\n    });\r\n    \r\n    function updateGauge");
            out.print(id);
            out.write("(){\r\n        var id = '");
            out.print(id);
            // The unit marker in the data-label format is rewritten each poll, e.g.
            // "{y}<!--UNIT-->kW<!-- -->" with unit "W" becomes "{y}<!--UNIT-->W<!-- -->". Then the
            // last value of the series is fetched and set on the first point of the first series,
            // if the chart exists yet.
            out.write("';\r\n        var metadata = window.mydashboard.widgets[id].metadata;\r\n        metadata.gaugeOptions.series[0].dataLabels.format = metadata.gaugeOptions.series[0].dataLabels.format.replace(/<\\!--UNIT-->.*?<\\!-- -->/g,\"<!--UNIT-->\"+metadata.unit+\"<!-- -->\");\r\n        $.getJSON('/secured/measurementSeries?request_type=ajax_get&request_action=get_serie_last_data&serie=' + metadata.series, function(data) {\r\n            var chart = $('#chartlocation");
            out.print(id);
            // These ids must match the selectors in the script above: edit, chartlocation and
            // configure, each suffixed with the id.
            out.write("').highcharts(),\r\n                    point;\r\n            if (chart) {\r\n                point = chart.series[0].points[0];\r\n                point.update(data.value);\r\n            }\r\n        });\r\n    }\r\n</script>\r\n\r\n<div id=\"edit");
            out.print(id);
            out.write("\"></div>\r\n<div id=\"chartlocation");
            out.print(id);
            out.write("\"></div>\r\n<div id=\"configure");
            out.print(id);
            out.write("\" class=\"nosettings\">\r\n    ");
            // The not-configured text and the edit link are printed inside the configure div,
            // which the script shows only when there is no series.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            // The link opens the widget's settings and returns false so the "#" href does not
            // navigate.
            out.write(" <a href='#' onclick='window.mydashboard.widgets[\"");
            out.print(id);
            out.write("\"].openSettings();return false;'>");
            if (_jspx_meth_fmt_message_1(_jspx_page_context))
                return;
            out.write("</a>\r\n</div>\r\n\r\n");
        } catch (java.lang.Throwable t) {
            // SkipPageException ends the page quietly; any other throwable goes to error handling.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)){
                out = _jspx_out;
                // Output that is already committed is flushed; otherwise the buffer is discarded
                // so the error output starts clean.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                // Without a page context, e.g. when getPageContext itself failed, the throwable is
                // wrapped in a ServletException.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on every path, including the early returns after a SKIP_PAGE from a tag helper.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Borrows a SetLocaleTag from its pool, runs it with no parent, and returns true only when it
     * asks to skip the rest of the page.
     */
    private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:setLocale
        org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
        boolean _jspx_th_fmt_setLocale_0_reused = false;
        try {
            _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setLocale_0.setParent(null);
            // The locale comes from the session attribute "language"; EL yields null when it is
            // absent.
            _jspx_th_fmt_setLocale_0.setValue((java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            _jspx_th_fmt_setLocale_0.doStartTag();
            if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return true;
            }
            // The tag is returned to the pool only on the normal path; on SKIP_PAGE or an
            // exception the flag stays false.
            _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
            _jspx_th_fmt_setLocale_0_reused = true;
        } finally {
            // releaseTag is always called and is given the reused flag, so it can tell whether the
            // tag went back to the pool.
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
        }
        return false;
    }

    /**
     * Same borrow, run and return pattern as the locale helper, for fmt:setBundle.
     */
    private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:setBundle
        org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
        boolean _jspx_th_fmt_setBundle_0_reused = false;
        try {
            _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setBundle_0.setParent(null);
            // Fixes the bundle base name that both fmt:message helpers look their keys up in.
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

    /**
     * Writes the localized "widget.not.configured" text, using the same pool pattern.
     */
    private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_0_reused = false;
        try {
            _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_0.setParent(null);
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

    /**
     * Writes the localized "widget.edit" link text; it shares the message_key pool with the helper
     * above.
     */
    private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_1_reused = false;
        try {
            _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_1.setParent(null);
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

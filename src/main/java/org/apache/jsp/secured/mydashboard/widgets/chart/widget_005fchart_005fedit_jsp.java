/*
 * Serves the HTML fragment and inline script for editing a chart widget on a dashboard. The
 * fragment is keyed by the request parameter wid, and page output is localized through JSTL fmt
 * tags. _jspInit must run first, because it creates the tag handler pools that every fmt helper
 * method borrows from. _jspService checks the HTTP method, sets the locale and bundle, and reduces
 * the id to identifier characters. It then writes script and markup in which every element id and
 * function name carries that id as a suffix. The script reads the widget's metadata into the form,
 * lists selectable measurement series through a server-side paged table, and writes the edited
 * values back on save.
 */
package org.apache.jsp.secured.mydashboard.widgets.chart;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * One instance serves all requests, so per-request data lives only in local variables of
 * _jspService. Fields hold only shared, lazily created or pooled helpers.
 */
public final class widget_005fchart_005fedit_jsp extends org.apache.jasper.runtime.HttpJspBase
        implements org.apache.jasper.runtime.JspSourceDependent,
                org.apache.jasper.runtime.JspSourceImports {

    /**
     * Shared by every instance and used both to obtain a PageContext for each request and to
     * return it afterwards.
     */
    private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

    private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

    /**
     * Package imports exposed through getPackageImports so the container can resolve unqualified
     * class names in expressions. No class-level imports are declared, so getClassImports returns
     * null.
     */
    private static final java.util.Set<java.lang.String> _jspx_imports_packages;

    private static final java.util.Set<java.lang.String> _jspx_imports_classes;

    static {
        _jspx_imports_packages = new java.util.HashSet<>();
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
        _jspx_imports_classes = null;
    }

    /**
     * Both fields are volatile because they are filled lazily with double-checked locking. Without
     * volatile, another thread could see a non-null reference before the object it points to is
     * fully published.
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
     * Resolves the expression factory once, on first use, from the JSP application context of this
     * servlet's context. Later calls skip the lock because the volatile field is already set. The
     * second null check inside the lock stops two racing threads from both assigning.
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
     * Creates the instance manager on first call, with the same double-checked pattern. Every tag
     * helper passes it to releaseTag in its finally block.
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
     * One pool per distinct tag and attribute combination on the page. All 23 message helpers
     * share the message pool because they each set only the key attribute.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;

    /**
     * Must run before the first request. Each helper calls get on these pools and would throw
     * NullPointerException if they were still null.
     */
    public final void _jspInit() {
        _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers when the servlet is taken out of service, mirroring the three
     * pools created in _jspInit.
     */
    public final void _jspDestroy() {
        _jspx_tagPool_fmt_setLocale_value.release();
        _jspx_tagPool_fmt_setBundle_basename.release();
        _jspx_tagPool_fmt_message_key.release();
    }

    /**
     * Rejects unsupported methods, then writes the page in a fixed order: locale, bundle, script,
     * form. A helper that returns true stops rendering early. Any Throwable is routed to the page
     * exception handling in the catch block.
     */
    public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
            throws java.io.IOException, javax.servlet.ServletException {

        final java.lang.String _jspx_method = request.getMethod();
        // An OPTIONS request gets only the Allow header and no body. Requests dispatched as ERROR
        // skip this check and the one below, so an error page can still render for any original
        // method.
        if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
            return;
        }
        // Any method other than GET, POST or HEAD, outside an error dispatch, gets a 405 with the
        // Allow header. A PUT, for example, ends here before a page context exists.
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
            // The content type is set before the writer is obtained, so the UTF-8 charset applies
            // to everything written below.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments request no error page URL, a session, an 8192-character buffer and
            // autoflush. The buffer size matters for the catch block, which clears or flushes only
            // when the buffer size is non-zero.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            // Both variables hold the same writer. The catch block restores out from _jspx_out
            // before deciding whether to flush or clear it.
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("\r\n\r\n");
            // The locale tag has to run before setBundle and every message tag, so that bundle
            // lookups use the session's language. Returning here still runs the finally block,
            // which releases the page context.
            if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
                return;
            out.write('\r');
            out.write('\n');
            // Sets the page's default bundle. Every fmt:message helper below looks up its key in
            // it, so this call must stay ahead of the first message.
            if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
                return;
            out.write('\r');
            out.write('\n');

    // When the wid parameter is absent, widget_id stays null. JspWriter.print then writes the text
    // "null", giving names such as measurementSeriesTablenull and the id value 'null' in the
    // script.
    String widget_id=request.getParameter("wid");
            // the id is written into script identifiers, script strings and HTML attributes, so only identifier characters are kept
            if (widget_id != null) {
                // For example "7-a.b<x>" becomes "7abx". A value made only of stripped characters
                // becomes empty, which leaves bare names such as measurementSeriesTable and an id
                // of ''.
                widget_id = widget_id.replaceAll("[^\\w$]", "");
            }

            // These two globals are suffixed with the id so that several widgets' edit forms can
            // live on one page without overwriting each other's table and selection.
            out.write("\r\n<script type=\"text/javascript\">\r\n    var measurementSeriesTable");
            out.print(widget_id);
            out.write(";\r\n    var selectedSeries");
            out.print(widget_id);
            // The script looks up the live widget object by the same id in
            // window.mydashboard.widgets and reads its metadata. The ready handler fails if no
            // widget is registered under that id.
            out.write(";\r\n    $(document).ready(function() {\r\n        var id = '");
            out.print(widget_id);
            out.write("';\r\n        var widget = window.mydashboard.widgets[id];\r\n        var metadata = widget.metadata;\r\n        var lang = '");
            // The session language is evaluated as an expression and written raw into a
            // single-quoted script string. It is the same value that setLocale received.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            out.write("';\r\n        selectedSeries");
            out.print(widget_id);
            // Keeps the previously saved selection in the page-level global, so the render
            // callback of column 0 can mark the matching checkboxes as checked.
            out.write(" = metadata.selected_series;\r\n        $(\"#title");
            out.print(widget_id);
            out.write("\").val(widget.title);\r\n\r\n        measurementSeriesTable");
            out.print(widget_id);
            out.write(" = $('#measurementSeriesTable");
            out.print(widget_id);
            // With bServerSide true, paging and sorting are done by the server at
            // /secured/measurementSeries, 50 rows per page, starting sorted on column 1 ascending.
            // fnServerParams reads the filter input on every request, so a redraw picks up
            // whatever was typed last.
            out.write("').dataTable({\r\n            \"iDisplayLength\": 50,\r\n            \"sPaginationType\": \"full_numbers\",\r\n            \"bLengthChange\": false,\r\n            \"sAjaxSource\": \"/secured/measurementSeries\",\r\n            \"fnServerParams\": function(aoData) {\r\n                aoData.push(\r\n                        {\"name\": \"request_type\", \"value\": \"ajax_get\"},\r\n                {\"name\": \"request_action\", \"value\": \"get_table_data\"},\r\n                {\"name\": \"table_name\", \"value\": \"measurementseries\"},\r\n                {\"name\": \"table_filter\", \"value\": $(\"#table_filter\" + id).val()}\r\n                );\r\n            },\r\n            \"bProcessing\": false,\r\n            \"bServerSide\": true,\r\n            \"bFilter\": false,\r\n            \"bStateSave\": false,\r\n            \"aaSorting\": [[1, \"asc\"]],\r\n            \"oLanguage\": {\r\n                \"sUrl\": getDataTableLanguageResources($(\"#lang\").val())\r\n            },\r\n            \"aoColumnDefs\": [\r\n                {\r\n                    \"fnRender\": function(oObj) {\r\n                        if (isNaN(oObj.aData[0])) {\r\n");
            // A non-numeric first cell is returned as is. A numeric one becomes a checkbox whose
            // value is that cell. It is checked only when the cell, converted to a string, is in
            // selectedSeries; inArray compares with ===, and saved ids are strings from .val(). So
            // cell 42 matches a stored "42".
            out.write("                            return oObj.aData[0];\r\n                        } else {\r\n                            var selected = \"checked\";\r\n                            if ($.inArray(\"\" + oObj.aData[0], selectedSeries");
            out.print(widget_id);
            // Column 1 chooses markup by cell 5. For "Object", it shows an icon from cell 4 and a
            // link calling getChildren with cells 6, 7 and 2. For a negative value, it shows a red
            // link calling showSelectedSerie with cell 8. Otherwise it shows a plain link of that
            // kind.
            out.write(") === -1) {\r\n                                selected = \"\";\r\n                            }\r\n                            return '<input type=\"checkbox\" class=\"selectable serie\" value=\"' + oObj.aData[0] + '\" name=\"recordId\" ' + selected + '> ';\r\n                        }\r\n                    },\r\n                    \"bSortable\": false,\r\n                    \"sClass\": \"columnCheckbox\",\r\n                    \"aTargets\": [0]\r\n                },\r\n                {\r\n                    \"fnRender\": function(oObj) {\r\n                        if (oObj.aData[5] === \"Object\") {\r\n                            return '<div class=\"table_icon_a_wrapper\"><img src=\"data:image/png;base64,' + oObj.aData[4] + '\" alt=\"' +getLocalizedMessage('label_missing_icon') + '\"/></div><a href=\"#\" onclick=\"getChildren(' + oObj.aData[6] + ', \\'' + oObj.aData[7] + '\\', ' + oObj.aData[2] + ');\">' + oObj.aData[1] + '</a>';\r\n                        } else if (oObj.aData[5] < 0) {\r\n                            if (oObj.aData[10] !== null) {\r\n                                return '<div class=\"table_icon_a_wrapper\"><img src=\"data:image/png;base64,' + oObj.aData[10] + '\" alt=\"' +getLocalizedMessage('label_missing_icon') + '\"/></div><a style=\"color:red;\" href=\"#\" onclick=\"showSelectedSerie(' + oObj.aData[8] + ');\">' + oObj.aData[1] + '</a>';\r\n");
            // In both series branches, cell 10 supplies a base64 PNG icon when non-null. Otherwise
            // the fixed other.png image is shown, without alt text.
            out.write("                            } else {\r\n                                return '<div class=\"table_icon_a_wrapper\"><img src=\"/images/icons/other.png\"/></div><a style=\"color:red;\" href=\"#\" onclick=\"showSelectedSerie(' + oObj.aData[8] + ');\">' + oObj.aData[1] + '</a>';\r\n                            }\r\n                        } else {\r\n                            if (oObj.aData[10] !== null) {\r\n                                return '<div class=\"table_icon_a_wrapper\"><img src=\"data:image/png;base64,' + oObj.aData[10] + '\" alt=\"' +getLocalizedMessage('label_missing_icon') + '\"/></div><a href=\"#\" onclick=\"showSelectedSerie(' + oObj.aData[8] + ');\">' + oObj.aData[1] + '</a>';\r\n                            } else {\r\n                                return '<div class=\"table_icon_a_wrapper\"><img src=\"/images/icons/other.png\"/></div><a href=\"#\" onclick=\"showSelectedSerie(' + oObj.aData[8] + ');\">' + oObj.aData[1] + '</a>';\r\n                            }\r\n                        }\r\n                    },\r\n                    \"sClass\": \"ellipsis columnWidth200\",\r\n");
            out.write("                    \"aTargets\": [1]\r\n                }\r\n\r\n            ]\r\n        });\r\n        $('#quick_selection");
            out.print(widget_id);
            // The handler is bound with live, so it also applies to matching elements inserted
            // later. It forwards the new quick selection value to this widget's own
            // quickSelectOnChange.
            out.write("').live('change', function() {\r\n            quickSelectOnChange");
            out.print(widget_id);
            out.write("($(this).val());\r\n        });\r\n        $('#quick_selection");
            out.print(widget_id);
            // The four settings controls are filled from the saved metadata after the table is set
            // up. Setting the value from script does not fire the change handler, so a restored
            // quick selection leaves the restored tick interval untouched.
            out.write("').val(metadata.quick_selection);\r\n        $('#report_type");
            out.print(widget_id);
            out.write("').val(metadata.diagram_type);\r\n        $(\"#tickInterval");
            out.print(widget_id);
            out.write("\").val(metadata.tick_interval);\r\n        $('#update_interval");
            out.print(widget_id);
            // Maps a quick range to a default tick interval. 'today' gives "-1", '1_week' gives
            // "3600000", and the month, year and 'this_year' choices give "86400000". Any other
            // value leaves the tick interval as it was.
            out.write("').val(metadata.update_interval);\r\n\r\n\r\n\r\n    });\r\n    function quickSelectOnChange");
            out.print(widget_id);
            out.write("(quickSelected) {\r\n        if (quickSelected === 'today') {\r\n            $(\"#tickInterval");
            out.print(widget_id);
            // The values are milliseconds. 3600000 is 60 × 60 × 1000, and 86400000 is 24 × 60 × 60
            // × 1000, matching the hour and day option values of the tick interval select.
            out.write("\").val(\"-1\"); // hourly\r\n        } else if (quickSelected === '1_week') {\r\n            $(\"#tickInterval");
            out.print(widget_id);
            out.write("\").val(\"3600000\");\r\n        } else if (quickSelected === '1_month') {\r\n            $(\"#tickInterval");
            out.print(widget_id);
            out.write("\").val(\"86400000\"); // daily\r\n        } else if (quickSelected === '3_month') {\r\n            $(\"#tickInterval");
            out.print(widget_id);
            out.write("\").val(\"86400000\");\r\n        } else if (quickSelected === 'this_year') {\r\n            $(\"#tickInterval");
            out.print(widget_id);
            out.write("\").val(\"86400000\");\r\n        } else if (quickSelected === '1_year') {\r\n            $(\"#tickInterval");
            out.print(widget_id);
            // The save function for this widget, called from the Save button below. It reads every
            // control back into the widget's metadata object and then triggers a refresh.
            out.write("\").val(\"86400000\");\r\n        }\r\n    }\r\n    function save");
            out.print(widget_id);
            out.write("() {\r\n        var id = '");
            out.print(widget_id);
            out.write("';\r\n\r\n        var widget = window.mydashboard.widgets[id];\r\n        var selectedSeries = [];\r\n        var uniqueArray = [];\r\n        var seriePosition = [];\r\n        var dataTable = $('#measurementSeriesTable");
            out.print(widget_id);
            out.write("').dataTable();\r\n        $('#measurementSeriesTable");
            out.print(widget_id);
            // For each checked checkbox in visiting order, the value is added to selectedSeries.
            // The row whose column 8 equals that value is located, and its cell 7 is recorded once
            // in uniqueArray, along with the loop index in seriePosition. The push is allowed
            // while length ≤ 5, so at most 6 distinct values are kept. Checked rows with cell 7
            // values A, A, B give [A, B] and positions [0, 2].
            out.write(" input.selectable.serie:checked').each(function(i, data) {\r\n            var recordId = $(data).val();\r\n            selectedSeries.push(recordId);\r\n            var index = dataTable.fnFindCellRowIndexes(recordId, 8);\r\n            var aData = dataTable.fnGetData(index[0]);\r\n            if (uniqueArray.length <= 5) {\r\n                if ($.inArray(aData[7], uniqueArray) === -1) {\r\n                    uniqueArray.push(aData[7]);\r\n                    seriePosition.push(i);\r\n                }\r\n            }\r\n\r\n        });\r\n        var metadata = widget.metadata;\r\n        var title = $(\"#title");
            out.print(widget_id);
            // The saved metadata is the same object the ready handler read from. It is changed in
            // place, then handed to setMetadata.
            out.write("\").val();\r\n        metadata.selected_series = selectedSeries;\r\n        metadata.uniqueArray = uniqueArray;\r\n        metadata.seriePosition = seriePosition;\r\n        metadata.tick_interval = $(\"#tickInterval");
            out.print(widget_id);
            out.write("\").val();\r\n        metadata.diagram_type = $('#report_type");
            out.print(widget_id);
            out.write("').val();\r\n        metadata.quick_selection = $('#quick_selection");
            out.print(widget_id);
            out.write("').val();\r\n        metadata.update_interval = $('#update_interval");
            out.print(widget_id);
            // The title and metadata are applied before refreshContent, so the refreshed widget
            // renders with the new settings. Each label below points at its input through the
            // id-suffixed for attribute.
            out.write("').val();\r\n\r\n        widget.setTitle(title);\r\n        widget.setMetadata(metadata);\r\n        widget.refreshContent();\r\n    }\r\n\r\n</script>\r\n\r\n\r\n<div class=\"editcontent\">\r\n\r\n    <label for=\"title");
            out.print(widget_id);
            out.write("\">");
            // Each message helper writes its text directly into the current output. A true result
            // means a tag requested SKIP_PAGE, and the rest of the page is then not written.
            if (_jspx_meth_fmt_message_0(_jspx_page_context))
                return;
            out.write("</label>\r\n    <input type=\"text\" id=\"title");
            out.print(widget_id);
            out.write("\"><br>\r\n    <label for=\"update_interval");
            out.print(widget_id);
            out.write("\">");
            if (_jspx_meth_fmt_message_1(_jspx_page_context))
                return;
            out.write("</label>\r\n    <input type=\"number\" id=\"update_interval");
            out.print(widget_id);
            out.write("\"><br>\r\n    <label for=\"quick_selection");
            out.print(widget_id);
            out.write("\">");
            if (_jspx_meth_fmt_message_2(_jspx_page_context))
                return;
            // The option values are the strings compared in quickSelectOnChange and stored as
            // metadata.quick_selection.
            out.write("</label>\r\n    <select id=\"quick_selection");
            out.print(widget_id);
            out.write("\">\r\n        <option value=\"today\">");
            if (_jspx_meth_fmt_message_3(_jspx_page_context))
                return;
            // The week and month option texts are a number written before a localized short unit
            // label. For example, "3 " is followed by the month label.
            out.write("</option>\r\n        <option value=\"1_week\">1 ");
            if (_jspx_meth_fmt_message_4(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"1_month\">1 ");
            if (_jspx_meth_fmt_message_5(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"3_month\">3 ");
            if (_jspx_meth_fmt_message_6(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"this_year\">");
            if (_jspx_meth_fmt_message_7(_jspx_page_context))
                return;
            out.write("</option>\r\n    </select>            \r\n    <label for=\"tickInterval");
            out.print(widget_id);
            out.write("\">");
            if (_jspx_meth_fmt_message_8(_jspx_page_context))
                return;
            // Option values are milliseconds, stored as metadata.tick_interval. 900000 is 15 × 60
            // × 1000 and 1800000 is 30 × 60 × 1000, matching the "15 " and "30 " shown before the
            // minutes label. The value -1 is paired with the filter.time.no message.
            out.write("</label>\r\n    <select id=\"tickInterval");
            out.print(widget_id);
            out.write("\">\r\n        <option value=\"-1\">");
            if (_jspx_meth_fmt_message_9(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"900000\">15 ");
            if (_jspx_meth_fmt_message_10(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"1800000\">30 ");
            if (_jspx_meth_fmt_message_11(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"3600000\">");
            if (_jspx_meth_fmt_message_12(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"86400000\">");
            if (_jspx_meth_fmt_message_13(_jspx_page_context))
                return;
            out.write("</option>\r\n    </select>\r\n    <label for=\"report_type");
            out.print(widget_id);
            out.write("\">");
            if (_jspx_meth_fmt_message_14(_jspx_page_context))
                return;
            // The values auto, column and spline are stored as metadata.diagram_type when saving.
            out.write("</label>\r\n    <select id=\"report_type");
            out.print(widget_id);
            out.write("\">\r\n        <option value=\"auto\">");
            if (_jspx_meth_fmt_message_15(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"column\">");
            if (_jspx_meth_fmt_message_16(_jspx_page_context))
                return;
            out.write("</option>\r\n        <option value=\"spline\">");
            if (_jspx_meth_fmt_message_17(_jspx_page_context))
                return;
            out.write("</option>\r\n    </select>\r\n    <br>\r\n    <label style=\"float:left;margin-top: 16px;\">");
            if (_jspx_meth_fmt_message_18(_jspx_page_context))
                return;
            out.write("</label>\r\n    <div class=\"search_box_with_image_wrapper\" style=\"margin-top: 10px; \">\r\n        <div class=\"search_title_filter\">\r\n            <b>");
            if (_jspx_meth_fmt_message_19(_jspx_page_context))
                return;
            out.write("</b>: *\r\n        </div>\r\n        <div style=\"display:inline-block;width: 250px; \" >\r\n            <label for=\"table_filter");
            out.print(widget_id);
            // Changing the filter text calls fnDraw on this widget's table. That sends a new
            // server request whose parameters include the current filter value.
            out.write("\"></label>\r\n            <input name=\"table_filter\" id=\"table_filter");
            out.print(widget_id);
            out.write("\" class=\"device_table_filter_with_icon\" onchange=\"measurementSeriesTable");
            out.print(widget_id);
            out.write(".fnDraw();\"\r\n                   type=\"text\" value=\"\" style=\"display: inline-block; max-width: 300px;\"/>\r\n        </div>\r\n    </div>\r\n    <br style=\"clear:both;\">\r\n    <div id=\"list_series_div\">\r\n        <table id=\"measurementSeriesTable");
            out.print(widget_id);
            // The header checkbox sets the checked state of every selectable checkbox in this
            // widget's table. Only rows currently loaded can be affected, since paging is done on
            // the server.
            out.write("\" style=\"table-layout:fixed;\">\r\n            <thead>\r\n            <th><input type=\"checkbox\" id=\"master_checkbox\" onclick=\"$('#measurementSeriesTable");
            out.print(widget_id);
            out.write("').find('input.selectable:checkbox').prop('checked', this.checked);\"/></th>\r\n            <th>");
            if (_jspx_meth_fmt_message_20(_jspx_page_context))
                return;
            // The button calls the id-suffixed save function defined in the script above, so each
            // widget's form saves only its own widget.
            out.write("*</th>\r\n            </thead>\r\n        </table>\r\n    </div>\r\n    <br style=\"clear:both;\">\r\n    <input type=\"submit\" onclick=\"save");
            out.print(widget_id);
            out.write("();\" value=\"");
            if (_jspx_meth_fmt_message_21(_jspx_page_context))
                return;
            // The second button discards edits by calling refreshContent on the widget without
            // changing its metadata.
            out.write("\">\r\n    <input type=\"submit\" onclick=\"window.mydashboard.widgets['");
            out.print(widget_id);
            out.write("'].refreshContent();\" value=\"");
            if (_jspx_meth_fmt_message_22(_jspx_page_context))
                return;
            out.write("\">\r\n\r\n</div>\r\n\r\n\r\n");
        } catch (java.lang.Throwable t) {
            // SkipPageException is swallowed on purpose, since it only signals that output should
            // stop. Any other Throwable goes to page exception handling.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
                out = _jspx_out;
                // When the response is already committed, buffered output can only be flushed.
                // Otherwise the buffer is cleared, so the exception handling starts from an empty
                // body. An IOException here is ignored so the original Throwable is still
                // reported.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                // Without a page context, for example when getPageContext itself threw, the
                // Throwable is wrapped in a ServletException instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on every exit, including the early returns when a helper reports SKIP_PAGE, so
            // the page context is always handed back to the factory.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Sets the page locale from the session attribute language. Like every helper, it returns true
     * only when the tag's doEndTag answers SKIP_PAGE, and false otherwise.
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
            // The session value is evaluated as a plain Object and passed on to the tag to
            // interpret. The same expression feeds the lang variable in the script.
            _jspx_th_fmt_setLocale_0.setValue((java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            _jspx_th_fmt_setLocale_0.doStartTag();
            // Returning before reuse leaves the reused flag false, so the finally block handles
            // the handler as not returned to the pool.
            if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            // The handler goes back to the pool only after a normal end. The flag is set right
            // after, so releaseTag knows the pool has already taken it.
            _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
            _jspx_th_fmt_setLocale_0_reused = true;
        } finally {
            // Runs on success, skip and exception alike. The reused flag decides whether
            // releaseTag treats the handler as back in the pool or as one it must finish with
            // itself.
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
        }
        return false;
    }

    /**
     * Sets the page-wide default bundle with basename i18n.text. No var or scope is set, so the
     * message tags below fall back to it.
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
            // Every message key on the page is resolved against this basename, in the locale set
            // just before.
            _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
            _jspx_th_fmt_setBundle_0.doStartTag();
            if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
            _jspx_th_fmt_setBundle_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
        }
        return false;
    }

    /**
     * Label text for the title input. It uses the same pool, release and skip handling as the
     * other message helpers.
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
            _jspx_th_fmt_message_0.setKey("widget.title");
            _jspx_th_fmt_message_0.doStartTag();
            if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
            _jspx_th_fmt_message_0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
        }
        return false;
    }

    /**
     * Label text for the update interval number input, whose value is saved as
     * metadata.update_interval.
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
            _jspx_th_fmt_message_1.setKey("widget.update.interval");
            _jspx_th_fmt_message_1.doStartTag();
            if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
            _jspx_th_fmt_message_1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
        }
        return false;
    }

    /**
     * Label text for the quick selection select, the control that drives quickSelectOnChange.
     */
    private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_2_reused = false;
        try {
            _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_2.setParent(null);
            _jspx_th_fmt_message_2.setKey("widget.chart.settings.interval");
            _jspx_th_fmt_message_2.doStartTag();
            if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
            _jspx_th_fmt_message_2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
        }
        return false;
    }

    /**
     * Text for the 'today' quick selection option, the choice that sets the tick interval to "-1".
     */
    private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_3_reused = false;
        try {
            _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_3.setParent(null);
            _jspx_th_fmt_message_3.setKey("label.today");
            _jspx_th_fmt_message_3.doStartTag();
            if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
            _jspx_th_fmt_message_3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
        }
        return false;
    }

    /**
     * Short week unit written after "1 " in the 1_week option.
     */
    private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_4_reused = false;
        try {
            _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_4.setParent(null);
            _jspx_th_fmt_message_4.setKey("label.week.short");
            _jspx_th_fmt_message_4.doStartTag();
            if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
            _jspx_th_fmt_message_4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
        }
        return false;
    }

    /**
     * Short month unit written after "1 " in the 1_month option.
     */
    private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_5_reused = false;
        try {
            _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_5.setParent(null);
            _jspx_th_fmt_message_5.setKey("label.month.short");
            _jspx_th_fmt_message_5.doStartTag();
            if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
            _jspx_th_fmt_message_5_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
        }
        return false;
    }

    /**
     * The same short month key as the previous helper, written after "3 " in the 3_month option.
     * Each tag occurrence has its own helper even when the key repeats.
     */
    private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_6_reused = false;
        try {
            _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_6.setParent(null);
            _jspx_th_fmt_message_6.setKey("label.month.short");
            _jspx_th_fmt_message_6.doStartTag();
            if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
            _jspx_th_fmt_message_6_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
        }
        return false;
    }

    /**
     * Text for the this_year option, which quickSelectOnChange maps to "86400000".
     */
    private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_7_reused = false;
        try {
            _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_7.setParent(null);
            _jspx_th_fmt_message_7.setKey("label.current.year");
            _jspx_th_fmt_message_7.doStartTag();
            if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
            _jspx_th_fmt_message_7_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
        }
        return false;
    }

    /**
     * Label text for the tick interval select.
     */
    private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_8_reused = false;
        try {
            _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_8.setParent(null);
            _jspx_th_fmt_message_8.setKey("widget.chart.settings.filter");
            _jspx_th_fmt_message_8.doStartTag();
            if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
            _jspx_th_fmt_message_8_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
        }
        return false;
    }

    /**
     * Text for the tick interval option whose value is -1.
     */
    private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_9_reused = false;
        try {
            _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_9.setParent(null);
            _jspx_th_fmt_message_9.setKey("filter.time.no");
            _jspx_th_fmt_message_9.doStartTag();
            if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
            _jspx_th_fmt_message_9_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
        }
        return false;
    }

    /**
     * Minutes unit written after "15 " in the 900000 option.
     */
    private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_10_reused = false;
        try {
            _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_10.setParent(null);
            _jspx_th_fmt_message_10.setKey("filter.time.minutes");
            _jspx_th_fmt_message_10.doStartTag();
            if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
            _jspx_th_fmt_message_10_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
        }
        return false;
    }

    /**
     * The minutes key again, written after "30 " in the 1800000 option.
     */
    private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_11_reused = false;
        try {
            _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_11.setParent(null);
            _jspx_th_fmt_message_11.setKey("filter.time.minutes");
            _jspx_th_fmt_message_11.doStartTag();
            if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
            _jspx_th_fmt_message_11_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
        }
        return false;
    }

    /**
     * Text for the 3600000 tick option, the value the 1_week quick selection chooses.
     */
    private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_12_reused = false;
        try {
            _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_12.setParent(null);
            _jspx_th_fmt_message_12.setKey("filter.time.hour");
            _jspx_th_fmt_message_12.doStartTag();
            if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
            _jspx_th_fmt_message_12_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
        }
        return false;
    }

    /**
     * Text for the 86400000 tick option, the value most quick selections choose.
     */
    private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_13_reused = false;
        try {
            _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_13.setParent(null);
            _jspx_th_fmt_message_13.setKey("filter.time.day");
            _jspx_th_fmt_message_13.doStartTag();
            if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
            _jspx_th_fmt_message_13_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
        }
        return false;
    }

    /**
     * Label text for the chart type select saved as metadata.diagram_type.
     */
    private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_14_reused = false;
        try {
            _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_14.setParent(null);
            _jspx_th_fmt_message_14.setKey("widget.chart.settings.type");
            _jspx_th_fmt_message_14.doStartTag();
            if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
            _jspx_th_fmt_message_14_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
        }
        return false;
    }

    /**
     * Text for the auto chart type option.
     */
    private boolean _jspx_meth_fmt_message_15(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_15_reused = false;
        try {
            _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_15.setParent(null);
            _jspx_th_fmt_message_15.setKey("label.auto.chart");
            _jspx_th_fmt_message_15.doStartTag();
            if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
            _jspx_th_fmt_message_15_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
        }
        return false;
    }

    /**
     * Text for the column chart type option, keyed label.bar.chart.
     */
    private boolean _jspx_meth_fmt_message_16(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_16_reused = false;
        try {
            _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_16.setParent(null);
            _jspx_th_fmt_message_16.setKey("label.bar.chart");
            _jspx_th_fmt_message_16.doStartTag();
            if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
            _jspx_th_fmt_message_16_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
        }
        return false;
    }

    /**
     * Text for the spline chart type option, keyed label.line.chart.
     */
    private boolean _jspx_meth_fmt_message_17(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_17_reused = false;
        try {
            _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_17.setParent(null);
            _jspx_th_fmt_message_17.setKey("label.line.chart");
            _jspx_th_fmt_message_17.doStartTag();
            if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
            _jspx_th_fmt_message_17_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
        }
        return false;
    }

    /**
     * Floating label written above the search box and series table.
     */
    private boolean _jspx_meth_fmt_message_18(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_18_reused = false;
        try {
            _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_18.setParent(null);
            _jspx_th_fmt_message_18.setKey("widget.chart.settings.choose.series");
            _jspx_th_fmt_message_18.doStartTag();
            if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
            _jspx_th_fmt_message_18_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
        }
        return false;
    }

    /**
     * Bold heading before the filter input. A literal colon and asterisk follow it in the markup.
     */
    private boolean _jspx_meth_fmt_message_19(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_19_reused = false;
        try {
            _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_19.setParent(null);
            _jspx_th_fmt_message_19.setKey("label.search");
            _jspx_th_fmt_message_19.doStartTag();
            if (_jspx_th_fmt_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
            _jspx_th_fmt_message_19_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
        }
        return false;
    }

    /**
     * Header text for the series name column, followed by a literal asterisk.
     */
    private boolean _jspx_meth_fmt_message_20(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_20 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_20_reused = false;
        try {
            _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_20.setParent(null);
            _jspx_th_fmt_message_20.setKey("label.name");
            _jspx_th_fmt_message_20.doStartTag();
            if (_jspx_th_fmt_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
            _jspx_th_fmt_message_20_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
        }
        return false;
    }

    /**
     * Value attribute of the Save button. The message is written inside a double-quoted attribute.
     */
    private boolean _jspx_meth_fmt_message_21(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_21 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_21_reused = false;
        try {
            _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_21.setParent(null);
            _jspx_th_fmt_message_21.setKey("action.save");
            _jspx_th_fmt_message_21.doStartTag();
            if (_jspx_th_fmt_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
            _jspx_th_fmt_message_21_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
        }
        return false;
    }

    /**
     * Value attribute of the button that calls refreshContent without saving. It is the last tag
     * on the page, so a true result here only skips the closing markup.
     */
    private boolean _jspx_meth_fmt_message_22(javax.servlet.jsp.PageContext _jspx_page_context)
            throws java.lang.Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_22 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_22_reused = false;
        try {
            _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_22.setParent(null);
            _jspx_th_fmt_message_22.setKey("action.cancel");
            _jspx_th_fmt_message_22.doStartTag();
            if (_jspx_th_fmt_message_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return true;
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
            _jspx_th_fmt_message_22_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
        }
        return false;
    }
}

/*
 * Renders the HTML page that lists the tags of one measurement series and whether each tag belongs
 * to it. A request first passes an HTTP method check. Then `_jspService` writes the page in a
 * fixed order: it stores the language in the session, sets the locale and message bundle, writes
 * the head with its asset links and an inline script, reads or creates the request-scoped
 * MeasurementSeriesBean, and writes the body with its included header, breadcrumb and footer. The
 * inline script fills the table through server-side AJAX calls to `/secured/measurementSeries` and
 * posts member toggles, deletes and tag-all actions to the same address. Every `_jspx_meth_*`
 * helper borrows a tag handler from a pool that `_jspInit` creates and `_jspDestroy` releases, so
 * `_jspInit` must run before any request. Each helper returns true when its tag asks to skip the
 * rest of the page, and the caller then returns at once.
 */
package org.apache.jsp.secured;

import com.lanletor.web.bean.MeasurementSeriesBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;

/*Generated servlet class for JSP*/

public final class measurementseriestag_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

    /**
     * Shared factory that hands out and reclaims the per-request PageContext in `_jspService`, and
     * that supplies the JSP application context used to build the EL expression factory.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    /**
     * Maps each resource this page depends on to a Long value, so the container can check whether
     * the page is out of date. It is filled once in the static block and returned as-is by
     * getDependants.
     */
    private static java.util.Map<String,Long> _jspx_dependants;

    /**
     * Package names the container treats as imported when it resolves names in this page's EL;
     * filled once in the static block.
     */
    private static final Set<String> _jspx_imports_packages;

    /**
     * Class-level imports for EL resolution; the static block leaves this null, so getClassImports
     * returns null.
     */
    private static final Set<String> _jspx_imports_classes;

    static {
        // Capacity 1 matches the single dependency entry put into the map on the next line.
        _jspx_dependants = new HashMap<>(1);
        _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
        _jspx_imports_packages = new HashSet<>();
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
        // Null rather than an empty set; callers of getClassImports must accept null.
        _jspx_imports_classes = null;
    }

    /**
     * Returns the shared static map itself, so any change a caller makes to it affects every
     * instance of this page.
     */
    public final java.util.Map<String,Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Returns the shared static set of package imports filled in the static block.
     */
    public final Set<String> getPackageImports() {
        return _jspx_imports_packages;
    }

    /**
     * Always returns null, because the static block never assigns a set to this field.
     */
    public final Set<String> getClassImports() {
        return _jspx_imports_classes;
    }

    /**
     * Both fields are filled lazily by the double-checked getters below; volatile makes a fully
     * built object visible to other request threads once it is assigned.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    /**
     * Builds the EL expression factory on first use. The unsynchronized null check keeps later
     * calls lock-free. The second check inside the lock stops two threads that both saw null from
     * each building one. The servlet config must already be set, so this works only after servlet
     * init.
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
     * Lazily fetches the InstanceManager with the same double-checked pattern as the expression
     * factory. The finally blocks of every tag helper pass it to releaseTag so that handlers which
     * are not pooled get destroyed.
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
     * One pool for each distinct tag and attribute combination used on the page. Handlers are
     * taken with get and returned with reuse, so a pooled handler keeps no state between uses
     * beyond what the next caller resets. All fifteen c:url helpers share one pool, and all
     * twenty-two keyed fmt:message helpers share another.
     */
    private TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
    private TagHandlerPool _jspx_tagPool_fmt_setLocale;
    private TagHandlerPool _jspx_tagPool_fmt_setBundle;
    private TagHandlerPool _jspx_tagPool_c_url;
    private TagHandlerPool _jspx_tagPool_fmt_message_key;
    private TagHandlerPool _jspx_tagPool_c_forEach;
    private TagHandlerPool _jspx_tagPool_fmt_message_var_key;

    /**
     * Creates every tag handler pool from the servlet config. This must run before `_jspService`,
     * because each helper dereferences its pool without a null check.
     */
    public final void _jspInit() {
        _jspx_tagPool_c_set_var_value_scope = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setLocale = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setBundle = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_url = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_forEach = TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_var_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases each pool and the handlers it holds. The pools are not set to null afterwards, so
     * no request should reach this instance once it has been destroyed.
     */
    public final void _jspDestroy() {
        _jspx_tagPool_c_set_var_value_scope.release();
        _jspx_tagPool_fmt_setLocale.release();
        _jspx_tagPool_fmt_setBundle.release();
        _jspx_tagPool_c_url.release();
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_c_forEach.release();
        _jspx_tagPool_fmt_message_var_key.release();
    }

    /**
     * Writes the whole page into the response. Markup is written in strict order, with a call to
     * one tag helper at each point where a tag occurs. If any helper returns true, meaning a tag
     * requested SKIP_PAGE, the method returns at once and leaves the rest of the page unwritten.
     * Errors are routed to the page context's error handling, and the page context is always
     * returned to the factory.
     */
    public final void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        // The method check is skipped for ERROR dispatches, so an error forwarded here while
        // handling a PUT or DELETE still renders instead of being refused.
        if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            final String _jspx_method = request.getMethod();
            // OPTIONS gets only the Allow header and an empty body; no page context is created and
            // nothing is rendered.
            if ("OPTIONS".equals(_jspx_method)) {
                response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
                return;
            }
            // Any other method except GET, POST and HEAD receives 405 with the same Allow header.
            // For example, a DELETE request ends here before any output is produced.
            if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
                response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
                response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
                return;
            }
        }

        final javax.servlet.jsp.PageContext pageContext;
        // `out` may be reassigned when body content is pushed and popped. `_jspx_out` keeps the
        // page's top-level writer, so the catch block can restore it before flushing or clearing.
        JspWriter out = null;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            // The content type and UTF-8 charset are set before the page context creates its
            // writer, so the writer encodes in UTF-8.
            response.setContentType("text/html;charset=UTF-8");
            // No error page is given (null). The page needs a session (true), so one is created if
            // missing, which the session-scoped c:set relies on. It uses an 8192-character buffer
            // and autoflush (true), so output longer than the buffer commits the response before
            // rendering finishes.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            // These three getter calls discard their results; only the writer fetched below is
            // kept.
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // The first three tag helpers must run in this order. c:set stores `language` in the
            // session, fmt:setLocale reads `language`, and fmt:setBundle loads the bundle for that
            // locale. Every fmt:message further down depends on that bundle.
            out.write("\n\n\n\n");
          if (_jspx_meth_c_set_0(_jspx_page_context))
            return;
          out.write('\n');
          // Sets the formatting locale from the `language` value that the previous step just
          // stored in the session.
          if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
            return;
          out.write('\n');
          // Loads the message bundle for the locale chosen above; a locale set after this step
          // would not affect the bundle.
          if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
            return;
          // The `lang` attribute takes the resolved language and is XML-escaped, because it may
          // come straight from the `language` request parameter.
          out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
          out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, (PageContext) _jspx_page_context, null)));
          out.write("\">\n    <head>\n        <title>Lanletor</title>\n\n        ");
          // Writes the shared meta tags and stops inside the favicon link's href attribute. The
          // helper called next writes the href value, and the following write closes the
          // attribute.
          out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Lanletor\">\n<meta\n        name=\"description\"\n        content=\"Lanletor is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
          // From here, markup and c:url helper calls alternate. Each helper writes one
          // context-relative URL directly between the quote marks that the surrounding writes open
          // and close, so the write before each call must end with an opening quote.
          if (_jspx_meth_c_url_0(_jspx_page_context))
            return;
          out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
          if (_jspx_meth_c_url_1(_jspx_page_context))
            return;
          out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
          if (_jspx_meth_c_url_2(_jspx_page_context))
            return;
          out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
          if (_jspx_meth_c_url_3(_jspx_page_context))
            return;
          out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
          if (_jspx_meth_c_url_4(_jspx_page_context))
            return;
          out.write("\">\n\n<script src=\"");
          // The script URLs follow in order: jQuery, then the i18n plugin, jQuery UI, validation
          // and its additional methods, Chosen, and Modernizr. Scripts that use jQuery come after
          // it, and the three local scripts after that.
          if (_jspx_meth_c_url_5(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_6(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_7(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_8(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_9(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_10(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_11(_jspx_page_context))
            return;
          out.write("\"></script>\n\n<script src=\"");
          if (_jspx_meth_c_url_12(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_13(_jspx_page_context))
            return;
          out.write("\"></script>\n<script src=\"");
          if (_jspx_meth_c_url_14(_jspx_page_context))
            return;
          out.write("\"></script>\n");
          // The DataTables library and the table script are written literally, not through c:url.
          // The table script's salt comes from `${buildtime}`, which looks through all scopes,
          // while the c:url helpers read `applicationScope['buildtime']` directly.
          out.write("\n\n        <script src=\"/libs/jquery.dataTables.min.js\"></script>\n        <script src=\"/js/table.js?salt=");
          out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, (PageContext) _jspx_page_context, null));
          // Opens the inline page script. On document ready it loads the client-side message
          // bundles for the language in the hidden `#lang` input, marks the navigation entries
          // active, and then builds the table.
          out.write("\"></script>\n\n        <script charset=\"utf-8\">\n            var paginationType = \"full_numbers\";\n            var measurementSeriesTagTable;\n            $(document).ready(function() {\n                loadBundles($('#lang').val());\n                // fix for dropdown position\n                $('#action_chosen.chosen-container').css('vertical-align', 'top');\n                // set active class on navigation bar\n                $('#devices').addClass('active');\n                $('#measurementseries').addClass('active');\n\n                if (");
          // The EL result is written raw into a JavaScript `if` condition. For example,
          // `rightsWeb` equal to "read" makes this `if (true)`, which disables every input,
          // select, textarea and button on the page.
          out.write((String) PageContextImpl.proprietaryEvaluate("${rightsWeb == \"read\"}", String.class, (PageContext) _jspx_page_context, null));
          out.write(") {\n                    $(\":input\").prop(\"disabled\", true);\n                }\n                if (");
          // Any rights value other than "admin", including a missing one, yields `if (true)` and
          // hides the element with id `settings`.
          out.write((String) PageContextImpl.proprietaryEvaluate("${rightsWeb != \"admin\"}", String.class, (PageContext) _jspx_page_context, null));
          // The table is configured for server-side processing, so each draw, sort or page change
          // calls `/secured/measurementSeries` with these extra parameters. The series id, the
          // member filter and the search text are read from the form at request time. This is why
          // the filter controls further down only need to call fnDraw.
          out.write(") {\n                    $(\"#settings\").hide();\n                }\n\n                if ($('#mobile-indicator').is(':hidden')) {\n                    paginationType = \"full_numbers\";\n                } else {\n                    paginationType = \"two_button\";\n                }\n                measurementSeriesTagTable = $('#measurementTagTable').dataTable({\n                    //  \"aLengthMenu\": [[10, 50, 100, -1], [10, 50, 100, \"All\"]],\n                    \"sAjaxSource\": \"/secured/measurementSeries\",\n                    \"fnServerParams\": function(aoData) {\n                        aoData.push(\n                                {\"name\": \"request_type\", \"value\": \"ajax_get\"},\n                        {\"name\": \"request_action\", \"value\": \"get_table_data\"},\n                        {\"name\": \"table_name\", \"value\": \"measurementseries_tag\"},\n                        {\"name\": \"measurement_serie_id\", \"value\": $(\"#measurement_serie_id\").val()},\n                        {\"name\": \"filter_member\", \"value\": $(\"#measurementserie_tag_filter_member\").find(\":selected\").val()},\n");
          // Built-in filtering is switched off, so the custom `#table_filter` box is the only
          // search input. The initial sort is column 1 ascending. The pager switches to two
          // buttons when `#mobile-indicator` is visible.
          out.write("                        {\"name\": \"filter_sSearch\", \"value\": $(\"#table_filter\").val()}\n                        );\n                    },\n                    \"fnInitComplete\": function() {\n                        // apply margin-top to pagination\n                        measurementSeriesTagTable.addClass('margin_top_pagination');\n                    },\n                    \"sPaginationType\": paginationType,\n                    \"bLengthChange\": false,\n                    \"bProcessing\": true,\n                    \"bServerSide\": true,\n                    \"bFilter\": false,\n                    \"aaSorting\": [[1, \"asc\"]],\n                    \"oLanguage\": {\n                        \"sUrl\": getDataTableLanguageResources($(\"#lang\").val())\n                    },\n                    \"aoColumnDefs\": [\n                        {\n                            \"fnRender\": function(oObj) {\n                                return '<input type=\\\"checkbox\\\" class=\"table_checkbox\" value=\"' + oObj.aData[0] + '\" name=\"recordId\"> ';\n                            },\n");
          // The row arrays use fixed positions. Index 0 is the checkbox value, index 1 the link
          // text, index 3 the member flag, index 4 the series id, index 5 the tag id and index 6
          // the name used in the delete prompt. The server's row layout must keep these positions.
          out.write("                            \"bSortable\": false,\n                            \"sClass\": \"columnCheckbox\",\n                            \"aTargets\": [0]\n                        },\n                        {\n                            \"fnRender\": function(oObj) {\n                                return '<a href=\"#\" onclick=\"editSelectedTag(' + oObj.aData[5] + ');\">' + oObj.aData[1] + '</a>';\n                            },\n                            \"sClass\": \"columnWidth250\",\n                            \"aTargets\": [1]\n                        },\n                        {\n                            \"sClass\": \"columnWidth155WithMedia\",\n                            \"aTargets\": [2]\n                        },\n                        {\n                            \"fnRender\": function(oObj) {\n                                if (oObj.aData[3] === 1) {\n                                    return '<div class=\"switch\" style=\"margin-bottom:0;\"><input type=\"checkbox\" class=\"table_switch\" onchange=\"toggleMember(' + oObj.aData[4] + ',' + oObj.aData[5] + ', 0);\" id=\"display\" checked=\"true\" name=\"display\" value=\"1\"><label><i></i></label></div>';\n");
          // A member flag of exactly 1 renders a checked switch whose change sends 0. Anything
          // else renders an unchecked switch that sends 1. For example, aData[3]=1, aData[4]=7 and
          // aData[5]=42 give `toggleMember(7,42,0)`.
          out.write("                                } else {\n                                    return '<div class=\"switch\" style=\"margin-bottom:0;\"><input type=\"checkbox\" class=\"table_switch\" onchange=\"toggleMember(' + oObj.aData[4] + ',' + oObj.aData[5] + ', 1);\" id=\"display\"  name=\"display\" value=\"1\"><label><i></i></label></div>';\n                                }\n                            },\n                            \"sClass\": \"columnSwitch\",\n                            \"aTargets\": [3]\n                        },\n                        {\n                            \"fnRender\": function(oObj) {\n                                if ($('#rights').val() === 'read') {\n                                    return '<a id=\\\"\\\" onclick=\"editSelectedTag(' + oObj.aData[5] + ');\" title=\"' + getLocalizedMessage('action_edit') + '\"><i class=\"ui-icon ui-icon-pencil ui-icon-blue ui-icon-zoomed\"></i></a>';\n                                } else {\n                                    return '<a id=\\\"\\\" onclick=\"deleteSelectedTag(' + oObj.aData[5] + ', \\'' + oObj.aData[6] + '\\');\" title=\"' + getLocalizedMessage('action_delete') + '\"><i class=\"ui-icon ui-icon-trash ui-icon-blue ui-icon-zoomed\"></i></a>\\n\\\n");
          // With `#rights` equal to "read", only the edit icon is shown; otherwise the delete and
          // edit icons are shown. Hidden column 5 holds the tag id that the delete handlers later
          // use to find the row. toggleMember posts the flag without reloading the table, so the
          // switch already shows the new state.
          out.write("<a id=\\\"\\\" onclick=\"editSelectedTag(' + oObj.aData[5] + ');\" title=\"' + getLocalizedMessage('action_edit') + '\"><i class=\"ui-icon ui-icon-pencil ui-icon-blue ui-icon-zoomed\"></i></a>';\n                                }\n                            },\n                            \"bSortable\": false,\n                            \"sClass\": \"columnOptionsWithMedia\",\n                            \"aTargets\": [4]\n                        },\n                        {\n                            \"bVisible\": false,\n                            \"aTargets\": [5]\n                        }\n                    ]\n                });\n            });\n\n            function toggleMember(measurementSerieId, tagId, newValue) {\n                //alert(\"tagId: \" + tagId + \" measurementSerieId: \" + measurementSerieId + \" set to \" + newValue);\n                $.ajax({\n                    type: 'POST',\n                    url: '/secured/measurementSeries',\n                    data: {\n                        toggle_member: true,\n                        tag_id: tagId,\n");
          // Each click on delete opens the shared confirmation box and binds a new click handler
          // to `#yes_button`. The handler unbinds itself in beforeSend, so earlier bindings do not
          // send the delete again on the next confirmation.
          out.write("                        measurement_serie_id: measurementSerieId,\n                        new_value: newValue\n                    },\n                    dataType: 'text',\n                    beforeSend: function() {\n                        loadingIndicatorShow();\n                    },\n                    success: function() {\n                        loadingIndicatorHide();\n                    }\n                });\n            }\n            function deleteSelectedTag(tagId, tagName) {\n                popUpConfirmationBox(getLocalizedMessage('action_delete') + ': ' + tagName + '?');\n                $('#yes_button').click(function() {\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"delete_tag\": tagId\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                            $('#yes_button').unbind('click');\n");
          // On success, the row whose hidden column 5 equals the tag id is removed locally without
          // redrawing from the server. On failure, the hidden error banner is shown. Editing
          // leaves the page through a forward URL that carries the tag id.
          out.write("                        },\n                        success: function() {\n                            var index = $('#measurementTagTable').dataTable().fnFindCellRowIndexes(tagId, 5);\n                            $('#measurementTagTable').dataTable().fnDeleteRow(index[0]);\n                            loadingIndicatorHide();\n                        },\n                        error: function(jqXHR, textStatus, errorThrown) {\n                            $('#tag_delete_error_message').show();\n                            loadingIndicatorHide();\n                        }\n                    });\n                    $('#confirm_popup_div').fadeOut('slow');\n                    return false;\n                });\n            }\n\n            function editSelectedTag(tagId) {\n                window.location.href = \"/secured/measurementSeries?request_type=http_forward&request_action=tag_update&page_url=/secured/tagedit.jsp&tag_id=\" + tagId;\n            }\n\n            function submitButton() {\n                if ($('#action').find(':selected').val() === 'export') {\n");
          // Only the four listed option values trigger an action. The "choose" placeholder falls
          // through and does nothing, and the button's inline handler always returns false, so the
          // form is never submitted.
          out.write("                    exportMeasurementSeriesTagTable();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'tag_all') {\n                    tagAll();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'untag_all') {\n                    unTagAll();\n                    return false;\n                } else if ($('#action').find(':selected').val() === 'delete_selected') {\n                    deleteSelectedTags();\n                    return false;\n                }\n            }\n\n            function deleteSelectedTags() {\n                popUpConfirmationBox(getLocalizedMessage('action_delete_selected_tags'));\n                $('#yes_button').click(function() {\n                    var selected = [];\n                    $('#measurementTagTable input.table_checkbox:checked').each(function() {\n                        selected.push($(this).attr('value'));\n                    });\n                    $.ajax({\n                        type: 'POST',\n");
          // Collects the values of the checked row checkboxes, which are row index 0, and posts
          // them as `delete_tags`. An empty selection still sends the request.
          out.write("                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"delete_selected_tags\",\n                            \"delete_tags\": selected\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            $('#tag_delete_error_message').hide();\n                            $('#yes_button').unbind('click');\n                            loadingIndicatorShow();\n                        },\n                        success: function() {\n                            $.each(selected, function(i, id) {\n                                var index = $('#measurementTagTable').dataTable().fnFindCellRowIndexes(id, 5);\n                                $('#measurementTagTable').dataTable().fnDeleteRow(index[0]);\n                            });\n                            loadingIndicatorHide();\n                        },\n                        error: function(jqXHR, textStatus, errorThrown) {\n");
          // On success, each deleted id is located in hidden column 5 and its row is removed.
          // Tag-all is skipped when the hidden series id is -1, and its success handler only
          // checks the switches currently rendered on this page of the table.
          out.write("                            $('#tag_delete_error_message').show();\n                            loadingIndicatorHide();\n                        }\n                    });\n                    $('#confirm_popup_div').fadeOut('slow');\n                    return false;\n                });\n            }\n\n            function tagAll() {\n                var measurementSerieId = $('#measurement_serie_id').val();\n                if (measurementSerieId != -1) {\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"tag_all_tags\",\n                            \"measurement_serie_id\": measurementSerieId\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                        },\n                        success: function() {\n                            $('#measurementTagTable').find('input.table_switch:checkbox').prop('checked', true);\n");
          // unTagAll mirrors tagAll. It has the same -1 guard and clears only the switches
          // currently rendered.
          out.write("                            loadingIndicatorHide();\n                        }\n                    });\n                }\n            }\n\n            function unTagAll() {\n                var measurementSerieId = $('#measurement_serie_id').val();\n                if (measurementSerieId != -1) {\n                    $.ajax({\n                        type: 'POST',\n                        url: '/secured/measurementSeries',\n                        data: {\n                            \"ajax_action\": \"untag_all_tags\",\n                            \"measurement_serie_id\": measurementSerieId\n                        },\n                        dataType: 'text',\n                        beforeSend: function() {\n                            loadingIndicatorShow();\n                        },\n                        success: function() {\n                            $('#measurementTagTable').find('input.table_switch:checkbox').prop('checked', false);\n                            loadingIndicatorHide();\n                        }\n                    });\n");
          // Export navigates to a CSV address built from the first sort entry. For example, the
          // default sorting `[[1,"asc"]]` yields `sorting_direction=asc&sorting_column=1`. The
          // search and filter values are appended without URL encoding.
          out.write("                }\n            }\n\n            function exportMeasurementSeriesTagTable() {\n                let tableSortArray = measurementSeriesTagTable.fnSettings().aaSorting; // 0 - column number  1- current sorting direction  2 - index of asSorting for this column\n                window.location = \"data/measurementseriestag.csv\"\n                    + \"?export_table=measurementseriestag\"\n                    + \"&sorting_direction=\" + tableSortArray[0][1]\n                    + \"&sorting_column=\" + tableSortArray[0][0]\n                    + \"&measurement_serie_id=\" + $('#measurement_serie_id').val()\n                    + \"&measurementserie_tag_filter_sSearch=\" + $('#table_filter').val()\n                    + \"&measurementserie_tag_filter_member=\" + $('#measurementserie_tag_filter_member').val();\n            }\n        </script>\n\n        ");
          // Takes the bean from request scope, where the forwarding servlet may have placed it.
          // Otherwise a new empty bean is stored, so the EL reads of `measurementSeriesBean` below
          // resolve to an object rather than to nothing.
          MeasurementSeriesBean measurementSeriesBean = null;
          measurementSeriesBean = (MeasurementSeriesBean) _jspx_page_context.getAttribute("measurementSeriesBean", PageContext.REQUEST_SCOPE);
          // With a newly created bean, the series name and ids written below come from its
          // defaults, and the nested properties may evaluate to empty strings.
          if (measurementSeriesBean == null){
            measurementSeriesBean = new MeasurementSeriesBean();
            _jspx_page_context.setAttribute("measurementSeriesBean", measurementSeriesBean, PageContext.REQUEST_SCOPE);
          }
          // The hidden `#lang` and `#rights` inputs are what the inline script reads for bundle
          // loading, the DataTables language file and the options column. Only the language value
          // is XML-escaped.
          out.write("\n    </head>\n    <body>\n        <input type=\"hidden\" id=\"lang\" value=\"");
          out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, (PageContext) _jspx_page_context, null)));
          out.write("\"/>\n        <input type=\"hidden\" id=\"rights\" value=\"");
          out.write((String) PageContextImpl.proprietaryEvaluate("${rightsWeb}", String.class, (PageContext) _jspx_page_context, null));
          out.write("\"/>\n\n        ");
          // Includes the shared header without flushing first (false), so this page's buffered
          // output stays uncommitted until the buffer fills.
          org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
          // Starts hidden; the delete error handlers show it, and deleteSelectedTags hides it
          // again before its next request.
          out.write("\n        <section id=\"main\" style=\"padding-top: 0px;\">\n            <div id=\"tag_delete_error_message\" class=\"messages errormessage\" hidden style=\"border-radius: 0px; text-align: center; margin-bottom: 2px;\">");
          if (_jspx_meth_fmt_message_0(_jspx_page_context))
            return;
          out.write("</div>\n            <div class=\"row\">\n                <h2 style=\"margin-top: 20px;\"><div id=\"header_text_wrapper\">");
          if (_jspx_meth_fmt_message_1(_jspx_page_context))
            return;
          out.write(" - ");
          if (_jspx_meth_fmt_message_2(_jspx_page_context))
            return;
          out.write(": </div> ");
          // Writes the selected series name after the localized "series - edit" heading.
          out.write((String) PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmMeasurementSerieRecord.name}", String.class, (PageContext) _jspx_page_context, null));
          // The overview and settings tab links both carry the selected series id, so those pages
          // reopen the same series.
          out.write("</h2>\n                <section id=\"navigation\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li><a href=\"/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_show&page_url=/secured/measurementseriesoverview.jsp&measurement_serie_id=");
          out.write((String) PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmMeasurementSerieRecord.measurementSerieId}", String.class, (PageContext) _jspx_page_context, null));
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_message_3(_jspx_page_context))
            return;
          out.write("</a></li>\n                            <li><a href=\"/secured/measurementSeries?request_type=http_forward&request_action=measurement_serie_update&page_url=/secured/measurementseriesedit.jsp&measurement_serie_id=");
          out.write((String) PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmMeasurementSerieRecord.measurementSerieId}", String.class, (PageContext) _jspx_page_context, null));
          out.write('"');
          out.write('>');
          if (_jspx_meth_fmt_message_4(_jspx_page_context))
            return;
          out.write("</a></li>\n                            <li><a class=\"active\" href=\"#\" >");
          if (_jspx_meth_fmt_message_5(_jspx_page_context))
            return;
          out.write("</a></li>\n                                ");
          // Appends one extra tab per entry in `tabItems` after the three fixed tabs.
          if (_jspx_meth_c_forEach_0(_jspx_page_context))
            return;
          // `#measurement_serie_id` is the source of the series id for table requests, tag-all,
          // untag-all and export.
          out.write("\n                        </ul>\n                    </nav>\n                </section>\n                <form action=\"measurementSeries\" method=\"post\" id=\"deviceForm\">    \n                    <input type=\"hidden\" name=\"measurement_serie_id\" id=\"measurement_serie_id\" value=\"");
          out.write((String) PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmMeasurementSerieRecord.measurementSerieId}", String.class, (PageContext) _jspx_page_context, null));
          out.write("\"/>\n                    <input type=\"hidden\" name=\"measurement_data_id\" id=\"measurement_data_id\" value=\"");
          out.write((String) PageContextImpl.proprietaryEvaluate("${measurementSeriesBean.selectedMdmDataRecord.measurementSerieDataId}", String.class, (PageContext) _jspx_page_context, null));
          out.write("\"/>                    \n                    <div id=\"breadcrumb\">\n                        ");
          // Includes the breadcrumb inside the form, again without flushing.
          org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/breadcrumb.jsp", out, false);
          // These option values are the exact strings that submitButton compares against, so
          // renaming one here without changing the script disables that action.
          out.write("\n                    </div>\n                    <section class=\"contentbox\">\n                        <div id=\"table_action_submit_wrapper\" style=\"display: inline-block; float: left;\">\n                            <select name=\"action\" id=\"action\" class=\"chosen-select\">\n                                <option value=\"choose\">");
          if (_jspx_meth_fmt_message_6(_jspx_page_context))
            return;
          out.write("</option>\n                                <option value=\"delete_selected\">");
          if (_jspx_meth_fmt_message_7(_jspx_page_context))
            return;
          out.write("</option>\n                                <option value=\"export\">");
          if (_jspx_meth_fmt_message_8(_jspx_page_context))
            return;
          out.write("</option>\n                                <option value=\"tag_all\">");
          if (_jspx_meth_fmt_message_9(_jspx_page_context))
            return;
          out.write("</option>\n                                <option value=\"untag_all\">");
          if (_jspx_meth_fmt_message_10(_jspx_page_context))
            return;
          out.write("</option>\n                            </select>\n                            <button onclick=\"submitButton(); return false;\">\n                                ");
          if (_jspx_meth_fmt_message_11(_jspx_page_context))
            return;
          // The refresh icon and the search box both call fnDraw, which sends a new server request
          // with the current filter values.
          out.write("\n                            </button>\n                        </div>\n                        <div class=\"refresh_table_div_ver2\" onclick=\"measurementSeriesTagTable.fnDraw();\" id=\"refresh_table_div\">\n                            <img src=\"/images/Refresh.png\" title=\"");
          if (_jspx_meth_fmt_message_12(_jspx_page_context))
            return;
          out.write("\">\n                        </div>\n                        <div class=\"search_box_with_image_wrapper\" style=\"margin-top: 0;\">\n                            <input name=\"table_filter\" placeholder=\"");
          if (_jspx_meth_fmt_message_13(_jspx_page_context))
            return;
          // The values all, member and non_member are sent as `filter_member` on each draw and
          // appended to the export address.
          out.write(" *\" id=\"table_filter\" class=\"device_table_filter_with_icon\" onchange=\"measurementSeriesTagTable.fnDraw();\"\n                                   type=\"text\" value=\"\" style=\"display: inline-block; max-width: 300px;\"/>\n                        </div>\n                        <div style=\"float: right; margin-right:10px;\">\n                            <label for=\"measurementserie_tag_filter_member\" class=\"dropdown_label_vertical\">");
          if (_jspx_meth_fmt_message_14(_jspx_page_context))
            return;
          out.write(":</label>\n                            <select name=\"measurementserie_tag_filter_member\" id=\"measurementserie_tag_filter_member\" onchange=\"measurementSeriesTagTable.fnDraw();\" class=\"chosen-select\">\n                                <option value=\"all\">");
          if (_jspx_meth_fmt_message_15(_jspx_page_context))
            return;
          out.write("</option>\n                                <option value=\"member\">");
          if (_jspx_meth_fmt_message_16(_jspx_page_context))
            return;
          out.write("</option>\n                                <option value=\"non_member\">");
          if (_jspx_meth_fmt_message_17(_jspx_page_context))
            return;
          // The header checkbox sets every row checkbox on the current table page to its own
          // checked state.
          out.write("</option>\n                            </select>\n                        </div>\n                        <table id=\"measurementTagTable\" >\n                            <thead>\n                            <th><input type=\"checkbox\" id=\"master_checkbox\" onclick=\"$('#measurementTagTable').find('input.table_checkbox:checkbox').prop('checked', this.checked);\" /></th>\n                            <th>");
          if (_jspx_meth_fmt_message_18(_jspx_page_context))
            return;
          out.write("*</th>\n                            <th>");
          if (_jspx_meth_fmt_message_19(_jspx_page_context))
            return;
          out.write("*</th>\n                            <th>");
          if (_jspx_meth_fmt_message_20(_jspx_page_context))
            return;
          out.write("</th>\n                            <th>");
          if (_jspx_meth_fmt_message_21(_jspx_page_context))
            return;
          out.write("</th>\n                            </thead>\n                        </table>\n                    </section>\n                    <br/>\n                    ");
          // Stores the localized save label in the page attribute `saveButton` instead of writing
          // it.
          if (_jspx_meth_fmt_message_var_0(_jspx_page_context))
            return;
          out.write("\n                </form>\n            </div>\n        </section>\n        ");
          // Includes the shared footer before the document closes.
          org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
          out.write("\n    </body>\n</html>\n");
        } catch (java.lang.Throwable t) {
          // SkipPageException means a tag asked to stop, so no error handling is done for it.
          // Other throwables are handled after the buffered output has been dealt with.
          if (!(t instanceof SkipPageException)){
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
              try {
                // Once the response is committed, the buffered part can only be flushed. If it is
                // not yet committed, the partial page is cleared so that the error output can
                // replace it. IOExceptions from either call are ignored so handling of `t`
                // continues.
                if (response.isCommitted()) {
                  out.flush();
                } else {
                  out.clearBuffer();
                }
              } catch (java.io.IOException e) {}
            // If the failure came before the page context existed, it is wrapped in a
            // ServletException instead.
            if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            else throw new ServletException(t);
          }
        } finally {
          // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
          // is always handed back to the factory.
          _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the c:set that picks the session `language`. A non-empty `language` request parameter
     * wins. Otherwise an existing non-empty `language` attribute in any scope is kept. Otherwise
     * the request's Locale object is used. For example, `?language=de` stores "de" in session
     * scope. Returns true only if the tag asks to skip the page.
     */
    private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context)
            throws Throwable {
        // The writer is fetched but not used, because c:set writes no output.
        _jspx_page_context.getOut();
        //  c:set
        SetTag _jspx_th_c_set_0 = (SetTag) _jspx_tagPool_c_set_var_value_scope.get(SetTag.class);
        boolean _jspx_th_c_set_0_reused = false;
        try {
            _jspx_th_c_set_0.setPageContext(_jspx_page_context);
            _jspx_th_c_set_0.setParent(null);
            _jspx_th_c_set_0.setVar("language");
            _jspx_th_c_set_0.setScope("session");
            // The expression is evaluated here, before doStartTag, so the tag only stores a value
            // that is already computed.
            _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/measurementseriestag.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
            _jspx_th_c_set_0.doStartTag();
            // c:set does not normally return SKIP_PAGE, but the result is still checked so that a
            // skipping tag ends the page.
            if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            // The handler goes back to the pool only after a normal finish. The flag tells the
            // finally block not to destroy it.
            _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_0);
            _jspx_th_c_set_0_reused = true;
            return false;
        } finally {
            // If an exception or early return left the flag false, releaseTag releases the handler
            // and passes it to the InstanceManager instead of putting it back in the pool.
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
        }
    }

    /**
     * Sets the formatting locale from `${language}`. The value may be a String or the request
     * Locale, depending on which branch of the c:set chose it.
     */
    private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:setLocale
        SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) _jspx_tagPool_fmt_setLocale.get(SetLocaleTag.class);
        boolean _jspx_th_fmt_setLocale_0_reused = false;
        try {
            _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setLocale_0.setParent(null);
            // Evaluated as Object rather than String, so a Locale left by the c:set fallback
            // reaches the tag unchanged.
            _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (PageContext) _jspx_page_context, null));
            _jspx_th_fmt_setLocale_0.doStartTag();
            if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_setLocale.reuse(_jspx_th_fmt_setLocale_0);
            _jspx_th_fmt_setLocale_0_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
        }
    }

    /**
     * Loads the `i18n.text` bundle as the default for the fmt:message tags that follow. It uses
     * the locale set by the previous helper, so the two helpers must run in that order.
     */
    private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:setBundle
        SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle.get(SetBundleTag.class);
        boolean _jspx_th_fmt_setBundle_0_reused = false;
        try {
            _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setBundle_0.setParent(null);
            // The basename is fixed; every fmt:message key on the page must exist in this bundle
            // family.
            _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
            _jspx_th_fmt_setBundle_0.doStartTag();
            if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_setBundle.reuse(_jspx_th_fmt_setBundle_0);
            _jspx_th_fmt_setBundle_0_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
        }
    }

    /**
     * Writes the favicon address through c:url, which prefixes the context path for a leading
     * slash.
     */
    private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_0 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_0_reused = false;
        try {
            _jspx_th_c_url_0.setPageContext(_jspx_page_context);
            _jspx_th_c_url_0.setParent(null);
            _jspx_th_c_url_0.setValue("/images/favicon.ico");
            _jspx_th_c_url_0.doStartTag();
            if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_0);
            _jspx_th_c_url_0_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
        }
    }

    /**
     * Writes the main stylesheet address. The `buildtime` application attribute is appended as a
     * salt query value, so a new value makes browsers fetch the file again.
     */
    private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_1 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_1_reused = false;
        try {
            _jspx_th_c_url_1.setPageContext(_jspx_page_context);
            _jspx_th_c_url_1.setParent(null);
            // The salt is resolved before c:url rewrites the address. A missing `buildtime` leaves
            // an empty salt rather than an error.
            _jspx_th_c_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, (PageContext) _jspx_page_context, null));
            _jspx_th_c_url_1.doStartTag();
            if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_1);
            _jspx_th_c_url_1_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
        }
    }

    /**
     * Writes the font stylesheet address through c:url, with no salt.
     */
    private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_2 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_2_reused = false;
        try {
            _jspx_th_c_url_2.setPageContext(_jspx_page_context);
            _jspx_th_c_url_2.setParent(null);
            _jspx_th_c_url_2.setValue("/fonts/fonts.css");
            _jspx_th_c_url_2.doStartTag();
            if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_2);
            _jspx_th_c_url_2_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
        }
    }

    /**
     * Writes the symbol font stylesheet address through c:url.
     */
    private boolean _jspx_meth_c_url_3(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_3 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_3_reused = false;
        try {
            _jspx_th_c_url_3.setPageContext(_jspx_page_context);
            _jspx_th_c_url_3.setParent(null);
            _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
            _jspx_th_c_url_3.doStartTag();
            if (_jspx_th_c_url_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_3);
            _jspx_th_c_url_3_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
        }
    }

    /**
     * Writes the jQuery UI stylesheet address through c:url.
     */
    private boolean _jspx_meth_c_url_4(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_4 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_4_reused = false;
        try {
            _jspx_th_c_url_4.setPageContext(_jspx_page_context);
            _jspx_th_c_url_4.setParent(null);
            _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
            _jspx_th_c_url_4.doStartTag();
            if (_jspx_th_c_url_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_4);
            _jspx_th_c_url_4_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
        }
    }

    /**
     * Writes the jQuery script address. It is the first script in the head, so everything after it
     * can use `$`.
     */
    private boolean _jspx_meth_c_url_5(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_5 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_5_reused = false;
        try {
            _jspx_th_c_url_5.setPageContext(_jspx_page_context);
            _jspx_th_c_url_5.setParent(null);
            _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
            _jspx_th_c_url_5.doStartTag();
            if (_jspx_th_c_url_5.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_5);
            _jspx_th_c_url_5_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
        }
    }

    /**
     * Writes the i18n plugin address. The plugin is loaded before the inline script, which calls
     * loadBundles on document ready.
     */
    private boolean _jspx_meth_c_url_6(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_6 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_6_reused = false;
        try {
            _jspx_th_c_url_6.setPageContext(_jspx_page_context);
            _jspx_th_c_url_6.setParent(null);
            _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
            _jspx_th_c_url_6.doStartTag();
            if (_jspx_th_c_url_6.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_6);
            _jspx_th_c_url_6_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
        }
    }

    /**
     * Writes the jQuery UI script address through c:url.
     */
    private boolean _jspx_meth_c_url_7(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_7 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_7_reused = false;
        try {
            _jspx_th_c_url_7.setPageContext(_jspx_page_context);
            _jspx_th_c_url_7.setParent(null);
            _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
            _jspx_th_c_url_7.doStartTag();
            if (_jspx_th_c_url_7.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_7);
            _jspx_th_c_url_7_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
        }
    }

    /**
     * Writes the jQuery validation plugin address through c:url.
     */
    private boolean _jspx_meth_c_url_8(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_8 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_8_reused = false;
        try {
            _jspx_th_c_url_8.setPageContext(_jspx_page_context);
            _jspx_th_c_url_8.setParent(null);
            _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
            _jspx_th_c_url_8.doStartTag();
            if (_jspx_th_c_url_8.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_8);
            _jspx_th_c_url_8_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
        }
    }

    /**
     * Writes the address of the validation plugin's additional methods, which must follow the
     * plugin itself.
     */
    private boolean _jspx_meth_c_url_9(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_9 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_9_reused = false;
        try {
            _jspx_th_c_url_9.setPageContext(_jspx_page_context);
            _jspx_th_c_url_9.setParent(null);
            _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
            _jspx_th_c_url_9.doStartTag();
            if (_jspx_th_c_url_9.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_9);
            _jspx_th_c_url_9_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
        }
    }

    /**
     * Writes the Chosen select plugin address. The plugin applies to the `chosen-select` dropdowns
     * that the inline script adjusts.
     */
    private boolean _jspx_meth_c_url_10(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_10 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_10_reused = false;
        try {
            _jspx_th_c_url_10.setPageContext(_jspx_page_context);
            _jspx_th_c_url_10.setParent(null);
            _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
            _jspx_th_c_url_10.doStartTag();
            if (_jspx_th_c_url_10.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_10);
            _jspx_th_c_url_10_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
        }
    }

    /**
     * Writes the Modernizr script address through c:url.
     */
    private boolean _jspx_meth_c_url_11(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_11 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_11_reused = false;
        try {
            _jspx_th_c_url_11.setPageContext(_jspx_page_context);
            _jspx_th_c_url_11.setParent(null);
            _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
            _jspx_th_c_url_11.doStartTag();
            if (_jspx_th_c_url_11.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_11);
            _jspx_th_c_url_11_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
        }
    }

    /**
     * Writes a local validation script address salted with the application `buildtime` attribute.
     */
    private boolean _jspx_meth_c_url_12(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_12 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_12_reused = false;
        try {
            _jspx_th_c_url_12.setPageContext(_jspx_page_context);
            _jspx_th_c_url_12.setParent(null);
            _jspx_th_c_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, (PageContext) _jspx_page_context, null));
            _jspx_th_c_url_12.doStartTag();
            if (_jspx_th_c_url_12.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_12);
            _jspx_th_c_url_12_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
        }
    }

    /**
     * Writes the local main script address with the same `buildtime` salt.
     */
    private boolean _jspx_meth_c_url_13(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_13 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_13_reused = false;
        try {
            _jspx_th_c_url_13.setPageContext(_jspx_page_context);
            _jspx_th_c_url_13.setParent(null);
            _jspx_th_c_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, (PageContext) _jspx_page_context, null));
            _jspx_th_c_url_13.doStartTag();
            if (_jspx_th_c_url_13.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_13);
            _jspx_th_c_url_13_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
        }
    }

    /**
     * Writes the local validation script address with the `buildtime` salt. It is the last c:url
     * helper before the head's inline script.
     */
    private boolean _jspx_meth_c_url_14(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  c:url
        UrlTag _jspx_th_c_url_14 = (UrlTag) _jspx_tagPool_c_url.get(UrlTag.class);
        boolean _jspx_th_c_url_14_reused = false;
        try {
            _jspx_th_c_url_14.setPageContext(_jspx_page_context);
            _jspx_th_c_url_14.setParent(null);
            _jspx_th_c_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, (PageContext) _jspx_page_context, null));
            _jspx_th_c_url_14.doStartTag();
            if (_jspx_th_c_url_14.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_c_url.reuse(_jspx_th_c_url_14);
            _jspx_th_c_url_14_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
        }
    }

    /**
     * Writes the localized tag-delete error text into the hidden error banner. Like every
     * fmt:message helper, it reads from the bundle chosen earlier, and a missing key produces a
     * marked placeholder rather than an exception.
     */
    private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_0_reused = false;
        try {
            _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_0.setParent(null);
            _jspx_th_fmt_message_0.setKey("message.error.tag.delete");
            _jspx_th_fmt_message_0.doStartTag();
            if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
            _jspx_th_fmt_message_0_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
        }
    }

    /**
     * Writes the localized series label that opens the page heading.
     */
    private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_1_reused = false;
        try {
            _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_1.setParent(null);
            _jspx_th_fmt_message_1.setKey("label.measurement.series");
            _jspx_th_fmt_message_1.doStartTag();
            if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
            _jspx_th_fmt_message_1_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
        }
    }

    /**
     * Writes the localized edit label that follows the series label in the heading.
     */
    private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_2_reused = false;
        try {
            _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_2.setParent(null);
            _jspx_th_fmt_message_2.setKey("label.edit");
            _jspx_th_fmt_message_2.doStartTag();
            if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
            _jspx_th_fmt_message_2_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
        }
    }

    /**
     * Writes the caption of the overview tab.
     */
    private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_3_reused = false;
        try {
            _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_3.setParent(null);
            _jspx_th_fmt_message_3.setKey("label.overview");
            _jspx_th_fmt_message_3.doStartTag();
            if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
            _jspx_th_fmt_message_3_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
        }
    }

    /**
     * Writes the caption of the settings tab.
     */
    private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_4_reused = false;
        try {
            _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_4.setParent(null);
            _jspx_th_fmt_message_4.setKey("label.settings");
            _jspx_th_fmt_message_4.doStartTag();
            if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
            _jspx_th_fmt_message_4_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
        }
    }

    /**
     * Writes the caption of the tag-members tab, the one marked active.
     */
    private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_5_reused = false;
        try {
            _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_5.setParent(null);
            _jspx_th_fmt_message_5.setKey("label.tag.members");
            _jspx_th_fmt_message_5.doStartTag();
            if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
            _jspx_th_fmt_message_5_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
        }
    }

    /**
     * Writes one navigation list item for each element of `tabItems`. Each item gets the page id,
     * page address, JSON parameters and page name, which are passed to `redirectWithParams`
     * together with the fixed plugin-edit page path. An empty or missing `tabItems` produces no
     * items. Returns true only when the tag ends with SKIP_PAGE.
     */
    private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:forEach
        ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) _jspx_tagPool_c_forEach.get(ForEachTag.class);
        boolean _jspx_th_c_forEach_0_reused = false;
        try {
            _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
            _jspx_th_c_forEach_0.setParent(null);
            // The items expression is evaluated once before the loop; later changes to `tabItems`
            // during rendering are not seen.
            _jspx_th_c_forEach_0.setItems(new org.apache.jasper.el.JspValueExpression("/secured/measurementseriestag.jsp(299,32) '${tabItems}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${tabItems}",Object.class)).getValue(_jspx_page_context.getELContext()));
            _jspx_th_c_forEach_0.setVar("tabItem");
            // Counts the body writers pushed during the loop. The count stays 0 here because the
            // body writes straight to `out`, so the cleanup loop in the catch normally pops
            // nothing.
            int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
            try {
                int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
                // SKIP_BODY from doStartTag means there are no items, and the loop body is skipped
                // entirely.
                if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
                    do {
                        // The values are written raw inside a single-quoted attribute;
                        // `urlParamsJSON` must already be a valid JavaScript expression for the
                        // onclick call to parse.
                        out.write("\n                                <li><a id=\"");
                        out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageId}", String.class, (PageContext) _jspx_page_context, null));
                        out.write("\" onclick='redirectWithParams(\"");
                        out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageUrl}", String.class, (PageContext) _jspx_page_context, null));
                        out.write('"');
                        out.write(',');
                        out.write(' ');
                        out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.urlParamsJSON}", String.class, (PageContext) _jspx_page_context, null));
                        out.write(", \"/secured/measurementserieseditplugins.jsp\", \"");
                        out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, (PageContext) _jspx_page_context, null));
                        out.write("\");'>");
                        out.write((String) PageContextImpl.proprietaryEvaluate("${tabItem.pageName}", String.class, (PageContext) _jspx_page_context, null));
                        out.write("</a></li>\n                                ");
                        // The loop repeats while the tag returns EVAL_BODY_AGAIN, once for each
                        // remaining item, with `tabItem` already pointing at the next element.
                        int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
                    return true;
                }
            } catch (Throwable _jspx_exception) {
                // Pops any writers pushed before the failure, so that `out` points back at the
                // page writer before the tag's doCatch runs.
                while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
                    out = _jspx_page_context.popBody();
                // The exception is passed to the tag's doCatch, which decides whether it
                // propagates.
                _jspx_th_c_forEach_0.doCatch(_jspx_exception);
            } finally {
                // doFinally runs whether the loop ended normally or threw, which lets the tag
                // clean up its iteration state before it is pooled.
                _jspx_th_c_forEach_0.doFinally();
            }
            // Pooling happens only when no exception escaped doCatch; otherwise the outer finally
            // releases the handler.
            _jspx_tagPool_c_forEach.reuse(_jspx_th_c_forEach_0);
            _jspx_th_c_forEach_0_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
        }
    }

    /**
     * Writes the placeholder text for the action dropdown's "choose" option.
     */
    private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_6_reused = false;
        try {
            _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_6.setParent(null);
            _jspx_th_fmt_message_6.setKey("action.choose.operation");
            _jspx_th_fmt_message_6.doStartTag();
            if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
            _jspx_th_fmt_message_6_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
        }
    }

    /**
     * Writes the label of the delete-selected option.
     */
    private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_7_reused = false;
        try {
            _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_7.setParent(null);
            _jspx_th_fmt_message_7.setKey("action.delete.selected");
            _jspx_th_fmt_message_7.doStartTag();
            if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
            _jspx_th_fmt_message_7_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
        }
    }

    /**
     * Writes the label of the export option.
     */
    private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_8_reused = false;
        try {
            _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_8.setParent(null);
            _jspx_th_fmt_message_8.setKey("action.export.table");
            _jspx_th_fmt_message_8.doStartTag();
            if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
            _jspx_th_fmt_message_8_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
        }
    }

    /**
     * Writes the label of the tag-all option.
     */
    private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_9_reused = false;
        try {
            _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_9.setParent(null);
            _jspx_th_fmt_message_9.setKey("action.tag.all");
            _jspx_th_fmt_message_9.doStartTag();
            if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
            _jspx_th_fmt_message_9_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
        }
    }

    /**
     * Writes the label of the untag-all option.
     */
    private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_10_reused = false;
        try {
            _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_10.setParent(null);
            _jspx_th_fmt_message_10.setKey("action.untag.all");
            _jspx_th_fmt_message_10.doStartTag();
            if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
            _jspx_th_fmt_message_10_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
        }
    }

    /**
     * Writes the caption of the button that runs submitButton.
     */
    private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_11_reused = false;
        try {
            _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_11.setParent(null);
            _jspx_th_fmt_message_11.setKey("action.execute");
            _jspx_th_fmt_message_11.doStartTag();
            if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
            _jspx_th_fmt_message_11_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
        }
    }

    /**
     * Writes the refresh icon's tooltip inside its title attribute.
     */
    private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_12_reused = false;
        try {
            _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_12.setParent(null);
            _jspx_th_fmt_message_12.setKey("label.refresh");
            _jspx_th_fmt_message_12.doStartTag();
            if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
            _jspx_th_fmt_message_12_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
        }
    }

    /**
     * Writes the search box placeholder; the markup that follows appends " *" to it.
     */
    private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_13_reused = false;
        try {
            _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_13.setParent(null);
            _jspx_th_fmt_message_13.setKey("label.search");
            _jspx_th_fmt_message_13.doStartTag();
            if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
            _jspx_th_fmt_message_13_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
        }
    }

    /**
     * Writes the label of the member filter dropdown.
     */
    private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_14_reused = false;
        try {
            _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_14.setParent(null);
            _jspx_th_fmt_message_14.setKey("label.filter");
            _jspx_th_fmt_message_14.doStartTag();
            if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
            _jspx_th_fmt_message_14_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
        }
    }

    /**
     * Writes the text of the member filter's "all" option.
     */
    private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_15_reused = false;
        try {
            _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_15.setParent(null);
            _jspx_th_fmt_message_15.setKey("label.display.all");
            _jspx_th_fmt_message_15.doStartTag();
            if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
            _jspx_th_fmt_message_15_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
        }
    }

    /**
     * Writes the text of the member filter's "member" option.
     */
    private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_16_reused = false;
        try {
            _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_16.setParent(null);
            _jspx_th_fmt_message_16.setKey("label.display.members");
            _jspx_th_fmt_message_16.doStartTag();
            if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
            _jspx_th_fmt_message_16_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
        }
    }

    /**
     * Writes the text of the member filter's "non_member" option.
     */
    private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_17 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_17_reused = false;
        try {
            _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_17.setParent(null);
            _jspx_th_fmt_message_17.setKey("label.display.non.members");
            _jspx_th_fmt_message_17.doStartTag();
            if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
            _jspx_th_fmt_message_17_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
        }
    }

    /**
     * Writes the header of table column 1, which the table sorts by at first.
     */
    private boolean _jspx_meth_fmt_message_18(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_18 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_18_reused = false;
        try {
            _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_18.setParent(null);
            _jspx_th_fmt_message_18.setKey("label.name");
            _jspx_th_fmt_message_18.doStartTag();
            if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
            _jspx_th_fmt_message_18_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
        }
    }

    /**
     * Writes the header of table column 2.
     */
    private boolean _jspx_meth_fmt_message_19(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_19 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_19_reused = false;
        try {
            _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_19.setParent(null);
            _jspx_th_fmt_message_19.setKey("label.description");
            _jspx_th_fmt_message_19.doStartTag();
            if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
            _jspx_th_fmt_message_19_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
        }
    }

    /**
     * Writes the header of the member switch column.
     */
    private boolean _jspx_meth_fmt_message_20(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_20 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_20_reused = false;
        try {
            _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_20.setParent(null);
            _jspx_th_fmt_message_20.setKey("label.member");
            _jspx_th_fmt_message_20.doStartTag();
            if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
            _jspx_th_fmt_message_20_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
        }
    }

    /**
     * Writes the header of the options column, which holds the edit and delete icons.
     */
    private boolean _jspx_meth_fmt_message_21(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_21 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_21_reused = false;
        try {
            _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_21.setParent(null);
            _jspx_th_fmt_message_21.setKey("table.options");
            _jspx_th_fmt_message_21.doStartTag();
            if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
            _jspx_th_fmt_message_21_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
        }
    }

    /**
     * Looks up the `action.save` text and stores it in the `saveButton` attribute instead of
     * writing it. With no scope given, the attribute goes into page scope and disappears after
     * this request. It uses its own pool because the var attribute makes its setup differ from the
     * keyed-only messages.
     */
    private boolean _jspx_meth_fmt_message_var_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  fmt:message
        MessageTag _jspx_th_fmt_message_var_0 = (MessageTag) _jspx_tagPool_fmt_message_var_key.get(MessageTag.class);
        boolean _jspx_th_fmt_message_var_0_reused = false;
        try {
            _jspx_th_fmt_message_var_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_var_0.setParent(null);
            _jspx_th_fmt_message_var_0.setKey("action.save");
            _jspx_th_fmt_message_var_0.setVar("saveButton");
            _jspx_th_fmt_message_var_0.doStartTag();
            if (_jspx_th_fmt_message_var_0.doEndTag() == Tag.SKIP_PAGE) {
                return true;
            }
            _jspx_tagPool_fmt_message_var_key.reuse(_jspx_th_fmt_message_var_0);
            _jspx_th_fmt_message_var_0_reused = true;
            return false;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_var_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_var_0_reused);
        }
    }
}

/*
 * Renders an admin page, as UTF-8 HTML, for creating, uploading and listing backup or
 * configuration files. The servlet container calls _jspInit once, which builds the seven
 * tag-handler pools, then _jspService for each request, then _jspDestroy, which releases those
 * pools. _jspService writes fixed markup in document order and hands each dynamic piece to a
 * private helper. Each helper borrows a handler from a pool, configures it, runs it and returns
 * it. A true result from a helper means its tag asked to skip the rest of the page, and
 * _jspService then returns at once. setLanguage, setLocale and setBundle must run first, because
 * every later message lookup depends on the session language, page locale and "i18n.text" bundle
 * they set up.
 */
package org.apache.jsp.secured.admin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

/**
 * Final servlet class whose base type HttpJspBase routes servlet init, service and destroy to
 * _jspInit, _jspService and _jspDestroy below. JspSourceDependent is met by getDependants, and
 * JspSourceImports by getPackageImports and getClassImports. The container reads these for the
 * included fragments and for the names EL may use without qualification.
 */
@SuppressWarnings({"unchecked", "rawtypes", "null", "unused"})
public final class backupsettings_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

    // One factory is shared by every instance and is obtained once, when the class loads.
    // _jspService gets and releases its page context through it, and _jsp_getExpressionFactory
    // reaches the application's EL context through it.
    private static final javax.servlet.jsp.JspFactory _jspxFactory =
            javax.servlet.jsp.JspFactory.getDefaultFactory();

    // Maps each statically included fragment path to a long stamp, which the container compares
    // when checking whether this page is out of date. The static block fills it once and
    // getDependants hands it out directly, so every caller sees the same map.
    private static Map<String, Long> _jspx_dependants;

    static {
        // Initial capacity 2 matches the two entries put below.
        _jspx_dependants = new HashMap<>(2);
        _jspx_dependants.put("/common-html-header-definitions.jsp", 1782901109233L);
        _jspx_dependants.put("/jquery-datatables.jsp", 1782901109243L);
    }
    // Packages whose classes EL on this page may name without qualification; read through
    // getPackageImports.
    private static final Set<String> _jspx_imports_packages;
    private static final Set<String> _jspx_imports_classes;
    static {
        _jspx_imports_packages = new HashSet<>();
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
        // Null rather than an empty set means no single-class imports are declared;
        // getClassImports passes that null on unchanged.
        _jspx_imports_classes = null;
    }
    // Each pool holds reusable handlers for one tag with one fixed set of attributes, so a handler
    // taken from a pool only needs the same setters called again. All seven stay null until
    // _jspInit runs, and every helper below reads one of them.
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_if_test;
    // fmt:message with only a key writes its text. The var pool below serves the one message that
    // stores its text in a page variable instead, so handlers configured with a var never mix with
    // handlers that write output.
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_var;

    // Volatile so the double-checked locking in _jsp_getExpressionFactory publishes a fully built
    // factory to other threads. Without it, a thread could see a non-null reference whose
    // assignment is not yet visible as complete.
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    // Same lazy, volatile pattern as the factory above. Every helper's finally block asks for this
    // manager so that handlers not returned to a pool can be disposed of.
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    // Returns the static map itself, so a change made through the result alters what every
    // instance reports.
    public final Map<String, Long> getDependants() {
        return _jspx_dependants;
    }

    public final Set<String> getPackageImports() {
        return _jspx_imports_packages;
    }

    // Returns null because the static block declares no class imports.
    public final Set<String> getClassImports() {
        return _jspx_imports_classes;
    }

    // Lazily creates this web application's EL expression factory. The outer null test skips
    // locking once the field is set. The inner test under the lock stops two threads that both saw
    // null from each assigning a factory. setLanguage uses the result to build its value
    // expression.
    public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    // The factory comes from the JSP application context of this servlet's
                    // ServletContext, so it is the one shared by the whole application.
                    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    // Lazily fetches the InstanceManager for this servlet's configuration, using the same check,
    // lock, check sequence as _jsp_getExpressionFactory. Each tag helper passes it to releaseTag,
    // which uses it when a handler is discarded instead of pooled.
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

    // Runs once before any request is served. Each pool is built from this servlet's
    // ServletConfig, so pool sizing follows the container's settings for this servlet. All
    // concurrent requests share these pools, and every helper expects its pool to be non-null by
    // the time it runs.
    public final void _jspInit() {
        _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_var = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    // Called when the container takes the servlet out of service; releasing a pool lets it dispose
    // of the idle handlers it still holds. The helpers are meant to run only between _jspInit and
    // this call.
    public final void _jspDestroy() {
        _jspx_tagPool_c_set_var_value_scope.release();
        _jspx_tagPool_fmt_setLocale_value.release();
        _jspx_tagPool_fmt_setBundle_basename.release();
        _jspx_tagPool_c_url_value.release();
        _jspx_tagPool_c_if_test.release();
        _jspx_tagPool_fmt_message_key.release();
        _jspx_tagPool_fmt_message_var.release();
    }

    // Handles one request in this order: it screens the HTTP method and builds a page context,
    // then writes the head with its stylesheet and script links. The body follows with the status
    // banners, the backup creation form, the upload form and the file table header, and the shared
    // footer comes last. Every helper call is followed by a return on true, so a tag's SKIP_PAGE
    // ends the response early. The finally block still releases the page context in that case.
    public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        // Error dispatches skip the method screen, so an error page can render for a request whose
        // own method would be rejected here, such as a PUT that already failed elsewhere.
        if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            final java.lang.String _jspx_method = request.getMethod();
            // OPTIONS gets only the Allow header and an empty body. No page context is created, so
            // nothing below runs.
            if ("OPTIONS".equals(_jspx_method)) {
                response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
                return;
            }
            // Any other method, such as DELETE or PUT, is refused with 405 and the same Allow
            // list. The comparisons are case-sensitive, matching how HTTP defines method names, so
            // a lowercase "get" is refused as well.
            if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)  ) {
                response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
                response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
                return;
            }
        }

        final javax.servlet.jsp.PageContext pageContext;
        javax.servlet.jsp.JspWriter out = null;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.ServletContext application;
        javax.servlet.ServletConfig config;
        javax.servlet.http.HttpSession session;
        // Kept outside the try and preset to null so that the catch and finally blocks can test
        // and release it even when getPageContext itself throws.
        PageContext _jspx_page_context = null;


        try {
            // Set before the page context creates its writer, so the writer encodes UTF-8 and the
            // header reaches the client with the first flush.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments are this servlet, no error page URL, a session is required, an
            // 8192-character buffer, and auto-flush on. With auto-flush, once 8192 characters are
            // buffered they are sent and the response becomes committed, which limits what the
            // catch block can do. A session is required because setLanguage stores the language in
            // session scope.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // _jspx_out keeps the writer obtained here, and the catch block restores out from it
            // before choosing whether to flush or clear.
            _jspx_out = out;


            out.write("\n\n\n\n");

    // First step: the session's language must be settled before setLocale reads ${language}. A
    // true result means the tag asked to skip the page, so nothing more is written.
    if (setLanguage(_jspx_page_context)) {
        return;
    }

            out.write('\n');

    // Turns the language chosen above into the page's formatting locale. Running it before
    // setBundle lets the bundle be resolved for that locale.
    if (setLocale(_jspx_page_context)) {
        return;
    }

            out.write('\n');

    // Makes i18n.text the default bundle for every fmt:message helper that follows. A message
    // looked up before this line would not see this bundle.
    if (setBundle(_jspx_page_context)) {
        return;
    }

            out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
            // The language goes through escapeXml before it reaches the lang attribute, because it
            // can come straight from the language request parameter. Quotes and angle brackets
            // become entities, so ?language=en"x is written as en&#034;x and cannot end the
            // attribute early. If setLanguage stored a Locale, EL coerces it to its string form,
            // for example en_US.
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)) );
            out.write("\">\n    <head>\n        <title>ExampleCo</title>\n\n        ");
            out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"ExampleCo\">\n<meta\n        name=\"description\"\n        content=\"ExampleCo is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
            // From here on, each url helper writes a context-relative address into the attribute
            // that the preceding write has just opened, and the next write closes it. For a path
            // starting with /, c:url prepends the application's context path and may add the
            // session id. Under a context /app, the favicon link becomes /app/images/favicon.ico.
            if (urlFavicon(_jspx_page_context)) {
                return;
            }
            out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
            if (urlMainCss(_jspx_page_context)) {
                return;
            }
            out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
            if (urlFontsCss(_jspx_page_context)) {
                return;
            }
            out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
            if (urlSsStandardCss(_jspx_page_context)) {
                return;
            }
            out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
            if (urlJqueryUiCss(_jspx_page_context)) {
                return;
            }
            out.write("\">\n\n<script src=\"");
            // Scripts are written in this order because the browser runs them in document order.
            // jQuery comes before the jQuery UI, i18n, validation and chosen scripts that attach
            // to it, and the application's own scripts follow them.
            if (urlJqueryJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlJqueryI18nJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlJqueryUiJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlValidateJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlAdditionalMethodsJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlChosenJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlModernizrJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n\n<script src=\"");
            if (urlElvValidateJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlMainJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n<script src=\"");
            if (urlValidationJs(_jspx_page_context)) {
                return;
            }
            out.write("\"></script>\n");

            out.write("\n        ");

            // These table, overlay and helper script paths are written literally instead of
            // through c:url. Unlike the links above, they get no context path and no session-id
            // rewriting, so they resolve from the server root.
            out.write("<script type=\"text/javascript\" src=\"/libs/DataTables/2.1.8/datatables.min.js\"></script>\n<script type=\"text/javascript\" src=\"/libs/jquery/loadingoverlay-2.1.7.min.js\"></script>\n<script type=\"text/javascript\" src=\"/js/dataTablesUtils.js\"></script>\n\n<link rel=\"stylesheet\" href=\"/libs/DataTables/2.1.8/datatables.min.css\">\n");
            // The salt query value changes whenever buildtime does, so browsers request the script
            // again instead of reusing a cached copy. Here ${buildtime} is found by the normal
            // page, request, session and application search. The c:url links read
            // applicationScope['buildtime'] directly instead.
            out.write("\n\n        <script src=\"/js/backupsettings.js?salt=");
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
            out.write("\"></script>\n\n        ");

        // Request-scoped bean. If an earlier filter, servlet or page in the same request already
        // stored a systemStatusBean, that instance is reused. Otherwise a new one is created and
        // stored, so that ${systemStatusBean.softwareVersion} further down resolves to it.
        com.lanletor.web.bean.SystemStatusBean systemStatusBean = null;
        systemStatusBean = (com.lanletor.web.bean.SystemStatusBean) _jspx_page_context.getAttribute("systemStatusBean", PageContext.REQUEST_SCOPE);
        if (systemStatusBean == null){
            systemStatusBean = new com.lanletor.web.bean.SystemStatusBean();
            _jspx_page_context.setAttribute("systemStatusBean", systemStatusBean, PageContext.REQUEST_SCOPE);
        }
        
            out.write("\n\n        ");

        // Page-scoped bean. A fresh page context starts with no page attributes, so this normally
        // creates a new StatusMessage for this request. Storing it lets
        // ${statusMessage.backupRunning} on the backup button find it in page scope, which the EL
        // search checks first.
        com.lanletor.web.bean.StatusMessage statusMessage = null;
        statusMessage = (com.lanletor.web.bean.StatusMessage) _jspx_page_context.getAttribute("statusMessage", PageContext.PAGE_SCOPE);
        if (statusMessage == null){
            statusMessage = new com.lanletor.web.bean.StatusMessage();
            _jspx_page_context.setAttribute("statusMessage", statusMessage, PageContext.PAGE_SCOPE);
        }
        
            // The chosen language is repeated in a hidden input with id lang so scripts on the
            // page can read it. It is escaped for the same reason as the lang attribute.
            out.write("\n    </head>\n\n    <body>\n        <input type=\"hidden\" id=\"lang\" value=\"");
            out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)) );
            out.write("\"/>\n\n        ");
            // Includes the shared header into the same response. The false flag means buffered
            // output is not flushed first, so unless the buffer has already auto-flushed, the
            // catch block can still clear it if the header fails.
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
            out.write("\n\n        <section id=\"main\" style=\"padding:0;\">\n\n            ");

    // Three independent banners follow: error, disk-space error and success. Each tests its own
    // attribute through the usual scope search, so any combination of them can appear, always in
    // this fixed order.
    if (ifErrorMessage(_jspx_page_context)) {
        return;
    }

            out.write("\n\n            ");

    if (ifDiskspaceError(_jspx_page_context)) {
        return;
    }

            out.write("\n\n            ");

    if (ifSuccess(_jspx_page_context)) {
        return;
    }

            out.write("\n\n            <div id=\"message_status_div\"></div>\n\n            <section class=\"contentbox\">\n\n                <div class=\"row\" id=\"backup-files-section\">\n                    <h2 style=\"padding-top:20px;\">");

    // The section heading's text comes from label.manage.configurations; the tab and form labels
    // below are each filled by their own message helper in the same way.
    if (messageManageConfigurations(_jspx_page_context)) {
        return;
    }

            out.write("</h2>\n\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li>\n                                <a id=\"configurations\" class=\"active\" href=\"#\">\n                                    ");

    if (messageConfigTab(_jspx_page_context)) {
        return;
    }

            out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"heap_dump\" href=\"/secured/admin/heapdump.jsp\">\n                                    ");

    if (messageHeapDump(_jspx_page_context)) {
        return;
    }

            out.write("\n                                </a>\n                            </li>\n                        </ul>\n                    </nav>\n\n                    <article class=\"post\">\n                        <legend>");

    if (messageCreateConfigOrBackupFile(_jspx_page_context)) {
        return;
    }

            out.write("</legend>\n\n                        <label for=\"backup_action\">");

    if (messageFileType(_jspx_page_context)) {
        return;
    }

            // The option values config and full are fixed markup, so the submitted value does not
            // depend on the displayed language; only the visible labels come from the bundle.
            out.write("</label>\n                        <select name=\"backup_action\" id=\"backup_action\" style=\"margin-right: 8px;\"\n                                class=\"chosen-select\">\n                            <option value=\"config\">");

    if (messageConfigOption(_jspx_page_context)) {
        return;
    }

            out.write("</option>\n                            <option value=\"full\">");

    if (messageBackup(_jspx_page_context)) {
        return;
    }

            out.write("</option>\n                        </select>\n                        <span class=\"help-block\">");

    if (messageHelpCreateBackup(_jspx_page_context)) {
        return;
    }

            out.write("</span>\n\n                        <button id=\"backup_button\"\n                                onclick=\"postBackup(); return false;\" ");
            // Yields the word disabled when statusMessage.backupRunning is true and an empty
            // string otherwise, so the tag becomes <button ... disabled> while a backup runs. With
            // the page-scoped bean created above, the result depends on StatusMessage's own
            // initial state.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${statusMessage.backupRunning ? 'disabled':''}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
            out.write("\n                        >\n                            ");

    if (messageActionExecute(_jspx_page_context)) {
        return;
    }

            out.write("\n                        </button>\n                        <br/>\n                    </article>\n\n                    <article class=\"post\">\n                        <form method=\"POST\"\n                              action=\"/secured/admin/upload\"\n                              id=\"upload_form\"\n                              enctype=\"multipart/form-data\"\n                              style=\"margin-bottom: -10px;\"\n                        >\n                            <legend>");

    if (messageAddConfigOrBackupFile(_jspx_page_context)) {
        return;
    }

            // The file input is required and calls toggleUpload on change; the div holding the
            // submit control starts with the hidden attribute.
            out.write("</legend>\n\n                            <input type=\"file\"\n                                   name=\"new_backup\"\n                                   id=\"new_backup\"\n                                   style=\"float:left; margin-right: 10px;\"\n                                   size=\"50\" onchange=\"toggleUpload(this.value);\" required\n                            />\n                            <div id=\"file_submit_button\" hidden style=\"float:left;\">\n                                ");

    // Must run before the ${uploadButton} evaluation two writes later. This helper writes nothing;
    // it stores the localized action.upload text in the page variable uploadButton. Calling it
    // after that evaluation would leave the button's value empty, because an unset variable
    // coerces to an empty string.
    if (messageUploadButton(_jspx_page_context)) {
        return;
    }

            out.write("\n                                <input type=\"submit\"\n                                       name=\"upload\"\n                                       id=\"backup_upload\"\n                                       value=\"");
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${uploadButton}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
            // The click handler disables every submit control, submits the form by script and
            // shows the loading overlay, so the button cannot be pressed again while the upload is
            // sent.
            out.write("\"\n                                       onclick=\"$(':submit').prop('disabled', true); $('#upload_form').submit(); loadingOverlayShow(overlayForm);\"\n                                />\n                            </div>\n                            <br style=\"clear:both;\"/>\n                            <span class=\"help-block\">");

    if (messageHelpUploadNewBackup(_jspx_page_context)) {
        return;
    }

            out.write("</span>\n                        </form>\n                    </article>\n\n                    <article class=\"post\">\n                        <legend>");

    if (messageFileRepo(_jspx_page_context)) {
        return;
    }

            out.write("</legend>\n                        <p>");

    if (messageHelpFileRepo(_jspx_page_context)) {
        return;
    }

            // Clicking the refresh image reloads the backupFilesTable data through DataTables'
            // ajax reload. No table rows are written here, only the header.
            out.write("</p>\n                        <br/>\n\n                        <div class=\"refresh_table_div\" onclick=\"backupFilesTable.ajax.reload();\">\n                            <img src=\"/images/Refresh.png\" title=\"");

    if (messageRefresh(_jspx_page_context)) {
        return;
    }

            out.write("\">\n                        </div>\n                        <input id=\"swVersion\" type=\"hidden\" value=\"");
            // The software version goes into a hidden input with id swVersion, read from the
            // request-scoped bean prepared in the head.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${systemStatusBean.softwareVersion}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
            // Only a header row is written. Every header except the first carries
            // data-dt-order="disable", which leaves the date and time column as the only one
            // DataTables may sort.
            out.write("\"/>\n\n                        <table id=\"backupFilesTable\">\n                            <thead>\n                            <tr>\n                                <th>");

    if (messageDateTime(_jspx_page_context)) {
        return;
    }

            out.write("</th>\n                                <th data-dt-order=\"disable\">");

    if (messageBackupType(_jspx_page_context)) {
        return;
    }

            out.write("</th>\n                                <th data-dt-order=\"disable\">");

    if (messageVersion(_jspx_page_context)) {
        return;
    }

            out.write("</th>\n                                <th data-dt-order=\"disable\">");

    if (messageSize(_jspx_page_context)) {
        return;
    }

            out.write("</th>\n                                <th data-dt-order=\"disable\">");

    if (messageName(_jspx_page_context)) {
        return;
    }

            out.write("</th>\n                                <th data-dt-order=\"disable\">");

    if (messageBackupSettingsAction(_jspx_page_context)) {
        return;
    }

            out.write("</th>\n                            </tr>\n                            </thead>\n                        </table>\n                    </article>\n                </div>\n            </section>\n        </section>\n        ");
            // The shared footer is included the same way as the header, after all page content and
            // before the closing body and html tags.
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
            out.write("\n    </body>\n</html>\n");
        } catch (Throwable t) {
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // A zero buffer size means output went straight to the client, leaving nothing
                // buffered to flush or clear.
                if (out != null && out.getBufferSize() != 0)
                    try {
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                // handlePageException forwards to the configured error page or rethrows. When the
                // page context was never created, the Throwable is wrapped in a ServletException
                // instead.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on normal completion, on each early return after a true helper result, and
            // after exceptions, so the page context is handed back to the factory on every path.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    // Stores the session attribute language using a three-way fallback: a non-empty language
    // request parameter wins, then any existing non-empty language attribute, then the request's
    // locale. For ?language=de the value is "de". With no parameter and "fr" already stored, it
    // stays "fr". With neither, a Locale such as en_US is stored. Returns true only when c:set's
    // end tag asks to skip the page.
    private boolean setLanguage(PageContext _jspx_page_context)
            throws Throwable {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  c:set
        org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_var_value_scope = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
        // Tracks whether the handler went back to its pool. The finally block passes this flag to
        // releaseTag, which disposes of the handler only while it is still false, for example
        // after an exception in a setter.
        boolean _jspx_th_c_set_var_value_scope_reused = false;
        try {
            _jspx_th_c_set_var_value_scope.setPageContext(_jspx_page_context);
            _jspx_th_c_set_var_value_scope.setParent(null);
            _jspx_th_c_set_var_value_scope.setVar("language");
            // The expression is built and evaluated right here, so c:set receives the finished
            // value rather than a deferred expression. It is typed as Object, so a Locale taken
            // from the request is stored as a Locale and not as a string.
            _jspx_th_c_set_var_value_scope.setValue(new org.apache.jasper.el.JspValueExpression("/secured/admin/backupsettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(pageContext.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
            // Session scope lets the choice outlive this request. Once a visitor opens
            // ?language=de, later pages without the parameter keep "de" through the second branch
            // of the fallback.
            _jspx_th_c_set_var_value_scope.setScope("session");
            // This c:set has no body, so its start result is not used; only the end-tag result
            // decides whether the page continues.
            int _jspx_eval_c_set_var_value_scope = _jspx_th_c_set_var_value_scope.doStartTag();
            // Only SKIP_PAGE stops the page; any other end result lets rendering continue with the
            // next write in _jspService.
            if (_jspx_th_c_set_var_value_scope.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                // Returning the handler to the pool before returning false lets a later call reuse
                // it. Marking it reused stops releaseTag from disposing of a handler the pool now
                // owns.
                _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_var_value_scope);
                _jspx_th_c_set_var_value_scope_reused = true;
                return false;
            }
        } finally {
            // Runs on every exit. With reused still false, the handler is released and handed to
            // the instance manager for disposal instead of being pooled.
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_var_value_scope, _jsp_getInstanceManager(), _jspx_th_c_set_var_value_scope_reused);
        }
    }

    // Applies the session language as the page's formatting locale through fmt:setLocale.
    // ${language} may be a String such as "de" or a Locale taken from the request, and the tag
    // accepts either. No scope is given, so the setting applies to this page. Returns true only if
    // the end tag asks to skip the page.
    private boolean setLocale(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:setLocale
        org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_value = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
        boolean _jspx_th_fmt_setLocale_value_reused = false;
        try {
            _jspx_th_fmt_setLocale_value.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setLocale_value.setParent(null);
            // Evaluated as Object, not String, so a stored Locale reaches the tag unchanged
            // instead of being coerced to its string form.
            _jspx_th_fmt_setLocale_value.setValue((java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_fmt_setLocale_value = _jspx_th_fmt_setLocale_value.doStartTag();
            if (_jspx_th_fmt_setLocale_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_value);
            _jspx_th_fmt_setLocale_value_reused = true;
            return false;
        }
    } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_value, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_value_reused);
    }
}

// Makes the resource bundle with base name i18n.text the default localization context for this
// page, resolved for the locale set by setLocale. Because no var is given, later fmt:message tags
// without a bundle of their own use it. Returns true only if the end tag asks to skip the page.
private boolean setBundle(PageContext _jspx_page_context)
        throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    // fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_basename = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_basename_reused = false;
    try {
        _jspx_th_fmt_setBundle_basename.setPageContext(_jspx_page_context);
        _jspx_th_fmt_setBundle_basename.setParent(null);
        // A fixed base name. The locale-specific variant is chosen from the current page locale
        // when this tag runs, which is why setLocale must come first.
        _jspx_th_fmt_setBundle_basename.setBasename("i18n.text");
        int _jspx_eval_fmt_setBundle_basename = _jspx_th_fmt_setBundle_basename.doStartTag();
        if (_jspx_th_fmt_setBundle_basename.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
            return true;
        } else {
            _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_basename);
            _jspx_th_fmt_setBundle_basename_reused = true;
            return false;
        }
    } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_basename, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_basename_reused);
    }
}

    // Writes the favicon address into the icon link's href. Without a var attribute, c:url prints
    // its result instead of storing it.
    private boolean urlFavicon(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/images/favicon.ico");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            // If this returns true, _jspService stops with the href attribute still open, because
            // its closing quote belongs to the next write.
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the main stylesheet address. The value is built before c:url sees it: with buildtime
    // set to abc in application scope, the string becomes /css/main.css?salt=abc, and c:url then
    // prepends the context path. If buildtime is missing, EL yields an empty string and the URL
    // ends in salt=.
    private boolean urlMainCss(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the fonts stylesheet address. It is a fixed path with no salt, so its URL stays the
    // same between builds.
    private boolean urlFontsCss(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/fonts/fonts.css");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the address of the second font stylesheet, also fixed and unsalted. It shares the
    // c:url pool with the other url helpers; each helper returns its handler before the next one
    // runs, so a single pooled handler can serve all of them in turn.
    private boolean urlSsStandardCss(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/fonts/ss-standard.css");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the jQuery UI stylesheet address. Its link comes after the site's own stylesheets, so
    // where rules of equal specificity collide, its rules take effect.
    private boolean urlJqueryUiCss(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the jQuery script address, the first script in the head; every plugin script written
    // after it needs the jQuery object to exist when it runs.
    private boolean urlJqueryJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/jquery-3.7.1.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the jQuery i18n properties plugin address. Like the other fixed library paths, it
    // carries no salt and gets only the context path and any session rewriting from c:url.
    private boolean urlJqueryI18nJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the jQuery UI script address. It must stay after the jQuery script, because it
    // extends the jQuery object as it runs.
    private boolean urlJqueryUiJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the jQuery validation plugin address. The additional-methods script written next adds
    // to this plugin, so the two must keep this order.
    private boolean urlValidateJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the address of the additional validation methods, taken from the same directory as
    // the validation plugin. A true result leaves the script tag's src attribute unclosed, since
    // _jspService returns before writing the closing quote.
    private boolean urlAdditionalMethodsJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the address of the chosen select-box plugin from the jQuery library directory, placed
    // after jQuery for the same load-order reason as the other plugins.
    private boolean urlChosenJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the Modernizr script address, the last fixed library path before the salted
    // application scripts.
    private boolean urlModernizrJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue("/libs/modernizr-2.6.2.min.js");
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the elvValidate script address, salted with the application-scope buildtime so that
    // each new build yields a new URL and browsers fetch the changed script. With an example build
    // value of abc, evaluation gives /js/elvValidate.js?salt=abc before c:url adds the context
    // path.
    private boolean urlElvValidateJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the salted main.js address. Unlike the backupsettings.js link, this salt reads
    // applicationScope directly, so a request or session attribute named buildtime does not change
    // it.
    private boolean urlMainJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Writes the salted validation.js address, the last c:url script. The closing script tag is
    // written by _jspService after this returns false.
    private boolean urlValidationJs(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // c:url
        org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_value = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
        boolean _jspx_th_c_url_value_reused = false;
        try {
            _jspx_th_c_url_value.setPageContext(_jspx_page_context);
            _jspx_th_c_url_value.setParent(null);
            _jspx_th_c_url_value.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_url_value = _jspx_th_c_url_value.doStartTag();
            if (_jspx_th_c_url_value.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_value);
                _jspx_th_c_url_value_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_value, _jsp_getInstanceManager(), _jspx_th_c_url_value_reused);
        }
    }

    // Shows an error banner when the error attribute is non-empty in any scope. EL's empty treats
    // null, an empty string and empty collections alike, so error="" shows nothing. The body holds
    // the banner div and the message.upload.error text. Returns true if either the nested message
    // or the c:if end tag asks to skip the page.
    private boolean ifErrorMessage(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_test = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
        boolean _jspx_th_c_if_test_reused = false;
        try {
            _jspx_th_c_if_test.setPageContext(_jspx_page_context);
            _jspx_th_c_if_test.setParent(null);
            // The test is evaluated as a boolean here, before the tag runs, so c:if receives only
            // the result.
            _jspx_th_c_if_test.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty error}", boolean.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_if_test = _jspx_th_c_if_test.doStartTag();
            // c:if returns SKIP_BODY when the test is false, so none of the banner markup is
            // written; when the test is true, the body is included directly.
            if (_jspx_eval_c_if_test != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\n                <div class=\"messages errormessage\" style=\"border-radius: 0px; text-align: center;\">\n                    ");
                    // Returning here leaves the c:if handler unpooled with its reused flag false,
                    // so releaseTag in the finally block disposes of it.
                    if (messageUploadError(_jspx_th_c_if_test, _jspx_page_context))
                        return true;
                    out.write("\n                </div>\n            ");
                    // c:if does not repeat its body, so doAfterBody ends the loop after one pass;
                    // the loop shape only matters for tags that return EVAL_BODY_AGAIN.
                    int evalDoAfterBody = _jspx_th_c_if_test.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
            }
            // The end tag is consulted whether or not the body ran, so a false test still returns
            // the handler to the pool.
            if (_jspx_th_c_if_test.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_test);
                _jspx_th_c_if_test_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_test, _jsp_getInstanceManager(), _jspx_th_c_if_test_reused);
        }
    }

    // Writes the localized text for message.upload.error inside the error banner, using the
    // i18n.text bundle for the page locale. A key missing from the bundle prints as
    // ???message.upload.error???.
    private boolean messageUploadError(JspTag _jspx_th_c_if_test, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            // The parent is the enclosing c:if handler, so tags that search up the tree find the
            // banner's conditional rather than null.
            _jspx_th_fmt_message_key.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_test);
            _jspx_th_fmt_message_key.setKey("message.upload.error");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Shows the disk-space banner when diskspaceError is non-empty. It is tested separately from
    // error, so both banners appear together when both attributes are set. It follows the same
    // single-pass body and early-return rules as the error banner.
    private boolean ifDiskspaceError(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_test = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
        boolean _jspx_th_c_if_test_reused = false;
        try {
            _jspx_th_c_if_test.setPageContext(_jspx_page_context);
            _jspx_th_c_if_test.setParent(null);
            // diskspaceError is resolved by the page, request, session and application search,
            // like error and success.
            _jspx_th_c_if_test.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty diskspaceError}", boolean.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_if_test = _jspx_th_c_if_test.doStartTag();
            if (_jspx_eval_c_if_test != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\n                <div class=\"messages errormessage\" style=\"border-radius: 0px; text-align: center;\">\n                    ");
                    if (messageUploadErrorDiskspace(_jspx_th_c_if_test, _jspx_page_context))
                        return true;
                    out.write("\n                </div>\n            ");
                    int evalDoAfterBody = _jspx_th_c_if_test.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
            }
            if (_jspx_th_c_if_test.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_test);
                _jspx_th_c_if_test_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_test, _jsp_getInstanceManager(), _jspx_th_c_if_test_reused);
        }
    }

    // Writes message.upload.error.diskspace inside the disk-space banner, parented to that
    // banner's c:if handler. It borrows from the same key pool as the other writing message
    // helpers and returns its handler before the banner's closing markup is written.
    private boolean messageUploadErrorDiskspace(JspTag _jspx_th_c_if_test, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_test);
            _jspx_th_fmt_message_key.setKey("message.upload.error.diskspace");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Shows the success banner when the success attribute is non-empty; it is styled with the
    // status class rather than errormessage. It is written after both error banners, so when
    // several are set the success notice appears last.
    private boolean ifSuccess(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        //  c:if
        org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_test = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
        boolean _jspx_th_c_if_test_reused = false;
        try {
            _jspx_th_c_if_test.setPageContext(_jspx_page_context);
            _jspx_th_c_if_test.setParent(null);
            _jspx_th_c_if_test.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty success}", boolean.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
            int _jspx_eval_c_if_test = _jspx_th_c_if_test.doStartTag();
            if (_jspx_eval_c_if_test != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                    out.write("\n                <div class=\"messages status\" style=\"border-radius: 0px; text-align: center;\">\n                    ");
                    if (messageUploadSuccess(_jspx_th_c_if_test, _jspx_page_context))
                        return true;
                    out.write("\n                </div>\n            ");
                    int evalDoAfterBody = _jspx_th_c_if_test.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
            }
            if (_jspx_th_c_if_test.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_test);
                _jspx_th_c_if_test_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_test, _jsp_getInstanceManager(), _jspx_th_c_if_test_reused);
        }
    }

    // Writes message.upload.success inside the success banner. A true result here makes ifSuccess
    // return true without pooling its c:if handler.
    private boolean messageUploadSuccess(JspTag _jspx_th_c_if_test, PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_test);
            _jspx_th_fmt_message_key.setKey("message.upload.success");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes the label.manage.configurations text into the section heading. It is a top-level tag,
    // so its parent is null, unlike the banner messages.
    private boolean messageManageConfigurations(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.manage.configurations");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.config as the text of the active configurations tab. messageConfigOption looks
    // up the same key, so changing that bundle entry changes both the tab and the select option.
    private boolean messageConfigTab(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.config");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.heap.dump as the link text of the second tab, whose href leads to the heap dump
    // page instead of a script action.
    private boolean messageHeapDump(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.heap.dump");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.create.config.or.backup.file as the legend of the create-backup article.
    private boolean messageCreateConfigOrBackupFile(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.create.config.or.backup.file");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.file.type inside the label element bound to the backup_action select, so
    // clicking the text focuses the select.
    private boolean messageFileType(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.file.type");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.config as the visible text of the option whose value is config; the value stays
    // the same in every locale.
    private boolean messageConfigOption(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.config");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.backup as the text of the option whose value is full, so a translated label
    // never changes the submitted value.
    private boolean messageBackup(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.backup");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes help.backupsettings.create.backup into the help-block span under the select.
    private boolean messageHelpCreateBackup(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("help.backupsettings.create.backup");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes action.execute as the backup button's label, between the opening button tag, whose
    // disabled state is already decided, and the closing tag.
    private boolean messageActionExecute(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("action.execute");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.add.config.or.backup.file as the legend of the upload form.
    private boolean messageAddConfigOrBackupFile(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.add.config.or.backup.file");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Looks up action.upload without writing it. Because var is set, fmt:message stores the text
    // in the page attribute uploadButton, since page is the default scope for var. _jspService
    // then reads ${uploadButton} into the submit input's value attribute.
    private boolean messageUploadButton(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_var = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_var.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_var_reused = false;
        try {
            _jspx_th_fmt_message_var.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_var.setParent(null);
            _jspx_th_fmt_message_var.setKey("action.upload");
            // Setting var is what switches the tag from printing to storing; a handler from the
            // key pool is never configured this way.
            _jspx_th_fmt_message_var.setVar("uploadButton");
            int _jspx_eval_fmt_message_var = _jspx_th_fmt_message_var.doStartTag();
            if (_jspx_th_fmt_message_var.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_var.reuse(_jspx_th_fmt_message_var);
                _jspx_th_fmt_message_var_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_var, _jsp_getInstanceManager(), _jspx_th_fmt_message_var_reused);
        }
    }

    // Writes help.backupsettings.upload.new.backup into the help text under the file input, inside
    // the upload form.
    private boolean messageHelpUploadNewBackup(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("help.backupsettings.upload.new.backup");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.file.repo as the legend of the file table's article.
    private boolean messageFileRepo(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.file.repo");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes help.file.repo as the paragraph before the refresh control and the table.
    private boolean messageHelpFileRepo(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("help.file.repo");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.refresh into the title attribute of the refresh image, so the text shows as a
    // tooltip; _jspService writes the attribute's quotes around it.
    private boolean messageRefresh(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.refresh");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.date.time into the first table header, the only column left sortable.
    private boolean messageDateTime(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.date.time");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.backup.type into the second header, the first of the five columns with ordering
    // disabled.
    private boolean messageBackupType(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.backup.type");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.version into the third header. The hidden swVersion input written just before
    // the table carries the running software version.
    private boolean messageVersion(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.version");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.size into the fourth header; like the other headers, it is a top-level message
    // with a null parent.
    private boolean messageSize(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.size");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.name into the fifth header.
    private boolean messageName(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.name");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }

    // Writes label.backup.settings.action into the sixth and last header. After it returns false,
    // _jspService closes the table and its sections and includes the footer.
    private boolean messageBackupSettingsAction(PageContext _jspx_page_context)
            throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        // fmt:message
        org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_key = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
        boolean _jspx_th_fmt_message_key_reused = false;
        try {
            _jspx_th_fmt_message_key.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_key.setParent(null);
            _jspx_th_fmt_message_key.setKey("label.backup.settings.action");
            int _jspx_eval_fmt_message_key = _jspx_th_fmt_message_key.doStartTag();
            if (_jspx_th_fmt_message_key.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
                return true;
            } else {
                _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_key);
                _jspx_th_fmt_message_key_reused = true;
                return false;
            }
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_key, _jsp_getInstanceManager(), _jspx_th_fmt_message_key_reused);
        }
    }
}

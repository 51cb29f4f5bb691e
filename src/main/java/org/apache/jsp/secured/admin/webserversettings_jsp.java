/*
 * Renders the administration page for web server settings: HTTP and HTTPS switches and ports,
 * client-certificate authentication, the details of the installed server certificate, and hidden
 * popups for uploading certificates and trust stores. Each request runs through _jspService, which
 * rejects unsupported methods, opens a page context, fixes the session language and message
 * bundle, and then writes the HTML in document order. Every JSTL tag is delegated to one private
 * helper, which borrows a handler from one of six instance-wide pools created in _jspInit and
 * released in _jspDestroy. Setting values come from a page-scoped CommonSettingsBean read mostly
 * through EL.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.CommonSettingsBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Request handling lives in _jspService; the JspSourceDependent and JspSourceImports methods only
 * hand out the static tables built in the static block, so the container can check the included
 * fragment's timestamp and resolve unqualified class names in EL.
 */
public final class webserversettings_jsp extends HttpJspBase implements JspSourceDependent, JspSourceImports {

    /**
     * One static factory serves all instances: it opens and releases the per-request PageContext
     * and also leads to the application's EL expression factory.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

    /**
     * Maps each statically included file to a last-modified time in milliseconds; the container
     * compares it with the file's current time to decide whether the page is out of date. It holds
     * a single entry, the header definitions fragment whose markup _jspService writes inline.
     */
    private static Map<String,Long> _jspx_dependants;

    /**
     * Packages whose classes EL expressions may name without qualification; filled once in the
     * static block and not changed afterwards.
     */
    private static final Set<String> _jspx_imports_packages;

    /**
     * Stays null, so getClassImports reports no single-class imports.
     */
    private static final Set<String> _jspx_imports_classes;

    static {
        // Capacity 1 matches the single dependency put into the map on the next line.
        _jspx_dependants = new HashMap<String,Long>(1);
        _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
        _jspx_imports_packages = new HashSet<String>();
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
        _jspx_imports_classes = null;
    }

    /**
     * Each pool holds reusable handlers for one tag shape, meaning a tag name plus the set of
     * attributes it carries, so a handler is only reused by tags configured the same way; this
     * c:set pool serves just one helper, while the c:url pool below serves all fifteen c:url
     * helpers.
     */
    private TagHandlerPool _jspx_tagPool_c_set_var_value_scope_nobody;
    private TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
    private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
    private TagHandlerPool _jspx_tagPool_c_url_value_nobody;
    /**
     * The only pool whose tag has a body; _jspx_meth_c_if_0 is its single user.
     */
    private TagHandlerPool _jspx_tagPool_c_if_test;
    /**
     * Serves every message helper, _jspx_meth_fmt_message_0 through _jspx_meth_fmt_message_72, so
     * one warmed handler can be reused many times within a single request.
     */
    private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

    /**
     * Built lazily by _jsp_getExpressionFactory; volatile so the double-checked lock publishes a
     * fully built reference to other request threads.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    /**
     * Built lazily by _jsp_getInstanceManager; every tag helper passes it to releaseTag, which
     * uses it when a handler is not going back into its pool.
     */
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    /**
     * Hands out the static map itself, so every caller sees the same single entry.
     */
    public final Map<String,Long> getDependants() {
        return _jspx_dependants;
    }

    /**
     * Returns the three servlet packages added in the static block.
     */
    public final Set<String> getPackageImports() {
        return _jspx_imports_packages;
    }

    /**
     * Always null here, because the static block assigns nothing else.
     */
    public final Set<String> getClassImports() {
        return _jspx_imports_classes;
    }

    /**
     * Double-checked locking: the unsynchronized read serves the common case without a lock, and
     * the second read inside the lock stops two threads that both saw null from each building a
     * factory. Only _jspx_meth_c_set_0 calls it, to parse its value expression.
     */
    public final javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            synchronized (this) {
                if (_el_expressionfactory == null) {
                    // The factory comes from the application's JSP context, so it is shared with
                    // other pages of the same web application.
                    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Same double-checked pattern as the expression factory; every tag helper calls it from its
     * finally block, so the first tag rendered after startup triggers creation.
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
     * All six pools are read by the tag helpers without null checks, so they have to exist before
     * the first request is served; this runs once when the servlet is initialised.
     */
    public final void _jspInit() {
        _jspx_tagPool_c_set_var_value_scope_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setLocale_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
        _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Counterpart to _jspInit: releases the handlers each pool still holds when the servlet is
     * taken out of service.
     */
    public final void _jspDestroy() {
        _jspx_tagPool_c_set_var_value_scope_nobody.release();
        _jspx_tagPool_fmt_setLocale_value_nobody.release();
        _jspx_tagPool_fmt_setBundle_basename_nobody.release();
        _jspx_tagPool_c_url_value_nobody.release();
        _jspx_tagPool_c_if_test.release();
        _jspx_tagPool_fmt_message_key_nobody.release();
    }

    /**
     * Renders the whole page in document order. Each helper call is checked: a true result means a
     * tag asked to skip the rest of the page, and the method returns at once, leaving the finally
     * block to release the page context. Any other throwable is dealt with in the catch block at
     * the end.
     */
    public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws java.io.IOException, ServletException {

        final String _jspx_method = request.getMethod();
        // OPTIONS gets only an Allow header and an empty body; requests dispatched as error pages
        // are exempt so an error raised under any method can still be rendered here.
        if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
            return;
        }
        // Any method other than GET, POST, HEAD or OPTIONS gets 405 with the same Allow header; a
        // PUT, for example, is refused here before any session or page context exists. Error
        // dispatches again pass through.
        if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
            response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
            return;
        }

        final javax.servlet.jsp.PageContext pageContext;
        // Declared outside the try so the catch and finally blocks can tell how far setup got;
        // they stay null if getPageContext throws.
        javax.servlet.jsp.JspWriter out = null;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            // The content type has to be set before the writer is obtained, otherwise the response
            // would not encode the output as UTF-8.
            response.setContentType("text/html;charset=UTF-8");
            // Arguments: no error page URL, a session is required, an 8192-character buffer, and
            // autoflush on, so a full buffer is sent to the client instead of raising an overflow
            // error.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            // These results are discarded. The session already exists because the page context was
            // requested with a session, which the session-scoped language set below depends on.
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();
            // _jspx_out keeps the original page writer; the catch block copies it back into out
            // before clearing or flushing the buffer.
            _jspx_out = out;

            out.write("\n" +
            "\n" +
            "\n" +
            "\n" +
            "");
      // Order matters: the language must be stored before fmt:setLocale reads it, and the locale
      // must be set before fmt:setBundle resolves the bundle, or every message would come from the
      // wrong locale.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n" +
                "\n" +
                "<!DOCTYPE html>\n" +
                "<html lang=\"");
      // ${language} may hold a Locale from the request fallback; coercion to String gives forms
      // such as en_US, and the escaping keeps a language request parameter from closing the lang
      // attribute.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("\">\n" +
                "    <head>\n" +
                "        <title>Vantor</title>\n" +
                "\n" +
                "        ");
      // Inline markup of the header definitions fragment listed in _jspx_dependants; its resource
      // URLs are produced by the c:url helpers so they carry the context path.
      out.write("<meta charset=\"utf-8\">\n" +
"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
"<meta name=\"author\" content=\"Vantor\">\n" +
"<meta\n" +
"        name=\"description\"\n" +
"        content=\"Vantor is a manufacturer and independent supplier of communication equipment and software.\"\n" +
">\n" +
"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
"\n" +
"<link rel=\"icon\" href=\"");
      // Each c:url helper writes its URL straight into the attribute opened by the preceding
      // literal, because none of the tags sets a var.
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_1(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(_jspx_page_context))
        return;
      out.write("\">\n" +
"<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(_jspx_page_context))
        return;
      out.write("\">\n" +
"\n" +
"<script src=\"");
      // Scripts load in source order; jQuery comes first because the plugins after it attach
      // themselves to the jQuery object when they run.
      if (_jspx_meth_c_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"\n" +
"<script src=\"");
      if (_jspx_meth_c_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"<script src=\"");
      if (_jspx_meth_c_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n" +
"");
      // These script paths are written literally rather than through c:url, so no context path is
      // added to them.
      out.write("\n" +
                "\n" +
                "        <script src=\"/libs/jquery.form.min.js\"></script>\n" +
                "        <script src=\"/libs/jquery.dataTables.min.js\"></script>\n" +
                "        <script src=\"/libs/fnReloadAjax.js\"></script>\n" +
                "        <script src=\"/js/webserversettings.js?salt=");
      // Unlike the c:url helpers, which read applicationScope['buildtime'], this unscoped
      // ${buildtime} is searched in page, request, session and application scope in turn; a
      // missing value renders as an empty string, giving ?salt= with nothing after it.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n" +
                "        <script src=\"/js/common.js?salt=");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${buildtime}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"></script>\n" +
                "\n" +
                "        ");
      CommonSettingsBean commonSettingsBean;
      // Page scope starts empty on every request and nothing earlier stores this name, so the
      // lookup misses and a fresh CommonSettingsBean is built each time; the EL expressions below
      // reach it through this attribute name.
      commonSettingsBean = (CommonSettingsBean) _jspx_page_context.getAttribute("commonSettingsBean", javax.servlet.jsp.PageContext.PAGE_SCOPE);
      if (commonSettingsBean == null){
        commonSettingsBean = new CommonSettingsBean();
        _jspx_page_context.setAttribute("commonSettingsBean", commonSettingsBean, javax.servlet.jsp.PageContext.PAGE_SCOPE);
      }
      out.write("\n" +
                "    </head>\n" +
                "    <body>\n" +
                "        ");
      // Dynamic include: header.jsp runs as a separate dispatch and its output goes into this
      // page's writer; flush false leaves the buffer unflushed, so the response is not committed
      // at this point.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n" +
                "        <input type=\"hidden\" id=\"lang\" value=\"");
      // The same escaped language value as the html lang attribute, copied into a hidden input
      // with id lang.
      out.write(escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)));
      out.write("\"/>\n" +
                "        <input type=\"hidden\" id=\"jsp_page_name\" value=\"webserversettings\"/>\n" +
                "        <section id=\"main\" style=\"padding-top: 0px;\">\n" +
                "            ");
      // Success banner with a reboot link, written only when an attribute named success is
      // non-empty in some scope.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("\n" +
                "            <div id=\"cert_error_message\" class=\"messages errormessage\" hidden style=\"border-radius: 0px; text-align: center; margin-bottom: 2px;\"></div>\n" +
                "            <div id=\"cert_success_message\" class=\"messages status\" hidden style=\"border-radius: 0px; text-align: center; margin-bottom: 2px;\"></div>\n" +
                "            <div class=\"row\">\n" +
                "                <h2 style=\"margin-top: 20px;\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      // The heading is the two messages joined by a space, a hyphen and a space.
      out.write(' ');
      out.write('-');
      out.write(' ');
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // The main settings form posts to /service; its fields carry the common_common_ prefixed
      // names used throughout.
      out.write("</h2>\n" +
                "                <form action=\"/service\" method=\"post\" id=\"servicesettingsform\">\n" +
                "\n" +
                "                    <article class=\"post\">\n" +
                "                        <legend>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</legend>\n" +
                "                        <p>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</p>\n" +
                "                        <br/>\n" +
                "                    </article>\n" +
                "                    <article class=\"post\">\n" +
                "                        <legend>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</legend>\n" +
                "                        <p>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</p>\n" +
                "                        <br/>\n" +
                "                        <a href=\"#\" onclick=\"$('#cert_upload_popup_box').fadeIn('slow');\"><i class=\"ui-icon ui-icon-locked ui-icon-blue\"></i>&nbsp;");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</a>\n" +
                "                        <table>\n" +
                "                            <tr>\n" +
                "                                <th colspan=\"2\">");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                            </tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</td><td>");
      // Certificate values pass through EL: if serverCertificateInfo or one of its properties is
      // null, the cell comes out empty because EL coerces null to an empty string for a String
      // result.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.alias}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</td><td>");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.owner}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</td><td>");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.issuer}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      // The label cell gets the literal text " number" after the localized message.
      out.write(" number</td><td>");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.snr}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</td><td>");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.validfrom}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</td><td>");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.validto}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "                            <tr><td>");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</td><td>");
      // The checksum row shows the md5 property of the certificate info.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.serverCertificateInfo.md5}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("</td></tr>\n" +
                "\n" +
                "                        </table>\n" +
                "                    </article>\n" +
                "                    <article class=\"post\">\n" +
                "                        <legend>");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("</legend>\n" +
                "                        <p>");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      out.write("</p>\n" +
                "                        <label>");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "\n" +
                "                        <label class=\"checkbox\" for=\"common_common_web_server_http_enabled\">\n" +
                "                            <input name=\"common_common_web_server_http_enabled\" ");
      // EL == with a String operand compares as strings, so webServerHttp holding "true" or
      // Boolean true renders checked, while "TRUE" or null renders nothing and leaves the box
      // unticked.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.webServerHttp == 'true' ? 'checked' : ''}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\n" +
                "                                   type=\"checkbox\"  id=\"common_common_web_server_http_enabled\" >\n" +
                "                            HTTP\n" +
                "                        </label>\n" +
                "                        <label class=\"checkbox\" for=\"common_common_web_server_https_enabled\">\n" +
                "                            <input name=\"common_common_web_server_https_enabled\" ");
      // Same string comparison as the HTTP box, applied to webServerHttps.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.webServerHttps == 'true' ? 'checked' : ''}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\n" +
                "                                   type=\"checkbox\"  id=\"common_common_web_server_https_enabled\" >\n" +
                "                            HTTPS\n" +
                "                        </label>\n" +
                "\n" +
                "\n" +
                "                        <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "                        <div id=\"simple_web_server_port\">\n" +
                "                            <label for=\"common_common_web_server_port\">");
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "                            <input name=\"common_common_web_server_port\" id=\"common_common_web_server_port\"\n" +
                "                                   type=\"text\" value=\"");
      // Current HTTP port printed into the value attribute; a null property gives an empty field.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.httpPort}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"/>\n" +
                "                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
      // The hidden inputs in this literal are posted with the main form, so a fixed page name and
      // acceptor value travel with the edited settings.
      out.write("</span>\n" +
                "                        </div>\n" +
                "\n" +
                "                        <input type=\"hidden\" name=\"jsp_page_name\" value=\"webserversettings\"/>\n" +
                "                        <input type=\"hidden\" name='common_common_web_server_acceptor' id='common_common_web_server_acceptor' value='Acme.Serve.SimpleAcceptor'/>\n" +
                "                        <div id='ssl_web_server_port'>\n" +
                "                            <br/>\n" +
                "                            <b>");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_web_server_ssl_port\"></label>\n" +
                "                            <input name=\"common_common_web_server_ssl_port\" id=\"common_common_web_server_ssl_port\"\n" +
                "                                   type=\"text\" value=\"");
      // Current HTTPS port, coerced the same way as the HTTP port above.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.httpsPort}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\"/>\n" +
                "                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "                            <label for=\"common_common_web_server_ssl_clientauth\" id=\"common_common_web_server_ssl_clientauth-error\"></label>\n" +
                "                            <input type=\"checkbox\" id=\"common_common_web_server_ssl_clientauth\" name=\"common_common_web_server_ssl_clientauth\" ");
      // This scriptlet calls the bean's boolean getter directly instead of going through EL; true
      // writes checked and false writes nothing.
      out.print(commonSettingsBean.isWebserverSSLClientAuth() ? "checked" : "");
      out.write(">\n" +
                "                            ");
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
      // The two links here and in the push section set the hidden certtype field of the shared
      // client-certificate popup to client or push before fading it in, so one upload form serves
      // both certificate kinds.
      out.write("\n" +
                "\n" +
                "                            <div id=\"divClientCertificate\">\n" +
                "                                <br/>\n" +
                "                                <a href=\"#\" onclick=\"$('#certtype').val('client');\n" +
                "                                        $('#client_cert_upload_popup_box').fadeIn('slow');\"><i class=\"ui-icon ui-icon-locked ui-icon-blue\"></i>&nbsp;");
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      // Both certificate tables are written with header rows only; no data rows come from this
      // page.
      out.write("</a>\n" +
                "                                <br/>\n" +
                "                                <table id=\"clientCert\">\n" +
                "                                    <thead>\n" +
                "                                    <th>");
      if (_jspx_meth_fmt_message_27(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                                    <th>");
      if (_jspx_meth_fmt_message_28(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                                    <th>");
      if (_jspx_meth_fmt_message_29(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                                    </thead>\n" +
                "                                </table>\n" +
                "                                <br>\n" +
                "                            </div>\n" +
                "                        </div>\n" +
                "                    </article>\n" +
                "                    <article class=\"post\">\n" +
                "                        <legend>");
      if (_jspx_meth_fmt_message_30(_jspx_page_context))
        return;
      out.write("</legend>\n" +
                "                        <p>");
      if (_jspx_meth_fmt_message_31(_jspx_page_context))
        return;
      out.write("</p>\n" +
                "                        <div id=\"pushCertificate\">\n" +
                "                            <br/>\n" +
                "                            <a href=\"#\" onclick=\"$('#certtype').val('push');\n" +
                "                                    $('#client_cert_upload_popup_box').fadeIn('slow');\"><i class=\"ui-icon ui-icon-locked ui-icon-blue\"></i>&nbsp;");
      if (_jspx_meth_fmt_message_32(_jspx_page_context))
        return;
      out.write("</a>\n" +
                "                            <br/>\n" +
                "                            <a href=\"#\" onclick=\"$('#truststore_upload_popup_box').fadeIn('slow');\"><i class=\"ui-icon ui-icon-locked ui-icon-blue\"></i>&nbsp;");
      if (_jspx_meth_fmt_message_33(_jspx_page_context))
        return;
      out.write("</a>\n" +
                "                            <br/>\n" +
                "                            <br/>\n" +
                "                            <label class=\"checkbox\" for=\"common_common_web_server_trust_update_now\">\n" +
                "                                <input name=\"common_common_web_server_trust_update_now\" ");
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${''}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\n" +
                "                                       type=\"checkbox\"  id=\"common_common_web_server_trust_update_now\" >\n" +
                "                                ");
      if (_jspx_meth_fmt_message_34(_jspx_page_context))
        return;
      out.write("\n" +
                "                            </label>\n" +
                "\n" +
                "                            <label class=\"checkbox\" for=\"common_common_web_server_trust_update_swupdate\">\n" +
                "                                <input name=\"common_common_web_server_trust_update_swupdate\" ");
      // updateTrustStoreDuringNextUpdate is coerced to boolean for the ternary, so null counts as
      // false and leaves the box unticked.
      out.write( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.updateTrustStoreDuringNextUpdate ? 'checked' : ''}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      out.write("\n" +
                "                                       type=\"checkbox\"  id=\"common_common_web_server_trust_update_swupdate\" >\n" +
                "                                ");
      if (_jspx_meth_fmt_message_35(_jspx_page_context))
        return;
      out.write("\n" +
                "                            </label>\n" +
                "\n" +
                "                            <table id=\"pushCert\">\n" +
                "                                <thead>\n" +
                "                                <th>");
      if (_jspx_meth_fmt_message_36(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                                <th>");
      if (_jspx_meth_fmt_message_37(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                                <th>");
      if (_jspx_meth_fmt_message_38(_jspx_page_context))
        return;
      out.write("</th>\n" +
                "                                </thead>\n" +
                "                            </table>\n" +
                "                        </div>\n" +
                "                        <br/>\n" +
                "                    </article>\n" +
                "                    <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_39(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "                    <input type=\"submit\" value=\"");
      // Save submits servicesettingsform; the cancel button beside it is also a submit button, but
      // its onclick returns false, which stops the submission and goes back in history instead.
      if (_jspx_meth_fmt_message_40(_jspx_page_context))
        return;
      out.write("\"/>\n" +
                "                    <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_41(_jspx_page_context))
        return;
      out.write("\" onclick=\"window.history.back();\n" +
                "                            return false;\"/>\n" +
                "                </form>\n" +
                "            </div>\n" +
                "        </section>\n" +
                "        ");
      // Footer included the same way as the header, before the body closes.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      // The four popup forms come after the body closes and start hidden; links above fade them
      // in. The three upload forms post multipart data to /secured/admin/upload, and the delete
      // form posts to /service with a fixed ajax_action value.
      out.write("\n" +
                "    </body>\n" +
                "\n" +
                "    <!-- Server certificate -->\n" +
                "    <form method=\"POST\" action=\"/secured/admin/upload\" enctype=\"multipart/form-data\" id='cert_upload_form' autocomplete=\"off\" >\n" +
                "        <div id=\"cert_upload_popup_box\"  class=\"popup_box\" hidden=\"hidden\">\n" +
                "            <h3>");
      if (_jspx_meth_fmt_message_42(_jspx_page_context))
        return;
      out.write("</h3>\n" +
                "\n" +
                "            <label for=\"common_common_web_server_ssl_cert\">");
      if (_jspx_meth_fmt_message_43(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input type=\"file\" name=\"common_common_web_server_ssl_cert\" id=\"common_common_web_server_ssl_cert\" size=\"50\" />\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_44(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <label for=\"keypass\">");
      if (_jspx_meth_fmt_message_45(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"keypass\" id=\"keypass\" type=\"password\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_46(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <label for=\"serverKeyStorePass\">");
      if (_jspx_meth_fmt_message_47(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"serverKeyStorePass\" id=\"serverKeyStorePass\" type=\"password\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_48(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_49(_jspx_page_context))
        return;
      out.write("\" name=\"upload\" id=\"upload\"/>\n" +
                "            <input\n" +
                "                type=\"submit\"\n" +
                "                value=\"");
      if (_jspx_meth_fmt_message_50(_jspx_page_context))
        return;
      out.write("\"\n" +
                "                name=\"cancel\"\n" +
                "                id=\"cancel\"\n" +
                "                onclick=\"$('#cert_upload_popup_box').fadeOut('slow');\n" +
                "                        return false;\"/>\n" +
                "        </div>\n" +
                "    </form>\n" +
                "\n" +
                "    <form method=\"POST\" action=\"/secured/admin/upload\" enctype=\"multipart/form-data\" id='client_cert_upload_form' autocomplete=off>\n" +
                "        <div id=\"client_cert_upload_popup_box\"  class=\"popup_box\" hidden=\"hidden\" >\n" +
                "            <h3>");
      if (_jspx_meth_fmt_message_51(_jspx_page_context))
        return;
      out.write("</h3>\n" +
                "            <input name=\"certtype\" id=\"certtype\" type=\"hidden\" value=\"\"/>\n" +
                "\n" +
                "            <label for=\"common_common_web_server_ssl_clientcert\">");
      if (_jspx_meth_fmt_message_52(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input type=\"file\" name=\"common_common_web_server_ssl_clientcert\" id=\"common_common_web_server_ssl_clientcert\" size=\"50\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_53(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <label for=\"alias\">");
      if (_jspx_meth_fmt_message_54(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"alias\" id=\"alias\" type=\"text\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_55(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <label for=\"clientKeyStorePass\">");
      if (_jspx_meth_fmt_message_56(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"clientKeyStorePass\" id=\"clientKeyStorePass\" type=\"password\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_57(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_58(_jspx_page_context))
        return;
      out.write("\" name=\"upload\" id=\"upload\"/>\n" +
                "            <input\n" +
                "                type=\"submit\"\n" +
                "                value=\"");
      if (_jspx_meth_fmt_message_59(_jspx_page_context))
        return;
      out.write("\"\n" +
                "                name=\"cancel\"\n" +
                "                id=\"cancel\"\n" +
                "                onclick=\"$('#client_cert_upload_popup_box').fadeOut('slow');\n" +
                "                        return false;\"/>\n" +
                "        </div>\n" +
                "    </form>\n" +
                "    <form method=\"POST\" action=\"/service\" id='client_cert_delete_form' autocomplete=\"off\">\n" +
                "        <div id=\"client_cert_delete_popup_box\"  class=\"popup_box\" hidden=\"hidden\">\n" +
                "            <input name=\"ajax_action\" id=\"ajax_action\" value=\"ssl_client_cert_delete\" type=\"hidden\">\n" +
                "            <input name=\"certtype\" id=\"delete_certtype\" value=\"\" type=\"hidden\">\n" +
                "            <input name=\"alias\" id=\"deletealias\"\n" +
                "                   type=\"hidden\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <label for=\"deleteKeyStorePass\">");
      if (_jspx_meth_fmt_message_60(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"deleteKeyStorePass\" id=\"deleteKeyStorePass\" type=\"password\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_61(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_62(_jspx_page_context))
        return;
      out.write("\" name=\"delete\" id=\"delete\"/>\n" +
                "            <input\n" +
                "                type=\"submit\"\n" +
                "                value=\"");
      if (_jspx_meth_fmt_message_63(_jspx_page_context))
        return;
      out.write("\"\n" +
                "                name=\"cancel\"\n" +
                "                id=\"cancel\"\n" +
                "                onclick=\"$('#client_cert_delete_popup_box').fadeOut('slow');\n" +
                "                        return false;\"/>\n" +
                "        </div>\n" +
                "    </form>\n" +
                "\n" +
                "    <form method=\"POST\" action=\"/secured/admin/upload\" enctype=\"multipart/form-data\" id='truststore_upload_form' autocomplete=\"off\" >\n" +
                "        <div id=\"truststore_upload_popup_box\"  class=\"popup_box\" hidden=\"hidden\">\n" +
                "            <h3>");
      if (_jspx_meth_fmt_message_64(_jspx_page_context))
        return;
      out.write("</h3>\n" +
                "\n" +
                "            <label for=\"common_common_web_server_ssl_cert\">");
      if (_jspx_meth_fmt_message_65(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input type=\"file\" name=\"common_common_web_server_ssl_cert\" id=\"common_common_web_server_ssl_cert\" size=\"50\" />\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_66(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <label for=\"oldkeystorepass\">");
      if (_jspx_meth_fmt_message_67(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"oldkeystorepass\" id=\"oldkeystorepass\" type=\"password\" value=\"\" autocomplete=\"off\"/>\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_68(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <label for=\"currentkeystorepass\">");
      if (_jspx_meth_fmt_message_69(_jspx_page_context))
        return;
      out.write("</label>\n" +
                "            <input name=\"currentkeystorepass\" id=\"currentkeystorepass\" type=\"password\" value=\"\" autocomplete=\"off\"/>TrustStore\n" +
                "            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_70(_jspx_page_context))
        return;
      out.write("</span>\n" +
                "\n" +
                "            <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_71(_jspx_page_context))
        return;
      out.write("\" name=\"upload\" id=\"upload\"/>\n" +
                "            <input\n" +
                "                type=\"submit\"\n" +
                "                value=\"");
      if (_jspx_meth_fmt_message_72(_jspx_page_context))
        return;
      out.write("\"\n" +
                "                name=\"cancel\"\n" +
                "                id=\"cancel\"\n" +
                "                onclick=\"$('#truststore_upload_popup_box').fadeOut('slow');\n" +
                "                        return false;\"/>\n" +
                "        </div>\n" +
                "    </form>\n" +
                "\n" +
                "</html>\n" +
                "");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed and the
      // partial output stands.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // If part of the response has already gone out, what is still buffered is flushed so the
        // client gets a consistent prefix; otherwise the buffer is cleared so error output does
        // not follow half a page. Either step's IOException is ignored so the original throwable
        // still gets reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context was created without an error page URL, so handlePageException rethrows
        // rather than forwarding; a throwable raised before the page context existed is wrapped in
        // a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a skipped page, and hands the page
      // context and its writer back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes markup characters so request-derived values cannot break out of the HTML attribute.
  private static String escapeXml(String value) {
    // Returns null for null input; both calls in this page pass EL results coerced to String,
    // which are never null, so they always reach the replacements below.
    if (value == null) {
      return null;
    }
    // The ampersand has to be replaced first. If it ran later, it would escape the entities the
    // other replacements just produced, so "<" would become "&lt;" and then "&amp;lt;". Example:
    // a"b<c becomes a&#34;b&lt;c. Both quote kinds become numeric references, so the result stays
    // inside its attribute whether that attribute is single- or double-quoted.
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&#34;").replace("'", "&#39;");
  }

  /**
   * Stores the page language in session scope as language. The expression prefers a non-empty
   * language request parameter, then an existing language attribute from any scope, then the
   * request's locale: ?language=de stores de; no parameter with fr already in the session keeps
   * fr; neither stores the request Locale, such as en_US. Returns true only when the tag asks to
   * skip the page.
   */
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // The writer is fetched but not used; c:set writes nothing to the page.
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is parsed with the shared factory and evaluated here, so the tag receives a
      // plain value rather than an expression.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/admin/webserversettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope makes the choice stick: later requests without the parameter find it again
      // through the middle branch of the expression.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // A handler that ended the page skips the reuse below, so the reused flag stays false and
      // releaseTag in the finally block disposes of it instead of leaving it in the pool.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reaching here means the tag finished normally; the handler goes back to its pool and the
      // flag tells releaseTag not to release it a second time.
      _jspx_tagPool_c_set_var_value_scope_nobody.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Applies ${language} as the page's formatting locale, which fmt:setBundle and every fmt:message
   * after it rely on. The value may be a String such as de or the Locale stored by the fallback;
   * with no scope attribute the setting applies to this page only.
   */
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      _jspx_th_fmt_setLocale_0.setValue( (java.lang.Object) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text resource bundle for the locale just set and makes it the page's default,
   * so message tags without their own bundle look their keys up there. It has to run after
   * _jspx_meth_fmt_setLocale_0.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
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
   * Writes the favicon URL. c:url prefixes a path starting with a slash with the context path, so
   * under a context /app it yields /app/images/favicon.ico, and under the root context the path is
   * unchanged.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Main stylesheet URL with a salt query taken from applicationScope['buildtime'] and evaluated
   * before the tag runs: a buildtime of 123 gives /css/main.css?salt=123, a missing one gives a
   * bare ?salt=, and any change of the value produces a new URL.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Fonts stylesheet; a fixed path, so only the context path is added. Shares the c:url pool with
   * the other fourteen URL helpers.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Second fonts stylesheet, likewise a fixed path written through c:url.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * jQuery UI stylesheet; it sits in the head before the scripts, as the last of the stylesheet
   * links.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * jQuery itself; it is the first script tag, ahead of every plugin that needs it.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * The i18n properties plugin for jQuery, loaded right after jQuery so it can attach to it.
   */
  private boolean _jspx_meth_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * jQuery UI script, matching the stylesheet linked earlier; it also depends on jQuery being
   * loaded first.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * jQuery validation plugin; it has to precede additional-methods, which extends it.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Extra rules for the validation plugin, loaded after the plugin they extend.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * The chosen select plugin, another jQuery plugin in the same ordered chain.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * Modernizr script, a fixed path; it is the last of the library scripts before the application
   * scripts.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * Application validation script with the same applicationScope['buildtime'] salt as the main
   * stylesheet; a missing value leaves ?salt= empty.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Main application script, salted the same way so a new buildtime yields a new URL.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Validation script, the last script written inside the header fragment, also carrying the
   * buildtime salt.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue( (java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null) );
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Evaluates ${not empty success} once before the tag starts; not empty is false for null, an
   * empty string or an empty collection. On true the body writes the reboot notice and link; c:if
   * does not ask to repeat its body, so the loop runs once. Returns true if a nested message or
   * the c:if itself asks to skip the page.
   */
  private boolean _jspx_meth_c_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // Unlike the other helpers this one keeps the writer, because the body's literal text is
    // written here rather than by a tag.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  c:if
    org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent(null);
      _jspx_th_c_if_0.setTest( ((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty success}", boolean.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)).booleanValue() );
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      // SKIP_BODY comes back when the test was false, so none of the banner is written.
      if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n" +
                    "                <div class=\"messages status\" style=\"border-radius: 0px; text-align: center;\">\n" +
                    "                    ");
          // Nested helpers receive the c:if handler so it becomes their parent tag.
          if (_jspx_meth_fmt_message_0(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          out.write(" <a href=\"#\" onclick=\"rebootNow(true);\">");
          if (_jspx_meth_fmt_message_1(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          out.write("</a>\n" +
                    "                </div>\n" +
                    "            ");
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // doEndTag runs whether or not the body was written.
      if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      _jspx_th_c_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_if_0, _jsp_getInstanceManager(), _jspx_th_c_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the reboot notice inside the success banner. It takes the c:if handler as its parent
   * instead of null, and otherwise works like the other message helpers.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // Result unused: the message tag writes through the page context's current writer itself.
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
      _jspx_th_fmt_message_0.setKey("message.reboot.settings.changed");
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
   * Link text of the reboot action in the same banner; its anchor's onclick calls rebootNow with
   * true. Also parented to the c:if handler.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
      _jspx_th_fmt_message_1.setKey("action.reboot.now");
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
   * First half of the page heading. If a key is missing from the bundle, fmt:message writes it
   * wrapped in question marks, so a typo shows up on the page rather than as an error.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.services");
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
   * Second half of the page heading, written after the separator.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.web.server");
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
   * Legend of the first article, the service information section.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.service.information");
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
   * Paragraph text under the service information legend.
   */
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.configuration.services.web.information");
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
   * Legend of the server certificate section.
   */
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.configuration.services.web.privatecert.legend");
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
   * Paragraph text describing the server certificate section.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("label.configuration.services.web.privatecert.information");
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
   * Text of the link whose onclick fades in the server certificate upload popup.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("label.ssl.cert");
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

  /**
   * Header cell of the certificate table; it spans both columns.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.configuration.services.web.privatecert.table.header");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Label for the row showing serverCertificateInfo.alias.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("label.configuration.services.web.privatecert.table.alias");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Label for the row showing the certificate owner.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("label.configuration.services.web.privatecert.table.owner");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Label for the row showing the certificate issuer.
   */
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("label.configuration.services.web.privatecert.table.issuer");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * Label for the serial row; the literal text " number" follows it in the same cell.
   */
  private boolean _jspx_meth_fmt_message_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_13 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("label.configuration.services.web.privatecert.table.snr");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  /**
   * Label for the row showing the start of the validity period.
   */
  private boolean _jspx_meth_fmt_message_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_14 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      _jspx_th_fmt_message_14.setKey("label.configuration.services.web.privatecert.table.validfrom");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  /**
   * Label for the row showing the end of the validity period.
   */
  private boolean _jspx_meth_fmt_message_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_15 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      _jspx_th_fmt_message_15.setKey("label.configuration.services.web.privatecert.table.validto");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  /**
   * Label for the checksum row, whose value comes from the md5 property.
   */
  private boolean _jspx_meth_fmt_message_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_16 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setKey("label.configuration.services.web.privatecert.table.checksum");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  /**
   * Legend of the connection section holding the HTTP and HTTPS switches and ports.
   */
  private boolean _jspx_meth_fmt_message_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_17 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      _jspx_th_fmt_message_17.setKey("label.configuration.services.web.connection.legend");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }

  /**
   * Paragraph text under the connection legend.
   */
  private boolean _jspx_meth_fmt_message_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_18 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent(null);
      _jspx_th_fmt_message_18.setKey("label.configuration.services.web.connection.information");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
    return false;
  }

  /**
   * Label placed above the HTTP and HTTPS checkboxes.
   */
  private boolean _jspx_meth_fmt_message_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_19 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent(null);
      _jspx_th_fmt_message_19.setKey("label.configuration.services.web.connection.type");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
    return false;
  }

  /**
   * Help text under the two connection checkboxes.
   */
  private boolean _jspx_meth_fmt_message_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_20 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_20_reused = false;
    try {
      _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_20.setParent(null);
      _jspx_th_fmt_message_20.setKey("help.configuration.services.web.connection.type");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
    return false;
  }

  /**
   * Label for the HTTP port field, bound to common_common_web_server_port through its for
   * attribute.
   */
  private boolean _jspx_meth_fmt_message_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_21 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_21_reused = false;
    try {
      _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_21.setParent(null);
      _jspx_th_fmt_message_21.setKey("label.configuration.services.web.port");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
    return false;
  }

  /**
   * Help text under the HTTP port field.
   */
  private boolean _jspx_meth_fmt_message_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_22 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("help.configuration.services.web.port");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
    return false;
  }

  /**
   * Bold caption above the HTTPS port field; the label element after it is empty.
   */
  private boolean _jspx_meth_fmt_message_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_23 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("label.configuration.services.web.ssl.port");
      _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_th_fmt_message_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
    return false;
  }

  /**
   * Help text under the HTTPS port field.
   */
  private boolean _jspx_meth_fmt_message_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_24 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      _jspx_th_fmt_message_24.setKey("help.configuration.services.web.ssl.port");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
    return false;
  }

  /**
   * Text placed after the client-authentication checkbox, whose checked state comes from the
   * scriptlet.
   */
  private boolean _jspx_meth_fmt_message_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_25 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("label.ssl.clientcert.activate");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
    return false;
  }

  /**
   * Text of the link that sets certtype to client and opens the client certificate popup.
   */
  private boolean _jspx_meth_fmt_message_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_26 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      _jspx_th_fmt_message_26.setKey("label.ssl.clientcert");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
    return false;
  }

  /**
   * First header cell of the client certificate table.
   */
  private boolean _jspx_meth_fmt_message_27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_27 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_27_reused = false;
    try {
      _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_27.setParent(null);
      _jspx_th_fmt_message_27.setKey("label.ssl.clientcert.table.alias");
      _jspx_th_fmt_message_27.doStartTag();
      if (_jspx_th_fmt_message_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_27);
      _jspx_th_fmt_message_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_27_reused);
    }
    return false;
  }

  /**
   * Second header cell of the client certificate table.
   */
  private boolean _jspx_meth_fmt_message_28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_28 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_28_reused = false;
    try {
      _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_28.setParent(null);
      _jspx_th_fmt_message_28.setKey("label.ssl.clientcert.checksum");
      _jspx_th_fmt_message_28.doStartTag();
      if (_jspx_th_fmt_message_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_28);
      _jspx_th_fmt_message_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_28, _jsp_getInstanceManager(), _jspx_th_fmt_message_28_reused);
    }
    return false;
  }

  /**
   * Third header cell of the client certificate table.
   */
  private boolean _jspx_meth_fmt_message_29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_29 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_29_reused = false;
    try {
      _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_29.setParent(null);
      _jspx_th_fmt_message_29.setKey("label.ssl.clientcert.options");
      _jspx_th_fmt_message_29.doStartTag();
      if (_jspx_th_fmt_message_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_29);
      _jspx_th_fmt_message_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_29, _jsp_getInstanceManager(), _jspx_th_fmt_message_29_reused);
    }
    return false;
  }

  /**
   * Legend of the push section.
   */
  private boolean _jspx_meth_fmt_message_30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_30 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_30_reused = false;
    try {
      _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_30.setParent(null);
      _jspx_th_fmt_message_30.setKey("label.configuration.services.web.pushreport.legend");
      _jspx_th_fmt_message_30.doStartTag();
      if (_jspx_th_fmt_message_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_30);
      _jspx_th_fmt_message_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_30, _jsp_getInstanceManager(), _jspx_th_fmt_message_30_reused);
    }
    return false;
  }

  /**
   * Paragraph text under the push legend.
   */
  private boolean _jspx_meth_fmt_message_31(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_31 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_31_reused = false;
    try {
      _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_31.setParent(null);
      _jspx_th_fmt_message_31.setKey("label.configuration.services.web.pushreport.information");
      _jspx_th_fmt_message_31.doStartTag();
      if (_jspx_th_fmt_message_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_31);
      _jspx_th_fmt_message_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_31, _jsp_getInstanceManager(), _jspx_th_fmt_message_31_reused);
    }
    return false;
  }

  /**
   * Text of the link that sets certtype to push and opens the same popup as the client link.
   */
  private boolean _jspx_meth_fmt_message_32(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_32 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_32_reused = false;
    try {
      _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_32.setParent(null);
      _jspx_th_fmt_message_32.setKey("label.ssl.pushcert");
      _jspx_th_fmt_message_32.doStartTag();
      if (_jspx_th_fmt_message_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_32);
      _jspx_th_fmt_message_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_32, _jsp_getInstanceManager(), _jspx_th_fmt_message_32_reused);
    }
    return false;
  }

  /**
   * Text of the link that opens the trust store upload popup.
   */
  private boolean _jspx_meth_fmt_message_33(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_33 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_33_reused = false;
    try {
      _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_33.setParent(null);
      _jspx_th_fmt_message_33.setKey("label.ssl.truststore");
      _jspx_th_fmt_message_33.doStartTag();
      if (_jspx_th_fmt_message_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_33);
      _jspx_th_fmt_message_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_33, _jsp_getInstanceManager(), _jspx_th_fmt_message_33_reused);
    }
    return false;
  }

  /**
   * Text beside the update-now checkbox.
   */
  private boolean _jspx_meth_fmt_message_34(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_34 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_34_reused = false;
    try {
      _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_34.setParent(null);
      _jspx_th_fmt_message_34.setKey("label.ssl.update.trust.now");
      _jspx_th_fmt_message_34.doStartTag();
      if (_jspx_th_fmt_message_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_34);
      _jspx_th_fmt_message_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_34, _jsp_getInstanceManager(), _jspx_th_fmt_message_34_reused);
    }
    return false;
  }

  /**
   * Text beside the checkbox bound to updateTrustStoreDuringNextUpdate.
   */
  private boolean _jspx_meth_fmt_message_35(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_35 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_35_reused = false;
    try {
      _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_35.setParent(null);
      _jspx_th_fmt_message_35.setKey("label.ssl.update.trust.swupdate");
      _jspx_th_fmt_message_35.doStartTag();
      if (_jspx_th_fmt_message_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_35);
      _jspx_th_fmt_message_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_35, _jsp_getInstanceManager(), _jspx_th_fmt_message_35_reused);
    }
    return false;
  }

  /**
   * Same key as _jspx_meth_fmt_message_27, so the push table's first heading matches the client
   * table's; each occurrence still has its own helper.
   */
  private boolean _jspx_meth_fmt_message_36(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_36 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_36_reused = false;
    try {
      _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_36.setParent(null);
      _jspx_th_fmt_message_36.setKey("label.ssl.clientcert.table.alias");
      _jspx_th_fmt_message_36.doStartTag();
      if (_jspx_th_fmt_message_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_36);
      _jspx_th_fmt_message_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_36, _jsp_getInstanceManager(), _jspx_th_fmt_message_36_reused);
    }
    return false;
  }

  /**
   * Same key as _jspx_meth_fmt_message_28, the second heading of the push table.
   */
  private boolean _jspx_meth_fmt_message_37(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_37 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_37_reused = false;
    try {
      _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_37.setParent(null);
      _jspx_th_fmt_message_37.setKey("label.ssl.clientcert.checksum");
      _jspx_th_fmt_message_37.doStartTag();
      if (_jspx_th_fmt_message_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_37);
      _jspx_th_fmt_message_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_37, _jsp_getInstanceManager(), _jspx_th_fmt_message_37_reused);
    }
    return false;
  }

  /**
   * Same key as _jspx_meth_fmt_message_29, the third heading of the push table.
   */
  private boolean _jspx_meth_fmt_message_38(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_38 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_38_reused = false;
    try {
      _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_38.setParent(null);
      _jspx_th_fmt_message_38.setKey("label.ssl.clientcert.options");
      _jspx_th_fmt_message_38.doStartTag();
      if (_jspx_th_fmt_message_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_38);
      _jspx_th_fmt_message_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_38, _jsp_getInstanceManager(), _jspx_th_fmt_message_38_reused);
    }
    return false;
  }

  /**
   * Help text placed above the save and cancel buttons of the main form.
   */
  private boolean _jspx_meth_fmt_message_39(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_39 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_39_reused = false;
    try {
      _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_39.setParent(null);
      _jspx_th_fmt_message_39.setKey("label.webserver.infomsg");
      _jspx_th_fmt_message_39.doStartTag();
      if (_jspx_th_fmt_message_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_39);
      _jspx_th_fmt_message_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_39, _jsp_getInstanceManager(), _jspx_th_fmt_message_39_reused);
    }
    return false;
  }

  /**
   * Caption of the save button, written into its value attribute.
   */
  private boolean _jspx_meth_fmt_message_40(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_40 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_40_reused = false;
    try {
      _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_40.setParent(null);
      _jspx_th_fmt_message_40.setKey("action.save");
      _jspx_th_fmt_message_40.doStartTag();
      if (_jspx_th_fmt_message_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_40);
      _jspx_th_fmt_message_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_40, _jsp_getInstanceManager(), _jspx_th_fmt_message_40_reused);
    }
    return false;
  }

  /**
   * Caption of the cancel button that goes back in history instead of submitting.
   */
  private boolean _jspx_meth_fmt_message_41(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_41 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_41_reused = false;
    try {
      _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_41.setParent(null);
      _jspx_th_fmt_message_41.setKey("action.cancel");
      _jspx_th_fmt_message_41.doStartTag();
      if (_jspx_th_fmt_message_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_41);
      _jspx_th_fmt_message_41_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_41, _jsp_getInstanceManager(), _jspx_th_fmt_message_41_reused);
    }
    return false;
  }

  /**
   * Heading of the server certificate upload popup.
   */
  private boolean _jspx_meth_fmt_message_42(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_42 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_42_reused = false;
    try {
      _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_42.setParent(null);
      _jspx_th_fmt_message_42.setKey("label.ssl.upload.server.cert");
      _jspx_th_fmt_message_42.doStartTag();
      if (_jspx_th_fmt_message_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_42);
      _jspx_th_fmt_message_42_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_42, _jsp_getInstanceManager(), _jspx_th_fmt_message_42_reused);
    }
    return false;
  }

  /**
   * Label for the file input of the server certificate popup.
   */
  private boolean _jspx_meth_fmt_message_43(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_43 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_43_reused = false;
    try {
      _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_43.setParent(null);
      _jspx_th_fmt_message_43.setKey("label.ssl.upload.server.file");
      _jspx_th_fmt_message_43.doStartTag();
      if (_jspx_th_fmt_message_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_43);
      _jspx_th_fmt_message_43_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_43, _jsp_getInstanceManager(), _jspx_th_fmt_message_43_reused);
    }
    return false;
  }

  /**
   * Help text under that file input.
   */
  private boolean _jspx_meth_fmt_message_44(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_44 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_44_reused = false;
    try {
      _jspx_th_fmt_message_44.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_44.setParent(null);
      _jspx_th_fmt_message_44.setKey("help.ssl.upload.server.file");
      _jspx_th_fmt_message_44.doStartTag();
      if (_jspx_th_fmt_message_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_44);
      _jspx_th_fmt_message_44_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_44, _jsp_getInstanceManager(), _jspx_th_fmt_message_44_reused);
    }
    return false;
  }

  /**
   * Label for the keypass password field.
   */
  private boolean _jspx_meth_fmt_message_45(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_45 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_45_reused = false;
    try {
      _jspx_th_fmt_message_45.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_45.setParent(null);
      _jspx_th_fmt_message_45.setKey("label.ssl.upload.server.key.password");
      _jspx_th_fmt_message_45.doStartTag();
      if (_jspx_th_fmt_message_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_45);
      _jspx_th_fmt_message_45_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_45, _jsp_getInstanceManager(), _jspx_th_fmt_message_45_reused);
    }
    return false;
  }

  /**
   * Help text under the keypass field.
   */
  private boolean _jspx_meth_fmt_message_46(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_46 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_46_reused = false;
    try {
      _jspx_th_fmt_message_46.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_46.setParent(null);
      _jspx_th_fmt_message_46.setKey("help.ssl.upload.server.key.password");
      _jspx_th_fmt_message_46.doStartTag();
      if (_jspx_th_fmt_message_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_46);
      _jspx_th_fmt_message_46_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_46, _jsp_getInstanceManager(), _jspx_th_fmt_message_46_reused);
    }
    return false;
  }

  /**
   * Label for the serverKeyStorePass field.
   */
  private boolean _jspx_meth_fmt_message_47(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_47 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_47_reused = false;
    try {
      _jspx_th_fmt_message_47.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_47.setParent(null);
      _jspx_th_fmt_message_47.setKey("label.ssl.upload.server.key.store.password");
      _jspx_th_fmt_message_47.doStartTag();
      if (_jspx_th_fmt_message_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_47);
      _jspx_th_fmt_message_47_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_47, _jsp_getInstanceManager(), _jspx_th_fmt_message_47_reused);
    }
    return false;
  }

  /**
   * Help text under the serverKeyStorePass field.
   */
  private boolean _jspx_meth_fmt_message_48(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_48 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_48_reused = false;
    try {
      _jspx_th_fmt_message_48.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_48.setParent(null);
      _jspx_th_fmt_message_48.setKey("help.ssl.upload.server.key.store.password");
      _jspx_th_fmt_message_48.doStartTag();
      if (_jspx_th_fmt_message_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_48);
      _jspx_th_fmt_message_48_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_48, _jsp_getInstanceManager(), _jspx_th_fmt_message_48_reused);
    }
    return false;
  }

  /**
   * Caption of the install button that submits the server certificate popup.
   */
  private boolean _jspx_meth_fmt_message_49(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_49 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_49_reused = false;
    try {
      _jspx_th_fmt_message_49.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_49.setParent(null);
      _jspx_th_fmt_message_49.setKey("action.install");
      _jspx_th_fmt_message_49.doStartTag();
      if (_jspx_th_fmt_message_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_49);
      _jspx_th_fmt_message_49_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_49, _jsp_getInstanceManager(), _jspx_th_fmt_message_49_reused);
    }
    return false;
  }

  /**
   * Caption of the button that fades the server certificate popup out; its onclick returns false,
   * so nothing is submitted.
   */
  private boolean _jspx_meth_fmt_message_50(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_50 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_50_reused = false;
    try {
      _jspx_th_fmt_message_50.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_50.setParent(null);
      _jspx_th_fmt_message_50.setKey("action.cancel");
      _jspx_th_fmt_message_50.doStartTag();
      if (_jspx_th_fmt_message_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_50);
      _jspx_th_fmt_message_50_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_50, _jsp_getInstanceManager(), _jspx_th_fmt_message_50_reused);
    }
    return false;
  }

  /**
   * Heading of the popup shared by client and push certificates.
   */
  private boolean _jspx_meth_fmt_message_51(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_51 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_51_reused = false;
    try {
      _jspx_th_fmt_message_51.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_51.setParent(null);
      _jspx_th_fmt_message_51.setKey("label.ssl.clientcert.popup");
      _jspx_th_fmt_message_51.doStartTag();
      if (_jspx_th_fmt_message_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_51);
      _jspx_th_fmt_message_51_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_51, _jsp_getInstanceManager(), _jspx_th_fmt_message_51_reused);
    }
    return false;
  }

  /**
   * Label for the certificate file input in the shared popup.
   */
  private boolean _jspx_meth_fmt_message_52(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_52 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_52_reused = false;
    try {
      _jspx_th_fmt_message_52.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_52.setParent(null);
      _jspx_th_fmt_message_52.setKey("label.ssl.clientcert.popup.file");
      _jspx_th_fmt_message_52.doStartTag();
      if (_jspx_th_fmt_message_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_52);
      _jspx_th_fmt_message_52_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_52, _jsp_getInstanceManager(), _jspx_th_fmt_message_52_reused);
    }
    return false;
  }

  /**
   * Help text under that file input.
   */
  private boolean _jspx_meth_fmt_message_53(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_53 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_53_reused = false;
    try {
      _jspx_th_fmt_message_53.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_53.setParent(null);
      _jspx_th_fmt_message_53.setKey("help.ssl.clientcert.popup.file");
      _jspx_th_fmt_message_53.doStartTag();
      if (_jspx_th_fmt_message_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_53);
      _jspx_th_fmt_message_53_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_53, _jsp_getInstanceManager(), _jspx_th_fmt_message_53_reused);
    }
    return false;
  }

  /**
   * Label for the alias text field.
   */
  private boolean _jspx_meth_fmt_message_54(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_54 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_54_reused = false;
    try {
      _jspx_th_fmt_message_54.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_54.setParent(null);
      _jspx_th_fmt_message_54.setKey("label.ssl.clientcert.popup.alias");
      _jspx_th_fmt_message_54.doStartTag();
      if (_jspx_th_fmt_message_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_54);
      _jspx_th_fmt_message_54_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_54, _jsp_getInstanceManager(), _jspx_th_fmt_message_54_reused);
    }
    return false;
  }

  /**
   * Help text under the alias field.
   */
  private boolean _jspx_meth_fmt_message_55(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_55 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_55_reused = false;
    try {
      _jspx_th_fmt_message_55.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_55.setParent(null);
      _jspx_th_fmt_message_55.setKey("help.ssl.clientcert.popup.alias");
      _jspx_th_fmt_message_55.doStartTag();
      if (_jspx_th_fmt_message_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_55);
      _jspx_th_fmt_message_55_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_55, _jsp_getInstanceManager(), _jspx_th_fmt_message_55_reused);
    }
    return false;
  }

  /**
   * Label for the clientKeyStorePass field; the delete popup reuses the same key.
   */
  private boolean _jspx_meth_fmt_message_56(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_56 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_56_reused = false;
    try {
      _jspx_th_fmt_message_56.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_56.setParent(null);
      _jspx_th_fmt_message_56.setKey("label.ssl.clientcert.truststorepassword");
      _jspx_th_fmt_message_56.doStartTag();
      if (_jspx_th_fmt_message_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_56);
      _jspx_th_fmt_message_56_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_56, _jsp_getInstanceManager(), _jspx_th_fmt_message_56_reused);
    }
    return false;
  }

  /**
   * Help text under the clientKeyStorePass field.
   */
  private boolean _jspx_meth_fmt_message_57(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_57 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_57_reused = false;
    try {
      _jspx_th_fmt_message_57.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_57.setParent(null);
      _jspx_th_fmt_message_57.setKey("help.ssl.clientcert.truststorepassword");
      _jspx_th_fmt_message_57.doStartTag();
      if (_jspx_th_fmt_message_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_57);
      _jspx_th_fmt_message_57_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_57, _jsp_getInstanceManager(), _jspx_th_fmt_message_57_reused);
    }
    return false;
  }

  /**
   * Caption of the install button of the shared certificate popup.
   */
  private boolean _jspx_meth_fmt_message_58(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_58 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_58_reused = false;
    try {
      _jspx_th_fmt_message_58.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_58.setParent(null);
      _jspx_th_fmt_message_58.setKey("action.install");
      _jspx_th_fmt_message_58.doStartTag();
      if (_jspx_th_fmt_message_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_58);
      _jspx_th_fmt_message_58_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_58, _jsp_getInstanceManager(), _jspx_th_fmt_message_58_reused);
    }
    return false;
  }

  /**
   * Caption of the button that fades the shared certificate popup out without submitting.
   */
  private boolean _jspx_meth_fmt_message_59(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_59 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_59_reused = false;
    try {
      _jspx_th_fmt_message_59.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_59.setParent(null);
      _jspx_th_fmt_message_59.setKey("action.cancel");
      _jspx_th_fmt_message_59.doStartTag();
      if (_jspx_th_fmt_message_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_59);
      _jspx_th_fmt_message_59_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_59, _jsp_getInstanceManager(), _jspx_th_fmt_message_59_reused);
    }
    return false;
  }

  /**
   * Label for the deleteKeyStorePass field, with the same key as the upload popup's password
   * label.
   */
  private boolean _jspx_meth_fmt_message_60(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_60 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_60_reused = false;
    try {
      _jspx_th_fmt_message_60.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_60.setParent(null);
      _jspx_th_fmt_message_60.setKey("label.ssl.clientcert.truststorepassword");
      _jspx_th_fmt_message_60.doStartTag();
      if (_jspx_th_fmt_message_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_60);
      _jspx_th_fmt_message_60_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_60, _jsp_getInstanceManager(), _jspx_th_fmt_message_60_reused);
    }
    return false;
  }

  /**
   * Help text under the deleteKeyStorePass field, which has its own key unlike the label.
   */
  private boolean _jspx_meth_fmt_message_61(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_61 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_61_reused = false;
    try {
      _jspx_th_fmt_message_61.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_61.setParent(null);
      _jspx_th_fmt_message_61.setKey("help.ssl.clientcert.delete.truststorepassword");
      _jspx_th_fmt_message_61.doStartTag();
      if (_jspx_th_fmt_message_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_61);
      _jspx_th_fmt_message_61_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_61, _jsp_getInstanceManager(), _jspx_th_fmt_message_61_reused);
    }
    return false;
  }

  /**
   * Caption of the delete button, which submits the delete form to /service.
   */
  private boolean _jspx_meth_fmt_message_62(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_62 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_62_reused = false;
    try {
      _jspx_th_fmt_message_62.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_62.setParent(null);
      _jspx_th_fmt_message_62.setKey("action.delete");
      _jspx_th_fmt_message_62.doStartTag();
      if (_jspx_th_fmt_message_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_62);
      _jspx_th_fmt_message_62_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_62, _jsp_getInstanceManager(), _jspx_th_fmt_message_62_reused);
    }
    return false;
  }

  /**
   * Caption of the button that fades the delete popup out without submitting.
   */
  private boolean _jspx_meth_fmt_message_63(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_63 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_63_reused = false;
    try {
      _jspx_th_fmt_message_63.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_63.setParent(null);
      _jspx_th_fmt_message_63.setKey("action.cancel");
      _jspx_th_fmt_message_63.doStartTag();
      if (_jspx_th_fmt_message_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_63);
      _jspx_th_fmt_message_63_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_63, _jsp_getInstanceManager(), _jspx_th_fmt_message_63_reused);
    }
    return false;
  }

  /**
   * Heading of the trust store upload popup.
   */
  private boolean _jspx_meth_fmt_message_64(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_64 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_64_reused = false;
    try {
      _jspx_th_fmt_message_64.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_64.setParent(null);
      _jspx_th_fmt_message_64.setKey("label.ssl.upload.server.truststore");
      _jspx_th_fmt_message_64.doStartTag();
      if (_jspx_th_fmt_message_64.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_64);
      _jspx_th_fmt_message_64_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_64, _jsp_getInstanceManager(), _jspx_th_fmt_message_64_reused);
    }
    return false;
  }

  /**
   * Label for the trust store file input.
   */
  private boolean _jspx_meth_fmt_message_65(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_65 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_65_reused = false;
    try {
      _jspx_th_fmt_message_65.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_65.setParent(null);
      _jspx_th_fmt_message_65.setKey("label.ssl.upload.server.truststore.file");
      _jspx_th_fmt_message_65.doStartTag();
      if (_jspx_th_fmt_message_65.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_65);
      _jspx_th_fmt_message_65_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_65, _jsp_getInstanceManager(), _jspx_th_fmt_message_65_reused);
    }
    return false;
  }

  /**
   * Help text under the trust store file input.
   */
  private boolean _jspx_meth_fmt_message_66(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_66 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_66_reused = false;
    try {
      _jspx_th_fmt_message_66.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_66.setParent(null);
      _jspx_th_fmt_message_66.setKey("help.ssl.upload.server.truststore.file");
      _jspx_th_fmt_message_66.doStartTag();
      if (_jspx_th_fmt_message_66.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_66);
      _jspx_th_fmt_message_66_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_66, _jsp_getInstanceManager(), _jspx_th_fmt_message_66_reused);
    }
    return false;
  }

  /**
   * Label for the oldkeystorepass field.
   */
  private boolean _jspx_meth_fmt_message_67(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_67 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_67_reused = false;
    try {
      _jspx_th_fmt_message_67.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_67.setParent(null);
      _jspx_th_fmt_message_67.setKey("label.ssl.upload.server.truststore.password.old");
      _jspx_th_fmt_message_67.doStartTag();
      if (_jspx_th_fmt_message_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_67);
      _jspx_th_fmt_message_67_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_67, _jsp_getInstanceManager(), _jspx_th_fmt_message_67_reused);
    }
    return false;
  }

  /**
   * Help text under the oldkeystorepass field.
   */
  private boolean _jspx_meth_fmt_message_68(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_68 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_68_reused = false;
    try {
      _jspx_th_fmt_message_68.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_68.setParent(null);
      _jspx_th_fmt_message_68.setKey("help.ssl.upload.server.truststore.password.old");
      _jspx_th_fmt_message_68.doStartTag();
      if (_jspx_th_fmt_message_68.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_68);
      _jspx_th_fmt_message_68_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_68, _jsp_getInstanceManager(), _jspx_th_fmt_message_68_reused);
    }
    return false;
  }

  /**
   * Label for the currentkeystorepass field, which is followed by the literal word TrustStore.
   */
  private boolean _jspx_meth_fmt_message_69(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_69 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_69_reused = false;
    try {
      _jspx_th_fmt_message_69.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_69.setParent(null);
      _jspx_th_fmt_message_69.setKey("label.ssl.upload.server.truststore.password.new");
      _jspx_th_fmt_message_69.doStartTag();
      if (_jspx_th_fmt_message_69.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_69);
      _jspx_th_fmt_message_69_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_69, _jsp_getInstanceManager(), _jspx_th_fmt_message_69_reused);
    }
    return false;
  }

  /**
   * Help text under the currentkeystorepass field.
   */
  private boolean _jspx_meth_fmt_message_70(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_70 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_70_reused = false;
    try {
      _jspx_th_fmt_message_70.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_70.setParent(null);
      _jspx_th_fmt_message_70.setKey("help.ssl.upload.server.truststore.password.new");
      _jspx_th_fmt_message_70.doStartTag();
      if (_jspx_th_fmt_message_70.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_70);
      _jspx_th_fmt_message_70_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_70, _jsp_getInstanceManager(), _jspx_th_fmt_message_70_reused);
    }
    return false;
  }

  /**
   * Caption of the install button of the trust store popup, the last form on the page.
   */
  private boolean _jspx_meth_fmt_message_71(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_71 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_71_reused = false;
    try {
      _jspx_th_fmt_message_71.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_71.setParent(null);
      _jspx_th_fmt_message_71.setKey("action.install");
      _jspx_th_fmt_message_71.doStartTag();
      if (_jspx_th_fmt_message_71.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_71);
      _jspx_th_fmt_message_71_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_71, _jsp_getInstanceManager(), _jspx_th_fmt_message_71_reused);
    }
    return false;
  }

  /**
   * Caption of the button that fades the trust store popup out; this is the last tag helper the
   * page renders.
   */
  private boolean _jspx_meth_fmt_message_72(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_72 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_72_reused = false;
    try {
      _jspx_th_fmt_message_72.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_72.setParent(null);
      _jspx_th_fmt_message_72.setKey("action.cancel");
      _jspx_th_fmt_message_72.doStartTag();
      if (_jspx_th_fmt_message_72.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_72);
      _jspx_th_fmt_message_72_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_72, _jsp_getInstanceManager(), _jspx_th_fmt_message_72_reused);
    }
    return false;
  }
}

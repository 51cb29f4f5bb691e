/*
 * Renders the administrator page for the TCP console settings: an HTML form with an enable
 * checkbox plus port and idle-timeout fields, posted to /service, with browser-side rules that
 * show or hide the fields and check their ranges. _jspService rejects unsupported HTTP methods and
 * obtains a page context. It then runs three setup tag helpers that fix the session language, the
 * formatting locale and the message bundle, and only after that writes markup, since the lang
 * attribute and every localized message depend on them. Each tag helper borrows a handler from one
 * of six pools that _jspInit creates and _jspDestroy releases, and returns true when the handler
 * asks to skip the rest of the page, which makes the service method return at once. A settings
 * bean held in page scope supplies the checkbox state and field values, and a header and a footer
 * page are included around the form.
 */
package org.apache.jsp.secured.admin;

public final class consolesettings_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared by every instance and request; it hands out the page contexts used by _jspService and
   * the application context from which the expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each file this page depends on to a long value the container reads through getDependants;
   * the only entry is the included common header definitions.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 fits the single entry placed in the map.
    _jspx_dependants = new java.util.HashMap<>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", 1782901109233L);
  }

  /**
   * Package imports reported through getPackageImports; only the three servlet and JSP packages
   * are listed.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  static {
    // Filled once in the static initializer and not changed afterwards.
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
  }

  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Null here means no single-class imports are reported by getClassImports.
    _jspx_imports_classes = null;
  }

  /**
   * Both fields are volatile because the lazy getters read them outside the lock; without volatile
   * another thread could see a partly published object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself, so callers share it with every instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  @Override
  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  @Override
  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Double-checked locking: the first null test avoids the lock on every call, the second test
   * inside the lock keeps two threads that both saw null from creating two factories. Used by the
   * c:set helper to build the language expression.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so getServletConfig must already be available, which holds once the servlet is
          // initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory getter; every tag helper passes this
   * manager to releaseTag in its finally block, so it is created at the first tag release.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Resolved from the servlet configuration, so it reflects the manager set up for this
          // web application.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request is served: each tag helper calls get on one of these pools and
   * would throw a NullPointerException if its pool were still null. One pool exists per distinct
   * set of tag attributes used on the page.
   */
  public void _jspInit() {
    _setvarValueScope_pool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _setLocale_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _setBundle_basename = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _fmt_message_var_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers each pool still holds; after this no tag helper may run, because the pools
   * are empty and closed.
   */
  public void _jspDestroy() {
    _setvarValueScope_pool.release();
    _setLocale_value.release();
    _setBundle_basename.release();
    _url_value.release();
    _fmt_message_key.release();
    _fmt_message_var_key.release();
  }

  /**
   * Writes the whole page into the buffered JspWriter in document order; any tag helper that
   * reports SKIP_PAGE ends the response early, and every throwable is routed to the page's error
   * handling in the catch block.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // An OPTIONS request gets only the Allow header and no body. Error dispatches skip this check
    // so an error page reached through this servlet still renders whatever method started the
    // request.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Anything other than GET, POST or HEAD (and OPTIONS, handled above) receives 405 with the
    // same Allow header, again except on error dispatches. For example, a PUT request stops here
    // before any page context is created.
    if (!("GET".equals(_jspx_method) || "POST".equals(_jspx_method) || "HEAD".equals(_jspx_method))
        && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(javax.servlet.http.HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL (null), a session is required (true), an 8192-byte buffer,
      // and autoflush on. The buffer is what lets the catch block discard partial output while the
      // response is still uncommitted.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // The results of these three calls are discarded; because the session flag above is true,
      // the page context ties a session to the request, and the c:set helper below stores the
      // language in session scope.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // _jspx_out keeps this writer so the catch block can still reach the page's own buffer.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
      // Order matters: c:set defines language, fmt:setLocale reads ${language}, and fmt:setBundle
      // must come before any fmt:message call; moving any of them later would make the lang
      // attribute or the labels use the wrong locale.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html lang=\"");
      // The language value is escaped with escapeXml before it goes inside the quoted lang
      // attribute, so a language parameter holding quotes or angle brackets cannot break out of
      // the attribute.
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\">\n");
      out.write("    <head>\n");
      out.write("        <title>Acme</title>\n");
      out.write("\n");
      out.write("        ");
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Acme\">\n");
      out.write("<meta\n");
      out.write("        name=\"description\"\n");
      out.write("        content=\"Acme is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write("\n");
      // Each link and script address is produced by a c:url helper that writes the resolved URL
      // straight into the half-written attribute; the caller writes the opening and closing quotes
      // around it.
      out.write("<link rel=\"icon\" href=\"");
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // The stylesheet helper appends a salt taken from the application attribute buildtime, so
      // the URL changes whenever that attribute changes and browsers fetch the new file.
      if (_jspx_meth_c_url_1(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_2(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_3(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_url_4(_jspx_page_context))
        return;
      out.write("\">\n");
      out.write("\n");
      // The script tags load jQuery, its i18n, UI, validation and chosen plugins and modernizr,
      // then the local scripts; the inline script below calls loadBundles, getLocalizedMessage and
      // elvValidate, so those files must stay ahead of it.
      out.write("<script src=\"");
      if (_jspx_meth_c_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_meth_c_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n");
      out.write("\n");
      // The inline script runs on document ready: it marks the navigation entries active, loads
      // message bundles for the language in the hidden lang input, sets the checkbox, wires show
      // and hide of the console fields, and attaches validation to the form.
      out.write("        <script>\n");
      out.write("            $(document).ready(function() {\n");
      out.write("                // set active class in navbar\n");
      out.write("                $('#settings').addClass('active');\n");
      out.write("                $('#servicesettings').addClass('active');\n");
      out.write("\n");
      // Reads the hidden input written later in the body; this works because the handler runs only
      // once the document is ready.
      out.write("                loadBundles($(\"#lang\").val());\n");
      out.write("\n");
      // The enable flag from the bean is written raw as the second argument of prop, so it has to
      // render as a JavaScript literal such as true or false for the script to parse.
      out.write("                $(\"#common_common_tcp_console_enabled\").prop('checked', ");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.tcpConsoleEnable}", java.lang.String.class, _jspx_page_context, null));
      out.write(");\n");
      out.write("\n");
      out.write("                $(\"#common_common_tcp_tmbus1_enabled\").ready(function() {\n");
      out.write("                    if ($('#common_common_tcp_tmbus1_enabled').is(':checked')) {\n");
      out.write("                        $(\"#div_tcp_tmbus1_enabled\").show();\n");
      out.write("                    }\n");
      out.write("                    else {\n");
      out.write("                        $(\"#div_tcp_tmbus1_enabled\").hide();\n");
      out.write("                    }\n");
      out.write("                });\n");
      out.write("\n");
      out.write("\n");
      // On load the console field block is shown or hidden without animation to match the initial
      // checkbox state.
      out.write("                $(\"#common_common_tcp_console_enabled\").ready(function() {\n");
      out.write("                    if ($('#common_common_tcp_console_enabled').is(':checked')) {\n");
      out.write("                        $(\"#div_service_tcp_console_enabled\").show();\n");
      out.write("                    }\n");
      out.write("                    else {\n");
      out.write("                        $(\"#div_service_tcp_console_enabled\").hide();\n");
      out.write("                    }\n");
      out.write("                });\n");
      out.write("\n");
      // Later toggles animate the same block with 'slow'; an unchecked box hides the port and
      // timeout fields but they stay in the form.
      out.write("                $(\"#common_common_tcp_console_enabled\").change(function() {\n");
      out.write("                    if ($('#common_common_tcp_console_enabled').is(':checked')) {\n");
      out.write("                        $(\"#div_service_tcp_console_enabled\").show('slow');\n");
      out.write("                    }\n");
      out.write("                    else {\n");
      out.write("                        $(\"#div_service_tcp_console_enabled\").hide('slow');\n");
      out.write("                    }\n");
      out.write("                });\n");
      out.write("\n");
      // Starts from the shared validation settings and adds per-field rules keyed by the input
      // name attributes. The port must be a number from 0 to 65535, the full TCP port range; the
      // timeout must be a number from 0 to 86400. Entering 70000 as the port fails the max rule
      // and shows label_max_value_required filled with 65535.
      out.write("                let validations_options = elvValidate.getCommonValidationSettings();\n");
      out.write("                validations_options['rules'] = {\n");
      out.write("                    common_common_tcp_console_port: {\n");
      out.write("                        number: true,\n");
      out.write("                        min: 0,\n");
      out.write("                        max: 65535\n");
      out.write("                    },\n");
      out.write("                    common_common_tcp_console_timeout: {\n");
      out.write("                        number: true,\n");
      out.write("                        min: 0,\n");
      out.write("                        max: 86400\n");
      out.write("                    }\n");
      out.write("                };\n");
      out.write("\n");
      // The messages mirror the rules one to one, passing the same limit as the argument, so
      // changing a bound means changing both the rule and its message.
      out.write("                validations_options['messages'] = {\n");
      out.write("                    common_common_tcp_console_port: {\n");
      out.write("                        number: getLocalizedMessage('label_numeric_text'),\n");
      out.write("                        min: getLocalizedMessage('label_min_value_required', '0'),\n");
      out.write("                        max: getLocalizedMessage('label_max_value_required', '65535')\n");
      out.write("                    },\n");
      out.write("                    common_common_tcp_console_timeout: {\n");
      out.write("                        number: getLocalizedMessage('label_numeric_text'),\n");
      out.write("                        min: getLocalizedMessage('label_min_value_required', '0'),\n");
      out.write("                        max: getLocalizedMessage('label_max_value_required', '86400')\n");
      out.write("                    }\n");
      out.write("                };\n");
      out.write("\n");
      // Validation hooks into the form by its id servicesettingsform, which must match the form
      // tag written below.
      out.write("                $(\"#servicesettingsform\").validate(validations_options);\n");
      out.write("            });\n");
      out.write("        </script>\n");
      out.write("\n");
      out.write("        ");
      // page-scoped settings bean, created when not yet present
      com.lanletor.web.bean.CommonSettingsBean commonSettingsBean = null;
      commonSettingsBean = (com.lanletor.web.bean.CommonSettingsBean) _jspx_page_context.getAttribute("commonSettingsBean", javax.servlet.jsp.PageContext.PAGE_SCOPE);
      if (commonSettingsBean == null){
        commonSettingsBean = new com.lanletor.web.bean.CommonSettingsBean();
        _jspx_page_context.setAttribute("commonSettingsBean", commonSettingsBean, javax.servlet.jsp.PageContext.PAGE_SCOPE);
      }
      out.write("\n");
      out.write("    </head>\n");
      out.write("    <body>\n");
      out.write("        ");
      // The header page is included with flush false, so the buffer is not flushed and the
      // response stays uncommitted as long as it fits in the buffer, which lets the error path
      // still clear the output.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n");
      // Hidden carrier of the language for the inline script; escaped the same way as the lang
      // attribute.
      out.write("        <input type=\"hidden\" id=\"lang\" value=\"");
      out.write(org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, _jspx_page_context, null)));
      out.write("\"/>\n");
      out.write("        <section id=\"main\">\n");
      out.write("            <div class=\"row\">\n");
      out.write("                <h2>");
      // The heading is two localized messages joined by a spaced hyphen.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write(' ');
      out.write('-');
      out.write(' ');
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</h2>\n");
      out.write("                <section id=\"navigation\">\n");
      out.write("                    <nav class=\"tabs\">\n");
      out.write("                        <ul>\n");
      // The console tab is the current page, so it is marked active and points at #; the security
      // tab links to the sibling settings page.
      out.write("                            <li><a id=\"console\" class=\"active\" href=\"#\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                            <li><a id=\"security\" href=\"/secured/admin/securitysettings.jsp\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</a></li>\n");
      out.write("                        </ul>\n");
      out.write("                    </nav>\n");
      out.write("                </section>\n");
      // The hidden jsp_page_name field travels with every post so the /service handler can tell
      // which settings page sent the form.
      out.write("                <form action=\"/service\" method=\"post\" id=\"servicesettingsform\">\n");
      out.write("                    <input type=\"hidden\" name=\"jsp_page_name\" value=\"consolesettings\"/>\n");
      out.write("                    <article class=\"post\">\n");
      out.write("                        <legend>");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</legend>\n");
      out.write("                        <p>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("</p>          \n");
      out.write("                        <br/>\n");
      out.write("\n");
      // Value true is sent only when the box is checked; an unchecked box sends no parameter at
      // all for common_common_tcp_console_enabled.
      out.write("                        <input type=\"checkbox\"\n");
      out.write("                               name=\"common_common_tcp_console_enabled\"\n");
      out.write("                               id=\"common_common_tcp_console_enabled\"\n");
      out.write("                               value=\"true\"\n");
      out.write("                               style=\"float:left\"\n");
      out.write("                               ");
      // The ternary renders the bare checked attribute when tcpConsoleEnable is true and an empty
      // string otherwise, so the server-side state decides the initial check before any script
      // runs.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.tcpConsoleEnable ? 'checked':''}", java.lang.String.class, _jspx_page_context, null));
      out.write("\n");
      out.write("                        >\n");
      out.write("                        <label class=\"checkbox\" for=\"common_common_tcp_console_enabled\">");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</label>\n");
      out.write("\n");
      // The block the script shows and hides; its id must match div_service_tcp_console_enabled in
      // the script.
      out.write("                        <div id=\"div_service_tcp_console_enabled\">\n");
      out.write("                            <br/>\n");
      out.write("                            <b>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_tcp_console_port\"></label>\n");
      out.write("                            <input name=\"common_common_tcp_console_port\" id=\"common_common_tcp_console_port\"\n");
      out.write("                                   type=\"text\" value=\"");
      // The current port from the bean becomes the field's initial value; the input name is the
      // key used by the validation rules and the post.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.tcpConsolePort}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                            <b>");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</b><label for=\"common_common_tcp_console_timeout\"></label>\n");
      out.write("                            <input name=\"common_common_tcp_console_timeout\" id=\"common_common_tcp_console_timeout\"\n");
      out.write("                                   type=\"text\" value=\"");
      // The timeout field follows the same pattern as the port field, with its own label and help
      // text.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${commonSettingsBean.tcpConsoleTimeout}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>\n");
      out.write("                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</span>\n");
      out.write("                        </div>\n");
      out.write("                    </article>\n");
      out.write("                    ");
      // These two message helpers write nothing; they store the Save and Cancel texts in the page
      // variables saveButton and cancelButton, so they must run before the button markup reads
      // those variables.
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    ");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("\n");
      out.write("                    <input type=\"submit\" value=\"");
      // Reads the variable filled by the save message helper above; empty if that helper were
      // removed.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${saveButton}", java.lang.String.class, _jspx_page_context, null));
      out.write("\"/>   \n");
      out.write("                    <input type=\"submit\" value=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${cancelButton}", java.lang.String.class, _jspx_page_context, null));
      // The cancel button is a submit input, but its onclick goes back in history and returns
      // false, which stops the form from being posted.
      out.write("\" onclick=\"window.history.back();\n");
      out.write("                return false;\"/>   \n");
      out.write("                </form>\n");
      out.write("            </div>\n");
      out.write("        </section>\n");
      out.write("        ");
      // Footer included with the same no-flush setting as the header.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n");
      out.write("    </body> \n");
      out.write("</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is dropped silently; any
      // other throwable goes through error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With a non-zero buffer, output already sent cannot be taken back, so a committed
        // response is flushed, while an uncommitted one has its partial page cleared so error
        // output starts clean. An IOException from this step is ignored so the original throwable
        // is still handled below.
        if (out != null && out.getBufferSize() != 0){
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // Without a page context (for example when getPageContext itself failed) there is nothing
        // to delegate to, so the throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new javax.servlet.ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context goes
      // back to the factory after each request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Pool for c:set handlers with var, value and scope attributes; used only by the language
   * helper.
   */
  private org.apache.jasper.runtime.TagHandlerPool _setvarValueScope_pool;

  /**
   * Evaluates the language and stores it in session scope as language. The value is the first
   * non-empty of the language request parameter, the existing language variable, and the request
   * locale. For example, ?language=de gives de; with no parameter but fr already in session it
   * keeps fr; with neither it stores the request's Locale object. Returns true only when the
   * handler asks to skip the page.
   */
  private boolean _jspx_meth_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = null;
    // Borrowed from the pool; it may be a handler left over from an earlier request, which is why
    // every attribute is set again below.
    _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _setvarValueScope_pool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      // Null parent because the tag is not nested in another tag.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is evaluated here with the shared factory against the page's EL context,
      // and the result, a String or a Locale, is passed as an object value.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/admin/consolesettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope keeps the chosen language for later requests in the same session, which is
      // what makes the second branch of the expression find it.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // doEndTag returning SKIP_PAGE makes this helper return true, and the service method then
      // returns without writing the rest of the page.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end; the flag then tells releaseTag
      // not to release it again. If doStartTag or doEndTag throws, the flag stays false and
      // releaseTag handles the handler through the instance manager instead.
      _setvarValueScope_pool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Pool for fmt:setLocale handlers with only a value attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _setLocale_value;

  /**
   * Sets the formatting locale from ${language}, so every later fmt:message resolves against it.
   * The value is read as a plain object, so a language String or a Locale both work. No scope is
   * given, so the standard default of page scope applies.
   */
  private boolean _jspx_meth_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = null;
    _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _setLocale_value.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      _jspx_th_fmt_setLocale_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  private org.apache.jasper.runtime.TagHandlerPool _setBundle_basename;

  /**
   * Sets i18n.text as the resource bundle base name used by the fmt:message helpers that follow.
   * It must run after the locale helper so the bundle is looked up for the chosen language; with
   * no scope given it applies to this page only.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = null;
    _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _setBundle_basename.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Pool for c:url handlers with only a value attribute; all fifteen URL helpers share it and run
   * one after another, each returning its handler before the next one borrows.
   */
  private org.apache.jasper.runtime.TagHandlerPool _url_value;

  /**
   * Writes the favicon URL. Because no var is set, the handler writes the result to the page
   * output instead of storing it; a path starting with / gets the context path prepended and goes
   * through the response's URL encoding.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = null;
    _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Resolves the main stylesheet; the value is an EL template, so it is evaluated to a String
   * before being passed to the tag. With buildtime missing from application scope the salt is
   * simply empty.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = null;
    _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Fonts stylesheet, given as a fixed context-relative path.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = null;
    _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Second fonts stylesheet, given as a fixed context-relative path.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = null;
    _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * Stylesheet of the jQuery UI build; the version sits in the path itself, so an upgrade means
   * editing this literal.
   */
  private boolean _jspx_meth_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = null;
    _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * jQuery itself; every later script in the head depends on it, so its tag must stay first among
   * the scripts.
   */
  private boolean _jspx_meth_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = null;
    _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * The jQuery i18n properties plugin, needed by the inline script's bundle loading and message
   * lookups.
   */
  private boolean _jspx_meth_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = null;
    _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * The jQuery UI script, matching the stylesheet resolved earlier.
   */
  private boolean _jspx_meth_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = null;
    _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * The jQuery validation plugin that supplies the validate call used on the settings form.
   */
  private boolean _jspx_meth_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = null;
    _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Extra validation methods for the same plugin; it must load after the core validation script.
   */
  private boolean _jspx_meth_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = null;
    _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * The chosen plugin script for enhanced select boxes.
   */
  private boolean _jspx_meth_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = null;
    _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * The modernizr script, given as a fixed path.
   */
  private boolean _jspx_meth_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = null;
    _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * Local validation helper script with a build-time salt; it provides the elvValidate object the
   * inline script reads its shared settings from.
   */
  private boolean _jspx_meth_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = null;
    _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Local main script with the same salt scheme.
   */
  private boolean _jspx_meth_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = null;
    _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * Local validation script with the same salt scheme; it is the last script before the inline
   * block.
   */
  private boolean _jspx_meth_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = null;
    _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _url_value.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Pool for fmt:message handlers that set only a key; their text is written directly to the
   * output.
   */
  private org.apache.jasper.runtime.TagHandlerPool _fmt_message_key;

  /**
   * Writes the localized text for label.services, the first part of the page heading. A key
   * missing from the bundle is rendered by the standard tag as the key wrapped in question marks
   * rather than raising an error.
   */
  private boolean _jspx_meth_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = null;
    _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.services");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Second part of the heading, the console label.
   */
  private boolean _jspx_meth_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = null;
    _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.console");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Text of the active console tab.
   */
  private boolean _jspx_meth_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = null;
    _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.console.tcp");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Text of the security tab link.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = null;
    _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.security");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Legend text of the settings block.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = null;
    _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.service.information");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Introductory paragraph under the legend.
   */
  private boolean _jspx_meth_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = null;
    _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.configuration.services.console.information");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Label text attached to the enable checkbox.
   */
  private boolean _jspx_meth_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = null;
    _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.enable.console.tcp");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Bold caption above the port field.
   */
  private boolean _jspx_meth_fmt_message_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_7 = null;
    _jspx_th_fmt_message_7 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("label.configuration.services.console.listening.port");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Help text shown under the port field.
   */
  private boolean _jspx_meth_fmt_message_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_8 = null;
    _jspx_th_fmt_message_8 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("help.configuration.services.console.listening.port");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Bold caption above the timeout field.
   */
  private boolean _jspx_meth_fmt_message_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_9 = null;
    _jspx_th_fmt_message_9 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("label.configuration.services.console.idle.timeout");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Help text shown under the timeout field.
   */
  private boolean _jspx_meth_fmt_message_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_10 = null;
    _jspx_th_fmt_message_10 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("help.configuration.services.console.idle.timeout");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_key.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Separate pool for fmt:message handlers that set both key and var, because a pool holds
   * handlers for one attribute combination.
   */
  private org.apache.jasper.runtime.TagHandlerPool _fmt_message_var_key;

  /**
   * Looks up action.save and stores the text in the page variable saveButton instead of writing
   * it; the save button's value attribute reads that variable afterwards.
   */
  private boolean _jspx_meth_fmt_message_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_11 = null;
    _jspx_th_fmt_message_11 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_var_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("action.save");
      _jspx_th_fmt_message_11.setVar("saveButton");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_var_key.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Same as the save helper but for action.cancel, stored in cancelButton for the cancel button's
   * value attribute.
   */
  private boolean _jspx_meth_fmt_message_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_12 = null;
    _jspx_th_fmt_message_12 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _fmt_message_var_key.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("action.cancel");
      _jspx_th_fmt_message_12.setVar("cancelButton");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _fmt_message_var_key.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }
}

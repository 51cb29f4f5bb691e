/*
 * Renders the DLMS service settings page as an HTML form. _jspService writes the page top to
 * bottom into a buffered JspWriter. It rejects methods other than GET, POST, HEAD and OPTIONS,
 * stores the display language in the session, sets the JSTL locale and message bundle, and writes
 * the head with resource addresses and a client validation script. It then fills the form fields
 * from a DlmsBean, which is taken from request scope or created there. Each JSTL tag is driven by
 * a private helper that borrows a handler from a per-tag TagHandlerPool built in _jspInit and
 * released in _jspDestroy. A helper returning true means a tag asked to skip the rest of the page,
 * and _jspService stops writing at once.
 */
package org.apache.jsp.Lanletor_002dDLMS;

import com.lanletor.web.bean.DlmsBean;

import java.io.IOException;
import java.util.HashMap;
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.el.JspValueExpression;
import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;
import org.apache.taglibs.standard.tag.rt.core.OutTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Implementing JspSourceDependent and JspSourceImports lets the Jasper runtime ask this servlet
 * for the included files and package imports kept in the static fields below.
 */
public final class dlmssettings_jsp extends HttpJspBase
                                    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Shared factory that hands out and reclaims the PageContext for each request, and supplies the
   * JSP application context from which the expression factory is taken.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps the two included fragments, each to a long value; getDependants hands this map to the
   * runtime so it can tell when an included file has changed. It is not final, but it is assigned
   * only in the static initializer.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Package names exposed through getPackageImports; filled once per class load and shared by
   * every instance.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Assigned null in the static block, so getClassImports reports no class-import set at all
   * rather than an empty one.
   */
  private static final Set<String> _jspx_imports_classes;

  static {
    // Capacity 2 matches the two fragment entries put right after it.
    _jspx_dependants = new HashMap<>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
    // Exactly three servlet packages are listed; the bean and tag classes used below come from the
    // ordinary Java imports at the top.
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null on purpose; any caller of getClassImports must cope with a null return.
    _jspx_imports_classes = null;
  }

  /**
   * There is one pool per distinct combination of tag and attribute set used on the page: 15 c:url
   * uses share one pool, 63 fmt:message uses share another, and the three c:forEach and four c:out
   * uses each share theirs. All seven stay null until _jspInit runs, so no tag helper may run
   * before it.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var_value_scope;
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  private TagHandlerPool _jspx_tagPool_c_url_value;
  private TagHandlerPool _jspx_tagPool_fmt_message_key;
  private TagHandlerPool _jspx_tagPool_c_forEach_var_items;
  private TagHandlerPool _jspx_tagPool_c_out_value_escapeXml;

  /**
   * Volatile so that the double-checked locking in _jsp_getExpressionFactory publishes a fully
   * built factory to every request thread.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked publication as the expression factory, here in
   * _jsp_getInstanceManager.
   */
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so every caller sees the same two fragment entries.
   */
  public final Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the same static set of three package names to every caller.
   */
  public final Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always null, because the static initializer never assigns anything else.
   */
  public final Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Lazily fetches the EL ExpressionFactory from the servlet context's JSP application context.
   * The outer null check avoids locking once the field is set. The inner check, inside
   * synchronized(this), stops two threads that both saw null from each assigning. It relies on
   * getServletConfig, so it only works after the servlet has been initialised. The c:set and
   * c:forEach helpers call it to build their value expressions.
   */
  public final ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's own context, so
          // every page in the same web application shares it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same double-checked lazy creation for the InstanceManager. Every tag helper passes it
   * to JspRuntimeLibrary.releaseTag, for the case where a handler was not handed back to its pool.
   */
  public final InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Built from this servlet's config on first use, then cached for the life of the
          // instance.
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates the seven handler pools from the servlet config. This must run before the first
   * request, because every helper uses its pool field without a null check.
   */
  public final void _jspInit() {
    // Each pool is created independently; sharing one pool between tag types would hand out
    // handlers of the wrong class to the casts in the helpers.
    _jspx_tagPool_c_set_var_value_scope = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_forEach_var_items = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_out_value_escapeXml = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool and the handlers it still holds when the servlet is taken out of service;
   * it is the counterpart of _jspInit and covers the same seven pools.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope.release();
    _jspx_tagPool_fmt_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_c_forEach_var_items.release();
    _jspx_tagPool_c_out_value_escapeXml.release();
  }

  /**
   * Writes the whole page in document order. Each tag helper gets the request's page context, and
   * a true return ends the response at once, keeping whatever was written so far. Exceptions other
   * than SkipPageException go through the page context's error handling, and the page context is
   * given back to the factory on every exit.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    // The method is read once and reused by both checks below.
    final String _jspx_method = request.getMethod();
    // An OPTIONS request gets only an Allow header and an empty body. Error dispatches skip this
    // and the next check, so a request that reaches this page through an error dispatch is not
    // rejected for its original method.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any other method, such as PUT or DELETE, gets 405 with the same Allow list. The check runs
    // before a page context exists, so nothing has to be released on this path.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    JspWriter out = null;
    // Kept apart from out so the catch block can still reach the page-level writer after out has
    // been reassigned.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // Must come before anything obtains the response writer; a charset set after that would no
      // longer apply, and the page's non-ASCII text would be encoded wrongly.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments mean no error page address, a session is required, an 8192-character buffer, and
      // autoflush on. When the buffer fills it is flushed to the client, which commits the
      // response and changes what the catch block can do.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three results are discarded. The session was already required by the true flag
      // above, and the c:set helper relies on it for its session-scope write.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // Top-level writer for the page; the helpers fetch the same writer from the page context
      // when they need it.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      // First of three steps that must run in this order: store the language, set the locale from
      // it, then load the bundle for that locale. Every later fmt:message looks its text up in
      // that bundle.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      // Needs the language value the previous step stored in the session.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      // Must follow setLocale so that the bundle is picked for the locale just set.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n<!DOCTYPE html>\n<html lang=\"");
      // The language goes into the lang attribute XML-escaped; for example, a double quote in a
      // request parameter becomes &#034; and cannot close the attribute. A Locale value is turned
      // into its string form, such as en_US.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Acme</title>\n\n        ");
      // Static head markup from the common header fragment. The URL helpers fill the favicon,
      // stylesheet and script addresses between these writes, each into the attribute opened by
      // one write and closed by the next.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Acme\">\n<meta\n        name=\"description\"\n        content=\"Acme is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each c:url helper writes one context-prefixed address straight to the page, because none
      // of them sets a var.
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
      // Scripts are written with jQuery core first and its plugins after it, because the plugins
      // and the inline script below all use jQuery.
      out.write("\">\n\n<script src=\"");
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
      // The three salted application scripts follow the libraries; their addresses change whenever
      // the application-scope buildtime attribute changes.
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
      out.write("\n        ");
      // Style from the transparent-background fragment: the page body gets no background of its
      // own.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      // On document ready, the client script loads message bundles for the hidden lang field's
      // value and toggles the divs named in a call_parent checkbox's value when it changes. It
      // then builds jQuery Validate rules: the password needs at least 8 characters, and each of
      // the three keys must be exactly 32, since min and max are both 32.
      out.write("\n\n        <script>\n            $(document).ready(function () {\n                loadBundles($('#lang').val());\n                $('input.call_parent').change(function () {\n                    var value = $(this).val();\n                    if (value.indexOf(',')) {\n                        $(this).each(function () {\n                            toggleDiv($(this).val());\n                        });\n                    } else {\n                        toggleDiv(value);\n                    }\n                });\n\n                function toggleDiv(idWithHashtag) {\n                    $(idWithHashtag).toggle('slow', function () {\n                        window.parent.$('iframe').resize();\n                    });\n                }\n\n                let validations_options = elvValidate.getCommonValidationSettings();\n\n                validations_options['rules'] = {\n                    dlms_password: {\n                        required: true,\n                        minlength: 8\n                    },\n                    dlms_master_key: {\n");
      // The error messages come from getLocalizedMessage; the limit is passed as text, for example
      // '32', so the wording stays in the client bundles.
      out.write("                        required: true,\n                        minlength: 32,\n                        maxlength: 32\n                    },\n                    dlms_auth_key: {\n                        required: true,\n                        minlength: 32,\n                        maxlength: 32\n                    },\n                    dlms_block_cipher_key: {\n                        required: true,\n                        minlength: 32,\n                        maxlength: 32\n                    }\n                };\n\n                validations_options['messages'] = {\n                    dlms_password: {\n                        required: getLocalizedMessage('label_required_text'),\n                        minlength: getLocalizedMessage('label_min_length_required', '8')\n                    },\n                    dlms_master_key: {\n                        required: getLocalizedMessage('label_required_text'),\n                        minlength: getLocalizedMessage('label_min_length_required', '32'),\n                        maxlength: getLocalizedMessage('label_max_value_required', '32')\n");
      // The rules are bound by the form id dlmssettingsform, so the id on the form element further
      // down must keep that exact value or validation never attaches.
      out.write("                    },\n                    dlms_auth_key: {\n                        required: getLocalizedMessage('label_required_text'),\n                        minlength: getLocalizedMessage('label_min_length_required', '32'),\n                        maxlength: getLocalizedMessage('label_max_value_required', '32')\n                    },\n                    dlms_block_cipher_key: {\n                        required: getLocalizedMessage('label_required_text'),\n                        minlength: getLocalizedMessage('label_min_length_required', '32'),\n                        maxlength: getLocalizedMessage('label_max_value_required', '32')\n                    }\n\n                };\n\n                $(\"#dlmssettingsform\").validate(validations_options);\n\n                window.addEventListener(\"load\", resizeIFrame(window.parent.$('iframe')));\n            });\n        </script>\n\n        ");
      // Looks for the bean in request scope only. A bean already stored there is reused with its
      // values; otherwise a new DlmsBean with its default values is created and stored, so every
      // ${dlmsBean...} expression below finds it.
      DlmsBean dlmsBean = (DlmsBean) _jspx_page_context.getAttribute("dlmsBean", PageContext.REQUEST_SCOPE);
      if (dlmsBean == null){
        dlmsBean = new DlmsBean();
        // Storing it in request scope is what lets the EL expressions and the forEach items
        // resolve dlmsBean; a local variable alone would not be visible to them.
        _jspx_page_context.setAttribute("dlmsBean", dlmsBean, PageContext.REQUEST_SCOPE);
      }
      out.write("\n        ");
      // Copies the language value onto the bean's language property. findAttribute searches page,
      // request, session and application scope in turn, so it finds the request-scope bean just
      // stored.
      JspRuntimeLibrary.handleSetPropertyExpression(_jspx_page_context.findAttribute("dlmsBean"), "language", "${language}", _jspx_page_context, null);
      out.write("\n    </head>\n    <h2 style=\"margin-top: 15px;\">");
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // Tab bar: the first tab is marked active and points to '#', and the other four are relative
      // links to sibling pages. Each tab label comes from its own fmt:message helper.
      out.write("</h2>\n    <section id=\"navigation\">\n        <nav class=\"tabs\">\n            <ul>\n                <li><a class=\"active\" href=\"#\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a></li>\n                <li><a href=\"dlms-obis-meter-mapping.jsp\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></li>\n                <li><a href=\"dlms-channel-mappings.jsp\">");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("</a></li>\n                <li><a href=\"help.jsp\">");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("</a></li>\n                <li><a href=\"dlmseula.jsp\">");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      // The form posts to the relative action dlms; autocomplete off asks the browser not to
      // prefill the fields, including the password and key inputs.
      out.write("</a></li>\n            </ul>\n        </nav>\n    </section>\n\n\n    <form action=\"dlms\" method=\"post\" id=\"dlmssettingsform\" name=\"dlmssettingsform\" autocomplete=\"off\">\n        <article class=\"post\">\n            <legend>");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      out.write("</legend>\n            <p>");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</p>\n        </article>\n        <article class=\"post\">\n            <legend>");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</legend>\n            <input type=\"hidden\" id=\"lang\" value=\"");
      // The hidden lang field carries the same escaped language to the client script's loadBundles
      // call.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      // The hidden jsp_page_name field names the submitting page to the receiver. The checkbox
      // value lists the two div selectors that the change handler toggles, so it must keep
      // matching the ids of the two hideable divs below.
      out.write("\"/>\n            <input type=\"hidden\" name=\"jsp_page_name\" value=\"dlmssettings\"/>\n            <label class=\"checkbox\" for=\"dlms_enable\">\n                <input name=\"dlms_enable\" value=\"#dlms_enabled_div_1,#dlms_enabled_div_2\" class='call_parent'\n                       type=\"checkbox\" id=\"dlms_enable\" ");
      // Writes one of two fixed literals, checked or an empty string, chosen by the bean's enabled
      // flag; a null flag counts as false.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.enabled ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write(">\n                ");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("\n            </label>\n            <br/>\n            <div id=\"dlms_enabled_div_1\" ");
      // The same flag puts the hidden attribute on the first block when the service is off; for
      // example, enabled false yields a div with hidden, and the client toggle shows it again
      // without a round trip.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.enabled ? '':'hidden'}", String.class, _jspx_page_context, null));
      out.write(">\n\n                <!-- DLMS TCP Port setting -->\n                <label for=\"dlms_port\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      // The min 0 and max 65535 limits are enforced by the browser on the number input only; a
      // bean value outside that range is still written as it is.
      out.write("</label>\n                <input name=\"dlms_port\" type=\"number\" min=\"0\" max=\"65535\" id=\"dlms_port\" value=\"");
      // A null port is rendered as an empty string, leaving the field blank; any other value is
      // XML-escaped.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.port}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</span>\n\n                <!-- Service Idle Timeout Setting -->\n                <label for=\"dlms_timeout\">");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</label>\n                <input name=\"dlms_timeout\" type=\"number\" min=\"0\" max=\"65535\" id=\"dlms_timeout\"\n                       value=\"");
      // The idle timeout follows the same pattern as the port: escaped, blank when null, and
      // limited to 0 to 65535 by the browser.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.idleTimeout}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</span>\n            </div>\n        </article>\n\n        <div id=\"dlms_enabled_div_2\" ");
      // The second hideable block uses the same expression, so both blocks always start in the
      // same state as the checkbox.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.enabled ? '':'hidden'}", String.class, _jspx_page_context, null));
      out.write(">\n            <article class=\"post\">\n                <legend>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</legend>\n\n                <!-- System Title -->\n                <label for=\"dlms_system_title\">");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</label>\n                <input id=\"dlms_system_title\"\n                       name=\"dlms_system_title\"\n                       type=\"text\"\n                       value=\"");
      // The system title is shown but read-only through the disabled attribute. Disabled inputs
      // are left out of a form submission, so the POST carries no dlms_system_title.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.systemTitle}", String.class, _jspx_page_context, null)));
      out.write("\"\n                       disabled\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</span>\n            </article>\n\n            <article class=\"post\">\n                <legend>");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write("</legend>\n                <p>");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      out.write("</p>\n                <br/>\n                <label for=\"dlms_load_profile1_cron_filter\">");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      // The label text from label.load.profile is followed by the literal 1; the second select
      // reuses the same key with 2.
      out.write(" 1</label>\n                <select name=\"dlms_load_profile1_cron_filter\" id=\"dlms_load_profile1_cron_filter\" class=\"chosen-select\">\n                    ");
      // Fills the first select with one option per cron filter, marking the one that matches the
      // bean's first load-profile setting.
      if (_jspx_meth_c_forEach_0(_jspx_page_context))
        return;
      out.write("\n                </select>\n\n                <label for=\"dlms_load_profile2_cron_filter\">");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write(" 2</label>\n                <select name=\"dlms_load_profile2_cron_filter\" id=\"dlms_load_profile2_cron_filter\" class=\"chosen-select\">\n                    ");
      // Same option list, but the selection is compared against the second load-profile setting.
      if (_jspx_meth_c_forEach_1(_jspx_page_context))
        return;
      out.write("\n                </select>\n\n                <label for=\"dlms_billing_profile_cron_filter\">");
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("</label>\n                <select name=\"dlms_billing_profile_cron_filter\" id=\"dlms_billing_profile_cron_filter\"\n                        class=\"chosen-select\">\n                    ");
      // Same option list a third time, selected against the billing-profile setting.
      if (_jspx_meth_c_forEach_2(_jspx_page_context))
        return;
      out.write("\n                </select>\n            </article>\n            <article class=\"post\">\n                <legend>");
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
      out.write("</legend>\n                <p>");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("</p>\n                <br/>\n                <label for=\"dlms_security_policy\">");
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
      out.write("</label>\n                <select name=\"dlms_security_policy\" id=\"dlms_security_policy\" class=\"chosen-select\">\n                    <option value=\"0\" ");
      // Each option gets selected only when securityPolicy equals its number. EL compares the
      // values as numbers, so a value of 2 marks only the third option, and a value outside 0 to 3
      // marks none, leaving the browser's default of the first.
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.securityPolicy == 0 ? 'selected':''}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
      out.write("</option>\n                    <option value=\"1\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.securityPolicy == 1 ? 'selected':''}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      out.write("</option>\n                    <option value=\"2\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.securityPolicy == 2 ? 'selected':''}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_message_27(_jspx_page_context))
        return;
      out.write("</option>\n                    <option value=\"3\" ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.securityPolicy == 3 ? 'selected':''}", String.class, _jspx_page_context, null));
      out.write('>');
      if (_jspx_meth_fmt_message_28(_jspx_page_context))
        return;
      out.write("</option>\n                </select>\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_29(_jspx_page_context))
        return;
      out.write("</span>\n\n                <legend>");
      if (_jspx_meth_fmt_message_30(_jspx_page_context))
        return;
      out.write("</legend>\n                <!-- Password -->\n                <label for=\"dlms_password\">");
      if (_jspx_meth_fmt_message_31(_jspx_page_context))
        return;
      out.write("</label>\n                <input name=\"dlms_password\"\n                       id=\"dlms_password\"\n                       type=\"password\"\n                       value=\"");
      // c:out writes the bean's password into the value attribute with XML escaping turned on.
      if (_jspx_meth_c_out_0(_jspx_page_context))
        return;
      out.write("\"\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_32(_jspx_page_context))
        return;
      out.write("</span>\n                <br/>\n\n                <legend>");
      if (_jspx_meth_fmt_message_33(_jspx_page_context))
        return;
      out.write("</legend>\n\n                <!-- Master Key (KEK) -->\n                <label for=\"dlms_master_key\">");
      if (_jspx_meth_fmt_message_34(_jspx_page_context))
        return;
      out.write("</label>\n                <input name=\"dlms_master_key\"\n                       id=\"dlms_master_key\"\n                       type=\"password\"\n                       value=\"");
      // The master key is written the same way, escaped by c:out into a password-type input.
      if (_jspx_meth_c_out_1(_jspx_page_context))
        return;
      out.write("\"\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_35(_jspx_page_context))
        return;
      out.write("</span>\n\n                <!-- Authentication Key -->\n                <label for=\"dlms_auth_key\">");
      if (_jspx_meth_fmt_message_36(_jspx_page_context))
        return;
      out.write("</label>\n                <input name=\"dlms_auth_key\"\n                       id=\"dlms_auth_key\"\n                       type=\"password\"\n                       value=\"");
      // The authentication key goes through its own c:out helper with escaping on.
      if (_jspx_meth_c_out_2(_jspx_page_context))
        return;
      out.write("\"\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_37(_jspx_page_context))
        return;
      out.write("</span>\n\n                <!-- Block Cipher Key -->\n                <label for=\"dlms_block_cipher_key\">");
      if (_jspx_meth_fmt_message_38(_jspx_page_context))
        return;
      out.write("</label>\n                <input name=\"dlms_block_cipher_key\"\n                       id=\"dlms_block_cipher_key\"\n                       type=\"password\"\n                       value=\"");
      // The block cipher key uses the last c:out helper; all four secret fields share the same
      // pool.
      if (_jspx_meth_c_out_3(_jspx_page_context))
        return;
      out.write("\"\n                />\n                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_39(_jspx_page_context))
        return;
      out.write("</span>\n            </article>\n            <article class=\"post\">\n                <legend>");
      if (_jspx_meth_fmt_message_40(_jspx_page_context))
        return;
      out.write("</legend>\n\n                <!-- OBIS code for push setup billing -->\n                <label>");
      if (_jspx_meth_fmt_message_41(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_billing\"\n                           id=\"dlms_obis_push_setup_billing\"\n                           value=\"");
      // Each OBIS field follows one pattern: a localized label wrapping a text input whose value
      // is the escaped bean property of the same meaning, here dlmsObisPushSetupBilling for
      // dlms_obis_push_setup_billing. A null property renders an empty field.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupBilling}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup load profile 1 -->\n                <label>");
      if (_jspx_meth_fmt_message_42(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_profile_load_1\"\n                           id=\"dlms_obis_push_setup_profile_load_1\"\n                           value=\"");
      // The push setup value for load profile 1 is taken from dlmsObisPushSetupProfileLoad1.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupProfileLoad1}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup load profile 2 -->\n                <label>");
      if (_jspx_meth_fmt_message_43(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_profile_load_2\"\n                           id=\"dlms_obis_push_setup_profile_load_2\"\n                           value=\"");
      // The load profile 2 counterpart reads dlmsObisPushSetupProfileLoad2.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupProfileLoad2}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup gateway fraud log -->\n                <label>");
      if (_jspx_meth_fmt_message_44(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_log_fraud_gateway\"\n                           id=\"dlms_obis_push_setup_log_fraud_gateway\"\n                           value=\"");
      // Gateway fraud log push setup, read from dlmsObisPushSetupLogFraudGateway.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupLogFraudGateway}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup meter fraud log -->\n                <label>");
      if (_jspx_meth_fmt_message_45(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_log_fraud_meter\"\n                           id=\"dlms_obis_push_setup_log_fraud_meter\"\n                           value=\"");
      // Meter fraud log push setup, read from dlmsObisPushSetupLogFraudMeter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupLogFraudMeter}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup gateway standard log -->\n                <label>");
      if (_jspx_meth_fmt_message_46(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_log_gateway\"\n                           id=\"dlms_obis_push_setup_log_gateway\"\n                           value=\"");
      // Gateway standard log push setup, read from dlmsObisPushSetupLogGateway.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupLogGateway}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup meter standard log -->\n                <label>");
      if (_jspx_meth_fmt_message_47(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_log_meter\"\n                           id=\"dlms_obis_push_setup_log_meter\"\n                           value=\"");
      // Meter standard log push setup, read from dlmsObisPushSetupLogMeter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupLogMeter}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for push setup meter list change -->\n                <label>");
      if (_jspx_meth_fmt_message_48(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_push_setup_meter_list_change\"\n                           id=\"dlms_obis_push_setup_meter_list_change\"\n                           value=\"");
      // The last push setup field is the meter list change code, from
      // dlmsObisPushSetupMeterListChange.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisPushSetupMeterListChange}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n            </article>\n            <article class=\"post\">\n                <legend>");
      if (_jspx_meth_fmt_message_49(_jspx_page_context))
        return;
      out.write("</legend>\n\n                <!-- OBIS code for gateway fraud event message column -->\n                <label>");
      if (_jspx_meth_fmt_message_50(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_message_column_fraud_gateway\"\n                           id=\"dlms_obis_event_message_column_fraud_gateway\"\n                           value=\"");
      // Event message column codes start here: the gateway fraud column comes from
      // dlmsObisEventMessageColumnFraudGateway.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventMessageColumnFraudGateway}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for meter fraud event message column -->\n                <label>");
      if (_jspx_meth_fmt_message_51(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_message_column_fraud_meter\"\n                           id=\"dlms_obis_event_message_column_fraud_meter\"\n                           value=\"");
      // Meter fraud event message column, read from dlmsObisEventMessageColumnFraudMeter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventMessageColumnFraudMeter}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for standard gateway event message column -->\n                <label>");
      if (_jspx_meth_fmt_message_52(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_message_column_standard_gateway\"\n                           id=\"dlms_obis_event_message_column_standard_gateway\"\n                           value=\"");
      // Standard gateway event message column, read from
      // dlmsObisEventMessageColumnStandardGateway.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventMessageColumnStandardGateway}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for standard meter event message column -->\n                <label>");
      if (_jspx_meth_fmt_message_53(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_message_column_standard_meter\"\n                           id=\"dlms_obis_event_message_column_standard_meter\"\n                           value=\"");
      // Standard meter event message column, read from dlmsObisEventMessageColumnStandardMeter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventMessageColumnStandardMeter}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n            </article>\n            <article class=\"post\">\n                <legend>");
      if (_jspx_meth_fmt_message_54(_jspx_page_context))
        return;
      out.write("</legend>\n\n                <!-- OBIS code for billing push report -->\n                <label>");
      if (_jspx_meth_fmt_message_55(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_profile_billing\"\n                           id=\"dlms_obis_profile_billing\"\n                           value=\"");
      // Push report codes start with the billing profile, read from dlmsObisProfileBilling.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisProfileBilling}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for load profile 1 push report -->\n                <label>");
      if (_jspx_meth_fmt_message_56(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_profile_load_1\"\n                           id=\"dlms_obis_profile_load_1\"\n                           value=\"");
      // Load profile 1 push report, read from dlmsObisProfileLoad1.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisProfileLoad1}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for load profile 2 push report -->\n                <label>");
      if (_jspx_meth_fmt_message_57(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_profile_load_2\"\n                           id=\"dlms_obis_profile_load_2\"\n                           value=\"");
      // Load profile 2 push report, read from dlmsObisProfileLoad2.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisProfileLoad2}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for gateway fraud log push report -->\n                <label>");
      if (_jspx_meth_fmt_message_58(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_column_fraud_gateway\"\n                           id=\"dlms_obis_event_column_fraud_gateway\"\n                           value=\"");
      // These event column names lack the word message, unlike the event message column fields
      // above; the form field names and bean properties must stay paired exactly as written.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventColumnFraudGateway}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for meter fraud log push report -->\n                <label>");
      if (_jspx_meth_fmt_message_59(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_column_fraud_meter\"\n                           id=\"dlms_obis_event_column_fraud_meter\"\n                           value=\"");
      // Meter fraud log push report, read from dlmsObisEventColumnFraudMeter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventColumnFraudMeter}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for standard gateway log push report -->\n                <label>");
      if (_jspx_meth_fmt_message_60(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_column_standard_gateway\"\n                           id=\"dlms_obis_event_column_standard_gateway\"\n                           value=\"");
      // Standard gateway log push report, read from dlmsObisEventColumnStandardGateway.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventColumnStandardGateway}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                </label>\n\n                <!-- OBIS code for standard meter log push report -->\n                <label>");
      if (_jspx_meth_fmt_message_61(_jspx_page_context))
        return;
      out.write("\n                    <input type=\"text\"\n                           name=\"dlms_obis_event_column_standard_meter\"\n                           id=\"dlms_obis_event_column_standard_meter\"\n                           value=\"");
      // Standard meter log push report, the last OBIS field, read from
      // dlmsObisEventColumnStandardMeter.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.dlmsObisEventColumnStandardMeter}", String.class, _jspx_page_context, null)));
      // The submit button sits outside the hideable div, so the form can be saved with the service
      // switched off; its caption comes from action.save.
      out.write("\"/>\n                </label>\n            </article>\n        </div>\n        <input type=\"submit\" value=\"");
      if (_jspx_meth_fmt_message_62(_jspx_page_context))
        return;
      // Closes the form and html element; the page never opens a body element, and the markup
      // relies on the browser to infer one.
      out.write("\"/>\n    </form>\n</html>\n");
    } catch (Throwable t) {
      // A SkipPageException means a tag deliberately ended the page, so it is swallowed with no
      // error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means unbuffered output, with nothing to clear. A committed response
        // can no longer be reset, so the buffered part is flushed. Otherwise the partial page is
        // cleared so that error output starts clean. An IOException from either call is ignored,
        // so the original failure still reaches the handling below.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // handlePageException passes the failure to the page's error handling. If the page context
        // was never obtained, for example because getPageContext itself threw, the throwable is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a tag skipped the page, so each
      // request's page context goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the resolved language as the session attribute language. The expression takes the first
   * non-empty of the language request parameter, an existing language attribute from any scope,
   * and the request's Locale. For example, ?language=de stores de, a later request without the
   * parameter finds that session value again, and a first visit with neither stores the browser's
   * Locale. Returns true only when the tag asks to skip the page.
   */
  private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context)
          throws Throwable {
    // The result is unused; only the forEach helpers keep the writer, because only they write
    // markup themselves.
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_0 = (SetTag) _jspx_tagPool_c_set_var_value_scope.get(SetTag.class);
    // Starts false so that the finally block disposes of the handler unless it reached the pool
    // reuse below.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      // A null parent marks the tag as top-level, not nested in another custom tag.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is parsed and evaluated here, before the tag runs, so the value stored is a
      // String or a Locale, never an expression.
      _jspx_th_c_set_0.setValue(new JspValueExpression("/Acme-DLMS/dlmssettings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope makes the choice outlast this request; that is how a later request without
      // the parameter still finds it through the second branch.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // Returning before the pool reuse leaves the flag false, so the finally block releases this
      // handler instead of pooling it.
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler is handed back before the flag is set; if reuse threw, the flag would stay
      // false and the finally block would dispose of the handler.
      _jspx_tagPool_c_set_var_value_scope.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      // releaseTag acts on the handler only when it was not handed back to the pool, so a pooled
      // handler is never released twice.
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the JSTL locale from ${language}. That lookup searches every scope, so it finds the
   * session value that c:set stored just before. It must come before setBundle so that the bundle
   * is resolved for this locale.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) _jspx_tagPool_fmt_setLocale_value.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // The value is evaluated as Object, so it can be either the String from the parameter or the
      // request's Locale; setLocale accepts both.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Loads the bundle with base name i18n.text for the locale just set and makes it the default for
   * this page's fmt:message tags. With no var or scope given, it applies at page scope only.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // The base name is fixed; the locale chosen earlier decides which localized variant of the
      // bundle is found.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon address. For a path starting with a slash, c:url prepends the web
   * application's context path, so context /app gives /app/images/favicon.ico.
   */
  private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_0 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      // A literal path, so no expression evaluation happens before the tag runs.
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Stylesheet address with a salt query parameter taken from the application attribute buildtime,
   * evaluated before the tag runs. For example, buildtime 42 yields /css/main.css?salt=42, and a
   * missing attribute yields ?salt= with nothing after it. Changing the value changes the address,
   * which makes browsers fetch the file again.
   */
  private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_1 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // The whole string, salt included, is resolved to a plain String first; c:url then only adds
      // the context path.
      _jspx_th_c_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Font stylesheet with a fixed path and no salt, so its address is the same whatever buildtime
   * holds.
   */
  private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_2 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Second font stylesheet, also unsalted and context-prefixed by c:url.
   */
  private boolean _jspx_meth_c_url_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_3 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * The jQuery UI stylesheet is the last link element; the script elements follow.
   */
  private boolean _jspx_meth_c_url_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_4 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
    return false;
  }

  /**
   * jQuery core is the first script written, because every later library and the inline ready
   * handler need the $ function it defines.
   */
  private boolean _jspx_meth_c_url_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_5 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
    return false;
  }

  /**
   * The i18n properties plugin is written right after jQuery core.
   */
  private boolean _jspx_meth_c_url_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_6 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
    return false;
  }

  /**
   * The jQuery UI script is paired with the stylesheet written by the fourth URL helper.
   */
  private boolean _jspx_meth_c_url_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_7 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
    return false;
  }

  /**
   * Provides the validate method that the inline script calls on the settings form.
   */
  private boolean _jspx_meth_c_url_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_8 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
    return false;
  }

  /**
   * Must follow jquery.validate.min.js, whose validator it extends with extra rules.
   */
  private boolean _jspx_meth_c_url_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_9 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
    return false;
  }

  /**
   * Script for the chosen plugin; the three cron selects and the security policy select carry its
   * chosen-select class.
   */
  private boolean _jspx_meth_c_url_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_10 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
    return false;
  }

  /**
   * The modernizr script is fixed and unsalted, like the other library scripts.
   */
  private boolean _jspx_meth_c_url_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_11 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
    return false;
  }

  /**
   * The first salted application script; the inline script calls
   * elvValidate.getCommonValidationSettings and starts its rules from the result.
   */
  private boolean _jspx_meth_c_url_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_12 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
    return false;
  }

  /**
   * Salted like main.css, so a new buildtime value yields a new address.
   */
  private boolean _jspx_meth_c_url_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_13 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
    return false;
  }

  /**
   * The third and last salted script; its address ends the list of head resources.
   */
  private boolean _jspx_meth_c_url_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_url_14 = (UrlTag) _jspx_tagPool_c_url_value.get(UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
    return false;
  }

  /**
   * Writes the localized page heading for key label.service.dlms into the h2. The text goes
   * straight to the current writer because no var is set. A key missing from the bundle appears as
   * ???label.service.dlms??? instead of raising an error.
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
      _jspx_th_fmt_message_0.setKey("label.service.dlms");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  /**
   * Caption of the first tab, the active one pointing at this page itself.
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
      _jspx_th_fmt_message_1.setKey("label.settings");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  /**
   * Caption of the second tab, the one linking to the OBIS meter mapping page.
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
      _jspx_th_fmt_message_2.setKey("label.mbus.mappings");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  /**
   * Caption of the third tab, which links to the channel mappings page.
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
      _jspx_th_fmt_message_3.setKey("label.documentation.mappings");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  /**
   * Caption of the fourth tab, the help page link.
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
      _jspx_th_fmt_message_4.setKey("label.help");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  /**
   * Caption of the fifth and last tab, linking to the licence page.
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
      _jspx_th_fmt_message_5.setKey("label.eula");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  /**
   * Legend of the first article, which holds only descriptive text and no inputs.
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
      _jspx_th_fmt_message_6.setKey("label.service.information");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  /**
   * Paragraph text under the service information legend; its key uses the message prefix rather
   * than label.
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
      _jspx_th_fmt_message_7.setKey("message.dlms.service.info");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  /**
   * Legend of the article that holds the hidden fields, the enable checkbox and the first hideable
   * block.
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
      _jspx_th_fmt_message_8.setKey("label.config");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  /**
   * Text placed after the checkbox inside its label, so clicking the text also toggles the box and
   * fires the client change handler.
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
      _jspx_th_fmt_message_9.setKey("label.enable.dlms");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  /**
   * Label for the TCP port input, tied to it through the for attribute.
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
      _jspx_th_fmt_message_10.setKey("label.tcp.port");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  /**
   * Help text written into the span after the port input.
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
      _jspx_th_fmt_message_11.setKey("help.tcp.port");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  /**
   * Label for the idle timeout input.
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
      _jspx_th_fmt_message_12.setKey("label.idle.timeout");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  /**
   * Help text for the idle timeout, in the span that closes the first hideable block.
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
      _jspx_th_fmt_message_13.setKey("help.idle.timeout");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  /**
   * Legend of the identification article, the first content inside the second hideable block.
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
      _jspx_th_fmt_message_14.setKey("label.identification");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  /**
   * Label for the read-only system title field.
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
      _jspx_th_fmt_message_15.setKey("label.system.title");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  /**
   * Help text under the system title field.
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
      _jspx_th_fmt_message_16.setKey("help.system.title");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }

  /**
   * Legend of the article with the three cron filter selects.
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
      _jspx_th_fmt_message_17.setKey("label.value.interval.profiles");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
    return false;
  }

  /**
   * Describes the interval profiles in a paragraph placed before the selects.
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
      _jspx_th_fmt_message_18.setKey("label.value.interval.profiles.description");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
    return false;
  }

  /**
   * Shared label text for the load profile selects; the page adds the number 1 after this first
   * use.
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
      _jspx_th_fmt_message_19.setKey("label.load.profile");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
    return false;
  }

  /**
   * Writes one option per element of dlmsBean.cronRecordFilters into the first load-profile
   * select. Each option's value is the filter's escaped cronTab and its text the escaped name. It
   * is marked selected when loadProfile1CronFilter equals that cronTab. For example, filters with
   * cronTabs A and B and a bean value of B give two options with the second selected; with no
   * match nothing is selected and the browser shows the first.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
          throws Throwable {
    // Unlike the non-loop helpers, this one keeps the writer, because the loop body writes option
    // markup itself.
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) _jspx_tagPool_c_forEach_var_items.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_0_reused = false;
    try {
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent(null);
      // The items are evaluated once, before iteration starts; var then exposes each element as
      // cronFilter to the expressions in the body.
      _jspx_th_c_forEach_0.setItems(new JspValueExpression("/Acme-DLMS/dlmssettings.jsp(159,20) '${dlmsBean.cronRecordFilters}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${dlmsBean.cronRecordFilters}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_forEach_0.setVar("cronFilter");
      // number of body contents still pushed when the body throws
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        // Returns SKIP_BODY when there is nothing to iterate, so a null or empty filter list
        // renders no options at all.
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
          do {
            out.write("\n                        <option value=\"");
            // The cronTab is escaped because it becomes the submitted value inside a quoted
            // attribute.
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${cronFilter.cronTab}", String.class, _jspx_page_context, null)));
            out.write("\" ");
            // This unescaped write can only produce selected or an empty string; equality is
            // tested with EL coercion between the bean setting and the element's cronTab.
            out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.loadProfile1CronFilter == cronFilter.cronTab ? 'selected':''}", String.class, _jspx_page_context, null));
            out.write('>');
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${cronFilter.name}", String.class, _jspx_page_context, null)));
            out.write("</option>\n                    ");
            // doAfterBody advances to the next element and returns EVAL_BODY_AGAIN while elements
            // remain; any other value ends the do-while after the last option.
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Pops any body content the failed body had pushed, so the page writer is restored. The
        // count stays 0 here because this body pushes none, so the loop does nothing.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          _jspx_page_context.popBody();
        // ForEachTag implements TryCatchFinally, so the failure is handed to its doCatch, and
        // doFinally then runs whether or not anything failed.
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_forEach_0.doFinally();
      }
      // Reached only when nothing escaped doCatch; the handler then goes back to the forEach pool
      // shared by all three selects.
      _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_0);
      _jspx_th_c_forEach_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
    }
    return false;
  }

  /**
   * Same label.load.profile key as the first select; the literal 2 written after it tells the two
   * selects apart.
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
      _jspx_th_fmt_message_20.setKey("label.load.profile");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
    return false;
  }

  /**
   * Same option loop for the second select; the selected test compares each cronTab with
   * loadProfile2CronFilter instead.
   */
  private boolean _jspx_meth_c_forEach_1(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_1 = (ForEachTag) _jspx_tagPool_c_forEach_var_items.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_1_reused = false;
    try {
      _jspx_th_c_forEach_1.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_1.setParent(null);
      // The filter list is evaluated again for this select, separately from the first loop.
      _jspx_th_c_forEach_1.setItems(new JspValueExpression("/Acme-DLMS/dlmssettings.jsp(166,20) '${dlmsBean.cronRecordFilters}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${dlmsBean.cronRecordFilters}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_forEach_1.setVar("cronFilter");
      // number of body contents still pushed when the body throws
      int[] _jspx_push_body_count_c_forEach_1 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_1 = _jspx_th_c_forEach_1.doStartTag();
        if (_jspx_eval_c_forEach_1 != Tag.SKIP_BODY) {
          do {
            out.write("\n                        <option value=\"");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${cronFilter.cronTab}", String.class, _jspx_page_context, null)));
            out.write("\" ");
            // Only the compared bean property differs from the first loop; value and text are
            // built the same way.
            out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.loadProfile2CronFilter == cronFilter.cronTab ? 'selected':''}", String.class, _jspx_page_context, null));
            out.write('>');
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${cronFilter.name}", String.class, _jspx_page_context, null)));
            out.write("</option>\n                    ");
            int evalDoAfterBody = _jspx_th_c_forEach_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_1.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Restores any pushed body content before handing the exception to the tag.
        while (_jspx_push_body_count_c_forEach_1[0]-- > 0)
          _jspx_page_context.popBody();
        _jspx_th_c_forEach_1.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_forEach_1.doFinally();
      }
      _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_1);
      _jspx_th_c_forEach_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_1, _jsp_getInstanceManager(), _jspx_th_c_forEach_1_reused);
    }
    return false;
  }

  /**
   * Label for the billing profile select, which has no number suffix.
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
      _jspx_th_fmt_message_21.setKey("label.billing.profile");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
    return false;
  }

  /**
   * Third option loop; options are marked selected by comparing each cronTab with
   * billingProfileCronFilter.
   */
  private boolean _jspx_meth_c_forEach_2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_2 = (ForEachTag) _jspx_tagPool_c_forEach_var_items.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_2_reused = false;
    try {
      _jspx_th_c_forEach_2.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_2.setParent(null);
      // The same filter list feeds all three selects, so they always offer identical choices.
      _jspx_th_c_forEach_2.setItems(new JspValueExpression("/Acme-DLMS/dlmssettings.jsp(174,20) '${dlmsBean.cronRecordFilters}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${dlmsBean.cronRecordFilters}",Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_forEach_2.setVar("cronFilter");
      // number of body contents still pushed when the body throws
      int[] _jspx_push_body_count_c_forEach_2 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_2 = _jspx_th_c_forEach_2.doStartTag();
        if (_jspx_eval_c_forEach_2 != Tag.SKIP_BODY) {
          do {
            out.write("\n                        <option value=\"");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${cronFilter.cronTab}", String.class, _jspx_page_context, null)));
            out.write("\" ");
            // A billing setting that matches none of the cronTabs leaves every option unselected.
            out.write((String) PageContextImpl.proprietaryEvaluate("${dlmsBean.billingProfileCronFilter == cronFilter.cronTab ? 'selected':''}", String.class, _jspx_page_context, null));
            out.write('>');
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${cronFilter.name}", String.class, _jspx_page_context, null)));
            out.write("</option>\n                    ");
            int evalDoAfterBody = _jspx_th_c_forEach_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_2.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Unwinds pushed bodies, then the tag's doCatch and doFinally run as in the other loops.
        while (_jspx_push_body_count_c_forEach_2[0]-- > 0)
          _jspx_page_context.popBody();
        _jspx_th_c_forEach_2.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_forEach_2.doFinally();
      }
      _jspx_tagPool_c_forEach_var_items.reuse(_jspx_th_c_forEach_2);
      _jspx_th_c_forEach_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_2, _jsp_getInstanceManager(), _jspx_th_c_forEach_2_reused);
    }
    return false;
  }

  /**
   * Legend of the security article, which holds the policy select, the password and the three
   * keys.
   */
  private boolean _jspx_meth_fmt_message_22(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("label.security");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
    return false;
  }

  /**
   * Describes the security settings in a paragraph before the policy select.
   */
  private boolean _jspx_meth_fmt_message_23(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("label.security.description");
      _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
    return false;
  }

  /**
   * Label for the security policy select.
   */
  private boolean _jspx_meth_fmt_message_24(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_24 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      _jspx_th_fmt_message_24.setKey("label.dlms.security.policy");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
    return false;
  }

  /**
   * Caption of the option with value 0.
   */
  private boolean _jspx_meth_fmt_message_25(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_25 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("label.dlms.security.policy.0");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
    return false;
  }

  /**
   * Caption of the option with value 1.
   */
  private boolean _jspx_meth_fmt_message_26(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_26 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      _jspx_th_fmt_message_26.setKey("label.dlms.security.policy.1");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
    return false;
  }

  /**
   * Caption of the option with value 2.
   */
  private boolean _jspx_meth_fmt_message_27(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_27 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_27_reused = false;
    try {
      _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_27.setParent(null);
      _jspx_th_fmt_message_27.setKey("label.dlms.security.policy.2");
      _jspx_th_fmt_message_27.doStartTag();
      if (_jspx_th_fmt_message_27.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_27);
      _jspx_th_fmt_message_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), _jspx_th_fmt_message_27_reused);
    }
    return false;
  }

  /**
   * Caption of the option with value 3, the last of the four fixed policy options.
   */
  private boolean _jspx_meth_fmt_message_28(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_28 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_28_reused = false;
    try {
      _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_28.setParent(null);
      _jspx_th_fmt_message_28.setKey("label.dlms.security.policy.3");
      _jspx_th_fmt_message_28.doStartTag();
      if (_jspx_th_fmt_message_28.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_28);
      _jspx_th_fmt_message_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_28, _jsp_getInstanceManager(), _jspx_th_fmt_message_28_reused);
    }
    return false;
  }

  /**
   * Help text written after the security policy select.
   */
  private boolean _jspx_meth_fmt_message_29(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_29 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_29_reused = false;
    try {
      _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_29.setParent(null);
      _jspx_th_fmt_message_29.setKey("help.security.policy");
      _jspx_th_fmt_message_29.doStartTag();
      if (_jspx_th_fmt_message_29.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_29);
      _jspx_th_fmt_message_29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_29, _jsp_getInstanceManager(), _jspx_th_fmt_message_29_reused);
    }
    return false;
  }

  /**
   * Legend placed above the password field.
   */
  private boolean _jspx_meth_fmt_message_30(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_30 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_30_reused = false;
    try {
      _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_30.setParent(null);
      _jspx_th_fmt_message_30.setKey("label.lls.auth");
      _jspx_th_fmt_message_30.doStartTag();
      if (_jspx_th_fmt_message_30.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_30);
      _jspx_th_fmt_message_30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_30, _jsp_getInstanceManager(), _jspx_th_fmt_message_30_reused);
    }
    return false;
  }

  /**
   * Label for the password input, the field the client rules require to be at least 8 characters.
   */
  private boolean _jspx_meth_fmt_message_31(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_31 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_31_reused = false;
    try {
      _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_31.setParent(null);
      _jspx_th_fmt_message_31.setKey("label.password");
      _jspx_th_fmt_message_31.doStartTag();
      if (_jspx_th_fmt_message_31.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_31);
      _jspx_th_fmt_message_31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_31, _jsp_getInstanceManager(), _jspx_th_fmt_message_31_reused);
    }
    return false;
  }

  /**
   * Writes the stored password into the password input's value attribute with XML escaping. A null
   * value writes nothing, because no default attribute is set.
   */
  private boolean _jspx_meth_c_out_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_0 = (OutTag) _jspx_tagPool_c_out_value_escapeXml.get(OutTag.class);
    boolean _jspx_th_c_out_0_reused = false;
    try {
      _jspx_th_c_out_0.setPageContext(_jspx_page_context);
      _jspx_th_c_out_0.setParent(null);
      _jspx_th_c_out_0.setValue(PageContextImpl.proprietaryEvaluate("${dlmsBean.password}", Object.class, _jspx_page_context, null));
      // With escaping on, characters such as a double quote or ampersand are written as entities,
      // so they cannot end the quoted value attribute.
      _jspx_th_c_out_0.setEscapeXml(true);
      _jspx_th_c_out_0.doStartTag();
      if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value_escapeXml.reuse(_jspx_th_c_out_0);
      _jspx_th_c_out_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_out_0, _jsp_getInstanceManager(), _jspx_th_c_out_0_reused);
    }
    return false;
  }

  /**
   * Help text under the password field.
   */
  private boolean _jspx_meth_fmt_message_32(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_32 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_32_reused = false;
    try {
      _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_32.setParent(null);
      _jspx_th_fmt_message_32.setKey("help.password");
      _jspx_th_fmt_message_32.doStartTag();
      if (_jspx_th_fmt_message_32.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_32);
      _jspx_th_fmt_message_32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_32, _jsp_getInstanceManager(), _jspx_th_fmt_message_32_reused);
    }
    return false;
  }

  /**
   * Legend above the three key fields, each of which the client rules hold to exactly 32
   * characters.
   */
  private boolean _jspx_meth_fmt_message_33(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_33 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_33_reused = false;
    try {
      _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_33.setParent(null);
      _jspx_th_fmt_message_33.setKey("label.hls.auth");
      _jspx_th_fmt_message_33.doStartTag();
      if (_jspx_th_fmt_message_33.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_33);
      _jspx_th_fmt_message_33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_33, _jsp_getInstanceManager(), _jspx_th_fmt_message_33_reused);
    }
    return false;
  }

  /**
   * Label for the master key input.
   */
  private boolean _jspx_meth_fmt_message_34(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_34 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_34_reused = false;
    try {
      _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_34.setParent(null);
      _jspx_th_fmt_message_34.setKey("label.master.key");
      _jspx_th_fmt_message_34.doStartTag();
      if (_jspx_th_fmt_message_34.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_34);
      _jspx_th_fmt_message_34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_34, _jsp_getInstanceManager(), _jspx_th_fmt_message_34_reused);
    }
    return false;
  }

  /**
   * Writes the stored master key, escaped, into its password-type input.
   */
  private boolean _jspx_meth_c_out_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_1 = (OutTag) _jspx_tagPool_c_out_value_escapeXml.get(OutTag.class);
    boolean _jspx_th_c_out_1_reused = false;
    try {
      _jspx_th_c_out_1.setPageContext(_jspx_page_context);
      _jspx_th_c_out_1.setParent(null);
      _jspx_th_c_out_1.setValue(PageContextImpl.proprietaryEvaluate("${dlmsBean.masterKey}", Object.class, _jspx_page_context, null));
      _jspx_th_c_out_1.setEscapeXml(true);
      _jspx_th_c_out_1.doStartTag();
      if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value_escapeXml.reuse(_jspx_th_c_out_1);
      _jspx_th_c_out_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_out_1, _jsp_getInstanceManager(), _jspx_th_c_out_1_reused);
    }
    return false;
  }

  /**
   * Help text under the master key field.
   */
  private boolean _jspx_meth_fmt_message_35(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_35 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_35_reused = false;
    try {
      _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_35.setParent(null);
      _jspx_th_fmt_message_35.setKey("help.master.key");
      _jspx_th_fmt_message_35.doStartTag();
      if (_jspx_th_fmt_message_35.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_35);
      _jspx_th_fmt_message_35_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_35, _jsp_getInstanceManager(), _jspx_th_fmt_message_35_reused);
    }
    return false;
  }

  /**
   * Label for the authentication key input.
   */
  private boolean _jspx_meth_fmt_message_36(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_36 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_36_reused = false;
    try {
      _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_36.setParent(null);
      _jspx_th_fmt_message_36.setKey("label.authentication.key");
      _jspx_th_fmt_message_36.doStartTag();
      if (_jspx_th_fmt_message_36.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_36);
      _jspx_th_fmt_message_36_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_36, _jsp_getInstanceManager(), _jspx_th_fmt_message_36_reused);
    }
    return false;
  }

  /**
   * Writes the stored authentication key, escaped, into its input.
   */
  private boolean _jspx_meth_c_out_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_2 = (OutTag) _jspx_tagPool_c_out_value_escapeXml.get(OutTag.class);
    boolean _jspx_th_c_out_2_reused = false;
    try {
      _jspx_th_c_out_2.setPageContext(_jspx_page_context);
      _jspx_th_c_out_2.setParent(null);
      _jspx_th_c_out_2.setValue(PageContextImpl.proprietaryEvaluate("${dlmsBean.authenticationKey}", Object.class, _jspx_page_context, null));
      _jspx_th_c_out_2.setEscapeXml(true);
      _jspx_th_c_out_2.doStartTag();
      if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value_escapeXml.reuse(_jspx_th_c_out_2);
      _jspx_th_c_out_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_out_2, _jsp_getInstanceManager(), _jspx_th_c_out_2_reused);
    }
    return false;
  }

  /**
   * Help text under the authentication key field.
   */
  private boolean _jspx_meth_fmt_message_37(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_37 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_37_reused = false;
    try {
      _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_37.setParent(null);
      _jspx_th_fmt_message_37.setKey("help.authentication.key");
      _jspx_th_fmt_message_37.doStartTag();
      if (_jspx_th_fmt_message_37.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_37);
      _jspx_th_fmt_message_37_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_37, _jsp_getInstanceManager(), _jspx_th_fmt_message_37_reused);
    }
    return false;
  }

  /**
   * Label for the block cipher key input.
   */
  private boolean _jspx_meth_fmt_message_38(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_38 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_38_reused = false;
    try {
      _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_38.setParent(null);
      _jspx_th_fmt_message_38.setKey("label.block.cipher.key");
      _jspx_th_fmt_message_38.doStartTag();
      if (_jspx_th_fmt_message_38.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_38);
      _jspx_th_fmt_message_38_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_38, _jsp_getInstanceManager(), _jspx_th_fmt_message_38_reused);
    }
    return false;
  }

  /**
   * Writes the stored block cipher key, escaped; this is the last of the four c:out helpers.
   */
  private boolean _jspx_meth_c_out_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:out
    OutTag _jspx_th_c_out_3 = (OutTag) _jspx_tagPool_c_out_value_escapeXml.get(OutTag.class);
    boolean _jspx_th_c_out_3_reused = false;
    try {
      _jspx_th_c_out_3.setPageContext(_jspx_page_context);
      _jspx_th_c_out_3.setParent(null);
      _jspx_th_c_out_3.setValue(PageContextImpl.proprietaryEvaluate("${dlmsBean.blockCipherKey}", Object.class, _jspx_page_context, null));
      _jspx_th_c_out_3.setEscapeXml(true);
      _jspx_th_c_out_3.doStartTag();
      if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_out_value_escapeXml.reuse(_jspx_th_c_out_3);
      _jspx_th_c_out_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_out_3, _jsp_getInstanceManager(), _jspx_th_c_out_3_reused);
    }
    return false;
  }

  /**
   * Help text under the block cipher key field, the end of the security article.
   */
  private boolean _jspx_meth_fmt_message_39(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_39 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_39_reused = false;
    try {
      _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_39.setParent(null);
      _jspx_th_fmt_message_39.setKey("help.block.cipher.key");
      _jspx_th_fmt_message_39.doStartTag();
      if (_jspx_th_fmt_message_39.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_39);
      _jspx_th_fmt_message_39_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_39, _jsp_getInstanceManager(), _jspx_th_fmt_message_39_reused);
    }
    return false;
  }

  /**
   * Legend of the article holding the seven push setup OBIS fields.
   */
  private boolean _jspx_meth_fmt_message_40(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_40 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_40_reused = false;
    try {
      _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_40.setParent(null);
      _jspx_th_fmt_message_40.setKey("label.dlms.obis.push.codes");
      _jspx_th_fmt_message_40.doStartTag();
      if (_jspx_th_fmt_message_40.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_40);
      _jspx_th_fmt_message_40_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_40, _jsp_getInstanceManager(), _jspx_th_fmt_message_40_reused);
    }
    return false;
  }

  /**
   * Label text wrapping the billing push setup input; the input sits inside the label, so no for
   * attribute is needed.
   */
  private boolean _jspx_meth_fmt_message_41(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_41 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_41_reused = false;
    try {
      _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_41.setParent(null);
      _jspx_th_fmt_message_41.setKey("label.dlms.obis.push.setup.profile.billing");
      _jspx_th_fmt_message_41.doStartTag();
      if (_jspx_th_fmt_message_41.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_41);
      _jspx_th_fmt_message_41_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_41, _jsp_getInstanceManager(), _jspx_th_fmt_message_41_reused);
    }
    return false;
  }

  /**
   * Label for the load profile 1 push setup code.
   */
  private boolean _jspx_meth_fmt_message_42(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_42 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_42_reused = false;
    try {
      _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_42.setParent(null);
      _jspx_th_fmt_message_42.setKey("label.dlms.obis.push.setup.profile.load.1");
      _jspx_th_fmt_message_42.doStartTag();
      if (_jspx_th_fmt_message_42.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_42);
      _jspx_th_fmt_message_42_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_42, _jsp_getInstanceManager(), _jspx_th_fmt_message_42_reused);
    }
    return false;
  }

  /**
   * Label for the load profile 2 push setup code.
   */
  private boolean _jspx_meth_fmt_message_43(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_43 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_43_reused = false;
    try {
      _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_43.setParent(null);
      _jspx_th_fmt_message_43.setKey("label.dlms.obis.push.setup.profile.load.2");
      _jspx_th_fmt_message_43.doStartTag();
      if (_jspx_th_fmt_message_43.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_43);
      _jspx_th_fmt_message_43_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_43, _jsp_getInstanceManager(), _jspx_th_fmt_message_43_reused);
    }
    return false;
  }

  /**
   * Label for the gateway fraud log push setup code.
   */
  private boolean _jspx_meth_fmt_message_44(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_44 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_44_reused = false;
    try {
      _jspx_th_fmt_message_44.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_44.setParent(null);
      _jspx_th_fmt_message_44.setKey("label.dlms.obis.push.setup.log.fraud.gateway");
      _jspx_th_fmt_message_44.doStartTag();
      if (_jspx_th_fmt_message_44.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_44);
      _jspx_th_fmt_message_44_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_44, _jsp_getInstanceManager(), _jspx_th_fmt_message_44_reused);
    }
    return false;
  }

  /**
   * Label for the meter fraud log push setup code.
   */
  private boolean _jspx_meth_fmt_message_45(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_45 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_45_reused = false;
    try {
      _jspx_th_fmt_message_45.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_45.setParent(null);
      _jspx_th_fmt_message_45.setKey("label.dlms.obis.push.setup.log.fraud.meter");
      _jspx_th_fmt_message_45.doStartTag();
      if (_jspx_th_fmt_message_45.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_45);
      _jspx_th_fmt_message_45_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_45, _jsp_getInstanceManager(), _jspx_th_fmt_message_45_reused);
    }
    return false;
  }

  /**
   * Label for the gateway standard log push setup code.
   */
  private boolean _jspx_meth_fmt_message_46(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_46 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_46_reused = false;
    try {
      _jspx_th_fmt_message_46.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_46.setParent(null);
      _jspx_th_fmt_message_46.setKey("label.dlms.obis.push.setup.log.gateway");
      _jspx_th_fmt_message_46.doStartTag();
      if (_jspx_th_fmt_message_46.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_46);
      _jspx_th_fmt_message_46_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_46, _jsp_getInstanceManager(), _jspx_th_fmt_message_46_reused);
    }
    return false;
  }

  /**
   * Label for the meter standard log push setup code.
   */
  private boolean _jspx_meth_fmt_message_47(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_47 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_47_reused = false;
    try {
      _jspx_th_fmt_message_47.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_47.setParent(null);
      _jspx_th_fmt_message_47.setKey("label.dlms.obis.push.setup.log.meter");
      _jspx_th_fmt_message_47.doStartTag();
      if (_jspx_th_fmt_message_47.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_47);
      _jspx_th_fmt_message_47_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_47, _jsp_getInstanceManager(), _jspx_th_fmt_message_47_reused);
    }
    return false;
  }

  /**
   * Label for the meter list change push setup code, the last field of the push setup article.
   */
  private boolean _jspx_meth_fmt_message_48(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_48 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_48_reused = false;
    try {
      _jspx_th_fmt_message_48.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_48.setParent(null);
      _jspx_th_fmt_message_48.setKey("label.dlms.obis.push.setup.meter.list.change");
      _jspx_th_fmt_message_48.doStartTag();
      if (_jspx_th_fmt_message_48.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_48);
      _jspx_th_fmt_message_48_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_48, _jsp_getInstanceManager(), _jspx_th_fmt_message_48_reused);
    }
    return false;
  }

  /**
   * Legend of the article with the four event message column codes.
   */
  private boolean _jspx_meth_fmt_message_49(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_49 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_49_reused = false;
    try {
      _jspx_th_fmt_message_49.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_49.setParent(null);
      _jspx_th_fmt_message_49.setKey("label.dlms.obis.event.message.codes");
      _jspx_th_fmt_message_49.doStartTag();
      if (_jspx_th_fmt_message_49.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_49);
      _jspx_th_fmt_message_49_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_49, _jsp_getInstanceManager(), _jspx_th_fmt_message_49_reused);
    }
    return false;
  }

  /**
   * Label for the gateway fraud event message column.
   */
  private boolean _jspx_meth_fmt_message_50(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_50 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_50_reused = false;
    try {
      _jspx_th_fmt_message_50.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_50.setParent(null);
      _jspx_th_fmt_message_50.setKey("label.dlms.obis.event.message.column.fraud.gateway");
      _jspx_th_fmt_message_50.doStartTag();
      if (_jspx_th_fmt_message_50.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_50);
      _jspx_th_fmt_message_50_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_50, _jsp_getInstanceManager(), _jspx_th_fmt_message_50_reused);
    }
    return false;
  }

  /**
   * Label for the meter fraud event message column.
   */
  private boolean _jspx_meth_fmt_message_51(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_51 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_51_reused = false;
    try {
      _jspx_th_fmt_message_51.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_51.setParent(null);
      _jspx_th_fmt_message_51.setKey("label.dlms.obis.event.message.column.fraud.meter");
      _jspx_th_fmt_message_51.doStartTag();
      if (_jspx_th_fmt_message_51.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_51);
      _jspx_th_fmt_message_51_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_51, _jsp_getInstanceManager(), _jspx_th_fmt_message_51_reused);
    }
    return false;
  }

  /**
   * Label for the standard gateway event message column.
   */
  private boolean _jspx_meth_fmt_message_52(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_52 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_52_reused = false;
    try {
      _jspx_th_fmt_message_52.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_52.setParent(null);
      _jspx_th_fmt_message_52.setKey("label.dlms.obis.event.message.column.standard.gateway");
      _jspx_th_fmt_message_52.doStartTag();
      if (_jspx_th_fmt_message_52.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_52);
      _jspx_th_fmt_message_52_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_52, _jsp_getInstanceManager(), _jspx_th_fmt_message_52_reused);
    }
    return false;
  }

  /**
   * Label for the standard meter event message column.
   */
  private boolean _jspx_meth_fmt_message_53(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_53 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_53_reused = false;
    try {
      _jspx_th_fmt_message_53.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_53.setParent(null);
      _jspx_th_fmt_message_53.setKey("label.dlms.obis.event.message.column.standard.meter");
      _jspx_th_fmt_message_53.doStartTag();
      if (_jspx_th_fmt_message_53.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_53);
      _jspx_th_fmt_message_53_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_53, _jsp_getInstanceManager(), _jspx_th_fmt_message_53_reused);
    }
    return false;
  }

  /**
   * Legend of the push reports article, the last one inside the second hideable block.
   */
  private boolean _jspx_meth_fmt_message_54(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_54 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_54_reused = false;
    try {
      _jspx_th_fmt_message_54.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_54.setParent(null);
      _jspx_th_fmt_message_54.setKey("label.dlms.obis.push.reports");
      _jspx_th_fmt_message_54.doStartTag();
      if (_jspx_th_fmt_message_54.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_54);
      _jspx_th_fmt_message_54_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_54, _jsp_getInstanceManager(), _jspx_th_fmt_message_54_reused);
    }
    return false;
  }

  /**
   * Label for the billing push report code.
   */
  private boolean _jspx_meth_fmt_message_55(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_55 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_55_reused = false;
    try {
      _jspx_th_fmt_message_55.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_55.setParent(null);
      _jspx_th_fmt_message_55.setKey("label.dlms.obis.profile.billing");
      _jspx_th_fmt_message_55.doStartTag();
      if (_jspx_th_fmt_message_55.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_55);
      _jspx_th_fmt_message_55_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_55, _jsp_getInstanceManager(), _jspx_th_fmt_message_55_reused);
    }
    return false;
  }

  /**
   * Label for the load profile 1 push report code.
   */
  private boolean _jspx_meth_fmt_message_56(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_56 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_56_reused = false;
    try {
      _jspx_th_fmt_message_56.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_56.setParent(null);
      _jspx_th_fmt_message_56.setKey("label.dlms.obis.profile.load.1");
      _jspx_th_fmt_message_56.doStartTag();
      if (_jspx_th_fmt_message_56.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_56);
      _jspx_th_fmt_message_56_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_56, _jsp_getInstanceManager(), _jspx_th_fmt_message_56_reused);
    }
    return false;
  }

  /**
   * Label for the load profile 2 push report code.
   */
  private boolean _jspx_meth_fmt_message_57(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_57 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_57_reused = false;
    try {
      _jspx_th_fmt_message_57.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_57.setParent(null);
      _jspx_th_fmt_message_57.setKey("label.dlms.obis.profile.load.2");
      _jspx_th_fmt_message_57.doStartTag();
      if (_jspx_th_fmt_message_57.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_57);
      _jspx_th_fmt_message_57_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_57, _jsp_getInstanceManager(), _jspx_th_fmt_message_57_reused);
    }
    return false;
  }

  /**
   * Label for the gateway fraud log push report code.
   */
  private boolean _jspx_meth_fmt_message_58(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_58 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_58_reused = false;
    try {
      _jspx_th_fmt_message_58.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_58.setParent(null);
      _jspx_th_fmt_message_58.setKey("label.dlms.obis.event.column.fraud.gateway");
      _jspx_th_fmt_message_58.doStartTag();
      if (_jspx_th_fmt_message_58.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_58);
      _jspx_th_fmt_message_58_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_58, _jsp_getInstanceManager(), _jspx_th_fmt_message_58_reused);
    }
    return false;
  }

  /**
   * Label for the meter fraud log push report code.
   */
  private boolean _jspx_meth_fmt_message_59(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_59 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_59_reused = false;
    try {
      _jspx_th_fmt_message_59.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_59.setParent(null);
      _jspx_th_fmt_message_59.setKey("label.dlms.obis.event.column.fraud.meter");
      _jspx_th_fmt_message_59.doStartTag();
      if (_jspx_th_fmt_message_59.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_59);
      _jspx_th_fmt_message_59_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_59, _jsp_getInstanceManager(), _jspx_th_fmt_message_59_reused);
    }
    return false;
  }

  /**
   * Label for the standard gateway log push report code.
   */
  private boolean _jspx_meth_fmt_message_60(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_60 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_60_reused = false;
    try {
      _jspx_th_fmt_message_60.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_60.setParent(null);
      _jspx_th_fmt_message_60.setKey("label.dlms.obis.event.column.standard.gateway");
      _jspx_th_fmt_message_60.doStartTag();
      if (_jspx_th_fmt_message_60.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_60);
      _jspx_th_fmt_message_60_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_60, _jsp_getInstanceManager(), _jspx_th_fmt_message_60_reused);
    }
    return false;
  }

  /**
   * Label for the standard meter log push report code, the final OBIS label.
   */
  private boolean _jspx_meth_fmt_message_61(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_61 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_61_reused = false;
    try {
      _jspx_th_fmt_message_61.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_61.setParent(null);
      _jspx_th_fmt_message_61.setKey("label.dlms.obis.event.column.standard.meter");
      _jspx_th_fmt_message_61.doStartTag();
      if (_jspx_th_fmt_message_61.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_61);
      _jspx_th_fmt_message_61_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_61, _jsp_getInstanceManager(), _jspx_th_fmt_message_61_reused);
    }
    return false;
  }

  /**
   * Writes the save caption straight into the submit input's value attribute; it is the last tag
   * on the page, after which only the closing form and html markup follow.
   */
  private boolean _jspx_meth_fmt_message_62(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_62 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_62_reused = false;
    try {
      _jspx_th_fmt_message_62.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_62.setParent(null);
      _jspx_th_fmt_message_62.setKey("action.save");
      _jspx_th_fmt_message_62.doStartTag();
      if (_jspx_th_fmt_message_62.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_62);
      _jspx_th_fmt_message_62_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_62, _jsp_getInstanceManager(), _jspx_th_fmt_message_62_reused);
    }
    return false;
  }
}

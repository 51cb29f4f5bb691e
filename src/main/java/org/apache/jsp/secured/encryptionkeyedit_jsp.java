/*
 * Renders an HTML form for adding or editing one encryption key record, reading it from a
 * request-scoped encryptionKeyBean and labels from the i18n.text bundle. _jspService checks the
 * HTTP method, then sets the session language, the locale and the bundle, then writes the page top
 * to bottom, calling one private helper per JSTL tag. Each helper borrows a handler from a pool
 * built in _jspInit and returns true when the tag asks to skip the rest of the page. In the
 * browser, an AJAX call to /secured/encryption fills the manufacturer list. Device types come from
 * the bean.
 */
package org.apache.jsp.secured;

import com.lanletor.web.bean.EncryptionKeyBean;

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
import javax.servlet.jsp.tagext.JspTag;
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
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.taglibs.standard.tag.rt.fmt.FormatNumberTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet for the page. The container calls _jspInit once, then _jspService once per request,
 * possibly from many threads at the same time, and then _jspDestroy at shutdown. The tag pools and
 * the lazily fetched expression factory and instance manager are shared by all requests.
 * Everything that belongs to one request lives in locals and in the PageContext.
 */
public final class encryptionkeyedit_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Fetched once per class and used for two things: obtaining a PageContext per request and
   * reaching the JSP application context that supplies the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each file this page pulls in statically to a long value. getDependants hands this map to
   * the container, which uses it to keep track of the shared header definitions file.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // The capacity of 1 matches the single entry put right after it.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
  }

  /**
   * Packages the container treats as imported when it resolves names for this page.
   */
  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<String>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than empty, so getClassImports returns null and its callers must accept
    // that.
    _jspx_imports_classes = null;
  }

  /**
   * One pool per tag kind, each created in _jspInit and released in _jspDestroy. A helper that ran
   * before _jspInit, or after _jspDestroy, would have no pool to draw from.
   */
  private TagHandlerPool setTagPool;
  private TagHandlerPool setLocaleTagPool;
  private TagHandlerPool setBundleTagPool;
  private TagHandlerPool urlTagPool;
  private TagHandlerPool ifTagPool;
  /**
   * fmt:message handlers used with only a key attribute come from this pool, while handlers that
   * also set var come from messageVarKeyTagPool. A reused handler only receives the setters for
   * its own attribute set, so keeping the two sets apart stops a key-only handler from carrying a
   * leftover var.
   */
  private TagHandlerPool messageKeyTagPool;
  private TagHandlerPool messageVarKeyTagPool;
  private TagHandlerPool chooseTagPool;
  private TagHandlerPool whenTagPool;
  private TagHandlerPool otherwiseTagPool;
  private TagHandlerPool forEachTagPool;
  private TagHandlerPool formatNumberTagPool;

  /**
   * Volatile so that the double-checked locking in the two getters below publishes a fully built
   * object to other threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so callers see the single entry filled in the static
   * block.
   */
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
   * Fetches the EL expression factory on first use. The second null check inside the synchronized
   * block stops two threads that both saw null from each fetching it. Helpers that build value
   * expressions, such as the language setter and the device-type loop, call this method.
   */
  public final ExpressionFactory _jsp_getExpressionFactory() {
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
   * Fetches the instance manager on first use with the same double-checked locking. Every helper
   * passes the result to JspRuntimeLibrary.releaseTag, which disposes of handlers that were not
   * returned to their pool.
   */
  public final InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Gives each tag field its own pool, built from this servlet's config. The helpers rely on these
   * fields being set before the first request reaches _jspService.
   */
  public final void _jspInit() {
    this.setTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.setLocaleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.setBundleTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.urlTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.messageKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.messageVarKeyTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.chooseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.whenTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.otherwiseTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.forEachTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.formatNumberTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so that pooled handlers are freed when the servlet is
   * taken out of service.
   */
  public final void _jspDestroy() {
    this.setTagPool.release();
    this.setLocaleTagPool.release();
    this.setBundleTagPool.release();
    this.urlTagPool.release();
    this.ifTagPool.release();
    this.messageKeyTagPool.release();
    this.messageVarKeyTagPool.release();
    this.chooseTagPool.release();
    this.whenTagPool.release();
    this.otherwiseTagPool.release();
    this.forEachTagPool.release();
    this.formatNumberTagPool.release();
  }

  /**
   * Writes the whole page for one request. After the method check it obtains a PageContext, runs
   * the language, locale and bundle setters in that order, writes the head and the form, and
   * includes the header and footer pages. Any helper that returns true stops the page at once. The
   * catch block turns failures into page exceptions, and the finally block always releases the
   * PageContext.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    // error dispatches may use any method; everything else must be GET, POST or HEAD
    if (!DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final String _jspx_method = request.getMethod();
      // OPTIONS gets only the Allow header and no body, so the response keeps its default status.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      // Any other method, for example PUT or DELETE, is refused with 405 and the same Allow
      // header.
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-byte output buffer, and
      // auto-flush on. Because the page asks for a session here, one already exists when the
      // language setter later stores its value in session scope.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three getters are called only for their side effects, and their results are thrown
      // away.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // The catch block reads this copy rather than out, so it still reaches the top-level writer
      // for the page.
      _jspx_out = out;

      out.write("\n\n\n\n\n");
      // Must run first: it puts language into session scope, and the locale setter below reads
      // ${language}. If a helper returns true, its tag ended with SKIP_PAGE, and the method
      // returns with nothing more written. The finally block still releases the PageContext.
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      out.write('\n');
      // Must run before the bundle setter, because fmt:setBundle looks up the bundle for the
      // locale in force when it runs.
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      // Every later fmt:message that has no bundle of its own uses the bundle set here.
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // The chosen language fills the html lang attribute, escaped so that a value taken from a
      // request parameter cannot break out of the attribute.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Samplecorp</title>\n\n        ");
      // Shared head markup. Each c:url helper called between these writes prints its URL straight
      // into the open href or src attribute.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Samplecorp\">\n<meta\n        name=\"description\"\n        content=\"Samplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_url_1(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_url_2(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_url_3(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_url_4(_jspx_page_context))
        return;
      out.write("\">\n\n<script src=\"");
      if (_jspx_meth_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n\n<script src=\"");
      if (_jspx_meth_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      // This script path is written as it is, with no c:url, so no context path is added before
      // it. ${buildtime} searches the page, request, session and application scopes in that order.
      // The c:url helpers read only applicationScope['buildtime'].
      out.write("\n\n        <script src=\"/js/device-old.js?salt=");
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      // When the page loads, the script sends a GET to /secured/encryption with the
      // device_identification URL parameter and get_manufacturers_ajax=true. It then rebuilds the
      // manufacturer select from the JSON object it gets back, one option per entry. For example,
      // {"abc":"Name"} becomes an option with value abc and text ABC-Name.
      out.write("\"></script>\n\n        <script charset=\"utf-8\">\n            $(document).ready(function() {\n                var deviceIdentification = getUrlParameter('device_identification');\n                // get all manufacturers\n                $.ajax({\n                    type: 'GET',\n                    url: '/secured/encryption',\n                    data: {\n                        \"device_identification\": deviceIdentification,\n                        \"get_manufacturers_ajax\": \"true\"\n                    },\n                    dataType: 'text',\n                    beforeSend: function() {\n                        loadingIndicatorShow();\n                    },\n                    error: function() {\n                    },\n                    success: function(data) {\n                        var manufacturersData = $.parseJSON(data);\n                        var options = $('#encryptionkey_manufacturer');\n                        options.empty();\n                        $.each(manufacturersData, function(k, v) {\n                            options.append($(\"<option />\").val(k).text(k.toUpperCase() + '-' + v));\n");
      // After the options are filled, the script selects the manufacturer saved in the hidden
      // selected_manufacturer field written into the form. It then fires chosen:updated so that
      // the enhanced dropdown shows the new options. The CSS stacks the float classes at full
      // width below 768px and sets them side by side at 49% from 768px up.
      out.write("                        });\n                        options.val($('#selected_manufacturer').val());// apply selected\n                        options.trigger(\"chosen:updated\"); // should be called to apply changes - jquery chosen\n                        loadingIndicatorHide();\n                    }\n                });\n            });\n        </script>\n\n        <style>\n            @media (max-width: 767px) {\n                .floatRight {\n                    width: 100%;\n                    float: right;\n                }\n                .floatLeft{\n                    width: 100%;\n                    float: left;\n                }\n                .floatClear {\n                    width: 100%;\n                    clear: both;\n                }\n            }\n\n            @media (min-width: 768px)\n            {\n                .floatRight {\n                    width: 49%;\n                    float: right;\n                }\n                .floatLeft{\n                    width: 49%;\n                    float: left;\n");
      out.write("                }\n                .floatClear {\n                    width: 100%;\n                    clear: both;\n                }\n            }\n        </style>\n\n        ");
      // Reuses an encryptionKeyBean already placed in request scope, for example by whatever
      // forwarded here. Otherwise it creates an empty bean and stores it, so that the many
      // ${encryptionKeyBean...} expressions below always find a bean.
      EncryptionKeyBean encryptionKeyBean = (EncryptionKeyBean) _jspx_page_context.getAttribute("encryptionKeyBean", PageContext.REQUEST_SCOPE);
      if (encryptionKeyBean == null){
        encryptionKeyBean = new EncryptionKeyBean();
        _jspx_page_context.setAttribute("encryptionKeyBean", encryptionKeyBean, PageContext.REQUEST_SCOPE);
      }
      // Copies the language and rightsWeb values into hidden inputs, escaped, where client-side
      // code can read them by id.
      out.write("\n    </head>\n    <body>\n        <input type=\"hidden\" id=\"lang\" value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n        <input type=\"hidden\" id=\"rights\" value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${rightsWeb}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n        ");
      // Includes the header page here without flushing the buffer first, so nothing is committed
      // merely because of the include.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n        <section id=\"main\" style=\"padding-top: 0px;\">\n            ");
      // Shows the error box only when errorMessage is non-empty.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      out.write("\n            <div class=\"row\">\n                ");
      // These five helpers save localized text into page-scope variables named name, key, options,
      // description and search, and write nothing to the response.
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("\n                ");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("\n                ");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("\n                ");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      out.write("\n                ");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      // The form posts back to the relative URL encryption. Its hidden fields carry the record id,
      // the fixed page name encryptionkeyedit and the stored manufacturer.
      out.write("\n                <form action=\"encryption\" method=\"post\" id=\"encryptionForm\">    \n                    <input type=\"hidden\" name=\"encryptionkey_record_id\" id=\"encryptionkey_record_id\" value=\"");
      // keyId is escaped into the hidden record id. A missing keyId comes out as an empty string.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.keyId}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                    <input type=\"hidden\" name=\"jsp_page_name\" id=\"jsp_page_name\" value=\"encryptionkeyedit\"/>\n                    <input type=\"hidden\" name=\"selected_manufacturer\" id=\"selected_manufacturer\" value=\"");
      // Holds the manufacturer for the browser script, which selects the matching option once the
      // AJAX list has loaded.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.manufacturer}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                    ");
      // Writes the edit heading or the add heading, depending on keyId.
      if (_jspx_meth_c_choose_0(_jspx_page_context))
        return;
      out.write("\n                    <br/>\n                    <article class=\"post\" style=\"display: block;\">\n                        <legend>");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("</legend>\n                        <p>");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      out.write("</p>\n                        <br/>\n                        <div class=\"floatLeft\" >\n                            <div class=\"input-text\">\n                                <label for=\"encryptionkey_manufacturer\" id=\"encryptionkey_manufacturer_label\">");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      out.write("</label>\n                                <select name=\"encryptionkey_manufacturer\" id=\"encryptionkey_manufacturer\" class=\"chosen-select dropdown_shrink_on_minimize_20px\" \n                                        ");
      // A manufacturer of '*' disables the select. Only the word disabled or nothing can be
      // printed here, which is why this value is not escaped.
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.manufacturer == '*' ? 'disabled':''}", String.class, _jspx_page_context, null));
      out.write(">\n                                    <option value=\"select\">- ");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write(" -</option>\n                                    <!-- populated by jquery-ajax -->\n                                </select>\n                            </div>\n                            <div class=\"input-check\">\n                                <br/>\n                                <label class=\"checkbox\" for=\"any_manufacturer\">\n                                    <input name=\"any_manufacturer\" value=\"#encryptionkey_manufacturer\" type=\"checkbox\"  id=\"any_manufacturer\" class=\"any_box\"\n                                           ");
      // The 'any manufacturer' checkbox is checked under the same '*' test, so the disabled select
      // and the ticked box always agree. Each 'any' checkbox carries the id selector of the field
      // it pairs with as its value.
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.manufacturer  == '*' ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("/>\n                                    ");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("\n                                </label>\n                            </div>\n                        </div>\n\n                        <div class=\"floatRight\" >\n                            <div class=\"input-text\">\n                                <label for=\"encryptionkey_device_type\">");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</label>\n                                <select name=\"encryptionkey_device_type\" id=\"encryptionkey_device_type\" class=\"chosen-select dropdown_shrink_on_minimize_20px\"\n                                        ");
      // A deviceType of -1 counts as 'any type': it disables the select here and ticks the
      // any_type box written further down.
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.deviceType == -1 ? 'disabled':''}", String.class, _jspx_page_context, null));
      out.write(">\n                                    <option value=\"select\">- ");
      if (_jspx_meth_fmt_message_17(_jspx_page_context))
        return;
      out.write(" -</option>\n                                    ");
      // Adds one option for each device type in the bean, after the placeholder option.
      if (_jspx_meth_c_forEach_0(_jspx_page_context))
        return;
      out.write("\n                                </select>\n                            </div>\n                            <div class=\"input-check\">\n                                <br/>\n                                <label class=\"checkbox\" for=\"any_type\">\n                                    <input name=\"any_type\" value=\"#encryptionkey_device_type\" type=\"checkbox\"  id=\"any_type\" class=\"any_box\"\n                                           ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.deviceType == -1 ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("/>\n                                    ");
      if (_jspx_meth_fmt_message_18(_jspx_page_context))
        return;
      out.write("\n                                </label>\n                            </div>\n                        </div>\n\n                        <div class=\"floatLeft\" >\n                            <div class=\"input-text\">\n                                <label for=\"encryptionkey_version\" id=\"encryptionkey_version_label\">");
      if (_jspx_meth_fmt_message_19(_jspx_page_context))
        return;
      out.write("</label>\n                                <input id=\"encryptionkey_version\" name=\"encryptionkey_version\" type=\"text\" class=\"dropdown_shrink_on_minimize_20px\"\n                                       ");
      // A version of -1 disables the version input. The raw value is still written into it just
      // below, so the field would show -1.
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.version == -1 ? 'disabled':''}", String.class, _jspx_page_context, null));
      out.write("\n                                       value=\"");
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.version}", String.class, _jspx_page_context, null)));
      out.write("\" />\n                            </div>\n                            <div class=\"input-check\">\n                                <br/>\n                                <label class=\"checkbox\" for=\"any_version\">\n                                    <input name=\"any_version\" value=\"#encryptionkey_version\" type=\"checkbox\"  id=\"any_version\" class=\"any_box\" \n                                           ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.version == -1 ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("/>\n                                    ");
      if (_jspx_meth_fmt_message_20(_jspx_page_context))
        return;
      out.write("\n                                </label>\n                            </div>\n                        </div>\n\n                        <div class=\"floatRight\" >\n                            <div class=\"input-text\">\n                                <label for=\"encryptionkey_address\" id=\"encryptionkey_address_label\">");
      // The address field follows the same pattern: a label, then a number formatted by the
      // formatNumber helper, with -1 standing for 'any'.
      if (_jspx_meth_fmt_message_21(_jspx_page_context))
        return;
      out.write("</label> \n                                <input id=\"encryptionkey_address\" name=\"encryptionkey_address\" type=\"text\" class=\"dropdown_shrink_on_minimize_20px\" value=\"");
      // The formatted address lands inside the open value attribute. For 1234 that gives
      // value="00001234".
      if (_jspx_meth_fmt_formatNumber_0(_jspx_page_context))
        return;
      out.write("\"\n                                       ");
      // A disabled attribute is added when the address is -1, and the any_address box below is
      // ticked to match.
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.address == -1 ? 'disabled':''}", String.class, _jspx_page_context, null));
      out.write("/>\n                            </div>\n                            <div class=\"input-check\">\n                                <br/>\n                                <label class=\"checkbox\" for=\"any_address\">\n                                    <input name=\"any_address\" value=\"#encryptionkey_address\" type=\"checkbox\"  id=\"any_address\" class=\"any_box\" \n                                           ");
      out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.address == -1 ? 'checked':''}", String.class, _jspx_page_context, null));
      out.write("/>\n                                    ");
      if (_jspx_meth_fmt_message_22(_jspx_page_context))
        return;
      out.write("\n                                </label>\n                            </div>\n                            <div style=\"clear: both;\">\n                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_23(_jspx_page_context))
        return;
      out.write("</span>\n                            </div>\n                        </div>\n\n                        <div class=\"floatClear\" >\n                            <b>");
      if (_jspx_meth_fmt_message_24(_jspx_page_context))
        return;
      out.write("</b><label for=\"encryptionkey_key\" ></label>\n                            <input id=\"encryptionkey_key\" name=\"encryptionkey_key\" type=\"text\" value=\"");
      // The key text is written escaped into an editable input.
      out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.key}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n                            <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_25(_jspx_page_context))
        return;
      out.write("</span>\n                        </div>\n                    </article>\n                    <br style=\"clear: both;\"/>\n                    <input type=\"submit\" value=\"");
      // The submit button's label is the localized action.save text.
      if (_jspx_meth_fmt_message_26(_jspx_page_context))
        return;
      out.write("\"/>\n                </form>\n            </div>\n        </section>\n        ");
      // The footer page is included the same way as the header, again without flushing first.
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n");
    } catch (Throwable t) {
      // A SkipPageException means the page was stopped on purpose, so it is swallowed without any
      // error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered, so there is nothing to flush or
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the output already sent cannot be taken back, so the
            // rest is flushed. Otherwise the partial page is cleared, so it does not mix with the
            // error output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // The page context is null only when getPageContext itself failed. In that case the
        // throwable is wrapped in a ServletException and thrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the PageContext always
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Chooses the page language and stores it as language in session scope, returning true if the
   * page must stop. As an example, ?language=de gives de. With no parameter but a language already
   * stored, that stored value is kept. With neither, the request's Locale object is stored.
   */
  private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched and thrown away, because c:set writes nothing to the response.
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_set_0 = (SetTag) setTagPool.get(SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression is evaluated right away, and setValue receives its result. not empty is
      // false both for null and for an empty string, so ?language= with no value falls through to
      // the next choice.
      _jspx_th_c_set_0.setValue(new JspValueExpression("/secured/encryptionkeyedit.jsp(6,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue( _jspx_page_context.getELContext()));
      // Session scope makes the choice last: later requests without a language parameter keep the
      // stored value.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE leaves the handler out of the pool: the early return skips reuse, so releaseTag
      // disposes of it.
      if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. Only then is the flag set,
      // which tells releaseTag not to dispose of it.
      setTagPool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
      return false;
    } finally {
      // With the flag false, after an exception or a SKIP_PAGE, releaseTag releases the handler
      // through the instance manager rather than leaving it pooled.
      JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
  }

  /**
   * Sets the locale that formatting and message tags use, from the language stored by the c:set
   * helper.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) setLocaleTagPool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // language may be a String taken from the parameter or a Locale taken from the request.
      // fmt:setLocale accepts both.
      _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setLocaleTagPool.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
  }

  /**
   * Sets the default bundle, i18n.text, for the message tags. No scope is given, so the tag's
   * default page scope applies.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) setBundleTagPool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setBundleTagPool.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
  }

  /**
   * Writes the favicon URL. A value that starts with / is context-relative, so c:url puts the
   * context path in front of it.
   */
  private boolean _jspx_meth_url_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_0 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      _jspx_th_url_0.setParent(null);
      _jspx_th_url_0.setValue("/images/favicon.ico");
      _jspx_th_url_0.doStartTag();
      if (_jspx_th_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
  }

  /**
   * Writes the stylesheet URL with a salt parameter. The EL is turned into a String before c:url
   * sees it. If buildtime is abc and the context path is /app, the output is
   * /app/css/main.css?salt=abc.
   */
  private boolean _jspx_meth_url_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_1 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_1_reused = false;
    try {
      _jspx_th_url_1.setPageContext(_jspx_page_context);
      _jspx_th_url_1.setParent(null);
      _jspx_th_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_url_1.doStartTag();
      if (_jspx_th_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_1);
      _jspx_th_url_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_1, _jsp_getInstanceManager(), _jspx_th_url_1_reused);
    }
  }

  /**
   * Writes the fonts stylesheet URL, which has no salt parameter.
   */
  private boolean _jspx_meth_url_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_2 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_2_reused = false;
    try {
      _jspx_th_url_2.setPageContext(_jspx_page_context);
      _jspx_th_url_2.setParent(null);
      _jspx_th_url_2.setValue("/fonts/fonts.css");
      _jspx_th_url_2.doStartTag();
      if (_jspx_th_url_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_2);
      _jspx_th_url_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_2, _jsp_getInstanceManager(), _jspx_th_url_2_reused);
    }
  }

  /**
   * Writes the icon font stylesheet URL, also without a salt.
   */
  private boolean _jspx_meth_url_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_3 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_3_reused = false;
    try {
      _jspx_th_url_3.setPageContext(_jspx_page_context);
      _jspx_th_url_3.setParent(null);
      _jspx_th_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_url_3.doStartTag();
      if (_jspx_th_url_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_3);
      _jspx_th_url_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_3, _jsp_getInstanceManager(), _jspx_th_url_3_reused);
    }
  }

  /**
   * Writes the jQuery UI stylesheet URL.
   */
  private boolean _jspx_meth_url_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_4 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_4_reused = false;
    try {
      _jspx_th_url_4.setPageContext(_jspx_page_context);
      _jspx_th_url_4.setParent(null);
      _jspx_th_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_url_4.doStartTag();
      if (_jspx_th_url_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_4);
      _jspx_th_url_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_4, _jsp_getInstanceManager(), _jspx_th_url_4_reused);
    }
  }

  /**
   * Writes the jQuery script URL. In the head this script comes before the other library scripts.
   */
  private boolean _jspx_meth_url_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_5 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_5_reused = false;
    try {
      _jspx_th_url_5.setPageContext(_jspx_page_context);
      _jspx_th_url_5.setParent(null);
      _jspx_th_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_url_5.doStartTag();
      if (_jspx_th_url_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_5);
      _jspx_th_url_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_5, _jsp_getInstanceManager(), _jspx_th_url_5_reused);
    }
  }

  /**
   * Writes the URL of the jQuery i18n properties plugin.
   */
  private boolean _jspx_meth_url_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_6 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_6_reused = false;
    try {
      _jspx_th_url_6.setPageContext(_jspx_page_context);
      _jspx_th_url_6.setParent(null);
      _jspx_th_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_url_6.doStartTag();
      if (_jspx_th_url_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_6);
      _jspx_th_url_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_6, _jsp_getInstanceManager(), _jspx_th_url_6_reused);
    }
  }

  /**
   * Writes the jQuery UI script URL.
   */
  private boolean _jspx_meth_url_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_7 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_7_reused = false;
    try {
      _jspx_th_url_7.setPageContext(_jspx_page_context);
      _jspx_th_url_7.setParent(null);
      _jspx_th_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_url_7.doStartTag();
      if (_jspx_th_url_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_7);
      _jspx_th_url_7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_7, _jsp_getInstanceManager(), _jspx_th_url_7_reused);
    }
  }

  /**
   * Writes the URL of the jQuery validation plugin.
   */
  private boolean _jspx_meth_url_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_8 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_8_reused = false;
    try {
      _jspx_th_url_8.setPageContext(_jspx_page_context);
      _jspx_th_url_8.setParent(null);
      _jspx_th_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_url_8.doStartTag();
      if (_jspx_th_url_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_8);
      _jspx_th_url_8_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_8, _jsp_getInstanceManager(), _jspx_th_url_8_reused);
    }
  }

  /**
   * Writes the URL of the extra validation methods script that goes with the validation plugin.
   */
  private boolean _jspx_meth_url_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_9 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_9_reused = false;
    try {
      _jspx_th_url_9.setPageContext(_jspx_page_context);
      _jspx_th_url_9.setParent(null);
      _jspx_th_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_url_9.doStartTag();
      if (_jspx_th_url_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_9);
      _jspx_th_url_9_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_9, _jsp_getInstanceManager(), _jspx_th_url_9_reused);
    }
  }

  /**
   * Writes the URL of the chosen dropdown plugin. The inline script's chosen:updated trigger
   * depends on this plugin.
   */
  private boolean _jspx_meth_url_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_10 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_10_reused = false;
    try {
      _jspx_th_url_10.setPageContext(_jspx_page_context);
      _jspx_th_url_10.setParent(null);
      _jspx_th_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_url_10.doStartTag();
      if (_jspx_th_url_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_10);
      _jspx_th_url_10_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_10, _jsp_getInstanceManager(), _jspx_th_url_10_reused);
    }
  }

  /**
   * Writes the Modernizr script URL.
   */
  private boolean _jspx_meth_url_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_11 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_11_reused = false;
    try {
      _jspx_th_url_11.setPageContext(_jspx_page_context);
      _jspx_th_url_11.setParent(null);
      _jspx_th_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_url_11.doStartTag();
      if (_jspx_th_url_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_11);
      _jspx_th_url_11_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_11, _jsp_getInstanceManager(), _jspx_th_url_11_reused);
    }
  }

  /**
   * Writes the elvValidate script URL with the buildtime salt, built the same way as the main
   * stylesheet URL.
   */
  private boolean _jspx_meth_url_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_12 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_12_reused = false;
    try {
      _jspx_th_url_12.setPageContext(_jspx_page_context);
      _jspx_th_url_12.setParent(null);
      _jspx_th_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_url_12.doStartTag();
      if (_jspx_th_url_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_12);
      _jspx_th_url_12_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_12, _jsp_getInstanceManager(), _jspx_th_url_12_reused);
    }
  }

  /**
   * Writes the main script URL with the buildtime salt.
   */
  private boolean _jspx_meth_url_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_13 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_13_reused = false;
    try {
      _jspx_th_url_13.setPageContext(_jspx_page_context);
      _jspx_th_url_13.setParent(null);
      _jspx_th_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_url_13.doStartTag();
      if (_jspx_th_url_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_13);
      _jspx_th_url_13_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_13, _jsp_getInstanceManager(), _jspx_th_url_13_reused);
    }
  }

  /**
   * Writes the validation script URL with the buildtime salt. It is the last of the head scripts.
   */
  private boolean _jspx_meth_url_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_url_14 = (UrlTag) urlTagPool.get(UrlTag.class);
    boolean _jspx_th_url_14_reused = false;
    try {
      _jspx_th_url_14.setPageContext(_jspx_page_context);
      _jspx_th_url_14.setParent(null);
      _jspx_th_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_url_14.doStartTag();
      if (_jspx_th_url_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlTagPool.reuse(_jspx_th_url_14);
      _jspx_th_url_14_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_url_14, _jsp_getInstanceManager(), _jspx_th_url_14_reused);
    }
  }

  /**
   * Writes the error box when errorMessage is non-empty. The box always shows the fixed
   * label.error and message.values.must.be.unique texts, whatever errorMessage holds.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = (IfTag) ifTagPool.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      _jspx_th_c_if_0.setPageContext(_jspx_page_context);
      _jspx_th_c_if_0.setParent(null);
      // In EL, empty is true for null, for an empty string and for an empty collection, and in
      // each of those cases the box is left out.
      _jspx_th_c_if_0.setTest(((Boolean) PageContextImpl.proprietaryEvaluate("${not empty errorMessage}", boolean.class, _jspx_page_context, null)).booleanValue());
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      // IfTag's doAfterBody does not ask for the body again, so this loop runs its body at most
      // once.
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n                <div class=\"messages errormessage\" style=\"border-radius: 0px; text-align: center; margin-bottom: 2px;\">");
          // Nested message helpers get the c:if handler as their parent. If one of them returns
          // true, this method returns true as well, without putting the if handler back in its
          // pool.
          if (_jspx_meth_fmt_message_0(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          out.write(':');
          out.write(' ');
          if (_jspx_meth_fmt_message_1(_jspx_th_c_if_0, _jspx_page_context))
            return true;
          out.write("</div>\n            ");
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != IfTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      ifTagPool.reuse(_jspx_th_c_if_0);
      _jspx_th_c_if_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_if_0, _jsp_getInstanceManager(), _jspx_th_c_if_0_reused);
    }
  }

  /**
   * Writes the localized label.error text inside the error box.
   */
  private boolean _jspx_meth_fmt_message_0(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent((Tag) _jspx_th_c_if_0);
      _jspx_th_fmt_message_0.setKey("label.error");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
  }

  /**
   * Writes the localized message.values.must.be.unique text after the colon in the error box.
   */
  private boolean _jspx_meth_fmt_message_1(JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent((Tag) _jspx_th_c_if_0);
      _jspx_th_fmt_message_1.setKey("message.values.must.be.unique");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
  }

  /**
   * Stores the label.name text in the page variable name instead of writing it, and takes its
   * handler from the key-and-var pool.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = (MessageTag) messageVarKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.name");
      _jspx_th_fmt_message_2.setVar("name");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyTagPool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
  }

  /**
   * Stores the label.key text in the page variable key.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = (MessageTag) messageVarKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.key");
      _jspx_th_fmt_message_3.setVar("key");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyTagPool.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
  }

  /**
   * Stores the table.options text in the page variable options.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = (MessageTag) messageVarKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("table.options");
      _jspx_th_fmt_message_4.setVar("options");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyTagPool.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
  }

  /**
   * Stores the label.description text in the page variable description.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = (MessageTag) messageVarKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("label.description");
      _jspx_th_fmt_message_5.setVar("description");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyTagPool.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
  }

  /**
   * Stores the label.search text in the page variable search.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = (MessageTag) messageVarKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.search");
      _jspx_th_fmt_message_6.setVar("search");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageVarKeyTagPool.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
  }

  /**
   * Picks one of two headings. The when and otherwise helpers each get this choose handler as
   * their parent, and they use it to tell whether an earlier branch has already matched.
   */
  private boolean _jspx_meth_c_choose_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_choose_0 = (ChooseTag) chooseTagPool.get(ChooseTag.class);
    boolean _jspx_th_c_choose_0_reused = false;
    try {
      _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
      _jspx_th_c_choose_0.setParent(null);
      int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
      // The choose body writes only whitespace and hands the real output to the two branch
      // helpers, in order: when first, then otherwise.
      if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n                        ");
          if (_jspx_meth_c_when_0(_jspx_th_c_choose_0, _jspx_page_context))
            return true;
          out.write("\n                        ");
          if (_jspx_meth_c_otherwise_0(_jspx_th_c_choose_0, _jspx_page_context))
            return true;
          out.write("\n                    ");
          int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
          if (evalDoAfterBody != ChooseTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      chooseTagPool.reuse(_jspx_th_c_choose_0);
      _jspx_th_c_choose_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_0, _jsp_getInstanceManager(), _jspx_th_c_choose_0_reused);
    }
  }

  /**
   * Writes the edit heading, followed by the key id, when the record already has an id.
   */
  private boolean _jspx_meth_c_when_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:when
    WhenTag _jspx_th_c_when_0 = (WhenTag) whenTagPool.get(WhenTag.class);
    boolean _jspx_th_c_when_0_reused = false;
    try {
      _jspx_th_c_when_0.setPageContext(_jspx_page_context);
      _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
      // Example: a keyId of 0 or 7 passes the test, so the page shows the edit heading. A keyId of
      // -1 fails it, and the otherwise branch shows the add heading.
      _jspx_th_c_when_0.setTest(((Boolean) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.keyId > -1}", boolean.class, _jspx_page_context, null)).booleanValue());
      int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
      if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n                            <h2 style=\"margin-top: 20px;\">");
          if (_jspx_meth_fmt_message_7(_jspx_th_c_when_0, _jspx_page_context))
            return true;
          out.write(' ');
          out.write('-');
          out.write(' ');
          if (_jspx_meth_fmt_message_8(_jspx_th_c_when_0, _jspx_page_context))
            return true;
          out.write(':');
          out.write(' ');
          // The heading ends with the key id, escaped. For a keyId of 7 the heading ends in ': 7'.
          out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.keyId}", String.class, _jspx_page_context, null)));
          out.write("</h2>\n                        ");
          int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
          if (evalDoAfterBody != WhenTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      whenTagPool.reuse(_jspx_th_c_when_0);
      _jspx_th_c_when_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_when_0, _jsp_getInstanceManager(), _jspx_th_c_when_0_reused);
    }
  }

  /**
   * Writes label.encryption.keys as the first part of the edit heading.
   */
  private boolean _jspx_meth_fmt_message_7(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent((Tag) _jspx_th_c_when_0);
      _jspx_th_fmt_message_7.setKey("label.encryption.keys");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
  }

  /**
   * Writes label.edit after the dash in the edit heading.
   */
  private boolean _jspx_meth_fmt_message_8(JspTag _jspx_th_c_when_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_8 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_when_0);
      _jspx_th_fmt_message_8.setKey("label.edit");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
  }

  /**
   * Writes the add-new heading. Its body runs only when the earlier when branch under the same
   * choose did not match.
   */
  private boolean _jspx_meth_c_otherwise_0(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwiseTagPool.get(OtherwiseTag.class);
    boolean _jspx_th_c_otherwise_0_reused = false;
    try {
      _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
      _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
      int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
      if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n                            <h2 style=\"margin-top: 20px;\">");
          if (_jspx_meth_fmt_message_9(_jspx_th_c_otherwise_0, _jspx_page_context))
            return true;
          out.write(' ');
          out.write('-');
          out.write(' ');
          if (_jspx_meth_fmt_message_10(_jspx_th_c_otherwise_0, _jspx_page_context))
            return true;
          out.write("</h2>\n                        ");
          int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
          if (evalDoAfterBody != OtherwiseTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      otherwiseTagPool.reuse(_jspx_th_c_otherwise_0);
      _jspx_th_c_otherwise_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_0, _jsp_getInstanceManager(), _jspx_th_c_otherwise_0_reused);
    }
  }

  /**
   * Writes label.encryption.keys as the first part of the add heading.
   */
  private boolean _jspx_meth_fmt_message_9(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_9 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_9.setKey("label.encryption.keys");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
  }

  /**
   * Writes label.add.new.key after the dash in the add heading.
   */
  private boolean _jspx_meth_fmt_message_10(JspTag _jspx_th_c_otherwise_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_10 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_otherwise_0);
      _jspx_th_fmt_message_10.setKey("label.add.new.key");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
  }

  /**
   * Writes the matching-criteria legend for the fieldset.
   */
  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_11 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      _jspx_th_fmt_message_11.setKey("text.encryption.key.matching.criteria");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
  }

  /**
   * Writes the explanatory paragraph under the legend.
   */
  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_12 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      _jspx_th_fmt_message_12.setKey("text.encryption.key.info");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
  }

  /**
   * Writes the text of the manufacturer label.
   */
  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_13 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      _jspx_th_fmt_message_13.setKey("label.manufacturer");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
  }

  /**
   * Writes the text of the placeholder option, whose value is select, in the manufacturer
   * dropdown. The AJAX code empties the select, so this placeholder is gone once the list loads.
   */
  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_14 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      _jspx_th_fmt_message_14.setKey("label.select.manufacturer");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
  }

  /**
   * Writes the label.all text beside the any-manufacturer checkbox.
   */
  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_15 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      _jspx_th_fmt_message_15.setKey("label.all");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
  }

  /**
   * Writes the text of the device type label.
   */
  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_16 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      _jspx_th_fmt_message_16.setKey("label.type");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
  }

  /**
   * Writes the text of the placeholder option in the device type select, which stays ahead of the
   * looped options.
   */
  private boolean _jspx_meth_fmt_message_17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_17 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_17_reused = false;
    try {
      _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_17.setParent(null);
      _jspx_th_fmt_message_17.setKey("label.select.meter.type");
      _jspx_th_fmt_message_17.doStartTag();
      if (_jspx_th_fmt_message_17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_17);
      _jspx_th_fmt_message_17_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), _jspx_th_fmt_message_17_reused);
    }
  }

  /**
   * Writes one option for each entry in encryptionKeyBean.deviceTypes. If the items evaluate to
   * null, c:forEach treats them as empty and writes nothing.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_0 = (ForEachTag) forEachTagPool.get(ForEachTag.class);
    boolean _jspx_th_c_forEach_0_reused = false;
    try {
      _jspx_th_c_forEach_0.setPageContext(_jspx_page_context);
      _jspx_th_c_forEach_0.setParent(null);
      _jspx_th_c_forEach_0.setItems(new JspValueExpression("/secured/encryptionkeyedit.jsp(142,36) '${encryptionKeyBean.deviceTypes}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${encryptionKeyBean.deviceTypes}",Object.class)).getValue( _jspx_page_context.getELContext()));
      _jspx_th_c_forEach_0.setVar("deviceType");
      // Counts the body writers pushed during the loop. This loop never pushes one, so the count
      // stays 0, and the unwinding in the catch block restores out only if a push did happen.
      int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
      try {
        int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
        if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
          do {
            out.write("\n                                        <option value=\"");
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${deviceType.devicetypeId}", String.class, _jspx_page_context, null)));
            out.write("\" ");
            // Marks the option whose devicetypeId equals the record's deviceType. For a deviceType
            // of 3, only the option with id 3 gets selected. A deviceType of -1 matches no option.
            out.write((String) PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.deviceType == deviceType.devicetypeId ? 'selected':''}", String.class, _jspx_page_context, null));
            out.write(' ');
            out.write('>');
            out.write(Functions.escapeXml((String) PageContextImpl.proprietaryEvaluate("${deviceType.value}", String.class, _jspx_page_context, null)));
            out.write("</option>\n                                    ");
            // ForEachTag asks for the body again while items remain, so this loop runs once for
            // each device type.
            int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
            if (evalDoAfterBody != ForEachTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
          return true;
        }
      } catch (Throwable _jspx_exception) {
        // Pops every pushed body writer, so that out points at the page writer again before the
        // exception goes on.
        while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
          out = _jspx_page_context.popBody();
        // The loop tag gets to handle the throwable, and doFinally then clears the deviceType loop
        // variable whether or not the loop failed.
        _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_forEach_0.doFinally();
      }
      // Reached only after a normal loop or a doCatch that did not rethrow, so only then does the
      // handler go back to the pool.
      forEachTagPool.reuse(_jspx_th_c_forEach_0);
      _jspx_th_c_forEach_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_forEach_0, _jsp_getInstanceManager(), _jspx_th_c_forEach_0_reused);
    }
  }

  /**
   * Writes the label.all text beside the any-type checkbox.
   */
  private boolean _jspx_meth_fmt_message_18(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_18 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_18_reused = false;
    try {
      _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_18.setParent(null);
      _jspx_th_fmt_message_18.setKey("label.all");
      _jspx_th_fmt_message_18.doStartTag();
      if (_jspx_th_fmt_message_18.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_18);
      _jspx_th_fmt_message_18_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), _jspx_th_fmt_message_18_reused);
    }
  }

  /**
   * Writes the text of the version label.
   */
  private boolean _jspx_meth_fmt_message_19(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_19 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_19_reused = false;
    try {
      _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_19.setParent(null);
      _jspx_th_fmt_message_19.setKey("label.version");
      _jspx_th_fmt_message_19.doStartTag();
      if (_jspx_th_fmt_message_19.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_19);
      _jspx_th_fmt_message_19_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), _jspx_th_fmt_message_19_reused);
    }
  }

  /**
   * Writes the label.all text beside the any-version checkbox.
   */
  private boolean _jspx_meth_fmt_message_20(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_20 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_20_reused = false;
    try {
      _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_20.setParent(null);
      _jspx_th_fmt_message_20.setKey("label.all");
      _jspx_th_fmt_message_20.doStartTag();
      if (_jspx_th_fmt_message_20.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_20);
      _jspx_th_fmt_message_20_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), _jspx_th_fmt_message_20_reused);
    }
  }

  /**
   * Writes the text of the address label.
   */
  private boolean _jspx_meth_fmt_message_21(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_21 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_21_reused = false;
    try {
      _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_21.setParent(null);
      _jspx_th_fmt_message_21.setKey("label.address");
      _jspx_th_fmt_message_21.doStartTag();
      if (_jspx_th_fmt_message_21.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_21);
      _jspx_th_fmt_message_21_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), _jspx_th_fmt_message_21_reused);
    }
  }

  /**
   * Writes the record's address as a number padded with zeros. If the value is null or empty,
   * formatNumber writes nothing, which leaves the input's value attribute empty.
   */
  private boolean _jspx_meth_fmt_formatNumber_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:formatNumber
    FormatNumberTag _jspx_th_fmt_formatNumber_0 = (FormatNumberTag) formatNumberTagPool.get(FormatNumberTag.class);
    boolean _jspx_th_fmt_formatNumber_0_reused = false;
    try {
      _jspx_th_fmt_formatNumber_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_formatNumber_0.setParent(null);
      _jspx_th_fmt_formatNumber_0.setValue(PageContextImpl.proprietaryEvaluate("${encryptionKeyBean.selectedEncryptionKeyRecord.address}", Object.class, _jspx_page_context, null));
      // The eight zeros set a minimum of eight digits and no grouping. So 1234 becomes 00001234,
      // longer numbers are written in full, and -1 becomes -00000001.
      _jspx_th_fmt_formatNumber_0.setPattern("00000000");
      _jspx_th_fmt_formatNumber_0.doStartTag();
      if (_jspx_th_fmt_formatNumber_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      formatNumberTagPool.reuse(_jspx_th_fmt_formatNumber_0);
      _jspx_th_fmt_formatNumber_0_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_formatNumber_0, _jsp_getInstanceManager(), _jspx_th_fmt_formatNumber_0_reused);
    }
  }

  /**
   * Writes the label.all text beside the any-address checkbox.
   */
  private boolean _jspx_meth_fmt_message_22(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_22 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_22_reused = false;
    try {
      _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_22.setParent(null);
      _jspx_th_fmt_message_22.setKey("label.all");
      _jspx_th_fmt_message_22.doStartTag();
      if (_jspx_th_fmt_message_22.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_22);
      _jspx_th_fmt_message_22_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), _jspx_th_fmt_message_22_reused);
    }
  }

  /**
   * Writes the help text under the address field.
   */
  private boolean _jspx_meth_fmt_message_23(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_23 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_23_reused = false;
    try {
      _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_23.setParent(null);
      _jspx_th_fmt_message_23.setKey("help.encryptionkey.address");
      _jspx_th_fmt_message_23.doStartTag();
      if (_jspx_th_fmt_message_23.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_23);
      _jspx_th_fmt_message_23_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), _jspx_th_fmt_message_23_reused);
    }
  }

  /**
   * Writes the bold label in front of the key input.
   */
  private boolean _jspx_meth_fmt_message_24(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_24 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_24_reused = false;
    try {
      _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_24.setParent(null);
      _jspx_th_fmt_message_24.setKey("label.key");
      _jspx_th_fmt_message_24.doStartTag();
      if (_jspx_th_fmt_message_24.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_24);
      _jspx_th_fmt_message_24_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), _jspx_th_fmt_message_24_reused);
    }
  }

  /**
   * Writes the help text under the key input.
   */
  private boolean _jspx_meth_fmt_message_25(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_25 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_25_reused = false;
    try {
      _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_25.setParent(null);
      _jspx_th_fmt_message_25.setKey("help.encryptionkey.key");
      _jspx_th_fmt_message_25.doStartTag();
      if (_jspx_th_fmt_message_25.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_25);
      _jspx_th_fmt_message_25_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), _jspx_th_fmt_message_25_reused);
    }
  }

  /**
   * Writes the submit button's caption. It is the last helper called before the footer include.
   */
  private boolean _jspx_meth_fmt_message_26(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_message_26 = (MessageTag) messageKeyTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_26_reused = false;
    try {
      _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_26.setParent(null);
      _jspx_th_fmt_message_26.setKey("action.save");
      _jspx_th_fmt_message_26.doStartTag();
      if (_jspx_th_fmt_message_26.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyTagPool.reuse(_jspx_th_fmt_message_26);
      _jspx_th_fmt_message_26_reused = true;
      return false;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), _jspx_th_fmt_message_26_reused);
    }
  }
}

/*
 * Renders the BACnet settings page: an HTML form that posts to "bacnet" and shows a port, a name,
 * an instance number, a unicast I-Am response toggle, a BBMD toggle and a BDT text area.
 * _jspService first screens the HTTP method and opens a page context. It then writes fixed markup
 * interleaved with calls to private helpers, and each helper borrows a JSTL tag handler from one
 * of five pools that _jspInit creates and _jspDestroy releases. The first three helpers must run
 * before any message tag: they store the language in the session, set the locale from it and load
 * the i18n.text bundle. Field values come from a request-scoped BACnetBean read through EL, and
 * any helper that returns true stops the page at once.
 */
package org.apache.jsp.Lanletor_002dBacnet;

import com.lanletor.web.bean.BACnetBean;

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
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet whose request entry point is _jspService. The fields hold tag pools and lazily built
 * runtime objects that all concurrent requests served by this instance share.
 */
public final class bacnet_002dsettings_jsp extends HttpJspBase implements JspSourceDependent, JspSourceImports {

  /**
   * Obtained once when the class loads. Every page context in _jspService is borrowed from it and
   * handed back to it in the finally block.
   */
  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  /**
   * Maps the paths of the two included fragments, whose markup is written inline in the head, to
   * one long value per path. getDependants exposes this map so the runtime can tell which source
   * files the page depends on.
   */
  private static Map<String, Long> dependants;
  static {
    // Capacity 2 matches the two entries put below.
    dependants = new HashMap<>(2);
    dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
  }

  /**
   * Import sets reported through getPackageImports and getClassImports; only the three servlet and
   * JSP API packages are listed.
   */
  private static final Set<String> importPackages;
  private static final Set<String> importClasses;
  static {
    importPackages = new HashSet<>();
    importPackages.add("javax.servlet");
    importPackages.add("javax.servlet.http");
    importPackages.add("javax.servlet.jsp");
    // No single-class imports are recorded, so getClassImports returns null rather than an empty
    // set.
    importClasses = null;
  }

  /**
   * Each pool hands out handlers for one tag with one fixed set of attributes: c:set with var,
   * value and scope here. The next pools serve fmt:setLocale and fmt:setBundle, then c:url with
   * value, which all sixteen URL helpers share, and fmt:message with key, which all eighteen
   * message helpers share.
   */
  private TagHandlerPool setVarValueScopePool;
  private TagHandlerPool setLocaleValuePool;
  private TagHandlerPool setBundleBasenamePool;
  private TagHandlerPool urlValuePool;
  private TagHandlerPool messageKeyPool;
  /**
   * Both start null and are volatile. The two getters below fill them on first use with
   * double-checked locking, so no thread sees a partly published reference.
   */
  private volatile ExpressionFactory expressionFactory;
  private volatile InstanceManager instanceManager;

  /**
   * Returns the static map itself, so every caller sees the same two entries.
   */
  public Map<String, Long> getDependants() {
    return dependants;
  }

  public Set<String> getPackageImports() {
    return importPackages;
  }

  public Set<String> getClassImports() {
    return importClasses;
  }

  /**
   * Builds the EL expression factory from the servlet context's JSP application context the first
   * time it is needed. The second null test inside the lock stops two racing threads from both
   * creating it. Only the c:set helper uses it, to compile the language expression.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (expressionFactory == null) {
      synchronized (this) {
        if (expressionFactory == null) {
          // getServletConfig must already return the config here, which holds once the servlet has
          // been initialised.
          expressionFactory = jspFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return expressionFactory;
  }

  /**
   * Same lazy pattern for the instance manager. Every helper passes it to releaseTag in its
   * finally block, so handlers that do not go back to a pool can be disposed of.
   */
  public InstanceManager _jsp_getInstanceManager() {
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
   * Creates the five pools from the servlet config. This has to happen before the first request,
   * because every helper calls get and reuse on these fields directly.
   */
  public void _jspInit() {
    setVarValueScopePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setLocaleValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    setBundleBasenamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    messageKeyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool so the pooled handlers are freed when the servlet is taken out of service;
   * the pools must not be used after this.
   */
  public void _jspDestroy() {
    setVarValueScopePool.release();
    setLocaleValuePool.release();
    setBundleBasenamePool.release();
    urlValuePool.release();
    messageKeyPool.release();
  }

  /**
   * Writes the whole page for one request. After the method screen it takes a page context, then
   * emits markup and helper output in document order. A true from any helper means a tag asked to
   * skip the rest of the page, so the method returns at once, and the finally block still hands
   * the page context back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final String httpMethod = request.getMethod();
    // Only GET, POST and HEAD get through, except on an ERROR dispatch, where any method is let in
    // so this page can still render as an error page. OPTIONS is answered with the Allow header
    // only. A rejected method returns 405 before a page context exists, so nothing needs releasing.
    if ("OPTIONS".equals(httpMethod) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      // OPTIONS gets only the Allow header with the default status and no body.
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    if (!"GET".equals(httpMethod) && !"POST".equals(httpMethod) && !"HEAD".equals(httpMethod) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      // sendError with 405 ends the response here; the Allow header set just before lists the
      // methods the client may retry with.
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    // Declared outside the try so the catch and finally blocks can reach them even when
    // getPageContext itself throws.
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;


    try {
      // The content type and charset are set before the page context exists, so the writer
      // obtained below encodes all markup as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for a session, an 8192-character buffer and auto-flush. The session is
      // needed because the first helper stores the language in session scope. With auto-flush,
      // output larger than 8192 characters is flushed part way, which commits the response and
      // changes how the catch block recovers.
      pageContext = jspFactory.getPageContext(this, request, response, null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // Every helper writes through this same page-context writer, so tag output and fixed markup
      // share one stream and one buffer.
      out = pageContext.getOut();
      // Saved copy of the writer, which the catch block restores into out before tidying the
      // buffer.
      _jspx_out = out;

      // Newlines left over from the directive lines come before the doctype and are part of the
      // response body.
      out.write("\n\n\n\n");
      // Must come first: it decides this request's language and stores it in the session, where
      // the locale and bundle helpers below read it.
      if (_jspx_meth_c_005fset_005f0(pageContext))
        return;
      out.write('\n');
      // Sets the formatting locale from the language just stored, before the bundle is loaded, so
      // the bundle lookup uses that locale.
      if (_jspx_meth_fmt_005fsetLocale_005f0(pageContext))
        return;
      out.write('\n');
      // Loads i18n.text as the page's default bundle; every fmt:message helper further down
      // depends on it.
      if (_jspx_meth_fmt_005fsetBundle_005f0(pageContext))
        return;
      out.write("\n<!DOCTYPE html>\n<html lang=\"en\">\n    <head>\n        <title>Contoso</title>\n\n        ");
      // Inlined header fragment. Each href or src attribute is left open at the end of one write
      // and closed by the next, and the helper called between them writes the resolved URL into
      // the gap.
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Contoso\">\n<meta\n        name=\"description\"\n        content=\"Contoso is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each c:url helper writes its resolved address straight to out, so the order of these calls
      // must match the order of the open attributes in the surrounding markup.
      if (_jspx_meth_c_005furl_005f0(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f1(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f2(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f3(pageContext))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_c_005furl_005f4(pageContext))
        return;
      out.write("\">\n\n<script src=\"");
      if (_jspx_meth_c_005furl_005f5(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f6(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f7(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f8(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f9(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f10(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f11(pageContext))
        return;
      out.write("\"></script>\n\n<script src=\"");
      if (_jspx_meth_c_005furl_005f12(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f13(pageContext))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_c_005furl_005f14(pageContext))
        return;
      out.write("\"></script>\n");
      out.write("\n        ");
      // Inlined transparent-background fragment: a fixed style block with no dynamic parts.
      out.write("<style>\n    body {\n        background: transparent;\n    }\n</style>\n");
      out.write("\n\n        <script type=\"text/javascript\" src=\"");
      // Page-specific script for these settings, loaded after the shared libraries written above.
      if (_jspx_meth_c_005furl_005f15(pageContext))
        return;
      out.write("\"></script>\n\n        ");
      //  jsp:useBean
      BACnetBean bacnetBean = (BACnetBean) pageContext.getAttribute("bacnetBean", PageContext.REQUEST_SCOPE);
      // Follows jsp:useBean rules for request scope. A bean already stored as "bacnetBean" earlier
      // in this request, for example by a servlet that forwarded here, is reused with its values.
      // Otherwise a fresh BACnetBean is created and stored, so the later EL lookups of bacnetBean
      // always find one.
      if (bacnetBean == null){
        bacnetBean = new BACnetBean();
        pageContext.setAttribute("bacnetBean", bacnetBean, PageContext.REQUEST_SCOPE);
      }
      // The form posts to the relative path "bacnet", which resolves against this page's URL, and
      // autocomplete is off for its fields.
      out.write("\n    </head>\n\n    <h2 style=\"margin-top: 15px;\">BACnet</h2>\n\n    <form action=\"bacnet\" method=\"post\" id=\"bacnet-settings-form\" name=\"bacnet-settings-form\" autocomplete=\"off\">\n\n        <article class=\"post\">\n            <legend>");
      if (_jspx_meth_fmt_005fmessage_005f0(pageContext))
        return;
      out.write("</legend>\n            <p>");
      if (_jspx_meth_fmt_005fmessage_005f1(pageContext))
        return;
      out.write("</p>\n            <br/>\n            <p>");
      if (_jspx_meth_fmt_005fmessage_005f2(pageContext))
        return;
      out.write("</p>\n        </article>\n\n        <article class=\"post\">\n            <legend>");
      if (_jspx_meth_fmt_005fmessage_005f3(pageContext))
        return;
      out.write("</legend>\n            <input type=\"hidden\" name=\"lang\" id=\"lang\" value=\"");
      // Sends the session language back with the post. escapeXml turns quotes and angle brackets
      // into entities so the value stays inside the attribute. If the language came from the
      // request locale, it is a Locale object that EL turns into text through toString, so a US
      // English locale appears as en_US.
      out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${sessionScope.language}", java.lang.String.class, pageContext, null)));
      // This fixed jsp_page_name value travels with every post from the form.
      out.write("\"/>\n            <input type=\"hidden\" name=\"jsp_page_name\" id=\"jsp_page_name\" value=\"bacnet-settings\"/>\n\n            <label for=\"port\">");
      if (_jspx_meth_fmt_005fmessage_005f4(pageContext))
        return;
      out.write("</label>\n            <input type=\"number\"\n                   name=\"port\"\n                   id=\"port\"\n                   value=\"");
      // The port is read through the bean's getter and coerced to a String by EL; a null property
      // becomes an empty value attribute.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.port}", java.lang.String.class, pageContext, null));
      out.write("\"\n            />\n\n            <label for=\"name\">");
      if (_jspx_meth_fmt_005fmessage_005f5(pageContext))
        return;
      out.write("</label>\n            <input type=\"text\"\n                   name=\"name\"\n                   id=\"name\"\n                   value=\"");
      // The name is free text, so it goes through escapeXml before it is placed in the attribute;
      // a name such as A"B is written as A&#034;B.
      out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.name}", java.lang.String.class, pageContext, null)));
      out.write("\"\n            />\n\n            <label for=\"instance_number\">");
      if (_jspx_meth_fmt_005fmessage_005f6(pageContext))
        return;
      out.write("</label>\n            <input type=\"number\"\n                   name=\"instance_number\"\n                   id=\"instance_number\"\n                   value=\"");
      // The instance number is rendered the same way as the port, as text coerced from the bean
      // property.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.instanceNumber}", java.lang.String.class, pageContext, null));
      // The server never prechecks this checkbox, and the advanced block below is always written
      // with the hidden attribute.
      out.write("\"\n            />\n\n            <label class=\"checkbox\">\n                <input type=\"checkbox\"\n                       name=\"enable_advanced_settings\"\n                       id=\"enable_advanced_settings\"\n                />\n                ");
      if (_jspx_meth_fmt_005fmessage_005f7(pageContext))
        return;
      out.write("\n            </label>\n\n            <div id=\"bacnet_advanced_settings_div\" hidden>\n                <label class=\"checkbox\" for=\"unicast_iam_response\">\n                    <input type=\"checkbox\"\n                           name=\"unicast_iam_response\"\n                           id=\"unicast_iam_response\"\n                           value=\"true\" ");
      // The ternary yields "checked" when unicastIAmResponse is true and an empty string
      // otherwise, so false leaves a plain unchecked box. Only a checked box submits
      // unicast_iam_response=true; an unchecked one sends nothing.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.unicastIAmResponse ? 'checked':''}", java.lang.String.class, pageContext, null));
      out.write("\n                    />\n                    ");
      if (_jspx_meth_fmt_005fmessage_005f8(pageContext))
        return;
      out.write("\n                    <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f9(pageContext))
        return;
      out.write("</span>\n                    <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f10(pageContext))
        return;
      out.write("</span>\n                </label>\n\n                <label class=\"checkbox\" for=\"enable_bbmd\">\n                    <input type=\"checkbox\"\n                           name=\"enable_bbmd\"\n                           id=\"enable_bbmd\"\n                           value=\"true\" ");
      // Same pattern for bbmdEnabled: true adds checked, and a submit then carries
      // enable_bbmd=true.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.bbmdEnabled ? 'checked':''}", java.lang.String.class, pageContext, null));
      out.write("\n                    />\n                    ");
      if (_jspx_meth_fmt_005fmessage_005f11(pageContext))
        return;
      out.write("\n                    <span class=\"help-block\">");
      if (_jspx_meth_fmt_005fmessage_005f12(pageContext))
        return;
      out.write("</span>\n                </label>\n\n                <div id=\"bbmd_settings_div\" ");
      // The inverse of the checkbox test: with bbmdEnabled false the div gets the hidden
      // attribute, and with true it is written visible. The BDT area therefore starts out matching
      // the checkbox state.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.bbmdEnabled ? '':'hidden'}", java.lang.String.class, pageContext, null));
      out.write(">\n                    <label>\n                        ");
      if (_jspx_meth_fmt_005fmessage_005f13(pageContext))
        return;
      out.write("\n                        <textarea name=\"bdt_settings\">");
      // The BDT text is escaped before it goes between the textarea tags, so a value holding an
      // ampersand or a closing textarea tag shows as text instead of ending the element early.
      out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${bacnetBean.bdt}", java.lang.String.class, pageContext, null)));
      out.write("</textarea>\n                    </label>\n                    <span class=\"help-block\">\n                        ");
      if (_jspx_meth_fmt_005fmessage_005f14(pageContext))
        return;
      out.write("\n                        ");
      if (_jspx_meth_fmt_005fmessage_005f15(pageContext))
        return;
      // This link is a fixed absolute path written as plain markup, not through c:url, so no
      // context path is added to it; the http_action query value selects the example download.
      out.write("\n                        <a href=\"/Lanletor-BACnet/bacnet?http_action=bdt_json_example\">");
      if (_jspx_meth_fmt_005fmessage_005f16(pageContext))
        return;
      out.write("</a>\n                    </span>\n                </div>\n            </div>\n\n        </article>\n\n        <input type=\"submit\"\n               value=\"");
      if (_jspx_meth_fmt_005fmessage_005f17(pageContext))
        return;
      // Last write of the page; once it returns, the finally block releases the page context.
      out.write("\"\n        />\n\n    </form>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag ends a page on purpose, so it is swallowed with no error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // With an empty buffer there is nothing to tidy. Otherwise a committed response is
        // flushed, since its start has already gone out, and an uncommitted one has its buffer
        // cleared so error output is not mixed with half a form. For example, an error while
        // writing the name field after about 3000 buffered characters finds the response
        // uncommitted, and those characters are discarded.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the throwable goes to its page-exception handling. Without one,
        // meaning getPageContext itself failed, it is wrapped in a ServletException for the
        // container.
        if (pageContext != null) pageContext.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path past the method screen, including early returns after a skipped page
      // and thrown exceptions, so the borrowed page context always goes back to the factory.
      jspFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Stores the page language in session scope under "language". A request with ?language=de stores
   * "de". A later request without the parameter finds the existing language attribute and keeps
   * it. A first request with neither falls back to the request's Locale object. Returns true only
   * if the tag asks to skip the page.
   */
  private boolean _jspx_meth_c_005fset_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f0 = (SetTag) setVarValueScopePool.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f0_reused = false;
    try {
      _jspx_th_c_005fset_005f0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested inside another handler.
      _jspx_th_c_005fset_005f0.setParent(null);
      _jspx_th_c_005fset_005f0.setVar("language");
      // The expression is compiled through the lazily built factory and evaluated at once, so the
      // tag receives a plain value, not an expression; the quoted text before it is only a label
      // for error messages. The bare language lookup searches page, request, session and
      // application scope in turn, so a request attribute named language wins over the session
      // value.
      _jspx_th_c_005fset_005f0.setValue(new JspValueExpression("/Lanletor-Bacnet/bacnet-settings.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_005fset_005f0.setScope("session");
      _jspx_th_c_005fset_005f0.doStartTag();
      // SKIP_PAGE returns true before reuse, so the reused flag stays false and the finally block
      // disposes of the handler instead of pooling it.
      if (_jspx_th_c_005fset_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool first, and the flag then tells releaseTag not to release
      // it a second time.
      setVarValueScopePool.reuse(_jspx_th_c_005fset_005f0);
      _jspx_th_c_005fset_005f0_reused = true;
    } finally {
      // Runs on success, early return and exception; when reused is false, as after an exception
      // in doStartTag, releaseTag frees the handler through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f0_reused);
    }
    return false;
  }

  /**
   * Sets the formatting locale from ${language}, which here resolves to the value the previous
   * helper just stored unless a page or request attribute of the same name shadows it. The tag
   * accepts either a String such as "de" or a Locale object, which covers both outcomes of the
   * language expression.
   */
  private boolean _jspx_meth_fmt_005fsetLocale_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag _jspx_th_fmt_005fsetLocale_005f0 = (SetLocaleTag) setLocaleValuePool.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_005fsetLocale_005f0_reused = false;
    try {
      _jspx_th_fmt_005fsetLocale_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fsetLocale_005f0.setParent(null);
      _jspx_th_fmt_005fsetLocale_005f0.setValue(PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, _jspx_page_context, null));
      _jspx_th_fmt_005fsetLocale_005f0.doStartTag();
      if (_jspx_th_fmt_005fsetLocale_005f0.doEndTag() == Tag.SKIP_PAGE) {
        // Same skip-page path as in the c:set helper: returning before reuse leaves the flag
        // false, so the handler is not pooled.
        return true;
      }
      setLocaleValuePool.reuse(_jspx_th_fmt_005fsetLocale_005f0);
      _jspx_th_fmt_005fsetLocale_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fsetLocale_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fsetLocale_005f0_reused);
    }
    return false;
  }

  /**
   * Loads the i18n.text bundle with the locale set just before. Since no var is given, the bundle
   * becomes the page's default localization context, which every fmt:message helper reads from.
   */
  private boolean _jspx_meth_fmt_005fsetBundle_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag _jspx_th_fmt_005fsetBundle_005f0 = (SetBundleTag) setBundleBasenamePool.get(SetBundleTag.class);
    boolean _jspx_th_fmt_005fsetBundle_005f0_reused = false;
    try {
      _jspx_th_fmt_005fsetBundle_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fsetBundle_005f0.setParent(null);
      // The basename is a fixed resource name; the locale chosen by the previous helper decides
      // which localized variant is picked.
      _jspx_th_fmt_005fsetBundle_005f0.setBasename("i18n.text");
      _jspx_th_fmt_005fsetBundle_005f0.doStartTag();
      if (_jspx_th_fmt_005fsetBundle_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      setBundleBasenamePool.reuse(_jspx_th_fmt_005fsetBundle_005f0);
      _jspx_th_fmt_005fsetBundle_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fsetBundle_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fsetBundle_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the favicon address. c:url puts the context path in front of a path that starts with a
   * slash, so under a context path of /web the output is /web/images/favicon.ico. With no var set,
   * the tag writes the result to out rather than storing it.
   */
  private boolean _jspx_meth_c_005furl_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f0 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f0_reused = false;
    try {
      _jspx_th_c_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f0.setParent(null);
      // A literal value needs no EL evaluation and is passed straight to the tag.
      _jspx_th_c_005furl_005f0.setValue("/images/favicon.ico");
      _jspx_th_c_005furl_005f0.doStartTag();
      if (_jspx_th_c_005furl_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f0);
      _jspx_th_c_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Stylesheet URL with a salt query taken from the application-scope buildtime attribute. A new
   * buildtime value changes the URL, and with it the cache key a browser uses.
   */
  private boolean _jspx_meth_c_005furl_005f1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f1 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f1_reused = false;
    try {
      _jspx_th_c_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f1.setParent(null);
      // The string is evaluated as a composite expression: the literal parts stay as they are and
      // only the ${...} part is replaced. A missing buildtime attribute renders as an empty
      // string, giving /css/main.css?salt= rather than an error.
      _jspx_th_c_005furl_005f1.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f1.doStartTag();
      if (_jspx_th_c_005furl_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f1);
      _jspx_th_c_005furl_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f1_reused);
    }
    return false;
  }

  /**
   * Fixed font stylesheet path, resolved against the context path like the favicon.
   */
  private boolean _jspx_meth_c_005furl_005f2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f2 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f2_reused = false;
    try {
      _jspx_th_c_005furl_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f2.setParent(null);
      _jspx_th_c_005furl_005f2.setValue("/fonts/fonts.css");
      _jspx_th_c_005furl_005f2.doStartTag();
      if (_jspx_th_c_005furl_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f2);
      _jspx_th_c_005furl_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f2_reused);
    }
    return false;
  }

  /**
   * Second font stylesheet; a plain literal, so no EL is evaluated.
   */
  private boolean _jspx_meth_c_005furl_005f3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f3 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f3_reused = false;
    try {
      _jspx_th_c_005furl_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f3.setParent(null);
      _jspx_th_c_005furl_005f3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_005furl_005f3.doStartTag();
      if (_jspx_th_c_005furl_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f3);
      _jspx_th_c_005furl_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f3_reused);
    }
    return false;
  }

  /**
   * jQuery UI stylesheet, the last link written before the script tags, so its address fills the
   * final href left open in the head.
   */
  private boolean _jspx_meth_c_005furl_005f4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f4 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f4_reused = false;
    try {
      _jspx_th_c_005furl_005f4.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f4.setParent(null);
      _jspx_th_c_005furl_005f4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_005furl_005f4.doStartTag();
      if (_jspx_th_c_005furl_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f4);
      _jspx_th_c_005furl_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f4, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f4_reused);
    }
    return false;
  }

  /**
   * jQuery core comes first among the scripts; browsers run plain script tags in document order,
   * and the jQuery plugins that follow expect jQuery to be present.
   */
  private boolean _jspx_meth_c_005furl_005f5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f5 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f5_reused = false;
    try {
      _jspx_th_c_005furl_005f5.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f5.setParent(null);
      _jspx_th_c_005furl_005f5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_005furl_005f5.doStartTag();
      if (_jspx_th_c_005furl_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f5);
      _jspx_th_c_005furl_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f5, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f5_reused);
    }
    return false;
  }

  /**
   * Script for the jQuery i18n properties plugin, placed after jQuery core.
   */
  private boolean _jspx_meth_c_005furl_005f6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f6 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f6_reused = false;
    try {
      _jspx_th_c_005furl_005f6.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f6.setParent(null);
      _jspx_th_c_005furl_005f6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_005furl_005f6.doStartTag();
      if (_jspx_th_c_005furl_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f6);
      _jspx_th_c_005furl_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f6, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f6_reused);
    }
    return false;
  }

  /**
   * jQuery UI script, matching the stylesheet linked earlier in the head.
   */
  private boolean _jspx_meth_c_005furl_005f7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f7 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f7_reused = false;
    try {
      _jspx_th_c_005furl_005f7.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f7.setParent(null);
      _jspx_th_c_005furl_005f7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_005furl_005f7.doStartTag();
      if (_jspx_th_c_005furl_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f7);
      _jspx_th_c_005furl_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f7, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f7_reused);
    }
    return false;
  }

  /**
   * jQuery validation plugin script.
   */
  private boolean _jspx_meth_c_005furl_005f8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f8 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f8_reused = false;
    try {
      _jspx_th_c_005furl_005f8.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f8.setParent(null);
      _jspx_th_c_005furl_005f8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_005furl_005f8.doStartTag();
      if (_jspx_th_c_005furl_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f8);
      _jspx_th_c_005furl_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f8, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f8_reused);
    }
    return false;
  }

  /**
   * Additional validation methods, placed right after the validation plugin that they extend.
   */
  private boolean _jspx_meth_c_005furl_005f9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f9 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f9_reused = false;
    try {
      _jspx_th_c_005furl_005f9.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f9.setParent(null);
      _jspx_th_c_005furl_005f9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_005furl_005f9.doStartTag();
      if (_jspx_th_c_005furl_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f9);
      _jspx_th_c_005furl_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f9, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f9_reused);
    }
    return false;
  }

  /**
   * Chosen jQuery plugin script.
   */
  private boolean _jspx_meth_c_005furl_005f10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f10 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f10_reused = false;
    try {
      _jspx_th_c_005furl_005f10.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f10.setParent(null);
      _jspx_th_c_005furl_005f10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_005furl_005f10.doStartTag();
      if (_jspx_th_c_005furl_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f10);
      _jspx_th_c_005furl_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f10, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f10_reused);
    }
    return false;
  }

  /**
   * Modernizr script, the last of the shared library block before the application scripts.
   */
  private boolean _jspx_meth_c_005furl_005f11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f11 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f11_reused = false;
    try {
      _jspx_th_c_005furl_005f11.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f11.setParent(null);
      _jspx_th_c_005furl_005f11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_005furl_005f11.doStartTag();
      if (_jspx_th_c_005furl_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f11);
      _jspx_th_c_005furl_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f11, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f11_reused);
    }
    return false;
  }

  /**
   * First of three application scripts that carry the buildtime salt, resolved through the same EL
   * pattern as the main stylesheet.
   */
  private boolean _jspx_meth_c_005furl_005f12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f12 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f12_reused = false;
    try {
      _jspx_th_c_005furl_005f12.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f12.setParent(null);
      // If the buildtime attribute changes while the application runs, the next rendering of the
      // page picks up the new salt, because the expression is evaluated on each request.
      _jspx_th_c_005furl_005f12.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f12.doStartTag();
      if (_jspx_th_c_005furl_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f12);
      _jspx_th_c_005furl_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f12, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f12_reused);
    }
    return false;
  }

  /**
   * Main application script, salted the same way.
   */
  private boolean _jspx_meth_c_005furl_005f13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f13 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f13_reused = false;
    try {
      _jspx_th_c_005furl_005f13.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f13.setParent(null);
      _jspx_th_c_005furl_005f13.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f13.doStartTag();
      if (_jspx_th_c_005furl_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f13);
      _jspx_th_c_005furl_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f13, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f13_reused);
    }
    return false;
  }

  /**
   * Validation script, also salted; it is the last address in the shared header fragment.
   */
  private boolean _jspx_meth_c_005furl_005f14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f14 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f14_reused = false;
    try {
      _jspx_th_c_005furl_005f14.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f14.setParent(null);
      _jspx_th_c_005furl_005f14.setValue((java.lang.String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, _jspx_page_context, null));
      _jspx_th_c_005furl_005f14.doStartTag();
      if (_jspx_th_c_005furl_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f14);
      _jspx_th_c_005furl_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f14, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f14_reused);
    }
    return false;
  }

  /**
   * Page-specific script path. c:url adds the context path to it like the others, whereas the
   * download link near the end of the form is written as fixed markup.
   */
  private boolean _jspx_meth_c_005furl_005f15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag _jspx_th_c_005furl_005f15 = (UrlTag) urlValuePool.get(UrlTag.class);
    boolean _jspx_th_c_005furl_005f15_reused = false;
    try {
      _jspx_th_c_005furl_005f15.setPageContext(_jspx_page_context);
      _jspx_th_c_005furl_005f15.setParent(null);
      _jspx_th_c_005furl_005f15.setValue("/Lanletor-Bacnet/js/bacnet-settings.js");
      _jspx_th_c_005furl_005f15.doStartTag();
      if (_jspx_th_c_005furl_005f15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      urlValuePool.reuse(_jspx_th_c_005furl_005f15);
      _jspx_th_c_005furl_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_005furl_005f15, _jsp_getInstanceManager(), _jspx_th_c_005furl_005f15_reused);
    }
    return false;
  }

  /**
   * Each fmt:message helper looks up one key in the bundle loaded earlier and writes the localized
   * text to out; a key absent from the bundle is written as ???key??? rather than failing. This
   * one fills the legend of the first article.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f0_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f0.setParent(null);
      // The key is the only attribute; with no bundle attribute, the tag uses the page's default
      // localization context.
      _jspx_th_fmt_005fmessage_005f0.setKey("label.service.information");
      _jspx_th_fmt_005fmessage_005f0.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f0);
      _jspx_th_fmt_005fmessage_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f0_reused);
    }
    return false;
  }

  /**
   * First paragraph of service information under that legend.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f1_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f1.setParent(null);
      _jspx_th_fmt_005fmessage_005f1.setKey("message.bacnet.service.info.1");
      _jspx_th_fmt_005fmessage_005f1.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f1);
      _jspx_th_fmt_005fmessage_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f1_reused);
    }
    return false;
  }

  /**
   * Second paragraph of service information, written after a line break.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f2_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f2.setParent(null);
      _jspx_th_fmt_005fmessage_005f2.setKey("message.bacnet.service.info.2");
      _jspx_th_fmt_005fmessage_005f2.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f2);
      _jspx_th_fmt_005fmessage_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f2_reused);
    }
    return false;
  }

  /**
   * Legend of the configuration article that holds all the inputs.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f3_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f3.setParent(null);
      _jspx_th_fmt_005fmessage_005f3.setKey("label.config");
      _jspx_th_fmt_005fmessage_005f3.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f3);
      _jspx_th_fmt_005fmessage_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f3_reused);
    }
    return false;
  }

  /**
   * Label text for the port input; the label's for attribute ties it to the element with id port.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f4_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f4.setParent(null);
      _jspx_th_fmt_005fmessage_005f4.setKey("label.port");
      _jspx_th_fmt_005fmessage_005f4.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f4);
      _jspx_th_fmt_005fmessage_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f4_reused);
    }
    return false;
  }

  /**
   * Label text for the name text field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f5 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f5_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f5.setParent(null);
      _jspx_th_fmt_005fmessage_005f5.setKey("label.name");
      _jspx_th_fmt_005fmessage_005f5.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f5);
      _jspx_th_fmt_005fmessage_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f5, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f5_reused);
    }
    return false;
  }

  /**
   * Label text for the instance number field.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f6 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f6_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f6.setParent(null);
      _jspx_th_fmt_005fmessage_005f6.setKey("label.instance.number");
      _jspx_th_fmt_005fmessage_005f6.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f6);
      _jspx_th_fmt_005fmessage_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f6, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f6_reused);
    }
    return false;
  }

  /**
   * Text beside the show-advanced-settings checkbox, written after the input inside the same
   * label.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f7 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f7_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f7.setParent(null);
      _jspx_th_fmt_005fmessage_005f7.setKey("label.show.advanced.settings");
      _jspx_th_fmt_005fmessage_005f7.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f7);
      _jspx_th_fmt_005fmessage_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f7, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f7_reused);
    }
    return false;
  }

  /**
   * Text for the unicast I-Am response checkbox, inside the hidden advanced block.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f8 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f8_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f8.setParent(null);
      _jspx_th_fmt_005fmessage_005f8.setKey("label.send.unicast.i.am.response");
      _jspx_th_fmt_005fmessage_005f8.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f8);
      _jspx_th_fmt_005fmessage_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f8, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f8_reused);
    }
    return false;
  }

  /**
   * First help line under the unicast I-Am response checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f9 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f9_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f9.setParent(null);
      _jspx_th_fmt_005fmessage_005f9.setKey("help.bacnet.unicast.i.am.1");
      _jspx_th_fmt_005fmessage_005f9.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f9);
      _jspx_th_fmt_005fmessage_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f9, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f9_reused);
    }
    return false;
  }

  /**
   * Second help line under the same checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f10 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f10_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f10.setParent(null);
      _jspx_th_fmt_005fmessage_005f10.setKey("help.bacnet.unicast.i.am.2");
      _jspx_th_fmt_005fmessage_005f10.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f10);
      _jspx_th_fmt_005fmessage_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f10, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f10_reused);
    }
    return false;
  }

  /**
   * Text for the BBMD checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f11 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f11_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f11.setParent(null);
      _jspx_th_fmt_005fmessage_005f11.setKey("label.bbmd.enabled");
      _jspx_th_fmt_005fmessage_005f11.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f11.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f11);
      _jspx_th_fmt_005fmessage_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f11, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f11_reused);
    }
    return false;
  }

  /**
   * Help line for the BBMD checkbox.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f12 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f12_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f12.setParent(null);
      _jspx_th_fmt_005fmessage_005f12.setKey("help.bbmd.enabled");
      _jspx_th_fmt_005fmessage_005f12.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f12.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f12);
      _jspx_th_fmt_005fmessage_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f12, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f12_reused);
    }
    return false;
  }

  /**
   * Label text above the BDT textarea; it sits inside the BBMD div, so it is hidden along with the
   * div when BBMD is off.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f13 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f13_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f13.setParent(null);
      _jspx_th_fmt_005fmessage_005f13.setKey("label.bdt");
      _jspx_th_fmt_005fmessage_005f13.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f13.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f13);
      _jspx_th_fmt_005fmessage_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f13, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f13_reused);
    }
    return false;
  }

  /**
   * First help sentence under the BDT area.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f14 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f14_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f14.setParent(null);
      _jspx_th_fmt_005fmessage_005f14.setKey("help.bdt.settings.1");
      _jspx_th_fmt_005fmessage_005f14.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f14.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f14);
      _jspx_th_fmt_005fmessage_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f14, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f14_reused);
    }
    return false;
  }

  /**
   * Second help sentence, followed by the example download link.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f15 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f15_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f15.setParent(null);
      _jspx_th_fmt_005fmessage_005f15.setKey("help.bdt.settings.2");
      _jspx_th_fmt_005fmessage_005f15.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f15.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f15);
      _jspx_th_fmt_005fmessage_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f15, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f15_reused);
    }
    return false;
  }

  /**
   * Text of the BDT example download link.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f16 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f16_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f16.setParent(null);
      _jspx_th_fmt_005fmessage_005f16.setKey("action.download.bdt.example");
      _jspx_th_fmt_005fmessage_005f16.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f16.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f16);
      _jspx_th_fmt_005fmessage_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f16, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f16_reused);
    }
    return false;
  }

  /**
   * Caption of the submit button. The text lands inside a quoted value attribute, so the button
   * shows whatever the bundle holds for action.save in the current locale.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f17(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f17 = (MessageTag) messageKeyPool.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f17_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f17.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f17.setParent(null);
      _jspx_th_fmt_005fmessage_005f17.setKey("action.save");
      _jspx_th_fmt_005fmessage_005f17.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f17.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      messageKeyPool.reuse(_jspx_th_fmt_005fmessage_005f17);
      _jspx_th_fmt_005fmessage_005f17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f17, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f17_reused);
    }
    return false;
  }
}

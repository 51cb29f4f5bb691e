/*
 * Renders the HTML front page of a REST plugin: `_jspService` turns away unsupported HTTP methods,
 * opens a page context and writes the markup, calling one private helper wherever a tag's output
 * belongs. The first three helpers must run in order. The first stores the chosen language in the
 * session, the second sets the formatting locale from it, and the third loads the `i18n.text`
 * bundle, so the message helpers further down print labels in that language. Each helper borrows a
 * tag handler from one of the pools made in `_jspInit` and freed in `_jspDestroy`. It returns true
 * when the tag asks to skip the rest of the page, and `_jspService` then returns at once.
 */
package org.apache.jsp.Lanletor_002dRest;

import com.lanletor.plugin.rest.bean.RestBean;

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
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.UrlTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Runs as the page's servlet; the two interfaces let the container ask, through the three getters
 * below, which included pages and which imports the page relies on.
 */
public final class index_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Shared by all requests: supplies each request's page context, takes it back in the finally
   * block, and leads to the application's expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Filled once in the static block with the two included page paths, each mapped to a Long, and
   * handed out as is by `getDependants`.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Three servlet packages are listed; the class set below is assigned null, so `getClassImports`
   * returns null rather than an empty set.
   */
  private static final Set<String> _jspx_imports_packages;
  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_dependants = new HashMap<String,Long>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
    _jspx_imports_packages = new HashSet<String>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * Five pools, one for each tag type and attribute set the page uses; the URL and message pools
   * serve thirteen and five helpers respectively, each taking one handler at a time.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var_value_scope_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  /**
   * Volatile so the double-checked lazy setup in the two getters below hands other threads a fully
   * built object.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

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
   * The outer check skips the lock once the factory is set; the inner check, under the lock, stops
   * two threads that both saw null from fetching it twice.
   */
  public final ExpressionFactory _jsp_getExpressionFactory() {
    if( _el_expressionfactory == null ) {
      synchronized (this) {
        if( _el_expressionfactory == null ) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern; every helper's finally block calls this to release its tag
   * handler, so the manager is fetched on the first helper call.
   */
  public final InstanceManager _jsp_getInstanceManager() {
    if( _jsp_instancemanager == null ) {
      synchronized (this) {
        if( _jsp_instancemanager == null ) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request, because every helper calls `get` on these pools and would fail on
   * a null field; each pool is built from this servlet's config.
   */
  public final void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees every pooled handler; requests served after this would find the pools emptied.
   */
  public final void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope_nobody.release();
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Writes the whole page for one request; any helper that reports SKIP_PAGE ends the method
   * early, and the finally block still frees the page context.
   */
  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // OPTIONS gets only an Allow header and no body; an error dispatch is exempt, so the page can
    // still render as an error page whatever the method.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST or HEAD gets a 405 with the same Allow list; error
    // dispatches are again let through.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)
        && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before any output so the response is written as UTF-8 HTML.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page, a session is required, an 8192-character buffer and autoflush
      // on; once more than a buffer's worth is written the response is committed, which the catch
      // block checks.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These results are discarded; the page context was asked for a session, which the language
      // value below is stored in.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


    out.write("\n");
    out.write("\n");
    out.write("\n");
    out.write("\n");
    // Order matters: `setLocale` reads the `language` value that `setLanguage` stores, and
    // `setBundle` loads its bundle for the locale that `setLocale` sets.
    if (setLanguage(_jspx_page_context))
      return;
    out.write('\n');
    if (setLocale(_jspx_page_context))
      return;
    out.write('\n');
    if (setBundle(_jspx_page_context))
      return;
    out.write("\n");
    out.write("\n");
    out.write("<!DOCTYPE html>\n");
    out.write("<html lang=\"en\">\n");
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
    out.write("<link rel=\"icon\" href=\"");
    // Each URL helper writes its resolved address straight into the open attribute, so the
    // surrounding writes supply the quotes and closing markup.
    if (urlFavicon(_jspx_page_context))
      return;
    out.write("\">\n");
    out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
    // Style sheets come first, then scripts, which the browser runs in the order they are written
    // here.
    if (urlMainCss(_jspx_page_context))
      return;
    out.write("\">\n");
    out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
    if (urlFonts(_jspx_page_context))
      return;
    out.write("\">\n");
    out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
    if (urlSsStandard(_jspx_page_context))
      return;
    out.write("\">\n");
    out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
    if (urlJqueryUiCss(_jspx_page_context))
      return;
    out.write("\">\n");
    out.write("\n");
    out.write("<script src=\"");
    if (urlJquery(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlJqueryI18n(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlJqueryUiJs(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlJqueryValidate(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlAdditionalMethods(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlChosen(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlModernizr(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("\n");
    out.write("<script src=\"");
    // These three local scripts, like the main style sheet, carry a salt query built from the
    // application attribute `buildtime`.
    if (urlElvValidate(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlMainJs(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("<script src=\"");
    if (urlValidation(_jspx_page_context))
      return;
    out.write("\"></script>\n");
    out.write("\n");
    out.write("        ");
    out.write("<style>\n");
    out.write("    body {\n");
    out.write("        background: transparent;\n");
    out.write("    }\n");
    out.write("</style>\n");
    out.write("\n");
    out.write("\n");
    out.write("        ");
    // page-scoped bean, created on first use
    RestBean restBean = null;
    restBean = (RestBean) _jspx_page_context.getAttribute("restBean", PageContext.PAGE_SCOPE);
    if (restBean == null){
      restBean = new RestBean();
      _jspx_page_context.setAttribute("restBean", restBean, PageContext.PAGE_SCOPE);
    }
    out.write("\n");
    out.write("    </head>\n");
    // The heading and tab layout are fixed text; the Help and EULA tabs link to sibling pages by
    // relative path, and only the tab labels come from the bundle.
    out.write("    <h2 style=\"margin-top: 15px;\">Acme REST Plugin</h2>\n");
    out.write("    <section id=\"navigation\">\n");
    out.write("        <nav class=\"tabs\">\n");
    out.write("            <ul>\n");
    out.write("                <li><a class=\"active\" href=\"#\">");
    // Each message helper prints the bundle text for its key at the writer's current position,
    // here between the anchor's tags.
    if (messageOverview(_jspx_page_context))
      return;
    out.write("</a></li>\n");
    out.write("                <li><a href=\"help.jsp\">");
    if (messageHelp(_jspx_page_context))
      return;
    out.write("</a></li>\n");
    out.write("                <li><a href=\"eula.jsp\">");
    if (messageEula(_jspx_page_context))
      return;
    out.write("</a></li>\n");
    out.write("            </ul>\n");
    out.write("        </nav>\n");
    out.write("    </section>\n");
    out.write("\n");
    out.write("    <article class=\"post\">\n");
    out.write("        <legend>");
    if (messageServiceInfo(_jspx_page_context))
      return;
    out.write("</legend>\n");
    out.write("        <p>");
    if (messageRestDescription(_jspx_page_context))
      return;
    out.write("</p>\n");
    out.write("    </article>\n");
    out.write("\n");
    out.write("</html>\n");
  } catch (Throwable t) {
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      // With buffering on, a committed response has already sent part of the page, so the rest is
      // flushed; otherwise the partial page is discarded so the error output starts clean.
      if (out != null && out.getBufferSize() != 0)
        try {
          if (response.isCommitted()) {
            out.flush();
          } else {
            out.clearBuffer();
          }
        } catch (IOException e) {}
      // If the page context was never obtained, for example when `getPageContext` itself failed,
      // the error is wrapped in a ServletException instead.
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      else throw new ServletException(t);
    }
  } finally {
    // Runs on every path, including the early returns after SKIP_PAGE, so each request's page
    // context goes back to the factory.
    _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
/**
 * Sets session attribute `language` from the first non-empty of: the `language` request parameter,
 * an existing `language` value in any scope, or the request's locale. Example: a request with
 * `?language=de` stores "de"; a later request with no parameter finds "de" in the session and
 * keeps it. Returns true only if the tag asks to skip the page. In that case the handler is not
 * returned to the pool, and the finally block releases it as not reused.
 */
private boolean setLanguage(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag tag = (SetTag) _jspx_tagPool_c_set_var_value_scope_nobody.get(SetTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      // A null parent marks this tag as top-level, not nested in another tag.
      tag.setParent(null);
      tag.setVar("language");
      // The expression is evaluated here, so the tag receives the final value, which is a String
      // from the parameter or session or a Locale from the request; the leading string labels the
      // expression in any error it raises.
      tag.setValue(new JspValueExpression("/Acme-Rest/index.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'", _jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(), "${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", Object.class)).getValue(_jspx_page_context.getELContext()));
      tag.setScope("session");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal finish; `tagReused` tells
      // `releaseTag` whether the pool now owns it.
      _jspx_tagPool_c_set_var_value_scope_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Sets the formatting locale from `${language}`, which is looked up across scopes and is normally
 * the session value `setLanguage` just stored. No scope is given, so the locale applies to this
 * page only and must be set again on each request. Same borrow, run, return-or-release pattern as
 * the other helpers.
 */
private boolean setLocale(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    SetLocaleTag tag = (SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(SetLocaleTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setLocale_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Loads the `i18n.text` resource bundle for the locale just set. No variable name is given, so it
 * becomes the page's default bundle, which the message helpers below read their keys from. Must
 * run after `setLocale`, or the bundle would be resolved for a different locale.
 */
private boolean setBundle(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    SetBundleTag tag = (SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(SetBundleTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setBasename("i18n.text");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the favicon address; the `c:url` tag prefixes a path that starts with "/" with the
 * application's context path and may encode the session into the URL.
 */
private boolean urlFavicon(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/images/favicon.ico");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Builds the main style sheet URL by evaluating the salt expression first; with `buildtime` set to
 * B, the tag receives `/css/main.css?salt=B`, so the URL changes whenever that attribute changes.
 */
private boolean urlMainCss(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      // Evaluated as a String before the tag sees it, so the tag only resolves the finished path.
      tag.setValue(((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null)));
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the font style sheet address; the path is fixed and carries no salt.
 */
private boolean urlFonts(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/fonts/fonts.css");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the second font style sheet address from a fixed path, in the same way as the helper
 * above.
 */
private boolean urlSsStandard(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/fonts/ss-standard.css");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the address of the jQuery UI style sheet, the last link before the scripts.
 */
private boolean urlJqueryUiCss(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the jQuery script address; it is the first script tag, so it runs before the scripts
 * after it.
 */
private boolean urlJquery(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery-3.7.1.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the address of the jQuery i18n properties script, emitted right after jQuery.
 */
private boolean urlJqueryI18n(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the jQuery UI script address from the same folder as the jQuery UI style sheet.
 */
private boolean urlJqueryUiJs(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the address of the jQuery validation plugin script.
 */
private boolean urlJqueryValidate(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the address of the validation plugin's extra methods script, from the same folder and
 * placed right after the plugin.
 */
private boolean urlAdditionalMethods(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the address of the Chosen jQuery script.
 */
private boolean urlChosen(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the Modernizr script address, the last of the fixed library paths.
 */
private boolean urlModernizr(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue("/libs/modernizr-2.6.2.min.js");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the `elvValidate.js` address with the `buildtime` salt, evaluated the same way as in
 * `urlMainCss`.
 */
private boolean urlElvValidate(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue(((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null)));
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the main script address with the `buildtime` salt; with `buildtime` set to B it yields
 * `/js/main.js?salt=B`.
 */
private boolean urlMainJs(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue(((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null)));
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Writes the validation script address with the `buildtime` salt; it is the last script tag in the
 * head.
 */
private boolean urlValidation(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:url
    UrlTag tag = (UrlTag) _jspx_tagPool_c_url_value_nobody.get(UrlTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setValue(((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null)));
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Prints the bundle text for `label.overview` as the label of the active tab; the key is resolved
 * in the bundle and locale set at the top of the page.
 */
private boolean messageOverview(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag tag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setKey("label.overview");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Prints the bundle text for `label.help`, the label of the tab linking to `help.jsp`.
 */
private boolean messageHelp(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag tag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setKey("label.help");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Prints the bundle text for `label.eula`, the label of the tab linking to `eula.jsp`.
 */
private boolean messageEula(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag tag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setKey("label.eula");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Prints the bundle text for `label.service.information` inside the article's legend element.
 */
private boolean messageServiceInfo(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag tag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setKey("label.service.information");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }

/**
 * Prints the bundle text for `message.rest.description` as the article's paragraph; it is the last
 * tag on the page, after which only the closing markup is written.
 */
private boolean messageRestDescription(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag tag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    boolean tagReused = false;
    try {
      tag.setPageContext(_jspx_page_context);
      tag.setParent(null);
      tag.setKey("message.rest.description");
      tag.doStartTag();
      if (tag.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(tag);
      tagReused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(tag, _jsp_getInstanceManager(), tagReused);
    }
    return false;
  }
}

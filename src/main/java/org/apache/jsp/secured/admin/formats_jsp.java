/*
 * Renders an admin page for managing format strings, answering GET, POST and HEAD and replying to
 * OPTIONS with only an Allow header. Each request first settles the page language: a non-empty
 * request parameter wins, then an existing language attribute, then the request locale, and the
 * result is stored in the session. The JSTL locale and the i18n.text bundle are then set from it,
 * before any localized text is written. The body is streamed as HTML with asset URLs from pooled
 * UrlTag handlers, localized labels from pooled MessageTag handlers, and shared header and footer
 * pages included in between. Every tag helper returns true when its tag asks to skip the rest of
 * the page, and _jspService then returns at once.
 */
package org.apache.jsp.secured.admin;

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
 * Servlet the container calls once per request through _jspService, after _jspInit has built the
 * tag pools; it also reports the page's includes and imports to the container through the
 * JspSourceDependent and JspSourceImports interfaces.
 */
public final class formats_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Default JspFactory held statically and shared by every instance; it hands out and takes back
   * the per-request page contexts and supplies the application context that the expression factory
   * comes from.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps the path of each statically included fragment to a Long value and is handed to the
   * container unchanged by getDependants; the keys must stay in step with the fragments the page
   * pulls in.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Package imports reported by getPackageImports; filled once in the static block and not changed
   * afterwards.
   */
  private static final Set<String> _jspx_imports_packages;

  /**
   * Stays null, so getClassImports returns null rather than an empty set to any caller.
   */
  private static final Set<String> _jspx_imports_classes;

  static {
    // The capacity of 2 matches the two fragment entries added just below.
    _jspx_dependants = new HashMap<>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/jquery-datatables.jsp", Long.valueOf(1782901109243L));
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Explicitly null: the page declares no single-class imports.
    _jspx_imports_classes = null;
  }

  /**
   * Pool of SetTag handlers, used only by setLanguage; like the other four pools it is created in
   * _jspInit and released in _jspDestroy, so a tag method must not run outside that window.
   */
  private TagHandlerPool _jspx_tagPool_s_set_var_value_scope;
  /**
   * Holds SetLocaleTag handlers despite its name; only setLocale borrows from it.
   */
  private TagHandlerPool _jspx_tagPool_s_setLocale_value;
  /**
   * Pool of SetBundleTag handlers, used only by setBundle.
   */
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename;
  /**
   * Shared by all fifteen UrlTag helpers, _jspx_meth_s_url_0 through _jspx_meth_s_url_14; each
   * borrows a handler and either returns it or has it disposed of before the next helper runs.
   */
  private TagHandlerPool _jspx_tagPool_s_url_value;
  /**
   * Shared by all seventeen MessageTag helpers, _jspx_meth_fmt_message_0 through
   * _jspx_meth_fmt_message_16.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key;

  /**
   * Volatile because it is published by double-checked locking in _jsp_getExpressionFactory;
   * without it another request thread could read the reference without seeing the fully set field.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked locking in _jsp_getInstanceManager, which every tag
   * helper calls in its finally block.
   */
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so callers see the entries put in the static
   * block.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the package set built in the static block: javax.servlet, javax.servlet.http and
   * javax.servlet.jsp.
   */
  public Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always returns null, since the static block assigns null and nothing reassigns it.
   */
  public Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Creates the EL expression factory the first time it is needed and reuses it after that;
   * setLanguage needs it to build the value expression it evaluates. The outer null check avoids
   * locking on every call, and the inner check inside synchronized stops two threads from both
   * assigning it.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context bound to this servlet's
          // ServletContext, so getServletConfig must already be set, which holds once the servlet
          // has been initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    // Never null after the block above unless the application context itself returned null.
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager with the same double-checked pattern; releaseTag uses it to
   * dispose of handlers that were not returned to their pool.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Built from this servlet's ServletConfig, so it is available only after init.
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once before any request is served; each pool is created from the same ServletConfig, and
   * every tag helper later calls get on one of these fields, so a request arriving before this
   * would fail with a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_s_set_var_value_scope = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_setLocale_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all five pools when the servlet is taken out of service, letting each pool release
   * the handlers it still holds; the pools must not be used after this call.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_set_var_value_scope.release();
    _jspx_tagPool_s_setLocale_value.release();
    _jspx_tagPool_fmt_setBundle_basename.release();
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_fmt_message_key.release();
  }

  // Escapes characters that are special inside HTML text and attribute values.
  private static String escapeHtml(String value) {
    // A null value yields null, not an empty string. For input a<b"c the loop produces
    // a&lt;b&#034;c, with each special character replaced and everything else copied.
    if (value == null) {
      return null;
    }
    // The starting capacity equals the input length, the minimum size of the result; any
    // replacement that lengthens the text makes the builder grow.
    StringBuilder escaped = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Only these five characters are replaced; all others, including non-ASCII ones, pass
      // through as they are. Because & is replaced too, text that already contains an entity is
      // escaped again, so &amp; becomes &amp;amp;.
      switch (c) {
        case '&': escaped.append("&amp;"); break;
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        // Numeric references are used for both quote kinds, so the result can go inside an
        // attribute delimited by either quote.
        case '"': escaped.append("&#034;"); break;
        case '\'': escaped.append("&#039;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Produces the whole page in one pass: method check, page-context setup, the
   * language/locale/bundle steps, then the HTML in document order with each tag helper called at
   * the point where its output belongs. Any helper returning true ends the method early, and the
   * finally block still gives the page context back.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    // The method is read once and compared as an exact upper-case string, so a request method in
    // lower case counts as an unlisted method.
    final String _jspx_method = request.getMethod();
    // An OPTIONS request gets only the Allow header and an empty body. Under an ERROR dispatch
    // this check and the next one are bypassed, so an error page forwarded here renders whatever
    // method the failed request used.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any other method, for example PUT or DELETE, gets a 405 response with the same Allow header,
    // and no page context is created for it.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Content type and charset are set before the page context is made, so the writer it opens
      // encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page URL, a session, an 8192-character buffer and
      // autoflush; with autoflush on, output beyond the buffer is sent as it fills instead of
      // raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      // The values returned by these three calls are not kept; only the writer from getOut is used
      // below.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Kept in a separate variable so the catch block can still reach the writer opened for this
      // request.
      _jspx_out = out;

      out.write("\n\n\n");
      out.write("\n");

  // The three setup steps must run in this order: setLanguage stores language, setLocale reads
  // ${language}, and setBundle has to follow the locale so that every message tag below resolves
  // its key against the bundle for that locale. A true result means SKIP_PAGE, and the method
  // returns with nothing more written.
  if (setLanguage(_jspx_page_context))
    return;

      out.write('\n');

  if (setLocale(_jspx_page_context))
    return;

      out.write('\n');

  if (setBundle(_jspx_page_context))
    return;

      // The html lang attribute is filled from the language attribute set above, escaped because
      // its value may come straight from the language request parameter; for example en"><x is
      // written as en&#034;&gt;&lt;x and cannot close the attribute.
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // proprietaryEvaluate looks language up through the page, request, session and application
      // scopes and coerces it to String; a Locale stored by setLanguage becomes its toString form,
      // such as en_US.
      out.write(escapeHtml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\">\n    <head>\n        <title>Examplecorp</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n<meta name=\"author\" content=\"Examplecorp\">\n<meta\n        name=\"description\"\n        content=\"Examplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n\n<link rel=\"icon\" href=\"");
      // Each UrlTag helper writes its resolved URL directly into the attribute that was just
      // opened, and the following write closes the quote; if the helper returns true the tag is
      // left unclosed and the method ends.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_s_url_3(_jspx_page_context))
        return;
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_s_url_4(_jspx_page_context))
        return;
      out.write("\">\n\n<script src=\"");
      if (_jspx_meth_s_url_5(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_6(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_7(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_8(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_9(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_10(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_11(_jspx_page_context))
        return;
      out.write("\"></script>\n\n<script src=\"");
      if (_jspx_meth_s_url_12(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_13(_jspx_page_context))
        return;
      out.write("\"></script>\n<script src=\"");
      if (_jspx_meth_s_url_14(_jspx_page_context))
        return;
      out.write("\"></script>\n");
      out.write("\n        ");
      // Unlike the UrlTag helpers above, these script and stylesheet paths are written as literal
      // absolute paths, so they get no context-path prefix or URL rewriting.
      out.write("<script type=\"text/javascript\" src=\"/libs/DataTables/2.1.8/datatables.min.js\"></script>\n<script type=\"text/javascript\" src=\"/libs/jquery/loadingoverlay-2.1.7.min.js\"></script>\n<script type=\"text/javascript\" src=\"/js/dataTablesUtils.js\"></script>\n\n<link rel=\"stylesheet\" href=\"/libs/DataTables/2.1.8/datatables.min.css\">\n");
      out.write("\n\n        <script src=\"/js/localization/format.js?salt=");
      // ${buildtime} is searched in all scopes, whereas the UrlTag helpers read
      // applicationScope['buildtime'] only; if no attribute is found, EL gives an empty string and
      // the URL ends in salt= with nothing after it.
      out.write((String) PageContextImpl.proprietaryEvaluate("${buildtime}", String.class, _jspx_page_context, null));
      out.write("\"></script>\n    </head>\n\n    <body>\n        ");
      // The header page is included at this point in the body; passing false means the buffered
      // output is not flushed before the include.
      JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n        <input type=\"hidden\" id=\"lang\" value=\"");
      // The same escaped language value is put into a hidden input with id lang, so it is
      // available on the page by that id as well as in the html lang attribute.
      out.write(escapeHtml((String) PageContextImpl.proprietaryEvaluate("${language}", String.class, _jspx_page_context, null)));
      out.write("\"/>\n\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
      // The page heading uses the label.localization key; the text depends on the bundle and
      // locale set at the top.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      // Tab bar for the neighbouring admin pages; the formats tab gets class active and href "#"
      // because it is the current page, while the other three link to their own pages.
      out.write("</h2>\n\n                <section id=\"navigation\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li>\n                                <a id=\"conventions\" href=\"/secured/admin/conventions.jsp\">\n                                    ");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"formats\" class=\"active\" href=\"#\">\n                                    ");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"identity\" href=\"/secured/admin/identity.jsp\">\n                                    ");
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                            <li>\n                                <a id=\"branding\" href=\"/secured/admin/branding.jsp\">\n                                    ");
      if (_jspx_meth_fmt_message_4(_jspx_page_context))
        return;
      out.write("\n                                </a>\n                            </li>\n                        </ul>\n                    </nav>\n                </section>\n\n                <section class=\"contentbox\" id=\"format-table-section\">\n                    <legend>");
      if (_jspx_meth_fmt_message_5(_jspx_page_context))
        return;
      // Clicking this link only reveals the add_new_format block with jQuery; the empty statement
      // false after show has no effect on the click.
      out.write("</legend>\n\n                    <div id='a_padding_right'>\n                        <a onclick=\"$('#add_new_format').show('slow'); false;\">\n                            <i class=\"ui-icon ui-icon-circle-plus ui-icon-blue\"></i>&nbsp;\n                            ");
      if (_jspx_meth_fmt_message_6(_jspx_page_context))
        return;
      // The form posts to /common, but both buttons below end their onclick with return false, so
      // a click runs validateNewFormat or clearNewFormatDiv and the browser does not submit the
      // form by itself.
      out.write("\n                        </a>\n                    </div>\n\n                    <form id=\"formatForm\" method=\"post\" action=\"/common\">\n                        <div id=\"add_new_format\">\n                            <article class=\"post\">\n\n                                <label for=\"format_name\">");
      if (_jspx_meth_fmt_message_7(_jspx_page_context))
        return;
      out.write("</label>\n                                <input type=\"text\"\n                                       name=\"format_name\"\n                                       id=\"format_name\"\n                                />\n                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_8(_jspx_page_context))
        return;
      out.write("</span>\n\n                                <label for=\"format_string\">");
      if (_jspx_meth_fmt_message_9(_jspx_page_context))
        return;
      out.write("</label>\n                                <input type=\"text\"\n                                       name=\"format_string\"\n                                       id=\"format_string\"\n                                />\n                                <span class=\"help-block\">");
      if (_jspx_meth_fmt_message_10(_jspx_page_context))
        return;
      out.write("</span>\n\n                                <input type=\"submit\"\n                                       name=\"save_format\"\n                                       id=\"save_format\"\n                                       value=\"");
      if (_jspx_meth_fmt_message_11(_jspx_page_context))
        return;
      out.write("\"\n                                       onclick=\"validateNewFormat(); return false;\"\n                                />\n\n                                <input type=\"submit\"\n                                       name=\"cancel_format\"\n                                       id=\"cancel_format\"\n                                       value=\"");
      if (_jspx_meth_fmt_message_12(_jspx_page_context))
        return;
      // formatRecordId has no name attribute, so it is never posted with the form; the hidden
      // localization field is posted with the value true. The refresh div calls
      // formatTable.ajax.reload on click.
      out.write("\"\n                                       onclick=\"clearNewFormatDiv(); return false;\"\n                                />\n\n                                <input type=\"hidden\" id=\"formatRecordId\" value=\"\"/>\n                                <input type=\"hidden\" value=\"true\" name=\"localization\"/>\n                            </article>\n                        </div>\n                    </form>\n\n                    <div class=\"refresh_table_div\" onclick=\"formatTable.ajax.reload();\" id=\"refresh_table_div\">\n                        <img src=\"/images/Refresh.png\" title=\"");
      if (_jspx_meth_fmt_message_13(_jspx_page_context))
        return;
      // The table is written with a header row only; the third column carries
      // data-dt-order="disable" on its heading.
      out.write("\">\n                    </div>\n                    <table id=\"formatTable\">\n                        <thead>\n                        <tr>\n                            <th>");
      if (_jspx_meth_fmt_message_14(_jspx_page_context))
        return;
      out.write("</th>\n                            <th>");
      if (_jspx_meth_fmt_message_15(_jspx_page_context))
        return;
      out.write("</th>\n                            <th data-dt-order=\"disable\">");
      if (_jspx_meth_fmt_message_16(_jspx_page_context))
        return;
      out.write("</th>\n                        </tr>\n                        </thead>\n                    </table>\n\n                </section>\n\n            </div>\n        </section>\n\n        ");
      // The footer page is included without flushing, the same way as the header.
      JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n\n</html>\n");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. For any other throwable, buffered output is
      // flushed if the response is already committed, because it can no longer be discarded;
      // otherwise the buffer is cleared so error output starts on an empty page. An IOException
      // from either call is dropped so that the original throwable is still the one reported.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // When the page context exists, it handles the throwable through the container's
        // error-page handling; when getPageContext itself failed, the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a skipped tag, so the page context
      // obtained for this request is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Stores the language for this and later requests. The expression picks param.language when it
   * is non-empty, otherwise an existing language attribute, otherwise the request locale. For
   * ?language=de the session gets "de"; with no parameter and a stored "fr" it keeps "fr"; with
   * neither, it stores the request's Locale object. A parameter given once therefore keeps
   * applying on later requests in the same session.
   */
  private boolean setLanguage(PageContext _jspx_page_context)
          throws Throwable {

    // The writer is fetched but not used; SetTag writes no output.
    _jspx_page_context.getOut();

    // Borrows a SetTag from its pool; the handler must be configured fully below because a pooled
    // handler may still hold values from an earlier use.
    SetTag _jspx_th_s_set_0 = (SetTag) _jspx_tagPool_s_set_var_value_scope.get(SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent(null);
      _jspx_th_s_set_0.setVar("language");
      // The expression is evaluated immediately against the page's EL context, so the tag receives
      // the resolved value, a String or a Locale, rather than an expression. The quoted text
      // passed as the first argument is only a label for error messages.
      _jspx_th_s_set_0.setValue(new JspValueExpression("/secured/admin/formats.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}",Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope is what lets the chosen language outlive the request; page scope would lose
      // it as soon as this request ended.
      _jspx_th_s_set_0.setScope("session");
      _jspx_th_s_set_0.doStartTag();
      // A SKIP_PAGE from doEndTag is passed up as true, before the handler is returned to the
      // pool.
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The flag is set only after the handler is back in its pool. If an exception or a skip
      // happens first, it stays false and releaseTag disposes of the handler through the instance
      // manager instead of leaving it to be reused.
      _jspx_tagPool_s_set_var_value_scope.reuse(_jspx_th_s_set_0);
      _jspx_th_s_set_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
    return false;
  }

  /**
   * Sets the JSTL formatting locale from the language value that setLanguage just stored; that
   * value may be a String such as de or a Locale, and SetLocaleTag is given it as a plain Object.
   */
  private boolean setLocale(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) _jspx_tagPool_s_setLocale_value.get(SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // ${language} is evaluated here at call time, so this helper has to run after setLanguage or
      // it would read the value left from an earlier request in the session.
      _jspx_th_fmt_setLocale_0.setValue((Object) PageContextImpl.proprietaryEvaluate("${language}", Object.class, _jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The pool and release handling follows the same pattern as setLanguage: the handler goes
      // back to the pool only when doEndTag did not ask to skip the page.
      _jspx_tagPool_s_setLocale_value.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
    return false;
  }

  /**
   * Sets the page's default message bundle to the base name i18n.text, with no var, so the
   * MessageTag helpers below, which name no bundle, look their keys up in it.
   */
  private boolean setBundle(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) _jspx_tagPool_fmt_setBundle_basename.get(SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // The base name is resolved against the locale set by setLocale, so moving this call before
      // setLocale would load the bundle for a different locale.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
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
   * Writes the favicon URL. No var attribute is set, so UrlTag writes the resolved URL straight to
   * the page output; for a path starting with / it adds the web application's context path.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_0 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // A constant value; no EL is evaluated for this URL.
      _jspx_th_s_url_0.setValue("/images/favicon.ico");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_1 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      // The EL here reads buildtime from application scope only; with buildtime set to 123 the
      // value becomes /css/main.css?salt=123, and with no such attribute it becomes
      // /css/main.css?salt= with nothing after it.
      _jspx_th_s_url_1.setValue((String) PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_2 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      // A constant font stylesheet path, resolved like the favicon.
      _jspx_th_s_url_2.setValue("/fonts/fonts.css");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_3(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_3 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);
      // Another constant font stylesheet path.
      _jspx_th_s_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_4(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_4 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent(null);
      // jQuery UI stylesheet; the path is fixed, so changing the library location means editing
      // this value.
      _jspx_th_s_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_5(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_5 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent(null);
      // Script URL for jQuery itself; it is written first among the script tags in the head.
      _jspx_th_s_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_6(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_6 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent(null);
      // Script URL for the jQuery i18n properties plugin, written after jQuery in the head.
      _jspx_th_s_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_7(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_7 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_7_reused = false;
    try {
      _jspx_th_s_url_7.setPageContext(_jspx_page_context);
      _jspx_th_s_url_7.setParent(null);
      // Script URL for the jQuery UI script, matching the stylesheet given by _jspx_meth_s_url_4.
      _jspx_th_s_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_s_url_7.doStartTag();
      if (_jspx_th_s_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_7);
      _jspx_th_s_url_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_7, _jsp_getInstanceManager(), _jspx_th_s_url_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_8(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_8 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_8_reused = false;
    try {
      _jspx_th_s_url_8.setPageContext(_jspx_page_context);
      _jspx_th_s_url_8.setParent(null);
      // Script URL for the jQuery validation plugin.
      _jspx_th_s_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_s_url_8.doStartTag();
      if (_jspx_th_s_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_8);
      _jspx_th_s_url_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_8, _jsp_getInstanceManager(), _jspx_th_s_url_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_9(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_9 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_9_reused = false;
    try {
      _jspx_th_s_url_9.setPageContext(_jspx_page_context);
      _jspx_th_s_url_9.setParent(null);
      // Script URL for the validation plugin's additional methods, written right after the plugin
      // itself.
      _jspx_th_s_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_s_url_9.doStartTag();
      if (_jspx_th_s_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_9);
      _jspx_th_s_url_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_9, _jsp_getInstanceManager(), _jspx_th_s_url_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_10(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_10 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_10_reused = false;
    try {
      _jspx_th_s_url_10.setPageContext(_jspx_page_context);
      _jspx_th_s_url_10.setParent(null);
      // Script URL for the chosen jQuery plugin.
      _jspx_th_s_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_s_url_10.doStartTag();
      if (_jspx_th_s_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_10);
      _jspx_th_s_url_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_10, _jsp_getInstanceManager(), _jspx_th_s_url_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_11(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_11 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_11_reused = false;
    try {
      _jspx_th_s_url_11.setPageContext(_jspx_page_context);
      _jspx_th_s_url_11.setParent(null);
      // Script URL for the modernizr script; it is the last of the constant-path scripts.
      _jspx_th_s_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_s_url_11.doStartTag();
      if (_jspx_th_s_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_11);
      _jspx_th_s_url_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_11, _jsp_getInstanceManager(), _jspx_th_s_url_11_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_12(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_12 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_12_reused = false;
    try {
      _jspx_th_s_url_12.setPageContext(_jspx_page_context);
      _jspx_th_s_url_12.setParent(null);
      // Uses the same applicationScope buildtime suffix as main.css, so this script URL changes
      // whenever that attribute does.
      _jspx_th_s_url_12.setValue((String) PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_s_url_12.doStartTag();
      if (_jspx_th_s_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_12);
      _jspx_th_s_url_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_12, _jsp_getInstanceManager(), _jspx_th_s_url_12_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_13(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_13 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_13_reused = false;
    try {
      _jspx_th_s_url_13.setPageContext(_jspx_page_context);
      _jspx_th_s_url_13.setParent(null);
      // Same buildtime suffix as the previous helper.
      _jspx_th_s_url_13.setValue((String) PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_s_url_13.doStartTag();
      if (_jspx_th_s_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_13);
      _jspx_th_s_url_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_13, _jsp_getInstanceManager(), _jspx_th_s_url_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_url_14(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    UrlTag _jspx_th_s_url_14 = (UrlTag) _jspx_tagPool_s_url_value.get(UrlTag.class);
    boolean _jspx_th_s_url_14_reused = false;
    try {
      _jspx_th_s_url_14.setPageContext(_jspx_page_context);
      _jspx_th_s_url_14.setParent(null);
      // Same buildtime suffix; this is the last UrlTag helper, and after it the head continues
      // with literal script paths.
      _jspx_th_s_url_14.setValue((String) PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", String.class, _jspx_page_context, null));
      _jspx_th_s_url_14.doStartTag();
      if (_jspx_th_s_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_14);
      _jspx_th_s_url_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_14, _jsp_getInstanceManager(), _jspx_th_s_url_14_reused);
    }
    return false;
  }

  /**
   * Writes the page heading text. With no var set, MessageTag writes the looked-up message at the
   * current point in the page; a key missing from the bundle shows up as the key wrapped in ???.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_0 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      // The key label.localization is looked up in the i18n.text bundle chosen by setBundle.
      _jspx_th_fmt_message_0.setKey("label.localization");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_1 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      // Text for the conventions tab link.
      _jspx_th_fmt_message_1.setKey("label.conventions");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_2 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      // The same key as _jspx_meth_fmt_message_5, so the active tab and the table section legend
      // always show the same text.
      _jspx_th_fmt_message_2.setKey("label.conventions.format.strings");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_3 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      // Text for the identity tab link.
      _jspx_th_fmt_message_3.setKey("label.identity");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_4(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_4 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      // Text for the branding tab link.
      _jspx_th_fmt_message_4.setKey("label.branding");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_5(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_5 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      // Legend for the section that holds the form and the table.
      _jspx_th_fmt_message_5.setKey("label.conventions.format.strings");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_6(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_6 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      // Link text beside the plus icon that reveals the add-format block.
      _jspx_th_fmt_message_6.setKey("label.new.format");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_7(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_7 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_7_reused = false;
    try {
      _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_7.setParent(null);
      // The same key as _jspx_meth_fmt_message_14, so the form label and the first table column
      // heading share one text.
      _jspx_th_fmt_message_7.setKey("label.name");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_7);
      _jspx_th_fmt_message_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), _jspx_th_fmt_message_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_8(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_8 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_8_reused = false;
    try {
      _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_8.setParent(null);
      // Help text under the name field.
      _jspx_th_fmt_message_8.setKey("help.format.name");
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_8);
      _jspx_th_fmt_message_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), _jspx_th_fmt_message_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_9(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_9 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_9_reused = false;
    try {
      _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_9.setParent(null);
      // The same key as _jspx_meth_fmt_message_15, used here for the format-string field label and
      // there for the second column heading.
      _jspx_th_fmt_message_9.setKey("table.format.string");
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_9);
      _jspx_th_fmt_message_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), _jspx_th_fmt_message_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_10(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_10 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_10_reused = false;
    try {
      _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_10.setParent(null);
      // Help text under the format-string field.
      _jspx_th_fmt_message_10.setKey("help.format.formatstring");
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_10);
      _jspx_th_fmt_message_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), _jspx_th_fmt_message_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_11(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_11 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_11_reused = false;
    try {
      _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_11.setParent(null);
      // The result fills the value attribute of the save button, so the message text becomes the
      // button caption; a message containing a double quote would end that attribute early.
      _jspx_th_fmt_message_11.setKey("action.save");
      _jspx_th_fmt_message_11.doStartTag();
      if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_11);
      _jspx_th_fmt_message_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), _jspx_th_fmt_message_11_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_12(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_12 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_12_reused = false;
    try {
      _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_12.setParent(null);
      // Caption of the cancel button, written into its value attribute in the same way.
      _jspx_th_fmt_message_12.setKey("action.cancel");
      _jspx_th_fmt_message_12.doStartTag();
      if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_12);
      _jspx_th_fmt_message_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), _jspx_th_fmt_message_12_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_13(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_13 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_13_reused = false;
    try {
      _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_13.setParent(null);
      // Written into the title attribute of the refresh image as its tooltip.
      _jspx_th_fmt_message_13.setKey("label.refresh");
      _jspx_th_fmt_message_13.doStartTag();
      if (_jspx_th_fmt_message_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_13);
      _jspx_th_fmt_message_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), _jspx_th_fmt_message_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_14(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_14 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_14_reused = false;
    try {
      _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_14.setParent(null);
      // Heading of the first table column.
      _jspx_th_fmt_message_14.setKey("label.name");
      _jspx_th_fmt_message_14.doStartTag();
      if (_jspx_th_fmt_message_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_14);
      _jspx_th_fmt_message_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), _jspx_th_fmt_message_14_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_15(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_15 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_15_reused = false;
    try {
      _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_15.setParent(null);
      // Heading of the second table column.
      _jspx_th_fmt_message_15.setKey("table.format.string");
      _jspx_th_fmt_message_15.doStartTag();
      if (_jspx_th_fmt_message_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_15);
      _jspx_th_fmt_message_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), _jspx_th_fmt_message_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_fmt_message_16(PageContext _jspx_page_context)
          throws Throwable {

    _jspx_page_context.getOut();

    MessageTag _jspx_th_fmt_message_16 = (MessageTag) _jspx_tagPool_fmt_message_key.get(MessageTag.class);
    boolean _jspx_th_fmt_message_16_reused = false;
    try {
      _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_16.setParent(null);
      // Heading of the third table column, the one marked data-dt-order="disable"; this is the
      // last tag helper the page calls, just before the footer is included.
      _jspx_th_fmt_message_16.setKey("table.options");
      _jspx_th_fmt_message_16.doStartTag();
      if (_jspx_th_fmt_message_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_fmt_message_key.reuse(_jspx_th_fmt_message_16);
      _jspx_th_fmt_message_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), _jspx_th_fmt_message_16_reused);
    }
    return false;
  }
}

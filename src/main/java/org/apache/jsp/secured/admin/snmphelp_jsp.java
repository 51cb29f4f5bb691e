/*
 * Renders the SNMP help page of the secured admin area as UTF-8 HTML. Each request runs
 * _jspService, which first filters the HTTP method, then opens a page context, stores a language
 * value in session scope, sets the formatting locale and the message bundle, and writes the head,
 * an included header, the help body and an included footer in a fixed order. Every tag is handled
 * by its own private helper that borrows a handler from one of five pools, configures it, runs it
 * and returns true when the rest of the page must be skipped, in which case _jspService returns at
 * once. The pools are built in _jspInit and released in _jspDestroy, and the expression factory
 * and instance manager are created lazily, once per servlet instance.
 */
package org.apache.jsp.secured.admin;

import com.lanletor.web.bean.CommonSettingsBean;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

public final class snmphelp_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * One factory shared by all instances; _jspService uses it to obtain and release page contexts,
   * and _jsp_getExpressionFactory uses it to reach the application context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included resource path to a stamp, and getDependants hands this map to
   * the JSP runtime so it can check the included header-definitions resource along with this page.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Packages this page imports, reported through getPackageImports; it is filled once in the
   * static block and not changed afterwards.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Set to null in the static block, so getClassImports returns null rather than a set.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // Initial capacity 1 matches the single dependant put on the next line.
    _jspx_dependants = new java.util.HashMap<>(1);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_imports_packages = new java.util.HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * Each pool keeps reusable handlers for one tag kind and is shared by every helper of that kind;
   * all five are created in _jspInit, and the helpers call get on them without a null check, so
   * _jspInit must run before any request.
   */
  private org.apache.jasper.runtime.TagHandlerPool setVarValueScopePool;
  private org.apache.jasper.runtime.TagHandlerPool setLocalePool;
  private org.apache.jasper.runtime.TagHandlerPool setBundlePool;
  private org.apache.jasper.runtime.TagHandlerPool urlPool;
  private org.apache.jasper.runtime.TagHandlerPool messagePool;

  /**
   * Volatile so that the unsynchronized null check in the getter below sees a fully published
   * reference; the lock is taken only while the value is still null.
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
   * Double-checked lazy initialisation: the first caller inside the lock builds the factory from
   * the servlet context, later callers return it without locking. It needs getServletConfig, so it
   * works only after the servlet has been initialised; the c:set helper is its first user on each
   * request path.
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
   * Same double-checked pattern as the expression factory; releaseTag uses this manager to dispose
   * of handlers that are not returned to their pool.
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
   * All pools are built from the same servlet config; this must run before _jspService, since
   * every tag helper draws its handler from one of these fields.
   */
  public final void _jspInit() {
    setVarValueScopePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    setLocalePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    setBundlePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    urlPool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    messagePool = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool and the handlers it holds; if _jspInit never ran these fields are still
   * null and the first release call throws a NullPointerException.
   */
  public final void _jspDestroy() {
    setVarValueScopePool.release();
    setLocalePool.release();
    setBundlePool.release();
    urlPool.release();
    messagePool.release();
  }

  /**
   * Sets the session attribute language and returns true only when the tag's doEndTag asks for the
   * rest of the page to be skipped. Every tag helper below follows this same borrow, configure,
   * run, return or release pattern.
   */
  private boolean _jspx_th_c_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setVarValueScopePool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    // Stays false on an exception or on the SKIP_PAGE path, so the finally block tells releaseTag
    // to discard this handler instead of leaving it pooled.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      // The expression picks the request parameter language when it is non-empty, else an existing
      // language attribute found in any scope, else the request locale. For example ?language=de
      // gives "de"; with no parameter, a value "fr" stored in session by an earlier request gives
      // "fr"; with neither, a browser locale of en_US gives that Locale object. The first argument
      // is a label with the source position used in error messages, and getValue evaluates at
      // once, so the tag receives a plain Object.
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/secured/admin/snmphelp.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      // Session scope keeps the chosen value for later requests, which is what lets the second
      // branch of the expression above find it.
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE leaves the reused flag false, so the handler is released rather than pooled, and
      // the caller stops rendering.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // A handler goes back to its pool only after a normal end; setting the flag right after
      // tells releaseTag in the finally block not to destroy it.
      setVarValueScopePool.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
  }

  /**
   * Sets the formatting locale from the language value just stored by the c:set helper, so it must
   * run after that helper. The value is evaluated as Object because it can be either a String such
   * as "de" or a Locale taken from the request.
   */
  private boolean _jspx_th_fmt_setLocale_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) setLocalePool.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // Evaluated with no function mapper, since the expression only reads a scoped attribute.
      _jspx_th_fmt_setLocale_0.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_fmt_setLocale_0.doStartTag();
      if (_jspx_th_fmt_setLocale_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      setLocalePool.reuse(_jspx_th_fmt_setLocale_0);
      _jspx_th_fmt_setLocale_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), _jspx_th_fmt_setLocale_0_reused);
    }
  }

  /**
   * Chooses the message bundle with basename i18n.text; the bundle is resolved using the locale
   * set by the previous helper, so these two calls must keep this order. Every message helper
   * below looks its key up in this bundle.
   */
  private boolean _jspx_th_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) setBundlePool.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
      _jspx_th_fmt_setBundle_0.doStartTag();
      if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      setBundlePool.reuse(_jspx_th_fmt_setBundle_0);
      _jspx_th_fmt_setBundle_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), _jspx_th_fmt_setBundle_0_reused);
    }
  }

  /**
   * Writes the favicon path through a URL tag that has no var, so the URL goes straight into the
   * page output between the href quotes that _jspService wrote. A path starting with a slash is
   * prefixed with the application's context path, so with context /app this yields
   * /app/images/favicon.ico.
   */
  private boolean _jspx_th_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      _jspx_th_c_url_0.setValue("/images/favicon.ico");
      _jspx_th_c_url_0.doStartTag();
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
  }

  /**
   * Builds the stylesheet URL from an expression that appends the application attribute buildtime
   * as the salt parameter. With buildtime 42 and context /app the output is
   * /app/css/main.css?salt=42; if the attribute is absent, EL coercion to String gives an empty
   * value and the URL ends in salt=. The query changes whenever that attribute changes, giving a
   * distinct URL.
   */
  private boolean _jspx_th_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
  }

  /**
   * Same as the favicon helper with a fixed path; the helpers through _jspx_th_c_url_11 differ
   * only in the path they write and in where _jspService places them in the head.
   */
  private boolean _jspx_th_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_2 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      _jspx_th_c_url_2.setValue("/fonts/fonts.css");
      _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
  }

  private boolean _jspx_th_c_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_3 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent(null);
      _jspx_th_c_url_3.setValue("/fonts/ss-standard.css");
      _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
  }

  /**
   * Fixed stylesheet path written into the last link element of the head.
   */
  private boolean _jspx_th_c_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_4 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_4_reused = false;
    try {
      _jspx_th_c_url_4.setPageContext(_jspx_page_context);
      _jspx_th_c_url_4.setParent(null);
      _jspx_th_c_url_4.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.css");
      _jspx_th_c_url_4.doStartTag();
      if (_jspx_th_c_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_4);
      _jspx_th_c_url_4_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_4, _jsp_getInstanceManager(), _jspx_th_c_url_4_reused);
    }
  }

  /**
   * First script URL; the script elements are written in the order _jspService calls these
   * helpers, and the browser runs them in that order.
   */
  private boolean _jspx_th_c_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_5 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_5_reused = false;
    try {
      _jspx_th_c_url_5.setPageContext(_jspx_page_context);
      _jspx_th_c_url_5.setParent(null);
      _jspx_th_c_url_5.setValue("/libs/jquery/jquery-3.7.1.min.js");
      _jspx_th_c_url_5.doStartTag();
      if (_jspx_th_c_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_5);
      _jspx_th_c_url_5_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_5, _jsp_getInstanceManager(), _jspx_th_c_url_5_reused);
    }
  }

  private boolean _jspx_th_c_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_6 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_6_reused = false;
    try {
      _jspx_th_c_url_6.setPageContext(_jspx_page_context);
      _jspx_th_c_url_6.setParent(null);
      _jspx_th_c_url_6.setValue("/libs/jquery/jquery.i18n.properties-1.2.7.min.js");
      _jspx_th_c_url_6.doStartTag();
      if (_jspx_th_c_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_6);
      _jspx_th_c_url_6_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_6, _jsp_getInstanceManager(), _jspx_th_c_url_6_reused);
    }
  }

  private boolean _jspx_th_c_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_7 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_7_reused = false;
    try {
      _jspx_th_c_url_7.setPageContext(_jspx_page_context);
      _jspx_th_c_url_7.setParent(null);
      _jspx_th_c_url_7.setValue("/libs/jquery/jquery-ui-1.14.1.custom/jquery-ui.min.js");
      _jspx_th_c_url_7.doStartTag();
      if (_jspx_th_c_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_7);
      _jspx_th_c_url_7_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_7, _jsp_getInstanceManager(), _jspx_th_c_url_7_reused);
    }
  }

  private boolean _jspx_th_c_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_8 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_8_reused = false;
    try {
      _jspx_th_c_url_8.setPageContext(_jspx_page_context);
      _jspx_th_c_url_8.setParent(null);
      _jspx_th_c_url_8.setValue("/libs/jquery/jquery.validate-1.21.0/jquery.validate.min.js");
      _jspx_th_c_url_8.doStartTag();
      if (_jspx_th_c_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_8);
      _jspx_th_c_url_8_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_8, _jsp_getInstanceManager(), _jspx_th_c_url_8_reused);
    }
  }

  /**
   * Fixed script path, written after the validation script from the previous helper.
   */
  private boolean _jspx_th_c_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_9 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_9_reused = false;
    try {
      _jspx_th_c_url_9.setPageContext(_jspx_page_context);
      _jspx_th_c_url_9.setParent(null);
      _jspx_th_c_url_9.setValue("/libs/jquery/jquery.validate-1.21.0/additional-methods.min.js");
      _jspx_th_c_url_9.doStartTag();
      if (_jspx_th_c_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_9);
      _jspx_th_c_url_9_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_9, _jsp_getInstanceManager(), _jspx_th_c_url_9_reused);
    }
  }

  private boolean _jspx_th_c_url_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_10 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_10_reused = false;
    try {
      _jspx_th_c_url_10.setPageContext(_jspx_page_context);
      _jspx_th_c_url_10.setParent(null);
      _jspx_th_c_url_10.setValue("/libs/jquery/chosen.jquery-1.8.7.min.js");
      _jspx_th_c_url_10.doStartTag();
      if (_jspx_th_c_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_10);
      _jspx_th_c_url_10_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_10, _jsp_getInstanceManager(), _jspx_th_c_url_10_reused);
    }
  }

  private boolean _jspx_th_c_url_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_11 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_11_reused = false;
    try {
      _jspx_th_c_url_11.setPageContext(_jspx_page_context);
      _jspx_th_c_url_11.setParent(null);
      _jspx_th_c_url_11.setValue("/libs/modernizr-2.6.2.min.js");
      _jspx_th_c_url_11.doStartTag();
      if (_jspx_th_c_url_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_11);
      _jspx_th_c_url_11_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_11, _jsp_getInstanceManager(), _jspx_th_c_url_11_reused);
    }
  }

  /**
   * Like the stylesheet helper with a salt, this one appends the buildtime attribute as the salt
   * parameter to a script path.
   */
  private boolean _jspx_th_c_url_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_12.doStartTag();
      if (_jspx_th_c_url_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_12);
      _jspx_th_c_url_12_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_12, _jsp_getInstanceManager(), _jspx_th_c_url_12_reused);
    }
  }

  /**
   * Same salted form as the previous helper; the query value tracks the buildtime attribute.
   */
  private boolean _jspx_th_c_url_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_13.doStartTag();
      if (_jspx_th_c_url_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_13);
      _jspx_th_c_url_13_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_13, _jsp_getInstanceManager(), _jspx_th_c_url_13_reused);
    }
  }

  /**
   * Last salted script URL, written just before the inline ready handler in the head.
   */
  private boolean _jspx_th_c_url_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) urlPool.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null));
      _jspx_th_c_url_14.doStartTag();
      if (_jspx_th_c_url_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      urlPool.reuse(_jspx_th_c_url_14);
      _jspx_th_c_url_14_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_14, _jsp_getInstanceManager(), _jspx_th_c_url_14_reused);
    }
  }

  /**
   * Writes the localized text for key label.services using the bundle and locale set earlier; with
   * no var the text goes directly to the page. A key missing from the bundle is written by the tag
   * in the form ???key??? instead of failing.
   */
  private boolean _jspx_th_fmt_message_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.services");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_0);
      _jspx_th_fmt_message_0_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), _jspx_th_fmt_message_0_reused);
    }
  }

  /**
   * Text for key label.snmp, placed after the services label and a spaced dash inside the page
   * heading.
   */
  private boolean _jspx_th_fmt_message_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.snmp");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_1);
      _jspx_th_fmt_message_1_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), _jspx_th_fmt_message_1_reused);
    }
  }

  /**
   * Text for key label.settings, used as the label of the first navigation tab.
   */
  private boolean _jspx_th_fmt_message_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.settings");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_2);
      _jspx_th_fmt_message_2_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), _jspx_th_fmt_message_2_reused);
    }
  }

  /**
   * Text for key label.help, used as the label of the active tab.
   */
  private boolean _jspx_th_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.help");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_3);
      _jspx_th_fmt_message_3_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), _jspx_th_fmt_message_3_reused);
    }
  }

  /**
   * Looks up the same key label.help as the previous helper but is written into the legend of the
   * article.
   */
  private boolean _jspx_th_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_4_reused = false;
    try {
      _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("label.help");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_4);
      _jspx_th_fmt_message_4_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), _jspx_th_fmt_message_4_reused);
    }
  }

  /**
   * Text for key message.snmp.help.info, written as the paragraph of the help article.
   */
  private boolean _jspx_th_fmt_message_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_5 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_5_reused = false;
    try {
      _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("message.snmp.help.info");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_5);
      _jspx_th_fmt_message_5_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), _jspx_th_fmt_message_5_reused);
    }
  }

  /**
   * Text for key label.snmp.mib, written as the text of the download link in the help section.
   */
  private boolean _jspx_th_fmt_message_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_6 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) messagePool.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_6_reused = false;
    try {
      _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("label.snmp.mib");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      messagePool.reuse(_jspx_th_fmt_message_6);
      _jspx_th_fmt_message_6_reused = true;
      return false;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), _jspx_th_fmt_message_6_reused);
    }
  }

  /**
   * Handles each request: method filtering, page context setup, locale and bundle setup, then page
   * output. Any helper returning true ends the method early, and the finally block releases the
   * page context on every path.
   */
  public final void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // OPTIONS gets only an Allow header and an empty response; error dispatches are exempt so an
    // error page can still render this content.
    if ("OPTIONS".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    // Any method other than GET, POST, HEAD or OPTIONS gets 405 with the Allow header, again
    // except during an error dispatch.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Content type is set before the page context is created so the writer it hands out encodes
      // in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is needed, an 8192-character buffer, and autoflush
      // on. The buffer matters in the catch block, where output not yet committed can be cleared.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the session flag is true the page context provides a session, creating one if
      // needed, which the c:set helper requires for its session-scoped write.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n\n\n\n");
      // Locale and bundle steps run before any markup is written, so every message helper sees
      // them.
      if (_jspx_th_c_set_0(_jspx_page_context)) {
        return;
      }
      out.write('\n');
      if (_jspx_th_fmt_setLocale_0(_jspx_page_context)) {
        return;
      }
      out.write('\n');
      if (_jspx_th_fmt_setBundle_0(_jspx_page_context)) {
        return;
      }
      out.write("\n\n<!DOCTYPE html>\n<html lang=\"");
      // Writes the language value escaped for XML so characters such as quotes or angle brackets
      // cannot end the lang attribute early; a Locale is coerced to its String form, for example
      // en_US.
      out.write( org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)) );
      out.write("\">\n    <head>\n        <title>Examplecorp</title>\n\n        ");
      out.write("<meta charset=\"utf-8\">\n");
      out.write("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n");
      out.write("<meta name=\"author\" content=\"Examplecorp\">\n");
      out.write("<meta\n        name=\"description\"\n        content=\"Examplecorp is a manufacturer and independent supplier of communication equipment and software.\"\n");
      out.write(">\n");
      out.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n");
      out.write("\n");
      out.write("<link rel=\"icon\" href=\"");
      // Each URL helper writes between the opening href or src quote and the closing quote written
      // right after it.
      if (_jspx_th_c_url_0(_jspx_page_context)) {
        return;
      }
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_th_c_url_1(_jspx_page_context)) {
        return;
      }
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_th_c_url_2(_jspx_page_context)) {
        return;
      }
      out.write("\">\n");
      out.write("<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_th_c_url_3(_jspx_page_context)) {
        return;
      }
      out.write("\">\n<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_th_c_url_4(_jspx_page_context)) {
        return;
      }
      out.write("\">\n");
      out.write("\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_5(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_6(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_7(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_8(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_9(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_10(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_11(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_12(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_13(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("<script src=\"");
      if (_jspx_th_c_url_14(_jspx_page_context)) {
        return;
      }
      out.write("\"></script>\n");
      out.write("\n");
      // Inline script that, once the document is ready, adds the active class to the elements with
      // ids settings and servicesettings.
      out.write("\n        <script>\n            $(document).ready(function () {\n                // set active class in navbar\n                $('#settings').addClass('active');\n                $('#servicesettings').addClass('active');\n            });\n        </script>\n\n        ");

    CommonSettingsBean commonSettingsBean = null;
    // Looks up commonSettingsBean in page scope and, when absent, creates one and stores it under
    // that name, so later code running with this page context can read it.
    commonSettingsBean = (com.lanletor.web.bean.CommonSettingsBean) _jspx_page_context.getAttribute("commonSettingsBean", PageContext.PAGE_SCOPE);
    if (commonSettingsBean == null){
      commonSettingsBean = new com.lanletor.web.bean.CommonSettingsBean();
      _jspx_page_context.setAttribute("commonSettingsBean", commonSettingsBean, PageContext.PAGE_SCOPE);
    }
    out.write("\n    </head>\n    <body>\n        ");
      // Includes the header page without flushing first; it runs with the same request, response
      // and session, so it sees the language attribute set above, and its output lands here in the
      // stream.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/header.jsp", out, false);
      out.write("\n        <input type=\"hidden\" id=\"lang\" value=\"");
      // Repeats the escaped language value in a hidden input with id lang.
      out.write( org.apache.taglibs.standard.functions.Functions.escapeXml((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${language}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null)) );
      out.write("\"/>\n        <section id=\"main\">\n            <div class=\"row\">\n                <h2>");
      // Heading text is the services label, a spaced dash, then the SNMP label.
      if (_jspx_th_fmt_message_0(_jspx_page_context)) {
        return;
      }
      out.write(' ');
      out.write('-');
      out.write(' ');
      if (_jspx_th_fmt_message_1(_jspx_page_context)) {
        return;
      }
      // Two tabs: the settings tab links relatively to snmpsettings.jsp, while the help tab
      // carries the active class and an href of #.
      out.write("</h2>\n                <section id=\"navigation\">\n                    <nav class=\"tabs\">\n                        <ul>\n                            <li><a href=\"snmpsettings.jsp\">");
      if (_jspx_th_fmt_message_2(_jspx_page_context)) {
        return;
      }
      out.write("</a></li>\n                            <li><a class=\"active\" href=\"#\">");
      if (_jspx_th_fmt_message_3(_jspx_page_context)) {
        return;
      }
      out.write("</a></li>\n                        </ul>\n                    </nav>\n                </section>\n                <article class=\"post\">\n                    <legend>");
      if (_jspx_th_fmt_message_4(_jspx_page_context)) {
        return;
      }
      out.write("</legend>\n                    <p>");
      if (_jspx_th_fmt_message_5(_jspx_page_context)) {
        return;
      }
      // This link path starts at the server root and is written literally, without the
      // context-path prefixing that the URL helpers apply.
      out.write("</p>\n                    <section id=\"help\">\n                        <div id='a_padding_right' style=\"font-size:20px\">\n                            <a href=\"/mib/ELV-CME-MIB.txt\" target=\"_blank\" >");
      if (_jspx_th_fmt_message_6(_jspx_page_context)) {
        return;
      }
      out.write("<i class=\"icon-download icon-blue\"></i></a><br/>\n                        </div>\n                    </section>\n                </article>\n\n            </div>\n        </section>\n        ");
      // Includes the footer page after the body content, with the same unflushed include as the
      // header.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "/secured/header/footer.jsp", out, false);
      out.write("\n    </body>\n</html>\n\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is the normal way a tag ends the page, so it is swallowed and only the
      // page context release in finally follows.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Restores the outer writer, then, when a buffer exists, flushes it if the response is
        // already committed, or clears it otherwise so error output does not follow partial page
        // markup. An IOException here is ignored so the original throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, error handling is delegated to it; if the page context was never
        // obtained, the throwable is wrapped in a ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from helpers and a page context that is still
      // null.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

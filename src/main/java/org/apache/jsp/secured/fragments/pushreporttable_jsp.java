/*
 * Renders an HTML fragment showing a dashboard's scheduled-report settings: a table of five
 * numbered report rows, each with a link, an on/off checkbox and a status cell, and, when asked
 * for, a second table for the boot, installation and momentary reports. _jspService sets the
 * session language and locale and loads the message bundle. It then fetches or creates a
 * DashboardBean in page scope and calls the private helpers in the order their output appears.
 * Each helper drives one JSTL tag through a pooled handler and returns true when that tag asks to
 * skip the rest of the page, and every caller then returns at once. The eight TagHandlerPool
 * fields are shared by all requests: _jspInit fills them before any request and _jspDestroy
 * releases them. Every text value taken from the bean is XML-escaped before output.
 */
package org.apache.jsp.secured.fragments;

import com.lanletor.web.bean.DashboardBean;

import java.io.IOException;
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
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag;
import org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag;
import org.apache.tomcat.InstanceManager;

/**
 * Per-request data lives only in locals and in the page context. The fields hold the tag pools and
 * two lazily fetched container services, and all concurrent requests served by this instance share
 * them.
 */
@SuppressWarnings({"unused", "serial"})
public final class pushreporttable_jsp extends HttpJspBase implements JspSourceDependent, JspSourceImports {

    // Default factory from the JSP API. It supplies the application context that yields the EL
    // expression factory, and it hands out and takes back the per-request PageContext in
    // _jspService.
    private static final JspFactory jspxFactory = JspFactory.getDefaultFactory();

    private static Map<String, Long> dependants;

    // Package imports reported to the container through getPackageImports. The static block fills
    // the set once, at class load, with three servlet and JSP API packages.
    private static final Set<String> packageImports;
    static {
        packageImports = new HashSet<>();
        packageImports.add("javax.servlet");
        packageImports.add("javax.servlet.http");
        packageImports.add("javax.servlet.jsp");
    }

    private static final Set<String> classImports = null;

    // Each pool caches handlers of one tag kind between uses: get hands one out, and reuse takes
    // it back after a normal finish. This pool serves the single c:set that stores the language.
    private TagHandlerPool setVarPool;
    // Serves only setLocale. Like the other pools, it is created in _jspInit and released in
    // _jspDestroy.
    private TagHandlerPool setLocalePool;
    // Serves only setBundle, the step that makes the i18n.text bundle the default for every
    // message on the page.
    private TagHandlerPool setBundlePool;
    // Shared by all forty-four fmt:message helpers. Each helper returns its handler before its
    // caller moves on, and message tags are never nested in one another, so no helper holds two
    // message handlers at once.
    private TagHandlerPool messagePool;
    // A choose handler stays checked out while its when and otherwise children run. During one
    // status cell, one handler from each of these three pools is live at the same time.
    private TagHandlerPool choosePool;
    private TagHandlerPool whenPool;
    private TagHandlerPool otherwisePool;
    // Serves only sysReportsIf, the guard around the system-report table.
    private TagHandlerPool ifPool;

    // Both services are fetched on first use rather than in _jspInit. Declaring the fields
    // volatile makes a value written by one thread visible, fully built, to threads that read it
    // without taking the lock.
    private volatile ExpressionFactory elExpressionFactory;
    private volatile InstanceManager instanceManager;

    public final Map<String, Long> getDependants() {
        return dependants;
    }

    @Override
    public final Set<String> getPackageImports() {
        return packageImports;
    }

    @Override
    public final Set<String> getClassImports() {
        return classImports;
    }

    // Double-checked lazy load. The unlocked test keeps the common path free of locking, and the
    // second test inside the lock stops two threads that both saw null from each doing the lookup.
    // The factory comes from the JSP application context of this servlet's ServletContext, and
    // setLanguage uses it to build its value expression.
    public final ExpressionFactory _jsp_getExpressionFactory() {
        if (elExpressionFactory == null) {
            synchronized (this) {
                if (elExpressionFactory == null) {
                    // The lookup runs at most once per instance. After this assignment every later
                    // call takes the unlocked fast path.
                    elExpressionFactory = jspxFactory.getJspApplicationContext(getServletConfig()
                            .getServletContext()).getExpressionFactory();
                }
            }
        }
        return elExpressionFactory;
    }

    // Same double-checked pattern, for the instance manager. Every helper passes this instance
    // manager to releaseTag in its finally block, so the first helper to finish on a fresh
    // instance triggers the lookup.
    public final InstanceManager _jsp_getInstanceManager() {
        if (instanceManager == null) {
            synchronized (this) {
                if (instanceManager == null) {
                    instanceManager = InstanceManagerFactory.getInstanceManager(
                            getServletConfig());
                }
            }
        }
        return instanceManager;
    }

    // Creates one pool per tag kind, each configured from this servlet's ServletConfig. Every
    // helper dereferences its pool without a null check, so this method must have run before the
    // first request reaches _jspService.
    @Override
    public final void _jspInit() {
        setVarPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setLocalePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        setBundlePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        messagePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        choosePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        whenPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        otherwisePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
        ifPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    // Counterpart of _jspInit for the same eight fields. It releases the handlers each pool still
    // caches when the servlet is taken out of service.
    @Override
    public final void _jspDestroy() {
        setVarPool.release();
        setLocalePool.release();
        setBundlePool.release();
        messagePool.release();
        choosePool.release();
        whenPool.release();
        otherwisePool.release();
        ifPool.release();
    }

    // Stores the display language in session scope under the name language. It picks the first
    // non-empty of: the language request parameter, an existing language attribute, and the
    // request locale's language. Example: ?language=de gives "de". With no parameter but "fr"
    // already in the session from an earlier request, "fr" is kept. With neither, a browser
    // sending Accept-Language en-US gives "en". Returns true only when the tag's doEndTag says to
    // skip the page.
    private boolean setLanguage(
            PageContext _jspx_page_context) throws Throwable {
        // The handler comes from the pool already built. Page context and parent must be set on it
        // before any attribute, and both are set again on every use.
        SetTag _jspx_th_c_set_0 = (SetTag) setVarPool.get(SetTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_set_0.setPageContext(_jspx_page_context);
            _jspx_th_c_set_0.setParent(null);
            _jspx_th_c_set_0.setVar("language");
            // The expression is evaluated here, once, and the resulting value is handed to the
            // tag, so the tag receives a plain value rather than an expression. The bare name
            // language is searched across page, request, session and application scope in that
            // order, which is how a value stored in the session by an earlier request is found.
            _jspx_th_c_set_0.setValue(new JspValueExpression("/secured/fragments/pushreporttable.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale.language}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale.language}",Object.class)).getValue(_jspx_page_context.getELContext()));
            // Session scope makes the choice stick for later requests in the same session, which
            // is what lets the middle branch of the expression find it next time.
            _jspx_th_c_set_0.setScope("session");
            _jspx_th_c_set_0.doStartTag();
            // SKIP_PAGE from doEndTag means the rest of the page must not render. Returning here,
            // before the reuse call, leaves reused false, so the finally block is told the handler
            // did not go back to the pool.
            if (_jspx_th_c_set_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            // Only a handler that finished normally goes back to the pool. Setting reused right
            // after tells releaseTag that the pool now owns the handler again.
            setVarPool.reuse(_jspx_th_c_set_0);
            reused = true;
        } finally {
            // The finally block runs on every exit (normal, early return or exception), so every
            // handler taken from the pool is passed to releaseTag.
            JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Sets the formatting locale from ${language}, in session scope. It must run after
    // setLanguage, because the expression resolves to the value setLanguage just stored, unless a
    // page- or request-scope attribute with the same name shadows the session one. A value of "de"
    // gives a German locale for every fmt:message below.
    private boolean setLocale(
            PageContext _jspx_page_context) throws Throwable {
        SetLocaleTag _jspx_th_fmt_setLocale_0 = (SetLocaleTag) setLocalePool.get(SetLocaleTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setLocale_0.setParent(null);
            // setLanguage's last fallback is the request's own locale, so this value is normally
            // non-empty. Under JSTL rules a null or empty value means the runtime default locale.
            _jspx_th_fmt_setLocale_0.setValue(PageContextImpl.proprietaryEvaluate("${language}", Object.class, (PageContext) _jspx_page_context, null));
            _jspx_th_fmt_setLocale_0.setScope("session");
            _jspx_th_fmt_setLocale_0.doStartTag();
            if (_jspx_th_fmt_setLocale_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            setLocalePool.reuse(_jspx_th_fmt_setLocale_0);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setLocale_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Loads the i18n.text resource bundle for the locale set just before and makes it the default
    // localization context. Every fmt:message below names no bundle, so each one resolves its key
    // here. No scope is given, so this setting lasts only for the current page invocation, unlike
    // the language and locale, which are kept in the session.
    private boolean setBundle(
            PageContext _jspx_page_context) throws Throwable {
        SetBundleTag _jspx_th_fmt_setBundle_0 = (SetBundleTag) setBundlePool.get(SetBundleTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_setBundle_0.setParent(null);
            // The base name is resolved through the class path the way ResourceBundle does it. For
            // a German locale it is tried as i18n/text_de.properties, with i18n/text.properties as
            // the fallback.
            _jspx_th_fmt_setBundle_0.setBasename("i18n.text");
            _jspx_th_fmt_setBundle_0.doStartTag();
            if (_jspx_th_fmt_setBundle_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            setBundlePool.reuse(_jspx_th_fmt_setBundle_0);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_setBundle_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Writes the localized text for label.report.scheduled into the first header cell of the
    // report table. JSTL prints a key missing from the bundle as ???label.report.scheduled???
    // instead of failing, so a mistyped key shows up on screen rather than as an error.
    private boolean scheduledLabel(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_0 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_0.setParent(null);
            // The key is fixed; the text comes from the bundle chosen by setBundle for the current
            // locale.
            _jspx_th_fmt_message_0.setKey("label.report.scheduled");
            _jspx_th_fmt_message_0.doStartTag();
            if (_jspx_th_fmt_message_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_0);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Header text for the switch column, key label.on.off. onOffLabel2 writes the same key into
    // the system table's header.
    private boolean onOffLabel(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_1 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_1.setParent(null);
            _jspx_th_fmt_message_1.setKey("label.on.off");
            _jspx_th_fmt_message_1.doStartTag();
            if (_jspx_th_fmt_message_1.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_1);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_1, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the first report row. The number is not part of the message: _jspService
    // writes " 1" right after it, so a bundle value of Report makes the link read Report 1.
    private boolean reportLabel1(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_2 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_2.setParent(null);
            _jspx_th_fmt_message_2.setKey("label.report");
            _jspx_th_fmt_message_2.doStartTag();
            if (_jspx_th_fmt_message_2.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_2);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_2, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Fills the status row under report 1 with exactly one cell: the detail cell when the bean
    // says the report is enabled, the disabled notice otherwise. Both child helpers are called
    // every time. The choose handler, set as their parent, lets only a when whose test is true
    // render, and lets the otherwise render only if no when did.
    private boolean report1Choose(
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_0 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_0.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_0.setParent(null);
            // ChooseTag resets its record of whether a branch already ran and lets its body
            // through. The choice itself is made by the children, each asking this handler for
            // permission.
            int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
            if (_jspx_eval_c_choose_0
                    != Tag.SKIP_BODY) {
                do {
                    // Whitespace between the branches is literal output and appears in the HTML
                    // whichever branch renders.
                    out.write("\n                ");
                    // The when must run before the otherwise. Reversing the two calls would let
                    // the disabled notice render before the when had a chance to claim the choose.
                    if (report1When(_jspx_th_c_choose_0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    if (report1Otherwise(_jspx_th_c_choose_0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            ");
                    // doAfterBody on these tags does not ask for another pass, so the loop body
                    // runs once. The loop shape only matters for a tag that returns
                    // EVAL_BODY_AGAIN.
                    int evalDoAfterBody = _jspx_th_c_choose_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            // Reached only after both children have finished and returned their own handlers to
            // their pools, so the choose handler is the last of the three to go back.
            choosePool.reuse(_jspx_th_c_choose_0);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Renders report 1's detail cell when dashboardBean.report1Enabled is true. The cell is built
    // from labels and bean values in this order, separated by single spaces: sending label, type,
    // low label, id, to label, recipient, name. With label texts Sending, report and to and the
    // values weekly, 7, ops and Summary, it shows "sending weekly report 7 to ops summary",
    // because the cell's CSS lowercases all of it.
    private boolean report1When(
            JspTag _jspx_th_c_choose_0,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_0 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_0.setPageContext(_jspx_page_context);
            // WhenTag uses this parent link to find its choose and ask whether it may run. Without
            // a ChooseTag parent the tag refuses to work.
            _jspx_th_c_when_0.setParent((Tag) _jspx_th_c_choose_0);
            // EL coerces the property to boolean, so a null property value counts as false and
            // sends the row to the otherwise branch.
            _jspx_th_c_when_0.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.report1Enabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
            // SKIP_BODY here means either the test was false or an earlier branch of the same
            // choose already ran. In both cases nothing is written for this branch.
            if (_jspx_eval_c_when_0
                    != Tag.SKIP_BODY) {
                do {
                    // The cell spans both columns of the row, so the status sentence runs under
                    // both the link and the switch.
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px; text-transform: lowercase;\" colspan=\"2\">");
                    if (sendingLabel1(_jspx_th_c_when_0, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // A null property is coerced to "" before escaping, so a missing value prints
                    // nothing. Escaping turns markup characters into entities, so a value like a<b
                    // is written as a&lt;b and cannot break out of the cell.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report1Type}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    // The low label sits between the type and the id in the sentence.
                    if (lowLabel1(_jspx_th_c_when_0, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // report1Id goes through the same null-to-empty and escaping path as the type,
                    // so an absent id leaves two adjacent spaces in the cell.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report1Id}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (toLabel1(_jspx_th_c_when_0, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // Recipient and name follow each other with only a space between them; no
                    // label separates the name from the recipient.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendReport1To}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report1Name}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    // The closing tag completes the single cell this branch writes into the row
                    // opened by _jspService.
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_when_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            // A when handler that rendered and one that skipped its body both come back here,
            // since a false test is not an error.
            whenPool.reuse(_jspx_th_c_when_0);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // First words of report 1's detail cell, key label.sending. With the when handler as its
    // parent, the message tag can search its ancestors for an enclosing fmt:bundle. None exists on
    // this page, so the tag falls back to the context set by setBundle.
    private boolean sendingLabel1(
            JspTag _jspx_th_c_when_0,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_3 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
            // A parent is passed here, whereas the top-level labels pass null. The ancestor search
            // above is the only use this parent has here.
            _jspx_th_fmt_message_3.setParent((Tag) _jspx_th_c_when_0);
            _jspx_th_fmt_message_3.setKey("label.sending");
            _jspx_th_fmt_message_3.doStartTag();
            if (_jspx_th_fmt_message_3.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_3);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_3, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text placed between report 1's type and id, key label.report.low.
    private boolean lowLabel1(
            JspTag _jspx_th_c_when_0,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_4 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_4.setParent((Tag) _jspx_th_c_when_0);
            _jspx_th_fmt_message_4.setKey("label.report.low");
            _jspx_th_fmt_message_4.doStartTag();
            if (_jspx_th_fmt_message_4.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_4);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_4, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Key label.to, printed before report 1's recipient. The system-report rows use label.to.low
    // in the same position instead.
    private boolean toLabel1(
            JspTag _jspx_th_c_when_0,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_5 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_5.setParent((Tag) _jspx_th_c_when_0);
            _jspx_th_fmt_message_5.setKey("label.to");
            _jspx_th_fmt_message_5.doStartTag();
            if (_jspx_th_fmt_message_5.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_5);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_5, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Fallback cell for report 1, rendered only when report1When did not render. It holds a single
    // message and, unlike the detail cell, has no lowercase transform, so the disabled text keeps
    // the bundle's own case.
    private boolean report1Otherwise(
            JspTag _jspx_th_c_choose_0,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_0 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_0.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_0.setParent((Tag) _jspx_th_c_choose_0);
            // OtherwiseTag asks its choose parent for permission, which is granted only if no when
            // in the same choose has run. For example, with report1Enabled true this returns
            // SKIP_BODY and the cell is left out.
            int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
            if (_jspx_eval_c_otherwise_0
                    != Tag.SKIP_BODY) {
                do {
                    // Same padding and column span as the detail cell, so the row keeps its layout
                    // whichever branch renders.
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (disabledLabel1(_jspx_th_c_otherwise_0, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_0.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_0.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_0);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_0, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text for report 1 when it is switched off, key label.report.disabled. The same key is used
    // by every disabled cell in both tables.
    private boolean disabledLabel1(
            JspTag _jspx_th_c_otherwise_0,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_6 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_6.setParent((Tag) _jspx_th_c_otherwise_0);
            _jspx_th_fmt_message_6.setKey("label.report.disabled");
            _jspx_th_fmt_message_6.doStartTag();
            if (_jspx_th_fmt_message_6.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_6);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_6, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the report 2 row, with the same key as the other four report links.
    // _jspService writes the trailing " 2".
    private boolean reportLabel2(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_7 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_7.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_7.setParent(null);
            _jspx_th_fmt_message_7.setKey("label.report");
            _jspx_th_fmt_message_7.doStartTag();
            if (_jspx_th_fmt_message_7.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_7);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_7, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for report 2, built like report1Choose but wired to report2When, report2Otherwise
    // and a choose handler of its own, so the branch taken for one report never affects another.
    private boolean report2Choose(
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_1 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_1.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_1.setParent(null);
            // Each choose keeps its own record of whether a branch ran; here it starts fresh for
            // report 2.
            int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
            if (_jspx_eval_c_choose_1
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                ");
                    if (report2When(_jspx_th_c_choose_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    if (report2Otherwise(_jspx_th_c_choose_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            ");
                    int evalDoAfterBody = _jspx_th_c_choose_1.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_1.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_1);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_1, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell for report 2, rendered when dashboardBean.report2Enabled is true. It reads
    // report2Type, report2Id, sendReport2To and report2Name in that order, each escaped, separated
    // by single spaces and the three labels.
    private boolean report2When(
            JspTag _jspx_th_c_choose_1,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_1 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_1.setPageContext(_jspx_page_context);
            _jspx_th_c_when_1.setParent((Tag) _jspx_th_c_choose_1);
            // A null report2Enabled coerces to false, so the otherwise branch takes over.
            _jspx_th_c_when_1.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.report2Enabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
            if (_jspx_eval_c_when_1
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px; text-transform: lowercase;\" colspan=\"2\">");
                    if (sendingLabel2(_jspx_th_c_when_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // Escaping keeps an ampersand or angle bracket in a type value from being read
                    // as markup: a value of R&D is written as R&amp;D.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report2Type}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (lowLabel2(_jspx_th_c_when_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report2Id}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (toLabel2(_jspx_th_c_when_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // The recipient value is escaped too, so a recipient list containing
                    // characters such as < cannot close the cell early.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendReport2To}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report2Name}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_when_1.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_1.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_1);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_1, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of report 2's detail cell, key label.sending. Its parent is report 2's when
    // handler, not report 1's.
    private boolean sendingLabel2(
            JspTag _jspx_th_c_when_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_8 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_8.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_8.setParent((Tag) _jspx_th_c_when_1);
            _jspx_th_fmt_message_8.setKey("label.sending");
            _jspx_th_fmt_message_8.doStartTag();
            if (_jspx_th_fmt_message_8.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_8);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_8, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between report 2's type and id, key label.report.low.
    private boolean lowLabel2(
            JspTag _jspx_th_c_when_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_9 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_9.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_9.setParent((Tag) _jspx_th_c_when_1);
            _jspx_th_fmt_message_9.setKey("label.report.low");
            _jspx_th_fmt_message_9.doStartTag();
            if (_jspx_th_fmt_message_9.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_9);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_9, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before report 2's recipient, key label.to.
    private boolean toLabel2(
            JspTag _jspx_th_c_when_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_10 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_10.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_10.setParent((Tag) _jspx_th_c_when_1);
            _jspx_th_fmt_message_10.setKey("label.to");
            _jspx_th_fmt_message_10.doStartTag();
            if (_jspx_th_fmt_message_10.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_10);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_10, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for report 2. It is rendered only when report2When found report2Enabled
    // false or null.
    private boolean report2Otherwise(
            JspTag _jspx_th_c_choose_1,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_1 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_1.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_1.setParent((Tag) _jspx_th_c_choose_1);
            // This returns SKIP_BODY whenever report2When has already claimed the shared choose.
            int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
            if (_jspx_eval_c_otherwise_1
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (disabledLabel2(_jspx_th_c_otherwise_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_1.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_1.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_1);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_1, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of report 2's disabled cell, key label.report.disabled.
    private boolean disabledLabel2(
            JspTag _jspx_th_c_otherwise_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_11 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_11.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_11.setParent((Tag) _jspx_th_c_otherwise_1);
            _jspx_th_fmt_message_11.setKey("label.report.disabled");
            _jspx_th_fmt_message_11.doStartTag();
            if (_jspx_th_fmt_message_11.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_11);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_11, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the report 3 row. The number 3 is written after it by _jspService.
    private boolean reportLabel3(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_12 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_12.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_12.setParent(null);
            _jspx_th_fmt_message_12.setKey("label.report");
            _jspx_th_fmt_message_12.doStartTag();
            if (_jspx_th_fmt_message_12.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_12);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_12, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for report 3: one detail or disabled cell, chosen by report3When and
    // report3Otherwise under this method's own choose handler.
    private boolean report3Choose(
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_2 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_2.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_2.setParent(null);
            // The choose starts with no branch taken. report3When gets the first chance to claim
            // it, and report3Otherwise gets only what is left.
            int _jspx_eval_c_choose_2 = _jspx_th_c_choose_2.doStartTag();
            if (_jspx_eval_c_choose_2
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                ");
                    if (report3When(_jspx_th_c_choose_2, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    if (report3Otherwise(_jspx_th_c_choose_2, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            ");
                    int evalDoAfterBody = _jspx_th_c_choose_2.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_2.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_2);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_2, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell for report 3 when dashboardBean.report3Enabled is true. Output follows the same
    // order as the other report cells: sending label, type, low label, id, to label, recipient,
    // name.
    private boolean report3When(
            JspTag _jspx_th_c_choose_2,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_2 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_2.setPageContext(_jspx_page_context);
            _jspx_th_c_when_2.setParent((Tag) _jspx_th_c_choose_2);
            // The enabled flag is read again here, separately from the checkbox expression in
            // _jspService. Both read the same bean within one request, so the switch and the cell
            // agree.
            _jspx_th_c_when_2.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.report3Enabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_2 = _jspx_th_c_when_2.doStartTag();
            if (_jspx_eval_c_when_2
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px; text-transform: lowercase;\" colspan=\"2\">");
                    if (sendingLabel3(_jspx_th_c_when_2, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // report3Type becomes the empty string when null, so the cell still reads as a
                    // sentence with that word missing.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report3Type}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (lowLabel3(_jspx_th_c_when_2, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report3Id}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (toLabel3(_jspx_th_c_when_2, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendReport3To}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    // The name is the last value in the cell. It is escaped like the others before
                    // the cell is closed.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report3Name}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_when_2.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_2.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_2);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_2, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of report 3's detail cell, key label.sending.
    private boolean sendingLabel3(
            JspTag _jspx_th_c_when_2,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_13 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_13.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_13.setParent((Tag) _jspx_th_c_when_2);
            _jspx_th_fmt_message_13.setKey("label.sending");
            _jspx_th_fmt_message_13.doStartTag();
            if (_jspx_th_fmt_message_13.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_13);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_13, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between report 3's type and id, key label.report.low.
    private boolean lowLabel3(
            JspTag _jspx_th_c_when_2,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_14 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_14.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_14.setParent((Tag) _jspx_th_c_when_2);
            _jspx_th_fmt_message_14.setKey("label.report.low");
            _jspx_th_fmt_message_14.doStartTag();
            if (_jspx_th_fmt_message_14.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_14);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_14, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before report 3's recipient, key label.to.
    private boolean toLabel3(
            JspTag _jspx_th_c_when_2,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_15 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_15.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_15.setParent((Tag) _jspx_th_c_when_2);
            _jspx_th_fmt_message_15.setKey("label.to");
            _jspx_th_fmt_message_15.doStartTag();
            if (_jspx_th_fmt_message_15.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_15);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_15, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for report 3. It renders only if report3When did not claim the choose.
    private boolean report3Otherwise(
            JspTag _jspx_th_c_choose_2,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_2 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_2.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_2.setParent((Tag) _jspx_th_c_choose_2);
            // Permission comes from report3Choose's handler, which records whether report3When
            // ran.
            int _jspx_eval_c_otherwise_2 = _jspx_th_c_otherwise_2.doStartTag();
            if (_jspx_eval_c_otherwise_2
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (disabledLabel3(_jspx_th_c_otherwise_2, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_2.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_2.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_2);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_2, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of report 3's disabled cell, key label.report.disabled.
    private boolean disabledLabel3(
            JspTag _jspx_th_c_otherwise_2,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_16 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_16.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_16.setParent((Tag) _jspx_th_c_otherwise_2);
            _jspx_th_fmt_message_16.setKey("label.report.disabled");
            _jspx_th_fmt_message_16.doStartTag();
            if (_jspx_th_fmt_message_16.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_16);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_16, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the report 4 row. The number 4 is written after it by _jspService.
    private boolean reportLabel4(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_17 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_17.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_17.setParent(null);
            _jspx_th_fmt_message_17.setKey("label.report");
            _jspx_th_fmt_message_17.doStartTag();
            if (_jspx_th_fmt_message_17.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_17);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_17, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for report 4, the fourth of five identical choose blocks. Changing the markup of
    // one block does not change the other four.
    private boolean report4Choose(
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_3 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_3.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_3.setParent(null);
            int _jspx_eval_c_choose_3 = _jspx_th_c_choose_3.doStartTag();
            if (_jspx_eval_c_choose_3
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                ");
                    if (report4When(_jspx_th_c_choose_3, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    if (report4Otherwise(_jspx_th_c_choose_3, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            ");
                    int evalDoAfterBody = _jspx_th_c_choose_3.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_3.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_3);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_3, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell for report 4 when dashboardBean.report4Enabled is true. It reads report4Type,
    // report4Id, sendReport4To and report4Name, escaping each one.
    private boolean report4When(
            JspTag _jspx_th_c_choose_3,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_3 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_3.setPageContext(_jspx_page_context);
            _jspx_th_c_when_3.setParent((Tag) _jspx_th_c_choose_3);
            // A report4Enabled of false or null leaves the body skipped, and the otherwise branch
            // renders instead.
            _jspx_th_c_when_3.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.report4Enabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_3 = _jspx_th_c_when_3.doStartTag();
            if (_jspx_eval_c_when_3
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px; text-transform: lowercase;\" colspan=\"2\">");
                    if (sendingLabel4(_jspx_th_c_when_3, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report4Type}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (lowLabel4(_jspx_th_c_when_3, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // The id is written as escaped text, so a numeric id simply prints its string
                    // form, for example 12.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report4Id}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (toLabel4(_jspx_th_c_when_3, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // sendReport4To and report4Name are adjacent, separated only by a space.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendReport4To}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report4Name}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_when_3.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_3.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_3);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_3, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of report 4's detail cell, key label.sending.
    private boolean sendingLabel4(
            JspTag _jspx_th_c_when_3,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_18 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_18.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_18.setParent((Tag) _jspx_th_c_when_3);
            _jspx_th_fmt_message_18.setKey("label.sending");
            _jspx_th_fmt_message_18.doStartTag();
            if (_jspx_th_fmt_message_18.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_18);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_18, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between report 4's type and id, key label.report.low.
    private boolean lowLabel4(
            JspTag _jspx_th_c_when_3,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_19 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_19.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_19.setParent((Tag) _jspx_th_c_when_3);
            _jspx_th_fmt_message_19.setKey("label.report.low");
            _jspx_th_fmt_message_19.doStartTag();
            if (_jspx_th_fmt_message_19.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_19);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_19, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before report 4's recipient, key label.to.
    private boolean toLabel4(
            JspTag _jspx_th_c_when_3,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_20 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_20.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_20.setParent((Tag) _jspx_th_c_when_3);
            _jspx_th_fmt_message_20.setKey("label.to");
            _jspx_th_fmt_message_20.doStartTag();
            if (_jspx_th_fmt_message_20.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_20);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_20, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for report 4, rendered only when report4When did not render.
    private boolean report4Otherwise(
            JspTag _jspx_th_c_choose_3,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_3 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_3.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_3.setParent((Tag) _jspx_th_c_choose_3);
            // Returns SKIP_BODY once report4When has claimed the choose, so at most one of the two
            // cells is written.
            int _jspx_eval_c_otherwise_3 = _jspx_th_c_otherwise_3.doStartTag();
            if (_jspx_eval_c_otherwise_3
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (disabledLabel4(_jspx_th_c_otherwise_3, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_3.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_3.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_3);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_3, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of report 4's disabled cell, key label.report.disabled.
    private boolean disabledLabel4(
            JspTag _jspx_th_c_otherwise_3,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_21 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_21.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_21.setParent((Tag) _jspx_th_c_otherwise_3);
            _jspx_th_fmt_message_21.setKey("label.report.disabled");
            _jspx_th_fmt_message_21.doStartTag();
            if (_jspx_th_fmt_message_21.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_21);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_21, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the last report row. The number 5 is written after it by _jspService.
    private boolean reportLabel5(
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_22 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_22.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_22.setParent(null);
            _jspx_th_fmt_message_22.setKey("label.report");
            _jspx_th_fmt_message_22.doStartTag();
            if (_jspx_th_fmt_message_22.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_22);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_22, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for report 5, the last row of the report table before it is closed.
    private boolean report5Choose(
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_4 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_4.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_4.setParent(null);
            int _jspx_eval_c_choose_4 = _jspx_th_c_choose_4.doStartTag();
            if (_jspx_eval_c_choose_4
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                ");
                    if (report5When(_jspx_th_c_choose_4, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    if (report5Otherwise(_jspx_th_c_choose_4, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            ");
                    int evalDoAfterBody = _jspx_th_c_choose_4.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_4.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_4);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_4, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell for report 5 when dashboardBean.report5Enabled is true, with the same sentence
    // layout and escaping as the other four report cells.
    private boolean report5When(
            JspTag _jspx_th_c_choose_4,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_4 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_4.setPageContext(_jspx_page_context);
            _jspx_th_c_when_4.setParent((Tag) _jspx_th_c_choose_4);
            // Like the other tests, this coerces a null flag to false before the when decides.
            _jspx_th_c_when_4.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.report5Enabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_4 = _jspx_th_c_when_4.doStartTag();
            if (_jspx_eval_c_when_4
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px; text-transform: lowercase;\" colspan=\"2\">");
                    if (sendingLabel5(_jspx_th_c_when_4, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // Each bean value is evaluated at the moment it is written, so the cell
                    // reflects the bean's state at that point in rendering.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report5Type}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (lowLabel5(_jspx_th_c_when_4, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report5Id}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (toLabel5(_jspx_th_c_when_4, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendReport5To}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    // report5Name closes the sentence, after the recipient.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report5Name}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_when_4.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_4.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_4);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_4, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of report 5's detail cell, key label.sending.
    private boolean sendingLabel5(
            JspTag _jspx_th_c_when_4,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_23 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_23.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_23.setParent((Tag) _jspx_th_c_when_4);
            _jspx_th_fmt_message_23.setKey("label.sending");
            _jspx_th_fmt_message_23.doStartTag();
            if (_jspx_th_fmt_message_23.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_23);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_23, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between report 5's type and id, key label.report.low.
    private boolean lowLabel5(
            JspTag _jspx_th_c_when_4,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_24 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_24.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_24.setParent((Tag) _jspx_th_c_when_4);
            _jspx_th_fmt_message_24.setKey("label.report.low");
            _jspx_th_fmt_message_24.doStartTag();
            if (_jspx_th_fmt_message_24.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_24);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_24, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before report 5's recipient, key label.to.
    private boolean toLabel5(
            JspTag _jspx_th_c_when_4,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_25 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_25.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_25.setParent((Tag) _jspx_th_c_when_4);
            _jspx_th_fmt_message_25.setKey("label.to");
            _jspx_th_fmt_message_25.doStartTag();
            if (_jspx_th_fmt_message_25.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_25);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_25, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for report 5, rendered only when report5When did not render.
    private boolean report5Otherwise(
            JspTag _jspx_th_c_choose_4,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_4 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_4.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_4.setParent((Tag) _jspx_th_c_choose_4);
            // Permission here depends solely on whether report5When ran under the same choose
            // handler.
            int _jspx_eval_c_otherwise_4 = _jspx_th_c_otherwise_4.doStartTag();
            if (_jspx_eval_c_otherwise_4
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (disabledLabel5(_jspx_th_c_otherwise_4, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_4.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_4.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_4);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_4, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of report 5's disabled cell, key label.report.disabled.
    private boolean disabledLabel5(
            JspTag _jspx_th_c_otherwise_4,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_26 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_26.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_26.setParent((Tag) _jspx_th_c_otherwise_4);
            _jspx_th_fmt_message_26.setKey("label.report.disabled");
            _jspx_th_fmt_message_26.doStartTag();
            if (_jspx_th_fmt_message_26.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_26);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_26, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Adds the system-report table only when asked for: the test is true if the request attribute
    // or the request parameter named showSysReports equals 'true'. The parameter is compared as a
    // string, so ?showSysReports=true shows the table while TRUE or 1 do not. An attribute holding
    // Boolean.TRUE also matches, because EL compares a Boolean operand as a boolean. When neither
    // is present, both comparisons are false and the table is omitted.
    private boolean sysReportsIf(
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        IfTag _jspx_th_c_if_1 = (IfTag) ifPool.get(IfTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_if_1.setPageContext(_jspx_page_context);
            _jspx_th_c_if_1.setParent(null);
            // The cast unboxes the evaluator's result. EL's or always yields a boolean, so absent
            // attributes or parameters cannot make it null.
            _jspx_th_c_if_1.setTest((boolean) PageContextImpl.proprietaryEvaluate("${requestScope.showSysReports == 'true' or param.showSysReports == 'true'}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
            if (_jspx_eval_c_if_1
                    != Tag.SKIP_BODY) {
                do {
                    // The second table repeats the first one's layout, a 75%/25% header over
                    // link-and-switch rows, but each of its status rows belongs to a fixed report
                    // kind rather than a numbered slot.
                    out.write("\n<table style=\"font-size:15px;\">\n    <thead>\n        <tr>\n            <th style=\"width:75%;\">");
                    if (eventLabel(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</th>\n            <th style=\"width:25%;\">");
                    if (onOffLabel2(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    // The link goes to the reports path, with forward_page naming the boot report
                    // view. The numbered report links use a different path and the parameter name
                    // forward_to_page.
                    out.write("</th>\n        </tr>\n    </thead>\n    <tbody>\n            <tr>\n                <td><a id=\"bootreport\" href=\"/secured/reports?forward_page=/secured/admin/bootreport.jsp\">");
                    if (bootReportLabel(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</a></td>\n                <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                        <input type=\"checkbox\" id=\"boot_enable\" name=\"boot_enable\" value=\"true\" \n                               ");
                    // Writes checked when bootEnabled is true and nothing otherwise. The value is
                    // one of two constant strings, so it is written without escaping.
                    out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.bootEnabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
                    // Like the report switches, onchange passes the checkbox's own id, here
                    // boot_enable, to the page's ajaxSubmit function.
                    out.write(" onchange=\"ajaxSubmit('boot_enable');\">\n                        <label><i></i></label>\n                    </div> \n                </td>\n            </tr>\n            <tr>\n                ");
                    // The boot status row follows its switch row, the same pairing used for the
                    // numbered reports.
                    if (bootChoose(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            </tr>\n            <tr>\n                <td><a id=\"installationreport\" href=\"/secured/reports?forward_page=/secured/admin/installationreport.jsp\">");
                    if (installationLabel(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</a></td>\n                <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                        <input type=\"checkbox\" id=\"install_enable\" name=\"install_enable\" value=\"true\" \n                               ");
                    // installEnabled drives both this checkbox and the choice made in
                    // installChoose.
                    out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.installEnabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
                    out.write(" onchange=\"ajaxSubmit('install_enable');\">\n                        <label><i></i></label>\n                    </div> \n                </td>\n            </tr>\n            <tr>\n                ");
                    if (installChoose(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n            </tr>\n            <tr>\n                <td><a id=\"momreport\" href=\"/secured/reports?forward_page=/secured/admin/momentaryreport.jsp\">");
                    if (momentaryLabel(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</a></td>\n                <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                        <input type=\"checkbox\" id=\"momentary_enable\" name=\"momentary_enable\" value=\"true\" \n                               ");
                    // The momentary switch follows the same checked-or-empty rule as the other two
                    // system switches.
                    out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.momentaryEnabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
                    out.write(" onchange=\"ajaxSubmit('momentary_enable');\">\n                        <label><i></i></label>\n                    </div> \n                </td>\n            </tr>\n            <tr>\n                ");
                    if (momentaryChoose(_jspx_th_c_if_1, _jspx_page_context)) {
                        return true;
                    }
                    // Closes the system table. Nothing further is written inside the if tag's
                    // body.
                    out.write("\n            </tr>\n    </tbody>\n</table>\n");
                    int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            // IfTag's end tag returns normally whether or not the body ran, so a false test lands
            // here as well.
            if (_jspx_th_c_if_1.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            ifPool.reuse(_jspx_th_c_if_1);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_if_1, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Header text for the system table's first column, key label.report.event. The report table's
    // first column uses label.report.scheduled instead.
    private boolean eventLabel(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_27 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_27.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_27.setParent((Tag) _jspx_th_c_if_1);
            _jspx_th_fmt_message_27.setKey("label.report.event");
            _jspx_th_fmt_message_27.doStartTag();
            if (_jspx_th_fmt_message_27.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_27);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_27, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Header text for the system table's switch column. It uses the same key as onOffLabel, but
    // with the if handler as parent.
    private boolean onOffLabel2(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_28 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_28.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_28.setParent((Tag) _jspx_th_c_if_1);
            _jspx_th_fmt_message_28.setKey("label.on.off");
            _jspx_th_fmt_message_28.doStartTag();
            if (_jspx_th_fmt_message_28.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_28);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_28, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the boot row, key label.boot.report. Unlike the numbered report links, nothing
    // is appended after it.
    private boolean bootReportLabel(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_29 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_29.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_29.setParent((Tag) _jspx_th_c_if_1);
            _jspx_th_fmt_message_29.setKey("label.boot.report");
            _jspx_th_fmt_message_29.doStartTag();
            if (_jspx_th_fmt_message_29.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_29);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_29, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for the boot report, nested inside the if tag. Its parent is the if handler, and
    // its own choose handler is the parent for bootWhen and bootOtherwise. The branch rule matches
    // the numbered report rows.
    private boolean bootChoose(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_5 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_5.setPageContext(_jspx_page_context);
            // Linking to the if handler keeps the tag hierarchy intact; the when and otherwise
            // below still look only at this choose.
            _jspx_th_c_choose_5.setParent((Tag) _jspx_th_c_if_1);
            int _jspx_eval_c_choose_5 = _jspx_th_c_choose_5.doStartTag();
            if (_jspx_eval_c_choose_5
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    ");
                    if (bootWhen(_jspx_th_c_choose_5, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                    ");
                    if (bootOtherwise(_jspx_th_c_choose_5, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    int evalDoAfterBody = _jspx_th_c_choose_5.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_5.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_5);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_5, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell when bootEnabled is true: sending label, bootType, low label, bootId, to-low
    // label, sendBootTo. It differs from the report detail cells in three ways: no name value at
    // the end, label.to.low in place of label.to, and no lowercase transform, so values keep their
    // case.
    private boolean bootWhen(
            JspTag _jspx_th_c_choose_5,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_5 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_5.setPageContext(_jspx_page_context);
            _jspx_th_c_when_5.setParent((Tag) _jspx_th_c_choose_5);
            // A null bootEnabled coerces to false, so the cell falls through to bootOtherwise.
            _jspx_th_c_when_5.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.bootEnabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_5 = _jspx_th_c_when_5.doStartTag();
            if (_jspx_eval_c_when_5
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                        <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (bootSendingLabel(_jspx_th_c_when_5, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.bootType}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (bootLowLabel(_jspx_th_c_when_5, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.bootId}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (bootToLowLabel(_jspx_th_c_when_5, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // The recipient is the last value; the cell closes right after it.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendBootTo}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                    ");
                    int evalDoAfterBody = _jspx_th_c_when_5.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_5.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_5);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_5, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of the boot detail cell, key label.sending.
    private boolean bootSendingLabel(
            JspTag _jspx_th_c_when_5,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_30 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_30.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_30.setParent((Tag) _jspx_th_c_when_5);
            _jspx_th_fmt_message_30.setKey("label.sending");
            _jspx_th_fmt_message_30.doStartTag();
            if (_jspx_th_fmt_message_30.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_30);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_30, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between the boot type and id, key label.report.low.
    private boolean bootLowLabel(
            JspTag _jspx_th_c_when_5,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_31 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_31.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_31.setParent((Tag) _jspx_th_c_when_5);
            _jspx_th_fmt_message_31.setKey("label.report.low");
            _jspx_th_fmt_message_31.doStartTag();
            if (_jspx_th_fmt_message_31.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_31);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_31, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before the boot recipient, key label.to.low, where the report cells use label.to.
    private boolean bootToLowLabel(
            JspTag _jspx_th_c_when_5,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_32 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_32.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_32.setParent((Tag) _jspx_th_c_when_5);
            _jspx_th_fmt_message_32.setKey("label.to.low");
            _jspx_th_fmt_message_32.doStartTag();
            if (_jspx_th_fmt_message_32.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_32);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_32, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for the boot report, rendered only when bootWhen did not render.
    private boolean bootOtherwise(
            JspTag _jspx_th_c_choose_5,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_5 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_5.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_5.setParent((Tag) _jspx_th_c_choose_5);
            // Permission comes from bootChoose's handler, so this branch is independent of the
            // numbered report rows.
            int _jspx_eval_c_otherwise_5 = _jspx_th_c_otherwise_5.doStartTag();
            if (_jspx_eval_c_otherwise_5
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                        <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (bootDisabledLabel(_jspx_th_c_otherwise_5, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                    ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_5.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_5.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_5);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_5, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of the boot disabled cell, key label.report.disabled.
    private boolean bootDisabledLabel(
            JspTag _jspx_th_c_otherwise_5,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_33 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_33.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_33.setParent((Tag) _jspx_th_c_otherwise_5);
            _jspx_th_fmt_message_33.setKey("label.report.disabled");
            _jspx_th_fmt_message_33.doStartTag();
            if (_jspx_th_fmt_message_33.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_33);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_33, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the installation row, key label.installation.report.
    private boolean installationLabel(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_34 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_34.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_34.setParent((Tag) _jspx_th_c_if_1);
            _jspx_th_fmt_message_34.setKey("label.installation.report");
            _jspx_th_fmt_message_34.doStartTag();
            if (_jspx_th_fmt_message_34.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_34);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_34, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for the installation report, nested in the if tag like bootChoose and holding its
    // own choose handler.
    private boolean installChoose(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_6 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_6.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_6.setParent((Tag) _jspx_th_c_if_1);
            int _jspx_eval_c_choose_6 = _jspx_th_c_choose_6.doStartTag();
            if (_jspx_eval_c_choose_6
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    ");
                    if (installWhen(_jspx_th_c_choose_6, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                    ");
                    if (installOtherwise(_jspx_th_c_choose_6, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    int evalDoAfterBody = _jspx_th_c_choose_6.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_6.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_6);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_6, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell when installEnabled is true. It is laid out like the boot cell: sending label,
    // installType, low label, installId, to-low label, sendInstallTo, each value escaped.
    private boolean installWhen(
            JspTag _jspx_th_c_choose_6,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_6 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_6.setPageContext(_jspx_page_context);
            _jspx_th_c_when_6.setParent((Tag) _jspx_th_c_choose_6);
            // The test reads the same installEnabled flag that decided whether the installation
            // switch above was checked.
            _jspx_th_c_when_6.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.installEnabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_6 = _jspx_th_c_when_6.doStartTag();
            if (_jspx_eval_c_when_6
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                        <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (installSendingLabel(_jspx_th_c_when_6, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.installType}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (installLowLabel(_jspx_th_c_when_6, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // installId is escaped like every other bean value; a null id prints nothing.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.installId}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (installToLowLabel(_jspx_th_c_when_6, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendInstallTo}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                    ");
                    int evalDoAfterBody = _jspx_th_c_when_6.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_6.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_6);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_6, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of the installation detail cell, key label.sending.
    private boolean installSendingLabel(
            JspTag _jspx_th_c_when_6,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_35 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_35.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_35.setParent((Tag) _jspx_th_c_when_6);
            _jspx_th_fmt_message_35.setKey("label.sending");
            _jspx_th_fmt_message_35.doStartTag();
            if (_jspx_th_fmt_message_35.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_35);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_35, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between the installation type and id, key label.report.low.
    private boolean installLowLabel(
            JspTag _jspx_th_c_when_6,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_36 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_36.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_36.setParent((Tag) _jspx_th_c_when_6);
            _jspx_th_fmt_message_36.setKey("label.report.low");
            _jspx_th_fmt_message_36.doStartTag();
            if (_jspx_th_fmt_message_36.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_36);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_36, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before the installation recipient, key label.to.low.
    private boolean installToLowLabel(
            JspTag _jspx_th_c_when_6,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_37 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_37.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_37.setParent((Tag) _jspx_th_c_when_6);
            _jspx_th_fmt_message_37.setKey("label.to.low");
            _jspx_th_fmt_message_37.doStartTag();
            if (_jspx_th_fmt_message_37.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_37);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_37, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for the installation report, rendered only when installWhen did not render.
    private boolean installOtherwise(
            JspTag _jspx_th_c_choose_6,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_6 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_6.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_6.setParent((Tag) _jspx_th_c_choose_6);
            // SKIP_BODY here means installWhen already wrote its cell into this row.
            int _jspx_eval_c_otherwise_6 = _jspx_th_c_otherwise_6.doStartTag();
            if (_jspx_eval_c_otherwise_6
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                        <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (installDisabledLabel(_jspx_th_c_otherwise_6, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                    ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_6.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_6.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_6);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_6, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of the installation disabled cell, key label.report.disabled.
    private boolean installDisabledLabel(
            JspTag _jspx_th_c_otherwise_6,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_38 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_38.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_38.setParent((Tag) _jspx_th_c_otherwise_6);
            _jspx_th_fmt_message_38.setKey("label.report.disabled");
            _jspx_th_fmt_message_38.doStartTag();
            if (_jspx_th_fmt_message_38.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_38);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_38, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Link text for the momentary row, key label.momentary.report.
    private boolean momentaryLabel(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_39 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_39.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_39.setParent((Tag) _jspx_th_c_if_1);
            _jspx_th_fmt_message_39.setKey("label.momentary.report");
            _jspx_th_fmt_message_39.doStartTag();
            if (_jspx_th_fmt_message_39.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_39);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_39, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Status row for the momentary report, the last row of the system table.
    private boolean momentaryChoose(
            JspTag _jspx_th_c_if_1,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        ChooseTag _jspx_th_c_choose_7 = (ChooseTag) choosePool.get(ChooseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_choose_7.setPageContext(_jspx_page_context);
            _jspx_th_c_choose_7.setParent((Tag) _jspx_th_c_if_1);
            int _jspx_eval_c_choose_7 = _jspx_th_c_choose_7.doStartTag();
            if (_jspx_eval_c_choose_7
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                    ");
                    if (momentaryWhen(_jspx_th_c_choose_7, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                    ");
                    if (momentaryOtherwise(_jspx_th_c_choose_7, _jspx_page_context)) {
                        return true;
                    }
                    out.write("\n                ");
                    int evalDoAfterBody = _jspx_th_c_choose_7.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_choose_7.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            choosePool.reuse(_jspx_th_c_choose_7);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_choose_7, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Detail cell when momentaryEnabled is true, laid out like the boot and installation cells:
    // sending label, momentaryType, low label, momentaryId, to-low label, sendMomentaryTo.
    private boolean momentaryWhen(
            JspTag _jspx_th_c_choose_7,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        WhenTag _jspx_th_c_when_7 = (WhenTag) whenPool.get(WhenTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_when_7.setPageContext(_jspx_page_context);
            _jspx_th_c_when_7.setParent((Tag) _jspx_th_c_choose_7);
            // A null momentaryEnabled counts as false and hands the row to momentaryOtherwise.
            _jspx_th_c_when_7.setTest((java.lang.Boolean) PageContextImpl.proprietaryEvaluate("${dashboardBean.momentaryEnabled}", boolean.class, (PageContext) _jspx_page_context, null));
            int _jspx_eval_c_when_7 = _jspx_th_c_when_7.doStartTag();
            if (_jspx_eval_c_when_7
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                        <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (momentarySendingLabel(_jspx_th_c_when_7, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.momentaryType}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (momentaryLowLabel(_jspx_th_c_when_7, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.momentaryId}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write(' ');
                    if (momentaryToLowLabel(_jspx_th_c_when_7, _jspx_page_context)) {
                        return true;
                    }
                    out.write(' ');
                    // sendMomentaryTo is escaped before output, like the recipient in every other
                    // detail cell.
                    out.write(Functions.escapeXml((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.sendMomentaryTo}", java.lang.String.class, (PageContext) _jspx_page_context, null)));
                    out.write("</td>\n                    ");
                    int evalDoAfterBody = _jspx_th_c_when_7.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_when_7.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            whenPool.reuse(_jspx_th_c_when_7);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_when_7, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Opening words of the momentary detail cell, key label.sending.
    private boolean momentarySendingLabel(
            JspTag _jspx_th_c_when_7,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_40 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_40.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_40.setParent((Tag) _jspx_th_c_when_7);
            _jspx_th_fmt_message_40.setKey("label.sending");
            _jspx_th_fmt_message_40.doStartTag();
            if (_jspx_th_fmt_message_40.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_40);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_40, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text between the momentary type and id, key label.report.low.
    private boolean momentaryLowLabel(
            JspTag _jspx_th_c_when_7,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_41 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_41.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_41.setParent((Tag) _jspx_th_c_when_7);
            _jspx_th_fmt_message_41.setKey("label.report.low");
            _jspx_th_fmt_message_41.doStartTag();
            if (_jspx_th_fmt_message_41.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_41);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_41, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Text before the momentary recipient, key label.to.low.
    private boolean momentaryToLowLabel(
            JspTag _jspx_th_c_when_7,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_42 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_42.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_42.setParent((Tag) _jspx_th_c_when_7);
            _jspx_th_fmt_message_42.setKey("label.to.low");
            _jspx_th_fmt_message_42.doStartTag();
            if (_jspx_th_fmt_message_42.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_42);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_42, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Disabled notice for the momentary report, rendered only when momentaryWhen did not render.
    private boolean momentaryOtherwise(
            JspTag _jspx_th_c_choose_7,
            PageContext _jspx_page_context) throws Throwable {
        JspWriter out = _jspx_page_context.getOut();
        OtherwiseTag _jspx_th_c_otherwise_7 = (OtherwiseTag) otherwisePool.get(OtherwiseTag.class);
        boolean reused = false;
        try {
            _jspx_th_c_otherwise_7.setPageContext(_jspx_page_context);
            _jspx_th_c_otherwise_7.setParent((Tag) _jspx_th_c_choose_7);
            // Permission depends only on whether momentaryWhen ran under the same choose.
            int _jspx_eval_c_otherwise_7 = _jspx_th_c_otherwise_7.doStartTag();
            if (_jspx_eval_c_otherwise_7
                    != Tag.SKIP_BODY) {
                do {
                    out.write("\n                        <td style=\"font-size: 10px; padding: 2px 8px 2px 8px;\" colspan=\"2\">");
                    if (momentaryDisabledLabel(_jspx_th_c_otherwise_7, _jspx_page_context)) {
                        return true;
                    }
                    out.write("</td>\n                    ");
                    int evalDoAfterBody = _jspx_th_c_otherwise_7.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
                        break;
                    }
                } while (true);
            }
            if (_jspx_th_c_otherwise_7.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            otherwisePool.reuse(_jspx_th_c_otherwise_7);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_c_otherwise_7, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Content of the momentary disabled cell, key label.report.disabled. It is the last message
    // helper in the output order.
    private boolean momentaryDisabledLabel(
            JspTag _jspx_th_c_otherwise_7,
            PageContext _jspx_page_context) throws Throwable {
        MessageTag _jspx_th_fmt_message_43 = (MessageTag) messagePool.get(MessageTag.class);
        boolean reused = false;
        try {
            _jspx_th_fmt_message_43.setPageContext(_jspx_page_context);
            _jspx_th_fmt_message_43.setParent((Tag) _jspx_th_c_otherwise_7);
            _jspx_th_fmt_message_43.setKey("label.report.disabled");
            _jspx_th_fmt_message_43.doStartTag();
            if (_jspx_th_fmt_message_43.doEndTag()
                    == Tag.SKIP_PAGE) {
                return true;
            }
            messagePool.reuse(_jspx_th_fmt_message_43);
            reused = true;
        } finally {
            JspRuntimeLibrary.releaseTag(_jspx_th_fmt_message_43, _jsp_getInstanceManager(), reused);
        }
        return false;
    }

    // Handles one request: it filters the HTTP method, obtains a page context, then writes the
    // fragment top to bottom by calling the helpers in the order their output appears. After each
    // helper call the method returns immediately if that helper reports a skipped page. Once the
    // try is entered, the finally block hands the page context back to the factory however the
    // method exits.
    @Override
    public final void _jspService(
            HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        final String _jspx_method = request.getMethod();
        // GET, POST and HEAD render normally, as does any method arriving through an error
        // dispatch, so an error-page forward of, say, a PUT request still renders.
        if ("GET".equals(_jspx_method) || "POST".equals(_jspx_method) || "HEAD".equals(_jspx_method) || DispatcherType.ERROR.equals(request.getDispatcherType())) {
            // Normal request processing
        } else if ("OPTIONS".equals(_jspx_method)) {
            // OPTIONS gets only the Allow header and an empty body.
            response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
            return;
        } else {
            // Any other method, for example DELETE, gets 405 with the same Allow header, so the
            // client learns which methods are accepted.
            response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
            response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED,
                    "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
            return;
        }

        // Declared outside the try so the catch and finally blocks can see them. Both stay null if
        // the failure happens before getPageContext returns, which the catch block checks for.
        PageContext _jspx_page_context = null;
        javax.servlet.jsp.JspWriter out = null;

        try {
            // The content type and UTF-8 charset must be set before the writer is obtained through
            // the page context; a charset set after the writer exists has no effect on it.
            response.setContentType("text/html;charset=UTF-8");
            // The arguments mean: no error page URL, a session is needed (the language and locale
            // are kept in it), an 8192-character buffer, and auto-flush on. The buffer is what
            // lets the catch block discard partial output.
            PageContext pageContext = _jspx_page_context = jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

            // These leading newlines are literal output, written before anything else in the
            // response.
            out.write("\n\n\n\n");
            // The order is language, then locale, then bundle. Each step reads what the previous
            // one set, and every label below depends on the bundle, so changing the order would
            // break localization of the whole fragment.
            if (setLanguage((PageContext) _jspx_page_context)) {
                return;
            }
            out.write('\n');
            if (setLocale((PageContext) _jspx_page_context)) {
                return;
            }
            out.write('\n');
            if (setBundle((PageContext) _jspx_page_context)) {
                return;
            }
            out.write('\n');

            // The bean is looked up only in page scope, which belongs to this invocation's page
            // context, so normally nothing is found and a new bean is built with its no-argument
            // constructor. Every flag and text value shown below comes from that bean's own state.
            // Storing the bean under the name dashboardBean is what lets the helpers' EL
            // expressions resolve it.
            DashboardBean dashboardBean = (DashboardBean) _jspx_page_context.getAttribute("dashboardBean", PageContext.PAGE_SCOPE);
            if (dashboardBean == null){
                dashboardBean = new DashboardBean();
                _jspx_page_context.setAttribute("dashboardBean", dashboardBean, PageContext.PAGE_SCOPE);
            }
            // The report table opens here; its two header cells are filled by scheduledLabel and
            // onOffLabel.
            out.write("\n<table style=\"font-size:15px;\">\n    <thead>\n        <tr>\n            <th style=\"width:75%;\">");
            if (scheduledLabel((PageContext) _jspx_page_context)) {
                return;
            }
            out.write("</th>\n            <th style=\"width:25%;\">");
            if (onOffLabel((PageContext) _jspx_page_context)) {
                return;
            }
            // Each report row is literal HTML around helper calls. The link carries config=1
            // through config=5 to identify the slot to the settings view.
            out.write("</th>\n        </tr>\n    </thead>\n    <tbody>\n        <tr>\n            <td><a id=\"report1\" href=\"/report1?forward_to_page=/secured/admin/reportsettings.jsp&config=1\">");
            if (reportLabel1((PageContext) _jspx_page_context)) {
                return;
            }
            out.write(" 1</a></td>\n            <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                    <input type=\"checkbox\" id=\"report1_enable\" name=\"report1_enable\" value=\"true\" \n                           ");
            // The switch is checked when report1Enabled is true. The same property picks the
            // status cell in report1Choose, so within one response the switch and the status text
            // agree.
            out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report1Enabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
            // onchange passes the checkbox's own id, which follows the pattern reportN_enable, to
            // a page-level ajaxSubmit function.
            out.write(" onchange=\"ajaxSubmit('report1_enable');\">\n                    <label><i></i></label>\n                </div> \n            </td>\n        </tr>\n        <tr>\n            ");
            if (report1Choose((PageContext) _jspx_page_context)) {
                return;
            }
            // Row 2 repeats row 1 with config=2, report2_enable and report2Enabled.
            out.write("\n        </tr>\n        <tr>\n            <td><a id=\"report2\" href=\"/report1?forward_to_page=/secured/admin/reportsettings.jsp&config=2\">");
            if (reportLabel2((PageContext) _jspx_page_context)) {
                return;
            }
            out.write(" 2</a></td>\n            <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                    <input type=\"checkbox\" id=\"report2_enable\" name=\"report2_enable\" value=\"true\" \n                           ");
            out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report2Enabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
            out.write(" onchange=\"ajaxSubmit('report2_enable');\">\n                    <label><i></i></label>\n                </div> \n            </td>\n        </tr>\n        <tr>\n            ");
            if (report2Choose((PageContext) _jspx_page_context)) {
                return;
            }
            // Row 3 repeats the pattern with config=3 and report3_enable.
            out.write("\n        </tr>\n        <tr>\n            <td><a id=\"report3\" href=\"/report1?forward_to_page=/secured/admin/reportsettings.jsp&config=3\">");
            if (reportLabel3((PageContext) _jspx_page_context)) {
                return;
            }
            out.write(" 3</a></td>\n            <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                    <input type=\"checkbox\" id=\"report3_enable\" name=\"report3_enable\" value=\"true\" \n                           ");
            out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report3Enabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
            out.write(" onchange=\"ajaxSubmit('report3_enable');\">\n                    <label><i></i></label>\n                </div> \n            </td>\n        </tr>\n        <tr>\n            ");
            if (report3Choose((PageContext) _jspx_page_context)) {
                return;
            }
            // Row 4 repeats the pattern with config=4 and report4_enable.
            out.write("\n        </tr>\n        <tr>\n            <td><a id=\"report4\" href=\"/report1?forward_to_page=/secured/admin/reportsettings.jsp&config=4\">");
            if (reportLabel4((PageContext) _jspx_page_context)) {
                return;
            }
            out.write(" 4</a></td>\n            <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                    <input type=\"checkbox\" id=\"report4_enable\" name=\"report4_enable\" value=\"true\" \n                           ");
            out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report4Enabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
            out.write(" onchange=\"ajaxSubmit('report4_enable');\">\n                    <label><i></i></label>\n                </div> \n            </td>\n        </tr>\n        <tr>\n            ");
            if (report4Choose((PageContext) _jspx_page_context)) {
                return;
            }
            // Row 5, the last report row, uses config=5 and report5_enable.
            out.write("\n        </tr>\n        <tr>\n            <td><a id=\"report5\" href=\"/report1?forward_to_page=/secured/admin/reportsettings.jsp&config=5\">");
            if (reportLabel5((PageContext) _jspx_page_context)) {
                return;
            }
            out.write(" 5</a></td>\n            <td><div class=\"switch\" style=\"margin-bottom:0;\">\n                    <input type=\"checkbox\" id=\"report5_enable\" name=\"report5_enable\" value=\"true\" \n                           ");
            out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${dashboardBean.report5Enabled ? 'checked':''}", java.lang.String.class, (PageContext) _jspx_page_context, null));
            out.write(" onchange=\"ajaxSubmit('report5_enable');\">\n                    <label><i></i></label>\n                </div> \n            </td>\n        </tr>\n        <tr>\n            ");
            if (report5Choose((PageContext) _jspx_page_context)) {
                return;
            }
            // Closes the report table before the optional system table, so the two tables are
            // siblings, not nested.
            out.write("\n        </tr>                                                \n    </tbody>\n</table>\n");
            // This is the last output. When the showSysReports flag is off, the response ends with
            // the report table.
            if (sysReportsIf((PageContext) _jspx_page_context)) {
                return;
            }
        } catch (Throwable t) {
            // A SkipPageException is how a tag ends the page on purpose. It is caught and ignored,
            // so the output written so far stands as the response.
            if (!(t instanceof SkipPageException)) {
                // When a buffer is in use and the response is already committed, the bytes already
                // sent cannot be recalled, so the rest is flushed. Otherwise the buffer is
                // cleared, so error output does not start in the middle of a half-written table.
                if (out != null && out.getBufferSize() != 0) {
                    try {
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (IOException e) {}
                }
                // With a page context available, the throwable is passed to it for handling.
                // Without one, it is wrapped so the container receives a ServletException.
                if (_jspx_page_context != null) {
                    _jspx_page_context.handlePageException(t);
                } else {
                    throw new ServletException(t);
                }
            }
        } finally {
            // Runs on every exit from the try, including the early returns after a helper reports
            // a skipped page. The method-filter returns above come before the try and never reach
            // this. The page context may be null here if getPageContext itself failed.
            jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}

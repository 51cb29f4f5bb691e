/*
 * Renders one HTML page per request: a head with styles and scripts, four navigation tabs, a
 * scrolling license text, and links that call a download function. _jspService first screens the
 * HTTP method, then opens a page context with a session and an 8192-character auto-flushing
 * buffer. Three setup tags then run in a fixed order: store a language in session scope, set the
 * formatting locale from it, and choose the "i18n.text" bundle. After that, URL tags and message
 * tags write into the same output between literal HTML pieces. Each tag runs in its own private
 * method that borrows a handler from one of five pools, which live from _jspInit to _jspDestroy. A
 * true return from any tag method makes _jspService stop writing at once.
 */
package org.apache.jsp.Lanletor_002dStream;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The servlet container calls _jspInit, then _jspService once per request, possibly from many
 * threads at the same time, then _jspDestroy. Per-request state is kept in locals, so the only
 * shared mutable fields are the lazily built factory and manager and the tag pools.
 */
public final class eula_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Static and shared by every instance. It supplies the page context for each request and the
   * application context from which the expression factory is taken.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to a long value. getDependants hands this map to the JSP
   * container so it knows which other files the page depends on. It holds exactly the two entries
   * put in by the static block.
   */
  private static Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package imports reported through getPackageImports. The three servlet packages are listed here
   * so that names used in the page's expressions can be resolved against them.
   */
  private static final Set<java.lang.String> _jspx_imports_packages;

  /**
   * Stays null after static initialisation, so getClassImports returns null rather than an empty
   * set.
   */
  private static final Set<java.lang.String> _jspx_imports_classes;

  static {
    // The capacity of 2 matches the two paths added on the next lines.
    _jspx_dependants = new HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("/common-html-header-definitions.jsp", Long.valueOf(1782901109233L));
    _jspx_dependants.put("/set-transparent-background.jsp", Long.valueOf(1782901109268L));
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

  /**
   * One pool per tag class and attribute combination. c_url serves all fifteen URL methods and
   * fmt_message serves all four message methods. Each pool is created in _jspInit and released in
   * _jspDestroy, so none may be used outside that window.
   */
  private TagHandlerPool _jspx_tagPool_c_set_var_value_scope_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_setLocale_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  /**
   * Volatile so the double-checked locking in the two getters below publishes a fully built
   * object. Without it, another thread could see a non-null reference whose state is not yet
   * visible.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself. A caller that changed it would change what every
   * instance reports.
   */
  public Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * The first caller builds the factory under the instance lock, and later callers see the
   * non-null value and skip the lock. The second null test inside the lock stops two threads
   * racing past the first test from both building it. getServletConfig must already be set, so
   * this only works after the servlet has been initialised.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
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
   * Same lazy, double-checked pattern as the expression factory. The finally block of every tag
   * method calls this, so the manager is built during the first request that runs a tag.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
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
   * Must complete before any request is served, because every tag method calls get on one of these
   * pools. A pool left null would cause a NullPointerException on the first tag.
   */
  public void _jspInit() {
    _jspx_tagPool_c_set_var_value_scope_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setLocale_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_setBundle_basename_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by all five pools. Any request still running a tag after this point
   * would be borrowing from a released pool.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_scope_nobody.release();
    _jspx_tagPool_fmt_setLocale_value_nobody.release();
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Writes the whole page in one pass. Every tag call is followed by an early return that only
   * fires when that tag asked to skip the rest of the page. The finally block returns the page
   * context on every exit, including those early returns.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Error dispatches skip the method screen, so this page can still render as an error target
    // whatever method the failed request used.
    if (!javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      final java.lang.String _jspx_method = request.getMethod();
      // OPTIONS is answered with only the Allow header and an empty body, and no page context is
      // created.
      if ("OPTIONS".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        return;
      }
      // Any method other than GET, POST and HEAD is refused. For example, PUT gets status 405 with
      // the same Allow header, and the page is never rendered.
      if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method)) {
        response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
        return;
      }
    }

    // Declared outside the try so the catch and finally blocks can reach the context.
    // _jspx_page_context stays null if getPageContext throws, which the catch block checks.
    final PageContext pageContext;
    JspWriter out = null;
    // Keeps the writer obtained at setup, so the catch block restores out from it before flushing
    // or clearing the buffer.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer are obtained, so the writer encodes the text as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments in order: no error page URL, a session is needed, an 8192-character buffer, and
      // auto-flush on. With auto-flush, output beyond 8192 characters is sent as the buffer fills
      // rather than raising an overflow, and the first such flush commits the response.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three results are discarded. The session already exists because the context was
      // requested with session support, and the session-scoped set of language relies on that.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The three setup tags must run in this order. setLocale reads the language that c:set
      // stores, setBundle resolves its bundle for that locale, and every fmt:message below uses
      // that bundle.
      out.write("\n\n\n\n");
      if (_jspx_meth_c_set_0(_jspx_page_context))
        return;
      // Only reached when c:set did not signal SKIP_PAGE. The same rule holds after every tag call
      // in this method: a true return ends output and leaves the page cut short at that point.
      out.write('\n');
      if (_jspx_meth_fmt_setLocale_0(_jspx_page_context))
        return;
      out.write('\n');
      if (_jspx_meth_fmt_setBundle_0(_jspx_page_context))
        return;
      out.write("\n");
      out.write("<!DOCTYPE html>\n");
      out.write("<html lang=\"en\">\n");
      out.write("    <head>\n");
      out.write("        <title>Lanletor</title>\n");
      out.write("\n");
      out.write("        ");
      // The last literal ends inside an open href attribute. The next URL tag writes its resolved
      // path into the same writer, and the following write closes the quote. Every link and script
      // element below is built the same way.
      out.write("<meta charset=\"utf-8\">\n" +
                    "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\">\n" +
                    "<meta name=\"author\" content=\"Lanletor\">\n" +
                    "<meta\n" +
                    "        name=\"description\"\n" +
                    "        content=\"Lanletor is a manufacturer and independent supplier of communication equipment and software.\"\n" +
                    ">\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "\n" +
                    "<link rel=\"icon\" href=\"");
      // The favicon URL is inserted here. A tag that signals SKIP_PAGE leaves the response ending
      // in the middle of an attribute.
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      out.write("\">\n" +
                    "<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      // Inserts the stylesheet URL with its salt query, then closes this link element and opens
      // the next one.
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
      // Script order matters: the jQuery core file comes first because the jQuery UI, i18n,
      // validation and chosen plugins loaded after it attach themselves to jQuery when they run.
      out.write("\">\n" +
                    "\n" +
                    "<script src=\"");
      // Writes the jQuery core path. Each script element after it depends on this one loading
      // first.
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
      // Adds the validation plugin's extra methods. This must come after the validation plugin
      // written just before it, because it extends that plugin.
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
      // From here the three application scripts load last. Each carries the buildtime salt, so
      // each can use every library above.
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
      out.write("\"></script>\n");
      out.write("\n");
      out.write("        ");
      // Inline style that makes the page background transparent.
      out.write("<style>\n" +
                    "    body {\n" +
                    "        background: transparent;\n" +
                    "    }\n" +
                    "</style>\n");
      out.write("\n");
      out.write("\n");
      // This path is written with the context path prefixed rather than through `c:url`. It
      // therefore gets no session id, and resolves from the web application's root.
      out.write("        <script src=\"" + request.getContextPath() + "/js/eula-download.js\"></script>\n");
      out.write("    </head>\n");
      out.write("    <h2 style=\"margin-top: 15px;\">Lanletor-Stream</h2>\n");
      // The tab links are plain relative hrefs and do not go through a URL tag, so they resolve
      // against this page's own directory. Each tab's visible text comes from the message tag that
      // follows it.
      out.write("    <section id=\"navigation\">\n" +
                    "        <nav class=\"tabs\">\n" +
                    "            <ul>\n" +
                    "                <li><a href=\"streamsettings.jsp\">");
      // Label text for the settings tab, looked up under the key label.settings.
      if (_jspx_meth_fmt_message_0(_jspx_page_context))
        return;
      out.write("</a></li>\n" +
                    "                <li><a href=\"analyzer.jsp\">");
      if (_jspx_meth_fmt_message_1(_jspx_page_context))
        return;
      out.write("</a></li>\n" +
                    "                <li><a href=\"help.jsp\">");
      if (_jspx_meth_fmt_message_2(_jspx_page_context))
        return;
      out.write("</a></li>\n" +
                    "                <li><a class=\"active\" href=\"#\">");
      // The tab marked active points to "#", so it stays on this page. Its label uses the key
      // label.eula.
      if (_jspx_meth_fmt_message_3(_jspx_page_context))
        return;
      // From here the license body is fixed text, and the only dynamic values on the page are the
      // ones written above. The list of contents links to the h2 ids inside the 700-pixel
      // scrolling container, so a click scrolls within that box.
      out.write("</a></li>\n" +
                    "            </ul>\n" +
                    "        </nav>\n" +
                    "    </section>\n" +
                    "    <br/>\n" +
                    "    <article class=\"post\">\n" +
                    "        <h1>Lanletor Stream 1.0</h1>\n" +
                    "        <h1>Copyright (c) 2019 Lanletor AB</h1>\n" +
                    "\n" +
                    "        <p>\n" +
                    "            *** END USER LICENSE AGREEMENT ***\n" +
                    "        </p>\n" +
                    "\n" +
                    "        <p>\n" +
                    "            IMPORTANT: PLEASE READ THIS LICENSE CAREFULLY BEFORE USING THIS SOFTWARE.\n" +
                    "        </p>\n" +
                    "        <br/>\n" +
                    "        <h4 style=\"color: black\">Content</h4>\n" +
                    "        <ul style=\"list-style-type: decimal\">\n" +
                    "            <li><a href=\"#license\">LICENSE</a></li>\n" +
                    "            <li><a href=\"#distribution\">DISTRIBUTION</a></li>\n" +
                    "            <li><a href=\"#user_agreement\">USER AGREEMENT</a></li>\n" +
                    "            <li><a href=\"#disclaimer_of_warranty\">DISCLAIMER OF WARRANTY</a></li>\n" +
                    "            <li><a href=\"#consent_of_use_of_data\">CONSENT OF USE OF DATA</a></li>\n" +
                    "            <li><a href=\"#open_source_libraries\">OPEN SOURCE LIBRARIES</a></li>\n" +
                    "        </ul>\n" +
                    "        <br/>\n" +
                    "        <div id=\"eula_text_container\" style=\"overflow-y: scroll; height: 700px;\">\n" +
                    "            <br/>\n" +
                    "            <h2 id=\"license\">1. LICENSE</h2>\n");
      // The license text is split across several write calls. All of them pass through the same
      // 8192-character buffer, so with auto-flush the response can be committed part way through
      // this text.
      out.write("\n" +
                    "            <p>\n" +
                    "                By receiving, opening the file package, and/or using Lanletor Stream 1.0(\"Software\") containing this\n" +
                    "                software, you agree that this End User User License Agreement(EULA) is a legally binding and valid\n" +
                    "                contract and agree to be bound by it. You agree to abide by the intellectual property laws and all of\n" +
                    "                the terms and conditions of this Agreement.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Unless you have a different license agreement signed by Lanletor AB your use of Lanletor Stream 1.0\n" +
                    "                indicates your acceptance of this license agreement and warranty.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Subject to the terms of this Agreement, Lanletor AB grants to you a limited, non-exclusive,\n" +
                    "                non-transferable license, without right to sub-license, to use Lanletor Stream 1.0 in accordance with this\n" +
                    "                Agreement and any other written agreement with Lanletor AB. Lanletor AB does not transfer the title of\n");
      out.write("                Lanletor Stream 1.0 to you; the license granted to you is not a sale. This agreement is a binding legal\n" +
                    "                agreement between Lanletor AB and the purchasers or users of Lanletor Stream 1.0.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                If you do not agree to be bound by this agreement, remove Lanletor Stream 1.0 from your computer now and,\n" +
                    "                if applicable, promptly return to Lanletor AB by mail any copies of Lanletor Stream 1.0 and related\n" +
                    "                documentation and packaging in your possession.\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h2 id=\"distribution\">2. DISTRIBUTION</h2>\n" +
                    "            <p>\n" +
                    "                Lanletor Stream 1.0 and the license herein granted shall not be copied, shared, distributed, re-sold,\n" +
                    "                offered for re-sale, transferred or sub-licensed in whole or in part except that you may make one copy\n" +
                    "                for archive purposes only. For information about redistribution of Lanletor Stream 1.0 contact Lanletor AB.\n" +
                    "            </p>\n" +
                    "            <br/>\n");
      // The section headings keep the numbering used by the contents list. Each h2 id must match
      // an href there, for example "#user_agreement" here.
      out.write("            <h2 id=\"user_agreement\">3. USER AGREEMENT</h2>\n" +
                    "\n" +
                    "            <h3>3.1 Use</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Your license to use Lanletor Stream 1.0 is limited to the number of licenses purchased by you. You shall\n" +
                    "                not allow others to use, copy or evaluate copies of Lanletor Stream 1.0.\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h3>3.2 Use Restrictions</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                You shall use Lanletor Stream 1.0 in compliance with all applicable laws and not for any unlawful purpose.\n" +
                    "                Without limiting the foregoing, use, display or distribution of Lanletor Stream 1.0 together with material\n" +
                    "                that is pornographic, racist, vulgar, obscene, defamatory, libelous, abusive, promoting hatred,\n" +
                    "                discriminating or displaying prejudice based on religion, ethnic heritage, race, sexual orientation or\n" +
                    "                age is strictly prohibited.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Each licensed copy of Lanletor Stream 1.0 may be used on one single computer location by one user. Use of\n");
      out.write("                Lanletor Stream 1.0 means that you have loaded, installed, or run Lanletor Stream 1.0 on a computer or\n" +
                    "                similar device. If you install Lanletor Stream 1.0 onto a multi-user platform, server or network, each and\n" +
                    "                every individual user of Lanletor Stream 1.0 must be licensed separately.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                You may make one copy of Lanletor Stream 1.0 for backup purposes, providing you only have one copy\n" +
                    "                installed on one computer being used by one person. Other users may not use your copy of Lanletor Stream\n" +
                    "                1.0 . The assignment, sublicense, networking, sale, or distribution of copies of Lanletor Stream 1.0 are\n" +
                    "                strictly forbidden without the prior written consent of Lanletor AB. It is a violation of this agreement\n" +
                    "                to assign, sell, share, loan, rent, lease, borrow, network or transfer the use of Lanletor Stream 1.0. If\n" +
                    "                any person other than yourself uses Lanletor Stream 1.0 registered in your name, regardless of whether it\n");
      out.write("                is at the same time or different times, then this agreement is being violated and you are responsible\n" +
                    "                for that violation!\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h3>3.3 Copyright Restriction</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                This Software contains copyrighted material, trade secrets and other proprietary material. You shall\n" +
                    "                not, and shall not attempt to, modify, reverse engineer, disassemble or decompile Lanletor Stream 1.0. Nor\n" +
                    "                can you create any derivative works or other works that are based upon or derived from Lanletor Stream 1.0\n" +
                    "                in whole or in part.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "            Lanletor AB's name, logo and graphics file that represents Lanletor Stream 1.0 shall not be used in any way to\n" +
                    "            promote products developed with Lanletor Stream 1.0 . Lanletor AB retains sole and exclusive ownership of all\n" +
                    "            right, title and interest in and to Lanletor Stream 1.0 and all Intellectual Property rights relating thereto.\n");
      out.write("            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "            Copyright law and international copyright treaty provisions protect all parts of Lanletor Stream 1.0, products\n" +
                    "            and services. No program, code, part, image, audio sample, or text may be copied or used in any way by the\n" +
                    "            user except as intended within the bounds of the single user program. All rights not expressly granted\n" +
                    "            hereunder are reserved for Lanletor AB.\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h3>3.4 Limitation of Responsibility</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                You will indemnify, hold harmless, and defend Lanletor AB , its employees, agents and distributors against\n" +
                    "                any and all claims, proceedings, demand and costs resulting from or in any way connected with your use\n" +
                    "                of Lanletor AB's Software.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                In no event (including, without limitation, in the event of negligence) will Lanletor AB , its employees,\n" +
                    "                agents or distributors be liable for any consequential, incidental, indirect, special or punitive\n");
      out.write("                damages whatsoever (including, without limitation, damages for loss of profits, loss of use, business\n" +
                    "                interruption, loss of information or data, or pecuniary loss), in connection with or arising out of or\n" +
                    "                related to this Agreement, Lanletor Stream 1.0 or the use or inability to use Lanletor Stream 1.0 or the\n" +
                    "                furnishing, performance or use of any other matters hereunder whether based upon contract, tort or any\n" +
                    "                other theory including negligence.\n" +
                    "            </p>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Lanletor AB's entire liability, without exception, is limited to the customers' reimbursement of the\n" +
                    "                purchase price of the Software (maximum being the lesser of the amount paid by you and the suggested\n" +
                    "                retail price as listed by Lanletor AB ) in exchange for the return of the product, all copies,\n" +
                    "                registration papers and manuals, and all materials that constitute a transfer of license from the\n" +
                    "                customer back to Lanletor AB.\n");
      out.write("            </p>\n" +
                    "            <br/>\n" +
                    "            <h3>3.5 Warranties</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Except as expressly stated in writing, Lanletor AB makes no representation or warranties in respect of\n" +
                    "                this Software and expressly excludes all other warranties, expressed or implied, oral or written,\n" +
                    "                including, without limitation, any implied warranties of merchantable quality or fitness for a\n" +
                    "                particular purpose.\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h3>3.6 Governing Law</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                This Agreement shall be governed by the law of the Sweden applicable therein. You hereby irrevocably\n" +
                    "                attorn and submit to the non-exclusive jurisdiction of the courts of Sweden therefrom. If any provision\n" +
                    "                shall be considered unlawful, void or otherwise unenforceable, then that provision shall be deemed\n" +
                    "                severable from this License and not affect the validity and enforceability of any other provisions.\n");
      out.write("            </p>\n" +
                    "            <br/>\n" +
                    "            <h3>3.7 Termination</h3>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                Any failure to comply with the terms and conditions of this Agreement will result in automatic and\n" +
                    "                immediate termination of this license. Upon termination of this license granted herein for any reason,\n" +
                    "                you agree to immediately cease use of Lanletor Stream 1.0 and destroy all copies of Lanletor Stream 1.0\n" +
                    "                supplied under this Agreement. The financial obligations incurred by you shall survive the expiration or\n" +
                    "                termination of this license.\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h2 id=\"disclaimer_of_warranty\">4. DISCLAIMER OF WARRANTY</h2>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                THIS SOFTWARE AND THE ACCOMPANYING FILES ARE SOLD \"AS IS\" AND WITHOUT WARRANTIES AS TO PERFORMANCE OR\n" +
                    "                MERCHANTABILITY OR ANY OTHER WARRANTIES WHETHER EXPRESSED OR IMPLIED. THIS DISCLAIMER CONCERNS ALL FILES\n" +
                    "                GENERATED AND EDITED BY Lanletor Stream 1.0 AS WELL.\n");
      // The id consent_of_use_of_data is a target of the contents list above, and renaming it
      // would break that link.
      out.write("            </p>\n" +
                    "            <br/>\n" +
                    "            <h2 id=\"consent_of_use_of_data\">5. CONSENT OF USE OF DATA</h2>\n" +
                    "\n" +
                    "            <p>\n" +
                    "                You agree that Lanletor AB may collect and use information gathered in any manner as part of the product\n" +
                    "                support services provided to you, if any, related to Lanletor Stream 1.0.Lanletor AB may also use this\n" +
                    "                information to provide notices to you which may be of use or interest to you.\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <h2 id=\"open_source_libraries\">6. OPEN SOURCE LIBRARIES</h2>\n" +
                    "            <p>\n" +
                    "                The following open source libraries are used and included within this SOFTWARE DEVELOPMENT PRODUCT(S).\n" +
                    "            </p>\n" +
                    "            <br/>\n" +
                    "            <ul style=\"list-style-type: circle;\">\n" +
                    "                <li style=\"padding-bottom: 5px;\">\n" +
                    "                    Java Servlet API\n" +
                    "                    <br/>\n" +
                    "                    <span style=\"font-style: italic\">Common Development AND Distribution License (CDDL - Version 1.1)</span>\n" +
                    "                    <br/>\n");
      // Lists the included libraries and their licenses inside the scrolling container. The
      // container's closing div follows this list.
      out.write("                    <span style=\"font-style: italic\">GNU General Public License (GPL - Version 2, June 1991) with the Classpath Exception</span>\n" +
                    "                </li>\n" +
                    "                <li style=\"padding-bottom: 5px;\">\n" +
                    "                    jackson-core-asl\n" +
                    "                    <br/>\n" +
                    "                    <span style=\"font-style: italic\">Apache License 2.0</span>\n" +
                    "                </li>\n" +
                    "                <li style=\"padding-bottom: 5px;\">\n" +
                    "                    Maven War Plugin\n" +
                    "                    <br/>\n" +
                    "                    <span style=\"font-style: italic\">Apache License 2.0</span>\n" +
                    "                </li>\n" +
                    "                <li style=\"padding-bottom: 5px;\">\n" +
                    "                    Maven Dependency Plugin\n" +
                    "                    <br/>\n" +
                    "                    <span style=\"font-style: italic\">Apache License 2.0</span>\n" +
                    "                </li>\n" +
                    "            </ul>\n" +
                    "        </div>\n" +
                    "    </article>\n" +
                    "    <br/>\n" +
                    "    <article class=\"post\">\n" +
                    "        <legend><a>Open Source Licenses</a></legend>\n" +
                    "        <ul style=\"list-style-type: circle\">\n" +
                    "            <li style=\" cursor: pointer; cursor: hand;\"><a onclick=\"downloadLicense('CDDL');\">Common Development AND\n");
      // The onclick handlers call downloadLicense with the codes CDDL, GPL and ASF. The page
      // defines no inline script, so the function must come from one of the scripts loaded in the
      // head.
      out.write("                Distribution License (CDDL - Version 1.1) </a></li>\n" +
                    "            <li style=\" cursor: pointer; cursor: hand;\"><a onclick=\"downloadLicense('GPL');\">GNU General Public\n" +
                    "                License (GPL - Version 2, June 1991) with the Classpath Exception</a></li>\n" +
                    "            <li style=\" cursor: pointer; cursor: hand;\"><a onclick=\"downloadLicense('ASF');\">The Apache Software\n" +
                    "                License, Version 2.0 (ASF)</a></li>\n" +
                    "        </ul>\n" +
                    "    </article>\n" +
                    "</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed and the
      // finally block still runs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // The buffer is only touched when it exists. If bytes have already been committed, the
        // rest is flushed so the client gets a consistent partial page. Otherwise the buffer is
        // cleared so an error page does not mix with partial output.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a context, handling is passed to the page context. If getPageContext itself failed
        // there is no context, so the cause is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a SKIP_PAGE, so the context is
      // handed back each time.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Evaluates the expression first and passes only the result to the tag. A non-empty language
   * request parameter wins. Otherwise an existing attribute named language, searched from page to
   * application scope, is kept. Otherwise the request's locale is used. The result is stored as
   * language in session scope. Example: a request with ?language=sv stores "sv", and a later
   * request with no parameter finds that session value and keeps it.
   */
  private boolean _jspx_meth_c_set_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // The writer returned here is not used, because c:set writes nothing to the page.
    _jspx_page_context.getOut();
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    // Becomes true only after the handler is back in its pool. While it is false, releaseTag in
    // the finally block disposes of the handler through the instance manager instead, which
    // happens on the SKIP_PAGE return and on any exception.
    boolean _jspx_th_c_set_0_reused = false;
    try {
      _jspx_th_c_set_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag with no enclosing tag handler.
      _jspx_th_c_set_0.setParent(null);
      _jspx_th_c_set_0.setVar("language");
      _jspx_th_c_set_0.setValue(new org.apache.jasper.el.JspValueExpression("/Lanletor-Stream/eula.jsp(5,0) '${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.language ? param.language : not empty language ? language : pageContext.request.locale}", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      _jspx_th_c_set_0.setScope("session");
      _jspx_th_c_set_0.doStartTag();
      // SKIP_PAGE returns before reuse. The handler then leaves the pool, and the caller ends the
      // page.
      if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_set_var_value_scope_nobody.reuse(_jspx_th_c_set_0);
      _jspx_th_c_set_0_reused = true;
    } finally {
      // Runs on every path out of the try block, so a handler borrowed from the pool is always
      // either reused or disposed of.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_set_0, _jsp_getInstanceManager(), _jspx_th_c_set_0_reused);
    }
    return false;
  }

  /**
   * Reads ${language} through the evaluator. This normally finds the session value just stored,
   * unless a page or request attribute of the same name shadows it. The value may be a string such
   * as "sv" or a Locale object taken from the request, and the tag accepts either. With no scope
   * attribute set, the locale applies to page scope.
   */
  private boolean _jspx_meth_fmt_setLocale_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setLocale
    org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag _jspx_th_fmt_setLocale_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag) _jspx_tagPool_fmt_setLocale_value_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetLocaleTag.class);
    boolean _jspx_th_fmt_setLocale_0_reused = false;
    try {
      _jspx_th_fmt_setLocale_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setLocale_0.setParent(null);
      // The value is found by the evaluator's search of all four scopes. The order of setup calls
      // in _jspService is what makes the session value available here.
      _jspx_th_fmt_setLocale_0.setValue((java.lang.Object) PageContextImpl.proprietaryEvaluate("${language}", java.lang.Object.class, (PageContext)_jspx_page_context, null));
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
   * With a basename and no var, this bundle becomes the page's default localization context. The
   * message tags further down resolve their keys against it for the locale set just before.
   */
  private boolean _jspx_meth_fmt_setBundle_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    boolean _jspx_th_fmt_setBundle_0_reused = false;
    try {
      _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // The basename names the resource bundle family. A key such as label.settings is then looked
      // up in its files for the current locale.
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
   * The value starts with "/", so the tag treats it as context-relative: it prefixes the context
   * path and may encode a session id into the URL. Example: with the application at /stream, the
   * output is /stream/images/favicon.ico.
   */
  private boolean _jspx_meth_c_url_0(PageContext _jspx_page_context)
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
   * Builds the stylesheet URL from an expression that appends the application-scope buildtime
   * value as a salt query. If that attribute is absent, the expression gives an empty string and
   * the URL ends in "salt=". A new buildtime value yields a new URL, which browsers cache as a
   * separate resource.
   */
  private boolean _jspx_meth_c_url_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // The expression is evaluated to a String before the tag sees it. The tag then prefixes the
      // context path to the combined path and query.
      _jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/css/main.css?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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
   * Fixed context-relative path for the font stylesheet, with no salt. A browser can keep serving
   * a cached copy after the file changes.
   */
  private boolean _jspx_meth_c_url_2(PageContext _jspx_page_context)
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
   * Fixed path for the second font stylesheet, prefixed with the context path like the rest.
   */
  private boolean _jspx_meth_c_url_3(PageContext _jspx_page_context)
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
   * Path to the jQuery UI stylesheet. Its script counterpart is resolved by _jspx_meth_c_url_7.
   */
  private boolean _jspx_meth_c_url_4(PageContext _jspx_page_context)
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
   * Path to the jQuery core script. It is the first script element written, and the plugins
   * written after it rely on that.
   */
  private boolean _jspx_meth_c_url_5(PageContext _jspx_page_context)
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
   * Path to the jQuery i18n properties plugin. It depends on jQuery core being loaded before it.
   */
  private boolean _jspx_meth_c_url_6(PageContext _jspx_page_context)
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
   * Path to the jQuery UI script, written after the core and i18n scripts.
   */
  private boolean _jspx_meth_c_url_7(PageContext _jspx_page_context)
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
   * Path to the jQuery validation plugin. _jspx_meth_c_url_9 writes its extension right after it.
   */
  private boolean _jspx_meth_c_url_8(PageContext _jspx_page_context)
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
   * Path to the validation plugin's extra methods, which have to load after the plugin itself.
   */
  private boolean _jspx_meth_c_url_9(PageContext _jspx_page_context)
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
   * Path to the chosen plugin, the last jQuery plugin in the head.
   */
  private boolean _jspx_meth_c_url_10(PageContext _jspx_page_context)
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
   * Fixed path for the modernizr script, which does not depend on jQuery.
   */
  private boolean _jspx_meth_c_url_11(PageContext _jspx_page_context)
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
   * Application validation script, salted with the buildtime value like the main stylesheet. When
   * buildtime is absent, its URL ends in "salt=".
   */
  private boolean _jspx_meth_c_url_12(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_12 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_12_reused = false;
    try {
      _jspx_th_c_url_12.setPageContext(_jspx_page_context);
      _jspx_th_c_url_12.setParent(null);
      _jspx_th_c_url_12.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/elvValidate.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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
   * Main application script with the same buildtime salt. It loads after every library above.
   */
  private boolean _jspx_meth_c_url_13(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_13 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_13_reused = false;
    try {
      _jspx_th_c_url_13.setPageContext(_jspx_page_context);
      _jspx_th_c_url_13.setParent(null);
      _jspx_th_c_url_13.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/main.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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
   * The last script URL written in the head. It is salted the same way and comes directly before
   * the inline style.
   */
  private boolean _jspx_meth_c_url_14(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  c:url
    org.apache.taglibs.standard.tag.rt.core.UrlTag _jspx_th_c_url_14 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
    boolean _jspx_th_c_url_14_reused = false;
    try {
      _jspx_th_c_url_14.setPageContext(_jspx_page_context);
      _jspx_th_c_url_14.setParent(null);
      _jspx_th_c_url_14.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("/js/validation.js?salt=${applicationScope['buildtime']}", java.lang.String.class, (PageContext)_jspx_page_context, null));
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
   * Writes the localized text for label.settings from the bundle chosen by setBundle. If the key
   * is missing for the locale and its fallbacks, the standard message tag writes the key wrapped
   * in triple question marks instead of failing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_0 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      _jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("label.settings");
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
   * Label for the analyzer tab, under the key label.analyzer. It follows the same lookup and
   * missing-key behaviour as the other message methods.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_1 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_1_reused = false;
    try {
      _jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("label.analyzer");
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
   * Label for the help tab, under the key label.help, resolved against the same bundle and locale.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_2 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_2_reused = false;
    try {
      _jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("label.help");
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
   * Label for the active tab, under the key label.eula. It is the last tag the page runs, so any
   * later SKIP_PAGE cuts off the whole license body.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    boolean _jspx_th_fmt_message_3_reused = false;
    try {
      _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("label.eula");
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
}

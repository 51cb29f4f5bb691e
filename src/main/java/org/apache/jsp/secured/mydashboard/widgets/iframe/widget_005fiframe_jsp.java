/*
 * Renders the view of an iframe dashboard widget: a script block, an empty edit div and a content
 * div holding the iframe, with every id built from the filtered wid parameter. On document ready
 * the script sets the iframe's src and height from the widget's metadata and shows the content.
 * When the widget element receives an editSettings event, the script hides the content and loads
 * the page at the widget's editurl into the edit div, passing the same wid. The page uses no tags,
 * so init and destroy have nothing to do.
 */
package org.apache.jsp.secured.mydashboard.widgets.iframe;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.el.ExpressionFactory;
import javax.servlet.DispatcherType;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.tomcat.InstanceManager;

public final class widget_005fiframe_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {

  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  private static Map<String,Long> _jspx_dependants;

  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new HashSet<>();
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = null;
  }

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
   * Double-checked lazy creation, where volatile on the field makes the published instance visible
   * to other threads.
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
   * Left empty because no tag handler pools exist to create or release.
   */
  public final void _jspInit() {
  }

  public final void _jspDestroy() {
  }

  /** Keeps only the characters that are safe in the script strings, selectors and markup the widget id is written into. */
  private static String safeWidgetId(String wid) {
    if (wid == null) {
      return null;
    }
    StringBuilder safe = new StringBuilder(wid.length());
    for (char c : wid.toCharArray()) {
      // This filter keeps hyphens, since the id here appears only inside strings, attribute values
      // and selectors, never in a script name; ab-1'x becomes ab-1x. A null parameter stays null
      // and is printed as null.
      if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
        safe.append(c);
      }
    }
    return safe.toString();
  }

  public final void _jspService(final HttpServletRequest request, final HttpServletResponse response)
      throws IOException, ServletException {

    final String _jspx_method = request.getMethod();
    // OPTIONS gets just the Allow header, and error dispatches bypass both method checks.
    if ("OPTIONS".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      return;
    }
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.setHeader("Allow", "GET, HEAD, POST, OPTIONS");
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final PageContext pageContext;
    HttpSession session = null;
    final ServletContext application;
    final ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Only the content type is set here, and no charset is named.
      response.setContentType("text/html");
      // Joins the session with an 8 KB autoflushing buffer, which lets the catch block discard
      // partial output if rendering fails.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The id is filtered once and used in every element id and selector below, so the edit,
      // content and iframe ids stay in step.
      String wid = safeWidgetId(request.getParameter("wid"));
      out.write("\n<script type=\"text/javascript\">\n    $(document).ready(function () {\n        let id = '");
      out.print( wid );
      // jQuery's live binding also applies to a widget element that is added to the page after
      // this script runs.
      out.write("';\n        let metadata = window.mydashboard.widgets[id].metadata;\n        $('#' + id).live('editSettings', function () {\n            $(\"#content");
      out.print( wid );
      out.write("\").hide();\n            $('#edit");
      out.print( wid );
      out.write("').show();\n            $('#edit");
      out.print( wid );
      out.write("').load(window.mydashboard.widgets[id].editurl + '?wid=");
      out.print( wid );
      out.write("');\n        });\n        $('#iframe");
      out.print( wid );
      // The spinner image and the height of 400 written below show only until these lines replace
      // them with the metadata values.
      out.write("').attr('src', metadata.iframeurl);\n        $('#iframe");
      out.print( wid );
      out.write("').attr('height', metadata.height);\n        $(\"#content");
      out.print( wid );
      out.write("\").show();\n    });\n</script>\n\n<div id=\"edit");
      out.print( wid );
      out.write("\"></div>\n<div id=\"content");
      out.print( wid );
      out.write("\">\n    <iframe id=\"iframe");
      out.print( wid );
      out.write("\"\n            frameborder=\"0\"\n            scrolling=\"no\"\n            src=\"/images/lanletor-spinner.gif\"\n            width=\"100%\"\n            height=\"400\">\n    </iframe>\n</div>\n");
    } catch (Throwable t) {
      // Errors other than a skip are handled by clearing or flushing the buffer, depending on
      // whether the response is committed, and then passing the error to the page's error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Released on every path, including after an error.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}

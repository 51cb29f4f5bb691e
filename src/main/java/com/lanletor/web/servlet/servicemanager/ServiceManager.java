/*
 * Routes admin page requests about plugins and their services. On GET, the "page" parameter and
 * then other parameters pick one of these: a JSP forward for service settings, the dashboard,
 * measurement series or push reports; a JSON plugin table; or a forward to a caller-named parent
 * page that embeds a plugin URL. Before forwarding, helper methods put the data each JSP reads
 * into request or session attributes. On POST, a service is started, or its enabled flag is saved
 * and it is started or stopped, and the session navigation menu is rebuilt.
 */
package com.lanletor.web.servlet.servicemanager;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginService;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.config.Config;
import com.lanletor.database.record.mdm.MdmTagTypeRecord;
import com.lanletor.database.table.CronTable;
import com.lanletor.database.table.MdmTagTypeTable;
import com.lanletor.database.table.ModbusMapRecordBuilder;
import com.lanletor.database.table.MenuRegistry;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.logging.Event;
import com.lanletor.web.bean.BreadcrumbPart;
import com.lanletor.web.bean.DashboardBean;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Servlet used for handling pages related to services configuration and management.
 */
public class ServiceManager extends LanletorServlet {

    private static final long serialVersionUID = 1L;
    private static final String CLASS_NAME = "ServiceManager";

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
                                                                                          IOException {
        // The branch order matters. "page" is checked first for servicesettings, so
        // display_table=plugintable is only looked at for other pages, and it wins over dashboard,
        // measurementseries and pushreport.
        String page = request.getParameter("page");
        String view = request.getParameter("view");
        if ("servicesettings".equals(page)) {
            getPluginServices(request);
            String destination;
            // A missing or unknown view makes the page value itself the forward path. For example,
            // page=servicesettings with no view forwards to "servicesettings".
            if ("fullpage".equals(view)) {
                destination = "/secured/admin/servicesettings.jsp";
            } else if ("fragment".equals(view)) {
                destination = "/secured/fragments/servicetable.jsp";
            } else {
                destination = page;
            }
            request.getRequestDispatcher(destination).forward(request, response);
        } else if ("plugintable".equals(request.getParameter("display_table"))) {
            JSONObject obj = new JSONObject();
            try {
                JSONArray plugins = getPluginTable();
                int rows = plugins.size();
                // Both totals are the full row count, because the table is returned unfiltered and
                // unpaged.
                obj.put("aaData", plugins);
                obj.put("iTotalRecords", rows);
                obj.put("iTotalDisplayRecords", rows);

                response.setContentType("application/json; charset=UTF-8");
                setCacheControlNoStore(response);
                response.getWriter().print(obj);
            } catch (Exception e) {
                Event.EXCEPTION.fireEvent(toString(), e);
            } finally {
                ApplicationHelpers.closeQuietly(response.getWriter());
            }
        } else if ("dashboard".equals(page)) {
            displayDashboard(request, view, page, response);
        } else if ("measurementseries".equals(page)) {
            // Tab items are placed in the session before the forward so the JSP can render its
            // tabs.
            getTabItems(request, page);
            // The breadcrumb and root tag menu are reset only when get_parent is absent. Passing
            // get_parent keeps the current navigation state.
            if (request.getParameter("get_parent") == null) {
                getParent(request);
            }
            request.getRequestDispatcher("/secured/measurementseries.jsp").forward(request, response);
        } else if ("pushreport".equals(page)) {
            getTabItems(request, page);
            request.setAttribute("handled", Boolean.TRUE);
            request.getRequestDispatcher("/secured/admin/pushreport.jsp").forward(request, response);
        } else {// show site if a url is supplied, e.g. http://localhost/?plugin_url=//Lanletor-MeasurementSeriesProperties/client.html
            // When plugin_url is absent, this branch writes nothing and the response is left
            // untouched.
            String plugin_url = request.getParameter("plugin_url");
            if (plugin_url != null) {
                // Takes the text between "measurementSerieId=" and the next "&" as an int. For
                // example, "/p/client.html?measurementSerieId=42&x=1" gives 42. Non-numeric text
                // throws NumberFormatException out of doGet.
                if (plugin_url.contains("measurementSerieId=")){
                    String[] split = plugin_url.split("measurementSerieId=");
                    String[] split1 = split[1].split("&");
                    int measurementSerieID = Integer.parseInt(split1[0]);
                    request.setAttribute("measurementSerieId", measurementSerieID);
                }


                // Picks "&" or "?" by whether a query string already exists. For example,
                // "/p/client.html" becomes "/p/client.html?language=en". After this step a query
                // always exists, so buildtime is always joined with "&".
                if (plugin_url.contains("?")) {
                    plugin_url += "&language=" + request.getSession().getAttribute("language");
                }
                else {
                    plugin_url += "?language=" + request.getSession().getAttribute("language");
                }
                plugin_url += "&buildtime=" + getServletContext().getAttribute("buildtime");
                request.setAttribute("pageHeader", request.getParameter("page_header"));
                request.setAttribute("hideParentHeader", Boolean.TRUE);

                request.setAttribute("pageURL", plugin_url);
                String parentPage = request.getParameter("parent_page");
                // The forward target comes from the request, so it must be present and pass
                // isDispatchablePath. Otherwise the reply is 400, and the attributes set above are
                // never used.
                if (parentPage == null || !isDispatchablePath(parentPage)) {
                    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                    return;
                }
                request.getRequestDispatcher(parentPage).forward(request, response);
            }
        }

    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // Without a service parameter the POST does nothing. Only the actions "start" and
        // "enabled" have effects, and no response body is written in either case.
        String serviceName = request.getParameter("service");

        if (serviceName != null) {
            String action = request.getParameter("action");
            if (action.equals("start")) {
                PluginService service = PluginRegistry.getService(serviceName);
                service.start();
            } else if (action.equals("enabled")) {
                String enabled = request.getParameter("enabled");
                PluginService service = PluginRegistry.getService(serviceName);
                Config config = service.getConfig();
                // The raw parameter text is stored, while Boolean.parseBoolean treats anything but
                // "true" in any case as false. So "yes" is saved as "yes", yet the service is
                // stopped.
                config.set("service.enabled", (Object) enabled);
                config.save();
                if (Boolean.parseBoolean(enabled)) {
                    service.start();
                } else {
                    service.quitAndWait();
                }
                // The menu is rebuilt after the start or stop, so plugin menus reflect the new
                // state. It is stored in the session under navBar for later pages.
                List menuItems = ModbusMapRecordBuilder.findAll();
                PluginRegistry.addPluginMenus(menuItems);
                request.getSession().setAttribute("navBar", menuItems);
            }

        }
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    /**
     * Accepts a forward path unless one of its segments names WEB-INF or META-INF. It cuts the
     * query string, URL-decodes the rest as UTF-8, and returns false if decoding fails. It then
     * splits on "/" or "\", drops any ";" suffix and trims each segment, then compares the segment
     * ignoring case. For example, "/x/web-inf;id=1/y.jsp" gives false, and "/secured/a.jsp?b=c"
     * gives true.
     */
    private static boolean isDispatchablePath(String path) {
        String p = path;
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        try {
            p = URLDecoder.decode(p, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return false;
        }
        // Both slash kinds are treated as separators, so a backslash-separated path is checked
        // segment by segment too.
        for (String segment : p.split("[/\\\\]")) {
            int semi = segment.indexOf(';');
            if (semi >= 0) {
                segment = segment.substring(0, semi);
            }
            segment = segment.trim();
            if ("WEB-INF".equalsIgnoreCase(segment) || "META-INF".equalsIgnoreCase(segment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only started plugins are listed, and plugins that are not started are left out entirely.
     * Plugins with a service get its enabled state, info message and page URL. The rest get only a
     * licensed flag from the registry and keep the item's other defaults.
     */
    private void getPluginServices(HttpServletRequest request) {
        Collection<PluginBase> plugins = PluginRegistry.getPlugins();

        List<ServiceItem> services = new ArrayList<>();
        for (PluginBase plugin : plugins) {

            if (plugin.isStarted()) {
                final PluginService service = plugin.getService();

                ServiceItem serviceItem = new ServiceItem();
                serviceItem.setPluginPath(plugin.getURL());
                serviceItem.setServiceName(plugin.getServiceName());

                if (service != null) {
                    PluginService pluginService = plugin.getService();
                    serviceItem.setEnabled(pluginService.isEnabled());
                    serviceItem.setInfoMsg(plugin.getServiceInfoMsg());
                    serviceItem.setPageUrl(plugin.getServicePageUrl());
                    serviceItem.setIsService(true);
                } else {
                    serviceItem.setLicensed(PluginRegistry.isLicensed(plugin.getName()));
                    serviceItem.setIsService(false);
                }
                services.add(serviceItem);
            }
        }
        request.setAttribute("pluginServices", services);
    }

    private void getPluginReports(HttpServletRequest request) {
        // Always stores a new empty list, replacing any earlier session value under pluginReports.
        request.getSession().setAttribute("pluginReports", new ArrayList<ServiceItem>());
    }

    private void getTabItems(HttpServletRequest request, String pageName) {
        String language = getLanguage(request);
        // Measurement series uses its own session key, so its tab items do not overwrite the
        // shared "tabItems" used by other pages.
        if ("measurementseries".equals(pageName)) {
            request.getSession().setAttribute("measurementSeriesTabItems", MenuRegistry.findByPageTarget(pageName, language));
        } else {
            request.getSession().setAttribute("tabItems", MenuRegistry.findByPageTarget(pageName, language));
        }
    }

    /**
     * Resets session navigation to the root level. This means a breadcrumb with one default part,
     * menu entries for root tag types, parentId -1, virtual view off and virtualTagId -1.
     */
    private void getParent(HttpServletRequest request) {
        int parentId = -1;
        List<BreadcrumbPart> breadCrumbPart = new ArrayList<>(6);
        breadCrumbPart.add(new BreadcrumbPart());

        request.getSession(false).setAttribute("breadCrumb", breadCrumbPart);

        List<MdmTagTypeRecord> mdmTagTypeRecords = MdmTagTypeTable.findByParentId("-1", (String) request.getSession().getAttribute("language"));
        List<BreadcrumbPart> tagMenuItem = new ArrayList<>();
        for (MdmTagTypeRecord mdmTagTypeRecord : mdmTagTypeRecords) {
            // The lookup result is filtered again. Only records whose parent ID list contains -1
            // become menu entries, and each is marked with tag id -1.
            if (mdmTagTypeRecord.getParentIDs().contains(-1L)) {
                BreadcrumbPart root = new BreadcrumbPart();
                root.setTagId(-1);
                root.setTagTypeId(mdmTagTypeRecord.getTagTypeId());
                root.setExtra(mdmTagTypeRecord.getBase64Image());
                root.setName(mdmTagTypeRecord.getName());
                root.setVirtual(mdmTagTypeRecord.isVirtual());

                tagMenuItem.add(root);
            }
        }
        request.getSession(false).setAttribute("tagMenuItem", tagMenuItem);
        request.getSession(false).setAttribute("parentId", parentId);
        request.getSession(false).setAttribute("virtualView", Boolean.FALSE);
        request.getSession(false).setAttribute("virtualTagId", -1);
    }

    /**
     * Fills a dashboard bean with device counts and the readout schedule, then forwards by the
     * same view rule as service settings. The total is active plus passive, so 3 active and 2
     * passive give 5.
     */
    private void displayDashboard(HttpServletRequest request, String view, String page, HttpServletResponse response) throws ServletException, IOException {
        getPluginServices(request);
        getPluginReports(request);

        Config config = new Config();
        DashboardBean dashboard = new DashboardBean();

        int activeDevices = SqliteDeviceTable.selectActiveCount();
        int passiveDevices = SqliteDeviceTable.selectPassiveCount();

        String storeValueConfig = PathManager.getInstance().getCommandDir() + "storevalue.cfg";
        // storevalue.cfg in the command directory supplies the bean's store-value config and its
        // "cron" property. That property is turned into a schedule name in the session language.
        config.load(storeValueConfig);

        dashboard.setStoreValueConfig(config);
        dashboard.setReadoutSchedule(CronTable.getCronName(config.getProperty("cron"), "Schedule", (String) request.getSession().getAttribute("language")));

        dashboard.setActiveDevices(activeDevices);
        dashboard.setPassiveDevices(passiveDevices);
        dashboard.setTotalDevices(activeDevices + passiveDevices);

        request.setAttribute("dashboardBean", dashboard);

        String destination;
        if ("fullpage".equals(view)) {
            destination = "/secured/dashboard.jsp";
        } else if ("fragment".equals(view)) {
            // The fragment view goes to the same service table fragment as the service settings
            // page.
            destination = "/secured/fragments/servicetable.jsp";
        } else {
            destination = page;
        }
        request.getRequestDispatcher(destination).forward(request, response);
    }

    /**
     * Builds one row per registered plugin in this column order: name, version, date, type,
     * started, path, licensed, running. Running is null when the plugin has no service. The method
     * is synchronized on the servlet instance, so concurrent requests build tables one at a time.
     * An exception stops the loop, is logged, and the rows gathered so far are returned.
     */
    private synchronized JSONArray getPluginTable() {
        JSONArray aaData = new JSONArray();
        try{
            for (PluginBase base : PluginRegistry.getPlugins()) {
                JSONArray row = new JSONArray();
                row.add(base.getName());
                row.add(base.getVersion());
                row.add(base.getDate());
                row.add(base.getType().toString());
                row.add(base.isStarted());
                row.add(base.getPath());
                row.add(base.isLicensed());
                row.add(base.getService() != null ? base.getService().isRunning() : null);
                aaData.add(row);
            }
        } catch (Exception e) {
            Event.EXCEPTION.fireEvent(CLASS_NAME, e);
        }
        return aaData;
    }
}

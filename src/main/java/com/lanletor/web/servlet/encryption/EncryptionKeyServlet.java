/*
 * Manages stored encryption key records over HTTP, reading and changing them through the static
 * methods of EncryptionKeyTable. POST requests are dispatched first on ajax_action (single,
 * selected or all deletes) and, when that matches nothing, on jsp_page_name for the single-key
 * edit form or the bulk import form; both forms end on /secured/device.jsp. GET requests serve the
 * sorted manufacturer list as JSON, the edit page with an EncryptionKeyBean, or Datatables JSON
 * chosen by page_name. The servlet keeps no per-request state of its own in fields.
 */
package com.lanletor.web.servlet.encryption;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;
import com.lanletor.web.bean.EncryptionKeyBean;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class EncryptionKeyServlet extends LanletorServlet {

    /**
     * Returned by toString, which doGet passes as the event source when it reports an IOException.
     */
    private static final String CLASS_NAME = "EncryptionServlet";

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // A missing ajax_action becomes the empty string because a switch on a null String throws
        // NullPointerException; the empty string falls to the default branch and the form handling
        // there.
        String paramsPresent = Objects.requireNonNullElse(req.getParameter("ajax_action"), "");
        switch (paramsPresent) {
            case "delete_selected_key":
                String encryptionKeyId = req.getParameter("delete_encryption_key");
                // delete_encryption_key must be an integer; a missing or non-numeric value makes
                // parseInt throw and nothing is deleted.
                EncryptionKeyTable.deleteById(Integer.parseInt(encryptionKeyId));
                break;
            case "delete_all_keys":
                EncryptionKeyTable.deleteAll();
                break;
            case "delete_selected_keys":
                // A missing selected_keys[] parameter becomes an empty array, so nothing is
                // deleted; blank entries are dropped before parsing so an empty checkbox value
                // does not make parseInt throw.
                String[] selectedKeys = Objects.requireNonNullElse(req.getParameterValues("selected_keys[]"), new String[0]);
                Arrays.stream(selectedKeys)
                        .filter(key -> !key.isEmpty())
                        .mapToInt(Integer::parseInt)
                        .forEach(EncryptionKeyTable::deleteById);
                break;
            default:
                // Same null guard as ajax_action, so an unknown or missing page name reaches
                // reportUnsupportedAction below.
                paramsPresent = Objects.requireNonNullElse(req.getParameter("jsp_page_name"), "");
                if (paramsPresent.equals("encryptionkeyedit")) {
                    // The key text passes through sanitizeHTML, as in the import branch.
                    var key = super.sanitizeHTML(req.getParameter("encryptionkey_key"));
                    var encryptionKeyRecordId = Integer.parseInt(req.getParameter("encryptionkey_record_id"));
                    var manufacturer = req.getParameter("encryptionkey_manufacturer");
                    // An absent manufacturer is stored as "*" and absent type, version or address
                    // as -1; getEncryptionKeys renders "*" and -1 as the translated word for
                    // "all".
                    if (manufacturer == null) manufacturer = "*";
                    String typeString = req.getParameter("encryptionkey_device_type");
                    var typeId = -1;
                    if (typeString != null)
                        typeId = Integer.parseInt(typeString);
                    var versionString = req.getParameter("encryptionkey_version");
                    var version = -1;
                    if (versionString != null)
                        version = Integer.parseInt(versionString);
                    String addrString = req.getParameter("encryptionkey_address");
                    var addr = -1;
                    if (addrString != null)
                        addr = Integer.parseInt(addrString);
                    var encryptionKeyRecord = new EncryptionKeyRecord();
                    encryptionKeyRecord.setManufacturer(manufacturer);
                    encryptionKeyRecord.setDeviceType(typeId);
                    encryptionKeyRecord.setVersion(version);
                    encryptionKeyRecord.setAddress(addr);
                    encryptionKeyRecord.setKey(key);
                    // A record id of -1 marks a new key to insert; any other value is the id of
                    // the existing row to update.
                    if (encryptionKeyRecordId == -1) {
                        var errorCode = EncryptionKeyTable.insert(encryptionKeyRecord);
                        // 19 signals a uniqueness constraint violation
                        if (errorCode == 19) {
                            req.setAttribute("errorMessage", "Columns must be unique");
                            // Forward, not redirect, keeps the request so device.jsp can read the
                            // errorMessage attribute; a redirect would start a new request without
                            // it.
                            req.getRequestDispatcher("/secured/device.jsp").forward(req, resp);
                        } else {
                            resp.sendRedirect(req.getContextPath() + "/secured/device.jsp");
                        }
                    } else {
                        encryptionKeyRecord.setKeyId(encryptionKeyRecordId);
                        EncryptionKeyTable.update(encryptionKeyRecord);
                        resp.sendRedirect(req.getContextPath() + "/secured/device.jsp");
                    }
                } else if (paramsPresent.equals("encryptionkeyimport")) {
                    // The link_* arrays and the comma-separated keyIds are parallel: entry i of
                    // each belongs to the row whose action is linkActions[i]. For example
                    // link_action ["update","delete"] with keyIds "7,9" updates key 7 from the
                    // first address, type, manufacturer, key and version values and deletes key 9.
                    String[] linkActions = req.getParameterValues("link_action");
                    String[] linkAddress = req.getParameterValues("link_address");
                    String[] linkKeys = req.getParameterValues("link_key");
                    String[] linkManu = req.getParameterValues("link_manufacturer");
                    String[] linkType = req.getParameterValues("link_device_type");
                    String[] linkVersion = req.getParameterValues("link_version");
                    // keyIds is split even when no link_action is sent, so the parameter must be
                    // present on every import post.
                    String recordId = req.getParameter("keyIds");
                    String[] split = recordId.split(",");
                    if (linkActions != null) {
                        for (int i = 0; i < linkActions.length; i++) {
                            switch (linkActions[i]) {
                                case "update":
                                    EncryptionKeyRecord encryptionKeyRecord = new EncryptionKeyRecord();
                                    encryptionKeyRecord.setAddress(Integer.parseInt(linkAddress[i]));
                                    encryptionKeyRecord.setDeviceType(Integer.parseInt(linkType[i]));
                                    encryptionKeyRecord.setManufacturer(linkManu[i]);
                                    encryptionKeyRecord.setKey(super.sanitizeHTML(linkKeys[i]));
                                    encryptionKeyRecord.setVersion(Integer.parseInt(linkVersion[i]));
                                    // The row at index i takes its key id from the same position
                                    // in keyIds.
                                    encryptionKeyRecord.setKeyId(Integer.parseInt(split[i]));
                                    EncryptionKeyTable.update(encryptionKeyRecord);
                                    break;
                                case "delete":
                                    // A delete only needs the key id at index i; the other arrays
                                    // are not read for this row.
                                    EncryptionKeyTable.deleteById(Integer.parseInt(split[i]));
                                    break;
                                case "add":
                                    // The new record gets no key id from keyIds; only address,
                                    // type, manufacturer, key and version are set before insert,
                                    // and its return code is not examined.
                                    EncryptionKeyRecord encryptionKeyRecordNew = new EncryptionKeyRecord();
                                    encryptionKeyRecordNew.setAddress(Integer.parseInt(linkAddress[i]));
                                    encryptionKeyRecordNew.setDeviceType(Integer.parseInt(linkType[i]));
                                    encryptionKeyRecordNew.setManufacturer(linkManu[i]);
                                    encryptionKeyRecordNew.setKey(super.sanitizeHTML(linkKeys[i]));
                                    encryptionKeyRecordNew.setVersion(Integer.parseInt(linkVersion[i]));
                                    EncryptionKeyTable.insert(encryptionKeyRecordNew);
                                // Actions other than update, delete and add leave that row
                                // untouched.
                                default:
                            }
                        }
                    }
                    // Redirects back to the device page after every row has been processed.
                    resp.sendRedirect(req.getContextPath() + "/secured/device.jsp");
                } else
                    super.reportUnsupportedAction(resp, paramsPresent);
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String identification = request.getParameter("selected_encryptionkey");
        // get_manufacturers_ajax takes precedence over the other GET modes; its answer is the
        // manufacturer config map as a JSON object.
        if (request.getParameter("get_manufacturers_ajax") != null) {
            PrintWriter writer;
            try {
                writer = response.getWriter();
                // Copying into a TreeMap orders the manufacturers by key before serialising.
                var sorted = new TreeMap<>((Config.open(PathManager.getInstance().getCommonDeviceDir() + "manufacturer.cfg").toMap()));
                writer.print(JSONValue.toJSONString(sorted));
                writer.close();
            } catch (IOException e) {
                // An IOException here is reported as an event under this servlet's name rather
                // than thrown, leaving the response as far as it was written.
                Event.EXCEPTION.fireEvent(toString(), e);
            }
        } else if (identification != null) {
            EncryptionKeyBean bean = new EncryptionKeyBean();
            var deviceTypes = DeviceTypeTable.getAllSortedByValue(this.getLanguage(request));
            bean.setDeviceTypes(deviceTypes);
            String evoId;
            EncryptionKeyRecord record;
            // A device_identification parameter takes precedence over the selected_encryptionkey
            // id. The existing key for the device's address is edited; without one, a new record
            // is prefilled from the device's address, type, manufacturer and version.
            if ((evoId = request.getParameter("device_identification")) != null) {
                DeviceRecord deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(Integer.parseInt(evoId));
                record = EncryptionKeyTable.getByAddress(deviceRecord.getIdentification());
                if (record == null) {
                    record = new EncryptionKeyRecord();
                    record.setAddress(deviceRecord.getIdentification());
                    record.setDeviceType(deviceRecord.getDeviceTypeId());
                    record.setManufacturer(deviceRecord.getManufacturer());
                    record.setVersion(deviceRecord.getVersion());
                }
                bean.setSelectedEncryptionKeyRecord(record);
            } else {
                // selected_encryptionkey is parsed as a key id; when no row exists the form
                // receives an empty record.
                record = EncryptionKeyTable.getById(Integer.parseInt(identification));
                if (record == null)
                    record = new EncryptionKeyRecord();
                bean.setSelectedEncryptionKeyRecord(record);
            }
            request.setAttribute("encryptionKeyBean", bean);
            request.getRequestDispatcher("/secured/encryptionkeyedit.jsp").forward(request, response);
        } else {
            String pageName = request.getParameter("page_name");
            if (pageName != null) {

                // The filter is built for every page_name request from the Datatables paging and
                // sorting parameters, but only the encryptionkey_import branch reads it, for the
                // sort order and the device id.
                var query = new DeviceTypeTable()
                        .setValueFilter(getLanguage(request))
                        .setLimit(request.getParameter("iDisplayLength"))
                        .setOffset(request.getParameter("iDisplayStart"))
                        .setSortingColumn(request.getParameter("iSortCol_0"))
                        .setSortingOrder(request.getParameter("sSortDir_0"))
                        .setSearchCriteria(request.getParameter("table_filter"))
                        .toFilter();

                // A page_name other than the two below yields an empty JSON object.
                JSONObject array = new JSONObject();
                if (pageName.equals("encryptionkey")) {
                    array = getEncryptionKeys(request);
                } else if (pageName.equals("encryptionkey_import")) {
                    // Import data returns all keys ordered by address, plus lookup maps for
                    // translated device types and sorted manufacturers so the client can fill its
                    // selectors.
                    array.put("aaData", EncryptionKeyTable.selectOrderedBy("address", query.getSortingOrder()));
                    array.put("deviceTypes", new JSONObject(DeviceTypeTable.getTranslatedIdMap(query.getDeviceId())));
                    array.put("manufacturers", new JSONObject(new TreeMap<>(Config.open(PathManager.getInstance().getCommonDeviceDir() + "manufacturer.cfg").toMap())));
                }
                response.setContentType("application/json; charset=UTF-8");
                // No-store keeps browsers from reusing an older table response.
                setCacheControlNoStore(response);
                response.getWriter().print(array);
                response.getWriter().close();
            }
        }
    }

    /**
     * Builds one row per stored key as ordered name/value pairs and hands them to
     * DatatablesJsonDecorator. Wildcards (-1 address or version, "*" manufacturer) become the
     * translated "all". Addresses go through StringUtil.padLeft with width 8 and '0'. Keys and
     * manufacturers are upper-cased, and device type names are translated into the request
     * language.
     */
    private JSONObject getEncryptionKeys(HttpServletRequest request) {

        final String all = DatabaseTranslationTable.getValue("all", getLanguage(request));

        final List<List<ImmutablePair<String, String>>> list = EncryptionKeyTable.getAll()
                .stream().map((v) -> List.of(new ImmutablePair<>("address", v.getAddress() == -1 ? all : StringUtil.padLeft(String.valueOf(v.getAddress()), 8, '0')),
                        new ImmutablePair<>("key", v.getKey().toUpperCase()),
                        new ImmutablePair<>("manufacturer", v.getManufacturer().equals("*") ? all : v.getManufacturer().toUpperCase()),
                        new ImmutablePair<>("type", DatabaseTranslationTable.getValue(v.getDeviceTypeName(), getLanguage(request))),
                        new ImmutablePair<>("version", v.getVersion() == -1 ? all : String.valueOf(v.getVersion())))
                ).collect(Collectors.toList());

        return DatatablesJsonDecorator.decorate(list);
    }

    /**
     * Serves as the source name when exceptions are fired as events.
     */
    @Override
    public String toString() {
        return CLASS_NAME;
    }
}

/*
 * Streams a semicolon-separated CSV of the modbus mappings as an attachment named after the
 * request path. With export_table=modbusMap, the first row holds the commission report headers
 * from the Lanletor-Modbus plugin and the remaining rows hold the mappings, both localised. Any
 * other value, or no value, yields an empty CSV.
 */
package com.lanletor.web.servlet.modbus;

import com.lanletor.csv.CsvWriter;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.PluginBase;
import com.lanletor.appl.elvacocmseriesj2secore.plugin.PluginRegistry;
import com.lanletor.plugin.modbus.LanletorModbus;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns a CSV report of the modbus mappings.
 */
public class ModbusDataServlet extends LanletorServlet {
    private static final long serialVersionUID = 1L;

    private static final String CLASS_NAME = "ModbusDataServlet";

    @Override
    protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
        final List<List<String>> dataToReport = new ArrayList<>();
        if ("modbusMap".equals(Objects.requireNonNullElse(request.getParameter("export_table"), ""))) {
            String locale;
            // Falls back to "en" when the session has no language or only whitespace.
            if ((locale = (String) request.getSession().getAttribute("language")) == null || locale.trim().isEmpty()) {
                locale = "en";
            }
            dataToReport.add(PluginRegistry.getPlugin("Lanletor-Modbus").generateReportHeaders(PluginBase.ReportType.COMMISSION_REPORT, locale));
            dataToReport.addAll(LanletorModbus.getModbusMappingsForReport(locale));
        }

        // Drops the leading slash of the path info, so /modbus.csv becomes the file name
        // modbus.csv.
        final String fileName = request.getPathInfo().substring(1);

        /* Attachment of requested data */
        response.setHeader("content-type", "text/csv");
        response.setHeader("content-disposition", "attachment;filename=\"" + fileName + "\"");

        new CsvWriter(response.getOutputStream())
            .write(
                dataToReport,
                ';',
                PathManager.getCommonConfig().getString("product.culture.charset", "CP1252").toUpperCase()
            );
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }
}

package com.lanletor.plugin.dlms;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.simple.JSONObject;

public class DlmsCodec {

    private final JSONObject json = new JSONObject();

    /**
     * Create a short ID: the prefix "ELV" followed by the value encoded as five bytes.
     *
     * @param idValue The decimal id value to encode in short form
     * @return An 8 byte array holding the prefix and the encoded value
     */
    public static byte[] encodeShortId(String idValue) {
        // Null or empty input encodes as 0; non-numeric input throws NumberFormatException.
        Integer value = 0;
        if (idValue != null && !idValue.isEmpty()) {
            value = Integer.parseInt(idValue);
        }
        // The length of our shortened ID.
        int idLength = 5;
        byte[] buf = new byte[8];
        final String mandatoryPart = "ELV";
        System.arraycopy(mandatoryPart.getBytes(), 0, buf, 0, mandatoryPart.length());
        // An int needs at most 8 hex digits, so padding to 10 always yields 5 bytes; e.g. 255
        // gives "00000000FF" and a buffer of E, L, V, 00, 00, 00, 00, FF.
        final String hexDigits = StringUtil.padLeft(Integer.toHexString(value).toUpperCase(), idLength * 2, '0');
        final byte[] idBytes = StringUtil.parseHexBytes(hexDigits);
        System.arraycopy(idBytes, 0, buf, mandatoryPart.length(), idBytes.length);
        return buf;
    }

    /**
     * Encode a device ID (identification number)
     *
     * @param identNumber The ID of the device to encode
     * @return A string representation of the encoded ID
     */
    public static String toIdString(String identNumber) {
        return new String(DlmsCodec.toIdBytes(identNumber));
    }

    /**
     * Encode a device identification number as a <code>byte</code> array.
     *
     * @param identNumber The ID of the device to encode
     * @return A <code>byte</code> representation of the encoded ID
     * @see #toIdString(String)
     */
    public static byte[] toIdBytes(String identNumber) {
        // 16 bytes: "ELV" followed by 13 id characters.
        return toPaddedBytes(identNumber, 16);
    }

    private static byte[] toPaddedBytes(String idNumber, int wantedLength) {
        final String mandatoryPart = "ELV";
        String idPart = "";

        final int idPartSize = wantedLength - mandatoryPart.length();

        // Discard or pad the id number.
        if (idNumber == null || idNumber.isEmpty()) {
            idPart = StringUtil.padLeft("0", idPartSize, '0');
        } else {
            // Longer ids keep their last idPartSize characters, e.g. with 13 "12345678901234567"
            // becomes "5678901234567"; shorter ones are left-padded with '0'.
            if (idNumber.length() >= idPartSize) {
                idPart = idNumber.substring(idNumber.length() - idPartSize);
            } else if (idNumber.length() < idPartSize) {
                idPart = StringUtil.padLeft(idNumber, idPartSize, '0');
            }
        }

        byte[] buf = new byte[wantedLength];
        System.arraycopy(mandatoryPart.getBytes(), 0, buf, 0, mandatoryPart.length());
        System.arraycopy(idPart.getBytes(), 0, buf, mandatoryPart.length(), idPart.length());
        return buf;
    }

    /**
     * Format one address field.
     *
     * @param mandatoryPart The mandatory part of the ID field.
     * @param byte2         The high byte of the addresses ID field.
     * @param byte1         The low byte of the addresses ID field.
     * @param name          The name of this address.
     * @return The formatted address field.
     */
    public static String formatAddress(String mandatoryPart, int byte2, int byte1, int name) {
        // At most the first three characters of the prefix are used; e.g. ("LANLETOR", 0x1A, 0x2B,
        // 5) gives "ELV1A2B5", and -1 as a byte gives "FF".
        String address = mandatoryPart.substring(0, Math.min(mandatoryPart.length(), 3));
        address += String.format("%02X", byte2 & 0xFF);
        address += String.format("%02X", byte1 & 0xFF);
        address += name;
        return address;
    }

    public DlmsCodec put(String k, Object v) {
        json.put(k, v);
        return this;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Compares the parts after the first dot, and a string with no dot is compared whole. A null
     * makes the result true only when both are null.
     */
    public static boolean equalsIgnoringPrefix(String logicalName, String otherLogicalName) {
        try {
            logicalName = logicalName.substring(logicalName.indexOf('.') + 1);
            otherLogicalName = otherLogicalName.substring(otherLogicalName.indexOf('.') + 1);
            return logicalName.equals(otherLogicalName);
        } catch (NullPointerException ex) {
            return logicalName == null && otherLogicalName == null;
        }
    }

    public static List<DlmsTemplate> loadReportTemplates() throws IOException {
        final List<DlmsTemplate> templates = new ArrayList<>();
        final File dir = new File(PathManager.getInstance().getReportTemplateDir());
        File[] files = dir.listFiles(new FilenameFilter() {
            public boolean accept(File f, String name) {
                return name.startsWith("90") && name.endsWith(".cfg") && !new File(f, name).isHidden();
            }
        });
        if (files == null) {
            return templates;
        }

        Config tmplCfg = new Config();
        Config cronCfg = new Config();
        // Cron filters come from the plugin's dlms.cfg, keyed by template id.
        cronCfg.loadDefault(PathManager.getInstance().getCurrentPluginConfigDir().concat("dlms.cfg"));
        for (File cfg : files) {
            try {
                tmplCfg.loadDefault(cfg.getAbsolutePath());
            } catch (IOException ex) {
                Event.EXCEPTION.fireEvent("DlmsCommon", "Error loading template.", ex);
                // A template that fails to load is skipped and the rest are still read.
                continue;
            }
            String engineName = tmplCfg.getString("plugin.reportengine", "unknown");
            if (engineName.equals("dlms")) {
                DlmsTemplate tmpl = new DlmsTemplate();
                // A template without report.id gets -1 and sorts before any non-negative id.
                tmpl.setTemplateId(tmplCfg.getInt("report.id", -1));
                tmpl.setName(tmplCfg.getStringOrEmpty("report.name"));
                tmpl.setCronFilter(cronCfg.getStringOrEmpty("report.cron.filter." + tmpl.getTemplateId()));
                templates.add(tmpl);
            }
        }
        tmplCfg.close();
        cronCfg.close();
        Collections.sort(templates, new Comparator() {
            @Override
            public int compare(Object tmpl1, Object tmpl2) {
                return ((DlmsTemplate) tmpl1).getTemplateId() - ((DlmsTemplate) tmpl2).getTemplateId();
            }
        });
        return templates;
    }
}

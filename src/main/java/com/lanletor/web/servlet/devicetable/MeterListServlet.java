/*
 * Answers the meter table's GET requests with a Datatables-style JSON list of meters, one row per
 * meter. Each row is a list of name/value pairs built from a MeterRecord, followed by six pairs
 * that describe the encryption key matched to that meter. The meters come from one
 * SqliteDeviceTable query in the request's language. Key lookup runs once per meter while the rows
 * are built, so the response waits for every lookup to finish.
 */
package com.lanletor.web.servlet.devicetable;

import com.lanletor.databasev2.device.record.MeterRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.databasev2.encryptionkey.table.EncryptionKeyTable;
import com.lanletor.databasev2.encryptionkey.record.EncryptionKeyRecord;
import com.lanletor.util.StringUtil;
import com.lanletor.web.decorator.DatatablesJsonDecorator;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class MeterListServlet extends LanletorServlet {

    public void doGet(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
        // A request without an action parameter becomes an empty string, so it falls to the
        // default branch instead of throwing in the switch.
        String action = Objects.requireNonNullElse(request.getParameter("action"), "");
        switch (action) {
            case "get_meter_list": getMeterList(request, response); break;
            default: reportUnsupportedAction(response, action);
        }
    }

    private void getMeterList(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String language = getLanguage(request);
        // Boolean.parseBoolean gives false for a missing parameter or any text other than "true"
        // (case-insensitive), so passive meters are hidden unless the client asks for them.
        boolean showPassive = Boolean.parseBoolean(request.getParameter("show_passive"));
        // The writer is closed when the block ends, which completes the response after the single
        // print.
        try (PrintWriter writer = response.getWriter()) {
            List<MeterRecord> meterList = new SqliteDeviceTable().getMeterList(language, showPassive);
            writer.print(DatatablesJsonDecorator.decorate(meterList
                    .stream()
                    .map(meter -> {
                        // List.of gives an unmodifiable list, which is why the rows are copied
                        // into an ArrayList before the key pairs are added.
                        List<Pair<String, String>> meterDetails = List.of(
                                new ImmutablePair<>("type", meter.getDeviceType()),
                                new ImmutablePair<>("secondary_address", StringUtil.padLeft(meter.getDeviceIdentification() + "", 8, '0')),
                                new ImmutablePair<>("position", meter.getDevicePosition()),
                                new ImmutablePair<>("manufacturer", meter.getDeviceManufacturer()),
                                new ImmutablePair<>("read_status", meter.getValueLastReadStatus() + ""),
                                new ImmutablePair<>("last_read_millis", meter.getValueLastReadTime() + ""),
                                new ImmutablePair<>("last_read_formatted", meter.getValueLastReadTime() == -1 ? "N/A" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(meter.getValueLastReadTime()))),
                                new ImmutablePair<>("type_id", meter.getDeviceTypeId() + ""),
                                new ImmutablePair<>("record_id", meter.getDeviceRecordId() + ""),
                                new ImmutablePair<>("decryption_status", meter.getValueDecryptionStatus() + ""),
                                new ImmutablePair<>("active_passive", meter.getDeviceActiveOrPassive()),
                                new ImmutablePair<>("device_type_updated", meter.getDeviceTypeUpdated() + "")
                        );

                        ArrayList<Pair<String, String>> combined = new ArrayList<>(meterDetails);
                        // After this, each row holds twelve meter pairs and then six key pairs,
                        // eighteen columns in total.
                        combined.addAll(getKeyInformation(meter));
                        return combined;
                    })
                    .collect(Collectors.toList()))
            );
        }
    }

    /**
     * Looks up the key for one meter by manufacturer, type, version and identification, and
     * returns six key_* pairs in a fixed order so that every row has the same columns.
     */
    private List<Pair<String, String>> getKeyInformation(MeterRecord meter) {
        // The byte casts keep only the low 8 bits, so a type id or version above 127 turns
        // negative: 200 becomes -56.
        EncryptionKeyRecord keyRecord =
                EncryptionKeyTable.findMatchingKey(meter.getDeviceManufacturer(), (byte) meter.getDeviceTypeId(), (byte) meter.getDeviceVersion(), meter.getDeviceIdentification());
        // When no key matches, every key field is an empty string, so the table still gets all six
        // columns.
        return keyRecord == null ?
                List.of(
                        new ImmutablePair<>("key", ""),
                        new ImmutablePair<>("key_address", ""),
                        new ImmutablePair<>("key_id", ""),
                        new ImmutablePair<>("key_manufacturer", ""),
                        new ImmutablePair<>("key_type", ""),
                        new ImmutablePair<>("key_version", "")
                ) :
                List.of(
                        new ImmutablePair<>("key", keyRecord.getKey()),
                        new ImmutablePair<>("key_address", keyRecord.getAddress() == -1 ? "*" : StringUtil.padLeft(keyRecord.getAddress() + "", 8, '0')),
                        new ImmutablePair<>("key_id", keyRecord.getKeyId() + ""),
                        new ImmutablePair<>("key_manufacturer", keyRecord.getManufacturer().equals("-1") ? "*" : keyRecord.getManufacturer()),
                        new ImmutablePair<>("key_type", keyRecord.getDeviceType() == -1 ? "*" : keyRecord.getDeviceType() + ""),
                        new ImmutablePair<>("key_version", keyRecord.getVersion() == -1 ? "*" : keyRecord.getVersion() + "")
                );
    }
}

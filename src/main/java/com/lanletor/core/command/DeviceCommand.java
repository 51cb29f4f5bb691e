/*
 * Applies console, web and sync requests that change the stored device table. The first parameter
 * must name the table "device", and the second picks delete, clear, add or update. The remaining
 * parameters give an identification or Key=Value assignments. Any exception inside the try,
 * including bad numbers and unknown keys, puts its message in resultText, sets resultCode -1,
 * writes a generic error line and ends in a CommandExecuteException; success sets resultCode 0.
 * Add and update repeat the same key handling, so a new settable field has to be added to both
 * lists.
 */
package com.lanletor.core.command;

import com.lanletor.databasev2.device.record.DeviceRecord;
import com.lanletor.databasev2.device.table.SqliteDeviceTable;
import com.lanletor.util.StringUtil;

import java.util.List;

public class DeviceCommand extends Command {

    public DeviceCommand() {
        allowedSources = List.of("console", "web", "sync");
        requiredLevel = 2;
    }

    @Override
    public final void execute() throws CommandExecuteException {
        // Records whether a SecondaryAddress assignment was seen: add always requires one, update
        // only when it creates a record.
        boolean secondaryAddressSet = false;
        // Set only by update when no record matches the identification, which switches its final
        // step from updateRecord to addRecord.
        boolean createNewDevice = false;

        // With fewer than two parameters there is no operation to dispatch, so the command fails
        // before touching the table and without filling resultText.
        if (params.size() < 2) {
            failWithoutMessage();
            return;
        }

        try {
            if (!"device".equals(params.elementAt(0))) {
                throw new Exception("Unsupported table: " + params.elementAt(0));
            }

            if ("delete".equals(params.elementAt(1))) {
                DeviceRecord deviceRecord;

                // A missing third parameter and a non-numeric one both end in this catch, e.g.
                // "device delete abc" reports the identification as missing or malformed.
                try {
                    deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(
                        Integer.parseInt(params.elementAt(2).toString()));
                } catch (Exception e) {
                    throw new Exception("Identification is missing or malformed");
                }

                if (deviceRecord == null) {
                    throw new Exception("Device with identification " + params.elementAt(2).toString() + " not found");
                }

                // Deletion goes by the internal record id of the found record, not by the
                // identification that was typed.
                SqliteDeviceTable.deleteRecordById(deviceRecord.getRecordId());
            } else if ("clear".equals(params.elementAt(1))) {
                // Removes every device record and ignores any further parameters.
                SqliteDeviceTable.deleteAll(false);
            } else if ("add".equals(params.elementAt(1))) {
                DeviceRecord deviceRecord = new DeviceRecord();
                String assignment;
                String[] keyAndValue;

                // Assignments start at index 2 because add takes no identification argument; keys
                // are matched case-insensitively and applied in order, so a later assignment
                // overrides an earlier one.
                for (int position = 2; position < params.size(); position++) {
                    assignment = (String) params.elementAt(position);

                    keyAndValue = StringUtil.split(
                        assignment, "=", false, false, true, 1);

                    if ("AddressingMode".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setAddressingMode(keyAndValue[1]);
                    } else if ("Baudrate".equalsIgnoreCase(keyAndValue[0])) {
                        // Numeric values go through Integer.parseInt, so "9600x" throws
                        // NumberFormatException and the whole command fails with that exception's
                        // message.
                        deviceRecord.setBaudrate(Integer.parseInt(keyAndValue[1]));
                    } else if ("DeviceType".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setDeviceType(keyAndValue[1]);
                    } else if ("Manufacturer".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setManufacturer(keyAndValue[1]);
                    } else if ("PrimaryAddress".equalsIgnoreCase(keyAndValue[0])) {
                        // PrimaryAddress also forces the addressing mode to primary; an
                        // AddressingMode assignment placed after it would win instead.
                        deviceRecord.setPrimaryAddress(Integer.parseInt(keyAndValue[1]));
                        deviceRecord.setAddressingMode("primary");
                    } else if ("RecordType".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setRecordType(Integer.parseInt(keyAndValue[1]));
                    } else if ("SecondaryAddress".equalsIgnoreCase(keyAndValue[0])) {
                        // SecondaryAddress doubles as the identification, so
                        // "SecondaryAddress=12345678" makes the device findable as 12345678,
                        // unless a later "Identification=5" replaces it with 5.
                        deviceRecord.setSecondaryAddress(Integer.parseInt(keyAndValue[1]));
                        deviceRecord.setIdentification(Integer.parseInt(keyAndValue[1]));
                        deviceRecord.setAddressingMode("secondary");
                        secondaryAddressSet = true;
                    } else if ("Identification".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setIdentification(Integer.parseInt(keyAndValue[1]));
                    } else if ("Status".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setStatus(keyAndValue[1]);
                    } else if ("Version".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setVersion(Integer.valueOf(keyAndValue[1]));
                    } else if ("FcbMode".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setFcbMode(keyAndValue[1]);
                    } else if ("TelegramCount".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setTelegramCount(Integer.parseInt(keyAndValue[1]));
                    } else if ("FabricationNumber".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setFabricationNumber(Integer.parseInt(keyAndValue[1]));
                    } else {
                        // An unknown key aborts the request before anything is stored, since the
                        // record is only written after the loop.
                        throw new Exception("Invalid parameter key " + keyAndValue[0]);
                    }
                }

                if (!secondaryAddressSet) {
                    throw new Exception("SecondaryAddress must be set");
                }
                // The duplicate check uses the identification left after all assignments, so it
                // catches a clash whether SecondaryAddress or Identification set it.
                if (SqliteDeviceTable.getDeviceByIdentificationDeprecated(deviceRecord.getIdentification()) != null) {
                    throw new Exception(deviceRecord.getIdentification() + " already exists");
                }

                deviceRecord.setCreated(System.currentTimeMillis());
                deviceRecord.setUpdated(System.currentTimeMillis());
                SqliteDeviceTable.addRecord(deviceRecord);

            } else if ("update".equals(params.elementAt(1))) {
                DeviceRecord deviceRecord;
                String assignment;
                String[] keyAndValue;

                try {
                    // An existing record is edited in place; when none matches, an empty record is
                    // created instead, and the assignments below fill it.
                    deviceRecord = SqliteDeviceTable.getDeviceByIdentificationDeprecated(
                        Integer.parseInt(params.elementAt(2).toString()));
                    if (deviceRecord == null) {
                        createNewDevice = true;
                        deviceRecord = new DeviceRecord();
                    }
                } catch (Exception e) {
                    throw new Exception("Identification is missing or malformed");
                }

                // Assignments start at index 3 because index 2 holds the lookup identification;
                // that value is not copied into a newly created record, whose identification comes
                // only from SecondaryAddress or Identification.
                for (int position = 3; position < params.size(); position++) {
                    assignment = (String) params.elementAt(position);

                    keyAndValue = StringUtil.split(
                        assignment, "=", false, false, true, 1);

                    if ("AddressingMode".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setAddressingMode(keyAndValue[1]);
                    } else if ("Baudrate".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setBaudrate(Integer.parseInt(keyAndValue[1]));
                    } else if ("DeviceType".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setDeviceType(keyAndValue[1]);
                    } else if ("Manufacturer".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setManufacturer(keyAndValue[1]);
                    } else if ("PrimaryAddress".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setPrimaryAddress(Integer.parseInt(keyAndValue[1]));
                        deviceRecord.setAddressingMode("primary");
                    } else if ("RecordType".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setRecordType(Integer.parseInt(keyAndValue[1]));
                    } else if ("SecondaryAddress".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setSecondaryAddress(Integer.parseInt(keyAndValue[1]));
                        deviceRecord.setIdentification(Integer.parseInt(keyAndValue[1]));
                        deviceRecord.setAddressingMode("secondary");
                        secondaryAddressSet = true;
                    } else if ("Identification".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setIdentification(Integer.parseInt(keyAndValue[1]));
                    } else if ("Status".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setStatus(keyAndValue[1]);
                    } else if ("Version".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setVersion(Integer.valueOf(keyAndValue[1]));
                    } else if ("FcbMode".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setFcbMode(keyAndValue[1]);
                    } else if ("TelegramCount".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setTelegramCount(Integer.parseInt(keyAndValue[1]));
                    } else if ("FabricationNumber".equalsIgnoreCase(keyAndValue[0])) {
                        deviceRecord.setFabricationNumber(Integer.parseInt(keyAndValue[1]));
                    } else {
                        throw new Exception("Invalid parameter key " + keyAndValue[0]);
                    }
                }

                // The updated time is stamped before the SecondaryAddress check, but nothing is
                // stored if that check throws.
                deviceRecord.setUpdated(System.currentTimeMillis());

                // Existing records may be updated without SecondaryAddress; only a record created
                // here must have it.
                if (!secondaryAddressSet && createNewDevice) {
                    throw new Exception("SecondaryAddress must be set");
                }

                if (createNewDevice) {
                    deviceRecord.setCreated(System.currentTimeMillis());
                    SqliteDeviceTable.addRecord(deviceRecord);
                } else {
                    SqliteDeviceTable.updateRecord(deviceRecord);
                }
            } else {
                throw new Exception("Unsupported operation: " + params.elementAt(1));
            }

            resultCode = 0;

            writeOutput(toString() + " completed successfully.");

        } catch (Exception e) {
            // The specific message goes only to resultText, while both the output and the rethrown
            // exception carry the same generic text.
            resultText = e.getMessage();
            resultCode = -1;

            writeOutput(toString() + " completed with error(s).");

            throw new CommandExecuteException(toString() + " completed with error(s).");
        }
    }
}

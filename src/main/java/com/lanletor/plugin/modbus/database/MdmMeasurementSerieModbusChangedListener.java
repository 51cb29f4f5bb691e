package com.lanletor.plugin.modbus.database;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmChangedEvent;
import com.lanletor.appl.elvacocmseriesj2secore.mdm.MdmChangedListener;
import com.lanletor.config.Config;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.record.modbus.ModbusMapRecord;
import com.lanletor.database.table.MdmSourceTable;
import com.lanletor.logging.Event;

import java.io.IOException;

public class MdmMeasurementSerieModbusChangedListener implements MdmChangedListener {
  @Override
  public void mdmChanged(MdmChangedEvent event) {
    Event.DEBUG.fireEvent("MdmMeasurementSerieModbusChangedListener",
        String.format("Measurement serie %d changed. Operation was %s.", event.getMdmId(), event.getOperation()));

    switch (event.getOperation()) {
    case ADD:
      Config config = loadConfig();

      MdmSourceRecord sourceRecord = MdmSourceTable.findById(event.getMdmId());

      ModbusMapRecord modbusMap = new ModbusMapRecord();
      modbusMap.setConstant(Double
          .parseDouble(config.getString("service.default.constant", String.valueOf(ModbusMapRecord.getDefaultConstant()))));
      modbusMap.setDataType(config.getInt("service.default.data.type",
          ModbusMapRecord.getDefaultDataType()));
      modbusMap.setMeasurementSerieId(event.getMdmId());
      modbusMap.setHoldingRegister(
          ApplicationHelpers.getNextHoldingRegister(sourceRecord.getSourceType()));

      ApplicationHelpers.addModbusMap(modbusMap);

      break;

    case DELETE:
      // The event carries the series id; the map is deleted by its own id.
      ModbusMapRecord deletedMap = ApplicationHelpers.findModbusMapByMeasurementSerieId(event.getMdmId());
      if (deletedMap != null) {
        ApplicationHelpers.deleteModbusMap(deletedMap.getModbusMapId());
      }

      break;

    default:
      throw new IllegalArgumentException(
          String.format("Unsupported change event '%s' received", event.getOperation()));
    }
  }

  private static Config loadConfig() {
    try {
      return Config.open(PathManager.getInstance().getCurrentPluginConfigDir() + "modbus.cfg");
    } catch (IOException e) {
      Event.DEBUG.fireEvent("MdmMeasurementSerieModbusChangedListener",
          "Failed to load Modbus configuration file. Adding Modbus mapping using default properties.");
    }

    return new Config();
  }
}

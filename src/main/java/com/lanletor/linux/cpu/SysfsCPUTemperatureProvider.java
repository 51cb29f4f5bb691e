/*
 * Reads the CPU temperature from a fixed hwmon file under /sys and turns the millidegree text into
 * degrees Celsius with two decimals. Each kind of failure becomes a short status word instead of
 * an exception. getTemperature sets the shared path field before calling readTemperatureLine,
 * which opens that field, so this order of calls is required.
 */
package com.lanletor.linux.cpu;

import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public final class SysfsCPUTemperatureProvider implements CPUTemperatureProvider
{
  private File path;

  @Override
  public final String getTemperature()
  {
    String result;
    String temperatureStr;
    
    try
    {
      path = new File("/sys/bus/i2c/devices/1-0049/hwmon/hwmon0/temp1_input");

      // A missing file or one without read permission ends here as "unavailable", before any read
      // is tried.
      if ((!path.exists()) || (!path.canRead()))
      {
        throw new CPUTemperatureSensorMissingException();
      }

      temperatureStr = readTemperatureLine();
    
      // Example: the line "45250" becomes 45250 / 1000 = 45.25, shown as "45.25°C". String.format
      // uses the default locale, so the decimal separator may differ. A line that is not a number
      // makes parseFloat throw, and that lands in the generic catch as "unknown".
      if (StringUtil.isEmpty(temperatureStr)) {
        throw new CPUTemperatureEmptyException();
      } else {
        // sensor reports millidegrees Celsius
        result = String.format("%.2f°C", new Object[] { Float.valueOf(Float.parseFloat(temperatureStr) / 1000.0F) });
      }
      
    }
    catch (CPUTemperatureSensorMissingException e)
    {
        result = "unavailable";
      }
    catch (CPUTemperatureSensorReadException e) {
        // Read failures are logged through Event.EXCEPTION with a fixed source tag and reported as
        // "unreadable".
        Event.EXCEPTION.fireEvent("CMe3100CPUTemperatureProvider", e);
        result = "unreadable";    
    }
    catch (Exception e) {
        // Catches any other Exception, such as NumberFormatException from parseFloat. The empty
        // and missing exceptions extend Throwable directly, not Exception, so this catch skips
        // them and the empty-line catch below is still reached.
        Event.EXCEPTION.fireEvent("CMe3100CPUTemperatureProvider", e);
        result = "unknown"; 
    }
    catch (CPUTemperatureEmptyException e) {
        result = "unavailable";
    }

    return result;
}
 
    private String readTemperatureLine() throws CPUTemperatureSensorReadException
    {
        try
        {
            // Reads only the first line, and try-with-resources closes the reader. Any failure,
            // including failure to open the file, is rethrown wrapped as
            // CPUTemperatureSensorReadException.
            try (BufferedReader br = new BufferedReader(new FileReader(path)))
            {
                return br.readLine();
            }
        }
        catch (Exception e)
        {
            throw new CPUTemperatureSensorReadException(e);
        }
    }
}

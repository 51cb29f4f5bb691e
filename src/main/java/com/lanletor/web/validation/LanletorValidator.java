/*
 * Checks a value against a rule found from its id. The id names a service, a config file in that
 * service's folder and a key within it. The service config is loaded, the shared resource config
 * is attached as an alternative validator, and the value is checked as text. Success means the
 * check returned without throwing; a short id, an I/O failure or an argument error gives false
 * after an event is fired.
 */
package com.lanletor.web.validation;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.config.ResourceConfig;
import com.lanletor.logging.Event;

import java.io.IOException;

public class LanletorValidator {

  private static final String CLASSNAME = "LanletorValidator";
  
  private LanletorValidator() {
    
  }
  
  public static boolean validate(String id, Object value) {
    boolean valid = false;
    
    // Underscores and dots count alike, so "svc_form_a.b" gives service svc, file form.cfg and key
    // "a.b".
    String key = id.replace('_', '.');
    String[] idParts = key.split("\\.");
    
    if (idParts.length < 3) {
      Event.DEBUG.fireEvent(CLASSNAME, "Unexpected error, Id format not correct");
      return valid;
    }
    
    String serviceName = idParts[0];
    String cfgFile = idParts[1] + ".cfg";
    StringBuilder keyStr = new StringBuilder(idParts[2]);
    
    for (int i = 3; i < idParts.length; i++) {
      keyStr.append(".");
      keyStr.append(idParts[i]);
    }
    
    Config serviceConf = new Config();
    
    try (ResourceConfig resConf = new ResourceConfig()){
    
      serviceConf.load(PathManager.getInstance().getServicesPath() + serviceName + "/" + cfgFile);
      resConf.load(PathManager.getInstance().getResourceConfigPath());
      
      // Absent or exactly "false" keeps the resource config in use; any other value, such as
      // "true", leaves it out.
      boolean useResCfg = serviceConf.getProperty("alternativevalidator.disable", "false").equals("false");
      
      if (useResCfg) {
        serviceConf.setAlternativeValidator(resConf);
      }
      
      // A null value is checked as the text "null".
      String valAsStr = String.valueOf(value);
      
      serviceConf.validate(keyStr.toString(), valAsStr, 10);
      
      valid = true;
      
    } catch (IOException e) {
      // Also reached when closing the resource config fails after validation
      valid = false;
      Event.EXCEPTION.fireEvent(CLASSNAME, "Unexpected error.", e);
      
    } catch (IllegalArgumentException e) {
      valid = false;
      Event.EXCEPTION.fireEvent(CLASSNAME, "Format error.", e);
    }
    
    return valid;
  }
}

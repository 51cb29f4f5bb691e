package com.lanletor.plugin.rest;

import com.lanletor.plugin.rest.resource.CommandResource;
import com.lanletor.plugin.rest.resource.ConfigResource;
import com.lanletor.plugin.rest.resource.ConsoleResource;
import com.lanletor.plugin.rest.resource.CronResource;
import com.lanletor.plugin.rest.resource.DatabaseTranslationResource;
import com.lanletor.plugin.rest.resource.DatatableResource;
import com.lanletor.plugin.rest.resource.DeviceResource;
import com.lanletor.plugin.rest.resource.DeviceTypeResource;
import com.lanletor.plugin.rest.resource.DlmsResource;
import com.lanletor.plugin.rest.resource.EncryptionResource;
import com.lanletor.plugin.rest.resource.LicenseResource;
import com.lanletor.plugin.rest.resource.LogResource;
import com.lanletor.plugin.rest.resource.MdmSerieResource;
import com.lanletor.plugin.rest.resource.MdmSourceResource;
import com.lanletor.plugin.rest.resource.MdmTagResource;
import com.lanletor.plugin.rest.resource.PluginResource;
import com.lanletor.plugin.rest.resource.SftpResource;
import com.lanletor.plugin.rest.resource.SnmpResource;
import com.lanletor.plugin.rest.resource.StreamResource;
import com.lanletor.plugin.rest.resource.SystemResource;
import com.lanletor.plugin.rest.resource.UnitResource;
import com.lanletor.plugin.rest.resource.UnitTypeResource;
import com.lanletor.plugin.rest.resource.UserLinkResource;
import com.lanletor.plugin.rest.resource.UserResource;
import com.lanletor.plugin.rest.resource.ViewMdmDataResource;
import com.lanletor.plugin.rest.resource.ViewMdmSerieResource;
import com.lanletor.plugin.rest.resource.mdm.MdmDataResource;
import com.lanletor.plugin.rest.resource.mdm.MdmSeriesTemplatesResource;
import com.lanletor.plugin.rest.security.SecurityInterceptor;

import io.swagger.jaxrs.config.BeanConfig;
import io.swagger.jaxrs.listing.ApiListingResource;
import io.swagger.jaxrs.listing.SwaggerSerializers;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

public class  RestApplication  extends Application {
  public static final String NOT_FOUND = "Record(s) not found";
  public static final String NOT_FOUND_PARAMETER = "Parameter(s) not found";
  public static final String ERROR = "Error";
  public static final String STATUS = "Status";

  private final Set<Object> singletons = new HashSet<>();
  private final Set<Class<?>> classes = new HashSet<>();

  public RestApplication() {
    BeanConfig beanConfig = new BeanConfig();
    beanConfig.setVersion("1.0.0");
    beanConfig.setSchemes(new String[] { "http" });
    beanConfig.setBasePath("/Lanletor-Rest/rest");
    beanConfig.setResourcePackage("com.lanletor.plugin.rest.resource");
    beanConfig.setScan(true);
    classes.add(SecurityInterceptor.class);
    classes.add(ConfigResource.class);
    classes.add(CommandResource.class);
    classes.add(ConsoleResource.class);
    classes.add(CronResource.class);
    classes.add(DatatableResource.class);
    classes.add(DatabaseTranslationResource.class);
    classes.add(DeviceResource.class);
    classes.add(DeviceTypeResource.class);
    classes.add(DlmsResource.class);
    classes.add(EncryptionResource.class);
    classes.add(LicenseResource.class);
    classes.add(LogResource.class);
    classes.add(MdmDataResource.class);
    classes.add(MdmSerieResource.class);
    classes.add(MdmSeriesTemplatesResource.class);
    classes.add(MdmSourceResource.class);
    classes.add(MdmTagResource.class);
    classes.add(PluginResource.class);
    classes.add(SnmpResource.class);
    classes.add(SftpResource.class);
    classes.add(StreamResource.class);
    classes.add(SystemResource.class);
    classes.add(UnitResource.class);
    classes.add(UnitTypeResource.class);
    classes.add(UserResource.class);
    classes.add(UserLinkResource.class);
    classes.add(ViewMdmDataResource.class);
    classes.add(ViewMdmSerieResource.class);
    classes.add(ApiListingResource.class);
    classes.add(SwaggerSerializers.class);
  }

  @Override
  public Set<Class<?>> getClasses() {
    return classes;
  }

  @Override
  public Set<Object> getSingletons() {
    return singletons;
  }

}

package com.lanletor.plugin.rest;

import io.swagger.annotations.Contact;
import io.swagger.annotations.Info;
import io.swagger.annotations.SwaggerDefinition;
import io.swagger.annotations.Tag;

@SwaggerDefinition(
    info = @Info(
        description = "Lanletor REST API",
        version = "1.0.0",
        title = "Lanletor REST API",
        contact = @Contact(
            name = "Example Support", 
            email = "support@vendor.example", 
            url = "https://support.vendor.example/"
        )
    ),
    schemes = { SwaggerDefinition.Scheme.HTTP },
    tags = {
      @Tag(name = "datatable", description = "Operations about datatables"),
      @Tag(name = "mdmdata", description = "Operations for mdm data"),
      @Tag(name = "viewmdmserie", description = "Operations for easy view mdmseries")
    }
)
public interface LanletorRestApiConfiguration {
}

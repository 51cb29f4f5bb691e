/*
 * Serves the translation table over HTTP through static DatabaseTranslationTable calls, keeping no
 * state between requests. The three GET endpoints each fetch a JSONArray of rows (all rows, rows
 * for one language, or rows for one key) and serialize it, mapping an empty result to not-found.
 * The PUT endpoint parses a JSON body, checks its language against the stored language list, loads
 * the single row for that language and key, replaces its value and writes the row back. Reads need
 * the READ role and the update needs ADMIN.
 */
package com.lanletor.plugin.rest.resource;

import com.lanletor.database.record.DatabaseTranslationRecord;
import com.lanletor.database.table.DatabaseTranslationTable;
import com.lanletor.logging.Event;
import com.lanletor.plugin.rest.model.DatabaseTranslation;
import com.lanletor.plugin.rest.util.ResponseHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;
import io.swagger.annotations.Authorization;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

@Path("/dbtranslation")
@Api(value = "/dbtranslation", description = "Operations about db translations", protocols = "http")
public class DatabaseTranslationResource {

  @GET
  @Path("/all")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "Get all translations",
      notes = "Returns all translations",
      response = DatabaseTranslation.class,
      responseContainer = "List",
      authorizations = @Authorization(value = "basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getAllTranslations() {
    // An empty table answers 404 rather than an empty list, so a client has to read 404 here as
    // "no translations".
    JSONArray jsonArray = DatabaseTranslationTable.selectAllRecordsAsJSONArray();

    if (!jsonArray.isEmpty()) {
      return ResponseHelper.ok(jsonArray.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }

  @GET
  @Path("/language/{language}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "Get translations by language code",
      notes = "Returns all translations by language",
      response = DatabaseTranslation.class,
      responseContainer = "List",
      authorizations = @Authorization(value = "basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getTranslationsByLanguage(
      @ApiParam(
          value = "language code (ex. en, sv)",
          required = true
      ) @PathParam("language") String language) {
    // The code is passed through unchecked, so an unknown language code ends in the same 404 as a
    // known language with no rows.
    JSONArray jsonArray = DatabaseTranslationTable.selectRecordsByLanguageAsJSONArray(language);

    if (!jsonArray.isEmpty()) {
      return ResponseHelper.ok(jsonArray.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }


  @GET
  @Path("/key/{key}")
  @RolesAllowed("READ")
  @Produces(MediaType.APPLICATION_JSON)
  @ApiOperation(
      value = "Get translations by key",
      notes = "Returns translations by key",
      response = DatabaseTranslation.class,
      responseContainer = "List",
      authorizations = @Authorization(value = "basicAuth")
  )
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response getTranslationsByKey(
      @ApiParam(value = "Key for translation needs to be fetched", required = true)
      @PathParam("key") String key) {
    JSONArray jsonArray = DatabaseTranslationTable.selectRecordsByKeyAsJSONArray(key);

    if (!jsonArray.isEmpty()) {
      return ResponseHelper.ok(jsonArray.toJSONString());
    } else {
      return ResponseHelper.notFound();
    }
  }

  /**
   * The {language} and {key} path segments only match this route; they are not bound to any
   * parameter, and the language and key actually used are read from the JSON body.
   */
  @PUT
  @Path("/update/{language}/{key}")
  @RolesAllowed("ADMIN")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  @ApiOperation(value = "Updates translation with key", authorizations = @Authorization(value =
      "basicAuth"))
  @ApiResponses(value = {
      @ApiResponse(code = 200, message = "OK"),
      @ApiResponse(code = 400, message = "Bad request"),
      @ApiResponse(code = 401, message = "Unauthorized"),
      @ApiResponse(code = 404, message = "Not found")
  })
  public Response updateLanguageTranslation(
      @ApiParam(
          value = "JSON object representation of desired update values, {\n"
              + "    \"value\": \"Vatten\",\n"
              + "    \"language\": \"sv\",\n"
              + "    \"key\": \"water\"\n"
              + "  }",
          required = true
      ) String jsonString) {
    try {
      JSONParser parser = new JSONParser();
      // Malformed JSON raises ParseException, which is handled at the end of the method and
      // returned as an error carrying the parser's message.
      JSONObject jsonObject = (JSONObject) parser.parse(jsonString);
      String language;
      DatabaseTranslationRecord translationRecord;
      Object jsonObjectLanguage = jsonObject.get("language");
      // check given language is valid
      if (jsonObject.get("language") != null) {
        language = jsonObjectLanguage.toString();

        // The language is validated before the lookup, so an unsupported code gets an error
        // response instead of a not-found.
        if (!DatabaseTranslationTable.availableLanguages().contains(language)) {
          return ResponseHelper.error("Parameter(s) not found");
        }
      } else {
        return ResponseHelper.error("Parameter(s) not found");
      }

      if (jsonObject.get("key") != null) {
        // The lookup hands back a record even when nothing matches; a record id of -1, tested
        // below, marks the no-match case.
        translationRecord = DatabaseTranslationTable
            .selectRecordsByLanguageAndKeyAsJSON(language, jsonObject.get("key").toString());

        if (translationRecord.getRecordId() != -1) {
          // A missing "value" field and a null one are answered differently:
          // {"language":"sv","key":"water"} returns 404, while
          // {"language":"sv","key":"water","value":null} returns an error.
          if (jsonObject.containsKey("value")) {
            if (jsonObject.get("value") == null) {
              return ResponseHelper.error("Parameter(s) not found");
            }
            // Non-string values are stored through toString, so a body value of 5 is saved as "5".
            translationRecord.setValue(jsonObject.get("value").toString());
            // Only the value is changed; the id, language and key stay as loaded, so the update
            // writes back to the row that was just found.
            DatabaseTranslationTable.updateRecord(translationRecord);
            return ResponseHelper.success();
          } else {
            return ResponseHelper.notFound();
          }
        } else {
          return ResponseHelper.notFound();
        }


      } else {
        return ResponseHelper.error("Parameter(s) not found");
      }

    } catch (ParseException e) {
      // The failure is reported through the event log before the error response goes out.
      Event.EXCEPTION.fireEvent("DatabaseTranslationResource", e);
      return ResponseHelper.error("Error-" + e.getMessage());
    }
  }

  @Override public String toString() {
    return "DatabaseTranslationResource";
  }
}

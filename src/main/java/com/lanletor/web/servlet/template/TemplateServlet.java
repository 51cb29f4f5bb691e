/*
 * Serves the pages that manage measurement-series template holders, their templates and tag
 * templates. On GET it answers with a paged JSON list, forwards to an edit JSP with a filled
 * MeasurementSeriesBean, or returns one template or tag as JSON. On POST it saves holders and
 * templates, toggles enabled flags, deletes rows and manages tag links. The branch is chosen by
 * which request parameter is present, checked in a fixed order, so a GET carrying both table_name
 * and forward_to_page is handled as a list request. Holder records go through
 * BacnetMappingBuilder, templates through MeasurementSerieTemplateTable, tags through MdmTagTable,
 * and tag/holder/template links through FormatStringRecordBuilder, with -1 meaning "new" or "none"
 * throughout.
 */
package com.lanletor.web.servlet.template;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.database.table.CronTable;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.database.table.FormatStringRecordBuilder;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.MdmTagTypeTable;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.logging.Event;
import com.lanletor.web.bean.MeasurementSeriesBean;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Keeps no per-request state in fields, so one instance can handle concurrent requests; everything
 * is carried in locals, the request, its attributes and the session attribute "language".
 */
public class TemplateServlet extends LanletorServlet {
    
	private static final long serialVersionUID = 1L;

	/**
	 * Dispatches on three parameters in priority order: table_name first (JSON list), then
	 * forward_to_page (JSP forward), then ajax_get (single-record JSON). If none is present
	 * nothing is written and the response is left empty.
	 */
	@Override
	protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException { 
        // Runs before the first getParameter call because a request's character encoding only
        // affects parameters read after it is set.
        setContentTypeAndEncoding(request, response);
        // get parameters
        final String lTableName		     		=  request.getParameter("table_name");		
        final String lForwardToPage   			=  request.getParameter("forward_to_page");
        final String lAjaxGet 			   		=  request.getParameter("ajax_get");
        
        // handle lists tables
        if (lTableName != null) {
        	// get JSON list parameters
            final String lDisplayLength					=   request.getParameter("iDisplayLength");
            // Column index and paging offsets arrive as strings from the client's paging protocol;
            // each branch below turns the index into a fixed column name rather than using client
            // text in the sort.
            final String lColToSortBy            		=   request.getParameter("iSortCol_0");
            final String lDisplayStart            		=   request.getParameter("iDisplayStart");
            // Anything other than a case-insensitive "asc" becomes "desc": "ASC" gives "asc",
            // while a missing parameter or "up" both give "desc".
            String lSortDirection            	=   request.getParameter("sSortDir_0");
            if ("asc".equalsIgnoreCase(lSortDirection))
            	lSortDirection = "asc";
            else
            	lSortDirection = "desc";
        	
            // json object to send back
            final JSONObject lJsonResponse = new JSONObject();
            
            // lists tables
            @SuppressWarnings("unused")
            final String lTableFilter = request.getParameter("table_filter");
            // An unknown table_name matches no branch, and the client still receives an empty JSON
            // object "{}" with the JSON content type.
            if (lTableName.equals("measurementseriestemplateholder")) {	
            	// list paging parameters
                final int lMaxRows    = Integer.parseInt(lDisplayLength);
                // Both paging parameters must be present and numeric; a missing one reaches
                // Integer.parseInt as null and throws NumberFormatException, so no JSON is
                // written.
                final int lStartRow   = Integer.parseInt(lDisplayStart);
                
                // Client column indexes map to a fixed set of sort columns: index "2" gives
                // "description", and an unknown index such as "7" or no index at all falls back to
                // the holder id column.
                String lSortColumn = null;
				if (lColToSortBy != null) {
    				if (lColToSortBy.equals("1")) 
    					lSortColumn = "name";
    				else if (lColToSortBy.equals("2")) 
    					lSortColumn = "description";
    				else if (lColToSortBy.equals("3")) 
    					lSortColumn = "isEnabled";
    				else 
    					lSortColumn = "mdmMeasurementSerieTemplateHolderId";
    			} else 
    				lSortColumn = "mdmMeasurementSerieTemplateHolderId";
				// The filter is used for both the page query and the count so that the reported
				// totals describe the same filtered row set as the returned page.
				final String lTableFilterStr = request.getParameter("table_filter");
				final JSONArray lList = BacnetMappingBuilder.search(lMaxRows, lStartRow, lSortColumn, lSortDirection, lTableFilterStr);
				final int      lNumRows = BacnetMappingBuilder.countMatching(lTableFilterStr);
				// insert into JSON object
				lJsonResponse.put("iTotalRecords", lNumRows);
				// Both totals carry the same number here, the filtered count, because no separate
				// unfiltered count is queried.
				lJsonResponse.put("iTotalDisplayRecords", lNumRows);
				lJsonResponse.put("aaData", lList);
			} else if (lTableName.equals("measurementseriestemplate")) {
				// list paging parameters
                final int lMaxRows    = Integer.parseInt(lDisplayLength);
                final int lStartRow   = Integer.parseInt(lDisplayStart);
				
				// Column indexes differ from the holder list: index "5" sorts by a composite key
				// of unit type, unit, function, tariff, sub unit and storage number, and anything
				// else falls back to the template id.
				String lSortColumn = null;
				if (lColToSortBy != null) {
					if (lColToSortBy.equals("1")) 
						lSortColumn = "MdmMeasurementSerieTemplate.name";
					else if (lColToSortBy.equals("2")) 
						lSortColumn = "MdmMeasurementSerieTemplate.nameStyle";
					else if (lColToSortBy.equals("3")) 
						lSortColumn = "unitType";
					else if (lColToSortBy.equals("4")) 
						lSortColumn = "unit";
					else if (lColToSortBy.equals("5")) 
						lSortColumn = "unitType, unit, MdmMeasurementSerieTemplate.function, MdmMeasurementSerieTemplate.tariff, MdmMeasurementSerieTemplate.subUnit, MdmMeasurementSerieTemplate.storagenumber ";
					else 
						lSortColumn = "MdmMeasurementSerieTemplate.measurementSerieTemplateId"; 
				} else 
					lSortColumn = "MdmMeasurementSerieTemplate.measurementSerieTemplateId";
				
				// The holder id is required: templates are listed and counted only for this
				// holder, and a missing or non-numeric value throws at parseInt below.
				final String lHolderIDStr = (String)request.getParameter("measurement_serie_template_holder_id");
				@SuppressWarnings("unused")
				final String lTableFilterStr = request.getParameter("table_filter");
				final int lHolderID = Integer.parseInt(lHolderIDStr);
				
				// The session language is passed so the rows can be built for the user's language;
				// the count below ignores language and paging and counts every template of the
				// holder.
				final JSONArray lList = MeasurementSerieTemplateTable.listRows(lMaxRows, lStartRow, lSortColumn, lSortDirection, (String)request.getSession().getAttribute("language"), lHolderID);
				final int lNumRows = MeasurementSerieTemplateTable.countByHolderId(lHolderID);
				lJsonResponse.put("iTotalRecords", lNumRows);
				lJsonResponse.put("iTotalDisplayRecords", lNumRows);
				lJsonResponse.put("aaData", lList);
				
			} else if (lTableName.equals("measurementseriestagtemplateedit")) {
				// list paging parameters
                final int lMaxRows    = Integer.parseInt(lDisplayLength);
                final int lStartRow   = Integer.parseInt(lDisplayStart);
				
				// Unlike the two lists above, this table's column numbering starts at "0", so
				// index "0" sorts by tag name.
				String lSortColumn = null;
				if (lColToSortBy != null) {
					if (lColToSortBy.equals("0")) 
						lSortColumn = "MdmTag.name";
					else if (lColToSortBy.equals("1")) 
						lSortColumn = "MdmTag.description";
					else if (lColToSortBy.equals("2"))
						lSortColumn = "members";
					else if (lColToSortBy.equals("3")) 
						lSortColumn = "MdmTagType.name";
					else if (lColToSortBy.equals("4")) 
						lSortColumn = "parent";
					else 
						lSortColumn = "MdmTag.tagId";
				} else 
					lSortColumn = "MdmTag.tagId";
				
				final String lHolderIDStr = (String)request.getParameter("measurement_serie_template_holder_id");
				final int lHolderID = Integer.parseInt(lHolderIDStr);
				
				// Rows and count both use only the holder id, so iTotalRecords and
				// iTotalDisplayRecords equal the number of tags linked to that holder regardless
				// of paging.
				final JSONArray lList = BacnetMappingBuilder.findTagsForHolder(lMaxRows, lStartRow, lSortColumn, lSortDirection, lHolderID, PathManager.getHostname());
				final int lNumRows = BacnetMappingBuilder.countLinkers(lHolderID);
				lJsonResponse.put("iTotalRecords", lNumRows);
				lJsonResponse.put("iTotalDisplayRecords", lNumRows);
				lJsonResponse.put("aaData", lList);
			}
           
         	// Allow Ajax...  
         	response.setContentType("application/json; charset=UTF-8");

         	// do not store the list
         	setCacheControlNoStore(response);

         	// put response
            response.getWriter().print(lJsonResponse);
            // The list must not be cached because edits elsewhere on the page change it; the
            // writer is closed after printing so nothing else is appended to the JSON body.
            response.getWriter().close();
       
            
        } else if (lForwardToPage != null) {
        	// Only targets accepted by isAllowedForwardTarget are forwarded; any other value ends
        	// with 404 before a bean is built or a dispatcher is requested.
        	if (!isAllowedForwardTarget(lForwardToPage)) {
        		response.sendError(HttpServletResponse.SC_NOT_FOUND);
        		return;
        	}
        	
        	// Targets are matched with contains, so a full path such as
        	// "/secured/measurementseriestemplateholderedit.jsp" selects this branch; none of the
        	// three names is a substring of another, so the order of these checks does not change
        	// the outcome.
        	if (lForwardToPage.contains("measurementseriestemplateholderedit")) {
        		// The bean is built with the session language so the cron schedules and device
        		// types loaded below are localised the same way.
        		final String lLang = (String)request.getSession().getAttribute("language");
        		final MeasurementSeriesBean lMeasurementSeriesBean = new MeasurementSeriesBean(lLang);
        		final String lHolderIDStr = (String)request.getParameter("measurementserie_template_holder_id");
        		// The id parameter is required; the value -1 stands for a new holder, so no record
        		// is loaded and the page opens without a selected holder.
        		final int lHolderID = Integer.parseInt(lHolderIDStr);
        		// do we have data about the holder
        		if (lHolderID != -1) {
        			// get the selected template holder
        			final MdmMeasurementSerieTemplateHolderRecord lMeasurementSerieTemplateHolderRecord = BacnetMappingBuilder.findById(lHolderID);
	        		// set the selected template holder
	        		lMeasurementSeriesBean.setSelectedMdmMeasurementSerieTemplateHolderRecord(lMeasurementSerieTemplateHolderRecord);
        		}
        		// get all cron schedules
        		lMeasurementSeriesBean.setCronSchedules(CronTable.selectRecords("Schedule", lLang));
        		
        		//Mbus
        		lMeasurementSeriesBean.setDeviceTypes(DeviceTypeTable.getAllSortedByValue(lLang));
        		
        		// add bean to request
	    		request.setAttribute("measurementSeriesBean", lMeasurementSeriesBean);
        		
        	} else if(lForwardToPage.contains("measurementseriestemplateedit")){
        		// This page needs only the selected holder, so the bean is built without a
        		// language and no lookup lists are loaded.
        		final MeasurementSeriesBean lMeasurementSeriesBean = new MeasurementSeriesBean();
        		final String lHolderIDStr = (String)request.getParameter("measurementserie_template_holder_id");
        		// As above, -1 opens the page with no holder selected; any other value is looked
        		// up and set on the bean.
        		final int lHolderID = Integer.parseInt(lHolderIDStr);
        		// do we have data about the holder
        		if (lHolderID != -1) {
        			// get the selected template holder
        			final MdmMeasurementSerieTemplateHolderRecord lMeasurementSerieTemplateHolderRecord = BacnetMappingBuilder.findById(lHolderID);
	        		// set the selected template holder
	        		lMeasurementSeriesBean.setSelectedMdmMeasurementSerieTemplateHolderRecord(lMeasurementSerieTemplateHolderRecord);
        		}
        		
        		// add bean to request
	    		request.setAttribute("measurementSeriesBean", lMeasurementSeriesBean);
        	} else if(lForwardToPage.contains("measurementseriestemplatetagedit")){
        		// The tag editing page needs the most data: the holder, its template names, tag
        		// types, root tag types and every tag.
        		final String lLang = (String)request.getSession().getAttribute("language");
        		final MeasurementSeriesBean lMeasurementSeriesBean = new MeasurementSeriesBean(lLang);
        		final String lHolderIDStr = (String)request.getParameter("measurementserie_template_holder_id");
        		final int lHolderID = Integer.parseInt(lHolderIDStr);
        		// do we have data about the holder
        		if (lHolderID != -1) {
        			// get the selected template holder
        			final MdmMeasurementSerieTemplateHolderRecord lMeasurementSerieTemplateHolderRecord = BacnetMappingBuilder.findById(lHolderID);
	        		// set the selected template holder
	        		lMeasurementSeriesBean.setSelectedMdmMeasurementSerieTemplateHolderRecord(lMeasurementSerieTemplateHolderRecord);
	        		
	        		// Template id-to-name pairs are loaded only for an existing holder, since a
	        		// new holder with id -1 has no templates to choose from.
	        		lMeasurementSeriesBean.setMdmMeasurementSerieTemplateIDWithName(MeasurementSerieTemplateTable.getNamesByHolderId(lHolderID));
        		}
        		
	    		// Loaded even when the holder id is -1, so the tag controls are filled for a new
	    		// holder as well.
	    		lMeasurementSeriesBean.setTagTypes(MdmTagTypeTable.getNameMap());
	    		
	    		// "-1" is passed as the parent id to select the tag types that sit at the top of
	    		// the hierarchy.
	    		lMeasurementSeriesBean.setRootTagTypes(MdmTagTypeTable.findByParentId("-1", (String)request.getSession().getAttribute("language")));
	    		
	    		// All tags are loaded, not only those linked to this holder, so the page can offer
	    		// any existing tag as a parent or group.
	    		lMeasurementSeriesBean.setTagRecords(MdmTagTable.listTags());
	    		
        		// add bean to request
	    		request.setAttribute("measurementSeriesBean", lMeasurementSeriesBean);
        	}
        	// forward the request
        	final javax.servlet.RequestDispatcher lRd = request.getRequestDispatcher(lForwardToPage);
        	// Reached for every allowed target, including ones that match no branch above; those
        	// are forwarded with no bean set on the request.
        	lRd.forward(request, response);
        } else if(lAjaxGet != null){
        	// An ajax_get value other than the two handled here writes nothing and leaves the
        	// response empty.
        	if(lAjaxGet.equals("selected_template")){
        		final String lMeasurementSerieTemplateIDStr = (String)request.getParameter("measurementserie_template_id");
        		// The template id is required; the record returned by findById is read without a
        		// null check, so the id has to name an existing template.
        		final int lMeasurementSerieTemplateID = Integer.parseInt(lMeasurementSerieTemplateIDStr);
        		final MdmMeasurementSerieTemplateRecord lSelectedMeasurementSerieTemplate = MeasurementSerieTemplateTable.findById(lMeasurementSerieTemplateID);
        		// put data to JSON object
        		final JSONObject lSelectedTemplate = new JSONObject();
        		// Keys are the names the client-side form reads back, so renaming one here breaks
        		// the matching field on the page; several differ from their getters, such as
        		// "apiIdentification" and "mbus_function".
        		lSelectedTemplate.put("name",						lSelectedMeasurementSerieTemplate.getName());
        		lSelectedTemplate.put("nameStyle",					lSelectedMeasurementSerieTemplate.getNameStyle());
        		lSelectedTemplate.put("apiIdentification",	lSelectedMeasurementSerieTemplate.getApiIdentificationStyle());
        		lSelectedTemplate.put("description",			lSelectedMeasurementSerieTemplate.getDescriptionStyle());
        		lSelectedTemplate.put("mbus_function",					lSelectedMeasurementSerieTemplate.getFunction());
        		lSelectedTemplate.put("subUnit",					lSelectedMeasurementSerieTemplate.getSubUnit());
        		lSelectedTemplate.put("tariff",						lSelectedMeasurementSerieTemplate.getTariff());
        		// A null format string is sent as "", and the POST handler turns "" back into
        		// null, so an unset format round-trips unchanged.
        		lSelectedTemplate.put("format",				lSelectedMeasurementSerieTemplate.getFormatString() == null ? "" : lSelectedMeasurementSerieTemplate.getFormatString());
        		lSelectedTemplate.put("priority",					lSelectedMeasurementSerieTemplate.getPriority());
        		lSelectedTemplate.put("storagenumber",				lSelectedMeasurementSerieTemplate.getStoragenumber());
        		lSelectedTemplate.put("serieEnabled",					lSelectedMeasurementSerieTemplate.isEnabled());
        		// The id is echoed back so the client can send it as measurementserie_template_id
        		// when saving, which makes the POST update instead of insert.
        		lSelectedTemplate.put("templateId",lMeasurementSerieTemplateID);
        		lSelectedTemplate.put("mbusUnitType", 			lSelectedMeasurementSerieTemplate.getMbusUnitTypeId());
        		lSelectedTemplate.put("mbusUnit", 					lSelectedMeasurementSerieTemplate.getMbusUnitId());
        		lSelectedTemplate.put("serieUnitType", 						lSelectedMeasurementSerieTemplate.getSerieUnitTypeId());
        		lSelectedTemplate.put("serieDeviceType",					lSelectedMeasurementSerieTemplate.getSerieDeviceTypeId());
        		lSelectedTemplate.put("serieUnit", 							lSelectedMeasurementSerieTemplate.getSerieUnitId());
        		lSelectedTemplate.put("frame", 						lSelectedMeasurementSerieTemplate.getFrame());
        		lSelectedTemplate.put("constant", 					lSelectedMeasurementSerieTemplate.getConstant());  
        		lSelectedTemplate.put("matchOn",						lSelectedMeasurementSerieTemplate.getMatchOn());
        		
        		// send the object back to the client
        		response.getWriter().print(lSelectedTemplate);
        		// Closing the writer ends the body after the single JSON object.
        		response.getWriter().close();
        	} else if(lAjaxGet.equals("selected_tag")){
        		final String lTagIDStr = (String)request.getParameter("tag_id");
        		// The tag id is required and must name an existing tag, since the returned record
        		// is read without a null check.
        		final int lTagID = Integer.parseInt(lTagIDStr);
        		final MdmTagRecord lTagRecord = MdmTagTable.findTag(lTagID);
        		
        		// Members are the template ids linked to this tag, returned as a JSON array so the
        		// client can mark them as selected.
        		final JSONArray lTagMembers = FormatStringRecordBuilder.findTemplateIds(lTagID);
        		
        		// put data to JSON object
        		final JSONObject lSelectedTemplate = new JSONObject();
        		lSelectedTemplate.put("name",			lTagRecord.getName());
        		lSelectedTemplate.put("description",		lTagRecord.getDescription());
        		lSelectedTemplate.put("objectType",		lTagRecord.getTagTypeId());
        		lSelectedTemplate.put("parentId",		lTagRecord.getParentId());
        		// Sent under "members" so the client can restore the template selection it submits
        		// as selected_templates.
        		lSelectedTemplate.put("members", 	lTagMembers);
        		
        		
        		// send the object back to the client
        		response.getWriter().print(lSelectedTemplate);
        		// Closes the writer so the JSON object is the whole response.
        		response.getWriter().close();
        	}
        }
    }
    
	/**
	 * Handles the holder edit form first; otherwise an ajax_action chooses a data change; with
	 * neither, the client is redirected to the template list. The ajax actions write no response
	 * body, so the client relies on the status alone.
	 */
	@Override
	protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException { 
		// Set before reading parameters so text fields are decoded with the intended character
		// encoding.
		setContentTypeAndEncoding(request, response);
		// jsp_page_name is checked before ajax_action, so a form post carrying both is treated as
		// a holder save.
		final String lJspPageName = (String)request.getParameter("jsp_page_name");
		final String lAjaxAction = (String)request.getParameter("ajax_action");
		
		if ("measurementseriestemplateholderedit".equals(lJspPageName)) {
			// allocate a template holder record
			final MdmMeasurementSerieTemplateHolderRecord lMeasurementSerieTemplateHolderRecord = new MdmMeasurementSerieTemplateHolderRecord();
			
			// read parameters from web
			lMeasurementSerieTemplateHolderRecord.setMeasurementSerieTemplateHolderId(Integer.parseInt(request.getParameter("measurement_serie_template_holder_id")));
			// Free-text fields pass through sanitizeHTML before being stored, while numeric fields
			// are parsed directly.
			lMeasurementSerieTemplateHolderRecord.setName(sanitizeHTML(request.getParameter("measurement_template_holder_name")));
			lMeasurementSerieTemplateHolderRecord.setDescription(sanitizeHTML(request.getParameter("measurement_template_holder_description")));
			// Checkboxes are only sent when ticked, so presence of the parameter means true and
			// absence means false.
			lMeasurementSerieTemplateHolderRecord.setEnabled(request.getParameter("holder_enabled") != null);
			lMeasurementSerieTemplateHolderRecord.setUpdateExistingSerie(request.getParameter("update_existing") != null);
			
			// Cron timers
			String lUpdateInterval = request.getParameter("update_interval").equals("custom") ? 
					request.getParameter("custom_update_interval") : request.getParameter("update_interval");
			// When the select holds "custom" the free-text cron field is used instead;
			// update_interval itself must be present, since equals is called on it.
			lMeasurementSerieTemplateHolderRecord.setUpdateIntervalCron(lUpdateInterval);
			String lStorageInterval = request.getParameter("storage_interval").equals("custom") ? 
					request.getParameter("custom_storage_interval") : request.getParameter("storage_interval");
			// Same rule as the update interval: storage_interval "custom" takes
			// custom_storage_interval, any other value is stored as it is.
			lMeasurementSerieTemplateHolderRecord.setStorageIntervalCron(lStorageInterval);
			
			// MBUS
			lMeasurementSerieTemplateHolderRecord.setManufacturer((request.getParameter("manufacturer") == null) ? "*" : 
				request.getParameter("manufacturer"));
			// Missing M-Bus fields get defaults: manufacturer "*", device type -1 and version -1;
			// a present but non-numeric device type or version still throws at parseInt.
			lMeasurementSerieTemplateHolderRecord.setDeviceTypeId(Integer.parseInt((request.getParameter("mbus_device_type_id") == null) ? 
					"-1" : request.getParameter("mbus_device_type_id")));
			lMeasurementSerieTemplateHolderRecord.setVersion(Integer.parseInt((request.getParameter("version") == null) ? 
					"-1" : request.getParameter("version")));
			// source is stored as received, null included, without a default.
			lMeasurementSerieTemplateHolderRecord.setSource(request.getParameter("source"));
			lMeasurementSerieTemplateHolderRecord.setDisplayErrorValue(request.getParameter("displayErrorValue") != null);
			// serie_error_value has no default and must be a valid integer, otherwise parseInt
			// throws before anything is saved.
			lMeasurementSerieTemplateHolderRecord.setErrorValue(Integer.parseInt(request.getParameter("serie_error_value")));
			// The checkbox presence rule applies here too: an unticked box sends nothing and
			// stores false.
			lMeasurementSerieTemplateHolderRecord.setErrorValueOverwrite(request.getParameter("serie_error_value_overwrite") != null);
			
			// an existing holder is updated
			if (lMeasurementSerieTemplateHolderRecord.getMeasurementSerieTemplateHolderId() != -1) {
				// update the holder
				final int lUpdateTemplateHolder = BacnetMappingBuilder.update(lMeasurementSerieTemplateHolderRecord);
				// check if error
				boolean lIsError = (lUpdateTemplateHolder == -1);
				
				// An update result of -1 is treated as a duplicate name; the user is sent back to
				// the edit page with the submitted values and the error key set on the request.
				if (lIsError) {
					
					// The bean has to be rebuilt from scratch because the forwarded JSP renders
					// from it; the submitted record is reused so the user's input is not lost.
					final String lLang = (String)request.getSession().getAttribute("language");
					final MeasurementSeriesBean lMeasurementSeriesBean = new MeasurementSeriesBean(lLang);
					request.setAttribute("error", "message.name.must.be.unique");
					// we return to edit page
					lMeasurementSeriesBean.setSelectedMdmMeasurementSerieTemplateHolderRecord(lMeasurementSerieTemplateHolderRecord);
					
					// Cron
					// get all cron schedules
	        		lMeasurementSeriesBean.setCronSchedules(CronTable.selectRecords("Schedule", lLang));
					
		    		// Tag types, root tag types and the tag list are loaded on this error path as
		    		// well, so the forwarded page gets the same lookup data as the tag edit page.
		    		lMeasurementSeriesBean.setTagTypes(MdmTagTypeTable.getNameMap());
		    		
		    		// "-1" as parent id again selects the top-level tag types.
		    		lMeasurementSeriesBean.setRootTagTypes(MdmTagTypeTable.findByParentId("-1", (String)request.getSession().getAttribute("language")));
		    		
		    		//Mbus
	        		lMeasurementSeriesBean.setDeviceTypes(DeviceTypeTable.getAllSortedByValue(lLang));
		    		
		    		// Every tag is loaded so the forwarded edit page has its tag lists filled.
		    		lMeasurementSeriesBean.setTagRecords(MdmTagTable.listTags());
					// add bean to request
		    		request.setAttribute("measurementSeriesBean", lMeasurementSeriesBean);
					// A forward, not a redirect, is used so the error attribute and bean set on
					// this request reach the JSP.
					final RequestDispatcher lRequestDispatcher = request.getRequestDispatcher("/secured/measurementseriestemplateholderedit.jsp");
					// The request attributes set above are what the JSP renders, so they must all
					// be set before this call.
					lRequestDispatcher.forward(request, response);
					// Returning here prevents the redirect below from running after the response
					// has been forwarded.
					return;
				}
		
				// redirect to the template list
	            response.sendRedirect(request.getContextPath()+"/secured/measurementseriestemplate.jsp");
	            // Post-redirect-get: after a successful update the browser loads the list with a
	            // fresh GET, so reloading the page does not resubmit the form.
	            return;
			} else {
				// insert the holder
				final int lInsertMeasurementTemplateHolder = BacnetMappingBuilder.insert(lMeasurementSerieTemplateHolderRecord);
				// check if error
				boolean lIsError = (lInsertMeasurementTemplateHolder == -1);
				
				// Insert uses the same -1 error convention as update and rebuilds the same bean
				// for the edit page.
				if (lIsError) {
					
					// The session language is read again so the reloaded schedules and device
					// types match the user's language.
					final String lLang = (String)request.getSession().getAttribute("language");
					final MeasurementSeriesBean lMeasurementSeriesBean = new MeasurementSeriesBean(lLang);
					request.setAttribute("error", "message.name.must.be.unique");
					// we return to edit page
					lMeasurementSeriesBean.setSelectedMdmMeasurementSerieTemplateHolderRecord(lMeasurementSerieTemplateHolderRecord);
					
					// Cron
					// get all cron schedules
	        		lMeasurementSeriesBean.setCronSchedules(CronTable.selectRecords("Schedule", lLang));

		    		// Same lookup data as the update error path, so the edit page renders the same
		    		// way for both.
		    		lMeasurementSeriesBean.setTagTypes(MdmTagTypeTable.getNameMap());
		    		
		    		// Top-level tag types are selected with parent id "-1".
		    		lMeasurementSeriesBean.setRootTagTypes(MdmTagTypeTable.findByParentId("-1", (String)request.getSession().getAttribute("language")));
		    		
		    		//Mbus
	        		lMeasurementSeriesBean.setDeviceTypes(DeviceTypeTable.getAllSortedByValue(lLang));
	        		
		    		// The full tag list is loaded for the forwarded page.
		    		lMeasurementSeriesBean.setTagRecords(MdmTagTable.listTags());
					// add bean to request
		    		request.setAttribute("measurementSeriesBean", lMeasurementSeriesBean);
					// Forwarding keeps the error attribute and bean on this request; the return
					// stops the success redirect from running too.
					request.getRequestDispatcher("/secured/measurementseriestemplateholderedit.jsp").forward(request, response);
					return;
				}
	            // The insert result is placed in the URL as the holder id, so after creating a
	            // holder the user lands on the template edit page for it; e.g. a result of 42
	            // gives measurementserie_template_holder_id=42.
	            response.sendRedirect(request.getContextPath()+"/secured/template?forward_to_page=/secured/measurementseriestemplateedit.jsp&measurementserie_template_holder_id="+lInsertMeasurementTemplateHolder);										
			}
		} else if(lAjaxAction != null) {
			// Unknown ajax_action values fall through every branch and do nothing.
			if(lAjaxAction.equals("toggle_enable_template_holder")){
				// extract data from parameters
				final String lSelectedTemplateHolder = request.getParameter("template_holder_id");
				// The enabled value is parsed as an int and passed on, so it must be numeric, such
				// as "1" or "0".
				final String lEnabled = request.getParameter("holder_enabled");
				// set the enabled flag
				BacnetMappingBuilder.setEnabledById(Integer.parseInt(lSelectedTemplateHolder), Integer.parseInt(lEnabled));
			} else if(lAjaxAction.equals("toggle_enable_template")) {
				// extract data from parameters
				final String lSelectedTemplate = request.getParameter("template_id");
				// Same as the holder toggle: template_id and template_enabled must both be
				// numeric.
				final String lEnabled = request.getParameter("template_enabled");
				// set the enabled flag
				MeasurementSerieTemplateTable.setEnabled(Integer.parseInt(lSelectedTemplate), Integer.parseInt(lEnabled));
			} else if(lAjaxAction.equals("add_new_measurement_series_info")){
				// allocate a template record
				final MdmMeasurementSerieTemplateRecord lMeasurementSerieTemplateRecord = new MdmMeasurementSerieTemplateRecord();
				
				// read parameters from web
				lMeasurementSerieTemplateRecord.setMeasurementSerieTemplateId(Integer.parseInt(request.getParameter("measurementserie_template_id")));
				// The record id decides below whether this save updates or inserts: -1 inserts a
				// new template, any other value updates that id.
				lMeasurementSerieTemplateRecord.setName(sanitizeHTML(request.getParameter("template_serie_name")));
				// The holder id is required so a new template is attached to its holder.
				lMeasurementSerieTemplateRecord.setMeasurementSerieTemplateHolderId(Integer.parseInt((request.getParameter("measurement_serie_template_holder_id"))));
				lMeasurementSerieTemplateRecord.setNameStyle(sanitizeHTML(request.getParameter("measurement_template_name_style")));
				lMeasurementSerieTemplateRecord.setDescriptionStyle(sanitizeHTML(request.getParameter("measurement_template_description_style")));
				lMeasurementSerieTemplateRecord.setApiIdentificationStyle(sanitizeHTML(request.getParameter("measurement_api_identification")));
				// Checkbox presence rule: serie_enabled is sent only when ticked.
				lMeasurementSerieTemplateRecord.setEnabled(request.getParameter("serie_enabled") != null);
				// Optional selects that were not sent default to -1, which is how "none selected"
				// is stored.
				String lSerieDeviceType = request.getParameter("serie_device_type");
				if (lSerieDeviceType == null) {
					lSerieDeviceType = "-1";
				}
				// An empty string for a present parameter is not defaulted and makes parseInt
				// throw.
				lMeasurementSerieTemplateRecord.setSerieDeviceTypeId(Integer.parseInt(lSerieDeviceType));
				String lSerieUnitType = request.getParameter("serie_unit_type");
				if (lSerieUnitType == null) {
					lSerieUnitType = "-1";
				}
				// Defaults to -1 when serie_unit_type is absent.
				lMeasurementSerieTemplateRecord.setSerieUnitTypeId(Integer.parseInt(lSerieUnitType));
				String lSerieUnit = request.getParameter("serie_unit");
				if (lSerieUnit == null) {
					lSerieUnit = "-1";
				}
				// Defaults to -1 when serie_unit is absent.
				lMeasurementSerieTemplateRecord.setSerieUnitId(Integer.parseInt(lSerieUnit));
				// constant and template_priority have no defaults and must be valid numbers.
				lMeasurementSerieTemplateRecord.setConstant(Double.parseDouble(request.getParameter("constant")));
				// Priority must be a valid integer, since parseInt runs with no default.
				lMeasurementSerieTemplateRecord.setPriority(Integer.parseInt(request.getParameter("template_priority")));
				// template_format must be sent, since isEmpty is called on it.
				String lFormatString = request.getParameter("template_format");
				// Both "" and the literal text "null" are stored as null, so the "" sent for an
				// unset format by the selected_template GET comes back as null.
				if(lFormatString.isEmpty() || lFormatString.equals("null")){
					lFormatString = null;
				}
				// The normalised value, possibly null, is what gets stored.
				lMeasurementSerieTemplateRecord.setFormatString(lFormatString);
				// template_match_on must be present, since equals is called on it below.
				String lMatchOnVal = request.getParameter("template_match_on");
				// Stored as received, before the check below decides which extra fields are read.
				lMeasurementSerieTemplateRecord.setMatchOn(lMatchOnVal);
				// Only a match on "mbusvalue" reads the M-Bus fields; for any other value those
				// fields are never set on the record and keep whatever the new record holds.
				if(lMatchOnVal.equals("mbusvalue")){
					String lMbusSerieUnitType = request.getParameter("mbus_unit_type");
					if (lMbusSerieUnitType == null) {
						lMbusSerieUnitType = "-1";
					}
					// Each M-Bus field below defaults to -1 when its parameter is absent.
					lMeasurementSerieTemplateRecord.setMbusUnitTypeId(Integer.parseInt(lMbusSerieUnitType));
					String lMbusSerieUnit = request.getParameter("mbus_unit");
					if (lMbusSerieUnit == null) {
						lMbusSerieUnit = "-1";
					}
					// Defaults to -1 when mbus_unit is absent.
					lMeasurementSerieTemplateRecord.setMbusUnitId(Integer.parseInt(lMbusSerieUnit));
					String lFunction = request.getParameter("mbus_function");
					if (lFunction == null) {
						lFunction = "-1";
					}
					// Defaults to -1 when mbus_function is absent.
					lMeasurementSerieTemplateRecord.setFunction(Integer.parseInt(lFunction));
					String lSubUnit = request.getParameter("subUnit");
					if (lSubUnit == null) {
						lSubUnit = "-1";
					}
					// Defaults to -1 when subUnit is absent.
					lMeasurementSerieTemplateRecord.setSubUnit(Integer.parseInt(lSubUnit));
					String lTariff = request.getParameter("tariff");
					if (lTariff == null) {
						lTariff = "-1";
					}
					// Defaults to -1 when tariff is absent.
					lMeasurementSerieTemplateRecord.setTariff(Integer.parseInt(lTariff));
					String lStorageNumber = request.getParameter("storagenumber");
					if (lStorageNumber == null) {
						lStorageNumber = "-1";
					}
					// Defaults to -1 when storagenumber is absent.
					lMeasurementSerieTemplateRecord.setStoragenumber(Integer.parseInt(lStorageNumber));
					String lFrame = request.getParameter("frame");
					if (lFrame == null) {
						lFrame = "-1";
					}
					// Defaults to -1 when frame is absent.
					lMeasurementSerieTemplateRecord.setFrame(Integer.parseInt(lFrame));
				}
			
				// update an existing template or insert a new one
				if (lMeasurementSerieTemplateRecord.getMeasurementSerieTemplateId() != -1) {
					// The return value is not checked, so a failed update is not reported back to
					// the client.
					MeasurementSerieTemplateTable.update(lMeasurementSerieTemplateRecord);
				} else {
					// The new id is not sent back, so the client has to reload the list to see the
					// inserted template.
					MeasurementSerieTemplateTable.insert(lMeasurementSerieTemplateRecord);
				}
			} else if(lAjaxAction.equals("delete_selected_template_holder")) {
				// read parameters from web
				final String lDeleteMeasurementTemplateHolderId = request.getParameter("measurementserie_template_holder_id");
				// Deletes the holder with the given id; the id must be numeric.
				BacnetMappingBuilder.deleteById(Integer.parseInt(lDeleteMeasurementTemplateHolderId));
			} else if(lAjaxAction.equals("delete_selected_template")) {
				// read parameters from web
				final String lDeleteMeasurementTemplateId = request.getParameter("measurementserie_template_id");
				// The single-template delete goes through the template table by id.
				MeasurementSerieTemplateTable.deleteById(Integer.parseInt(lDeleteMeasurementTemplateId));
			} else if(lAjaxAction.equals("delete_selected_templates")) {
				// The "[]" suffix is part of the parameter name as the client encodes an array; if
				// it is absent, getParameterValues returns null and the loop throws.
				final String[] lDeleteMeasurementSerieTemplates = request.getParameterValues("delete_measurement_serie_templates[]");
				for (final String lMeasurementTemplateID : lDeleteMeasurementSerieTemplates) {
					// Each id is parsed and deleted in turn, so a non-numeric id stops the loop
					// after the earlier ids have been deleted.
					BacnetMappingBuilder.deleteById(Integer.parseInt(lMeasurementTemplateID));
				}
			} else if(lAjaxAction.equals("delete_all_templates")) {
				// Takes no parameters and is not limited to one holder.
				MeasurementSerieTemplateTable.deleteAllSerieTemplates();
			} else if(lAjaxAction.equals("add_new_tag_template")) {
				
				// selected_templates is a comma-separated list of template ids and must be
				// present, since split is called on it.
				final String lTemplateHolderStr = request.getParameter("template_holder_id");
				final String lTagIdStr = request.getParameter("dynamic_tag_id");
				final String lSelectedTemplatesID = request.getParameter("selected_templates");
				// An empty list still gives one empty entry, whose parse fails and is logged in
				// the loop below.
				final String[] lSelectedTemplates = lSelectedTemplatesID.split(",");
				
				final int lHolderId = Integer.parseInt(lTemplateHolderStr);
				final int lTagId = Integer.parseInt(lTagIdStr);
				// Name and description patterns are sanitised like other free-text fields; the
				// type and parent ids are parsed below and must be numeric.
				final String lTagName = sanitizeHTML(request.getParameter("tag_name_pattern"));
				final String lTagDescription = sanitizeHTML(request.getParameter("tag_description_pattern"));
				final String lObjectType = request.getParameter("object_type");
				final String lParentTagId = request.getParameter("tag_parent_id");
				
				final MdmTagRecord lTagRecord = new MdmTagRecord();
				lTagRecord.setName(lTagName);
				lTagRecord.setDescription(lTagDescription);
				lTagRecord.setTagTypeId(Integer.parseInt(lObjectType));
				lTagRecord.setParentId(Integer.parseInt(lParentTagId));
				// Marks the tag as a template tag rather than an ordinary one.
				lTagRecord.setTemplate(true);
				
				// Holds the id the links are written against: the given id for an existing tag, or
				// the id returned by insertTag for a new one.
				int lTagId2 = lTagId;
				// dynamic_tag_id -1 means a new tag is created.
				if(lTagId == -1){
					lTagId2 = MdmTagTable.insertTag(lTagRecord);
				}else{
					// The record needs the id set before updateTag, since it was built without
					// one.
					lTagRecord.setTagId(lTagId);
					// Existing links for this tag and holder are removed before the update, so the
					// loop below rebuilds the membership from the submitted list instead of adding
					// to it.
					FormatStringRecordBuilder.deleteLink(lTagId2, lHolderId);
					// The tag's own fields are updated after its old links are cleared.
					MdmTagTable.updateTag(lTagRecord);
				}
				
				// Each entry is linked in order; an entry of -1 is linked and then ends the loop,
				// so "3,-1,5" links 3 and -1 and never reaches 5.
				for(final String lSelectedTemplate : lSelectedTemplates){
					// Errors are caught per entry so one bad id does not stop the rest: "3,x,5"
					// links 3 and 5 and logs one exception.
					try{
						final int lTemplateId = Integer.parseInt(lSelectedTemplate);
						if(lTemplateId == -1){
							FormatStringRecordBuilder.insertLink(lTagId2, lHolderId, lTemplateId);
							break;
						}
						FormatStringRecordBuilder.insertLink(lTagId2, lHolderId, lTemplateId);
					} catch(final Exception e){
						// toString supplies the source name for the logged event.
						Event.EXCEPTION.fireEvent(toString(), e);
					}
				}
			} else if(lAjaxAction.equals("link_existing_group")){
				// Links an existing tag to the holder; selected_templates must be present and
				// comma-separated as above.
				final String lTemplateHolderStr = request.getParameter("template_holder_id");
				
				final String lSelectedExistingGroupID = request.getParameter("tag_id");
				final String lSelectedTemplatesID = request.getParameter("selected_templates");
				final String[] lSelectedTemplates = lSelectedTemplatesID.split(",");
				
				final int lHolderId = Integer.parseInt(lTemplateHolderStr);
				// The tag id must be numeric, since it is parsed before any link changes.
				final int lSelectedExistingGroupId = Integer.parseInt(lSelectedExistingGroupID);
				
				//delete all old members
				if(lSelectedTemplates.length > 0){
					// Old members are replaced before new links are added; the guard matters
					// because "," splits into an empty array, and in that case nothing is changed.
					FormatStringRecordBuilder.replaceLinks(lSelectedExistingGroupId, lHolderId, -1);
				}
				for(final String lSelectedTemplate : lSelectedTemplates){
					try{
						final int lTemplateId = Integer.parseInt(lSelectedTemplate);
						// A -1 entry first removes this tag's links for the holder, then links -1
						// and stops the loop, so "4,-1,9" ends with only the -1 link and 9 is
						// never linked.
						if(lTemplateId == -1){
							FormatStringRecordBuilder.deleteLink(lSelectedExistingGroupId, lHolderId);
							FormatStringRecordBuilder.insertLink(lSelectedExistingGroupId, lHolderId, lTemplateId);
							break;
						}
						// Other entries are linked one by one; a parse error is logged and the
						// loop carries on.
						FormatStringRecordBuilder.insertLink(lSelectedExistingGroupId, lHolderId, lTemplateId);
					} catch(final Exception e){
						Event.EXCEPTION.fireEvent(toString(), e);
					}
				}
			} else if(lAjaxAction.equals("delete_tag_link")){
				final String lTagIdStr = request.getParameter("tag_id");
				final String lHolderIdStr = request.getParameter("template_holder_id");
				final int lTagId = Integer.parseInt(lTagIdStr);
				final int lHolderId = Integer.parseInt(lHolderIdStr);
				
				// Removes the link between the tag and this holder; both ids must be numeric.
				FormatStringRecordBuilder.deleteLink(lTagId, lHolderId);
			}
		} else {
        	// redirect to the template list
            response.sendRedirect(request.getContextPath()+"/secured/measurementseriestemplate.jsp");
        }
	}
	
	/////////////////////////////////////////////////////////////////////////////
	// Log services
	/////////////////////////////////////////////////////////////////////////////
	@Override
	public String toString() {
		// Used as the source name when events are fired from this servlet, as in the tag link
		// loops above.
		return "TemplateServlet";
	}

}

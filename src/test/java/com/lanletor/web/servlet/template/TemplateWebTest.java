package com.lanletor.web.servlet.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateHolderRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieTemplateRecord;
import com.lanletor.database.record.mdm.MdmTagRecord;
import com.lanletor.database.table.BacnetMappingBuilder;
import com.lanletor.database.table.FormatStringRecordBuilder;
import com.lanletor.database.table.MdmTagTable;
import com.lanletor.database.table.MeasurementSerieTemplateTable;
import com.lanletor.web.server.WebServerForTests;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The template pages' ajax jobs of TemplateServlet through the web server: switching a set or a template on and off,
 * updating a chosen template, deleting templates and sets, reading a tag template, linking a set to a tag.
 */
public class TemplateWebTest
{
	private static WebServerForTests web;
	private static HttpClient admin;
	private static int holders;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("template");
		admin = web.admin();
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	private static String send(String path, String form) throws Exception
	{
		HttpResponse<String> response = web.send(admin, path, form);
		assertTrue(path + " " + form + ": " + response.statusCode(), response.statusCode() < 400);
		return response.body();
	}

	private static int holder()
	{
		MdmMeasurementSerieTemplateHolderRecord holder = new MdmMeasurementSerieTemplateHolderRecord();
		holder.setName("Set " + ++holders);
		holder.setEnabled(true);
		return BacnetMappingBuilder.insert(holder);
	}

	private static int template(int holderId, String name)
	{
		MdmMeasurementSerieTemplateRecord template = new MdmMeasurementSerieTemplateRecord();
		template.setMeasurementSerieTemplateHolderId(holderId);
		template.setName(name);
		template.setEnabled(true);
		template.setMatchOn("mbusvalue");
		MeasurementSerieTemplateTable.insert(template);
		return MeasurementSerieTemplateTable.findByHolderId(holderId).stream().filter(t -> t.getName().equals(name)).findFirst().get()
				.getMeasurementSerieTemplateId();
	}

	@Test
	public void aSetIsSwitchedOffAndOn() throws Exception
	{
		int id = holder();
		send("/secured/template", "ajax_action=toggle_enable_template_holder&template_holder_id=" + id + "&holder_enabled=0");
		assertFalse(BacnetMappingBuilder.findById(id).isEnabled());
		send("/secured/template", "ajax_action=toggle_enable_template_holder&template_holder_id=" + id + "&holder_enabled=1");
		assertTrue(BacnetMappingBuilder.findById(id).isEnabled());
	}

	@Test
	public void aTemplateIsSwitchedOff() throws Exception
	{
		int id = template(holder(), "Energy");
		send("/secured/template", "ajax_action=toggle_enable_template&template_id=" + id + "&template_enabled=0");
		assertFalse(MeasurementSerieTemplateTable.findById(id).isEnabled());
	}

	@Test
	public void aChosenTemplateIsSavedUnderItsIdInsteadOfAdded() throws Exception
	{
		int holderId = holder();
		int id = template(holderId, "Energy");
		String chosen = send("/secured/template?ajax_get=selected_template&measurementserie_template_id=" + id, null);
		assertTrue(chosen, chosen.contains("\"templateId\":" + id) && chosen.contains("\"name\":\"Energy\""));

		send("/secured/template", "ajax_action=add_new_measurement_series_info&measurementserie_template_id=" + id
				+ "&measurement_serie_template_holder_id=" + holderId + "&template_serie_name=Heat&constant=1&template_priority=0"
				+ "&template_format=&template_match_on=mbusvalue&tariff=1");
		assertEquals(1, MeasurementSerieTemplateTable.findByHolderId(holderId).size());
		assertEquals("Heat", MeasurementSerieTemplateTable.findById(id).getName());
		assertEquals(1, MeasurementSerieTemplateTable.findById(id).getTariff());
	}

	@Test
	public void oneTemplateIsDeleted() throws Exception
	{
		int holderId = holder();
		int id = template(holderId, "Energy");
		template(holderId, "Volume");
		send("/secured/template", "ajax_action=delete_selected_template&measurementserie_template_id=" + id);
		assertEquals("Volume", MeasurementSerieTemplateTable.findByHolderId(holderId).get(0).getName());
		assertEquals(1, MeasurementSerieTemplateTable.findByHolderId(holderId).size());
	}

	@Test
	public void oneSetThenTheTickedSetsThenAllAreDeleted() throws Exception
	{
		int one = holder();
		int two = holder();
		int three = holder();
		int four = holder();
		send("/secured/template", "ajax_action=delete_selected_template_holder&measurementserie_template_holder_id=" + one);
		assertEquals(-1, BacnetMappingBuilder.findById(one).getMeasurementSerieTemplateHolderId());
		send("/secured/template", "ajax_action=delete_selected_templates&delete_measurement_serie_templates%5B%5D=" + two
				+ "&delete_measurement_serie_templates%5B%5D=" + three);
		assertEquals(-1, BacnetMappingBuilder.findById(two).getMeasurementSerieTemplateHolderId());
		assertEquals(-1, BacnetMappingBuilder.findById(three).getMeasurementSerieTemplateHolderId());
		assertEquals(four, BacnetMappingBuilder.findById(four).getMeasurementSerieTemplateHolderId());
		send("/secured/template", "ajax_action=delete_all_templates");
		assertEquals(-1, BacnetMappingBuilder.findById(four).getMeasurementSerieTemplateHolderId());
	}

	@Test
	public void aSetIsLinkedToAnExistingTagAndUnlinked() throws Exception
	{
		int holderId = holder();
		MdmTagRecord tag = new MdmTagRecord();
		tag.setName("Building A");
		int tagId = MdmTagTable.insertTag(tag);
		send("/secured/template", "ajax_action=link_existing_group&template_holder_id=" + holderId + "&tag_id=" + tagId + "&selected_templates=-1");
		assertEquals(tagId, FormatStringRecordBuilder.findLinksByHolder(holderId).get(0).getTagId());
		assertEquals(-1, FormatStringRecordBuilder.findLinksByHolder(holderId).get(0).getMeasurementSerieTemplateId());
		send("/secured/template", "ajax_action=delete_tag_link&template_holder_id=" + holderId + "&tag_id=" + tagId);
		assertTrue(FormatStringRecordBuilder.findLinksByHolder(holderId).isEmpty());
	}

	@Test
	public void aChosenTagTemplateAnswersItsFieldsAndTemplates() throws Exception
	{
		int holderId = holder();
		int id = template(holderId, "Energy");
		send("/secured/template", "ajax_action=add_new_tag_template&template_holder_id=" + holderId + "&dynamic_tag_id=-1"
				+ "&selected_templates=" + id + "&tag_name_pattern=Heat&tag_description_pattern=&object_type=1&tag_parent_id=-1");
		int tagId = FormatStringRecordBuilder.findLinksByHolder(holderId).get(0).getTagId();
		String chosen = send("/secured/template?ajax_get=selected_tag&tag_id=" + tagId, null);
		assertTrue(chosen, chosen.contains("\"name\":\"Heat\"") && chosen.contains("\"members\":[" + id + "]"));
	}
}

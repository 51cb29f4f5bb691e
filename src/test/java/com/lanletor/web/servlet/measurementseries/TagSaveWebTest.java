package com.lanletor.web.servlet.measurementseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.lanletor.database.queue.SqliteConnector;
import com.lanletor.web.server.WebServerForTests;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Saving a new tag on the tag page (tagedit.jsp) stores it and lands on the tag page again, through the
 * forward_to_page the save redirects to.
 */
public class TagSaveWebTest
{
	private static WebServerForTests web;

	@BeforeClass
	public static void start() throws Exception
	{
		web = WebServerForTests.start("tagsave");
	}

	@AfterClass
	public static void stop()
	{
		web.server.quitAndWait();
	}

	@Test
	public void newTagSaveLandsOnTheTagPage() throws Exception
	{
		HttpClient admin = web.admin();
		web.send(admin, "/servicemanager?page=measurementseries&get_parent=true", null);
		HttpResponse<String> form = web.send(admin, "/secured/measurementSeries?request_type=http_forward&request_action=tag_new"
				+ "&page_url=/secured/tagedit.jsp&tag_type_id=1&tag_parent_id=-1", null);
		assertEquals(200, form.statusCode());

		HttpResponse<String> save = web.send(admin, "/secured/measurementSeries",
				"tag_id=-1&tag_parent_id=-1&tag_type_id=1&virtual_tag_record_id=-1&tag_name=Building+A&tag_description=");
		assertEquals(302, save.statusCode());
		String location = save.headers().firstValue("Location").orElse("");
		assertTrue(location, location.contains("forward_to_page=/secured/tagedit.jsp"));

		HttpResponse<String> page = web.send(admin, URI.create(location).getRawPath() + "?" + URI.create(location).getRawQuery(), null);
		assertEquals(200, page.statusCode());
		assertTrue(page.body(), page.body().contains("value=\"Building A\""));
	}

	@Test
	public void validObjectTypesUnderATagAreOnlyTheChildTypesOfItsType() throws Exception
	{
		SqliteConnector.getQueue().execute(new SQLiteJob<Object>()
		{
			@Override
			protected Object job(SQLiteConnection connection) throws Throwable
			{
				connection.exec("INSERT INTO MdmTagType (tagTypeId, name, tagTypeParentIDs) VALUES (3, 'Floor', '[1]'), (4, 'Pump', '[12]')");
				connection.exec("INSERT INTO MdmTag (tagId, name, parentId, tagTypeId) VALUES (50, 'Building B', -1, 1)");
				return null;
			}
		}).complete();

		String types = web.send(web.admin(), "/secured/measurementSeries?request_type=ajax_get"
				+ "&request_action=get_valid_object_types&tag_parent_id=50", null).body();
		assertTrue(types, types.contains("Floor"));
		assertFalse(types, types.contains("Pump"));
	}
}

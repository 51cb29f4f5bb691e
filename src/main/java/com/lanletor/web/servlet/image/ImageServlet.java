/*
 * Serves table icons over GET, choosing the source from the request_type, request_action and
 * icon_from parameters. Device-type icons are stored as Base64 text and decoded to PNG bytes,
 * while tag-type icons are written as the stored bytes. A record with no icon redirects to a
 * generic static image, and expandable-row arrows always redirect to static images.
 * getLastModified repeats the same parameter dispatch to return the record's update time, which
 * HttpServlet uses for conditional GETs before calling doGet, so the two methods must keep their
 * parameter handling in step. POST does nothing.
 */
package com.lanletor.web.servlet.image;

import com.lanletor.database.record.DeviceTypeRecord;
import com.lanletor.database.record.mdm.MdmTagTypeRecord;
import com.lanletor.database.table.DeviceTypeTable;
import com.lanletor.database.table.MdmTagTypeTable;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.Closeable;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.net.util.Base64;

public class ImageServlet extends LanletorServlet
{
	private static final long serialVersionUID = 1L;

	@Override
	public String toString()
	{
		return "ImageServlet";
	}

	@Override
	protected long getLastModified(HttpServletRequest req)
	{
		// A negative value tells HttpServlet that no modification time is known, so requests that
		// are not device or object icons are always passed to doGet without a Last-Modified
		// header.
		long modified = -1;

		String sRequestType = req.getParameter("request_type");
		String sRequestAction = req.getParameter("request_action");

		if (sRequestType.equals("url_get"))
		{
			if (sRequestAction.equals("table_icon"))
			{
				String sIconFrom = req.getParameter("icon_from");

				if (sIconFrom.equals("device_type"))
				{
					// Integer.parseInt throws NumberFormatException when the id parameter is
					// absent or not numeric.
					int deviceTypeId = Integer.parseInt(req.getParameter("device_type_id"));

					modified = DeviceTypeTable.getUpdated(deviceTypeId);
				}
				else if (sIconFrom.equals("object_type"))
				{
					int tagTypeId = Integer.parseInt(req.getParameter("tag_type_id"));

					modified = MdmTagTypeTable.getUpdated(tagTypeId);
				}
			}
		}

		return modified;
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
		String sRequestType = req.getParameter("request_type");
		String sRequestAction = req.getParameter("request_action");

		if (sRequestType.equals("url_get"))
		{
			if (sRequestAction.equals("table_icon"))
			{
				String sIconFrom = req.getParameter("icon_from");

				if (sIconFrom.equals("device_type"))
				{
					int deviceTypeId = Integer.parseInt(req.getParameter("device_type_id"));

					DeviceTypeRecord pRecord = DeviceTypeTable.getById(deviceTypeId);
					if (pRecord.getDeviceIcon() != null && !pRecord.getDeviceIcon().isEmpty())
					{
						// The content length must be the decoded byte count, not the length of the
						// Base64 text.
						byte[] pData = Base64.decodeBase64(pRecord.getDeviceIcon());

						try
						{
							resp.setContentType("image/png");
							resp.setContentLength(pData.length);
							resp.getOutputStream().write(pData);
						}
						finally
						{
							// Runs even when the write fails; closeStream logs a close failure
							// instead of throwing it.
							closeStream(resp.getOutputStream());
						}
					}
					else
					{
						// Used both when the icon text is null and when it is empty.
						resp.sendRedirect("/images/icons/other.png");
					}
				}
				else if (sIconFrom.equals("object_type"))
				{
					int tagTypeId = Integer.parseInt(req.getParameter("tag_type_id"));

					MdmTagTypeRecord pRecord = MdmTagTypeTable.findById(tagTypeId);
					if (pRecord.getIcon() != null)
					{
						try
						{
							resp.setContentType("image/png");
							resp.setContentLength(pRecord.getIcon().length);
							resp.getOutputStream().write(pRecord.getIcon());
						}
						finally
						{
							closeStream(resp.getOutputStream());
						}
					}
					else
					{
						resp.sendRedirect("/images/icons/other.png");
					}
				}
				else if (sIconFrom.equals("expandable_row"))
				{
					String sRowAction = req.getParameter("row_action");

					// Any row_action value other than "open" selects the close arrow.
					if (sRowAction.equals("open"))
					{
						resp.sendRedirect("/images/icons/details_open.png");
					}
					else
					{
						resp.sendRedirect("/images/icons/details_close.png");
					}
				}
			}
		}
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{
	}

	/**
	 * Closes the stream quietly: an IOException is reported through the EXCEPTION event with this
	 * servlet's name and is not rethrown, and a null stream is skipped.
	 */
	private void closeStream(Closeable stream)
	{
		if (stream != null)
		{
			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				Event.EXCEPTION.fireEvent(this.toString(), e);
			}
		}
	}
}

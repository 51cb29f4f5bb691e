package com.lanletor.web.servlet.sendcommand;

import com.lanletor.core.command.Command;
import com.lanletor.core.command.CommandRunner;
import com.lanletor.core.command.ScanCommand;
import com.lanletor.core.command.SchedulableCommand;
import com.lanletor.logging.Event;
import com.lanletor.web.servlet.LanletorServlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends a device command template (a .cfg file of the device template directory, listed by
 * SendCommandBean) to one meter: runs the console command "device <identification> <template>",
 * waits for it and answers with the meter's reply (or the command's error) as plain text lines.
 */
public class SendCommandServlet extends LanletorServlet
{
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		setContentTypeAndEncoding(request, response);
		setCacheControlNoStore(response);

		String identification = Objects.requireNonNullElse(request.getParameter("device_identification"), "").trim();
		String template = Objects.requireNonNullElse(request.getParameter("device_command"), "").trim();
		if(identification.isEmpty() || template.isEmpty())
		{
			reportBadRequest(response, "Required parameters 'device_identification' and 'device_command' missing.");
			return;
		}

		ByteArrayOutputStream consoleTextOut = new ByteArrayOutputStream();
		CommandRunner runner = new CommandRunner("web", consoleTextOut, 3);
		Command command = runner.executeWithArgs("device", new String[] { identification, template }, "web", "web");

		String text = consoleTextOut.toString() + runner.getResultText();
		// A command refused at its start (e.g. "already started") was never scheduled: nothing would end the wait
		if(command != null && runner.getResultCode() == 0)
		{
			try
			{
				command.waitFor();
				// Without output (a failure leaves it empty) the command's result text tells why
				text = Objects.requireNonNullElse(ScanCommand.getLastOutput(), "");
				if(text.isEmpty())
				{
					text = ((SchedulableCommand) command).getRunResultText();
				}
			}
			catch(Exception e)
			{
				Event.EXCEPTION.fireEvent("SendCommandServlet", e);
			}
		}
		response.getWriter().print(text);
	}
}

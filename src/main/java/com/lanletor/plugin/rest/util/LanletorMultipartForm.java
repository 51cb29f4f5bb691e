package com.lanletor.plugin.rest.util;

import javax.ws.rs.FormParam;

import org.jboss.resteasy.annotations.providers.multipart.PartType;

/**
 * The uploaded file of a multipart form, sent under the form field "attachment".
 */
public class LanletorMultipartForm
{
	@FormParam("attachment")
	@PartType("application/octet-stream")
	public byte[] data;
}

package com.lanletor.web.bean;

import static org.junit.Assert.assertEquals;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.nio.file.Files;

import org.junit.Test;

/**
 * The transparent M-Bus pages show each port's own idle timeout: tmbus2's page reads tcp.tmbus2.timeout, so saving
 * it unchanged keeps its own value instead of tmbus1's.
 */
public class CommonSettingsBeanTest
{
	@Test
	public void eachTmbusShowsItsOwnTimeout() throws Exception
	{
		PathManager.getInstance().setRootDir(Files.createTempDirectory("tmbus") + "/");
		PathManager.getCommonConfig().setValue("tcp.tmbus1.timeout", "111");
		PathManager.getCommonConfig().setValue("tcp.tmbus2.timeout", "222");
		CommonSettingsBean bean = new CommonSettingsBean();
		assertEquals(111, bean.getTcpTmbus1Timeout());
		assertEquals(222, bean.getTcpTmbus2Timeout());
	}
}

package com.lanletor.web.bean;

import static org.junit.Assert.assertEquals;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;

import java.io.File;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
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

	/**
	 * With the shipped common.cfg the time page shows the UTC offset the time sync reads (getLong, 0 when absent), and
	 * the NTP port, timeout and accepted difference the sync takes when they are absent (123, 10, 60).
	 */
	@Test
	public void timePageShowsTheValuesTheSyncUses() throws Exception
	{
		File root = Files.createTempDirectory("time").toFile();
		FileUtils.copyFile(new File("src/main/dist/CMe3100/appdata/currentconfig/common/common.cfg"),
				new File(root, "appdata/currentconfig/common/common.cfg"));
		PathManager.getInstance().setRootDir(root + "/");
		CommonSettingsBean bean = new CommonSettingsBean();
		assertEquals(PathManager.getCommonConfig().getLong("time.utcoffset"), bean.getTimeZone());
		assertEquals(123, bean.getNtpPort());
		assertEquals(10, bean.getNtpTimeout());
		assertEquals(60, bean.getAcceptTimeDiff());
	}
}

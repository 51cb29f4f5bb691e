package com.lanletor.web.bean;

import static org.junit.Assert.assertEquals;

import com.lanletor.config.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * The filter fields of the push report page: a report config without filter.param (as the
 * shipped report<n>.cfg files are) shows an empty parameter and today as the range; a stored
 * start,end range shows as two dates and no parameter.
 */
public class ValueReportSettingsBeanTest
{
	@Test
	public void filterFieldsOfAReportConfig()
	{
		ValueReportSettingsBean bean = new ValueReportSettingsBean();
		Config config = new Config();
		config.set("cron", "0 * * * *");
		bean.setReportConfig(config);
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("", bean.getFilterParam());
		assertEquals(today, bean.getStartDate());
		assertEquals(today, bean.getEndDate());

		config.set("filter.param", "20240101,20240131");
		assertEquals("", bean.getFilterParam());
		assertEquals("2024-01-01", bean.getStartDate());
		assertEquals("2024-01-31", bean.getEndDate());
	}
}

/*
 * Computes one derived reading from a group of other measurement series, using JSON settings held
 * in the source record. Each read parses that JSON for a function name (AVG, SUM, MAX, MIN or
 * SUMSTATUS), a minimum valid-series percentage, optional lower and upper limits or two status
 * codes, and lists of tag ids and series ids. It loads the matching series through
 * MdmMeasurementSerieTable, drops duplicates, and passes them to the private helper for the named
 * function. That helper looks up each series' current data through MdmCore and fills the result it
 * was given. The readWithSerie path uses overloads that skip the source's own series and can
 * report the series' configured error value on failure.
 */
package com.lanletor.appl.elvacocmseriesj2secore.mdm;

import com.lanletor.database.record.mdm.MdmMeasurementSerieDataRecord;
import com.lanletor.database.record.mdm.MdmMeasurementSerieRecord;
import com.lanletor.database.record.mdm.MdmSourceRecord;
import com.lanletor.database.table.MdmMeasurementSerieTable;
import com.lanletor.util.StringFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * This class declares no fields: every helper is static, and each read builds its own parser,
 * lists and result, so nothing here is shared between calls.
 */
public final class MeasurementSerieFuncProcessor extends SourceProcessor {

	@Override
	public final String getTypeName() {
		return "measurementseriefunc";
	}

	@Override
	public final MeasurementSerieReadResult read(MdmSourceRecord mdm_src_rec, Object safe_cmse) {
		// This object is passed into the chosen helper, which fills it and returns the same
		// instance.
		MeasurementSerieReadResult m_mdm_cons_extfunc_res = new MeasurementSerieReadResult();
		ArrayList<MdmMeasurementSerieRecord> measurementSeries = new ArrayList<MdmMeasurementSerieRecord>();
		ArrayList<Long> tagIds = new ArrayList<Long>();
		ArrayList<Long> measurementSerieIds = new ArrayList<Long>();
		// The limits stay disabled for SUMSTATUS, which reads two status codes instead and does no
		// range filtering.
		boolean useUpperLimit = false;
		boolean useLowerLimit = false;
		double upperLimit = 0;
		double lowerLimit = 0;
		// These are defaults only. Both are replaced from the JSON when the function is SUMSTATUS
		// and are unused otherwise.
		int statusOk = 1;
		int statusError = 0;
		JSONParser parser = new JSONParser();
		String seriefunction = "";
		double minValidMeasurementSeriesPercentage = 0;

		try {
			// Only a JSON syntax error is caught below. A missing key makes get return null, and
			// the next call on it throws NullPointerException. A top level that is not an object
			// fails the cast. In both cases the exception leaves this method.
			Object obj = parser.parse(mdm_src_rec.getSourceData());
			JSONObject jsonObj = (JSONObject) obj;
			seriefunction = (String) jsonObj.get("seriefunction");
			// Going through toString accepts either number type json-simple produces, such as Long
			// for 75 or Double for 75.5, and also a quoted "75".
			minValidMeasurementSeriesPercentage = Double.parseDouble(jsonObj.get("minValidMeasurementSeriesPercentage").toString());
			// This match ignores case, as the dispatch below does.
			if (seriefunction.equalsIgnoreCase("SUMSTATUS")) {
				statusOk = Integer.parseInt(jsonObj.get("statusOk").toString());
				statusError = Integer.parseInt(jsonObj.get("statusError").toString());
			} else {
				// The unboxing cast needs a JSON true or false. A quoted "true" is a String and
				// throws ClassCastException, and a missing key throws NullPointerException on
				// unboxing.
				useUpperLimit = (Boolean) jsonObj.get("useUpperLimit");
				if (useUpperLimit) {
					// The limit is read only when its flag is true, so the limit key may be absent
					// when the flag is false.
					upperLimit = Double.parseDouble(jsonObj.get("upperLimit").toString());
				}
				useLowerLimit = (Boolean) jsonObj.get("useLowerLimit");
				if (useLowerLimit) {
					lowerLimit = Double.parseDouble(jsonObj.get("lowerLimit").toString());
				}
			}
			JSONArray j_tag_ids = (JSONArray) jsonObj.get("tagIds");
			JSONArray j_measurementSerieIds = (JSONArray) jsonObj.get("measurementSerieIds");
			// Ids must be JSON integers, which json-simple parses as Long. A decimal id would fail
			// the cast. Tag ids are numbered apart from series ids, so every tag id is kept; only a
			// listed series id is compared with this source's own series id.
			Iterator i = j_tag_ids.iterator();
			synchronized (i) {
				while (i.hasNext()) {
					Long tagId = (Long) i.next();
					tagIds.add(tagId);
				}
			}
			Iterator j = j_measurementSerieIds.iterator();
			synchronized (j) {
				while (j.hasNext()) {
					Long measurementSerieId = (Long) j.next();
					// This keeps the source's own series out of the id query. That series can
					// still come back through one of the listed tags.
					if (mdm_src_rec.getMeasurementSerieId() != measurementSerieId.longValue()) {
						measurementSerieIds.add(measurementSerieId);
					}
				}
			}
		} catch (ParseException pe) {
			// Source data could not be parsed
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			// The value field is not set on this path, and numeric false marks the result as text
			// only. Status -1 is the same code AVG and SUM use when too few series are usable.
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -1;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.message = pe.getMessage();
			m_mdm_cons_extfunc_res.numeric = false;
			return m_mdm_cons_extfunc_res;
		}
		// Tag matches are appended first. When a series comes back from both queries, the copy
		// kept below is the one from the tag query.
		List<MdmMeasurementSerieRecord> measurementSeriesA = MdmMeasurementSerieTable.selectMeasurementSeriesByTags(tagIds);
		List<MdmMeasurementSerieRecord> measurementSeriesB = MdmMeasurementSerieTable.selectMeasurementSeriesByIds(measurementSerieIds);
		// A series matched both by tag and by id, or by two tags, is kept once, so it is counted
		// and aggregated once.
		measurementSeries.addAll(measurementSeriesA);
		measurementSeries.addAll(measurementSeriesB);
		HashSet<Integer> listedSerieIds = new HashSet<Integer>();
		// HashSet.add returns false for an id already seen, so removeIf drops every later copy and
		// keeps the first; for example, ids 7, 9, 7 become 7, 9.
		measurementSeries.removeIf(listed -> !listedSerieIds.add(listed.getMeasurementSerieId()));

		// The limit flags and values are passed even to functions that do not use them, and AVG
		// and SUM start their running sum at 0. A name that matches none of the five branches
		// leaves the result as it was constructed, with no fields set here.
		if (seriefunction.equalsIgnoreCase("AVG")) {
			m_mdm_cons_extfunc_res = average(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, 0, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res);
		} else if (seriefunction.equalsIgnoreCase("SUM")) {
			m_mdm_cons_extfunc_res = sum(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, 0, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res);
		} else if (seriefunction.equalsIgnoreCase("MAX")) {
			m_mdm_cons_extfunc_res = max(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res);
		} else if (seriefunction.equalsIgnoreCase("MIN")) {
			m_mdm_cons_extfunc_res = min(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res);
		} else if (seriefunction.equalsIgnoreCase("SUMSTATUS")) {
			// sumStatus takes its arguments in a different order from the other helpers and
			// receives no limits.
			m_mdm_cons_extfunc_res = sumStatus(measurementSeries, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res, mdm_src_rec, statusOk, statusError);
		}

		return m_mdm_cons_extfunc_res;
	}

	@Override
	public final MeasurementSerieReadResult readWithSerie(MdmSourceRecord mdm_src_rec, MdmMeasurementSerieRecord serie, Object safe_cmse) {
		MeasurementSerieReadResult m_mdm_cons_extfunc_res = new MeasurementSerieReadResult();
		ArrayList<MdmMeasurementSerieRecord> measurementSeries = new ArrayList<MdmMeasurementSerieRecord>();
		ArrayList<Long> tagIds = new ArrayList<Long>();
		ArrayList<Long> measurementSerieIds = new ArrayList<Long>();
		boolean useUpperLimit = false;
		boolean useLowerLimit = false;
		double upperLimit = 0;
		double lowerLimit = 0;
		int statusOk = 1;
		int statusError = 0;
		JSONParser parser = new JSONParser();
		String seriefunction = "";
		double minValidMeasurementSeriesPercentage = 0;
		try {
			// Parsing matches read, with the same failures caught and the same ones left uncaught.
			Object obj = parser.parse(mdm_src_rec.getSourceData());
			JSONObject jsonObj = (JSONObject) obj;
			seriefunction = (String) jsonObj.get("seriefunction");
			minValidMeasurementSeriesPercentage = Double.parseDouble(jsonObj.get("minValidMeasurementSeriesPercentage").toString());
			if (seriefunction.equalsIgnoreCase("SUMSTATUS")) {
				statusOk = Integer.parseInt(jsonObj.get("statusOk").toString());
				statusError = Integer.parseInt(jsonObj.get("statusError").toString());
			} else {
				useUpperLimit = (Boolean) jsonObj.get("useUpperLimit");
				if (useUpperLimit) {
					upperLimit = Double.parseDouble(jsonObj.get("upperLimit").toString());
				}
				useLowerLimit = (Boolean) jsonObj.get("useLowerLimit");
				if (useLowerLimit) {
					lowerLimit = Double.parseDouble(jsonObj.get("lowerLimit").toString());
				}
			}
			JSONArray j_tag_ids = (JSONArray) jsonObj.get("tagIds");
			JSONArray j_measurementSerieIds = (JSONArray) jsonObj.get("measurementSerieIds");
			Iterator i = j_tag_ids.iterator();
			synchronized (i) {
				while (i.hasNext()) {
					Long tagId = (Long) i.next();
					tagIds.add(tagId);
				}
			}
			Iterator j = j_measurementSerieIds.iterator();
			synchronized (j) {
				while (j.hasNext()) {
					Long measurementSerieId = (Long) j.next();
					if (mdm_src_rec.getMeasurementSerieId() != measurementSerieId.longValue()) {
						measurementSerieIds.add(measurementSerieId);
					}
				}
			}
		} catch (ParseException pe) {
			// Source data could not be parsed
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -1;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.message = pe.getMessage();
			// numeric follows the display flag, so a substituted error value is reported as a
			// number while text stays N/A.
			m_mdm_cons_extfunc_res.numeric = serie.isDisplayErrorValue();
			if (serie.isDisplayErrorValue()) {
				m_mdm_cons_extfunc_res.status = -3;
				m_mdm_cons_extfunc_res.value = serie.getErrorValue();
			}
			return m_mdm_cons_extfunc_res;
		}
		List<MdmMeasurementSerieRecord> measurementSeriesA = MdmMeasurementSerieTable.selectMeasurementSeriesByTags(tagIds);
		List<MdmMeasurementSerieRecord> measurementSeriesB = MdmMeasurementSerieTable.selectMeasurementSeriesByIds(measurementSerieIds);
		measurementSeries.addAll(measurementSeriesA);
		measurementSeries.addAll(measurementSeriesB);
		HashSet<Integer> listedSerieIds = new HashSet<Integer>();
		measurementSeries.removeIf(listed -> !listedSerieIds.add(listed.getMeasurementSerieId()));

		if (seriefunction.equalsIgnoreCase("AVG")) {
			m_mdm_cons_extfunc_res = average(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, 0, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res, serie);
		} else if (seriefunction.equalsIgnoreCase("SUM")) {
			m_mdm_cons_extfunc_res = sum(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, 0, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res, serie);
		} else if (seriefunction.equalsIgnoreCase("MAX")) {
			m_mdm_cons_extfunc_res = max(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res, serie);
		} else if (seriefunction.equalsIgnoreCase("MIN")) {
			m_mdm_cons_extfunc_res = min(measurementSeries, mdm_src_rec, lowerLimit, useLowerLimit, upperLimit, useUpperLimit, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res, serie);
		} else if (seriefunction.equalsIgnoreCase("SUMSTATUS")) {
			// SUMSTATUS has no overload taking serie, so this branch behaves exactly as in read
			// and never substitutes the error value.
			m_mdm_cons_extfunc_res = sumStatus(measurementSeries, minValidMeasurementSeriesPercentage, m_mdm_cons_extfunc_res, mdm_src_rec, statusOk, statusError);
		}
		
		return m_mdm_cons_extfunc_res;
	}	

	@Override
	public final String toString() {
		// A fixed display name, separate from the key returned by getTypeName.
		return "MdmSourceProcessorMeasurementSerieFunc";
	}
		
	/**
	 * Mean of the usable series' raw values. For example, values 10, 20 and 30 from three series,
	 * all usable, give a sum of 60 and a percentage of 100, and the mean 20 is reported with
	 * status 0. The sum parameter is the starting total, which read passes as 0.
	 */
	private static MeasurementSerieReadResult average(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double sum, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res) {
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			// One lookup per series by its API identifier; the returned record is used without a
			// null check.
			MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
			// Limits are tested against the value times the source's constant. For example, with
			// constant 10, value 5 and an enabled upper limit of 40, 50 > 40 so the series is
			// skipped; with that limit disabled the series counts.
			if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
				// Erroneous, non-numeric or out-of-range values are skipped
			} else {
				// The value added is the raw reading, not the scaled one used in the limit test.
				sum += m_cms_data.getValue();
				validMeasurementSeriesCount++;
			}
		}
		// Share of the loaded series that were usable, from 0 to 100. Three usable out of four
		// gives 75.0, and an empty list gives 0.0/0.0, which is NaN.
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		// NaN fails every comparison, so an empty list takes the else branch. With a threshold of
		// 75, three usable out of four passes, and two out of four (50) does not.
		if (validMeasurementSeriesCount > 0 && minValidMeasurementSeriesPercentage <= percentage) {
			// At least one series is usable here, so the divisor is never 0.
			sum = sum / (double) validMeasurementSeriesCount;
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = sum;
			// The text is the mean formatted with the source's format string, so the stored value
			// and the text agree.
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			// Status -1 marks too few usable series for AVG and SUM; MAX and MIN use -2 for the
			// same case.
			m_mdm_cons_extfunc_res.status = -1;
			m_mdm_cons_extfunc_res.text = "N/A";
			// The int casts truncate, so 66.67% against a threshold of 75.5 shows "66% of 75%",
			// and NaN from an empty list prints as 0%.
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
			m_mdm_cons_extfunc_res.numeric = false;
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Total of the raw values of the usable series, filtered and counted as in average. It does
	 * not require any usable series: with a threshold of 0 and nothing usable in a non-empty list,
	 * the percentage 0 passes and the starting value 0 is reported as a valid total.
	 */
	private static MeasurementSerieReadResult sum(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double sum, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res) {
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
			if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
				// Erroneous, non-numeric or out-of-range values are skipped
			} else {
				sum += m_cms_data.getValue();
				validMeasurementSeriesCount++;
			}
		}
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		// An empty list still fails here, because its percentage is NaN.
		if (minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = sum;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -1;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
			m_mdm_cons_extfunc_res.numeric = false;
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Largest raw value among the usable series. The usable count and the threshold decide the
	 * outcome as in average.
	 */
	private static MeasurementSerieReadResult max(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res) {
		// This is the negative of Double.MAX_VALUE. It is never reported, as at least one usable
		// series is required.
		double localMax = -Double.MAX_VALUE;
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
			if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
				// Erroneous, non-numeric or out-of-range values are skipped
			} else {
				// The starting value is the lowest finite double, so the first usable finite value
				// replaces it; on a tie, >= just reassigns the same value.
				if (m_cms_data.getValue() >= localMax) {
					localMax = m_cms_data.getValue();
				}
				validMeasurementSeriesCount++;
			}
		}
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		if (validMeasurementSeriesCount > 0 && minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			// The maximum is reported as read, without the constant used in the limit test.
			m_mdm_cons_extfunc_res.value = localMax;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			// -2 separates a failed MAX or MIN from the -1 used by AVG and SUM.
			m_mdm_cons_extfunc_res.status = -2;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
			m_mdm_cons_extfunc_res.numeric = false;
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Mirror of max with the comparison reversed; for example, usable values 4, -2 and 9 report
	 * -2.
	 */
	private static MeasurementSerieReadResult min(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res) {
		// Double.MAX_VALUE is never reported, as at least one usable series is required.
		double localMin = Double.MAX_VALUE;
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
			if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
					|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
				// Erroneous, non-numeric or out-of-range values are skipped
			} else {
				// On a tie, <= just reassigns the same value, and any usable finite value replaces
				// the starting value.
				if (m_cms_data.getValue() <= localMin) {
					localMin = m_cms_data.getValue();
				}
				validMeasurementSeriesCount++;
			}
		}
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		if (validMeasurementSeriesCount > 0 && minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = localMin;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -2;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
			m_mdm_cons_extfunc_res.numeric = false;
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Reports one of two configured codes, depending on how many listed series are not in error.
	 * Unlike the other helpers, it ignores whether a value is numeric and applies no limits. Both
	 * outcomes are returned as valid numbers with status 0.
	 */
	private static MeasurementSerieReadResult sumStatus(List<MdmMeasurementSerieRecord> measurementSeries, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res, MdmSourceRecord mdm_src_rec, int statusOk, int statusError) {
		int validMeasurementSeriesCount = 0;
		int ownSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			// The own series is skipped and left out of the denominator below.
			if (mdm_src_rec.getMeasurementSerieId() != cstmdm_cons.getMeasurementSerieId()) {
				final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
				// Only a negative status counts as a failure; a non-numeric series or one with
				// status zero counts as valid.
				if (m_cms_data.getStatus() < 0) {
					// Series in error are not counted
				} else {
					validMeasurementSeriesCount++;
				}
			} else {
				ownSeriesCount++;
			}
		}
		// For example, five series, one of them the source's own, give a denominator of 4, and
		// three valid ones give 75. With no series besides the own one this is 0/0, which is NaN,
		// so the else branch reports statusError.
		double percentage = (((double) validMeasurementSeriesCount / (double) (measurementSeries.size() - ownSeriesCount)) * 100);
		if (minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			// The configured ok code becomes the numeric value, and the text is that code
			// formatted.
			m_mdm_cons_extfunc_res.value = statusOk;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			// Failure shows only in the value: status stays 0 and numeric stays true, so a
			// consumer must compare the value with statusError to detect it.
			m_mdm_cons_extfunc_res.value = statusError;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
			m_mdm_cons_extfunc_res.numeric = true;
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Variant for readWithSerie. The source's own series, which can still arrive through a tag, is
	 * left out of the loop, and a failed result can carry serie's error value.
	 */
	private static MeasurementSerieReadResult average(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double sum, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res, MdmMeasurementSerieRecord serie) {
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			// The own-series check comes before the data lookup, so that series' data is not
			// fetched here.
			if (mdm_src_rec.getMeasurementSerieId() != cstmdm_cons.getMeasurementSerieId()) {
				final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
				if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
					// Erroneous, non-numeric or out-of-range values are skipped
				} else {
					sum += m_cms_data.getValue();
					validMeasurementSeriesCount++;
				}
			}
		}
		// Same percentage rule as the plain average, including NaN for an empty list.
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		if (validMeasurementSeriesCount > 0 && minValidMeasurementSeriesPercentage <= percentage) {
			sum = sum / (double) validMeasurementSeriesCount;
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = sum;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -1;
			m_mdm_cons_extfunc_res.text = "N/A";
			// numeric follows the display flag. When the flag is set, status becomes -3 and the
			// value becomes serie's error value, while text stays N/A.
			m_mdm_cons_extfunc_res.numeric = serie.isDisplayErrorValue();
			if (serie.isDisplayErrorValue()) {
				m_mdm_cons_extfunc_res.status = -3;
				m_mdm_cons_extfunc_res.value = serie.getErrorValue();
			}
			// The message is set in both sub-cases, so it is present even when an error value is
			// shown.
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Variant of sum for readWithSerie, with the same own-series skip and error-value substitution
	 * as the average variant. Like the plain sum, it does not require any usable series before
	 * reporting the total.
	 */
	private static MeasurementSerieReadResult sum(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double sum, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res, MdmMeasurementSerieRecord serie) {
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			if (mdm_src_rec.getMeasurementSerieId() != cstmdm_cons.getMeasurementSerieId()) {
				final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
				if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
					// Erroneous, non-numeric or out-of-range values are skipped
				} else {
					sum += m_cms_data.getValue();
					validMeasurementSeriesCount++;
				}
			}
		}
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		if (minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = sum;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -1;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.numeric = serie.isDisplayErrorValue();
			if (serie.isDisplayErrorValue()) {
				m_mdm_cons_extfunc_res.status = -3;
				m_mdm_cons_extfunc_res.value = serie.getErrorValue();
			}
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Variant of max for readWithSerie. The own series is skipped, and on failure -2 is replaced
	 * by -3 when serie displays its error value.
	 */
	private static MeasurementSerieReadResult max(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res, MdmMeasurementSerieRecord serie) {
		double localMax = -Double.MAX_VALUE;
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			if (mdm_src_rec.getMeasurementSerieId() != cstmdm_cons.getMeasurementSerieId()) {
				final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
				if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
					// Erroneous, non-numeric or out-of-range values are skipped
				} else {
					if (m_cms_data.getValue() >= localMax) {
						localMax = m_cms_data.getValue();
					}
					validMeasurementSeriesCount++;
				}
			}
		}
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		if (validMeasurementSeriesCount > 0 && minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = localMax;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			// This is overwritten just below when an error value is displayed, so -2 reaches the
			// caller only when no error value is shown.
			m_mdm_cons_extfunc_res.status = -2;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.numeric = serie.isDisplayErrorValue();
			if (serie.isDisplayErrorValue()) {
				m_mdm_cons_extfunc_res.status = -3;
				m_mdm_cons_extfunc_res.value = serie.getErrorValue();
			}
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
		}
		return m_mdm_cons_extfunc_res;
	}

	/**
	 * Variant of min for readWithSerie, with the same own-series skip and failure handling as the
	 * max variant.
	 */
	private static MeasurementSerieReadResult min(List<MdmMeasurementSerieRecord> measurementSeries, MdmSourceRecord mdm_src_rec, double lowerLimit, boolean useLowerLimit, double upperLimit,
			boolean useUpperLimit, double minValidMeasurementSeriesPercentage, MeasurementSerieReadResult m_mdm_cons_extfunc_res, MdmMeasurementSerieRecord serie) {
		double localMin = Double.MAX_VALUE;
		int validMeasurementSeriesCount = 0;
		for (MdmMeasurementSerieRecord cstmdm_cons : measurementSeries) {
			if (mdm_src_rec.getMeasurementSerieId() != cstmdm_cons.getMeasurementSerieId()) {
				final MdmMeasurementSerieDataRecord m_cms_data = MdmCore.findDataByApiIdentifier(cstmdm_cons.getApiIdentifier());
				if (m_cms_data.getStatus() < 0 || !m_cms_data.isNumeric()
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) < lowerLimit) && useLowerLimit)
						|| (((m_cms_data.getValue() * mdm_src_rec.getConstant()) > upperLimit) && useUpperLimit)) {
					// Erroneous, non-numeric or out-of-range values are skipped
				} else {
					if (m_cms_data.getValue() <= localMin) {
						localMin = m_cms_data.getValue();
					}
					validMeasurementSeriesCount++;
				}
			}
		}
		double percentage = (((double) validMeasurementSeriesCount / (double) measurementSeries.size()) * 100);
		if (validMeasurementSeriesCount > 0 && minValidMeasurementSeriesPercentage <= percentage) {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = 0; // set always to zero for valid value
			m_mdm_cons_extfunc_res.numeric = true;
			m_mdm_cons_extfunc_res.value = localMin;
			m_mdm_cons_extfunc_res.text = StringFormatter.format(mdm_src_rec.getFormatString(), m_mdm_cons_extfunc_res.value);
		} else {
			m_mdm_cons_extfunc_res.timestamp = System.currentTimeMillis();
			m_mdm_cons_extfunc_res.sourceId = mdm_src_rec.getSourceId();
			m_mdm_cons_extfunc_res.status = -2;
			m_mdm_cons_extfunc_res.text = "N/A";
			m_mdm_cons_extfunc_res.numeric = serie.isDisplayErrorValue();
			if (serie.isDisplayErrorValue()) {
				m_mdm_cons_extfunc_res.status = -3;
				m_mdm_cons_extfunc_res.value = serie.getErrorValue();
			}
			// As in every failing branch of these variants, the message carries the truncated
			// percentages even when an error value is substituted.
			m_mdm_cons_extfunc_res.message = "Not enough valid measurement series (" + (int) percentage + "% of " + (int) minValidMeasurementSeriesPercentage + "%)";
		}
		return m_mdm_cons_extfunc_res;
	}
}

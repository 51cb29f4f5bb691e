package com.lanletor.plugin.rest.measurements.query;

import com.almworks.sqlite4java.SQLiteConnection;
import com.almworks.sqlite4java.SQLiteJob;
import com.almworks.sqlite4java.SQLiteStatement;
import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.plugin.rest.datatables.MdmDataQuery;
import com.lanletor.plugin.rest.model.mdm.MdmApiData;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue job reading the API data of one measurement serie whose effective date lies in
 * [from, to], newest first; the rows are read as in MdmDataQuery.getSerieDataApi.
 */
public class MeasurementDataQuery extends SQLiteJob<List<MdmApiData>> {

    private final int measurementSerieId;
    private final long from;
    private final long to;
    private final int limit;
    private final int offset;

    public MeasurementDataQuery(int measurementSerieId, long from, long to, int limit, int offset) {
        this.measurementSerieId = measurementSerieId;
        this.from = from;
        this.to = to;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    protected List<MdmApiData> job(SQLiteConnection sqlc) throws Throwable {
        List<MdmApiData> dataList = new ArrayList<>();
        SQLiteStatement statement = null;
        try {
            String sql = "SELECT MdmMeasurementSerie.apiIdentifier, "
                    + "MdmMeasurementSerieData.created, MdmMeasurementSerieData.effectiveDate, MdmMeasurementSerieData.measurementSerieDataId, "
                    + "MdmMeasurementSerie.measurementSerieId, MdmMeasurementSerie.deviceTypeId, "
                    + "MdmMeasurementSerie.name, MdmMeasurementSerieData.numeric, "
                    + "MdmMeasurementSerieData.sourceDate, MdmMeasurementSerieData.sourceId, "
                    + "MdmMeasurementSerieData.status, MdmMeasurementSerie.unitId, "
                    + "MdmMeasurementSerieData.value, MdmMeasurementSerieData.valueAsString, "
                    + "MdmSource.formatString, MdmSource.constant "
                    + "FROM MdmMeasurementSerie "
                    + "LEFT JOIN MdmMeasurementSerieData "
                    + "   ON MdmMeasurementSerie.measurementSerieId = MdmMeasurementSerieData.measurementSerieId "
                    + "LEFT JOIN MdmSource "
                    + "   ON MdmMeasurementSerie.measurementSerieId = MdmSource.measurementSerieId "
                    + "WHERE MdmMeasurementSerieData.measurementSerieId = ? "
                    + "AND MdmMeasurementSerieData.effectiveDate >= ? AND MdmMeasurementSerieData.effectiveDate <= ? "
                    + "ORDER BY MdmMeasurementSerieData.effectiveDate DESC "
                    + "LIMIT ? OFFSET ?";
            statement = sqlc.prepare(sql, false);
            statement.bind(1, measurementSerieId);
            statement.bind(2, from);
            statement.bind(3, to);
            statement.bind(4, limit);
            statement.bind(5, offset);
            while (statement.step()) {
                dataList.add(MdmDataQuery.readApiData(statement));
            }
        } finally {
            ApplicationHelpers.closeStatement(statement);
        }
        return dataList;
    }
}

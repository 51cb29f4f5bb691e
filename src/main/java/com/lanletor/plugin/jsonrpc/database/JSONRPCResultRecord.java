/*
 * Result bean of getValueByApiId that Jackson writes as timet, times and points. getValueByApiId
 * stores the same created time in both time fields; timet is written as the raw long, while
 * getTimes formats times as yyyy-MM-dd HH:mm:ss in the JVM's default time zone, taking it as
 * milliseconds since the epoch.
 */
package com.lanletor.plugin.jsonrpc.database;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonPropertyOrder;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonPropertyOrder({"timet", "times", "points"})
public class JSONRPCResultRecord implements Serializable{
    private static final long serialVersionUID = 1L;

    private long timet;
    private long times;
    @SuppressWarnings("all")
    protected List<Point> points;


    public JSONRPCResultRecord(){
        // Starts empty so callers can add points directly.
        points = new ArrayList<JSONRPCResultRecord.Point>();
    }

    public long getTimet() {
        return timet;
    }
    public void setTimet(long timet) {
        this.timet = timet;
    }
    public void setTimes(long times){
        this.times = times;
    }
    //Take care of the "special" format, "Y-m-d H:i:s"
    public String getTimes(){
        // With times still 0, this prints the epoch start in the local zone, not an empty value.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(times));
    }
    public List<Point> getPoints() {
        return points;
    }
    public void setPoints(List<Point> points) {
        this.points = points;
    }

    @JsonPropertyOrder({"pid", "value"})
    public static class Point{

        String pid;
        Object value;

        public String getPid() {
            return pid;
        }
        public void setPid(String pid) {
            this.pid = pid;
        }

        // A String such as "42" is written as the number 42, while other text, NaN and infinities
        // become strings and null stays null.
        @JsonSerialize(using = LanletorJSONSerializer.class)
        public Object getValue() {
            return value;
        }
        public void setValue(Object value) {
            this.value = value;
        }
    }
}

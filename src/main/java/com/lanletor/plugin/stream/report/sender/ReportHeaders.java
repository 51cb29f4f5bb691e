package com.lanletor.plugin.stream.report.sender;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Builder for Stream report headers
 */
public final class ReportHeaders {
    private String productName;
    private String prefix;
    private String timestamp;
    private String id;

    /**
     * Build the stream report headers.
     *
     * @return a list of headers
     */
    public final List<String> buildHeaders() {
        // With prefix P and id 7 this gives "Filename=P_valuereport_<14 digit time>_7.csv". Any
        // unset field appears as "null".
        return Arrays.asList("Product-Name=" + productName, "Filename=" + prefix + "_valuereport_" + timestamp + "_" + id + ".csv");
    }

    /**
     * Set the product name header.
     *
     * @param name name of product.
     *
     * @return the builder
     */
    public final ReportHeaders setProductName(String name) {
        productName = name;
        return this;
    }

    /**
     * Set the prefix. This is the first part of the file name.
     *
     * @param prefix prefix
     *
     * @return the builder
     */
    public final ReportHeaders setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    /**
     * Set the timestamp of this report header
     *
     * @param timestamp time in millis since epoch
     *
     * @return the builder
     */
    public final ReportHeaders setTimestamp(long timestamp) {
        // Negative millis are rejected, while zero is allowed.
        if (timestamp < 0L) {
            throw new IllegalArgumentException("Time stamp should be 0 or higher.");
        }
        // Formatted in the JVM default time zone to whole seconds, so two reports built within one
        // second get the same timestamp.
        this.timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(timestamp);
        return this;
    }

    /**
     * Set the id of report
     *
     * @param id the id of report (in practice, the template that generated it)
     *
     * @return the builder
     */
    public final ReportHeaders setId(String id) {
        this.id = id;
        return this;
    }
}

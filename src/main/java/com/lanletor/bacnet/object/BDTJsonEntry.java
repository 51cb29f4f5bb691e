/*
 * Jackson-bound entry for one remote BBMD. Unknown JSON keys are skipped, and port, netMask and
 * timeToLiveSeconds keep these field defaults when the JSON omits them.
 */
package com.lanletor.bacnet.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BDTJsonEntry {
    @JsonProperty(value = "address")
    public String address; /* Address of remote BACnet BBMD */

    /**
     * Used when the JSON has no port key. The address field has no default and stays null if it is
     * absent.
     */
    @JsonProperty(value = "port")
    public int port = 47808;
    @JsonProperty(value = "netMask")
    public String netMask = "255.255.255.255";
    @JsonProperty(value = "timeToLiveSeconds")
    public int timeToLiveSeconds = 3600;

    @Override
    public String toString() {
        return "BDTJsonEntry{" + "address='" + address + '\'' + ", port=" + port + ", netMask='" + netMask + '\'' +
                ", timeToLiveSeconds=" + timeToLiveSeconds + '}';
    }
}

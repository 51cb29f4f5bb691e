/*
 * Serializable value object for one network access entry: interface, IP address, port, access
 * rule, protocol and chain, plus an id. It is filled either through the all-fields constructor or
 * through the no-argument constructor and setters, and no value is checked.
 */
package com.lanletor.appl.elvacocmseriesj2secore.network;

import java.io.Serializable;

public final class NetworkSettings implements Serializable {
    /**
     * Stays -1 after the no-argument constructor until setId is called; the other fields then
     * start as null, or 0 for port.
     */
    private int id = -1;
    private String networkInterface;
    private String ipAddress;
    private int port;
    private String accessRule;
    private String protocol;
    private String chain;

    /**
     * Fixed at 1 so serialized instances stay readable after compatible class changes; changing it
     * makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Arguments are stored in parameter order without checks; the port sits between the IP address
     * and the access rule.
     */
    public NetworkSettings(int id, String ni, String ipAddr, int p, String rule, String protocol, String chain) {
        this.id = id;
        this.networkInterface = ni;
        this.ipAddress = ipAddr;
        this.port = p;
        this.accessRule = rule;
        this.protocol = protocol;
        this.chain = chain;
    }

    public NetworkSettings() {

    }

    public final int getId() { return this.id; }

    public final void setId(int id) { this.id = id; }

    public final String getNetworkInterface() { return this.networkInterface; }

    public final void setNetworkInterface(String networkInterface) { this.networkInterface = networkInterface; }

    public final String getAccessRule() { return this.accessRule; }

    public final void setAccessRule(String accessRule) { this.accessRule = accessRule; }

    public final String getProtocol() { return this.protocol; }

    public final void setProtocol(String protocol) { this.protocol = protocol; }

    public final String getIpAddress() { return this.ipAddress; }

    public final void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

    public final int getPort() { return this.port; }

    public final void setPort(int port) { this.port = port; }

    public final String getChain() { return this.chain; }

    public final void setChain(String chain) { this.chain = chain; }
}

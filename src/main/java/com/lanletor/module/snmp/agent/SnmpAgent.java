/*
 * Runs an SNMPv2c agent on top of the SNMP4J BaseAgent. It has one transport bound to the address
 * given at construction, a custom object factory for the MIB tree, one community mapped through
 * VACM to views covering subtree 1.3, and inform targets read from the comma-separated
 * snmp.trap.url setting. Callers construct it and call startAgent, which drives the library's
 * init, finishInit and run phases; those phases call back into the protected hooks here. The
 * community row, VACM group, access entry and target parameters all name the same security name
 * and context strings, so changing one means changing the others.
 */
package com.lanletor.module.snmp.agent;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.logging.Event;
import com.lanletor.module.snmp.mib2.CompositeMibGroup;
import com.lanletor.module.snmp.mib.SnmpMOFactory;
import com.lanletor.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.TransportMapping;
import org.snmp4j.agent.BaseAgent;
import org.snmp4j.agent.CommandProcessor;
import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.mo.snmp.RowStatus;
import org.snmp4j.agent.mo.snmp.SnmpCommunityMIB;
import org.snmp4j.agent.mo.snmp.SnmpNotificationMIB;
import org.snmp4j.agent.mo.snmp.SnmpTargetMIB;
import org.snmp4j.agent.mo.snmp.StorageType;
import org.snmp4j.agent.mo.snmp.TransportDomains;
import org.snmp4j.agent.mo.snmp.VacmMIB;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.USM;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.transport.TransportMappings;

public final class SnmpAgent extends BaseAgent {
    /**
     * Built in registerSnmpMIBs during init, and null before that.
     */
    private CompositeMibGroup mib;
    private final String address;

    public SnmpAgent(String address) {
        // Both file arguments are null, so the library has nowhere to persist boot counts or
        // configuration; the engine-boots and saveConfig overrides below match that.
        super(null, null, new CommandProcessor(
                new OctetString(MPv3.createLocalEngineID())));
        this.address = address;
    }

    public final CompositeMibGroup getMib() {
        return mib;
    }

    /**
     * Left empty because the managed objects are registered in registerSnmpMIBs instead.
     */
    @Override
    protected final void registerManagedObjects() {
    }

    @Override
    protected final void unregisterManagedObjects() {
    }

    /**
     * No USM users are added, so only the v2c community set up in addCommunities gives access.
     */
    @Override
    protected final void addUsmUser(USM usm) {
    }

    @Override
    protected final void addNotificationTargets(SnmpTargetMIB targetMIB, SnmpNotificationMIB notificationMIB) {

        targetMIB.addDefaultTDomains();

        List<String> trapUrlList = new ArrayList<>();

        // Comma-separated list of trap receivers; if the setting is absent, no targets, parameters
        // or notify entry are set up.
        String trapUrls = PathManager.getCommonConfig().getString("snmp.trap.url", null);

        if (trapUrls != null) {
            String[] urlArray = trapUrls.split(",");

            for (String url : urlArray) {
                // Blank pieces, such as those from a trailing comma, are skipped.
                if (!StringUtil.isEmpty(url)) {
                    // Replace any ':' with '/'.
                    url = url.replaceAll(":", "/");
                    if (!url.contains("/")) {
                        // Default port 162
                        url += "/" + 162;
                    }
                    trapUrlList.add(url);
                }
            }
        }

        // With no receivers, the method returns before the target parameters and the notify entry
        // are added.
        if (trapUrlList.isEmpty()) {
            return;
        }

        // Each target needs its own name, otherwise later targets replace earlier ones
        int targetIndex = 0;
        for (String trapUrl: trapUrlList) {
            // Targets are named notificationV2c0, notificationV2c1 and so on. snmp.trap.timeout is
            // read in milliseconds and divided by 10 because the target table counts hundredths of
            // a second, so the default 10000 becomes 1000, or 10 seconds, while 0 stays 0. Retries
            // default to 3. The fullNotifyView tag links each target to the notify entry below,
            // and v2c selects the parameter row added next.
            targetMIB.addTargetAddress(
                    new OctetString("notificationV2c" + targetIndex++),
                    TransportDomains.transportDomainUdpIpv4,
                    new OctetString(new UdpAddress(trapUrl).getValue()),
                    PathManager.getCommonConfig().getInt("snmp.trap.timeout", 10 * 1000) == 0 ? 
                            PathManager.getCommonConfig().getInt("snmp.trap.timeout", 10 * 1000)
                            : PathManager.getCommonConfig().getInt("snmp.trap.timeout", 10 * 1000) / 10,
                    PathManager.getCommonConfig().getInt("snmp.trap.retries", 1 * 3),
                    new OctetString("fullNotifyView"),
                    new OctetString("v2c"),
                    StorageType.permanent);
        }
        // Parameter row named by every target above: SNMPv2c messages sent with security name
        // cpublic and no authentication or privacy.
        targetMIB.addTargetParams(
                new OctetString("v2c"),
                MessageProcessingModel.MPv2c,
                SecurityModel.SECURITY_MODEL_SNMPv2c,
                new OctetString("cpublic"),
                SecurityLevel.NOAUTH_NOPRIV,
                StorageType.permanent);

        // Sends to every target tagged fullNotifyView as informs, which the receiver must
        // acknowledge and which are resent according to each target's timeout and retry count.
        notificationMIB.addNotifyEntry(
                new OctetString("default"),
                new OctetString("fullNotifyView"),
                SnmpNotificationMIB.SnmpNotifyTypeEnum.inform,
                StorageType.permanent);

    }

    @Override
    protected final void addViews(VacmMIB vacm) {

        // Puts v2c requests with security name cpublic, which addCommunities assigns to the
        // configured community, into group v1v2group.
        vacm.addGroup(
                SecurityModel.SECURITY_MODEL_SNMPv2c,
                new OctetString("cpublic"),
                new OctetString("v1v2group"),
                StorageType.nonVolatile);

        // Gives v1v2group, in the context named exactly public, the read, write and notify views
        // named here; only the read and notify views get a subtree below.
        vacm.addAccess(
                new OctetString("v1v2group"),
                new OctetString("public"),
                SecurityModel.SECURITY_MODEL_ANY,
                SecurityLevel.NOAUTH_NOPRIV,
                VacmMIB.vacmExactMatch,
                new OctetString("fullReadView"),
                new OctetString("fullWriteView"),
                new OctetString("fullNotifyView"),
                StorageType.nonVolatile);

        // Full view
        vacm.addViewTreeFamily(
                new OctetString("fullReadView"),
                new OID("1.3"),
                new OctetString(),
                VacmMIB.vacmViewIncluded, StorageType.nonVolatile);

        // The notify view also covers subtree 1.3, so notifications for objects under it pass the
        // view check.
        vacm.addViewTreeFamily(
                new OctetString("fullNotifyView"),
                new OID("1.3"),
                new OctetString(),
                VacmMIB.vacmViewIncluded, StorageType.nonVolatile);
    }

    @Override
    protected final void addCommunities(SnmpCommunityMIB communityMIB) {
        // Community row columns in order: the community string from snmp.community (default
        // public), security name cpublic, this agent's context engine ID, context public,
        // transport tag, storage type, and row status active so the row is usable as soon as it is
        // added.
        Variable[] com2sec = new Variable[] {
                new OctetString(PathManager.getCommonConfig().getString("snmp.community", "public")),
                new OctetString("cpublic"), 
                getAgent().getContextEngineID(),
                new OctetString("public"), 
                new OctetString(),
                new Integer32(StorageType.nonVolatile),
                new Integer32(RowStatus.active)
        };

        // The row index is the implied-length encoding of public2public.
        SnmpCommunityMIB.SnmpCommunityEntryRow row = communityMIB.getSnmpCommunityEntry().
            createRow(new OctetString("public2public").toSubIndex(true), com2sec);
        communityMIB.getSnmpCommunityEntry().addRow(row);
    }

    @Override
    protected final void initTransportMappings() {
        transportMappings = new TransportMapping[1];
        transportMappings[0] = TransportMappings.getInstance().createTransportMapping(GenericAddress.parse(address));
    }

    public final void startAgent() throws IOException {
        // The public context is added between init and finishInit, the library's two setup phases,
        // and it matches the context named by the community row and the VACM access entry. The
        // cold-start notification is sent only after run has started the transport.
        init();
        addShutdownHook();
        getServer().addContext(new OctetString("public"));
        finishInit();
        run();
        sendColdStartNotification();
    }

    @Override
    protected final void registerSnmpMIBs() {
        // The custom factory makes the group create the scalar and table classes chosen in
        // SnmpMOFactory instead of plain ones.
        mib = new CompositeMibGroup(new SnmpMOFactory());
        // Set domain name before registering
        mib.getSystemGroup().getSysNameScalar().setValue(new OctetString(PathManager.getDomainName()));
        try
        {
            mib.registerMOs(server, null);
        }
        catch (DuplicateRegistrationException e)
        {
            // A duplicate registration is only logged at debug level, and startup continues.
            Event.DEBUG.fireEvent("GatewaySNMPAgent", "SNMP Error during registration of MIBs.", e);
        }
    }

    /**
     * Nothing is stored, so both engine-boots hooks return -1 instead of a persisted count.
     */
    @Override
    protected final int updateEngineBoots() {
        return -1;
    }

    @Override
    protected final int getEngineBoots() {
        return -1;
    }

    /**
     * Does nothing, since the agent was built without a config file.
     */
    @Override
    public final void saveConfig() {
    }
}

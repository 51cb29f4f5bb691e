/*
 * Holds the single process-wide SNMP agent and keeps SNMP in step with gateway status. start
 * replaces any running agent with a new one listening on snmp.port and then subscribes to status
 * changes, while stop unsubscribes and shuts the agent down. Each status change refreshes the MIB
 * and sends a notification carrying the name, MAC address, serial number, reboot counter and new
 * status. The agent field is shared between the caller's thread and the notification threads.
 */
package com.lanletor.module.snmp.agent;

import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatus;
import com.lanletor.appl.elvacocmseriesj2secore.status.GatewayStatusListener;
import com.lanletor.logging.Event;
import com.lanletor.module.snmp.mib2.DeviceMib;
import com.lanletor.module.snmp.mib2.SystemMibGroup;
import com.lanletor.module.snmp.mib.RebootCounterScalar;

import org.apache.log4j.BasicConfigurator;
import org.snmp4j.agent.BaseAgent;
import org.snmp4j.log.LogFactory;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

public final class SnmpService implements GatewayStatusListener {
    static {
        // Runs once when the class loads: log4j gets a basic console setup, and SNMP4J logging is
        // routed through SnmpLogFactory before any agent or logger is created.
        BasicConfigurator.configure();

        LogFactory.setLogFactory(new SnmpLogFactory());
    }

    private static SnmpService instance = null;
    private SnmpAgent agent;

    /**
     * Creates the one instance on first use; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized SnmpService getInstance() {
        if (instance == null) {
            instance = new SnmpService();
        }
        return instance;
    }

    public final boolean isAgentRunning() {
        // STATE_RUNNING is the same state value stop() checks before stopping the agent.
        return (agent != null && agent.getAgentState() == BaseAgent.STATE_RUNNING);
    }

    public final void start() {
        // Stopping first turns start into a restart: the old agent and listener are removed
        // before the new agent binds snmp.port (default 161).
        stop();
        try {
            agent = new SnmpAgent(
                    "0.0.0.0/" + PathManager.getCommonConfig().getInt(
                            "snmp.port", 161)
            );
            agent.startAgent();

            // The listener is registered only after the agent has started, so an exception from
            // startAgent skips the subscription.
            GatewayStatus.getInstance().addListener(this);

            Event.SERVICE_STARTED.fireEventPredefinedText("SNMPService", "SNMP");
        }
        catch (Exception e) {
            Event.EXCEPTION.fireEvent("SNMPService", e);

            try {
                // Cleans up a half-started agent; a failure here is swallowed, so the exception
                // already reported stays the only one.
                stop();
            }
            catch (Exception ignore) {
            }
        }
    }

    public final void stop() {
        // Removed first so that no new notification thread is triggered for an agent being torn
        // down.
        GatewayStatus.getInstance().removeListener(this);
        if (agent != null) {
            try {
                // An agent that never reached the running state is not stopped, but the stopped
                // event is still fired and the reference dropped.
                if (agent.getAgentState() == BaseAgent.STATE_RUNNING) {
                    agent.stop();
                }

                Event.SERVICE_STOPPED.fireEventPredefinedText("SNMPService", "SNMP");
            }
            catch (Exception e) {
                Event.EXCEPTION.fireEvent("SNMPService", "Error occurred when stopping SNMP server.", e);
            }
            finally {
                // Cleared even when stopping fails, so the next start always builds a fresh agent.
                agent = null;
            }
        }
    }

    @Override
    public final void statusChanged(GatewayStatus.Status status) {
        // Each change runs on its own new thread, so the status notifier does not wait for the MIB
        // refresh or the notification sending.
        Thread thread = new Thread(() -> {
            // Read once into a local, so a concurrent stop that sets the field to null cannot
            // break the check-then-use below.
            SnmpAgent current = agent;
            if (current != null) {
                current.getMib().refresh();

                // Values are read fresh at send time, except the status, which is the one passed
                // to this call.
                VariableBinding[] vars = {
                new VariableBinding(
                        SystemMibGroup.sysNameOid, 
                        new OctetString(PathManager.getDomainName())),
                new VariableBinding(
                        DeviceMib.macAddressBaseOid, 
                        new OctetString(PathManager.getMacAddress())),
                new VariableBinding(
                        DeviceMib.serialNumberBaseOid, 
                        new OctetString(PathManager.getSerialNumber())),
                new VariableBinding(
                        DeviceMib.rebootCounterBaseOid, 
                        RebootCounterScalar.getRebootCounter()),
                new VariableBinding(
                        DeviceMib.statusBaseOid, 
                        new Integer32( status.getValue() ))
                };

                // Sent in context public, the context added when the agent started.
                DeviceMib.sendNotification(current.getNotificationOriginator(), 
                        new OctetString("public"), vars);
            }
        });

        thread.start();
    }
}

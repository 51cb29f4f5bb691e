/*
 * Serves one TCP client as a DLMS/COSEM server on top of the Gurux secure server. run() reads
 * wrapper frames from the connection, each an 8-byte header whose bytes 6 and 7 hold the body
 * length, and passes every complete frame to handleRequest under the shared invocation counter,
 * writing back any reply. The library calls back read, write and action for attribute requests:
 * the clock, SAP assignment, association, security setup, channel selection and a client-stored
 * value are answered here, and everything else goes to the current logical device.
 * validateAuthentication and isTarget fix the authentication level and logical device, and
 * connected() then rebuilds the object list the association view exposes, which depends on both.
 * The instance counters and the invocation counter are static and guarded by class-level
 * synchronization.
 */
package com.lanletor.plugin.dlms.server;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.PathManager;
import com.lanletor.config.Config;
import com.lanletor.me.net.tcp.ClientConnection;
import com.lanletor.database.record.dlms.DeviceRecord2;
import com.lanletor.logging.Event;
import com.lanletor.plugin.dlms.DlmsCodec;
import com.lanletor.plugin.dlms.devicemap.DeviceRecordRepository;
import com.lanletor.plugin.dlms.device.DlmsLogicalDevice;
import com.lanletor.plugin.dlms.device.DlmsLogicalDeviceFactory;
import com.lanletor.plugin.dlms.mbus.MBusMappingManager;

import gurux.dlms.GXDLMSConnectionEventArgs;
import gurux.dlms.GXDateTime;
import gurux.dlms.ValueEventArgs;
import gurux.dlms.enums.AccessMode;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.Conformance;
import gurux.dlms.enums.DataType;
import gurux.dlms.enums.ErrorCode;
import gurux.dlms.enums.InterfaceType;
import gurux.dlms.enums.MethodAccessMode;
import gurux.dlms.enums.ObjectType;
import gurux.dlms.enums.Security;
import gurux.dlms.enums.ServiceClass;
import gurux.dlms.enums.SourceDiagnostic;
import gurux.dlms.internal.GXCommon;
import gurux.dlms.objects.GXDLMSAssociationLogicalName;
import gurux.dlms.objects.GXDLMSClock;
import gurux.dlms.objects.GXDLMSData;
import gurux.dlms.objects.GXDLMSObject;
import gurux.dlms.objects.GXDLMSSapAssignment;
import gurux.dlms.objects.GXDLMSSecuritySetup;
import gurux.dlms.objects.enums.ApplicationContextName;
import gurux.dlms.objects.enums.SecurityPolicy;
import gurux.dlms.secure.GXCiphering;
import gurux.dlms.secure.GXDLMSSecureServer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * One instance per client connection: the constructor opens the connection and configures the
 * server, and startThread runs run() on a dedicated thread until the connection ends or a restart
 * is requested.
 */
public final class DlmsServerTask extends GXDLMSSecureServer implements Runnable
{
    /**
     * Opened in the constructor and closed when run()'s loop ends; run() and readFully use its
     * input and output streams directly rather than through the library's media classes.
     */
    private final ClientConnection connection;

    /**
     * Starts as logical device 1 and is replaced by isTarget or by a write to the channel
     * selection object; read, write, action, rebuildObjectList and createSecuritySetup all follow
     * whichever device is current at call time.
     */
    private DlmsLogicalDevice logicalDevice;

    /**
     * Volatile because startThread sets it from another thread while run() and readFully poll it
     * between socket reads.
     */
    private volatile boolean stopRequested = false;
    private volatile Thread thread = null;

    /**
     * The association object built in the constructor; its object list is rebuilt on each
     * established association and is the only place onFindObject searches.
     */
    private GXDLMSAssociationLogicalName associationView = null;

    /**
     * Configured low-level password; validateAuthentication compares the client's bytes against it
     * with Arrays.equals.
     */
    private byte[] password = null;
    /**
     * Set by validateAuthentication and reset to NONE when that validation fails; write() and
     * rebuildObjectList use it to decide what an unauthenticated client may change or see.
     */
    private Authentication authentication = Authentication.NONE;

    /**
     * Stays 0 until run() takes a number from acquireId; only toString reads it.
     */
    private int instanceId;

    /**
     * activeInstances counts run loops currently in progress, while nextId only grows, so each
     * started run gets a distinct number for the life of the process.
     */
    private static int activeInstances = 0;
    private static int nextId = 0;
    private static synchronized int acquireId() {
        activeInstances++;
        return nextId++;
    }
    private static synchronized void releaseId() {
        activeInstances--;
    }

    // Server replies and pushes cipher with the same keys and system title, so they share one
    // invocation counter, which goes on across connections and pushes (not across a restart).
    private static long invocationCounter = 0;

    /**
     * Runs a ciphering step from the shared invocation counter; the counter then goes on from
     * where the step left the ciphering. One step runs at a time.
     */
    public static synchronized <T> T cipherInTurn(final GXCiphering ciphering, final Callable<T> step) throws Exception {
        // Loading the shared value first makes the step cipher from where the previous step
        // stopped; for example, if the counter stands at 41 and the step leaves the ciphering at
        // 42, the next request or push starts from 42.
        ciphering.setInvocationCounter(invocationCounter);
        try {
            return step.call();
        } finally {
            // Saved in finally so a step that throws still advances the shared counter, and values
            // it already consumed are not handed out again.
            invocationCounter = ciphering.getInvocationCounter();
        }
    }

    /**
     * Starts as an empty byte array; whatever a client writes to 0.0.96.1.4.255 is kept here and
     * returned unchanged on read, and it is lost when this instance goes away.
     */
    private Object customValue;
    /**
     * Constructor.
     *
     * @param c
     *            Connection
     * @throws IOException
     *             If the connection cannot be opened.
     */
    public DlmsServerTask(final ClientConnection c) throws IOException {
        // Logical-name referencing over the wrapper interface type, which is the framing run()
        // parses by hand with its 8-byte header.
        super(true, InterfaceType.WRAPPER);

        customValue = new byte[0];
        instanceId = 0;

        setServiceClass(ServiceClass.CONFIRMED);
        // Default logical device until isTarget selects the one the client addressed.
        logicalDevice = DlmsLogicalDeviceFactory.getInstance().getLogicalDevice(1);

        connection = c;
        // Opened here so that run() can read from the connection as soon as the thread starts.
        connection.open();

        // Init association
        GXDLMSAssociationLogicalName item = new GXDLMSAssociationLogicalName("0.0.40.0.0.255");
        // Attributes 2 to 9 are read-only except attribute 7, which has no access here;
        // updateAccessRights may later make it writable.
        item.setVersion(1);
        //Set Access right. Client can't change Password.
        item.setAccess(2, AccessMode.READ);
        item.setAccess(3, AccessMode.READ);
        item.setAccess(4, AccessMode.READ);
        item.setAccess(5, AccessMode.READ);
        item.setAccess(6, AccessMode.READ);
        item.setAccess(7, AccessMode.NO_ACCESS);
        item.setAccess(8, AccessMode.READ);
        item.setAccess(9, AccessMode.READ);
        item.setMethodAccess(1, MethodAccessMode.ACCESS);
        associationView = item;
        // Registering the association with the server items is what lets the library find it
        // before any object list has been built.
        getItems().add(associationView);

        // Set maximum PDU size.
        getSettings().setMaxServerPDUSize(65424);

        // Set conformance flags
        getSettings().setProposedConformance(buildConformance());

        // Keys are hex strings from the security configuration; when a key is missing only an
        // event is fired and construction carries on.
        final Config config = ApplicationHelpers.loadDlmsSecurityConfig();
        final String authenticationKey = config.getString("service.authentication.key", null);
        final String blockCipherKey = config.getString("service.block.cipher.key", null);
        final String masterKey = config.getString("service.master.key", null);
        // getBytes uses the platform default charset, so the configured text and the client's
        // password must encode to the same bytes to match.
        password = config.getString("service.password", "12345678").getBytes();
        if ((authenticationKey == null) || (blockCipherKey == null)) {
            Event.INVALID_MISSING_CIPHER_KEYS.fireEventPredefinedText("DlmsServerTask");
        }

        // Set master key (KEK)
        setKek(GXCommon.hexToBytes(masterKey));
        // The system title is derived from the unit's serial number; security setup attribute 5
        // returns the same encoding.
        getCiphering().setSystemTitle(DlmsCodec.encodeShortId(PathManager.getSerialNumber()));
        getCiphering().setBlockCipherKey(GXCommon.hexToBytes(blockCipherKey));
        getCiphering().setAuthenticationKey(GXCommon.hexToBytes(authenticationKey));
        // Initial invocation counter value; each request takes the shared one (cipherInTurn).
        getCiphering().setInvocationCounter(0L);

        // initialize() runs last, after the items, PDU size, conformance and keys are all set.
        initialize();
    }

    /**
     * Builds a fresh set on each call; the constructor proposes it and association attribute 5
     * reports it, so both always advertise the same conformance.
     */
    private static Set<Conformance> buildConformance()
    {
        final Set<Conformance> conformance = new HashSet<Conformance>();
        conformance.add(Conformance.GENERAL_PROTECTION);
        conformance.add(Conformance.ATTRIBUTE_0_SUPPORTED_WITH_GET);
        conformance.add(Conformance.BLOCK_TRANSFER_WITH_GET_OR_READ);
        conformance.add(Conformance.BLOCK_TRANSFER_WITH_SET_OR_WRITE);
        conformance.add(Conformance.BLOCK_TRANSFER_WITH_ACTION);
        conformance.add(Conformance.MULTIPLE_REFERENCES);
        conformance.add(Conformance.DATA_NOTIFICATION);
        conformance.add(Conformance.GET);
        conformance.add(Conformance.SET);
        conformance.add(Conformance.SELECTIVE_ACCESS);
        conformance.add(Conformance.ACTION);
        return conformance;
    }

    @Override
    public void read(final ValueEventArgs[] args) {
        // Each item is handled on its own: an exception is logged and the loop moves on to the
        // next item, leaving the failed item as it was.
        for (final ValueEventArgs e : args) {
            final GXDLMSObject target = e.getTarget();
            final String logicalName = target.getLogicalName();
            final int attributeIndex = e.getIndex();

            try {
                Event.DEBUG.fireEvent("DlmsServerTask", "Client read value from " + target.getName() + " attribute: " + attributeIndex);
                if (attributeIndex == 1) {
                    // logical name is automatically read.
                } else {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Reading ");
                    sb.append(logicalName);

                    if (target.getDescription() != null) {
                        sb.append(", ");
                        sb.append(target.getDescription());
                    }
                    Event.DEBUG.fireEvent("DlmsServerTask", sb.toString());

                    // For the clock, attributes 3 and 8 only update the object and leave
                    // serialization to the library, while attributes 5 and 6 are answered with a
                    // fixed octet string and marked handled.
                    if ("0.0.1.0.0.255".equals(logicalName)) {
                        final GXDLMSClock clock = (GXDLMSClock) e.getTarget();
                        final int index = e.getIndex();
                        Event.DEBUG.fireEvent("DlmsServerTask", String.format("Reading clock attribute %d", index));
                        if (index == 3) {
                            final int utcOffset = PathManager.getCommonConfig().getInt("time.utcoffset",0);
                            Event.DEBUG.fireEvent("DlmsServerTask", String.format("timeZone %d", utcOffset));
                            // The configured offset is multiplied by 60 and negated; for example,
                            // time.utcoffset 2 gives a time zone of -120.
                            clock.setTimeZone(-1 * utcOffset * 60);
                        } else if (index == 5) {
                            e.setValue(GXCommon.hexToBytes("FFFFFFFFFFFFFFFFFF8000FF"));
                            e.setHandled(true);
                        } else if (index == 6) {
                            e.setValue(GXCommon.hexToBytes("FFFFFFFFFFFFFFFFFF8000FF"));
                            e.setHandled(true);
                        } else if (index == 8) {
                            clock.setEnabled(false);
                        }
                    } else if (target instanceof GXDLMSSapAssignment) {
                        readSapAssignment(e);
                    } else if (target instanceof GXDLMSAssociationLogicalName) {
                        final GXDLMSAssociationLogicalName association = (GXDLMSAssociationLogicalName) target;
                        final int index = e.getIndex();
                        if (index == 3) {
                            // client SAP
                            association.setClientSAP(getSettings().getClientAddress());
                            // Attribute 3 reports the client and server addresses of the current
                            // association taken from the settings.
                            association.setServerSAP((short) getSettings().getServerAddress());
                        } else if (index == 4) {
                            // The context name reported follows whether ciphering is in use for
                            // this association.
                            if (getCiphering().getSecurity() == Security.NONE) {
                                association.getApplicationContextName().setContextId(ApplicationContextName.LOGICAL_NAME);
                            } else {
                                association.getApplicationContextName().setContextId(ApplicationContextName.LOGICAL_NAME_WITH_CIPHERING);
                            }
                        } else if (index == 5) {
                            association.getXDLMSContextInfo().setConformance(buildConformance());
                            // 65424 matches the server PDU size set in the constructor.
                            association.getXDLMSContextInfo().setMaxReceivePduSize(65424);
                            association.getXDLMSContextInfo().setMaxSendPduSize(getSettings().getMaxPduSize());
                        } else if (index == 6) {
                            association.getAuthenticationMechanismName().setMechanismId(authentication);
                        } else if (index == 7) {
                            // Attribute 7 is always refused on read, whatever access right the
                            // association grants it.
                            e.setError(ErrorCode.READ_WRITE_DENIED);
                            e.setHandled(true);
                        } else if (index == 9) {
                            Event.DEBUG.fireEvent("DlmsServerTask", String.format("Reading security_setup_reference"));
                            // Points the association at the security setup object that
                            // createSecuritySetup adds to the list.
                            association.setSecuritySetupReference("0.0.43.0.0.255");
                        }
                    } else if ("0.128.1.0.0.255".equals(logicalName)) {
                        // Channel selection reads back the address of the logical device currently
                        // in use.
                        final Integer channelSelection = logicalDevice.getAddress();
                        Event.DEBUG.fireEvent("DlmsServerTask", String.format("Reading channel selection. Currently selected channel is %s", channelSelection));
                        e.setValue(channelSelection);
                        e.setHandled(true);
                    } else if (logicalName.equals("0.0.43.0.0.255")) {
                        final GXDLMSSecuritySetup securitySetup = (GXDLMSSecuritySetup) e.getTarget();
                        final int index = e.getIndex();
                        if (index == 2) {
                            // The policy comes from the DLMS configuration under the same key that
                            // validateAuthentication checks.
                            final Config config = ApplicationHelpers.loadDlmsConfig();
                            final int securityPolicy = config.getInt("service.security.policy", 0);
                            securitySetup.setSecurityPolicy(SecurityPolicy.forValue(securityPolicy));
                        } else if (index == 4) {
                            securitySetup.setClientSystemTitle(getSettings().getSourceSystemTitle());
                        } else if (index == 5) {
                            securitySetup.setServerSystemTitle(DlmsCodec.encodeShortId(PathManager.getSerialNumber()));
                        }
                    } else if (logicalName.equals("0.0.96.1.4.255")) {
                        e.setValue(customValue);
                        e.setHandled(true);
                    } else if (logicalName.equals("0.0.43.1.0.255")) {
                        // Frame counter is read as stored.
                    } else {
                        // Every object not matched above belongs to the logical device, which
                        // fills in the value itself.
                        logicalDevice.read(e, getSettings());
                    }
                    Event.DEBUG.fireEvent("DlmsServerTask", "Client read operation finished for "
                            + target.getName() + " attribute: " + attributeIndex + " error: "
                            + e.getError());
                }
            } catch (final Exception ex) {
                logError("Error during read request [" + logicalName + "]: ", ex);
            }
        }
    }

    /**
     * Rebuilds the list on every read of attribute 2: entry 1 names this unit, and each stored
     * device record adds its DLMS address with a formatted name. Other attributes are left to the
     * library.
     */
    private void readSapAssignment(final ValueEventArgs e) {
        final GXDLMSSapAssignment sapAssignmentList = (GXDLMSSapAssignment) e.getTarget();
        final int index = e.getIndex();
        Event.DEBUG.fireEvent("DlmsServerTask", "SAP Assignment read");
        if (index == 2) {
            final Config config = ApplicationHelpers.loadDlmsConfig();
            final boolean certificationMode = config.getBoolean("runforcertification.enabled",false);
            if (certificationMode) {
                Event.DEBUG.fireEvent("DlmsServerTask", "Running for certification!");
            }
            // Update with ordinary SAP.
            sapAssignmentList.getSapAssignmentList().clear();
            // new String uses the platform default charset on the id bytes.
            final String mridName = new String(DlmsCodec.toIdBytes(PathManager.getSerialNumber()));
            sapAssignmentList.getSapAssignmentList().add(new AbstractMap.SimpleEntry<Integer, String>(1, mridName));

            for (final DeviceRecord2 deviceRecord : DeviceRecordRepository.findAll()) {
                sapAssignmentList.getSapAssignmentList().add(new AbstractMap.SimpleEntry<Integer, String>(
                        deviceRecord.getDlmsAddress(),
                        DlmsCodec.formatAddress(
                                certificationMode ? "ELV" : deviceRecord.getManufacturer(),
                                deviceRecord.getDeviceTypeId(),
                                deviceRecord.getVersion(),
                                deviceRecord.getIdentification()
                        ))
                );
            }

            // getValue with a fresh argument for index 2 encodes the rebuilt list, and setHandled
            // stops the library from encoding it again.
            e.setValue(sapAssignmentList.getValue(getSettings(), new ValueEventArgs(null, 2, 0, null)));
            e.setHandled(true);
        }
    }


    /**
     * Client has sent write request to the server.
     *
     * @param args
     *            WriteItems.
     */
    @Override
    public void write(final ValueEventArgs[] args) {
        // For an unauthenticated client the whole batch is dropped here: no item is handled or
        // given an error by this method.
        if (authentication == Authentication.NONE) {
            Event.DEBUG.fireEvent("DlmsServerTask", String.format("Write operation denied for unauthenticated client"));
            return;
        }

        for (final ValueEventArgs e : args) {
            final GXDLMSObject target = e.getTarget();
            final String logicalName = target.getLogicalName();

            try {
                Event.DEBUG.fireEvent("DlmsServerTask", String.format("Client Write value to %s attribute: %s", target.getName(), e.getIndex()));
                // Channel selection: a non-numeric value gets UNMATCHED_TYPE, the current channel
                // is a no-op, and an unknown channel gets OTHER_REASON. For example, writing 3
                // while on device 1, with device 3 known to the factory, switches devices and
                // rebuilds the object list.
                if (logicalName.equals("0.128.1.0.0.255")) {
                    final Object targetValue = e.getValue();
                    if (targetValue instanceof Number) {
                        final int newChannel = ((Number)targetValue).intValue();
                        if (newChannel != logicalDevice.getAddress()) {
                            final DlmsLogicalDevice newLogicalDevice = DlmsLogicalDeviceFactory.getInstance().getLogicalDevice(newChannel);
                            if (newLogicalDevice != null) {
                                Event.DEBUG.fireEvent("DlmsServerTask", String.format("Channel selection updated. Now using %s.", newLogicalDevice));
                                logicalDevice = newLogicalDevice;

                                // Rebuilt at once because the visible objects and the security
                                // setup access depend on the logical device.
                                rebuildObjectList();
                            } else { // address for channel selection not found inside factory.
                                Event.INVALID_CHANNEL.fireEventPredefinedText("DlmsServerTask", targetValue, logicalDevice.getAddress());
                                e.setError(ErrorCode.OTHER_REASON);
                            }
                        } else {
                            // already using the requested address..
                        }
                    } else {
                        // requested channel must be an integer
                        e.setError(ErrorCode.UNMATCHED_TYPE);
                    }
                    // Marked handled on every path, so the library never writes the value into the
                    // data object itself.
                    e.setHandled(true);
                } else if (logicalName.equals("0.0.1.0.0.255")) {
                    final GXDLMSClock clock = (GXDLMSClock) target;
                    // setValue decodes the written time into the clock object before the system
                    // time is set from its epoch milliseconds.
                    clock.setValue(getSettings(), e);
                    final GXDateTime time = clock.getTime();
                    try {
                        PathManager.setSystemTime(time.getValue().getTime());
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
                        Event.DEBUG.fireEvent("DlmsServerTask", String.format("Clock updated. Time set to %s", timeFormat.format(time.getValue())));
                    } catch (final Exception ex) {
                        Event.EXCEPTION.fireEvent("DlmsServerTask", ex);
                        // If setting the system time fails, the client gets TEMPORARY_FAILURE, but
                        // the clock object keeps the decoded value.
                        e.setError(ErrorCode.TEMPORARY_FAILURE);
                    }
                    e.setHandled(true);
                } else if (logicalName.equals("0.0.96.1.4.255")) {
                    // Stored as given, with no check against the object's octet-string type.
                    customValue = e.getValue();
                    e.setHandled(true);
                } else {
                    logicalDevice.write(e, getSettings());
                }
            } catch (final Exception ex) {
                // Unlike read and action, a failing write item is also answered with OTHER_REASON
                // and marked handled.
                logError("Error during write request [" + logicalName + "]: ", ex);
                e.setError(ErrorCode.OTHER_REASON);
                e.setHandled(true);
            }
        }
    }

    @Override
    public void action(final ValueEventArgs[] args) {
        for (final ValueEventArgs e : args) {
            final GXDLMSObject target = e.getTarget();
            final String logicalName = target.getLogicalName();

            try {
                Event.DEBUG.fireEvent("DlmsServerTask", String.format("Client Action to %s attribute: %s", target.getName(), e.getIndex()));
                // Actions on the association are neither handled nor given an error here.
                if (logicalName.equals("0.0.40.0.0.255")) {
                    // Actions on the association view are ignored.
                } else {
                    logicalDevice.action(e, getSettings());
                }
            } catch (final Exception ex) {
                logError("Error during action request [" + logicalName + "]: ", ex);
            }
        }
    }

    /**
     * Fires two debug events: the message with the exception, then the full stack trace as text.
     */
    private static void logError(final String message, final Exception ex) {
        Event.DEBUG.fireEvent("DlmsServerTask", message, ex);
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Event.DEBUG.fireEvent("DlmsServerTask", "Stacktrace:\n" + sw.toString());
    }
    /**
     * Looks up an object of the association view by its logical name.
     *
     * @param objectType the object type.
     * @param sn
     *            Short Name.
     * @param ln
     *            Logical Name.
     * @return Found object, or null.
     */
    @Override
    public GXDLMSObject onFindObject(final ObjectType objectType, final int sn, final String ln) {
        Event.DEBUG.fireEvent("DlmsServerTask", String.format("onFindObject(type=%s, shortName=%s, logicalName=%s)", objectType, sn, ln));
        // Only the association view's list is searched, by type and logical name; the short name
        // is not used, and objects missing from the current list give null.
        return associationView.getObjectList().findByLN(objectType, ln);
    }

    /**
     * Order matters: access rights are reset first, then the frame counter value is saved before
     * the list is cleared, the base and authenticated objects are added, the logical device adds
     * its own, and the association itself goes last.
     */
    private void rebuildObjectList() {
        updateAccessRights();

        // Preserve frame counter data value
        long frameCounterValue = 0;

        // Read before the clear below so the new frame counter object starts from the old value
        // instead of 0.
        final GXDLMSData frameCounter = (GXDLMSData)associationView.getObjectList().findByLN(ObjectType.DATA, "0.0.43.1.0.255");
        // Check for frame counter data
        if (frameCounter != null && frameCounter.getValue() instanceof Number) {
            frameCounterValue = (Long) frameCounter.getValue();
            Event.DEBUG.fireEvent("DlmsServerTask", "Restoring Frame Counter value: " + frameCounterValue);
        } else {
            Event.DEBUG.fireEvent("DlmsServerTask", "Frame Counter value: " + frameCounterValue);
        }

        associationView.getObjectList().clear();
        associationView.getObjectList().add(createFrameCounter(frameCounterValue));
        associationView.getObjectList().add(createClock());
        associationView.getObjectList().add(createSapAssignment());
        if (authentication != Authentication.NONE) {
            // Only authenticated clients see these objects.
            associationView.getObjectList().add(createChannelData());
            associationView.getObjectList().add(createSecuritySetup());
            associationView.getObjectList().add(createCustomData());
        }
        // The logical device adds its objects for the current authentication level.
        logicalDevice.updateAssociationView(associationView, authentication);

        // The association lists itself so a client reading the object list can also find and read
        // the association.
        associationView.getObjectList().add(associationView);

        // Gurux 4.0.47 has no public setter for the frame counter object; it takes it from the
        // server items when a security setup is assigned.
    }

    private void updateAccessRights() {
        // Reset to no access before the check, so write access granted to an earlier client does
        // not carry over to a later one.
        associationView.setAccess(7, AccessMode.NO_ACCESS);
        if (getSettings().getClientAddress() == 1 && logicalDevice.getAddress() == 1) {
            // Attribute 7 is writable only for client 1 on logical device 1.
            associationView.setAccess(7, AccessMode.WRITE);
        }
    }

    private GXDLMSClock createClock() {
        final GXDLMSClock clock = new GXDLMSClock("0.0.1.0.0.255");

        // The time is writable only for authenticated clients.
        clock.setAccess(2, authentication == Authentication.NONE ? AccessMode.READ : AccessMode.READ_WRITE);
        return clock;
    }

    private static GXDLMSSapAssignment createSapAssignment() {
        final GXDLMSSapAssignment sap = new GXDLMSSapAssignment("0.0.41.0.0.255");

        sap.setAccess(2, AccessMode.READ);
        return sap;

    }

    /**
     * UINT32 and read-only; read() leaves this object to the library, so clients get the stored
     * value.
     */
    private static GXDLMSData createFrameCounter(final long frameCounterValue) {
        final GXDLMSData item = new GXDLMSData("0.0.43.1.0.255");
        item.setDataType(2, DataType.UINT32);
        item.setAccess(2, AccessMode.READ);
        item.setValue(frameCounterValue);
        return item;
    }

    /**
     * The channel selection value is never set on the object: read() and write() answer attribute
     * 2 directly from the current logical device.
     */
    private static GXDLMSData createChannelData() {
        final GXDLMSData item = new GXDLMSData("0.128.1.0.0.255");
        item.setDataType(2, DataType.UINT16);
        item.setAccess(2, AccessMode.READ_WRITE);
        return item;
    }

    private static GXDLMSData createCustomData() {
        final GXDLMSData item = new GXDLMSData("0.0.96.1.4.255");
        item.setDataType(2, DataType.OCTET_STRING);
        item.setAccess(2, AccessMode.READ_WRITE);
        return item;
    }

    /**
     * @return Create new SecuritySetup
     */
    private GXDLMSSecuritySetup createSecuritySetup() {
        // The access rights are fixed when the list is rebuilt, from the logical device current at
        // that moment.
        final GXDLMSSecuritySetup item = new GXDLMSSecuritySetup("0.0.43.0.0.255");
        item.setVersion(0);

        item.setAccess(3, AccessMode.READ);
        item.setAccess(4, AccessMode.READ);
        item.setAccess(5, AccessMode.READ);
        if (logicalDevice.getAddress() == 1) {
            // Logical device 1 may change the security policy and invoke the methods.
            item.setAccess(2, AccessMode.READ_WRITE);
            item.setMethodAccess(1, MethodAccessMode.ACCESS);
            item.setMethodAccess(2, MethodAccessMode.ACCESS);
        } else {
            // Security policy is read-only and the methods are not accessible.
            item.setAccess(2, AccessMode.READ);
            item.setMethodAccess(1, MethodAccessMode.NO_ACCESS);
            item.setMethodAccess(2, MethodAccessMode.NO_ACCESS);
        }
        return item;
    }

    /**
     * Loop until server is terminated.
     */
    @Override
    public void run() {
        // The loop ends on a stop request, a closed connection, end of stream, a short frame body
        // or an IOException; any other exception is logged and the loop goes on.
        instanceId = acquireId();
        Event.DEBUG.fireEvent("DlmsServerTask", "Started");

        // Initialize mapping from MBus types to OBIS to support push messages
        MBusMappingManager.getInstance().updateMBusToOBISTranslation();

        while (!stopRequested && !connection.isClosed()) {
            try {
                // An interrupt from startThread that surfaces here as InterruptedException ends
                // the loop.
                Thread.sleep(0);
            } catch (final InterruptedException e) {
                stopRequested = true;
                break;
            }
            byte[] pdu = null;
            try {
                // For example, header bytes 6 and 7 of 0x00 and 0x1F give a length of 31 and a
                // 39-byte pdu holding the header followed by the body.
                final byte[] header = new byte[8];
                int count;
                try {
                    // With started false, a timeout before any header byte is rethrown and caught
                    // below, so the loop simply polls again.
                    count = readFully(header, 0, header.length, false);
                    if (count == header.length) {
                        //Length is after first 6 bytes.
                        final int length = ((header[6] & 0xff) << 8) | (header[7] & 0xff);
                        pdu = new byte[length + 8];
                        System.arraycopy(header, 0, pdu, 0, header.length);
                        // The body is read with started true, so timeouts keep waiting; a short
                        // body drops the frame and stops the task.
                        if (readFully(pdu, 8, length, true) != length) {
                            pdu = null;
                            stopRequested = true;
                        }
                    } else if (count == -1) {
                        stopRequested = true;
                    }
                } catch (final SocketTimeoutException e1) {
                    //It's OK if this occurs.
                }

                if (null != pdu) {
                    // Activity is recorded only for complete frames, not for timeouts or partial
                    // reads.
                    connection.updateActivity();
                    //Handle client request here manually by reading stream input.
                    final byte[] request = pdu;
                    // Running under cipherInTurn keeps replies from concurrent connections and
                    // pushes from reusing invocation counter values.
                    byte[] reply_pdu = cipherInTurn(getCiphering(), () -> handleRequest(request)); //processes the request and generates byte[] to send back to connected client.
                    if (null != reply_pdu)
                        connection.outputStream.write(reply_pdu);
                }
            } catch (final IOException ex) {
                // An I/O error on the socket ends the task; any other exception from handling a
                // frame is logged and the next frame is read.
                stopRequested = true;
            } catch (final Exception e) {
                Event.EXCEPTION.fireEvent("DlmsServerTask", e);
            }
        }
        if (connection != null) {
            try {
                connection.close();
            } catch (final Exception e) {
                Event.EXCEPTION.fireEvent("DlmsServerTask", e);
            }
        }
        Event.DEBUG.fireEvent("DlmsServerTask", "Stopped");
        // thread is cleared and the id released after the connection is closed, so activeInstances
        // counts only loops that are still running.
        thread = null;
        releaseId();
    }

    /**
     * Reads until length bytes arrive or a stop is requested, and then returns the count, which
     * may be short. End of stream gives -1 even after partial data. A timeout is rethrown only for
     * an unstarted read with nothing read yet; otherwise the read is retried.
     */
    private int readFully(final byte[] buffer, final int offset, final int length, final boolean started) throws IOException {
        int total = 0;
        while (total < length && !stopRequested) {
            try {
                final int n = connection.inputStream.read(buffer, offset + total, length - total);
                if (n == -1) {
                    return -1;
                }
                total += n;
            } catch (final SocketTimeoutException e) {
                if (!started && total == 0) {
                    throw e;
                }
            }
        }
        return total;
    }

    /**
     * Stops any previous run first by interrupting it and joining in one-second steps until it is
     * dead; if the caller is interrupted, its interrupt flag is set again and the wait continues.
     * Only then is the stop flag cleared and a new thread started.
     */
    public void startThread() {
        // If thread is not stopped.
        final Thread previous = thread;
        if (previous != null) {
            stopRequested = true;
            while (previous.isAlive()) {
                try {
                    previous.interrupt();
                    previous.join(1000);
                } catch (final InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            thread = null;
        }
        stopRequested = false;
        thread = new Thread(this, "DlmsServerTask");
        thread.start();
    }

    @Override
    public String toString() {
        return "DlmsServerTask-" + instanceId;
    }

    /**
     * This method is called when server received authentication data from client.
     *
     * @param authenticationType  Authentication that client used.
     * @param password       Password that client gave.
     * @return Source diagnostic, NONE if the client is accepted.
     */
    @Override
    public SourceDiagnostic validateAuthentication(final Authentication authenticationType, final byte[] password) {
        // The field is set to the requested mechanism before any checks and reset to NONE on
        // refusal, so write() and the next object-list rebuild see an unauthenticated client. For
        // example, client 1 using LOW under policy 0 with a wrong password gets
        // AUTHENTICATION_FAILURE and an authentication of NONE.
        SourceDiagnostic sourceDiagnostic = SourceDiagnostic.NO_REASON_GIVEN;

        int clientId, logicalDeviceId;

        clientId = getSettings().getClientAddress();
        logicalDeviceId = getSettings().getServerAddress();

        Event.DEBUG.fireEvent("DlmsServerTask", String.format("ValidateAuthentication for client id %d and logical device id %d", clientId, logicalDeviceId));


        authentication = authenticationType;

        if (clientId == 16) {
            // Client 16 is accepted only without authentication.
            if (authenticationType == Authentication.NONE) {
                sourceDiagnostic = SourceDiagnostic.NONE;
            } else {
                sourceDiagnostic = SourceDiagnostic.NOT_RECOGNISED;
            }
        } else {
            if (authenticationType == Authentication.NONE) {
                // Other clients need an authentication mechanism.
                sourceDiagnostic = SourceDiagnostic.MECHANISM_NAME_REGUIRED;
            } else {
                // Check against the configured security policy.
                final Config config = ApplicationHelpers.loadDlmsConfig();
                final int securityPolicy = config.getInt("service.security.policy", 0);
                // Policy 0 accepts LOW with a matching password and lets any higher mechanism go
                // on to the library's HLS exchange.
                if (securityPolicy == 0) {
                    if (authentication == Authentication.LOW) {
                        // LLS: the password must match the configured one.
                        if (authentication == Authentication.LOW && this.password != null && !Arrays.equals(password, this.password)) {
                            Event.AUTHENTICATION_FAILED.fireEventPredefinedText("DlmsServerTask", "DLMS");
                            sourceDiagnostic = SourceDiagnostic.AUTHENTICATION_FAILURE;
                        } else {
                            sourceDiagnostic = SourceDiagnostic.NONE;
                        }
                    } else {
                        // Start HLS authentication
                        Event.DEBUG.fireEvent("DlmsServerTask", String.format("Start HLS authentication"));
                        sourceDiagnostic = SourceDiagnostic.NONE;
                    }
                } else {
                    // With a security policy set, LLS is refused.
                    if (authentication == Authentication.LOW) {
                        sourceDiagnostic = SourceDiagnostic.AUTHENTICATION_FAILURE;
                    } else {
                        // Start HLS authentication
                        Event.DEBUG.fireEvent("DlmsServerTask", String.format("Start HLS authentication"));
                        sourceDiagnostic = SourceDiagnostic.NONE;
                    }
                }
            }
        }
        // Any refusal also fires the authentication-failure event through invalidConnection.
        if (sourceDiagnostic != SourceDiagnostic.NONE) {
            authentication = Authentication.NONE;
            invalidConnection(new GXDLMSConnectionEventArgs());
        }
        return sourceDiagnostic;
    }

    /**
     * Accepts only clients 1 and 16, then switches to the addressed logical device when the
     * factory knows it; an unknown device fires an event and returns false, leaving the current
     * device in place.
     */
    public boolean isTarget(final int logicalDeviceId, final int clientId) {
        Event.DEBUG.fireEvent("DlmsServerTask",
                String.format("Received connection for Logical Device Id '%s' and Client Id '%s'.",
                        logicalDeviceId, clientId));

        if (!(clientId == 1 || clientId == 16)) {
            Event.INVALID_CLIENT.fireEventPredefinedText("DlmsServerTask", clientId);
            return false;
        }

        final DlmsLogicalDevice newLogicalDevice = DlmsLogicalDeviceFactory.getInstance().getLogicalDevice(logicalDeviceId);
        if (newLogicalDevice != null) {
            final int newId = newLogicalDevice.getAddress();
            final int oldId = logicalDevice.getAddress();
            if (newId != oldId) {
                logicalDevice = newLogicalDevice;
                Event.DEBUG.fireEvent("DlmsServerTask", String.format("Current logical device updated from address %s to %s.", oldId, newId));
            }
            return true;
        } else {
            Event.INVALID_CHANNEL.fireEventPredefinedText("DlmsServerTask", logicalDeviceId, logicalDevice.getAddress());
            return false;
        }
    }
    /**
     * Override next method to know when connection is established to the Logical Device.
     */
    @Override
    protected void connected(final GXDLMSConnectionEventArgs args)
    {
        // Rebuilt here because the authentication and logical device chosen while the association
        // was set up decide which objects and access rights the client gets; the MBus-to-OBIS
        // mapping is refreshed as well.
        Event.DEBUG.fireEvent("DlmsServerTask", "DLMS association established");
        //to update object list after association is established.
        rebuildObjectList();
        // Update the mapping from MBus types to OBIS to support push messages
        MBusMappingManager.getInstance().updateMBusToOBISTranslation();
    }

    /**
     * Will be called if connected fails.
     */
    @Override
    protected void invalidConnection(final GXDLMSConnectionEventArgs args) {
        Event.AUTHENTICATION_FAILED.fireEventPredefinedText("DlmsServerTask", "DLMS");
    }

    @Override
    protected void disconnected(final GXDLMSConnectionEventArgs args) {
        // Only logs: the object list and authentication stay as they are until the next
        // association rebuilds them.
        Event.DEBUG.fireEvent("DlmsServerTask", "DLMS association closed");
    }
}

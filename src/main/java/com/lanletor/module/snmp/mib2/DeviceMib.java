/*
 * Publishes four read-only scalars and two read-only tables under the 1.3.6.1.4.1.27416.1 subtree,
 * and sends a notification whose bindings are checked against the same OIDs. The factory
 * constructor builds the scalars, then for each table a one-part Integer32 index, its columns, a
 * table model fitted with a row factory, and the table over that model. registerMOs and
 * unregisterMOs pass these six objects to an MOServer for one context. refresh asks both tables to
 * update their content, and the inner row classes add type casts over DefaultMOMutableRow2PC so
 * each column holds its declared SMI type.
 */
package com.lanletor.module.snmp.mib2;

import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOGroup;
import org.snmp4j.agent.MOScope;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.NotificationOriginator;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.agent.mo.DefaultMOMutableRow2PC;
import org.snmp4j.agent.mo.DefaultMOTable;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOColumn;
import org.snmp4j.agent.mo.MOFactory;
import org.snmp4j.agent.mo.MOMutableTableModel;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.MOTable;
import org.snmp4j.agent.mo.MOTableIndex;
import org.snmp4j.agent.mo.MOTableIndexValidator;
import org.snmp4j.agent.mo.MOTableModel;
import org.snmp4j.agent.mo.MOTableRow;
import org.snmp4j.agent.mo.MOTableRowFactory;
import org.snmp4j.agent.mo.MOTableSubIndex;
import org.snmp4j.log.LogFactory;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class DeviceMib
        implements MOGroup {

    static {
        LogFactory.getLogger(DeviceMib.class);
        new OID(new int[]
                {1,3,6,1,4,1,27416});
    }

    /**
     * Scalar instance OIDs end in .0, the SNMP instance suffix for a scalar: statusBaseOid is
     * statusOid with 0 appended, and the same holds for the other three base OIDs.
     */
    public static final OID statusBaseOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,1,0});
    public static final OID serialNumberBaseOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,3,0});
    public static final OID macAddressBaseOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,4,0});
    public static final OID rebootCounterBaseOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,5,0});

    // Notifications
    private static OID trapOid = new OID(new int[]{1,3,6,1,4,1,27416,4,1});
    /**
     * Notification OIDs carry no instance suffix because sendNotification tests bindings with
     * startsWith; a sysName binding for 1.3.6.1.2.1.1.5.0 starts with 1.3.6.1.2.1.1.5 and passes.
     */
    public static final OID sysNameOid = new OID(new int[]
            {1,3,6,1,2,1,1,5});
    public static final OID macAddressOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,4});
    public static final OID serialNumberOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,3});
    public static final OID rebootCounterOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,5});
    public static final OID statusOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,1});

    // Scalars
    private MOScalar<Integer32> statusScalar;
    private MOScalar<OctetString> serialNumberScalar;
    private MOScalar<OctetString> macAddressScalar;
    private MOScalar<Counter32> rebootCounterScalar;

    // Tables
    public static final OID measurementTableOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,2,1});
    /**
     * The entry OID is the table OID plus .1; the table model is created with the table OID, while
     * createTable receives the entry OID, to which column and index suffixes are appended.
     */
    public static final OID measurementEntryOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,2,1,1});
    private MOTableSubIndex[] measurementIndexes;
    private MOTableIndex measurementIndex;
    /**
     * refresh casts this to DefaultMOTable, so the factory's createTable must return that class or
     * refresh throws ClassCastException.
     */
    private MOTable<MeasurementRow, MOColumn, MOTableModel<MeasurementRow>> measurementTable;
    /**
     * The constructor casts this to MOMutableTableModel to install the row factory, so
     * createTableModel must return a mutable model.
     */
    private MOTableModel<MeasurementRow> measurementTableModel;

    public static final OID alarmTableOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,6,1});
    public static final OID alarmEntryOid = new OID(new int[]
            {1,3,6,1,4,1,27416,1,6,1,1});
    private MOTableSubIndex[] alarmIndexes;
    private MOTableIndex alarmIndex;
    private MOTable<AlarmRow, MOColumn, MOTableModel<AlarmRow>> alarmTable;
    /**
     * The alarm model and table carry the same two cast requirements as the measurement ones.
     */
    private MOTableModel<AlarmRow> alarmTableModel;

    /**
     * Creates no managed objects: every scalar and table field stays null, and only the factory
     * constructor fills them.
     */
    protected DeviceMib() {
        DefaultMOFactory.getInstance();
    }

    /**
     * Runs the no-argument constructor first, then creates every managed object from moFactory,
     * all with read-only access.
     */
    public DeviceMib(MOFactory moFactory) {
        this();

        // Scalar Objects
        statusScalar = moFactory.createScalar(statusBaseOid,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY),
                new Integer32());
        // Starts as an empty OctetString, like the MAC address scalar below.
        serialNumberScalar = moFactory.createScalar(serialNumberBaseOid,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY),
                new org.snmp4j.smi.OctetString());
        macAddressScalar = moFactory.createScalar(macAddressBaseOid,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY),
                new org.snmp4j.smi.OctetString());
        // The reboot counter starts at zero; a Counter32 wraps to 0 after 4294967295.
        rebootCounterScalar = moFactory.createScalar(rebootCounterBaseOid,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY),
                new Counter32());

        // Table Objects

        // Single Integer32 index, not implied
        measurementIndexes = new MOTableSubIndex[] {
                moFactory.createSubIndex(measurementEntryOid, SMIConstants.SYNTAX_INTEGER32,
                        1, 1)
        };
        // The index is not implied, and its validator accepts every OID, so any Integer32 value
        // can key a row. A minimum and maximum sub-index length of 1 makes each row index a single
        // sub-identifier: for row index 3, column 1 has instance OID
        // 1.3.6.1.4.1.27416.1.2.1.1.1.3, which is the entry OID followed by column 1 and index 3.
        measurementIndex = moFactory.createIndex(measurementIndexes,
                false,
                new MOTableIndexValidator() {
                    public boolean isValidIndex(OID index) {
                        return true;
                    }
                });

        // Columns
        MOColumn[] measurementColumns = new MOColumn[2];
        // Gauge32Column(1)
        measurementColumns[0] = moFactory.createColumn(1, SMIConstants.SYNTAX_GAUGE32,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY));
        // Integer32Column(2)
        measurementColumns[1] = moFactory.createColumn(2, SMIConstants.SYNTAX_INTEGER32,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY));
        // Create default table model and agent table (note: no default rows created)
        measurementTableModel = moFactory.createTableModel(measurementTableOid,
                measurementIndex,
                measurementColumns);
        // Set row factory
        ((MOMutableTableModel<MeasurementRow>)measurementTableModel).
                setRowFactory(new MeasurementRowFactory());

        // The table shares the index and column array with its model, and the model already holds
        // the row factory, so rows the model creates through it are MeasurementRow instances.
        measurementTable = moFactory.createTable(measurementEntryOid,
                measurementIndex,
                measurementColumns,
                measurementTableModel);

        // Single Integer32 index, not implied
        alarmIndexes = new MOTableSubIndex[] {
                moFactory.createSubIndex(alarmEntryOid, SMIConstants.SYNTAX_INTEGER32,
                        1, 1)
        };
        // Built the same way as the measurement index (one Integer32 sub-identifier, not implied,
        // every index accepted), so row 2 of column 2 is 1.3.6.1.4.1.27416.1.6.1.1.2.2.
        alarmIndex = moFactory.createIndex(alarmIndexes,
                false,
                new MOTableIndexValidator() {
                    public boolean isValidIndex(OID index) {
                        return true;
                    }
                });

        // Columns
        MOColumn[] alarmColumns = new MOColumn[3];
        // Gauge32Column(1)
        alarmColumns[0] = moFactory.createColumn(1, SMIConstants.SYNTAX_GAUGE32,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY));
        // OctetStringColumn(2)
        alarmColumns[1] = moFactory.createColumn(2, SMIConstants.SYNTAX_OCTET_STRING,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY));
        // Integer32Column(3)
        alarmColumns[2] = moFactory.createColumn(3, SMIConstants.SYNTAX_INTEGER32,
                moFactory.createAccess(MOAccessImpl.
                        ACCESSIBLE_FOR_READ_ONLY));
        // Create default table model and agent table (note: no default rows created)
        alarmTableModel = moFactory.createTableModel(alarmTableOid,
                alarmIndex,
                alarmColumns);
        // Set row factory
        ((MOMutableTableModel<AlarmRow>)alarmTableModel).
                setRowFactory(new AlarmRowFactory());

        // The alarm table has three columns (Gauge32, OctetString and Integer32), and AlarmRow's
        // casts rely on this when reading and writing positions 0 to 2.
        alarmTable = moFactory.createTable(alarmEntryOid,
                alarmIndex,
                alarmColumns,
                alarmTableModel);


    }

    /**
     * Register all managed objects.
     */
    @Override
    public void registerMOs(MOServer server, OctetString context)
            throws DuplicateRegistrationException {

        // Scalar Objects
        server.register(this.statusScalar, context);
        // Any register call can throw DuplicateRegistrationException; the method then stops, so
        // objects registered before the failing one stay registered and the rest are skipped.
        server.register(this.serialNumberScalar, context);
        server.register(this.macAddressScalar, context);
        server.register(this.rebootCounterScalar, context);

        // Table Objects
        server.register(this.measurementTable, context);
        server.register(this.alarmTable, context);

    }

    /**
     * Rebuilds the rows of both tables from the current gateway status, as a query does.
     */
    public final void refresh() {
        ((DefaultMOTable<?, ?, ?>) this.measurementTable).update((MOScope) null);
        ((DefaultMOTable<?, ?, ?>) this.alarmTable).update((MOScope) null);
    }

    /**
     * Unregisters the same six objects in the same order registerMOs used, for the same context.
     */
    public void unregisterMOs(MOServer server, OctetString context) {

        // Scalar Objects
        server.unregister(this.statusScalar, context);
        server.unregister(this.serialNumberScalar, context);
        server.unregister(this.macAddressScalar, context);
        server.unregister(this.rebootCounterScalar, context);

        // Table Objects
        server.unregister(this.measurementTable, context);
        server.unregister(this.alarmTable, context);

    }

    /**
     * Expects at least five bindings in a fixed order: sysName, MAC address, serial number, reboot
     * counter, status. Fewer than five raises ArrayIndexOutOfBoundsException at the first missing
     * position, and bindings after the fifth are sent unchecked. Each check compares OID prefixes
     * only, so any instance suffix is accepted.
     */
    public static void sendNotification(NotificationOriginator originator,
                                        OctetString context,
                                        VariableBinding[] vbs) {

        // An OID that fails a prefix test raises IllegalArgumentException, and nothing is sent.
        if (!vbs[0].getOid().startsWith(sysNameOid)) {
            throw new IllegalArgumentException("Variable 0 (sysName))"+
                    " has wrong OID: "+vbs[0].getOid()+
                    " does not start with "+sysNameOid);
        }
        if (!vbs[1].getOid().startsWith(macAddressOid)) {
            throw new IllegalArgumentException("Variable 1 (elvcmeMacAddress))"+
                    " has wrong OID: "+vbs[1].getOid()+
                    " does not start with "+macAddressOid);
        }
        // The cast throws ClassCastException when binding 1 holds another SMI type, before any
        // length check runs.
        OctetString v =
                (OctetString)vbs[1].getVariable();
        // Accepts lengths of 0 to 17 octets; an 18-octet value raises IllegalArgumentException.
        if ((v.length() < 0) ||
                (v.length() > 17)) {
            throw new IllegalArgumentException("Illegal length of variable 1"+
                    " (elvcmeMacAddress)): "+v.length());
        }
        if (!vbs[2].getOid().startsWith(serialNumberOid)) {
            throw new IllegalArgumentException("Variable 2 (elvcmeSerialNumber))"+
                    " has wrong OID: "+vbs[2].getOid()+
                    " does not start with "+serialNumberOid);
        }
        if (!vbs[3].getOid().startsWith(rebootCounterOid)) {
            throw new IllegalArgumentException("Variable 3 (elvcmeRebootCounter))"+
                    " has wrong OID: "+vbs[3].getOid()+
                    " does not start with "+rebootCounterOid);
        }
        if (!vbs[4].getOid().startsWith(statusOid)) {
            throw new IllegalArgumentException("Variable 4 (elvcmeStatus))"+
                    " has wrong OID: "+vbs[4].getOid()+
                    " does not start with "+statusOid);
        }
        // All bindings, checked and unchecked, are handed to the originator under trapOid in the
        // given context.
        originator.notify(context, trapOid, vbs);
    }

    /****************** Table Row classes ****************/

    /******* -begin- MeasurementRow -begin- *******/
    /**
     * MeasurementRow
     * A table row implementation with typed value access.
     */
    public final class MeasurementRow
            extends DefaultMOMutableRow2PC {

        /**
         * Row values arrive as an array ordered like the table's columns, so position 0 holds
         * column 1.
         */
        public MeasurementRow(OID index, Variable[] values) {
            super(index, values);
        }

        /**
         * Get a column value.
         * @return the column value.
         */
        public final Variable getValue(int column) {
            // Positions are zero-based: 0 is column 1 (Gauge32) and 1 is column 2 (Integer32). A
            // cast throws ClassCastException if a stored value has a different type, and any other
            // position goes straight to the superclass.
            switch (column) {
                case 0:
                    return (Gauge32) super.getValue(0);

                case 1:
                    return (Integer32) super.getValue(1);

                default:
                    return super.getValue(column);
            }
        }

        /**
         * Set a column value.
         */
        public final void setValue(int column, Variable value) {
            // The cast runs before the value is stored, so writing an Integer32 to position 0
            // throws ClassCastException and leaves the row unchanged.
            switch(column) {

                case 0:
                    super.setValue(0, (Gauge32)value);
                    break;

                case 1:
                    super.setValue(1, (Integer32)value);
                    break;

                default:
                    super.setValue(column, value);
            }
        }
    }
    /******* -end- MeasurementRow -end- *******/


    /******* -begin- MeasurementRowFactory -begin- *******/
    /**
     * The MeasurementRowFactory implementation class. This class creates
     * rows of the measurement table.
     */
    final class MeasurementRowFactory
        implements MOTableRowFactory<MeasurementRow> {
        // Owner
        private DeviceMib owner;

        /**
         * Captures the enclosing DeviceMib, which newRow needs to construct the inner
         * MeasurementRow class.
         */
        MeasurementRowFactory() {
            this.owner = DeviceMib.this;
        }

        /**
         * Synchronized on the factory, so concurrent row creation through this factory runs one
         * call at a time.
         */
        private synchronized MeasurementRow newRow(OID index,
                Variable[] values)
            throws UnsupportedOperationException {

            return owner.new MeasurementRow(index, values);
        }

        public MeasurementRow createRow(OID index,
                Variable[] values)
            throws UnsupportedOperationException {

            return newRow(index, values);
        }

        public void freeRow(MeasurementRow row) {
        }
    }
    /******* -end- MeasurementRowFactory -end- *******/


    /******* -begin- AlarmRow -begin- *******/
    /**
     * AlarmRow
     * A table row implementation with typed value access.
     */
    public final class AlarmRow
            extends DefaultMOMutableRow2PC {

        public AlarmRow(OID index, Variable[] values) {
            super(index, values);
        }

        /**
         * Get a column value.
         * @return the column value.
         */
        public final Variable getValue(int column) {
            // Position 0 is column 1 (Gauge32), 1 is column 2 (OctetString) and 2 is column 3
            // (Integer32); a stored value of another type throws ClassCastException.
            switch (column) {
                case 0:
                    return (Gauge32) super.getValue(0);

                case 1:
                    return (OctetString) super.getValue(1);

                case 2:
                    return (Integer32) super.getValue(2);

                default:
                    return super.getValue(column);
            }
        }

        /**
         * Set a column value.
         */
        public final void setValue(int column, Variable value) {
            // Each case casts before storing, so a wrong type for positions 0 to 2 throws
            // ClassCastException and the row keeps its old value.
            switch(column) {

                case 0:
                    super.setValue(0, (Gauge32)value);
                    break;

                case 1:
                    super.setValue(1, (OctetString)value);
                    break;

                case 2:
                    super.setValue(2, (Integer32)value);
                    break;

                default:
                    super.setValue(column, value);
            }
        }
    }
    /******* -end- AlarmRow -end- *******/


    /******* -begin- AlarmRowFactory -begin- *******/
    /**
     * The AlarmRowFactory implementation class. This class creates
     * rows of the alarm table.
     */
    final class AlarmRowFactory
        implements MOTableRowFactory<AlarmRow> {
        // Owner
        private DeviceMib owner;

        /**
         * Keeps the enclosing DeviceMib for newRow, since AlarmRow is an inner class that needs an
         * outer instance.
         */
        AlarmRowFactory() {
            this.owner = DeviceMib.this;
        }

        /**
         * Synchronized on this factory in the same way as the measurement factory; createRow only
         * delegates here.
         */
        private synchronized AlarmRow newRow(OID index,
                Variable[] values)
            throws UnsupportedOperationException {

            return owner.new AlarmRow(index, values);
        }

        public AlarmRow createRow(OID index,
                Variable[] values)
            throws UnsupportedOperationException {

            return newRow(index, values);
        }

        public void freeRow(AlarmRow row) {
        }
    }
    /******* -end- AlarmRowFactory -end- *******/

}

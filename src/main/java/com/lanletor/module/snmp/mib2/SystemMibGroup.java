/*
 * Builds the five system scalars (sysDescr, sysObjectID, sysUpTime, sysContact and sysName) with a
 * factory and registers or unregisters them together for one context. sysObjectID gets a fixed OID
 * value at construction; sysDescr and sysContact use the DisplayString textual convention with no
 * initial value, and sysUpTime starts at zero TimeTicks. The two writable scalars, contact and
 * name, each get a listener that rejects values longer than 255 octets, and sysName is built from
 * a DisplayStringScalar subclass that also checks length in isValueOK.
 */
package com.lanletor.module.snmp.mib2;

import org.snmp4j.agent.DuplicateRegistrationException;
import org.snmp4j.agent.MOAccess;
import org.snmp4j.agent.MOGroup;
import org.snmp4j.agent.MOServer;
import org.snmp4j.agent.mo.DefaultMOFactory;
import org.snmp4j.agent.mo.MOAccessImpl;
import org.snmp4j.agent.mo.MOFactory;
import org.snmp4j.agent.mo.MOScalar;
import org.snmp4j.agent.mo.MOValueValidationEvent;
import org.snmp4j.agent.mo.MOValueValidationListener;
import org.snmp4j.agent.mo.snmp.DisplayStringScalar;
import org.snmp4j.agent.request.SubRequest;
import org.snmp4j.log.LogFactory;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.AbstractVariable;
import org.snmp4j.smi.AssignableFromString;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.SMIConstants;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.Variable;

public class SystemMibGroup
        implements MOGroup {

    static {
        LogFactory.getLogger(SystemMibGroup.class);
        new OID(new int[]
                {1,3,6,1,6,3,1});
    }

    /**
     * Each OID ends in the scalar instance suffix .0; sysNameOid here is DeviceMib.sysNameOid plus
     * 0, so a binding for this scalar passes that class's sysName prefix check in
     * sendNotification.
     */
    public static final OID sysDescrOid = new OID(new int[]
            {1,3,6,1,2,1,1,1,0});
    public static final OID sysObjectIdOid = new OID(new int[]
            {1,3,6,1,2,1,1,2,0});
    public static final OID sysUpTimeOid = new OID(new int[]
            {1,3,6,1,2,1,1,3,0});
    public static final OID sysContactOid = new OID(new int[]
            {1,3,6,1,2,1,1,4,0});
    public static final OID sysNameOid = new OID(new int[]
            {1,3,6,1,2,1,1,5,0});

    // Scalars
    private MOScalar<OctetString> sysDescrScalar;
    private MOScalar<OID> sysObjectIdScalar;
    private MOScalar<TimeTicks> sysUpTimeScalar;
    private MOScalar<OctetString> sysContactScalar;
    private MOScalar<OctetString> sysNameScalar;

    /**
     * Creates no scalars; all five fields stay null unless the factory constructor runs.
     */
    protected SystemMibGroup() {
        DefaultMOFactory.getInstance();
    }

    public SystemMibGroup(MOFactory moFactory) {
        this();

        // Scalar Objects
        // System
        sysDescrScalar = moFactory.createScalar(sysDescrOid,
                moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
                null, "SNMPv2-TC", "DisplayString");
        // Created with an empty OID, which the next steps replace.
        sysObjectIdScalar = moFactory.createScalar(sysObjectIdOid,
                moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
                new OID());
        // The value is made from the OID syntax constant and parsed from dotted text, so the later
        // cast to OID depends on that syntax yielding an OID variable.
        Variable sysObjectIdValue = AbstractVariable.createFromSyntax(
                SMIConstants.SYNTAX_OBJECT_IDENTIFIER);
        ((AssignableFromString)sysObjectIdValue).setValue("1.3.6.1.4.1.27416.1");
        sysObjectIdScalar.setValue((OID)sysObjectIdValue);
        sysUpTimeScalar = moFactory.createScalar(sysUpTimeOid,
                moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_ONLY),
                new TimeTicks());
        // Read-write with the DisplayString convention and no initial value, so SNMP sets may
        // change it within the listener's length bound.
        sysContactScalar = moFactory.createScalar(sysContactOid,
                moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE),
                null, "SNMPv2-TC", "DisplayString");
        // A set of 256 octets is rejected with wrongLength, while 255 octets passes.
        sysContactScalar.addMOValueValidationListener(new ContactValidator());
        // Constructed directly rather than through moFactory, so it gets SysNameScalar's own
        // length check and an empty initial value.
        sysNameScalar = new SysNameScalar(sysNameOid,
                moFactory.createAccess(MOAccessImpl.ACCESSIBLE_FOR_READ_WRITE));
        sysNameScalar.addMOValueValidationListener(new NameValidator());
    }

    /**
     * Returns the same instance that registerMOs registers, so its value is the one SNMP clients
     * read and write.
     */
    public final MOScalar<OctetString> getSysNameScalar() { return this.sysNameScalar; }

    /**
     * Register all managed objects.
     */
    @Override
    public void registerMOs(MOServer server, OctetString context)
            throws DuplicateRegistrationException {

        // Scalar Objects
        // System
        server.register(this.sysDescrScalar, context);
        // A DuplicateRegistrationException from any call ends the method and leaves earlier
        // scalars registered.
        server.register(this.sysObjectIdScalar, context);
        server.register(this.sysUpTimeScalar, context);
        server.register(this.sysContactScalar, context);
        server.register(this.sysNameScalar, context);

    }

    public void unregisterMOs(MOServer server, OctetString context) {

        // Scalar Objects
        // System
        server.unregister(this.sysDescrScalar, context);
        server.unregister(this.sysObjectIdScalar, context);
        server.unregister(this.sysUpTimeScalar, context);
        server.unregister(this.sysContactScalar, context);
        server.unregister(this.sysNameScalar, context);

    }

    /*************** Scalar classes **************/

    /****** -begin- SysNameScalar -begin- ******/
    /**
     * The SysNameScalar class is a DisplayString scalar for sysName
     * with a length of 0 to 255.
     */
    public final class SysNameScalar
        extends DisplayStringScalar<OctetString> {

        /**
         * Starts empty and allows DisplayString lengths of 0 to 255 through the superclass bounds.
         */
        SysNameScalar(OID oid, MOAccess access) {
            super(oid, access, new OctetString(), 0, 255);
        }

        /**
         * Value change verification.
         */
        @Override
        public int isValueOK(SubRequest request) {
            Variable newValue = request.getVariableBinding().getVariable();

            // The superclass checks run first; any failure code they return is passed back
            // unchanged, and the length test is skipped.
            int result = super.isValueOK(request);
            if (result != SnmpConstants.SNMP_ERROR_SUCCESS) {
                return result;
            }
            // Length counts octets: 256 returns wrongLength, and 255 returns success.
            int newLength = ((OctetString)newValue).length();
            if ((newLength < 0) || (newLength > 255)) {
                return SnmpConstants.SNMP_ERROR_WRONG_LENGTH;
            }
            return SnmpConstants.SNMP_ERROR_SUCCESS;
        }

        @Override
        public final int setValue(OctetString newValue) {
            return super.setValue(newValue);
        }

        @Override
        public final OctetString getValue() {
            return super.getValue();
        }
    }
    /******* -end- SysNameScalar -end- *******/

    /*************** Property validation classes **************/

    /******* -begin- ContactValidator -begin- *******/
    /**
     * Scalar listener class for sysContact.
     */
    static final class ContactValidator
        implements MOValueValidationListener {

        /**
         * Leaves the status unchanged for 0 to 255 octets and sets wrongLength otherwise; a new
         * value that is not an OctetString throws ClassCastException.
         */
        public void validate(MOValueValidationEvent validationEvent) {
            // New value
            Variable newValue = validationEvent.getNewValue();
            int newLength = ((OctetString)newValue).length();

            // Length range
            if ((newLength < 0) || (newLength > 255)) {
                validationEvent.setValidationStatus(
                        SnmpConstants.SNMP_ERROR_WRONG_LENGTH);
                return;
            }
        }
    }
    /******* -end- ContactValidator -end- *******/


    /******* -begin- NameValidator -begin- *******/
    /**
     * Scalar listener class for sysName.
     */
    static final class NameValidator
        implements MOValueValidationListener {

        /**
         * Applies to sysName the same 0 to 255 octet bound that SysNameScalar.isValueOK enforces,
         * so an over-long value fails in both places.
         */
        public void validate(MOValueValidationEvent validationEvent) {
            // New value
            Variable newValue = validationEvent.getNewValue();
            int newLength = ((OctetString)newValue).length();

            // Length range
            if ((newLength < 0) || (newLength > 255)) {
                validationEvent.setValidationStatus(
                        SnmpConstants.SNMP_ERROR_WRONG_LENGTH);
                return;
            }
        }
    }
    /******* -end- NameValidator -end- *******/

}

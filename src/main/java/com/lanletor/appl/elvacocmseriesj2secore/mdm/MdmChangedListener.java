package com.lanletor.appl.elvacocmseriesj2secore.mdm;

/** Handles MDM events */
public interface MdmChangedListener {

    /**
     * Handles MDM changed event
     *
     * @param event Event
     */
    void mdmChanged(MdmChangedEvent event);
}

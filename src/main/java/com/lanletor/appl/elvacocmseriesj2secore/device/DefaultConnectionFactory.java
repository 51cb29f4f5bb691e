/*
 * Implements the connection factory by handing each of its three open overloads straight to the
 * matching javax.microedition.io Connector.open call, with the URL, mode and timeouts flag
 * unchanged.
 */
package com.lanletor.appl.elvacocmseriesj2secore.device;

import com.lanletor.appl.elvacocmseriesj2secore.interfaces.ConnectionFactory;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

public final class DefaultConnectionFactory implements ConnectionFactory {

    @ Override
    public final Connection open( String url ) throws IOException {
        return Connector.open( url );
    }

    @ Override
    public final Connection open( String url, int mode ) throws IOException {
        return Connector.open( url, mode );
    }

    @ Override
    public final Connection open( String url, int mode, boolean timeouts ) throws IOException {
        // ChannelFactory.open reaches this overload, always with Connector.READ_WRITE and its own
        // caller's timeouts flag.
        return Connector.open( url, mode, timeouts );
    }

}

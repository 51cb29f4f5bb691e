package com.lanletor.appl.elvacocmseriesj2secore.device;

import com.lanletor.appl.cron.ApplicationHelpers;
import com.lanletor.appl.elvacocmseriesj2secore.interfaces.ConnectionFactory;
import com.lanletor.logging.Event;
import com.lanletor.util.StringUtil;

import java.util.Comparator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

import org.apache.commons.lang3.builder.CompareToBuilder;

/**
 * Simple class for multiplexing communication channels.
 */
public final class ChannelFactory {

    /**
     * Class used for channel usage requests.
     */
    public final class ChannelRequest {
        /**
         * Thread requesting channel
         */
        private Thread thread;

        /**
         * Request timestamp.
         */
        private long timestamp;

        /**
         * Request priority, lower values are served first.
         */
        private int priority;

        //************************************************************************************************

        /**
         * Class constructor.
         */
        public ChannelRequest( Thread thread, int priority ) {
            this.thread = thread;
            this.priority = priority;

            // nanoTime gives arrival order among equal priorities and is only comparable within
            // one JVM.
            timestamp = System.nanoTime();
        }

        /**
         * Returns the request timestamp.
         *
         * @return The request timestamp.
         */
        public final long getTimestamp() {
            return timestamp;
        }

        /**
         * Returns the requesting thread.
         *
         * @return The requesting thread.
         */
        public final Thread getThread() {
            return thread;
        }

        /**
         * Returns the channel access priority, lower values are served first.
         *
         * @return The channel access priority.
         */
        public final int getPriority() {
            return priority;
        }

    }

    /**
     * <code>Comparator</code> for {@link ChannelRequest}s.
     */
    public final class ChannelRequestComparator implements Comparator {

        /**
         * Class constructor.
         */
        public ChannelRequestComparator() {
        }

        /**
         * Compares two ChannelRequests based on their priority and timestamp, first by priority then
         * timestamp.
         *
         * @param object1 1st ChannelRequest.
         * @param object2 2nd ChannelRequest.
         * @return A negative, zero or positive value depending on the comparison result.
         */
        @
        Override
        public final int compare( Object object1, Object object2 ) {
            // The Comparator is raw, so any object that is not a ChannelRequest throws
            // ClassCastException here.
            ChannelRequest request1 = (ChannelRequest) object1;
            ChannelRequest request2 = (ChannelRequest) object2;

            // Lower priority value comes first, then the earlier timestamp, so equal priorities
            // are served in arrival order.
            return new CompareToBuilder()
                    .append( request1.getPriority(), request2.getPriority() )
                    .append( request1.getTimestamp(), request2.getTimestamp() )
                    .toComparison();
        }

    }

    /**
     * Iternal channel entry class.
     */
    public final class ChannelEntry {

        /**
         * Channel connection.
         */
        private Connection connection = null;

        /**
         * Channel URI.
         */
        private String uri;

        /**
         * Channel usage queue.
         */
        private final PriorityQueue<ChannelRequest> queue;

        /**
         * Channel usage flag.
         */
        private boolean inUse = false;

        /**
         * Channel usage owner.
         */
        private ChannelRequest owner = null;

        //************************************************************************************************

        /**
         * Class constructor.
         */
        public ChannelEntry( String uri ) {
            // Capacity 5 is only the initial size. The queue grows as needed.
            queue = new PriorityQueue<ChannelRequest>( 5, new ChannelRequestComparator() );

            this.uri = uri;
        }

        /**
         * Returns the channel connection.
         *
         * @return The channel connection.
         */
        public final Connection getConnection() {
            return connection;
        }

        /**
         * Sets the channel connection.
         *
         * @param connection The channel connection.
         */
        public final void setConnection( Connection connection ) {
            this.connection = connection;
        }

        /**
         * Indicates whether the channel is in use.
         *
         * @return True if the channel is being used, false otherwise.
         */
        public final boolean isInUse() {
            return inUse;
        }

        /**
         * Sets the channel usage flag.
         *
         * @param inUse The channel usage flag.
         */
        public final void setInUse( boolean inUse ) {
            this.inUse = inUse;
        }

        /**
         * Returns the channel URI.
         *
         * @return The channel URI.
         */
        public final String getUri() {
            return uri;
        }

        /**
         * Sets the channel URI.
         *
         * @param uri The channel URI.
         */
        public final void setUri( String uri ) {
            this.uri = uri;
        }

        /**
         * Returns the channel usage owner.
         *
         * @return The channel usage owner.
         */
        public final ChannelRequest getOwner() {
            return owner;
        }

        /**
         * Sets the channel usage owner.
         *
         * @param owner The channel usage owner.
         */
        public final void setOwner( ChannelRequest owner ) {
            this.owner = owner;
        }

        /**
         * Returns the channel usage queue.
         *
         * @return The channel usage queue.
         */
        public final PriorityQueue<ChannelRequest> getQueue() {
            return queue;
        }

    }

    /**
     * Channel map.
     */
    private final Map<String, ChannelEntry> channels = new ConcurrentHashMap<String, ChannelEntry>();

    /**
     * ConnectionFactory used for opening channels.
     */
    private ConnectionFactory connectionFactory = null;
    //************************************************************************************************
    private static ChannelFactory instance;

    /**
     * ChannelFactory.
     */
    private ChannelFactory() {
        connectionFactory = new DefaultConnectionFactory();
    }

    /**
     * Lazy singleton. Synchronization makes concurrent first calls create only one instance.
     */
    public static synchronized ChannelFactory getInstance() {
        if( instance == null ) {
            instance = new ChannelFactory();
        }
        return instance;
    }

    /**
     * Returns a Connection object for a specific channel URI, if it is not in use. Will
     * block up to
     * 300000 milliseconds otherwise.
     *
     * @param channelUri The channel URI.
     * @param priority   The channel usage priority.
     * @param timeout    Ignored, a timeout of 300000 milliseconds is used.
     * @return A Connection object used to talk to the channel.
     * @throws TimeoutException Thrown if the channel times out.
     */
    public
    final Connection open( String
                                          channelUri, int priority, long timeout ) throws TimeoutException {
        // The timeout argument is ignored. This overload always waits up to 300000 ms (5 minutes)
        // and passes timeouts as false.
        return open( channelUri, priority, 300000L, false );
    }

    /**
     * Returns a Connection object for a specific channel URI, if it is not in use. Will
     * block about
     * timeout milliseconds otherwise.
     *
     * @param channelUri The channel URI.
     * @param priority   The channel usage priority.
     * @param timeout    The channel usage timeout, in milliseconds.
     * @param timeouts   Timeouts flag passed to the connection factory.
     * @return A Connection object used to talk to the channel.
     * @throws TimeoutException Thrown if the channel times out.
     */
    public
    final Connection open( String
                                          channelUri, int priority, long timeout, boolean timeouts ) throws TimeoutException {
        // Strip away sockets and comms part
        String normalizedURI = normalizeUri( channelUri );

        // make sure the channel is in the manager
        //Check if already allocated
        synchronized( this.channels ) {
            // Entries are keyed by normalized URI, so different URIs for the same port share one
            // queue and one connection. The entry remembers the full URI last opened.
            if( !channels.containsKey( normalizedURI ) ) {
                ChannelEntry channelEntry = new ChannelEntry( channelUri );
                channels.put( normalizedURI, channelEntry );
            }
        }


        //Add request to queue
        ChannelEntry channelEntry = channels.get( normalizedURI );
        PriorityQueue<ChannelRequest> queue = channelEntry.getQueue();
        ChannelRequest channelRequest;
        synchronized( queue ) {
            // A thread that is already queued reuses its request, keeping its position and
            // priority instead of adding a second entry.
            channelRequest = findRequest( queue, Thread.currentThread().getId() );

            if( channelRequest == null ) {
                channelRequest = new ChannelRequest( Thread.currentThread(), priority );
                queue.add( channelRequest );
                queue.notifyAll();
            }

            ChannelRequest channelTurn = queue.peek();

            // A repeated call by the current owner returns the open connection without waiting.
            if( channelEntry.isInUse() && channelEntry.getOwner() == channelRequest ) {
                return channelEntry.getConnection();
            }

            long waitedNanos = 0L;

            // Waits while the channel is held or another request is at the head. The condition is
            // rechecked after every wakeup.
            while( channelEntry.isInUse() || ( channelTurn != channelRequest ) ) {
                long presentNanos = System.nanoTime();

                // Elapsed time is measured in nanoseconds and compared in ms. This check keeps the
                // wait argument at 1 ms or more, so wait never gets 0, which would block forever.
                // A timeout of 0 or less fails at once.
                if( ( waitedNanos / 1000000L ) >= timeout ) {
                    //Timed out
                    queue.remove( channelRequest );
                    queue.notifyAll();
                    String timeoutMessage =
                            "Couldn't open channel " + channelUri + " within " + timeout + " milliseconds.";

                    Event.CHANNEL_MANAGER_TIMED_OUT.fireEventPredefinedText( "ChannelManager", timeout );
                    throw new TimeoutException( timeoutMessage );
                }

                try {
                    //Release lock and wake
                    queue.wait( timeout - ( waitedNanos / 1000000L ) );
                    //Get turn
                    channelTurn = queue.peek();
                } catch( InterruptedException ie ) {
                    // Callers get null on interrupt, and the request leaves the queue.
                    queue.remove( channelRequest );
                    queue.notifyAll();
                    Thread.currentThread().interrupt();
                    return null;
                }

                waitedNanos += ( System.nanoTime() - presentNanos );
            }

            //Allocate object
            try {
                // if channel entry connection differs then open new
                if( channelEntry.getConnection() == null
                        || !channelUri.equals( channelEntry.getUri() ) ) {
                    if( channelEntry.getConnection() != null ) { //URI missmatch - disconnect now
                        Event.DEBUG.fireEvent( "ChannelManager", "URI missmatch, closing channel: " + channelEntry.getUri() );
                        ApplicationHelpers.closeQuietly( channelEntry.getConnection() );
                    }
                    channelEntry.setConnection( connectionFactory.open( channelUri, Connector.READ_WRITE, timeouts ) );
                    channelEntry.setUri( channelUri );
                }
            } catch( Exception ioe ) {
                // A failed open is only logged. The request still takes ownership and gets the
                // entry's current connection, which may be null.
                Event.EXCEPTION.fireEvent( "ChannelManager", "Error opening port '" + channelUri + "'.", ioe );
            }

            // The request stays at the head of the queue until closeChannel removes it, and inUse
            // keeps other threads waiting meanwhile.
            channelEntry.setOwner( channelRequest );
            channelEntry.setInUse( true );
            queue.notifyAll();
            return channelEntry.getConnection();
        }
    }

    /**
     * Closes the Connection associated with the ChannelRequest.
     *
     * @param channelUri The channel URI.
     * @throws IllegalArgumentException Thrown if no channel entry exists for the channel URI.
     * @throws IllegalStateException    Thrown if the channel has no owner or is owned by another thread.
     */
    public final void release( String channelUri )
            throws IllegalArgumentException, IllegalStateException {
        // A blank URI or a channel never opened makes this call a no-op.
        if( StringUtil.isBlank( channelUri ) ) {
            return;
        }

        // Strip away sockets and comms part
        String normalizedURI = normalizeUri( channelUri );

        if( !channels.containsKey( normalizedURI ) ) {
            return;
        }

        ChannelEntry channelEntry = channels.get( normalizedURI );

        if( channelEntry == null ) {
            throw new IllegalArgumentException( "Cannot close channel. Invalid channelURI." );
        }

        if( channelEntry.getOwner() == null ) {
            throw new IllegalStateException( "Cannot close channel. Channel owner is null." );
        }

        // Only the owning thread may close, compared by thread id.
        if( channelEntry.getOwner().getThread().getId() != Thread.currentThread().getId() ) {
            throw new IllegalStateException( "Cannot close channel. Invalid channel owner." );
        }

        PriorityQueue<ChannelRequest> queue = channelEntry.getQueue();

        synchronized( queue ) {
            queue.remove(findRequest(queue, Thread.currentThread().getId()));
            Event.DEBUG.fireEvent("ChannelManager", "Closing connection: " + channelUri);
            // The connection is closed on every release, so the next openChannel always opens a
            // new one.
            ApplicationHelpers.closeQuietly(channelEntry.getConnection());
            channelEntry.setConnection((Connection) null);
            channelEntry.setUri((String) null);
            channelEntry.setOwner((ChannelRequest) null);
            channelEntry.setInUse(false);
            // Wakes the waiting threads so the head request can take the channel.
            queue.notifyAll();
        }
    }

    /**
     * Indicates whether the Connection associated with the ChannelRequest is waiting for usage.
     *
     * @param channelUri The channel URI.
     * @return True if the Connection is waiting for usage, false otherwise.
     */
    public
    final boolean isWaiting( String channelUri ) {
        // Strip away sockets and comms part
        String normalizedURI = normalizeUri( channelUri );

        // The channel must have been opened before. An unknown URI has no entry here.
        ChannelEntry channelEntry = channels.get( normalizedURI );
        PriorityQueue<ChannelRequest> queue = channelEntry.getQueue();
        boolean isWaiting;

        synchronized( queue )
        {
            // Also true when this thread has no request and the queue is not empty. False when
            // both are null.
            isWaiting = findRequest( queue, Thread.currentThread().getId() ) !=
                    queue.peek();
        }

        return isWaiting;
    }

    //************************************************************************************************
    // ************************		PRIVATE METHODS		********************************************* //
    //************************************************************************************************

    /**
     * Returns the ChannelRequest with the specified thread ID from the ChannelRequest queue.
     *
     * @param queue    The ChannelRequest queue.
     * @param threadId The thread ID.
     * @return The ChannelRequest, null if no request could be found.
     */
    private static ChannelRequest findRequest( PriorityQueue<ChannelRequest> queue, long threadId ) {
        // Linear scan of the queue in no particular order. Each thread holds at most one request,
        // since openChannel reuses it.
        for( ChannelRequest request : queue ) {
            if( request != null && request.getThread().getId() == threadId ) {
                return request;
            }
        }

        return null;
    }

    /**
     * All socket and ssocket URIs share the key "socket", so only one socket connection is open at
     * a time. A comm URI is keyed by the text between the first ':' and ';', so
     * "comm:COM1;baudrate=2400" gives "COM1". A comm URI without ':' throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String normalizeUri( String uri ) {
        if( uri.startsWith( "socket" ) || uri.startsWith("ssocket") ) {
            return "socket";
        } else if( uri.startsWith( "comm" ) ) {
            return uri.split(":")[1].split(";")[0];
        }
        return uri;
    }

}

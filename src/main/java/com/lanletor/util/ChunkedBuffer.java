package com.lanletor.util;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A generic, thread-safe, chunked buffer.
 * 
 * Listener client connects by providing an implementation functionality to be
 * invoked for storing flushed items.
 * 
 * Buffer listener must be registered before the buffer is started.
 * 
 * Buffer consumer (thread) flushes buffered items periodically depending on buffer 
 * size and flush settings.
 * 
 */
public final class ChunkedBuffer<T> {

	/**
	 * FORCE_FLUSH is the only command. It goes through the same queue as items, so the consumer
	 * sees it after every item added before it.
	 */
	private enum BufferCommand {
		FORCE_FLUSH
	}

	/**
	 * Carries either an item or a command. A null command marks an item message.
	 */
	final class Message {
		private T item = null;
		private BufferCommand command = null;

		public Message(T item) {
			this.item = item;
		}

		public Message(BufferCommand command) {
			this.command = command;
		}

		public T getItem() {
			return item;
		}

		public BufferCommand getCommand() {
			return command;
		}
	}
	
	final class Consumer implements Runnable {

		private Thread thread = null;
		private boolean stopped = false;
		private long lastFlushTime = System.nanoTime();
		private final Object lock = new Object();
		private boolean flushRequested = false;

		/**
		 * Restarting sets the stop flag, interrupts the old thread and joins it in one-second
		 * steps until it is dead. An interrupt of the caller during the wait is re-set on the
		 * calling thread.
		 */
		public final void start() {
			// explicit stop if it is already running
			if (thread != null) {
				stopped = true;
				try {
					while (thread.isAlive()) {
						try {
							thread.interrupt();
							thread.join(1000);
						} catch (InterruptedException ie) {
							Thread.currentThread().interrupt();
						}
					}
				} finally {
					thread = null;
				}
			}

			stopped = false;
			thread = new Thread(this, "ChunkedBufferConsumer");
			thread.start();
		}

		/**
		 * Request flushing all buffered items immediately. Blocks until done.
		 */
		private void forceFlush() throws InterruptedException {
			Message message = new Message(BufferCommand.FORCE_FLUSH);
			synchronized (lock) {
				// Only one FORCE_FLUSH is queued at a time. Callers who arrive while one is
				// pending share it and wait for the same flag to clear.
				if (!flushRequested) {
					flushRequested = true;
					queue.put(message);
				}
				while (flushRequested) {
					// The wait is timed because notify wakes only one waiter. The others see the
					// cleared flag on their next timeout.
					lock.wait(100);
				}
			}   
		}

		@Override
		/**
		 * Buffer consumer/reader. Returns when interrupted.
		 * Periodically flushes items to listener.
		 */
		public final void run() {
			// Only the consumer thread touches this list. It is handed to the listener and cleared
			// afterwards.
			final ArrayList<T> localBuffer = new ArrayList<>();

			while (!stopped) {
				try {
					// clear force flush flag once nothing is left to flush
					if (localBuffer.isEmpty() && queue.isEmpty()) {
						synchronized (lock) {
							flushRequested = false;
							lock.notify();
						}
					}
					// only block waiting on queue if no data buffered. Otherwise poll for specified time before flushing what we have. 
					Message message;
					if (localBuffer.isEmpty()) {
						message = queue.take();
					} else {
						// Waits at most for the time left in the interval. A null result means the
						// wait timed out.
						message = queue.poll(timeUntilFlush(lastFlushTime), TimeUnit.NANOSECONDS);
					}
					if (message != null && message.getCommand() == null) {
						localBuffer.add(message.getItem());
					}
					// Flushes at the chunk size, once the flush interval has passed since the last flush, or on
					// request. On request with nothing buffered, the listener gets an empty list.
					if (localBuffer.size() >= flushChunkSize || timeUntilFlush(lastFlushTime) == 0 || flushRequested) {
						// flush
						listener.storeItems(localBuffer);
						localBuffer.clear();
						lastFlushTime = System.nanoTime();
					}
				} catch (InterruptedException e) {
					stopped = true;
					if (!localBuffer.isEmpty()) {
						listener.storeItems(localBuffer);
						localBuffer.clear();
					}
					Thread.currentThread().interrupt();
				}
			}
		}

		/**
		 * Clamped at zero, and zero is what triggers the time-based flush.
		 */
		private long timeUntilFlush(long start) {
			return Math.max(flushInterval - (System.nanoTime() - start), 0);
		}
	}

	final class Producer {
		public final void put(Message message) throws InterruptedException {
			queue.put(message);
		}
	}

	private BlockingQueue<Message> queue = null;
	private long flushInterval = 5000000000L; 
	private int flushChunkSize = 50;
	private final Consumer consumer = new Consumer();
	private final Producer producer = new Producer();
	ChunkedBufferListener<T> listener = null;

	/**
	 * Creates the buffer with room for bufferSize items, the given flush interval
	 * and the given flush chunk size.
	 */
	public ChunkedBuffer(int bufferSize, long flushIntervalNanos, int flushChunkSize) {
		if (flushIntervalNanos < 0) {
			throw new IllegalArgumentException("Invalid buffer size, flush interval or flush chunk size!");
		}
		this.flushInterval = flushIntervalNanos;
		this.flushChunkSize = flushChunkSize;
		// The capacity counts FORCE_FLUSH messages too, so add blocks once bufferSize messages are
		// waiting.
		queue = new LinkedBlockingQueue<Message>(bufferSize);
	}

	/**
	 * Starts the consumer, restarting it if already started.
	 * 
	 * @throws IllegalStateException - If buffer listener not set
	 */
	public final void start() {
		if  (listener ==null) {
			throw new IllegalStateException("No buffer listener attached!");
		}	
		consumer.start();
	}

	/**
	 * Add item to buffer. Will block if buffer is full. 
	 * 
	 * @param item
	 * @throws InterruptedException
	 */
	public final void add(T item) throws InterruptedException {
		producer.put(new Message(item));
	}

	/**
	 * Flush buffer. Will block while flushing ongoing.
	 * 
	 * @throws InterruptedException
	 */
	public final void flush() throws InterruptedException {
		consumer.forceFlush();
	}

	/**
	 * Provides the buffer with a listener that is notified when buffered items are flushed.
	 */
	public final void setListener(ChunkedBufferListener<T> listener) {
		this.listener = listener;
	}

}

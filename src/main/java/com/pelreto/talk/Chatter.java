package com.pelreto.talk;

import com.pelreto.cedp.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Talks over TCP with the talk server at host:port. Each message is one frame on the wire: its
 * length as a 4-byte big-endian int, then its bytes. While open it keeps connecting, once a
 * second, until the server answers.
 */
public final class Chatter implements Runnable {
	/**
	 * The talk server for an empty address: the talk.address property, else this machine.
	 */
	private static final String		DEFAULT_ADDRESS = "localhost:7070";

	private final String			host;

	private final int				port;

	private ChatterHandler			handler;

	private Thread					thread;

	private volatile boolean		closed = true;

	private Socket					socket;

	private DataOutputStream		output;

	private Chatter(final String address) {
		final int colon = address.lastIndexOf(':');
		host = address.substring(0, colon);
		port = Integer.parseInt(address.substring(colon + 1));
	}

	public static Chatter newInstance(final String address) {
		return new Chatter((address.length() == 0) ? System.getProperty("talk.address", DEFAULT_ADDRESS) : address);
	}

	public final synchronized void open(final ChatterHandler handler) {
		this.handler = handler;
		closed = false;
		thread = new Thread(this, "Chatter");
		thread.setDaemon(true);
		thread.start();
	}

	public final void run() {
		while(!closed) {
			boolean connected = false;
			try {
				final Socket connection = new Socket(host, port);
				synchronized(this) {
					socket = connection;
					output = new DataOutputStream(connection.getOutputStream());
					if(closed) {
						break;
					}
				}
				connected = true;
				handler.connection(1);
				final DataInputStream input = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
				while(true) {
					final int length = input.readInt();
					if(length < 0) {
						throw new IOException("frame length " + length);
					}
					final byte[] data = new byte[length];
					input.readFully(data);
					handler.digest(data, length);
				}
			} catch(final IOException e) {
				Log.msg("Chatter: " + e);
			}
			disconnect();
			if(connected) {
				handler.connection(0);
			}
			if(!closed) {
				try {
					Thread.sleep(1000L);
				} catch(final InterruptedException e) {
				}
			}
		}
		disconnect();
	}

	/**
	 * Sends one message; while not connected it is only logged and dropped.
	 */
	public final synchronized void ingest(final byte[] data, final int length) {
		try {
			if(output == null) {
				throw new IOException("not connected");
			}
			output.writeInt(length);
			output.write(data, 0, length);
			output.flush();
		} catch(final IOException e) {
			Log.msg("Chatter.ingest: " + e);
		}
	}

	public final void close() {
		final Thread running;
		synchronized(this) {
			closed = true;
			running = thread;
			thread = null;
		}
		disconnect();
		if((running != null) && (running != Thread.currentThread())) {
			running.interrupt();
			try {
				running.join(1000L);
			} catch(final InterruptedException e) {
			}
		}
	}

	private synchronized void disconnect() {
		if(socket != null) {
			try {
				socket.close();
			} catch(final IOException e) {
			}
			socket = null;
			output = null;
		}
	}
}

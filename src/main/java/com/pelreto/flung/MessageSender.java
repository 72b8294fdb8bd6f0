/*
 * Packs one DataMessage when run and hands the bytes to the owner's chatter through ingest;
 * FlungXlet submits these tasks to its fetchWork queue.
 */
package com.pelreto.flung;

import com.pelreto.cedp.Log;
import unnamed.DataMessage;

final class MessageSender implements Runnable {
	private DataMessage message;

	private final FlungXlet owner;

	public MessageSender(FlungXlet owner, DataMessage message) {
		this.owner = owner;
		this.message = message;
	}
	
	/**
	 * Packing happens at run time, not at construction; a null or empty buffer is logged instead
	 * of ingested, and exceptions from ingest are printed.
	 */
	public final void run() {
		byte[] buffer = message.pack();

		try {
			if((buffer != null) && (buffer.length > 0)) {
				owner.chatter.ingest(buffer, buffer.length);
			}
			else {
				Log.msg("FlingXlet.send fail data=" + buffer + 
						" data.length=" + ((buffer != null) ? buffer.length : 0));
			}
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}


	private void sendBytes(byte[] data) {
		try {
			if((data != null) && (data.length > 0)) {
				owner.chatter.ingest(data, data.length);
			}
			else {
				Log.msg("FlingXlet.send fail data=" + data + 
						" data.length=" + ((data != null) ? data.length : 0));
			}
		} catch(final Exception e) {
			e.printStackTrace();
		}
	}
}
